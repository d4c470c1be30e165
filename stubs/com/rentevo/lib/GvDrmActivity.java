package com.rentevo.lib;

import android.app.Activity;
import android.os.Bundle;

import com.rentevo.lib.profile.GvProfileData;
import com.rentevo.lib.utils.GvUtils;

/**
 * Stand-in for the licence (DRM) library's boot activity. The licence server it asks cannot be
 * had here, so the check always refuses: the game activity named in GvProfileData is never
 * started and this activity closes.
 */
public class GvDrmActivity extends Activity {

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
	}

	/** Asks the licence server; it refuses, so the game is not started. */
	public void startGameActivity() {
		GvUtils.log("licence refused: " + GvProfileData.getComponentName() + " not started");
		finish();
	}
}
