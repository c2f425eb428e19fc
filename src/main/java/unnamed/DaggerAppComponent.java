/*
 * Builds and holds the launcher's object graph. Builder collects two required modules and an
 * optional content module. initialize wraps module factories in DoubleCheck providers, so each
 * such value is created on its first get() and reused by every later injection through this
 * component. Each public inject method hands its target to a private injectMembers overload,
 * chosen by the argument's declared type. That overload writes values into the target through a
 * per-type injector class, taking them from the cached providers or from a module create call made
 * at that moment.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.BubbleTextView_MembersInjector;
import com.pushtorefresh.storio.contentresolver.StorIOContentResolver;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.brilaro.supadupa.model.HiddenAppsDB;
import com.brilaro.supadupa.model.PredictionsDB;
import com.brilaro.supadupa.model.search.AppSearchModel;
import com.brilaro.supadupa.model.search.AppSearchModel_MembersInjector;
import com.brilaro.supadupa.model.search.SearchHistoryDB;
import com.brilaro.supadupa.model.theme.ColorsModel;
import com.brilaro.supadupa.ui.activity.HiddenAppsActivity;
import com.brilaro.supadupa.ui.activity.HomeActivity;
import com.brilaro.supadupa.ui.activity.IconPickerActivity;
import com.brilaro.supadupa.ui.activity.IconSearchActivity;
import com.brilaro.supadupa.ui.activity.IconsActivity;
import com.brilaro.supadupa.ui.activity.OnboardingActivity;
import com.brilaro.supadupa.ui.activity.WallpaperPreviewActivity;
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

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * One instance is one graph. Values behind DoubleCheck providers are shared only among targets
 * injected through the same DaggerAppComponent, and a second built component makes its own.
 */
public final class DaggerAppComponent implements LauncherComponent {
  /**
   * Cached value handed to SectionFragment as its presenter. It is assigned last in initialize but
   * depends on no other provider, so its place there does not matter.
   */
  private Provider<SettingsSectionPresenter> settingsStoreProvider;

  /**
   * Kept after initialize because several injectMembers overloads, such as those for
   * ActivityTarget and WallpaperFeedAdapter, call ContextProvider, ActivityProvider and similar
   * create methods with it on every injection instead of going through a cached provider.
   */
  private AppModule appModule;

  /**
   * Kept for the same reason as appModule. AppStorageFactory, AppIconManagerFactory,
   * AnalyticsTrackerFactory and others are called with it each time an injectMembers overload
   * runs, so those values are not cached by this component.
   */
  private AppModule2 launcherModule;

  /**
   * Read only as an input to searchModelProvider. No injectMembers overload reads it directly.
   */
  private Provider<OkHttpClient.Builder> searchBuilderProvider;

  /**
   * Read only by dbProvider.
   */
  private Provider<File> filesDirProvider;

  /**
   * Read only by dbProvider, together with filesDirProvider.
   */
  private Provider<Long> prefsProvider;

  /**
   * Cache built from filesDirProvider and prefsProvider. It is read only as an input to
   * searchModelProvider.
   */
  private Provider<Cache> dbProvider;

  /**
   * Read only by jsonBuilderProvider.
   */
  private Provider<ObjectMapper> mapperProvider;

  /**
   * Fed to both factoryBuilderProvider and searchModelProvider. Both receive the one cached
   * Converter.Factory once it exists.
   */
  private Provider<Converter.Factory> jsonBuilderProvider;

  /**
   * Retrofit.Builder made from the cached converter. It is read only by searchModelProvider.
   */
  private Provider<Retrofit.Builder> factoryBuilderProvider;

  /**
   * Retrofit built from four cached inputs. It is read only by launcherProvider.
   */
  private Provider<Retrofit> searchModelProvider;

  private Provider<UnsplashService> launcherProvider;

  /**
   * Cached SettingsStore from launcherModule. Many overloads pass it in under different setter
   * names, such as setPrefs, setClockPresenter, setModel and injectWidgetStateModel, and every one
   * of them receives this same instance.
   */
  private Provider<SettingsStore> settingsProvider;

  /**
   * Read only by iconCacheProvider.
   */
  private Provider<Application> applicationProvider;

  /**
   * StorIOContentResolver built from defaultModule and the cached Application. SmsSearcher and
   * ContactsSearcher both receive this one instance.
   */
  private Provider<StorIOContentResolver> iconCacheProvider;

  /**
   * Read only by context(). Targets that take a context, such as ActivityTarget, get
   * ContextProvider.create(appModule) instead.
   */
  private Provider<Context> contextProvider;

  /**
   * Cached ColorsModel. It is passed to most views and presenters that draw with theme colours,
   * all sharing the one instance.
   */
  private Provider<ColorsModel> colorsModelProvider;

  /**
   * Cached HomeLauncherCallbacks, the value most overloads below read. Every target injected
   * through this component sees the same object under setter names such as setLauncher,
   * setPresenter, injectTheme and setDialogFactory.
   */
  private Provider<HomeLauncherCallbacks> launcherModelProvider;

  /**
   * Read only by the IconsFragment overload, as its presenter.
   */
  private Provider<AppDrawerPresenter> iconsModelProvider;

  /**
   * Cached DrawableCache. IconsFragment, AppDrawerPresenter and SupadupaAppIcon share it.
   */
  private Provider<DrawableCache> modelCallbacksProvider;

  /**
   * Cached PredictionsDB. It goes to ThemeSettingsPresenter, HomeLauncherCallbacks,
   * BlacklistPresenter, SettingsSectionPresenter and PredictionsAdapter.
   */
  private Provider<PredictionsDB> predictionsDbProvider;

  /**
   * Cached HiddenAppsDB, shared by the same presenters that take the predictions database except
   * PredictionsAdapter.
   */
  private Provider<HiddenAppsDB> hiddenAppsDbProvider;

  /**
   * Cached PermissionHelper. SearchPresenter, SearchResultsView and OnboardingActivity all get
   * this one instance.
   */
  private Provider<PermissionHelper> searchHistoryProvider;

  /**
   * Read only by the SearchPresenter overload.
   */
  private Provider<SearchHistoryDB> searchHistoryDbProvider;

  /**
   * Cached AppPreferences. HomeActivity, HomeLauncherCallbacks, PreferencesView, ClingHelper and
   * PredictionsAdapter share it.
   */
  private Provider<AppPreferences> preferencesProvider;

  /**
   * Cached SearchPresenter. SearchResultsView, SearchHistoryView and SearchResultActionHandler
   * receive it.
   */
  private Provider<SearchPresenter> workspaceModelProvider;

  /**
   * Cached OnboardingPresenter, read only by the OnboardingActivity overload.
   */
  private Provider<OnboardingPresenter> dragControllerProvider;

