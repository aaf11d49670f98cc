/*
 * Binds one selectable gallery thumbnail: bind shows a dimming overlay for a selected item and a
 * checkbox while selection mode is on, routes taps and long presses on the image to the caller's
 * callbacks, and loads the image file through Picasso. Every view state and listener is set again
 * on each bind, so a recycled holder keeps nothing from its previous item.
 */
package com.telladex.aigenerator.presentation.screen_gallery.image_adapters.image_small_selectable

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.telladex.aigenerator.R
import com.telladex.aigenerator.domain.entities.ImageData
import com.telladex.aigenerator.utils.ext.loadImage
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class ImageSelectableVH(private val view: View) : RecyclerView.ViewHolder(view) {


    fun bind(
        item: ImageData,
        isSelecting: Boolean,
        isSelected: Boolean,

        onLoaded: (image: ImageData, imageView: ImageView) -> Unit,
        onClick: (image: ImageData, imageView: ImageView) -> Unit,
        onLongClick: (image: ImageData, imageView: ImageView) -> Unit,
    ) {
        val imageAlpha = view.findViewById<View>(R.id.image_view_alpha)
        // GONE rather than INVISIBLE, so the overlay takes no layout space when the item is not
        // selected.
        imageAlpha.visibility = if (isSelected) View.VISIBLE else View.GONE

        val imageCheckbox = view.findViewById<ImageView>(R.id.image_view_checkbox)
        imageCheckbox.visibility = if (isSelecting) View.VISIBLE else View.GONE
        // The icon follows isSelected even while the checkbox is hidden.
        imageCheckbox.setCheckboxActive(isSelected)

        val imageResult = view.findViewById<ImageView>(R.id.image_view_ai_result)
        imageResult.setOnClickListener {
            onClick(item, imageResult)
        }

        imageResult.setOnLongClickListener {
            onLongClick(item, imageResult)
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            return@setOnLongClickListener true
        }

        val imagePicasso = Picasso.get().loadImage(item.filePath)
        // onLoaded runs only from Picasso's success callback, and it receives the same ImageView
        // that was loaded.
        imagePicasso.into(imageResult, object : Callback {
            override fun onSuccess() {
                onLoaded(item, imageResult)
            }

            override fun onError(e: Exception) {

            }
        })
    }


    private fun ImageView.setCheckboxActive(isSelected: Boolean) {
        val imageId = when (isSelected) {
            true -> R.drawable.ic_mark_selected_yes
            false -> R.drawable.ic_mark_selected_no
        }
        this.setImageResource(imageId)
    }
}
