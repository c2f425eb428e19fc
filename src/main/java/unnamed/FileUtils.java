package unnamed;

import android.content.Context;
import android.os.Environment;

import com.brilaro.supadupa.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The folder that saved wallpapers go to (Pictures/<app name>) and the images in it.
 */
public class FileUtils {
    private final Context context;

    public FileUtils(Context context) {
        this.context = context;
    }

    public File getWallpaperDirectory() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getString(R.string.app_name));
    }

    /**
     * The image files in the folder; none while it does not exist.
     */
    public List<File> listFiles() {
        File[] files = getWallpaperDirectory().listFiles();
        List<File> images = new ArrayList<>();
        if (files != null) {
            for (File file : Arrays.asList(files)) {
                String name = file.getName().toLowerCase();
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                        || name.endsWith(".webp"))) {
                    images.add(file);
                }
            }
        }
        return images;
    }
}
