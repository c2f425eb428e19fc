// Stand-in for StorIO ContentResolver 1.x (com.pushtorefresh.storio:content-resolver), which no
// registry serves: the get operation for the first mapped row.
package com.pushtorefresh.storio.contentresolver.operations.get;

import android.database.Cursor;

import com.pushtorefresh.storio.contentresolver.StorIOContentResolver;

/**
 * Maps the first row of the query's result, or gives null when there is none.
 */
public final class PreparedGetObject<T> extends PreparedGet<T, PreparedGetObject<T>> {

    PreparedGetObject(StorIOContentResolver storIOContentResolver) {
        super(storIOContentResolver);
    }

    /**
     * Runs the query on the calling thread.
     */
    public T executeAsBlocking() {
        Cursor cursor = performGet();
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? getResolver.mapFromCursor(cursor) : null;
        } finally {
            cursor.close();
        }
    }
}
