/*
 * Runs the whole MIDP canvas: a worker thread loops reading keys, advancing the current screen and
 * repainting it at a paced frame rate. The static _state picks the screen: logo, splash, main
 * menu, game choice, help, settings, about, high scores, promo banners, or the game session
 * itself. Each screen's update method loads its resources lazily while loadingState is -1, and its
 * unload method frees them and sets loadingState back to -1 when the screen is left. Most paint
 * methods draw only while isRefreshAll is set and clear it afterwards, so an update must set it
 * whenever the picture changes. Key callbacks from the system thread only set bits in
 * _keysCurrent; UpdateInput turns those bits into per-frame press and release edges.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Serves as the Runnable for its own frame thread, which start launches and which ends once stop
 * sets _exit.
 */
public class cGame extends Canvas implements Runnable
{
	/**
	 * Frame thread; stop only drops this reference and relies on run seeing _exit to leave its
	 * loop.
	 */
	Thread runner; 
	/**
	 * Shared fonts, created once in the constructor and used by the static paint helpers, so no
	 * painting may happen before the constructor has run.
	 */
	public static SynFont menuFont;
	public static SynFont smallFont;
	
	/**
	 * Active game session, created when a mode is chosen; updateState sets it to null when its
	 * update returns false.
	 */
	cMainGame gameObj;
	
	/**
	 * Record store wrapper used for the high scores and their reset.
	 */
	public static SynRMS rms;
	
	
	/**
	 * Chosen on the logo screen and toggled in settings; while isVibrateOn is false, vibratePhone
	 * does nothing.
	 */
	public static boolean isSoundOn = false;
	public static boolean isVibrateOn = false;
	
	/**
	 * Set by hideNotify and cleared by showNotify; while it is set, updateState and paint return
	 * at once, so the screen freezes.
	 */
	public static boolean isInterrupted = false;
	/**
	 * Read once in the constructor and drawn by paintPress5 for as long as the application runs.
	 */
	public static String str_Press_5;
	
	/**
	 * Only one entry, so sound index 0 used by playSound and stopSound refers to this menu tune.
	 */
	String[] strSoundList = {
			"/intro.mid",	
	};
	
	
	
	
	/**
	 * Order matters here: the fonts and UTILITY must exist before any text is read, and setting
	 * _state to LOGO with loadingState -1 makes the first update load the logo screen.
	 */
	public cGame() {
		rms = new SynRMS();
		
		menuFont = new SynFont("/whitefont.png", "/whitefont.bin", (byte)Define.WIDTH_OF_SPACE, (byte)Define.CHAR_SPACE);
		{
			// Two main colours and two border colours per font; the palette call's result is only
			// logged.
			int mColor[] = {0xffacacac, 0xfffffffe};
			int bColor[] = {0xff39453a, 0xff000000};
			System.out.println("LoadFont:" + menuFont.loadColorPallate(mColor, bColor));
		}
		smallFont = new SynFont("/smallFont.png", "/smallFont.bin", (byte)Define.WIDTH_OF_SPACE_SMALL, (byte)Define.CHAR_SPACE_SMALL);
		{
			int mColor[] = {0xffacacac, 0xfffffffe};
			int bColor[] = {0xff71600e, 0xff000000};
			System.out.println("LoadFont:" + smallFont.loadColorPallate(mColor, bColor));
		}
		// UTILITY must be initialised before the openBinFile, getString, closeBinFile sequence
		// below, which every screen's load method repeats.
		UTILITY.initialize();
		
		bSelectedGame = Define.GAME_KEEPING;
		loadingState = -1;
		_state = STATE.LOGO;
		
		UTILITY.openBinFile(Define.strText);
		str_Press_5 = UTILITY.getString(STR_ID.STR_PRESS_5);
		UTILITY.closeBinFile();
		
		// Full-screen mode makes getWidth report the whole display, which run compares with
		// Define.SCREEN_WIDTH to detect rotation.
		setFullScreenMode(true);
	}
	
	/**
	 * Clears _exit before starting, so a thread started again after stop runs its loop again.
	 */
	public void start() 
	{ 
		runner = new Thread(this); 
		_exit = false; 
		runner.start(); 
	} 
	
	/**
	 * Only raises the flag; the running thread finishes its current frame and sleep before it
	 * leaves run.
	 */
	public void stop() 
	{ 
		_exit = true; 
		runner = null; 
	} 
	
	/**
	 * Vibrates through the display held by XtrmCrktACE_Fielder for the given number of
	 * milliseconds, but only when vibration is enabled.
	 */
	public static void vibratePhone(int duration) {
		if (isVibrateOn)
			XtrmCrktACE_Fielder.display.vibrate(duration);
	}
	 
	/**
	 * On hide, a mini-game that is ONGOING is switched to its pause screen with loadingState -1,
	 * so the pause screen reloads on the next update. In the main menu the looping menu tune is
	 * stopped instead. paint repeats the same pause switch after a rotation.
	 */
	public void hideNotify() {
		isInterrupted = true; 
		System.out.println("hide notify called...");
		// pause a running game when the application is hidden
		if (_state == STATE.GAME && cMainGame._MainGameState == GAME_STATE.IN_GAME) {
			if (bSelectedGame == Define.GAME_KEEPING) {
				if (cKeeping._gameState == KEEPING_STATE.ONGOING) {
					cKeeping.loadingState = -1;
					cKeeping._gameState = KEEPING_STATE.IGM;
				}
			} else if (bSelectedGame == Define.GAME_PRACTICE) {
				if (cCatchPrac._gameState == PRACTICE_STATE.ONGOING) {
					// Pause only when the mini-game is actually playing (ONGOING); IGM is the
					// pause screen, and loadingState -1 makes it load its resources again on the
					// next update.
					cCatchPrac.loadingState = -1;
					cCatchPrac._gameState = PRACTICE_STATE.IGM;
				}
			} else if (bSelectedGame == Define.GAME_FAST_CATCH) {
				if (cFastCatcher._gameState == FAST_CATCHER_STATE.ONGOING) {
					cFastCatcher.loadingState = -1;
					cFastCatcher._gameState = FAST_CATCHER_STATE.IGM;
				}
			}
		} else if (_state == STATE.MAIN_MENU) {
			// The menu tune is started again by showNotify if sound is still enabled.
			SoundServer.stopSound(0);
		}
		
	}
	/**
	 * Restarts the menu tune only when sound is on. It also sets the refresh flag of this canvas
	 * and of every game class, so the first frames after returning redraw everything.
	 */
	public void showNotify() {
		isInterrupted = false; 
		System.out.println("Show notify called....");
		if (_state == STATE.MAIN_MENU && isSoundOn) {
			SoundServer.playSound(0, -1);
		}
		isRefreshAll = true;
		cMainGame.isRefreshAll = true;
		cFastCatcher.isRefreshAll = true;
		cCatchPrac.isRefreshAll = true;
		cKeeping.isRefreshAll = true;
	}
	
	
	
	////////////////////// Keypad Interfacing funtionality /////////////////////
	
	// key masks: 1 left, 2 right, 4 up, 8 down, 16 fire, 32 left soft key, 64 right soft key
	public static  int _keys         				= 0;
	/**
	 * Live key bits, written by the key callbacks on the system thread and read by the frame
	 * thread.
	 */
	public static  int _keysCurrent  				= 0;
	/**
	 * Bits that went down since the previous UpdateInput; wasKeyPressed reads these.
	 */
	public static  int _keysPressed  				= 0;
	/**
	 * Bits that went up since the previous UpdateInput.
	 */
	public static  int _keysReleased 				= 0;
	/**
	 * Loop flag for run; start clears it and stop sets it.
	 */
	public static  boolean _exit     = false;
	/**
	 * isProperOrientation gates input and updates each frame. isRotated stays set once the width
	 * differs and is cleared by paint after it has forced a pause and a full redraw.
	 */
	public static boolean isProperOrientation = true;
	public static boolean isRotated = false;
	/**
	 * Time the last frame's sleep ended; run subtracts it from the current time to measure the
	 * frame's work.
	 */
	public static long time = System.currentTimeMillis();
	
	
	/**
	 * Each frame checks orientation, then reads input and updates only in the right orientation,
	 * then paints synchronously, then sleeps out the rest of the frame budget.
	 */
	public void run()
	{
		while (!_exit)
		{

			// check the orientation of the phone at the time of game play
			if(getWidth() != Define.SCREEN_WIDTH) {
				isProperOrientation = false;
				isRotated = true;
				
			} else {
				isProperOrientation = true;
			}
			
			
			//checking the orientation of the phone before running the game...
			if(isProperOrientation) {
			
				// Input must be latched before updateState, so wasKeyPressed reports the edges of
				// this frame and each press is seen by exactly one update.
				UpdateInput(); 
				
				updateState();
			}
			repaint();
			// serviceRepaints blocks until the pending paint has run, so painting finishes before
			// the next update changes state.
			serviceRepaints();
			try
			{
				
				
				// slow down the game a bit
				long curTime = System.currentTimeMillis();
				// Frame pacing aims at 8 frames a second: the 125 ms budget minus the time this
				// pass took since the last sleep ended. Example: a 40 ms pass leaves 85 ms of
				// sleep, and the floor of 10 ms keeps slow frames from spinning without yielding.
				long _delay = (1000 / Define.FPS) - (curTime -time );
				if (_delay < 10) 
					_delay = 10;

				Thread.sleep(_delay);
				// Taken after the sleep, so the next frame's delay measures only the work done in
				// that frame.
				time = System.currentTimeMillis();
			}
			catch (Exception e) { System.out.println("exception while delay..." + e); }
		}
	}
    /**
     * Adds the key's mask to the live bits; any exception from the name lookup is printed and the
     * key is ignored.
     */
    public void keyPressed( int keyCode )
    {
		try {
			_keysCurrent |= getKeyMask(keyCode);
	    }
	    catch( Exception ex ){ ex.printStackTrace();}
    }
    
