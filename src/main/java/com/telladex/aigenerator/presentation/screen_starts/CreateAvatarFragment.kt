/*
 * Shows an intro screen with an HTML-styled title and a button that navigates to WordsArtFragment
 * through the communicator. Back presses are ignored.
 */
package com.telladex.aigenerator.presentation.screen_starts

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.FragmentCreateAvatarBinding
import com.telladex.aigenerator.presentation._common.BaseFragment

class CreateAvatarFragment: BaseFragment() {

    /**
     * Throws if read outside the span between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentCreateAvatarBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentCreateAvatarBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.aiPowerTitle.setText(Html.fromHtml(requireContext().getString(R.string.ai_power_title), Html.FROM_HTML_MODE_LEGACY))

        binding.aiPowerNext.setOnClickListener {
            communicator.navTo(R.id.WordsArtFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy, so the fragment holds no
        // stale view references.
        _binding = null
    }

    /**
     * Empty body, so a back press does nothing.
     */
    override fun onBackPressed() {
        // prevent go back
    }

}
