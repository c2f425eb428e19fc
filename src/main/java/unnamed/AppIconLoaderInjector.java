/*
 * Dagger members injector that copies an IconManager from its provider into AppIconLoader's public
 * iconPackManager field.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppIconLoaderInjector
  implements MembersInjector
{
  private Provider<IconManager> iconPackManagerProvider;
  
  @Override
  public void injectMembers(Object arg)
  {
    // Any argument other than an AppIconLoader fails this cast with ClassCastException.
    injectLoader((AppIconLoader)arg);
  }
  
  public void injectLoader(AppIconLoader instance)
  {
    injectIconPackManager(instance, this.iconPackManagerProvider.get());
  }
  
  public static void injectIconPackManager(AppIconLoader instance, IconManager iconPackManager)
  {
    instance.iconPackManager = iconPackManager;
  }
}
