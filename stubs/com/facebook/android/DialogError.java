// Stand-in for the Facebook SDK's DialogError.
package com.facebook.android;

public class DialogError extends Throwable {
}
