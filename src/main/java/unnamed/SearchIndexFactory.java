/*
 * Dagger factory for SettingsSectionPresenter: each get() calls AppModule2.provideSearchIndex for
 * a new presenter and rejects a null result with a NullPointerException.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchIndexFactory implements Factory<SettingsSectionPresenter> {
  private final AppModule2 module;

  public SearchIndexFactory(AppModule2 module) {  
    this.module = module;
  }

  public SettingsSectionPresenter get() {  
    return provideSearchIndex();
  }

  public SettingsSectionPresenter provideSearchIndex() {  
    return Preconditions.checkNotNull(
        module.provideSearchIndex(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module.
   */
  public static SearchIndexFactory create(AppModule2 module) {  
    return new SearchIndexFactory(module);
  }
}