    /**
     * Repeats OR the same mask again, which also restores a held key after clearKeyPressed has
     * wiped it.
     */
    public void keyRepeated( int keyCode )
    {
    	try {
		_keysCurrent |= getKeyMask(keyCode);
    	}catch( Exception ex ){ ex.printStackTrace();}
    }
    
    /**
     * Clears only this key's bits, so other keys held at the same time stay set.
     */
    public void keyReleased( int keyCode )
    {
    	try {
		_keysCurrent &= (~getKeyMask(keyCode));
    	}catch( Exception ex ){ ex.printStackTrace();}
    }
    
    /**
     * Soft keys are found by key name first. A name containing SOFT maps to 32 if it holds 1 or L,
     * and to 64 if it holds 2 or R; the second test overrides the first, so the name SOFT2 gives
     * 64. Any other code goes through the table below, and unknown keys give 0. getKeyName can
     * throw for an invalid code, and the key callbacks catch that.
     */
    public int getKeyMask( int keyCode )
    {
    	int _mask = 0;
    	
    	if(XtrmCrktACE_Fielder.canvas.getKeyName(keyCode).toUpperCase().indexOf("SOFT") >=0)
    	{
    		if(XtrmCrktACE_Fielder.canvas.getKeyName(keyCode).toUpperCase().indexOf("1") >=0)
    			_mask = 32;
    		else if(XtrmCrktACE_Fielder.canvas.getKeyName(keyCode).toUpperCase().indexOf("L") >=0)
    			_mask = 32;
    		
    		if(XtrmCrktACE_Fielder.canvas.getKeyName(keyCode).toUpperCase().indexOf("2") >=0)
    			_mask = 64;
    		else if(XtrmCrktACE_Fielder.canvas.getKeyName(keyCode).toUpperCase().indexOf("R") >=0)
    			_mask = 64;
    		return _mask;
    	}
		// Negative codes and the number keys 2, 4, 6, 8 and 5 share the direction and fire masks.
		// The letter keys mirror the digits on a keyboard grid: t is up like 2, f is left like 4,
		// h is right like 6, b is down like 8, g is fire like 5, and r, y, v, n and m match 1, 3,
		// 7, 9 and 0.
		switch( keyCode )
		{
			
			case -1       														:
			case ( Canvas.KEY_NUM2 )											: _mask = 4;    	break;	// up
			case -3     														:
			case ( Canvas.KEY_NUM4 )											: _mask = 1;   		break;	// left
			case -2     														:
			case ( Canvas.KEY_NUM8 )											: _mask = 8; 		break;	// down
			case -4    															:
			case ( Canvas.KEY_NUM6 )											: _mask = 2; 		break;	// right
			case -5																:
			case ( Canvas.KEY_NUM5 )											: _mask = 16;		break;	// fire
			case -6																: _mask = 32;		break;	// left soft key
			case -7																: _mask = 64;		break;	// right soft key
			// Star, pound and the remaining digits get bits from 128 to 8192, above the seven
			// navigation bits.
			case ( Canvas.KEY_STAR)												: _mask = 4096;		break;
			case ( Canvas.KEY_POUND)											: _mask = 8192;		break;
			case ( Canvas.KEY_NUM9 )											: _mask = 1024;		break;
			case ( Canvas.KEY_NUM7 )											: _mask = 512;		break;
			case ( Canvas.KEY_NUM1 )											: _mask = 128;		break;
			case ( Canvas.KEY_NUM3 )											: _mask = 256;		break;
			case ( Canvas.KEY_NUM0 )											: _mask = 2048;		break;
			case ( 'b' ) : case ( 'B' )											: _mask = 8;		break;
			case ( 'f' ) : case ( 'F' )											: _mask = 1;    	break;
			case ( 'g' ) : case ( 'G' )											: _mask = 16;    	break;
			case ( 'h' ) : case ( 'H' )											: _mask = 2;    	break;
			case ( 'm' ) : case ( 'M' )											: _mask = 2048;    	break;
			case ( 'n' ) : case ( 'N' )											: _mask = 1024;   	break;
			case ( 'r' ) : case ( 'R' )											: _mask = 128; 		break;
			case ( 't' ) : case ( 'T' )											: _mask = 4; 		break;
			case ( 'v' ) : case ( 'V' )											: _mask = 512; 		break;
			case ( 'y' ) : case ( 'Y' )											: _mask = 256;		break;
			default																: _mask = 0;		break;
 
		}
		return _mask;
	}

    /**
     * Computes edges against the previous snapshot: pressed means set now but clear before,
     * released means clear now but set before. Example: _keys 10000 and _keysCurrent 10100 in
     * binary give pressed 00100 and released 00000.
     */
    public void UpdateInput()
    {
		_keysPressed  =  (~_keys) & _keysCurrent;
		_keysReleased = _keys & (~_keysCurrent);
		_keys         = _keysCurrent; 
    }
    
	/**
	 * True only if every bit of k went down this frame, so passing several bits requires all of
	 * them.
	 */
	public static boolean wasKeyPressed(int k)
	{
		return ((_keysPressed & k) == k);
		
	}

	/**
	 * Reads the live bits rather than the frame snapshot, so it can change in the middle of an
	 * update.
	 */
	public static boolean isKeyPressed(int k)
	{
		return ((_keysCurrent & k) == k);
	}

	/**
	 * Also wipes held keys, so a key still held down shows up again only on its next repeat or
	 * press event.
	 */
	public static void clearKeyPressed()
	{
		_keysPressed  =  0;
		_keysCurrent  =  0;
	}
	
	///////////////////////////  end /////////////////////////////////////////
	
	////////  all the state of the application 
	// one of the STATE values
	public static int _state = -1;
	 /**
	  * -1 means the current screen's resources are not loaded; each load method raises it to 0 and
	  * each unload sets it back.
	  */
	 public static int loadingState = -1;
	
