import javax.microedition.lcdui.Graphics;

/**
 * Practice player: idle frame, one-shot catch animation, or looping freeze, drawn at a horizontal
 * position.
 */
public class cDhoniPractice {
	SynAnimSprite spriteDhoni = new SynAnimSprite("/player.png","/player.bin");
	boolean isDhoniFreeze;
	boolean isDhoniCatching;
	public int iDhoniPosX;
	
	cDhoniPractice()
	{
		spriteDhoni.loadSprite();
		isDhoniFreeze = false;
		isDhoniCatching = false;
		iDhoniPosX = 120;
	}
	
	public void update()
	{
		// animation 0 is catching, animation 1 is freeze
		if(isDhoniCatching)
		{
			if(!spriteDhoni.updateAnimOnce(0))
			{
				resetDhoni();
			}
		}
		else if(isDhoniFreeze)
		{
			if(!spriteDhoni.updateAnimOnce(1))
			{
				spriteDhoni.resetAnim(1);
			}
		}
	}
	
	public void paint(Graphics g)
	{
		// Freeze is checked before catching here, while update checks catching first.
		if(isDhoniFreeze)
		{
			spriteDhoni.paintAnimOnce(g, 1, iDhoniPosX, 370);		
		}
		else if(isDhoniCatching)
		{
			spriteDhoni.paintAnimOnce(g, 0, iDhoniPosX, 370);
		}
		else
		{
			spriteDhoni.paintFrame(g,0, iDhoniPosX, 370);
		}
	}
	
	public void resetDhoni()
	{
		isDhoniCatching = false;
		spriteDhoni.resetAnim(0);
	}
	
	public void moveLeft()
	{
		// Steps of 10 from 120 keep the position on multiples of 10 within 0..240.
		if(iDhoniPosX > 0) iDhoniPosX -=10;
	}
	
	public void moveRight()
	{
		if(iDhoniPosX < 240)iDhoniPosX +=10;
	}
}
