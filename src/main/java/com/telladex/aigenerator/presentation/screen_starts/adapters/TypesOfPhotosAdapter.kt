/*
 * Shows a list of photo types as cards, each with an image and a title, and passes taps back to
 * the caller through the click callback. The selected state is drawn by giving both the card
 * background and the title text one of two colors, chosen from each item's isSelected flag. After
 * a tap, that row is bound again, so its color is read once more after the callback has run.
 */
package com.telladex.aigenerator.presentation.screen_starts.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.ItemTypesOfPhotosBinding
import com.telladex.aigenerator.domain.entities.ItemTypesOfPhotos

class TypesOfPhotosAdapter(
    private val click: (ItemTypesOfPhotos) -> Unit
) : ListAdapter<ItemTypesOfPhotos, TypesOfPhotosAdapter.TypesOfPhotosViewHolder>(PhotosDiffCallback) {

    inner class TypesOfPhotosViewHolder(val binding: ItemTypesOfPhotosBinding) : RecyclerView.ViewHolder(binding.root) {
        fun onBind(item: ItemTypesOfPhotos, pos: Int) {

            binding.imageWhoAreYouLooking.setImageResource(item.imageRes)
            binding.textWhoAreYouLooking.setText(item.title)

            val color = if (item.isSelected) {
                ContextCompat.getColor(binding.root.context, R.color.select_start_screens)
            } else {
                ContextCompat.getColor(binding.root.context, R.color.new_white)
            }
            binding.root.setCardBackgroundColor(color)
            binding.textWhoAreYouLooking.setTextColor(color)

            binding.root.setOnClickListener {
                click(item)
                // This runs after click(item), so the rebind reads isSelected as the callback left
                // it; pos is the position from this row's last bind.
                notifyItemChanged(pos)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypesOfPhotosViewHolder {
        // The view is not attached to parent here because RecyclerView adds item views itself.
        val binding  = ItemTypesOfPhotosBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TypesOfPhotosViewHolder(binding)
    }

    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: TypesOfPhotosViewHolder, position: Int) {
        holder.onBind(currentList[position], position)
    }
}
