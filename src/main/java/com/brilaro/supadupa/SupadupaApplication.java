package com.brilaro.supadupa;

import android.support.v7.app.AppCompatDelegate;

import com.android.launcher3.Launcher;
import com.crashlytics.android.Crashlytics;
import com.dm.wallpaper.board.applications.WallpaperBoardApplication;

import unnamed.AppListController;
import unnamed.AppModule;
import unnamed.AppModule2;
import unnamed.ContentModule;
import unnamed.DaggerAppComponent;
import unnamed.Fabric;
import unnamed.IconManager;
import unnamed.LauncherComponent;
import unnamed.LauncherProvider;
import unnamed.Logger2;
import unnamed.ReleaseLogTree;

/**
 * Application entry point: onCreate builds the component graph and wires the icon manager to the
 * app list controller.
 */
public class SupadupaApplication extends WallpaperBoardApplication implements LauncherProvider
{
    /**
     * Static and set in onCreate; getInjector returns null before onCreate has run in this
     * process.
     */
    private static LauncherComponent injector;
    private AppListController launcherManager;
    public IconManager appManager;

    public static LauncherComponent getInjector()
    {
        return injector;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // appManager exists before launcherManager, so its callback stays unset until the
        // assignment below.
        appManager = new IconManager(this);
        Fabric.with(this, new Crashlytics());
        injector = DaggerAppComponent.builder()
                .setLauncherModule(new AppModule2(this))
                .setModule(new ContentModule())
                .setAppModule(new AppModule(this))
                .build();
        launcherManager = new AppListController();
        appManager.callback = launcherManager;
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        a = injector;
        Logger2.addTree(new ReleaseLogTree());
    }

    public AppListController getLauncherManager()
    {
        return launcherManager;
    }

    @Override
    public Launcher getLauncher()
    {
        // Throws NullPointerException if called before onCreate, since launcherManager is still
        // null then.
        return launcherManager.getLauncher2();
    }
}
