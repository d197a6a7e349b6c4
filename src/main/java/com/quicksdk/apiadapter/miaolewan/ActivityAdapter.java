/*
 * Stores an activity's application context for looking up resource ids by name.
 */
package com.quicksdk.apiadapter.miaolewan;

import android.app.Activity;
import android.content.Context;

public final class ActivityAdapter {

	private static Context context;

	public static void onCreate(Activity activity) {
		context = activity.getApplicationContext();
	}

	public static int getResId(String name, String type) {
		// Needs onCreate first; answers 0 when nothing matches.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
