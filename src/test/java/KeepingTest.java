import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(MIDletRunner.class)
public class KeepingTest extends MIDletTest
{
	/** Steps until a new ball is in flight and returns the cell it flies at. */
	static int nextBall(cKeeping keeping)
	{
		// Waits while the delay runs, while no cell is set (-1), or while the last ball is still
		// shown as caught.
		for(int i = 0; keeping.iDelayCounter != 0 || keeping.cBallObj.bCurDirection == -1 || keeping.isKeeped; i++)
		{
			assertTrue(i < 100);
			frame();
		}
		return keeping.cBallObj.bCurDirection;
	}

	/** Steps until the ball in flight is caught or gone. */
	static void finishBall(cKeeping keeping)
	{
		// A null ball also ends the wait, as after leaving the game.
		for(int i = 0; keeping.cBallObj != null && keeping.cBallObj.bCurDirection != -1 && !keeping.isKeeped; i++)
		{
			assertTrue(i < 100);
			frame();
		}
	}

	/** Steps while the game stays in that main game state. */
	static void playWhile(int iMainGameState, int iGameState)
	{
		for(int i = 0; cMainGame._MainGameState == iMainGameState && cKeeping._gameState == iGameState; i++)
		{
			// The bound of 2000 frames is wide enough for a whole arcade round or survival game.
			assertTrue(i < 2000);
			frame();
		}
	}

	/** Dives to a cell with its key, 1 to 9 row by row. */
	static void dive(cKeeping keeping, int iCell)
	{
		// Key codes are character values, so cells 0 to 8 are keys '1' to '9'.
		press('1' + iCell);
		finishBall(keeping);
	}

	@Test
	public void job7DiveToTheBallsCellCatchesItAndAnotherCellMisses()
	{
		cKeeping keeping = play(0, 2, 0).objKeeping;
		dive(keeping, nextBall(keeping));
		assertTrue(keeping.isKeeped);
		assertEquals(10, cMainGame.iScore);
		// Adding 4 modulo 9 always gives another cell; for example, 6 becomes 1.
		dive(keeping, (nextBall(keeping) + 4) % 9);
		assertFalse(keeping.isKeeped);
		assertEquals(10, cMainGame.iScore);
		assertEquals(0, keeping.iStreak);
		// a dive that ends before the ball arrives misses too
		while(keeping.cBallObj.bCurDirection == -1)
			frame();
		// The dive is pressed as soon as the cell is known, so it ends before the ball arrives.
		press('1' + keeping.cBallObj.bCurDirection);
		finishBall(keeping);
		assertFalse(keeping.isKeeped);
	}

	@Test
	public void job7FifthCatchInARowScoresFifty()
	{
		cKeeping keeping = play(0, 0, 0).objKeeping;
		for(int i = 0; i < 4; i++)
			dive(keeping, nextBall(keeping));
		assertEquals(40, cMainGame.iScore);
		dive(keeping, nextBall(keeping));
		assertEquals(5, keeping.iStreak);
		// Four catches at 10 give 40, and the fifth in a row scores 50, for 90.
		assertEquals(90, cMainGame.iScore);
	}

	@Test
	public void job11SurvivalLosesALifePerMissedBallAndEndsOnGameOver()
	{
		cKeeping keeping = play(0, 1, 1).objKeeping;
		nextBall(keeping);
		finishBall(keeping);
		frame();
		assertEquals(2, keeping.iLife);
		playWhile(2, 1);
		assertEquals(3, cMainGame._MainGameState);
		assertEquals(0, keeping.iLife);
		frame();
		// Yes retries the same mode and difficulty
		press(LEFT_SOFT);
		assertEquals(2, cMainGame._MainGameState);
		cKeeping retry = game().gameObj.objKeeping;
		// The retry keeps the survival mode and difficulty 1, and starts at the intro, state 0.
		assertEquals(1, retry.bGameMode);
		assertEquals(1, cKeeping.bDifficulty);
		assertEquals(0, cKeeping._gameState);
	}

