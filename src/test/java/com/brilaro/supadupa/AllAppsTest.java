/*
 * Tests the all-apps drawer on the home activity. With Music hidden, the dock button must list
 * Camera, Mail and Maps, sorted by label rather than in install order. Typing "MA" must leave Mail
 * and Maps, which shows the match ignores case, and clearing the box must bring back all three.
 * Back must then hide the drawer and let the search panel be pulled down again.
 */
package com.brilaro.supadupa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.android.launcher3.AppInfo;
import com.brilaro.supadupa.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The dock's all-apps button opens the drawer of the apps that are not hidden; its search
 * box narrows it; back closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class AllAppsTest {

    @Test
    public void dockButtonOpensTheDrawerItsBoxFiltersItAndBackClosesIt() throws Exception {
        HomeActivity home = (HomeActivity) Device.startHome().get();
        Device.applyInsets(home);
        // Music is hidden before the drawer opens, which is why only three labels are expected
        // below.
        home.launcher.hideApp((AppInfo) Device.icon(home.getWorkspace(), "Music").getTag());
        View drawer = home.findViewById(R.id.all_apps_container_view);

        home.getHotseat().findViewById(R.id.all_apps_button).performClick();
        // The looper runs for a second so the opening animation ends before visibility is checked.
        Device.settle();
        assertTrue(home.isAllAppsVisible());
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertEquals(Arrays.asList("Camera", "Mail", "Maps"), Device.labels(drawer));

        EditText box = drawer.findViewById(R.id.input);
        box.setText("MA");
        Device.settle();
        assertEquals(Arrays.asList("Mail", "Maps"), Device.labels(drawer));
        box.setText("");
        Device.settle();
        assertEquals(Arrays.asList("Camera", "Mail", "Maps"), Device.labels(drawer));

        home.onBackPressed();
        Device.settle();
        assertFalse(home.isAllAppsVisible());
        assertEquals(View.GONE, drawer.getVisibility());
        SearchPanelTest.pullDown(home);
        assertEquals(View.VISIBLE, home.findViewById(R.id.search_container).getVisibility());
    }
}
