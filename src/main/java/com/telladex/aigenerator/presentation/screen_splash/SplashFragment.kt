/*
 * Runs the splash screen, which either asks for policy consent or goes straight to loading,
 * depending on the policy state stored in the view model. Accepting the policy saves the
 * acceptance, initializes Tenjin on the application, and then takes the same loading path a
 * returning user takes. During loading, the view model's uiState drives the percent label and
 * progress bar. A Loaded state triggers navigation once the fragment is resumed. The binding
 * exists only between onCreateView and onDestroyView, and onDestroyView also clears the view
 * model.
 */
package com.telladex.aigenerator.presentation.screen_splash

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.telladex.aigenerator.App
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.FragmentSplashBinding
import com.telladex.aigenerator.presentation._common.BaseFragment
import com.telladex.aigenerator.presentation.screen_subs.other.FirebaseLog
import com.telladex.aigenerator.utils.firebase.LogEvents
import com.telladex.aigenerator.utils.launchWhenResumed
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : BaseFragment() {

    private var _binding: FragmentSplashBinding? = null
    /**
     * Throws once onDestroyView has set _binding to null, so any callback that touches views must
     * run while the view exists.
     */
    private val binding get() = _binding!!

    private val viewModel: SplashViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSplashBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeVM()

        // Read once per view creation, so the choice between consent and loading is made only
        // here.
        val policyAccepted = viewModel.policyState
        if (policyAccepted) {
            startLoading()
        } else {
            // The permission prompt waits for the resumed state, while the policy views below are
            // shown straight away.
            lifecycleScope.launchWhenResumed {
                requestNotificationPermission()
            }
            showPolicy()
        }

        LogEvents.log("show_screen_splash")
    }

    private fun requestNotificationPermission() {
        // Subscribers are never prompted, and below API 33 nothing is requested because
        // POST_NOTIFICATIONS is a runtime permission only from TIRAMISU on.
        if (viewModel.isUserHasSubscribe()) return
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                setPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                checkPermissions(false)
            }
        } catch (e: Exception) {
            // Any failure is swallowed and logged with the SDK level appended to the event name
            // (for example the suffix 33), so the splash flow carries on.
            FirebaseLog.itemEvents("LYR_PUSH_SERV_FAIL_on_SPLASH_" + Build.VERSION.SDK_INT)
        }
    }

    private fun showPolicy() {
        showProgressViews(false)
        with(binding) {
            splashLogoTitle.isVisible = false
            splashLogoHint.isVisible = false
            splashAcceptPolicyBtn.isVisible = true
            splashPolicyText.isVisible = true
            splashTitle.isVisible = true
            splashHint.isVisible = true
            splashTitle.text = Html.fromHtml(requireContext().getString(R.string.splash_title), Html.FROM_HTML_MODE_LEGACY)
        }
        initPolicyText()
        // The listener saves acceptance and initializes Tenjin before startLoading runs, and only
        // when the button is tapped.
        binding.splashAcceptPolicyBtn.setOnClickListener {
            viewModel.acceptPolicy()
            (requireActivity().application as App).initializeTenjin()
            startLoading()
        }
    }

    private fun startLoading() {
        viewModel.loadAd(adManager)
        with(binding) {
            // INVISIBLE keeps these views' layout space, unlike the GONE used by
            // showProgressViews.
            splashAcceptPolicyBtn.isInvisible = true
            splashPolicyText.isInvisible = true
            splashTitle.isInvisible = true
            splashHint.isInvisible = true
            showProgressViews(true)
            splashLogoTitle.isVisible = true
            splashLogoHint.isVisible = true
        }
    }

    private fun initPolicyText() = with(requireContext()) {
        val termsLink = getString(R.string.link_terms)
        val policyLink = getString(R.string.link_policy)
        // The policy link comes first in the formatted text, then the terms link
        val policyText = getString(R.string.splash_policy_text, policyLink, termsLink)
        binding.splashPolicyText.text = Html.fromHtml(policyText, Html.FROM_HTML_MODE_LEGACY)
        // Without LinkMovementMethod, the anchors produced by Html.fromHtml would show as links
        // but not respond to taps.
        binding.splashPolicyText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun observeVM() {
        viewModel.uiState.observe(viewLifecycleOwner) {
            when (it) {
                is UiState.Idle -> Unit
                is UiState.Loading -> {
                    // One value feeds both widgets, so a percent of 40 formats the label with 40
                    // and sets the bar's progress to 40.
                    val value = it.percent
                    binding.percent.text = getString(R.string.ph_percent, value)
                    binding.progressBar.progress = value
                }
                is UiState.Loaded -> launchWhenResumed {
                    nextNavigation()
                }
                else -> Unit
            }
        }
    }

    private fun nextNavigation() {
        when {
            // After the start screens, the paywall is shown only when it is fully loaded and the
            // user has no subscription, otherwise MainFragment opens; users who have not passed
            // the start screens always go to ManyStylesFragment.
            viewModel.startScreensPassed -> lifecycleScope.launch {
                if (viewModel.isPaywallFullyLoaded() && !viewModel.isUserHasSubscribe()) {
                    communicator.showPaywall("after_splash")
                } else {
                    communicator.navTo(R.id.MainFragment)
                }
            }
            else -> communicator.navTo(R.id.ManyStylesFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        viewModel.clearViewModel()
    }

    /**
     * Back presses are ignored, so the user cannot leave the splash screen by going back.
     */
    override fun onBackPressed() = Unit

    //region Helpers
    fun showProgressViews(isShow: Boolean) {
        // GONE removes these views from layout entirely when hidden.
        val state = if (isShow) View.VISIBLE else View.GONE
        binding.loadingText.visibility = state
        binding.percent.visibility = state
        binding.progressBar.visibility = state
    }
    //endregion
}
