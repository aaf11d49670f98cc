/*
 * Shows an onboarding screen with an HTML-formatted title and a next button. Tapping next asks the
 * activity-shared view model whether the paywall is fully loaded and the user is subscribed, then
 * opens the start paywall or navigates to the photo types screen. The binding is held only between
 * onCreateView and onDestroyView.
 */
package com.telladex.aigenerator.presentation.screen_starts

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.FragmentTurnYourselfBinding
import com.telladex.aigenerator.presentation._common.BaseFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TurnYourselfFragment : BaseFragment() {

    private var _binding: FragmentTurnYourselfBinding? = null
    /**
     * Scoped to the activity, so other screens in the same activity share this instance.
     */
    private val viewModel by activityViewModel<ScreenStartsViewModel>()

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTurnYourselfBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupListeners() = with(binding) {
        turnYourselfTitle.text =
            Html.fromHtml(
                requireContext().getString(R.string.turn_yourself_title),
                Html.FROM_HTML_MODE_LEGACY
            )

        turnYourselfNext.setOnClickListener {
            lifecycleScope.launch {
                val check = viewModel.isPaywallFullyLoaded()
                // The paywall appears only when it is loaded and the user has no subscription; any
                // other case continues to the next screen.
                if (check && !viewModel.isUserSubs()) {
                    communicator.showStartPaywall()
                } else {
                    communicator.navTo(R.id.TypesOfFhotosFragment)
                }
            }
        }
    }

    /**
     * Overrides the base handler with an empty body, so back does nothing here.
     */
    override fun onBackPressed() {
    }

}
