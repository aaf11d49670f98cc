/*
 * Binds one row of the gallery result list, with behaviour chosen by which of three item layouts
 * the holder was built with. A pro row gets a gradient background picked by position, a blur view
 * over its root, an image load and a row click. An NSFW row only forwards clicks. A normal row
 * gets like, dislike and report buttons plus the image load. All outcomes go back to the caller
 * through lambdas, and onLoad fires after each Picasso attempt whether it succeeds or fails.
 */
package com.telladex.aigenerator.presentation.screen_gallery.image_adapters.result

import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.ItemRvImageInResultBinding
import com.telladex.aigenerator.databinding.ItemRvImageNsfwBinding
import com.telladex.aigenerator.databinding.ItemRvImageProBinding
import com.telladex.aigenerator.domain.entities.ImageData
import com.telladex.aigenerator.utils.ext.loadImage
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * The holder keeps a general ViewBinding, so one class can serve several row layouts; the concrete
 * binding type seen in bind decides what gets wired.
 */
class ImagesResultViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        item: ImageData,
        position: Int,
        onLoad: (imageData: ImageData, contentImageView: ImageView) -> Unit,
        onClick: (imageData: ImageData) -> Unit,
        likedDislikedListener: (imageData: ImageData, isLiked: Boolean) -> Unit,
        reportImageListener: (imageData: ImageData) -> Unit,
        isImageLikedSource: (imageData: ImageData) -> Boolean
    ) {



        // A binding of any other type falls through every branch, so its row is left unbound.
        when (binding) {

            is ItemRvImageProBinding -> {


                // Positions 1, 2 and 3 each map to their own gradient, and every other position,
                // including 0, reuses gradient 3; for example, position 7 gets
                // bg_pro_image_gradient_3.
                val resId = when (position) {
                    1 -> R.drawable.bg_pro_image_gradient_1
                    2 -> R.drawable.bg_pro_image_gradient_2
                    3 -> R.drawable.bg_pro_image_gradient_3
                    else -> R.drawable.bg_pro_image_gradient_3
                }


                binding.blur.setBackgroundResource(resId)

                // The blur view is configured with the row root and a fixed radius of 20.
                binding.blur
                    .setupWith(binding.root)
                    .setBlurRadius(20f)






                    // onLoad is called from both onSuccess and onError, so the caller hears back
                    // once per attempt even when the image fails to load.
                    Picasso.get().loadImage(item.filePath)
                        .into(binding.imageView, object : Callback {
                            override fun onSuccess() {
                                onLoad(item, binding.imageView)
                                Log.d("tag_gallery", "Picasso : Success")
                            }

                            override fun onError(e: Exception?) {
                                onLoad(item, binding.imageView)
                                Log.d("tag_gallery", "Picasso : Error (" + e?.message + ")")
                            }
                        })


                binding.root.setOnClickListener {
                    onClick(item)
                }
            }


            is ItemRvImageNsfwBinding -> {
                // No image is loaded for this layout; the only thing wired is the click.
                binding.root.setOnClickListener {
                    onClick(item)
                }
            }

            is ItemRvImageInResultBinding -> {
                setNormalImage(
                    isImageLikedSource = isImageLikedSource,
                    item = item,
                    binding = binding,
                    likedDislikedListener = likedDislikedListener,
                    reportImageListener = reportImageListener,
                    onLoad = onLoad,
                    onClick = onClick
                )

            }


        }


    }

    private fun setNormalImage(
        isImageLikedSource: (imageData: ImageData) -> Boolean,
        item: ImageData,
        binding: ItemRvImageInResultBinding,
        likedDislikedListener: (imageData: ImageData, isLiked: Boolean) -> Unit,
        reportImageListener: (imageData: ImageData) -> Unit,
        onLoad: (imageData: ImageData, contentImageView: ImageView) -> Unit,
        onClick: (imageData: ImageData) -> Unit
    ) {

        // Both branches set visibility because holders are recycled; without the else branch, a
        // row reused from an already rated image would keep its buttons hidden.
        if (isImageLikedSource(item)) {
            hideRateBtn(btnDislike = binding.btnDislike, btnLike = binding.btnLike)
        } else {
            binding.btnDislike.visibility = View.VISIBLE
            binding.btnLike.visibility = View.VISIBLE
        }

        // The buttons are hidden before the listener runs, so a second tap is not possible while
        // this item is shown; whether they stay hidden after a rebind depends on
        // isImageLikedSource.
        binding.btnLike.setOnClickListener {
            hideRateBtn(btnDislike = binding.btnDislike, btnLike = binding.btnLike)
            likedDislikedListener(item, true)
        }


        binding.btnDislike.setOnClickListener {
            hideRateBtn(btnDislike = binding.btnDislike, btnLike = binding.btnLike)
            likedDislikedListener(item, false)
        }

        // Reporting leaves the rating buttons as they are.
        binding.btnReport.setOnClickListener {
            reportImageListener(item)

        }






        Log.d("tag_gallery", "Picasso : Load (${item.filePath})")
        Picasso.get().loadImage(item.filePath)
            .into(binding.imageView, object : Callback {
                override fun onSuccess() {
                    onLoad(item, binding.imageView)
                    Log.d("tag_gallery", "Picasso : Success")
                }

                override fun onError(e: Exception?) {
                    onLoad(item, binding.imageView)
                    Log.d("tag_gallery", "Picasso : Error (" + e?.message + ")")
                }
            })


        // The click is bound to the image alone, not the root, so taps on the buttons don't also
        // trigger onClick.
        binding.imageView.setOnClickListener {
            onClick(item)
        }
    }

    // Function to hide both buttons
    private fun hideRateBtn(btnDislike: View, btnLike: View) {
        // INVISIBLE rather than GONE keeps the buttons' space, so the rest of the row doesn't
        // shift.
        btnDislike.visibility = View.INVISIBLE
        btnLike.visibility = View.INVISIBLE
    }

    /**
     * The shader spans from x 0 to the measured text width and from y 0 to the text size; CLAMP
     * holds the end colours beyond that box.
     */
    private fun applyGradientToTextView(
        textView: TextView,
        startColor: Int,
        endColor: Int
    ) {
        val text = textView.text.toString()
        val paint = textView.paint
        val width = paint.measureText(text)

        val textShader = LinearGradient(
            0f, 0f, width, textView.textSize,
            intArrayOf(startColor, endColor),
            null, Shader.TileMode.CLAMP
        )

        paint.shader = textShader
        // The view must be redrawn for the new shader on its paint to appear.
        textView.invalidate()
    }
}
