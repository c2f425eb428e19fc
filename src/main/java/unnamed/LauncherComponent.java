/*
 * Dagger component that builds the launcher's object graph from ContentModule, AppModule and
 * AppModule2 and adds to LauncherBaseComponent. Each inject overload becomes a generated method
 * that fills the @Inject fields and methods of the instance passed in. Those instances are created
 * elsewhere, by Android or by plain constructors, and must be handed here themselves. The
 * context() provision method returns the Context binding directly.
 */
package unnamed;

import com.android.launcher3.BubbleTextView;
import com.brilaro.supadupa.model.search.AppSearchModel;
import com.brilaro.supadupa.ui.activity.HiddenAppsActivity;
import com.brilaro.supadupa.ui.activity.HomeActivity;
import com.brilaro.supadupa.ui.activity.IconPickerActivity;
import com.brilaro.supadupa.ui.activity.IconSearchActivity;
import com.brilaro.supadupa.ui.activity.IconsActivity;
import com.brilaro.supadupa.ui.activity.OnboardingActivity;
import com.brilaro.supadupa.ui.fragment.IconsFragment;
import com.brilaro.supadupa.ui.view.AllAppsButton;
import com.brilaro.supadupa.ui.view.AllAppsSearchInputView;
import com.brilaro.supadupa.ui.view.AppInfoMoreView;
import com.brilaro.supadupa.ui.view.ColorAwareIcon;
import com.brilaro.supadupa.ui.view.ColorAwareTextView;
import com.brilaro.supadupa.ui.view.IconSuggestionsView;
import com.brilaro.supadupa.ui.view.MoreDropTarget;
import com.brilaro.supadupa.ui.view.NativeAdAppIcon;
import com.brilaro.supadupa.ui.view.PolkaClockView;
import com.brilaro.supadupa.ui.view.SearchBlurDrawerView;
import com.brilaro.supadupa.ui.view.SearchInputView;
import com.brilaro.supadupa.ui.view.SearchResultsView;
import com.brilaro.supadupa.ui.view.SupadupaAppIcon;
import com.brilaro.supadupa.ui.view.SupadupaBubbleTextView;
import com.brilaro.supadupa.ui.view.SupadupaHotseat;
import com.brilaro.supadupa.ui.view.SupadupaIndicatorLines;
import com.brilaro.supadupa.ui.view.TransparentButton;
import com.brilaro.supadupa.ui.view.WorkspaceBlurDrawerView;
import com.brilaro.supadupa.ui.widget.BackgroundBlurringView;
import com.brilaro.supadupa.ui.widget.HomeSearchContainer;
import com.brilaro.supadupa.ui.widget.PolkaClockWidget;
import com.brilaro.supadupa.ui.widget.TeslaAllAppsContainerView;
import com.brilaro.supadupa.ui.widget.WorkspaceSettingsView;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = { ContentModule.class, AppModule.class, AppModule2.class })
public interface LauncherComponent extends LauncherBaseComponent {
  // Dagger picks the overload by the argument's static type at compile time. It injects only the
  // members of that declared type and its supertypes, so passing an object through a variable of a
  // supertype leaves fields declared lower down unset.
  void inject(BubbleTextView bubbleTextView);

  void inject(AppSearchModel appSearchModel);

  void inject(HiddenAppsActivity hiddenAppsActivity);

  // Injected fields stay unset until the activity calls this, so it must make the call before any
  // code reads them.
  void inject(HomeActivity homeActivity);

  void inject(IconPickerActivity iconPickerActivity);

  void inject(IconSearchActivity iconSearchActivity);

  void inject(IconsActivity iconsActivity);

  void inject(OnboardingActivity onboardingActivity);

  void inject(IconsFragment iconsFragment);

  void inject(AllAppsButton allAppsButton);

  void inject(AllAppsSearchInputView allAppsSearchInputView);

  void inject(AppInfoMoreView appInfoMoreView);

