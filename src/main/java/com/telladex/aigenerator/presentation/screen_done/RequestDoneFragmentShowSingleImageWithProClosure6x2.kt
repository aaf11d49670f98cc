package com.telladex.aigenerator.presentation.screen_done

object RequestDoneFragmentShowSingleImageWithProClosure6x2 : Function0<Unit> {
    override fun invoke() {
    }
}
