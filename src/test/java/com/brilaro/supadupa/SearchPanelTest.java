/*
 * Drives the home screen through simulated touches and clicks to check the pull-down search panel
 * and its row of predicted apps, then checks the prediction store on its own. pullDown feeds a
 * drag gesture to the window's root view and lets the device settle. The two screen tests first
 * launch and hide apps, then call pullDown to open the panel. The store test counts and bans
 * components directly, with no screen involved.
 */
package com.brilaro.supadupa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.brilaro.supadupa.entity.HitInfo;
import com.brilaro.supadupa.model.PredictionsDB;
import com.brilaro.supadupa.ui.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.android.launcher3.AppInfo;

/**
 * A downward drag on the workspace opens the search panel; back or home closes it.
 * The panel's predicted row shows the most launched apps; a prediction can be banned.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPanelTest {

    /** A finger drags from the top of the workspace down over half the screen, then lifts. */
    static void pullDown(HomeActivity home) {
        // Coordinates come from the decor view's size, so the gesture scales with the screen: for
        // a view 1000 pixels tall it starts at y 200, moves in ten equal steps of 50 to y 700, and
        // lifts there.
        View root = home.getWindow().getDecorView();
        float x = root.getWidth() / 2f;
        float top = root.getHeight() / 5f;
        float distance = root.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, top, 0));
        for (int i = 1; i <= 10; i++) {
            // All events share the down time and advance 16 ms each, so the moves span 160 ms and
            // the lift follows at 176 ms.
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + 16 * i, MotionEvent.ACTION_MOVE, x, top + distance * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, x, top + distance, 0));
        // Settles so the panel has finished opening before the caller checks visibility and alpha.
        Device.settle();
    }

    @Test
    public void pullDownOpensSearchAndBackOrHomeClosesIt() throws Exception {
        ActivityController<Activity> controller = Device.startHome();
        HomeActivity home = (HomeActivity) controller.get();
        View search = home.findViewById(R.id.search_container);

        pullDown(home);
        assertEquals(View.VISIBLE, search.getVisibility());
        assertEquals(1f, search.getAlpha(), 0f);
        // The open panel is fully opaque while the drag layer behind it is faded to zero; closing
        // brings the drag layer back to 1.
        assertEquals(0f, home.getDragLayer().getAlpha(), 0f);

        home.onBackPressed();
        Device.settle();
        assertEquals(View.GONE, search.getVisibility());
        assertEquals(1f, home.getDragLayer().getAlpha(), 0f);

        pullDown(home);
        assertEquals(View.VISIBLE, search.getVisibility());
        // Delivering a new home intent to the running activity, as pressing home does, must close
        // the panel as well.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        Device.settle();
        assertEquals(View.GONE, search.getVisibility());
    }

    @Test
    public void launchedAppsFillThePredictedRowAndABanTakesOneOut() throws Exception {
        HomeActivity home = (HomeActivity) Device.startHome().get();
        // Launch counts are Maps 3, Music 2, Camera 1 and Mail 1; Camera and Mail tie at 1, and
        // hiding Mail leaves the row as Maps, Music, Camera.
        for (String app : Arrays.asList("Music", "Maps", "Maps", "Camera", "Maps", "Music", "Mail")) {
            Device.icon(home.getWorkspace(), app).performClick();
        }
        home.launcher.hideApp((AppInfo) Device.icon(home.getWorkspace(), "Mail").getTag());

        pullDown(home);
        RecyclerView row = home.findViewById(R.id.predictions);
        assertEquals(Arrays.asList("Maps", "Music", "Camera"), Device.labels(row));

        // A long press shows the remove overlays; the one on Maps bans it.
        Device.icon(row, "Maps").performLongClick();
        // Maps leads the row, so its remove overlay is in the first child.
        View maps = row.getChildAt(0).findViewById(R.id.remove_view);
        assertEquals(View.VISIBLE, maps.getVisibility());
        maps.performClick();
        // A second tap while the overlay fades out finds nothing left to ban.
        maps.performClick();
        Device.settle();
        assertEquals(Arrays.asList("Music", "Camera"), Device.labels(row));

        home.onBackPressed();
        Device.settle();
        // Reopening after a close shows that the ban holds beyond the row that was on screen.
        pullDown(home);
        assertEquals(Arrays.asList("Music", "Camera"), Device.labels(row));
    }

    @Test
    public void predictionsDbCountsOrdersAndBans() {
        // Each component's package is a single letter, so describe prints entries such as b:10.
        PredictionsDB db = new PredictionsDB(RuntimeEnvironment.getApplication());
        ComponentName a = new ComponentName("a", "a.A");
        ComponentName b = new ComponentName("b", "b.B");
        ComponentName c = new ComponentName("c", "c.C");
        db.hit(a);
        for (int i = 0; i < 10; i++) {
            db.hit(b);
        }
        for (int i = 0; i < 9; i++) {
            db.hit(c);
        }
        // Counts compare as numbers, not as the stored text ("9" > "10").
        assertEquals(Arrays.asList("b:10", "c:9", "a:1"), describe(db.getHits()));

        db.ban(app(c));
        // A component that was never hit can still be banned; it is listed among the banned with a
        // count of 0.
        db.ban(app(new ComponentName("d", "d.D")));
        assertEquals(Arrays.asList("b:10", "a:1"), describe(db.getHits()));
        assertEquals(Arrays.asList("c:9", "d:0"), describe(db.getBanned()));
        assertTrue(db.getBanned().get(0).getBanned());

        // Unbanning c puts it back among the hits, in its place by count and with its 9 hits
        // intact.
        db.unban(app(c));
        assertEquals(Arrays.asList("b:10", "c:9", "a:1"), describe(db.getHits()));
    }

    private static AppInfo app(ComponentName component) {
        // Builds an app entry for the current user, labelled with the class name, because ban and
        // unban take apps rather than components.
        return new AppInfo(component, component.getClassName(), android.os.Process.myUserHandle(), null);
    }

    /**
     * Turns each hit into package:count in the list's order, so a whole ordering can be compared
     * as one list.
     */
    private static List<String> describe(List<HitInfo> hits) {
        List<String> list = new ArrayList<>();
        for (HitInfo hit : hits) {
            list.add(hit.getComponentPackage() + ":" + hit.getHitCount());
        }
        return list;
    }
}
