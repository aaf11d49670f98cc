/*
 * Drives the settings-applying progress screen from the activity-scoped ScreenStartsViewModel. On
 * view creation it starts the model's load, preloads an image on a background dispatcher and
 * begins observing uiState. Loading states update the percent label and progress bar. The Loaded
 * state marks the start screens as passed, then routes either to the paywall or to
 * EnjoyResultsFragment. Back presses are ignored.
 */
package com.telladex.aigenerator.presentation.screen_starts

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.FragmentApplyingSettingsBinding
import com.telladex.aigenerator.presentation._common.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ApplyingSettingsFragment: BaseFragment() {
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentApplyingSettingsBinding? = null
    /**
     * Scoped to the activity, so every fragment using activityViewModel in that activity shares
     * this instance and its state.
     */
    internal val viewModel by activityViewModel<ScreenStartsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentApplyingSettingsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The string resource holds HTML markup, which FROM_HTML_MODE_LEGACY turns into styled
        // text.
        binding.applyingSettingsTitle.setText(
            Html.fromHtml(
                requireContext().getString(R.string.applying_settings),
                Html.FROM_HTML_MODE_LEGACY
            )
        )

        viewModel.load()
        // Runs on Dispatchers.IO inside the fragment's lifecycleScope, so the preload stays off
        // the main thread and is cancelled with the fragment.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.loadImage(requireContext()) // pre-load the image in the background
        }
        observeVM()
    }

    private fun observeVM() {
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is UiStateStarts.Idle -> {}
                is UiStateStarts.Loading -> {
                    // The same value feeds both widgets, e.g. percent 40 fills the ph_percent
                    // template and sets the bar's progress to 40.
                    val percent = uiState.percent
                    binding.applyingSettingsPercent.text = getString(R.string.ph_percent, percent)
                    binding.applyingSettingsProgressBar.progress = percent
                }
                is UiStateStarts.Loaded -> {
                    viewModel.setStartScreensPassed()

                    lifecycleScope.launch {
                        // The paywall opens only when it is fully loaded and the user is not
                        // subscribed; otherwise navigation goes to EnjoyResultsFragment.
                        if (viewModel.isPaywallFullyLoaded() && !viewModel.isUserSubs()) {
                            communicator.showPaywall(cameFrom = "applying_settings")
                        } else {
                            communicator.navTo(R.id.EnjoyResultsFragment)
                        }
                    }
                }
            }
        }
    }

    /**
     * Empty body, so a back press does nothing.
     */
    override fun onBackPressed() {
        // prevent go back
    }

}
