/*
 * SQLite store of hidden launcher items, each kept as a component class and package pair in one
 * table. hide writes a row only when isHidden finds no match for the item's component name. unhide
 * deletes every matching row, and getHidden reads all rows back as (class, package) pairs. Table
 * and column names are fixed in the static block and exposed to other classes through Companion.
 */
package com.brilaro.supadupa.model;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.launcher3.ItemInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import unnamed.ViewExtensionsKt;

public final class HiddenAppsDB extends SQLiteOpenHelper {
    public static final HiddenAppsDB.Companion Companion = new HiddenAppsDB.Companion();
    private static final String TABLE_NAME;
    private static final String COLUMN_ID;
    private static final String COLUMN_COMPONENT_CLASS;
    private static final String COLUMN_COMPONENT_PACKAGE;
    private static final String DATABASE_NAME;

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Builds an autoincrement id plus two non-null text columns; IF NOT EXISTS keeps the
        // statement harmless when the table already exists, and a null db skips execution.
        StringBuilder builder = (new StringBuilder()).append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME).append(" (").append(COLUMN_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT, ").append(COLUMN_COMPONENT_CLASS).append(" TEXT NOT NULL, ").append(COLUMN_COMPONENT_PACKAGE).append(" TEXT NOT NULL ").append(");");
        String query = builder.toString();
        if(db != null) {
            db.execSQL(query);
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public final List<Pair<String, String>> getHidden() {
        List<Pair<String, String>> result = new ArrayList<>();
        SQLiteDatabase readableDatabase = this.getReadableDatabase();
        Cursor cursor = ViewExtensionsKt.queryAllFrom(readableDatabase, true, TABLE_NAME);

        // Rows are read until moveToNext returns false; the finally block closes the cursor even
        // if a read throws.
        try {
            Boolean hasNext;
            do {
                String component;
                String componentClass;
                if(cursor != null) {
                    hasNext = cursor.moveToNext();
                } else {
                    hasNext = null;
                }

                if(!hasNext.booleanValue()) {
                    break;
                }

                componentClass = cursor.getString(cursor.getColumnIndex(COLUMN_COMPONENT_CLASS));
                component = cursor.getString(cursor.getColumnIndex(COLUMN_COMPONENT_PACKAGE));
                // Each pair holds the class first and the package second.
                result.add(new Pair<>(componentClass, component));
            } while(true);
        } finally {
            if(cursor != null) {
                cursor.close();
            }

        }

        return result;
    }

    public final boolean hide(ItemInfo info) {
        try {
            // Any exception from the lookup or the write is caught and reported as false, the same
            // answer given when the component is already hidden.
            if(!this.isHidden(ViewExtensionsKt.getComponentName(info))) {
                this.write(info);
                return true;
            }
        } catch (Exception e) {
        }

        return false;
    }

    public final void unhide(ItemInfo info) {
        this.delete(info);
    }

    /**
     * A null component name counts as not hidden; otherwise a match needs both class and package
     * equal, passed as bound arguments.
     */
    public final boolean isHidden(ComponentName cName) {
        if(cName == null) {
            return false;
        } else {
            Cursor cursor = this.getReadableDatabase().query(TABLE_NAME, null, COLUMN_COMPONENT_CLASS + " =? AND " + COLUMN_COMPONENT_PACKAGE + " =?", new String[]{cName.getClassName(), cName.getPackageName()}, null, null, null);

            boolean hidden;
            try {
                hidden = cursor.getCount() > 0;
            } finally {
                if(cursor != null) {
                    cursor.close();
                }

            }

            return hidden;
        }
    }

    private final boolean write(ItemInfo info) {
        ComponentName componentName = ViewExtensionsKt.getComponentName(info);
        if(componentName != null) {
            ContentValues values = new ContentValues();
            values.put(COLUMN_COMPONENT_CLASS, componentName.getClassName());
            values.put(COLUMN_COMPONENT_PACKAGE, componentName.getPackageName());
            // insert returns the new row id, or -1 on failure, so a result of zero or more means
            // the row was added.
            return this.getWritableDatabase().insert(TABLE_NAME, null, values) >= 0L;
        }
        return false;
    }

    private final boolean delete(ItemInfo info) {
        ComponentName componentName = ViewExtensionsKt.getComponentName(info);
        // Removes every row whose class and package both match; delete returns the number removed,
        // which is zero or more, so a non-null name gives true even when nothing matched.
        return componentName != null?this.getWritableDatabase().delete(TABLE_NAME, COLUMN_COMPONENT_CLASS + " =? AND " + COLUMN_COMPONENT_PACKAGE + " =?", new String[]{componentName.getClassName(), componentName.getPackageName()}) >= 0:false;
    }

    public HiddenAppsDB(Context context) {
        // Opens the named database file with the default cursor factory at schema version 1.
        super(context, DATABASE_NAME, null, 1);
    }

    static {
        // These names are shared by the schema, every query and Companion. onCreate runs only when
        // the database file is first created, so renaming one leaves existing files with the old
        // names.
        TABLE_NAME = "tb_hidden";
        COLUMN_ID = "id";
        COLUMN_COMPONENT_CLASS = "component_class";
        COLUMN_COMPONENT_PACKAGE = "component_package";
        DATABASE_NAME = "db_hidden";
    }

    /**
     * Gives other classes read access to the table and column names; the private constructor
     * leaves HiddenAppsDB.Companion as the only instance.
     */
    public static final class Companion {
        public final String getTABLE_NAME() {
            return HiddenAppsDB.TABLE_NAME;
        }

        public final String getCOLUMN_ID() {
            return HiddenAppsDB.COLUMN_ID;
        }

        public final String getCOLUMN_COMPONENT_CLASS() {
            return HiddenAppsDB.COLUMN_COMPONENT_CLASS;
        }

        public final String getCOLUMN_COMPONENT_PACKAGE() {
            return HiddenAppsDB.COLUMN_COMPONENT_PACKAGE;
        }

        private Companion() {
        }
    }
}
