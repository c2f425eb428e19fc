/*
 * Looks up contacts through StorIO over the platform's phone-number content table and loads
 * contact photos. The searches use the phone data URI with a shared projection and are mapped by
 * ContactMapper. The raw-id lookup is the exception: it uses its own one-column projection and
 * RawIdMapper. The resolver is injected in the constructor, and each method throws if injection
 * left it unset. searchContacts returns an Observable cut to its first emission, while findContact
 * blocks the calling thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.entity.data.search.contacts.ContactEntity;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import com.pushtorefresh.storio.contentresolver.StorIOContentResolver;
import com.pushtorefresh.storio.contentresolver.queries.Query;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

public final class ContactsSearcher {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final Uri lookupUri = ContactsContract.Contacts.CONTENT_LOOKUP_URI;
    private static final Uri contactsUri = ContactsContract.Contacts.CONTENT_URI;
    private static final android.net.Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    /**
     * One mapper instance is shared by every contact query of this searcher.
     */
    private final ContactMapper contactMapper = new ContactMapper();
    /**
     * Shared columns for contact queries. On the phone table, data1 holds the number that
     * ContactMapper reads as Phone.NUMBER.
     */
    private final String[] projection;
    /**
     * Single-column projection used only by findRawContactIds.
     */
    private final String[] rawIdProjection;
    /**
     * Set by the injector during construction, and every query method depends on it.
     */
    @Inject
    public StorIOContentResolver storIOContentResolver;

    public Observable<List<ContactEntity>> searchContacts(String contactName) {
        // A null or empty name skips the query and emits a single null instead of an empty list,
        // so subscribers must handle null.
        if (contactName != null && !(((CharSequence) contactName).length() == 0)) {
            android.net.Uri uri = phoneUri;
            // Wraps the name for a substring match. For example, "ann" becomes "%ann%", which
            // matches a display name like "Joanna" and also any number in data1 that contains the
            // text.
            String contactQuery1 = "%" + contactName + "%";
            // Results are sorted by display name. The phone table has one row per number, so a
            // contact with two numbers appears twice.
            Query contactQuery = Query.builder().uri(uri).columns((String[]) Arrays.copyOf(projection, projection.length)).where("display_name LIKE ? OR data1 LIKE ? ").whereArgs((Object[]) new String[]{contactQuery1, contactQuery1}).sortOrder("display_name").build();
            Observable<List<ContactEntity>> prepared;
            // Both checks throw when injection did not set the resolver.
            if (this.storIOContentResolver == null) {
                Intrinsics.throwUninitializedPropertyAccessException("storioContentResolver");
            }
            if (this.storIOContentResolver == null) {
                Intrinsics.throwNpe();
            }
            // take(1) keeps only the first result list and then completes, so later emissions from
            // StorIO are not delivered.
            prepared = this.storIOContentResolver.get().listOfObjects(ContactEntity.class).withQuery(contactQuery).withGetResolver(this.contactMapper).prepare().createObservable().take(1);
            Intrinsics.checkExpressionValueIsNotNull(prepared, "prepared\n               \u2026\n                .take(1)");
            return prepared;
        }
        return Observable.just(null);
    }

    /**
     * Returns null for a null URI and for any IOException while reading the image, while other
     * exceptions propagate.
     */
    public Bitmap loadPhoto(String thumbnailPhotoUri) {
        if (thumbnailPhotoUri == null) {
            return null;
        }
        try {
            android.net.Uri uri = android.net.Uri.parse(thumbnailPhotoUri);
            if (this.storIOContentResolver == null) {
                Intrinsics.throwUninitializedPropertyAccessException("storioContentResolver");
            }
            if (this.storIOContentResolver == null) {
                Intrinsics.throwNpe();
            }
            // Decodes the full image through MediaStore using the resolver's underlying
            // ContentResolver, on the caller's thread.
            return MediaStore.Images.Media.getBitmap(this.storIOContentResolver.lowLevel().contentResolver(), uri);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Blocks until the query finishes, matching the raw contact id as a string argument.
     */
    public ContactEntity findContact(int rawContactId) {
        android.net.Uri uri = phoneUri;
        String contactQuery1 = String.valueOf(rawContactId);
        Query contactQuery = Query.builder().uri(uri).where("raw_contact_id = ?").whereArgs((Object[]) new String[]{contactQuery1}).columns((String[]) Arrays.copyOf(projection, projection.length)).build();
        if (this.storIOContentResolver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("storioContentResolver");
        }
        if (this.storIOContentResolver == null) {
            Intrinsics.throwNpe();
        }
        return (ContactEntity) this.storIOContentResolver.get().object(ContactEntity.class).withQuery(contactQuery).withGetResolver(contactMapper).prepare().executeAsBlocking();
    }

    /**
     * Emits each raw contact id as its own Integer rather than as one list.
     */
    public Observable<Integer> findRawContactIds(long contactId) {
        android.net.Uri uri = phoneUri;
        String query1 = String.valueOf(contactId);
        // The id is compared against the phone table's _id column as a string argument.
        Query contactQuery = Query.builder().uri(uri).where("_id = ?").whereArgs((Object[]) new String[]{query1}).columns((String[]) Arrays.copyOf(rawIdProjection, rawIdProjection.length)).build();
        Observable<Integer> rawIds;
        if (this.storIOContentResolver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("storioContentResolver");
        }
        if (this.storIOContentResolver == null) {
            Intrinsics.throwNpe();
        }
        // flatMap with ListFlattener splits each emitted list into its elements. Unlike
        // searchContacts, no take(1) is applied, so every list StorIO emits is flattened.
        rawIds = this.storIOContentResolver.get().
                listOfObjects(Integer.TYPE).
                withQuery(contactQuery).
                withGetResolver(new RawIdMapper()).prepare().createObservable().flatMap(ListFlattener.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(rawIds, "prepared.createObservabl\u2026Observable.from(rawIds) }");
        return rawIds;
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultconstructormarker) {
            this();
        }
    }

    public ContactsSearcher() {
        // Injection runs after the instance initializer has filled both projections, so the object
        // is fully ready once construction returns.
        SupadupaApplication.getInjector().inject(this);
    }

    {
        // Column order does not matter to the mappers, which look each column up by name.
        this.projection = new String[]{"_id", "lookup", "display_name", "has_phone_number", "photo_uri", "data1"};
        this.rawIdProjection = new String[]{"raw_contact_id"};
    }
}
