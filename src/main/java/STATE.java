/**
 * Top-level application states; GAME covers all in-game play.
 */
public interface STATE 
{
	// Logo state.
	public static final int LOGO = 0;
	// Splash state.
	public static final int SPLASH = 1;
	// Mian menu state.
	public static final int MAIN_MENU = 2;
	// New game state.
	public static final int NEW_GAME = 3;
	// Help state.
	public static final int HELP = 4;
	// Option state.
	public static final int OPTION = 5;
	// About state.
	public static final int ABOUT = 6;
	// Exit state.
	public static final int EXIT = 7;
	// Game state.
	public static final int GAME = 8;
	// More games.
	public static final int MORE_GAMES = 9;
	// High score state of the game.
	public static final int HIGH_SCORE = 10;
	//Selecting New game
	public static final int GAME_SEL = 11;
	
}
