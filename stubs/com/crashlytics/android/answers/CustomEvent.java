// Stand-in for Answers' CustomEvent (com.crashlytics.sdk.android:answers), which no registry
// serves: a named event with string attributes, kept only in memory.
package com.crashlytics.android.answers;

import java.util.HashMap;
import java.util.Map;

public class CustomEvent {
    private final String eventName;
    private final Map<String, String> attributes = new HashMap<>();

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return "CustomEvent(" + eventName + ", " + attributes + ")";
    }
}
