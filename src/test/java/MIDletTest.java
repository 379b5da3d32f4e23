import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Helpers for tests that run inside the MIDlet: the game's own thread is stopped and frames are
 * stepped here, input, update and paint as cGame.run does them.
 */
public class MIDletTest
{
	static final int LEFT_SOFT = -6, RIGHT_SOFT = -7, FIRE = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4;
	static Image screen = Image.createImage(240, 320);
	static Graphics graphics = screen.getGraphics();

	static cGame game()
	{
		cGame canvas = XtrmCrktACE_Fielder.canvas;
		if(!cGame._exit)
		{
			canvas.stop();
			try
			{
				Thread.sleep(400);
			}
			catch(InterruptedException e)
			{
			}
		}
		return canvas;
	}

	static void frame()
	{
		cGame canvas = game();
		canvas.UpdateInput();
		canvas.updateState();
		canvas.paint(graphics);
	}

	static void frames(int iCount)
	{
		for(int i = 0; i < iCount; i++)
			frame();
	}

	/** Presses a key for one frame and releases it in the next. */
	static void press(int keyCode)
	{
		game().keyPressed(keyCode);
		frame();
		game().keyReleased(keyCode);
		frame();
	}

	static int pixel(int x, int y)
	{
		int[] iPixel = new int[1];
		screen.getRGB(iPixel, 0, 1, x, y, 1, 1);
		return iPixel[0] & 0xffffff;
	}

	/** Opens the main menu afresh, with its resources loaded. */
	static cGame mainMenu()
	{
		cGame canvas = game();
		cGame._state = 2;
		cGame.loadingState = -1;
		cGame.isRefreshAll = true;
		frame();
		return canvas;
	}
}
