/*
 * Fetches search suggestions from Yahoo's suggest endpoint over Retrofit and returns them as an
 * RxJava Observable of SuggestionEntity lists. The constructor builds a Gson instance with
 * SuggestionsTypeAdapter registered for SuggestionsResponseEntity, so that adapter parses the
 * array-shaped JSON reply, and creates the Retrofit service once. getSuggestions runs the request
 * on the io scheduler and maps each response to its list through SuggestionsMapper.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brilaro.supadupa.entity.data.search.suggestion.SuggestionEntity;
import com.brilaro.supadupa.entity.data.search.suggestion.SuggestionsResponseEntity;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;
import rx.functions.Func1;

import rx.schedulers.Schedulers;

public final class YahooSuggestionProvider implements SuggestionProvider {
    public YahooSuggestionProvider() {

        final GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter((Type) SuggestionsResponseEntity.class, new SuggestionsTypeAdapter());
        Gson gson = gsonBuilder.create();

        // The base URL is read from the preference key yahoo_suggest_url, falling back to the
        // built-in host.
        Retrofit searchEngine =
                new Retrofit.Builder()
                        .baseUrl(
                                SuggestionProvider.baseUrl("yahoo_suggest_url", "https://ff.search.yahoo.com/"))
                        .addCallAdapterFactory((CallAdapter.Factory) RxJavaCallAdapterFactory.create())
                        .addConverterFactory((Converter.Factory) GsonConverterFactory.create(gson))
                        .build();

        Object service =
                searchEngine.create(YahooSuggestionService.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "retrofit.create(YahooSug\u2026stionService::class.java)");

        this.service = (YahooSuggestionService) service;
    }

    @Override
    public Observable<List<SuggestionEntity>> getSuggestions(String text) {
        Intrinsics.checkParameterIsNotNull(text, "text");
        // As with any Retrofit RxJava call, the request is sent on subscription, not when this
        // method returns.
        Observable suggestions =
                this.service.fetchSuggestions(text)
                .subscribeOn(Schedulers.io())
                .map((Func1) SuggestionsMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(suggestions,
                "yahooSuggestionService.g\u2026  .map { it.suggestions }");
        return suggestions;
    }

    private final YahooSuggestionService service;

    public interface YahooSuggestionService {

        /**
         * fetchSuggestions("cat") requests gossip?output=fxjson&command=cat under the base URL.
         */
        @GET("gossip?output=fxjson")
        Observable<SuggestionsResponseEntity> fetchSuggestions(@Query("command") String query);
    }
}
