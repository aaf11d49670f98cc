/*
 * Acts as a no-argument factory function that builds the style groups adapter.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.result

import com.telladex.aigenerator.presentation.screen_main.styles.result.adapters.GroupNameItemAdapter

/**
 * Провайдер адаптера групп стилей.
 */
internal object StyleResultFragmentGroupsAdapterClosure : () -> GroupNameItemAdapter {

    /**
     * Each call returns a new adapter instance, and none is cached.
     */
    override fun invoke(): GroupNameItemAdapter = GroupNameItemAdapter()
}
