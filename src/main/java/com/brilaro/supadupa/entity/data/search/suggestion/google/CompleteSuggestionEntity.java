/*
 * Simple XML mapping for one CompleteSuggestion element, whose nested suggestion element is read
 * into a SuggestionEntity.
 */
package com.brilaro.supadupa.entity.data.search.suggestion.google;

import com.brilaro.supadupa.entity.data.search.suggestion.SuggestionEntity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(
        name = "CompleteSuggestion"
)
public class CompleteSuggestionEntity {

    @Element(
            name = "suggestion"
    )
    public SuggestionEntity suggestion;
}
