/*
 * StorIO get resolver that maps each cursor row to its raw_contact_id as an Integer, used by
 * ContactsSearcher.findRawContactIds.
 */
package unnamed;

import android.database.Cursor;

import com.pushtorefresh.storio.contentresolver.operations.get.DefaultGetResolver;

import kotlin.jvm.internal.Intrinsics;

public final class RawIdMapper extends DefaultGetResolver {
    RawIdMapper() {
    }

    @Override
    public Object mapFromCursor(Cursor cursor) {
        return toRawId(cursor);
    }

    public Integer toRawId(Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(cursor, "cursor");
        // The column is looked up by name, so the query's projection must include raw_contact_id.
        return Integer.valueOf(cursor.getInt(cursor.getColumnIndex("raw_contact_id")));
    }
}