	@Test
	public void job11ArcadeEndsWhenTheTimeRunsOutAndStoresANewBest()
	{
		// A stored best of 5 is below the 10 this round scores, so it is replaced.
		storeScore(0, 5);
		cKeeping keeping = play(0, 0, 0).objKeeping;
		dive(keeping, nextBall(keeping));
		playWhile(2, 1);
		assertEquals(3, cMainGame._MainGameState);
		assertEquals(0, keeping.iFrameCounter);
		assertEquals(960, keeping.iTimer);
		frame();
		assertEquals(10, storedScore(0));
		// No goes to the main menu
		press(RIGHT_SOFT);
		assertEquals(2, cGame._state);
	}

	@Test
	public void job7CampaignCompletesALevelOnceItsTargetIsCaught()
	{
		cKeeping keeping = play(0, 0, 2).objKeeping;
		assertEquals(3, keeping.iBallTarget);
		for(int i = 0; i < 3; i++)
			dive(keeping, nextBall(keeping));
		playWhile(2, 1);
		assertEquals(4, cKeeping._gameState);
		assertEquals(1, keeping.iLevelNo);

		// from the last level on: its target comes from LEVEL_DATA, and catching it in full
		// ends on the challenge-complete screen
		keeping.iLevelNo = 9;
		press(FIRE);
		press(FIRE);
		assertEquals(1, cKeeping._gameState);
		assertEquals(25, keeping.iBallTarget);
		assertEquals(0, keeping.iBallCollected);
		for(int i = 0; i < 25; i++)
			dive(keeping, nextBall(keeping));
		playWhile(2, 1);
		assertEquals(4, cKeeping._gameState);
		press(FIRE);
		assertEquals(4, cMainGame._MainGameState);
		press(FIRE);
		assertEquals(2, cGame._state);
	}

	@Test
	public void job7CampaignEndsWhenTheChancesAreUsed()
	{
		cKeeping keeping = play(0, 0, 2).objKeeping;
		playWhile(2, 1);
		assertEquals(3, cMainGame._MainGameState);
		assertEquals(6, keeping.iBallThrown);
	}

	@Test
	public void job7EachDifficultySendsBallsOnlyToItsCells()
	{
		cBall ball = new cBall();
		for(byte bDifficulty = 0; bDifficulty < 3; bDifficulty++)
		{
			cKeeping.bDifficulty = bDifficulty;
			boolean[] isSeen = new boolean[9];
			// Three hundred draws make it all but sure that every allowed cell is seen.
			for(int i = 0; i < 300; i++)
			{
				ball.initBall();
				isSeen[ball.bCurDirection] = true;
			}
			for(int iCell = 0; iCell < 9; iCell++)
				assertEquals(iCell >= (2 - bDifficulty) * 3, isSeen[iCell]);
		}
	}

	@Test
	public void job10PauseMenuResumesRestartsOpensSettingsAndLeaves()
	{
		cKeeping keeping = play(0, 0, 1).objKeeping;
		dive(keeping, nextBall(keeping));
		press(RIGHT_SOFT);
		assertEquals(2, cKeeping._gameState);
		press(FIRE);
		assertEquals(1, cKeeping._gameState);
		assertEquals(10, cMainGame.iScore);
		assertEquals(3, keeping.iLife);

		// Settings: the options without the reset row, and Back returns to the paused game
		settingsFromPause();
		assertEquals(2, cKeeping._gameState);

		// Restart Game, behind its box: No keeps the menu, Yes goes back to the intro
		press(DOWN);
		press(FIRE);
		assertTrue(keeping.isConfirming);
		press(RIGHT_SOFT);
		assertFalse(keeping.isConfirming);
		press(FIRE);
		press(LEFT_SOFT);
		assertEquals(0, cKeeping._gameState);
		// Two presses pass the intro screens back into play.
		press(FIRE);
		press(FIRE);
		frame();
		assertEquals(1, cKeeping._gameState);
		assertEquals(0, cMainGame.iScore);

		// Main Menu, behind its box
		press(RIGHT_SOFT);
		mainMenuFromPause();
		// Leaving for the main menu drops the ball object.
		assertNull(keeping.cBallObj);
	}
}
