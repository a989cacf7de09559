package com.revmob.internal;

import org.json.JSONException;

/**
 * Runs u.access$3900 with the stored throwable and its context off the calling thread. A
 * JSONException is printed, not rethrown.
 */
final class v extends Thread {

	private Throwable	a;
	private String		b;
	private Enum		c;
	private String		d;
	private String		e;

	v(Throwable th, String tag, Enum type, String screen, String extra) {
		this.a = th;
		this.b = tag;
		this.c = type;
		this.d = screen;
		this.e = extra;
	}

	@Override
	public final void run() {
		try {
			u.access$3900(this.a, this.b, this.c, this.d, this.e);
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
