/*
 * Shows the images from a finished AI request, which arrive as a JSON argument, and lets the user
 * rate, report, download or share them. onViewCreated decodes the argument into the shared images
 * list, picks a layout from its size, then fills in the request details and wires the buttons. The
 * single-result path appends locked placeholder copies to that same list, so later code filters
 * out placeholders and NSFW items to get the real images. Back and re-create go through an
 * interstitial ad before returning to the main screen.
 */
package com.telladex.aigenerator.presentation.screen_done

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telladex.aigenerator.R
import com.telladex.aigenerator.ads.AdViewHolder
import com.telladex.aigenerator.ads.MyAdView
import com.telladex.aigenerator.databinding.FragmentRequestDoneBinding
import com.telladex.aigenerator.domain.entities.AiResult
import com.telladex.aigenerator.domain.entities.ImageData
import com.telladex.aigenerator.presentation._common.BaseFragment
import com.telladex.aigenerator.presentation.screen_gallery.image_adapters.result.ImagesResultAdapter
import com.telladex.aigenerator.utils.WriteExternalLauncher
import com.telladex.aigenerator.utils.ext.loadImage
import com.telladex.aigenerator.utils.ext.myJsonObj
import com.telladex.aigenerator.utils.ext.showToast
import com.telladex.aigenerator.utils.firebase.FireConfig
import com.telladex.aigenerator.utils.firebase.LogEvents
import com.squareup.picasso.Picasso
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.koin.androidx.viewmodel.ext.android.viewModel

class RequestDoneFragment : BaseFragment(), AdViewHolder {

    val viewModel by viewModel<ViewImageViewModel>()
    /**
     * Created when the fragment is constructed; download and share clicks hand it a closure that
     * it runs once write access is granted.
     */
    private val writeExternalLauncher = WriteExternalLauncher.init(this)
    /**
     * Held by the fragment rather than the view, so its contents outlive onDestroyView and the
     * guard in onViewCreated stops the arguments from being added twice.
     */
    val images = mutableListOf<ImageData>()
    lateinit var adapter: ImagesResultAdapter

    private var _binding: FragmentRequestDoneBinding? = null
    /**
     * Throws before onCreateView and after onDestroyView, because _binding is null then.
     */
    private val binding: FragmentRequestDoneBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRequestDoneBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The argument must be present and hold an encoded AiResult.Success; the !! throws
        // otherwise.
        val jsonAiResult = arguments?.getString("KEY_AI_RESULT")!!
        val aiResult = myJsonObj.decodeFromString<AiResult.Success?>(jsonAiResult)
        val imagesFromArgs = aiResult?.images
        // When the list is empty, a decoded null result makes the !! below throw.
        if (images.isEmpty()) {
            images.addAll(imagesFromArgs!!)
        }

        // With zero images the screen leaves and returns early, so initViews never reads
        // images[0]. One image takes the locked-placeholder grid. Any larger count, such as 3,
        // takes the plain grid.
        when (images.size) {
            0 -> {
                communicator.back()
                return
            }

            1 -> showSingleImageWithPro()
            else -> showMultipleBitmaps()
        }

        initViews()
        setonClickListeners()

        lifecycleScope.launch {
            viewModel.rateApp(requireActivity())
        }

