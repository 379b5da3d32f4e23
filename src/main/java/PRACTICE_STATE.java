/**
 * Sub-states of practice mode, with the same numbering as the other modes.
 */
public interface PRACTICE_STATE 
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
	// Sub-Control state of Practice Mode.
	public static final int CONTROL = 5;
}
