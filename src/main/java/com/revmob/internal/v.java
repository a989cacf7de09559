/*
 * A Thread that stores a throwable, a tag, an enum type, a screen and an extra string, then passes
 * all five to u.access$3900 on its own thread when started. A JSONException from that call is
 * printed instead of being rethrown.
 */
package com.revmob.internal;

import org.json.JSONException;

final class v extends Thread {

	private Throwable	throwable;
	private String		tag;
	private Enum		type;
	private String		screen;
	private String		extra;

	v(Throwable th, String tag, Enum type, String screen, String extra) {
		this.throwable = th;
		this.tag = tag;
		this.type = type;
		this.screen = screen;
		this.extra = extra;
	}

	@Override
	public final void run() {
		try {
			u.access$3900(this.throwable, this.tag, this.type, this.screen, this.extra);
		}
		catch (JSONException e) {
			// The thread then simply ends; the caller receives no failure signal.
			e.printStackTrace();
		}
	}
}
