package com.brilaro.supadupa.entity.data.search.suggestion;

import java.util.List;

/**
 * A JSON suggestion response (Bing, Yahoo) after its type adapter has read it.
 */
public class SuggestionsResponseEntity {

    public List<SuggestionEntity> suggestions;
}
