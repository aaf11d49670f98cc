/*
 * Lets the user pick one of four image styles and stores the choice in an activity-scoped
 * ScreenStartsViewModel, where later screens can read it. A tap writes the style to the view model
 * and rebuilds the whole list. Each item's selected flag is therefore recomputed from that shared
 * value rather than kept in the adapter. The button moves on to the prompt-writing screen, and
 * back returns to the previous one.
 */
package com.telladex.aigenerator.presentation.screen_starts

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.FragmentStylesLikeBinding
import com.telladex.aigenerator.domain.entities.ItemTypesOfStyles
import com.telladex.aigenerator.domain.entities.TypeStyles
import com.telladex.aigenerator.presentation._common.BaseFragment
import com.telladex.aigenerator.presentation.screen_starts.adapters.TypesOfStylesAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class StylesLikeFragment : BaseFragment() {

    /**
     * Scoped to the activity, so the selected style outlives this fragment and is shared with
     * other fragments of the same activity.
     */
    private val viewModel by activityViewModel<ScreenStartsViewModel>()
    private lateinit var stylesAdapter: TypesOfStylesAdapter

    private var _binding: FragmentStylesLikeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStylesLikeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initRecycler, which attaches this adapter; the click handler updates the
        // shared style first so the rebuilt list reflects it.
        stylesAdapter = TypesOfStylesAdapter { item ->
            viewModel.style = item.type
            updateAdapter()
        }
        setClickListeners()
        initRecycler()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references because the fragment can outlive its view.
        _binding = null
    }

    private fun setClickListeners() = with(binding){
        buttonStylesLike.setOnClickListener {
            communicator.navTo(R.id.PromptWriteFragment)
        }

        // The title resource holds HTML markup, which is rendered as styled text.
        titleStylesLike.text = Html.fromHtml(requireContext().getString(R.string.styles_like_title), Html.FROM_HTML_MODE_LEGACY)
    }

    override fun onBackPressed() {
        communicator.back()
    }

    private fun initRecycler() = with(binding){
        rvStylesLike.adapter = stylesAdapter
        // Items redraw without change animations when the selection moves.
        binding.rvStylesLike.itemAnimator = null
        val listStyles = getDataList()
        stylesAdapter.submitList(listStyles.toMutableList())
    }
    private fun updateAdapter() {
        val listStyles = getDataList()
        stylesAdapter.submitList(listStyles.toMutableList())
    }

    /**
     * The selected flag is true for an item only when its type equals viewModel.style; with style
     * ANIME, only the second item is selected, and an unmatched style selects none.
     */
    private fun getDataList(): List<ItemTypesOfStyles> {
        return listOf(
            ItemTypesOfStyles(
                TypeStyles.REALISTIC,
                drawable = R.drawable.realistic_choose,
                model = R.string.realistic_choose,
                choose = viewModel.style == TypeStyles.REALISTIC
            ),
            ItemTypesOfStyles(
                TypeStyles.ANIME,
                drawable = R.drawable.anime_manga_choose,
                model = R.string.anime_manga_choose,
                choose = viewModel.style == TypeStyles.ANIME
            ),
            ItemTypesOfStyles(
                TypeStyles.CARTOON,
                drawable = R.drawable.cartoon_3d_choose,
                model = R.string.cartoon_3d_choose,
                choose = viewModel.style == TypeStyles.CARTOON
            ),
            ItemTypesOfStyles(
                TypeStyles.IMPRESS,
                drawable = R.drawable.unique_styles_choose,
                model = R.string.unique_styles_choose,
                choose = viewModel.style == TypeStyles.IMPRESS
            )
        )
    }
}
