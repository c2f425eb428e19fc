/*
 * Passes one HomeLauncherCallbacks from the Provider into a SectionOptionsAdapter's dataSource
 * field. The Provider is read once per injectDependencies call, and the static injectDataSource
 * lets a caller assign a value it already holds without going through the Provider.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the single SectionOptionsAdapter field. injectMembers casts its argument, so any other type
 * throws.
 */
public final class ItemMembersInjector implements MembersInjector {
  private Provider<HomeLauncherCallbacks> dataSourceProvider;

  public ItemMembersInjector(Provider<HomeLauncherCallbacks> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    injectDependencies((SectionOptionsAdapter) instance);
  }

  public void injectDependencies(SectionOptionsAdapter holder) {
    injectDataSource(holder, dataSourceProvider.get());
  }

  public static void injectDataSource(SectionOptionsAdapter instance, HomeLauncherCallbacks dataSource) {
    instance.dataSource = dataSource;
  }
}
