package unnamed

import com.mopub.common.SdkInitializationListener

import timber.log.Timber

/**
 * Shared listener that only logs when SDK initialisation finishes.
 */
object InitListener : SdkInitializationListener {

  /**
   * Called when the MoPub SDK has successfully initialized.
   */
  override fun onInitializationFinished() {
    Timber.d("MOPUB INITIALIZED")
  }
}
