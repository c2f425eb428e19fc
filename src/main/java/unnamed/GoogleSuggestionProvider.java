/*
 * Fetches search completions from Google's suggest endpoint over Retrofit and exposes them as an
 * RxJava Observable of SuggestionEntity lists. The constructor builds the Retrofit client once,
 * with a base URL that shared preferences can override, an RxJava call adapter and a Simple XML
 * converter. Responses are therefore parsed as XML into GoogleSuggestionsResponseEntity.
 * getSuggestions issues the request on the io scheduler and flattens each response with
 * toSuggestionList.
 */
package unnamed;

import com.brilaro.supadupa.entity.data.search.suggestion.SuggestionEntity;
import com.brilaro.supadupa.entity.data.search.suggestion.google.CompleteSuggestionEntity;
import com.brilaro.supadupa.entity.data.search.suggestion.google.GoogleSuggestionsResponseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;
import rx.functions.Func1;

import rx.schedulers.Schedulers;

public final class GoogleSuggestionProvider implements SuggestionProvider {
    public GoogleSuggestionProvider() {
        // The base URL comes from the preference key google_suggest_url, with the suggest host as
        // the default. Retrofit requires a base URL ending in a slash, which the default has.
        Retrofit searchEngine =
                new Retrofit.Builder()
                        .baseUrl(
                                SuggestionProvider.baseUrl("google_suggest_url", "https://suggestqueries.google.com/"))
                        .addCallAdapterFactory((CallAdapter.Factory) RxJavaCallAdapterFactory.create())
                        .addConverterFactory((Converter.Factory) SimpleXmlConverterFactory.create())
                        .build();

        Object service =
                searchEngine.create(GoogleSuggestionService.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(GoogleSu\u2026stionService::class.java)");

        this.service = (GoogleSuggestionService) service;
    }

    @Override
    public Observable<List<SuggestionEntity>> getSuggestions(String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        // The returned Observable is cold: nothing is requested until someone subscribes, and each
        // subscription sends its own request. Results are emitted on an io thread, so a UI caller
        // has to switch threads itself.
        Observable suggestions =
                this.service.fetchSuggestions(text)
                .subscribeOn(Schedulers.io())
                .map((Func1) (new Func1() {
                    @Override
                    public Object call(Object suggestionList) {
                        return convert((GoogleSuggestionsResponseEntity) suggestionList);
                    }

                    public final List convert(GoogleSuggestionsResponseEntity
                            suggestionList) {
                        GoogleSuggestionProvider googleSuggestionProvider =
                        GoogleSuggestionProvider.this;
                        Intrinsics.checkExpressionValueIsNotNull(suggestionList,
                                "suggestionList");
                        return googleSuggestionProvider.toSuggestionList(
                                        suggestionList);
                    }
                }));
        Intrinsics.checkExpressionValueIsNotNull(suggestions,
                "googleSuggestionService.\u2026ateList(suggestionList) }");
        return suggestions;
    }

    /**
     * Keeps only the suggestion of each complete-suggestion element, in response order, and an
     * empty completeSuggestions list gives an empty result.
     */
    private List<SuggestionEntity> toSuggestionList(GoogleSuggestionsResponseEntity
                    suggestionList) {
        ArrayList<SuggestionEntity> suggestions = new ArrayList<>();
        Iterator<CompleteSuggestionEntity> iterator = suggestionList.completeSuggestions.iterator();

        while (iterator.hasNext()) {
            CompleteSuggestionEntity completeSuggestion =
                    iterator.next();
            SuggestionEntity suggestion = completeSuggestion.suggestion;
            suggestions.add(suggestion);
        }

        return (List) suggestions;
    }

    private final GoogleSuggestionService service;

    public interface GoogleSuggestionService {
        /**
         * Retrofit appends the q parameter to the fixed client query, so fetchSuggestions("cat")
         * requests complete/search?client=toolbar&q=cat under the base URL.
         */
        @GET("complete/search?client=toolbar")
        Observable<GoogleSuggestionsResponseEntity> fetchSuggestions(@Query(
                "q") String query);
    }

}
