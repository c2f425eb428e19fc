/*
 * Dagger members injector for AllAppsSearchInputView: inject asks the colors-model provider for a
 * value and stores it in the view's colorsModel field, injectMembers does the same by calling
 * inject, and the static setter assigns a given model directly.
 */
package unnamed;

import com.brilaro.supadupa.model.theme.ColorsModel;
import com.brilaro.supadupa.ui.view.AllAppsSearchInputView;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllAppsSearchInputViewMembersInjector implements MembersInjector<AllAppsSearchInputView> {
  private Provider<ColorsModel> colorsModelProvider;

  @Override
  public void injectMembers(final AllAppsSearchInputView instance) {
    inject(instance);
  }

  public void inject(final AllAppsSearchInputView instance) {
    setColorsModel(instance, colorsModelProvider.get());
  }

  public static void setColorsModel(AllAppsSearchInputView instance,
      ColorsModel colorsModel) {
    instance.colorsModel = colorsModel;
  }
}
