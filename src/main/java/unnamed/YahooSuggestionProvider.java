package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brilaro.supadupa.entity.data.search.suggestion.SuggestionEntity;
import com.brilaro.supadupa.entity.data.search.suggestion.SuggestionsResponseEntity;

import java.lang.reflect.Type;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * Fetches suggestions from the Yahoo gossip endpoint. The response is read by position through
 * SuggestionsTypeAdapter, not by field names.
 */
public final class YahooSuggestionProvider implements SuggestionProvider {
    public YahooSuggestionProvider() {

        final GsonBuilder gsonBuilder = new GsonBuilder();
        // Registered before create(), because a Gson instance only uses the adapters present on
        // the builder when it is built.
        gsonBuilder.registerTypeAdapter((Type) SuggestionsResponseEntity.class, new SuggestionsTypeAdapter());
        Gson gson = gsonBuilder.create();

        fam searchEngine =
                new fam.a()
                        .a(
                                "https://ff.search.yahoo.com/")
                        .a((fac.a) faw.a())
                        .a((fae.a) fax.a(gson))
                        .a();

        Object service =
                searchEngine.a(YahooSuggestionService.class);
        ebt.a(service, "retrofit.create(YahooSug\u2026stionService::class.java)");

        this.service = (YahooSuggestionService) service;
    }

    @Override
    public fcj<List<SuggestionEntity>> getSuggestions(String text) {
        ebt.b(text, "text");
        // The io scheduler is applied to the request, and the shared SuggestionsMapper unwraps
        // each response to its suggestions list.
        fcj suggestions =
                this.service.fetchSuggestions(text)
                .b(Schedulers.io())
                .c((fda) SuggestionsMapper.INSTANCE);
        ebt.a(suggestions,
                "yahooSuggestionService.g\u2026  .map { it.suggestions }");
        return suggestions;
    }

    private final YahooSuggestionService service;

    public interface YahooSuggestionService {

        /**
         * The query text is sent as the command parameter.
         */
        @fbl(a = "gossip?output=fxjson")
        fcj<SuggestionsResponseEntity> fetchSuggestions(@fbz(a = "command") String query);
    }
}