  void inject(ColorAwareIcon colorAwareIcon);

  void inject(ColorAwareTextView colorAwareTextView);

  void inject(IconSuggestionsView iconSuggestionsView);

  void inject(MoreDropTarget moreDropTarget);

  void inject(NativeAdAppIcon nativeAdAppIcon);

  void inject(PolkaClockView polkaClockView);

  void inject(SearchBlurDrawerView searchBlurDrawerView);

  void inject(SearchInputView searchInputView);

  void inject(SearchResultsView searchResultsView);

  void inject(SupadupaAppIcon supadupaAppIcon);

  void inject(SupadupaBubbleTextView supadupaBubbleTextView);

  void inject(SupadupaHotseat supadupaHotseat);

  void inject(SupadupaIndicatorLines supadupaIndicatorLines);

  void inject(TransparentButton transparentButton);

  void inject(WorkspaceBlurDrawerView workspaceBlurDrawerView);

  void inject(BackgroundBlurringView backgroundBlurringView);

  void inject(HomeSearchContainer homeSearchContainer);

  void inject(PolkaClockWidget polkaClockWidget);

  void inject(TeslaAllAppsContainerView teslaAllAppsContainerView);

  void inject(WorkspaceSettingsView workspaceSettingsView);

  // Parameter names carry no meaning to Dagger; only the type decides what is injected, so names
  // such as appListController or settingsAdapter2 below can be read as plain labels.
  void inject(HomeLauncherCallbacks appListController);

  void inject(SettingsStore settingsStore);

  void inject(ContactsSearcher contactsSearcher);

  void inject(SmsSearcher smsSearcher);

  void inject(BlacklistPresenter blacklistPresenter);

  void inject(ColorsPresenter colorsPresenter);

  void inject(ThemePickerPresenter themePickerPresenter);

  void inject(ThemePresenter themePresenter);

  void inject(IconPickerPresenter iconPickerPresenter);

  void inject(IconSearchPresenter iconSearchPresenter);

  void inject(AppDrawerPresenter appDrawerPresenter);

  void inject(OnboardingPresenter onboardingPresenter);

  void inject(SearchPresenter searchPresenter);

  void inject(ThemeSettingsPresenter themePresenter2);

  void inject(SettingsSectionPresenter settingsSectionPresenter);

  void inject(ThemeSettingsAdapter settingsAdapter2);

  void inject(IconPackAdapter iconPackAdapter);

  void inject(LauncherAppsAdapter launcherAppsAdapter);

  void inject(SearchResultsAdapter searchResultsAdapter);

  void inject(SearchAppIconsAdapter searchResultsAdapter2);

  void inject(SectionOptionsAdapter settingsAdapter3);

  void inject(IconAdapter iconAdapter);

  void inject(ClingHelper clingHelper);

  void inject(LauncherWallpaperDrawable launcherWallpaperDrawable);

  void inject(ColorPickerFragment colorPickerFragment);

  void inject(ThemePickerFragment themePickerFragment);

  void inject(IconPackFragment iconPackFragment);

  void inject(ConfirmIconDialogFragment confirmIconDialogFragment);

  void inject(SectionFragment sectionFragment);

  void inject(ProgressTouchController progressTouchController);

  void inject(SearchResultActionHandler searchResultActionHandler);

  void inject(ColoredDividerDecoration coloredDividerDecoration);

  void inject(WallpaperDrawable wallpaperDrawable);

  void inject(AppIconLoader appIconLoader);

  void inject(PermissionHelper permissionHelper);

  void inject(SearchHistoryView searchHistoryView);

  void inject(PreferencesView preferencesView);

  void inject(IconPackPreview iconPackPreview);

  void inject(LauncherFragment launcherFragment);

  // The application context, for code that is built without injection.
  android.content.Context context();

  // A new class with @Inject fields needs its own overload here, with its exact type. Otherwise
  // nothing fills those fields.
  void inject(PredictionsAdapter predictionsAdapter);
}
