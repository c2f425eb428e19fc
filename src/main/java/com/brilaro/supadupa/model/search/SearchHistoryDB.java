/*
 * Keeps past search texts with a use count in one SQLite table. hit records a use: findOrCreateHit
 * loads the row for the text or inserts one with count 0, the count is increased, and update
 * writes it back to every row with that text. getHits returns at most the five most used entries,
 * and delete removes a text. The schema is created at version 1, and onUpgrade leaves it
 * unchanged.
 */
package com.brilaro.supadupa.model.search;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.brilaro.supadupa.entity.SearchHistoryInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;
import unnamed.DefaultConstructorMarker;

public final class SearchHistoryDB extends SQLiteOpenHelper {

    /**
     * Log tag set to the class's simple name in the constructor. It is used by update.
     */
    private final String TAG;
    private static final String TABLE ;
    private static final String COLUMN_HIT_COUNT ;
    private static final String COLUMN_ID ;
    private static final String COLUMN_TEXT ;
    private static final String DATABASE_NAME;
    public static final Companion Companion ;


    /**
     * Opens the version 1 database named DATABASE_NAME with the default cursor factory.
     */
    public SearchHistoryDB(Context context) {
        super(context, DATABASE_NAME, null, 1);
        TAG = SearchHistoryDB.class.getSimpleName();
    }

    public final String getTAG() {
        return TAG;
    }

    @Override
    public void onCreate( SQLiteDatabase db) {
        // hit_count is a TEXT column, so counts are stored as text and parsed back with getInt.
        // Rows are matched by text alone, with no unique constraint on it.
        db.execSQL("CREATE TABLE IF NOT EXISTS "+ TABLE +" ("+COLUMN_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "
                +COLUMN_HIT_COUNT+" TEXT NOT NULL, "
                +COLUMN_TEXT+" TEXT NOT NULL );");
    }



    /**
     * Reads every row with no SQL ordering, sorts numerically by count, highest first, and keeps
     * the first five. Seven rows give five entries, three rows give three, and an empty table
     * gives an empty list.
     */
    public final ArrayList<SearchHistoryInfo> getHits() {
        Cursor cursor = this.getReadableDatabase().query(TABLE, null, (String)null, null, null, null, null);
        ArrayList list = new ArrayList();
        while (cursor.moveToNext()) {
            String text = cursor.getString(cursor.getColumnIndex(COLUMN_TEXT));
            int hits = cursor.getInt(cursor.getColumnIndex(COLUMN_HIT_COUNT));
            list.add(new SearchHistoryInfo(text, hits));
        }
        Collections.sort(list, (Comparator)(new Comparator<SearchHistoryInfo>() {
            @Override
            public final int compare( SearchHistoryInfo first,
                                      SearchHistoryInfo second) {

                // Descending by count. For 2 (first) and 8 (second) it returns 6, so 2 sorts after
                // 8.
                return second.getHitCount() - first.getHitCount();
            }
        }));
        // keep the five most used entries
        Collection list1 = (Collection)list.subList(0, Math.min(5, list.size()));

        list = new ArrayList();
        list.addAll(list1);
        cursor.close();
        return list;
    }

    /**
     * A new text is inserted with 0 and stored as 1 after this call.
     */
    public final void hit(String query) {
        SearchHistoryInfo hitInfo = this.findOrCreateHit(query);
        hitInfo.setHitCount(hitInfo.getHitCount() + 1);
        this.update(hitInfo);
    }

    public final void delete(String text) {
        // Deletes every row with this text. String.valueOf turns a null argument into the string
        // "null".
        getWritableDatabase().delete(TABLE, COLUMN_TEXT + " = ?", new String[]{String.valueOf(text)});
    }

    /**
     * A null entry is ignored. Otherwise every row with the same text is overwritten, and the
     * count of changed rows is logged.
     */
    public final void update(SearchHistoryInfo searchHistoryInfo) {
        int result;
        if (searchHistoryInfo != null) {
            ContentValues values = this.toValues(searchHistoryInfo);
            SQLiteDatabase database = this.getWritableDatabase();
            result = database.update(TABLE, values, COLUMN_TEXT + " = ?", new String[]{searchHistoryInfo.getText()});
            Log.d(this.TAG, "update result: " + result);
        }
    }

    private final ContentValues toValues(SearchHistoryInfo searchHistoryInfo) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_TEXT, searchHistoryInfo.getText());
        values.put(COLUMN_HIT_COUNT, searchHistoryInfo.getHitCount());
        return values;
    }

    /**
     * Returns the stored entry or a newly inserted one with count 0. The result is null only when
     * the insert fails.
     */
    public final SearchHistoryInfo findOrCreateHit(String text) {
        SearchHistoryInfo info = this.findHit(text);
        if (info == null) {
            info = this.createHit(text);
        }

        return info;
    }

    /**
     * If several rows share the text, only the first is used. The finally block closes the cursor
     * even when reading throws.
     */
    private final SearchHistoryInfo findHit(String text) {
        Cursor cursor = this.getReadableDatabase().query(TABLE, null, COLUMN_TEXT + " = ?", new String[]{text}, null, null, null);
       SearchHistoryInfo info;
        try {
             info=null;

            Intrinsics.checkExpressionValueIsNotNull(cursor, "cursor");
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                String text2 = cursor.getString(cursor.getColumnIndex(COLUMN_TEXT));
                int hits = cursor.getInt(cursor.getColumnIndex(COLUMN_HIT_COUNT));
                info = new SearchHistoryInfo(text2, hits);
            }
        } finally {
            cursor.close();

        }
        return info;
    }

    private final SearchHistoryInfo createHit(String text) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_TEXT, text);
        values.put(COLUMN_HIT_COUNT, 0);
        SQLiteDatabase database = this.getWritableDatabase();
        // SQLiteDatabase.insert returns -1 on failure. That case makes this method return null.
        long rowId = database.insert(TABLE, null, values);
        SearchHistoryInfo info;
        if (rowId >= (long)0) {

             info= new SearchHistoryInfo(text, 0);
            } else {
                info= null;
            }

        return info;
    }

    /**
     * Makes no schema change. With the version fixed at 1, SQLiteOpenHelper only calls it if the
     * version number is raised.
     */
    @Override
    public void onUpgrade( SQLiteDatabase database,int p1,int p2) {

    }


    static {
       // Companion is created first. Its getters read the fields directly, so they see the values
       // once this block finishes.
       Companion = new SearchHistoryDB.Companion((DefaultConstructorMarker)null);
        TABLE = "tb_search_history";
        COLUMN_HIT_COUNT = "hit_count";
        COLUMN_ID = "id";
        COLUMN_TEXT = "text";
        DATABASE_NAME = "db_search_history";

    }

    /**
     * Read-only access to the table and column names.
     */
    public static final class Companion {
        public final String getTABLE() {
            return SearchHistoryDB.TABLE;
        }

        public final String getCOLUMN_ID() {
            return SearchHistoryDB.COLUMN_ID;
        }

        public final String getCOLUMN_TEXT() {
            return SearchHistoryDB.COLUMN_TEXT;
        }

        public final String getCOLUMN_HIT_COUNT() {
            return SearchHistoryDB.COLUMN_HIT_COUNT;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
