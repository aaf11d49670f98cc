/*
 * Shows four photo categories as a selectable list, stores the chosen one in a
 * ScreenStartsViewModel shared across the activity, and moves on to StylesLikeFragment. A tap runs
 * the adapter's click callback, which writes the item's type into viewModel.typesOfPhoto and then
 * rebuilds the whole list, so selection lives only in the view model. The binding is valid only
 * between onCreateView and onDestroyView, and onViewCreated must create the adapter before
 * initRecycler submits to it.
 */
package com.telladex.aigenerator.presentation.screen_starts

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.FragmentTypesOfPhotosBinding
import com.telladex.aigenerator.domain.entities.ItemTypesOfPhotos
import com.telladex.aigenerator.domain.entities.TypePhotos
import com.telladex.aigenerator.presentation._common.BaseFragment
import com.telladex.aigenerator.presentation.screen_starts.adapters.TypesOfPhotosAdapter
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class TypesOfFhotosFragment : BaseFragment() {
    /**
     * Scoped to the activity, so a choice made here is seen by other fragments using the same view
     * model.
     */
    private val viewModel: ScreenStartsViewModel by activityViewModel()
    private var _binding: FragmentTypesOfPhotosBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private lateinit var photosAdapter: TypesOfPhotosAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTypesOfPhotosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click does not change the item itself; updateAdapter rebuilds the list so that
        // isSelected is read again from the view model.
        photosAdapter = TypesOfPhotosAdapter(click = {
            viewModel.typesOfPhoto = it.type
            updateAdapter()
        })
        setClickListeners()
        initRecycler()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setClickListeners() {
        binding.buttonTypesOfPhotos.setOnClickListener {
            communicator.navTo(R.id.StylesLikeFragment)
        }
        binding.titleTypesOfPhotos.text =
            Html.fromHtml(
                requireContext().getString(R.string.types_of_photos_title),
                Html.FROM_HTML_MODE_LEGACY
            )
    }

    private fun initRecycler() {
        with(binding) {
            rvTypesOfPhotos.run {
                adapter = photosAdapter
            }
            // With no item animator, a changed selection redraws without change animations.
            rvTypesOfPhotos.itemAnimator = null
            photosAdapter.submitList(getDataList().toMutableList())
        }
    }

    private fun updateAdapter() {
        photosAdapter.submitList(getDataList().toMutableList())
    }

    /**
     * Builds each item's isSelected by comparing with viewModel.typesOfPhoto: for CELEBS only the
     * third item is marked, and a value matching none of the four marks none.
     */
    private fun getDataList(): List<ItemTypesOfPhotos> {
        return listOf(
            ItemTypesOfPhotos(
                type = TypePhotos.PHOTO,
                image = R.drawable.photos_choose,
                title = R.string.photos_choose,
                isSelected = viewModel.typesOfPhoto == TypePhotos.PHOTO
            ),
            ItemTypesOfPhotos(
                type = TypePhotos.CHARACTERS,
                image = R.drawable.characters_choose,
                title = R.string.characters_choose,
                isSelected = viewModel.typesOfPhoto == TypePhotos.CHARACTERS
            ),
            ItemTypesOfPhotos(
                type = TypePhotos.CELEBS,
                image = R.drawable.celebs_choose,
                title = R.string.celebs_choose,
                isSelected = viewModel.typesOfPhoto == TypePhotos.CELEBS
            ),
            ItemTypesOfPhotos(
                type = TypePhotos.ART,
                image = R.drawable.art_choose,
                title = R.string.art_choose,
                isSelected = viewModel.typesOfPhoto == TypePhotos.ART
            ),
        )
    }

    /**
     * Back works only for users who are not subscribed; for subscribers the press is consumed and
     * nothing happens.
     */
    override fun onBackPressed() {
        if (!viewModel.isUserSubs())
            communicator.back()
    }
}
