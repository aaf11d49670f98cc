/*
 * Builds the screen where the user composes a text-to-image request: a prompt field, an image size
 * strip, an AI model grid, optional tag pages and first-run hints. Subclasses supply the view
 * model, which provides models, tags, inspirations, hint text and the remembered last request.
 * onViewCreated builds the adapters before restoreParams, because restoring selects items in both
 * lists. The fields aiModels and imageSizesList hold the selection state, and every change is
 * pushed to the adapters as a full list. The create button packs the choices into an
 * AiRequest.TextToImage and then either opens the loading screen or shows the free trial dialog
 * once free generations run out.
 */
package com.telladex.aigenerator.presentation.screen_main._base_screen_1

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayoutMediator
import com.telladex.aigenerator.R
import com.telladex.aigenerator.data.repository.SharedPrefsHelper
import com.telladex.aigenerator.databinding.FragmentRequestCreateBinding
import com.telladex.aigenerator.domain.entities.AiModel
import com.telladex.aigenerator.domain.entities.AiRequest
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository
import com.telladex.aigenerator.presentation._common.BaseFragment
import com.telladex.aigenerator.presentation._common.FreeTrialDialog
import com.telladex.aigenerator.presentation._common.MainActivity
import com.telladex.aigenerator.presentation.screen_main._base_screen_1.dialog_history.HistoryDialogFragment
import com.telladex.aigenerator.presentation.screen_main._base_screen_1.dialog_history.HistoryViewModel
import com.telladex.aigenerator.presentation.screen_main._base_screen_1.dialog_history.UiState
import com.telladex.aigenerator.presentation.screen_main._base_screen_1.model_adapter.AiModelAdapter
import com.telladex.aigenerator.presentation.screen_main._base_screen_1.size_adapter.ImageSizeAdapter
import com.telladex.aigenerator.presentation.screen_main._base_screen_1.size_adapter.SizeItem
import com.telladex.aigenerator.presentation.screen_main._base_screen_1.tags.TagsGroupAdapter
import com.telladex.aigenerator.utils.custom_views.ImageSize
import com.telladex.aigenerator.utils.custom_views.sizes
import com.telladex.aigenerator.utils.ext.myDefaults
import com.telladex.aigenerator.utils.ext.myJsonObj
import com.telladex.aigenerator.utils.ext.randomWithExclude
import com.telladex.aigenerator.utils.firebase.FireConfig
import com.telladex.aigenerator.utils.firebase.LogEvents
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.showAlignBottom
import com.skydoves.balloon.showAlignTop

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class RequestCreatorFragment<VM : RequestCreatorViewModel> : BaseFragment() {
    protected abstract val viewModel: VM

    private var _binding: FragmentRequestCreateBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, so it may only be used while the
     * view exists.
     */
    private val binding: FragmentRequestCreateBinding
        get() = _binding!!

    private val historyViewModel by viewModel<HistoryViewModel>()

    private val subsRepository by inject<SubscriptionRepository>()
    private val prefsRepository by inject<SharedPrefsHelper>()


    private lateinit var aiModelAdapter: AiModelAdapter
    private lateinit var imagesSizeAdapter: ImageSizeAdapter

    /**
     * Filled in onViewCreated before any init method reads it, and replaced as a whole list
     * whenever the selection changes.
     */
    private lateinit var aiModels: List<AiModel>
    /**
     * Stays empty until initImageSizeAdapter runs, which marks only the first size as selected.
     */
    private var imageSizesList: List<SizeItem> = emptyList()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRequestCreateBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The model list must be ready here, because initListAiModels and restoreParams both read
        // it.
        aiModels = viewModel.getAiModels().toMutableList()

        initImageSizeAdapter()
        initInspirations()
        initPromptField()
        initListAiModels()
        initListTags()
        initButton()
        // Runs after the adapters exist, since it calls setItems and set on them and overrides the
        // default selections they were given.
        restoreParams()
        showHintsOnScreen()

        observePromptHistory()

        LogEvents.log("show_screen_request_create")
    }

    private fun observePromptHistory() {
        historyViewModel.load()
        // The history icon shows only for a Loaded state with at least one prompt; any other state
        // hides it.
        historyViewModel.userPrompts.observe(viewLifecycleOwner) { state ->
            Log.d("RequestCreatorFragment", state.toString())
            binding.ivHistory.isVisible = when (state) {
                is UiState.Loaded -> state.prompts.isNotEmpty()
                else -> false
            }
        }
    }


    private fun initImageSizeAdapter() {
        // Picks the first entry as the default; with three sizes the flags become true, false,
        // false.
        imageSizesList = sizes.mapIndexed { index, size -> SizeItem(size, index == 0) }
        imagesSizeAdapter = ImageSizeAdapter()

        // With no animator, replacing the whole list on each click does not play change
        // animations.
        binding.rvSize.itemAnimator = null
        binding.rvSize.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL,
            false
        )

        imagesSizeAdapter.setItems(imageSizesList.toList(), subsRepository.hasSub())
        binding.rvSize.adapter = imagesSizeAdapter
        imagesSizeAdapter.onItemClick = {
            if (!it.item.isPro || subsRepository.hasSub()) {
                // Matches by equality, and every other item is copied with selected set to false,
                // so exactly one stays selected.
                val index = imageSizesList.indexOf(it)
                imageSizesList = imageSizesList.mapIndexed { i, item -> item.copy(selected = i == index) }
                imagesSizeAdapter.setItems(imageSizesList.toList(), subsRepository.hasSub())
            } else {
                communicator.showPaywall("pro_image_size")
            }
        }
    }

    private fun initInspirations() = with(binding) {
        getInspired.setOnClickListener {
            // Picks a random inspiration, passing the current prompt to randomWithExclude, and
            // puts the cursor at the start.
            replacePromptText(
                text = viewModel.getInspirations().map { it.tags }.randomWithExclude(
                    getPromptText()
                ),
                placeCursorToStart = true
            )
            LogEvents.log("click_get_inspired")
        }
    }

    private fun initPromptField() = with(binding) {
        promptEt.hint = getString(viewModel.getPromptHintTextRes())
        // Adds to the existing filters rather than replacing them, so the field keeps the same 500
        // limit as the counter and replacePromptText.
        promptEt.filters += InputFilter.LengthFilter(500)
        promptSymbolsCount.text = "0/500"
        promptBtnClear.setOnClickListener {
            replacePromptText("")
        }
        promptEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Keeps the clear button's space while hiding it, and resets the red empty-prompt
            // styling that initButton sets once any text is typed.
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                promptBtnClear.isInvisible = text.isEmpty()
                val currentLength = text.length
                promptSymbolsCount.text = "$currentLength/500"
                if (s?.isNotEmpty() == true) {
                    promptEt.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.dark_blue_10))
                    layoutPrompt.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_et_prompt)
                }
            }
        })

        promptEt.setOnClickListener {
            LogEvents.log("click_text_field")
        }

        ivHistory.setOnClickListener {
            HistoryDialogFragment().show(childFragmentManager, "HistoryDialogFragment")
        }
    }

    private fun initButton() {
        binding.btnCreate.setOnClickListener {
            // Only a fully empty field is rejected, by switching the hint and background to the
            // error look; anything else goes on to onClickedButton.
            if (binding.promptEt.text?.isEmpty() == true) {
                binding.promptEt.setHintTextColor(ContextCompat.getColor(requireContext(), R.color.red))
                binding.layoutPrompt.background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_et_prompt_empty)
            } else {
                onClickedButton()
            }
        }
    }

    private fun initListAiModels() {
        aiModelAdapter = AiModelAdapter {
            // Saves the current choices first, so restoreParams can fall back to this lastRequest
            // after the paywall.
            if (it.requiresPro && !subsRepository.hasSub()) {
                saveParams()
                communicator.showPaywall("ai_model_${it.name}")
                LogEvents.log("click_pro_ai_model", Bundle().apply {
                    putString("ai_pro_model_clicked", it.name)
                })
            } else {
                // Selects the clicked model by equality and clears the flag on all the others.
                aiModels = aiModels.map { item -> item.copy(isSelected = item == it) }
                aiModelAdapter.set(aiModels.toList(), subsRepository.hasSub())
            }
        }

        aiModelAdapter.set(aiModels.toList(), subsRepository.hasSub())

        binding.rvChooseAiModel.itemAnimator = null
        binding.rvChooseAiModel.adapter = aiModelAdapter
        // Two rows that scroll horizontally.
        binding.rvChooseAiModel.layoutManager = GridLayoutManager(
            requireContext(),
            2,
            RecyclerView.HORIZONTAL,
            false
        )
    }

    private fun initListTags() {
        // When tags are off, the whole section is hidden and no pager or tabs are set up.
        if (!viewModel.isTagsVisible()) {
            binding.layoutChooseTags.visibility = View.GONE
            return
        }
        val data = viewModel.getTags()
        val adapter = TagsGroupAdapter(this, data)
        binding.pagerTags.adapter = adapter

        // Tab titles come from the same data list as the pager, so positions line up.
        TabLayoutMediator(binding.tabLayoutTags, binding.pagerTags) { tab, position ->
            tab.text = data[position].groupTitle
        }.attach()
    }


    private fun restoreParams() {
        val serialisedParam = arguments?.getString("KEY_AI_REQUEST")
        // Requests passed in as a JSON string under KEY_AI_REQUEST take priority over what the
        // view model remembers.
        val param = serialisedParam?.let { myJsonObj.decodeFromString<AiRequest?>(it) }

        // Null or any subtype other than TextToImage falls back to viewModel.lastRequest.
        val myParam = (param as? AiRequest.TextToImage) ?: viewModel.lastRequest

        val prompt = myParam.prompt
        replacePromptText(prompt)

        val aiModel = myParam.aiModel
        // A pro model is restored only for subscribers; otherwise the selection made in
        // initListAiModels stays.
        if (!(aiModel.requiresPro && !subsRepository.hasSub())) {
            // Matches by name, and an unknown name selects index 0. This sets the flag on that
            // element in place and leaves the other flags as they are.
            val modelPosition = aiModels.firstOrNull { it.name == aiModel.name }?.let {
                aiModels.indexOf(
                    it
                )
            } ?: 0
            aiModels = aiModels.toMutableList().apply {
                this[modelPosition].isSelected = true
            }
            binding.rvChooseAiModel.scrollToPosition(modelPosition)
            aiModelAdapter.set(aiModels.toList(), subsRepository.hasSub())
        }

        val oldSize = myParam.imageSize
        // Selects sizes by name; if no name matches, nothing is selected and getChosenParameters
        // falls back to SQUARE.
        imageSizesList = imageSizesList.mapIndexed { _, sizeItem ->
            sizeItem.copy(selected = sizeItem.item.name == oldSize.name)
        }
        imagesSizeAdapter.setItems(imageSizesList.toList(), subsRepository.hasSub())
    }

    private fun showHintsOnScreen() {
        if (viewModel.shouldShowHints()) {
            showHintFirst()
        }
    }

    /**
     * The preference name lets the Balloon library record that this hint was shown, which limits
     * repeats.
     */
    private fun showHintFirst() {
        val balloonHintPrompt: Balloon = Balloon.Builder(requireContext())
            .apply {
                myDefaults()
                setPreferenceName("BalloonTextFieldAiGirl")
                setLifecycleOwner(viewLifecycleOwner)
                setLayout(R.layout.layout_balloon_with_button)
            }
            .build()

        balloonHintPrompt.getContentView().findViewById<TextView>(R.id.layout_hint_prompt_text)
            .setText(getString(R.string.balloon_hint_1_text))
        balloonHintPrompt.getContentView().findViewById<AppCompatButton>(R.id.layout_hint_prompt_button)
            .setOnClickListener {
                balloonHintPrompt.dismiss()
            }
        binding.promptEt.showAlignBottom(balloonHintPrompt)
        // Dismissing the first hint, by its button or otherwise, chains straight into the second
        // one.
        balloonHintPrompt.setOnBalloonDismissListener {
            showHintSecond()
        }
    }

    private fun showHintSecond() {
        val balloonHintPhysiques: Balloon = Balloon.Builder(requireContext())
            .apply {
                myDefaults()
                setPreferenceName("BalloonAiGirlModels")
                setLifecycleOwner(viewLifecycleOwner)
                setLayout(R.layout.layout_balloon_with_button)
            }
            .build()

        balloonHintPhysiques.getContentView().findViewById<TextView>(R.id.layout_hint_prompt_text)
            .setText(getString(R.string.balloon_hint_2_text))
        balloonHintPhysiques.getContentView().findViewById<AppCompatButton>(R.id.layout_hint_prompt_button)
            .setOnClickListener {
                balloonHintPhysiques.dismiss()
            }
        binding.layoutChooseAiModel.showAlignTop(balloonHintPhysiques)
        // Highlights the model section while the second hint is up; its dismiss listener removes
        // the highlight.
        binding.layoutChooseAiModel.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_balloon)
        balloonHintPhysiques.setOnBalloonDismissListener {
            binding.layoutChooseAiModel.background = null
        }
    }

    private fun onClickedButton() {
        // The choices are saved as lastRequest before the quota check, so they survive whichever
        // path follows.
        val param = getChosenParameters()
        saveParams()

        LogEvents.log("click_create_request", Bundle().apply {
            putString("prompt_long_symbols", param.prompt.length.toString())
            putString("images_number", param.imagesNumber.toString())
            putString("ai_model", param.aiModel.name)
        })

        // Remote config is only read when the user has no subscription
        val generationsCount by lazy { FireConfig.Values.generatesCount() }
        // Subscribers count as unlimited. For example, with 3 free and 1 used, 2 are left; with 3
        // used, 0 are left and the dialog opens.
        val generationsLeft = if (subsRepository.hasSub()) {
            Int.MAX_VALUE
        } else {
            generationsCount.free - prefsRepository.getNumberOfGenerations()
        }

        // The prompt is added to history only when a generation goes ahead now, or from the
        // dialog's subscribe or ad actions.
        if (generationsLeft > 0) {
            historyViewModel.savePromptIntoHistory(param.prompt)
            communicator.navTo(
                R.id.RequestLoadingFragment,
                param.toBundle().apply { putBoolean("KEY_IS_NEED_TO_SHOW_REWARD", false) }
            )
        } else {
            // The ad button shows while free plus ad generations exceed the used count; for
            // example, free 3, ads 2 and used 4 gives 5 > 4, so it shows. Choosing the ad path
            // also sets showRewardInLoad on MainActivity.
            FreeTrialDialog.show(
                activity = requireActivity(),
                showAdButton = generationsCount.free + generationsCount.ads > prefsRepository.getNumberOfGenerations(),
                player = viewModel.playerStandardDialog,
                onDismiss = {},
                onSubscribe = {
                    historyViewModel.savePromptIntoHistory(param.prompt)
                    communicator.showPaywall("free_trial_dialog")
                },
                onWatchAdToCreate = {
                    historyViewModel.savePromptIntoHistory(param.prompt)
                    communicator.navTo(
                        R.id.RequestLoadingFragment,
                        param.toBundle().apply { putBoolean("KEY_IS_NEED_TO_SHOW_REWARD", true) }
                    )
                    (requireActivity() as MainActivity).showRewardInLoad = true
                }
            )
        }
    }

    /**
     * Reads the model from the adapter's selection, not from aiModels. Subscribers get 4 images
     * and others 1, and the size falls back to SQUARE when none is selected.
     */
    private fun getChosenParameters(): AiRequest.TextToImage {
        return AiRequest.TextToImage(
            aiModel = aiModelAdapter.getSelected(),
            prompt = getPromptText().trim(),
            imagesNumber = if (subsRepository.hasSub()) 4 else 1,
            imageSize = imageSizesList.firstOrNull { it.selected }?.item ?: ImageSize.SQUARE,
            screenPage = viewModel.getPageName()
        )
    }

    private fun saveParams() {
        viewModel.lastRequest = getChosenParameters()
    }

    private fun getPromptText() = binding.promptEt.text.toString()

    /**
     * Caps the text at the field's 500 limit. setText triggers the watcher, which updates the
     * counter and the clear button.
     */
    private fun replacePromptText(text: String, placeCursorToStart: Boolean = false) {
        val replacement = text.take(500)
        binding.promptEt.setText(replacement)
        binding.promptEt.setSelection(
            if (placeCursorToStart) {
                0
            } else {
                replacement.length
            }
        )
    }

    private fun appendPromptText(text: String) {
        val currentText = getPromptText()
        // A blank prompt is replaced outright; otherwise the text is joined with a comma, so "cat"
        // plus "hat" gives "cat, hat", truncated to 500 characters.
        val newText = when {
            currentText.isBlank() -> text
            else -> "$currentText, $text"
        }

        replacePromptText(newText)
    }


    /**
     * Replaces the whole prompt and logs only the suggestion title, not the prompt text.
     */
    private fun onSuggestionChosen(title: String, prompt: String) {
        replacePromptText(prompt)
        LogEvents.log("click_suggestion", Bundle().apply {
            putString("user_chosen_suggestion", title)
        })
    }

    /**
     * Public so code outside the class, such as the tag pages, can call it; the tag is appended
     * rather than replacing the prompt.
     */
    fun onTagChosen(tag: String) {
        appendPromptText(tag)
        LogEvents.log("click_tag", Bundle().apply {
            putString("user_chosen_tag", tag)
        })
    }

    /**
     * Replaces the prompt with the history entry, without logging an event.
     */
    fun onPromptFromHistoryChosen(prompt: String) {
        replacePromptText(prompt)
    }
}