	/**
	 * Nothing advances while the application is hidden; each screen's update loads it, handles
	 * keys, and changes _state when the screen is left.
	 */
	public void updateState() {
		
		if(isInterrupted)
			return;
		
		switch( _state ) {
	
			case( STATE.LOGO ): updateStateLogo(); break;
			case( STATE.SPLASH ): updateStateSplash();break;
			case( STATE.MAIN_MENU ): updateStateMainMenu();break;
			case( STATE.HELP ): updateStateHelp();break;
			case( STATE.OPTION ): updateStateOption();break;
			case ( STATE.ABOUT ): updateStateAbout(); break; 
			// A false result from the session ends it: the reference is dropped and control
			// returns to the main menu.
			case( STATE.GAME ): if(!gameObj.update()) { gameObj = null; _state = STATE.MAIN_MENU;}break;
			case( STATE.MORE_GAMES ): updateMoreGamePromo(); break;
			case( STATE.HIGH_SCORE ): upadteStateHighScore(); break;
			case( STATE.GAME_SEL ):updateStateGameSelection();break;
		}
	}
	
	
	/**
	 * In the wrong orientation only a rotate prompt is drawn. The first paint after the phone is
	 * turned back forces full redraws and pauses an ongoing mini-game, just as hideNotify does,
	 * before the normal per-state paint.
	 */
	public void paint(Graphics gr) {
	
		if(isInterrupted)
			return;
		// check whether orientation is portrait or landscape
		if(!isProperOrientation) {	//landscape
			
			gr.setColor(0x00000000);
			gr.fillRect(0,0,getWidth(),getHeight());
			menuFont.setFont(0);
			menuFont.drawStringWrap(gr, "Please rotate the phone in portrait orientation to play the game.", getWidth()>>1, getHeight()>>1, Graphics.HCENTER|Graphics.VCENTER, getWidth()>>1, getHeight()>>1);
			
			return;
		}
	
		// isRotated was latched by run while the width was wrong, so this block runs once per
		// return to the right orientation.
		if(isRotated) {
			isRefreshAll = true;
			cMainGame.isRefreshAll = true;
			cFastCatcher.isRefreshAll = true;
			cCatchPrac.isRefreshAll = true;
			cKeeping.isRefreshAll = true;
			
			if (_state == STATE.GAME && cMainGame._MainGameState == GAME_STATE.IN_GAME) {
				if (bSelectedGame == Define.GAME_KEEPING) {
					if (cKeeping._gameState == KEEPING_STATE.ONGOING) {
						cKeeping.loadingState = -1;
						cKeeping._gameState = KEEPING_STATE.IGM;
					}
				} else if (bSelectedGame == Define.GAME_PRACTICE) {
					if (cCatchPrac._gameState == PRACTICE_STATE.ONGOING) {
						cCatchPrac.loadingState = -1;
						cCatchPrac._gameState = PRACTICE_STATE.IGM;
					}
				} else if (bSelectedGame == Define.GAME_FAST_CATCH) {
					if (cFastCatcher._gameState == FAST_CATCHER_STATE.ONGOING) {
						cFastCatcher.loadingState = -1;
						cFastCatcher._gameState = FAST_CATCHER_STATE.IGM;
					}
				}
			}
			
			// Cleared here so the forced pause and refresh happen only once per rotation.
			isRotated = false;
		}
	
		switch ( _state )
		{
			case ( STATE.LOGO ): paintStateLogo( gr ); break;
			case ( STATE.SPLASH ):paintStateSplash(gr);break;
			case ( STATE.MAIN_MENU ): paintStateMainMenu( gr ); break;	
			case ( STATE.HELP ):paintStateHelp(gr);break;
			case ( STATE.OPTION ):paintStateOption(gr);break;
			case ( STATE.ABOUT ):paintStateAbout(gr);break;
			case ( STATE.GAME ):gameObj.paint(gr);break;
			case ( STATE.MORE_GAMES ):paintMoreGamePromo(gr); break;
			case( STATE.HIGH_SCORE ):paintStateHighScore(gr);break;
			case( STATE.GAME_SEL ):paintStateGameSelection(gr);break;
		}
	}
	
	
	/**
	 * Draws a dark box just wide enough for the text plus 3 px on each side, centred on x 120 and
	 * ending at y 320, then the text bottom-aligned at y 317. Example: text 60 px wide with font
	 * height 12 gives a box at x 87, y 302, width 66, height 18.
	 */
	public static void paintPress5(Graphics gr) {
		gr.setColor(0x333333);
		gr.fillRect(120 - ( 3 + (menuFont.getStringWidth(str_Press_5)>>1)), 320 - (6 + menuFont.getFontHeight()),menuFont.getStringWidth(str_Press_5) + 6, 6 + menuFont.getFontHeight());
		menuFont.setFont(0);
		menuFont.drawString(gr, str_Press_5, 120, 317, Graphics.HCENTER | Graphics.BOTTOM);
	}
	
	
	// Game Selection State...
	String strGameName[];
	String strFastCatch, strPractice, strKepping;
	/**
	 * Selected mini-game; hideNotify, paint and the settings Back path use it to find which game
	 * to pause or resume.
	 */
	byte bSelectedGame;
	
	/**
	 * Item order is keeping, practice, fast catch, and the identity tests in
	 * updateStateGameSelection map each entry back to its mode.
	 */
	public void loadStateGameSelection() {
		UTILITY.openBinFile(Define.strText);
		strKepping = UTILITY.getString(STR_ID.STR_KEEPING);
		strFastCatch = UTILITY.getString(STR_ID.STR_FAST_CATCHER);
		strPractice = UTILITY.getString(STR_ID.STR_CATCH_PRACTICE);
		UTILITY.closeBinFile();
		
		strGameName = new String[]{strKepping, strPractice, strFastCatch};
		curSel = 0;
		imgBG = SynImage.createImage("/menubg.png");
		imgBgChar = SynImage.createImage("/menubg_character.png");
		loadingState++;
	}
	
	/**
	 * Leaves imgBG set; the Back path in updateStateGameSelection nulls it separately.
	 */
	public void unloadStateGameSelection() {	
		strGameName = null; 
		strPractice = null; 
		strFastCatch = null; 
		strKepping = null;
		imgBgChar = null;
		isRefreshAll = true;
		loadingState = -1;
	}
	
	/**
	 * Up and down wrap around the list. Example with 3 items: from 0, up gives (0 + 3 - 1) % 3 =
	 * 2, and from 2, down gives 0. Fire or the left soft key starts the chosen mode, and the right
	 * soft key goes back.
	 */
	public void updateStateGameSelection() {
		
		 if(loadingState == -1)
			 loadStateGameSelection();
		
		if (wasKeyPressed(4)) {	
			curSel = (curSel + strGameName.length - 1) % strGameName.length;
			isRefreshAll = true;
		} else if (wasKeyPressed(8)) {
			curSel = (curSel + 1) % strGameName.length;
			isRefreshAll = true;
		} else {
			if (wasKeyPressed(16) || wasKeyPressed(32)) {
				// Compares references, which match because strGameName holds the exact String
				// objects loaded into the three fields.
				if (strGameName[curSel] == strPractice) {
					bSelectedGame = Define.GAME_PRACTICE;
				} else if(strGameName[curSel] == strFastCatch) {
					bSelectedGame = Define.GAME_FAST_CATCH;
				} else if(strGameName[curSel] == strKepping) {
					bSelectedGame = Define.GAME_KEEPING;
				}
				
				// The screen is unloaded before the session is built; loadingState then stays -1
				// for whatever screen comes next.
				unloadStateGameSelection();
				gameObj = new cMainGame(bSelectedGame);
				_state = STATE.GAME;
				isRefreshAll = true;
				
			} else if (wasKeyPressed(64)) {
				unloadStateGameSelection();
				imgBG = null;
				_state = STATE.MAIN_MENU;
			}
		}
		
		
		
		
	}
	
	/**
	 * Redraws only after a change, and isRefreshAll is cleared at the end so unchanged frames cost
	 * nothing.
	 */
	public void paintStateGameSelection(Graphics gr) {
		if(loadingState == -1 || !isRefreshAll)
			return;
		
		gr.drawImage(imgBG, 0, 0, Graphics.TOP|Graphics.LEFT);
		spriteMenu.paintFrame(gr, MENU_SPRITE.FRM_select_game, 0, 0);
		
		paintMenu(gr, strGameName, curSel, 35);
		// The character image is anchored bottom-right, just above the soft-key bar of height
		// SK_BACK_H.
		gr.drawImage(imgBgChar, Define.SCREEN_WIDTH, Define.SCREEN_HEIGHT - Define.SK_BACK_H, Graphics.BOTTOM|Graphics.RIGHT);
		paintSoftKeys(gr, "Next" , "Back");
		isRefreshAll = false;
		
		
	}
	
	
	/**
	 * Loaded by the logo screen and never unloaded; paintSoftKeys uses it on every later screen.
	 */
	static SynAnimSprite spriteSoftKey;
	/******************************************************************************************************************/
	public String str_Want_Sound;
	
	public String strYes, strNo;
	public boolean bShowingEnableSound = true; 
	/**
	 * Loads the soft-key sprite, the logo and sound images, and the sound question text, and
	 * resets the frame counter.
	 */
	public void loadStateLogo() {
		
		spriteSoftKey = new SynAnimSprite("/softkeys.png", "/softkeys.bin");
		spriteSoftKey.loadSprite();
		
		imgSynLogo = SynImage.createImage("/synLogo.png");
		imgSound = SynImage.createImage("/sound.png");
		iFrameCounter = 0;
		
		UTILITY.openBinFile(Define.strText);
		bShowingEnableSound = true;
		str_Want_Sound = UTILITY.getString(STR_ID.STR_WANT_SOUND);
		
		UTILITY.closeBinFile();
		loadingState++;
		
	}
	
	public void unloadStateLogo() {
		
		imgSynLogo = null;
		imgSound = null;
		
		str_Want_Sound = null;
		strYes = null;
		strNo = null;
		loadingState = -1;
	}
	
