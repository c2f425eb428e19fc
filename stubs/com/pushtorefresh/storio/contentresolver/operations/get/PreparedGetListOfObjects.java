// Stand-in for StorIO ContentResolver 1.x (com.pushtorefresh.storio:content-resolver), which no
// registry serves: the get operation for a list of mapped rows, blocking or as an RxJava 1
// Observable.
package com.pushtorefresh.storio.contentresolver.operations.get;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;

import com.pushtorefresh.storio.contentresolver.StorIOContentResolver;

import java.util.ArrayList;
import java.util.List;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Cancellable;

/**
 * Maps every row of the query's result to an object, in cursor order.
 */
public final class PreparedGetListOfObjects<T> extends PreparedGet<T, PreparedGetListOfObjects<T>> {

    PreparedGetListOfObjects(StorIOContentResolver storIOContentResolver) {
        super(storIOContentResolver);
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
}
