package com.calrovia.android.ble.core.utils;

/**
 * Sends messages to the Android log under one fixed tag. The exception overloads log the message
 * with its stack trace, print the trace to standard error, and then log the message once more
 * without it. The debug flag is only stored.
 */
public class Log {

	private static final String TAG = "LS-Bluetooth";
	private static boolean debug;

	public static void i(String msg) {
		android.util.Log.i(TAG, msg);
	}

	public static void e(String msg) {
		android.util.Log.e(TAG, msg);
	}

	public static void e(Exception e, String msg) {
		if (e != null) {
			android.util.Log.e(TAG, msg, e);
			e.printStackTrace();
		}
		android.util.Log.e(TAG, msg);
	}

	public static void e(Throwable t, String msg) {
		if (t != null) {
			android.util.Log.e(TAG, msg, t);
			t.printStackTrace();
		}
		android.util.Log.e(TAG, msg);
	}

	public static void w(String msg) {
		android.util.Log.w(TAG, msg);
	}

	public static void setDebug(boolean b) {
		debug = b;
	}


}
