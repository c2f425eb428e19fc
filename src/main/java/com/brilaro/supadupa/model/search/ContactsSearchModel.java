/*
 * Searches contacts for the text on the io scheduler. For each list the searcher emits, doOnNext
 * first attaches a loaded photo to each contact. Then map turns the list into a category 1 result
 * container, keeping one entry per phone number. One ContactsSearcher handles both the search and
 * the photo loading.
 */
package com.brilaro.supadupa.model.search;

import com.brilaro.supadupa.entity.data.search.contacts.ContactEntity;
import com.brilaro.supadupa.entity.view.search.SearchResult;
import com.brilaro.supadupa.entity.view.search.SearchResultsContainer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import unnamed.ContactsSearcher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ContactsSearchModel implements SearchModel {

    private final ContactsSearcher contactsInjector = new ContactsSearcher();

    @Override
    public Observable<SearchResultsContainer> search(String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        // doOnNext runs before map, so every entity already carries its photo when it is wrapped
        // in a SearchResult. subscribeOn moves the search, photo loading and conversion onto the
        // io scheduler.
        Observable contactEntityObservable = this.contactsInjector.searchContacts(text).doOnNext((Action1) (new Action1<List<? extends ContactEntity>>() {
            @Override
            public final void call(List<? extends ContactEntity> c) {
                ContactsSearchModel.this.setContactPhoto(c);
            }
        })).map((Func1) (new Func1<List<? extends ContactEntity>, SearchResultsContainer>() {
            @Override
            public final SearchResultsContainer call(List<? extends ContactEntity> c) {
                return ContactsSearchModel.this.toSearchResult(c);
            }
        })).subscribeOn(Schedulers.io());
        Intrinsics.checkExpressionValueIsNotNull(contactEntityObservable, "contactEntityObservable\n\u2026scribeOn(Schedulers.io())");
        return contactEntityObservable;
    }

    /**
     * A null or empty list gives an empty container. Otherwise entities keep their order, and only
     * the first contact for each phone number is kept.
     */
    private final SearchResultsContainer toSearchResult(List<? extends ContactEntity> entities) {
        List<SearchResult> result = new ArrayList<>();

        // phone numbers already listed, spaces removed
        Set<String> uniques = new HashSet<>();
        if (entities != null && !entities.isEmpty()) {
            Iterator<? extends ContactEntity> it = entities.iterator();

            while (it.hasNext()) {
                ContactEntity contactEntity = it.next();
                String phoneNumber = contactEntity.getPhoneNumber();
                Intrinsics.checkExpressionValueIsNotNull(phoneNumber, "contactEntity.phoneNumber");
                // The key is the phone number with spaces removed. "555 1234" and "5551234" share
                // a key, so the second one makes add return false and is skipped.
                if (uniques.add(StringsKt.replace(phoneNumber, " ", "", false))) {
                    result.add(new SearchResult(contactEntity));
                }
            }
        }

        // Category value 1 sets contact results apart from the 2 used by FileSearchModel and the 3
        // used by SuggestionSearchModel.
        return new SearchResultsContainer((List) result, 1);
    }

    /**
     * A null list and null elements are skipped. Each remaining contact gets the photo that the
     * searcher loads from its thumbnail URI.
     */
    public final void setContactPhoto(List<? extends ContactEntity> uris) {
        if (uris == null) {
            return;
        } else {
                Iterator<? extends ContactEntity> iterator = uris.iterator();

                while (iterator.hasNext()) {
                    ContactEntity elem = iterator.next();
                    if (elem != null) {
                        elem.setContactPhoto(contactsInjector.loadPhoto(elem.getThumbnailPhotoUri()));
                    }
                }
        }

    }
}
