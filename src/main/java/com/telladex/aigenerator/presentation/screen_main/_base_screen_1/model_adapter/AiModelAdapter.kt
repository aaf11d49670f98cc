/*
 * Lists AiModel items, diffed by AiModelDiffCallBack, and passes row clicks to onClicked; a
 * subscription flag decides at bind time whether rows show as pro.
 */
package com.telladex.aigenerator.presentation.screen_main._base_screen_1.model_adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.telladex.aigenerator.R
import com.telladex.aigenerator.domain.entities.AiModel

class AiModelAdapter(
    private val onClicked: (AiModel) -> Unit,
) : ListAdapter<AiModel, AiModelViewHolder>(AiModelDiffCallBack) {

    private var userHasSub = false

    fun set(items: List<AiModel>, hasSub: Boolean) {
        userHasSub = hasSub
        this.submitList(items)
    }

    /**
     * Returns the first selected item; throws NullPointerException when no item is selected or the
     * list is empty.
     */
    fun getSelected() = currentList.find { it.isSelected }!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiModelViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_ai_model, parent, false)
        return AiModelViewHolder(view)
    }

    override fun onBindViewHolder(holder: AiModelViewHolder, position: Int) {
        val item = currentList[position]
        // A subscriber sees no item as pro; otherwise the item's own requiresPro flag is used.
        val isPro = if (userHasSub) false else item.requiresPro
        holder.bind(item, isPro, onClicked)
    }
}
