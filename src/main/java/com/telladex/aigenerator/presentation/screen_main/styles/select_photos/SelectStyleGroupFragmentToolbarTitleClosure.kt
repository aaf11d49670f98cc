/*
 * Keeps the fragment's toolbar title in step with the pager by showing the name of the style at
 * the newly selected page position.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.select_photos

import androidx.viewpager2.widget.ViewPager2

import com.telladex.aigenerator.domain.entities.AiStyle

class SelectStyleGroupFragmentToolbarTitleClosure(
    private val styles: List<AiStyle>,
    private val fragment: SelectStyleGroupFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.binding.titleToolbar.text = styles[position].name
    }
}
