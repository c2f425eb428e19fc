// Stand-in for StorIO ContentResolver 1.x (com.pushtorefresh.storio:content-resolver), which no
// registry serves: the get operation, which queries the ContentResolver and maps each row.
package com.pushtorefresh.storio.contentresolver.operations.get;

import android.content.ContentResolver;
import android.database.Cursor;

import com.pushtorefresh.storio.contentresolver.StorIOContentResolver;
import com.pushtorefresh.storio.contentresolver.queries.Query;

/**
 * A get operation: it takes its query and resolver, then prepare() gives it ready to run.
 */
public abstract class PreparedGet<T, S extends PreparedGet<T, S>> {
    final StorIOContentResolver storIOContentResolver;
    Query query;
    DefaultGetResolver<T> getResolver;

    PreparedGet(StorIOContentResolver storIOContentResolver) {
        this.storIOContentResolver = storIOContentResolver;
    }

    public S withQuery(Query query) {
        this.query = query;
        return prepare();
    }

    /**
     * Takes any resolver, as the callers' resolvers are raw types; it must map rows to T.
     */
    @SuppressWarnings("unchecked")
    public S withGetResolver(DefaultGetResolver<?> getResolver) {
        this.getResolver = (DefaultGetResolver<T>) getResolver;
        return prepare();
    }

    @SuppressWarnings("unchecked")
    public S prepare() {
        return (S) this;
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

        public <T> PreparedGetListOfObjects<T> listOfObjects(Class<T> type) {
            return new PreparedGetListOfObjects<T>(storIOContentResolver);
        }

        public <T> PreparedGetObject<T> object(Class<T> type) {
            return new PreparedGetObject<T>(storIOContentResolver);
        }
    }
}
