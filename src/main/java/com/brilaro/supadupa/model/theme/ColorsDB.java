/*
 * Stores theme color sets in a local SQLite table, one row per set holding a name, the final and
 * default flags, and one column for each SupadupaColors.ID. When the database file is first
 * created, and again on every schema upgrade, the table is built and filled with the sets listed
 * in the colors/defaults.json asset. toValues turns a set into a row for insert and update.
 * fromValues turns a cursor row back into a set and attaches title and description string
 * resources to each color. persist chooses insert or update from the set's id, and the query
 * methods return one set by id, one set by default flag, or all sets.
 */
package com.brilaro.supadupa.model.theme;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brilaro.supadupa.R;
import com.brilaro.supadupa.entity.ColorEntity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.ContextUtils;

/**
 * The database file is opened lazily. The first getReadableDatabase or getWritableDatabase call
 * creates it, and onCreate with its asset import runs inside that call. Each public read opens its
 * own cursor and closes it before returning.
 */
public class ColorsDB extends SQLiteOpenHelper {

    private static final String TAG = ColorsDB.class.getSimpleName();

    private static final String DATABASE_NAME = "db_colors";
    /**
     * Raising this number makes the next open call onUpgrade, which drops and rebuilds the table.
     * Rows added after seeding do not survive that step.
     */
    private static final int DATABASE_VERSION = 3;

    public static final String TABLE_COLOR_SETS = "tb_color_sets";

    /**
     * AUTOINCREMENT fills this on insert. toValues never writes it, so update cannot change a
     * row's id.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_NAME = "name";

    /**
     * The color columns are declared TEXT, while toValues puts int colors and fromValues reads
     * them with getInt. Under SQLite's TEXT affinity each number is stored as its decimal text and
     * getInt converts it back: opaque black 0xFF000000, the int -16777216, is kept as the text
     * '-16777216'.
     */
    public static final String COLUMN_COLOR_PRIMARY = "color_primary";
    public static final String COLUMN_COLOR_PRIMARY_DARK = "color_primary_dark";
    public static final String COLUMN_COLOR_ACCENT =  "color_accent";
    public static final String COLUMN_COLOR_PRIMARY_TEXT_LIGHT =  "color_primary_text_light";
    public static final String COLUMN_COLOR_SECONDARY_TEXT_LIGHT =  "color_secondary_text_light";
    public static final String COLUMN_COLOR_PRIMARY_TEXT_DARK =  "color_primary_text_dark";
    public static final String COLUMN_COLOR_SECONDARY_TEXT_DARK =  "color_secondary_text_dark";
    public static final String COLUMN_COLOR_TINT =  "color_tint";
    public static final String COLUMN_COLOR_DIVIDER =  "color_divider";
    public static final String COLUMN_COLOR_BACKGROND =  "color_backgrond";
    public static final String COLUMN_COLOR_BUTTON_TEXT =  "color_button_text";
    public static final String COLUMN_COLOR_HINT =  "color_hint";
    public static final String COLUMN_COLOR_SEARCH_BAR_COLOR =  "color_search_bar_color";
    public static final String COLUMN_COLOR_CARD_BACKGROUND =  "color_card_background";
    public static final String COLUMN_COLOR_ICON_NORMAL =  "color_icon_normal";
    public static final String COLUMN_COLOR_ICON_SELECTED =  "color_icon_selected";


    /**
     * Both flag columns receive 1 or 0 from toValues and keep it as the text '1' or '0' under TEXT
     * affinity. That is why getDefaultColors matches on the string "1".
     */
    public static final String COLUMN_FINAL = "final" ;
    public static final String COLUMN_DEFAULT = "defaul";


    /**
     * Held weakly so the helper does not keep the context alive. initFromAssets and fromValues
     * read it through get(), which returns null once the context has been collected.
     */
    private final WeakReference<Context> wContext;

