/*
 * Shows one style tile in the see-all grid and acts as its own LifecycleOwner, so each row can
 * observe a progress LiveData. Callers must call markCreated, then markStarted, before bind, and
 * markDestroyed when the row is released. bind always sets the text, the pro badge and the click,
 * but it loads images and observes progress only after markStarted has created the coroutine
 * scope. markDestroyed cancels that scope and moves the lifecycle to DESTROYED, which detaches the
 * LiveData observers.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.see_all

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.telladex.aigenerator.databinding.ItemRvAiSeeAllGroupStyleBinding
import com.telladex.aigenerator.domain.entities.AiStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class SeeAllGroupViewHolder(
    private val binding: ItemRvAiSeeAllGroupStyleBinding
) : RecyclerView.ViewHolder(binding.root),
    LifecycleOwner {

    private lateinit var scope: CoroutineScope

    override val lifecycle = LifecycleRegistry(this)

    init {
        lifecycle.currentState = Lifecycle.State.INITIALIZED
    }

    fun bind(
        item: AiStyle,
        hasSub: Boolean,
        onItemClick: ((AiStyle) -> Unit)?,
        progressLiveData: LiveData<Int>
    ) {

        // The pro badge shows only for pro styles when the user has no subscription; INVISIBLE
        // keeps its layout space reserved.
        binding.ivPro.visibility = if (item.pro && !hasSub)
            View.VISIBLE else View.INVISIBLE

        binding.root.setOnClickListener { onItemClick?.invoke(item) }

        binding.titleImage.text = item.name

        // Before markStarted there is no scope, so the image load and the progress observer are
        // skipped.
        if (::scope.isInitialized) {
            binding.ivStyleLogo.loadImagesByUrl(
                imgUrlFirst = addSAfterStyles(item.imgAfter),
                imgUrlSecond = addSAfterStyles(item.imgBefore),
                lifecycleScope = scope
            )

            // The observer follows this holder's lifecycle, so it gets values only while STARTED
            // and is removed on DESTROYED.
            progressLiveData.observe(this) { progress ->
                binding.ivStyleLogo.setProgress(progress)
            }
        }
    }
    fun markCreated() {
        lifecycle.currentState = Lifecycle.State.CREATED

    }


    fun markStarted() {
        // A SupervisorJob keeps one failed child coroutine from cancelling the others in this
        // scope.
        scope = CoroutineScope(SupervisorJob())
        lifecycle.currentState = Lifecycle.State.STARTED
    }

    /**
     * markStarted must have run first, because scope is lateinit.
     */
    fun markDestroyed() {
        scope.cancel()
        lifecycle.currentState = Lifecycle.State.DESTROYED
    }


    /**
     * Inserts "s_" before the file name after each "styles/<segment>/", so "styles/abc/img.png"
     * becomes "styles/abc/s_img.png".
     */
    private fun addSAfterStyles(imageUrl: String): String {
        // Регулярное выражение для поиска "styles/{random order}/"
        val regex = Regex("(styles/[^/]+/)")
        // Заменяем на "styles/{random order}/s_"
        return imageUrl.replace(regex, "$1s_")
    }


}
