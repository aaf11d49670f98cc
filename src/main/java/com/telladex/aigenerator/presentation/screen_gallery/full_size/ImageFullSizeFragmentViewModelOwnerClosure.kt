/*
 * Function object that returns the same wrapped fragment on every call, usable as an owner
 * producer.
 */
package com.telladex.aigenerator.presentation.screen_gallery.full_size

import androidx.fragment.app.Fragment

class ImageFullSizeFragmentViewModelOwnerClosure(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
