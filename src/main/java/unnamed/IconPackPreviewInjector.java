package unnamed;

/**
 * Fills IconPackPreview's iconPackManager field from the component's bindings.
 */
public final class IconPackPreviewInjector {
  public static void injectAppStorage(IconPackPreview instance, IconManager iconPackManager) {
    instance.iconPackManager = iconPackManager;
  }
}
