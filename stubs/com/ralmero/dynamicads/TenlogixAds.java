// Stand-in for the maker's ad service: logs only, shows no ad.
package com.ralmero.dynamicads;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public class TenlogixAds {
	public static void getInterestitial(String name, Activity activity) {
		Log.d("TenlogixAds", "interstitial " + name);
	}

	public static void getDialogAd(String name, Activity activity) {
		Log.d("TenlogixAds", "dialog ad " + name);
	}

	public static void onStart(Activity activity, FrameLayout adsLayout, String name, Object extra) {
		Log.d("TenlogixAds", "start " + name);
	}

	public static void onPause() {
		Log.d("TenlogixAds", "pause");
	}

	public static void onResume() {
		Log.d("TenlogixAds", "resume");
	}
}
