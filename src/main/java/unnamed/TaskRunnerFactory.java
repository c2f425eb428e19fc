/*
 * Dagger factory for IconPickerPresenter; the binding is unscoped, so every get() builds a new
 * presenter through AppModule2.provideTaskRunner and throws a NullPointerException if it returns
 * null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskRunnerFactory implements Factory<IconPickerPresenter> {
  private AppModule2 module;

  public TaskRunnerFactory(AppModule2 module) {
    this.module = module;
  }

  
  public IconPickerPresenter get() {  
    return provideTaskRunner();
  }

  public IconPickerPresenter provideTaskRunner() {  
    return Preconditions.checkNotNull(
        module.provideTaskRunner(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds and returns one presenter at once from the given module, not a factory.
   */
  public static IconPickerPresenter create(AppModule2 module) {  
    return Preconditions.checkNotNull(
        module.provideTaskRunner(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
