/*
 * Hosts the single navigation graph and acts as the FragmentsCommunicator that fragments call to
 * change screens, open paywalls and go back. onCreate builds both ad managers before anything can
 * read getAdManager, inflates the layout, then resolves the NavController that handleIntent and
 * every navigation method rely on. Lifecycle callbacks keep isForeground and isStarted current:
 * isForeground gates interstitials through canShowInter, and navigation not allowed in background
 * waits in launchWhenResumed until the activity resumes. Touch dispatch also clears focus and
 * hides the keyboard when a press lands outside a focused EditText.
 */
package com.telladex.aigenerator.presentation._common

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import com.telladex.aigenerator.App
import com.telladex.aigenerator.R
import com.telladex.aigenerator.ads.AdManager
import com.telladex.aigenerator.ads.ads_cas.AdManagerCas
import com.telladex.aigenerator.ads.ads_for_sub.AdManagerForSub
import com.telladex.aigenerator.data.repository.SharedPrefsHelper
import com.telladex.aigenerator.databinding.ActivityMainBinding
import com.telladex.aigenerator.domain.repositories.SubscriptionRepository
import com.telladex.aigenerator.presentation.screen_splash.SplashViewModel
import com.telladex.aigenerator.utils.pushes.PushLoggingAndNav
import com.telladex.aigenerator.utils.pushes.workers.BackgroundPeriodicPushWorker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity(), FragmentsCommunicator {
    companion object {
        /**
         * handleIntent treats an intent with this action the same as ACTION_MAIN.
         */
        const val ACTION_CLICK_FROM_PANEL = "ACTION_FROM_PANEL"
    }

    private lateinit var _adManagerReal: AdManager
    private lateinit var _adManagerForSub: AdManager
    /**
     * The manager is chosen on every call from hasSub, so a change in subscription state switches
     * managers on the next call without rebuilding either one.
     */
    fun getAdManager(): AdManager {
        if (subsRepository.hasSub()) return _adManagerForSub
        return _adManagerReal
    }

    fun isForeground(): Boolean = isForeground

    private val sharedPrefsHelper: SharedPrefsHelper by inject()
    private val subsRepository: SubscriptionRepository by inject()

    private lateinit var binding: ActivityMainBinding
    private lateinit var navController: NavController
    private val splashViewModel: SplashViewModel by viewModel()

    private var isForeground = false
    private var isStarted = false
    var showRewardInLoad = true
    /**
     * Cleared in onCreate and given a separator line on each onStart, so entries from separate
     * starts can be told apart.
     */
    var logs = mutableListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logs.clear()
        _adManagerForSub = AdManagerForSub()
        _adManagerReal = AdManagerCas(this)
        // When a subscription exists at launch, getAdManager returns _adManagerForSub here, so
        // disableAllAds is called on that manager, not on the CAS one.
        if (subsRepository.hasSub()) getAdManager().disableAllAds()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // findNavController looks the host up by view id, so it must run after setContentView, and
        // before handleIntent, which uses navController.
        navController = this.findNavController(R.id.nav_host_fragment_content_app)
        handleIntent(intent)
        sharedPrefsHelper.increaseLaunchesCount()
        PushLoggingAndNav(this, intent, navController)
        BackgroundPeriodicPushWorker.scheduleWork(this)
        if (sharedPrefsHelper.isPolicyAccepted()) {
            (application as App).initializeTenjin()
        }

        splashViewModel.preloadImagesForStyles()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { handleIntent(it) }
    }

    private fun handleIntent(intent: Intent) {
        when (intent.action) {
            Intent.ACTION_MAIN, ACTION_CLICK_FROM_PANEL -> {
                val currentDestination = currentFragment()
                // Splash is pushed only when the nav host shows no child fragment; if a screen is
                // already shown, a launcher or panel intent changes nothing.
                if (currentDestination == null) {
                    navController.navigate(R.id.SplashFragment)
                }
            }
        }
    }

    /**
     * Yields null when the nav host fragment is missing or has no child fragments yet.
     */
    private fun currentFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_app)
                ?.childFragmentManager
                ?.fragments
                ?.firstOrNull()
    }

    fun canShowInter() = isForeground

    override fun onStart() {
        super.onStart()
        logs.add("----------------------------")
        isStarted = true
    }


    override fun onResume() {
        super.onResume()
        isForeground = true
        sharedPrefsHelper.setLastVisitTimeAsNow()
        // Removing the extra means later reads of this same intent, for example after the next
        // resume, no longer see the push key.
        intent.removeExtra("GENERATOR_PUSH_KEY")
    }

    override fun onPause() {
        super.onPause()
        isForeground = false
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
    }

    override fun onDestroy() {
        super.onDestroy()
        App.instance.isInterShowing = false
        App.instance.isRewardShowing = false
        sharedPrefsHelper.apply {
            // The first-launch flag is written only while getFirstLaunch still reports true.
            if (getFirstLaunch()) setFirstLaunch()
        }
    }

    override fun onBackPressed() {
        val baseFragment = currentFragment()
        // Back is handed to the fragment's own handler only for a BaseFragment; any other
        // fragment, or none, sends the task to the background instead of finishing the activity.
        if (baseFragment is BaseFragment) baseFragment.onBackPressed()
        else moveTaskToBack(true)
    }

    override fun back() {
        // The pop waits until the activity is resumed, so a back requested while paused runs on
        // return; backAllowedInBg pops at once.
        lifecycleScope.launchWhenResumed {
            navController.popBackStack()
        }
    }

    override fun backAllowedInBg() {
        navController.popBackStack()
    }

    override fun navigateAndSetPopUpToMain(fragmentRes: Int, bundle: Bundle) {
        // Any saved back stack for the target is cleared, then everything above MainFragment is
        // popped while MainFragment itself is kept, so back from the new screen returns to main.
        navController.clearBackStack(fragmentRes)
        navController.navigate(
            fragmentRes,
            bundle,
            NavOptions.Builder()
                .setPopUpTo(R.id.MainFragment, false)
                .build(),
        )
    }

    override fun showPaywall(cameFrom: String) {
        val args = bundleOf("previousScreen" to cameFrom)
        navController.navigate(
            R.id.BillingFragment,
            args
        )
    }

    override fun showStartPaywall(bundle: Bundle) {
        navController.navigate(
            R.id.BillingStartFragment,
            bundle,
            NavOptions.Builder()
                .setEnterAnim(R.anim.fade_in)
                .setExitAnim(R.anim.fade_out)
                .setPopEnterAnim(R.anim.fade_in)
                .setPopExitAnim(R.anim.fade_out)
                .build()
        )
    }

    override fun navTo(
        fragmentRes: Int,
        bundle: Bundle,
        allowedInBg: Boolean,
        keep: Boolean,
        animate: Boolean,
    ) {

        val optionsBuilder = NavOptions.Builder().apply {
            if (animate)
                setEnterAnim(R.anim.frag_in)
                    .setExitAnim(R.anim.frag_prev_in)
                    .setPopEnterAnim(R.anim.frag_prev_out)
                    .setPopExitAnim(R.anim.frag_out)
        }
        // With keep false the current destination is popped inclusively, so the new screen
        // replaces it: on stack Main, A, calling navTo(B, keep = false) leaves Main, B. A null
        // current destination falls back to -1.
        if (!keep) {
            val currentDestination = navController.currentDestination
            val id = currentDestination?.id
            Log.d("tag_111", "current dest: $id")
            optionsBuilder.setPopUpTo(
                id ?: -1,
                true
            )
        }

        val options = optionsBuilder.build()

        // allowedInBg navigates immediately even when paused; otherwise navigation is deferred to
        // the next resumed state.
        if (allowedInBg) navigateWithOptions(fragmentRes, bundle, options)
        else {
            lifecycleScope.launchWhenResumed {
                navigateWithOptions(fragmentRes, bundle, options)
            }
        }
    }

    private fun navigateWithOptions(fragmentRes: Int, bundle: Bundle, options: NavOptions) {
        navController.navigate(fragmentRes, bundle, options)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // Both the rect and rawX/rawY are screen coordinates: with the field at
                // (0,200)-(1080,320), a press at (50,900) is outside, so focus is cleared and the
                // keyboard hidden.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm =
                        getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
                    imm?.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the press still reaches whatever view it landed on.
        return super.dispatchTouchEvent(ev)
    }
}
