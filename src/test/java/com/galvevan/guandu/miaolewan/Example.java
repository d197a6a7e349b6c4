/*
 * Builds an activity under Robolectric, registers it with the adapter, inflates the login layout
 * and prints one string, dimension and colour for manual inspection.
 */
package com.galvevan.guandu.miaolewan;

import android.app.Activity;

import com.quicksdk.apiadapter.miaolewan.ActivityAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).create().get();
		ActivityAdapter.onCreate(activity);
		activity.setContentView(R.layout.ml_aty_login_register);
		System.out.println("R.string.ml_account: " + activity.getString(R.string.ml_account));
		System.out.println("R.dimen.dp10: " + activity.getResources().getDimensionPixelSize(R.dimen.dp10) + " px");
		// getColor returns a packed ARGB int, so the printed hex begins with the alpha byte.
		System.out.println("R.color.ml_white: #" + Integer.toHexString(activity.getColor(R.color.ml_white)).toUpperCase());
	}
}
