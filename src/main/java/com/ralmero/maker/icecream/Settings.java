/*
 * Static fields shared across activities and scenes; selectedFruit indexes the fruit and cream
 * images 0 to 5.
 */
package com.ralmero.maker.icecream;

/**
 * Values shared by the activities and scenes. The ids are placeholders, not real keys.
 */
public class Settings {
	public static float cameraWidth, cameraHeight;
	public static int adtype;
	public static boolean MusicEnable = true, SoundsEnable = true;
	public static String FlurryID = "FLURRY_ID", FaceBookID = "FACEBOOK_APP_ID";
	// id of the fruit chosen in the selection scene
	public static int selectedFruit;
}
