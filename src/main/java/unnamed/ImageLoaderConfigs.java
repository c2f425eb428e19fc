package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import java.io.File;

public class ImageLoaderConfigs {
    public static dgr createImageLoaderConfig(@NonNull Context context) {
        dia.b(false);
        dia.a(false);

        // Images are cached on disk in a "uil-images" folder under the cache directory of the
        // passed context, so each context's app keeps its own cache.
        return new dgr.a(context)
                .b(3)
                .a(4)
                .a(dhc.FIFO)
                .d(265814016)
                .a(new dgd(new File(context.getCacheDir().toString() + "/uil-images")))
                .c(8306688)
                .a();
    }

    public static dgp createDefaultDisplayOptions() {
        dgp.a builder = new dgp.a();
        builder
                .a(10)
                .a(Bitmap.Config.ARGB_8888)
                .a(dgz.EXACTLY_STRETCHED)
                .c(true)
                .b(false);

        return builder.a();
    }

    /**
     * Returns the builder without building it, so callers can add options before building.
     */
    public static dgp.a createRgbDisplayOptions() {
        dgp.a builder = new dgp.a();
        builder
                .a(10)
                .a(Bitmap.Config.RGB_565)
                .a(dgz.EXACTLY);

        return builder;
    }

}
