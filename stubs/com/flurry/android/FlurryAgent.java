// Stand-in for the Flurry analytics service: logs only.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

/**
 * Unlike Flurry, nothing is sent anywhere; calls only log.
 */
public class FlurryAgent {
	public static void onStartSession(Context context, String apiKey) {
		Log.d("FlurryAgent", "start session");
	}

	public static void onEndSession(Context context) {
		Log.d("FlurryAgent", "end session");
	}

	public static void setUseHttps(boolean useHttps) {
	}

	public static void onPageView() {
		Log.d("FlurryAgent", "page view");
	}

	public static void logEvent(String eventId, boolean timed) {
		Log.d("FlurryAgent", eventId);
	}
}
