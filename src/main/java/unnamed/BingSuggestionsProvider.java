/*
 * Fetches search suggestions over HTTP and returns them as an RxJava stream of suggestion
 * entities. The constructor builds one Gson instance with a custom adapter for the response type,
 * and one Retrofit service on top of it. getSuggestions calls that service, moves the request onto
 * the IO scheduler and maps each parsed response to its list of suggestions.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brilaro.supadupa.entity.data.search.suggestion.SuggestionEntity;
import com.brilaro.supadupa.entity.data.search.suggestion.SuggestionsResponseEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;
import rx.functions.Func1;

import rx.schedulers.Schedulers;

public final class BingSuggestionsProvider implements SuggestionProvider {
    /**
     * Created once in the constructor and reused by every getSuggestions call.
     */
    private final BingSuggestionService service;

    @Override
    public Observable<List<SuggestionEntity>> getSuggestions(String text) {
        // Throws when text is null, before any request is built.
        Intrinsics.checkParameterIsNotNull(text, "text");
        // Nothing is sent until someone subscribes, and subscribeOn makes the network call run on
        // an IO thread rather than on the subscriber's thread.
        Observable<List<SuggestionEntity>> suggestions = service.getSuggestions(text)
                .subscribeOn(Schedulers.io())
                .map((Func1) SuggestionsExtractor.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(suggestions, "bingSuggestionService.ge\u2026  .map { it.suggestions }");
        return suggestions;
    }

    public BingSuggestionsProvider() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Gson's default reflection-based mapping expects a JSON object, while this adapter reads
        // the body as an array.
        gsonBuilder.registerTypeAdapter(SuggestionsResponseEntity.class, new SuggestionsResponseTypeAdapter());
        Gson gson = gsonBuilder.create();

        Retrofit.Builder builder = new Retrofit.Builder();
        // The base URL is whatever SuggestionProvider.baseUrl returns for these two arguments. The
        // RxJava call adapter lets the service return Observables, and the converter uses the Gson
        // instance built above.
        Object created = builder.baseUrl(SuggestionProvider.baseUrl("bing_suggest_url", "https://api.bing.com/")).
                addCallAdapterFactory(RxJavaCallAdapterFactory.create()).
                addConverterFactory(GsonConverterFactory.create(gson)).
                build().create(BingSuggestionService.class);
        Intrinsics.checkExpressionValueIsNotNull(created, "retrofit.create(BingSuggestionService::class.java)");
        service = (BingSuggestionService) created;
    }

    public interface BingSuggestionService {
        /**
         * Sends the text as the query parameter, resolved against the base URL.
         */
        @GET("osjson.aspx")
        Observable<SuggestionsResponseEntity> getSuggestions(@Query("query") String query);
    }
}