  /**
   * Private, so the only way to get an instance is Builder.build. That method has already checked
   * that appModule and launcherModule are set before initialize reads them.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns an empty Builder. setAppModule and setLauncherModule must be called on it before
   * build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only wires providers together. DoubleCheck.provider wraps a factory without calling it, so no
   * module method runs here, and each value is made on its first get(). A provider passed into
   * another factory is captured as the field's current value. It must therefore be assigned before
   * the factory that takes it; otherwise null would be captured.
   */
  private void initialize(final Builder builder) {
    // Worked order: searchModelProvider below takes this provider plus dbProvider,
    // jsonBuilderProvider and factoryBuilderProvider, so all four are assigned above it.
    this.searchBuilderProvider =
        DoubleCheck.provider(AppModuleFactory.create(builder.appModule));
    this.filesDirProvider = DoubleCheck.provider(FilesDirFactory.create(builder.appModule));
    this.prefsProvider = DoubleCheck.provider(PrefsFactory.create(builder.appModule));
    // Takes filesDirProvider and prefsProvider from the two lines above. The first get() on
    // dbProvider also creates those two if nothing has asked for them yet.
    this.dbProvider =
        DoubleCheck.provider(
            DbFactory.create(builder.appModule, filesDirProvider, prefsProvider));
    this.mapperProvider = DoubleCheck.provider(MapperFactory.create(builder.appModule));
    // Must follow mapperProvider, which it takes as input.
    this.jsonBuilderProvider =
        DoubleCheck.provider(JsonFactory.create(builder.appModule, mapperProvider));
    // Must follow jsonBuilderProvider, which it takes as input.
    this.factoryBuilderProvider =
        DoubleCheck.provider(FactoryFactory.create(builder.appModule, jsonBuilderProvider));
    this.searchModelProvider =
        DoubleCheck.provider(
            SearchEngineFactory.create(
                builder.appModule,
                searchBuilderProvider,
                dbProvider,
                jsonBuilderProvider,
                factoryBuilderProvider));
    // Takes searchModelProvider, so it must follow it. The resulting UnsplashService is read only when
    // UnsplashWallpaperLoader is injected.
    this.launcherProvider =
        DoubleCheck.provider(LauncherFactory.create(builder.appModule, searchModelProvider));
    // Stored so that injectMembers overloads can call appModule create methods later, after
    // builder is gone.
    this.appModule = builder.appModule;
    // From here the providers come from launcherModule, plus one from defaultModule. None of them
    // takes any appModule provider above, so the two groups do not depend on each other's order.
    this.settingsProvider =
        DoubleCheck.provider(ThemedComponentFactory.create(builder.launcherModule));
    this.applicationProvider =
        DoubleCheck.provider(ApplicationFactory.create(builder.launcherModule));
    // The only use of defaultModule, which is not stored afterwards. Builder.build supplies a new
    // ContentModule when none was set. applicationProvider must already be assigned, as it is two
    // lines above.
    this.iconCacheProvider =
        DoubleCheck.provider(ContentIndexFactory.create(builder.defaultModule, applicationProvider));
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(builder.launcherModule));
    this.colorsModelProvider =
        DoubleCheck.provider(ColorsModelFactory.create(builder.launcherModule));
    this.launcherModelProvider =
        DoubleCheck.provider(MainActivityFactory.create(builder.launcherModule));
    this.iconsModelProvider =
        DoubleCheck.provider(NetworkMonitorFactory.create(builder.launcherModule));
    // Stored for the per-injection launcherModule create calls in the injectMembers overloads.
    this.launcherModule = builder.launcherModule;
    // Each remaining provider takes only launcherModule, so their order among themselves is free.
    this.modelCallbacksProvider =
        DoubleCheck.provider(BitmapCacheFactory.create(builder.launcherModule));
    this.predictionsDbProvider =
        DoubleCheck.provider(PredictionsDbFactory.create(builder.launcherModule));
    this.hiddenAppsDbProvider =
        DoubleCheck.provider(HiddenAppsDbFactory.create(builder.launcherModule));
    this.searchHistoryProvider =
        DoubleCheck.provider(RepositoryFactory.create(builder.launcherModule));
    this.searchHistoryDbProvider =
        DoubleCheck.provider(SearchHistoryDbFactory.create(builder.launcherModule));
    this.preferencesProvider =
        DoubleCheck.provider(AppPreferencesFactory.create(builder.launcherModule));
    this.workspaceModelProvider =
        DoubleCheck.provider(ImageFetcherFactory.create(builder.launcherModule));
    this.dragControllerProvider =
        DoubleCheck.provider(CrashReporterFactory.create(builder.launcherModule));
    this.settingsStoreProvider =
        DoubleCheck.provider(SearchIndexFactory.create(builder.launcherModule));
  }

  /**
   * Each public inject method delegates to the private injectMembers overload for the same
   * declared type. The returned instance is ignored because the fields are written in place.
   * Passing a subclass through a superclass-typed variable would pick the superclass overload.
   */
  @Override
  public void inject(UnsplashWallpaperLoader f) {
    injectMembers(f);
  }

  /**
   * ActivityTarget gets a fresh ContextProvider.create(appModule) result, not the value behind
   * contextProvider, which comes from launcherModule.
   */
  @Override
  public void inject(ActivityTarget target) {
    injectMembers(target);
  }

  @Override
  public void inject(GalleryWallpaperLoader f) {
    injectMembers(f);
  }

  @Override
  public void inject(GalleryAdapter galleryAdapter) {
    injectMembers(galleryAdapter);
  }

  @Override
  public void inject(FavoritesFragment f) {
    injectMembers(f);
  }

  @Override
  public void inject(WallpaperPreviewActivity activity) {
    injectMembers(activity);
  }

  @Override
  public void inject(WallpaperSizeTask f) {
    injectMembers(f);
  }

  @Override
  public void inject(PageCaretDrawable p) {
    injectMembers(p);
  }

  @Override
  public void inject(WallpaperFragment f) {
    injectMembers(f);
  }

  @Override
  public void inject(WallpaperFeedAdapter wallpaperAdapter) {
    injectMembers(wallpaperAdapter);
  }

  @Override
  public void inject(ToolbarTarget toolbar) {
    injectMembers(toolbar);
  }

  @Override
  public void inject(SmsSearcher smsSearcher) {
    injectMembers(smsSearcher);
  }

  @Override
  public void inject(ContactsSearcher contactSearcher) {
    injectMembers(contactSearcher);
  }

  @Override
  public void inject(LauncherWallpaperDrawable l) {
    injectMembers(l);
  }

  @Override
  public void inject(AllAppsButton allAppsButton) {
    injectMembers(allAppsButton);
  }

  @Override
  public void inject(IconsFragment iconsFragment) {
    injectMembers(iconsFragment);
  }

  @Override
  public void inject(ThemePresenter themePresenter) {
    injectMembers(themePresenter);
  }

  @Override
  public void inject(AppDrawerPresenter appsPresenter) {
    injectMembers(appsPresenter);
  }

  @Override
  public void inject(ThemeSettingsPresenter themePresenter) {
    injectMembers(themePresenter);
  }

  @Override
  public void inject(ColorsPresenter colorsPresenter) {
    injectMembers(colorsPresenter);
  }

  @Override
  public void inject(SearchInputView searchInputView) {
    injectMembers(searchInputView);
  }

  @Override
  public void inject(SearchResultsAdapter searchResultsAdapter) {
    injectMembers(searchResultsAdapter);
  }

  @Override
  public void inject(SearchPresenter searchPresenter) {
    injectMembers(searchPresenter);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectMembers(homeActivity);
  }

  @Override
  public void inject(AppSearchModel appSearchModel) {
    injectMembers(appSearchModel);
  }

  @Override
  public void inject(SupadupaAppIcon supadupaAppIcon) {
    injectMembers(supadupaAppIcon);
  }

  @Override
  public void inject(SearchAppIconsAdapter searchResultsAdapter2) {
    injectMembers(searchResultsAdapter2);
  }

  /**
   * Fills whatever HomeLauncherCallbacks the caller passes in, through the overload further down.
   */
  @Override
  public void inject(HomeLauncherCallbacks launcher) {
    injectMembers(launcher);
  }

  @Override
  public void inject(IconPickerPresenter iconPickerPresenter) {
    injectMembers(iconPickerPresenter);
  }

  @Override
  public void inject(IconPackAdapter iconPackAdapter) {
    injectMembers(iconPackAdapter);
  }

  @Override
  public void inject(IconPackFragment iconPackFragment) {
    injectMembers(iconPackFragment);
  }

  @Override
  public void inject(ThemeSettingsAdapter settingsAdapter2) {
    injectMembers(settingsAdapter2);
  }

  @Override
  public void inject(LauncherAppsAdapter launcherAppsAdapter) {
    injectMembers(launcherAppsAdapter);
  }

  @Override
  public void inject(SearchResultsView searchResultsView) {
    injectMembers(searchResultsView);
  }

  @Override
  public void inject(SearchHistoryView searchHistoryView) {
    injectMembers(searchHistoryView);
  }

  @Override
  public void inject(TransparentButton transparentButton) {
    injectMembers(transparentButton);
  }

  @Override
  public void inject(AllAppsSearchInputView allAppsSearchInputView) {
    injectMembers(allAppsSearchInputView);
  }

  @Override
  public void inject(PreferencesView preferencesView) {
    injectMembers(preferencesView);
  }

  @Override
  public void inject(MoreDropTarget moreDropTarget) {
    injectMembers(moreDropTarget);
  }

  @Override
  public void inject(AppInfoMoreView appInfoMoreView) {
    injectMembers(appInfoMoreView);
  }

  @Override
  public void inject(IconPackPreview iconPackPreview) {
    injectMembers(iconPackPreview);
  }

  @Override
  public void inject(SupadupaHotseat supadupaHotseat) {
    injectMembers(supadupaHotseat);
  }

  @Override
  public void inject(SupadupaIndicatorLines supadupaIndicatorLines) {
    injectMembers(supadupaIndicatorLines);
  }

  @Override
  public void inject(ColoredDividerDecoration coloredDividerDecoration) {
    injectMembers(coloredDividerDecoration);
  }

  @Override
  public void inject(AppIconLoader appIconLoader) {
    injectMembers(appIconLoader);
  }

  @Override
  public void inject(HiddenAppsActivity hiddenAppsActivity) {
    injectMembers(hiddenAppsActivity);
  }

  @Override
  public void inject(IconAdapter iconAdapter) {
    injectMembers(iconAdapter);
  }

  @Override
  public void inject(IconSuggestionsView iconSuggestionsView) {
    injectMembers(iconSuggestionsView);
  }

  @Override
  public void inject(OnboardingActivity onboardingActivity) {
    injectMembers(onboardingActivity);
  }

  @Override
  public void inject(OnboardingPresenter onboardingPresenter) {
    injectMembers(onboardingPresenter);
  }

  @Override
  public void inject(PermissionHelper permissionHelper) {
    injectMembers(permissionHelper);
  }

  @Override
  public void inject(PolkaClockWidget polkaClockWidget) {
    injectMembers(polkaClockWidget);
  }

  @Override
  public void inject(WorkspaceSettingsView workspaceSettingsView) {
    injectMembers(workspaceSettingsView);
  }

  @Override
  public void inject(IconsActivity iconsActivity) {
    injectMembers(iconsActivity);
  }

  @Override
  public void inject(SectionFragment sectionFragment) {
    injectMembers(sectionFragment);
  }

  @Override
  public void inject(SettingsSectionPresenter settingsSectionPresenter) {
    injectMembers(settingsSectionPresenter);
  }

  @Override
  public void inject(PolkaClockView polkaClockView) {
    injectMembers(polkaClockView);
  }

  @Override
  public void inject(ColorPickerFragment colorPickerFragment) {
    injectMembers(colorPickerFragment);
  }

  @Override
  public void inject(ConfirmIconDialogFragment confirmIconDialogFragment) {
    injectMembers(confirmIconDialogFragment);
  }

  @Override
  public void inject(IconSearchActivity iconSearchActivity) {
    injectMembers(iconSearchActivity);
  }

  @Override
  public void inject(IconSearchPresenter iconPacksPresenter) {
    injectMembers(iconPacksPresenter);
  }

  @Override
  public void inject(SettingsStore settingsStore) {
    injectMembers(settingsStore);
  }

  @Override
  public void inject(ThemePickerFragment themePickerFragment) {
    injectMembers(themePickerFragment);
  }

  @Override
  public void inject(ThemePickerPresenter themePickerPresenter) {
    injectMembers(themePickerPresenter);
  }

  @Override
  public void inject(ColorAwareTextView colorAwareTextView) {
    injectMembers(colorAwareTextView);
  }

  @Override
  public void inject(ColorAwareIcon colorAwareIcon) {
    injectMembers(colorAwareIcon);
  }

  @Override
  public void inject(SectionOptionsAdapter settingsAdapter3) {
    injectMembers(settingsAdapter3);
  }

  @Override
  public void inject(SupadupaBubbleTextView supadupaBubbleTextView) {
    injectMembers(supadupaBubbleTextView);
  }

  @Override
  public void inject(IconPickerActivity iconPickerActivity) {
    injectMembers(iconPickerActivity);
  }

  @Override
  public void inject(LauncherFragment launcherFragment) {
    injectMembers(launcherFragment);
  }

  /**
   * Returns the cached Context. The first call creates it, so this works even before any injection
   * has run.
   */
  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public void inject(TeslaAllAppsContainerView teslaAllAppsContainerView) {
    injectMembers(teslaAllAppsContainerView);
  }

  @Override
  public void inject(WorkspaceBlurDrawerView workspaceBlurDrawerView) {
    injectMembers(workspaceBlurDrawerView);
  }

  @Override
  public void inject(BackgroundBlurringView backgroundBlurringView) {
    injectMembers(backgroundBlurringView);
  }

  @Override
  public void inject(HomeSearchContainer homeSearchContainer) {
    injectMembers(homeSearchContainer);
  }

  @Override
  public void inject(SearchBlurDrawerView searchBlurDrawerView) {
    injectMembers(searchBlurDrawerView);
  }

  @Override
  public void inject(BubbleTextView bubbleTextView) {
    injectMembers(bubbleTextView);
  }

  @Override
  public void inject(NativeAdAppIcon nativeAdAppIcon) {
    injectMembers(nativeAdAppIcon);
  }

  /**
   * The first call here is what builds the whole network chain. launcherProvider.get() pulls
   * searchModelProvider, which in turn creates the OkHttp builder, the file-backed cache, the
   * mapper, the converter and the Retrofit builder, each once.
   */
  private UnsplashWallpaperLoader injectMembers(UnsplashWallpaperLoader instance) {
    UnsplashWallpaperLoaderInjector.injectLauncher(instance, launcherProvider.get());
    return instance;
  }

  /**
   * One appModule create call per injection. Two ActivityTargets may or may not share the context,
   * depending on what ContextProvider.create returns.
   */
  private ActivityTarget injectMembers(ActivityTarget instance) {
    ActivityTargetInjector.injectContext(instance, ContextProvider.create(appModule));
    return instance;
  }

  /**
   * Two appModule create calls happen on each injection, one for the gallery and one for the
   * context.
   */
  private GalleryWallpaperLoader injectMembers(GalleryWallpaperLoader instance) {
    GalleryWallpaperLoaderInjector.injectGallery(instance, GalleryProvider.create(appModule));
    GalleryWallpaperLoaderInjector.injectContext(instance, ContextProvider.create(appModule));
    return instance;
  }

  /**
   * Like ActivityTarget, takes a new ContextProvider.create(appModule) result each time.
   */
  private GalleryAdapter injectMembers(GalleryAdapter instance) {
    GalleryAdapterInjector.injectContext(instance, ContextProvider.create(appModule));
    return instance;
  }

  /**
   * FavoritesProvider.create(appModule) runs on each injection. Nothing is cached here.
   */
  private FavoritesFragment injectMembers(FavoritesFragment instance) {
    FavoritesFragmentInjector.injectFavorites(instance, FavoritesProvider.create(appModule));
    return instance;
  }

  /**
   * Also passes ContextProvider.create(appModule), made at this moment.
   */
  private WallpaperPreviewActivity injectMembers(WallpaperPreviewActivity instance) {
    WallpaperPreviewActivityInjector.injectDatabase(instance, ContextProvider.create(appModule));
    return instance;
  }

  /**
   * Also passes ContextProvider.create(appModule), made at this moment.
   */
  private WallpaperSizeTask injectMembers(WallpaperSizeTask instance) {
    WallpaperSizeTaskMembersInjector.injectService(instance, ContextProvider.create(appModule));
    return instance;
  }

  /**
   * Gets the cached SettingsStore, the same instance as every other settings-taking target.
   */
  private PageCaretDrawable injectMembers(PageCaretDrawable instance) {
    PageCaretDrawableInjector.setSettings(instance, settingsProvider.get());
    return instance;
  }

  /**
   * ThemeProvider.create(appModule) is called per injection, so sharing depends on appModule
   * rather than this component.
   */
  private WallpaperFragment injectMembers(WallpaperFragment instance) {
    CacheMembersInjector.setPresenter(
        instance, ThemeProvider.create(appModule));
    return instance;
  }

  /**
   * Both members come from appModule create calls made now, ActivityProvider first and then
   * ContextProvider.
   */
  private WallpaperFeedAdapter injectMembers(WallpaperFeedAdapter instance) {
    WallpaperFeedAdapterMembersInjector.injectImageLoader(
        instance, ActivityProvider.create(appModule));
    WallpaperFeedAdapterMembersInjector.injectDatabase(
        instance, ContextProvider.create(appModule));
    return instance;
  }

  /**
   * Takes an ActivityProvider.create(appModule) result, the same create call the
   * WallpaperFeedAdapter and OnboardingActivity overloads use.
   */
  private ToolbarTarget injectMembers(ToolbarTarget instance) {
    ToolbarInjector.injectMembers(
        instance, ActivityProvider.create(appModule));
    return instance;
  }

  /**
   * Receives the same cached StorIOContentResolver as the ContactsSearcher overload below.
   */
  private SmsSearcher injectMembers(SmsSearcher instance) {
    SmsSearcherMembersInjector.injectStorIOContentResolver(instance, iconCacheProvider.get());
    return instance;
  }

  private ContactsSearcher injectMembers(ContactsSearcher instance) {
    ContactsSearcherMembersInjector.injectStorIOContentResolver(instance, iconCacheProvider.get());
    return instance;
  }

  /**
   * Three cached values: settings, colours and launcher callbacks. Repeated injections reuse the
   * same three objects.
   */
  private LauncherWallpaperDrawable injectMembers(LauncherWallpaperDrawable instance) {
    ColorsLauncherTargetInjector.setSettings(instance, settingsProvider.get());
    ColorsLauncherTargetInjector.setColorsModel(instance, colorsModelProvider.get());
    ColorsLauncherTargetInjector.setLauncher(instance, launcherModelProvider.get());
    return instance;
  }

  /**
   * Same three cached values as LauncherWallpaperDrawable. setPrefs receives the SettingsStore.
   */
  private AllAppsButton injectMembers(AllAppsButton instance) {
    AllAppsButtonMembersInjector.setPrefs(instance, settingsProvider.get());
    AllAppsButtonMembersInjector.setColorsModel(instance, colorsModelProvider.get());
    AllAppsButtonMembersInjector.setLauncher(instance, launcherModelProvider.get());
    return instance;
  }

  /**
   * Four members come from cached providers. The icon pack manager comes from an
   * AppStorageFactory.create call made here, so it is the only one whose sharing this component
   * does not decide.
   */
  private IconsFragment injectMembers(IconsFragment instance) {
    IconsFragmentMembersInjector.setAdapterFactory(instance, launcherModelProvider.get());
    IconsFragmentMembersInjector.setPresenter(instance, iconsModelProvider.get());
    IconsFragmentMembersInjector.setIconPackManager(
        instance, AppStorageFactory.create(launcherModule));
    IconsFragmentMembersInjector.setIconsCache(instance, modelCallbacksProvider.get());
    IconsFragmentMembersInjector.setModel(instance, settingsProvider.get());
    return instance;
  }

  /**
   * Only the cached ColorsModel is set.
   */
  private ThemePresenter injectMembers(ThemePresenter instance) {
    ThemePresenterInjector.setColorsModel(instance, colorsModelProvider.get());
    return instance;
  }

  /**
   * Two launcherModule create calls run per injection, for the icon packs manager and the name
   * comparator. The launcher callbacks and icon cache are the cached ones IconsFragment also gets.
   */
  private AppDrawerPresenter injectMembers(AppDrawerPresenter instance) {
    AppsPresenterInjector.setLauncher(instance, launcherModelProvider.get());
    AppsPresenterInjector.setIconPacksManager(
        instance, AppStorageFactory.create(launcherModule));
    AppsPresenterInjector.setIconCache(instance, modelCallbacksProvider.get());
    AppsPresenterInjector.setAppNameComparator(
        instance, AppIconManagerFactory.create(launcherModule));
    return instance;
  }

  /**
   * setColorsModel and setInstalledColorsModel both receive the one cached ColorsModel. The icon
   * pack manager is made fresh, and the two databases are the shared cached ones.
   */
  private ThemeSettingsPresenter injectMembers(ThemeSettingsPresenter instance) {
    ThemePresenterMembersInjector.setColorsModel(instance, colorsModelProvider.get());
    ThemePresenterMembersInjector.setSettingsModel(instance, settingsProvider.get());
    ThemePresenterMembersInjector.setInstalledColorsModel(
        instance, colorsModelProvider.get());
    ThemePresenterMembersInjector.setIconPackManager(
        instance, AppStorageFactory.create(launcherModule));
    ThemePresenterMembersInjector.setLauncher(instance, launcherModelProvider.get());
    ThemePresenterMembersInjector.setPredictionsDB(instance, predictionsDbProvider.get());
    ThemePresenterMembersInjector.setHiddenAppsDB(instance, hiddenAppsDbProvider.get());
    return instance;
  }

  /**
   * Only the cached ColorsModel is set.
   */
  private ColorsPresenter injectMembers(ColorsPresenter instance) {
    ColorsPresenterInjector.setColorsModel(instance, colorsModelProvider.get());
    return instance;
  }

  /**
   * All three values are cached. setClockPresenter receives the SettingsStore.
   */
  private SearchInputView injectMembers(SearchInputView instance) {
    SearchInputViewMembersInjector.setPresenter(instance, launcherModelProvider.get());
    SearchInputViewMembersInjector.setColorsModel(instance, colorsModelProvider.get());
    SearchInputViewMembersInjector.setClockPresenter(instance, settingsProvider.get());
    return instance;
  }

  /**
   * Both values are cached and shared with every other target using the launcher callbacks and
   * settings.
   */
  private SearchResultsAdapter injectMembers(SearchResultsAdapter instance) {
    ListMembersInjector.injectSearchDependencies(instance, launcherModelProvider.get());
    ListMembersInjector.injectSettingsModel(instance, settingsProvider.get());
    return instance;
  }

  /**
   * setHandler receives the cached PermissionHelper, the same instance SearchResultsView and
   * OnboardingActivity get. The history database and settings are also cached.
   */
  private SearchPresenter injectMembers(SearchPresenter instance) {
    SearchPresenterMembersInjector.setHandler(instance, searchHistoryProvider.get());
    SearchPresenterMembersInjector.setSearchHistoryDB(instance, searchHistoryDbProvider.get());
    SearchPresenterMembersInjector.setSettingsModel(instance, settingsProvider.get());
    return instance;
  }

  /**
   * All three members come from cached providers, so a recreated HomeActivity injected through the
   * same component sees the same callbacks, colours and preferences.
   */
  private HomeActivity injectMembers(HomeActivity instance) {
    HomeActivityInjector.injectTheme(instance, launcherModelProvider.get());
    HomeActivityInjector.injectColorsModel(instance, colorsModelProvider.get());
    HomeActivityInjector.injectPrefs(instance, preferencesProvider.get());
    return instance;
  }

  /**
   * Only the cached launcher callbacks are set.
   */
  private AppSearchModel injectMembers(AppSearchModel instance) {
    AppSearchModel_MembersInjector.injectLauncher(instance, launcherModelProvider.get());
    return instance;
  }

  /**
   * Calls the BubbleTextView and SupadupaBubbleTextView injectors first, the same pair the
   * SupadupaBubbleTextView overload uses. Both receive the same cached HomeLauncherCallbacks. The
   * icon presenter comes from a fresh AppStorageFactory.create call.
   */
  private SupadupaAppIcon injectMembers(SupadupaAppIcon instance) {
    BubbleTextView_MembersInjector.injectLauncherCallbacks(instance, launcherModelProvider.get());
    SupadupaBubbleTextViewMembersInjector.setPresenter(instance, launcherModelProvider.get());
    SupadupaAppIconMembersInjector.setLauncherPresenter(
        instance, modelCallbacksProvider.get());
    SupadupaAppIconMembersInjector.setIconPresenter(
        instance, AppStorageFactory.create(launcherModule));
    return instance;
  }

  /**
   * The click handler and theme manager are the cached callbacks and settings.
   */
  private SearchAppIconsAdapter injectMembers(SearchAppIconsAdapter instance) {
    SearchAdapterMembersInjector.injectClickHandler(instance, launcherModelProvider.get());
    SearchAdapterMembersInjector.injectThemeManager(instance, settingsProvider.get());
    return instance;
  }

  /**
   * Six members are written. Only the AppStorageFactory.create result is made per injection; the
   * databases, colours, settings and preferences are the shared cached instances.
   */
  private HomeLauncherCallbacks injectMembers(HomeLauncherCallbacks instance) {
    MainActivityMembersInjector.injectPredictionsDb(instance, predictionsDbProvider.get());
    MainActivityMembersInjector.injectColorsModel(instance, colorsModelProvider.get());
    MainActivityMembersInjector.injectThemedComponent(instance, settingsProvider.get());
    MainActivityMembersInjector.injectAppPreferences(instance, preferencesProvider.get());
    MainActivityMembersInjector.injectAppStorage(
        instance, AppStorageFactory.create(launcherModule));
    MainActivityMembersInjector.injectHiddenAppsDb(instance, hiddenAppsDbProvider.get());
    return instance;
  }

  /**
   * The icon packs manager is created per injection; the launcher callbacks are cached.
   */
  private IconPickerPresenter injectMembers(IconPickerPresenter instance) {
    LauncherIconPacksPresenterInjector.setIconPacksManager(
        instance, AppStorageFactory.create(launcherModule));
    LauncherIconPacksPresenterInjector.setLauncher(instance, launcherModelProvider.get());
    return instance;
  }

  /**
   * Same two kinds of value as IconPickerPresenter: cached callbacks plus a fresh
   * AppStorageFactory result.
   */
  private IconPackAdapter injectMembers(IconPackAdapter instance) {
    FragmentMembersInjector.injectLauncher(instance, launcherModelProvider.get());
    FragmentMembersInjector.injectIconPackManager(
        instance, AppStorageFactory.create(launcherModule));
    return instance;
  }

  /**
   * Only member is a per-injection AppStorageFactory.create result.
   */
  private IconPackFragment injectMembers(IconPackFragment instance) {
    IconPackFragmentMembersInjector.setIconPackManager(
        instance, AppStorageFactory.create(launcherModule));
    return instance;
  }

  /**
   * Cached callbacks plus a fresh AppStorageFactory result.
   */
  private LauncherAppsAdapter injectMembers(LauncherAppsAdapter instance) {
    ConfigMembersInjector.injectLauncher(instance, launcherModelProvider.get());
    ConfigMembersInjector.injectIconPackManager(
        instance, AppStorageFactory.create(launcherModule));
    return instance;
  }

  /**
   * injectPreferences receives the cached HomeLauncherCallbacks. injectSettingsModel receives the
   * cached SettingsStore.
   */
  private ThemeSettingsAdapter injectMembers(ThemeSettingsAdapter instance) {
    PanelMembersInjector.injectPreferences(instance, launcherModelProvider.get());
    PanelMembersInjector.injectSettingsModel(instance, settingsProvider.get());
    return instance;
  }

  /**
   * Four cached values are set. setResultsPresenter gets the SearchPresenter, and
   * setSearchPresenter gets the PermissionHelper, as the providers are wired above.
   */
  private SearchResultsView injectMembers(SearchResultsView instance) {
    SearchResultsViewMembersInjector.setPresenter(instance, launcherModelProvider.get());
    SearchResultsViewMembersInjector.setResultsPresenter(instance, workspaceModelProvider.get());
    SearchResultsViewMembersInjector.setSearchPresenter(instance, searchHistoryProvider.get());
    SearchResultsViewMembersInjector.setClockPresenter(instance, settingsProvider.get());
    return instance;
  }

  /**
   * injectSearchPresenter gets the cached SearchPresenter, shared with SearchResultsView.
   */
  private SearchHistoryView injectMembers(SearchHistoryView instance) {
    SearchHistoryViewInjector.injectSearchPresenter(instance, workspaceModelProvider.get());
    SearchHistoryViewInjector.injectColorsModel(instance, colorsModelProvider.get());
    return instance;
  }

  /**
   * Only the cached ColorsModel is set.
   */
  private TransparentButton injectMembers(TransparentButton instance) {
    TransparentButtonMembersInjector.setColorsModel(instance, colorsModelProvider.get());
    return instance;
  }

  /**
   * Only the cached ColorsModel is set.
   */
  private AllAppsSearchInputView injectMembers(AllAppsSearchInputView instance) {
    AllAppsSearchInputViewMembersInjector.setColorsModel(instance, colorsModelProvider.get());
    return instance;
  }

  /**
   * The cached AppPreferences and ColorsModel are shared with HomeActivity and ClingHelper.
   */
  private PreferencesView injectMembers(PreferencesView instance) {
    PreferencesViewInjector.injectAppPreferences(instance, preferencesProvider.get());
    PreferencesViewInjector.injectColorsModel(instance, colorsModelProvider.get());
    return instance;
  }

  /**
   * Only the cached ColorsModel is set.
   */
  private MoreDropTarget injectMembers(MoreDropTarget instance) {
    MoreDropTargetMembersInjector.setColorsModel(instance, colorsModelProvider.get());
    return instance;
  }

  /**
   * Cached callbacks and settings, plus a per-injection AppStorageFactory result.
   */
  private AppInfoMoreView injectMembers(AppInfoMoreView instance) {
    AppInfoMoreViewMembersInjector.setLauncher(instance, launcherModelProvider.get());
    AppInfoMoreViewMembersInjector.setIconPackManager(
        instance, AppStorageFactory.create(launcherModule));
    AppInfoMoreViewMembersInjector.setSettingsModel(instance, settingsProvider.get());
    return instance;
  }

  /**
   * Only member is a per-injection AppStorageFactory.create result.
   */
  private IconPackPreview injectMembers(IconPackPreview instance) {
    IconPackPreviewInjector.injectAppStorage(
        instance, AppStorageFactory.create(launcherModule));
    return instance;
  }

  /**
   * setClockPresenter and setSecondClockPresenter both receive the one cached SettingsStore.
   */
  private SupadupaHotseat injectMembers(SupadupaHotseat instance) {
    SupadupaHotseatMembersInjector.setPresenter(instance, launcherModelProvider.get());
    SupadupaHotseatMembersInjector.setClockPresenter(instance, settingsProvider.get());
    SupadupaHotseatMembersInjector.setColorsModel(instance, colorsModelProvider.get());
    SupadupaHotseatMembersInjector.setSecondClockPresenter(instance, settingsProvider.get());
    return instance;
  }

  /**
   * All three values are cached.
   */
  private SupadupaIndicatorLines injectMembers(SupadupaIndicatorLines instance) {
    SupadupaIndicatorLinesMembersInjector.setColorsModel(instance, colorsModelProvider.get());
    SupadupaIndicatorLinesMembersInjector.setPresenter(instance, launcherModelProvider.get());
    SupadupaIndicatorLinesMembersInjector.setClockPresenter(instance, settingsProvider.get());
    return instance;
  }

  /**
   * Only the cached ColorsModel is set.
   */
  private ColoredDividerDecoration injectMembers(ColoredDividerDecoration instance) {
    ColorsAwareMembersInjector.setColorsModel(instance, colorsModelProvider.get());
    return instance;
  }

  /**
   * Declared ahead of its public inject method near the end of the class; overload choice depends
   * only on declared type, not position. Two launcherModule create calls run per injection.
   */
  private BlacklistPresenter injectMembers(BlacklistPresenter instance) {
    BlacklistPresenterInjector.setHiddenDB(instance, hiddenAppsDbProvider.get());
    BlacklistPresenterInjector.setPredictionsDB(instance, predictionsDbProvider.get());
    BlacklistPresenterInjector.setLauncher(instance, launcherModelProvider.get());
    BlacklistPresenterInjector.setAppNameComparator(
        instance, AppIconManagerFactory.create(launcherModule));
    BlacklistPresenterInjector.setIconPacksManager(
        instance, AppStorageFactory.create(launcherModule));
    return instance;
  }

  private HiddenAppsActivity injectMembers(HiddenAppsActivity instance) {
    // AnalyticsTrackerFactory.create runs on every injection, so each HiddenAppsActivity gets whatever
    // launcherModule returns then.
    HiddenAppsActivityInjector.injectPresenter(
        instance, AnalyticsTrackerFactory.create(launcherModule));
    return instance;
  }

  /**
   * The icon repository is made per injection. injectSettingsManager receives the cached
   * HomeLauncherCallbacks.
   */
  private IconAdapter injectMembers(IconAdapter instance) {
    IconAdapterMembersInjector.injectIconRepository(
        instance, AppStorageFactory.create(launcherModule));
    IconAdapterMembersInjector.injectSettingsManager(instance, launcherModelProvider.get());
    return instance;
  }

  /**
   * setPresenter receives a fresh AppStorageFactory.create result.
   */
  private IconSuggestionsView injectMembers(IconSuggestionsView instance) {
    IconSuggestionsViewMembersInjector.setPresenter(
        instance, AppStorageFactory.create(launcherModule));
    return instance;
  }

  /**
   * The first OnboardingActivity injected creates the cached OnboardingPresenter, PermissionHelper
   * and SettingsStore if nothing has asked for them yet. The image loader comes from appModule,
   * freshly each time.
   */
  private OnboardingActivity injectMembers(OnboardingActivity instance) {
    OnboardingActivityInjector.injectPresenter(instance, dragControllerProvider.get());
    OnboardingActivityInjector.injectPermissionHelper(instance, searchHistoryProvider.get());
    OnboardingActivityInjector.injectImageLoader(instance, ActivityProvider.create(appModule));
    OnboardingActivityInjector.injectSettingsStore(instance, settingsProvider.get());
    return instance;
  }

  /**
   * Fills the OnboardingPresenter passed in with a fresh icon packs manager and the cached
   * SettingsStore.
   */
  private OnboardingPresenter injectMembers(OnboardingPresenter instance) {
    IconPackPresenterInjector.setIconPacksManager(
        instance, AppStorageFactory.create(launcherModule));
    IconPackPresenterInjector.setModel(instance, settingsProvider.get());
    return instance;
  }

  /**
   * injectAppearanceModel receives the cached HomeLauncherCallbacks.
   */
  private PermissionHelper injectMembers(PermissionHelper instance) {
    AppearanceTargetInjector.injectAppearanceModel(instance, launcherModelProvider.get());
    return instance;
  }

  /**
   * injectModel receives the cached SettingsStore.
   */
  private PolkaClockWidget injectMembers(PolkaClockWidget instance) {
    PolkaClockWidgetInjector.injectModel(instance, settingsProvider.get());
    return instance;
  }

  /**
   * All three values are cached.
   */
  private WorkspaceSettingsView injectMembers(WorkspaceSettingsView instance) {
    WorkspaceSettingsViewInjector.injectAppearanceModel(instance, launcherModelProvider.get());
    WorkspaceSettingsViewInjector.injectWidgetStateModel(instance, settingsProvider.get());
    WorkspaceSettingsViewInjector.injectColorsModel(instance, colorsModelProvider.get());
    return instance;
  }

  /**
   * injectTheme receives the cached HomeLauncherCallbacks.
   */
  private IconsActivity injectMembers(IconsActivity instance) {
    IconsActivityInjector.injectTheme(instance, launcherModelProvider.get());
    return instance;
  }

  /**
   * The presenter is the cached value behind settingsStoreProvider. The dialog factory and model
   * are the shared callbacks and settings.
   */
  private SectionFragment injectMembers(SectionFragment instance) {
    DialogMembersInjector.setDialogFactory(instance, launcherModelProvider.get());
    DialogMembersInjector.setPresenter(instance, settingsStoreProvider.get());
    DialogMembersInjector.setModel(instance, settingsProvider.get());
    return instance;
  }

  /**
   * Four cached values are set: settings, callbacks and both databases.
   */
  private SettingsSectionPresenter injectMembers(SettingsSectionPresenter instance) {
    CoreFieldsInjector.injectSettingsStore(instance, settingsProvider.get());
    CoreFieldsInjector.injectTheme(instance, launcherModelProvider.get());
    CoreFieldsInjector.injectHiddenAppsDb(instance, hiddenAppsDbProvider.get());
    CoreFieldsInjector.injectPredictionsDb(instance, predictionsDbProvider.get());
    return instance;
  }

  /**
   * setClockPresenter receives the cached SettingsStore.
   */
  private PolkaClockView injectMembers(PolkaClockView instance) {
    PolkaClockViewMembersInjector.setClockPresenter(instance, settingsProvider.get());
    return instance;
  }

  /**
   * Both values are cached.
   */
  private ColorPickerFragment injectMembers(ColorPickerFragment instance) {
    ColorPickerFragmentInjector.setLauncher(instance, launcherModelProvider.get());
    ColorPickerFragmentInjector.setSettings(instance, settingsProvider.get());
    return instance;
  }

  /**
   * setDialogFactory receives the cached HomeLauncherCallbacks.
   */
  private ConfirmIconDialogFragment injectMembers(ConfirmIconDialogFragment instance) {
    ConfirmIconDialogFragmentMembersInjector.setDialogFactory(instance, launcherModelProvider.get());
    return instance;
  }

  /**
   * IconSearchPresenterFactory.create(launcherModule) runs per injection, so each activity's
   * presenter comes from the module at that moment.
   */
  private IconSearchActivity injectMembers(IconSearchActivity instance) {
    IconSearchActivityInjector.injectPresenter(
        instance, IconSearchPresenterFactory.create(launcherModule));
    IconSearchActivityInjector.injectTheme(instance, launcherModelProvider.get());
    return instance;
  }

  /**
   * setIconPacksManager receives a per-injection AppStorageFactory.create result.
   */
  private IconSearchPresenter injectMembers(IconSearchPresenter instance) {
    IconPacksPresenterInjector.setIconPacksManager(
        instance, AppStorageFactory.create(launcherModule));
    return instance;
  }

  /**
   * A SettingsStore passed here gets the cached ColorsModel.
   */
  private SettingsStore injectMembers(SettingsStore instance) {
    ThemedComponentMembersInjector.injectColorsModel(instance, colorsModelProvider.get());
    return instance;
  }

  /**
   * The presenter comes from ImageLoaderFactory.create per injection; the launcher callbacks are
   * cached.
   */
  private ThemePickerFragment injectMembers(ThemePickerFragment instance) {
    ThemePickerFragmentInjector.setLauncher(instance, launcherModelProvider.get());
    ThemePickerFragmentInjector.setPresenter(
        instance, ImageLoaderFactory.create(launcherModule));
    return instance;
  }

  /**
   * Both values are cached.
   */
  private ThemePickerPresenter injectMembers(ThemePickerPresenter instance) {
    SettingsPresenterInjector.setModel(instance, settingsProvider.get());
    SettingsPresenterInjector.setLauncher(instance, launcherModelProvider.get());
    return instance;
  }

  /**
   * setViewPresenter receives the cached HomeLauncherCallbacks.
   */
  private ColorAwareTextView injectMembers(ColorAwareTextView instance) {
    ColorAwareTextViewMembersInjector.setViewPresenter(instance, launcherModelProvider.get());
    return instance;
  }

  /**
   * setIconPresenter receives the cached HomeLauncherCallbacks.
   */
  private ColorAwareIcon injectMembers(ColorAwareIcon instance) {
    ColorAwareIconMembersInjector.setIconPresenter(instance, launcherModelProvider.get());
    return instance;
  }

  /**
   * injectDataSource receives the cached HomeLauncherCallbacks.
   */
  private SectionOptionsAdapter injectMembers(SectionOptionsAdapter instance) {
    ItemMembersInjector.injectDataSource(instance, launcherModelProvider.get());
    return instance;
  }

  /**
   * Both injectors receive the same cached HomeLauncherCallbacks.
   */
  private SupadupaBubbleTextView injectMembers(SupadupaBubbleTextView instance) {
    BubbleTextView_MembersInjector.injectLauncherCallbacks(instance, launcherModelProvider.get());
    SupadupaBubbleTextViewMembersInjector.setPresenter(instance, launcherModelProvider.get());
    return instance;
  }

  /**
   * Two launcherModule create calls run per injection, TaskRunnerFactory and AppStorageFactory;
   * the theme is cached.
   */
  private IconPickerActivity injectMembers(IconPickerActivity instance) {
    IconPickerActivityInjector.injectPresenter(
        instance, TaskRunnerFactory.create(launcherModule));
    IconPickerActivityInjector.injectTheme(instance, launcherModelProvider.get());
    IconPickerActivityInjector.injectIconManager(
        instance, AppStorageFactory.create(launcherModule));
    return instance;
  }

  /**
   * injectLauncher receives the cached HomeLauncherCallbacks.
   */
  private LauncherFragment injectMembers(LauncherFragment instance) {
    LauncherFragmentInjector.injectLauncher(instance, launcherModelProvider.get());
    return instance;
  }

  /**
   * All three values are cached.
   */
  private TeslaAllAppsContainerView injectMembers(TeslaAllAppsContainerView instance) {
    TeslaAllAppsContainerViewInjector.injectAppearanceModel(
        instance, launcherModelProvider.get());
    TeslaAllAppsContainerViewInjector.injectColorsModel(instance, colorsModelProvider.get());
    TeslaAllAppsContainerViewInjector.injectWidgetStateModel(
        instance, settingsProvider.get());
    return instance;
  }

  /**
   * Uses the same BlurDrawerViewMembersInjector and the same three cached values as
   * SearchBlurDrawerView, so both views hold identical instances.
   */
  private WorkspaceBlurDrawerView injectMembers(WorkspaceBlurDrawerView instance) {
    BlurDrawerViewMembersInjector.setLauncher(instance, launcherModelProvider.get());
    BlurDrawerViewMembersInjector.setColorsModel(instance, colorsModelProvider.get());
    BlurDrawerViewMembersInjector.setSettingsModel(instance, settingsProvider.get());
    return instance;
  }

  /**
   * All three values are cached. setClockPresenter receives the SettingsStore.
   */
  private BackgroundBlurringView injectMembers(BackgroundBlurringView instance) {
    BackgroundBlurringViewMembersInjector.setPresenter(instance, launcherModelProvider.get());
    BackgroundBlurringViewMembersInjector.setClockPresenter(
        instance, settingsProvider.get());
    BackgroundBlurringViewMembersInjector.setColorsModel(instance, colorsModelProvider.get());
    return instance;
  }

  /**
   * setPresenter receives the cached HomeLauncherCallbacks.
   */
  private HomeSearchContainer injectMembers(HomeSearchContainer instance) {
    HomeSearchContainerMembersInjector.setPresenter(instance, launcherModelProvider.get());
    return instance;
  }

  private SearchBlurDrawerView injectMembers(SearchBlurDrawerView instance) {
    BlurDrawerViewMembersInjector.setLauncher(instance, launcherModelProvider.get());
    BlurDrawerViewMembersInjector.setColorsModel(instance, colorsModelProvider.get());
    BlurDrawerViewMembersInjector.setSettingsModel(instance, settingsProvider.get());
    return instance;
  }

  /**
   * Sets only the BubbleTextView member. The subclass overloads above add their own members after
   * this same call.
   */
  private BubbleTextView injectMembers(BubbleTextView instance) {
    BubbleTextView_MembersInjector.injectLauncherCallbacks(instance, launcherModelProvider.get());
    return instance;
  }

  /**
   * setIconPresenter receives the cached HomeLauncherCallbacks.
   */
  private NativeAdAppIcon injectMembers(NativeAdAppIcon instance) {
    NativeAdAppIconMembersInjector.setIconPresenter(instance, launcherModelProvider.get());
    return instance;
  }

  /**
   * These public methods delegate the same way as those above, to private overloads declared just
   * below them or earlier.
   */
  @Override
  public void inject(BlacklistPresenter blacklistPresenter) {
    injectMembers(blacklistPresenter);
  }

  @Override
  public void inject(ClingHelper clingHelper) {
    injectMembers(clingHelper);
  }

  @Override
  public void inject(ProgressTouchController progressTouchController) {
    injectMembers(progressTouchController);
  }

  @Override
  public void inject(SearchResultActionHandler searchResultActionHandler) {
    injectMembers(searchResultActionHandler);
  }

  @Override
  public void inject(WallpaperDrawable wallpaperDrawable) {
    injectMembers(wallpaperDrawable);
  }

  /**
   * Only member is a per-injection AppStorageFactory.create result.
   */
  private AppIconLoader injectMembers(AppIconLoader instance) {
    AppIconLoaderInjector.injectIconPackManager(
        instance, AppStorageFactory.create(launcherModule));
    return instance;
  }

  /**
   * The cached AppPreferences and ColorsModel are shared with PreferencesView.
   */
  private ClingHelper injectMembers(ClingHelper instance) {
    ClingHelperMembersInjector.setPrefs(instance, preferencesProvider.get());
    ClingHelperMembersInjector.setColorsModel(instance, colorsModelProvider.get());
    return instance;
  }

  /**
   * setPrefs receives the cached SettingsStore, not AppPreferences.
   */
  private ProgressTouchController injectMembers(ProgressTouchController instance) {
    PresenterMembersInjector.setLauncher(instance, launcherModelProvider.get());
    PresenterMembersInjector.setPrefs(instance, settingsProvider.get());
    return instance;
  }

  /**
   * setPresenter gets the cached SearchPresenter.
   */
  private SearchResultActionHandler injectMembers(SearchResultActionHandler instance) {
    SearchResultActionHandlerMembersInjector.setColorsModel(instance, colorsModelProvider.get());
    SearchResultActionHandlerMembersInjector.setPresenter(instance, workspaceModelProvider.get());
    return instance;
  }

  /**
   * setLauncher receives the cached HomeLauncherCallbacks.
   */
  private WallpaperDrawable injectMembers(WallpaperDrawable instance) {
    WallpaperDrawableInjector.setLauncher(instance, launcherModelProvider.get());
    return instance;
  }

  /**
   * Unlike the other overloads, this writes through the adapter's own setters with no
   * injectMembers step. The values are the same cached PredictionsDB and AppPreferences other
   * targets receive.
   */
  @Override
  public void inject(PredictionsAdapter predictionsAdapter) {
    predictionsAdapter.setPredictionsDB(predictionsDbProvider.get());
    predictionsAdapter.setDataStore(preferencesProvider.get());
  }

  /**
   * Collects modules for build. Each setter returns this Builder for chaining, and a later call
   * for the same module replaces the earlier one.
   */
  public static final class Builder {
    /**
     * Required. build throws if it is still null.
     */
    private AppModule appModule;

    /**
     * Required. build throws if it is still null.
     */
    private AppModule2 launcherModule;

    /**
     * Optional. build fills it with a new ContentModule when unset.
     */
    private ContentModule defaultModule;

    private Builder() {}

    /**
     * Example: builder().setAppModule(a).setLauncherModule(l).build() succeeds and uses a new
     * ContentModule. Leaving out setLauncherModule throws IllegalStateException whose message is
     * AppModule2's canonical name plus " must be set".
     */
    public LauncherComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (launcherModule == null) {
        throw new IllegalStateException(AppModule2.class.getCanonicalName() + " must be set");
      }
      // defaultModule is the only module with a fallback, so callers can skip setModule.
      if (defaultModule == null) {
        this.defaultModule = new ContentModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on null, so passing null cannot clear a module once
     * set.
     */
    public Builder setModule(ContentModule module) {
      this.defaultModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Rejects null the same way, so an unset launcherModule is only detected in build.
     */
    public Builder setLauncherModule(AppModule2 launcherModule) {
      this.launcherModule = Preconditions.checkNotNull(launcherModule);
      return this;
    }

    /**
     * Rejects null the same way; build is where a never-set appModule is reported.
     */
    public Builder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
