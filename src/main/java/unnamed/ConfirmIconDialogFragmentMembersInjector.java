/*
 * Dagger members injector for ConfirmIconDialogFragment: inject takes one HomeLauncherCallbacks
 * from the provider given at construction and assigns it to the fragment's public dialogFactory
 * field through the static setter.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmIconDialogFragmentMembersInjector implements MembersInjector<ConfirmIconDialogFragment> {
  private Provider<HomeLauncherCallbacks> dialogFactoryProvider;

  public ConfirmIconDialogFragmentMembersInjector(
      Provider<HomeLauncherCallbacks> dialogFactoryProvider) {
    this.dialogFactoryProvider = dialogFactoryProvider;
  }

  @Override
  public void injectMembers(final ConfirmIconDialogFragment instance) {
    inject(instance);
  }

  public void inject(final ConfirmIconDialogFragment instance) {
    setDialogFactory(instance, dialogFactoryProvider.get());
  }

  public static void setDialogFactory(ConfirmIconDialogFragment instance,
      HomeLauncherCallbacks dialogFactory) {
    instance.dialogFactory = dialogFactory;
  }
}
