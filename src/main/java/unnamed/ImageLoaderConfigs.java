/*
 * Builds Universal Image Loader settings: one loader configuration and two display-option presets.
 * createImageLoaderConfig first passes false to the library's two logging switches, then builds
 * the configuration. The default display options decode ARGB_8888 bitmaps cached on disk only.
 * createRgbDisplayOptions returns an unbuilt builder with RGB_565 decoding, so callers can add
 * their own settings before calling build().
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.L;

import java.io.File;

public class ImageLoaderConfigs {
    public static ImageLoaderConfiguration createImageLoaderConfig(@NonNull Context context) {
        L.writeDebugLogs(false);
        L.writeLogs(false);

        // Three loader threads take tasks in first-in, first-out order, and disk-cached images go
        // into a uil-images folder under the app cache directory.
        return new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(3)
                .threadPriority(4)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .diskCacheSize(265814016)
                .diskCache(new UnlimitedDiskCache(new File(context.getCacheDir().toString() + "/uil-images")))
                .memoryCacheSize(8306688)
                .build();
    }

    public static DisplayImageOptions createDefaultDisplayOptions() {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder
                .delayBeforeLoading(10)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .cacheOnDisk(true)
                .cacheInMemory(false);

        return builder.build();
    }

    public static DisplayImageOptions.Builder createRgbDisplayOptions() {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder
                .delayBeforeLoading(10)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY);

        // The builder is returned unbuilt, and its caching flags stay at the builder defaults
        // unless the caller sets them.
        return builder;
    }

}
