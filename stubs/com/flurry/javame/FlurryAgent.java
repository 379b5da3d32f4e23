package com.flurry.javame;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the analytics service's agent, which no registry serves: it sends nothing and only
 * logs the session opening and closing, so the MIDlet runs without the service.
 */
public class FlurryAgent
{
	/**
	 * Key and midlet are ignored here; the real agent opens an analytics session for that key.
	 */
	public static void onStartApp(MIDlet midlet, String strKey)
	{
		System.out.println("FlurryAgent stand-in: session started");
	}

	public static void onPauseApp()
	{
		System.out.println("FlurryAgent stand-in: session paused");
	}

	public static void onDestroyApp()
	{
		System.out.println("FlurryAgent stand-in: session closed");
	}
}
