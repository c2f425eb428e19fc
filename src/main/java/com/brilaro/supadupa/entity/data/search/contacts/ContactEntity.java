/*
 * Holds one contact search row, filled through its setters, with the photo set once it has loaded.
 * Equality and the hash use only the id and the phone number, so the same contact with two numbers
 * gives two distinct rows, while the same contact and number loaded twice match. Leaving the
 * bitmap out keeps a row's hash unchanged when its photo arrives, even while the row sits in a
 * hash-based set.
 */
package com.brilaro.supadupa.entity.data.search.contacts;

import android.graphics.Bitmap;

/**
 * One contact row of a contact search: the contact, one of its phone numbers and, once loaded, its
 * photo.
 */
public class ContactEntity {
    private long id;
    private String lookupKey;
    private String displayName;
    private String phoneNumber;
    private String thumbnailPhotoUri;
    private boolean hasPhoneNumber;
    private Bitmap contactPhoto;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLookupKey() {
        return lookupKey;
    }

    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getThumbnailPhotoUri() {
        return thumbnailPhotoUri;
    }

    public void setThumbnailPhotoUri(String thumbnailPhotoUri) {
        this.thumbnailPhotoUri = thumbnailPhotoUri;
    }

    public void setHasPhoneNumber(boolean hasPhoneNumber) {
        this.hasPhoneNumber = hasPhoneNumber;
    }

    public Bitmap getContactPhoto() {
        return contactPhoto;
    }

    public void setContactPhoto(Bitmap contactPhoto) {
        this.contactPhoto = contactPhoto;
    }

    /**
     * Same contact and same number; the photo is not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ContactEntity)) {
            return false;
        }
        ContactEntity other = (ContactEntity) o;
        // Two null phone numbers count as equal; a null and a non-null number do not.
        return id == other.id
                && (phoneNumber != null ? phoneNumber.equals(other.phoneNumber) : other.phoneNumber == null);
    }

    @Override
    public int hashCode() {
        // The 64-bit id is folded to 32 bits by XOR of its halves: id 0x100000002 gives
        // 0x100000003, cast to int 3, so the result is 31 * 3 plus the number's hash.
        return 31 * (int) (id ^ (id >>> 32)) + (phoneNumber != null ? phoneNumber.hashCode() : 0);
    }
}
