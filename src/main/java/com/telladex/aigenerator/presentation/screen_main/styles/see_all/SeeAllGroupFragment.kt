/*
 * Shows every style of one chosen group as a two-column grid under a toolbar titled with that
 * group's name. onViewCreated builds the toolbar and then the list. The list adapter shares a
 * progress LiveData that a coroutine tied to the view's lifecycle sweeps endlessly between 0 and
 * 100. Tapping an item opens the style selection screen for that item's id and group name. The
 * binding exists only between onCreateView and onDestroyView.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.see_all

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.FragmentSeeAllGroupBinding
import com.telladex.aigenerator.presentation._common.BaseFragment
import com.telladex.aigenerator.presentation.screen_main.styles.select_photos.SelectStyleGroupFragment
import com.telladex.aigenerator.utils.firebase.FireConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SeeAllGroupFragment : BaseFragment() {

    private var _binding: FragmentSeeAllGroupBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    private val viewModel: SeeAllGroupViewModel by viewModel()
    /**
     * Assigned in setRecyclerView during onViewCreated, so it is already set by the time onResume
     * reads it.
     */
    private lateinit var adapter: SeeAllGroupAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSeeAllGroupBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar()
        setRecyclerView()
    }

    override fun onResume() {
        super.onResume()

        // Rebinds every visible item each time the screen comes back to the foreground.
        adapter.notifyDataSetChanged()
    }

    private fun setToolbar() {
        with(binding.toolbarSeeAll) {

            btnMenu.gone()
            btnBack.apply {
                visible()
                setOnClickListener { communicator.back() }
            }
            galleryButton.setOnClickListener {
                communicator.navTo(R.id.GalleryFragment)
            }

            // isPaywallFullyLoaded suspends, so the premium button's visibility is decided only
            // after it returns.
            lifecycleScope.launch {
                val available = viewModel.isPaywallFullyLoaded()

                premiumButton.apply {
                    // Shown only when the paywall is loaded, the user has no subscription and the
                    // remote config flag allows it.
                    visibleIf(available && !viewModel.hasSub() && FireConfig.Values.premiumButtonTop())
                    setOnClickListener { communicator.showPaywall("top_button_see_all") }
                }
            }

            titleToolbar.text = SeeAllGroupFragmentArgs.fromBundle(requireArguments()).chooseGroup
        }
    }

    private fun setRecyclerView() {
        with(binding) {

            // The same navigation argument that titles the toolbar is the key used to look up the
            // group's items.
            val chosenGroup = SeeAllGroupFragmentArgs.fromBundle(requireArguments()).chooseGroup

            val group = viewModel.getGroup(chosenGroup)
            rvImagesSeeAll.layoutManager = GridLayoutManager(root.context, 2)

            // Starts at 0 and is written only by startSliderProgress, so every item shares one
            // progress value.
            val progressLiveData: MutableLiveData<Int> = MutableLiveData(0)
            adapter = SeeAllGroupAdapter(progressLiveData).apply {
                setItems(group, viewModel.hasSub())

                onItemClick = { item ->
                    val idGroup = item.id
                    val groupName = item.groupName

                    communicator.navTo(
                        R.id.SelectStyleGroupFragment, SelectStyleGroupFragment
                            .getBundleForFragment(idGroup, groupName)
                    )
                }
            }

            rvImagesSeeAll.adapter = adapter
            startSliderProgress(progressLiveData)
        }
    }

    private fun startSliderProgress(progressLiveData: MutableLiveData<Int>) {
        // The loop never exits by itself; it stops when the view lifecycle scope is cancelled in
        // onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            var progress = 0
            var increasingProgress = true

            delay(getDelay(progress, increasingProgress))

            // Sweep the progress back and forth between 0 and 100
            while (true) {
                progress = if (increasingProgress) progress + 1 else progress - 1

                // The direction flips on the step that reaches an end, so 100 is followed by 99
                // and 0 by 1.
                when (progress) {
                    0 -> {
                        increasingProgress = true
                    }

                    100 -> {
                        increasingProgress = false
                    }
                }

                progressLiveData.value = progress
                delay(getDelay(progress, increasingProgress))
            }
        }
    }

    /**
     * Returns the delay in ms for the next step, so steps slow down near the end the sweep is
     * heading toward. Rising: 0 gives 10, 49 gives 5, 99 gives 19. Falling: 100 gives 10, 51 gives
     * 5, 1 gives 19.
     */
    private fun getDelay(progress: Int, increasingProgress: Boolean): Long {
        val avrgProgress = 50

        return if (increasingProgress) {
            if (progress < avrgProgress) ((100 - progress) / 10).toLong()
            else (progress / 5).toLong()
        } else {
            if (progress <= avrgProgress) ((100 - progress) / 5).toLong()
            else (progress / 10).toLong()
        }
    }

    override fun onBackPressed() {
        communicator.back()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the view reference so the destroyed view hierarchy is not kept alive.
        _binding = null
    }

}
