/**
 * Top-level phases within a game session; these are separate from the per-mode sub-states.
 */
public interface GAME_STATE 
{
	// Difficulty selection state of the game.
	public static final int DIFF_SEL = 0;
	// Game mode selection state of the game.
	public static final int MODE_SEL = 1;
	// In-game state of the game.
	public static final int IN_GAME = 2;
	// Game-over state of the game.
	public static final int GAME_OVER = 3;
	// Challenge complete state of the game.
	public static final int CHALLENGE_COMPLETE = 4;
	// Intro state of the game.
	public static final int GAME_INTRO = 5;	
	
}
