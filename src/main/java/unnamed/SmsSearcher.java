/*
 * Searches and lists SMS messages through StorIO on the sms content URI, mapping rows with
 * SmsMapper. Both public methods build a query sorted newest first and pass it to queryMessages.
 * searchSms returns an Observable cut to its first emission, while findSmsByPerson blocks the
 * calling thread. The resolver is injected in the constructor.
 */
package unnamed;

import com.brilaro.supadupa.SupadupaApplication;
import com.brilaro.supadupa.entity.data.search.sms.SmsEntity;

import java.util.List;

import javax.inject.Inject;

import com.pushtorefresh.storio.contentresolver.StorIOContentResolver;
import com.pushtorefresh.storio.contentresolver.operations.get.PreparedGetListOfObjects;
import com.pushtorefresh.storio.contentresolver.queries.Query;
import rx.Observable;

public class SmsSearcher {

    /**
     * Set by the injector in the constructor; if it is null, queryMessages throws.
     */
    @Inject StorIOContentResolver storIOContentResolver;
    private SmsMapper smsMapper = new SmsMapper();

    public SmsSearcher() {
        SupadupaApplication.getInjector().inject(this);
    }

    public Observable<List<SmsEntity>> searchSms(String query) {
        // A null or empty query emits a single null rather than an empty list.
        if (query == null || query.isEmpty()) {
            return Observable.just(null);
        }
        // Example: "pay" becomes "%pay%", which matches any body or sender address containing
        // "pay".
        String reducedQueryWithSimilarSymbols = "%" + query + "%";

        Query smsQuery = Query.builder().uri("content://sms/")
                .where("body LIKE ? OR address LIKE ?")
                .whereArgs(reducedQueryWithSimilarSymbols, reducedQueryWithSimilarSymbols)
                .sortOrder("date DESC")
                .build();
        // take(1) delivers the first result list and then completes.
        return queryMessages(smsQuery).createObservable().take(1);
    }

    public List<SmsEntity> findSmsByPerson(long personId) {
        // The person id is matched as a string argument against the person column.
        String personIdString = String.valueOf(personId);

        Query smsQuery = Query.builder().uri("content://sms/")
                .where("person = ?")
                .whereArgs(personIdString)
                .sortOrder("date DESC")
                .build();
        PreparedGetListOfObjects<SmsEntity> prepared = queryMessages(smsQuery);
        return prepared.executeAsBlocking();
    }

    /**
     * Prepares a deferred query request, which can be executed with
     * {@link PreparedGetListOfObjects#executeAsBlocking()} or
     * {@link PreparedGetListOfObjects#createObservable()}
     */
    private PreparedGetListOfObjects<SmsEntity> queryMessages(Query query) {
        return storIOContentResolver.get()
                .listOfObjects(SmsEntity.class)
                .withQuery(query)
                .withGetResolver(smsMapper)
                .prepare();
    }


}
