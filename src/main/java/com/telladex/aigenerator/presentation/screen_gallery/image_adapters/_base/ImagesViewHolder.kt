/*
 * Binds one image row by loading the item's file path into its image view through Picasso, then
 * reporting the load's end and any click through the caller's callbacks.
 */
package com.telladex.aigenerator.presentation.screen_gallery.image_adapters._base

import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.telladex.aigenerator.R
import com.telladex.aigenerator.domain.entities.ImageData
import com.telladex.aigenerator.utils.ext.loadImage
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class ImagesViewHolder(
    private val view: View
) : RecyclerView.ViewHolder(view) {

    fun bind(
        item: ImageData,
        onLoad: (image: ImageData, view: ImageView) -> Unit,
        onClick: (image: ImageData, view: ImageView) -> Unit
    ) {
        // The view is looked up again on each bind, so the row layout must contain
        // image_view_ai_result.
        val imageView = view.findViewById<ImageView>(R.id.image_view_ai_result)
        Log.d("tag_gallery", "Picasso : Load (${item.filePath})")
        Picasso.get()
            .loadImage(item.filePath)
            .into(imageView, object : Callback {
                override fun onSuccess() {
                    onLoad(item, imageView)
                    Log.d("tag_gallery", "Picasso : Success")
                }

                override fun onError(e: Exception?) {
                    // onLoad also runs on failure, so the caller hears that the load ended either
                    // way, though the view may show no picture.
                    onLoad(item, imageView)
                    Log.d("tag_gallery", "Picasso : Error (${e?.message})")
                }
            })

        // Replaces the listener left from the row's previous item, so a click reports the item now
        // bound.
        imageView.setOnClickListener {
            onClick(item, imageView)
        }
    }
}
