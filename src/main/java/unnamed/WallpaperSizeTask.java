/*
 * Background task that fills in a wallpaper's width, height, MIME type and byte size. It is built
 * with create, then withWallpaper and withListener, and started with executeOn. doInBackground
 * downloads the image over HTTP, decodes only its bounds, reads the Content-Length and saves the
 * wallpaper through the injected repository. On the main thread, handleResult may take the size
 * from the image loader's disk cache, then calls the listener whether or not loading succeeded.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.dm.wallpaper.board.applications.WallpaperBoardApplication;
import com.dm.wallpaper.board.items.Wallpaper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * AsyncTask that fetches a wallpaper's dimensions, MIME type and size in the background.
 */
public class WallpaperSizeTask extends AsyncTask<Void, Void, Boolean> {

    @Inject WallpaperDatabase wallpaperRepository;

    private Wallpaper wallpaper;
    /**
     * Weak so the running task does not keep a finished activity in memory; handleResult checks it
     * for null before use.
     */
    private final WeakReference<Context> contextRef;
    /**
     * Stays null when withListener is never called and holds a reference to null when it is called
     * with null; handleResult checks both cases.
     */
    private WeakReference<WallpaperLoadListener> listener;

    private WallpaperSizeTask(Context context){
        WallpaperBoardApplication.a.inject(this);

        contextRef = new WeakReference<Context>(context);
    }

    public WallpaperSizeTask withWallpaper(Wallpaper wallpaper) {
        this.wallpaper = wallpaper;
        return this;
    }

    public WallpaperSizeTask withListener(@Nullable WallpaperLoadListener listener) {
        this.listener = new WeakReference<>(listener);
        return this;
    }

    /**
     * Runs on the given executor instead of the default one that execute() would use.
     */
    public AsyncTask<Void, Void, Boolean> executeOn(@NonNull Executor executor) {
        return executeOnExecutor(executor);
    }

    public static WallpaperSizeTask create(@NonNull Context context){
        return new WallpaperSizeTask(context);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        if(isCancelled()){
            return false;
        }

        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            // An interrupt here throws InterruptedException, which the catch turns into a false
            // result.
            Thread.sleep(1);

            if(wallpaper == null){
                return false;
            }

            // Nothing to fetch when all three values are already known; false skips the cache
            // fallback, but the listener is still called.
            if((wallpaper.getDimensions() != null)
            && (wallpaper.getMimeType() != null)
            && (wallpaper.getSize() > 0)){
                return false;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            // Makes decodeStream read only the image header, filling outWidth, outHeight and
            // outMimeType without allocating the bitmap.
            options.inJustDecodeBounds = true;

            URL urlConnection = new URL(wallpaper.getUrl());
            connection = (HttpURLConnection) urlConnection.openConnection();
            connection.setConnectTimeout(15000);

            int response = connection.getResponseCode();
            if(response == HttpURLConnection.HTTP_OK){
                in = connection.getInputStream();

                BitmapFactory.decodeStream(in, null, options);

                ImageSize dimensions = new ImageSize(options.outWidth, options.outHeight);
                wallpaper.setDimensions(dimensions);
                wallpaper.setMimeType(options.outMimeType);

                int contentSize = connection.getContentLength();
                // getContentLength returns -1 when the header is missing, so the earlier size is
                // kept and handleResult can later use the cached file's length.
                if (contentSize > 0) {
                    wallpaper.setSize(contentSize);
                }

                // Update the wallpaper
                wallpaperRepository.updateWallpaper(wallpaper);

                return true;
            }

            return false;
        } catch(Exception e){
            Logger.error(Log.getStackTraceString(e));
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        handleResult(result);
    }

    protected void handleResult(Boolean result){
        super.onPostExecute(result);

        // The liveness check casts the context to AppCompatActivity, so a successful run needs
        // create to have been given one; any other Context type throws ClassCastException here.
        if(result){
            // Check if the activity is still alive or not.
            if((contextRef.get() != null) && (!((AppCompatActivity)contextRef.get()).isFinishing())){

                // Fall back to the cached file's size when no size is known yet.
                if(wallpaper.getSize() <= 0){

                    File file = ImageLoader.getInstance().getDiskCache().get(wallpaper.getUrl());
                    if(file.exists()){

                        wallpaper.setSize((int)file.length());
                    }
                }
            }
        }

        if (listener != null && listener.get() != null) {
            listener.get().onWallpaperLoaded(wallpaper);
        }
    }

    /**
     * Listener interface for when the task has finished.
     */
    public interface WallpaperLoadListener {
        void onWallpaperLoaded(Wallpaper wallpaper);
    }
}
