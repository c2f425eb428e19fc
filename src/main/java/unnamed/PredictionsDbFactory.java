/*
 * Dagger factory for PredictionsDB: get() calls AppModule2.providePredictionsDb, which creates a
 * PredictionsDB on the application, and throws a NullPointerException with the given message if
 * the result is null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.brilaro.supadupa.model.PredictionsDB;

public final class PredictionsDbFactory implements Factory<PredictionsDB> {
  private final AppModule2 module;

  public PredictionsDbFactory(AppModule2 module) {  
    this.module = module;
  }

  public PredictionsDB get() {  
    return providePredictionsDb();
  }

  public PredictionsDB providePredictionsDb() {  
    return Preconditions.checkNotNull(
        module.providePredictionsDb(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module; nothing is created until get().
   */
  public static PredictionsDbFactory create(AppModule2 module) {  
    return new PredictionsDbFactory(module);
  }
}
