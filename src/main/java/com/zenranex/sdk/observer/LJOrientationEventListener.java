/*
 * Turns sensor angle callbacks into a requested landscape orientation for the held Activity.
 * onOrientationChanged logs the angle and hands it to onOrientation, which picks normal or reverse
 * landscape and leaves other angles alone. The one-argument constructor calls init, which enables
 * listening only when both the GlobalData auto-rotate flag and the system rotation setting are on.
 * The two-argument constructor skips init, so its caller must enable the listener; onDestroy
 * disables it.
 */
package com.zenranex.sdk.observer;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.util.Log;
import android.view.OrientationEventListener;

import com.zenranex.sdk.common.GlobalData;

public class LJOrientationEventListener extends OrientationEventListener {
	Activity context;
	String TAG="LJOrientationEventListener";

	public static final int SCREEN_ORIENTATION_PORTRAIT = 1;
	public static final int SCREEN_ORIENTATION_LANDSCAPE = 2;
	public static final int SCREEN_ORIENTATION_REVERSE_LANDSCAPE = 3;
	public static final int SCREEN_ORIENTATION_REVERSE_PORTRAIT = 4;
	
	
	public LJOrientationEventListener(Activity context) {
		super(context);
		this.context = context;
		init();
	}

	public LJOrientationEventListener(Activity context, int rate) {
		super(context, rate);
		this.context = context;
	}

	@Override
	public void onOrientationChanged(int orientation) {
		Log.d(TAG, "orention"+orientation);
		onOrientation(orientation);
	}

	public void onOrientation(int orientation) {
		int currOrientation = context.getResources().getConfiguration().orientation;
		// Angle -1 passes the outer test but matches neither branch. 270 requests landscape, 90
		// reverse landscape, and 180, 20 or exactly 315 change nothing.
		if ((orientation < 0 || orientation >= 45) && orientation <= 315) {
			if (orientation > 225 && orientation < 315) {
				Log.d(TAG, "设置横屏");
				context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			} else if (orientation > 45 && orientation < 135) {
				Log.d(TAG, "反向横屏");
				context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
			}
		}
	}

	public void init() {
		if (GlobalData.getInstance().getIsAutoRotateOn() && getAutoRotateOn()) {
			this.enable();
		}
		
	}

	public Boolean getAutoRotateOn() {
		// Reads the system accelerometer-rotation setting, using 0 when it is absent; only 1
		// counts as on.
		return Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION,0) == 1;
	}

	public void onDestroy() {
		disable();
	}
}
