/*
 * Generates random game sensitivity values suited to the device's hardware, shows them as labels
 * and progress bars, and lets the user save the shown values as a favorite while spending coins
 * that rewarded ads can refill. On view creation it restores the last generated sensitivity from
 * prefs and wires the listeners. Generating spends one coin unless subscribed, builds values in
 * sensitivityRandom, draws them with getDataList and stores them in prefs. Saving reads the labels
 * back through dataFavorite, passes the result to the view model, then resetForm zeroes the screen
 * and the stored values. The binding and prefs are the shared state, and the binding is valid only
 * between onViewCreated and onDestroyView.
 */
package com.apps.sensibilidade20.presentation.ui.generator

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.SensibilidadeApp.Companion.prefs
import com.apps.sensibilidade20.core.utils.DisplayMetricsHelper.getScreenHeight
import com.apps.sensibilidade20.core.utils.DisplayMetricsHelper.getScreenSize
import com.apps.sensibilidade20.core.utils.DisplayMetricsHelper.getScreenWidth
import com.apps.sensibilidade20.core.utils.UtilsCommon.generateTitleWithDate
import com.apps.sensibilidade20.core.utils.UtilsCommon.hide
import com.apps.sensibilidade20.core.utils.UtilsCommon.show
import com.apps.sensibilidade20.core.utils.UtilsMessage.alertDialog
import com.apps.sensibilidade20.core.utils.UtilsMessage.showAlert
import com.apps.sensibilidade20.core.utils.UtilsMessage.toast
import com.apps.sensibilidade20.core.utils.UtilsViews.dialogNameFavorite
import com.apps.sensibilidade20.data.mapper.FavoriteMapper
import com.apps.sensibilidade20.databinding.FragmentSensitivityGeneratorBinding
import com.apps.sensibilidade20.domain.model.Favorite
import com.apps.sensibilidade20.domain.model.Sensitivity
import com.apps.sensibilidade20.presentation.common.UiState
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SensitivityGeneratorFragment :
    Fragment(R.layout.fragment_sensitivity_generator) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the view is not held after it is
     * destroyed.
     */
    private var _binding: FragmentSensitivityGeneratorBinding? = null
    /**
     * Throws if read while no view exists; coroutines below use viewLifecycleOwner.lifecycleScope,
     * which is cancelled with the view, so their binding access after a delay stays inside that
     * window.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<GenerateViewModel>()

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSensitivityGeneratorBinding.bind(view)
        setupToolbar()
        displayScreenInfo()
        // Runs before the listeners are wired, so the screen opens on the last stored result.
        getGenerateSharePreference()
        saveGeneratePreference()
        saveGenerateSensitivity()
        initUiState()
        loadRewarded()
        setupRewardedAds()
    }

    private fun setupToolbar() {
        binding.toolbar.ibBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun getAndroidVersion(): Int = Build.VERSION.SDK_INT
    private fun getDpiDevice(): Int {
        val displayMetrics = requireContext().resources.displayMetrics
        // Smaller screen side in density-independent pixels: 1080x2400 px at density 2.75 gives
        // min(392.7, 872.7), truncated to 392.
        return minOf(displayMetrics.widthPixels / displayMetrics.density, displayMetrics.heightPixels / displayMetrics.density).toInt()
    }

    private fun displayScreenInfo() {
        val width = getScreenWidth(requireActivity()).toString()
        val height = getScreenHeight(requireActivity()).toString()
        val size = getScreenSize(requireActivity()).toString()
        val device = "${Build.MANUFACTURER} ${Build.MODEL}"
        binding.apply {
            toolbar.title.text = device
            tvInfoDpi.text = getString(R.string.use_dpi, getDpiDevice().toString())
            tvInfoDevice.text = getString(R.string.use_screen_size, size, width, height)
        }
    }

    private fun loadRewarded() {
        // Subscribers get no ad request; the coin button is hidden for them in initUiState.
        if (!prefs.subscription) viewModel.loadRewardedAd(getString(R.string.admob_rewarded))
    }

    private fun setupRewardedAds() {
        val title = getString(R.string.title_get_more_coins)
        val msg = getString(R.string.msg_out_of_coins)
        binding.tvCoinSensitivity.setOnClickListener {
            // The ad is offered only when the view model's count is exactly zero; any other count
            // just shows a toast.
            if (viewModel.coins == 0) {
                alertDialog(requireContext(), title, msg) {
                    // The callback runs after a reward, then refreshes the counter from the view
                    // model's count, not from prefs.coin.
                    viewModel.showRewardedAd(requireActivity()) {
                        viewModel.updateCoins()
                        binding.coinCounter.text =
                            getString(R.string.coin, viewModel.coins.toString())
                    }
                }
            } else toast(requireContext(), getString(R.string.got_coins))
        }
        // Requests a fresh ad whenever the loaded flag turns false, so one is ready for the next
        // tap.
        viewModel.rewardedAdLoaded.observe(viewLifecycleOwner) {
            if (!it) viewModel.loadRewardedAd(getString(R.string.admob_rewarded))
        }
    }

    private fun saveGeneratePreference() {
        binding.tvGenerateSensitivity.setOnClickListener {
            // Clears the checked state on each tap so the control does not stay toggled.
            binding.tvGenerateSensitivity.isChecked = false
            when {
                // A subscription skips the coin check entirely; otherwise at least one coin is
                // needed.
                prefs.subscription || prefs.coin > 0 -> generateSuccess()
                else -> toast(requireContext(), getString(R.string.msg_insufficient_coins))
            }
        }
    }

    private fun generateSuccess() {
        // Controls stay disabled for the 600 ms delay, so repeated taps cannot start a second run
        // and spend a second coin.
        buttonEnable(false)
        show(binding.progressbar)
        viewLifecycleOwner.lifecycleScope.launch {
            delay(600)
            hide(binding.progressbar)
            // spend one coin and update the counter
            if (!prefs.subscription) {
                // Cannot go below zero here because the click handler only calls this with coin >
                // 0 or a subscription.
                prefs.saveCoin(prefs.coin - 1)
                binding.coinCounter.text = getString(R.string.coin, prefs.coin.toString())
            }
            // generate new random values, show and store them
            val data = sensitivityRandom()
            // Converted to Favorite so the same renderer serves both fresh and restored values.
            getDataList(FavoriteMapper.fromSensitivityToFavorite(data))
            prefs.saveGeneratedSensitivity(data)
            buttonEnable(true)
        }
    }

    private fun saveGenerateSensitivity() {
        binding.tvSaveSensitivity.setOnClickListener {
            binding.tvSaveSensitivity.isChecked = false
            // A general label of "0" counts as nothing generated yet, since generated general
            // values start at 140.
            if (binding.quantityGeneral.text.toString() == "0") {
                toast(requireContext(), getString(R.string.msg_generate_sensitivity))
            } else {
                dialogNameFavorite(requireContext()) { title ->
                    buttonEnable(false)
                    show(binding.progressbar)
                    viewLifecycleOwner.lifecycleScope.launch {
                        // dataFavorite reads the on-screen values, so it must run before
                        // resetForm clears them.
                        viewModel.saveFavorite(dataFavorite(title))
                        // Controls are enabled again only after the form is cleared.
                        resetForm()
                        buttonEnable(true)
                    }
                }
            }
        }
    }

    private fun initUiState() {
        if (prefs.subscription) {
            hide(binding.coinCounter)
            hide(binding.tvCoinSensitivity)
        }
        // Each result is reset after handling so the same outcome is not processed again.
        viewModel.uiStateSave.observe(viewLifecycleOwner) {
            when (it) {
                is UiState.Error -> {
                    hide(binding.progressbar)
                    viewModel.resetUiStateSaveFavorite()
                    showAlert(requireContext(), "ERROR", it.message)
                }

                is UiState.Loading -> show(binding.progressbar)
                is UiState.Success -> {
                    hide(binding.progressbar)
                    viewModel.resetUiStateSaveFavorite()
                }
            }
        }
        // The initial counter reads prefs.coin, while the reward path uses the view model's count.
        binding.coinCounter.text = getString(R.string.coin, prefs.coin.toString())
    }

    private fun buttonEnable(status: Boolean) {
        binding.apply {
            tvGenerateSensitivity.isEnabled = status
            tvSaveSensitivity.isEnabled = status
            toolbar.ibBack.isEnabled = status
            // The coin button is left alone for subscribers because it is hidden for them.
            if (!prefs.subscription) tvCoinSensitivity.isEnabled = status
        }
    }

    private fun getDeviceCategory(context: Context): String {
        val ram = getTotalRAM(context)
        val storage = getTotalStorage()
        val (width, _) = getScreenResolution(context)
        val androidVersion = getAndroidVersion()

        // Thresholds in MB, GB, pixels and API level: 8192 MB, 128 GB, width 1080, API 33 gives
        // high; 4096 MB, 64 GB, width 720 gives mid; 3072 MB gives low whatever else holds.
        return when {
            ram >= 6000 && storage >= 128 && width >= 1080 && androidVersion >= 26 -> "high"
            ram >= 4000 && storage >= 64 -> "mid"
            else -> "low"
        }
    }

    // Get Total RAM in Megabytes
    private fun getTotalRAM(context: Context): Long {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // Integer division truncates: 6442450944 bytes gives 6144 MB.
        return memoryInfo.totalMem / (1024 * 1024) // return in MB
    }

    // Get Total Internal Storage
    private fun getTotalStorage(): Long {
        val statFs = StatFs(Environment.getDataDirectory().path)
        val totalStorage = statFs.totalBytes
        // Truncates to whole GB, so 127.9 GB counts as 127 and misses the 128 threshold.
        return totalStorage / (1024 * 1024 * 1024) // return in GB
    }

    // Get Screen Resolution
    private fun getScreenResolution(context: Context): Pair<Int, Int> {
        val displayMetrics = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // widthPixels follows the current orientation, so in landscape the longer side is compared
        // with 1080.
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    private fun sensitivityRandom(): Sensitivity {
        val context = requireContext()
        val deviceCategory = getDeviceCategory(context)
        // ranges for fire button, DPI and general, chosen by device category
        val (btnShotRange, dpiRange, generalRange) = when (deviceCategory) {
            "low" -> Triple(35..42, 480..580, 150..200)

            "mid" -> Triple(40..48, 500..680, 140..185)

            "high" -> Triple(45..50, 500..600, 140..180)

            else -> Triple(45..50, 500..600, 140..180)
        }
        // Every range is inclusive; DPI is 0 when the switch is off, which getDataList uses to
        // hide the DPI views.
        return Sensitivity(
            0, generateTitleWithDate(),
            generalRange.random(), (160..186).random(), (140..186).random(), (170..186).random(),
            (40..110).random(), (24..110).random(),
            dpi = if (binding.switchGenerate.isChecked) dpiRange.random() else 0,
            btnShot = btnShotRange.random()
        )
    }

    private fun getDataList(sensitivity: Favorite) {
        // A zero DPI means none was generated, so its label, divider and title are hidden.
        if (sensitivity.dpi == 0) {
            hide(binding.quantityDpi)
            hide(binding.tvDpi)
            hide(binding.divide)
            // dataFavorite reads this text when saving, so a hidden earlier DPI must not stay.
            binding.quantityDpi.text = getString(R.string.zero)
        } else {
            show(binding.quantityDpi)
            show(binding.divide)
            show(binding.tvDpi)
            binding.quantityDpi.text = sensitivity.dpi.toString()
        }
        binding.apply {
            // Each value drives both a progress bar and its text label; only the labels are read
            // back when saving.
            progressGeneral.progress = sensitivity.general
            quantityGeneral.text = sensitivity.general.toString()
            progressDotRed.progress = sensitivity.redDot
            quantityDotRed.text = sensitivity.redDot.toString()
            progressScopeX2.progress = sensitivity.scope2
            quantityScopeX2.text = sensitivity.scope2.toString()
            progressScopeX4.progress = sensitivity.scope4
            quantityScopeX4.text = sensitivity.scope4.toString()
            progressAwm.progress = sensitivity.awm
            quantityAwm.text = sensitivity.awm.toString()
            progressCamera.progress = sensitivity.lookFree
            quantityCamera.text = sensitivity.lookFree.toString()
            fireButtonQuantity.text = sensitivity.btnShot.toString()
        }
    }

    /**
     * Rebuilds a favorite from the visible labels rather than from stored data; any label that
     * does not parse as an integer becomes 0.
     */
    private fun dataFavorite(name: String): Favorite = Favorite(
        id = 0,
        title = name,
        general = binding.quantityGeneral.text.toString().toIntOrNull() ?: 0,
        redDot = binding.quantityDotRed.text.toString().toIntOrNull() ?: 0,
        scope2 = binding.quantityScopeX2.text.toString().toIntOrNull() ?: 0,
        scope4 = binding.quantityScopeX4.text.toString().toIntOrNull() ?: 0,
        awm = binding.quantityAwm.text.toString().toIntOrNull() ?: 0,
        lookFree = binding.quantityCamera.text.toString().toIntOrNull() ?: 0,
        dpi = binding.quantityDpi.text.toString().toIntOrNull() ?: 0,
        btnShot = binding.fireButtonQuantity.text.toString().toIntOrNull() ?: 0,
        idFav = ""
    )

    /**
     * Restores the values last saved by generateSuccess or reset by resetForm, through the same
     * renderer as fresh results.
     */
    private fun getGenerateSharePreference() {
        val sensitivity = prefs.generatedSensitivity
        getDataList(
            Favorite(
                sensitivity.id, sensitivity.title, sensitivity.general, sensitivity.redDot,
                sensitivity.scope2, sensitivity.scope4, sensitivity.awm, sensitivity.lookFree,
                sensitivity.dpi, sensitivity.btnShot
            )
        )
    }

    private fun resetFormProgress() {
        binding.apply {
            progressGeneral.progress = 0
            progressDotRed.progress = 0
            progressScopeX2.progress = 0
            progressScopeX4.progress = 0
            progressAwm.progress = 0
            progressCamera.progress = 0
        }
    }

    /**
     * Zeroes every label and bar, then overwrites the stored sensitivity so a reopened screen does
     * not show the saved values again.
     */
    private fun resetForm() {
        binding.apply {
            listOf(
                quantityGeneral, quantityDotRed, quantityScopeX2, quantityScopeX4,
                quantityAwm, quantityCamera, quantityDpi, fireButtonQuantity
            ).forEach { it.text = getString(R.string.zero) }
        }
        resetFormProgress()
        prefs.saveGeneratedSensitivity(Sensitivity())
    }
}
