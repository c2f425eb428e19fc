package com.brilaro.supadupa.entity.data.search.suggestion.google;

import java.util.List;

import unnamed.ElementList;
import unnamed.Root;

/**
 * Bound to the toplevel element; holds its CompleteSuggestion children.
 */
@Root(
        name = "toplevel"
)
public class GoogleSuggestionsResponseEntity {

    @ElementList(
            b = true
    )
    public List<CompleteSuggestionEntity> completeSuggestions;
}
