/*
 * Binds one AiModel into a RecyclerView row: it fills the name and pro label, starts a Picasso
 * image load whose callback switches the progress bar and error image, routes card clicks to the
 * caller's lambda, and colours the card stroke and name text by the item's selection state. Views
 * are looked up again on every bind call, so nothing is cached between binds of a recycled holder.
 */
package com.telladex.aigenerator.presentation.screen_main._base_screen_1.model_adapter

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.telladex.aigenerator.R
import com.telladex.aigenerator.domain.entities.AiModel
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

class AiModelViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    fun bind(
        item: AiModel,
        markedAsPro: Boolean,
        onClicked: (AiModel) -> Unit,
    ) {
        val progressBar = view.findViewById<ProgressBar>(R.id.ai_model_progress_bar)
        val materialCardView = view.findViewById<MaterialCardView>(R.id.ai_model_card_view)
        val progressImg = view.findViewById<ImageView>(R.id.ai_model_error)
        val modelImage = view.findViewById<ImageView>(R.id.ai_model_img)
        val proLabel = view.findViewById<View>(R.id.ai_model_pro_label)
        val name = view.findViewById<TextView>(R.id.tv_model_name)
        // Converts 2 dp to whole pixels, so a density of 3.0 gives 6 px; toInt truncates, so a
        // density of 1.75 gives 3 px.
        val pxStroke = view.context.pxFromDp(2f).toInt()
        proLabel.isVisible = markedAsPro
        name.text = item.name
        materialCardView.strokeWidth = pxStroke
        // Resets the row to the loading state first, because a reused holder may still show the
        // previous row's error image or finished state.
        progressBar.isVisible = true
        progressImg.isVisible = false

        Log.i("tag_model", "Image load start (url = ${item.imageLink})")
        // The placeholder shows until the image arrives, and the callback ends loading in either
        // case by hiding the spinner, with the error image shown only on failure.
        Picasso.get()
            .load(item.imageLink)
            .placeholder(R.drawable.preview_model)
            .into(modelImage, object : Callback {
                override fun onSuccess() {
                    progressBar.isVisible = false
                    progressImg.isVisible = false
                    Log.i("tag_model", "Image load onSuccess")
                }

                override fun onError(e: Exception?) {
                    progressBar.isVisible = false
                    progressImg.isVisible = true
                    Log.i("tag_model", "Image load error: ${e?.message}")
                }
            })

        materialCardView.setOnClickListener { onClicked.invoke(item) }
        setSelected(materialCardView, this, name, item.isSelected)
    }

    /**
     * A selected item gets the selected blue on both stroke and text. An unselected one gets the
     * unselected blue stroke and the new_white text.
     */
    private fun setSelected(
        materialCardView: MaterialCardView,
        holder: AiModelViewHolder,
        name: TextView,
        selected: Boolean,
    ) {
        val color =
            if (selected) R.color.blue_model_selected
            else R.color.blue_model_unselected
        materialCardView.strokeColor =
            ContextCompat.getColor(holder.view.context, color)

        val textColor =
            if (selected) R.color.blue_model_selected
            else R.color.new_white
        name.setTextColor(
            ContextCompat.getColor(holder.itemView.context, textColor)
        )
    }

    /**
     * Display density is pixels per dp, so multiplying converts dp into raw pixels.
     */
    private fun Context.pxFromDp(dp: Float): Float {
        return dp * this.resources.displayMetrics.density
    }
}
