package unnamed

import android.view.View

/**
 * Asks for dark status bar icons, for a light screen behind the status bar. The flag is set on the
 * root view, so clearLightStatusBar called on any view of the same window takes it off again.
 */
fun View.setLightStatusBar() {
  rootView.systemUiVisibility = rootView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}

/**
 * Gives the status bar its light icons back.
 */
fun View.clearLightStatusBar() {
  rootView.systemUiVisibility = rootView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
}
