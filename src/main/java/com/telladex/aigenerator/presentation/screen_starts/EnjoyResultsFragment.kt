/*
 * Shows the last onboarding screen, with a formatted title and a background taken from the
 * activity-scoped ScreenStartsViewModel. Tapping next starts the view model's gallery save in a
 * coroutine and goes to the main screen without waiting for it. Back presses are swallowed. The
 * binding is valid only from onCreateView until onDestroyView.
 */
package com.telladex.aigenerator.presentation.screen_starts

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.FragmentEnjoyResultsBinding
import com.telladex.aigenerator.presentation._common.BaseFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class EnjoyResultsFragment : BaseFragment() {

    private var _binding: FragmentEnjoyResultsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. Every use in this class falls
     * inside that window.
     */
    private val binding get() = _binding!!
    /**
     * Shared with the other screens of the same activity, which is where bitmapBg is read from.
     */
    internal val viewModel: ScreenStartsViewModel by activityViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEnjoyResultsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBgImage()
        binding.enjoyResultsTitle.text = Html.fromHtml(getString(R.string.enjoy_results_title), 0)

        binding.enjoyResultsNext.setOnClickListener{
            // launch returns at once, so the navigation below runs without waiting for the save to
            // finish.
            lifecycleScope.launch { viewModel.saveToGallery() }

            communicator.navTo(R.id.MainFragment, Bundle(), false, false)
        }
    }

    private fun setBgImage() {
        with(binding) {
            // If bitmapBg is null, or if any exception is thrown while setting it, the default
            // drawable is shown instead.
            try {
                if (viewModel.bitmapBg != null) bgEnjoyResults.setImageBitmap(viewModel.bitmapBg)
                else bgEnjoyResults.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_enjoy_results_image_default))
            } catch (e: Exception) {
                bgEnjoyResults.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.bg_enjoy_results_image_default))
            }
        }
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
