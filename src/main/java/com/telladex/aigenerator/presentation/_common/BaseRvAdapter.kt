/*
 * Base RecyclerView adapter over a list that is replaced as a whole: subclasses supply a layout,
 * build a holder from the inflated view and bind one item. set swaps the list and redraws every
 * row.
 */
package com.telladex.aigenerator.presentation._common

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRvAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    protected var items: List<T> = emptyList()

    abstract val layoutRes: Int

    abstract fun createViewHolder(view: View): VH

    abstract fun onBind(holder: VH, item: T)

    @SuppressLint("NotifyDataSetChanged")
    open fun set(newItems: List<T>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        createViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) = onBind(holder, items[position])

    override fun getItemCount() = items.size
}
