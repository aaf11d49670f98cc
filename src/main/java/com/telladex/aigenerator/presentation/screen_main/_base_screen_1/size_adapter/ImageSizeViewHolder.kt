/*
 * Binds a SizeItem into a row. A selected row gets the stroked background and no click listener,
 * so tapping it again does nothing, while other rows forward taps to onItemClick. The pro badge
 * appears only when the size is pro and hasSub is false.
 */
package com.telladex.aigenerator.presentation.screen_main._base_screen_1.size_adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.ItemImageSizeBinding

class ImageSizeViewHolder(
    private val binding: ItemImageSizeBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: SizeItem,
        onItemClick: ((SizeItem) -> Unit)?,
        hasSub: Boolean,
    ) {
        if(item.selected) {
            binding.llInfoContainer.setBackgroundResource(R.drawable.bg_round_corners_stroke)
            // Clearing the listener is needed because a recycled holder may still carry the
            // listener from an earlier unselected bind.
            binding.root.setOnClickListener(null)
        } else {
            binding.llInfoContainer.setBackgroundResource(R.drawable.bg_round_corners)
            binding.root.setOnClickListener {
                onItemClick?.invoke(item)
            }
        }

        binding.tvSizeName.text = item.item.sizeName
        binding.ivSizeIcon.setImageResource(item.item.iconId)

        val isProVisible = item.item.isPro && !hasSub
        // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift.
        binding.ivPro.visibility = if (isProVisible) View.VISIBLE else View.INVISIBLE
    }
}
