/*
 * Holds Intent extra keys in a singleton; getComponentNameExtra is the only key exposed.
 */
package unnamed;

public final class ExtraKeys {
  private static final String DRAWABLE_NAME_EXTRA = "extra.drawableName";
  private static final String ICON_PACK_PACKAGE_EXTRA = "extra.iconPack.package";
  private static final String COMPONENT_NAME_EXTRA = "extra.componentName";
  private static final String COLORS_LIST_ID_EXTRA = "extra.colorsList.id";

  /**
   * The one shared instance, since the constructor is private.
   */
  public static final ExtraKeys INSTANCE = new ExtraKeys();

  private ExtraKeys() {
  }

  public final String getComponentNameExtra() {
    return COMPONENT_NAME_EXTRA;
  }

}
