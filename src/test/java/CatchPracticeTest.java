/*
 * Drives Catch Practice frame by frame through the running MIDlet and checks several behaviours:
 * scoring by ball type with the streak bonus, player movement, freezes and lives, game over with
 * its stored best, campaign levels and the pause menu. nextType rewrites the ball's quotas so only
 * one type can come next. nextBall waits for a drop, then places the player under the ball, or
 * away from it, on every frame until the drop ends.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(MIDletRunner.class)
public class CatchPracticeTest extends MIDletTest
{
	/** Lets only balls of that type come from now on, through the ball's own quotas. */
	static void nextType(cCatchPrac prac, int iType)
	{
		cBallCatchPrac ball = prac.objBall;
		// Zeroing the counts and capping every other type at 0 leaves 100 slots to the chosen type
		// alone; the index follows the fields: 0 normal, 1 fire, 2 stone, 3 gold, 4 silver.
		ball.iTotalItemCount = 1;
		ball.iBallCountNormal = ball.iBallCountFire = ball.iBallCountStone = ball.iBallCountGold = ball.iBallCountSilver = 0;
		ball.iBallMaxNormal = iType == 0 ? 100 : 0;
		ball.iBallMaxFire = iType == 1 ? 100 : 0;
		ball.iBallMaxStone = iType == 2 ? 100 : 0;
		ball.iBallMaxGold = iType == 3 ? 100 : 0;
		ball.iBallMaxSilver = iType == 4 ? 100 : 0;
	}

	/**
	 * Lets the next ball fall with the player standing under it (bCatch) or away from it, until
	 * it is caught or lands.
	 */
	static void nextBall(cCatchPrac prac, boolean bCatch)
	{
		// The bounds of 100 and 200 frames turn a ball that never comes, or never ends, into a
		// failure instead of a hang.
		for(int i = 0; !prac.isBallDropping; i++)
		{
			assertTrue(i < 100);
			frame();
		}
		cBallCatchPrac ball = prac.objBall;
		for(int i = 0; prac.isBallDropping; i++)
		{
			assertTrue(i < 200);
			// This is the ball's centre x. For a miss the player goes 120 pixels off, wrapping on
			// the 240-wide screen, so a ball at 200 puts the player at 80.
			int iBallX = ball.iBallPos[0] + ball.iBallStartX + (ball.iBallW >> 1);
			prac.objDhoni.iDhoniPosX = bCatch ? iBallX : (iBallX + 120) % 240;
			frame();
		}
	}

	@Test
	public void job8BallsCaughtScoreByTypeWithTheStreakBonus()
	{
		cCatchPrac prac = play(1, 0, 0).objCatchPrac;
		int[] iTypes = {0, 3, 4, 0, 0};
		for(int i = 0; i < iTypes.length; i++)
		{
			nextType(prac, iTypes[i]);
			nextBall(prac, true);
			assertEquals(iTypes[i], prac.objBall.bBallType);
		}
		assertEquals(5, prac.iStreak);
		// Expected points are normal 10, gold 100, silver 50, two more normals at 10 each, and 50
		// more once the fifth catch in a row lands, 230 in all.
		assertEquals(10 + 100 + 50 + 10 + 10 + 50, cMainGame.iScore);
	}

	@Test(timeout = 20000)
	public void job8BallsKeepComingPastTheHundredth()
	{
		cCatchPrac prac = play(1, 0, 1).objCatchPrac;
		nextBall(prac, true);
		prac.objBall.iTotalItemCount = 99;
		nextBall(prac, true);
		nextBall(prac, true);
		assertEquals(101, prac.objBall.iTotalItemCount);
	}

	@Test
	public void job8LeftAndRightMoveThePlayer()
	{
		cCatchPrac prac = play(1, 0, 0).objCatchPrac;
		int iStartX = prac.objDhoni.iDhoniPosX;
		game().keyPressed(LEFT);
		frames(3);
		game().keyReleased(LEFT);
		frame();
		// Three frames with the key down move the player 30 pixels, 10 per frame; one press of
		// RIGHT then takes back 10, leaving iStartX - 20.
		assertEquals(iStartX - 30, prac.objDhoni.iDhoniPosX);
		press(RIGHT);
		assertEquals(iStartX - 20, prac.objDhoni.iDhoniPosX);
	}

	@Test
	public void job8FireOrStoneCaughtFreezesInArcadeAndCostsALifeInSurvival()
	{
		cCatchPrac prac = play(1, 0, 0).objCatchPrac;
		nextType(prac, 1);
		nextBall(prac, true);
		assertTrue(prac.objDhoni.isDhoniFreeze);
		assertEquals(0, cMainGame.iScore);
		int iX = prac.objDhoni.iDhoniPosX;
		press(LEFT);
		assertEquals(iX, prac.objDhoni.iDhoniPosX);
		frames(40);
		assertFalse(prac.objDhoni.isDhoniFreeze);

		prac = play(1, 0, 1).objCatchPrac;
		nextType(prac, 2);
		nextBall(prac, true);
		assertEquals(2, prac.iLife);
		assertFalse(prac.objDhoni.isDhoniFreeze);
	}

	@Test
	public void job11DroppedBallsBreakTheStreakAndCostLivesUntilGameOver()
	{
		// A best is kept from byte game * 8 + mode * 4, here 12 for Catch Practice in Survival; it
		// starts at 0 so the 10 points scored become the new best.
		storeScore(1 * 8 + 1 * 4, 0);
		cCatchPrac prac = play(1, 0, 1).objCatchPrac;
		nextType(prac, 0);
		nextBall(prac, true);
		assertEquals(1, prac.iStreak);
		for(int iLife = 2; iLife >= 0; iLife--)
		{
			nextType(prac, 0);
			nextBall(prac, false);
			assertEquals(0, prac.iStreak);
			assertEquals(iLife, prac.iLife);
		}
		for(int i = 0; cMainGame._MainGameState == 2; i++)
		{
			assertTrue(i < 50);
			frame();
		}
		assertEquals(3, cMainGame._MainGameState);
		frame();
		assertEquals(10, storedScore(1 * 8 + 1 * 4));
		press(RIGHT_SOFT);
		assertEquals(2, cGame._state);
	}

	@Test
	public void job8CampaignCompletesALevelOrEndsWhenTheBallsRunOut()
	{
		cCatchPrac prac = play(1, 0, 2).objCatchPrac;
		assertEquals(5, prac.iBallTarget);
		for(int i = 0; i < 5; i++)
			nextBall(prac, true);
		for(int i = 0; cCatchPrac._gameState == 1; i++)
		{
			assertTrue(i < 50);
			frame();
		}
		assertEquals(4, cCatchPrac._gameState);
		assertEquals(1, prac.iLevelNo);
		press(FIRE);
		press(FIRE);
		frame();
		assertEquals(1, cCatchPrac._gameState);
		assertEquals(LEVEL_DATA.iMaxBallCountPractice[1], prac.iMaxBall);
		prac = game().gameObj.objCatchPrac;
		for(int i = 0; i < prac.iMaxBall; i++)
			nextBall(prac, false);
		frame();
		assertEquals(3, cMainGame._MainGameState);
	}

	@Test
	public void job10PauseMenuResumesWithScoreAndLivesAndLeaves()
	{
		cCatchPrac prac = play(1, 0, 1).objCatchPrac;
		nextType(prac, 3);
		nextBall(prac, true);
		press(RIGHT_SOFT);
		assertEquals(2, cCatchPrac._gameState);
		press(FIRE);
		assertEquals(1, cCatchPrac._gameState);
		assertEquals(100, cMainGame.iScore);
		assertEquals(3, prac.iLife);
		settingsFromPause();
		assertEquals(2, cCatchPrac._gameState);
		mainMenuFromPause();
	}
}
