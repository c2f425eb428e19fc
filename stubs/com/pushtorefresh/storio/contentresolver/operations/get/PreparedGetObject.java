// Stand-in for StorIO ContentResolver 1.x (com.pushtorefresh.storio:content-resolver), which no
// registry serves: the get operation for the first mapped row.
package com.pushtorefresh.storio.contentresolver.operations.get;

import android.database.Cursor;

import com.pushtorefresh.storio.contentresolver.StorIOContentResolver;
import com.pushtorefresh.storio.contentresolver.queries.Query;

/**
 * Maps the first row of the query's result, or gives null when there is none.
 */
public final class PreparedGetObject<T> extends PreparedGet {
    private final DefaultGetResolver<T> getResolver;

    PreparedGetObject(StorIOContentResolver storIOContentResolver, Query query, DefaultGetResolver<T> getResolver) {
        super(storIOContentResolver, query);
        this.getResolver = getResolver;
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

    public static final class Builder<T> {
        private final StorIOContentResolver storIOContentResolver;

        Builder(StorIOContentResolver storIOContentResolver, Class<T> type) {
            this.storIOContentResolver = storIOContentResolver;
        }

        public CompleteBuilder<T> withQuery(Query query) {
            return new CompleteBuilder<T>(storIOContentResolver, query);
        }
    }

    public static final class CompleteBuilder<T> {
        private final StorIOContentResolver storIOContentResolver;
        private final Query query;
        private DefaultGetResolver<T> getResolver;

        CompleteBuilder(StorIOContentResolver storIOContentResolver, Query query) {
            this.storIOContentResolver = storIOContentResolver;
            this.query = query;
        }

        public CompleteBuilder<T> withGetResolver(DefaultGetResolver<T> getResolver) {
            this.getResolver = getResolver;
            return this;
        }

        public PreparedGetObject<T> prepare() {
            if (getResolver == null) {
                throw new IllegalStateException("Please specify GetResolver");
            }
            return new PreparedGetObject<T>(storIOContentResolver, query, getResolver);
        }
    }
}
