package unnamed;

import com.squareup.picasso.Picasso;

/**
 * Fills ToolbarTarget's picasso field from the component's bindings.
 */
public final class ToolbarInjector {
  public static void injectMembers(ToolbarTarget instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
