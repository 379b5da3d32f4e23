/*
 * Checks the Exit entry: it first opens More Games with isFromExit set, and Left soft goes back;
 * leaving from there clears the MIDlet's canvas and closes the first sound player.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.media.Player;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(MIDletRunner.class)
public class ExitTest extends MIDletTest
{
	@Test
	public void job17ExitAsksInMoreGamesThenFreesTheSoundsAndDestroysTheMIDlet() throws Exception
	{
		answerSound(RIGHT_SOFT);
		mainMenu();
		press(UP);
		press(FIRE);
		assertEquals(9, cGame._state);
		assertTrue(cGame.isFromExit);
		press(LEFT_SOFT);
		assertEquals(2, cGame._state);
		frame();
		press(UP);
		press(FIRE);
		game().keyPressed(RIGHT_SOFT);
		frame();
		assertNull(XtrmCrktACE_Fielder.canvas);
		// The player array is private, so reflection reads it.
		Field player = SoundServer.class.getDeclaredField("player");
		player.setAccessible(true);
		assertEquals(Player.CLOSED, ((Player[])player.get(null))[0].getState());
	}
}
