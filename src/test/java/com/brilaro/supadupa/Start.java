package com.brilaro.supadupa;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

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
        Device.picture(activity, "home-screen");
        print(root, "");
        System.out.println("Saved " + new File("target/home-screen.png").getAbsolutePath());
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
