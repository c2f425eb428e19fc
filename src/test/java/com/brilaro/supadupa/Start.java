package com.brilaro.supadupa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): starts the program in Robolectric from the manifest, saves a
 * picture of the window to target/home-screen.png and prints the view tree. Not part of the test
 * run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Activity activity = Device.startHome().get();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The system shows the wallpaper behind the launcher's window (FLAG_SHOW_WALLPAPER).
        Drawable wallpaper = WallpaperManager.getInstance(activity).getDrawable();
        if (wallpaper != null) {
            wallpaper.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            wallpaper.draw(canvas);
        }
        // The window as the device's renderer draws it (outlines clip, as on a device), over that.
        Bitmap window = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        PixelCopy.request(activity.getWindow(), window, result -> { }, new Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        canvas.drawBitmap(window, 0, 0, null);
        File png = new File("target/home-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        print(root, "");
        System.out.println("Saved " + png.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        String id = (view.getId() >>> 24) == 0x7f ? " #" + idName(view) : "";
        System.out.println(indent + view.getClass().getName() + id
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View view) {
        return view.getResources().getResourceEntryName(view.getId());
    }
}
