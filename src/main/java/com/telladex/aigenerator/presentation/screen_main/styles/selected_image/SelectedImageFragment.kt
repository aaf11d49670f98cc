/*
 * Shows the image the user picked for a chosen AI style and decides what tapping Create does.
 * onViewCreated reads the navigation arguments, looks up the style through the ViewModel, loads
 * the image with Glide and wires the back and create buttons. On a tap, a pro-style check comes
 * first, then subscription status and the count of generations already used. Together these choose
 * between the paywall, going straight to the loading screen, or a free-trial dialog whose reward
 * path also flags MainActivity.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.selected_image

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.os.bundleOf

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.FragmentSelectedImageBinding
import com.telladex.aigenerator.domain.entities.AiRequest
import com.telladex.aigenerator.domain.entities.AiStyle
import com.telladex.aigenerator.domain.entities.ScreenPage
import com.telladex.aigenerator.presentation._common.BaseFragment
import com.telladex.aigenerator.presentation._common.FreeTrialDialog
import com.telladex.aigenerator.presentation._common.MainActivity
import com.telladex.aigenerator.presentation.screen_main.styles.select_photos.isStandardImage
import com.telladex.aigenerator.utils.firebase.FireConfig
import com.telladex.aigenerator.utils.firebase.LogEvents

import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectedImageFragment : BaseFragment() {

    private var _binding: FragmentSelectedImageBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so any use outside that window throws.
     */
    private val binding get() = _binding!!

    private val viewModel: SelectedImageViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelectedImageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = SelectedImageFragmentArgs.fromBundle(requireArguments())
        // Fails fast with an exception when no style matches the id and group name, so the screen
        // never runs without a style.
        val style = viewModel.getStyleById(args.styleId, args.groupName) ?: throw NullPointerException("Style is null")

        setToolbar()

        setImage(args.imagePath)
        setToCreate(args.imagePath, style)
    }

    private fun setToolbar() {
        binding.btnBack.setOnClickListener {
            communicator.back()
        }
    }

    private fun setImage(imagePath: String): ViewTarget<ImageView, Drawable> {
        return Glide
            .with(requireContext())
            .load(imagePath)
            .into(binding.ivSelectedImage)
    }

    private fun setToCreate(imagePath: String, style: AiStyle) {
        binding.btnCreate.setOnClickListener {
            onClickedButton(imagePath, style)
        }
    }

    private fun onClickedButton(imagePath: String, style: AiStyle) {

        // A pro style is blocked for non-subscribers unless isStandardImage holds for the image
        // path; the paywall then opens and nothing else runs.
        if (style.pro && !viewModel.hasSub() && !imagePath.isStandardImage()) {
            communicator.showPaywall("pro_style")
            return
        }

        val chosenParameters = getChosenParameters(imagePath, style)

        // Logs only the prompt's character count, as a string, not the prompt text.
        LogEvents.log("click_create_request", Bundle().apply {
            putString("prompt_long_symbols", chosenParameters.style.prompt.length.toString())
        })

        // Subscribers skip every trial check and go to loading with the reward flag off.
        if (viewModel.hasSub()) {
            val bundle = chosenParameters.toBundle()
            bundle.putBoolean("KEY_IS_NEED_TO_SHOW_REWARD", false)
            communicator.navTo(R.id.RequestLoadingFragment, bundle)

        } else {
            val freeTrialValues = FireConfig.Values.generatesCount()
            // For example, free = 3 with 1 generation used leaves 2, so the request goes through
            // without a dialog.
            val generationsRemaining = freeTrialValues.free - viewModel.getNumberOfGenerations()
            if (generationsRemaining > 0) {
                val bundle = chosenParameters.toBundle()
                bundle.putBoolean("KEY_IS_NEED_TO_SHOW_REWARD", false)
                communicator.navTo(R.id.RequestLoadingFragment, bundle)

            } else {
                // Ad offer holds while usage is below free plus ads; with free = 3, ads = 2 and 3
                // used it is true (5 > 3), with 5 used it is false.
                val showAd = freeTrialValues.free + freeTrialValues.ads > viewModel.getNumberOfGenerations()

                // The first callback does nothing, the second opens the paywall, and the third
                // starts the request with the reward flag on.
                FreeTrialDialog.show(
                    requireActivity(),
                    showAd,
                    viewModel.playerStandardDialog,
                    {},
                    {
                        communicator.showPaywall("free_trial_dialog")
                    },
                    {
                        val bundle = chosenParameters.toBundle()
                        bundle.putBoolean("KEY_IS_NEED_TO_SHOW_REWARD", true)
                        communicator.navTo(R.id.RequestLoadingFragment, bundle)

                        (requireActivity() as MainActivity).showRewardInLoad = true
                    }
                )
            }
        }
    }

    private fun getChosenParameters(imagePath: String, style: AiStyle): AiRequest.ImageToImage {
        return AiRequest.ImageToImage(imagePath, style, ScreenPage.AI_STYLE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold views after they are destroyed.
        _binding = null
    }

    override fun onBackPressed() {
        communicator.back()
    }

    companion object {

        private const val PARAMETER_IMAGE_PATH = "image_path"
        private const val PARAMETER_GROUP_NAME = "group_name"
        private const val PARAMETER_STYLE_ID = "style_id"

        /**
         * Packs the three values under the companion's private keys so callers can build this
         * screen's argument bundle.
         */
        fun getBundleForFragment(
            imagePath: String,
            groupName: String,
            styleId: Int
        ) = bundleOf(
            PARAMETER_IMAGE_PATH to imagePath,
            PARAMETER_GROUP_NAME to groupName,
            PARAMETER_STYLE_ID to styleId
        )
    }
}
