/*
 * Keeps one SQLite table that holds a hit count and a banned flag for each app component, keyed by
 * its class and package names. Every write goes through findOrCreateHit. A component with no row
 * is inserted with count 0 and not banned. Then hit, ban or unban changes the loaded HitInfo, and
 * updateHit writes all of its columns back to every row with the same class and package. getHits
 * and getBanned read the unbanned and banned rows and sort each list by count, highest first. The
 * schema is created at version 1, and onUpgrade does not change it.
 */
package com.brilaro.supadupa.model;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.launcher3.AppInfo;
import com.brilaro.supadupa.entity.HitInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import unnamed.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PredictionsDB extends SQLiteOpenHelper {
    /**
     * Table and column names are assigned in the static block. The Companion getters give other
     * classes read access to them.
     */
    private static final String TABLE_RECOMMENDATIONS;

    private static final String COLUMN_BANNED;

    private static final String COLUMN_COMPONENT_CLASS;

    private static final String COLUMN_COMPONENT_PACKAGE;

    private static final String COLUMN_HIT_INFO;

    private static final String COLUMN_ID;

    private static final String DATABASE_NAME;

    public static final PredictionsDB.Companion Companion;

    /**
     * Opens the version 1 database named DATABASE_NAME with the default cursor factory.
     * SQLiteOpenHelper runs onCreate the first time a readable or writable database is requested
     * for a new file.
     */
    public PredictionsDB(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Intrinsics.checkParameterIsNotNull(db, "db");
        // hit_info and banned are declared TEXT, so SQLite's type affinity stores the integers put
        // by createHit and toValues as text. No unique constraint ties class and package together,
        // so duplicate pairs are possible if rows are inserted elsewhere.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_RECOMMENDATIONS + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_COMPONENT_CLASS + " TEXT NOT NULL, " + COLUMN_COMPONENT_PACKAGE + " TEXT NOT NULL, " + COLUMN_HIT_INFO + " TEXT NOT NULL, " + COLUMN_BANNED + " TEXT NOT NULL );");
    }

    public final ArrayList<HitInfo> getHits() {
        // Selects only unbanned rows. Because hit_info holds text, ORDER BY compares strings: in
        // DESC order "9" comes before "10". The numeric sort below corrects this.
        Cursor cursor = this.getReadableDatabase().query(TABLE_RECOMMENDATIONS, null, COLUMN_BANNED + " = 0", null, null, null, COLUMN_HIT_INFO + " DESC");
        ArrayList<HitInfo> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            String componentClass = cursor.getString(cursor.getColumnIndex(COLUMN_COMPONENT_CLASS));
            String componentPackage = cursor.getString(cursor.getColumnIndex(COLUMN_COMPONENT_PACKAGE));
            // getInt converts the stored text back to an integer.
            int hitsCount = cursor.getInt(cursor.getColumnIndex(COLUMN_HIT_INFO));
            Intrinsics.checkExpressionValueIsNotNull(componentClass, "cClass");
            Intrinsics.checkExpressionValueIsNotNull(componentPackage, "cPackage");
            list.add(new HitInfo(componentClass, componentPackage, hitsCount, false));
        }
        // most hit first
        Collections.sort(list, new Comparator<HitInfo>() {
            @Override
            public int compare(HitInfo first, HitInfo second) {
                return second.getHitCount() - first.getHitCount();
            }
        });
        cursor.close();
        return list;
    }

    /**
     * Same read as getHits, but for rows with banned = 1. It sorts with the separate descending
     * comparator class.
     */
    public final ArrayList<HitInfo> getBanned() {
        ArrayList<HitInfo> list = new ArrayList<>();
        Cursor cursor = this.getReadableDatabase().query(TABLE_RECOMMENDATIONS, null, COLUMN_BANNED + " = 1", null, null, null, COLUMN_HIT_INFO + " DESC");
        while (cursor.moveToNext()) {
            String componentClass = cursor.getString(cursor.getColumnIndex(COLUMN_COMPONENT_CLASS));
            String componentPackage = cursor.getString(cursor.getColumnIndex(COLUMN_COMPONENT_PACKAGE));
            int hitsCount = cursor.getInt(cursor.getColumnIndex(COLUMN_HIT_INFO));
            Intrinsics.checkExpressionValueIsNotNull(componentClass, "cClass");
            Intrinsics.checkExpressionValueIsNotNull(componentPackage, "cPackage");
            // Every row here matched banned = 1, so the flag is set to true without reading the
            // column.
            list.add(new HitInfo(componentClass, componentPackage, hitsCount, true));
        }
        Collections.sort(list, new PredictionsDB$getBanned$1());
        cursor.close();
        return list;
    }

    /**
     * Looks up the component by class and package. If no row exists, it inserts a row with zero
     * count that is not banned. The result is null only when that insert fails.
     */
    public final HitInfo findOrCreateHit(ComponentName name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        String className = name.getClassName();
        Intrinsics.checkExpressionValueIsNotNull(className, "name.className");
        String packageName = name.getPackageName();
        Intrinsics.checkExpressionValueIsNotNull(packageName, "name.packageName");
        HitInfo hitInfo = this.findHit(className, packageName);
        if (hitInfo == null) {
            hitInfo = this.createHit(className, packageName);
        }
        return hitInfo;
    }

    /**
     * Read-modify-write of the stored count. A component hit for the first time is created with 0
     * and stored as 1.
     */
    public final void hit(ComponentName name) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        HitInfo hitInfo = this.findOrCreateHit(name);
        hitInfo.setHitCount(hitInfo.getHitCount() + 1);
        this.updateHit(hitInfo);
    }

    /**
     * A null HitInfo is ignored. Otherwise every row whose class and package match is overwritten
     * with all four values from toValues.
     */
    public final void updateHit(HitInfo hitInfo) {
        if (hitInfo != null) {
            SQLiteDatabase database = this.getWritableDatabase();
            String whereClause = COLUMN_COMPONENT_CLASS + " = ? AND " + COLUMN_COMPONENT_PACKAGE + " = ?";
            String[] whereArgs = new String[]{hitInfo.getComponentClass(), hitInfo.getComponentPackage()};
            database.update(TABLE_RECOMMENDATIONS, this.toValues(hitInfo), whereClause, whereArgs);
        }

    }

    /**
     * Returns null when no row matches. If several rows match, only the first one the cursor
     * yields is used.
     */
    private final HitInfo findHit(String className, String packageName) {
        SQLiteDatabase database = this.getReadableDatabase();

        String selection = COLUMN_COMPONENT_CLASS + " = ? AND " + COLUMN_COMPONENT_PACKAGE + " = ?";
        String[] selectionArgs = new String[]{className, packageName};
        Cursor cursor = database.query(TABLE_RECOMMENDATIONS, (String[]) null, selection, selectionArgs, (String) null, (String) null, (String) null);
        HitInfo hitInfo = null;
        Intrinsics.checkExpressionValueIsNotNull(cursor, "cursor");
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            int hitsCount = cursor.getInt(cursor.getColumnIndex(COLUMN_HIT_INFO));
            // Any positive stored value counts as banned, matching the 1 or 0 written by toValues.
            boolean isBanned = cursor.getInt(cursor.getColumnIndex(COLUMN_BANNED)) > 0;
            hitInfo = new HitInfo(className, packageName, hitsCount, isBanned);
        }
        cursor.close();

        return hitInfo;
    }

    /**
     * Goes through findOrCreateHit, so banning a component that was never hit creates its row with
     * count 0 and then marks it banned. A null result from a failed insert skips the flag change,
     * and updateHit ignores it.
     */
    public final void ban(AppInfo info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        ComponentName componentName = info.componentName;
        Intrinsics.checkExpressionValueIsNotNull(componentName, "info.componentName");
        HitInfo hitInfo = this.findOrCreateHit(componentName);
        if (hitInfo != null) {
            hitInfo.setBanned(true);
        }

        this.updateHit(hitInfo);
    }

    /**
     * Mirror of ban that clears the flag. It also creates a row for a component that was never
     * hit.
     */
    public final void unban(AppInfo info) {
        Intrinsics.checkParameterIsNotNull(info, "info");
        ComponentName componentName = info.componentName;
        Intrinsics.checkExpressionValueIsNotNull(componentName, "info.componentName");
        HitInfo hitInfo = this.findOrCreateHit(componentName);
        if (hitInfo != null) {
            hitInfo.setBanned(false);
        }

        this.updateHit(hitInfo);
    }

    private final HitInfo createHit(String className, String packageName) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_COMPONENT_CLASS, className);
        values.put(COLUMN_COMPONENT_PACKAGE, packageName);
        values.put(COLUMN_HIT_INFO, 0);
        values.put(COLUMN_BANNED, 0);
        SQLiteDatabase database = this.getWritableDatabase();
        // SQLiteDatabase.insert returns -1 on failure. That case becomes a null HitInfo below.
        long rowId = database.insert(TABLE_RECOMMENDATIONS, (String) null, values);
        HitInfo hitInfo;
        if (rowId >= (long) 0) {
            hitInfo = new HitInfo(className, packageName, 0, false);
        } else {
            hitInfo = (HitInfo) null;
        }

        return hitInfo;
    }

    /**
     * Converts the boolean flag to 1 or 0, which findHit reads back with getInt > 0. The class and
     * package are written too, but they equal the match key, so they stay the same.
     */
    private final ContentValues toValues(HitInfo hitInfo) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_COMPONENT_CLASS, hitInfo.getComponentClass());
        values.put(COLUMN_COMPONENT_PACKAGE, hitInfo.getComponentPackage());
        values.put(COLUMN_HIT_INFO, hitInfo.getHitCount());
        int banned = hitInfo.getBanned() ? 1 : 0;
        values.put(COLUMN_BANNED, banned);
        return values;
    }

    /**
     * Makes no schema change. With the version fixed at 1, SQLiteOpenHelper only calls it if the
     * version number is raised.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        Intrinsics.checkParameterIsNotNull(sqLiteDatabase, "sqLiteDatabase");
    }

    static {
        COLUMN_BANNED = "banned";
        COLUMN_COMPONENT_CLASS = "component_class";
        COLUMN_COMPONENT_PACKAGE = "component_package";
        COLUMN_HIT_INFO = "hit_info";
        COLUMN_ID = "id";
        DATABASE_NAME = "db_recommendations";
        TABLE_RECOMMENDATIONS = "tb_recommendations";

        Companion = new PredictionsDB.Companion((DefaultConstructorMarker) null);
    }

    /**
     * Read-only access to the private name constants for other classes.
     */
    public static final class Companion {
        public final String getTABLE_RECOMMENDATIONS() {
            return PredictionsDB.TABLE_RECOMMENDATIONS;
        }

        public final String getCOLUMN_ID() {
            return PredictionsDB.COLUMN_ID;
        }

        public final String getCOLUMN_COMPONENT_CLASS() {
            return PredictionsDB.COLUMN_COMPONENT_CLASS;
        }

        public final String getCOLUMN_COMPONENT_PACKAGE() {
            return PredictionsDB.COLUMN_COMPONENT_PACKAGE;
        }

        public final String getCOLUMN_HIT_INFO() {
            return PredictionsDB.COLUMN_HIT_INFO;
        }

        public final String getCOLUMN_BANNED() {
            return PredictionsDB.COLUMN_BANNED;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
