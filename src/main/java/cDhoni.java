/*
 * Plays a keeper animation once at the top-left corner, then falls back to a fixed idle frame when
 * the animation ends or resetDhoni is called.
 */
import javax.microedition.lcdui.Graphics;

public class cDhoni
{
	SynAnimSprite	spriteDhoni	= new SynAnimSprite( "/keeperSprite.png", "/keeper.bin" );
	boolean			isIdle;
	int				currentAnim;
	
	public cDhoni()
	{
		spriteDhoni.loadSprite();
		isIdle = true;
		currentAnim = -1;
	}
	
	public void updateDhoni()
	{
		if( isIdle )
			return;
		if( !spriteDhoni.updateAnimOnce( currentAnim ) )
		{
			isIdle = true;
			spriteDhoni.resetAnim( currentAnim );
		}
	}
	
	public void paintDhoni( Graphics g )
	{
		if( isIdle )
			spriteDhoni.paintFrame( g, KeeperSprite.FRM_commen1, 0, 0 );
		else
			spriteDhoni.paintAnimOnce( g, currentAnim, 0, 0 );
	}
	
	public void resetDhoni()
	{
		// -1 means no animation was started, so there is nothing to rewind.
		if( currentAnim == -1 )
			return;
		isIdle = true;
		spriteDhoni.resetAnim( currentAnim );
		currentAnim = -1;
	}
	
}
