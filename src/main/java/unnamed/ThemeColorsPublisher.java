/*
 * Keeps the latest colors as the sticky event of the default bus. The existing holder is changed
 * in place and reposted, so subscribers that register later receive the newest colors.
 */
package unnamed;

import com.brilaro.supadupa.model.theme.SupadupaColors;

import org.greenrobot.eventbus.EventBus;

public class ThemeColorsPublisher {

  public SupadupaColors colors;

  public static void postColors(SupadupaColors colors) {
    // reuse the sticky event if one is already posted
    ThemeColorsPublisher clz =  EventBus.getDefault().getStickyEvent(ThemeColorsPublisher.class);
    if (clz == null) clz = new ThemeColorsPublisher();

    clz.colors = colors;
    EventBus.getDefault().postSticky(clz);
  }
}
