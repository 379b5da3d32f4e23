/*
 * Runs a goalkeeping mini-game as a state machine: update() and paint() dispatch on the static
 * _gameState, and each state loads its resources the first time it is updated while loadingState
 * is -1, then unloads and resets loadingState to -1 before switching. Play runs from the intro
 * through the campaign target screen or the control screen into ongoing play, with the pause menu
 * and level-complete screens branching off it. During play a key press picks a keeper jump
 * animation, the ball is checked against it each frame, and iDelayCounter spaces out the balls.
 * The mode decides how play ends: a countdown in arcade, lives in survival, and a ball limit in
 * campaign.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class cKeeping {

/**
 * -1 means the current state's resources are not loaded; each load method raises it to 0 and each
 * unload sets it back, and every paint method draws nothing while it is -1.
 */
public static int		loadingState	= -1;
/**
 * The static screens (intro, target, control, level complete, pause menu) draw only while this is
 * true and clear it after one draw, so unloads set it to make the next screen draw once.
 */
public static boolean	isRefreshAll	= false;
/**
 * Arcade seconds left, lowered once per Define.FPS ticks of iTimer; the game ends at 0, and 120 is
 * shown as "2:0".
 */
public int iFrameCounter;
/**
 * Frames between balls: set to 24 when a ball ends, the next ball is started at 12, and the ball
 * is only updated and painted at 0.
 */
public int	iDelayCounter;
/**
 * Consecutive catches outside campaign; any miss sets it to 0, and 5, 10 and 20 earn bonuses, with
 * a reset after the 20 animation.
 */
public int	iStreak;

	//mode state
public static int	_gameState	= -1;
/**
 * Compared with Define.MODE_ARCADE, MODE_SURVIVAL and MODE_CAMPAIGN to pick the intro text, which
 * sprites load, the HUD text and the end condition.
 */
public byte			bGameMode;
/**
 * Static, so it is shared by all instances; 0 to 2 sets how many grid rows are drawn, which keys
 * are read and which control text is shown.
 */
public static byte	bDifficulty	= 0;//0(easy),1(medium),2(hard)

/**
 * Counts update ticks in arcade; in survival it counts frames of the life-lost banner, from 0 to
 * 12.
 */
public int	iTimer;
public int	iLife;
/**
 * Zero-based campaign level, used as an index into the LEVEL_DATA arrays and shown as iLevelNo+1.
 */
public int iLevelNo;

//4 byte array 
int[][] iTouchPoints;

/**
 * bCurDirection is used both as an index into iTouchPoints and as the value compared with the
 * keeper's currentAnim, so ball directions and keeper jump animations share numbering; -1 means no
 * ball is in play.
 */
cBall		cBallObj;
cDhoni		cDhoniObj;

String	strIntro,strGame;
/**
 * Rectangle {x, y, width, height} from the menu patch frame; text is centred using x+width/2 and
 * y+height/2.
 */
int[]	iIntroPos;
Image	imgTransPatch;



/**
 * Campaign catches needed and balls allowed for the current level, read from LEVEL_DATA.
 */
int iBallTarget,
	iMaxBall;
String strTarget;
String strControl;

//boolean variables
Image	imgHud;
/**
 * Set once the current ball is caught; it blocks keeper input and repeat scoring until the next
 * ball starts at delay 12.
 */
boolean	isKeeped;
boolean	isScoreAnimOver;
/**
 * Survival only: true from a miss until iTimer reaches 12, and the game-over check waits for it to
 * clear.
 */
boolean	isLifeLost;
/**
 * Set by updateScore when iBallCollected reaches iBallTarget.
 */
boolean	isLevelComplete;

Image	imgGrid,imgGridOutLine,imgGameBg;
Image imgLifeLost,imgBrownPatch;
Image imgNotification;

int iBallCollected;
int iBallThrown;
/**
 * Set to 0 on a catch and raised each frame while below 12 or while a ball is in play; its
 * multiples of 3 drive the blinking.
 */
int iBlinkCounter;

int iHudWidth;
int iHudHeight;
/**
 * Band behind the survival life-lost image, built in loadStateOngoing.
 */
int []iBrownPatchRect;
//Animations
SynAnimSprite spriteScore;
SynAnimSprite spriteStreak;

String[] STR_IGM_ARRAY;

/**
 * Loading is left to the first update of each state; the iDelayCounter and iLife set here are set
 * again by loadStateOngoing before play.
 */
public cKeeping(byte bGameMode,byte bDifficulty){
	
	cDhoniObj = new cDhoni();
	cBallObj = new cBall();
	cMainGame.iScore = 0;
	iStreak = 0;
	iLevelNo = 0;
	iFrameCounter = 120;
	iDelayCounter = 5;
	iLife= 3;//total life
	this.bGameMode = bGameMode;
	cKeeping.bDifficulty = bDifficulty;
	
	//top-left corners of the 3x3 catch grid cells
	iTouchPoints = new int[][]{
									{23,14},
									{90,14},
									{157,14},
									{23,73},
									{90,73},
									{157,73},
									{23,132},
									{90,132},
									{157,132},
								};
		_gameState = KEEPING_STATE.INTRO;
		isRefreshAll = true;
		//moves to game intro	
}


