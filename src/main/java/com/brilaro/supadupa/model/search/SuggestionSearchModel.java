/*
 * Fetches query suggestions from a web provider and maps them into a category 3 result container.
 * The provider is a mutable field that starts as Google. When a stream fails, getNextStream swaps
 * it for Bing, then Yahoo, and search is called again with the same text. After Yahoo fails, the
 * text is dropped, and search returns an empty container. Because the field keeps the replacement,
 * later searches on the same instance start from the provider that replaced the failed one.
 */
package com.brilaro.supadupa.model.search;

import com.brilaro.supadupa.entity.data.search.suggestion.SuggestionEntity;
import com.brilaro.supadupa.entity.view.search.SearchResult;
import com.brilaro.supadupa.entity.view.search.SearchResultsContainer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

import unnamed.BingSuggestionsProvider;
import unnamed.GoogleSuggestionProvider;
import unnamed.SuggestionProvider;
import unnamed.YahooSuggestionProvider;

public final class SuggestionSearchModel implements SearchModel {

    /**
     * Current provider. It changes only in getNextStream and is never set back to Google.
     */
    private SuggestionProvider suggestionsInjector;

    public SuggestionSearchModel() {
        this.suggestionsInjector = (SuggestionProvider)(new GoogleSuggestionProvider());
    }


    @Override
    public Observable<SearchResultsContainer> search(final String text) {
        Observable resultEntityObservable;
        // Null or empty text returns an empty container right away without calling any provider.
        if (text != null && text.length() != 0) {
            SuggestionProvider provider = this.suggestionsInjector;
            if (provider == null) {
                throw new NullPointerException();
            }

            // onErrorResumeNext catches errors from the provider or from the mapping and switches
            // to the stream built by getNextStream. For example, Google fails, Bing is tried, Bing
            // fails, and Yahoo is tried.
            resultEntityObservable = provider.getSuggestions(text).map((Func1) (new Func1<List<? extends SuggestionEntity>, SearchResultsContainer>() {
                @Override
                public final SearchResultsContainer call(List<? extends SuggestionEntity> list) {
                    return SuggestionSearchModel.this.toSearchResult(list);
                }
            })).onErrorResumeNext((Func1) (new Func1<Throwable, Observable<? extends SearchResultsContainer>>() {
                // on failure fall back to the next suggestion provider
                @Override
                public final Observable<? extends SearchResultsContainer> call(Throwable throwable) {
                    return SuggestionSearchModel.this.getNextStream(throwable, text);
                }
            }));
        }
        else {
            List<SearchResult> result = new ArrayList<>();
            // Emits one empty category 3 container and completes.
            resultEntityObservable = Observable.just(new SearchResultsContainer((List) result, 3));
        }


        return resultEntityObservable;
    }

    /**
     * Logs the error and moves to the next provider in the order Google, Bing, Yahoo. For any
     * other provider it clears the text, so search returns the empty container and the retries
     * stop. The recursive search builds a fresh stream with its own fallback.
     */
    private final Observable<? extends SearchResultsContainer> getNextStream(Throwable throwable, String text) {
        throwable.printStackTrace();
        if (this.suggestionsInjector instanceof GoogleSuggestionProvider) {
            this.suggestionsInjector = (SuggestionProvider) (new BingSuggestionsProvider());
        } else if (this.suggestionsInjector instanceof BingSuggestionsProvider) {
            this.suggestionsInjector = (SuggestionProvider) (new YahooSuggestionProvider());
        } else {
            text=null;
        }

        return search(text);
    }

    /**
     * Wraps each suggestion in a SearchResult in order. Null or empty input gives an empty
     * category 3 container.
     */
    private final SearchResultsContainer toSearchResult(List<? extends SuggestionEntity> entities) {
        List<SearchResult> result = new ArrayList<>();
        SearchResultsContainer container=new SearchResultsContainer((List) result,3);
        if (entities != null && !entities.isEmpty()) {
            Iterator<? extends SuggestionEntity> iterator = entities.iterator();
            while (iterator.hasNext()) {
               SuggestionEntity entity = iterator.next();
                result.add(new SearchResult(entity));

            }
        }
        return container;
    }
}
