/*
 * Drives Fast Catcher frame by frame through the running MIDlet and checks the points for each
 * kind of jump, misses, freezes and lives, game over with its stored best, campaign levels and the
 * pause menu. nextType steers which item comes next. jump waits for a throw, waits until the item
 * has flown far enough, presses the jump key, then steps until the throw ends.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(MIDletRunner.class)
public class FastCatcherTest extends MIDletTest
{
	/**
	 * Lets only items of that type come from now on, through the item's own counts; the item
	 * waiting to be thrown is chosen again.
	 */
	static void nextType(cFastCatcher catcher, int iType)
	{
		cItemFastCatch item = catcher.objItem;
		// A count of -1000 for the chosen type and 1000 for the rest steers initNewItem to that
		// type; the assertion keeps this to moments when no item is in flight.
		item.iItemCountBall = iType == 0 ? -1000 : 1000;
		item.iItemCountBottle = iType == 1 ? -1000 : 1000;
		item.iItemCountShoe = iType == 2 ? -1000 : 1000;
		assertFalse(catcher.isBallThrowing);
		item.initNewItem();
	}

	static final int TOWARD = 0, AWAY = 1, STRAIGHT = 2;

	/**
	 * Waits for the next item, then jumps toward the side it came from, away from it or straight
	 * once it has flown iTravelled pixels in, and steps until it is caught or gone.
	 */
	static void jump(cFastCatcher catcher, int iTravelled, int iJump)
	{
		for(int i = 0; !catcher.isBallThrowing; i++)
		{
			assertTrue(i < 100);
			frame();
		}
		cItemFastCatch item = catcher.objItem;
		// Distance is measured from the side the item enters: its x when bDirection is 0,
		// otherwise 240 minus x, so 150 is past the middle of the screen.
		for(int i = 0; (item.bDirection == 0 ? item.iItemPos[0] : 240 - item.iItemPos[0]) < iTravelled; i++)
		{
			assertTrue(i < 30);
			frame();
		}
		if(iJump == STRAIGHT)
			press(FIRE);
		else
			press((item.bDirection == 0) == (iJump == TOWARD) ? LEFT : RIGHT);
		for(int i = 0; catcher.isBallThrowing; i++)
		{
			assertTrue(i < 30);
			frame();
		}
	}

	@Test
	public void job9JumpsTowardTheItemScoreFiftyAwayTenStraightTwenty()
	{
		cFastCatcher catcher = play(2, 0, 0).objFastCatcher;
		nextType(catcher, 0);
		jump(catcher, 0, TOWARD);
		assertEquals(50, cMainGame.iScore);
		jump(catcher, 120, AWAY);
		// Points per jump are toward 50, away 10, straight 20, so the totals run 50, 60, 80.
		assertEquals(60, cMainGame.iScore);
		jump(catcher, 40, STRAIGHT);
		assertEquals(80, cMainGame.iScore);
		assertEquals(3, catcher.iStreak);
	}

	@Test
	public void job9AJumpToTheWrongSideMisses()
	{
		cFastCatcher catcher = play(2, 0, 0).objFastCatcher;
		nextType(catcher, 0);
		jump(catcher, 0, TOWARD);
		assertEquals(1, catcher.iStreak);
		// A jump toward the item once it is 150 pixels in misses: the score stays 50 and the
		// streak drops to 0.
		jump(catcher, 150, TOWARD);
		assertEquals(50, cMainGame.iScore);
		assertEquals(0, catcher.iStreak);
	}

	@Test
	public void job9BottleOrShoeFreezesInArcadeAndCostsALifeInSurvival()
	{
		cFastCatcher catcher = play(2, 0, 0).objFastCatcher;
		nextType(catcher, 1);
		jump(catcher, 0, TOWARD);
		assertTrue(catcher.objBoy.isBoyFreeze);
		assertEquals(0, cMainGame.iScore);
		// no jump while frozen, for 40 frames
		frames(10);
		press(LEFT);
		assertFalse(catcher.objBoy.isBoyJump);
		frames(40);
		assertFalse(catcher.objBoy.isBoyFreeze);

		catcher = play(2, 0, 1).objFastCatcher;
		nextType(catcher, 2);
		jump(catcher, 0, TOWARD);
		assertEquals(2, catcher.iLife);
	}

	@Test
	public void job11SurvivalLosesALifePerUncaughtBallAndStoresItsBest()
	{
		storeScore(2 * 8 + 1 * 4, 0);
		cFastCatcher catcher = play(2, 0, 1).objFastCatcher;
		nextType(catcher, 0);
		jump(catcher, 0, TOWARD);
		for(int iLife = 2; iLife >= 0; iLife--)
		{
			jump(catcher, 150, TOWARD);
			assertEquals(iLife, catcher.iLife);
		}
		for(int i = 0; cMainGame._MainGameState == 2; i++)
		{
			assertTrue(i < 50);
			frame();
		}
		assertEquals(3, cMainGame._MainGameState);
		frame();
		assertEquals(50, storedScore(2 * 8 + 1 * 4));
		press(LEFT_SOFT);
		assertEquals(2, cMainGame._MainGameState);
		assertEquals(1, game().gameObj.objFastCatcher.bGameMode);
	}

	@Test
	public void job9CampaignCompletesALevelOnceItsTargetIsCaught()
	{
		cFastCatcher catcher = play(2, 0, 2).objFastCatcher;
		// The target comes from LEVEL_DATA's Keeping table, and after level 1 the ball count comes
		// from iMaxBallCountKeeping[1], as this game reads them.
		assertEquals(LEVEL_DATA.iTargetKeeping[0], catcher.iBallTarget);
		for(int i = 0; i < catcher.iBallTarget; i++)
			jump(catcher, 0, TOWARD);
		for(int i = 0; cFastCatcher._gameState == 1; i++)
		{
			assertTrue(i < 50);
			frame();
		}
		assertEquals(4, cFastCatcher._gameState);
		assertEquals(1, catcher.iLevelNo);
		press(FIRE);
		press(FIRE);
		frame();
		assertEquals(1, cFastCatcher._gameState);
		assertEquals(LEVEL_DATA.iMaxBallCountKeeping[1], catcher.iMaxBall);
		assertEquals(0, catcher.iCatchCounter);
	}

	@Test
	public void job10PauseMenuResumesWithScoreAndLivesAndLeaves()
	{
		cFastCatcher catcher = play(2, 0, 1).objFastCatcher;
		nextType(catcher, 0);
		jump(catcher, 0, TOWARD);
		press(RIGHT_SOFT);
		assertEquals(2, cFastCatcher._gameState);
		press(FIRE);
		assertEquals(1, cFastCatcher._gameState);
		assertEquals(50, cMainGame.iScore);
		assertEquals(3, catcher.iLife);
		settingsFromPause();
		assertEquals(2, cFastCatcher._gameState);
		mainMenuFromPause();
	}
}
