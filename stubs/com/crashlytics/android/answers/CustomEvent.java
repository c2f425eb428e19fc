// Stand-in for Answers' CustomEvent (com.crashlytics.sdk.android:answers), which no registry
// serves: a named event with string attributes. Nothing is sent, so they are not kept.
package com.crashlytics.android.answers;


public class CustomEvent {

    public CustomEvent(String eventName) {
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        return this;
    }
}
