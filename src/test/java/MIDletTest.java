import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Helpers for tests that run inside the MIDlet: the game's own thread is stopped and frames are
 * stepped here, input, update and paint as cGame.run does them.
 */
public class MIDletTest
{
	/**
	 * Key codes as the emulated device sends them for soft and navigation keys.
	 */
	static final int LEFT_SOFT = -6, RIGHT_SOFT = -7, FIRE = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4;
	static Image screen = Image.createImage(240, 320);
	static Graphics graphics = screen.getGraphics();

	static cGame game()
	{
		cGame canvas = XtrmCrktACE_Fielder.canvas;
		// Stops the game's own thread on each call unless it is exiting. The 400 ms sleep lets a
		// frame in progress finish before the test steps any.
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
		// Same order as cGame.run: input, then update, then paint.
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
		// Drops the alpha byte so the result compares with plain RGB values.
		return iPixel[0] & 0xffffff;
	}

	/**
	 * Walks from the main menu into play: the game (0 Keeping, 1 Catch Practice, 2 Fast
	 * Catcher), Keeping's difficulty, then the mode, through the intro screens.
	 */
	static cMainGame play(int iGame, int iDifficulty, int iMode)
	{
		cGame canvas = mainMenu();
		press(FIRE);
		for(int i = 0; i < iGame; i++)
			press(DOWN);
		press(FIRE);
		press(FIRE);
		if(iGame == 0)
		{
			for(int i = 0; i < iDifficulty; i++)
				press(DOWN);
			press(FIRE);
		}
		// the mode menu lists Campaign, Arcade, Survival
		for(int i = 0; i < (iMode + 1) % 3; i++)
			press(DOWN);
		press(FIRE);
		press(FIRE);
		if(iMode == 2)
			press(FIRE);
		press(FIRE);
		frame();
		return canvas.gameObj;
	}

	/**
	 * From play: pauses, opens Settings (the options without the reset row) and goes Back to the
	 * paused game.
	 */
	static void settingsFromPause()
	{
		press(RIGHT_SOFT);
		press(DOWN);
		press(DOWN);
		press(FIRE);
		assertEquals(5, cGame._state);
		assertEquals(2, game().strSettingsArr.length);
		press(RIGHT_SOFT);
		assertEquals(8, cGame._state);
	}

	/** From the pause menu: Main Menu, and Yes in its box. */
	static void mainMenuFromPause()
	{
		press(UP);
		press(FIRE);
		press(LEFT_SOFT);
		assertEquals(2, cGame._state);
	}

	/** Writes a score at its four record bytes, from iIndex on, in the record store. */
	static void storeScore(int iIndex, int iScore)
	{
		// The score is split into four bytes, written at iIndex to iIndex + 3.
		byte[] bScore = SynRMS.IntToByte(iScore);
		cGame.rms.openRecordStore();
		cGame.rms.retrieveRecord();
		for(int i = 0; i < 4; i++)
			cGame.rms.setRecord((byte)(iIndex + i), bScore[i]);
		cGame.rms.saveRecord();
		cGame.rms.closeRecordStore();
		cGame.rms.setRecord(SynRMS.bResetIndex, (byte)-1);
	}

	/** Reads the score stored at its four record bytes, from iIndex on. */
	static int storedScore(int iIndex)
	{
		cGame.rms.setRecord(SynRMS.bResetIndex, (byte)-1);
		cGame.rms.openRecordStore();
		cGame.rms.retrieveRecord();
		cGame.rms.closeRecordStore();
		return SynRMS.ByteToInt(cGame.rms.getRecord((byte)iIndex), cGame.rms.getRecord((byte)(iIndex + 1)),
				cGame.rms.getRecord((byte)(iIndex + 2)), cGame.rms.getRecord((byte)(iIndex + 3)));
	}

	/** Puts the game back on its sound question, as the host starts it. */
	static void soundQuestion()
	{
		game();
		cGame._state = 0;
		// A loadingState of -1 makes the state load its resources again.
		cGame.loadingState = -1;
		frame();
	}

	/** Answers the sound question with a soft key, which starts the sound server. */
	static void answerSound(int keyCode)
	{
		soundQuestion();
		press(keyCode);
	}

	/** Opens the main menu afresh, with its resources loaded. */
	static cGame mainMenu()
	{
		cGame canvas = game();
		cGame._state = 2;
		cGame.loadingState = -1;
		cGame.isRefreshAll = true;
		// a test may have left a game midway, where the game's own ways out unload its state
		cMainGame.loadingState = -1;
		cKeeping.loadingState = -1;
		cCatchPrac.loadingState = -1;
		cFastCatcher.loadingState = -1;
		frame();
		return canvas;
	}
}
