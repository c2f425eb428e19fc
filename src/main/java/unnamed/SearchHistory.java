/*
 * Contract for a list of search query strings that can be saved, loaded, cleared and looked up.
 */
package unnamed;

import java.util.ArrayList;

public interface SearchHistory {
    void save();

    void clear();

    void load();

    int indexOfQuery(String query);
    ArrayList<String> getEntries();
}
