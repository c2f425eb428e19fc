/*
 * Immutable timing point: a timestamp plus an optional label and parent. Root nodes from
 * SignalBuilder.createNode have neither, events carry both, and SignalBuilder.serialize prints an
 * event's timestamp minus its parent's timestamp.
 */
package unnamed;

import android.support.annotation.Nullable;

import javax.annotation.ParametersAreNonnullByDefault;

@AdsInternal
@ParametersAreNonnullByDefault
public final class TimingNode {
    private final long timestamp;
    @Nullable
    private final String label;
    @Nullable
    private final TimingNode parent;

    public TimingNode(long timestamp, @Nullable String label, @Nullable TimingNode parent) {
        this.timestamp = timestamp;
        this.label = label;
        this.parent = parent;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getLabel() {
        return this.label;
    }

    @Nullable
    public final TimingNode getParent() {
        return this.parent;
    }
}
