package com.telladex.aigenerator.presentation.screen_main.styles.select_photos

import androidx.viewpager2.widget.ViewPager2

import com.telladex.aigenerator.domain.entities.AiStyle

class SelectStyleGroupFragmentSetViewPagerClosure2(
    private val styles: List<AiStyle>,
    private val fragment: SelectStyleGroupFragment
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val style = styles[position]
        fragment.binding.titleToolbar.text = style.name
    }
}
