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
@Component(modules = { ContentModule.class, AppModule.class, BaseModule.class })
public interface LauncherComponent extends LauncherBaseComponent {
  // Dagger injects only the members of the declared parameter type and its supertypes, so a
  // subclass passed here keeps its own @Inject fields unset and needs a method of its own type.
  void injectBubbleTextView(BubbleTextView bubbleTextView);

  void injectAppSearchModel(AppSearchModel appSearchModel);

  void injectHiddenAppsActivity(HiddenAppsActivity hiddenAppsActivity);

  void injectHomeActivity(HomeActivity homeActivity);

  void injectIconPickerActivity(IconPickerActivity iconPickerActivity);

  void injectIconSearchActivity(IconSearchActivity iconSearchActivity);

  void injectIconsActivity(IconsActivity iconsActivity);

  void injectOnboardingActivity(OnboardingActivity onboardingActivity);

  void injectIconsFragment(IconsFragment iconsFragment);

  void injectAllAppsButton(AllAppsButton allAppsButton);

  void injectAllAppsSearchInputView(AllAppsSearchInputView allAppsSearchInputView);

  void injectAppInfoMoreView(AppInfoMoreView appInfoMoreView);

  void injectColorAwareIcon(ColorAwareIcon colorAwareIcon);

  void injectColorAwareTextView(ColorAwareTextView colorAwareTextView);

  void injectIconSuggestionsView(IconSuggestionsView iconSuggestionsView);

  void injectMoreDropTarget(MoreDropTarget moreDropTarget);

  void injectNativeAdAppIcon(NativeAdAppIcon nativeAdAppIcon);

  void injectPolkaClockView(PolkaClockView polkaClockView);

  void injectSearchBlurDrawerView(SearchBlurDrawerView searchBlurDrawerView);

  void injectSearchInputView(SearchInputView searchInputView);

  void injectSearchResultsView(SearchResultsView searchResultsView);

  void injectSupadupaAppIcon(SupadupaAppIcon supadupaAppIcon);

  void injectSupadupaBubbleTextView(SupadupaBubbleTextView supadupaBubbleTextView);

  void injectSupadupaHotseat(SupadupaHotseat supadupaHotseat);

  void injectSupadupaIndicatorLines(SupadupaIndicatorLines supadupaIndicatorLines);

  void injectTransparentButton(TransparentButton transparentButton);

  void injectWorkspaceBlurDrawerView(WorkspaceBlurDrawerView workspaceBlurDrawerView);

  void injectBackgroundBlurringView(BackgroundBlurringView backgroundBlurringView);

  void injectHomeSearchContainer(HomeSearchContainer homeSearchContainer);

  void injectPolkaClockWidget(PolkaClockWidget polkaClockWidget);

  void injectTeslaAllAppsContainerView(TeslaAllAppsContainerView teslaAllAppsContainerView);

  void injectWorkspaceSettingsView(WorkspaceSettingsView workspaceSettingsView);

  // A type whose members gain @Inject annotations needs an entry here, and the caller must invoke
  // it before reading those fields, which stay null until then.
  void injectAppListController(AppListController appListController);

  void injectSettingsStore(SettingsStore settingsStore);

  void injectContactsSearcher(ContactsSearcher contactsSearcher);

  void injectSmsSearcher(SmsSearcher smsSearcher);

  void injectBlacklistPresenter(BlacklistPresenter blacklistPresenter);

  void injectColorsPresenter(ColorsPresenter colorsPresenter);

  void injectThemePickerPresenter(ThemePickerPresenter themePickerPresenter);

  void injectThemePresenter(ThemePresenter themePresenter);

  void injectIconPickerPresenter(IconPickerPresenter iconPickerPresenter);

  void injectIconSearchPresenter(IconSearchPresenter iconSearchPresenter);

  void injectAppDrawerPresenter(AppDrawerPresenter appDrawerPresenter);

  void injectOnboardingPresenter(OnboardingPresenter onboardingPresenter);

  void injectSearchPresenter(SearchPresenter searchPresenter);

  void injectThemePresenter2(ThemePresenter2 themePresenter2);

  void injectSettingsSectionPresenter(SettingsSectionPresenter settingsSectionPresenter);

  void injectSettingsAdapter2(SettingsAdapter2 settingsAdapter2);

  void injectIconPackAdapter(IconPackAdapter iconPackAdapter);

  void injectLauncherAppsAdapter(LauncherAppsAdapter launcherAppsAdapter);

  void injectSearchResultsAdapter(SearchResultsAdapter searchResultsAdapter);

  void injectSearchResultsAdapter2(SearchResultsAdapter2 searchResultsAdapter2);

  void injectSettingsAdapter3(SettingsAdapter3 settingsAdapter3);

  void injectIconAdapter(IconAdapter iconAdapter);

  void injectClingHelper(ClingHelper clingHelper);

  void injectLauncherWallpaperDrawable(LauncherWallpaperDrawable launcherWallpaperDrawable);

  void injectColorPickerFragment(ColorPickerFragment colorPickerFragment);

  void injectThemePickerFragment(ThemePickerFragment themePickerFragment);

  void injectIconPackFragment(IconPackFragment iconPackFragment);

  void injectConfirmIconDialogFragment(ConfirmIconDialogFragment confirmIconDialogFragment);

  void injectSectionFragment(SectionFragment sectionFragment);

  void injectProgressTouchController(ProgressTouchController progressTouchController);

  void injectSearchResultActionHandler(SearchResultActionHandler searchResultActionHandler);

  void injectColoredDividerDecoration(ColoredDividerDecoration coloredDividerDecoration);

  void injectWallpaperDrawable(WallpaperDrawable wallpaperDrawable);

  void injectAppIconLoader(AppIconLoader appIconLoader);

  // Every method is void and changes its argument in place; nothing is returned to chain.
  void injectPermissionHelper(PermissionHelper permissionHelper);
}
