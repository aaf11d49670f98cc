/*
 * Shows one tag group as a row of styled chips and passes a tap on any chip up to the parent
 * screen. The group arrives as a JSON string in the arguments under KEY_TAG_GROUP and is decoded
 * in onViewCreated. One Chip is then built for each tag. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.telladex.aigenerator.presentation.screen_main._base_screen_1.tags

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.google.android.material.chip.Chip
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.ItemTagsGroupBinding
import com.telladex.aigenerator.domain.entities.TagsGroup
import com.telladex.aigenerator.presentation.screen_main._base_screen_1.RequestCreatorFragment
import com.telladex.aigenerator.utils.ext.dpToPx
import com.telladex.aigenerator.utils.ext.myJsonObj

class TagGroupFragment : Fragment() {

    private var _binding: ItemTagsGroupBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since the backing field is null
     * then.
     */
    private val binding get() = _binding!!

    companion object { const val KEY_TAG_GROUP = "KEY_TAG_GROUP_ID" }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ItemTagsGroupBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws ClassCastException unless this fragment is hosted as a child of a
        // RequestCreatorFragment.
        val parent = parentFragment as RequestCreatorFragment<*>
        // The tag group arrives as JSON in the fragment arguments
        val groupId = requireArguments().getString(KEY_TAG_GROUP)!!
        // A JSON null decodes to a null group, and then no chips are added.
        val tagsGroup = myJsonObj.decodeFromString<TagsGroup?>(groupId)
        val tagsList = tagsGroup?.tagsList
        val chipGroupTags = binding.chipGroupTags
        tagsList?.forEach { tag ->
            val chip = Chip(context)
            chip.id = ViewCompat.generateViewId()
            chip.text = tag
            chip.shapeAppearanceModel = chip.shapeAppearanceModel.withCornerSize(12.dpToPx().toFloat())
            chip.chipStrokeWidth = 2f
            chip.chipBackgroundColor = getColor(R.color.bg_main)
            chip.chipStrokeColor = getColor(R.color.dark_blue_7)
            chip.setTextColor(ContextCompat.getColor(chip.context, R.color.grey_3))
            // The parent receives the tag text, not the chip, so it never depends on this
            // fragment's views.
            chip.setOnClickListener { parent.onTagChosen(tag) }
            chipGroupTags.addView(chip)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    /**
     * The chip background and stroke setters take a ColorStateList, not a plain color int.
     */
    private fun getColor(colorRes: Int): ColorStateList? =
        ContextCompat.getColorStateList(requireContext(), colorRes)

}
