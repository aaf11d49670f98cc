/*
 * Shows one style group as a ViewPager2 carousel above a two-row horizontal grid of photo sources:
 * gallery, camera and bundled demo images. Tapping a demo image navigates straight to
 * SelectedImageFragment, using the id of the style on the current page. Gallery and camera results
 * go through pickImageResultLauncher to viewModel.photoSelected, and a ReceivedImagePath from
 * receiveImageChannel triggers the same navigation. openCamera stores cameraPhotoUri, which the
 * shared result callback falls back on. A coroutine drives the carousel's progress LiveData for as
 * long as the view exists.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.select_photos

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.FragmentSelectStyleGroupBinding
import com.telladex.aigenerator.domain.entities.AiStyle
import com.telladex.aigenerator.domain.repositories.FileUtilsRepository
import com.telladex.aigenerator.presentation._common.BaseFragment
import com.telladex.aigenerator.presentation.screen_main.styles.selected_image.SelectedImageFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectStyleGroupFragment : BaseFragment() {

    companion object {

        private const val PARAMETER_STYLE_ID = "style_id"
        private const val PARAMETER_GROUP_NAME = "group_name"

        /**
         * Packs the style id and group name under the keys this fragment's arguments use;
         * onViewCreated reads them back through SelectStyleGroupFragmentArgs.fromBundle.
         */
        fun getBundleForFragment(styleId: Int, groupName: String): Bundle {
            return bundleOf(
                PARAMETER_STYLE_ID to styleId,
                PARAMETER_GROUP_NAME to groupName
            )
        }

    }

    internal val viewModel: SelectPhotosViewModel by viewModel()
    private val fileUtilsRepository: FileUtilsRepository by inject()
    /**
     * File Uri of the cache file the camera writes into; it is set before the camera starts and
     * read only when a successful result carries no data Uri.
     */
    private var cameraPhotoUri: Uri? = null
    private var _binding: FragmentSelectStyleGroupBinding? = null
    /**
     * Throws NullPointerException outside the span between onCreateView and onDestroyView, because
     * onDestroyView clears _binding.
     */
    internal val binding get() = _binding!!
    /**
     * Assigned in setViewPager; setRv declares its own local adapter for the option grid, which
     * shadows this field.
     */
    private lateinit var adapter: SelectStyleAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSelectStyleGroupBinding
            .inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = SelectStyleGroupFragmentArgs.fromBundle(requireArguments())
        val groupName = args.groupName
        val selectedStyleId = args.styleId
        // Other methods call getGroupByName again and index the result with the pager's
        // currentItem, so they rely on it returning the list in this same order.
        val styleList = viewModel.getGroupByName(groupName)

        setToolbar(groupName, selectedStyleId)
        setViewPager(styleList, selectedStyleId)
        setRv()
        observeStates()
    }

    override fun onResume() {
        super.onResume()

        binding.vpImageSelectStyle.refreshDrawableState()
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun observeStates() {
        val args = SelectStyleGroupFragmentArgs.fromBundle(requireArguments())

        // Collection runs in the view lifecycle scope and stops when the view is destroyed; the
        // style is looked up when the event arrives, so it follows whatever page is showing then.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.receiveImageChannel.receiveAsFlow().collectLatest {
                when (it) {
                    is ReceivedImagePath -> {
                        val index = binding.vpImageSelectStyle.currentItem
                        val style = viewModel.getGroupByName(args.groupName)[index]

                        val bundle = SelectedImageFragment.getBundleForFragment(
                            imagePath = it.imageUriPath,
                            groupName = args.groupName,
                            styleId = style.id
                        )
                        communicator.navTo(R.id.SelectedImageFragment, bundle)
                    }
                }
            }
        }
    }

    private fun setRv() {
        val args = SelectStyleGroupFragmentArgs.fromBundle(requireArguments())
        val adapter = ImageOptionAdapter()

        adapter.submitList(getOptionList())

        // In a horizontal grid the span count means rows, so the six options fill three columns
        // top to bottom: gallery over Demo 2, camera over Demo 3, Demo 1 over Demo 4.
        binding.rvImageOption.layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.HORIZONTAL, false)
        binding.rvImageOption.adapter = adapter

        adapter.onItemClick = onItemClick@{
            // Camera is checked before gallery; an option with neither flag and no
            // standardImagePath does nothing.
            if (it.camera) {
                openCamera()
            } else if (it.gallery) {
                openGallery()
            } else {
                val path = it.standardImagePath ?: return@onItemClick
                val index = binding.vpImageSelectStyle.currentItem
                val style = viewModel.getGroupByName(args.groupName)[index]
                val bundle = SelectedImageFragment.getBundleForFragment(
                    imagePath = path,
                    groupName = args.groupName,
                    styleId = style.id
                )

                communicator.navTo(R.id.SelectedImageFragment, bundle)
            }
        }
    }

    private fun openGallery() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        // The picked content Uri comes back in result.data.data and is handled by
        // pickImageResultLauncher.
        pickImageResultLauncher.launch(intent)
    }

    private fun openCamera() {
        val emptyImgFile = fileUtilsRepository.createEmptyFileInCacheDir()

        // The authority must name a FileProvider whose configured paths cover the cache file,
        // otherwise getUriForFile throws IllegalArgumentException.
        val emptyImgUri = FileProvider.getUriForFile(
            requireContext(),
            "com.telladex.aigenerator.provider",
            emptyImgFile
        )
        cameraPhotoUri = Uri.fromFile(emptyImgFile)

        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, emptyImgUri)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        // The file, Uri and intent are created before permission is checked, so a denial still
        // leaves the empty file and cameraPhotoUri set.
        requestCameraPermission {
            pickImageResultLauncher.launch(cameraIntent)
        }
    }

    private fun requestCameraPermission(onFinished: () -> Unit) {
        val isGranted = requireActivity().checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

        if (isGranted) {
            onFinished()
        } else {
            // lateinit lets the callback refer to its own launcher. Registering on the activity
            // registry with a fixed key works at any point in the lifecycle, and unregistering in
            // the callback frees the key for the next request.
            lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
            requestPermissionLauncher = requireActivity().activityResultRegistry
                .register(
                    "PermissionOpenSystemDialog",
                    ActivityResultContracts.RequestPermission()
                ) { isGranted ->
                    requestPermissionLauncher.unregister()
                    if (isGranted) {
                        onFinished()
                    } else {
                        Toast.makeText(requireContext(), "Camera permission denied", Toast.LENGTH_SHORT).show()
                    }
                }

            requestPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Registered during construction, before the fragment is created, as registerForActivityResult
     * requires. A data Uri (gallery) wins; a camera result written via EXTRA_OUTPUT usually has no
     * data, so cameraPhotoUri is used instead.
     */
    private var pickImageResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult

        result.data?.data?.let { imageUri ->
            onImageReceived(imageUri)
            return@registerForActivityResult
        }

        val savedFileUri = cameraPhotoUri ?: return@registerForActivityResult
        onImageReceived(savedFileUri)
    }

    private fun setToolbar(
        groupName: String,
        selectedStyleId: Int
    ) {
        binding.btnBack.setOnClickListener {
            communicator.back()
        }
        val selectedStyle = viewModel.getGroupByName(groupName).find { it.id == selectedStyleId }
        // Uses the selected style's name, or the group name when no style in the group has that
        // id.
        binding.titleToolbar.text = selectedStyle?.name ?: groupName
    }


    private fun setViewPager(
        styleList: List<AiStyle>,
        selectedStyleId: Int
    ) {
        val selectedStylePosition =
            styleList.indexOfFirst { it.id == selectedStyleId }.takeIf { it >= 0 } ?: 0
        // Shared by the adapter and startSliderProgress, which is the only writer.
        val progressLiveData = MutableLiveData(0)
        adapter = SelectStyleAdapter(progressLiveData)

        adapter.setItems(styleList, viewModel.hasSub())
        binding.vpImageSelectStyle.adapter = adapter

        // Keeps up to three pages on each side attached, so neighbouring pages are laid out while
        // the transformer scales them.
        binding.vpImageSelectStyle.offscreenPageLimit = 3
        val transformer = CompositePageTransformer()
        transformer.addTransformer(MarginPageTransformer(40))
        transformer.addTransformer { view, scaleFactor ->
            view.scaleY = 0.85f + 0.14f * (1 - Math.abs(scaleFactor))
        }

        binding.vpImageSelectStyle.setPageTransformer(transformer)
        // Jumps to the selected style without a scroll animation.
        binding.vpImageSelectStyle.setCurrentItem(selectedStylePosition, false)

        startSliderProgress(progressLiveData)

        binding.vpImageSelectStyle.registerOnPageChangeCallback(SelectStyleGroupFragmentToolbarTitleClosure(styleList, this))
    }

    // Moves the progress back and forth between 0 and 100 for as long as the view lives
    private fun startSliderProgress(progressLiveData: MutableLiveData<Int>) {
        viewLifecycleOwner.lifecycleScope.launch {
            var increasingProgress = true
            var currentProgress = 0
            // The first wait is getDelay(0, true), which is 10 ms.
            delay(getDelay(currentProgress, increasingProgress))

            // The loop ends only when the scope is cancelled, which surfaces at a delay.
            while (true) {
                currentProgress += if (increasingProgress) 1 else -1

                // Values rise 1..100, and the direction flips at 100 before the delay, then they
                // fall 99..0 and flip again at 0, so each endpoint is emitted once per turn.
                if (currentProgress == 100) {
                    increasingProgress = false
                } else if (currentProgress == 0) {
                    increasingProgress = true
                }

                progressLiveData.value = currentProgress
                delay(getDelay(currentProgress, increasingProgress))
            }
        }
    }

    // Step delay in milliseconds, depending on the current progress and its direction
    private fun getDelay(progress: Int, increasingProgress: Boolean): Long {
        return if (increasingProgress) {
            // Integer division. Rising: 0→10 ms, 49→5, 50→10, 99→19. Falling: 100→10, 51→5, 50→10,
            // 0→20. So the value moves fastest near the middle and slows near 0 and 100.
            if (progress < 50) (100L - progress) / 10 else (progress / 5).toLong()
        } else {
            if (progress <= 50) (100L - progress) / 5 else (progress / 10).toLong()
        }
    }

    private fun getOptionList(): List<UserImageOption> {
        // List order decides grid position through the two-row column fill set in setRv.
        return listOf(
            UserImageOption(gallery = true),
            UserImageOption(standardImagePath = "file:///android_asset/img_standard_avatar_2.webp", imageTitle = "Demo 2"),
            UserImageOption(camera = true),
            UserImageOption(standardImagePath = "file:///android_asset/img_standard_avatar_3.webp", imageTitle = "Demo 3"),
            UserImageOption(standardImagePath = "file:///android_asset/img_standard_avatar_1.webp", imageTitle = "Demo 1"),
            UserImageOption(standardImagePath = "file:///android_asset/img_standard_avatar_4.webp", imageTitle = "Demo 4")
        )
    }

    private fun onImageReceived(path: Uri) {
        // Only hands the Uri to the view model; navigation happens when observeStates receives a
        // ReceivedImagePath.
        viewModel.photoSelected(path)
    }

    override fun onBackPressed() {
        // Same action as the toolbar back button.
        communicator.back()
    }
}