	/**
	 * First shows the sound question: the left soft key turns sound on and the right turns it off,
	 * and either one initialises the sound list once. After that, frames are counted, and the 51st
	 * frame moves on to SPLASH.
	 */
	public void updateStateLogo() {
		
		if(loadingState == -1)
			loadStateLogo();
		
		
		if(wasKeyPressed(32)) {
			if (bShowingEnableSound) {
				isSoundOn = true;
				SoundServer.InitialiseSounds(strSoundList, 100);
				bShowingEnableSound = false;
			}
		} else if (wasKeyPressed(64)) {
			 if (bShowingEnableSound) {
					isSoundOn = false;
					SoundServer.InitialiseSounds(strSoundList, 100);
					bShowingEnableSound = false;
				}
		}
		
		
		// The counter stays at 0 while the question is shown, so the logo timer starts only after
		// an answer.
		if(!bShowingEnableSound)
			iFrameCounter++;
		
		if(iFrameCounter > 50) {
			_state = STATE.SPLASH;
			isRefreshAll = true;
			unloadStateLogo();
		}
	}
	
	Image imgSynLogo, imgSound;
	int iFrameCounter;
	/**
	 * Shows the question on a grey background with Yes and No soft keys, or the logo on white once
	 * answered.
	 */
	public void paintStateLogo(Graphics gr) {
		
		if(loadingState == -1 || !isRefreshAll)
			return;
		
		
		if(bShowingEnableSound) {
			gr.setColor(0x00D8D8D8);
			gr.fillRect(0, 0, Define.SCREEN_WIDTH, Define.SCREEN_HEIGHT);
			gr.drawImage(imgSound, Define.SCREEN_WIDTH/2, Define.SOUND_ICON_Y, Graphics.HCENTER|Graphics.VCENTER);
			menuFont.setFont(1);
			menuFont.drawString(gr, str_Want_Sound, Define.SCREEN_WIDTH/2, Define.SCREEN_HEIGHT/2, Graphics.HCENTER|Graphics.VCENTER);
			
			// The labels only choose soft-key sprite frames; no text is drawn for them.
			paintSoftKeys(gr,"Yes" , "No");
		} else {
			gr.setColor(0x00ffffff);
			gr.fillRect(0, 0, Define.SCREEN_WIDTH, Define.SCREEN_HEIGHT);
			gr.drawImage(imgSynLogo, Define.SCREEN_WIDTH/2, Define.SCREEN_HEIGHT/2, Graphics.HCENTER|Graphics.VCENTER);
			
		}
		
	}
	
	/**************************************************************************************************************************/
	
	
	
	
	public static boolean isRefreshAll = true;
	/**
	 * Counts splash frames, driving the blinking prompt.
	 */
	public int frameCounter = 0;
	public Image imgSplashBG;
	public boolean bShowPress5 = false;
	public static String Str_Select, Str_Back;
	
	public static String STR_MENU_ARRAY[];
	/**
	 * Str_Select and Str_Back are static and loaded only here; the help and settings screens later
	 * use Str_Back.
	 */
	public void loadStateSplash() {
		
		UTILITY.openBinFile(Define.strText);
		Str_Select = UTILITY.getString(STR_ID.STR_SELECT);
		Str_Back = UTILITY.getString(STR_ID.STR_BACK);
		UTILITY.closeBinFile();
		
		imgSplashBG = SynImage.createImage("/splash.png");
		loadingState++;
	}
	
	public void unloadStateSplash() {
		imgSplashBG = null;
		loadingState = -1;
	}
	
	/**
	 * Only fire leaves the splash; the counter keeps rising every frame, which drives the blink.
	 */
	public void updateStateSplash() {
		
		if(loadingState == -1)
			loadStateSplash();
		
		if(wasKeyPressed(16))
		{
			unloadStateSplash();
			_state = STATE.MAIN_MENU;
		}
		frameCounter++;
	}
	/**
	 * isRefreshAll is not cleared here, so the splash redraws every frame and the prompt can
	 * blink.
	 */
	public void paintStateSplash(Graphics gr) {
		
		if(loadingState == -1 || !isRefreshAll)
			return;
		
		gr.drawImage(imgSplashBG, Define.SCREEN_WIDTH/2, Define.SCREEN_HEIGHT/2, Graphics.HCENTER|Graphics.VCENTER);
		
		menuFont.setFont(1);
		// The prompt is visible for 12 frames out of every 24.
		if (frameCounter % 24 < 12)paintPress5(gr);
	}
	
	public boolean isIGMState = false;
	
	/**
	 * Main Menu
	 */
	
	static Image imgBG, imgPatch, imgGameBG;
	Image imgBgChar;
	/**
	 * Loaded by the main menu and never unloaded; help, settings, about, high scores and game
	 * selection all draw frames from it.
	 */
	static SynAnimSprite spriteMenu;
	public String  Str_New_Game, Str_Help, Str_Option, Str_About, Str_Exit, Str_HighScore;
	/**
	 * Loads the menu art and text, builds the item list, resets the selection and starts the menu
	 * tune when sound is on.
	 */
	public void loadStateMainMenu()
	{
		imgBG = SynImage.createImage("/menubg.png");
		imgBgChar = SynImage.createImage("/menubg_character.png");
		spriteMenu = new SynAnimSprite("/menuSprite.png", "/menu.bin");
		spriteMenu.loadSprite();
		
		
		UTILITY.openBinFile(Define.strText);
		Str_New_Game	= UTILITY.getString(STR_ID.STR_NEW_GAME);
		Str_HighScore	= UTILITY.getString(STR_ID.STR_HIGH_SCORE);
		Str_Option = UTILITY.getString(STR_ID.STR_SETTINGS);
		Str_Help	= UTILITY.getString(STR_ID.STR_HELP);
		Str_About	= UTILITY.getString(STR_ID.STR_ABOUT);
		Str_Exit	= UTILITY.getString(STR_ID.STR_EXIT);
		UTILITY.closeBinFile();
		
		
		// The "More Games" literal is a constant interned by Java, so the identity test against
		// the same literal in updateStateMainMenu matches.
		STR_MENU_ARRAY =  new String[] {Str_New_Game, Str_HighScore, Str_Help,Str_Option, Str_About, "More Games", Str_Exit};
		curSel = 0;
		if (isSoundOn)SoundServer.playSound(0, -1);//menu
		loadingState++;
	}
	
	/**
	 * Frees the menu text and images but keeps spriteMenu, which the next screens need; it stops
	 * the tune only if sound is on.
	 */
	public void unloadStateMainMenu()
	{
		Str_New_Game = null;
		Str_HighScore = null;
		Str_Option = null;
		Str_Help = null;
		Str_About = null;
		Str_Exit = null;
		imgBG = null;
		imgBgChar = null;
		STR_MENU_ARRAY= null;
		
		if (isSoundOn)SoundServer.stopSound(0);//menu
		
		loadingState = -1;
	}
	
	/**
	 * Up and down wrap through the items; fire or the left soft key opens the chosen screen.
	 */
	public void updateStateMainMenu()
	{
		
		if( loadingState == -1)
			loadStateMainMenu();
		
		if (wasKeyPressed(4)) {
			curSel = (curSel + STR_MENU_ARRAY.length - 1) % STR_MENU_ARRAY.length;
			isRefreshAll = true;
		} else if (wasKeyPressed(8)) {
			curSel = (curSel + 1) % STR_MENU_ARRAY.length;
			isRefreshAll = true;
		} else { 
			if(wasKeyPressed(32) || wasKeyPressed(16)) {
				if  (STR_MENU_ARRAY[curSel] == Str_New_Game) {  
					_state = STATE.GAME_SEL;
					isRefreshAll = true;
					
				} else if  (STR_MENU_ARRAY[curSel] == Str_HighScore) {
					_state = STATE.HIGH_SCORE;
				} 
				else if (STR_MENU_ARRAY[curSel] == Str_Help ) {  
					_state = STATE.HELP;
				
				} else if (STR_MENU_ARRAY[curSel] == Str_Option) {
					isFromIGM = false;
					_state = STATE.OPTION;
				
				} else if (STR_MENU_ARRAY[curSel] == Str_About) {
					_state = STATE.ABOUT;
				
				} else if (STR_MENU_ARRAY[curSel] == Str_Exit) {
					// Exit opens the promo page with isFromExit set, and quitting the application
					// happens from that page.
					isFromExit = true;
					_state = STATE.MORE_GAMES;
				
				}  else if (STR_MENU_ARRAY[curSel] == "More Games") {
					_state = STATE.MORE_GAMES;
				}
				// Unloads only when a branch has changed the state, so the menu stays loaded if no
				// item matched.
				if (_state != STATE.MAIN_MENU) {
					unloadStateMainMenu();
					isRefreshAll = true;
				}
			} 
		}
		
		
	}
	/**
	 * Shared selection index for every list screen; each load method resets it to 0.
	 */
	public static int curSel = 0; 
	public int MENU_HEIGHT ;
	int iScrollAmont;
	int iPatchY;
	int iPatchH;
	int iHeaderH;
	int iInstrutionH;
	int iInstrutionY;
	int iScrollLimit;
	
