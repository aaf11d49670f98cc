package com.telladex.aigenerator.presentation.screen_main.styles.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.telladex.aigenerator.R
import com.telladex.aigenerator.databinding.FragmentStyleResultBinding
import com.telladex.aigenerator.domain.entities.AiRequest
import com.telladex.aigenerator.domain.entities.AiStyle
import com.telladex.aigenerator.domain.entities.ScreenPage
import com.telladex.aigenerator.presentation._common.BaseFragment
import com.telladex.aigenerator.presentation._common.FreeTrialDialog
import com.telladex.aigenerator.presentation._common.MainActivity
import com.telladex.aigenerator.presentation.screen_main.styles.result.adapters.GroupNameItem
import com.telladex.aigenerator.presentation.screen_main.styles.result.adapters.GroupNameItemAdapter
import com.telladex.aigenerator.presentation.screen_main.styles.result.adapters.StylesAdapter
import com.telladex.aigenerator.presentation.screen_main.styles.select_photos.SelectStyleGroupFragment
import com.telladex.aigenerator.utils.WriteExternalLauncher
import com.telladex.aigenerator.utils.firebase.FireConfig
import com.telladex.aigenerator.utils.firebase.LogEvents
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

// КОНТЕКСТ ЭКРАНА:
// Экран, который отображает полученное ии фото стилей
// Он принимает 4 параметра - id стиля, его groupName, путь к сгенерированному фото, путь к исходному фото
// На этом фрагменте реализован список стилей для генераций
// Так же тут есть кнопка повтора для повтора генерации
// и кнопки шэра и загрузки
class StyleResultFragment : BaseFragment() {

    companion object {
        /**
         * These keys must match the argument names that StyleResultFragmentArgs reads, or
         * fromBundle will not find them.
         */
        private const val KEY_STYLE_ID = "style_id"
        private const val KEY_GROUP_NAME = "group_name"
        private const val KEY_GENERATED_IMAGE_PATH = "path_generated_image"
        private const val KEY_SOURCE_IMAGE_PATH = "path_source_image"

        fun getBundleForFragment(styleId: Int, groupName: String, generatedImagePath: String, sourceImagePath: String): Bundle {
            return bundleOf(
                KEY_STYLE_ID to styleId,
                KEY_GROUP_NAME to groupName,
                KEY_GENERATED_IMAGE_PATH to generatedImagePath,
                KEY_SOURCE_IMAGE_PATH to sourceImagePath
            )
        }
    }

    val args by lazy { StyleResultFragmentArgs.fromBundle(requireArguments()) }
    private var _binding: FragmentStyleResultBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!
    internal val viewModel: StyleResultViewModel by viewModel() // вьюмодель содержит список групп и стилей
    private val writeExternalLauncher = WriteExternalLauncher.init(this)

