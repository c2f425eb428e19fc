/*
 * Singleton touch listener whose onTouch always returns true, consuming every touch event sent to
 * a view that uses it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlocker implements View.OnTouchListener {
  public static final TouchBlocker INSTANCE = new TouchBlocker();

  private TouchBlocker() {
  }

  public boolean onTouch(View view, MotionEvent event) {
    return true;
  }
}
