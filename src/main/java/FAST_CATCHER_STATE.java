/**
 * Sub-states of the fast catch game type; the values match KEEPING_STATE and PRACTICE_STATE one to
 * one.
 */
public interface FAST_CATCHER_STATE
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
	// Sub-Control state of Fast Catcher Mode.
	public static final int CONTROL = 5;
}
