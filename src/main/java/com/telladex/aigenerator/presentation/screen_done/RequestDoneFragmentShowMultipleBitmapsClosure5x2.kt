package com.telladex.aigenerator.presentation.screen_done

object RequestDoneFragmentShowMultipleBitmapsClosure5x2 : Function0<Unit> {
    override fun invoke() {
    }
}
