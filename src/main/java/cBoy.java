/*
 * Animates the catcher in one of three states, always drawn at the horizontal screen center and
 * CATCHER_Y. A jump takes precedence over a freeze, and the idle frame shows otherwise. A jump
 * plays iCurrentAnim once and then resetBoy returns to idle, while a freeze loops the blink
 * animation.
 */
import javax.microedition.lcdui.Graphics;

public class cBoy 
{
   SynAnimSprite spriteBoy = new SynAnimSprite("/boyFasCacher.png","/boyFasCacher.bin");
   boolean       isBoyJump;
   boolean       isBoyFreeze;
  
   int iCurrentAnim;
   
   
   cBoy()
   {
	   spriteBoy.loadSprite();
	   isBoyFreeze = false;
	   isBoyJump   = false;
	   System.out.println("boy constructed ....");
	   iCurrentAnim = -1; 
   }
   public void update()
   {
	   System.out.println("updating boy .....");
	   if(isBoyJump)
	   {
		   if(!spriteBoy.updateAnimOnce(iCurrentAnim))
		   {
			   // reset Boy
			   resetBoy();
		   }
		   
	   }
	   else if(isBoyFreeze)
	   {
		   if(!spriteBoy.updateAnimOnce(spriteFastCatcher.ANIM_blink))
		   {
			   spriteBoy.resetAnim(spriteFastCatcher.ANIM_blink);
		   }
	   }
   }
   
   public void paint(Graphics g)
   {
	   if(isBoyJump)
		   spriteBoy.paintAnimOnce(g, iCurrentAnim, Define.SCREEN_WIDTH/2, Define.CATCHER_Y);
	   else if(isBoyFreeze)
	   {
		   spriteBoy.paintAnimOnce(g, spriteFastCatcher.ANIM_blink, Define.SCREEN_WIDTH/2, Define.CATCHER_Y);
	   }
	   else 
	   {
		   spriteBoy.paintFrame(g, spriteFastCatcher.FRM_commen1, Define.SCREEN_WIDTH/2, Define.CATCHER_Y);
	   }
   }
   
   public void resetBoy()
   {
	   isBoyJump = false;
	   spriteBoy.resetAnim(iCurrentAnim);
	   // iCurrentAnim is -1 whenever no jump is set up, so callers must assign it before setting
	   // isBoyJump.
	   iCurrentAnim = -1;
   }
   
}
