/*
 * Checks that the home intent resolves to HomeActivity. Starting it through Device must give an
 * activity that the application's graph has injected, whose launcher object points back to it, and
 * whose search field and workspace are showing exactly the four workspace icons.
 */
package com.brilaro.supadupa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.brilaro.supadupa.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void homeIntentStartsTheLauncher() throws Exception {
        assertEquals(HomeActivity.class.getName(), Device.resolveHome().activityInfo.name);
        HomeActivity home = (HomeActivity) Device.startHome().get();

        // The Application's graph injected the activity, and its launcher object drives it.
        assertNotNull(home.colorsModel);
        assertNotNull(home.prefs);
        assertSame(home, home.launcher.getLauncher());

        assertTrue(home.findViewById(R.id.search_input).isShown());
        assertTrue(home.getWorkspace().isShown());
        assertEquals(new HashSet<>(Arrays.asList("Mail", "Camera", "Maps", "Music")),
                new HashSet<>(Device.labels(home.getWorkspace())));
        // getCompoundDrawables()[1] is the top drawable, so the Maps icon must carry an image
        // above its label.
        assertNotNull(Device.icon(home.getWorkspace(), "Maps").getCompoundDrawables()[1]);
    }
}