    private val groupsAdapter: GroupNameItemAdapter by lazy(StyleResultFragmentGroupsAdapterClosure) // адаптер групп
    private val stylesAdapter: StylesAdapter by lazy(StyleResultFragmentStylesAdapterClosure) // адаптер стилей
    private lateinit var groupNames: List<GroupNameItem>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStyleResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        groupNames = viewModel.getGroupItems() // Берем из вьюмодели список названий групп с пометкой выбрана ли группа
        setGroupNamesAdapter() // и определяем адаптеры
        setStylesAdapter()
        initViews() // и вьюхи
        setOnClickListeners() // и колбэки на них
        // Tied to the fragment lifecycle rather than the view, so it does not touch the binding.
        lifecycleScope.launch { viewModel.rateApp(requireActivity()) } // запускаем оценку приложения
    }

    override fun onResume() {
        super.onResume()
        showPremiumBtn() // показываем кнопку премиума, если пэйвол загружен и подписки нет
        // Runs on every resume, not once, so the style list is rebound with the current hasSub()
        // value, for example after coming back from the paywall.
        setStylesToAdapter() // и устанавливаем в адаптер стилей список стилей выбранной группы
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() {
        Glide.with(requireContext()).load(args.pathGeneratedImage).into(binding.ivResult) // загружаем в основную картинку то, что прилетело аргументом
        setSelectedGroup(GroupNameItem(args.groupName, true)) // и выбираем соответствующую группу, чтобы отобразить список стилей этой группы
        setSelectedStyle() // и прокручиваем к нужному стилю
    }

    private fun setSelectedStyle() {
        val stylesFromGroup = viewModel.getStylesByGroupName(args.groupName) // берем из вьюмодели стили соответствующей группы
        // args.styleId must belong to args.groupName, otherwise the screen throws on open.
        val selectedStyle = stylesFromGroup.find { it.id == args.styleId } ?: throw NullPointerException("No such style") // находим нужный стиль
        val index = stylesFromGroup.indexOf(selectedStyle)
        if (index in 0 until stylesFromGroup.size) binding.rvStyles.scrollToPosition(index) // и прокручиваем список к позиции, соответствующей стилю
    }

    private fun setOnClickListeners() {
        binding.apply {
            btnBack.setOnClickListener { onBackPressed() }
            ivRepeat.setOnClickListener {
                val style = viewModel.getStyleById(args.styleId, args.groupName) // получаем стиль
                generateNewImage(args.pathSourceImage, style) // и запускаем генерацию
            }
            btnPremiun.setOnClickListener { communicator.showPaywall("style_result") }
            btnShare.setOnClickListener {
                writeExternalLauncher.launchAndDoOnGrant(StyleResultFragmentShareImageClosure(this@StyleResultFragment)) // шэрим файл
            }
            btnDownload.setOnClickListener {
                lifecycleScope.launch(block = StyleResultFragmentSaveImageClosure(this@StyleResultFragment)) // скачиваем избражение
            }
        }
    }

    private fun showPremiumBtn() {
        viewLifecycleOwner.lifecycleScope.launch {
            val paywallIsFullyLoaded = viewModel.isPaywallFullyLoaded()
            // Launched in the view lifecycle scope because the binding is nulled in onDestroyView,
            // and the coroutine is cancelled with the view.
            binding.btnPremiun.isVisible = paywallIsFullyLoaded && !viewModel.hasSub()
        }
    }

    private fun setStylesToAdapter() {
        // Exactly one group is expected to be selected. If args.groupName matched no item in
        // getGroupItems(), nothing is selected and this throws on every resume.
        val selectedGroup = groupNames.find { it.selected } ?: throw NullPointerException("Group doesn't selected")
        val styles = viewModel.getStylesByGroupName(selectedGroup.name)
        stylesAdapter.setItems(styles, viewModel.hasSub())
        // когда юзер выбирает стиль, то переходим на SelectStyleGroupFragment с этим стилем
        stylesAdapter.onItemClick = { style ->
            val bundle = SelectStyleGroupFragment.getBundleForFragment(style.id, style.groupName)
            communicator.navigateAndSetPopUpToMain(R.id.SelectStyleGroupFragment, bundle)
        }
    }

    private fun setStylesAdapter() {
        binding.rvStyles.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = stylesAdapter
            // Item animations are off, so selection changes redraw without change animations.
            itemAnimator = null
        }
    }

    private fun setGroupNamesAdapter() {
        // A copy is submitted, so later reassignments of groupNames are separate list instances
        // from the one the adapter holds.
        groupsAdapter.submitList(groupNames.toList())
        groupsAdapter.onItemCLick = { groupItem -> setSelectedGroup(groupItem) }
        binding.rvGroups.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            itemAnimator = null
            adapter = groupsAdapter
        }
    }

    private fun setSelectedGroup(group: GroupNameItem) {
        // переназначаем выделение группы (коррм селекта в модельке адаптера)
        groupNames = groupNames.map {
            // The tapped group becomes the only selected one, and all others are cleared, so the
            // find in setStylesToAdapter sees a single match.
            if (it.name == group.name) it.copy(selected = true)
            else it.copy(selected = false)
        }
        // The index is taken after the remap, so it points at the newly selected group.
        binding.rvGroups.scrollToPosition(groupNames.indexOfFirst { it.selected })
        groupsAdapter.submitList(groupNames)
        // и обновляем список стилей в соответствии с выделенной группой
        setStylesToAdapter()
    }

    override fun onBackPressed() {
        // Back presses are ignored while a full-screen ad is showing. Otherwise navigation to the
        // main screen happens only in the showInter callback.
        if (!adManager.isFullScreenShowing()) adManager.showInter { communicator.navTo(R.id.MainFragment) }
    }

    private fun generateNewImage(imagePath: String, style: AiStyle) {
        val chosenParams = getChosenParameters(imagePath, style)
        LogEvents.log("click_create_request", Bundle().apply {
            // Only the prompt length is logged, as a string, not the prompt itself.
            putString("prompt_long_symbols", chosenParams.style.prompt.length.toString())
        })
        // с подпиской генерируем сразу
        if (viewModel.hasSub()) {
            communicator.navTo(R.id.RequestLoadingFragment, chosenParams.toBundle().apply {
                putBoolean("KEY_IS_NEED_TO_SHOW_REWARD", false)
            })
            return
        }
        val generatesCount = FireConfig.Values.generatesCount()
        // пока есть бесплатные генерации - тоже генерируем сразу
        if (generatesCount.free - viewModel.getNumberOfGenerations() > 0) {
            communicator.navTo(R.id.RequestLoadingFragment, chosenParams.toBundle().apply {
                putBoolean("KEY_IS_NEED_TO_SHOW_REWARD", false)
            })
            return
        }
        // иначе показываем диалог с пэйволом или генерацией за рекламу
        val canGenerateForAds = generatesCount.free + generatesCount.ads > viewModel.getNumberOfGenerations()
        FreeTrialDialog.show(
            requireActivity(),
            canGenerateForAds,
            viewModel.playerStandardDialog,
            {},
            { communicator.showPaywall("free_trial_dialog") },
            {
                communicator.navTo(R.id.RequestLoadingFragment, chosenParams.toBundle().apply {
                    // Only the ad-funded path sets the reward flag to true. Both other paths pass
                    // false.
                    putBoolean("KEY_IS_NEED_TO_SHOW_REWARD", true)
                })
                (requireActivity() as MainActivity).showRewardInLoad = true
            }
        )
    }

    private fun getChosenParameters(imagePath: String, style: AiStyle): AiRequest.ImageToImage {
        return AiRequest.ImageToImage(imagePath, style, ScreenPage.AI_STYLE)
    }
}
