package unnamed;

import android.content.Context;

import com.android.launcher3.AppInfo;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders apps by their label as the user's locale sorts text, then by component so that equal
 * labels keep a stable order.
 */
public class AppIconManager {
    private final Collator collator = Collator.getInstance();

    private final Comparator<AppInfo> comparator = new Comparator<AppInfo>() {
        @Override
        public int compare(AppInfo a, AppInfo b) {
            String titleA = a.title == null ? "" : a.title.toString();
            String titleB = b.title == null ? "" : b.title.toString();
            int result = collator.compare(titleA, titleB);
            if (result != 0) {
                return result;
            }
            String componentA = a.componentName == null ? "" : a.componentName.flattenToString();
            String componentB = b.componentName == null ? "" : b.componentName.flattenToString();
            return componentA.compareTo(componentB);
        }
    };

    public AppIconManager(Context context) {
    }

    public Comparator<AppInfo> getComparator() {
        return comparator;
    }
}
