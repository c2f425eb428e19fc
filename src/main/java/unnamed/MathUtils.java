/*
 * Numeric helpers; clamp takes the bounds first and the value last.
 */
package unnamed;

public class MathUtils {
  private MathUtils() {

  }

  public static float clamp(float l, float h, float v) {
    return Math.max(l, Math.min(h, v));
  }

}
