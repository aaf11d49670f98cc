/*
 * Declares a fragment that adds no members or overrides to BaseFragment.
 */
package com.telladex.aigenerator.presentation.screen_gallery.full_size

import com.telladex.aigenerator.presentation._common.BaseFragment

class ImageFullSizeFragmentOld: BaseFragment()
