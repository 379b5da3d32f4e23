import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;

// the first test sees the MIDlet as the host started it
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(MIDletRunner.class)
public class StartTest extends MIDletTest
{
	@Test
	public void job1StartLoadsFontsAndStringsAndAsksForSound()
	{
		cGame canvas = game();
		assertEquals(240, canvas.getWidth());
		assertEquals(320, canvas.getHeight());
		assertEquals("Press 5", cGame.str_Press_5);
		// the white glyphs of the menu font are black in its recoloured palette
		int[] iPixel = new int[1];
		cGame.menuFont.imgFont[1].getRGB(iPixel, 0, 1, 0, 0, 1, 1);
		// 0xff000000 is fully opaque black.
		assertEquals(0xff000000, iPixel[0]);
		assertEquals(0, cGame._state);
		assertTrue(canvas.bShowingEnableSound);
		assertEquals("Do you want sound?", canvas.str_Want_Sound);
	}

	@Test
	public void job2ASoundThatFailsToLoadLeavesTheOthersToPlay()
	{
		game();
		SoundServer.InitialiseSounds(new String[]{"/intro.mid", "/missing.amr"}, 100);
		// Sound 0 is expected to play even though the second path did not load.
		SoundServer.playSound(0, -1);
		assertTrue(SoundServer.isPlaying(0));
	}

	@Test
	public void job2LeftSoftKeyTurnsSoundOnAndTheLogoLeadsToTheSplash()
	{
		answerSound(LEFT_SOFT);
		assertTrue(cGame.isSoundOn);
		assertEquals(100, SoundServer.getVolume());
		int iFrames = 1;
		// The cap of 100 stops the loop if the state never leaves 0.
		while(cGame._state == 0 && iFrames < 100)
		{
			frame();
			iFrames++;
		}
		assertEquals(1, cGame._state);
		// iFrames starts at 1 and rises after each frame, so 50 means the logo lasted 49 frames.
		assertEquals(50, iFrames);
	}

	@Test
	public void job2RightSoftKeyLeavesSoundOff()
	{
		cGame canvas = game();
		answerSound(RIGHT_SOFT);
		assertEquals(false, cGame.isSoundOn);
		assertEquals(false, canvas.bShowingEnableSound);
		assertEquals(1, SoundServer.TOTAL_SOUNDS);
	}

	@Test
	public void job2TheGameThreadRunsTheLogoAtEightFramesASecond() throws InterruptedException
	{
		answerSound(RIGHT_SOFT);
		cGame canvas = game();
		int iFrames = canvas.iFrameCounter;
		canvas.start();
		Thread.sleep(2000);
		iFrames = game().iFrameCounter - iFrames;
		// Eight frames a second for 2 s gives about 16, and the range of 12 to 20 allows for
		// thread timing.
		assertTrue("frames in 2 s: " + iFrames, iFrames >= 12 && iFrames <= 20);
	}

	@Test
	public void job3SplashBlinksPressFiveAndFireOpensTheMenuWithItsMusic()
	{
		answerSound(LEFT_SOFT);
		frames(50);
		assertEquals(1, cGame._state);
		int iShown = 0;
		for(int i = 0; i < 24; i++)
		{
			frame();
			if(pixel(120, 319) == 0x333333)
				iShown++;
		}
		// Text shown in 12 of 24 frames means it is visible half the time.
		assertEquals(12, iShown);
		press(FIRE);
		assertEquals(2, cGame._state);
		assertTrue(SoundServer.isPlaying(0));
	}

	@Test
	public void job4MainMenuWrapsBothWaysAndOpensTheChosenScreen()
	{
		mainMenu();
		press(UP);
		// UP from the top item wraps to the last.
		assertEquals(cGame.STR_MENU_ARRAY.length - 1, cGame.curSel);
		assertEquals("Exit", cGame.STR_MENU_ARRAY[cGame.curSel]);
		// The first DOWN wraps from the last item to index 0, and the second moves to index 1.
		press(DOWN);
		press(DOWN);
		assertEquals("High Score", cGame.STR_MENU_ARRAY[cGame.curSel]);
		press(FIRE);
		assertEquals(10, cGame._state);
	}
}
