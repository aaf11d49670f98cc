/*
 * Supplies a ViewPager2 with one TagGroupFragment page per TagsGroup, handing each page its group
 * as a JSON string in the fragment arguments.
 */
package com.telladex.aigenerator.presentation.screen_main._base_screen_1.tags

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.telladex.aigenerator.domain.entities.TagsGroup
import com.telladex.aigenerator.utils.ext.myJsonObj
import kotlinx.serialization.encodeToString

class TagsGroupAdapter(
    fragment: Fragment,
    private val items: List<TagsGroup>
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment {
        return TagGroupFragment().apply {
            arguments = Bundle().apply {
                // Android keeps the arguments Bundle when it recreates the fragment, so a restored
                // page can rebuild its group from this string.
                putString(TagGroupFragment.KEY_TAG_GROUP, myJsonObj.encodeToString(items[position]))
            }
        }
    }
}