	/**
	 * Draws the background, the title frame, the character, the items and the Select soft key,
	 * then clears the refresh flag.
	 */
	public void paintStateMainMenu(Graphics gr) {
		
		if(loadingState == -1 || !isRefreshAll)
			return;
		
		gr.drawImage(imgBG, 0, 0, Graphics.TOP|Graphics.LEFT);
		spriteMenu.paintFrame(gr, MENU_SPRITE.FRM_main_menu, 0, 0);
		
		gr.drawImage(imgBgChar, Define.SCREEN_WIDTH, Define.SCREEN_HEIGHT - Define.SK_BACK_H, Graphics.BOTTOM|Graphics.RIGHT);
		paintMenu(gr, STR_MENU_ARRAY, curSel, 0);
		paintSoftKeys(gr, "Select" , "");
		isRefreshAll = false;
	}

		
	
	/**
	 * Draws each item centred at x 100, one every MENU_GAP pixels from MENU_POS_Y plus yOffset.
	 * The selected item gets the tab frame and font style 0, the others style 1. Example: yOffset
	 * 35 and item 2 give y = MENU_POS_Y + 35 + 2 * MENU_GAP.
	 */
	public static void paintMenu(Graphics gr, String menu_array[], int curselection, int yOffset)
	{
			
		int gap = Define.MENU_GAP;
		int yOff = Define.MENU_POS_Y + yOffset;
		
		for (int i = 0; i < menu_array.length; i++)
		{
			if (i == curselection) {
				spriteMenu.paintFrame(gr, MENU_SPRITE.FRM_tab, 100, yOff + i*gap);
				menuFont.setFont(0);

			} else {
				menuFont.setFont(1);

			}
			menuFont.drawString(gr,menu_array[i], 100, yOff + i*gap, Graphics.HCENTER|Graphics.VCENTER);
			
		}

	}
	
	/**
	 * Labels only pick sprite frames, matched without regard to case. On the left, Select or Yes
	 * gives the select frame, Next the next frame, and Back the back frame shifted right by its
	 * own width. On the right, Pause, Back, and No or Exit give the pause, back and cross frames.
	 * Any other label draws nothing.
	 */
	public static void paintSoftKeys(Graphics gr, String leftKey, String rightKey) {
		if (leftKey != null && leftKey != "" && leftKey != " ") {
			if (leftKey.equalsIgnoreCase("Select") || leftKey.equalsIgnoreCase("Yes")) {
				spriteSoftKey.paintFrame(gr, softkey.FRM_select , 0, Define.SCREEN_HEIGHT);
			}else if (leftKey.equalsIgnoreCase("Next")) {
				spriteSoftKey.paintFrame(gr, softkey.FRM_next, 0, Define.SCREEN_HEIGHT);
			}else if (leftKey.equalsIgnoreCase("Back")) {
				spriteSoftKey.paintFrame(gr, softkey.FRM_back, spriteSoftKey.getFrameWidthof(softkey.FRM_back), Define.SCREEN_HEIGHT);
			}
		}
		if (rightKey != null && rightKey != "" && rightKey != " ") {
			if (rightKey.equalsIgnoreCase("Pause")) {
				spriteSoftKey.paintFrame(gr, softkey.FRM_pause, Define.SCREEN_WIDTH, Define.SCREEN_HEIGHT);
			}else if (rightKey.equalsIgnoreCase("Back")) {
				spriteSoftKey.paintFrame(gr, softkey.FRM_back, Define.SCREEN_WIDTH, Define.SCREEN_HEIGHT);
			}else if(rightKey.equalsIgnoreCase("No") || rightKey.equalsIgnoreCase("Exit")){
				spriteSoftKey.paintFrame(gr, softkey.FRM_cross, Define.SCREEN_WIDTH, Define.SCREEN_HEIGHT);
			}
		}
	}
	
	/**
	 * Needs both imgGameBG and imgBG loaded, which the settings, about and high-score loads
	 * provide; imgBG is centred at (120, 148).
	 */
	public static void paintBackGround(Graphics gr) {
		gr.drawImage(imgGameBG, 0, 0, Graphics.TOP|Graphics.LEFT);
		gr.drawImage(imgBG, 120, 148, Graphics.HCENTER|Graphics.VCENTER);
	}
	
	/************************Help State************************/ 
	
	int[] iTextCollRect;
	/**
	 * Holds the three mode names and then their three control texts, so page p shows entries p and
	 * p + 3.
	 */
	String[] strName; 
	int iPageNo;
	/**
	 * The text rectangle comes from a collision rectangle of the menu sprite, with indices 0 to 3
	 * used as x, y, width and height.
	 */
	public void loadStateHelp() {
		
		iTextCollRect = spriteMenu.getCollisionRect(MENU_SPRITE.FRM_game_mode_fastCatch);
		imgBG = SynImage.createImage("/menubg.png");
		imgPatch = SynImage.createImage("/blackPatch.png");
		strName = new String[6];
		UTILITY.openBinFile(Define.strText);
		strName[0] = UTILITY.getString(STR_ID.STR_KEEPING);
		strName[1] = UTILITY.getString(STR_ID.STR_CATCH_PRACTICE);
		strName[2] = UTILITY.getString(STR_ID.STR_FAST_CATCHER);
		strName[3] = UTILITY.getString(STR_ID.STR_KEEPING_CNTRL);
		strName[4] = UTILITY.getString(STR_ID.STR_PRACTICE_CNTRL);
		strName[5] = UTILITY.getString(STR_ID.STR_FAST_CATCHER_CNTRL);
		UTILITY.closeBinFile();
		iPageNo = 0;
		
		loadingState++;
	}
	
	public void unloadStateHelp() {
		imgBG = null;
		imgPatch = null;
		iTextCollRect = null;
		
		loadingState = -1;
		isRefreshAll = true;
	}
	
	/**
	 * Left and right move between pages 0 and 2, stopping at both ends; only the right soft key
	 * leaves.
	 */
	public void updateStateHelp() {
		
		if( loadingState == -1)
			loadStateHelp();
		
		
		if(wasKeyPressed(1)) {
			if (iPageNo > 0) iPageNo-- ;
			isRefreshAll = true;
		} else if(wasKeyPressed(2)) {
			if (iPageNo < 2) iPageNo++;
			isRefreshAll = true;
		} else if(wasKeyPressed(64)) {
			unloadStateHelp();
			_state = STATE.MAIN_MENU;
			
		}
	}
	
	/**
	 * The mode frames for the pages are FRM_game_mode_keeping, then one and two below it. An arrow
	 * appears only when another page lies in its direction.
	 */
	public void paintStateHelp(Graphics gr) {
		
		if(loadingState == -1 || !isRefreshAll)
			return;
		
		gr.drawImage(imgBG, 0, 0, Graphics.TOP|Graphics.LEFT);
		spriteMenu.paintFrame(gr, MENU_SPRITE.FRM_how_to_play, 0, 0);
		spriteMenu.paintFrame(gr, MENU_SPRITE.FRM_game_mode_keeping - iPageNo, 0, 0);
		if (iPageNo < 2) {
			spriteMenu.paintFrame(gr, MENU_SPRITE.FRM_arrow_r, 0, 0);
		}
		if (iPageNo > 0) {
			spriteMenu.paintFrame(gr, MENU_SPRITE.FRM_arrow_l, 0, 0);
		}
		
		UTILITY.paintTransBG(gr, iTextCollRect, imgPatch);
		
		menuFont.setFont(0);
		menuFont.drawString(gr, strName[iPageNo],  114, Define.GAME_NAME_Y, Graphics.HCENTER|Graphics.VCENTER);
		smallFont.setFont(0);
		// The control text is wrapped inside the rectangle, centred, with 2 px less width and
		// height than the rectangle.
		smallFont.drawStringWrap(gr, strName[iPageNo + 3],  iTextCollRect[0] + (iTextCollRect[2] >> 1), iTextCollRect[1] + (iTextCollRect[3] >> 1) , Graphics.HCENTER|Graphics.VCENTER, iTextCollRect[2] - 2,  iTextCollRect[3]-2);
		paintSoftKeys(gr, "", Str_Back);
		isRefreshAll = false;
	}
	
