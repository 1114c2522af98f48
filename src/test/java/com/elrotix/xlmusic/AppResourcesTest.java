/*
 * Checks under Robolectric that the app-name string id in the second R class is pinned to one
 * fixed value and resolves to the same text as the app's own R.string.app_name.
 */
package com.elrotix.xlmusic;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
    @Test
    public void pinnedAppNameIdResolvesToTheAppName() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0x7f12002e, com.braronix.mobile.loader.R.string.app_name);
        assertEquals(context.getString(R.string.app_name), context.getString(com.braronix.mobile.loader.R.string.app_name));
        assertEquals("XLMusic", context.getString(com.braronix.mobile.loader.R.string.app_name));
    }
}