    public ColorsDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        wContext = new WeakReference<>(context);
    }

    /**
     * SQLiteOpenHelper runs this inside its creation transaction, so the table and the seeded rows
     * are committed together.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // Every column except id is NOT NULL. An insert whose set lacks a name therefore fails,
        // and insert returns -1 instead of adding a row.
        db.execSQL( "CREATE TABLE IF NOT EXISTS " + TABLE_COLOR_SETS
                + " (" + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_NAME + " TEXT NOT NULL, "
                + COLUMN_COLOR_PRIMARY + " TEXT NOT NULL, "
                + COLUMN_COLOR_PRIMARY_DARK + " TEXT NOT NULL, "
                + COLUMN_COLOR_ACCENT + " TEXT NOT NULL, "
                + COLUMN_COLOR_PRIMARY_TEXT_LIGHT + " TEXT NOT NULL, "
                + COLUMN_COLOR_SECONDARY_TEXT_LIGHT + " TEXT NOT NULL, "
                + COLUMN_COLOR_PRIMARY_TEXT_DARK + " TEXT NOT NULL, "
                + COLUMN_COLOR_SECONDARY_TEXT_DARK + " TEXT NOT NULL, "
                + COLUMN_COLOR_TINT + " TEXT NOT NULL, "
                + COLUMN_COLOR_DIVIDER + " TEXT NOT NULL, "
                + COLUMN_COLOR_BACKGROND + " TEXT NOT NULL, "
                + COLUMN_COLOR_BUTTON_TEXT + " TEXT NOT NULL, "
                + COLUMN_COLOR_SEARCH_BAR_COLOR + " TEXT NOT NULL, "
                + COLUMN_COLOR_ICON_NORMAL + " TEXT NOT NULL, "
                + COLUMN_COLOR_ICON_SELECTED + " TEXT NOT NULL, "
                + COLUMN_COLOR_CARD_BACKGROUND + " TEXT NOT NULL, "
                + COLUMN_DEFAULT + " TEXT NOT NULL, "
                + COLUMN_FINAL + " TEXT NOT NULL, "
                + COLUMN_COLOR_HINT + " TEXT NOT NULL "
                + ");"
        );

        // Seeding happens only from here: when the file is first created and after every upgrade,
        // never on a normal open.
        initFromAssets(db);
    }

    private void initFromAssets(SQLiteDatabase db) {
        // Reads the whole asset as one string and lets Gson build the list. The JSON keys "final"
        // and "default" set the flags through the @SerializedName fields of SupadupaColors.
        final String data = ContextUtils.readAsset(wContext.get(), "colors/defaults.json");
        final Gson gson = new Gson();
        // The anonymous TypeToken keeps the List element type at runtime, which List.class alone
        // would lose, so Gson builds SupadupaColors objects instead of generic maps.
        final List<SupadupaColors> supadupaColors = gson.fromJson(data, new TypeToken<List<SupadupaColors>>(){}.getType());

        // Gson returns null for empty input, so an empty asset seeds nothing instead of failing
        // here.
        if (supadupaColors != null) {
            for (SupadupaColors supadupaColor : supadupaColors) {
                // Each entry must carry all sixteen colors, because toValues calls getColor for
                // every ID. A failed insert is logged as row -1 and the loop moves on to the next
                // entry.
                final long row = db.insert(TABLE_COLOR_SETS, null, toValues(supadupaColor));
                Log.d(TAG, "insert: " + row);
            }
        }
    }

    /**
     * The old and new version numbers are both ignored; the table is always dropped and rebuilt
     * from the asset, whatever the step.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_COLOR_SETS);
        onCreate(db);
    }


    /**
     * The new row id is used only to decide success, since insert returns -1 on failure. It is not
     * written back to the set, so the set keeps id -1 and a later persist of the same object
     * inserts again.
     */
    private boolean add(SupadupaColors supadupaColors) {
        SQLiteDatabase db = getWritableDatabase();
        final long rowId = db.insert(TABLE_COLOR_SETS, null, toValues(supadupaColors));
        return rowId >= 0;
    }

    /**
     * Matches the row by the set's id. An id with no row changes nothing and returns false.
     */
    public boolean update(SupadupaColors supadupaColors) {
        SQLiteDatabase db = getWritableDatabase();
        final ContentValues values = toValues(supadupaColors);
        // The id is bound as text, and the INTEGER affinity of the key column makes SQLite compare
        // it as a number, so "5" matches row 5.
        final int updated = db.update(TABLE_COLOR_SETS, values, COLUMN_ID + "=?", new String[]{supadupaColors.getId() + ""});
        return updated > 0;
    }

    /**
     * An id of -1 is the unsaved marker, coming from the field default in SupadupaColors and from
     * clone(), and it routes to insert. Any other id routes to update.
     */
    public boolean persist(SupadupaColors supadupaColors) {
        if (supadupaColors.getId() == -1) {
            return add(supadupaColors);
        } else {
            return update(supadupaColors);
        }

    }

    public boolean delete(SupadupaColors supadupaColors) {
        return false;
    }

    public SupadupaColors getColors(long id) {


        // id is the primary key, so this yields at most one row; no match makes the method return
        // null.
        Cursor cursor = getReadableDatabase().query(
                ColorsDB.TABLE_COLOR_SETS,
                null,
                ColorsDB.COLUMN_ID + "=?",
                new String[]{id + ""},
                null,
                null,
                null
        );
        return firstColors(cursor);
    }

    /** Reads the cursor's first row, or null if it has none, and closes the cursor. */
    private SupadupaColors firstColors(Cursor cursor) {
        try {
            // A fresh cursor sits before the first row, so this single step either lands on row
            // one or reports that the cursor is empty.
            final boolean b = cursor.moveToNext();
            if (b) {
                return fromValues(cursor);
            }
            return null;
        } finally {
            // The finally block closes the cursor on both return paths and also when fromValues
            // throws.
            cursor.close();
        }
    }

    public SupadupaColors getDefaultColors() {


        // If several rows carry the flag, the caller gets whichever row the query returns first,
        // because no ORDER BY is set. If no row carries it, the result is null.
        Cursor cursor = getReadableDatabase().query(
                ColorsDB.TABLE_COLOR_SETS,
                null,
                ColorsDB.COLUMN_DEFAULT + "=?",
                new String[]{"1"},
                null,
                null,
                null
        );
        return firstColors(cursor);
    }

    /**
     * Returns an empty list, not null, when the table has no rows. Rows come in whatever order
     * SQLite returns them, since no ORDER BY is given.
     */
    public ArrayList<SupadupaColors> getColorsList() {
        Cursor cursor = getReadableDatabase().query(
                ColorsDB.TABLE_COLOR_SETS,
                null,
                null,
                null,
                null,
                null,
                null
        );
        ArrayList<SupadupaColors> colorsList = new ArrayList<>();
        try {
            while (cursor.moveToNext()) {

                final SupadupaColors supadupaColors = fromValues(cursor);
                colorsList.add(supadupaColors);
            }
        } finally {
            // The cursor is closed even if fromValues throws partway through, and in that case the
            // partly filled list is not returned.
            cursor.close();
        }
        return colorsList;
    }

    /**
     * Builds a set from the cursor's current row. The caller positions the cursor and closes it
     * afterwards. Each color is passed to ColorEntity.fromColor with its ID, the helper's context,
     * and that color's title and description string resources.
     */
    private SupadupaColors fromValues(final Cursor cursor) {
        final Context context = wContext.get();
        final SupadupaColors colors = new SupadupaColors();
        colors.setName(cursor.getString(cursor.getColumnIndex(ColorsDB.COLUMN_NAME)));
        // The flags come back through getInt as 1 or 0, so the test against 0 restores the
        // booleans that toValues wrote.
        colors.finalFlag = (cursor.getInt(cursor.getColumnIndex(ColorsDB.COLUMN_FINAL)) > 0);
        colors.defaultFlag = (cursor.getInt(cursor.getColumnIndex(ColorsDB.COLUMN_DEFAULT)) > 0);
        // Setting the stored id makes a later persist of this object take the update path.
        colors.setId(cursor.getLong(cursor.getColumnIndex(ColorsDB.COLUMN_ID)));

        colors.put(SupadupaColors.ID.PRIMARY, ColorEntity.fromColor(
                SupadupaColors.ID.PRIMARY,
                context,
                cursor.getInt(cursor.getColumnIndex(ColorsDB.COLUMN_COLOR_PRIMARY)),
                R.string.color_primary_title,
                R.string.color_primary_description));
        colors.put(SupadupaColors.ID.PRIMARY_DARK, ColorEntity.fromColor(
                SupadupaColors.ID.PRIMARY_DARK,
                context,
                cursor.getInt(cursor.getColumnIndex(ColorsDB.COLUMN_COLOR_PRIMARY_DARK)),
                R.string.color_primary_dark_title,
                R.string.color_primary_dark_description));
        colors.put(SupadupaColors.ID.ACCENT, ColorEntity.fromColor(
                SupadupaColors.ID.ACCENT,
                context,
                cursor.getInt(cursor.getColumnIndex(ColorsDB.COLUMN_COLOR_ACCENT)),
                R.string.color_accent_title,
                R.string.color_accent_description));
        colors.put(SupadupaColors.ID.PRIMARY_TEXT_LIGHT, ColorEntity.fromColor(
                SupadupaColors.ID.PRIMARY_TEXT_LIGHT,
                context,
                cursor.getInt(cursor.getColumnIndex(ColorsDB.COLUMN_COLOR_PRIMARY_TEXT_LIGHT)),
                R.string.color_primary_text_light_title,
                R.string.color_primary_text_light_description));
        colors.put(SupadupaColors.ID.SECONDARY_TEXT_LIGHT, ColorEntity.fromColor(
                SupadupaColors.ID.SECONDARY_TEXT_LIGHT,
                context,
                cursor.getInt(cursor.getColumnIndex(ColorsDB.COLUMN_COLOR_SECONDARY_TEXT_LIGHT)),
                R.string.color_secondary_text_light_title,
                R.string.color_secondary_text_light_description));
        colors.put(SupadupaColors.ID.PRIMARY_TEXT_DARK, ColorEntity.fromColor(
                SupadupaColors.ID.PRIMARY_TEXT_DARK,
                context,
                cursor.getInt(cursor.getColumnIndex(ColorsDB.COLUMN_COLOR_PRIMARY_TEXT_DARK)),
                R.string.color_primary_text_dark_title,
                R.string.color_primary_text_dark_description));
        colors.put(SupadupaColors.ID.SECONDARY_TEXT_DARK, ColorEntity.fromColor(
                SupadupaColors.ID.SECONDARY_TEXT_DARK,
                context,
                cursor.getInt(cursor.getColumnIndex(ColorsDB.COLUMN_COLOR_SECONDARY_TEXT_DARK)),
                R.string.color_secondary_text_dark_title,
                R.string.color_secondary_text_dark_description));
        colors.put(SupadupaColors.ID.TINT, ColorEntity.fromColor(
                SupadupaColors.ID.TINT,
                context,
                cursor.getInt(cursor.getColumnIndex(ColorsDB.COLUMN_COLOR_TINT)),
                R.string.color_tint_title,
                R.string.color_tint_description));
        colors.put(SupadupaColors.ID.DIVIDER, ColorEntity.fromColor(
                SupadupaColors.ID.DIVIDER,
                context,
                cursor.getInt(cursor.getColumnIndex(ColorsDB.COLUMN_COLOR_DIVIDER)),
                R.string.color_divider_title,
                R.string.color_divider_description));
        // The BACKGROUND ID pairs with the COLUMN_COLOR_BACKGROND column. Each ID-to-column
        // pairing here must match the one in toValues, or a set will not round-trip through the
        // table.
        colors.put(SupadupaColors.ID.BACKGROUND, ColorEntity.fromColor(
                SupadupaColors.ID.BACKGROUND,
                context,
                cursor.getInt(cursor.getColumnIndex(ColorsDB.COLUMN_COLOR_BACKGROND)),
                R.string.color_backgrond_title,
                R.string.color_backgrond_description));
        colors.put(SupadupaColors.ID.BUTTON_TEXT, ColorEntity.fromColor(
                SupadupaColors.ID.BUTTON_TEXT,
                context,
                cursor.getInt(cursor.getColumnIndex(ColorsDB.COLUMN_COLOR_BUTTON_TEXT)),
                R.string.color_button_text_title,
                R.string.color_button_text_description));
        colors.put(SupadupaColors.ID.HINT, ColorEntity.fromColor(
                SupadupaColors.ID.HINT,
                context,
                cursor.getInt(cursor.getColumnIndex(ColorsDB.COLUMN_COLOR_HINT)),
                R.string.color_hint_title,
                R.string.color_hint_description));
        colors.put(SupadupaColors.ID.SEARCH_BAR_COLOR, ColorEntity.fromColor(
                SupadupaColors.ID.SEARCH_BAR_COLOR,
                context,
                cursor.getInt(cursor.getColumnIndex(ColorsDB.COLUMN_COLOR_SEARCH_BAR_COLOR)),
                R.string.color_search_bar_color_title,
                R.string.color_search_bar_color_description));
        colors.put(SupadupaColors.ID.CARD_BACKGROUND, ColorEntity.fromColor(
                SupadupaColors.ID.CARD_BACKGROUND,
                context,
                cursor.getInt(cursor.getColumnIndex(ColorsDB.COLUMN_COLOR_CARD_BACKGROUND)),
                R.string.color_card_background_title,
                R.string.color_card_background_description));
        colors.put(SupadupaColors.ID.ICON_NORMAL, ColorEntity.fromColor(
                SupadupaColors.ID.ICON_NORMAL,
                context,
                cursor.getInt(cursor.getColumnIndex(ColorsDB.COLUMN_COLOR_ICON_NORMAL)),
                R.string.color_icon_normal_title,
                R.string.color_icon_normal_description));
        colors.put(SupadupaColors.ID.ICON_SELECTED, ColorEntity.fromColor(
                SupadupaColors.ID.ICON_SELECTED,
                context,
                cursor.getInt(cursor.getColumnIndex(ColorsDB.COLUMN_COLOR_ICON_SELECTED)),
                R.string.color_icon_selected_title,
                R.string.color_icon_selected_description));

        return colors;
    }

    /**
     * getColor throws a NullPointerException for any ID the set lacks, so the set passed in must
     * carry all sixteen colors.
     */
    private ContentValues toValues(SupadupaColors supadupaColors) {
        final ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, supadupaColors.getName());
        // Booleans are stored as 1 or 0, the form fromValues reads back with getInt.
        values.put(COLUMN_DEFAULT, supadupaColors.isDefault() ? 1 : 0);
        values.put(COLUMN_FINAL, supadupaColors.isFinal() ? 1 : 0);

        values.put(COLUMN_COLOR_PRIMARY, supadupaColors.getColor(SupadupaColors.ID.PRIMARY));
        values.put(COLUMN_COLOR_PRIMARY_DARK, supadupaColors.getColor(SupadupaColors.ID.PRIMARY_DARK));
        values.put(COLUMN_COLOR_ACCENT, supadupaColors.getColor(SupadupaColors.ID.ACCENT));
        values.put(COLUMN_COLOR_PRIMARY_TEXT_LIGHT, supadupaColors.getColor(SupadupaColors.ID.PRIMARY_TEXT_LIGHT));
        values.put(COLUMN_COLOR_SECONDARY_TEXT_LIGHT, supadupaColors.getColor(SupadupaColors.ID.SECONDARY_TEXT_LIGHT));
        values.put(COLUMN_COLOR_PRIMARY_TEXT_DARK, supadupaColors.getColor(SupadupaColors.ID.PRIMARY_TEXT_DARK));
        values.put(COLUMN_COLOR_SECONDARY_TEXT_DARK, supadupaColors.getColor(SupadupaColors.ID.SECONDARY_TEXT_DARK));
        values.put(COLUMN_COLOR_TINT, supadupaColors.getColor(SupadupaColors.ID.TINT));
        values.put(COLUMN_COLOR_DIVIDER, supadupaColors.getColor(SupadupaColors.ID.DIVIDER));
        values.put(COLUMN_COLOR_BACKGROND, supadupaColors.getColor(SupadupaColors.ID.BACKGROUND));
        values.put(COLUMN_COLOR_BUTTON_TEXT, supadupaColors.getColor(SupadupaColors.ID.BUTTON_TEXT));
        values.put(COLUMN_COLOR_HINT, supadupaColors.getColor(SupadupaColors.ID.HINT));
        values.put(COLUMN_COLOR_SEARCH_BAR_COLOR, supadupaColors.getColor(SupadupaColors.ID.SEARCH_BAR_COLOR));
        values.put(COLUMN_COLOR_CARD_BACKGROUND, supadupaColors.getColor(SupadupaColors.ID.CARD_BACKGROUND));
        values.put(COLUMN_COLOR_ICON_NORMAL, supadupaColors.getColor(SupadupaColors.ID.ICON_NORMAL));
        values.put(COLUMN_COLOR_ICON_SELECTED, supadupaColors.getColor(SupadupaColors.ID.ICON_SELECTED));

        return values;
    }
}
