/*
 * Wraps one private SharedPreferences file in static getters and setters. InitializePrefs keeps
 * the file and one shared Editor, and each setter writes through that editor with commit, which
 * saves before returning. As defaults, first time, music and sounds read true, while fruit unlocks
 * and unlock-all read false.
 */
package com.ralmero.maker.icecream;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Player settings and unlocks, kept in one SharedPreferences file. InitializePrefs must run first.
 */
public class Prefs {
	public static SharedPreferences myPref;
	public static SharedPreferences.Editor myprefEdit;

	public static void InitializePrefs(Context context) {
		myPref = context.getSharedPreferences("IceCreamPrefs", Context.MODE_PRIVATE);
		myprefEdit = myPref.edit();
	}

	public static boolean getFirstTime() {
		return myPref.getBoolean("FirstTime", true);
	}

	public static void setFirstTime() {
		myprefEdit.putBoolean("FirstTime", false).commit();
	}

	public static boolean getMusic() {
		return myPref.getBoolean("Music", true);
	}

	public static void setMusic(boolean on) {
		myprefEdit.putBoolean("Music", on).commit();
	}

	public static boolean getSounds() {
		return myPref.getBoolean("Sounds", true);
	}

	public static void setSounds(boolean on) {
		myprefEdit.putBoolean("Sounds", on).commit();
	}

	public static boolean getFruits(int id) {
		// Keys are "Fruit" plus the id, such as "Fruit4"; an id never written reads as locked.
		return myPref.getBoolean("Fruit" + id, false);
	}

	public static boolean getUnlockAllBiscuit() {
		return myPref.getBoolean("UnlockAllBiscuit", false);
	}
}
