/*
 * Shows a list of images in a two-column grid, from which the user can open one full size or
 * select several and delete them. onViewCreated wires the buttons, then asks the view model to
 * load and observes its ui state. Each state shows exactly one of the loading, empty and loaded
 * layers, and a Loaded state builds a new selectable adapter for its images. The adapter drives
 * the selecting mode by reporting when it starts, when it finishes and how many items are
 * selected, and the headers and delete button follow those reports. onDestroyView drops the
 * binding and adapter and clears the view model state.
 */
package com.telladex.aigenerator.presentation.screen_gallery

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.FragmentGalleryBinding
import com.telladex.aigenerator.domain.entities.ImageData
import com.telladex.aigenerator.presentation._common.BaseFragment
import com.telladex.aigenerator.presentation._common.DeleteDialog
import com.telladex.aigenerator.presentation.screen_gallery.image_adapters.image_small_selectable.ImageSelectableAdapter
import com.telladex.aigenerator.utils.ext.myJsonObj
import com.telladex.aigenerator.utils.ext.setCustomActive
import com.telladex.aigenerator.utils.firebase.LogEvents
import kotlinx.serialization.builtins.ListSerializer
import org.koin.androidx.viewmodel.ext.android.viewModel

class GalleryFragment : BaseFragment() {

    private var _binding: FragmentGalleryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Null until the first Loaded state and again after onDestroyView, so the cancel buttons use
     * safe calls and do nothing before images are shown.
     */
    private var adapter: ImageSelectableAdapter? = null

    private val viewModel by viewModel<GalleryViewModel>()


    /**
     * The binding is stored before its root is returned, so binding can be used from onViewCreated
     * on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = FragmentGalleryBinding.inflate(layoutInflater).let { _binding = it; _binding!!.root }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("tag_gallery_frag", "onViewCreated 0")
        initButtons()
        Log.d("tag_gallery_frag", "onViewCreated 1")
        initVM()
        Log.d("tag_gallery_frag", "onViewCreated 2")

        LogEvents.log("show_screen_gallery")
        Log.d("tag_gallery_frag", "onViewCreated 3")
    }

    private fun initButtons() {
        binding.btnResultBack.setOnClickListener { onBackPressed() }
        binding.btnCancelSelectingHeader.setOnClickListener { adapter?.stopSelecting() }
        binding.buttonCancelSelecting.setOnClickListener { adapter?.stopSelecting() }
        binding.btnDeleteSelectedHeader.setOnClickListener {
            // The selection is taken before the dialog opens, so the confirmed deletion uses the
            // same items whose count the dialog shows, even though stopSelecting runs first.
            val selectedItems: List<ImageData> = adapter!!.getSelectedItems()
            DeleteDialog.show(requireActivity(), selectedItems.size, {
                // Leaving selecting mode first switches the headers back to the main one before
                // the delete request is sent.
                adapter?.stopSelecting()
                viewModel.delete(selectedItems)
            }, {})
        }
    }

    /** load images and observe ui state
     */
    private fun initVM() {
        viewModel.load()
        // Observing with viewLifecycleOwner ties the observer to this view, so it stops when the
        // view is destroyed and is added again with the next one.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->

            if (uiState is UiState.Idle) {
                Log.d("tag_gallery_frag", "UiState.Idle...")
                // Idle and Loading both show the loading layer.
                showOnlyOneLayer(binding.layoutLoading)

            } else if (uiState is UiState.Loading) {
                Log.d("tag_gallery_frag", "UiState.Loading...")
                showOnlyOneLayer(binding.layoutLoading)

            } else if (uiState is UiState.Empty) {
                showOnlyOneLayer(binding.layoutEmpty)

            } else if (uiState is UiState.Loaded) {
                Log.d("tag_gallery_frag", "UiState.Loaded 0")
                showOnlyOneLayer(binding.layoutLoaded)
                Log.d("tag_gallery_frag", "UiState.Loaded 1")

                showImages(uiState.images)
                Log.d("tag_gallery_frag", "UiState.Loaded 3")
            }

        }
    }


    /**
     * init images recycler view (adapter and layout manager) and draw images
     */
    private fun showImages(images: List<ImageData>) {

        // A new adapter is built for every Loaded state, so any selection in the previous adapter
        // is lost when the images are reloaded.
        adapter = ImageSelectableAdapter(
            onLoaded = {imageData, imageView ->
            },
            onClick = {imageData, imageView ->
                communicator.navTo(
                    R.id.ImageFullSizeFragment,
                    bundleOf(
                        "KEY_IMAGES_DATA" to myJsonObj.encodeToString(ListSerializer(ImageData.serializer()), images),
                        "KEY_POSITION" to images.indexOf(imageData)
                    )
                )
            },
            onSelectedCountChanged = {
                binding.tvSelectedPh.text = getString(R.string.selected_ph, it, images.size)
                binding.buttonDeleteSelected.setCustomActive(it != 0)
            },
            onSelectingStarted = {
                binding.layoutHeaderMain.visibility = View.GONE
                binding.layoutHeaderSelecting.visibility = View.VISIBLE
            },
            onSelectingFinished = {
                binding.layoutHeaderMain.visibility = View.VISIBLE
                binding.layoutHeaderSelecting.visibility = View.GONE
            },
        ).apply { set(images) }

        binding.rvImages.adapter = adapter
        binding.rvImages.layoutManager = GridLayoutManager(
            requireContext(),
            2,
            RecyclerView.VERTICAL,
            false
        )
    }

    private fun showOnlyOneLayer(layerView: View) {
        arrayOf(binding.layoutLoading, binding.layoutEmpty, binding.layoutLoaded).forEach {
            // Layers are matched by reference, so only the view passed in stays visible.
            it.visibility = if (it == layerView) View.VISIBLE else View.GONE
        }
    }

    /** on destroy view override - clear binding
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        adapter = null
        viewModel.clearState()
    }

    override fun onBackPressed() {
        // The first back press only ends selecting mode, and a later one navigates away.
        if ((adapter != null) && (adapter!!.isSelecting())){
            adapter!!.stopSelecting()
        } else {
            communicator.back()
        }
    }

}
