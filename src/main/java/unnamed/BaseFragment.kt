package unnamed

import android.support.v4.app.Fragment

/**
 * A fragment that is the view V of a presenter.
 */
abstract class BaseFragment<V> : Fragment()
