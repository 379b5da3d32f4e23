/*
 * Runs one falling practice ball at a time: initNewBall picks its type and loads its image or fire
 * sprite, update moves it each frame until it passes the screen bottom, and paint draws it.
 * Outside campaign mode the type is drawn at random under per-type caps that setLimitsOfBall
 * raises as the running item total grows, while the per-type counts are never cleared here. Once
 * update returns false the ball has been reset, so initNewBall must run again before the next
 * paint.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class cBallCatchPrac
{
	public static final byte	BALL_NORMAL	= 0;
	public static final byte	BALL_FIRE	= 1;
	public static final byte	BALL_STONE	= 2;
	public static final byte	BALL_GOLDEN	= 3;
	public static final byte	BALL_SILVER	= 4;
	SynAnimSprite				spriteFire;
	Image						imgItem;
	Random						rand;
	public byte					bBallType;
	/**
	 * Holds {x, y} as an offset from iBallStartX: the drawn x is iBallPos[0] + iBallStartX, and y
	 * is the ball's bottom edge because of the LEFT|BOTTOM anchor.
	 */
	int							iBallPos[];
	int							iTime;
	int							iBallStartX;
	int							iBallW;
	byte						bDirection;
	int							iBallSpeedX;
	int							iBallSpeedY;
	
	// control variables
	int							iBallCountNormal	= 0;
	int							iBallCountFire		= 0;
	int							iBallCountStone		= 0;
	int							iBallCountGold		= 0;
	int							iBallCountSilver	= 0;
	int							iTotalItemCount		= 0;
	/**
	 * These caps are cumulative over the whole run and are compared against counts that only grow;
	 * for example, at 10 items the normal cap rises from 4 to 11, which allows 7 more.
	 */
	int							iBallMaxNormal;
	int							iBallMaxFire;
	int							iBallMaxStone;
	int							iBallMaxGold;
	int							iBallMaxSilver;
	
	cBallCatchPrac()
	{
		bBallType = cBallCatchPrac.BALL_NORMAL;
		iTime = 1;
		rand = new Random();
		bDirection = (byte) Math.abs( rand.nextInt( 2 ) );
		iBallPos = new int[] { 0, 0 };
	}
	
	public void initNewBall()
	{
		// game mode 2 only throws normal balls
		if( cCatchPrac.bGameMode != Define.MODE_CAMPAIGN )
		{
			if( iTotalItemCount == 0 || iTotalItemCount == 10 || iTotalItemCount == 30 || iTotalItemCount == 50 || iTotalItemCount == 100 )
			{
				setLimitsOfBall();
			}
			bBallType = getItemIndex();
			switch( bBallType )
			{
				case BALL_NORMAL:
					imgItem = SynImage.createImage( "/normalBall.png" );
					iBallCountNormal++;
					break;
				case BALL_FIRE:
					spriteFire = new SynAnimSprite( "/fire.png", "/fire.bin" );
					spriteFire.loadSprite();
					iBallCountFire++;
					break;
				case BALL_STONE:
					imgItem = SynImage.createImage( "/stone.png" );
					iBallCountStone++;
					break;
				case BALL_GOLDEN:
					imgItem = SynImage.createImage( "/goldenBall.png" );
					iBallCountGold++;
					break;
				case BALL_SILVER:
					imgItem = SynImage.createImage( "/mettalBall.png" );
					iBallCountSilver++;
					break;
			}
			iTotalItemCount++;
		}
		else
		{
			// Campaign mode always gives a normal ball and leaves every counter and the total
			// unchanged.
			bBallType = cBallCatchPrac.BALL_NORMAL;
			imgItem = SynImage.createImage( "/normalBall.png" );
		}
		iBallStartX = rand.nextInt( 120 );
		if( iBallStartX < 0 )
		{
			iBallStartX = iBallStartX * -1;
		}
		bDirection = (byte) Math.abs( rand.nextInt( 2 ) );
		// Horizontal speed falls between PRACTICE_BALL_SPEED_X and that value + 9, and vertical
		// speed between PRACTICE_BALL_SPEED_Y and that value + 4, re-rolled for each ball.
		iBallSpeedX = Define.PRACTICE_BALL_SPEED_X + Math.abs( rand.nextInt( 10 ) );
		iBallSpeedY = Define.PRACTICE_BALL_SPEED_Y + Math.abs( rand.nextInt( 5 ) );
		iBallPos[0] = 0;
		iBallPos[1] = 0;
		if( bBallType == BALL_FIRE )
		{
			// Fire balls have no image, so their width comes from the sprite frame; update uses
			// this width for its edge bounces.
			iBallW = spriteFire.getFrameWidthof( FireSprite.FRM_fire_1 );
		}
		else
		{
			iBallW = imgItem.getWidth();
		}
	}
	
	public void setLimitsOfBall()
	{
		if( iTotalItemCount < 10 )
		{
			iBallMaxNormal = 4;
			iBallMaxFire = 2;
			iBallMaxStone = 1;
			iBallMaxGold = 1;
			iBallMaxSilver = 2;
		}
		else if( iTotalItemCount < 30 )
		{
			iBallMaxNormal = 11;
			iBallMaxFire = 5;
			iBallMaxStone = 5;
			iBallMaxGold = 4;
			iBallMaxSilver = 5;
		}
		else if( iTotalItemCount < 50 )
		{
			iBallMaxNormal = 17;
			iBallMaxFire = 10;
			iBallMaxStone = 10;
			iBallMaxGold = 6;
			iBallMaxSilver = 7;
		}
		else if( iTotalItemCount < 100 )
		{
			iBallMaxNormal = 32;
			iBallMaxFire = 23;
			iBallMaxStone = 22;
			iBallMaxGold = 11;
			iBallMaxSilver = 12;
		}
		else if( iTotalItemCount >= 100 )
		{
			// At 100 or more the caps drop to zero while the per-type counts and the total stay, so
			// getItemIndex falls through to its escape path.
			iBallMaxNormal = 0;
			iBallMaxFire = 0;
			iBallMaxStone = 0;
			iBallMaxGold = 0;
			iBallMaxSilver = 0;
		}
	}
	
	public byte getItemIndex()
	{
		byte bIndex;
		boolean bLockFlag = false;
		do
		{
			bIndex = (byte) Math.abs( rand.nextInt( 5 ) );
			// A draw from 0 to 4 is kept only while that type is under its cap; otherwise the loop
			// draws again, so capped types are skipped.
			if( bIndex == BALL_NORMAL && iBallCountNormal < iBallMaxNormal || bIndex == BALL_FIRE && iBallCountFire < iBallMaxFire || bIndex == BALL_STONE && iBallCountStone < iBallMaxStone || bIndex == BALL_GOLDEN && iBallCountGold < iBallMaxGold || bIndex == BALL_SILVER && iBallCountSilver < iBallMaxSilver )
			{
				bLockFlag = true;
			}
			else
			{
				if( iTotalItemCount >= 100 )
					return bIndex;
			}
		} while( !bLockFlag );
		return bIndex;
	}
	
	public boolean update()
	{
		if( iBallPos[1] < Define.SCREEN_HEIGHT )
		{
			if( bDirection == 0 )
			{
				// Right bounce: when the next drawn x would reach 239 minus half the width (229
				// for width 20), the offset is zeroed and x snaps to SCREEN_WIDTH - iBallW.
				if( iBallPos[0] + iBallStartX + iBallSpeedX < 239 - ( iBallW >> 1 ) )
					iBallPos[0] += iBallSpeedX;
				else
				{
					bDirection = (byte) ( 1 - bDirection );
					iBallStartX = 0;
					iBallPos[0] = Define.SCREEN_WIDTH - iBallW;
					iTime = 1;
				}
			}
			// This is a plain if, so after a right bounce flips the direction, the leftward step
			// also runs in the same frame.
			if( bDirection == 1 )
			{
				if( iBallPos[0] + iBallStartX + iBallSpeedX > ( iBallW >> 1 ) )
				{
					iBallPos[0] -= iBallSpeedX;
				}
				else
				{
					bDirection = (byte) ( 1 - bDirection );
					iBallStartX = 0;
					iBallPos[0] = iBallSpeedX;
					iTime = 1;
				}
			}
			iBallPos[1] += iBallSpeedY;
			if( bBallType == BALL_FIRE )
				spriteFire.updateAnim( FireSprite.ANIM_fire_anim );
			return true;
		}
		else
		{
			reset();
			return false;
		}
		
	}
	
	public void reset()
	{
		imgItem = null;
		// The fire sprite is dropped only for fire balls, but imgItem is cleared for every type.
		if( bBallType == BALL_FIRE )
			spriteFire = null;
		iBallPos[0] = 0;
		iBallPos[1] = 0;
		iTime = 1;
	}
	
	public void paint( Graphics g )
	{
		if( bBallType == BALL_FIRE )
		{
			spriteFire.paintAnim( g, FireSprite.ANIM_fire_anim, iBallPos[0] + iBallStartX, iBallPos[1] );
		}
		else
		{
			g.drawImage( imgItem, iBallPos[0] + iBallStartX, iBallPos[1], Graphics.LEFT | Graphics.BOTTOM );
		}
	}
}
