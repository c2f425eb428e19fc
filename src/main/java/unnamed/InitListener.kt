package unnamed

import com.mopub.common.SdkInitializationListener

/**
 * Shared listener that only logs when SDK initialisation finishes.
 */
object InitListener : SdkInitializationListener {

  /**
   * Called when the MoPub SDK has successfully initialized.
   */
  override fun onInitializationFinished() {
    Logger2.debug("MOPUB INITIALIZED")
  }
}
