/*
 * Holds program-wide settings as interface constants, which any class gets unqualified by
 * implementing Define: screen size, frame rate, layout positions, font and anchor codes, mode and
 * game-type codes, and per-mode tuning. Nearly all are compile-time constants, so Java copies
 * their values into the classes that read them, and a change here needs those classes recompiled.
 * MENU_GAP is the exception: it calls cGame.menuFont.getFontHeight() when Define is first
 * initialised and keeps that value after any later font change.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * Interface used as global variable declaration possible across all classes in the project
 */
public interface Define 
{
	// Set the screen width & height.
	public static final int		SCREEN_WIDTH			= 240;
	/**
	 * menu_xPos, menu_yPos and CATCHER_Y are computed from these two values, so they follow a
	 * change here; every other layout value is a fixed number that does not.
	 */
	public static final int		SCREEN_HEIGHT			= 320;

	// Set the maximum sound play limit.
	public static final int		MAX_SOUND_PLAYER		= 1;

	// Limit the FPS
	public static final boolean bLimitFPS = true;
	/**
	 * At 8 frames per second each frame spans 1000 / 8 = 125 milliseconds.
	 */
	public static final int		FPS					 	= 8;
	
	// Game play common defines.
	public static final int SCROLL_SPEED	= 2;
	/**
	 * The box runs from x 30 to 210 and y 260 to 300, leaving 30 pixels on each side of the
	 * 240-wide screen and 20 below it; its top equals menu_yPos, 320 - 60 = 260.
	 */
	public static final int CONFIRM_BOX_X	= 30;
	public static final int CONFIRM_BOX_Y	= 260;
	public static final int CONFIRM_BOX_W	= 180;
	public static final int CONFIRM_BOX_H	= 40;
	public static final int SOFT_KEY_W		= 50;
	public static final int SOFT_KEY_H 		= 35;
	
	// Banner y-position.
	public static final int BANNER_Y	= 95; 
	public static final int BANNER_GAP	= 53; 
	public static final int BANNER_FOOTER_GAP = 14;
	
	public static final int DISPLAY_BANNER = 4;
	
	// Alignment defines.
	public static final int ANCHOR_LEFT_TOP			= Graphics.LEFT | Graphics.TOP;
	public static final int ANCHOR_HCENTER_TOP		= Graphics.HCENTER | Graphics.TOP;
	public static final int ANCHOR_RIGHT_TOP		= Graphics.RIGHT | Graphics.TOP;
	/**
	 * The three *_CENTER anchors use VCENTER, which MIDP Graphics accepts for drawing images but
	 * rejects for drawString, so they can anchor images but not text.
	 */
	public static final int ANCHOR_LEFT_CENTER		= Graphics.LEFT | Graphics.VCENTER;
	public static final int ANCHOR_CENTER			= Graphics.HCENTER | Graphics.VCENTER;
	public static final int ANCHOR_RIGHT_CENTER		= Graphics.RIGHT | Graphics.VCENTER;
	public static final int ANCHOR_LEFT_BOTTOM		= Graphics.LEFT | Graphics.BOTTOM;
	public static final int ANCHOR_HCENTER_BOTTOM	= Graphics.HCENTER | Graphics.BOTTOM;
	public static final int ANCHOR_RIGHT_BOTTOM		= Graphics.RIGHT | Graphics.BOTTOM;
	
	// Flip defines
	public static final int FLIP_H 					= Sprite.TRANS_MIRROR;

	// Font defines.
	public static final int menuSelectedFont 			= 1;
	public static final int menuUnselectedFont 			= 0;
	public static final int softKeyFont 				= 2;
	
	// Help Arrow defines.
	public static final int menu_xPos 					= SCREEN_WIDTH / 2;
	public static final int menu_yPos 					= SCREEN_HEIGHT - 60;
	
	// Font defines.
	public static final int FONT_HEIGHT				= 9;
	public static final int LINE_SPACING 			= -2;
	public static final int WIDTH_OF_SPACE 			= 2;
	public static final int CHAR_SPACE 				= 3;
	public static final int LINE_SPACING_SMALL 		= -3;
	public static final int CHAR_SPACE_SMALL 		= 2;
	public static final int WIDTH_OF_SPACE_SMALL 	= 2;

