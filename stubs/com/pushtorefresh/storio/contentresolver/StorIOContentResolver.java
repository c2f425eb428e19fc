// Stand-in for StorIO ContentResolver 1.x (com.pushtorefresh.storio:content-resolver), which no
// registry serves: StorIOContentResolver with get() and lowLevel().contentResolver().
package com.pushtorefresh.storio.contentresolver;

import android.content.ContentResolver;

import com.pushtorefresh.storio.contentresolver.operations.get.PreparedGet;

/**
 * Runs typed queries on an Android ContentResolver.
 */
public abstract class StorIOContentResolver {

    /**
     * Starts a get (query) operation.
     */
    public PreparedGet.Builder get() {
        return new PreparedGet.Builder(this);
    }

    public abstract LowLevel lowLevel();

    /**
     * Direct access to what the operations use.
     */
    public abstract static class LowLevel {

        public abstract ContentResolver contentResolver();
    }
}
