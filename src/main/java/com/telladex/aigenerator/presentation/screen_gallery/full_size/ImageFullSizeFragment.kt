/*
 * Shows a list of gallery images full-screen in a swipeable pager, opened with a shared-element
 * transition from the page the user tapped. The image list and start position arrive as fragment
 * arguments, the list as JSON. A page-change callback keeps the counter, prompt and style labels
 * in step with the visible page. Re-create, download, share and delete always act on the pager's
 * current item. A tap on an image toggles the top bar.
 */
package com.telladex.aigenerator.presentation.screen_gallery.full_size

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionInflater
import androidx.viewpager2.widget.ViewPager2
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.FragmentImageFullSizeBinding
import com.telladex.aigenerator.domain.entities.AiRequest
import com.telladex.aigenerator.domain.entities.ImageData
import com.telladex.aigenerator.presentation._common.BaseFragment
import com.telladex.aigenerator.presentation._common.DeleteDialog
import com.telladex.aigenerator.presentation.screen_done.ViewImageViewModel
import com.telladex.aigenerator.presentation.screen_gallery.image_adapters.image_full_adapter.ImageFullSizeAdapter
import com.telladex.aigenerator.utils.WriteExternalLauncher
import com.telladex.aigenerator.utils.ext.myJsonObj
import com.telladex.aigenerator.utils.firebase.LogEvents
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImageFullSizeFragment : BaseFragment() {
    private var _binding: FragmentImageFullSizeBinding? = null
    private val binding get() = _binding!!
    private var adapter: ImageFullSizeAdapter? = null
    private val viewModel by viewModel<ViewImageViewModel>()
    /**
     * Created as a property initializer so the permission launcher is registered before the
     * fragment starts.
     */
    private val writeExternalLauncher = WriteExternalLauncher.init(this)
    /**
     * Tracks whether the top bar is shown, so each tap can flip it.
     */
    private var isUiVisible = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("tag_shared", javaClass.simpleName + " onCreate")
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(R.transition.image_shared_element_transition)

        // Holds the enter animation until the pager has loaded the image at the start position;
        // the adapter's load callback releases it.
        postponeEnterTransition()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentImageFullSizeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("tag_shared", javaClass.simpleName + " onViewCreated")
        // The `!!` throws if the images argument is missing. The list is copied into a mutable
        // list so delete can remove items from it.
        val images = arguments?.getString("KEY_IMAGES_DATA")
            ?.let { myJsonObj.decodeFromString<MutableList<ImageData>?>(it) }!!
            .toMutableList()
        val position = arguments?.getInt("KEY_POSITION")!!
        binding.btnResultBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Fills the labels from the first image and hides empty ones; `onPageSelected` later
        // rewrites them for each page shown.
        if (images[0].request?.userPrompt.isNullOrEmpty()) {
            binding.layoutImageDetails.tvPromptValue.visibility = View.GONE
            binding.layoutImageDetails.tvPrompt.visibility = View.GONE
        } else {
            binding.layoutImageDetails.tvPromptValue.text = images[0].request?.userPrompt
        }
        if (images[0].request?.aiModelName.isNullOrEmpty()) {

            binding.layoutImageDetails.tvStyleValue.visibility = View.GONE
            binding.layoutImageDetails.tvStyle.visibility = View.GONE
        } else {
            binding.layoutImageDetails.tvStyleValue.text = images[0].request?.aiModelName
        }

        binding.btnReCreate.setOnClickListener {
            // Navigation runs only in the ad manager's completion callback. It serializes the
            // request of the page visible at that moment and passes it under `KEY_AI_REQUEST`.
            adManager.showInter {
                val bundle = Bundle()
                bundle.putString(
                    "KEY_AI_REQUEST",
                    myJsonObj.encodeToString<AiRequest?>(
                        images[binding.viewPager.currentItem].request
                    )
                )

                communicator.navTo(
                    R.id.action_image_to_main,
                    bundle, true,
                )
            }
        }
        binding.btnDownload.setOnClickListener {
            // The save runs only after the storage permission is granted. The file path is read
            // from the current page at grant time, not at click time.
            writeExternalLauncher.launchAndDoOnGrant {
                viewModel.save(requireContext(), images[binding.viewPager.currentItem].filePath)
            }
        }
        binding.btnResultShare.setOnClickListener {
            writeExternalLauncher.launchAndDoOnGrant {

                viewModel.share(requireContext(), images[binding.viewPager.currentItem].filePath)
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(pos: Int) {
                super.onPageSelected(pos)
                // Images without a request have nothing to re-create or describe, so the button
                // and all detail labels are hidden. Otherwise every one is shown again, because
                // pages are reused.
                if (images[pos].request == null) {

                  binding.tvReCreate.visibility = View.GONE
                   binding.btnReCreate.visibility = View.GONE
                    binding.layoutImageDetails.tvStyleValue.visibility = View.GONE
                    binding.layoutImageDetails.tvStyle.visibility = View.GONE
                    binding.layoutImageDetails.tvPromptValue.visibility = View.GONE
                    binding.layoutImageDetails.tvPrompt.visibility = View.GONE
                }else{
                    binding.tvReCreate.visibility = View.VISIBLE
                    binding.btnReCreate.visibility = View.VISIBLE
                    binding.layoutImageDetails.tvStyleValue.visibility = View.VISIBLE
                    binding.layoutImageDetails.tvStyle.visibility = View.VISIBLE
                    binding.layoutImageDetails.tvPromptValue.visibility = View.VISIBLE
                    binding.layoutImageDetails.tvPrompt.visibility = View.VISIBLE
                }
                // The counter is 1-based, so page index 2 of 5 images shows "3/5".
                binding.currentPos.text = "${pos + 1}/${images.size}"
                binding.layoutImageDetails.tvPromptValue.text = images[pos].request?.userPrompt
                binding.layoutImageDetails.tvStyleValue.text = images[pos].request?.aiModelName
            }
        })
        // The first callback fires as each item loads. It matches the item against the start
        // position by `indexOf`, which uses equality. When it matches, it gives the view the
        // position as its transition name and starts the postponed transition. The trailing lambda
        // handles taps by toggling the UI.
        adapter = ImageFullSizeAdapter({ item, view ->
            val idx = images.indexOf(item)
            if (idx == position) {

                // set name like transition name for target view
                view.transitionName = position.toString()
                Log.d("tag_shared", javaClass.simpleName + " Loaded " + position)
                startPostponedEnterTransition()
            }
        })
        {_,_->
            swapUiVisibility()
        }
        adapter?.set(images)
        binding.viewPager.adapter = adapter
        // Keeps every page bound at once, so no page is rebuilt during swipes.
        binding.viewPager.offscreenPageLimit = images.size

        binding.btnDelete.setOnClickListener {
            DeleteDialog.show(requireActivity(), 1, {
                // The index is read when the dialog is confirmed. It removes the same item from
                // storage and from the local list. An empty list closes the screen; otherwise the
                // adapter is reset with the shorter list.
                val pos = binding.viewPager.currentItem
                viewModel.deleteFromGallery(images[pos])
                images.removeAt(pos)
                if (images.isEmpty()) onBackPressed()
                else {
                    adapter!!.set(images)
                }
            }) {}
        }
        instantOpenPage(position)
        isUiVisible = true
        LogEvents.log("show_screen_gallery_full_size")
    }

    /**
     * Flips the saved flag and shows or hides the top layout to match.
     */
    private fun swapUiVisibility() {
        val makeVisible = !isUiVisible
        arrayOf(
            binding.layoutTop,
            binding.layoutTop
        ).forEach {
            it.visibility = if (makeVisible) View.VISIBLE else View.GONE
        }
        isUiVisible = makeVisible
    }

    override fun onBackPressed() {
        // Back goes through the navigation communicator rather than the activity.
        communicator.back()
    }

    /**
     * Passing `false` jumps straight to the page without scrolling through the pages in between.
     */
    private fun instantOpenPage(position: Int) =
        binding.viewPager.setCurrentItem(position, false)
}
