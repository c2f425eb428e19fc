package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the single SettingsAdapter3 field. injectMembers casts its argument, so any other type
 * throws.
 */
public final class ItemMembersInjector implements MembersInjector {
  private Provider<HomeLauncherCallbacks> dataSourceProvider;

  @Override
  public void injectMembers(Object instance) {
    injectDependencies((SettingsAdapter3) instance);
  }

  public void injectDependencies(SettingsAdapter3 holder) {
    injectDataSource(holder, dataSourceProvider.get());
  }

  public static void injectDataSource(SettingsAdapter3 instance, HomeLauncherCallbacks dataSource) {
    instance.dataSource = dataSource;
  }
}
