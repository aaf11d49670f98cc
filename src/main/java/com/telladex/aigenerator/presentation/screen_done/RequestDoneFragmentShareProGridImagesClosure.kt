/*
 * Passes the paths of the fragment's images to share, minus NSFW images and pro placeholders.
 */
package com.telladex.aigenerator.presentation.screen_done

class RequestDoneFragmentShareProGridImagesClosure(
    private val fragment: RequestDoneFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.share(fragment.requireContext(),
            fragment.images.filterNot { it.isNsfw || it.isProPlaceholder }.map { it.filePath })
    }
}
