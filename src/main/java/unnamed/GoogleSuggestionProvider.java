package unnamed;

import com.brilaro.supadupa.entity.data.search.suggestion.SuggestionEntity;
import com.brilaro.supadupa.entity.data.search.suggestion.google.CompleteSuggestionEntity;
import com.brilaro.supadupa.entity.data.search.suggestion.google.GoogleSuggestionsResponseEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * Fetches search suggestions from the Google suggest endpoint and turns each response into a flat
 * list of SuggestionEntity.
 */
public final class GoogleSuggestionProvider implements SuggestionProvider {
    public GoogleSuggestionProvider() {
        // Built once in the constructor, so every request from this provider reuses the same
        // service instance.
        fam searchEngine =
                new fam.a()
                        .a(
                                "https://suggestqueries.google.com/")
                        .a((fac.a) faw.a())
                        .a((fae.a) fbd.a())
                        .a();

        Object service =
                searchEngine.a(GoogleSuggestionService.class);
        ebt.a(service, "retrofit.create(GoogleSu\u2026stionService::class.java)");

        this.service = (GoogleSuggestionService) service;
    }

    /**
     * Each call sends one request for the given text. The RxJava io scheduler is applied to it,
     * and every response is passed through toSuggestionList.
     */
    @Override
    public fcj<List<SuggestionEntity>> getSuggestions(String text) {
        ebt.b(text, "text");
        fcj suggestions =
                this.service.fetchSuggestions(text)
                .b(Schedulers.io())
                .c((fda) (new fda() {
                    @Override
                    public Object call(Object suggestionList) {
                        return convert((GoogleSuggestionsResponseEntity) suggestionList);
                    }

                    // Unwraps the raw response with the outer provider's converter, so both
                    // endpoints end up with the same list type.
                    public final List convert(GoogleSuggestionsResponseEntity
                            suggestionList) {
                        GoogleSuggestionProvider googleSuggestionProvider =
                        GoogleSuggestionProvider.this;
                        ebt.a(suggestionList,
                                "suggestionList");
                        return googleSuggestionProvider.toSuggestionList(
                                        suggestionList);
                    }
                }));
        ebt.a(suggestions,
                "googleSuggestionService.\u2026ateList(suggestionList) }");
        return suggestions;
    }

    /**
     * Copies each complete suggestion's inner suggestion in response order. An empty
     * completeSuggestions list gives an empty result, and a null inner suggestion is added as is.
     */
    private List<SuggestionEntity> toSuggestionList(GoogleSuggestionsResponseEntity
                    suggestionList) {
        ArrayList<SuggestionEntity> suggestions = new ArrayList<>();
        // A null completeSuggestions list throws NullPointerException here.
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

    /**
     * Only the query text varies. It is sent as the q parameter next to the fixed client=toolbar
     * parameter in the path.
     */
    public interface GoogleSuggestionService {
        @fbl(a = "complete/search?client=toolbar")
        fcj<GoogleSuggestionsResponseEntity> fetchSuggestions(@fbz(
                a = "q") String query);
    }

}
