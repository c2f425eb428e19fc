/*
 * Searches SMS messages either by text or by contact and turns the message lists into containers
 * tagged with result type 5, attaching a contact to each result. Both paths subscribe on the io
 * scheduler. The contact path first resolves the contact's raw ids and then loads the messages for
 * each raw id, while the text path looks up a contact for each message.
 */
package com.brilaro.supadupa.model.search

import com.brilaro.supadupa.entity.data.search.contacts.ContactEntity
import com.brilaro.supadupa.entity.data.search.sms.SmsEntity
import com.brilaro.supadupa.entity.view.search.SearchResult
import com.brilaro.supadupa.entity.view.search.SearchResultsContainer
import rx.Observable
import rx.schedulers.Schedulers
import unnamed.ContactsSearcher
import unnamed.SmsSearcher

class SmsSearchModel : SearchModel {
    private val smsInjector = SmsSearcher()
    private val contactsInjector = ContactsSearcher()

    override fun search(text: String): Observable<SearchResultsContainer> {
        return smsInjector.searchSms(text)
                .map { toSearchResult(it) }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Each raw id emitted produces its own container, so a contact with several raw ids yields
     * several emissions; the !! means the id stream must not emit null.
     */
    fun getAllSmsForContact(contact: ContactEntity): Observable<SearchResultsContainer> {
        return contactsInjector.findRawContactIds(contact.id)
                .subscribeOn(Schedulers.io())
                .map { getAllSmsForRawId(it!!, contact) }
    }

    private fun getAllSmsForRawId(rawId: Int, entity: ContactEntity): SearchResultsContainer {
        return toSearchResult(smsInjector.findSmsByPerson(rawId.toLong()), entity)
    }

    /**
     * The entity defaults to null for text searches, which makes the contact be looked up per
     * message; a null or empty list returns an empty container.
     */
    private fun toSearchResult(list: List<SmsEntity>?, entity: ContactEntity? = null): SearchResultsContainer {
        val searchResults = mutableListOf<SearchResult>()
        // result type: SMS
        val smsSearchResults = SearchResultsContainer(searchResults, 5)
        if (list?.isNotEmpty() ?: false) {
            list?.forEach { smsEntity ->
                val searchResult = SearchResult(smsEntity)
                smsEntity?.let {
                    // With no contact passed and a non-zero personId, the contact is found by
                    // personId; otherwise the passed entity is used, which leaves the contact null
                    // for a personId of 0 in a text search.
                    searchResult.contact = if (entity == null && it.personId != 0) contactsInjector.findContact(smsEntity.personId) else entity
                }
                searchResults.add(searchResult)
            }
        }
        return smsSearchResults
    }
}
