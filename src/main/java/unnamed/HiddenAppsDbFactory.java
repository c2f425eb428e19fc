/*
 * Dagger factory for HiddenAppsDB that calls AppModule2.provideHiddenAppsDb on each get(),
 * creating a database object on the application, and throws if the module returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.brilaro.supadupa.model.HiddenAppsDB;

public final class HiddenAppsDbFactory implements Factory<HiddenAppsDB> {
  private final AppModule2 module;

  public HiddenAppsDbFactory(AppModule2 module) {  
    this.module = module;
  }

  public HiddenAppsDB get() {  
    return provideHiddenAppsDb();
  }

  public HiddenAppsDB provideHiddenAppsDb() {  
    return Preconditions.checkNotNull(
        module.provideHiddenAppsDb(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module.
   */
  public static HiddenAppsDbFactory create(AppModule2 module) {  
    return new HiddenAppsDbFactory(module);
  }
}
