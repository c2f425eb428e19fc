package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import com.brilaro.supadupa.SupadupaApplication;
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

    /**
     * The base URL of a provider's service: the one stored under key in the default shared
     * preferences, or defaultUrl when none is stored.
     */
    static String baseUrl(String key, String defaultUrl) {
        Context context = SupadupaApplication.getInjector().context();
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultUrl);
    }
}