	/*****************************OPTION MENU***************************/
	
	
	
	
	int iClip_y, iClip_w, iClip_h, iClip_x;
	int iClipArea[];
	int textY;
	String strSoundStatus, strVbrStatus,  strRstScore;
	/**
	 * When true, the settings list has no reset row and Back returns to the paused game; the main
	 * menu sets it false before opening settings.
	 */
	public static boolean isFromIGM = false;
	String[] strSettingsArr;
	/**
	 * True while the reset prompt is shown; up, down and select are ignored until Yes or No is
	 * pressed.
	 */
	boolean isConfirming;
	/**
	 * Rows 0 and 1 are filled with the sound and vibration labels by setSoundVibrationString; the
	 * reset row exists only when the screen is opened from the menu.
	 */
	public void loadStateOption() {

		if (!isFromIGM) 
			strRstScore = "Reset High Score";
		
		if (!isFromIGM) {
			strSettingsArr = new String[]{"", "", strRstScore};
		} else {
			strSettingsArr = new String[]{"", ""};
		}
		setSoundVibrationString();
		imgBG = SynImage.createImage("/controlBg.png");
		imgGameBG = SynImage.createImage("/bg.png");
		isConfirming = false;
		
		curSel = 0;
		loadingState++;
	}
	
	public void unloadStateOption() {
		strSoundStatus = null;
		strVbrStatus = null;
		strRstScore	= null;
		imgBG = null;
		imgGameBG = null;
		curSel = 0;//keep here 
		loadingState = -1;
		isRefreshAll = true;
	}
	
	/**
	 * Outside the prompt, fire or the left soft key acts on the selected row and the right soft
	 * key goes back. During the prompt, the left soft key confirms the reset and the right one
	 * cancels it.
	 */
	public void updateStateOption() {
		if( loadingState == -1)
			loadStateOption();
				
		if ((wasKeyPressed(4) && !isConfirming)) {
			curSel = (curSel + strSettingsArr.length - 1) % strSettingsArr.length;
			isRefreshAll = true;
		} else if(wasKeyPressed(8) && !isConfirming) {
			curSel = (curSel + 1) % strSettingsArr.length;
			isRefreshAll = true;
		} else {
			if ((wasKeyPressed(16) || wasKeyPressed(32)) && !isConfirming) {
				// Identity test against the current label strings, which setSoundVibrationString
				// stores into both the field and the array.
				if (strSettingsArr[curSel] == strSoundStatus) {
					isSoundOn = !isSoundOn;
					if (isSoundOn) {
						SoundServer.setVolume(100);
						
						
					} else {
						SoundServer.setVolume(0);
					}
					setSoundVibrationString();
					
				} else if (strSettingsArr[curSel] == strVbrStatus) {
					isVibrateOn = !isVibrateOn;
					setSoundVibrationString();
					// Vibrates only when the new setting is on, since vibratePhone checks the
					// flag, so turning it on gives a 1 second test buzz.
					vibratePhone(1000);
					
				} else if (strSettingsArr[curSel] == strRstScore ) {
					isConfirming = true;
				
				} 
				isRefreshAll = true;
			
			} else if(wasKeyPressed(64))  {
				if (isConfirming) {
					isConfirming = false;
					
				} else {
					unloadStateOption();
					// Returns to the session in its pause screen with loadingState -1, so the
					// pause screen reloads its resources.
					if (isFromIGM) {
						_state = STATE.GAME;
						// resume the running game in its pause state
						if (bSelectedGame == Define.GAME_KEEPING) {
							gameObj.objKeeping._gameState = KEEPING_STATE.IGM;
							gameObj.objKeeping.loadingState = -1;
							gameObj.objKeeping.isRefreshAll = true;
						} else if (bSelectedGame == Define.GAME_PRACTICE) {
							gameObj.objCatchPrac._gameState = PRACTICE_STATE.IGM;
							gameObj.objCatchPrac.loadingState = -1;
							gameObj.objCatchPrac.isRefreshAll = true;
						} else if (bSelectedGame == Define.GAME_FAST_CATCH) {
							gameObj.objFastCatcher._gameState = FAST_CATCHER_STATE.IGM;
							gameObj.objFastCatcher.loadingState = -1;
							gameObj.objFastCatcher.isRefreshAll = true;
						}
						unloadStateOption();
					} else {
						_state = STATE.MAIN_MENU;
					}
				}
					isRefreshAll = true;
			} else if(wasKeyPressed(32) && isConfirming) {
				
				// Zeroes the 24 bytes that loadStateHighScore reads, 8 per game for 3 games, then
				// saves and closes the store.
				rms.openRecordStore();
				rms.retrieveRecord();
				for (int i = 0; i < 24; i++) {
					rms.setRecord((byte)i, (byte) 0);
				}
				isConfirming = false;
				isRefreshAll = true;
				rms.saveRecord();
				rms.closeRecordStore();
			}
			
		}
	}
	
	/**
	 * The confirmation box is drawn over the list, and its Yes and No soft keys replace Select and
	 * Back.
	 */
	public void paintStateOption(Graphics gr) {
		
		if(loadingState == -1 || !isRefreshAll)
			return;
		
		paintBackGround(gr);
		spriteMenu.paintFrame(gr, MENU_SPRITE.FRM_setting, 0, 0);
		paintMenu(gr, strSettingsArr, curSel, 35);
		if (isConfirming) {
			paintConfirmationBox(gr);
		} else {
		
			paintSoftKeys(gr, "Select", Str_Back);
		}
		isRefreshAll = false;
	}
	/*****************************OPTION MENU***************************/

	public void setSoundVibrationString() {
		if (!isSoundOn) 	strSoundStatus	= "Sound: Off";
		else 		strSoundStatus= "Sound: On";
		
		if (!isVibrateOn) strVbrStatus= "Vibration: Off";
		else 					strVbrStatus= "Vibration: On";
		strSettingsArr[0] = strSoundStatus;
		strSettingsArr[1] = strVbrStatus;
					
	}
	
	/**
	 * Draws a white box with a black border, the question at (120, 280), and Yes and No soft keys.
	 */
	public static void paintConfirmationBox(Graphics gr) {
		gr.setColor(0x00ffffff);
		gr.fillRect(Define.CONFIRM_BOX_X, Define.CONFIRM_BOX_Y, Define.CONFIRM_BOX_W, Define.CONFIRM_BOX_H);
		gr.setColor(0x00000000);
		gr.drawRect(Define.CONFIRM_BOX_X, Define.CONFIRM_BOX_Y, Define.CONFIRM_BOX_W, Define.CONFIRM_BOX_H);
		
		menuFont.setFont(1);
		menuFont.drawString(gr, "Are you sure?" , 120, 280, Graphics.HCENTER|Graphics.VCENTER);
		paintSoftKeys(gr, "Yes", "No");
		
	}
	
	/*****************************About MENU***************************/
	public String Str_Game_Name, Str_About_Detail, Str_Version_Number;
	/**
	 * Starts the scroll at tick 0, with text at the bottom edge of the patch rectangle taken from
	 * the menu sprite.
	 */
	public void loadStateAbout() {
		
		UTILITY.openBinFile(Define.strText);
		Str_Game_Name	= UTILITY.getString(STR_ID.STR_GAME_NAME);
		Str_About_Detail	= UTILITY.getString(STR_ID.STR_ABOUT_DETAIL);
		UTILITY.closeBinFile();
		Scroll_tick=0;
		
		iClipArea		= spriteMenu.getCollisionRect(MENU_SPRITE.FRM_patch);
		
		textY = iClipArea[3] + iClipArea[1];
	
		imgBG = SynImage.createImage("/controlBg.png");
		imgGameBG = SynImage.createImage("/bg.png");
		imgPatch = SynImage.createImage("/blackPatch.png");
		loadingState++;
	}
	
	/**
	 * Unlike the other unload methods, this one also switches _state back to the main menu itself.
	 */
	public void unloadStateAbout() {
		Str_Game_Name = null;
		Str_About_Detail = null;
		Str_Version_Number = null;
		imgBG = null;
		imgGameBG = null;
		imgPatch = null;
		iClipArea = null;
		_state = STATE.MAIN_MENU;
		isRefreshAll = true;
		loadingState = -1;
	}

	public void updateStateAbout() {
		
		if( loadingState == -1)
			loadStateAbout();
				
		if(wasKeyPressed(64)) {
			unloadStateAbout();
		}
	}
	
