/*
 * Runs the screens around one selected mini-game as a state machine: an intro, a difficulty choice
 * that only the keeping game passes through, a mode choice, play, and game-over or
 * challenge-complete screens. paint and update each dispatch on the static _MainGameState, and
 * each screen has load, unload, update and paint methods that share the static loadingState and
 * isRefreshAll flags. A screen's update loads its resources when loadingState is -1, and each
 * transition shown here calls the current screen's unload first so the next screen loads afresh.
 * paint draws only once a screen is loaded and only while isRefreshAll is set, then clears it.
 * During play the chosen game object receives the paint and update calls, and the game-over screen
 * compares the score with a best score kept as four bytes in the record store.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class cMainGame
{
	cKeeping objKeeping;
	cCatchPrac objCatchPrac;
	cFastCatcher objFastCatcher;
	/**
	 * bDifficulty is set to 0, 1 or 2 on the difficulty screen and is passed only to cKeeping.
	 */
	byte bSelectedGame,bDifficulty;
    /**
     * -1 means the current screen's resources are not loaded; each load method raises it to 0 and
     * each unload method resets it to -1, so the same value serves every screen in turn.
     */
    public static int loadingState=-1;
    /**
     * Redraw flag: paint methods draw only while it is true and clear it afterwards, so input
     * handlers and load/unload set it whenever the screen must change.
     */
    public static boolean isRefreshAll=false;
    // one of the GAME_STATE values
    public static int _MainGameState=-1;
    /**
     * Menu cursor shared by the difficulty and mode menus; the constructor and both menu load
     * methods reset it to 0.
     */
    static int curSel=0;
    String[] strDiff,strMode;
    String strGameName,strGameIntro,strCampaign,strArcade,strSurv;
    byte bGameMode;
    int[] iIntroPos;
    Image imgBgChar,imgTransPatch,imgYouWin,imgYouLose,imgGameOver,imgBrownPatch;
    /**
     * Four-byte forms of the current and stored best score, as read from and written to the record
     * store.
     */
    byte[] bScore,bPrevScore;
    int iPrevScore;
    /**
     * Rectangle of the same size as iIntroPos, placed directly above it on the game-over screen.
     */
    int[] iBrownPatchRect;
    /**
     * Only sets the starting screen; resources are loaded by the first update, since loadingState
     * is still -1.
     */
    cMainGame(byte bGame)
	{
        bSelectedGame=bGame;
        _MainGameState=GAME_STATE.GAME_INTRO;
        curSel=0;
    }
	public void paint(Graphics g)
	{
		switch(_MainGameState)
		{
            case GAME_STATE.DIFF_SEL:
                paintStateDifficulty(g);
                break;
            case GAME_STATE.MODE_SEL:
                paintStateModeSelection(g);
                break;
            // The chosen game object must already be built by constructCurrentGame before entering
            // IN_GAME.
            case GAME_STATE.IN_GAME:
                if(bSelectedGame==Define.GAME_KEEPING)
                	objKeeping.paint(g);
                else if(bSelectedGame==Define.GAME_PRACTICE)
                    objCatchPrac.paint(g);
                else if(bSelectedGame==Define.GAME_FAST_CATCH)
                    objFastCatcher.paint(g);
                break;
            case GAME_STATE.GAME_OVER:
                paintStateGameOver(g);
                break;
            case GAME_STATE.CHALLENGE_COMPLETE:
                paintStateChallengeComplete(g);
                break;
            case GAME_STATE.GAME_INTRO:
                paintStateGameIntro(g);
                break;
            default:
                break;
		}
	}
	/**
	 * Advances the current screen by one frame and always returns true.
	 */
	public boolean update()
	{
		switch(_MainGameState)
		{
            case GAME_STATE.DIFF_SEL:
                updateStateDifficulty();
                break;
            case GAME_STATE.MODE_SEL:
                updateStateModeSelection();
                break;
            case GAME_STATE.IN_GAME:
                if(bSelectedGame==Define.GAME_KEEPING)
                {
                    // A false result drops the game object; _MainGameState is not changed here.
                    if(!objKeeping.update())
                        objKeeping=null;
                }
                else if(bSelectedGame==Define.GAME_PRACTICE)
                {
                    if(!objCatchPrac.update())
                        objCatchPrac=null;
                }
                else if(bSelectedGame==Define.GAME_FAST_CATCH)
                {
                    if(!objFastCatcher.update())
                        objFastCatcher=null;
                }
                break;
            case GAME_STATE.GAME_OVER:
                updateStateGameOver();
                break;
            case GAME_STATE.CHALLENGE_COMPLETE:
                updateStateChallengeComplete();
                break;
            case GAME_STATE.GAME_INTRO:
                updateStateGameIntro();
                break;
            default:
                break;
		}
		return true;
    }
    /**
     * All strings are read between openBinFile and closeBinFile, so every getString call must stay
     * before the close.
     */
    public void loadGameStateGameIntro()
    {
        UTILITY.openBinFile(Define.strText);
        if(bSelectedGame==Define.GAME_KEEPING)
        {
            strGameName=UTILITY.getString(STR_ID.STR_KEEPING);
            strGameIntro=UTILITY.getString(STR_ID.STR_KEEPING_INTRO);
        }
        else if(bSelectedGame==Define.GAME_PRACTICE)
        {
            strGameName=UTILITY.getString(STR_ID.STR_CATCH_PRACTICE);
            strGameIntro=UTILITY.getString(STR_ID.STR_PRACTICE_INTRO);
        }
        else if(bSelectedGame==Define.GAME_FAST_CATCH)
        {
            strGameName=UTILITY.getString(STR_ID.STR_FAST_CATCHER);
            strGameIntro=UTILITY.getString(STR_ID.STR_FAST_CATCH_INTRO);
        }
        UTILITY.closeBinFile();
        
        imgTransPatch=SynImage.createImage("/blackPatch.png");
        iIntroPos=cGame.spriteMenu.getCollisionRect(MENU_SPRITE.FRM_game_mode_keeping);

        isRefreshAll=true;
        loadingState++;
    }
    public void unloadGameStateGameIntro()
    {
        strGameIntro=null;
        strGameName=null;
        iIntroPos=null;
        imgTransPatch=null;
        loadingState=-1;
        isRefreshAll=true;
    }
    public void updateStateGameIntro()
    {
        if(loadingState==-1)
            loadGameStateGameIntro();
        // Key 16 leaves the intro; unloading first resets loadingState so the next screen's update
        // loads its own resources.
        if(cGame.wasKeyPressed(16))
        {
            unloadGameStateGameIntro();
            // Only the keeping game uses a difficulty, so the other games skip straight to mode
            // selection.
            if(bSelectedGame==Define.GAME_KEEPING)
                _MainGameState=GAME_STATE.DIFF_SEL;
            else
                _MainGameState=GAME_STATE.MODE_SEL;
        }
    }
    /**
     * Font setting 0 is used for this screen's text, and both fonts are set back to 1 before
     * returning.
     */
    public void paintStateGameIntro(Graphics g)
    {
    	if(loadingState==-1||!isRefreshAll)
            return;
        g.drawImage(cGame.imgBG,0,0,Define.ANCHOR_LEFT_TOP);
        cGame.spriteMenu.paintFrame(g,MENU_SPRITE.FRM_objective,0,0);
        if(bSelectedGame==Define.GAME_KEEPING)
            cGame.spriteMenu.paintFrame(g,MENU_SPRITE.FRM_game_mode_keeping,0,0);
        else if(bSelectedGame==Define.GAME_PRACTICE)
            cGame.spriteMenu.paintFrame(g,MENU_SPRITE.FRM_game_mode_practicec,0,0);
        else if(bSelectedGame==Define.GAME_FAST_CATCH)
            cGame.spriteMenu.paintFrame(g,MENU_SPRITE.FRM_game_mode_fastCatch,0,0);
        UTILITY.paintTransBG(g, iIntroPos, imgTransPatch);
        cGame.menuFont.setFont(0);
        // The game name is centred on the fixed x of 114, not on the intro rectangle.
        cGame.menuFont.drawString(g,strGameName, 114,Define.GAME_NAME_Y,Define.ANCHOR_CENTER);
        cGame.smallFont.setFont(0);
        // Text is centred in iIntroPos and wrapped 2 pixels inside it; for a rectangle
        // (10,100,220,80) the centre is (120,140) and the wrap area is 218 by 78.
        cGame.smallFont.drawStringWrap(g,strGameIntro,iIntroPos[0]+(iIntroPos[2]>>1),iIntroPos[1]+(iIntroPos[3]>>1),Define.ANCHOR_CENTER,iIntroPos[2]-2,iIntroPos[3]-2);
        cGame.menuFont.setFont(1);
        cGame.smallFont.setFont(1);
        cGame.paintPress5(g);
        isRefreshAll=false;
    }

    public void loadStateDifficulty()
    {
        strDiff=new String[]{"Easy","Normal","Hard"};
        curSel=0;
        imgBgChar=SynImage.createImage("/menubg_character.png");
        isRefreshAll=true;
        loadingState++;
    }
    public void unloadStateDifficulty()
    {
        imgBgChar=null;
        strDiff=null;
        isRefreshAll=true;
        loadingState=-1;
    }
    public void updateStateDifficulty()
    {
        if(loadingState==-1)
            loadStateDifficulty();
        // Keys 4 and 8 move the cursor back and forward with wrap-around, and each move requests a
        // redraw.
        if(cGame.wasKeyPressed(4))
        {
            // Adding the length before subtracting keeps the operand non-negative, because Java's
            // % keeps the sign of the dividend: from 0 with 3 entries, (0+3-1)%3 gives 2, the last
            // entry.
            curSel=(curSel+strDiff.length-1)%strDiff.length;
            isRefreshAll=true;
        }
        else if(cGame.wasKeyPressed(8))
        {
            curSel=(curSel+1)%strDiff.length;
            isRefreshAll=true;
        }
        else if(cGame.wasKeyPressed(16)||cGame.wasKeyPressed(32))
        {
            // The choice is matched against the same literals stored in strDiff, mapping Easy,
            // Normal and Hard to 0, 1 and 2.
            if(strDiff[curSel]=="Easy")
                bDifficulty=0;
            else if(strDiff[curSel]=="Normal")
                bDifficulty=1;
            else if(strDiff[curSel]=="Hard")
                bDifficulty=2;
            unloadStateDifficulty();
            _MainGameState=GAME_STATE.MODE_SEL;
        }
        else if(cGame.wasKeyPressed(64))
        {
             // Back from difficulty leaves this screen for the game selection.
             unloadStateDifficulty();
            cGame._state=STATE.GAME_SEL;
        }
    }

    public void paintStateDifficulty(Graphics g)
    {
            if(loadingState==-1||!isRefreshAll)
            return;
        g.drawImage(cGame.imgBG,0,0,Define.ANCHOR_LEFT_TOP);
                    g.drawImage(imgBgChar,Define.SCREEN_WIDTH,Define.SCREEN_HEIGHT-Define.SK_BACK_H,Define.ANCHOR_RIGHT_BOTTOM);
                    cGame.spriteMenu.paintFrame(g,MENU_SPRITE.FRM_select_defficulty,0,0);
                    cGame.paintMenu(g,strDiff,curSel,35);
        cGame.paintSoftKeys(g,"Next","Back");
        isRefreshAll=false;
    }

    /**
     * isRefreshAll is not set here; the first paint relies on the previous screen's unload having
     * set it.
     */
    public void loadStateModeSelection()
    {
        UTILITY.openBinFile(Define.strText);
        strCampaign=UTILITY.getString(STR_ID.STR_MODE_CAMPAIGN);
        strSurv=UTILITY.getString(STR_ID.STR_MODE_SURVIVAL);
        strArcade=UTILITY.getString(STR_ID.STR_MODE_ARCADE);
        UTILITY.closeBinFile();
        strMode=new String[]{strCampaign,strArcade,strSurv};
        // Arcade is the default mode until a choice is confirmed.
        bGameMode=Define.MODE_ARCADE;
        imgBgChar=SynImage.createImage("/menubg_character.png");
        curSel=0;
        loadingState++;
    }
    public void unloadStateModeSelection()
    {
        strMode=null;
        strArcade=null;
        strSurv=null;
        strCampaign=null;
        imgBgChar=null;
        isRefreshAll=true;
        loadingState=-1;
    }
    public void updateStateModeSelection()
    {
        if(loadingState==-1)
            loadStateModeSelection();
        if(cGame.wasKeyPressed(4))
        {
            curSel=(curSel+strMode.length-1)%strMode.length;
            isRefreshAll=true;
        }
        else if(cGame.wasKeyPressed(8))
        {
            curSel=(curSel+1)%strMode.length;
            isRefreshAll=true;
        }
        else if(cGame.wasKeyPressed(16)||cGame.wasKeyPressed(32))
        {
            // strMode holds the very String objects kept in strCampaign, strArcade and strSurv, so
            // comparing references picks the matching mode.
            if(strMode[curSel]==strArcade)
                bGameMode=Define.MODE_ARCADE;
            else if(strMode[curSel]==strSurv)
                bGameMode=Define.MODE_SURVIVAL;
            else if(strMode[curSel]==strCampaign)
                bGameMode=Define.MODE_CAMPAIGN;
            _MainGameState=GAME_STATE.IN_GAME;
            unloadStateModeSelection();
            // The shared menu background is dropped while playing; the game-over and
            // challenge-complete loads create it again.
            cGame.imgBG=null;
            // The game is built only after the mode and, for keeping, the difficulty have been
            // stored, because the constructors take them.
            constructCurrentGame();
        }
        else if(cGame.wasKeyPressed(64))
        {
            unloadStateModeSelection();
            // Back returns to the difficulty screen only for keeping, the one game that came
            // through it.
            if(bSelectedGame==Define.GAME_KEEPING)
                _MainGameState=GAME_STATE.DIFF_SEL;
            else
                cGame._state=STATE.GAME_SEL;
        }
    }
    /**
     * Builds a fresh game object from the stored mode and difficulty; it serves both the first
     * start and the retry from the game-over screen.
     */
    public void constructCurrentGame()
    {
        if(bSelectedGame==Define.GAME_KEEPING)
            objKeeping=new cKeeping(bGameMode,bDifficulty);
        else if(bSelectedGame==Define.GAME_PRACTICE)
            objCatchPrac=new cCatchPrac(bGameMode);
        else if(bSelectedGame==Define.GAME_FAST_CATCH)
        	objFastCatcher=new cFastCatcher(bGameMode);
    }
    public void paintStateModeSelection(Graphics g)
    {
        if(loadingState==-1||!isRefreshAll)
            return;
        g.drawImage(cGame.imgBG,0,0,Define.ANCHOR_LEFT_TOP);
        cGame.spriteMenu.paintFrame(g,MENU_SPRITE.FRM_gamemode,0,0);
        g.drawImage(imgBgChar,Define.SCREEN_WIDTH,Define.SCREEN_HEIGHT-Define.SK_BACK_H,Define.ANCHOR_RIGHT_BOTTOM);
        cGame.paintMenu(g,strMode,curSel,35);
        cGame.paintSoftKeys(g,"Next","Back");
        isRefreshAll=false;
    }
    public static int iScore=0;
    public void loadStateGameOver()
    {
    	// Campaign play keeps no best score, so the record store is neither opened nor touched in
    	// that mode.
    	if(bGameMode!=Define.MODE_CAMPAIGN)
    	{
	        bPrevScore=new byte[4];
	        cGame.rms.openRecordStore();
	        cGame.rms.retrieveRecord();
	        // each game keeps 4 score bytes per mode
	        for(int i=0;i<4;i++)
	            bPrevScore[i]=cGame.rms.getRecord((byte)(bSelectedGame*8+bGameMode*4+i));
	        iPrevScore=SynRMS.ByteToInt(bPrevScore[0],bPrevScore[1],bPrevScore[2],bPrevScore[3]);
	        // The stored value is overwritten and saved only when the new score is strictly
	        // higher.
	        if(iScore>iPrevScore)
	        {
	            bScore=SynRMS.IntToByte(iScore);
	            for(int i=0;i<4;i++)
	                cGame.rms.setRecord((byte)(bSelectedGame*8+bGameMode*4+i),bScore[i]);
	            cGame.rms.saveRecord();
	        }
        }
        cGame.imgBG=SynImage.createImage("/controlBg.png");
        cGame.imgGameBG=SynImage.createImage("/bg.png");
        imgTransPatch=SynImage.createImage("/blackPatch.png");
        iIntroPos=cGame.spriteMenu.getCollisionRect(MENU_SPRITE.FRM_game_control_keeping);
        iBrownPatchRect=new int[4];
        iBrownPatchRect[0]=iIntroPos[0];
        // Shifting y up by the height puts this rectangle directly above iIntroPos; for
        // (10,200,220,40) it becomes (10,160,220,40).
        iBrownPatchRect[1]=iIntroPos[1]-iIntroPos[3];
        iBrownPatchRect[2]=iIntroPos[2];
        iBrownPatchRect[3]=iIntroPos[3];
        if(bGameMode==Define.MODE_CAMPAIGN)
            imgYouLose=SynImage.createImage("/lose.png");
        // Arcade shows the time-up image; every other mode, campaign included, shows the game-over
        // image.
        if(bGameMode==Define.MODE_ARCADE)
            imgGameOver=SynImage.createImage("/timeup.png");
        else
            imgGameOver=SynImage.createImage("/gameover.png");
        imgBrownPatch=SynImage.createImage("/brownPatch.png");
        isRefreshAll=true;
        loadingState++;
    }
    public void unloadStateGameOver()
    {
    	// The store is closed under the same mode test that opened it in loadStateGameOver.
    	if(bGameMode!=Define.MODE_CAMPAIGN)
	        cGame.rms.closeRecordStore();
        cGame.imgBG=null;
        cGame.imgGameBG=null;
        imgYouLose=null;
        imgTransPatch=null;
        imgGameOver=null;
        iBrownPatchRect=null;
        iIntroPos=null;
        isRefreshAll=true;
        loadingState=-1;
    }
    public void updateStateGameOver()
    {
        if(loadingState==-1)
            loadStateGameOver();
        // Key 32 retries at once with the same mode and difficulty; the unload runs first so the
        // game-over resources are released before the new game is built.
        if(cGame.wasKeyPressed(32))
        {
            unloadStateGameOver();
            constructCurrentGame();
            _MainGameState=GAME_STATE.IN_GAME;
        }
        else if(cGame.wasKeyPressed(64))
        {
            unloadStateGameOver();
            // Returning to the main menu with loadingState -1 makes that state reload its own
            // resources.
            cGame.loadingState=-1;
            cGame._state=STATE.MAIN_MENU;
            cGame.isRefreshAll=true;
        }
    }
    public void paintStateGameOver(Graphics g)
    {
        if(loadingState==-1||!isRefreshAll)
            return;
        cGame.paintBackGround(g);
        cGame.menuFont.setFont(0);
        if(bGameMode==Define.MODE_CAMPAIGN)
        	g.drawImage(imgYouLose,120,145,Define.ANCHOR_CENTER);
        UTILITY.paintTransBG(g, iBrownPatchRect, imgBrownPatch);
        UTILITY.paintTransBG(g, iIntroPos, imgTransPatch);
		// The heading sits 4 pixels below the top of the brown patch, centred on x 120.
		g.drawImage(imgGameOver,120, iBrownPatchRect[1]+4, Define.ANCHOR_HCENTER_TOP);
        if(bGameMode!=Define.MODE_CAMPAIGN)
        	cGame.menuFont.drawString(g,"Score: "+iScore,120,215,Define.ANCHOR_CENTER);
        cGame.menuFont.drawStringWrap(g,"Do you want to Retry ?",120,iIntroPos[1]+(iIntroPos[3]>>1),Define.ANCHOR_CENTER,iIntroPos[2]-2,iIntroPos[3]-2);
        cGame.paintSoftKeys(g,"Yes","No");
        isRefreshAll=false;
    }
    public void loadStateChallengeComplete()
    {
        cGame.imgBG=SynImage.createImage("/controlBg.png");
        cGame.imgGameBG=SynImage.createImage("/bg.png");
        imgYouWin=SynImage.createImage("/win.png");
        iIntroPos=cGame.spriteMenu.getCollisionRect(MENU_SPRITE.FRM_game_control_keeping);
        imgTransPatch=SynImage.createImage("/blackPatch.png");
        loadingState++;
    }
    public void unloadStateChallengeComplete()
    {
        iIntroPos=null;
        cGame.imgBG=null;
        cGame.imgGameBG=null;
        imgYouWin=null;
        imgTransPatch=null;
        isRefreshAll=true;
        loadingState=-1;
    }
    public void updateStateChallengeComplete()
    {
        if(loadingState==-1)
            loadStateChallengeComplete();
        // Key 16 is the only way out of this screen, and it returns to the main menu in the same
        // way as the game-over screen.
        if(cGame.wasKeyPressed(16))
        {
            unloadStateChallengeComplete();
            cGame.loadingState=-1;
            cGame._state=STATE.MAIN_MENU;
        }
    }
    public void paintStateChallengeComplete(Graphics g)
    {
        if(loadingState==-1||!isRefreshAll)
            return;
        cGame.paintBackGround(g);
        // The bottom-centre anchor places the win image's bottom edge on the top of the message
        // rectangle.
        g.drawImage(imgYouWin,120,iIntroPos[1],Define.ANCHOR_HCENTER_BOTTOM);
        UTILITY.paintTransBG(g, iIntroPos, imgTransPatch);
        cGame.menuFont.setFont(1);
        cGame.menuFont.setFont(0);
            // Unlike the intro text, this message may wrap across the full width and height of the
            // rectangle.
            cGame.menuFont.drawStringWrap(g,"You Have Completed the Challenge Successfully",iIntroPos[0]+(iIntroPos[2]>>1),iIntroPos[1]+(iIntroPos[3]>>1),Define.ANCHOR_CENTER,iIntroPos[2],iIntroPos[3]);
        cGame.paintPress5(g);
        isRefreshAll=false;
    }
}
