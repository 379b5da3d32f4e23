/*
 * Walks the menu screens through the running MIDlet: game selection, intro, difficulty and mode,
 * high scores, help pages, text wrapping, options with the reset box, the scrolling About text,
 * More Games, and pauses from interruptions or a wrong orientation. choose reopens the main menu
 * and presses DOWN until the entry with that text is selected, so each check starts from the same
 * screen. States are read from the static fields of cGame, cMainGame and the game classes.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(MIDletRunner.class)
public class MenuScreensTest extends MIDletTest
{
	/** Moves the main menu's selection to the entry of that text and chooses it. */
	static void choose(String strEntry)
	{
		mainMenu();
		while(!cGame.STR_MENU_ARRAY[cGame.curSel].equals(strEntry))
			press(DOWN);
		press(FIRE);
	}

	@Test
	public void job5GameSelectionChoosesAGameOrGoesBack()
	{
		cGame canvas = game();
		choose("New Game");
		assertEquals(11, cGame._state);
		press(RIGHT_SOFT);
		assertEquals(2, cGame._state);
		choose("New Game");
		// UP on the first game wraps to the last, Fast Catcher; Left soft chooses it, giving state
		// 8 and main game state 5.
		press(UP);
		assertEquals("Fast Catcher", canvas.strGameName[cGame.curSel]);
		press(LEFT_SOFT);
		assertEquals(8, cGame._state);
		assertEquals(2, canvas.bSelectedGame);
		assertEquals(5, cMainGame._MainGameState);
	}

	@Test
	public void job6IntroDifficultyAndModeWalkForwardAndBack()
	{
		cGame canvas = game();
		choose("New Game");
		press(FIRE);
		assertEquals(0, canvas.bSelectedGame);
		press(FIRE);
		// Keeping asks for the difficulty
		assertEquals(0, cMainGame._MainGameState);
		// DOWN from the first difficulty picks 1; each Right soft then steps back one screen, to
		// the intro and then to the selection.
		press(DOWN);
		press(FIRE);
		assertEquals(1, canvas.gameObj.bDifficulty);
		assertEquals(1, cMainGame._MainGameState);
		press(RIGHT_SOFT);
		assertEquals(0, cMainGame._MainGameState);
		press(RIGHT_SOFT);
		assertEquals(11, cGame._state);

		// Catch Practice goes from its intro straight to the modes, and back to the selection
		press(DOWN);
		press(FIRE);
		press(FIRE);
		assertEquals(1, cMainGame._MainGameState);
		press(RIGHT_SOFT);
		assertEquals(11, cGame._state);
		press(DOWN);
		press(FIRE);
		press(FIRE);
		// Two DOWNs in the list Campaign, Arcade, Survival pick Survival, which bGameMode holds as
		// 1.
		press(DOWN);
		press(DOWN);
		press(FIRE);
		assertEquals(2, cMainGame._MainGameState);
		assertEquals(1, canvas.gameObj.bGameMode);
		assertNotNull(canvas.gameObj.objCatchPrac);
	}

	@Test
	public void job12HighScoresShowTheStoredBests()
	{
		cGame canvas = game();
		// Fast Catcher (game 2), survival (mode 1)
		storeScore(2 * 8 + 1 * 4, 1234);
		storeScore(2 * 8, 0);
		choose("High Score");
		assertEquals(10, cGame._state);
		assertEquals(1234, canvas.iSurvScore[2]);
		assertEquals(0, canvas.iArcadeScore[2]);
		press(RIGHT_SOFT);
		assertEquals(2, cGame._state);
	}

	@Test
	public void job13HelpTurnsThreePages()
	{
		cGame canvas = game();
		choose("Help");
		// LEFT on the first page and a third RIGHT on the last leave the page unchanged, so three
		// RIGHTs from 0 end on 2.
		press(LEFT);
		assertEquals(0, canvas.iPageNo);
		press(RIGHT);
		press(RIGHT);
		press(RIGHT);
		assertEquals(2, canvas.iPageNo);
		assertEquals("Fast Catcher", canvas.strName[canvas.iPageNo]);
		press(LEFT);
		assertEquals(1, canvas.iPageNo);
		press(RIGHT_SOFT);
		assertEquals(2, cGame._state);
	}

	@Test
	public void job13WrappedTextKeepsAWordWiderThanItsLineWhole()
	{
		Image imgWrapped = Image.createImage(60, 30);
		Image imgPlain = Image.createImage(60, 30);
		// The wrap width of 20 is narrower than the word, yet the wrapped image must match the
		// plain one, so the word stays whole on its first line.
		cGame.smallFont.drawStringWrap(imgWrapped.getGraphics(), "WIDEWORD", 0, 0, Graphics.LEFT | Graphics.TOP, 20, 0);
		cGame.smallFont.drawString(imgPlain.getGraphics(), "WIDEWORD", 0, 0, Graphics.LEFT | Graphics.TOP);
		int[] iWrapped = new int[60 * 30];
		int[] iPlain = new int[60 * 30];
		imgWrapped.getRGB(iWrapped, 0, 60, 0, 0, 60, 30);
		imgPlain.getRGB(iPlain, 0, 60, 0, 0, 60, 30);
		assertArrayEquals(iPlain, iWrapped);
	}

	@Test
	public void job14OptionsSwitchSoundAndVibrationAndResetScoresBehindTheBox()
	{
		cGame canvas = game();
		answerSound(RIGHT_SOFT);
		choose("Options");
		assertEquals(3, canvas.strSettingsArr.length);
		// Opened from the menu, the list has the reset row, so UP from the first row wraps to it.
		press(UP);
		assertEquals("Reset High Score", canvas.strSettingsArr[cGame.curSel]);
		press(DOWN);
		assertEquals("Sound: Off", canvas.strSettingsArr[cGame.curSel]);
		press(FIRE);
		assertTrue(cGame.isSoundOn);
		assertEquals(100, SoundServer.getVolume());
		assertEquals("Sound: On", canvas.strSettingsArr[0]);
		press(FIRE);
		assertEquals(0, SoundServer.getVolume());
		press(DOWN);
		press(FIRE);
		assertTrue(cGame.isVibrateOn);
		assertEquals("Vibration: On", canvas.strSettingsArr[1]);

		storeScore(0, 7);
		press(DOWN);
		press(FIRE);
		assertTrue(canvas.isConfirming);
		// Right soft dismisses the box and keeps the stored 7; FIRE reopens it, and Left soft
		// clears the score to 0.
		press(RIGHT_SOFT);
		assertFalse(canvas.isConfirming);
		assertEquals(7, storedScore(0));
		press(FIRE);
		press(LEFT_SOFT);
		assertEquals(0, storedScore(0));
		press(RIGHT_SOFT);
		assertEquals(2, cGame._state);
	}

	@Test
	public void job15AboutScrollsItsText()
	{
		cGame canvas = game();
		choose("About");
		assertEquals(6, cGame._state);
		int iStartY = canvas.textY;
		frames(10);
		assertTrue(canvas.textY < iStartY);
		// the text starts again from the bottom once it has scrolled past the top
		frames(200);
		// A tick under 200 after 200 more frames shows it was reset when the text left the top.
		assertTrue(canvas.Scroll_tick < 200);
		press(RIGHT_SOFT);
		assertEquals(2, cGame._state);
	}

	@Test
	public void job16MoreGamesOffersTheActiveBannersAndOpensTheChosenAddress() throws Exception
	{
		cGame canvas = game();
		choose("More Games");
		assertEquals(9, cGame._state);
		int iSum = 0;
		for(int i = 0; i < 4; i++)
		{
			assertTrue(canvas.isActive[canvas.iBannerIndex[i]]);
			assertNotNull(canvas.imgBanner[i]);
			iSum += canvas.iBannerIndex[i];
		}
		// The four banners shown must be active ones whose indices sum to 37, as 2, 7, 13 and 15
		// do.
		assertEquals(2 + 7 + 13 + 15, iSum);
		press(UP);
		assertEquals(3, canvas.iCurSelection);
		String strUrl = canvas.strUrlList[3];
		assertTrue(strUrl.startsWith("http://localhost/"));
		// the host reports the request on the real standard output (this class's System.out is
		// the host's MIDlet log)
		PrintStream realOut = (PrintStream)System.class.getField("out").get(null);
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		System.setOut(new PrintStream(output, true));
		try
		{
			press(FIRE);
			// Waits up to two seconds, in 100 ms steps, for the host to print the address.
			for(int i = 0; i < 20 && output.toString().indexOf(strUrl) < 0; i++)
				Thread.sleep(100);
		}
		finally
		{
			System.setOut(realOut);
		}
		assertTrue(output.toString().indexOf("handle the following URL: " + strUrl) >= 0);
		press(RIGHT_SOFT);
		assertEquals(2, cGame._state);
	}

	@Test
	public void job18InterruptionsPauseARunningGameAndRedrawOnReturn()
	{
		cGame canvas = game();
		choose("New Game");
		press(UP);
		press(FIRE);
		// A fresh game object is put straight into play, with main game state 2 and game state 1,
		// so pauseApp meets a running game.
		canvas.gameObj.objFastCatcher = new cFastCatcher((byte)0);
		cMainGame._MainGameState = 2;
		cFastCatcher._gameState = 1;
		XtrmCrktACE_Fielder._theMIDlet.pauseApp();
		assertEquals(2, cFastCatcher._gameState);
		assertEquals(-1, cFastCatcher.loadingState);
		cGame.isRefreshAll = false;
		canvas.showNotify();
		assertTrue(cGame.isRefreshAll);
		assertTrue(cFastCatcher.isRefreshAll);

		// a screen that is not 240 wide shows the rotate message, and pauses the game on return
		cFastCatcher._gameState = 1;
		cGame.isProperOrientation = false;
		frame();
		// While the orientation is wrong, the frame is painted black, at least at (5, 5).
		assertEquals(0x000000, pixel(5, 5));
		cGame.isRotated = true;
		cGame.isProperOrientation = true;
		canvas.paint(graphics);
		// Painting after the screen is rotated back pauses the game and clears isRotated.
		assertEquals(2, cFastCatcher._gameState);
		assertFalse(cGame.isRotated);
		mainMenu();
	}
}
