/*
 * An activity that only runs the base onCreate and sets no content of its own.
 */
package com.rentevo.theworld.global;

import android.app.Activity;
import android.os.Bundle;

public class CustomDialogActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

	}

}