        LogEvents.log("show_screen_request_result")
    }

    private fun initViews() {
        // Style and prompt come only from the first image's request.
        binding.layoutImageDetails.tvStyleValue.text = images[0].request?.aiModelName

        if (images[0].request?.userPrompt.isNullOrEmpty()) {
            binding.layoutImageDetails.tvPromptValue.isVisible = false
            binding.layoutImageDetails.tvPrompt.isVisible = false
        } else {
            binding.layoutImageDetails.tvPromptValue.text = images[0].request?.userPrompt
        }

        binding.btnGallery.isVisible = FireConfig.Values.showGallery()

        // Example: one real image plus three placeholders leaves 1 after filtering, so share
        // shows. Two real images leave 2, so it hides.
        binding.btnResultShare.isVisible =
            images.filterNot { it.isNsfw || it.isProPlaceholder }.size == 1
    }

    private fun setonClickListeners() {
        // Both buttons go through onBackPressed, so they get the same ad-then-main-screen flow.
        binding.btnReCreate.setOnClickListener {
            onBackPressed()
        }
        binding.btnResultBack.setOnClickListener {
            onBackPressed()
        }
        binding.btnGallery.setOnClickListener {
            communicator.navTo(R.id.GalleryFragment)
        }
    }

    private fun showSingleImage(image: ImageData) {
        with(binding.layoutImgResultSingle.root) {
            isVisible = true
        }
        Log.i("tag_file", "Picasso loadImage, path = ${image.filePath}")
        Picasso.get().loadImage(image.filePath).into(binding.layoutImgResultSingle.imageView)

        binding.btnDownload.setOnClickListener {
            writeExternalLauncher.launchAndDoOnGrant(RequestDoneFragmentSaveImageClosure(this, image))
        }
        binding.btnResultShare.setOnClickListener {
            writeExternalLauncher.launchAndDoOnGrant(RequestDoneFragmentShareImageClosure(this))
        }

        Log.d("tag_img", "isLiked = ${viewModel.isLiked(image)}")
        with(binding.layoutImgResultSingle.likeDislikeLayout) {
            // The like/dislike row stays hidden for an image the view model already reports as
            // liked.
            isGone = viewModel.isLiked(image)
        }

        with(binding.layoutImgResultSingle.btnLike) {
            setOnClickListener {
                // The row is hidden before the vote is sent, so each displayed image takes one
                // vote.
                binding.layoutImgResultSingle.likeDislikeLayout.isGone = true
                notifyLiked(image, true)
            }
        }
        with(binding.layoutImgResultSingle.btnDislike) {
            setOnClickListener {
                binding.layoutImgResultSingle.likeDislikeLayout.isGone = true
                notifyLiked(image, false)
            }
        }

        with(binding.layoutImgResultSingle.btnReport) {
            setOnClickListener {
                DialogReportImage.showDialog(
                    requireActivity(),
                    RequestDoneFragmentDeleteImageClosure(this@RequestDoneFragment, image),
                    RequestDoneFragmentKeepImageClosure
                )
            }
        }
    }

    private fun showMultipleBitmaps() {
        // Columns come from the count, for example 6 images give 3 columns.
        val numberOfCells = cellsFromNumber(images.size)
        binding.layoutImgResultRv.apply {
            isVisible = true
        }
        with(binding.layoutImgResultRv) {
            layoutManager = GridLayoutManager(requireContext(), numberOfCells, RecyclerView.VERTICAL, false)
        }
        // The callbacks supply load handling, full-size open, voting, the liked-state query and
        // reporting. A copy of images is submitted, so later changes to the list do not reach the
        // adapter.
        adapter = ImagesResultAdapter(
            RequestDoneFragmentGridImageLoadedClosure,
            { onImageClick(it) },
            { image, isLiked -> notifyLiked(image, isLiked) },
            { image -> viewModel.isLiked(image) },
            { image ->
                DialogReportImage.showDialog(
                    requireActivity(),
                    RequestDoneFragmentDeleteGridImageClosure(this, image),
                    RequestDoneFragmentKeepGridImageClosure
                )
            },
        ).also { it.submitList(images.toList()) }
        binding.layoutImgResultRv.adapter = adapter
        // Grid layouts offer share but not download.
        binding.btnDownload.isGone = true

        binding.btnResultShare.setOnClickListener {
            writeExternalLauncher.launchAndDoOnGrant(RequestDoneFragmentShareGridImagesClosure(this))
        }
    }

    private fun showSingleImageWithPro() {
        // Computed while the list still has one item, which gives 2 columns. The three
        // placeholders added below then fill a 2x2 grid.
        val numberOfCells = cellsFromNumber(images.size)
        binding.layoutImgResultRv.apply {
            isVisible = true
        }
        with(binding.layoutImgResultRv) {
            layoutManager = GridLayoutManager(requireContext(), numberOfCells, RecyclerView.VERTICAL, false)
        }

        // Fill the grid with locked copies of the single result
        repeat(3) {
            // Each placeholder keeps the real image's data. It is only flagged as locked and never
            // as NSFW, so clicks on it open the paywall.
            val placeholder =
                images.first().copy(isNsfw = false, isProPlaceholder = true)
            images.add(placeholder)
        }

        adapter = ImagesResultAdapter(
            RequestDoneFragmentProGridImageLoadedClosure,
            { onImageClick(it) },
            { image, isLiked -> notifyLiked(image, isLiked) },
            { image -> viewModel.isLiked(image) },
            { image ->
                DialogReportImage.showDialog(
                    requireActivity(),
                    RequestDoneFragmentDeleteProGridImageClosure(this, image),
                    RequestDoneFragmentKeepProGridImageClosure
                )
            },
        ).also { it.submitList(images.toList()) }
        binding.layoutImgResultRv.adapter = adapter
        binding.btnDownload.isGone = true

        binding.btnResultShare.setOnClickListener {
            writeExternalLauncher.launchAndDoOnGrant(RequestDoneFragmentShareProGridImagesClosure(this))
        }
    }

    private fun onImageClick(image: ImageData) {
        // NSFW is checked first, then placeholder; only real images reach the full-size screen.
        if (image.isNsfw) {
            Toast.makeText(
                requireContext(),
                getString(R.string.message_change_prompt),
                Toast.LENGTH_SHORT
            ).show()
        } else if (image.isProPlaceholder) {
            lifecycleScope.launch {
                // If the paywall has not finished loading, the click does nothing.
                val isReady = viewModel.isPaywallFullyLoaded()
                if (isReady) {
                    communicator.showPaywall(PAYWALL_PRO_IMAGE_TRIGGER)
                }
            }
        } else {
            val bundle = Bundle()
            bundle.putString(
                "KEY_IMAGES_DATA",
                myJsonObj.encodeToString(
                    images.filterNot { it.isProPlaceholder || it.isNsfw }
                )
            )
            // The index is taken from the same filtered list that was encoded above, so it
            // matches. Example: with [A, NSFW B, C], clicking C sends [A, C] and position 1.
            bundle.putInt("KEY_POSITION", images.filterNot { it.isProPlaceholder || it.isNsfw }.indexOf(image))
            communicator.navTo(
                R.id.ImageFullSizeFragment,
                bundle
            )
        }
    }

    private fun notifyLiked(image: ImageData, isLiked: Boolean) {
        // The view model gets only the image. The boolean only selects the analytics event and its
        // parameter name.
        viewModel.notifyLiked(image)

        val eventName = if (isLiked) "image_like" else "image_dislike"
        val paramName = if (isLiked) "ai_model_liked_name" else "ai_model_disliked_name"
        LogEvents.log(eventName, Bundle().apply { putString(paramName, image.request?.aiModelName) })

        showToast(requireContext(), R.string.thank_you_for_feedback)
        Log.d("tag_lottie", "play anim")
        // The like animation plays for both likes and dislikes.
        binding.lottieLiked.apply {
            isVisible = true
            playAnimation()
        }
    }

    //  ADS
    private var adView: MyAdView? = null

    /**
     * Both ad hooks do nothing while adView is null.
     */
    override fun showAllAds() {
        adView?.show()
    }

    override fun hideAllAds() {
        adView?.hide()
    }

    //  VARIOUS

    override fun onBackPressed() {
        // Presses are ignored while a full-screen ad is up, so the ad and navigation are not
        // triggered twice.
        if (adManager.isFullScreenShowing()) return

        // Navigation runs in the callback passed to showInter rather than right away.
        adManager.showInter {
            communicator.navTo(R.id.MainFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ad is destroyed and the binding cleared so the discarded view is not held. Later
        // binding access throws.
        adView?.destroy()
        adView = null
        _binding = null
    }

    /**
     * 0 to 4 items give 2 columns, 5 to 9 give 3, and anything larger, negatives included, gives
     * 4.
     */
    fun cellsFromNumber(number: Int): Int {
        return when (number) {
            in 0..4 -> 2
            in 5..9 -> 3
            else -> 4
        }
    }

    companion object {
        /**
         * Passed to showPaywall when a locked placeholder is tapped.
         */
        const val PAYWALL_PRO_IMAGE_TRIGGER = "pro_image"
    }
}
