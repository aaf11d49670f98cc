/*
 * Fills one photo-option row for either layout, choosing by the runtime class of the binding the
 * adapter inflated. Custom rows get a fixed gallery or camera icon and title from resources.
 * Standard rows load their picture from the option's path with Glide and show the option's own
 * title. Every row forwards a click with its option to the optional callback.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.select_photos

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.ItemStandartImageBinding
import com.telladex.aigenerator.databinding.ItemUserImageBinding

class ImageOptionViewHolder(
    private val binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: UserImageOption, onItemClick: ((UserImageOption) -> Unit)?) {
        binding.root.setOnClickListener { onItemClick?.invoke(item) }

        // A binding of any other class gets only the click listener.
        if (binding is ItemStandartImageBinding) {
            setStandardImage(binding, item)
        } else if (binding is ItemUserImageBinding) {
            setCustomImage(item, binding)
        }
    }

    private fun setCustomImage(item: UserImageOption, binding: ItemUserImageBinding) {
        // When gallery is false the row shows camera. The adapter sends options with both flags
        // false to the standard layout, so they never reach this branch.
        if (item.gallery) {

            binding.ivOption.setImageDrawable(
                ContextCompat.getDrawable(binding.root.context, R.drawable.ic_galery_logo)
            )

            binding.tvTitle.text = binding.root.context.getString(R.string.gallery)
        } else {

            binding.ivOption.setImageDrawable(
                ContextCompat.getDrawable(binding.root.context, R.drawable.ic_camera_logo)
            )

            binding.tvTitle.text = binding.root.context.getString(R.string.camera)
        }
    }

    private fun setStandardImage(binding: ItemStandartImageBinding, item: UserImageOption) {
        // Glide loads the image asynchronously and ties the request to this context.
        Glide.with(binding.root.context)
            .load(item.standardImagePath)
            .into(binding.ivStandardImage)
        binding.tvTitle.text = item.imageTitle
    }
}
