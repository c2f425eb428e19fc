package com.brilaro.supadupa.entity.data.search.suggestion;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One web suggestion. Google's XML gives it as {@code <suggestion data="..."/>}; the JSON
 * providers fill data through setData.
 */
@Root(
        name = "suggestion"
)
public class SuggestionEntity {

    @Attribute(
            name = "data"
    )
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SuggestionEntity)) {
            return false;
        }
        SuggestionEntity other = (SuggestionEntity) o;
        return data != null ? data.equals(other.data) : other.data == null;
    }

    @Override
    public int hashCode() {
        return data != null ? data.hashCode() : 0;
    }
}
