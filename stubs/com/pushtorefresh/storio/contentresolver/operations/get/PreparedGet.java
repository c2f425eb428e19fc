// Stand-in for StorIO ContentResolver 1.x (com.pushtorefresh.storio:content-resolver), which no
// registry serves: the get operation, which queries the ContentResolver and maps each row.
package com.pushtorefresh.storio.contentresolver.operations.get;

import android.content.ContentResolver;
import android.database.Cursor;

import com.pushtorefresh.storio.contentresolver.StorIOContentResolver;
import com.pushtorefresh.storio.contentresolver.queries.Query;

/**
 * A get operation ready to run.
 */
public abstract class PreparedGet {
    final StorIOContentResolver storIOContentResolver;
    final Query query;

    PreparedGet(StorIOContentResolver storIOContentResolver, Query query) {
        this.storIOContentResolver = storIOContentResolver;
        this.query = query;
    }

    /**
     * Runs the query on the calling thread. May return null, as ContentResolver.query does.
     */
    Cursor performGet() {
        ContentResolver contentResolver = storIOContentResolver.lowLevel().contentResolver();
        return contentResolver.query(query.uri(), query.columns(), query.where(), query.whereArgs(), query.sortOrder());
    }

    public static final class Builder {
        private final StorIOContentResolver storIOContentResolver;

        public Builder(StorIOContentResolver storIOContentResolver) {
            this.storIOContentResolver = storIOContentResolver;
        }

        public <T> PreparedGetListOfObjects.Builder<T> listOfObjects(Class<T> type) {
            return new PreparedGetListOfObjects.Builder<T>(storIOContentResolver, type);
        }

        public <T> PreparedGetObject.Builder<T> object(Class<T> type) {
            return new PreparedGetObject.Builder<T>(storIOContentResolver, type);
        }
    }
}
