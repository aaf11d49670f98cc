/*
 * Binds the shared request-creator screen to AiArtCreatorViewModel, which Koin resolves lazily on
 * first access.
 */
package com.telladex.aigenerator.presentation.screen_main.ai_art

import com.telladex.aigenerator.presentation.screen_main._base_screen_1.RequestCreatorFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class AiArtCreatorFragment  : RequestCreatorFragment<AiArtCreatorViewModel>() {
    override val viewModel: AiArtCreatorViewModel by viewModel()
}
