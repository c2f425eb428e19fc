/*
 * RxJava map function that pulls the suggestion list out of a parsed suggestions response;
 * BingSuggestionsProvider uses its shared instance.
 */
package unnamed;

import com.brilaro.supadupa.entity.data.search.suggestion.SuggestionEntity;
import com.brilaro.supadupa.entity.data.search.suggestion.SuggestionsResponseEntity;

import java.util.List;

import rx.functions.Func1;

final class SuggestionsExtractor<T, R> implements Func1<T, R> {
    public static final SuggestionsExtractor INSTANCE = new SuggestionsExtractor();

    public final List<SuggestionEntity> extractSuggestions(SuggestionsResponseEntity response) {
        return response.suggestions;
    }

    public Object call(Object obj) {
        // Because of the raw cast, any other input type throws ClassCastException.
        return extractSuggestions((SuggestionsResponseEntity) obj);
    }
}
