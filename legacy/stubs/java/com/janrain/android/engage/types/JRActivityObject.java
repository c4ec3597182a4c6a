/* Stand-in (Janrain, see com.janrain.android.Jump): an activity to publish, its text and link. */
package com.janrain.android.engage.types;

public class JRActivityObject {

	public final String action;
	public final String url;

	/**
	 * Keeps both values exactly as given; neither is checked, so either may be null.
	 */
	public JRActivityObject(String action, String url) {
		this.action = action;
		this.url = url;
	}
}
