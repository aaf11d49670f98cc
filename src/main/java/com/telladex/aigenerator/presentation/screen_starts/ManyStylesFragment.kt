/*
 * Shows one onboarding screen with an HTML-formatted title and a next button that goes to the
 * avatar creation destination. Back presses are ignored. The binding is cleared in onDestroyView
 * so the destroyed view hierarchy is not held.
 */
package com.telladex.aigenerator.presentation.screen_starts

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.FragmentManyStylesBinding
import com.telladex.aigenerator.presentation._common.BaseFragment

class ManyStylesFragment : BaseFragment() {

    private var _binding: FragmentManyStylesBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentManyStylesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Flag 0 of Html.fromHtml selects legacy mode, so markup in the string resource is shown
        // as styled text rather than raw tags.
        binding.manyStylesTitle.text = Html.fromHtml(getString(R.string.many_styles_title), 0)

        binding.manyStylesNext.setOnClickListener{
            communicator.navTo(R.id.CreateAvatarFragment)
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
