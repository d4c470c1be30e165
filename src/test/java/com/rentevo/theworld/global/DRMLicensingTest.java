/*
 * Creates the licence-check activity under Robolectric, where the licence is refused, and checks
 * it starts no other activity and finishes itself.
 */
package com.rentevo.theworld.global;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DRMLicensingTest {
	@Test
	public void refusedLicenceStartsNoGame() {
		DRMLicensing activity = Robolectric.buildActivity(DRMLicensing.class).create().get();
		assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
		assertTrue(activity.isFinishing());
	}
}
