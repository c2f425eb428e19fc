/*
 * Dagger factory that exposes the application as a Context: get() calls AppModule2.provideContext
 * and throws a NullPointerException with the given message if it returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

public final class ContextFactory implements Factory<Context> {
  private final AppModule2 module;

  public ContextFactory(AppModule2 module) {  
    this.module = module;
  }

  public Context get() {  
    return provideContext();
  }

  public Context provideContext() {  
    return Preconditions.checkNotNull(
        module.provideContext(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the module only.
   */
  public static ContextFactory create(AppModule2 module) {  
    return new ContextFactory(module);
  }
}
