/*
 * Dagger factory for ColorsModel: each get() calls AppModule2.provideColorsModel, which builds a
 * model on the application, and throws a NullPointerException if that returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.brilaro.supadupa.model.theme.ColorsModel;

public final class ColorsModelFactory implements Factory<ColorsModel> {
  private final AppModule2 module;

  public ColorsModelFactory(AppModule2 module) {  
    this.module = module;
  }

  public ColorsModel get() {  
    return provideColorsModel();
  }

  public ColorsModel provideColorsModel() {  
    return Preconditions.checkNotNull(
        module.provideColorsModel(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module only; no model exists until get().
   */
  public static ColorsModelFactory create(AppModule2 module) {  
    return new ColorsModelFactory(module);
  }
}
