import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Static wrapper around MIDP Players; a sound ID is the index into the filenames passed at
 * initialisation.
 */
public class SoundServer 
{
	static int TOTAL_SOUNDS;

	private static Player[] player;

	public static final int VOLUME_MIN = 0;
	public static final int VOLUME_MAX = 100;

	// Default volume.
	private static int iVol = VOLUME_MIN;

	/** Previous state of the sounds.*/
	static int iCurrSoundPlaying[];

	/**
	 * Creates the player object from the file name
	 */
	public static void InitialiseSounds( String [] filenames, int iInitialVolume )
	{
		// The array keeps its full length even if some loads fail, leaving null entries.
		TOTAL_SOUNDS = filenames.length;

		player = new Player[TOTAL_SOUNDS];

		String contentType = "";
		for( int iLoopCnt = 0; iLoopCnt < TOTAL_SOUNDS; iLoopCnt++  )
		{
			try
			{
				// A throwaway Object is used only to reach getResourceAsStream.
				Object obj = new Object();
				InputStream is = obj.getClass().getResourceAsStream( filenames[iLoopCnt] );
				
				contentType = getSoundType( filenames[iLoopCnt] );
				player[iLoopCnt] = Manager.createPlayer( is, contentType );
				// Players are prepared at load time so that starting them later has less delay.
				player[iLoopCnt].prefetch(); 
				player[iLoopCnt].realize();
			}
			catch ( Exception e ) 
			{
				System.out.println( "SoundPlayer.InitialiseSounds() error = " + e );
			}
		}

		// This is called after the loop; a player that failed to load is left null and skipped.
		setVolume( iInitialVolume );
	}

	// To check the type of sound.
	public static String getSoundType( String url ) 
	{
		String type = null; // Unknown type.
		if( url.endsWith("wav"))
			type = "audio/x-wav";
		else if(url.endsWith("jts"))
			type = "audio/x-tone-seq";
		else if(url.endsWith("mid"))
			type= "audio/midi";
		else if(url.endsWith("amr"))
			type="audio/amr";
		else if(url.endsWith("qcp"))
			type="audio/vnd.qcelp";
		else 
			System.out.println("Cannot guess content type from URL: " + url);
	    // Returns null for an unrecognised extension.
	    return type;
	}
	/**
	 * This method play the sound specified by parameter 1. Parameter2 number of times to play the sound.
	 * @param iSoundID
	 * @param iLoopCount
	 */
	public static void playSound(int iSoundID, int iLoopCount) 
	{
		// Only IDs 0 and 1 play; higher IDs, and a sound that failed to load, are ignored silently.
		if( iSoundID > 1 || player[iSoundID] == null )
			return;
		
		try 
		{
			// Start only if this sound is not already playing.
			if( player[iSoundID].getState() != Player.STARTED )
			{
				// Everything else is stopped first, so at most one sound plays at a time.
				stopSounds();

				VolumeControl vc = (VolumeControl)player[iSoundID].getControl("VolumeControl");
				// Volume is applied again before each start.
				vc.setLevel( iVol );

				player[iSoundID].setLoopCount(iLoopCount);
				player[iSoundID].start();
			}
			
		} catch ( MediaException e ) {

			System.out.println( "SoundPlayer.playSound(int i) error = " + e );
		}
	}

	/**
	 * This method set the volume for the SoundPlay instances.
	 * @param iVol_
	 */
	public static void setVolume( int iVol_ ) 
	{
		iVol = iVol_;

		for( int iLoopCnt = 0; iLoopCnt < TOTAL_SOUNDS; iLoopCnt++ )
		{
			if( player[iLoopCnt] == null )
				continue;
			VolumeControl vc = (VolumeControl)player[iLoopCnt].getControl("VolumeControl");
			vc.setLevel(iVol);
		}
	}

	/**
	 * This method return current global volume.
	 * @return the current volume
	 */
	public static int getVolume() 
	{
		return iVol;
	}

	/**
	 * This method return if sound is playing/running and false if sound is stopped or its not running.
	 * @param iSoundIndex
	 * @return true if the sound is playing
	 */
	public static boolean isPlaying( int iSoundIndex ) 
	{
		if( player[iSoundIndex].getState() == Player.STARTED )
				return true;

		return false;
	}

	/**
	 * This method stop the specified sound. 
	 * @param iSoundID
	 */
	public static void stopSound( int iSoundID ) 
	{
		try
		{
			player[iSoundID].stop();
		}
		catch( Exception e )
		{
			System.out.println( "SoundPlayer.stopSound() error = " + iSoundID + ":::" + e );
		}
	}

	/**
	 * This method will pause the sounds 
	 */
	public static void pauseSounds() 
	{
		// A fresh snapshot is taken on every call. An entry is -1 if that sound was not playing,
		// and otherwise holds its own index.
		iCurrSoundPlaying = new int[TOTAL_SOUNDS];

		for( int iLoopCnt = 0; iLoopCnt < TOTAL_SOUNDS; iLoopCnt++ )
			iCurrSoundPlaying[iLoopCnt] = -1;

		try
		{
			for( int iLoopCnt = 0; iLoopCnt < TOTAL_SOUNDS; iLoopCnt++ )
			{
				if( player[iLoopCnt] != null && player[iLoopCnt].getState() == Player.STARTED )
				{
					iCurrSoundPlaying[iLoopCnt] = iLoopCnt;
					player[iLoopCnt].stop();
				}
				else
					iCurrSoundPlaying[iLoopCnt] = -1;
			}
		}
		catch( Exception e )
		{
			System.out.println( "SoundPlayer.stopSounds() error = " + e );
		}
	}

	/**
	 * This method will resume paused sounds.
	 */
	public static void resumeSounds() 
	{
		for( int iLoopCnt = 0; iLoopCnt < TOTAL_SOUNDS; iLoopCnt++ )
		{
			// Requires that pauseSounds ran first, because otherwise the array is null. Resumed
			// sounds loop forever with -1.
			if( iCurrSoundPlaying[iLoopCnt] != -1 )
			{
				// playSound stops the other sounds, so only the last playing sound survives a
				// resume.
				playSound( iCurrSoundPlaying[iLoopCnt], -1 );
			}
		}
	}

	/**
	 * This method will stop all the sounds, currently in player/running.
	 */
	public static void stopSounds() 
	{
		// Each player is stopped on its own, so one failing stop leaves the others to be stopped.
		for( int iLoopCnt = 0; iLoopCnt < TOTAL_SOUNDS; iLoopCnt++ )
		{
			try
			{
				player[iLoopCnt].stop();	
			}
			catch( Exception e )
			{
				System.out.println( "SoundPlayer.stopSounds() error = " + e );
			}
		}
	}

	/**
	 * This method will free all the memory allocated for all the sounds, Initialised above.
	 * Never play any sound after this method is called.
	 * Never call any player function after this method is called.
	 */
	public static void deallocateAllSounds() 
	{
		for( int iLoopCnt = 0; iLoopCnt < TOTAL_SOUNDS; iLoopCnt++ )
		{
			try
			{
				// The order is stop, then deallocate, then close; after close, no player can be
				// reused.
				player[iLoopCnt].stop();
				player[iLoopCnt].deallocate();
				player[iLoopCnt].close();
			}
			catch( Exception e )
			{
				System.out.println( "SoundPlayer.deallocateAllSounds() error = " + e );
			}
		}
	}
}
