/*
 * Searches contacts, messages, apps, files and suggestions for a query and pushes each category's
 * results to the attached SearchView as they arrive. search cancels the previous run, clears the
 * stored lists, then merges one observable per source into a single stream. Each container that
 * stream emits goes through handleResults: storeResults saves the list under its type code and
 * raises that category's ready flag, and flushResults shows every flagged category and lowers its
 * flag. An empty query skips the sources and shows recent search history instead.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SearchEvent;
import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.entity.SearchHistoryInfo;
import com.brilaro.supadupa.entity.data.search.suggestion.SuggestionEntity;
import com.brilaro.supadupa.entity.view.search.SearchResult;
import com.brilaro.supadupa.entity.view.search.SearchResultsContainer;
import com.brilaro.supadupa.model.search.AppSearchModel;
import com.brilaro.supadupa.model.search.ContactsSearchModel;
import com.brilaro.supadupa.model.search.FileSearchModel;
import com.brilaro.supadupa.model.search.SearchHistoryDB;
import com.brilaro.supadupa.model.search.SmsSearchModel;
import com.brilaro.supadupa.model.search.SuggestionSearchModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class SearchPresenter extends BasePresenter<SearchView> {
   private final static String TAG = "dmh";
   public static final Companion companion = new Companion();
   private final SuggestionSearchModel suggestionSearchModel = new SuggestionSearchModel();
   private final ContactsSearchModel contactsSearchModel = new ContactsSearchModel();
   private final SmsSearchModel smsSearchModel = new SmsSearchModel();
   private final AppSearchModel appSearchModel = new AppSearchModel();
   private final FileSearchModel fileSearchModel = new FileSearchModel();
   /**
    * Live subscription for the current query; cancelPendingSearches unsubscribes it before each
    * new search, so late results from an older query are not delivered.
    */
   private Subscription searchSubscription;
   private Observable<SearchResultsContainer> combinedResults;
   private Subscription pendingSubscription;
   private List<SearchResult> contacts = new ArrayList<>();
   /**
    * Unlike the other lists, this one is never replaced, only appended to by storeResults. Several
    * message batches within one search therefore accumulate, and clearResults empties it at the
    * start of each search.
    */
   private final ArrayList<SearchResult> smsResults = new ArrayList<>();
   private List<SearchResult> suggestions = new ArrayList<>();
   private List<SearchResult> appResults = new ArrayList<>();
   private List<SearchResult> fileResults = new ArrayList<>();
   /**
    * Ready flags are raised by storeResults when a category's list arrives and lowered by
    * flushResults once it has been shown, so each batch reaches the view once.
    */
   private boolean contactsReady;
   private boolean smsReady;
   private boolean appsReady;
   private boolean filesReady;
   private boolean suggestionsReady;

   @Inject
   public PermissionHelper handler;
   @Inject
   public SettingsStore settingsModel;
   @Inject
   public SearchHistoryDB searchHistoryDB;

   public SearchPresenter() {
      SupadupaApplication.getInjector().inject(this);
   }

   @Override
   public void attachView(SearchView view) {
      setView(view);
   }

   @Override
   public void detachView(SearchView view) {
      setView(null);
   }

   private final void showLoading(boolean value) {
      if (getView() != null) {
         ((SearchView) getView()).setLoading(value);
      }

   }

   private final void showResults(List<? extends SearchResult> results, int type) {
      if (getView() != null) {
         ((SearchView) getView()).showResults((List) results, type);
      }

   }

   /**
    * Synchronized like handleResults and flushResults, so resetting the lists for a new query
    * cannot interleave with storing or flushing a batch.
    */
   public final synchronized void search(final String text) {
      this.cancelPendingSearches();
      this.clearResults();
      this.showLoading(true);
      if (this.getView() != null) {
         Answers.getInstance().logSearch((new SearchEvent()).putQuery(text));
         if (TextUtils.isEmpty((CharSequence) text)) {
            SearchView view = (SearchView) this.getView();
            if (view != null) {
               view.showResults((List) null, -1);
            }

            // An empty query shows up to ten entries of the search history.
            ArrayList<SearchHistoryInfo> hits = this.searchHistoryDB.getHits();
            ArrayList<SearchResult> history = new ArrayList<>();
            // Example: 25 stored hits give count 10 and 3 hits give 3; with none, an empty list is
            // still shown.
            int count = Math.min(hits.size(), 10);
            for (int i = 0; i < count; i++) {
               history.add(new SearchResult(hits.get(i)));
            }

            SearchView historyView = (SearchView) this.getView();
            if (historyView != null) {
               historyView.showResultsWithApps((List) history);
            }

            this.showLoading(false);
         } else {
            // One observable is built per source below. mergeDelayError then passes each container
            // on as it arrives and holds any error until all five sources have ended, so one
            // failing source does not cut off the others.
            Observable messages;
            // Messages are searched only when the read-SMS permission is granted and the
            // search-messages setting is on.
            if (this.handler.getReadSmsGranted() && SettingsStore.getBoolean$default(this.settingsModel, SettingsStore.Companion.getSearchMessagesKey(), false, 2, (Object) null)) {
               messages = this.smsSearchModel.search(text);
            } else {
               messages = Observable.just((Object) null);
            }

            Observable contacts;
            if (this.handler.getReadContactsGranted() && SettingsStore.getBoolean$default(this.settingsModel, SettingsStore.Companion.getSearchContactsKey(), false, 2, (Object) null)) {
               contacts = this.contactsSearchModel.search(text);
            } else {
               contacts = Observable.just((Object) null);
            }

            Observable apps;
            if (SettingsStore.getBoolean$default(this.settingsModel, SettingsStore.Companion.getSearchAppsKey(), false, 2, (Object) null)) {
               apps = this.appSearchModel.search(text);
            } else {
               apps = Observable.just((Object) null);
            }

            Observable files;
            boolean storageGranted;
            if (this.handler != null) {
               storageGranted = this.handler.getReadStorageGranted();
            } else {
               storageGranted = false;
            }

            if (storageGranted && SettingsStore.getBoolean$default(this.settingsModel, SettingsStore.Companion.getSearchFilesKey(), false, 2, (Object) null)) {
               files = this.fileSearchModel.search(text);
            } else {
               files = Observable.just((Object) null);
            }

            // Sources that are disabled or not permitted emit a single null.
            this.combinedResults = Observable.mergeDelayError(apps, messages, contacts, files, SettingsStore.getBoolean$default(this.settingsModel, SettingsStore.Companion.getSearchSuggestionsKey(), false, 2, (Object) null) ? this.suggestionSearchModel.search(text) : Observable.just((Object) null));

            // Loading ends on both completion and error. Errors are logged.
            this.searchSubscription = this.combinedResults.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).delaySubscription(300L, TimeUnit.MILLISECONDS).subscribe((Subscriber) (new Subscriber<SearchResultsContainer>() {
               // Runs only after all five merged sources finish, so loading stays on until the
               // slowest one is done.
               @Override
               public void onCompleted() {
                  SearchPresenter.this.showLoading(false);
               }

               @Override
               public void onError(Throwable e) {
                  // Because errors are delayed, this runs after the other sources have finished,
                  // and results already shown stay in place.
                  Log.e(TAG, "search failed", e);
                  SearchPresenter.this.showLoading(false);
               }

               @Override
               public void onNext(SearchResultsContainer value) {
                  Log.d(TAG, "searchResult " + value);
                  // The single null from a disabled or unpermitted source is dropped here and
                  // never reaches handleResults.
                  if (value != null) {
                     SearchPresenter.this.handleResults(value, text);
                  }

               }
            }));
         }

      }
   }

   /**
    * Sources are subscribed only 300 ms after search is called. If a new query arrives within that
    * window, unsubscribing here means the earlier query's sources are never started.
    */
   private final void cancelPendingSearches() {
      Subscription search = this.searchSubscription;
      if (search != null) {
         search.unsubscribe();
      }

      this.searchSubscription = (Subscription) null;
      if (this.pendingSubscription != null) {
         Subscription pending = this.pendingSubscription;
         if (pending != null) {
            pending.unsubscribe();
         }
      }

      this.pendingSubscription = (Subscription) null;
   }

   /**
    * Contacts, suggestions, apps and files are later replaced whole by storeResults, but messages
    * are appended, so smsResults relies on this clear.
    */
   private final void clearResults() {
      this.contacts.clear();
      this.smsResults.clear();
      this.suggestions.clear();
      this.appResults.clear();
      this.fileResults.clear();
   }

   private final synchronized void handleResults(SearchResultsContainer value, String text) {
      List<SearchResult> results;
      if (value != null) {
         results = value.getSearchResults();
      } else {
         results = null;
      }

      if (results != null) {
         this.storeResults(results, value.getResultType());
         this.flushResults(text);
      }

   }

   /**
    * Type codes are 1 contacts, 2 apps, 3 suggestions, 4 files and 5 messages, the same codes
    * flushResults passes to showResults; other codes store nothing. For codes 1 to 4 a second
    * batch within one search replaces the first.
    */
   private final void storeResults(List<SearchResult> results, int type) {
      switch(type) {
      case 1:
         this.contacts = results;
         this.contactsReady = true;
         break;
      case 2:
         this.appResults = results;
         this.appsReady = true;
         break;
      case 3:
         this.suggestions = results;
         this.suggestionsReady = true;
         break;
      case 4:
         this.fileResults = results;
         this.filesReady = true;
         break;
      case 5:
         // Message results accumulate and are kept sorted, newest first.
         this.smsResults.addAll(results);
         Collections.sort((List) this.smsResults, (Comparator) SmsDateComparator.INSTANCE);
         this.smsReady = true;
         break;
      default:
         break;
      }

   }

   private final boolean hasView() {
      return this.getView() != null;
   }

   /**
    * Shows flagged categories in the order suggestions, contacts, messages, apps, files. With no
    * view attached it returns early, leaving the flags up for a later call.
    */
   private final synchronized void flushResults(String text) {
      if(!this.hasView()) {
         return;
      }

      if (this.suggestionsReady) {
         // Example: query "pizza" with an empty suggestion batch gets one suggestion entry whose
         // data is "pizza", so the row still offers the typed text.
         if (this.suggestions.isEmpty() && text != null && text.length() != 0) {
            SuggestionEntity uiSuggestion = new SuggestionEntity();
            uiSuggestion.setData(text);
            this.suggestions.add(new SearchResult(uiSuggestion));
         }

         this.showResults(this.suggestions, 3);
         this.suggestionsReady = false;
      }

      if (this.contactsReady) {
         this.showResults(this.contacts, 1);
         this.contactsReady = false;
      }

      if (this.smsReady) {
         this.showResults((List) this.smsResults, 5);
         this.smsReady = false;
      }

      if (this.appsReady) {
         this.showResults(this.appResults, 2);
         this.appsReady = false;
      }

      if (this.filesReady) {
         this.showResults(this.fileResults, 4);
         this.filesReady = false;
      }

   }

   /**
    * Adds the term to the history that an empty query reads through getHits; does nothing if no
    * history store was injected.
    */
   public final void recordHit(String term) {
      SearchHistoryDB historyDB = this.searchHistoryDB;
      if (historyDB != null) {
         historyDB.hit(term);
      }

   }

   public static final class Companion {
      private Companion() {
      }
   }
}
