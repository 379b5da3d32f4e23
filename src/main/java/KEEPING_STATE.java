/**
 * Sub-states of keeping mode; the numbering is shared with the other mode state interfaces.
 */
public interface KEEPING_STATE 
{
	// Intro state.
	public static final int INTRO = 0;
	// Ongoing state.
	public static final int ONGOING = 1;
	// IGM state.
	public static final int IGM = 2;
	// Level target state of the game.
	public static final int LEVEL_TARGET = 3;
	// Level complete state of the game.
	public static final int LEVEL_COMPLETE = 4;
	// Sub-Control state of Keeping Mode.
	public static final int CONTROL = 5;
}
