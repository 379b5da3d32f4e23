/*
 * Runs the game: the static canvas is built when the class loads and started in the constructor,
 * shown by startApp, and told of pause and destroy. Each lifecycle step is also reported to the
 * Flurry analytics agent, with its exceptions caught and printed so a failure there does not stop
 * the game.
 */
import com.flurry.javame.FlurryAgent;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class XtrmCrktACE_Fielder extends MIDlet{
	
	public static Display display;
	public static XtrmCrktACE_Fielder _theMIDlet;
	public static cGame canvas = new cGame();
	public static final String flurry_Key = "YOUR_FLURRY_API_KEY";

	public  XtrmCrktACE_Fielder (){
		canvas.start();
		_theMIDlet = this;		
	}
	
	public void startApp(){ 
		display = Display.getDisplay(this);
		display.setCurrent(canvas);
		
		try {
			FlurryAgent.onStartApp(this, flurry_Key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public void pauseApp(){ 
		try {
			FlurryAgent.onPauseApp();
		} catch (Exception e) {
			e.printStackTrace();
		}
		canvas.hideNotify();
	}
	
	/**
	 * The canvas is stopped and cleared before notifyDestroyed, and the analytics call runs last.
	 */
	public void destroyApp(boolean unconditional){
		canvas.stop();
		canvas = null;
		notifyDestroyed();
		
		try {
			FlurryAgent.onDestroyApp();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
