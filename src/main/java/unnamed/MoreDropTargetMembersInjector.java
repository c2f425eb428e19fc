/*
 * Gives a MoreDropTarget its ColorsModel. injectMembers casts its argument, injectTarget asks
 * colorsModelProvider for one instance, and the static setter assigns it to the target's
 * colorsModel field.
 */
package unnamed;

import com.brilaro.supadupa.model.theme.ColorsModel;
import com.brilaro.supadupa.ui.view.MoreDropTarget;

import dagger.MembersInjector;

public final class MoreDropTargetMembersInjector
    implements MembersInjector {
  private javax.inject.Provider<ColorsModel> colorsModelProvider;

  @Override
  public void injectMembers(Object instance) {
    injectTarget((MoreDropTarget) instance);
  }

  public void injectTarget(MoreDropTarget instance) {
    setColorsModel(instance, colorsModelProvider.get());
  }

  public static void setColorsModel(MoreDropTarget instance, ColorsModel colorsModel) {
    instance.colorsModel = colorsModel;
  }
}
