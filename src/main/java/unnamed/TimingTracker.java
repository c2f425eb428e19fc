/*
 * Keeps named timing nodes so events can be measured from earlier named points and reported to an
 * optional SignalBuilder.
 */
package unnamed;

import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

@AdsInternal
@ParametersAreNonnullByDefault
public final class TimingTracker {
    @Nullable
    private final SignalBuilder builder;
    private final Map<String, TimingNode> nodes;

    public TimingTracker(@Nullable SignalBuilder signalBuilder) {
        this.builder = signalBuilder;
        this.nodes = new HashMap<>();
    }

    @Nullable
    public final SignalBuilder getBuilder() {
        return this.builder;
    }

    public final void putNode(String name, TimingNode timingNode) {
        this.nodes.put(name, timingNode);
    }

    /**
     * Example: with "start" stored at 100, recordEvent("done", "start", 250) appends event "done"
     * with elapsed 150, then stores a new root at 250 under "done" for later events. Without a
     * builder, or when it is disabled, null is stored, so later lookups of that name record
     * nothing.
     */
    public final void recordEvent(String name, String startName, long time) {
        SignalBuilder signalBuilder = this.builder;
        TimingNode timingNode = this.nodes.get(startName);
        String[] names = new String[]{name};
        if (signalBuilder != null && timingNode != null) {
            signalBuilder.appendEvents(timingNode, time, names);
        }
        Map<String, TimingNode> map = this.nodes;
        signalBuilder = this.builder;
        map.put(name, signalBuilder == null ? null : signalBuilder.createNode(time));
    }
}
