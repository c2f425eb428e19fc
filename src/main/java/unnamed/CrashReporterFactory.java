/*
 * Dagger factory for OnboardingPresenter; each get() asks AppModule2.provideCrashReporter for a
 * new presenter and fails with a NullPointerException if the module returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CrashReporterFactory implements Factory<OnboardingPresenter> {
  private final AppModule2 module;

  public CrashReporterFactory(AppModule2 module) {  
    this.module = module;
  }

  public OnboardingPresenter get() {  
    return provideCrashReporter();
  }

  public OnboardingPresenter provideCrashReporter() {  
    return Preconditions.checkNotNull(
        module.provideCrashReporter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the module; presenters are built per get().
   */
  public static CrashReporterFactory create(AppModule2 module) {  
    return new CrashReporterFactory(module);
  }
}
