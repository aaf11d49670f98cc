/*
 * Shows one AI style tile in a RecyclerView and acts as its own LifecycleOwner, so LiveData
 * observation can follow the item rather than the screen. bind sets the pro badge and click
 * handler, then shows either the effect view, which takes before/after images and progress from
 * LiveData, or a single image loaded by Glide. The adapter drives the lifecycle through the mark
 * methods, and LiveData delivers progress only while the holder is at least STARTED.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.groups

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telladex.aigenerator.databinding.ItemRvAiGroupStyleBinding
import com.telladex.aigenerator.domain.entities.AiStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlin.text.Regex

class StyleViewHolder(private val binding: ItemRvAiGroupStyleBinding) : RecyclerView.ViewHolder(binding.root),
    LifecycleOwner {
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * SupervisorJob keeps one failed image-load coroutine from cancelling the other loads in this
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob())
    init {
        lifecycle.currentState = Lifecycle.State.INITIALIZED
    }
    override val lifecycle: LifecycleRegistry get() = lifecycleRegistry

    fun bind(
        item: AiStyle,
        hasSub: Boolean,
        onItemClick: ((AiStyle) -> Unit)?,
        progressLiveData: LiveData<Int>,
        useEffect: Boolean
    ) {
        // INVISIBLE rather than GONE keeps the badge's layout space, so tiles stay aligned.
        binding.ivPro.visibility = if (item.pro && !hasSub) View.VISIBLE else View.INVISIBLE

        binding.root.setOnClickListener {
            onItemClick?.invoke(item)
        }
        val imgUrlAfter = addSAfterStyles(item.imgAfter)
        val imgUrlBefore = addSAfterStyles(item.imgBefore)
        if (useEffect) {
            binding.ivStyleLogo.visibility = View.GONE
            binding.ivStyleLogoEffect.visibility = View.VISIBLE
            binding.ivStyleLogoEffect.loadImagesByUrl(imgUrlAfter,imgUrlBefore,scope)
            progressLiveData.observe(this) { progress ->
                binding.ivStyleLogoEffect.setProgress(progress)
            }
        } else {
            binding.ivStyleLogoEffect.visibility = View.GONE
            binding.ivStyleLogo.visibility = View.VISIBLE
            Glide.with(binding.root).load(imgUrlAfter).into(binding.ivStyleLogo)
        }
    }

    fun markCreated() {
        lifecycle.currentState = Lifecycle.State.CREATED
    }

    fun markStarted() {
        lifecycle.currentState = Lifecycle.State.STARTED
    }

    fun markDestroyed() {
        // Cancelling only the children leaves the scope usable, so a later bind can still launch
        // loads.
        scope.coroutineContext.cancelChildren()
        lifecycle.currentState = Lifecycle.State.DESTROYED
    }

    // Inserts "s_" right after each "styles/<name>/" path segment of the URL
    private fun addSAfterStyles(url: String): String {
        val regex = Regex("(styles/[^/]+/)")
        // For example, "a/styles/anime/x.png" becomes "a/styles/anime/s_x.png".
        return regex.replace(url) { it.value + "s_" }
    }
}
