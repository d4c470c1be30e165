package com.dalvivel.game.engine;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UGCMrcvrTest {
	@Test
	public void registrationIdReachesUGCM() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = new Intent("com.google.android.c2dm.intent.REGISTRATION");
		intent.putExtra("registration_id", "reg-42");
		context.sendBroadcast(intent);
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		assertEquals("reg-42", UGCM.getRegID(context));
		assertEquals("reg-42", UGCM.REG_ID);
	}
}
