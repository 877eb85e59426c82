package com.evvolin.torvitro;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void appNameComesFromTheLinkedResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Torvitro", context.getString(R.string.app_name));
    }
}
