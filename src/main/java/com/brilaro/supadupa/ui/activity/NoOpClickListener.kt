/*
 * Click listener whose onClick does nothing when invoked.
 */
package com.brilaro.supadupa.ui.activity

import android.view.View

internal object NoOpClickListener : View.OnClickListener {

    override fun onClick(view: View) {
    }
}
