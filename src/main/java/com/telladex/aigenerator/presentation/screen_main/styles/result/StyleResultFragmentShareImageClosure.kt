/*
 * Share button action that passes the generated image path to the view model.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.result

/**
 * Действие для кнопки "Поделиться изображением".
 */
internal class StyleResultFragmentShareImageClosure(private val fragment: StyleResultFragment) : () -> Unit {

    override fun invoke() {
        // requireContext throws if the fragment is not attached, so this must run while it is.
        fragment.viewModel.share(fragment.requireContext(), fragment.args.pathGeneratedImage)
    }
}
