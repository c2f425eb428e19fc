/*
 * Collects the parameters and timing events of one signal report. Parameters go into an
 * insertion-ordered map that starts with action and ad_format and is merged per key by the
 * ParamsProcessor's mergers; events are TimingNodes tied to a root node and are written out and
 * cleared by serialize. The enabled flag set at construction gates node creation, the suffix and
 * parameters, and one lock guards the mutable state.
 */
package unnamed;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

@AdsInternal
@ParametersAreNonnullByDefault
public final class SignalBuilder {
    private String suffix;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final List<TimingNode> events = new LinkedList<>();
    @Nullable
    private SignalBuilder parentBuilder;
    /**
     * Fixed at construction; when false, createNode returns null and setSuffix, addParam and
     * appendEventsNow do nothing.
     */
    private boolean enabled;
    private final Object lock = new Object();

    public SignalBuilder(boolean enabled, String action, String adFormat) {
        this.enabled = enabled;
        this.params.put("action", action);
        this.params.put("ad_format", adFormat);
    }

    public final TimingNode startNode() {
        return createNode(ServiceLocator.getClock().now());
    }

    /**
     * Creates a root node with no label or parent for events to measure from, or returns null when
     * disabled.
     */
    @Nullable
    public final TimingNode createNode(long time) {
        if (!this.enabled) {
            return null;
        }
        return new TimingNode(time, null, null);
    }

    public final void setParentBuilder(@Nullable SignalBuilder signalBuilder) {
        synchronized (this.lock) {
            this.parentBuilder = signalBuilder;
        }
    }

    public final void setSuffix(String suffix) {
        if (this.enabled) {
            synchronized (this.lock) {
                this.suffix = suffix;
            }
        }
    }

    public final void addParam(String key, String value) {
        if (this.enabled) {
            // Empty values and a missing ParamsProcessor leave the map unchanged; otherwise the
            // key's merger combines the stored and new value, so if that merger is
            // CommaSeparatedMerger, adding "a" then "b" stores "a,b".
            if (!TextUtils.isEmpty(value)) {
                ParamsProcessor processor = ServiceLocator.getParamsProcessorHolder().get();
                if (processor != null) {
                    synchronized (this.lock) {
                        ValueMerger merger = processor.getMerger(key);
                        Map<String, String> map = this.params;
                        map.put(key, merger.mergeValues(map.get(key), value));
                    }
                }
            }
        }
    }

    /**
     * Adds one event per label, all sharing the given time and parent node; unlike appendEventsNow
     * it does not check enabled.
     */
    public final boolean appendEvents(TimingNode timingNode, long time, String... labels) {
        synchronized (this.lock) {
            for (String label : labels) {
                TimingNode event = new TimingNode(time, label, timingNode);
                this.events.add(event);
            }
        }
        return true;
    }

    public final boolean appendEventsNow(@Nullable TimingNode timingNode, String... labels) {
        if (this.enabled && timingNode != null) {
            return appendEvents(timingNode, ServiceLocator.getClock().now(), labels);
        }
        return false;
    }

    // Writes each event as "label.elapsed" separated by commas, followed by the suffix if set.
    public final String serialize() {
        StringBuilder stringBuilder = new StringBuilder();
        synchronized (this.lock) {
            String label;
            for (TimingNode timingNode : this.events) {
                long timestamp = timingNode.getTimestamp();
                label = timingNode.getLabel();
                TimingNode parent = timingNode.getParent();
                // Events without a parent or with a non-positive timestamp are skipped. Example:
                // events "a" at 150 and "b" at 400 under a root at 100 give "a.50,b.300", and with
                // suffix "s" the output is "a.50,b.300,s".
                if (!(parent == null || timestamp <= 0)) {
                    long elapsed = timestamp - parent.getTimestamp();
                    stringBuilder.append(label);
                    stringBuilder.append('.');
                    stringBuilder.append(elapsed);
                    stringBuilder.append(',');
                }
            }
            // Clearing means each event appears in only one serialize result, while the suffix
            // stays for later calls.
            this.events.clear();
            if (!TextUtils.isEmpty(this.suffix)) {
                label = this.suffix;
                stringBuilder.append(label);
            } else if (stringBuilder.length() > 0) {
                stringBuilder.setLength(stringBuilder.length() - 1);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * With a ParamsProcessor and a parent builder, returns this builder's params merged with the
     * parent's, recursing up the chain while holding this builder's lock; otherwise returns the
     * internal map itself.
     */
    final Map<String, String> getParams() {
        synchronized (this.lock) {
            ParamsProcessor processor = ServiceLocator.getParamsProcessorHolder().get();
            if (processor != null && this.parentBuilder != null) {
                return processor.mergeParams(this.params, this.parentBuilder.getParams());
            }
            return this.params;
        }
    }

    public final TimingNode getLastNode() {
        synchronized (this.lock) {
        }
        return null;
    }
}
