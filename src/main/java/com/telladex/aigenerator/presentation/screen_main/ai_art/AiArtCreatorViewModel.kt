/*
 * Configures the shared RequestCreatorViewModel for the AI art screen. Most lists and flags are
 * read from FireConfig.Values, the text resources are fixed ids, and the prompt history comes from
 * the repository's flow.
 */
package com.telladex.aigenerator.presentation.screen_main.ai_art

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.telladex.aigenerator.R
import com.telladex.aigenerator.domain.entities.AiModel
import com.telladex.aigenerator.domain.entities.PromptHistory
import com.telladex.aigenerator.domain.entities.ScreenPage
import com.telladex.aigenerator.domain.entities.TagsGroup
import com.telladex.aigenerator.domain.repositories.HistoryRepository
import com.telladex.aigenerator.presentation.screen_main._base_screen_1.RequestCreatorViewModel
import com.telladex.aigenerator.utils.firebase.FireConfig

class AiArtCreatorViewModel(val historyRepository: HistoryRepository) : RequestCreatorViewModel() {

    /**
     * No value is cached here, so each call reads FireConfig again.
     */
    override fun getAiModels(): List<AiModel> = FireConfig.Values.aiGirlModelsFalAi()
    override fun getPromptHintTextRes(): Int = R.string.prompt_hint_ai_art
    override fun getSuggestions(): List<TagsGroup> = FireConfig.Values.tagSuggestionsAiGirl()
    /**
     * asLiveData builds a new LiveData on every call, and each one collects the flow separately
     * while observed.
     */
    override fun getHistory(): LiveData<PromptHistory> = historyRepository.promptsHistoryFlow.asLiveData()
    override fun getInspirations(): List<TagsGroup> = FireConfig.Values.aiGirlInspirations()
    override fun getTags(): List<TagsGroup> = FireConfig.Values.tagsAiGirl()
    override fun getPageName(): ScreenPage = ScreenPage.AI_ART
    override fun isTagsVisible(): Boolean = FireConfig.Values.aiGirlTagsVisible()
    override fun shouldShowHints(): Boolean = FireConfig.Values.showHintsOnScreen()
    override fun getAiModelsRowsCount(): Int = FireConfig.Values.aiGirlModelRows()
    /**
     * Resource id of the text for the watch-ad button on this screen.
     */
    override fun btnWatchAdTextRes(): Int = R.string.create_ai_art_new

}
