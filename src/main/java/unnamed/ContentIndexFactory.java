/*
 * Dagger factory for the StorIOContentResolver: on each get() it takes the Application from its
 * provider, passes it to ContentModule.provideContentIndex and throws if the result is null. It
 * holds a Provider rather than the Application itself, so the application is looked up only when a
 * resolver is built.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.app.Application;

import com.pushtorefresh.storio.contentresolver.StorIOContentResolver;

import javax.inject.Provider;

public final class ContentIndexFactory implements Factory<StorIOContentResolver> {
  private final ContentModule module;
  private final Provider<Application> application;
  
  public ContentIndexFactory(ContentModule module, Provider<Application> application) {  
    this.module = module;
    this.application = application;
  }

  public StorIOContentResolver get() {  
    return provideContentIndex();
  }

  public StorIOContentResolver provideContentIndex() {  
    return Preconditions.checkNotNull(
        module.provideContentIndex(application.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContentIndexFactory create(
      ContentModule module, Provider<Application> application) {  
    return new ContentIndexFactory(module, application);
  }
}
