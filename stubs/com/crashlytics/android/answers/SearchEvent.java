// Stand-in for Answers' SearchEvent (com.crashlytics.sdk.android:answers), which no registry
// serves: a search event with its query. Nothing is sent, so it is not kept.
package com.crashlytics.android.answers;

public class SearchEvent {

    public SearchEvent putQuery(String query) {
        return this;
    }
}
