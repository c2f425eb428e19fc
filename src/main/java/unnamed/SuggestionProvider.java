package unnamed;

import com.brilaro.supadupa.entity.data.search.suggestion.SuggestionEntity;

import java.util.List;

import rx.Observable;

/**
 * Simple supadupa suggestions interface
 */

public interface SuggestionProvider {
    /**
     * Implementations take the raw query text and emit all of its suggestions as one list per
     * request.
     */
    Observable<List<SuggestionEntity>> getSuggestions(String query);
}
