/*
 * Built through create, chained setters and one execute call. The setters only store fields, and
 * execute keeps the callback and starts the task. doInBackground loads, crops and sets the image
 * on the executor's thread, and onPostExecute shows its boolean as a toast. Picasso is injected in
 * the constructor, so it is ready before any call.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Build;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.brilaro.supadupa.R;
import com.dm.wallpaper.board.applications.WallpaperBoardApplication;
import com.dm.wallpaper.board.items.Wallpaper;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sets a wallpaper as the system wallpaper of the home screen, the lock screen or both: loads the
 * image, crops it to the part shown in the preview when a crop rect is given, hands it to
 * WallpaperManager, then runs the callback on the main thread.
 */
public class ToolbarTarget extends AsyncTask<Void, Void, Boolean> {

    public enum Type {
        LOCKSCREEN,
        HOMESCREEN,
        BOTH
    }

    @Inject
    Picasso picasso;

    private final Context context;
    private Wallpaper wallpaper;
    private Type type = Type.HOMESCREEN;
    private RectF cropRect;
    private Function0<Unit> callback;

    /**
     * Only the application context is kept, so the running task holds no activity; inject fills
     * picasso here.
     */
    private ToolbarTarget(Context context) {
        this.context = context.getApplicationContext();
        WallpaperBoardApplication.a.inject(this);
    }

    public static ToolbarTarget create(Context context) {
        return new ToolbarTarget(context);
    }

    /**
     * All setters must run before execute, because doInBackground reads these fields on the worker
     * thread; wallpaper is required.
     */
    public ToolbarTarget setWallpaper(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
        return this;
    }

    public ToolbarTarget setType(Type type) {
        this.type = type;
        return this;
    }

    /**
     * The rect the whole image takes in the full-screen preview (PhotoViewAttacher.getDisplayRect);
     * the wallpaper becomes the part of the image inside the screen. Null sets the whole image.
     */
    public ToolbarTarget setCropRect(RectF cropRect) {
        this.cropRect = cropRect;
        return this;
    }

    /**
     * The callback is stored before the task starts so onPostExecute sees it; as with any
     * AsyncTask, a second execute on the same object throws IllegalStateException.
     */
    public void execute(Executor executor, Function0<Unit> callback) {
        this.callback = callback;
        executeOnExecutor(executor);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            // Picasso's get() loads synchronously and refuses to run on the main thread, so this
            // must stay in the background.
            Bitmap bitmap = picasso.load(wallpaper.e()).get();
            if (cropRect != null) {
                bitmap = crop(bitmap);
            }
            WallpaperManager manager = WallpaperManager.getInstance(context);
            // From API 24 the flags pick the screens, and BOTH combines the two; on older versions
            // setBitmap(bitmap) sets the single system wallpaper and type is ignored. A null crop
            // hint means the whole bitmap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                int which = type == Type.LOCKSCREEN ? WallpaperManager.FLAG_LOCK
                        : type == Type.HOMESCREEN ? WallpaperManager.FLAG_SYSTEM
                        : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
                manager.setBitmap(bitmap, null, true, which);
            } else {
                manager.setBitmap(bitmap);
            }
            return true;
        } catch (IOException e) {
            Logger.error("Applying " + wallpaper.e() + " failed: " + e);
            return false;
        }
    }

    private Bitmap crop(Bitmap bitmap) {
        DisplayMetrics screen = context.getResources().getDisplayMetrics();
        // scale converts screen pixels to bitmap pixels. Example: a 3000-pixel-wide bitmap shown
        // 1500 wide at left -500 gives scale 2 and left 1000; on a 1080-wide screen, width is
        // min(2000, 2160) = 2000. A positive rect offset means the image starts inside the screen,
        // so it clamps to 0.
        float scale = bitmap.getWidth() / cropRect.width();
        int left = Math.max(0, Math.round(-cropRect.left * scale));
        int top = Math.max(0, Math.round(-cropRect.top * scale));
        int width = Math.min(bitmap.getWidth() - left, Math.round(screen.widthPixels * scale));
        int height = Math.min(bitmap.getHeight() - top, Math.round(screen.heightPixels * scale));
        // A rect lying wholly off the image leaves nothing to cut, so the full bitmap is used.
        if (width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    @Override
    protected void onPostExecute(Boolean applied) {
        Toast.makeText(context, applied ? R.string.wallpaper_applied : R.string.wallpaper_apply_failed,
                Toast.LENGTH_SHORT).show();
        if (callback != null) {
            callback.invoke();
        }
    }
}
