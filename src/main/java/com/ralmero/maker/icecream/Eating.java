/*
 * Full-screen activity that shows a Panel view, keeps the screen on and appears over the lock
 * screen. It requests an interstitial ad when created, swallows the back key, and holds an
 * analytics session from onStart to onStop.
 */
package com.ralmero.maker.icecream;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.flurry.android.FlurryAgent;
import com.ralmero.dynamicads.TenlogixAds;

public class Eating extends Activity {

	Panel panel;
	 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, which runs only after all the
		// window flags are set.
		super.onCreate(savedInstanceState);
		// No Title
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Full Screen
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

 


		// Initializing our Panel View

		panel = new Panel(this);

		setContentView(panel);
		
        TenlogixAds.getInterestitial("Eating", this);
	}

	/**
	 * Returning true for back means the back key cannot leave this screen; every other key is left
	 * unhandled.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// the back key is consumed
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return false;
	}

  
 

	@Override
	public void onStart() {
		FlurryAgent.onStartSession(this, Settings.FlurryID);
		FlurryAgent.setUseHttps(true);
		FlurryAgent.onPageView();
		// The true flag logs EatingScene as a timed event within the session started above.
		FlurryAgent.logEvent("EatingScene", true);
		super.onStart();

		TenlogixAds.onStart(this, null, "Eating", null);
	}

	@Override
	public void onStop() {
		// stopping the session object
		FlurryAgent.onEndSession(this);
		super.onStop();
	} // onStop()
	@Override
	protected void onPause() {
		super.onPause();
		TenlogixAds.onPause();
 
	}
	@Override
	protected void onResume() {
		super.onResume();
		TenlogixAds.onResume();
 
	}
	
	
}
