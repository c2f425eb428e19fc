/*
 * with() and setWallpaper only store state. start() hands the context and the current wallpaper to
 * a new SaveTask, so each start is a separate save and a later setWallpaper does not change one
 * already running. SaveTask streams the image from its URL into a file in doInBackground and
 * reports the result in onPostExecute on the main thread.
 */
package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.widget.Toast;

import com.brilaro.supadupa.R;
import com.dm.wallpaper.board.items.Wallpaper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves a wallpaper's image into the wallpaper folder of FileUtils (where the gallery finds it),
 * on a background thread, and tells the user where it went. Needs the storage permission.
 */
public class WallpaperDownloader {
    private final Context context;
    private Wallpaper wallpaper;

    private WallpaperDownloader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static WallpaperDownloader with(Context context) {
        return new WallpaperDownloader(context);
    }

    public WallpaperDownloader setWallpaper(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
        return this;
    }

    public void start() {
        // THREAD_POOL_EXECUTOR lets several saves run at once instead of queueing on AsyncTask's
        // serial executor.
        new SaveTask(context, wallpaper).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private static class SaveTask extends AsyncTask<Void, Void, File> {
        private final Context context;
        private final Wallpaper wallpaper;

        SaveTask(Context context, Wallpaper wallpaper) {
            this.context = context;
            this.wallpaper = wallpaper;
        }

        @Override
        protected File doInBackground(Void... voids) {
            File directory = new FileUtils(context).getWallpaperDirectory();
            // Only a j() of exactly "image/png" gives .png; anything else, null included, gives
            // .jpg.
            String extension = "image/png".equals(wallpaper.j()) ? ".png" : ".jpg";
            // Characters other than letters, digits, dot, underscore and dash become _, so a c()
            // of "Blue Sky!" gives Blue_Sky_.jpg. A file of the same name is overwritten.
            File file = new File(directory, wallpaper.c().replaceAll("[^A-Za-z0-9._-]", "_") + extension);
            try {
                // This IOException joins the download failures below, so a folder that cannot be
                // made ends in the failure toast.
                if (!directory.isDirectory() && !directory.mkdirs()) {
                    throw new IOException("cannot create " + directory);
                }
                InputStream in = new URL(wallpaper.e()).openStream();
                OutputStream out;
                try {
                    out = new FileOutputStream(file);
                } catch (IOException e) {
                    in.close();
                    throw e;
                }
                try {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                } finally {
                    in.close();
                    out.close();
                }
                // The scan comes after both streams are closed, so the media store sees the
                // complete file.
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
                return file;
            } catch (IOException e) {
                Logger.error("Saving " + wallpaper.e() + " failed: " + e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            if (file != null) {
                Toast.makeText(context, context.getString(R.string.wallpaper_saved, file.getAbsolutePath()),
                        Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, R.string.wallpaper_save_failed, Toast.LENGTH_LONG).show();
            }
        }
    }
}
