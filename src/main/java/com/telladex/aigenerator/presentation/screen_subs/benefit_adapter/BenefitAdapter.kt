/*
 * Shows a list of benefits, each an icon beside HTML-formatted text, in a RecyclerView. Callers
 * pass the whole list to set, which swaps it in and redraws every row. onCreateViewHolder always
 * builds the one simple row, and onBindViewHolder hands each item to that holder's bind.
 */
package com.telladex.aigenerator.presentation.screen_subs.benefit_adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.telladex.aigenerator.databinding.ItemProBenefitBinding

class BenefitAdapter : RecyclerView.Adapter<BenefitAdapter.BenefitViewHolder>() {

    sealed class Benefit {
        data class Simple(
            @DrawableRes val iconRes: Int,
            @StringRes val textRes: Int
        ) : Benefit()
    }

    private var items = listOf<Benefit>()

    /**
     * Keeps the given list by reference and refreshes all rows, since no per-item diff is
     * computed.
     */
    fun set(newItems: List<Benefit>) {
        items = newItems
        notifyDataSetChanged()
    }

    abstract class BenefitViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(benefit: Benefit)
    }

    class BenefitSimpleViewHolder(private val binding: ItemProBenefitBinding) :
        BenefitViewHolder(binding.root) {

        override fun bind(benefit: Benefit) {
            // Every holder is created as the simple kind, so this cast expects each item to be
            // Benefit.Simple and throws ClassCastException for any other subclass.
            benefit as Benefit.Simple

            binding.itemProBenefitIv.setImageResource(benefit.iconRes)
            binding.itemProBenefitTv.text =
                Html.fromHtml(
                    binding.root.context.getString(benefit.textRes),
                    Html.FROM_HTML_MODE_LEGACY
                )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitViewHolder {
        return BenefitSimpleViewHolder(
            ItemProBenefitBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )
    }

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size
}
