package unnamed;

import android.support.annotation.CheckResult;
import android.support.annotation.ColorInt;
import android.support.annotation.FloatRange;
import android.support.annotation.IntRange;
import android.support.v4.graphics.ColorUtils;

/**
 * This class is a collection of color RGB manipulations.
 */
public class ColorTransforms {
  private ColorTransforms() {

  }

  /**
   * Replace the alpha component of {@code color} to be based on the fractional value of {@code fraction}
   */
  @CheckResult
  @ColorInt
  public static int withAlphaFraction(@ColorInt int color,
      @FloatRange(from = 0.0, to = 1.0) float fraction) {
    // The cast truncates toward zero: a fraction of 0.5 gives 127, not 128, and a fraction of 1
    // gives 255.
    return withAlpha(color, (int) (255f * fraction));
  }

  public static boolean isDarkHsl(float[] hslColor) {
    // Index 2 is HSL lightness; exactly 0.5 counts as light.
    return hslColor[2] < 0.5f;
  }

  public static boolean isDark(@ColorInt int color) {
    float[] hsl = new float[3];
    ColorUtils.colorToHSL(color, hsl);
    return isDarkHsl(hsl);
  }

  /**
   * Shift a RGB tuple to be lighter or darken it
   * <p>
   * This performs the adjustment on the lightness channel in HSL space, clamped to the 0 to 1 range.
   *
   * @param color        Color to be processed
   * @param darken       Whether the lightness is scaled down instead of up
   * @param adjustFactor Value in a 0 to 1 range by which the lightness is scaled
   * @return Modified color
   */
  @ColorInt
  public static int shiftLightness(@ColorInt int color, boolean darken,
      @FloatRange(from = 0.0, to = 1.0) float adjustFactor) {
    final float[] hsl = new float[3];
    ColorUtils.colorToHSL(color, hsl);
    // Darkening multiplies by 1 - f and lightening by 1 + f; lightness 0.6 with f 0.5 gives 0.3 or
    // 0.9.
    float factor = darken ?
        (1f - (adjustFactor)) :
        1f + adjustFactor;

    // The clamp only bites when lightening: 0.8 * 1.5 = 1.2 becomes 1. Arguments are low, high,
    // then value.
    hsl[2] = MathUtils.clamp(0f, 1f, hsl[2] * factor);
    return ColorUtils.HSLToColor(hsl);
  }

  /**
   * Adjust a color according to the factor.
   * It will adjust the lightness according to the brightness of the color provided.
   *
   * @param color  color to be modified
   * @param factor adjustment factor
   * @return modified color
   */
  @ColorInt
  public static int adjustForContrast(@ColorInt int color,
      @FloatRange(from = 0.0, to = 1.0) float factor) {

    // Dark colors are darkened further, light colors are lightened.
    return shiftLightness(color, isDark(color), factor);
  }

  /**
   * Replace the alpha component of {@code color} to be {@code alpha}
   */
  @CheckResult
  @ColorInt
  public static int withAlpha(@ColorInt int color,
      @IntRange(from = 0, to = 255) int alpha) {
    // The mask clears the old alpha before the new one is ORed in; only the low 8 bits of alpha
    // survive the shift, so 256 acts as 0.
    return color & 0x00ffffff | (alpha << 24);
  }

}
