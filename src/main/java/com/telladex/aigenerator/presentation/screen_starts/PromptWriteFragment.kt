/*
 * Shows a prefilled example prompt under an HTML-formatted title, chosen from the photo type and
 * style held in the activity-scoped ScreenStartsViewModel. setPrompt runs in onViewCreated, so the
 * view model must already hold both values when this screen opens. The next button goes to the
 * applying-settings destination. Unlike the neighbouring onboarding screens, this one allows back
 * navigation.
 */
package com.telladex.aigenerator.presentation.screen_starts

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.FragmentPromptWriteBinding
import com.telladex.aigenerator.domain.entities.TypePhotos
import com.telladex.aigenerator.domain.entities.TypeStyles
import com.telladex.aigenerator.presentation._common.BaseFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PromptWriteFragment : BaseFragment() {

    private var _binding: FragmentPromptWriteBinding? = null
    private val binding get() = _binding!!
    private val viewModel: ScreenStartsViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPromptWriteBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPrompt()
        binding.promptWriteTitle.text = Html.fromHtml(getString(R.string.prompt_write_title), 0)

        binding.promptWriteNext.setOnClickListener{
            communicator.navTo(R.id.ApplyingSettingsFragment)
        }
    }

    private fun setPrompt() {
        with(binding) {
            // Picks one of sixteen prompt strings, one for each pair of photo type and style. For
            // example, CELEBS with ANIME gives start_prompt_10, and ART with IMPRESS gives
            // start_prompt_16. The when is used as a value with no else branch, so a new constant
            // in either type stops compilation until a branch is added here.
            val startString = when(viewModel.typesOfPhoto){
                TypePhotos.PHOTO -> {
                    when(viewModel.style) {
                        TypeStyles.REALISTIC -> R.string.start_prompt_1
                        TypeStyles.ANIME -> R.string.start_prompt_2
                        TypeStyles.CARTOON -> R.string.start_prompt_3
                        TypeStyles.IMPRESS -> R.string.start_prompt_4
                    }
                }
                TypePhotos.CHARACTERS -> {
                    when(viewModel.style) {
                        TypeStyles.REALISTIC -> R.string.start_prompt_5
                        TypeStyles.ANIME -> R.string.start_prompt_6
                        TypeStyles.CARTOON -> R.string.start_prompt_7
                        TypeStyles.IMPRESS -> R.string.start_prompt_8
                    }
                }
                TypePhotos.CELEBS -> {
                    when(viewModel.style) {
                        TypeStyles.REALISTIC -> R.string.start_prompt_9
                        TypeStyles.ANIME -> R.string.start_prompt_10
                        TypeStyles.CARTOON -> R.string.start_prompt_11
                        TypeStyles.IMPRESS -> R.string.start_prompt_12
                    }
                }
                TypePhotos.ART -> {
                    when(viewModel.style) {
                        TypeStyles.REALISTIC -> R.string.start_prompt_13
                        TypeStyles.ANIME -> R.string.start_prompt_14
                        TypeStyles.CARTOON -> R.string.start_prompt_15
                        TypeStyles.IMPRESS -> R.string.start_prompt_16
                    }
                }
            }
            // Only the resource id is chosen above. The text itself is looked up here for the
            // current configuration.
            promptWriteView.text = getString(startString)
        }
    }

    override fun onBackPressed() {
        // Goes back to the previous screen through the communicator instead of ignoring the press.
        communicator.back()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
