package com.telladex.aigenerator.presentation.screen_done

object RequestDoneFragmentShowSingleImageClosure5x2 : Function0<Unit> {
    override fun invoke() {
    }
}
