/*
 * Runs the screen shown while an AI request generates. It reads the request and a reward flag from
 * the arguments. It then either waits for a rewarded ad or starts observing the view model's UI
 * state. Progress updates the creating text, a loaded result navigates to the matching result
 * screen, and a failure or timeout opens an error dialog that leads back. A subscription arriving
 * hides the priority and ad areas and restarts text-to-image requests with four images. The
 * fragment owns a native ad view, which lives and is destroyed with the fragment's view.
 */
package com.telladex.aigenerator.presentation.screen_loading

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telladex.aigenerator.R
import com.telladex.aigenerator.ads.AdViewHolder
import com.telladex.aigenerator.ads.MyAdView
import com.telladex.aigenerator.data.repository.SharedPrefsHelper
import com.telladex.aigenerator.databinding.FragmentRequestLoadingBinding
import com.telladex.aigenerator.domain.entities.AiRequest
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository
import com.telladex.aigenerator.presentation._common.BaseFragment
import com.telladex.aigenerator.presentation._common.ConfirmDialog
import com.telladex.aigenerator.presentation._common.MainActivity
import com.telladex.aigenerator.presentation.screen_main.styles.result.StyleResultFragment
import com.telladex.aigenerator.presentation.screen_subs.SubsViewModel
import com.telladex.aigenerator.utils.RewardedLoadCallback
import com.telladex.aigenerator.utils.ext.myJsonObj
import com.telladex.aigenerator.utils.firebase.LogEvents
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.encodeToString
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RequestLoadingFragment : BaseFragment(), AdViewHolder {
    val viewModel: RequestLoadingViewModel by viewModel()
    private val subsViewModel: SubsViewModel by viewModel()
    private val subsRepository: SubscriptionRepository by inject()
    private val prefsRepository: SharedPrefsHelper by inject()

    private var _binding: FragmentRequestLoadingBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    val binding get() = _binding!!

    /**
     * Assigned in onViewCreated and may later be replaced by a four-image copy, so navigation
     * always reads the current value.
     */
    lateinit var request: AiRequest
    private var needToShowReward = false
    private var adView: MyAdView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRequestLoadingBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument, or a string that decodes to null, throws here through the non-null
        // assertion.
        request = arguments?.getString("KEY_AI_REQUEST")?.let {
            myJsonObj.decodeFromString<AiRequest?>(it)
        }!!
        // getBoolean gives false when the key is absent; the assertion throws only if the
        // arguments bundle itself is null.
        needToShowReward = arguments?.getBoolean("KEY_IS_NEED_TO_SHOW_REWARD")!!

        binding.tvAiIsWorking.setText(request.generatingTextRes())

        // The priority layout shows only when the paywall has fully loaded and there is no
        // subscription; the coroutine is tied to the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            val booleanValue = viewModel.isPaywallFullyLoaded()
            binding.layoutPriority.isVisible = booleanValue && !subsRepository.hasSub()
        }

        binding.btnGetPriority.setOnClickListener {
            communicator.showPaywall("get_priority")
            (requireActivity() as MainActivity).showRewardInLoad = false

            LogEvents.log("click_get_priority")
        }
        subsViewModel.hasSub.observe(viewLifecycleOwner) { subsOrNull ->
            Log.d("tag_sub", "loading frag, has sub = $subsOrNull")
            // INVISIBLE keeps the priority layout's space in the layout. For request types other
            // than text-to-image, a subscription only hides the views.
            if (subsOrNull) {
                binding.layoutPriority.visibility = View.INVISIBLE
                binding.adContainerInLoading.isVisible = false

                val request2 = request
                if (request2 is AiRequest.TextToImage) {
                    // The running load is cancelled before reloading, so two loads of the same
                    // screen don't overlap.
                    viewModel.cancelPreviousLoading()
                    request = request2.copy(imagesNumber = 4)
                    viewModel.load(request, RequestLoadingFragmentAskToContinueFourImagesClosure(this))
                }
            }
        }

        // Kept in a field so showAllAds, hideAllAds and onDestroyView can reach it; it stays null
        // if the manager returns no view.
        adView = adManager.getNativeView()
        adView?.populate(binding.adContainerInLoading)

        // The reward branch does not call observeVM here, so UI state is not observed at this
        // point in that path.
        if (needToShowReward && (requireActivity() as MainActivity).showRewardInLoad) {
            binding.layoutRewardedAd.isVisible = true
            waitForReward()

            LogEvents.log("show_screen_request_loading")
        } else {
            binding.layoutRewardedAd.isVisible = false
            observeVM()

            LogEvents.log("show_screen_request_loading")
        }
    }

    private fun waitForReward() {
        adManager.loadAndWaitForReward(object : RewardedLoadCallback() {
            override fun onLoaded() {
                Log.i("tag_reward", "Fragment. Loaded")
                // The ad callback can arrive after the fragment is gone, so it returns early
                // instead of touching views or the lifecycle.
                if (isDestroyed) return
                // Uses the fragment's own lifecycleScope, not the view's; the closure runs only
                // once the fragment is resumed.
                lifecycleScope.launchWhenResumed(
                    RequestLoadingFragmentShowRewardClosure(this@RequestLoadingFragment)
                )
            }

            override fun onFailedToLoad(error: String?) {
                Log.i("tag_reward", "Fragment. onFailedToLoad")
                if (isDestroyed) return
                // Passes false so an ad failure does not promise the extra free generation.
                doIfError("Failed showing ad: $error", false)
            }
        })
    }

    fun observeVM() {
        viewModel.uiState.observe(viewLifecycleOwner) {
            if ((it as UiState?) == null) return@observe // setToDefault posts null: no state until the next load posts one
            when (it) {
                is UiState.Idle -> {
                    Log.d("tag_vm", "UiState.Idle")

                    // Idle starts a fresh load, cancelling any earlier one first so only one load
                    // runs for this screen.
                    viewModel.cancelPreviousLoading()
                    viewModel.load(request, RequestLoadingFragmentAskToContinueClosure(this))
                }

                is UiState.Loading -> {
                    val percent = it.percent
                    Log.d("tag_vm", "UiState.Loading $percent")
                    // Cycles between one and three trailing dots as progress advances
                    val percentMod = it.percent % 9 / 3
                    // Worked example: percent 47 gives 47 % 9 = 2 and 2 / 3 = 0, so one dot; 50
                    // gives 5 / 3 = 1, so two dots; 8 gives three dots.
                    binding.tvCreating.text = getString(R.string.creating) + ".".repeat(percentMod + 1)
                }

                is UiState.Loaded -> {
                    Log.d("tag_vm", "UiState.Loaded")
                    // Counts one generation for every Loaded state this observer receives.
                    prefsRepository.increaseNumberOfGenerations()

                    val currentRequest = request
                    // Any other request type increments the counter but does not navigate.
                    if (currentRequest is AiRequest.TextToImage) {
                        textToImageNavigation(it)
                    } else if (currentRequest is AiRequest.ImageToImage) {
                        ImgToImgNavigation(currentRequest, it)
                    }
                }

                is UiState.Failed -> {
                    Log.d("tag_vm", "UiState.Failed")
                    // Failures and timeouts append the free-generation note unless the user has a
                    // subscription.
                    doIfError(getString(R.string.please_try_again))
                }

                is UiState.Timeout -> {
                    Log.d("tag_vm", "UiState.Timeout")
                    doIfError(getString(R.string.error_timeout))
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Starts the messages block each time the view reaches STARTED and cancels it when the
            // view drops below STARTED.
            repeatOnLifecycle(
                Lifecycle.State.STARTED,
                LoadingMessagesCollection(this@RequestLoadingFragment)
            )
        }
    }

    private fun ImgToImgNavigation(currentRequest: AiRequest.ImageToImage, it: UiState.Loaded) {
        // Uses the first generated image; an empty image list throws here.
        val bundleForFragment = StyleResultFragment.getBundleForFragment(
            styleId = currentRequest.style.id,
            groupName = currentRequest.style.groupName,
            generatedImagePath = it.result.images.first().filePath,
            sourceImagePath = currentRequest.filePath
        )
        communicator.navTo(R.id.styleResultFragment, bundleForFragment)
    }

    private fun textToImageNavigation(it: UiState.Loaded) {
        val bundleForFragment = Bundle()
        // Sends the current request, which may be the four-image copy, under the same key this
        // screen reads its own request from.
        bundleForFragment.putString("KEY_AI_REQUEST", myJsonObj.encodeToString(request))
        bundleForFragment.putString("KEY_AI_RESULT", myJsonObj.encodeToString(it.result))

        communicator.navTo(R.id.RequestDoneFragment, bundleForFragment)
    }

    /**
     * Suspends the caller until a dialog button closure resumes cont; the Boolean returned is
     * whatever value those closures resume it with.
     */
    suspend fun showGeneratorContinueConfirmDialog(activity: Activity): Boolean = suspendCancellableCoroutine { cont ->
        ConfirmDialog.show(
            activity = activity,
            title = getString(R.string.generation_continue),
            autoDismiss = true,
            onYesClick = RequestLoadingFragmentContinueGenerationClosure(cont),
            onNoClick = RequestLoadingFragmentStopGenerationClosure(cont)
        )
    }

    fun doIfError(msg: String, addOneFreeGenerate: Boolean = true) {
        val msgToShow = if (!subsRepository.hasSub() && addOneFreeGenerate) {
            msg + "\n" + getString(R.string.you_will_get_1_free_generate)
        } else {
            msg
        }

        // Has no cancel button and does not dismiss itself; both remaining buttons navigate back.
        ConfirmDialog.show(
            activity = requireActivity(),
            title = getString(R.string.error_title),
            message = msgToShow,
            cancelButtonText = null,
            autoDismiss = false,
            onYesClick = { communicator.back() },
            onNoClick = { communicator.back() },
        )
    }

    /**
     * Empty override, so this screen takes no action on back press.
     */
    override fun onBackPressed() {}

    override fun showAllAds() {
        adView?.show()
    }

    override fun hideAllAds() {
        adView?.hide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ad view is destroyed and the binding dropped here because the fragment instance can
        // outlive its view.
        adView?.destroy()
        adView = null
        _binding = null
    }
}