	/**
	 * Rises once per painted frame while no error text is shown; each tick moves the text up 2 px.
	 */
	int Scroll_tick = 0;
	/**
	 * When not empty, this text is shown in place of the about text, fixed at tick 200 and not
	 * scrolling.
	 */
	public static String err_String = "";
	/**
	 * isRefreshAll is not cleared here, so the screen repaints every frame and the text keeps
	 * scrolling.
	 */
	public void paintStateAbout(Graphics gr) {
		if(loadingState == -1 || !isRefreshAll)
			return;
		
		paintBackGround(gr);
		
		spriteMenu.paintFrame(gr, MENU_SPRITE.FRM_about, 0, 0);
		UTILITY.paintTransBG(gr, iClipArea, imgPatch);
		
		if(err_String!= "") {
			Scroll_tick=200;
			Paint_Scroll_Text_Bottom_Top(gr, err_String);
		} else {
			//Game Name and details
			Paint_Scroll_Text_Bottom_Top(gr, "\\h"+Str_Game_Name + Str_About_Detail);
			
		}
		
		paintSoftKeys(gr, "", Str_Back);
	}
	
	
	/**
	 * Parses pairs of a backslash and a letter. Backslash-n moves textY down one font height, and
	 * backslash-h marks a header, whose h is skipped. Any other run up to the next backslash is
	 * drawn as one centred line at textY. Trace for backslash-h Title backslash-n Body: the h pair
	 * is consumed, Title is drawn at textY, the n pair adds one font height, and Body is drawn one
	 * line lower.
	 */
	public void Paint_Scroll_Text_Bottom_Top(Graphics gr, String str) 
	{
		//draws a multiline string within clip area of control bg .png height .  
		
		gr.setClip(0, iClipArea[1]+2, Define.SCREEN_WIDTH, iClipArea[3]-4);
		// The text starts at the bottom of the clip and rises 2 px per tick; for example, clip y
		// 60, height 200 and tick 10 give a start y of 240.
		textY = iClipArea[3] + iClipArea[1] - (Scroll_tick * 2);
		int nNoofLines = 0;
		int nLinenumber = 0;
		
		
		for (int i = 0; i < str.length(); i++) {
			menuFont.setFont(0);
			String strTempStr = "";
			
			if (str.charAt(i) == '\\') {//check for \n
				nNoofLines++;   // count the slash
				nLinenumber++;  //see if header h is coming immediatley after
				continue;
			} else {
				if (str.charAt(i) == 'n') {
					nNoofLines++;
				}
				if (str.charAt(i) == 'h') {
					nLinenumber++;
				}
				
				if (nNoofLines == 2) {
					nNoofLines = 0;
					nLinenumber = 0;
					textY += menuFont.getFontHeight();
					continue;
		
				} else if( nLinenumber == 2){
					nNoofLines = 0;
					nLinenumber = 0;
					menuFont.setFont(0);
					i = i + 1;
				}
				
				
				while (i < str.length() && str.charAt(i) != '\\') { //create a string till we reach a new line . 
					strTempStr = strTempStr + str.charAt(i);
					i++;
				}
				
				
				menuFont.drawString(gr, strTempStr,  iClipArea[0]+ (iClipArea[2]>>1), textY, Graphics.TOP | Graphics.HCENTER); // draw the string
				// Steps back one character so the for loop's increment lands on the backslash that
				// stopped the scan.
				i = i - 1;
				
			}
		}
		if (err_String == "" )
			Scroll_tick++;
		
		// textY now holds the last line's position; once it rises above 80 the tick resets, and
		// the text scrolls in again from the bottom.
		if (err_String == "" && textY < 80 )
			Scroll_tick=0;
		// Restores the full-screen clip so later drawing, such as the soft keys, is not cut to the
		// text area.
		gr.setClip(0, 0, Define.SCREEN_WIDTH, Define.SCREEN_HEIGHT);
	}
	
	/**************************************HighScore Menu**************************************************************/
	byte bArcScore[], bSurvScore[];
	int iArcadeScore[], iSurvScore[];
	String strGameType[];
	/**
	 * Each game j uses bytes j*8 to j*8+3 for the arcade score and j*8+4 to j*8+7 for the survival
	 * score, joined by SynRMS.ByteToInt. For example, game 2 reads bytes 16 to 19 and 20 to 23.
	 */
	public void loadStateHighScore() {
		bArcScore				= new byte[4];
		bSurvScore				= new byte[4];
		iArcadeScore	= new int[3];
		iSurvScore		= new int[3];
		
		rms.openRecordStore();
			rms.retrieveRecord();
			for (int j = 0; j < 3; j++) {
				for (int i = 0; i < 4; i++) {
					
					bArcScore[i] = rms.getRecord((byte) (i + (j * 8))); // 4 bytes of the arcade score of game j
					bSurvScore[i] = rms.getRecord((byte) (4 + i + (j * 8)));
					
				}
				rms.closeRecordStore();
				iArcadeScore[j]	= SynRMS.ByteToInt(bArcScore[0], bArcScore[1], bArcScore[2], bArcScore[3]);
				iSurvScore[j]		= SynRMS.ByteToInt(bSurvScore[0], bSurvScore[1], bSurvScore[2], bSurvScore[3]);
			}
		strGameType = new String[] {"Keeping Challenge", "Catch Practice", "Fast Catcher"};
		imgBG = SynImage.createImage("/controlBg.png");
		imgGameBG = SynImage.createImage("/bg.png");
		imgPatch = SynImage.createImage("/blackPatch.png");
		
		iClipArea = spriteMenu.getCollisionRect(MENU_SPRITE.FRM_patch);
		
		// Set here because paint draws only while this flag is true and clears it afterwards.
		isRefreshAll = true;
		loadingState ++;
	}
	
	public void unloadStateHighScore() {
		bArcScore = null;
		bSurvScore = null;
		iArcadeScore = null;
		iSurvScore = null;
		strGameType = null;
		imgBG = null;
		imgGameBG = null;
		imgPatch = null;
		iClipArea = null;
		isRefreshAll = true;
		loadingState = -1;
	}
	
	public void upadteStateHighScore() {
		
		 if(loadingState == -1)
			 loadStateHighScore();
		
		 if(wasKeyPressed(64)) {
			 unloadStateHighScore();
			 _state = STATE.MAIN_MENU;
		 }
	}
	
	public void paintStateHighScore(Graphics gr) {
		if(loadingState == -1 || !isRefreshAll)
			return;
		
		paintBackGround(gr);
		
		spriteMenu.paintFrame(gr, MENU_SPRITE.FRM_highscore, 0, 0);
		UTILITY.paintTransBG(gr, iClipArea, imgPatch);
		menuFont.setFont(0);
		smallFont.setFont(0);
		for (int i = 0; i < 3; i++ ) {
			menuFont.drawString(gr, strGameType[i],  120, 95 + i*51, Graphics.TOP | Graphics.HCENTER);
			smallFont.drawString(gr, "Arcade Mode: " + iArcadeScore[i],  120, 95 + i*51 + 17, Graphics.TOP | Graphics.HCENTER); 
			smallFont.drawString(gr, "Survival Mode: " + iSurvScore[i] ,  120, 95 + i*51 + 34, Graphics.TOP | Graphics.HCENTER);
		}
		paintSoftKeys(gr, "", "Back");
		isRefreshAll = false;
	}
	/***********************************more game*******************************************/
	
	// more game promo page
	static Random random = new Random(); 
	
	/**
	 * True when the promo page was opened through Exit; it enables the left soft key and makes the
	 * right one quit.
	 */
	static boolean isFromExit = false;
	boolean isChoosen[], isActive[];
	
	
	int iCurSelection;
	/**
	 * Number of banner slots, matching the 16 cases in loadBannerImgAndUrl.
	 */
	public static final int TOTAL_BANNER = 16;
	
	/**
	 * Used as a reject marker by the banner picker, so this index is never chosen.
	 */
	int iCurGameId = 11;
	
	/**
	 * Picks 4 distinct active banners by drawing random indexes until each slot gets one not yet
	 * chosen. Only indexes 2, 7, 13 and 15 are active, so exactly those four appear, in random
	 * order. The loop needs at least four active indexes other than iCurGameId or it never ends.
	 */
	public void loadMoreGamePromo() {
		
		
		isChoosen = new boolean[TOTAL_BANNER];
		isActive = new boolean[TOTAL_BANNER];
		
		
		isActive[0] = false;
		isActive[1] = false;
		isActive[2] = true;
		isActive[3] = false;
		isActive[4] = false;
		isActive[5] = false;
		isActive[6] = false;
		isActive[7] = true;
		isActive[8] = false;
		isActive[9] = false;
		isActive[10] = false;
		isActive[11] = false;
		isActive[12] = false;
		isActive[13] = true;
		isActive[14] = false;
		isActive[15] = true;
		
		
		
		for(int i = 0; i < TOTAL_BANNER; i++) {
			isChoosen[i] = false;
		}
		
		iBannerIndex = new int[4];
		for(int i = 0; i < iBannerIndex.length; i++) {
			do {
				iBannerIndex[i] = Math.abs(random.nextInt(TOTAL_BANNER));
				if (isChoosen[iBannerIndex[i]] == false && isActive[iBannerIndex[i]]) {//chk that same random no. not choosen and game is available
					isChoosen[iBannerIndex[i]] = true;
				} else {
					// A rejected draw is replaced by the marker so the do-while condition forces
					// another draw.
					iBannerIndex[i] = iCurGameId;	
				}						
			} while (iBannerIndex[i] == iCurGameId);
				
		}
		
		loadBannerImgAndUrl(iBannerIndex);
		
		//--------------------------------
		StrConfirm = "Are you sure?";
		imgSelected = SynImage.createImage("/selected.png");
		imgUnselected = SynImage.createImage("/unselected.png");
		imgHeader = SynImage.createImage("/bannerHeader.png");
		imgFooter = SynImage.createImage("/bannerFooter.png");
		// Banner size is taken from the selection frame image.
		iBannerWidth = imgSelected.getWidth();
		iBannerHeight = imgSelected.getHeight();
		iCurSelection = 0;
		loadingState++;
	}
	
