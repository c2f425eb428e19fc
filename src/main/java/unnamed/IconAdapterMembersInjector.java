/*
 * Assigns an IconManager to iconRepository and a HomeLauncherCallbacks to settingsManager on an
 * IconAdapter. injectMembers casts to IconAdapter. injectDependencies reads one value from each
 * Provider, repository first, and hands them to the static setters, which can also be called
 * directly with ready values.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IconAdapterMembersInjector implements MembersInjector {
  private Provider<IconManager> iconRepositoryProvider;

  private Provider<HomeLauncherCallbacks> settingsManagerProvider;

  @Override
  public void injectMembers(Object instance) {
    injectDependencies((IconAdapter) instance);
  }

  public void injectDependencies(IconAdapter adapter) {
    injectIconRepository(adapter, iconRepositoryProvider.get());
    injectSettingsManager(adapter, settingsManagerProvider.get());
  }

  public static void injectIconRepository(IconAdapter instance, IconManager iconRepository) {
    instance.iconRepository = iconRepository;
  }

  public static void injectSettingsManager(IconAdapter instance, HomeLauncherCallbacks settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
