/*
 * Stand-in for AOSP Launcher3's IconCache (Launcher3 is the host program; no registry serves it),
 * written from this project's callers: app icons as bitmaps, kept in memory and in IconDB.
 */
package com.android.launcher3;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.os.UserManager;

import com.android.launcher3.util.ComponentKey;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

/**
 * An icon is looked up in memory, then in IconDB (valid while the package was not updated since),
 * and only then drawn from the app's own drawable and saved in both.
 */
public class IconCache {

    private final HashMap<ComponentKey, Bitmap> mCache = new HashMap<>();
    private final Context mContext;
    private final PackageManager mPackageManager;
    private final IconDB mIconDb;
    private final int mIconPixelSize;

    public IconCache(Context context, InvariantDeviceProfile inv) {
        mContext = context;
        mPackageManager = context.getPackageManager();
        mIconPixelSize = inv.iconBitmapSize;
        mIconDb = new IconDB(context, inv.iconBitmapSize);
    }

    /**
     * Forgets the icons held in memory, so the next load reads them again.
     */
    public synchronized void empty() {
        mCache.clear();
    }

    public synchronized Bitmap getIcon(ComponentName cn, UserHandle user, ResolveInfo info) {
        ComponentKey key = new ComponentKey(cn, user);
        Bitmap icon = mCache.get(key);
        if (icon != null) {
            return icon;
        }
        long serial = ((UserManager) mContext.getSystemService(Context.USER_SERVICE)).getSerialNumberForUser(user);
        long lastUpdated = lastUpdateTime(cn.getPackageName());
        icon = mIconDb.getIcon(cn, serial, lastUpdated);
        if (icon == null) {
            icon = createIconBitmap(info.loadIcon(mPackageManager));
            mIconDb.putIcon(cn, serial, lastUpdated, icon);
        }
        mCache.put(key, icon);
        return icon;
    }

    private long lastUpdateTime(String packageName) {
        try {
            return mPackageManager.getPackageInfo(packageName, 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Draws the drawable on a bitmap of the icon size (InvariantDeviceProfile.iconBitmapSize).
     */
    public Bitmap createIconBitmap(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(mIconPixelSize, mIconPixelSize, Bitmap.Config.ARGB_8888);
        Rect oldBounds = new Rect(drawable.getBounds());
        drawable.setBounds(0, 0, mIconPixelSize, mIconPixelSize);
        drawable.draw(new Canvas(bitmap));
        drawable.setBounds(oldBounds);
        return bitmap;
    }

    /**
     * The icons saved on disk. The database version is the icon size, so a new size starts it
     * afresh.
     */
    public static class IconDB extends SQLiteOpenHelper {

        private static final String TABLE_NAME = "icons";
        private static final String COLUMN_COMPONENT = "componentName";
        private static final String COLUMN_USER = "profileId";
        private static final String COLUMN_LAST_UPDATED = "lastUpdated";
        private static final String COLUMN_ICON = "icon";

        public IconDB(Context context, int iconPixelSize) {
            super(context, "app_icons.db", null, Math.max(iconPixelSize, 1));
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The table holds only each icon, keyed by component and user serial, with the
            // package's last update time; Launcher3's own IconDB also stores each app's label and
            // version code.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                    + COLUMN_COMPONENT + " TEXT NOT NULL, "
                    + COLUMN_USER + " INTEGER NOT NULL, "
                    + COLUMN_LAST_UPDATED + " INTEGER NOT NULL DEFAULT 0, "
                    + COLUMN_ICON + " BLOB, "
                    + "PRIMARY KEY (" + COLUMN_COMPONENT + ", " + COLUMN_USER + "))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
            onCreate(db);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            onUpgrade(db, oldVersion, newVersion);
        }

        /**
         * Deletes every saved icon.
         */
        public void drop() {
            getWritableDatabase().delete(TABLE_NAME, null, null);
        }

        Bitmap getIcon(ComponentName cn, long user, long lastUpdated) {
            Cursor c = getReadableDatabase().query(TABLE_NAME, new String[]{COLUMN_ICON},
                    COLUMN_COMPONENT + " = ? AND " + COLUMN_USER + " = ? AND " + COLUMN_LAST_UPDATED + " = ?",
                    new String[]{cn.flattenToString(), Long.toString(user), Long.toString(lastUpdated)},
                    null, null, null);
            try {
                if (c.moveToFirst()) {
                    byte[] data = c.getBlob(0);
                    return data != null ? BitmapFactory.decodeByteArray(data, 0, data.length) : null;
                }
                return null;
            } finally {
                c.close();
            }
        }

        void putIcon(ComponentName cn, long user, long lastUpdated, Bitmap icon) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
            ContentValues values = new ContentValues();
            values.put(COLUMN_COMPONENT, cn.flattenToString());
            values.put(COLUMN_USER, user);
            values.put(COLUMN_LAST_UPDATED, lastUpdated);
            values.put(COLUMN_ICON, out.toByteArray());
            getWritableDatabase().insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }
}