	//-----------------------------------------------------------------
	//	more game promo page
	Image[] imgBanner;
	Image imgUnselected, imgSelected;
	Image imgHeader, imgFooter;
	
	String StrConfirm;
	String strUrlList[];
	int iBannerIndex[];
	int iBannerWidth, iBannerHeight;
	/**
	 * Maps each chosen index to its banner image and its URL string from the text file; an index
	 * outside 0 to 15 leaves both entries null.
	 */
	public void loadBannerImgAndUrl(int[] iBannerIndex) {
		
		imgBanner = new Image[4];
		strUrlList = new String[4];
		UTILITY.openBinFile(Define.strText);
		for(int i = 0; i < 4; i++) {						
			switch (iBannerIndex[i]) {
				case 0:
					imgBanner[i] = SynImage.createImage("/T20_PL.png");
					strUrlList[i] = UTILITY.getString(STR_ID.URL_TWENTY20_PL);
					break;
					
				case 1:
					imgBanner[i] = SynImage.createImage("/T20_WC_10.png");
					strUrlList[i] = UTILITY.getString(STR_ID.URL_TWENTY20_WC_2010);
					break;
					
				case 2:
					imgBanner[i] = SynImage.createImage("/tennis.png");
					strUrlList[i] = UTILITY.getString(STR_ID.URL_TENNIS);
					break;
								
				case 3:
					imgBanner[i] = SynImage.createImage("/jungleRumble.png");
					strUrlList[i] = UTILITY.getString(STR_ID.URL_JUNGLE_RUMBLE);
					break;
					
				case 4:
					imgBanner[i] = SynImage.createImage("/T20_WC.png");
					strUrlList[i] = UTILITY.getString(STR_ID.URL_TWENTY20_WC);
					break; 
					
				case 5:
					imgBanner[i] = SynImage.createImage("/movQuiz.png");
					strUrlList[i] = UTILITY.getString(STR_ID.URL_MOV_QUIZ);
					break;
				case 6:
					imgBanner[i] = SynImage.createImage("/swingMania.png");
					strUrlList[i] = UTILITY.getString(STR_ID.URL_SWING_MANIA);
					break;
					
				case 7:
					imgBanner[i] = SynImage.createImage("/ultimateCrick.png");
					strUrlList[i] = UTILITY.getString(STR_ID.URL_CRCKT_2011);
					break;
					
				case 8:
					imgBanner[i] = SynImage.createImage("/fidoHopOn.png");
					strUrlList[i] = UTILITY.getString(STR_ID.URL_FIDO_HOP_ON);
					break;
					
				case 9:
					imgBanner[i] = SynImage.createImage("/fidoTres.png");
					strUrlList[i] = UTILITY.getString(STR_ID.URL_FIDO_TRES);
					break;
					
				case 10:
					imgBanner[i] = SynImage.createImage("/ringPass.png");
					strUrlList[i] = UTILITY.getString(STR_ID.URL_RING_PASS);
					break;
					
				case 11:
					imgBanner[i] = SynImage.createImage("/xtremeFldr.png");
					strUrlList[i] = UTILITY.getString(STR_ID.URL_XTREME_FLDR);
					break;
					
				case 12:
					imgBanner[i] = SynImage.createImage("/fidoCricket.png");
					strUrlList[i] = UTILITY.getString(STR_ID.URL_FIDO_CRICKET);
					break;
					
				case 13:
					imgBanner[i] = SynImage.createImage("/teenPatti.png");
					strUrlList[i] = UTILITY.getString(STR_ID.URL_TEEN_PATTI);
					break;
					
				case 14:
					imgBanner[i] = SynImage.createImage("/supandiCrckt.png");
					strUrlList[i] = UTILITY.getString(STR_ID.URL_SUPANDI_CRICKET);
					break;
				
				case 15:
					imgBanner[i] = SynImage.createImage("/IPL_2011.png");
					strUrlList[i] = UTILITY.getString(STR_ID.URL_IPL);
					break;
					
			}
		}
		UTILITY.closeBinFile();
	}
	
	/**
	 * Also clears isFromExit, so the next visit from More Games shows the non-exit soft keys.
	 */
	public void unloadMoreGamePromo() {
		imgBanner = null;
		imgSelected = null;
		imgUnselected = null;
		imgHeader = null;
		imgFooter = null;
		iBannerWidth = 0;
		iBannerHeight = 0;
		isChoosen = null;
		isActive = null;
		iBannerIndex = null;
		strUrlList = null;
		StrConfirm= null;
		isFromExit = false;
		loadingState = -1;
	}
	
	
	/**
	 * Up and down cycle through the 4 banners. Fire opens the selected URL through platformRequest
	 * when it is not blank, and any exception is only logged. The soft keys leave the page as
	 * shown in the paint.
	 */
	public void updateMoreGamePromo() {
		
		if( loadingState == -1)
			loadMoreGamePromo();
		
		if (wasKeyPressed(4)) {
			// Adding the list length first keeps the value non-negative: from 0, up gives (0 - 1 +
			// 4) % 4 = 3.
			iCurSelection = (iCurSelection -1 + strUrlList.length) % 4;
		} else if (wasKeyPressed(8)) {
			iCurSelection = (iCurSelection + 1) % 4;
		} else if (wasKeyPressed(16)) {
			try {
				if (strUrlList[iCurSelection] != null && !strUrlList[iCurSelection].equals("") && !strUrlList[iCurSelection].equals(" ")) {
					XtrmCrktACE_Fielder._theMIDlet.platformRequest(strUrlList[iCurSelection]);
				} 
			} catch (Exception e) {
				System.out.println("Exception while openning URL ....");
			}
			
		} else if (wasKeyPressed(32)) {
			if (isFromExit) {
				_state = STATE.MAIN_MENU;
				unloadMoreGamePromo();
			}
			
		} else if (wasKeyPressed(64)) {
			if(isFromExit) {
				unloadMoreGamePromo();
				// Sounds are freed before destroyApp ends the application.
				SoundServer.deallocateAllSounds();
				XtrmCrktACE_Fielder._theMIDlet.destroyApp(true);
			} else {
				_state = STATE.MAIN_MENU;
				unloadMoreGamePromo();
			}
		} 
			
	}
	
	/**
	 * No refresh check here, so the page redraws every frame.
	 */
	public void paintMoreGamePromo(Graphics gr) {
		
		if(loadingState == -1)
			return;
		gr.setColor(0x00ffffff);
		gr.fillRect(0, 0, Define.SCREEN_WIDTH, Define.SCREEN_HEIGHT);
		gr.drawImage(imgHeader, Define.SCREEN_WIDTH/2, 0, Graphics.TOP|Graphics.HCENTER);
		gr.drawImage(imgFooter, Define.SCREEN_WIDTH/2, Define.SCREEN_HEIGHT - Define.BANNER_FOOTER_GAP, Graphics.BOTTOM|Graphics.HCENTER);
		
		for (int i = 0; i < 4; i++ )
		{
			gr.drawImage(imgBanner[i], Define.SCREEN_WIDTH/2, Define.BANNER_Y + i*Define.BANNER_GAP, Graphics.VCENTER|Graphics.HCENTER);
			if( iCurSelection == i)
				gr.drawImage(imgSelected, Define.SCREEN_WIDTH/2, Define.BANNER_Y + i*Define.BANNER_GAP, Graphics.VCENTER|Graphics.HCENTER);
			else
				gr.drawImage(imgUnselected, Define.SCREEN_WIDTH/2, Define.BANNER_Y + i*Define.BANNER_GAP, Graphics.VCENTER|Graphics.HCENTER);
		}
		
		// The left back key appears only when coming from Exit, matching updateMoreGamePromo,
		// which acts on the left soft key only in that case.
		if( isFromExit )
			paintSoftKeys(gr, "back", "Exit");
		else
			paintSoftKeys(gr, "", "back");
	}
}