public void paint(Graphics g){
	
	// Dispatches on _gameState, one of the KEEPING_STATE values; update() uses the same states.
	switch(_gameState){
		case KEEPING_STATE.INTRO:paintStateModeIntro(g);
		break;
		
		case KEEPING_STATE.ONGOING:paintStateOngoing(g);
		break;
		
		case KEEPING_STATE.IGM:paintStateIGM(g);
		break;
		
		case KEEPING_STATE.LEVEL_TARGET:paintStateLevelTarget(g);
		break;
		case KEEPING_STATE.LEVEL_COMPLETE:paintStateLevelComplete(g);
		break;
		
		case KEEPING_STATE.CONTROL:paintStateControl(g);
		break;
	}
}

/**
 * Always returns true, whatever the state.
 */
public boolean update(){
	
	switch(_gameState){
		
		case KEEPING_STATE.INTRO:updateStateModeIntro();
		break;
		
		case KEEPING_STATE.ONGOING:updateStateOngoing();
		break;
		
		case KEEPING_STATE.IGM:updateStateIGM();
		break;
		
		case KEEPING_STATE.LEVEL_TARGET:updateStateLevelTarget();
		break;
		case KEEPING_STATE.LEVEL_COMPLETE:updateStateLevelComplete();
		break;
		case KEEPING_STATE.CONTROL:updateStateControl();
		break;
	}
	return true;
}

