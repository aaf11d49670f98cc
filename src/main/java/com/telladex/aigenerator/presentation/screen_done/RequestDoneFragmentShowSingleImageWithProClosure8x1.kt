package com.telladex.aigenerator.presentation.screen_done

class RequestDoneFragmentShowSingleImageWithProClosure8x1(
    private val fragment: RequestDoneFragment,
) : () -> Unit {
    override fun invoke() {
        val f = fragment
        f.viewModel.share(f.requireContext(),
            f.images.filterNot { it.isNsfw || it.isProPlaceholder }.map { it.filePath })
    }
}
