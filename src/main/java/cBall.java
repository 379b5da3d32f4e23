/*
 * Plays the ball's animation along one of nine directions. bCurDirection holds the animation
 * index, and -1 means no ball is active, so update and paint do nothing. initBall picks a
 * direction for the difficulty, and a reset rewinds the animation and sets -1 again.
 */
import java.util.Random;

import javax.microedition.lcdui.Graphics;

public class cBall 
{
	SynAnimSprite spriteBall = new SynAnimSprite("/ball.png", "/ball.bin");
	byte bCurDirection;
	Random rand;
	
	public cBall()
	{
		spriteBall.loadSprite();
		bCurDirection = -1;
		rand = new Random();
	}
	
	/**
	 * Returns the sprite's result for the current direction, and false while no ball is active.
	 */
	public boolean ballUpdate()
	{
		if(bCurDirection == -1)
			return false;
		return spriteBall.updateAnimOnce(bCurDirection);
	}
	
	public void ballPaint(Graphics g)
	{
		if(bCurDirection == -1)
			return;
		spriteBall.paintAnimOnce(g, bCurDirection, 0, 0);
	}
	
	public void initBall()
	{
		// Higher difficulty widens the range of directions; a difficulty other than 0, 1 or 2
		// leaves the direction as it was.
		if(cKeeping.bDifficulty == 0)
		{
			bCurDirection = (byte) (Math.abs(rand.nextInt(3)) + 6); // 6 - 8
		}
		else if(cKeeping.bDifficulty == 1)
		{
			bCurDirection = (byte) (Math.abs(rand.nextInt(6)) + 3); // 3 - 8
		}
		else if(cKeeping.bDifficulty == 2)
		{
			bCurDirection = (byte) Math.abs(rand.nextInt(9)); // 0 - 8
		}
	}
	
	/**
	 * Rewinds the given animation even if it is not the current one, then clears the ball; -1 is
	 * ignored.
	 */
	public void resetBallAnim(int ballAnimToReset)
	{
		if(ballAnimToReset == -1)
			return;
		spriteBall.resetAnim(ballAnimToReset);
		bCurDirection = -1;
	}
	
	public void resetBall()
	{
		if(bCurDirection == -1)
			return;
		spriteBall.resetAnim(bCurDirection);
		bCurDirection = -1;
	}
}
