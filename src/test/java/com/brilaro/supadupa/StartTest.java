package com.brilaro.supadupa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.brilaro.supadupa.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void homeIntentStartsTheLauncher() throws Exception {
        assertEquals(HomeActivity.class.getName(), Device.resolveHome().activityInfo.name);
        Activity activity = Device.startHome().get();
        HomeActivity home = (HomeActivity) activity;
        assertNotNull(home);
    }
}
