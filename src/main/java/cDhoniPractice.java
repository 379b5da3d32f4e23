/*
 * Controls the practice player. moveLeft and moveRight shift its x by PRACTICE_CHAR_SPEED, update
 * advances the catch or blink animation, and paint draws it at that x and PRACTICE_DHONI_Y. The
 * catch plays once before resetDhoni ends it; the blink loops.
 */
import javax.microedition.lcdui.Graphics;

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
		iDhoniPosX = Define.SCREEN_WIDTH/2;
	}
	
	public void update()
	{
		// animation 0 is catching, animation 1 is freeze
		if(isDhoniCatching)
		{
			if(!spriteDhoni.updateAnimOnce(dhoniPracticeSprite.ANIM_catch_anim))
			{
				resetDhoni();
			}
		}
		else if(isDhoniFreeze)
		{
			if(!spriteDhoni.updateAnimOnce(dhoniPracticeSprite.ANIM_blink))
			{
				spriteDhoni.resetAnim(dhoniPracticeSprite.ANIM_blink);
			}
		}
	}
	
	public void paint(Graphics g)
	{
		// paint checks freeze first while update checks catching first, so with both flags set the
		// blink is drawn but the catch is advanced.
		if(isDhoniFreeze)
		{
			spriteDhoni.paintAnimOnce(g, dhoniPracticeSprite.ANIM_blink, iDhoniPosX, Define.PRACTICE_DHONI_Y);		
		}
		else if(isDhoniCatching)
		{
			spriteDhoni.paintAnimOnce(g, dhoniPracticeSprite.ANIM_catch_anim, iDhoniPosX, Define.PRACTICE_DHONI_Y);
		}
		else
		{
			spriteDhoni.paintFrame(g,dhoniPracticeSprite.FRM_idle, iDhoniPosX, Define.PRACTICE_DHONI_Y);
		}
	}
	
	public void resetDhoni()
	{
		isDhoniCatching = false;
		spriteDhoni.resetAnim(dhoniPracticeSprite.ANIM_catch_anim);
	}
	
	public void moveLeft()
	{
		// The bound is checked before stepping, so x can end up past the edge by up to one step.
		if(iDhoniPosX > 0) iDhoniPosX -=Define.PRACTICE_CHAR_SPEED;
	}
	
	public void moveRight()
	{
		if(iDhoniPosX < Define.SCREEN_WIDTH)iDhoniPosX +=Define.PRACTICE_CHAR_SPEED;
	}
}
