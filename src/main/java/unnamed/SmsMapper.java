/*
 * StorIO get resolver that maps one row of an SMS cursor into an SmsEntity with address, body,
 * date, thread, person and direction. Every column is looked up by name without a -1 check, so
 * queries using this mapper must return all six. The SMS queries in SmsSearcher set no projection.
 */
package unnamed;

import android.database.Cursor;
import android.provider.Telephony.Sms;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.contentresolver.operations.get.DefaultGetResolver;

import com.brilaro.supadupa.entity.data.search.sms.SmsEntity;

import java.util.Date;

public class SmsMapper extends DefaultGetResolver {

    @Override
    @NonNull
    public SmsEntity mapFromCursor(Cursor cursor) {
        return mapSms(cursor);
    }

    @NonNull
    public SmsEntity mapSms(Cursor cursor) {
        // Sms Address
        String address = cursor.getString(cursor.getColumnIndex(Sms.ADDRESS));

        // Sms body
        String body = cursor.getString(cursor.getColumnIndex(Sms.BODY));

        // Sms date
        long date = cursor.getLong(cursor.getColumnIndex(Sms.DATE));

        // Sms Thread ID
        int threadIdColumn = cursor.getColumnIndex(Sms.THREAD_ID);
        int threadId = cursor.getInt(threadIdColumn);

        // Sms Person ID
        int personId = cursor.getInt(cursor.getColumnIndex(Sms.PERSON));

        // Sms Type (incoming / outgoing)
        int type = cursor.getInt(cursor.getColumnIndex(Sms.TYPE));

        SmsEntity smsEntity = new SmsEntity();
        smsEntity.setAddress(address);
        smsEntity.setBody(body);
        smsEntity.setMillisDate(date);
        // Stored both as raw milliseconds and as a Date built from them.
        smsEntity.setDate(new Date(date));
        smsEntity.setThreadId(threadId);
        smsEntity.setPersonId(personId);
        // Telephony type 1 is the inbox, so received messages become 0. Every other type, such as
        // sent, draft or outbox, becomes 1.
        if (type == 1) {
            smsEntity.setType(0);
        } else {
            smsEntity.setType(1);
        }
        return smsEntity;
    }

}
