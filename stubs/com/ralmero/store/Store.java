// Stand-in for the maker's billing store: it is not available here, so nothing is bought or unlocked.
package com.ralmero.store;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class Store extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView text = new TextView(this);
		text.setText("The store is not available here.");
		setContentView(text);
	}
}
