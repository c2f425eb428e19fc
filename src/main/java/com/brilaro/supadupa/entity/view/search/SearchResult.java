/*
 * Wraps one search result of any kind (SMS, contact, file, suggestion, app, history hit or native
 * ad) in a single type so mixed results can share one list. Each constructor fills one payload
 * field and sets type to match, leaving the other payloads null. toString picks its text by the
 * type code, while equals instead checks which payload is non-null.
 */
package com.brilaro.supadupa.entity.view.search;

import com.android.launcher3.AppInfo;
import com.brilaro.supadupa.entity.SearchHistoryInfo;
import com.brilaro.supadupa.entity.data.search.contacts.ContactEntity;
import com.brilaro.supadupa.entity.data.search.file.FileEntity;
import com.brilaro.supadupa.entity.data.search.sms.SmsEntity;
import com.brilaro.supadupa.entity.data.search.suggestion.SuggestionEntity;

public class SearchResult
{
    /**
     * Codes 1 to 7 kept in type; toString switches on them.
     */
    public static final int TYPE_CONTACT = 1;
    public static final int TYPE_FILE = 2;
    public static final int TYPE_SUGGESTION = 3;
    public static final int TYPE_APP = 4;
    public static final int TYPE_SMS = 5;
    public static final int TYPE_HIT = 6;
    public static final int TYPE_NATIVE_AD = 7;
    public boolean isChanged;
    public ContactEntity contact;
    public FileEntity file;
    public SuggestionEntity suggestion;
    public AppInfo app;
    public SearchHistoryInfo hit;
    public SmsEntity sms;
    public int type;
    /**
     * Set only by the String constructor, for native-ad entries.
     */
    public String adUnitId;

    public SearchResult(SmsEntity sms)
    {
        this.sms = sms;
        type = TYPE_SMS;
    }

    public SearchResult(ContactEntity contact)
    {
        this.contact = contact;
        type = TYPE_CONTACT;
    }

    public SearchResult(FileEntity file)
    {
        this.file = file;
        type = TYPE_FILE;
    }

    public SearchResult(SuggestionEntity suggestion)
    {
        this.suggestion = suggestion;
        type = TYPE_SUGGESTION;
    }

    public SearchResult(AppInfo app)
    {
        this.app = app;
        type = TYPE_APP;
    }

    public SearchResult(SearchHistoryInfo hit)
    {
        this.hit = hit;
        type = TYPE_HIT;
    }

    /**
     * A String argument is taken as an ad unit id and gives a native-ad result with no payload.
     */
    public SearchResult(String adUnit)
    {
        adUnitId = adUnit;
        type = TYPE_NATIVE_AD;
    }

    @Override
    public String toString()
    {
        // Stays empty for native ads and for any type code outside 1 to 6.
        String title = "";
        switch (type)
        {
            case TYPE_CONTACT:
                title = contact.getDisplayName();
                break;
            case TYPE_FILE:
                title = file.getFileName();
                break;
            case TYPE_SUGGESTION:
                title = suggestion.getData();
                break;
            case TYPE_APP:
                title = app.title.toString();
                break;
            case TYPE_SMS:
                // SMS titles append the SMS type; for example, body "hi" with type 1 gives "hi
                // type: 1".
                title = sms.getBody() + " type: " + sms.getType();
                break;
            case TYPE_HIT:
                title = hit.getText();
                break;
            default:
                break;
        }
        return title;
    }

    @Override
    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        }
        if(!(o instanceof SearchResult))
        {
            return false;
        }
        SearchResult result = (SearchResult) o;
        // Payloads are checked in a fixed order (SMS, contact, file, suggestion, app), and the
        // first non-null one here decides the result by comparing only that field of the other
        // object. Example: a contact result compared with an SMS result skips the SMS check,
        // reaches the contact check, finds the other has no contact and returns false.
        if(sms != null)
        {
            if(result.sms != null)
            {
                return sms.equals(result.sms);
            }
            else
            {
                return false;
            }
        }
        if(contact != null)
        {
            if(result.contact != null)
            {
                return contact.equals(result.contact);
            }
            else
            {
                return false;
            }
        }
        if(file != null)
        {
            if(result.file != null)
            {
                return file.equals(result.file);
            }
            else
            {
                return false;
            }
        }
        if(suggestion != null)
        {
            if(result.suggestion != null)
            {
                return suggestion.equals(result.suggestion);
            }
            else
            {
                return false;
            }
        }
        if(app != null)
        {
            if(result.app != null)
            {
                return app.equals(result.app);
            }
            else
            {
                return false;
            }
        }
        // Hit and native-ad results reach here and compare equal only to themselves.
        return this == o;
    }
}
