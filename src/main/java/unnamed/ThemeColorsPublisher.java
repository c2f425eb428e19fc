package unnamed;

import com.brilaro.supadupa.model.theme.SupadupaColors;

public class ThemeColorsPublisher {

  public SupadupaColors colors;

  public static void postColors(SupadupaColors colors) {
    // reuse the sticky event if one is already posted
    ThemeColorsPublisher clz =  ekt.a().a(ThemeColorsPublisher.class);
    if (clz == null) clz = new ThemeColorsPublisher();

    // When an existing instance is reused, every holder of that same object sees the new colors
    // too.
    clz.colors = colors;
    ekt.a().e(clz);
  }
}
