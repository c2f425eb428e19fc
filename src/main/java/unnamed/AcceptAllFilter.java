/*
 * A Kotlin one-argument function object whose invoke returns true for any SettingsOption.
 * getSectionOptions$default substitutes its shared instance when no filter is passed, so that call
 * filters by section only.
 */
package unnamed;

import com.brilaro.supadupa.entity.SettingsOption;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Default filter of getSectionOptions: accepts every option
final class AcceptAllFilter extends Lambda implements Function1 {

    public static final AcceptAllFilter instance = new AcceptAllFilter();

    @Override
    public Object invoke(Object arg) {
        return accept((SettingsOption) arg);
    }

    public final boolean accept(SettingsOption it) {
        return true;
    }

    AcceptAllFilter() {
        super(1);
    }

}
