/*
 * Wires a BlacklistPresenter's five injected fields from providers captured by the constructor.
 * injectMembers forwards to injectFields, which calls get on the hidden-apps store, predictions
 * store, launcher, comparator and icon-pack manager providers in that order. Each result goes
 * through a matching static setter that writes the presenter's public field directly, and any
 * setter can be used on its own to set one dependency.
 */
package unnamed;

import com.brilaro.supadupa.model.HiddenAppsDB;
import com.brilaro.supadupa.model.PredictionsDB;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlacklistPresenterInjector implements MembersInjector<BlacklistPresenter> {
  /**
   * The providers are stored as given and are not called until injectMembers runs.
   */
  public BlacklistPresenterInjector(
      Provider<HiddenAppsDB> hiddenDBProvider,
      Provider<PredictionsDB> predictionsDBProvider,
      Provider<HomeLauncherCallbacks> launcherProvider,
      Provider<AppIconManager> comparatorProvider,
      Provider<IconManager> iconPacksManagerProvider) {
    this.hiddenDBProvider = hiddenDBProvider;
    this.predictionsDBProvider = predictionsDBProvider;
    this.launcherProvider = launcherProvider;
    this.comparatorProvider = comparatorProvider;
    this.iconPacksManagerProvider = iconPacksManagerProvider;
  }

  @Override
  public void injectMembers(BlacklistPresenter instance) {
    injectFields(instance);
  }

  public void injectFields(BlacklistPresenter instance) {
    // No value is checked for null here. A null from a provider shows up later, when the
    // presenter's field check throws on first use.
    setHiddenDB(instance, hiddenDBProvider.get());
    setPredictionsDB(instance, predictionsDBProvider.get());
    setLauncher(instance, launcherProvider.get());
    setAppNameComparator(instance, comparatorProvider.get());
    setIconPacksManager(instance, iconPacksManagerProvider.get());
  }

  public static void setHiddenDB(BlacklistPresenter instance, HiddenAppsDB hiddenDB) {
    instance.hiddenDB = hiddenDB;
  }

  public static void setPredictionsDB(BlacklistPresenter instance, PredictionsDB predictionsDB) {
    instance.predictionsDB = predictionsDB;
  }

  public static void setLauncher(BlacklistPresenter instance, HomeLauncherCallbacks launcher) {
    instance.launcher = launcher;
  }

  public static void setAppNameComparator(
      BlacklistPresenter instance, AppIconManager appNameComparator) {
    instance.appNameComparator = appNameComparator;
  }

  public static void setIconPacksManager(
      BlacklistPresenter instance, IconManager iconPacksManager) {
    instance.iconPacksManager = iconPacksManager;
  }

  private Provider<HiddenAppsDB> hiddenDBProvider;

  private Provider<PredictionsDB> predictionsDBProvider;

  private Provider<HomeLauncherCallbacks> launcherProvider;

  private Provider<AppIconManager> comparatorProvider;

  private Provider<IconManager> iconPacksManagerProvider;
}
