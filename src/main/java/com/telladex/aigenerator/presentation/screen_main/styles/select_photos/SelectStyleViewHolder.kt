/*
 * Binds one style page in the pager and acts as its own lifecycle owner. Callers move it through
 * markCreated, markStarted and markDestroyed. Progress observed in bind is delivered only once the
 * holder is started. Destroying the holder cancels pending image loads, and LiveData then drops
 * the observer.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.select_photos

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView

import com.telladex.aigenerator.databinding.ItemVpAiStyleBinding
import com.telladex.aigenerator.domain.entities.AiStyle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

class SelectStyleViewHolder(private val binding: ItemVpAiStyleBinding) : RecyclerView.ViewHolder(binding.root), LifecycleOwner {
    override val lifecycle: LifecycleRegistry = LifecycleRegistry(this)
    /**
     * SupervisorJob stops one failed load from cancelling its siblings, and cancelChildren leaves
     * the scope usable for later binds.
     */
    private val scope = CoroutineScope(SupervisorJob())

    init {
        lifecycle.currentState = Lifecycle.State.INITIALIZED
    }

    fun bind(item: AiStyle, hasSub: Boolean, progressLiveData: LiveData<Int>) {
        // The pro badge shows only for pro styles without a subscription, and INVISIBLE keeps its
        // layout space.
        binding.tvPro.visibility = if (item.pro && !hasSub) View.VISIBLE else View.INVISIBLE
        binding.ivStyleLogo.loadImagesByUrl(item.imgAfter, item.imgBefore, scope)
        progressLiveData.observe(this) { progress ->
            binding.ivStyleLogo.setProgress(progress)
        }
    }

    fun markCreated() {
        lifecycle.currentState = Lifecycle.State.CREATED
    }

    fun markStarted() {
        lifecycle.currentState = Lifecycle.State.STARTED
    }

    fun markDestroyed() {
        scope.coroutineContext.cancelChildren()
        lifecycle.currentState = Lifecycle.State.DESTROYED
    }
}