	// Ext. image defines.
	public static final int iPress5Visibility		= 12;
	public static final int PRESS_5_OFFSET			= 3;
	public static final int SK_BACK_H				= 24;
	public static final int SOUND_ICON_Y			= 120;
	
	
	/** The game text.*/
	public static final String strText = "/STR_ID.bin";
	
	/** Size of rms used.*/
	public static final byte bRmsSize = 25;
	
	// Main Menu defines.
	public static final int MENU_GAP 					= 15 + cGame.menuFont.getFontHeight();
	public static final int MENU_POS_Y 					= 100;
	public static final int MAIN_MENU_Y_OFFSET 			= 10;
	public static final int MENU_OFFSET_X 				= 20;
	public static final int CHARACTER_OFFSET 			= 0;
	public static final int HIGH_SCORE_Y 				= 95;
	public static final int HIGH_SCORE_GAP 			= 17;
	public static final int GAME_NAME_Y 				= 82;
	public static final int BG_Y_OFFSET 				= 12;
	public static final int HELP_NAME_OFFSET 			= 6;
	
	// Game Select Menu defines.
	public static final int TARGET_HEADER_Y 			= 120;
	public static final int TARGET_HEADER_X 			= 100;
	public static final int MAXX_MID_Y 				= 228;
	public static final int MACHINE_Y 					= 233;
	

	/********************** GAME SCREEN DEFINES ****************************/
	
	public static final int TIME_LIMIT_FRAME		= 960;
	
	// Grid defines.
	public static final int GRID_Y	= 14;
	public static final int GRID_X	= 23;
	public static final int GRID_GAP_X	= 6;
	public static final int GRID_GAP_Y	= 6;
	public static final int GRID_H	= 53;
	public static final int GRID_W	= 61;
	public static final int SCORE_X = 3;
	public static final int KEEPING_SCORE_X = 3;
	public static final int SCORE_Y	= 8;
	public static final int HUD_Y	= 15;
	public static final int LIFE_X 	= 180;
	// Game over screen defines.
	public static final int GAME_OVER_OFFSET_Y 		= 4;
	public static final int GAME_OVER_SCORE_Y 		= 215;
	public static final int GAME_OVER_IMG_OFFSET_Y 	= 15;
	public static final int IGM_OFFSET 				= 30;
	public static final int RETRY_OFFSET 			= 0;
	
	public static final int INTRO_HEADER_OFFSET 	= 35;
	public static final int TEXT_AREA_WIDTH_OFFSET 	= 20;
	
	/********************** FAST CATCH DEFINES ****************************/
	public static final int CATCHER_Y 						= SCREEN_HEIGHT;
	/**
	 * CATCHER_Y, just above, equals SCREEN_HEIGHT, the bottom edge at 320, and moves with it.
	 */
	public static final int FAST_CATCH_BALL_WH 				= 28;
	public static final int MAX_BALL_SPEED					= 15;
	public static final int MIN_BALL_SPEED					= 10;
	public static final int BALL_THROW_Y					= 50;
	public static final int BALL_THROW_GAP					= 10;
	
	/********************** PRACTICE DEFINES ****************************/
	public static final int PRACTICE_DHONI_Y 				= 370;
	/**
	 * The practice y just above, 370, is 50 more than SCREEN_HEIGHT, so that position lies below
	 * the bottom of the 320-high screen.
	 */
	public static final int PRACTICE_BALL_SPEED_X 			= 8;
	public static final int PRACTICE_BALL_SPEED_Y 			= 4;
	public static final int MODE_SEL_Y_OFFSET 				= 35;
	
	/**
	 * MODE_ and GAME_ codes both use 0 to 2, so a stored byte can't tell which set it came from;
	 * keep each kind in its own variable.
	 */
	public static final byte MODE_ARCADE 					= 0;
	public static final byte MODE_SURVIVAL 					= 1;
	public static final byte MODE_CAMPAIGN 					= 2;
	
	public static final byte GAME_KEEPING 					= 0;
	public static final byte GAME_PRACTICE 					= 1;
	public static final byte GAME_FAST_CATCH 				= 2;
	public static final int PRACTICE_CHAR_SPEED 			= 10;
}
