package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills IconPackPreview's iconPackManager field from the component's bindings.
 */
public final class IconPackPreviewInjector implements MembersInjector<IconPackPreview> {
  private final Provider<IconManager> iconPackManagerProvider;

  public IconPackPreviewInjector(Provider<IconManager> iconPackManagerProvider) {
    this.iconPackManagerProvider = iconPackManagerProvider;
  }

  @Override
  public void injectMembers(IconPackPreview instance) {
    injectAppStorage(instance, iconPackManagerProvider.get());
  }

  public static void injectAppStorage(IconPackPreview instance, IconManager iconPackManager) {
    instance.iconPackManager = iconPackManager;
  }
}
