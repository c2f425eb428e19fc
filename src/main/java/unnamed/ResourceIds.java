/*
 * Copies R's view ids and styleables into static constants sorted into four nested holders:
 * activity view ids, the other screens' view ids, the swipe and suggestion styleables, and the
 * card styleable. Nothing is computed; every field is assigned straight from the R field of the
 * same name. The outer class and all four holders have private constructors, so none of them can
 * be instantiated from outside.
 */
package unnamed;

import com.brilaro.supadupa.R;

/**
 * Names for the app's resource ids that the views look up and the styleables they read, each the
 * value aapt gave in R. Styleable indexes follow the order the attributes are declared in
 * res/values/home.xml.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    /** View ids of the activity layouts. */
    public static final class Id {
        /**
         * Each constant just equals the R field of the same name, so if an id is renamed or
         * removed in the resources, the matching field here must change too or compilation fails.
         */
        public static final int finish = R.id.finish;
        /**
         * list, progressBar, root, searchInput, tabs, toolbar and toolbarTitle also appear in
         * ViewIds. Both copies hold the same R value, so looking a view up through either holder
         * uses the same id.
         */
        public static final int list = R.id.list;
        public static final int pager = R.id.pager;
        public static final int placeholder = R.id.placeholder;
        public static final int progressBar = R.id.progressBar;
        public static final int root = R.id.root;
        public static final int searchInput = R.id.searchInput;
        public static final int tabs = R.id.tabs;
        public static final int toolbar = R.id.toolbar;
        public static final int toolbarTitle = R.id.toolbarTitle;
        public static final int webView = R.id.webView;

        private Id() {
        }
    }

    /** View ids of the onboarding screen, the fragments and the custom views. */
    public static final class ViewIds {
        /**
         * A name must stay unique within ViewIds, since two fields with one name do not compile.
         * It may repeat a name from Id, because the holders are separate classes.
         */
        public static final int adLabel = R.id.adLabel;
        public static final int appName = R.id.appName;
        public static final int bgd1 = R.id.bgd1;
        public static final int bgd2 = R.id.bgd2;
        public static final int bgd3 = R.id.bgd3;
        public static final int bottomTint = R.id.bottomTint;
        public static final int button = R.id.button;
        public static final int clearIcon = R.id.clearIcon;
        public static final int close = R.id.close;
        public static final int collapsingToolbar = R.id.collapsingToolbar;
        public static final int colorIndicator = R.id.colorIndicator;
        public static final int colorThemesContainer = R.id.colorThemesContainer;
        public static final int colorThemesHint = R.id.colorThemesHint;
        public static final int content = R.id.content;
        public static final int contentRoot = R.id.contentRoot;
        public static final int date = R.id.date;
        public static final int description = R.id.description;
        public static final int grid = R.id.grid;
        public static final int iconPackHint = R.id.iconPackHint;
        public static final int iconPackIcon = R.id.iconPackIcon;
        public static final int iconPacksContainer = R.id.iconPacksContainer;
        public static final int iconsProgressBar = R.id.iconsProgressBar;
        public static final int image = R.id.image;
        public static final int indicator = R.id.indicator;
        public static final int input = R.id.input;
        public static final int list = R.id.list;
        public static final int maxView = R.id.maxView;
        public static final int minView = R.id.minView;
        public static final int more = R.id.more;
        public static final int moreIcon = R.id.moreIcon;
        public static final int noIconPacksMessage = R.id.noIconPacksMessage;
        public static final int optionsPicker = R.id.optionsPicker;
        public static final int permissionsContainer = R.id.permissionsContainer;
        public static final int progressBar = R.id.progressBar;
        public static final int root = R.id.root;
        public static final int searchIcon = R.id.searchIcon;
        public static final int searchInput = R.id.searchInput;
        public static final int seeAllButton = R.id.seeAllButton;
        public static final int seekBar = R.id.seekBar;
        public static final int skip = R.id.skip;
        public static final int tabs = R.id.tabs;
        public static final int time = R.id.time;
        public static final int title = R.id.title;
        public static final int titleContainer = R.id.titleContainer;
        public static final int titleText = R.id.titleText;
        public static final int toolbar = R.id.toolbar;
        public static final int toolbarTitle = R.id.toolbarTitle;
        public static final int valueView = R.id.valueView;
        public static final int wallpaperContainer = R.id.wallpaperContainer;
        public static final int wallpaperHint = R.id.wallpaperHint;
        public static final int wallpaperIcon = R.id.wallpaperIcon;

        private ViewIds() {
        }
    }

    /** Styleables of the swipe containers, the icon suggestions and the label shadow. */
    public static final class StyleableIds {
        /**
         * The int[] fields hold a styleable's whole attribute array, which is the form
         * obtainStyledAttributes takes. The plain int fields are indexes into such an array, used
         * to read one attribute from the resulting TypedArray.
         */
        public static final int[] IconSuggestionsView = R.styleable.IconSuggestionsView;
        /**
         * compactMode is an index into the IconSuggestionsView array, not an attribute id. It is
         * only meaningful with a TypedArray obtained from that same array.
         */
        public static final int IconSuggestionsView_compactMode = R.styleable.IconSuggestionsView_compactMode;
        /**
         * Only the arrays are named for ShadowInfo, SwipeActionContainer and SwipeContainer; no
         * index constant for their attributes sits beside them in this holder.
         */
        public static final int[] ShadowInfo = R.styleable.ShadowInfo;
        public static final int[] SwipeActionContainer = R.styleable.SwipeActionContainer;
        public static final int[] SwipeContainer = R.styleable.SwipeContainer;

        private StyleableIds() {
        }
    }

    /** Styleable of the rounded card layouts. */
    public static final class styleable {
        /**
         * Like R.styleable, this holder has a lower-case name. It names only the array, so none of
         * CardFrameLayout's attribute indexes are available through it.
         */
        public static final int[] CardFrameLayout = R.styleable.CardFrameLayout;

        private styleable() {
        }
    }
}
