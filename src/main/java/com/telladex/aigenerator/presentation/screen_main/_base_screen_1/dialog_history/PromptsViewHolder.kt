/*
 * Binds one prompt string into a list row and passes that same string back through the callback
 * when the row is tapped.
 */
package com.telladex.aigenerator.presentation.screen_main._base_screen_1.dialog_history

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telladex.aigenerator.R

class PromptsViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    fun bind(prompt: String, onClick: (String) -> Unit) {
        view.findViewById<TextView>(R.id.item_prompt_text).text = prompt
        view.setOnClickListener { onClick.invoke(prompt) }
    }
}
