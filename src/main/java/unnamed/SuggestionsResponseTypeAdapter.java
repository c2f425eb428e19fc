/*
 * Gson adapter for a suggestion response shaped as a JSON array: the first element is the query
 * string and the second is an array of suggestion strings. Each string becomes one
 * SuggestionEntity. Example: ["sea",["seattle","search"]] yields two entities with data "seattle"
 * and "search".
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.brilaro.supadupa.entity.data.search.suggestion.SuggestionEntity;
import com.brilaro.supadupa.entity.data.search.suggestion.SuggestionsResponseEntity;

import java.io.IOException;
import java.util.ArrayList;

public class SuggestionsResponseTypeAdapter extends TypeAdapter {
    
    @Override
    public Object read(JsonReader reader) throws IOException {
        return readSuggestions(reader);
    }

    @Override
    public void write(JsonWriter writer, Object value) throws IOException {
        writeSuggestions(writer, (SuggestionsResponseEntity) value);
    }

    public SuggestionsResponseEntity readSuggestions(JsonReader reader) throws IOException {
        SuggestionsResponseEntity response = new SuggestionsResponseEntity();
        response.suggestions = new ArrayList<SuggestionEntity>();
        
        // Any other shape, such as a top-level object or a non-string suggestion, makes the
        // JsonReader throw during parsing.
        reader.beginArray();
        
        // skip query value
        reader.nextString();
        
        reader.beginArray();
        
        while (reader.hasNext()) {
            SuggestionEntity suggestion = new SuggestionEntity();
            suggestion.setData(reader.nextString());
            response.suggestions.add(suggestion);
        }
        reader.endArray();
        // any further elements (descriptions, urls) are skipped, so the whole document is read
        while (reader.hasNext()) {
            reader.skipValue();
        }
        // Closes the outer array, leaving the reader at the end of the document.
        reader.endArray();
        
        return response;
    }

    public void writeSuggestions(JsonWriter writer, SuggestionsResponseEntity entity) throws IOException {
        // writing is not implemented
    }

}
