// Stand-in for StorIO ContentResolver 1.x (com.pushtorefresh.storio:content-resolver), which no
// registry serves: the get operation for a list of mapped rows, blocking or as an RxJava 1
// Observable.
package com.pushtorefresh.storio.contentresolver.operations.get;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;

import com.pushtorefresh.storio.contentresolver.StorIOContentResolver;
import com.pushtorefresh.storio.contentresolver.queries.Query;

import java.util.ArrayList;
import java.util.List;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Cancellable;

/**
 * Maps every row of the query's result to an object, in cursor order.
 */
public final class PreparedGetListOfObjects<T> extends PreparedGet {
    private final DefaultGetResolver<T> getResolver;

    PreparedGetListOfObjects(StorIOContentResolver storIOContentResolver, Query query, DefaultGetResolver<T> getResolver) {
        super(storIOContentResolver, query);
        this.getResolver = getResolver;
    }

    /**
     * Runs the query on the calling thread. A null cursor gives an empty list.
     */
    public List<T> executeAsBlocking() {
        Cursor cursor = performGet();
        List<T> list = new ArrayList<>();
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                list.add(getResolver.mapFromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /**
     * Emits the current result when subscribed, then a new result each time the query's uri (or
     * a uri below it) reports a change, until unsubscribed. Query errors go to onError.
     */
    public Observable<List<T>> createObservable() {
        return Observable.create(new Action1<Emitter<List<T>>>() {
            @Override
            public void call(final Emitter<List<T>> emitter) {
                final ContentResolver contentResolver = storIOContentResolver.lowLevel().contentResolver();
                final ContentObserver observer = new ContentObserver(null) {
                    @Override
                    public void onChange(boolean selfChange) {
                        emitResult(emitter);
                    }
                };
                contentResolver.registerContentObserver(query.uri(), true, observer);
                emitter.setCancellation(new Cancellable() {
                    @Override
                    public void cancel() {
                        contentResolver.unregisterContentObserver(observer);
                    }
                });
                emitResult(emitter);
            }
        }, Emitter.BackpressureMode.LATEST);
    }

    private void emitResult(Emitter<List<T>> emitter) {
        List<T> result;
        try {
            result = executeAsBlocking();
        } catch (Throwable e) {
            emitter.onError(e);
            return;
        }
        emitter.onNext(result);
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

        public PreparedGetListOfObjects<T> prepare() {
            if (getResolver == null) {
                throw new IllegalStateException("Please specify GetResolver");
            }
            return new PreparedGetListOfObjects<T>(storIOContentResolver, query, getResolver);
        }
    }
}
