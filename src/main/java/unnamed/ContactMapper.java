/*
 * Turns one row of a contacts cursor into a ContactEntity and serves as the StorIO get resolver
 * for contact queries. Id and lookup key are read directly. Display name, photo URI, phone flag
 * and number are read only when their columns exist in the cursor, so the mapper also works for
 * queries that return fewer columns.
 */
package unnamed;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.contentresolver.operations.get.DefaultGetResolver;

import com.brilaro.supadupa.entity.data.search.contacts.ContactEntity;

public class ContactMapper extends DefaultGetResolver {
    
    @Override
    @NonNull
    public ContactEntity mapFromCursor(Cursor cursor) {
        return toContact(cursor);
    }
    
    @NonNull
    public ContactEntity toContact(Cursor cursor) {
        // Contact ID
        int idColumn = cursor.getColumnIndex(ContactsContract.Contacts._ID);
        // Id and lookup key have no -1 check, so any query using this mapper must include both
        // columns.
        long contactId = cursor.getLong(idColumn);
        
        // Lookup Key
        int lookupColumn = cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY);
        String lookUpKeyId = cursor.getString(lookupColumn);
        
        // Display Name
        String displayName = null;
        int displayNameColumn = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
        if (displayNameColumn != -1) {
            displayName = cursor.getString(displayNameColumn);
        }
        
        // Photo Uri
        String photoUri = null;
        int thumbnailColumnIndex = cursor.getColumnIndex(ContactsContract.Data.PHOTO_URI);
        if (thumbnailColumnIndex != -1) {
            photoUri = cursor.getString(thumbnailColumnIndex);
        }
        
        // Does contact has phone number
        int phoneNumberFlagColumn = cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER);
        // A missing flag column counts as 0, meaning no phone number.
        int phoneNumberFlag = phoneNumberFlagColumn != -1 ? cursor.getInt(phoneNumberFlagColumn) : 0;
        boolean hasPhoneNumber = phoneNumberFlag > 0;
        
        // Stays "unknown" when the number column is absent or the flag is 0. For example, a row
        // with has_phone_number 0 and a number in data1 still gets "unknown".
        String phoneNumber = "unknown";
        int numberColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
        if (numberColumn != -1 && hasPhoneNumber) {
            phoneNumber = cursor.getString(numberColumn);
        }
        
        ContactEntity contactEntity = new ContactEntity();
        contactEntity.setId(contactId);
        contactEntity.setLookupKey(lookUpKeyId);
        contactEntity.setDisplayName(displayName);
        contactEntity.setPhoneNumber(phoneNumber);
        contactEntity.setThumbnailPhotoUri(photoUri);
        contactEntity.setHasPhoneNumber(hasPhoneNumber);
        
        return contactEntity;
    }

}