/******************Mode Intro*****************/
public void loadGameStateModeIntro(){
	
	// Strings are read only between openBinFile and closeBinFile.
	UTILITY.openBinFile(Define.strText);
	if(bGameMode==Define.MODE_ARCADE){
		strIntro = UTILITY.getString(STR_ID.STR_ARCADE_INTRO);
	}
	else if(bGameMode==Define.MODE_SURVIVAL){
		strIntro = UTILITY.getString(STR_ID.STR_SURV_INTRO);
	}
	else if(bGameMode==Define.MODE_CAMPAIGN){
		strIntro = UTILITY.getString(STR_ID.STR_CHALLENGE_INTRO);
	}
	strGame = UTILITY.getString(STR_ID.STR_KEEPING);
	UTILITY.closeBinFile();
	iIntroPos = cGame.spriteMenu.getCollisionRect(MENU_SPRITE.FRM_patch);
	imgTransPatch = SynImage.createImage("/blackPatch.png");
	
	// Other states null cGame.imgBG when entering play, so it is loaded again each time this
	// screen is entered.
	cGame.imgBG =SynImage.createImage("/menubg.png");//Reload Need this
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

/**
 * In campaign the intro leads to the level target; the other modes show the controls before play.
 */
public void updateStateModeIntro(){
	
	if(loadingState == -1)loadGameStateModeIntro();
	
	
	if(cGame.wasKeyPressed(16)){
		unloadGameStateModeIntro();//unloading as soon as key is pressed
		if(bGameMode==Define.MODE_CAMPAIGN){
			_gameState = KEEPING_STATE.LEVEL_TARGET;
		}else{
			_gameState = KEEPING_STATE.CONTROL;
		}
	}
}

public void paintStateModeIntro(Graphics g){

	if(loadingState == -1)return;
	if(isRefreshAll){
		g.drawImage(cGame.imgBG, 0, 0, Define.ANCHOR_LEFT_TOP);
		cGame.spriteMenu.paintFrame(g, MENU_SPRITE.FRM_objective, 0, 0);
		UTILITY.paintTransBG(g, iIntroPos, imgTransPatch);
		cGame.menuFont.setFont(0);
		cGame.menuFont.drawString(g, strGame,
				iIntroPos[0]+(iIntroPos[2]>>1), iIntroPos[1]+Define.INTRO_HEADER_OFFSET, Define.ANCHOR_CENTER);
		cGame.smallFont.setFont(0);
		cGame.smallFont.drawStringWrap(g, strIntro,
				iIntroPos[0]+(iIntroPos[2]>>1), iIntroPos[1]+(iIntroPos[3]>>1), Define.ANCHOR_CENTER,
				iIntroPos[2]-20,iIntroPos[3]-20);
		cGame.paintPress5(g);
		isRefreshAll = false;
	}
	
}

/********************Target*****************/


public void loadStateLevelTarget(){
	// Levels run from 0 to 10 here, so both arrays need at least 11 entries.
	iBallTarget = LEVEL_DATA.iTargetKeeping[iLevelNo];
	iMaxBall = LEVEL_DATA.iMaxBallCountKeeping[iLevelNo];
	iIntroPos = cGame.spriteMenu.getCollisionRect(MENU_SPRITE.FRM_patch);
	imgTransPatch = SynImage.createImage("/blackPatch.png");
	// For example, a target of 5 and a maximum of 8 give "Catch 5 Out of 8 balls".
	strTarget = "Catch "+iBallTarget+" Out of "+iMaxBall+" balls";
	loadingState++;
}
public void unloadStateLevelTarget(){
	imgTransPatch = null;
	strTarget = null;
	isRefreshAll = true;
	loadingState = -1;
}
/**
 * The control screen is shown only before the first campaign level; later levels go straight to
 * play and drop the menu background, because play draws imgGameBg.
 */
public void updateStateLevelTarget(){
	
	if(loadingState == -1){
		loadStateLevelTarget();
	}
	if(cGame.wasKeyPressed(16)){
		unloadStateLevelTarget();
		if(iLevelNo==0){
			_gameState = KEEPING_STATE.CONTROL;
		}else{
			cGame.imgBG = null;
			_gameState = KEEPING_STATE.ONGOING;
		}
		
	}
}

public void paintStateLevelTarget(Graphics g){
	if(loadingState == -1)return;
	if(isRefreshAll){
		g.drawImage(cGame.imgBG, 0, 0, Define.ANCHOR_LEFT_TOP);
		UTILITY.paintTransBG(g, iIntroPos, imgTransPatch);
		cGame.spriteMenu.paintFrame(g, MENU_SPRITE.FRM_tab, Define.SCREEN_WIDTH/2, Define.SCREEN_WIDTH/2);
		cGame.spriteMenu.paintFrame(g, MENU_SPRITE.FRM_target, 0, 0);
		cGame.menuFont.setFont(0);
		cGame.menuFont.drawString(g, "Level: "+(iLevelNo+1), Define.SCREEN_WIDTH/2, Define.SCREEN_WIDTH/2, Define.ANCHOR_CENTER);
		cGame.menuFont.drawStringWrap(g, strTarget,
				iIntroPos[0]+(iIntroPos[2]>>1), iIntroPos[1]+(iIntroPos[3]>>1), Define.ANCHOR_HCENTER_TOP,
				iIntroPos[2],iIntroPos[3]>>1);
		cGame.paintPress5(g);
		isRefreshAll = false;
	}
}


/**********************Control*******************/

public void loadGameStateControl(){
	
	UTILITY.openBinFile(Define.strText);
	strControl = UTILITY.getString(STR_ID.STR_KEEPING);
	// Difficulties 0, 1 and 2 pick three consecutive string ids starting at STR_KEEPING_CNTRL_2.
	strIntro = UTILITY.getString(STR_ID.STR_KEEPING_CNTRL_2+bDifficulty);
	UTILITY.closeBinFile();
	
	iIntroPos = cGame.spriteMenu.getCollisionRect(MENU_SPRITE.FRM_patch);
	imgTransPatch = SynImage.createImage("/blackPatch.png");
	loadingState++;
}
public void unloadGameStateControl(){
	strControl = null;
	strIntro = null;
	iIntroPos = null;
	cGame.imgBG = null;
	imgTransPatch = null;
	loadingState = -1;
	isRefreshAll = true;
}

public void updateStateControl(){
	
	if(loadingState == -1)loadGameStateControl();
	//input
	if(cGame.wasKeyPressed(16)){
		unloadGameStateControl();
		_gameState = KEEPING_STATE.ONGOING;
	}
}

public void paintStateControl(Graphics g){
	if(loadingState == -1)return;
	
	if(isRefreshAll){
		g.drawImage(cGame.imgBG, 0, 0, Define.ANCHOR_LEFT_TOP);
		UTILITY.paintTransBG(g, iIntroPos, imgTransPatch);
		cGame.spriteMenu.paintFrame(g, MENU_SPRITE.FRM_how_to_play, 0, 0);
		cGame.menuFont.setFont(0);
		cGame.menuFont.drawString(g, strControl,
				iIntroPos[0]+(iIntroPos[2]>>1), iIntroPos[1]+Define.INTRO_HEADER_OFFSET, Define.ANCHOR_CENTER);
		cGame.smallFont.setFont(0);
		cGame.smallFont.drawStringWrap(g, strIntro,
				iIntroPos[0]+(iIntroPos[2]>>1), iIntroPos[1]+(iIntroPos[3]>>1), Define.ANCHOR_CENTER,
				iIntroPos[2]-20,iIntroPos[3]-20);
		cGame.paintPress5(g);
		isRefreshAll = false;
	}
}


/********************Ongoing***********************/

public void loadStateOngoing(){
	
	// Runs on every entry to play with loadingState -1, including each new campaign level and a
	// restart, so all counters here start fresh; Resume leaves loadingState at 0 and skips this.
	imgHud 		= SynImage.createImage("/hud.png");
	imgGridOutLine = SynImage.createImage("/grid_blink.png");
	imgNotification= SynImage.createImage("/keepingNotification.png");
	// Score and streak sprites load only outside campaign, and the life-lost images only in
	// survival; the code that uses them checks the same mode.
	if(bGameMode!=Define.MODE_CAMPAIGN){
		spriteScore = new SynAnimSprite("/point.png","/score.bin");
		spriteStreak= new SynAnimSprite("/sprite_point.png","/streak.bin");
		spriteScore.loadSprite();
		spriteStreak.loadSprite();
		if(bGameMode==Define.MODE_SURVIVAL){
			imgBrownPatch	= SynImage.createImage("/brownPatch.png");
			imgLifeLost 	= SynImage.createImage("/lifelost.png");
			iBrownPatchRect = new int[4];
			iBrownPatchRect[0] = 0;
			// With a life-lost image of height h, the band starts h above the screen middle and is
			// 2h tall, so it frames the image drawn at the centre.
			iBrownPatchRect[1] = Define.SCREEN_HEIGHT/2-imgLifeLost.getHeight();//yPos middle up-down patch
			iBrownPatchRect[2] = Define.SCREEN_WIDTH;
			iBrownPatchRect[3] = imgLifeLost.getHeight()<<1;
		}
	}
	isRefreshAll = true;
	isKeeped = false;
	isScoreAnimOver = false;
	isLifeLost	= false;
	isLevelComplete = false;
	iLife = 3;
	cMainGame.iScore = 0;
	iTimer = 0;
	iBlinkCounter = 0;
	iBallThrown = 0;
	iBallCollected = 0;
	iFrameCounter = 120;
	// The first ball follows the usual delay: it starts when the count reaches 12 and plays once
	// it reaches 0.
	iDelayCounter = 24;
	cBallObj.resetBall();
	cDhoniObj.resetDhoni();
	imgGrid 	  = SynImage.createImage("/patchGrid.png");
	imgGameBg	  = SynImage.createImage("/bg.png");
	iHudWidth = imgHud.getWidth();
	iHudHeight= imgHud.getHeight();
	
	loadingState++;
}

public void unloadStateOngoing(){
	
	imgHud 		= null; 	
	imgGrid 	= null;
	imgGridOutLine = null;
	imgGameBg	= null;
	spriteScore 	= null;
	spriteStreak 	= null;
	imgLifeLost		= null;
	imgBrownPatch	= null;
	imgNotification = null;
	loadingState = -1;
	
}

/**
 * Steps each frame in this order: keeper input, pause, keeper update, the ball or the delay,
 * blinking, then the mode's end check.
 */
public void updateStateOngoing(){
	
	if(loadingState == -1)loadStateOngoing();
	
	// Difficulty 0 reads keys 512, 8 and 1024, 1 adds 1, 16 and 2, and 2 adds 128, 4 and 256; a
	// later group can overwrite an animation chosen earlier in the same frame.
	if(cDhoniObj.isIdle && !isKeeped){
		//input
		if (cGame.wasKeyPressed(512)) {
			cDhoniObj.currentAnim = KeeperSprite.ANIM_Left_jump_3;
			cDhoniObj.isIdle = false;
		} 
		else
		if (cGame.wasKeyPressed(8)) {
			cDhoniObj.currentAnim = KeeperSprite.ANIM_streat_jump_3;
			cDhoniObj.isIdle = false;
		} 
		else 
		if (cGame.wasKeyPressed(1024)) {
			cDhoniObj.currentAnim = KeeperSprite.ANIM_Right_jump_3;
			cDhoniObj.isIdle = false;
		}
		
		if (bDifficulty >= 1) {
			if (cGame.wasKeyPressed(1))
			{
				cDhoniObj.currentAnim = KeeperSprite.ANIM_Left_jump_2;
				cDhoniObj.isIdle = false;
			} else if (cGame.wasKeyPressed(16)) {
				cDhoniObj.currentAnim = KeeperSprite.ANIM_streat_jump_2;
				cDhoniObj.isIdle = false;
			} else if (cGame.wasKeyPressed(2)) {
				cDhoniObj.currentAnim = KeeperSprite.ANIM_Right_jump_2;
				cDhoniObj.isIdle = false;
			}
			if (bDifficulty >= 2) {
				if (cGame.wasKeyPressed(128)) {
					cDhoniObj.currentAnim = KeeperSprite.ANIM_Left_jump_1;
					cDhoniObj.isIdle = false;
				} else if (cGame.wasKeyPressed(4))
				{
					cDhoniObj.currentAnim = KeeperSprite.ANIM_streat_jump_1;
					cDhoniObj.isIdle = false;
				} else if (cGame.wasKeyPressed(256))
				{
					cDhoniObj.currentAnim = KeeperSprite.ANIM_Right_jump_1;
					cDhoniObj.isIdle = false;
				}
			}
		}
	}
	
		//pause
		if(cGame.wasKeyPressed(64)){
			// The ongoing resources stay loaded; only the pause menu will load here.
			loadingState = -1;//Reload Need this
			_gameState = KEEPING_STATE.IGM;
		}
		cDhoniObj.updateDhoni();
		if(iDelayCounter==0 && cBallObj.bCurDirection!=-1){
				// The else branch also runs on the frame after a catch (ballUpdate true but
				// isKeeped set), so a caught ball ends at once with no penalty; an uncaught ball
				// that is still moving just keeps going.
				if(cBallObj.ballUpdate() && !isKeeped){
					if(isKeepedProperly()){
						isKeeped = true;
						isScoreAnimOver = false;//Unblock score
						updateScore();//actual work first
					}
				}
				else{ //ball finished or missed
					// A miss in survival costs a life and shows the banner; in the other modes it
					// only vibrates and ends the streak.
					if(!isKeeped && bGameMode==Define.MODE_SURVIVAL){
						isLifeLost = true;
						iLife--;//life reduced
						iStreak = 0;
						cGame.vibratePhone(1000);
					}
					else if(!isKeeped){
						cGame.vibratePhone(1000);
						iStreak = 0;
					}
					cBallObj.resetBallAnim(cBallObj.bCurDirection);//resetting anim
					iDelayCounter = 24;//reseting delay.
				}
			}
		else if(iDelayCounter!=0){
			// At delay 12 after the target catch, campaign moves to the level-complete screen,
			// raising iLevelNo only while it is below 10; updateStateLevelComplete takes 10 as the
			// end of the challenge.
			if (iDelayCounter>=12 && isKeeped) {
				//Check Level Completed
				if(bGameMode==Define.MODE_CAMPAIGN && isLevelComplete){
					if(iDelayCounter == 12){
						if(iLevelNo<10){
							iLevelNo++;
							loadingState = -1;
							_gameState = KEEPING_STATE.LEVEL_COMPLETE;
						}else{
							//GAME COMPLETE
							loadingState = -1;//Reload Need this
							_gameState = KEEPING_STATE.LEVEL_COMPLETE;
						}
					}			
				}
			}	
				
			// Steps the score or streak animation during the delay, and resetScoreAnim rewinds it
			// when it reports done.
			if(bGameMode!=Define.MODE_CAMPAIGN && !isScoreAnimOver){
				if(updateScoreAnim())resetScoreAnim();
			}
			if(iDelayCounter == 12){
				// Campaign counts a ball as thrown only while the target is unmet, so iBallThrown
				// counts the balls started; both branches clear isKeeped and start the next ball.
				if(bGameMode==Define.MODE_CAMPAIGN && iBallCollected!=iBallTarget){
					iBallThrown++;
					isKeeped = false;
					cBallObj.initBall();//Ball Init
				}
				else{
					isKeeped = false;
					cBallObj.initBall();//Ball Init
				}			
			}	
			iDelayCounter--;
		}
		if(iBlinkCounter<12 || cBallObj.bCurDirection!=-1){
			iBlinkCounter++;
		}
		
		
	/**************Level Update*********************/
		if(bGameMode == Define.MODE_ARCADE){
			iTimer++;
			// With iFrameCounter at 120, arcade ends after 120*Define.FPS updates.
			if(iTimer%Define.FPS == 0){
				iFrameCounter--;
			}
			if(iFrameCounter==0){
				unloadGame();
				cMainGame._MainGameState = GAME_STATE.GAME_OVER;
			}
		}else if(bGameMode == Define.MODE_SURVIVAL){
			// iTimer stays at 12 after the flag clears, so on the next life loss it reaches 13 and
			// goes back to 0, starting the banner again.
			if(isLifeLost)iTimer++;//increase timer
			if(iTimer>12){
				iTimer = 0;
			}
			else if(iTimer==12){
				isLifeLost = false;
			}
			//life count
			if(iLife == 0 && !isLifeLost){
				unloadGame();
				cMainGame._MainGameState = GAME_STATE.GAME_OVER;
			}
		}else if(bGameMode == Define.MODE_CAMPAIGN){
			//LEVEL GAME
			if(iBallThrown == iMaxBall && !isLevelComplete && cBallObj.bCurDirection==-1){
							   //Active ball wait for keep
				unloadGame();
				cMainGame._MainGameState = GAME_STATE.GAME_OVER;
			}
		}
}
/**
 * The keeper's animation index must equal the ball direction before the rectangles are tested; a
 * ball rectangle with zero width or height counts as no contact.
 */
public boolean isKeepedProperly(){
	if(cDhoniObj.currentAnim != cBallObj.bCurDirection)return false;
	int [] iBallRect = cBallObj.spriteBall.
						getCollisionRectOfAnim(cBallObj.bCurDirection);//get ball
	int [] iDhoniRect = cDhoniObj.spriteDhoni.
						getCollisionRectOfAnim(cDhoniObj.currentAnim);//get dhoni
	if(iBallRect[2]>0 && iBallRect[3]>0){//exist
		if(UTILITY.isCollideRect(iBallRect, iDhoniRect)){
			isKeeped = true;
			return true;
		}else return false;
	}else return false;
}
/**
 * Catches score 10 each, but the 5th, 10th and 20th in a row score 50, 100 and 200 instead; for
 * example, catches 4, 5 and 6 add 10, 50 and 10.
 */
public void updateScore(){
	
	if(bGameMode!=Define.MODE_CAMPAIGN){	
		iStreak++;//increase..
		if(iStreak == 5){
			cMainGame.iScore+=50;
		}else if(iStreak == 10){
			cMainGame.iScore+=100;
		}else if(iStreak == 20){
			cMainGame.iScore+=200;
		}
		else{
			cMainGame.iScore+=10;
		}
	}else{
		iBallCollected++;
		if(iBallCollected == iBallTarget){
			isLevelComplete = true;
		}
	}
	//initialize Blinking
	iBlinkCounter = 0;
	
}
/**
 * Streak milestones mark the animation over so it does not play again, and at 20 the streak starts
 * over; a plain catch leaves the flag false so the +10 keeps being updated.
 */
public void resetScoreAnim(){
	
	if(iStreak == 5){
		spriteStreak.resetAnim(SpriteStreake.ANIM_five_in_row);
	}else if(iStreak == 10){
		spriteStreak.resetAnim(SpriteStreake.ANIM_awesome);
	}else if(iStreak == 20){
		spriteStreak.resetAnim(SpriteStreake.ANIM_superb);
		iStreak = 0;//reset streak
		isScoreAnimOver = true;
	}
	else{
		spriteScore.resetAnim(ScoreSprite.ANIM_10);
		isScoreAnimOver = false;
		return;
	}
	isScoreAnimOver = true;
}

/**
 * Picks the animation with the same iStreak checks as updateScore, resetScoreAnim and
 * paintScoreAnim, so all four must change together.
 */
public boolean updateScoreAnim(){
	if(iStreak == 5){
		isScoreAnimOver = !spriteStreak.updateAnimOnce(SpriteStreake.ANIM_five_in_row);
	}else if(iStreak == 10){
		isScoreAnimOver = !spriteStreak.updateAnimOnce(SpriteStreake.ANIM_awesome);
	}else if(iStreak == 20){
		isScoreAnimOver = !spriteStreak.updateAnimOnce(SpriteStreake.ANIM_superb);
	}
	else{
		isScoreAnimOver = !spriteScore.updateAnimOnce(ScoreSprite.ANIM_10);
	}
	return isScoreAnimOver;
}

/**
 * Redraws the whole screen every frame, unlike the menu screens.
 */
public void paintStateOngoing(Graphics g){
	
	if(loadingState == -1)return;
	//paint background
	g.drawImage(imgGameBg, 0, 0, Define.ANCHOR_LEFT_TOP);
	
	
	//Painting grids
	paintGrid(g);
	
	
	// After a catch, the outline on the keeper's cell shows when iBlinkCounter is 0, 3, 6, 9 or
	// 12; while a ball flies, the notice on its cell shows on the other frames.
	if(iDelayCounter>=12 && !isScoreAnimOver && isKeeped){
		if(iBlinkCounter%3==0 && iBlinkCounter<=12)//blinking
			g.drawImage(imgGridOutLine, 
					iTouchPoints[cDhoniObj.currentAnim][0]-3, 
					iTouchPoints[cDhoniObj.currentAnim][1]-3, 
					Define.ANCHOR_LEFT_TOP);
	}else if(iDelayCounter == 0 && cBallObj.bCurDirection!=-1 && iBlinkCounter%3!=0){
		g.drawImage(imgNotification, iTouchPoints[cBallObj.bCurDirection][0], 
				iTouchPoints[cBallObj.bCurDirection][1], Define.ANCHOR_LEFT_TOP);
	}
	
	
	// The ball and keeper draw relative to the bottom centre of the screen; the origin is moved
	// back afterwards for the HUD.
	g.translate(Define.SCREEN_WIDTH/2, Define.SCREEN_HEIGHT);

	if(iDelayCounter==0)cBallObj.ballPaint(g);//new ball//paint
	cDhoniObj.paintDhoni(g);
	
	g.translate(-Define.SCREEN_WIDTH/2, -Define.SCREEN_HEIGHT);
	//Hud paining
	g.drawImage(imgHud, Define.KEEPING_SCORE_X, 305, Define.ANCHOR_LEFT_CENTER);
	g.drawImage(imgHud, iHudWidth+6, 305, Define.ANCHOR_LEFT_CENTER);
	
	cGame.menuFont.setFont(0);
	if(bGameMode!=Define.MODE_CAMPAIGN)cGame.menuFont.drawString(g,"SCORE: "+cMainGame.iScore,Define.KEEPING_SCORE_X+(iHudWidth>>1),305,Define.ANCHOR_CENTER);
	else cGame.menuFont.drawString(g,"CAUGHT: "+iBallCollected+"/"+iBallTarget,Define.KEEPING_SCORE_X+(iHudWidth>>1),305,Define.ANCHOR_CENTER);

	if(bGameMode==Define.MODE_ARCADE){
		// For example, iFrameCounter 75 shows "TIME: 1:15" and 65 shows "TIME: 1:5", with no
		// padding.
		cGame.menuFont.drawString(g,"TIME: "+(iFrameCounter/60)+":"+(iFrameCounter%60),iHudWidth+6+(iHudWidth>>1),305,Define.ANCHOR_CENTER);
	}else if(bGameMode==Define.MODE_SURVIVAL){
		cGame.menuFont.drawString(g,"Lives: "+iLife,iHudWidth+6+(iHudWidth>>1),305,Define.ANCHOR_CENTER);
	}else if(bGameMode==Define.MODE_CAMPAIGN){
		cGame.menuFont.drawString(g,"Chances: "+(iMaxBall-iBallThrown),iHudWidth+6+(iHudWidth>>1),305,Define.ANCHOR_CENTER);
	}
	
	paintScoreAnim(g);
	
	cGame.paintSoftKeys(g,"","Pause");
}

/**
 * Streak banners draw at 0,0, the +10 only while iDelayCounter is 12 or more, and the survival
 * banner for the first 10 of its 12 frames.
 */
public void paintScoreAnim(Graphics g){
	
	if(!isScoreAnimOver && isKeeped){
		if(bGameMode!=Define.MODE_CAMPAIGN){
			//paint Streak instead of score
			if(iStreak == 5){
				spriteStreak.paintAnimOnce(g, SpriteStreake.ANIM_five_in_row, 0, 0);
			}else if(iStreak == 10){
				spriteStreak.paintAnimOnce(g, SpriteStreake.ANIM_awesome, 0, 0);
			}else if(iStreak == 20){
				spriteStreak.paintAnimOnce(g, SpriteStreake.ANIM_superb, 0, 0);
			}
			else if(iDelayCounter>=12){
				spriteScore.paintAnimOnce(g, ScoreSprite.ANIM_10, Define.SCREEN_WIDTH/2, Define.SCREEN_HEIGHT/2);
			}	
		}
		
	}else if(isLifeLost && bGameMode==Define.MODE_SURVIVAL && iTimer<10){
		UTILITY.paintTransBG(g, iBrownPatchRect, imgBrownPatch);
		g.drawImage(imgLifeLost, Define.SCREEN_WIDTH/2, Define.SCREEN_HEIGHT/2, Define.ANCHOR_CENTER);
	}
}

public void paintGrid(Graphics g){
	int iCounter;
	// Starts at row (2-bDifficulty): difficulty 0 draws cells 6 to 8, 1 draws 3 to 8, and 2 draws
	// all nine.
	for(iCounter = (2-bDifficulty)*3;iCounter<9;iCounter++){
		g.drawImage(imgGrid, iTouchPoints[iCounter][0], iTouchPoints[iCounter][1], Define.ANCHOR_LEFT_TOP);
	}
}

/**************************Level Completed***********************/
public void loadStateLevelComplete(){
	iIntroPos = cGame.spriteMenu.getCollisionRect(MENU_SPRITE.FRM_patch);
	imgTransPatch = SynImage.createImage("/blackPatch.png");
	cGame.imgBG =SynImage.createImage("/menubg.png");
	loadingState++;
}
public void unloadStateLevelComplete(){
	iIntroPos = null;
	isRefreshAll = true;
	loadingState = -1;
	
}
/**
 * iLevelNo 10 ends the challenge; any lower level returns to the target screen for the next level.
 */
public void updateStateLevelComplete(){

	if(loadingState == -1) loadStateLevelComplete();
	
	if(cGame.wasKeyPressed(16)){
		unloadStateLevelComplete();
		if(iLevelNo==10){
			cMainGame._MainGameState = GAME_STATE.CHALLENGE_COMPLETE;//Game Complete
		}else{
			_gameState = KEEPING_STATE.LEVEL_TARGET;//Go to target
		}
	}
}

public void paintStateLevelComplete(Graphics g){
	
	if(loadingState == -1)return;
	if(isRefreshAll){
		g.drawImage(cGame.imgBG, 0, 0, Define.ANCHOR_LEFT_TOP);
		UTILITY.paintTransBG(g, iIntroPos, imgTransPatch);
		cGame.spriteMenu.paintFrame(g, MENU_SPRITE.FRM_tab, Define.SCREEN_WIDTH/2, Define.SCREEN_WIDTH/2);
		cGame.menuFont.setFont(0);
		cGame.menuFont.drawString(g, "Level Complete",
				Define.SCREEN_WIDTH/2, Define.SCREEN_WIDTH/2, Define.ANCHOR_CENTER);
		cGame.menuFont.drawStringWrap(g, "Caught "+iBallCollected+" of "+iBallThrown+" Balls",
				iIntroPos[0]+(iIntroPos[2]>>1), iIntroPos[1]+(iIntroPos[3]>>1), Define.ANCHOR_HCENTER_TOP,
				iIntroPos[2],iIntroPos[3]>>1);
		cGame.paintPress5(g);
		
		isRefreshAll = false;
	}
}

/********************IGM******************************/
int curSel = 0;
/**
 * True while a Restart or Main Menu confirmation is shown; it blocks moving through and choosing
 * menu items.
 */
boolean isConfirming;
Image imgBgChar;
public void loadStateIGM(){
	
	STR_IGM_ARRAY		= new String[]{
			"Resume",
			"Restart Game",
			"Settings",
			"Main Menu",
	};
	isConfirming = false;
	cGame.imgBG= SynImage.createImage("/menubg.png");
	imgBgChar =SynImage.createImage("/menubg_character.png");
	cGame.isRefreshAll = true;
	curSel = 0;
	loadingState++;
}

public void unloadStateIGM(){
	cGame.imgBG = null;
	STR_IGM_ARRAY		= null;
	cGame.isFromIGM 	= true;
	imgBgChar=null;
	loadingState = -1;
}

public void updateStateIGM(){
	
	if(loadingState == -1)loadStateIGM();
	
	if(cGame.wasKeyPressed(4) && !isConfirming){
		// Moves up with wraparound, for example from 0 to (0+4-1)%4 = 3.
		curSel = (curSel + STR_IGM_ARRAY.length - 1) % STR_IGM_ARRAY.length;
		isRefreshAll = true;
	}else if(cGame.wasKeyPressed(8) && !isConfirming){
		curSel = (curSel + 1) % STR_IGM_ARRAY.length;
		isRefreshAll = true;
	}else if((cGame.wasKeyPressed(32)||cGame.wasKeyPressed(16))
			&& !isConfirming){
		// These == checks depend on the array holding the same string literals, which Java
		// interns, so the labels here and in loadStateIGM must match exactly.
		if(STR_IGM_ARRAY[curSel] == "Resume"){
			unloadStateIGM();
			
			// The unload sets loadingState to -1 and this raises it to 0, so play resumes without
			// loadStateOngoing resetting the match.
			loadingState++;
			_gameState = KEEPING_STATE.ONGOING;//change app
			isRefreshAll = true;
		}
		else
		if(STR_IGM_ARRAY[curSel] == "Restart Game"){
			isConfirming = true;
			isRefreshAll = true;
		}
		else
		if(STR_IGM_ARRAY[curSel] == "Settings"){
			unloadStateIGM();
			cGame.loadingState = -1;
			cGame.isFromIGM	= true;
			cGame._state 	= STATE.OPTION;//settings
			cGame.isRefreshAll = true;
		}
		else
		if(STR_IGM_ARRAY[curSel] == "Main Menu"){
			isConfirming = true;
			isRefreshAll = true;
		}
		
	}else if(cGame.wasKeyPressed(32)){
		
		if(isConfirming){
			if(STR_IGM_ARRAY[curSel] == "Restart Game"){
				unloadStateIGM();
				iStreak = 0;
				// The restart returns to the intro, which sets iLevelNo to 0; play then reloads
				// with fresh counters.
				_gameState = KEEPING_STATE.INTRO;//change app
				isRefreshAll = true;
			}else if(STR_IGM_ARRAY[curSel] == "Main Menu"){
				cGame._state = STATE.MAIN_MENU;
				cGame.loadingState = -1;
				unloadStateIGM();
				unloadGame();
				cGame.isRefreshAll = true;
			}
		}
	}else if(cGame.wasKeyPressed(64)){
		if(isConfirming){
			isConfirming = false;
		}
		isRefreshAll = true;
	}
}
public void paintStateIGM(Graphics g){
	if(loadingState == -1)return;
	//paint background
	if(isRefreshAll){
		g.drawImage(cGame.imgBG, 0, 0, Define.ANCHOR_LEFT_TOP);
		g.drawImage(imgBgChar, Define.SCREEN_WIDTH, Define.SCREEN_HEIGHT-Define.SK_BACK_H, Define.ANCHOR_RIGHT_BOTTOM);
		 
		cGame.paintMenu(g, STR_IGM_ARRAY, curSel,Define.IGM_OFFSET);
		if(isConfirming)cGame.paintConfirmationBox(g);
		else cGame.paintSoftKeys(g,"select","");
		isRefreshAll = false;
	}
}

/**
 * Drops the ball, keeper and play images; after this the object cannot play again and needs a new
 * cKeeping.
 */
public void unloadGame(){
	cDhoniObj = null;
	cBallObj = null;
	unloadStateOngoing();
}

}
