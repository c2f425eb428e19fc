/*
 * Gson adapter that reads a suggestion response laid out as a JSON array whose first element is
 * the query and whose second element is an array of suggestion strings.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.brilaro.supadupa.entity.data.search.suggestion.SuggestionEntity;
import com.brilaro.supadupa.entity.data.search.suggestion.SuggestionsResponseEntity;

import java.io.IOException;
import java.util.ArrayList;

public class SuggestionsTypeAdapter extends TypeAdapter {


    @Override
    public void write(JsonWriter out, Object value) throws IOException {

        writeResponse(out, (SuggestionsResponseEntity) value);
    }

    public void writeResponse(JsonWriter out, SuggestionsResponseEntity suggestions) throws IOException {
    }

    @Override
    public Object read(JsonReader jsonReader) throws IOException {
        return readResponse(jsonReader);
    }

    /**
     * Builds one SuggestionEntity per string of the inner array, in order, and drops the query.
     * For example ["ca", ["cat", "car"], {}] yields entities cat and car, and an empty inner array
     * yields an empty list. Any other layout makes JsonReader throw.
     */
    public SuggestionsResponseEntity readResponse(JsonReader in) throws IOException {
        SuggestionsResponseEntity response = new SuggestionsResponseEntity();


        response.suggestions = new ArrayList<>();

        in.beginArray(); // array begins
        in.nextString(); // query

        in.beginArray(); //strings array begins
        while (in.hasNext()) {
            SuggestionEntity suggestion = new SuggestionEntity();
            suggestion.setData(in.nextString());
            response.suggestions.add(suggestion);
        }
        in.endArray(); //strings array ends
        // any further elements are skipped, so the whole document is read
        while (in.hasNext()) {
            in.skipValue();
        }
        in.endArray(); // array ends

        return response;
    }
}
