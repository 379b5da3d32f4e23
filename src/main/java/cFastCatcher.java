/*
 * Runs one catching mini-game as a screen state machine: update and paint both switch on the
 * static _gameState and call that screen's update or paint method. Each update method loads its
 * screen's resources on the first frame where loadingState is -1, and the matching unload sets it
 * back to -1 before switching. Paint methods draw nothing until that load has run. The flow is
 * intro, then controls (arcade, survival) or a level target (campaign), then live play, with pause
 * going to the in-game menu. During play a countdown spawns an item, the boy's jump rectangle is
 * tested against it, and the result scores points, costs a life, freezes the boy or counts a
 * catch, depending on the mode.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class cFastCatcher 
{
	/**
	 * Shared by every screen: -1 means the current screen still has to load, and each load method
	 * raises it to 0.
	 */
	public static int loadingState=-1;
	
	/**
	 * Raised whenever a screen must be redrawn; the static menu-style paint methods draw only
	 * while it is set and then clear it, so those screens repaint once per change.
	 */
	public static boolean isRefreshAll=false;
	
	/**
	 * Arcade time left in seconds, starting at 120; it drops once every Define.FPS updates and the
	 * game ends at 0.
	 */
	public int iFrameCounter;
	public int iDelayCounter;
	public int iStreak;
	
	/**
	 * Static, so the current screen persists across instances; update and paint both dispatch on
	 * it.
	 */
	public static int _gameState=-1;
	
	public byte bGameMode;
	/**
	 * Arcade counts every update here to pace iFrameCounter; survival counts only the frames of
	 * the life-lost banner.
	 */
	public int iTimer;
	public int iLife;
	public int iLevelNo;
	
	cBoy objBoy;
	cItemFastCatch objItem;
	
	Image imgGameBg;
	Image imgArrow;
	Image imgBrownPatch;
	Image imgLifeLost;
	Image imgHud;
	SynAnimSprite spriteScore;
	SynAnimSprite spriteStreak;
	
	byte bItemDirection;
	
	/**
	 * x, y, width and height of the strip behind the life-lost image: full screen width, twice the
	 * image height, centred vertically.
	 */
	int iBrownPatchRect[];
	int iTime;
	/**
	 * Frames left before the next throw; loadStateOngoing starts it at 15, and after each throw it
	 * restarts at 20, and a new item is prepared when it passes 15.
	 */
	int iTimeGap;
	/**
	 * Campaign catches; it is compared with iBallTarget to finish a level.
	 */
	int iCatchCounter;
	/**
	 * Balls thrown so far; bottles and shoes are not counted, so in campaign only balls use up the
	 * iMaxBall chances.
	 */
	int iBallCounter;
	/**
	 * Frames the boy stays frozen after catching a bad item in arcade; it is restored to 40 when
	 * the freeze ends.
	 */
	int iFreezCounter;
	
	int iScoreAnim;
	
	int iHudWidth,iHudHeight;

	byte bDir;

	/**
	 * Blocks new jump input until the boy's jump animation clears objBoy.isBoyJump.
	 */
	boolean isCharecterJumping;
	boolean isBallThrowing;
	boolean isCaught;
	boolean isShowScoreAnim;
	boolean isLifeLost;
	boolean isScoreAnimOver;
	/**
	 * Record which jump was made so updateScore can choose the points; updateScore clears the flag
	 * it uses.
	 */
	boolean isLeftJump,isRightJump,isStraightJump;
	
	/**
	 * Holds string literals, and updateStateIGM compares entries with ==; this matches because
	 * identical literals are interned.
	 */
	String[] STR_IGM_ARRAY;
	
	/**
	 * Resets score, streak, level and lives and starts at the mode intro; loadingState is static
	 * and is not reset here.
	 */
	public cFastCatcher(byte bGameMode)
	{
		System.out.println("In fast catcher game constructor");
		cMainGame.iScore=0;
		iStreak=0;
		iLevelNo=0;
		iFrameCounter=120;
		iDelayCounter=5;
		iLife=3;
		this.bGameMode=bGameMode;
		_gameState=FAST_CATCHER_STATE.INTRO;
		isRefreshAll=true;
	}
	
	/**
	 * Always returns true; every screen change happens by updating _gameState or the outer game
	 * state.
	 */
	public boolean update()
	{
		switch(_gameState)
		{
			case FAST_CATCHER_STATE.INTRO: // mode intro
			updateStateModeIntro();
			break;
			
			case FAST_CATCHER_STATE.ONGOING: // ongoing
			updateStateOngoing();
			break;
			
			case FAST_CATCHER_STATE.IGM: // in-game menu
			updateStateIGM();
			break;
			
			case FAST_CATCHER_STATE.LEVEL_TARGET: // level target
			updateStateLevelTarget();
			break;
			
			case FAST_CATCHER_STATE.LEVEL_COMPLETE: // level complete
			updateStateLevelComplete();
			break;
			
			case FAST_CATCHER_STATE.CONTROL: // controls
			updateStateControl();
			break;
		}
        
		return true;
		
	}

	public void paint(Graphics canvasgc)
	{
		switch(_gameState)
		{
			case FAST_CATCHER_STATE.INTRO:
			paintStateModeIntro(canvasgc);
			break;
			
			case FAST_CATCHER_STATE.ONGOING:
			paintStateOngoing(canvasgc);
			break;
			
			case FAST_CATCHER_STATE.IGM:
			paintStateIGM(canvasgc);
			break;
			
			case FAST_CATCHER_STATE.LEVEL_TARGET:
			paintStateLevelTarget(canvasgc);
			break;
			
			case FAST_CATCHER_STATE.LEVEL_COMPLETE:
			paintStateLevelComplete(canvasgc);
			break;
			
			case FAST_CATCHER_STATE.CONTROL:
			paintStateControl(canvasgc);
			break;
		}

	}
	
	
	/**
	 * Resets all per-round counters and flags and loads play images. The score and streak sprites
	 * are loaded only outside campaign, and the life-lost images only in survival, so code
	 * touching them must check the mode first. iBrownPatchRect needs imgLifeLost loaded first,
	 * because its size comes from that image.
	 */
	public void loadStateOngoing()
	{
		iTime=0;
		iTimeGap=15;
		iFrameCounter=120;
		iFreezCounter=40;
		
		isBallThrowing=false;
		isCaught=false; 
		isCharecterJumping=false;
		isShowScoreAnim=false;
		isScoreAnimOver=false;
		isLeftJump=false;
		isRightJump=false;
		isStraightJump=false;
		isLifeLost=false;
		bDir=0;
		iLife=3;
		
		imgGameBg=SynImage.createImage("/bg.png");
		imgArrow=SynImage.createImage("/arrow.png");
		imgHud=SynImage.createImage("/hud.png");
		
		if(bGameMode!=Define.MODE_CAMPAIGN)
		{
			spriteScore=new SynAnimSprite("/point.png","/score.bin");
			spriteStreak=new SynAnimSprite("/sprite_point.png","/streak.bin");
			
			spriteScore.loadSprite();
			spriteStreak.loadSprite();
			
			if(bGameMode==Define.MODE_SURVIVAL)
			{
				imgBrownPatch=SynImage.createImage("/brownPatch.png");
				imgLifeLost=SynImage.createImage("/lifelost.png");
				
				iBrownPatchRect=new int[4];
				iBrownPatchRect[0]=0;
				iBrownPatchRect[1]=Define.SCREEN_HEIGHT/2-imgLifeLost.getHeight();
				iBrownPatchRect[2]=Define.SCREEN_WIDTH;
				iBrownPatchRect[3]=2*imgLifeLost.getHeight();
			}
		}
		objBoy=new cBoy();
		objItem=new cItemFastCatch(bGameMode);
		
		iHudWidth=imgHud.getWidth();
		iHudHeight=imgHud.getHeight();
		cMainGame.iScore=0;
		iStreak=0;
		iCatchCounter=0;
		iBallCounter=0;
		bItemDirection=0;
		loadingState++;
	}
	
	
	public void unloadStateOngoing()
	{
		imgGameBg=null;
		imgArrow=null;
		imgHud=null;
		imgLifeLost=null;
		spriteScore=null;
		spriteStreak=null;
		loadingState=-1;
	}
	
	/**
	 * Called once per frame. The order of the steps matters: input, pause, throw countdown, catch
	 * test, item flight, catch result, freeze, score animation, jump end, and then mode-specific
	 * ending.
	 */
	public void updateStateOngoing()
	{
		if(loadingState==-1)
		{
			loadStateOngoing();
		}
		
		// A new jump starts only when the boy is idle and not frozen. If several keys arrive in
		// one frame, left wins over fire, and fire wins over right.
		if(!isCharecterJumping && !objBoy.isBoyFreeze)
		{
			if(cGame.wasKeyPressed(1)) // left
			{
				isCharecterJumping=true;
				isLeftJump=true;
				isStraightJump=false;
				isRightJump=false;
				
				objBoy.isBoyJump=true;
				objBoy.iCurrentAnim=spriteFastCatcher.ANIM_left_catch;
			}
			else if(cGame.wasKeyPressed(16)) // fire
			{
				isCharecterJumping=true;
				isStraightJump=true;
				isLeftJump=false;
				isRightJump=false;
				
				objBoy.isBoyJump=true;
				objBoy.iCurrentAnim=spriteFastCatcher.ANIM_frant_catch;
			}
			else if(cGame.wasKeyPressed(2)) // right
			{
				isCharecterJumping=true;
				isRightJump=true;
				isLeftJump=false;
				isStraightJump=false;
				
				objBoy.isBoyJump=true;
				objBoy.iCurrentAnim=spriteFastCatcher.ANIM_right_catch;
			}
		}
		// Pause does not return, so the rest of this frame still runs. Only loadingState is reset,
		// so the play objects and images remain for Resume.
		if(cGame.wasKeyPressed(64)) // right soft key
		{
			loadingState=-1;
			isRefreshAll=true;
			_gameState=FAST_CATCHER_STATE.IGM;
		}
		
		// The campaign end checks run only between throws and while the boy is not in mid-jump, so
		// a catch in progress is counted before the level is judged.
		if(iTimeGap>0 && !isBallThrowing)
		{	
			if(bGameMode==Define.MODE_CAMPAIGN)
			{
				if(iCatchCounter>=iBallTarget && !isCharecterJumping)
				{
					// Both branches go to the level complete screen. iLevelNo only advances while
					// below 10, so it tops out at 10, and updateStateLevelComplete treats 10 as
					// the end of the campaign.
					if(iLevelNo<10)
					{
						iLevelNo++;
						loadingState=-1;
						_gameState=FAST_CATCHER_STATE.LEVEL_COMPLETE;
					}
					else
					{
						loadingState=-1;
						_gameState=FAST_CATCHER_STATE.LEVEL_COMPLETE;
					}
				}
				else if(!isCharecterJumping && iBallCounter>=iMaxBall)
				{
					// unloadGame nulls objBoy and objItem, so the method must return at once
					// instead of running the steps that use them.
					unloadGame();
					cMainGame._MainGameState=GAME_STATE.GAME_OVER;
					return;
				}
			}
			// With the gap restarted at 20, the item is prepared 15 frames before its throw, which
			// also gives the warning arrow in paintStateOngoing an item position to use.
			if(iTimeGap==15)
			{
				objItem.initNewItem();
			}
			iTimeGap--;
		}
		else if(!isBallThrowing)
		{
			// The countdown has run out. The gap is set to 20 now, but it is not decremented while
			// the item is in the air.
			iTimeGap=20;
			isBallThrowing=true;
			if(objItem.bItemType==cItemFastCatch.ITEM_BALL)
			{
				iBallCounter++;
			}
		}
		
		// bItemDirection is captured at the moment of the test, because objItem.reset later in
		// this frame may change the item.
		if(isBallThrowing && isCharecterJumping)
		{
			bItemDirection=objItem.bDirection;
			 isCaught=checkForCatching();
		}
		
		// When objItem.update returns false the item has left play uncaught. Missing anything but
		// a bottle or shoe costs a life and the streak in survival, and only the streak in arcade;
		// in campaign the miss already counted through iBallCounter.
		if(isBallThrowing && !isCaught)
		{
			if(!objItem.update())
			{
				isBallThrowing=false;
				if(objItem.bItemType!=cItemFastCatch.ITEM_BOTTLE && objItem.bItemType!=cItemFastCatch.ITEM_SHOE)
				{
					if(bGameMode==Define.MODE_SURVIVAL)
					{
						isLifeLost=true;
						iLife--;
						cGame.vibratePhone(1000);
						iStreak=0;
					}
					else if(bGameMode==Define.MODE_ARCADE)
					{
						cGame.vibratePhone(1000);
						iStreak=0;
					}
				}
			} 
		}
		else if(isCaught)
		{
			isBallThrowing=false;
			if(objItem.bItemType!=cItemFastCatch.ITEM_BOTTLE 
				&& objItem.bItemType!=cItemFastCatch.ITEM_SHOE)
			{
				if(bGameMode!=Define.MODE_CAMPAIGN)
				{
					isShowScoreAnim=true;
					updateScore();
				}
				else
				{
					iCatchCounter++;
				}
			}
			else if(objItem.bItemType==cItemFastCatch.ITEM_BOTTLE 
			|| objItem.bItemType==cItemFastCatch.ITEM_SHOE)
			{
				if(bGameMode==Define.MODE_SURVIVAL)
				{
					isLifeLost=true;
					iLife--;
					cGame.vibratePhone(1000);
				}
				else if(bGameMode==Define.MODE_ARCADE)
				{
					objBoy.isBoyFreeze=true;
					cGame.vibratePhone(1000);
				}
			}
			// Clearing isCaught and resetting the item lets the countdown begin again next frame,
			// since isBallThrowing is now false.
			isCaught=false;
			objItem.reset();
		}
		// The freeze lasts 40 updates. On the update where it reaches 0 the counter is restored
		// and the boy is not advanced.
		if(objBoy.isBoyFreeze)
		{
			iFreezCounter--;
			if(iFreezCounter==0)
			{
				iFreezCounter=40;
				objBoy.isBoyFreeze=false;
			}
			else
			{
				objBoy.update();
			}
		}
		// A plain score popup restarts each time it finishes. The popup is hidden once the next
		// throw's gap drops below 3.
		if(isShowScoreAnim)
		{
			if(updateScoreAnim())
			{
				resetScoreAnim();
			}
			if(iTimeGap<3)
			{
				resetScoreAnim();
				isShowScoreAnim=false;
			}
		}
		if(!objBoy.isBoyJump)
		{
			isCharecterJumping=false;
		}
		else
		{
			objBoy.update();
		}
		
		// For example, if Define.FPS were 30, iTimer 30, 60, 90 and so on each take one second
		// off, so 120 lasts 3600 updates.
		if(bGameMode==Define.MODE_ARCADE)
		{
			iTimer++;
			if(iTimer%Define.FPS==0)
			{
				iFrameCounter--;
			}
			if(iFrameCounter==0)
			{
				unloadGame();
				cMainGame._MainGameState=GAME_STATE.GAME_OVER;
			}
		}
		else if(bGameMode==Define.MODE_SURVIVAL)
		{
			if(isLifeLost)
			{
				iTimer++;
			}
			if(iTimer>12)
			{
				iTimer=0;
			}
			else if(iTimer==12)
			{
				isLifeLost=false;
			}
			if(iLife==0 && !isLifeLost)
			{
				unloadGame();
				cMainGame._MainGameState=GAME_STATE.GAME_OVER;
			}
		}
	}
	
	/**
	 * The boy's rectangle comes from his current animation's collision rectangle, moved to screen
	 * space: x from screen centre, y from CATCHER_Y. The item is tested as a square
	 * FAST_CATCH_BALL_WH wide. When the boy is not jumping the rectangle stays all zeros.
	 */
	public boolean checkForCatching()
	{
		int iCollisionRectOfBoy[] = new int[4];
		if(objBoy.isBoyJump)
		{
			iCollisionRectOfBoy=objBoy.spriteBoy.getCollisionRectOfAnim(objBoy.iCurrentAnim);
			iCollisionRectOfBoy[0]+=Define.SCREEN_WIDTH/2;
			iCollisionRectOfBoy[1]+=Define.CATCHER_Y;
		}
		if(UTILITY.isCollideRect(objItem.iItemPos, Define.FAST_CATCH_BALL_WH, Define.FAST_CATCH_BALL_WH, iCollisionRectOfBoy))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * A jump toward the side the item comes from scores 50, and the opposite side scores 10;
	 * direction 0 is the side where paintStateOngoing draws the mirrored arrow at x 0. A straight
	 * jump always scores 20. Streaks of 5, 10 and 20 add 50, 100 and 200 more. For example, a
	 * fifth straight catch by a left jump on a direction-0 item adds 50 plus 50, which is 100.
	 */
	public void updateScore()
	{
		iStreak++;
		if(isLeftJump)
		{
			if(bItemDirection==0)
			{
				cMainGame.iScore+=50;
				iScoreAnim=ScoreSprite.ANIM_50;
			}
			else if(bItemDirection==1)
			{
				cMainGame.iScore+=10;
				iScoreAnim=ScoreSprite.ANIM_10;
			}
			isLeftJump=false;
		}
		else if(isRightJump)
		{
			if(bItemDirection==0)
			{
				cMainGame.iScore+=10;
				iScoreAnim=ScoreSprite.ANIM_10;
			}
			else if(bItemDirection==1)
			{
				cMainGame.iScore+=50;
				iScoreAnim=ScoreSprite.ANIM_50;
			}
			
			isRightJump=false;
		}
		else if(isStraightJump)
		{
			cMainGame.iScore+=20;
			iScoreAnim=ScoreSprite.ANIM_20;
			isStraightJump=false;
		}
		if(iStreak==5)
		{
			cMainGame.iScore+=50;
		}
		else if(iStreak==10)
		{
			cMainGame.iScore+=100;
		}
		else if(iStreak==20)
		{
			cMainGame.iScore+=200;
		}
	}
	
	/**
	 * A streak milestone plays its banner once and stops the popup. At 20 the streak is cleared
	 * here rather than in updateScore, so the bonuses at 5, 10 and 20 can be earned again.
	 */
	public void resetScoreAnim()
	{
		if(iStreak==5)
		{
			spriteStreak.resetAnim(SpriteStreake.ANIM_five_in_row);
			isShowScoreAnim=false;
			isScoreAnimOver=true;
		}
		else if(iStreak==10)
		{
			spriteStreak.resetAnim(SpriteStreake.ANIM_awesome);
			isShowScoreAnim=false;
			isScoreAnimOver=true;
		}
		else if(iStreak==20)
		{
			System.out.println("resetting streak...");
			spriteStreak.resetAnim(SpriteStreake.ANIM_superb);
			iStreak=0;
			isShowScoreAnim=false;
			isScoreAnimOver=true;
		}
		else
		{
			spriteScore.resetAnim(iScoreAnim);
			isScoreAnimOver=false;
		}
		
	}

	/**
	 * Returns true once the animation for the current streak has finished, taking a false result
	 * from updateAnimOnce to mean finished.
	 */
	public boolean updateScoreAnim()
	{
		if(iStreak==5)
		{
			isScoreAnimOver=!(spriteStreak.updateAnimOnce(SpriteStreake.ANIM_five_in_row));
		}
		else if(iStreak==10)
		{
			isScoreAnimOver=!(spriteStreak.updateAnimOnce(SpriteStreake.ANIM_awesome));
		}
		else if(iStreak==20)
		{
			isScoreAnimOver=!(spriteStreak.updateAnimOnce(SpriteStreake.ANIM_superb));
		}
		else
		{
			isScoreAnimOver=!(spriteScore.updateAnimOnce(iScoreAnim));
		}
		return isScoreAnimOver;
	}
	
	/**
	 * Nothing is drawn until loadStateOngoing has run. The same HUD image is drawn at the left
	 * edge and mirrored at the right edge, and the texts are centred in each copy.
	 */
	public void paintStateOngoing(Graphics gc)
	{
		if(loadingState==-1)
		{
			return;
		}
		gc.drawImage(imgGameBg, 0, 0, Graphics.TOP|Graphics.LEFT);
		if(isBallThrowing)
		{
			objItem.paint(gc);
		}
		objBoy.paint(gc);
		gc.drawImage(imgHud, Define.SCORE_X, Define.HUD_Y, Graphics.LEFT|Graphics.VCENTER);
		gc.drawImage(imgHud, Define.SCREEN_WIDTH-Define.SCORE_X, Define.HUD_Y, Graphics.RIGHT|Graphics.VCENTER);
		
		cGame.menuFont.setFont(0);
		if(bGameMode!=Define.MODE_CAMPAIGN)
		{
			cGame.menuFont.drawString(gc,"SCORE: "+cMainGame.iScore,Define.SCORE_X+(iHudWidth>>1),Define.HUD_Y,Graphics.HCENTER|Graphics.VCENTER);
		}
		else
		{
			cGame.menuFont.drawString(gc,"CAUGHT: "+iCatchCounter+"/"+iBallTarget,Define.SCORE_X+(iHudWidth>>1),Define.HUD_Y,Graphics.HCENTER|Graphics.VCENTER);
		}
		if(bGameMode==Define.MODE_ARCADE)
		{
			// The seconds are not zero-padded: 65 shows as "1:5".
			cGame.menuFont.drawString(gc,"TIME: "+(iFrameCounter/60)+":"+(iFrameCounter%60),Define.SCREEN_WIDTH-Define.SCORE_X-(iHudWidth>>1),Define.HUD_Y,Graphics.HCENTER|Graphics.VCENTER);
		}
		else if(bGameMode==Define.MODE_SURVIVAL)
		{
			cGame.menuFont.drawString(gc,"Lives: "+iLife,Define.SCREEN_WIDTH-Define.SCORE_X-(iHudWidth>>1),Define.HUD_Y,Graphics.HCENTER|Graphics.VCENTER);
		}
		else if(bGameMode==Define.MODE_CAMPAIGN)
		{
			cGame.menuFont.drawString(gc,"Chances: "+(iMaxBall-iBallCounter),Define.SCREEN_WIDTH-Define.SCORE_X-(iHudWidth>>1),Define.HUD_Y,Graphics.HCENTER|Graphics.VCENTER);
		}
		// The arrow blinks for the last five gap frames: it shows at 5, 4, 2 and 1 and is hidden
		// at 3.
		if(iTimeGap<6 && !isBallThrowing && iTimeGap%3!=0)
		{
			if(objItem.bDirection==0)
			{
				gc.drawRegion(imgArrow, 0, 0, imgArrow.getWidth(), imgArrow.getHeight(), Sprite.TRANS_MIRROR, 0, objItem.iStartPosY, Graphics.TOP|Graphics.LEFT);
			}
			else
			{
				gc.drawImage(imgArrow, Define.SCREEN_WIDTH, objItem.iStartPosY, Graphics.TOP|Graphics.RIGHT);
			}
		}
		paintScoreAnim(gc);
        cGame.paintSoftKeys(gc,"","Pause");
	}
	
	/**
	 * A plain popup shows only while the gap is still 12 or more, which is the first nine frames
	 * after a catch. The life-lost banner shows only when no score animation is running, for the
	 * first 9 counts of iTimer.
	 */
	public void paintScoreAnim(Graphics gc)
	{
		if(iTimeGap>=3 && isShowScoreAnim)
		{
			if(bGameMode!=Define.MODE_CAMPAIGN)
			{
				if(iStreak==5)
				{
					spriteStreak.paintAnimOnce(gc, SpriteStreake.ANIM_five_in_row, 0,0);
				}
				else if(iStreak==10)
				{
					spriteStreak.paintAnimOnce(gc, SpriteStreake.ANIM_awesome, 0,0);
				}
				else if(iStreak==20)
				{
					spriteStreak.paintAnimOnce(gc, SpriteStreake.ANIM_superb, 0, 0);
				}
				else
				{
					if(iTimeGap>=12)
					{
						spriteScore.paintAnimOnce(gc,iScoreAnim,Define.SCREEN_WIDTH/2, Define.SCREEN_HEIGHT/2);
					}
				}
			}
		}
		else if(isLifeLost && bGameMode==Define.MODE_SURVIVAL && iTimer<10)
		{
			UTILITY.paintTransBG(gc, iBrownPatchRect, imgBrownPatch);
			gc.drawImage(imgLifeLost, Define.SCREEN_WIDTH/2, Define.SCREEN_HEIGHT/2, Graphics.HCENTER|Graphics.VCENTER);
		}
	}
	
	int curSel=0;
	
	boolean isConfirming;
	Image imgBgChar;
	
	/**
	 * Set from LEVEL_DATA for iLevelNo in loadStateLevelTarget; used only in campaign.
	 */
	int iBallTarget;
	int iMaxBall;
	
	String strTarget,strIntro,strGame;
	
	int iIntroPos[];
	
	Image imgTransPatch;
	
	String strControl;
	
	/**
	 * Also loads cGame's shared menu background, which unloadStateIGM releases again.
	 */
	public void loadStateIGM()
	{
		STR_IGM_ARRAY=new String[]{"Resume","Restart Game","Settings","Main Menu"};
		isConfirming = false;
		
		cGame.isRefreshAll = true;
		curSel = 0;
		cGame.imgBG=SynImage.createImage("/menubg.png");
		imgBgChar=SynImage.createImage("/menubg_character.png");
		
		loadingState++;
	}
	
	public void unloadStateIGM()
	{
		STR_IGM_ARRAY=null;
		cGame.isFromIGM=true;
		cGame.imgBG=null;
		imgBgChar=null;
		loadingState=-1;
	}
	
	public void updateStateIGM()
	{
		if(loadingState==-1)
		{
			loadStateIGM();
		}
		if (cGame.wasKeyPressed(4)&& !isConfirming) 
		{
			// Adding length minus one moves up and wraps around: with four entries, 0 becomes
			// (0+3)%4, which is 3.
			curSel = (curSel + STR_IGM_ARRAY.length - 1)% STR_IGM_ARRAY.length;
			isRefreshAll = true;
		}
		else if (cGame.wasKeyPressed(8)&& !isConfirming)
		{
			curSel = (curSel + 1) % STR_IGM_ARRAY.length;
			isRefreshAll = true;
		}
		else if ((cGame.wasKeyPressed(32)|| cGame.wasKeyPressed(16)) && !isConfirming)
		{
			if (STR_IGM_ARRAY[curSel] == "Resume")
			{
				unloadStateIGM();
				// After the unload sets -1, this increment makes loadingState 0, so
				// updateStateOngoing skips loadStateOngoing and play goes on with the existing
				// objects.
				loadingState++;
				_gameState=FAST_CATCHER_STATE.ONGOING;
				isRefreshAll = true;
			}
			// Restart for current game
			else if (STR_IGM_ARRAY[curSel] == "Restart Game")
			{
				isConfirming = true;
				isRefreshAll = true;
			}
			// goto settings
			else if (STR_IGM_ARRAY[curSel] == "Settings")
			{
				unloadStateIGM();
				cGame.loadingState=-1;
				cGame.isFromIGM = true;
				cGame._state = STATE.OPTION;
				cGame.isRefreshAll = true;
			}
			else if(STR_IGM_ARRAY[curSel] == "Main Menu")
			{
				isConfirming = true;
				isRefreshAll = true;
			}
		}
		else if (cGame.wasKeyPressed(32)&& isConfirming)
		{
			if (STR_IGM_ARRAY[curSel] == "Restart Game")
			{
				unloadStateIGM();
				iStreak=0;
				_gameState=FAST_CATCHER_STATE.INTRO;
				isRefreshAll=true;
			}
			// goto main menu
			else if (STR_IGM_ARRAY[curSel] == "Main Menu")
			{
				cGame.loadingState=-1;
				cGame._state = STATE.MAIN_MENU;
				unloadStateIGM();
				unloadGame();
				cGame.isRefreshAll = true;
			}
		}
		else if (cGame.wasKeyPressed(64))
		{
			if(isConfirming)
			{
				isConfirming = false;
			}
			isRefreshAll = true;
		}
	}
	
	public void paintStateIGM(Graphics gc)
	{
		if(loadingState==-1 || !isRefreshAll)
		{
			return;
		}
		gc.drawImage(cGame.imgBG, 0, 0, Graphics.LEFT | Graphics.TOP);
		gc.drawImage(imgBgChar, Define.SCREEN_WIDTH, Define.SCREEN_HEIGHT-Define.SK_BACK_H, Graphics.RIGHT|Graphics.BOTTOM);
		cGame.paintMenu(gc,STR_IGM_ARRAY, curSel, Define.IGM_OFFSET);
		if(isConfirming)
		{
			cGame.paintConfirmationBox(gc);
		}
		else
		{
			cGame.paintSoftKeys(gc,"select", "");
		}
		isRefreshAll = false;
	}
	/**
	 * After this call objBoy and objItem are null, so callers must not run any play step
	 * afterwards in the same frame.
	 */
	public void unloadGame()
	{
		objBoy=null;
		objItem=null;
		unloadStateOngoing();
	}
	/**
	 * Reloads cGame's menu background, since the level target screen that follows draws it without
	 * loading it.
	 */
	public void loadStateLevelComplete()
	{
		iIntroPos = cGame.spriteMenu.getCollisionRect(MENU_SPRITE.FRM_patch);
		imgTransPatch=SynImage.createImage("/blackPatch.png");
		cGame.imgBG=SynImage.createImage("/menubg.png");
		loadingState++;
	}
	
	public void unloadStateLevelComplete()
	{
		iIntroPos=null;isRefreshAll=true;
		loadingState=-1;
	}
	
	public void updateStateLevelComplete()
	{
		if(loadingState==-1)
		{
			loadStateLevelComplete();
		}
		if(cGame.wasKeyPressed(16))
		{
			unloadStateLevelComplete();
			// iLevelNo was already raised when the level ended, so 10 means the tenth level is
			// done; otherwise the target screen reads LEVEL_DATA for the next level.
			if(iLevelNo==10)
			{
				cMainGame._MainGameState=GAME_STATE.CHALLENGE_COMPLETE;
			}
			else
			{
				_gameState=FAST_CATCHER_STATE.LEVEL_TARGET;
			}
		}
	}
	
	public void paintStateLevelComplete(Graphics gc)
	{
		if(loadingState==-1 || !isRefreshAll)
		{
			return;
		}
		gc.drawImage(cGame.imgBG, 0, 0, Graphics.LEFT | Graphics.TOP);
		UTILITY.paintTransBG(gc, iIntroPos, imgTransPatch);
		cGame.spriteMenu.paintFrame(gc, MENU_SPRITE.FRM_tab, 120, 120);
		cGame.menuFont.setFont(0);
		cGame.menuFont.drawString(gc, "Level Complete", 120, 120, Graphics.HCENTER|Graphics.VCENTER);
		cGame.menuFont.drawStringWrap(gc, "Caught "+iCatchCounter+" of "+iBallCounter+" Balls",iIntroPos[0] + (iIntroPos[2] >> 1), iIntroPos[1] + (iIntroPos[3] >> 1), Graphics.TOP | Graphics.HCENTER, iIntroPos[2], iIntroPos[3] >> 1);
		cGame.paintPress5(gc);
		isRefreshAll = false;
	}
	
	public void loadStateLevelTarget()
	{
		iBallTarget=LEVEL_DATA.iTargetKeeping[iLevelNo];
		iMaxBall=LEVEL_DATA.iMaxBallCountKeeping[iLevelNo];
		iIntroPos = cGame.spriteMenu.getCollisionRect(MENU_SPRITE.FRM_patch);
		imgTransPatch=SynImage.createImage("/blackPatch.png");
		strTarget="Catch "+iBallTarget+" Out of "+iMaxBall+" balls";
		loadingState++;
	}
	
	public void unloadStateLevelTarget()
	{
		imgTransPatch=null;
		strTarget=null;
		isRefreshAll=true;
		loadingState=-1;
	}
	
	public void updateStateLevelTarget()
	{
		if(loadingState==-1)
		{
			loadStateLevelTarget();
		}
		if(cGame.wasKeyPressed(16))
		{
			unloadStateLevelTarget();
			// Before the first level the controls screen is shown, and it releases the menu
			// background itself; later levels release it here and go straight to play.
			if(iLevelNo==0)
			{
				_gameState=FAST_CATCHER_STATE.CONTROL;
			}
			else
			{
				cGame.imgBG=null;
				_gameState=FAST_CATCHER_STATE.ONGOING;
			}
		}
	}
	
	public void paintStateLevelTarget(Graphics gc)
	{
		if(loadingState==-1 || !isRefreshAll)
		{
			return;
		}
		gc.drawImage(cGame.imgBG, 0, 0, Graphics.LEFT | Graphics.TOP);
		UTILITY.paintTransBG(gc, iIntroPos, imgTransPatch);
		cGame.spriteMenu.paintFrame(gc, MENU_SPRITE.FRM_tab, 120, 120);
		cGame.spriteMenu.paintFrame(gc, MENU_SPRITE.FRM_target, 0,0);
		cGame.menuFont.setFont(0);
		cGame.menuFont.drawString(gc, "Level: "+(iLevelNo+1), 120, 120, Graphics.HCENTER|Graphics.VCENTER);
		cGame.menuFont.drawStringWrap(gc, strTarget,iIntroPos[0] + (iIntroPos[2] >> 1), iIntroPos[1] + (iIntroPos[3] >> 1), Graphics.TOP | Graphics.HCENTER, iIntroPos[2], iIntroPos[3] >> 1);
		cGame.paintPress5(gc);
		isRefreshAll = false;
	}
	
	/**
	 * Reads both strings between openBinFile and closeBinFile. Also loads the menu background that
	 * the control and level target screens draw without loading. Resets iLevelNo, so a restart
	 * begins the campaign from the first level.
	 */
	public void loadGameStateModeIntro()
	{
		UTILITY.openBinFile(Define.strText);
		if(bGameMode==Define.MODE_ARCADE)
		{
			strIntro=UTILITY.getString(STR_ID.STR_ARCADE_INTRO);
		}
		else if(bGameMode==Define.MODE_SURVIVAL)
		{
			strIntro=UTILITY.getString(STR_ID.STR_SURV_INTRO);
		}
		else if(bGameMode==Define.MODE_CAMPAIGN)
		{
			strIntro=UTILITY.getString(STR_ID.STR_CHALLENGE_INTRO);
		}
		strGame=UTILITY.getString(STR_ID.STR_FAST_CATCHER);
		UTILITY.closeBinFile();
		iIntroPos = cGame.spriteMenu.getCollisionRect(MENU_SPRITE.FRM_patch);
		imgTransPatch=SynImage.createImage("/blackPatch.png");
		cGame.imgBG=SynImage.createImage("/menubg.png");
		iLevelNo=0;
		loadingState++;
	}
	
	public void unloadGameStateModeIntro()
	{
		strIntro=null;
		iIntroPos=null;
		imgTransPatch=null;
		strGame=null;
		loadingState=-1;
		isRefreshAll=true;
	}
	
	
	public void updateStateModeIntro()
	{
		if(loadingState==-1)
		{
			loadGameStateModeIntro();
		}
		if(cGame.wasKeyPressed(16))
		{
			unloadGameStateModeIntro();
			if(bGameMode!=Define.MODE_CAMPAIGN)
			{
				_gameState=FAST_CATCHER_STATE.CONTROL;
			}
			else
			{
				_gameState=FAST_CATCHER_STATE.LEVEL_TARGET;
			}
		}
	}
	
	public void paintStateModeIntro(Graphics gc)
	{
		if(loadingState==-1 || !isRefreshAll)
		{
			return;
		}
		gc.drawImage(cGame.imgBG, 0, 0, Graphics.LEFT | Graphics.TOP);
		cGame.spriteMenu.paintFrame(gc, MENU_SPRITE.FRM_objective, 0, 0);
		UTILITY.paintTransBG(gc, iIntroPos, imgTransPatch);
		cGame.menuFont.setFont(0);
		cGame.menuFont.drawString(gc, strGame, iIntroPos[0] + (iIntroPos[2] >> 1), iIntroPos[1] + Define.INTRO_HEADER_OFFSET, Graphics.HCENTER|Graphics.VCENTER);
		cGame.smallFont.setFont(0);
		cGame.smallFont.drawStringWrap(gc, strIntro,iIntroPos[0] + (iIntroPos[2] >> 1), iIntroPos[1] + (iIntroPos[3] >> 1), Graphics.HCENTER|Graphics.VCENTER,iIntroPos[2]-20,iIntroPos[3]-20);
		cGame.paintPress5(gc);
		isRefreshAll = false;
	}	

	/**
	 * cGame.imgBG is not loaded here. It is drawn from the mode intro or level target path that
	 * came before, and unloadGameStateControl releases it.
	 */
	public void loadGameStateControl()
	{
		UTILITY.openBinFile(Define.strText);
		strControl=UTILITY.getString(STR_ID.STR_FAST_CATCHER);
		strIntro=UTILITY.getString(STR_ID.STR_FAST_CATCHER_CNTRL);
		UTILITY.closeBinFile();
		iIntroPos = cGame.spriteMenu.getCollisionRect(MENU_SPRITE.FRM_patch);
		imgTransPatch=SynImage.createImage("/blackPatch.png");
		loadingState++;
	}
	
	public void unloadGameStateControl()
	{
		strControl=null;
		strIntro=null;
		iIntroPos=null;
		cGame.imgBG=null;
		imgTransPatch=null;
		loadingState=-1;
		isRefreshAll=true;
	}
	
	public void updateStateControl()
	{
		
		if(loadingState==-1)
		{
			loadGameStateControl();
		}
		if(cGame.wasKeyPressed(16))
		{
			unloadGameStateControl();
			_gameState=FAST_CATCHER_STATE.ONGOING;
		}
	}
	
	public void paintStateControl(Graphics gc)
	{
		if(loadingState==-1 || !isRefreshAll)
		{
			return;
		}
		gc.drawImage(cGame.imgBG, 0, 0, Graphics.LEFT | Graphics.TOP);
		cGame.spriteMenu.paintFrame(gc, MENU_SPRITE.FRM_how_to_play, 0, 0);
		UTILITY.paintTransBG(gc, iIntroPos, imgTransPatch);
		cGame.menuFont.setFont(0);
		cGame.menuFont.drawString(gc, strControl, iIntroPos[0] + (iIntroPos[2] >> 1), iIntroPos[1] + Define.INTRO_HEADER_OFFSET, Graphics.HCENTER|Graphics.VCENTER);
		cGame.smallFont.setFont(0);
		cGame.smallFont.drawStringWrap(gc, strIntro,iIntroPos[0] + (iIntroPos[2] >> 1), iIntroPos[1] + (iIntroPos[3] >> 1), Graphics.HCENTER|Graphics.VCENTER,iIntroPos[2]-20,iIntroPos[3]-20);
		cGame.paintPress5(gc);
		isRefreshAll = false;
	}
}
