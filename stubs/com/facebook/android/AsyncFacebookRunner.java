// Stand-in for the Facebook request runner: a request succeeds when its params carry image bytes.
package com.facebook.android;

import android.os.Bundle;

public class AsyncFacebookRunner {
	public AsyncFacebookRunner(Facebook facebook) {
	}

	/**
	 * Answers synchronously here; the real SDK sends the request in the background.
	 */
	public void request(String graphPath, Bundle parameters, String httpMethod, RequestListener listener, Object state) {
		byte[] image = parameters.getByteArray("image");
		if (image != null && image.length > 0) {
			listener.onComplete("{}", state);
		} else {
			listener.onFacebookError(new FacebookError("no image"), state);
		}
	}

	public interface RequestListener {
		void onComplete(String response, Object state);

		void onFacebookError(FacebookError e, Object state);
	}
}
