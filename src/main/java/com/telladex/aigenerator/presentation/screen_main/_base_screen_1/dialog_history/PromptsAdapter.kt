/*
 * Adapter for the history list. Each prompt string is inflated from the history item layout and
 * bound to a PromptsViewHolder.
 */
package com.telladex.aigenerator.presentation.screen_main._base_screen_1.dialog_history

import android.view.View
import com.telladex.aigenerator.R
import com.telladex.aigenerator.presentation._common.BaseRvAdapter

class PromptsAdapter(
    private val onClick: (String) -> Unit
) : BaseRvAdapter<String, PromptsViewHolder>() {

    override val layoutRes: Int = R.layout.item_prompt_in_history

    override fun createViewHolder(view: View): PromptsViewHolder {
        return PromptsViewHolder(view)
    }

    override fun onBind(holder: PromptsViewHolder, item: String) {
        // Every row receives the same onClick callback.
        holder.bind(item, onClick)
    }

}
