/*
 * Simple XML mapping for a toplevel root whose repeated child entries, listed inline with no
 * wrapping element, fill completeSuggestions.
 */
package com.brilaro.supadupa.entity.data.search.suggestion.google;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(
        name = "toplevel"
)
public class GoogleSuggestionsResponseEntity {

    @ElementList(
            inline = true
    )
    public List<CompleteSuggestionEntity> completeSuggestions;
}
