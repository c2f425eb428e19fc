/*
 * Singleton RxJava function that turns a SuggestionsResponseEntity into its suggestions list, used
 * as the map step on suggestion responses.
 */
package unnamed;

import com.brilaro.supadupa.entity.data.search.suggestion.SuggestionEntity;
import com.brilaro.supadupa.entity.data.search.suggestion.SuggestionsResponseEntity;

import java.util.List;

import rx.functions.Func1;

final class SuggestionsMapper<T, R> implements Func1<T, R> {
    public static final SuggestionsMapper INSTANCE;

    @Override
    public final R call(T e) {
        // The casts are unchecked, so input of any other type throws ClassCastException. The
        // entity's own list is returned, not a copy.
        return (R)toSuggestions((SuggestionsResponseEntity)e);
    }



    public final List<SuggestionEntity> toSuggestions(SuggestionsResponseEntity
                    response) {
        return response.suggestions;
    }

    static {
        SuggestionsMapper mapper = new SuggestionsMapper();
        INSTANCE = mapper;
    }
}
