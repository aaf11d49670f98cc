/*
 * Shows style groups in a list and sends taps on a group or on a single item to two different
 * screens through the communicator. The adapter is built with the fragment and gets its groups and
 * subscription flag once the view exists. A coroutine tied to the view lifecycle then moves a
 * shared progress value up and down, and the adapter reads it through LiveData. The binding is
 * only valid between onCreateView and onDestroyView.
 */
package com.telladex.aigenerator.presentation.screen_main.styles.groups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.FragmentGroupsBinding
import com.telladex.aigenerator.presentation._common.BaseFragment
import com.telladex.aigenerator.presentation.screen_main.styles.select_photos.SelectStyleGroupFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class GroupsFragment : BaseFragment() {
    private var _binding: FragmentGroupsBinding? = null
    private val binding get() = _binding!!
    private val viewModel: GroupsViewModel by viewModel()
    /**
     * Shared with the adapter; only the slider loop writes to it, on the main thread.
     */
    private val progressLiveData = MutableLiveData(0)
    private val adapter = GroupAdapter(progressLiveData)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGroupsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRv()
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row each time the fragment resumes.
        adapter.notifyDataSetChanged()
    }

    private fun initRv() {
        adapter.setItems(viewModel.groups, viewModel.hasSub())
        adapter.onGroupClick = {
            val bundle = bundleOf("chooseGroup" to it)
            communicator.navTo(R.id.SeeAllGroupFragment, bundle)
        }
        adapter.onItemClick = {
            val bundle = SelectStyleGroupFragment.getBundleForFragment(it.id, it.groupName)
            communicator.navTo(R.id.SelectStyleGroupFragment, bundle)
        }
        binding.rvGroups.adapter = adapter
        startSliderProgress()
    }

    // Moves the progress back and forth between 0 and 100 for as long as the view lives
    private fun startSliderProgress() {
        // Because it runs in the view's lifecycle scope, the endless loop is cancelled when the
        // view is destroyed, before the binding is used again.
        viewLifecycleOwner.lifecycleScope.launch {
            var c = 0
            var isInc = true

            // With c = 0 while rising, this first wait is 10 ms.
            delay(getDelay(c, isInc))

            while (true) {
                if (isInc) c++ else c--

                if (c == 0) {
                    isInc = true
                } else if (c == 100) isInc = false

                progressLiveData.value = c
                delay(getDelay(c, isInc))
            }
        }
    }

    /**
     * Returns the wait in milliseconds before the next step. Rising: c = 10 gives 90/10 = 9 and c
     * = 80 gives 16. Falling: c = 80 gives 8 and c = 20 gives 16.
     */
    private fun getDelay(c: Int, isInc: Boolean) = if (isInc) {
        if (c < 50) {
            (100 - c) / 10L
        } else c / 5L
    } else {
        if (c > 50) {
            c / 10L
        } else (100 - c) / 5L
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
