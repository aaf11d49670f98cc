/*
 * An intro screen that shows a title built from HTML markup and a button that opens
 * TurnYourselfFragment, with back navigation turned off. The binding is created in onCreateView
 * and cleared in onDestroyView, so it may only be used in between.
 */
package com.telladex.aigenerator.presentation.screen_starts

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.FragmentWordsArtBinding
import com.telladex.aigenerator.presentation._common.BaseFragment

class WordsArtFragment : BaseFragment() {
    private var _binding: FragmentWordsArtBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates through the fragment's own layoutInflater without a parent, not through the
        // inflater and container passed in.
        _binding = FragmentWordsArtBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Html.fromHtml turns the tags in the string resource into styled text.
            wordsArtTitle.text =
                Html.fromHtml(
                    requireContext().getString(R.string.words_art_title),
                    Html.FROM_HTML_MODE_LEGACY
                )
            wordsArtNext.setOnClickListener {
                communicator.navTo(R.id.TurnYourselfFragment)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held while the
        // fragment lives on.
        _binding = null
    }

    // Back navigation is disabled on this screen.
    override fun onBackPressed() {

    }
}
