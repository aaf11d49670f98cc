/*
 * Main screen: a drawer layout that holds a toolbar, a bottom navigation swapping two tabs into a
 * child container, and a side menu of app links. Selecting a tab replaces the child fragment and
 * the toolbar title. Subscription state from MainViewModel hides the premium button and relabels
 * the drawer's premium entry. The binding exists only between onCreateView and onDestroyView, and
 * the host delivers back presses to onBackPressed.
 */
package com.telladex.aigenerator.presentation.screen_main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.FragmentMainBinding
import com.telladex.aigenerator.presentation._common.BaseFragment
import com.telladex.aigenerator.presentation.screen_main.ai_art.AiArtCreatorFragment
import com.telladex.aigenerator.presentation.screen_main.styles.groups.GroupsFragment
import com.telladex.aigenerator.utils.ext.showToast
import com.telladex.aigenerator.utils.openLink
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainFragment : BaseFragment() {

    private var _binding: FragmentMainBinding? = null
    /**
     * Throws if read outside the view's lifetime, because _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: MainViewModel by viewModel()

    /**
     * Time of the last unanswered back press in epoch milliseconds; 0 means there has been none,
     * so the next press only shows the toast.
     */
    private var lastBackPressTime = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMainBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabs()
        initToolbar()
        initDrawer()
    }

    private fun initTabs() {
        binding.bottomNavigation.setOnItemSelectedListener {
            when (it.itemId) {
                // The art tab receives this fragment's own arguments, so whatever was passed to
                // the main screen reaches the creator.
                R.id.ai_art -> showTab(AiArtCreatorFragment().apply { arguments = this@MainFragment.arguments }, R.string.ai_art_title)
                R.id.ai_style -> showTab(GroupsFragment(), R.string.ai_style_title)
            }
            // Returning true marks the tapped item as selected.
            true
        }
        // Only on a fresh start: after re-creation the child fragment manager restores the shown
        // tab, and selecting the item again would fire the listener and replace that tab.
        if (childFragmentManager.findFragmentById(R.id.flFragment) == null) {
            binding.bottomNavigation.selectedItemId = R.id.ai_art
        }
    }

    private fun showTab(fragment: Fragment, titleRes: Int) {
        binding.titleToolbar.setText(titleRes)
        childFragmentManager.beginTransaction().replace(R.id.flFragment, fragment).commit()
    }

    private fun initToolbar() = with(binding) {
        btnMenu.setOnClickListener { root.openDrawer(GravityCompat.START) }
        galleryButton.setOnClickListener { communicator.navTo(R.id.GalleryFragment) }
        premiumButton.setOnClickListener { communicator.showPaywall("top_button_main") }
        viewModel.hasSub.observe(viewLifecycleOwner) { premiumButton.isVisible = !it }
    }

    private fun initDrawer() = with(binding) {
        val context = requireContext()
        headerAppVersion.text = getString(R.string.version_ph, context.packageManager.getPackageInfo(context.packageName, 0).versionName)
        headerAppDescription.text = getString(R.string.app_description_ph, getString(R.string.app_name))
        viewModel.hasSub.observe(viewLifecycleOwner) { btnPremium.setText(if (it) R.string.premium_user else R.string.go_premium) }
        // The paywall opens whenever hasSub is not true, including before any value has arrived
        // and it is still null.
        btnPremium.setOnClickListener { if (viewModel.hasSub.value != true) communicator.showPaywall("menu") }
        btnRateApp.setOnClickListener { viewModel.rateApp(requireActivity()) }
        btnShareApp.setOnClickListener {
            // The share text links to this app's Play Store page, built from the running package
            // name.
            val text = getString(R.string.ph_share_text, getString(R.string.app_name), "https://play.google.com/store/apps/details?id=${context.packageName}")
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
            startActivity(Intent.createChooser(intent, getString(R.string.shared_intent_key)))
        }
        btnPrivacyPolicy.setOnClickListener { openLink(context, getString(R.string.link_policy)) }
        btnTermsOfService.setOnClickListener { openLink(context, getString(R.string.link_terms)) }
    }

    // Back closes the drawer; otherwise a second back within two seconds leaves the app
    override fun onBackPressed() {
        when {
            binding.root.isDrawerOpen(GravityCompat.START) -> binding.root.closeDrawer(GravityCompat.START)
            // For example, a press at 10,000 ms after one at 8,500 ms is 1,500 ms apart, so the
            // task moves to the back instead of the activity finishing.
            System.currentTimeMillis() - lastBackPressTime < 2000 -> requireActivity().moveTaskToBack(true)
            else -> {
                lastBackPressTime = System.currentTimeMillis()
                requireContext().showToast(R.string.tap_again_to_exit)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old views be collected while the fragment instance
        // outlives them.
        _binding = null
    }
}
