/*
 * Shows the user's saved prompts in a bottom sheet and lets them pick one or clear them all. The
 * view model's userPrompts state decides which of three layouts is visible: loading, the prompt
 * list, or nothing found. Picking a prompt hands it to the parent RequestCreatorFragment and
 * closes the sheet. Clearing goes through the view model and returns as new state.
 */
package com.telladex.aigenerator.presentation.screen_main._base_screen_1.dialog_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telladex.aigenerator.databinding.DialogHistoryBinding
import com.telladex.aigenerator.presentation.screen_main._base_screen_1.RequestCreatorFragment
import com.telladex.aigenerator.utils.ext.underline
import com.telladex.aigenerator.utils.firebase.LogEvents
import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryDialogFragment : BottomSheetDialogFragment() {

    private var _binding: DialogHistoryBinding? = null
    /**
     * Non-null view of _binding. It throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel by viewModel<HistoryViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = DialogHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time the view is created, so the observer below first sees Loading and then
        // Empty or Loaded.
        viewModel.load()

        viewModel.userPrompts.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiState.Loading -> {
                    binding.layoutLoading.isVisible = true
                    binding.layoutContent.isVisible = false
                    binding.layoutNothingFound.isVisible = false
                }

                is UiState.Loaded -> {
                    binding.layoutLoading.isVisible = false
                    binding.layoutContent.isVisible = true
                    binding.layoutNothingFound.isVisible = false

                    // Every Loaded state sets a new adapter and layout manager, replacing the
                    // previous list. The sheet must be a child of RequestCreatorFragment, or the
                    // cast throws.
                    PromptsAdapter { prompt ->
                        (parentFragment as RequestCreatorFragment<*>).onPromptFromHistoryChosen(prompt)
                        dismiss()
                    }.also { adapter ->
                        adapter.set(state.prompts)
                        binding.rvPrompts.adapter = adapter
                        binding.rvPrompts.layoutManager =
                            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                    }
                }

                is UiState.Empty -> {
                    binding.layoutLoading.isVisible = false
                    binding.layoutContent.isVisible = false
                    binding.layoutNothingFound.isVisible = true
                }
            }
        }

        binding.btnClearAll.underline()
        binding.btnClearAll.setOnClickListener {
            // Nothing in the UI changes here. The view model posts Loading and then fresh state,
            // and the observer above renders it.
            viewModel.clearAllPrompts()
        }

        //log
        LogEvents.log("show_dialog_history")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views so the fragment keeps no reference to them after its view is destroyed.
        _binding = null
    }

}
