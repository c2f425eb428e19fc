package unnamed;

import com.brilaro.supadupa.R;

/**
 * Resource ids of the onboarding selection rows (ItemSelectionAdapter), under the names the code
 * uses.
 */
public final class SDResourceIds {
    private SDResourceIds() {
    }

    public static final class ViewIds {
        public static final int colorIcon = R.id.colorIcon;
        public static final int colorName = R.id.colorName;
        public static final int iconPackIcon = R.id.iconPackIcon;
        public static final int iconPackName = R.id.iconPackName;

        private ViewIds() {
        }
    }
}
