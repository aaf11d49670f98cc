/*
 * No-argument factory for the styles list adapter, usable wherever a () -> StylesAdapter is
 * expected.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.result

import com.telladex.aigenerator.presentation.screen_main.styles.result.adapters.StylesAdapter

/**
 * Провайдер адаптера стилей.
 */
internal object StyleResultFragmentStylesAdapterClosure : () -> StylesAdapter {

    /**
     * Builds a new adapter on every call.
     */
    override fun invoke(): StylesAdapter = StylesAdapter()
}
