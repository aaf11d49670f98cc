/*
 * Shows a grid of images that switches into multi-select mode on a long click. Until then, taps go
 * to onClick. A long click sets isSelecting, selects that item, reports the count and redraws
 * every row. Later taps add or remove items from selectedItems. Removing the last one calls
 * stopSelecting, which clears the set and fires onSelectingFinished. The host can read the
 * selection or drive it with selectAll, unselectAll and stopSelecting.
 */
package com.telladex.aigenerator.presentation.screen_gallery.image_adapters.image_small_selectable

import android.view.View
import android.widget.ImageView
import com.telladex.aigenerator.R
import com.telladex.aigenerator.domain.entities.ImageData
import com.telladex.aigenerator.presentation._common.BaseRvAdapter

class ImageSelectableAdapter(
    private val onLoaded: (image: ImageData, imageView: ImageView) -> Unit,
    private val onClick: (image: ImageData, imageView: ImageView) -> Unit,
    private val onSelectedCountChanged: (Int) -> Unit,
    private val onSelectingStarted: () -> Unit,
    private val onSelectingFinished: () -> Unit
) : BaseRvAdapter<ImageData, ImageSelectableVH>() {

    override val layoutRes: Int = R.layout.item_image_selectable
    override fun createViewHolder(view: View): ImageSelectableVH = ImageSelectableVH(view)

    private var isSelecting = false
    /**
     * Membership uses ImageData equality, so equal images count as one entry.
     */
    private val selectedItems = mutableSetOf<ImageData>()

    override fun set(newItems: List<ImageData>) {
        // A new list drops the old selection, but isSelecting keeps its current value.
        selectedItems.clear()
        super.set(newItems)
    }

    override fun onBind(holder: ImageSelectableVH, item: ImageData) {
        // The position is looked up by equality once per bind, and the click handler reuses it;
        // with duplicates this is the first match.
        val itemPosition = items.indexOf(item)
        holder.bind(
            item = item,
            isSelecting = isSelecting,
            isSelected = selectedItems.contains(item),
            onLoaded = onLoaded,
            onClick = { _, imageView ->
                if (isSelecting) {
                    val selectedBefore = selectedItems.contains(item)
                    if (selectedBefore) {
                        selectedItems.remove(item)
                    } else if (!selectedBefore) {
                        selectedItems.add(item)
                    }

                    updateSelectedCount()
                    notifyItemChanged(itemPosition)

                    // Deselecting the last item leaves selection mode, for example count 1 to 0.
                    if (selectedItems.isEmpty()) {
                        stopSelecting()
                    }
                } else {
                    onClick(item, imageView)
                }
            },
            onLongClick = { _, _ ->
                // A long click starts selection mode with this item selected
                if (!isSelecting) {
                    isSelecting = true
                    onSelectingStarted()

                    selectedItems.add(item)
                    updateSelectedCount()
                    // A full refresh lets every holder rebind with the new isSelecting flag, not
                    // only the pressed row.
                    notifyDataSetChanged()
                }
            }
        )
    }

    private fun updateSelectedCount() {
        onSelectedCountChanged(selectedItems.size)
    }

    fun isSelecting(): Boolean {
        return isSelecting
    }

    fun stopSelecting() {
        isSelecting = false
        onSelectingFinished()

        selectedItems.clear()
        notifyDataSetChanged()
    }

    fun selectAll() {
        // This does not set isSelecting, so callers should already be in selection mode.
        selectedItems.addAll(items)
        updateSelectedCount()
        notifyDataSetChanged()
    }

    fun unselectAll() {
        selectedItems.clear()
        updateSelectedCount()
        notifyDataSetChanged()
        // The count is reported as 0 first, then stopSelecting clears the set again and fires
        // onSelectingFinished.
        stopSelecting()
    }

    fun getSelectedItems(): List<ImageData> {
        // Returns a copy in the set's insertion order, so later changes to the selection do not
        // alter it.
        return selectedItems.toList()
    }

}
