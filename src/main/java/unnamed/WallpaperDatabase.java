/*
 * Stores wallpapers in a single SQLite table keyed by URL. Every public read or write first calls
 * ensureOpen, which lazily opens or reopens the cached writable handle; insertWallpaper and
 * updateWallpaper map Wallpaper getters to columns, toggleFavorite chooses between them, and
 * getWallpaper and queryWallpapers rebuild Wallpaper objects from cursor rows through the
 * Wallpaper builder. Column names live in final fields so that the schema, the writes and the
 * reads all use the same strings.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dm.wallpaper.board.items.Wallpaper;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.ArrayList;
import java.util.List;

public final class WallpaperDatabase extends SQLiteOpenHelper {
    /**
     * Column and table names set by the four-argument constructor; onCreate, the writers and the
     * readers all refer to these fields, so one change here alters the SQL of every method
     * together.
     */
    private final String idColumn;
    private final String nameColumn;
    private final String authorColumn;
    private final String urlColumn;
    private final String thumbUrlColumn;
    private final String categoryColumn;
    private final String mimeTypeColumn;
    private final String sizeColumn;
    private final String colorColumn;
    private final String favoriteColumn;
    private final String addedOnColumn;
    private final String tableName;
    private final String widthColumn;
    private final String heightColumn;
    private final String sourceColumn;
    private final String rotationColumn;
    /**
     * Cached writable handle, null until ensureOpen first succeeds in opening it.
     */
    private SQLiteDatabase database;
    private final Context context;

    /**
     * Mask 14 sets bits 2, 4 and 8, so the name becomes "wdatabase", the cursor factory null and
     * the version 1; the null and 0 passed here are ignored.
     */
    public WallpaperDatabase(Context context) {
        this(context, null, null, 0, 14, null);
    }

    public WallpaperDatabase(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
        this.context = context;
        this.tableName = "wallpapers";
        this.urlColumn = "url";
        this.thumbUrlColumn = "thumbUrl";
        this.mimeTypeColumn = "mimeType";
        this.sizeColumn = "size";
        this.colorColumn = "color";
        this.widthColumn = "width";
        this.heightColumn = "height";
        this.sourceColumn = "source";
        this.rotationColumn = "rotation";
        this.idColumn = "id";
        this.nameColumn = "name";
        this.authorColumn = "author";
        this.categoryColumn = "category";
        this.favoriteColumn = "favorite";
        this.addedOnColumn = "addedOn";
    }

    // Bits in defaults select the default name, cursor factory and version.
    public WallpaperDatabase(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version, int defaults, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit replaces one argument while clear bits keep the caller's value, so defaults
        // of 2 override only the name.
        this(context, (defaults & 2) != 0 ? "wdatabase" : name, (defaults & 4) != 0 ? null : cursorFactory,
                (defaults & 8) != 0 ? 1 : version);
    }

    /**
     * Creates the table on first open: id autoincrements, name, url and thumbUrl are required,
     * numeric columns default to 0, and url is UNIQUE, so a second insert of the same URL fails
     * instead of adding a row. A null database skips the statement.
     */
    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CREATE TABLE IF NOT EXISTS ");
        stringBuilder.append(this.tableName);
        stringBuilder.append("(");
        stringBuilder.append(this.idColumn);
        stringBuilder.append(" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, ");
        stringBuilder.append(this.nameColumn);
        stringBuilder.append(" TEXT NOT NULL, ");
        stringBuilder.append(this.authorColumn);
        stringBuilder.append(" TEXT, ");
        stringBuilder.append(this.rotationColumn);
        stringBuilder.append(" TEXT, ");
        stringBuilder.append(this.sourceColumn);
        stringBuilder.append(" TEXT, ");
        stringBuilder.append(this.urlColumn);
        stringBuilder.append(" TEXT NOT NULL, ");
        stringBuilder.append(this.thumbUrlColumn);
        stringBuilder.append(" TEXT NOT NULL, ");
        stringBuilder.append(this.mimeTypeColumn);
        stringBuilder.append(" TEXT, ");
        stringBuilder.append(this.sizeColumn);
        stringBuilder.append(" INTEGER DEFAULT 0, ");
        stringBuilder.append(this.colorColumn);
        stringBuilder.append(" INTEGER DEFAULT 0, ");
        stringBuilder.append(this.widthColumn);
        stringBuilder.append(" INTEGER DEFAULT 0, ");
        stringBuilder.append(this.heightColumn);
        stringBuilder.append(" INTEGER DEFAULT 0, ");
        stringBuilder.append(this.categoryColumn);
        stringBuilder.append(" TEXT,");
        stringBuilder.append(this.favoriteColumn);
        stringBuilder.append(" INTEGER DEFAULT 0,");
        stringBuilder.append(this.addedOnColumn);
        stringBuilder.append(" TEXT, UNIQUE (");
        stringBuilder.append(this.urlColumn);
        stringBuilder.append("))");
        String sql = stringBuilder.toString();
        if (sQLiteDatabase != null) {
            sQLiteDatabase.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sQLiteDatabase, int oldVersion, int newVersion) {
    }

    /**
     * Returns true only when a writable handle is cached and open: it opens one if none is cached,
     * reopens if the cached one was closed, and turns a SQLiteException or NullPointerException
     * from opening into false after logging it.
     */
    public final boolean ensureOpen() {
        SQLiteDatabase sQLiteDatabase;
        try {
            if (this.database == null) {
                this.database = getWritableDatabase();
            } else {
                sQLiteDatabase = this.database;
                if (!sQLiteDatabase.isOpen()) {
                    Logger.error("Database error: database openable false, trying to open the database again");
                    this.database = getWritableDatabase();
                }
            }
            if (this.database == null) {
                return false;
            }
            sQLiteDatabase = this.database;
            return sQLiteDatabase.isOpen();
        } catch (SQLiteException e) {
            Logger.error(Log.getStackTraceString(e));
            return false;
        } catch (NullPointerException e2) {
            Logger.error(Log.getStackTraceString(e2));
            return false;
        }
    }

    public final void insertWallpaper(Wallpaper wallpaper) {
        if (ensureOpen()) {
            // e() is what buildValues writes to the NOT NULL url column, so a null there is
            // rejected before inserting.
            if (wallpaper.e() == null) {
                Logger.error("Database error: wallpaper.url == null");
                return;
            }
            ContentValues values = buildValues(wallpaper);
            SQLiteDatabase sQLiteDatabase = this.database;
            // SQLiteDatabase.insert returns the new row id, or -1 on failure such as a duplicate
            // url; the long is cast to int and passed to a(int), so -1 reaches the wallpaper as
            // well.
            Long insertedId = sQLiteDatabase != null ? Long.valueOf(sQLiteDatabase.insert(this.tableName, null, values)) : null;
            Logger.debug("Database: inserted " + insertedId + " id");
            wallpaper.a((int) insertedId.longValue());
            return;
        }
        Logger.error("Database error: database openable false");
    }

    public final void updateWallpaper(Wallpaper wallpaper) {
        if (!ensureOpen()) {
            Logger.error("Database error: updateWallpaper() failed to open database");
        } else if (wallpaper != null) {
            // Only fields with usable values are written: size when positive, mime type and
            // dimensions when non-null, color when non-zero; the flag from m() is always written
            // to the favorite column as 1 or 0.
            ContentValues contentValues = new ContentValues();
            if (wallpaper.k() > 0) {
                contentValues.put(this.sizeColumn, Integer.valueOf(wallpaper.k()));
            }
            if (wallpaper.j() != null) {
                contentValues.put(this.mimeTypeColumn, wallpaper.j());
            }
            if (wallpaper.l() != null) {
                String str = this.widthColumn;
                ImageSize widthDimensions = wallpaper.l();
                contentValues.put(str, Integer.valueOf(widthDimensions.getWidth()));
                str = this.heightColumn;
                ImageSize heightDimensions = wallpaper.l();
                contentValues.put(str, Integer.valueOf(heightDimensions.getHeight()));
            }
            if (wallpaper.i() != 0) {
                contentValues.put(this.colorColumn, Integer.valueOf(wallpaper.i()));
            }
            contentValues.put(this.favoriteColumn, Integer.valueOf(wallpaper.m() ? 1 : 0));
            if (contentValues.size() > 0) {
                SQLiteDatabase sQLiteDatabase = this.database;
                // Rows are matched on the url column against e(); the count of updated rows is
                // only logged, so a wallpaper with no stored row changes nothing.
                Logger.debug("Database: updated " + (sQLiteDatabase != null ? Integer.valueOf(sQLiteDatabase.update(this.tableName, contentValues, this.urlColumn + " = ?", new String[]{wallpaper.e()})) : null) + " rows");
            }
        }
    }

    /**
     * Builds a full row for insertion; size, mime type and dimensions follow the same rules as in
     * updateWallpaper and otherwise take the schema defaults, while the remaining columns are
     * copied from the getters.
     */
    private final ContentValues buildValues(Wallpaper wallpaper) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(this.nameColumn, wallpaper.c());
        if (wallpaper.k() > 0) {
            contentValues.put(this.sizeColumn, Integer.valueOf(wallpaper.k()));
        }
        if (wallpaper.j() != null) {
            contentValues.put(this.mimeTypeColumn, wallpaper.j());
        }
        if (wallpaper.l() != null) {
            String str = this.widthColumn;
            ImageSize widthDimensions = wallpaper.l();
            contentValues.put(str, Integer.valueOf(widthDimensions.getWidth()));
            str = this.heightColumn;
            ImageSize heightDimensions = wallpaper.l();
            contentValues.put(str, Integer.valueOf(heightDimensions.getHeight()));
        }
        if (wallpaper.i() != 0) {
            contentValues.put(this.colorColumn, Integer.valueOf(wallpaper.i()));
        }
        contentValues.put(this.rotationColumn, Integer.valueOf(wallpaper.p()));
        contentValues.put(this.favoriteColumn, Integer.valueOf(wallpaper.m() ? 1 : 0));
        contentValues.put(this.addedOnColumn, wallpaper.h());
        contentValues.put(this.urlColumn, wallpaper.e());
        contentValues.put(this.thumbUrlColumn, wallpaper.f());
        contentValues.put(this.sourceColumn, wallpaper.a());
        contentValues.put(this.colorColumn, Integer.valueOf(wallpaper.i()));
        contentValues.put(this.authorColumn, wallpaper.d());
        contentValues.put(this.categoryColumn, wallpaper.g());
        return contentValues;
    }

    public final void toggleFavorite(Wallpaper wallpaper) {
        if (!ensureOpen()) {
            Logger.error("Database error: favoriteWallpaper() failed to open database");
            return;
        }
        // Flips the flag that updateWallpaper stores from m(), before either write path runs.
        wallpaper.a(!wallpaper.m());
        // A b() above -1 takes the update path, keyed on url. Otherwise an insert is tried, and if
        // b() still reads -1 afterwards and e() is set, the row is updated by url and the id read
        // back through getWallpaper is copied in with a(int).
        if (wallpaper.b() > -1) {
            updateWallpaper(wallpaper);
        } else {
            insertWallpaper(wallpaper);
            if (wallpaper.b() == -1 && wallpaper.e() != null) {
                updateWallpaper(wallpaper);
                Wallpaper stored = getWallpaper(wallpaper.e());
                if (stored != null) {
                    wallpaper.a(stored.b());
                }
            }
        }
    }

    /**
     * Returns the row whose url equals the argument, or null when there is none or ensureOpen
     * fails; the query asks for at most one row.
     */
    public final Wallpaper getWallpaper(String url) {
        Wallpaper wallpaper = null;
        if (ensureOpen()) {
            SQLiteDatabase sQLiteDatabase = this.database;
            String table = this.tableName;
            String selection = this.urlColumn + " = ?";
            String[] selectionArgs = new String[1];
            selectionArgs[0] = url;
            Cursor query = sQLiteDatabase.query(table, null, selection, selectionArgs, null, null, null, "1");
            if (query.moveToFirst()) {
                int width = query.getInt(query.getColumnIndex(this.widthColumn));
                int height = query.getInt(query.getColumnIndex(this.heightColumn));
                // Width and height become an ImageSize only when both are positive, so the schema
                // default of 0 reads back as null.
                ImageSize dimensions = width > 0 && height > 0 ? new ImageSize(width, height) : null;
                int id = query.getInt(query.getColumnIndex(this.idColumn));
                Wallpaper.a builder = Wallpaper.q().b(id).c(query.getString(query.getColumnIndex(this.nameColumn))).d(query.getString(query.getColumnIndex(this.authorColumn))).e(query.getString(query.getColumnIndex(this.urlColumn))).f(query.getString(query.getColumnIndex(this.thumbUrlColumn))).g(query.getString(query.getColumnIndex(this.categoryColumn)));
                // Only a stored 1 counts as favorite, matching the 1 or 0 the writers store.
                boolean favorite = query.getInt(query.getColumnIndex(this.favoriteColumn)) == 1;
                wallpaper = builder.a(favorite).a(dimensions).i(query.getString(query.getColumnIndex(this.mimeTypeColumn))).c(query.getInt(query.getColumnIndex(this.sizeColumn))).d(query.getInt(query.getColumnIndex(this.colorColumn))).h(query.getString(query.getColumnIndex(this.addedOnColumn))).c(query.getString(query.getColumnIndex(this.nameColumn))).a(query.getString(query.getColumnIndex(this.sourceColumn))).a(query.getInt(query.getColumnIndex(this.rotationColumn))).a();
            }
            query.close();
        } else {
            Logger.error("Database error: getWallpaper() failed to open database");
        }
        return wallpaper;
    }

    /**
     * Selects rows whose favorite column is 1 through queryWallpapers.
     */
    public final List<Wallpaper> getFavorites() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(this.favoriteColumn);
        stringBuilder.append(" = 1");
        return queryWallpapers(stringBuilder.toString());
    }

    /**
     * Takes a raw WHERE clause with no bound arguments, so any values must already be written into
     * it; null selects every row. An open failure returns a new empty list, as does a query with
     * no rows.
     */
    public final List<Wallpaper> queryWallpapers(String selection) {
        if (!ensureOpen()) {
            Logger.error("Database error: getWallpapers() failed to open database");
            return new ArrayList<>();
        }
        List<Wallpaper> arrayList = new ArrayList<>();
        SQLiteDatabase sQLiteDatabase = this.database;
        Cursor query = sQLiteDatabase.query(this.tableName, null, selection, null, null, null, null);
        if (query.moveToFirst()) {
            // Each row is rebuilt exactly as in getWallpaper, including the positive-dimension and
            // favorite-equals-1 rules.
            do {
                int id = query.getInt(query.getColumnIndex(this.idColumn));
                int width = query.getInt(query.getColumnIndex(this.widthColumn));
                int height = query.getInt(query.getColumnIndex(this.heightColumn));
                ImageSize dimensions = null;
                if (width > 0 && height > 0) {
                    dimensions = new ImageSize(width, height);
                }
                Wallpaper.a builder = Wallpaper.q().b(id).c(query.getString(query.getColumnIndex(this.nameColumn))).d(query.getString(query.getColumnIndex(this.authorColumn))).e(query.getString(query.getColumnIndex(this.urlColumn))).f(query.getString(query.getColumnIndex(this.thumbUrlColumn))).g(query.getString(query.getColumnIndex(this.categoryColumn)));
                int favoriteValue = query.getInt(query.getColumnIndex(this.favoriteColumn));
                boolean favorite = true;
                if (favoriteValue != 1) {
                    favorite = false;
                }
                arrayList.add(builder.a(favorite).a(dimensions).i(query.getString(query.getColumnIndex(this.mimeTypeColumn))).c(query.getInt(query.getColumnIndex(this.sizeColumn))).d(query.getInt(query.getColumnIndex(this.colorColumn))).h(query.getString(query.getColumnIndex(this.addedOnColumn))).c(query.getString(query.getColumnIndex(this.nameColumn))).a(query.getString(query.getColumnIndex(this.sourceColumn))).a(query.getInt(query.getColumnIndex(this.rotationColumn))).a());
            } while (query.moveToNext());
        }
        // The cursor is closed once all rows are converted, and the list keeps the rows in the
        // order the query returned them.
        query.close();
        return arrayList;
    }
}
