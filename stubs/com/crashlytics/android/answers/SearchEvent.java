// Stand-in for Answers' SearchEvent (com.crashlytics.sdk.android:answers), which no registry
// serves: a search event with its query, kept only in memory.
package com.crashlytics.android.answers;

public class SearchEvent {
    private String query;

    public SearchEvent putQuery(String query) {
        this.query = query;
        return this;
    }

    @Override
    public String toString() {
        return "SearchEvent(" + query + ")";
    }
}
