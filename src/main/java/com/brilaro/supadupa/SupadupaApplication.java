/*
 * Android Application subclass that, at process start, sets up crash reporting, builds the
 * injection component from three modules and gives the icon manager the launcher-callbacks object,
 * through which getLauncher reaches the Launcher. The component sits in a static field, so
 * getInjector returns null until onCreate has run.
 */
package com.brilaro.supadupa;

import android.support.v7.app.AppCompatDelegate;

import com.android.launcher3.Launcher;
import com.crashlytics.android.Crashlytics;
import com.dm.wallpaper.board.applications.WallpaperBoardApplication;

import io.fabric.sdk.android.Fabric;

import timber.log.Timber;

import unnamed.HomeLauncherCallbacks;
import unnamed.AppModule;
import unnamed.AppModule2;
import unnamed.ContentModule;
import unnamed.DaggerAppComponent;
import unnamed.IconManager;
import unnamed.LauncherComponent;
import unnamed.LauncherProvider;
import unnamed.ReleaseLogTree;

public class SupadupaApplication extends WallpaperBoardApplication implements LauncherProvider
{
    /**
     * Set once in onCreate and shared statically; read through getInjector.
     */
    public static LauncherComponent injector;
    private HomeLauncherCallbacks launcherManager;
    public IconManager appManager;

    public static LauncherComponent getInjector()
    {
        return injector;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        appManager = new IconManager(this);
        Fabric.with(this, new Crashlytics());
        // Built after appManager exists and before launcherManager, from the launcher, content and
        // app modules.
        injector = DaggerAppComponent.builder()
                .setLauncherModule(new AppModule2(this))
                .setModule(new ContentModule())
                .setAppModule(new AppModule(this))
                .build();
        launcherManager = new HomeLauncherCallbacks();
        // Hands the icon manager the same callbacks instance that getLauncherManager returns.
        appManager.callback = launcherManager;
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        a = injector;
        Timber.plant(new ReleaseLogTree());
    }

    public HomeLauncherCallbacks getLauncherManager()
    {
        return launcherManager;
    }

    /**
     * Delegates to the callbacks object, so it depends on onCreate having run first.
     */
    @Override
    public Launcher getLauncher()
    {
        return launcherManager.getLauncher();
    }
}
