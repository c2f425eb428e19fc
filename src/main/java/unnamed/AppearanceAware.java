package unnamed;

import javax.inject.Inject;

/**
 * Base of objects that read the launcher's appearance; AppearanceAwareInjector fills the field.
 */
public abstract class AppearanceAware {
    @Inject public HomeLauncherCallbacks appearance;
}
