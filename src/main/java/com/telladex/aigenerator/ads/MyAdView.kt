/*
 * Ad view that fills a container; supports show, hide, destroy.
 */
package com.telladex.aigenerator.ads

import android.view.ViewGroup

interface MyAdView {
    fun populate(container: ViewGroup)
    fun hide()
    fun destroy()
    fun show()
}
