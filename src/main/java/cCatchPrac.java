/*
 * Runs one ball-catching mini-game as a state machine in which update and paint both switch on the
 * static _gameState and call a matching per-state pair. Each state loads its own resources on its
 * first update while loadingState is -1, then increments it. Its unload method sets loadingState
 * back to -1 and raises isRefreshAll, so the next state reloads and redraws. The flow is INTRO,
 * then LEVEL_TARGET (campaign only) or CONTROL, then ONGOING; the in-game menu is reached from
 * ONGOING, and LEVEL_COMPLETE leads back to LEVEL_TARGET. ONGOING releases balls on a countdown,
 * tests catches against the character's collision rect, and ends the game by setting
 * cMainGame._MainGameState.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class cCatchPrac {

	// --------------- No touching ---------------------------------------------------
	static public int loadingState = -1;
	/**
	 * Menu-style screens redraw only while this is set and clear it after one full draw;
	 * paintStateOngoing ignores it and draws every frame.
	 */
	static public boolean isRefreshAll = false;
	/**
	 * In arcade mode iFrameCounter holds the seconds left, so 120 is shown as "2:0". iStreak
	 * counts consecutive catches for the streak bonuses.
	 */
	public int  iFrameCounter,iDelayCounter,iStreak;
	/**
	 * Static selector read by update and paint; each state changes it to hand over to the next
	 * state.
	 */
	static public int _gameState = -1; //for reference
	static public byte bGameMode = -1;
	// mode 0 -> practice
	//mode 1 -> classic
	//mode 2 -> challege
	public int iTimer,iLife,iLevelNo;
	// --------------- No touching ---------------------------------------------------
		
	cDhoniPractice objDhoni;
	/**
	 * Created fresh in loadStateOngoing and set to null by unloadGame, so neither object survives
	 * into a new round.
	 */
	cBallCatchPrac objBall;
	
	Image imgGameBg,imgHud,imgBrownPatch,imgLifeLost;
	
	//rects
	int iCharColRect[];
	/**
	 * iTimeGap counts frames between balls, iFreezCounter counts frames of a freeze (40 per
	 * freeze), iBallCounter counts balls released, iCatchCounter counts good catches in campaign
	 * mode, and iScoreAnim is the point animation chosen by the last score.
	 */
	int iBrownPatchRect[],iTime,iTimeGap,iCatchCounter,iBallCounter,iFreezCounter,iScoreAnim,
	iHudWidth,iHudHeight;
	
	//anim
	SynAnimSprite spriteScore,spriteStreak;
	
	//flags
	boolean isBallDropping,isCaught,isShowScoreAnim,isLifeLost,isScoreAnimOver;
	
	//string
	String STR_IGM_ARRAY[];
	
	/**
	 * Resets score, streak, lives and level and starts at INTRO; no resources are loaded until the
	 * first update reaches the INTRO state.
	 */
	public cCatchPrac(byte bGameModeP) {
		
		//initialisations
		cMainGame.iScore = 0;
		iStreak = 0;
		iLevelNo = 0;
		iFrameCounter = 120;
		iDelayCounter = 5;
		iLife = 3;
		bGameMode = bGameModeP;
		_gameState = PRACTICE_STATE.INTRO;
		isRefreshAll = true;
		
	}
	
	/**
	 * Advances the current state by one frame; it always returns true whatever the state.
	 */
	public boolean update(){
		
		switch (_gameState) {
		case PRACTICE_STATE.INTRO:
			updateStateModeIntro();
			break;
			
		case PRACTICE_STATE.ONGOING:
			updateStateOngoing();
			break;
			
		case PRACTICE_STATE.IGM:
			updateStateIGM();
			break;
			
		case PRACTICE_STATE.LEVEL_TARGET:
			updateStateLevelTarget();
			break;
			
		case PRACTICE_STATE.LEVEL_COMPLETE:
			updateStateLevelComplete();
			break;
			
		case PRACTICE_STATE.CONTROL:
			updateStateControl();
			break;
			

		default:
			break;
		}
		
		return true;
	}
	
	/**
	 * Draws the current state; any unrecognised state draws nothing.
	 */
	public void paint(Graphics g){
		
		switch (_gameState) {
		case PRACTICE_STATE.INTRO:
			paintStateModeIntro(g);
			break;
			
		case PRACTICE_STATE.ONGOING:
			paintStateOngoing(g);
			break;
			
		case PRACTICE_STATE.IGM:
			paintStateIGM(g);
			break;
			
		case PRACTICE_STATE.LEVEL_TARGET:
			paintStateLevelTarget(g);
			break;
			
		case PRACTICE_STATE.LEVEL_COMPLETE:
			paintStateLevelComplete(g);
			break;
			
		case PRACTICE_STATE.CONTROL:
			paintStateControl(g);
			break;

		default:
			break;
		}
	}

	//---states----------------------------------------------------------------------------------------//
	//ongoing
	public void loadStateOngoing(){
		
		// A new character and ball on every load, which happens only when loadingState is -1;
		// resuming from the menu skips this load, so the round carries on.
		objDhoni = new cDhoniPractice();
		objBall = new cBallCatchPrac();
		
		//flags
		isBallDropping = false;
		isCaught = false;
		isShowScoreAnim = false;
		isScoreAnimOver = false;
		isLifeLost = false;
		
		//initialisat
		iTime = 0;
		// The first ball waits 15 frames; loadStateOngoing also resets lives, streak and score so
		// a restarted round starts clean.
		iTimeGap = 15;
		iCatchCounter = 0;
		iFreezCounter = 40;
		iFrameCounter = 120;
		iBallCounter = 0;
		iLife = 3;
		iStreak = 0;
		cMainGame.iScore = 0;
		iScoreAnim = -1;
		
		//Resources-images
		imgGameBg = SynImage.createImage("/bg.png");	
		imgHud = SynImage.createImage("/hud.png");
		
		//Resources-sprites
		if(bGameMode != Define.MODE_CAMPAIGN){
			spriteScore = new SynAnimSprite("/point.png", "/score.bin");
			spriteStreak = new SynAnimSprite("/sprite_point.png", "/streak.bin");
			spriteScore.loadSprite();
			spriteStreak.loadSprite();
			
			// exclusive @mode_classic
			if(bGameMode == Define.MODE_SURVIVAL){
				imgBrownPatch = SynImage.createImage("/brownPatch.png");
				imgLifeLost = SynImage.createImage("/lifelost.png");
				// A full-width band centred vertically and twice the banner's height: with a
				// screen height of 320 and a banner 40 high, it starts at y 120 and is 80 high.
				iBrownPatchRect = new int[]{0,Define.SCREEN_HEIGHT/2 - imgLifeLost.getHeight(),Define.SCREEN_WIDTH,2*imgLifeLost.getHeight()};
			}
			
		}
			
		
		//rect initilisat
		iHudWidth = imgHud.getWidth();
		iHudHeight = imgHud.getHeight();
		
		// The rect comes from one fixed sprite frame and is moved to screen space by the
		// character's x and the fixed y; checkForCatching rebuilds it the same way before each
		// test.
		iCharColRect = objDhoni.spriteDhoni.getCollisionRect(dhoniPracticeSprite.FRM_frame_3);
		iCharColRect[0] += objDhoni.iDhoniPosX;
		iCharColRect[1] += Define.PRACTICE_DHONI_Y;
		
		loadingState++;
	}
	
	/**
	 * Frees images and sprites only; the character and ball objects stay until unloadGame clears
	 * them.
	 */
	public void unloadStateOngoing(){
		
		imgGameBg = null;
		imgHud = null;
		imgBrownPatch = null;
		imgLifeLost = null;
		isRefreshAll = true;
		spriteScore = null;
		spriteStreak = null;
		loadingState = -1;
	}
	
	public void updateStateOngoing(){
		
		if(loadingState == -1)
			loadStateOngoing();
		
		// dhoni move
		if(!objDhoni.isDhoniFreeze){
			if(cGame.isKeyPressed(1)){ 
				
				objDhoni.moveLeft();
				iCharColRect[0] += objDhoni.iDhoniPosX;
			}
			else if(cGame.isKeyPressed(2)){ 
				
				objDhoni.moveRight();
				iCharColRect[0] += objDhoni.iDhoniPosX;
			}
		}
		
		// Invoke IN GAME MENU
		if(cGame.wasKeyPressed(64)){
			isRefreshAll = true;
			loadingState = -1;
			_gameState = PRACTICE_STATE.IGM;
		}
		// The gap counts down only while no ball is falling. With a gap of 15, it reaches 0 after
		// 15 frames, and the next frame resets it and releases a ball, so each ball starts on the
		// 16th update after the previous one ended.
		if(iTimeGap > 0 && !isBallDropping){
			iTimeGap--;
		}
		else{
			if(iTimeGap == 0 && !isBallDropping){
				iTimeGap = 15;
				isBallDropping = true; //ball now
				objBall.initNewBall();//new ball cofig
				iBallCounter++;//no o ball dropped
			}
		}
		
		
		
		//catching?
		if(isBallDropping && !isCaught){ //ball now
			
			// A false result from objBall.update means the ball reached the ground. Only a missed
			// normal ball breaks the streak, and it costs a life only in survival mode; other ball
			// types fall without penalty.
			if(!objBall.update()){ //hit the ground
				if(bGameMode == Define.MODE_SURVIVAL && objBall.bBallType == cBallCatchPrac.BALL_NORMAL){
					iLife--;//decrement bcz fallen
					isLifeLost = true;
					iStreak = 0;
					cGame.vibratePhone(1000);
				}
				else if(objBall.bBallType == cBallCatchPrac.BALL_NORMAL){
					iStreak = 0;
					cGame.vibratePhone(1000);
				}
				//ball now wasted
				isBallDropping = false;
			}
			
			//now look for catch
			if(!objDhoni.isDhoniFreeze){
				isCaught = checkForCatching();
			}
		}
		
		//it caught!!!
		if(isCaught){
				// The ball is reset at once, so the next release starts from a fresh ball.
				isBallDropping = false;//ball now wasted wasted wasted
				objBall.reset(); //new ball get ready
				
				// update score if nt bad ball
				if(objBall.bBallType != cBallCatchPrac.BALL_FIRE && objBall.bBallType != cBallCatchPrac.BALL_STONE){
					
					if(bGameMode != Define.MODE_CAMPAIGN){ //score in other modes
						updateScore();
						isShowScoreAnim = true;
					}
					else //catch counter in challenge mode
						iCatchCounter++; //after every catch increase catch counter
	
					objDhoni.isDhoniCatching = true;
				}
				else if(objBall.bBallType == cBallCatchPrac.BALL_FIRE || objBall.bBallType == cBallCatchPrac.BALL_STONE){
					
					//am i caught a bad ball???
					if(bGameMode == Define.MODE_SURVIVAL){
						objDhoni.isDhoniCatching = true;
						isLifeLost = true;
						iLife--;
						cGame.vibratePhone(1000);
					}
					else if(bGameMode == Define.MODE_ARCADE){
						objDhoni.isDhoniFreeze = true; //dhoni should freeze for awhile
						cGame.vibratePhone(1000);
					}
				}
				// Cleared in the same frame so each catch is handled only once.
				isCaught = false;//shift to next ball
	
		}
		
		//show the animation for score
		if(isShowScoreAnim){
			// When one cycle of the effect ends, resetScoreAnim either restarts the point
			// animation or, on a streak milestone, ends the effect.
			if(updateScoreAnim()) //is animation over after one cycle ?  - anim runs only for one cycle -  for changing 
				resetScoreAnim();//resetScoreAnim for another jump
			
			// Hides the effect for the last gap values 2, 1 and 0, so it is gone before the next
			// ball appears and cannot overlap the next catch's effect.
			if(iTimeGap < 3){ // elements for new ball to apper on screen - hide effect in advance for smooth consecutive catch
				resetScoreAnim();
				isShowScoreAnim = false;
			}
			
		}
		
		//dhoni starts catching and freezing if required
		if(objDhoni.isDhoniCatching){
			objDhoni.update();
		}
		else if(objDhoni.isDhoniFreeze){
			iFreezCounter--; //a particular time limit frams
			if(iFreezCounter == 0){
				iFreezCounter = 40;
				objDhoni.isDhoniFreeze = false;//over
			}
			else{
				objDhoni.update();//to animate the freezing effect
			}
		}
		
		// iTimer counts frames, and every Define.FPS frames one second comes off iFrameCounter; at
		// 0 this state is unloaded and the game reports game over.
		if(bGameMode == Define.MODE_ARCADE){
			
			iTimer++;
			if(iTimer%Define.FPS == 0){
				iFrameCounter--;
			}
			
			if(iFrameCounter == 0){
				unloadStateOngoing();
				cMainGame._MainGameState = GAME_STATE.GAME_OVER;
			}
		}
		else if(bGameMode == Define.MODE_SURVIVAL){
			
			// iTimer counts only while the life-lost banner is up. It reaches 12, clears the flag,
			// and then stays at 12; the next loss pushes it to 13, which wraps it to 0 for a fresh
			// count.
			if(isLifeLost){ //ball dropped
				iTimer++;
			}
			
			if(iTimer > 12){
				iTimer = 0;
			}
			else if(iTimer == 12){
				isLifeLost = false;
			}
			
			// Game over waits until the last life-lost banner has finished.
			if(iLife == 0 && !isLifeLost){
				unloadStateOngoing();
				cMainGame._MainGameState = GAME_STATE.GAME_OVER;
				
			}
		}
		else if(bGameMode == Define.MODE_CAMPAIGN){
			
			// The level ends only on an exact match with the target and once the catch animation
			// has finished. Levels are counted from 0, so finishing level index 9 sets iLevelNo to
			// 10, which LEVEL_COMPLETE treats as the end of the mode.
			if(iCatchCounter == iBallTarget && !objDhoni.isDhoniCatching){
				
				// on catching the ball target exact and dhoni is not in catching position
				if(iLevelNo < 10){
					iLevelNo++;
					unloadGame();
					_gameState = PRACTICE_STATE.LEVEL_COMPLETE;
				}
				else{ // last level
					loadingState = -1;
					unloadGame();
					_gameState = PRACTICE_STATE.LEVEL_COMPLETE;
				}
				
				
			}
			else if(!isBallDropping && iBallCounter == iMaxBall && !objDhoni.isDhoniCatching){
				// on ball dropping and catch counter has not reached and dhoni is not in catching position
				unloadGame();
				cMainGame._MainGameState = GAME_STATE.GAME_OVER;
				
			}
		}
		

		
	}
	
	public boolean checkForCatching(){

		// The rect is rebuilt from the frame each time so the offsets are applied to a fresh rect
		// with the current x position.
		iCharColRect = objDhoni.spriteDhoni.getCollisionRect(dhoniPracticeSprite.FRM_frame_3);
		iCharColRect[0] += objDhoni.iDhoniPosX;
		iCharColRect[1] += Define.PRACTICE_DHONI_Y;
		
		 // The ball is treated as a square iBallW wide and high at iBallPos.
		 if(UTILITY.isCollideRect(objBall.iBallPos, objBall.iBallW, objBall.iBallW, iCharColRect)){
			 
			 return true;
		 }
		 else
			 return false;
	}
	
	/**
	 * Base points are 50 for type 4, 100 for type 3 and 10 for anything else. Streak bonuses are
	 * added on the 5th, 10th and 20th straight catch; resetScoreAnim ends the streak after the
	 * 20th's effect. For example, a plain 5th catch in a row gives 10 + 50 = 60.
	 */
	public void updateScore(){ // incrementing score by catching ball 
		
		// The streak rises before the bonus checks, so the 5th catch in a row sees 5 and earns the
		// bonus in that same call.
		iStreak++; // consecutive catch
		
		if(objBall.bBallType == cBallCatchPrac.BALL_SILVER){
			cMainGame.iScore += 50;
			iScoreAnim = ScoreSprite.ANIM_50;
		}
		else if(objBall.bBallType == cBallCatchPrac.BALL_GOLDEN){
			cMainGame.iScore += 100;
			iScoreAnim = ScoreSprite.ANIM_100;
		}
		else{
			cMainGame.iScore += 10;
			iScoreAnim = ScoreSprite.ANIM_10;
		}
		
		if(iStreak == 5){
			cMainGame.iScore += 50;
			
		}
		else if(iStreak == 10){
			cMainGame.iScore += 100;
			
		}
		else if(iStreak == 20){
			cMainGame.iScore += 200;
		}
		
	}
	
	
	//call before any new ball apper on the screen else animation might run out of scope - consecutive catch
	public void resetScoreAnim(){
		
		// On a milestone the effect ends after one cycle instead of looping. At 20 the streak
		// restarts from 0, so a run of 25 catches earns the 5-catch bonus again at its 25th catch.
		if(iStreak == 5){
			spriteStreak.resetAnim(SpriteStreake.ANIM_five_in_row);
			isShowScoreAnim = false;
			isScoreAnimOver = true;
		}		
		else if(iStreak == 10){
			spriteStreak.resetAnim(SpriteStreake.ANIM_awesome);
			isShowScoreAnim = false;
			isScoreAnimOver = true;
		}
		else if(iStreak == 20){
			spriteStreak.resetAnim(SpriteStreake.ANIM_superb);
			iStreak = 0;
			isShowScoreAnim = false;
			isScoreAnimOver = true;
		}
		else{
			// Any other streak value restarts the point animation so it keeps showing until the
			// next ball hides it.
			spriteScore.resetAnim(iScoreAnim);
			isScoreAnimOver = false;
		}
	}
	
	/**
	 * Picks the same animation that paintStateOngoing draws for the current streak and stores the
	 * negation of updateAnimOnce's result, which update treats as the end of a cycle.
	 */
	public boolean updateScoreAnim(){
		
		if(iStreak == 5){
			isScoreAnimOver = !spriteStreak.updateAnimOnce(SpriteStreake.ANIM_five_in_row);
		}		
		else if(iStreak == 10){
			isScoreAnimOver = !spriteStreak.updateAnimOnce(SpriteStreake.ANIM_awesome);
		}
		else if(iStreak == 20){
			isScoreAnimOver = !spriteStreak.updateAnimOnce(SpriteStreake.ANIM_superb);
		}
		else{
			isScoreAnimOver = !spriteScore.updateAnimOnce(iScoreAnim);
		}
		return isScoreAnimOver;
	}
	
	public void paintStateOngoing(Graphics g){
	
		// Nothing is drawn until loadStateOngoing has run on the first update.
		if(loadingState == -1)
			return;
		
		
		g.drawImage(imgGameBg, 0, 0, Graphics.TOP|Graphics.LEFT);
		
		// The HUD image is drawn twice: anchored left at SCORE_X and anchored right at the same
		// distance from the right edge.
		g.drawImage(imgHud, Define.SCORE_X, Define.HUD_Y,Graphics.VCENTER|Graphics.LEFT);
		g.drawImage(imgHud, Define.SCREEN_WIDTH-Define.SCORE_X, Define.HUD_Y,Graphics.VCENTER|Graphics.RIGHT);
		
		//paint score -
		cGame.menuFont.setFont(0);
		
		if(bGameMode != Define.MODE_CAMPAIGN){ //score for classic and practice
			cGame.menuFont.drawString(g, "SCORE: "+cMainGame.iScore, Define.SCORE_X+(iHudWidth>>1), Define.HUD_Y, Graphics.VCENTER|Graphics.HCENTER);
		}
		else{
			cGame.menuFont.drawString(g, "CAUGHT: "+iCatchCounter+"/"+iBallTarget, Define.SCORE_X+(iHudWidth>>1), Define.HUD_Y, Graphics.VCENTER|Graphics.HCENTER);
		}
		
		// Shown as minutes and seconds with no zero padding, so 65 seconds appears as "1:5".
		if(bGameMode == Define.MODE_ARCADE){
			//timer
			cGame.menuFont.drawString(g, "TIME: "+iFrameCounter/60+":"+iFrameCounter%60, Define.SCREEN_WIDTH-Define.SCORE_X-(iHudWidth>>1), Define.HUD_Y, Graphics.VCENTER|Graphics.HCENTER);
		}
		else if(bGameMode == Define.MODE_SURVIVAL){
			//lives
			cGame.menuFont.drawString(g, "Lives: "+iLife, Define.SCREEN_WIDTH-Define.SCORE_X-(iHudWidth>>1), Define.HUD_Y, Graphics.VCENTER|Graphics.HCENTER);
		}
		else if(bGameMode == Define.MODE_CAMPAIGN){
			//ball drop
			cGame.menuFont.drawString(g, "Chances: "+(iMaxBall-iBallCounter), Define.SCREEN_WIDTH-Define.SCORE_X-(iHudWidth>>1), Define.HUD_Y, Graphics.VCENTER|Graphics.HCENTER);
		}
		
		//dhoni
		
		objDhoni.paint(g);
		
		// Effects show only while the gap is 3 or more, matching where update hides them. The
		// life-lost banner shows only when no score effect is up, in survival, and during the
		// first 10 frames of iTimer.
		if(iTimeGap >= 3 && isShowScoreAnim){
			if(bGameMode != Define.MODE_CAMPAIGN){
				if(iStreak == 5){
					
					spriteStreak.paintAnimOnce(g, SpriteStreake.ANIM_five_in_row, 0, 0);
				}		
				else if(iStreak == 10){
					spriteStreak.paintAnimOnce(g, SpriteStreake.ANIM_awesome, 0, 0);
				}
				else if(iStreak == 20){
					spriteStreak.paintAnimOnce(g, SpriteStreake.ANIM_superb, 0, 0);
				}
				else if(iTimeGap >= 3){
					
					spriteScore.paintAnimOnce(g, iScoreAnim, Define.SCREEN_WIDTH/2, Define.SCREEN_HEIGHT/2);
				}
			}
		}
		else if(isLifeLost && bGameMode == Define.MODE_SURVIVAL && iTimer < 10){
			UTILITY.paintTransBG(g, iBrownPatchRect, imgBrownPatch);
			g.drawImage(imgLifeLost, Define.SCREEN_WIDTH/2, Define.SCREEN_HEIGHT/2, Graphics.VCENTER|Graphics.HCENTER);
		}
		
		//ball
		if(isBallDropping)
			objBall.paint(g);
		
		cGame.paintSoftKeys(g, "", "Pause");
	}
	
	//---ONGOING ENDS -----------------------------------------------------------------------------------//
	
	//State_IGM
	int curSel = 0;
	boolean isConfirming;
	Image imgBgChar;
	public void loadStateIGM(){
		
		STR_IGM_ARRAY = new String[] {"Resume", "Restart Game", "Settings","Main Menu" };
		
		isConfirming = false;
		cGame.isRefreshAll = true;
		// The menu background is stored in cGame.imgBG, which is shared with the other menu
		// screens.
		cGame.imgBG = SynImage.createImage("/menubg.png");
		imgBgChar = SynImage.createImage("/menubg_character.png");
		
		curSel = 0;
		loadingState++;
	}
	
	public void unloadStateIGM(){
		cGame.imgBG = null;
		STR_IGM_ARRAY = null;
		// Tells cGame the menu was opened from inside a game before control leaves the menu.
		cGame.isFromIGM = true;
		imgBgChar = null;
		loadingState = -1;
		
	}
	
	public void updateStateIGM(){
		
		if(loadingState == -1)
			loadStateIGM();
		
		if (cGame.wasKeyPressed(4) && !isConfirming) {
			// Wraps around: from entry 0 of 4, (0 - 1 + 4) % 4 gives 3, the last entry.
			curSel = (curSel - 1 + STR_IGM_ARRAY.length) % STR_IGM_ARRAY.length;
			isRefreshAll = true;
			
		}
		else if (cGame.wasKeyPressed(8) && !isConfirming) {
			curSel = (curSel + 1) % STR_IGM_ARRAY.length;
			isRefreshAll = true;
			
		}
		else if ((cGame.wasKeyPressed(32) || cGame.wasKeyPressed(16))
				&& !isConfirming) {
			// Entries are matched by reference against the same literals used to fill the array,
			// which Java interns, so an entry's text must be changed in both places.
			if (STR_IGM_ARRAY[curSel] == "Resume") {
				// Resume Game-
				unloadStateIGM();
				// unloadStateIGM sets loadingState to -1 and this raises it to 0, so ONGOING skips
				// loadStateOngoing and resumes with its objects and counters intact.
				loadingState++;
				_gameState = PRACTICE_STATE.ONGOING;
				isRefreshAll = true;

			} else if (STR_IGM_ARRAY[curSel] == "Restart Game") {
				// Restart and Main Menu only show the confirmation box here; a later key 32
				// carries them out, and key 64 cancels.
				isConfirming = true;
				isRefreshAll = true;


			} else if (STR_IGM_ARRAY[curSel] == "Settings") {

				unloadStateIGM();
				cGame.loadingState = -1;
				cGame.isFromIGM = true;
				// cGame takes over with its own loadingState at -1 so it loads the options screen.
				cGame._state = STATE.OPTION;
				cGame.isRefreshAll = true;

			} else if (STR_IGM_ARRAY[curSel] == "Main Menu") {
				isConfirming = true;
				isRefreshAll = true;
			}
		}

		// confirmation box activated
		else if (cGame.wasKeyPressed(32)) {

			if (isConfirming) {

				if (STR_IGM_ARRAY[curSel] == "Restart Game") {

					// Going back to INTRO makes the whole state chain run again, and ONGOING
					// reloads with fresh counters.
					unloadStateIGM();
					iStreak = 0;
					_gameState = PRACTICE_STATE.INTRO;
					isRefreshAll = true;
				}
				else if (STR_IGM_ARRAY[curSel] == "Main Menu") {
					
					cGame._state = STATE.MAIN_MENU;
					cGame.loadingState = -1;
					// Leaves for the main menu and clears this game's objects and images.
					unloadStateIGM();
					unloadGame();
					cGame.isRefreshAll = true;

				}
			}


		} else if (cGame.wasKeyPressed(64)) {
			// Back closes the confirmation box if it is open and forces a menu redraw.
			if (isConfirming) {
				isConfirming = false;
			}

			isRefreshAll = true;
		}
		
	}
	
	public void paintStateIGM(Graphics g){
		
		if(loadingState == -1)
			return;
		
		// The menu is redrawn only after a change, since every branch that changes it sets
		// isRefreshAll.
		if (isRefreshAll) {
			g.drawImage(cGame.imgBG, 0, 0, Graphics.TOP | Graphics.LEFT);
			g.drawImage(imgBgChar,Define.SCREEN_WIDTH,Define.SCREEN_HEIGHT-Define.SK_BACK_H, Graphics.RIGHT|Graphics.BOTTOM);
			
			cGame.paintMenu(g, STR_IGM_ARRAY, curSel, Define.IGM_OFFSET);

			if (isConfirming)
				cGame.paintConfirmationBox(g);
			else {
				cGame.paintSoftKeys(g, "select", "");
			}
			
			isRefreshAll = false;
		}
		
	}
	//---Ends IGM ----------------------------------------------------------------------//
	
	//assign all objects null then invoke unload AState
	public void unloadGame(){
		
		// The objects are dropped first, then the images through unloadStateOngoing, which also
		// sets loadingState to -1.
		objDhoni= null;
		objBall = null;
		iCharColRect = null;
		unloadStateOngoing();
	}
	
	//set for complete
	int[] iIntroPos;
	Image imgTransPatch;
	
	public void loadStateLevelComplete(){
		
		// The menu sprite's patch rect serves as the text box for this screen and the other intro
		// screens.
		iIntroPos = cGame.spriteMenu.getCollisionRect(MENU_SPRITE.FRM_patch);
		imgTransPatch = SynImage.createImage("/blackPatch.png");
		cGame.imgBG = SynImage.createImage("/menubg.png");
		
		loadingState++;
		
	}
	
	public void unloadStateLevelComplete(){
		
		iIntroPos = null;
		isRefreshAll = true;
		loadingState = -1;
		
	}
	
	public void updateStateLevelComplete(){
		
		if(loadingState == -1)
			loadStateLevelComplete();
		
		//--update
		
		if(cGame.wasKeyPressed(16)){
			
			unloadStateLevelComplete();
			// iLevelNo reaching 10 means the last level was just finished, so the mode ends
			// instead of showing another target.
			if(iLevelNo == 10){
				//mode completed
				cMainGame._MainGameState =GAME_STATE.CHALLENGE_COMPLETE;
			}
			else
				_gameState = PRACTICE_STATE.LEVEL_TARGET;
		}
		
		
		
	}
	
	public void paintStateLevelComplete(Graphics g){
		
		if(loadingState == -1)	return;

		if(isRefreshAll){
			g.drawImage(cGame.imgBG, 0, 0, Graphics.TOP|Graphics.LEFT);

			UTILITY.paintTransBG(g, iIntroPos, imgTransPatch);
			cGame.spriteMenu.paintFrame(g, MENU_SPRITE.FRM_tab, 120,120);
			cGame.menuFont.setFont(0);
			cGame.menuFont.drawString(g, "Level Complete", 120, 120, Graphics.VCENTER|Graphics.HCENTER);

			// Counts from the level just played; they are reset when ONGOING loads for the next
			// level.
			cGame.menuFont.drawStringWrap(g, "Caught "+iCatchCounter+" of "+ iBallCounter+" Balls",
					iIntroPos[0]+(iIntroPos[2]>>1), iIntroPos[1]+(iIntroPos[3]>>1),
					Graphics.HCENTER|Graphics.TOP, iIntroPos[2], iIntroPos[3]>>1);

			cGame.paintPress5(g);
			isRefreshAll = false;
		}
		
	}
	
		//only for the challenge
	int iBallTarget,iMaxBall;
	String strTarget;
	String strIntro, strGame;

	public void loadStateLevelTarget() {
		// Level data is indexed from 0 while the screen shows iLevelNo + 1.
		iBallTarget = LEVEL_DATA.iTargetPractice[ iLevelNo];
		iMaxBall = LEVEL_DATA.iMaxBallCountPractice[ iLevelNo];
		iIntroPos = cGame.spriteMenu.getCollisionRect(MENU_SPRITE.FRM_patch);
		imgTransPatch = SynImage.createImage("/blackPatch.png");
		strTarget = "Catch "+iBallTarget+" Out of "+iMaxBall+" balls";
		
		loadingState++;
	}

	public void unloadStateLevelTarget() {
		imgTransPatch = null;
		strTarget = null;
		isRefreshAll = true;
		loadingState = -1;

	}

	public void updateStateLevelTarget() {
		if (loadingState == -1)
			loadStateLevelTarget();

		// --update

		if (cGame.wasKeyPressed(16)) {

			unloadStateLevelTarget();
			// Only the first level shows the controls screen first; later levels free the shared
			// menu background and go straight to play.
			if(iLevelNo == 0)
				_gameState = PRACTICE_STATE.CONTROL;
			else{
				cGame.imgBG = null;
				_gameState = PRACTICE_STATE.ONGOING;
			}
		}
	}

	public void paintStateLevelTarget(Graphics g) {

		if (loadingState == -1)
			return;

		if (isRefreshAll) {
			g.drawImage(cGame.imgBG, 0, 0, Graphics.TOP | Graphics.LEFT);

			UTILITY.paintTransBG(g, iIntroPos, imgTransPatch);
			cGame.spriteMenu.paintFrame(g, MENU_SPRITE.FRM_tab, 120,120);
			cGame.spriteMenu.paintFrame(g, MENU_SPRITE.FRM_target, 0,0);
			cGame.menuFont.setFont(0);
			cGame.menuFont.drawString(g, "Level: "+(iLevelNo + 1), 120, 120,
					Graphics.VCENTER | Graphics.HCENTER);

			cGame.menuFont.drawStringWrap(g, strTarget, iIntroPos[0]
					+ (iIntroPos[2] >> 1), iIntroPos[1] + (iIntroPos[3] >> 1),
					Graphics.HCENTER | Graphics.TOP, iIntroPos[2], iIntroPos[3] >> 1);

			cGame.paintPress5(g);
			isRefreshAll = false;
		}
		
	}
	
	//INTRO FOR MODES
	public void loadGameStateModeIntro(){
		
		// Strings must be read between openBinFile and closeBinFile.
		UTILITY.openBinFile(Define.strText);
		if (bGameMode == Define.MODE_ARCADE)
			strIntro = UTILITY.getString(STR_ID.STR_ARCADE_INTRO);
		else if (bGameMode == Define.MODE_SURVIVAL)
			strIntro = UTILITY.getString(STR_ID.STR_SURV_INTRO);
		else if (bGameMode == Define.MODE_CAMPAIGN)
			strIntro = UTILITY.getString(STR_ID.STR_CHALLENGE_INTRO);
		
		strGame = UTILITY.getString(STR_ID.STR_CATCH_PRACTICE);
		UTILITY.closeBinFile();
		iIntroPos = cGame.spriteMenu.getCollisionRect(MENU_SPRITE.FRM_patch);
		imgTransPatch = SynImage.createImage("/blackPatch.png");
		cGame.imgBG = SynImage.createImage("/menubg.png");
		// Starts campaign mode at the first level.
		iLevelNo = 0;
		
		loadingState++;
	}
	
	public void unloadGameStateModeIntro(){
		
		strIntro = null;
		iIntroPos = null;
		imgTransPatch = null;
		strGame = null;
		loadingState = -1;
		isRefreshAll = true;
		
	}
	
	public void updateStateModeIntro(){
		
		if(loadingState == -1)
			loadGameStateModeIntro();
		
		if(cGame.wasKeyPressed(16)){
			
			unloadGameStateModeIntro();
			// Campaign mode shows the level target before the controls; other modes go straight to
			// the controls.
			if(bGameMode == Define.MODE_CAMPAIGN)
				_gameState = PRACTICE_STATE.LEVEL_TARGET;
			else
				_gameState = PRACTICE_STATE.CONTROL;
		}
		
	}
	
	public void paintStateModeIntro(Graphics g){
		
		if(loadingState == -1)
			return;
		
		if(isRefreshAll){
			g.drawImage(cGame.imgBG, 0, 0, Graphics.TOP | Graphics.LEFT);
			cGame.spriteMenu.paintFrame(g, MENU_SPRITE.FRM_objective, 0, 0);
			UTILITY.paintTransBG(g, iIntroPos, imgTransPatch);

			//strings
			cGame.menuFont.setFont(0);
			cGame.menuFont.drawString(g, strGame, iIntroPos[0]
					+ (iIntroPos[2] >> 1), iIntroPos[1]+Define.INTRO_HEADER_OFFSET
					,  Graphics.HCENTER|Graphics.VCENTER);

			cGame.smallFont.setFont(0);
			//intro
			cGame.smallFont.drawStringWrap(g, strIntro, iIntroPos[0]
					+ (iIntroPos[2] >> 1), iIntroPos[1] + (iIntroPos[3] >> 1),
					 Graphics.HCENTER | Graphics.VCENTER, iIntroPos[2]-20, iIntroPos[3]-20);
			
			
			cGame.paintPress5(g);
			
			isRefreshAll = false;
		}
		
		
	}
	
	//for controls = introo
	String strControl;
	
	/**
	 * Draws over the cGame.imgBG left by the intro or level-target screen, and reads its strings
	 * the same way as the intro.
	 */
	public void loadGameStateControl(){
		
		UTILITY.openBinFile(Define.strText);
		strControl = UTILITY.getString(STR_ID.STR_CATCH_PRACTICE);
		strIntro = UTILITY.getString(STR_ID.STR_PRACTICE_CNTRL);
		UTILITY.closeBinFile();
		iIntroPos = cGame.spriteMenu.getCollisionRect(MENU_SPRITE.FRM_patch);
		imgTransPatch = SynImage.createImage("/blackPatch.png");
		loadingState++;
	}
	
	public void unloadGameStateControl(){
		
		strControl = null;
		strIntro = null;
		iIntroPos = null;
		// Frees the shared menu background here, since ONGOING draws its own.
		cGame.imgBG = null;
		imgTransPatch = null;
		loadingState = -1;
		isRefreshAll = true;
		
	}
	
	public void updateStateControl(){
		
		if(loadingState == -1)
			loadGameStateControl();
		
		if(cGame.wasKeyPressed(16)){
			unloadGameStateControl();
			// unloadGameStateControl left loadingState at -1, so ONGOING loads a fresh round on
			// its first update.
			_gameState = PRACTICE_STATE.ONGOING;
		}
		
	}
	
	public void paintStateControl(Graphics g){
		
		if(loadingState == -1)
			return;
		
		// Drawn once per refresh like the other menu-style screens.
		if(isRefreshAll){
			g.drawImage(cGame.imgBG, 0, 0, Graphics.TOP | Graphics.LEFT);
			cGame.spriteMenu.paintFrame(g, MENU_SPRITE.FRM_how_to_play, 0, 0);
			UTILITY.paintTransBG(g, iIntroPos, imgTransPatch);
			cGame.menuFont.setFont(0);
			cGame.menuFont.drawString(g, strControl, iIntroPos[0]
					+ (iIntroPos[2] >> 1), iIntroPos[1]+Define.INTRO_HEADER_OFFSET
					,  Graphics.HCENTER|Graphics.VCENTER);
			cGame.smallFont.setFont(0);
			//intro
			cGame.smallFont.drawStringWrap(g, strIntro, iIntroPos[0]
					+ (iIntroPos[2] >> 1), iIntroPos[1] + (iIntroPos[3] >> 1),
					 Graphics.HCENTER | Graphics.VCENTER, iIntroPos[2]-20, iIntroPos[3]-20);
			cGame.paintPress5(g);
			
			isRefreshAll = false;
		}
		
	}
	
}
