// Stand-in for StorIO ContentResolver 1.x (com.pushtorefresh.storio:content-resolver), which no
// registry serves: DefaultGetResolver, which maps one cursor row to an object.
package com.pushtorefresh.storio.contentresolver.operations.get;

import android.database.Cursor;

/**
 * Maps the current row of a query's cursor to one object. Subclasses neither move nor close the
 * cursor.
 */
public abstract class DefaultGetResolver<T> {

    public abstract T mapFromCursor(Cursor cursor);
}
