package unnamed;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills ToolbarTarget's picasso field from the component's bindings.
 */
public final class ToolbarInjector implements MembersInjector<ToolbarTarget> {
  private final Provider<Picasso> picassoProvider;

  public ToolbarInjector(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(ToolbarTarget instance) {
    injectMembers(instance, picassoProvider.get());
  }

  public static void injectMembers(ToolbarTarget instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
