/*
 * Runs the launcher's wallpaper screens under Robolectric against a local HTTP server that fakes
 * an Unsplash-style photo feed. serve starts the server and writes its address into the wallpaper
 * preferences, so the screens load from it. openPicker and openPreview walk from the home screen
 * into the picker and then the preview. until pumps the main looper and draws frames until a
 * condition holds, and every asynchronous step waits through it. The home field is shared, so one
 * started home activity serves repeated openPicker calls within a test.
 */
package com.brilaro.supadupa;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brilaro.supadupa.ui.activity.WallpaperPickerActivity;
import com.brilaro.supadupa.ui.activity.WallpaperPreviewActivity;
import com.dm.wallpaper.board.items.Wallpaper;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.FileUtils;
import unnamed.Preferences;
import unnamed.WallpaperDatabase;

/**
 * The wallpaper screens, reached from the settings overlay's wallpapers tile, against an
 * Unsplash-shaped feed served from this machine.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    /**
     * Items per feed page: the server always answers with this many, and the tests count loaded
     * pages in multiples of it.
     */
    private static final int PAGE_SIZE = 30;
    /**
     * The served image is red on its top half and blue on its bottom half, so the palette's
     * dominant colour must be near one of these two.
     */
    private static final int RED = Color.rgb(220, 30, 30);
    private static final int BLUE = Color.rgb(20, 40, 200);
    private HttpServer server;
    /**
     * Every request URI, in arrival order. The handler runs on the server's own threads while the
     * tests read the list on the main thread, hence a concurrent list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * PNG bytes of the test image, served for every path that is not a feed page and compared byte
     * for byte with the saved file.
     */
    private byte[] png;
    /**
     * Server root with a trailing slash; it is stored as the unsplash_url preference and used to
     * build the image URLs.
     */
    private String base;
    /**
     * Home activity, started by openPicker when still null or set directly by a test, and then
     * reused by later openPicker calls.
     */
    private Activity home;

    @Before
    public void serve() throws Exception {
        // A 60x100 bitmap: rows 0 to 49 stay red, and rows 50 to 99 are overwritten with blue.
        Bitmap bitmap = Bitmap.createBitmap(60, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(RED);
        for (int y = 50; y < 100; y++) {
            for (int x = 0; x < 60; x++) {
                bitmap.setPixel(x, y, BLUE);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless and ignores the quality hint, so these bytes decode back to the same two
        // colours.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        png = bytes.toByteArray();
        // Port 0 lets the system pick a free port; the real port is read back to build base. A
        // backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().toString();
            requests.add(path);
            byte[] body = png;
            // Feed requests look like /photos?page=N; everything else, including the img/ URLs,
            // gets the PNG.
            if (path.startsWith("/photos?page=")) {
                String page = path.substring("/photos?page=".length());
                // Counts this exact URI in requests, including the one just added. The first load
                // of page 1 gives 1 and a refresh gives 2; the count goes into the user name so
                // the tests can tell a refreshed page from the first.
                int served = (int) requests.stream().filter(path::equals).count();
                StringBuilder json = new StringBuilder("[");
                for (int i = 0; i < PAGE_SIZE; i++) {
                    // Ids are p<page>_<index>, for example p1_0, and both the full and thumb URLs
                    // point to img/<id>.png on this server.
                    String id = "p" + page + "_" + i;
                    String image = base + "img/" + id + ".png";
                    json.append(i == 0 ? "" : ",").append("{\"id\":\"").append(id)
                            .append("\",\"width\":60,\"height\":100,\"created_at\":\"2018-05-01T10:00:00-04:00\",")
                            .append("\"user\":{\"name\":\"Ann ").append(id).append(" #").append(served)
                            .append("\",\"username\":\"ann\"},\"urls\":{\"full\":\"").append(image)
                            .append("\",\"thumb\":\"").append(image).append("\"}}");
                }
                body = json.append("]").toString().getBytes(StandardCharsets.UTF_8);
            }
            // The body is fully built before this call, so its exact length is sent as the content
            // length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The pull-to-refresh spinner tells its end through View.onAnimationEnd, which only the
        // real view animations (run as frames are drawn) call.
        ShadowView.setUseRealViewAnimations(true);
        // commit writes synchronously, so the feed URL is in place before any activity reads the
        // preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("wallpaper_preferences", Context.MODE_PRIVATE)
                .edit().putString("unsplash_url", base).commit();
    }

    @After
    public void stop() {
        // The setting is static, so it is turned back off to keep it from carrying into other test
        // classes.
        ShadowView.setUseRealViewAnimations(false);
        // A delay of 0 stops the server at once.
        server.stop(0);
    }

    /**
     * Runs the main looper with the clock moving, drawing the window as the device would each
     * frame (scrolls and view animations advance while drawing), until the condition holds.
     */
    private static void until(Activity activity, Callable<Boolean> condition) throws Exception {
        // One bitmap the size of the decor view is the drawing target for every frame. The view
        // must already be laid out, because createBitmap throws on a zero width or height.
        View root = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Device.waitFor(() -> {
            // Each pass moves the clock 20 ms while running due tasks, about one frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // A frame's drawing time, which ViewRootImpl sets before it draws on a device.
            ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime",
                    SystemClock.uptimeMillis());
            // Scrolls and view animations such as the refresh spinner only step forward while
            // drawing, so each pass draws the whole window.
            root.draw(new Canvas(frame));
            // What the frame posted (e.g. a drag helper's settle end) runs before any input, as on a device.
            shadowOf(Looper.getMainLooper()).idle();
            // Device.waitFor decides how often to retry and for how long; each call of this
            // callable does one frame and one check.
            return condition.call();
        });
    }

    /** Long-presses the workspace and taps the settings overlay's wallpapers tile. */
    private WallpaperPickerActivity openPicker() throws Exception {
        // Reuses an existing home activity, so a second openPicker in the same test does not start
        // another home.
        if (home == null) {
            home = Device.startHome().get();
        }
        // The long press opens the settings overlay, and Device.settle lets it lay out before the
        // grid is read.
        assertTrue(home.findViewById(R.id.workspace).performLongClick());
        Device.settle();
        RecyclerView grid = home.findViewById(R.id.settings);
        // findViewHolderForAdapterPosition gives null for a position that is not bound, so the
        // grid is scrolled back to position 0, whose holder contains the wallpapers tile.
        grid.scrollToPosition(0);
        Device.settle();
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wallpapers).performClick();
        Device.settle();
        // startNext is given home, whose tile click has just asked for the picker, and yields the
        // running picker.
        WallpaperPickerActivity picker = Device.<WallpaperPickerActivity>startNext(home).get();
        RecyclerView feed = feed(picker);
        // The first page has arrived once the feed has an adapter with exactly one page of items
        // and its first card is bound.
        until(picker, () -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == PAGE_SIZE
                && feed.findViewHolderForAdapterPosition(0) != null);
        return picker;
    }

    private static RecyclerView feed(WallpaperPickerActivity picker) {
        // The pager's first child holds the feed list; the favourites list sits in its second
        // child.
        return ((ViewPager) picker.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.recyclerview);
    }

    private static View card(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Gives null while the position has no bound holder, so the until conditions can poll it
        // before the list lays that row out.
        return holder == null ? null : holder.itemView.findViewById(id);
    }

    /** Opens the picker and taps the first card. */
    private WallpaperPreviewActivity openPreview(WallpaperPickerActivity picker) throws Exception {
        // Taps the first card, photo p1_0, which starts the preview for it.
        card(feed(picker), 0, R.id.card).performClick();
        WallpaperPreviewActivity preview = Device.<WallpaperPreviewActivity>startNext(picker).get();
        View progress = preview.findViewById(R.id.progress);
        ImageView image = preview.findViewById(R.id.wallpaperImage);
        // The preview counts as ready once the image is set and the progress view is gone.
        until(preview, () -> image.getDrawable() != null && progress.getVisibility() == View.GONE);
        return preview;
    }

    /** Drags down from the top of the view, as a pull to refresh. */
    private static void pull(View view) {
        // Every event shares the down time t, and each event time is offset by its y. The moves
        // run from y 40 to 400 in steps of 40, a 380 px drag that the tests rely on to start a
        // refresh.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int y = 40; y <= 400; y += 40) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 400, 0));
    }

    /** The texts of the view and its children, each in brackets. */
    private static String texts(View view) {
        // Walks depth first, so the texts come out in layout order; for example, a name row gives
        // [Ann p1_0 #1].
        StringBuilder s = new StringBuilder();
        if (view instanceof TextView) {
            s.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                s.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return s.toString();
    }

    @Test
    public void pickerPagesRefreshesAndShowsFavorites() throws Exception {
        WallpaperPickerActivity picker = openPicker();
        RecyclerView feed = feed(picker);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) feed.getParent();
        // Page 1 has been served once so far, so the first name ends in #1.
        assertFalse(swipe.isRefreshing());
        assertEquals("[Ann p1_0 #1]", texts(card(feed, 0, R.id.name)));

        // The pull asks for page 1 again, so the refreshed first name ends in #2; a refresh keeps
        // the count at one page and never asks for page 2.
        pull(swipe);
        until(picker, () -> !swipe.isRefreshing() && "[Ann p1_0 #2]".equals(texts(card(feed, 0, R.id.name))));
        assertEquals(PAGE_SIZE, feed.getAdapter().getItemCount());
        assertFalse(requests.contains("/photos?page=2"));

        // Scrolling far past the end loads the next page, doubling the count; position PAGE_SIZE
        // is then the first item of page 2.
        feed.scrollBy(0, 10000);
        until(picker, () -> feed.getAdapter().getItemCount() == 2 * PAGE_SIZE);
        assertEquals("[Ann p2_0 #1]", texts(card(feed, PAGE_SIZE, R.id.name)));

        // Back at the top, the first card's favourite button is tapped, and the second tab must
        // then list just that photo.
        feed.scrollToPosition(0);
        until(picker, () -> card(feed, 0, R.id.favorite) != null);
        card(feed, 0, R.id.favorite).performClick();
        ViewPager pager = picker.findViewById(R.id.pager);
        pager.setCurrentItem(1);
        RecyclerView favorites = pager.getChildAt(1).findViewById(R.id.recyclerview);
        until(picker, () -> favorites.getAdapter() != null && favorites.getAdapter().getItemCount() == 1
                && card(favorites, 0, R.id.card) != null);
        card(favorites, 0, R.id.card).performClick();
        // Tapping the favourite starts the preview with that photo's full URL in the url extra.
        assertEquals(base + "img/p1_0.png", shadowOf(picker).getNextStartedActivity().getStringExtra("url"));

        // A refresh replaces the list's adapter, and the one it replaced leaves the event bus.
        RecyclerView.Adapter<?> replaced = favorites.getAdapter();
        pull((View) favorites.getParent());
        // The condition also waits for a bound row in the new adapter, because the swap happens
        // across frames.
        until(picker, () -> favorites.getAdapter() != replaced && card(favorites, 0, R.id.favorite) != null);
        assertFalse(EventBus.getDefault().isRegistered(replaced));

        // A second tap while the row is being removed finds no row left to change.
        View unfavorite = card(favorites, 0, R.id.favorite);
        unfavorite.performClick();
        unfavorite.performClick();
        // After the double tap the favourites list ends up empty, with the second tap causing no
        // error on the way.
        until(picker, () -> favorites.getAdapter().getItemCount() == 0);
    }

    @Test
    public void previewShowsImageAndDetails() throws Exception {
        WallpaperPreviewActivity preview = openPreview(openPicker());
        ImageView image = preview.findViewById(R.id.wallpaperImage);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The preview shows the served bitmap at its own 60x100 size.
        assertEquals(60, shown.getWidth());
        assertEquals(100, shown.getHeight());
        // The zoom attacher centre-crops the image to the screen.
        RectF mapped = new RectF(0, 0, 60, 100);
        image.getImageMatrix().mapRect(mapped);
        // The mapped width matches the view within 1 px while the height overflows it: the image
        // scaled to fill, with the extra height cropped.
        assertEquals(image.getWidth(), mapped.width(), 1);
        assertTrue(mapped.height() > image.getHeight());

        SlidingUpPanelLayout panel = preview.findViewById(R.id.sliding_layout);
        // Expanding the panel reveals the details list; the palette row exists only once the list
        // has laid it out.
        panel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
        RecyclerView details = preview.findViewById(R.id.recyclerview);
        until(preview, () -> panel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED
                && details.findViewById(R.id.palette) != null);
        String text = texts(details);
        // The details must list the dimensions, the format and a size equal to the served PNG's
        // byte length.
        assertTrue(text, text.contains("[60 x 100 pixels]"));
        assertTrue(text, text.contains("[PNG]"));
        assertTrue(text, text.contains("[" + png.length + "]"));
        ViewGroup palette = details.findViewById(R.id.palette);
        // The first palette swatch is read as the dominant colour. The two halves are equal in
        // size, so either red or blue is accepted, within the tolerance of near.
        int dominant = ((GradientDrawable) palette.getChildAt(0).getBackground()).getColor().getDefaultColor();
        assertTrue(Integer.toHexString(dominant), near(dominant, RED) || near(dominant, BLUE));
    }

    /** Whether the colours differ by at most 16 in each channel. */
    private static boolean near(int color, int other) {
        // For example, rgb(220,30,30) and rgb(210,40,25) differ by 10, 10 and 5 and count as near.
        // Alpha is not compared.
        return Math.abs(Color.red(color) - Color.red(other)) <= 16 && Math.abs(Color.green(color) - Color.green(other)) <= 16
                && Math.abs(Color.blue(color) - Color.blue(other)) <= 16;
    }

    /** Opens a preview, picks the apply menu's items in turn, and waits until both screens close. */
    private void apply(int... items) throws Exception {
        WallpaperPickerActivity picker = openPicker();
        WallpaperPreviewActivity preview = openPreview(picker);
        preview.findViewById(R.id.menu_apply).performClick();
        // The apply button opens a popup window, and its content view is taken as the ListView of
        // choices.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int item : items) {
            // Each click passes no view, with both the position and the id set to the same index.
            menu.performItemClick(null, item, item);
        }
        // Applying closes the preview and the picker under it, so both must end up finishing.
        until(preview, () -> preview.isFinishing() && picker.isFinishing());
    }

    @Test
    public void applySetsLockHomeOrBothCropped() throws Exception {
        ShadowWallpaperManager wallpapers = shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication()));
        home = Device.startHome().get();
        // The home wallpaper before any apply, kept to check that setting only the lock screen
        // leaves it untouched.
        Bitmap before = wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM);
        // Item 1 targets the lock screen and item 2 the home screen; a height of 100 shows each
        // got the full, uncropped image.
        apply(1);
        assertEquals(100, wallpapers.getBitmap(WallpaperManager.FLAG_LOCK).getHeight());
        assertSame(before, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM));
        apply(2);
        assertEquals(100, wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM).getHeight());

        // Item 0 must turn portrait lock on, as checked next, and item 3 then puts one cropped
        // bitmap on both screens.
        apply(0, 3);
        assertTrue(Preferences.get(RuntimeEnvironment.getApplication()).isPortraitLocked());
        Bitmap both = wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertSame(both, wallpapers.getBitmap(WallpaperManager.FLAG_LOCK));
        // Cropped to the part of the centre-cropped image that the preview shows.
        assertEquals(60, both.getWidth());
        assertTrue(both.getHeight() < 100);
    }

    @Test
    public void saveAfterStoragePermission() throws Exception {
        WallpaperPreviewActivity preview = openPreview(openPicker());
        preview.findViewById(R.id.menu_save).performClick();
        // Saving first asks for the write storage permission; the tests then deliver each answer
        // by calling onRequestPermissionsResult themselves.
        ShadowActivity.PermissionsRequest request = shadowOf(preview).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // A denial must leave only the denied toast and save nothing yet.
        preview.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(preview.getString(R.string.access_storage_permission_denied), ShadowToast.getTextOfLatestToast());

        // The grant is recorded in the shadow application too, so a later permission check also
        // passes, before the granted result is delivered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        preview.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Two toasts in all: the denial and the saved message.
        until(preview, () -> ShadowToast.shownToastCount() == 2);
        List<File> saved = new FileUtils(preview).listFiles();
        assertEquals(preview.getString(R.string.wallpaper_saved, saved.get(0).getAbsolutePath()),
                ShadowToast.getTextOfLatestToast());
        // The file is named after the photo id and must hold exactly the served bytes.
        assertEquals("p1_0.png", saved.get(0).getName());
        assertArrayEquals(png, Files.readAllBytes(saved.get(0).toPath()));
    }

    /** The favourites store behind the Favorites tab and the preview's details. */
    @Test
    public void databaseKeepsFavorites() {
        // Built straight on the application context, with no activity involved.
        WallpaperDatabase database = new WallpaperDatabase(RuntimeEnvironment.getApplication());
        String url = base + "img/a.png";
        Wallpaper wallpaper = Wallpaper.q().c("Dunes").d("Ann").e(url).f(url).a("Unsplash").a();
        // No row exists for the URL before the first toggle.
        assertNull(database.getWallpaper(url));
        database.toggleFavorite(wallpaper);
        assertTrue(wallpaper.b() > -1);
        Wallpaper stored = database.getWallpaper(url);
        assertTrue(stored.m());
        assertEquals("Dunes", stored.c());
        assertEquals("Ann", stored.d());

        stored.setMimeType("image/png");
        stored.setSize(238);
        stored.setDimensions(new ImageSize(60, 100));
        // updateWallpaper must store the mime type, size and dimensions, which the favourites list
        // then returns.
        database.updateWallpaper(stored);
        Wallpaper favorite = database.getFavorites().get(0);
        assertEquals("image/png", favorite.j());
        assertEquals(238, favorite.k());
        assertEquals(100, favorite.l().getHeight());

        // Toggling again drops the favourite but keeps the row, so queryWallpapers(null) still
        // returns one wallpaper.
        database.toggleFavorite(favorite);
        assertFalse(database.getWallpaper(url).m());
        assertTrue(database.getFavorites().isEmpty());
        assertEquals(1, database.queryWallpapers(null).size());
    }
}
