/*
 * Hosts the app's main screen: it inflates the layout, connects the bottom navigation to the
 * fragment nav host and runs start-up work in onCreate. It uses the Play in-app update API for
 * flexible updates. checkUpdates starts the update flow and registers an install listener. Both
 * that listener and the check in onResume show a snackbar once a download finishes, and the
 * snackbar's action completes the install. The view model's live data copies the remote date and
 * the subscription flag into shared preferences, and the current navigation destination decides
 * whether the bottom bar is shown.
 */
package com.apps.sensibilidade20.presentation.ui.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.apps.sensibilidade20.R
import com.apps.sensibilidade20.core.SensibilidadeApp
import com.apps.sensibilidade20.core.utils.UtilsCommon
import com.apps.sensibilidade20.core.utils.UtilsMessage
import com.apps.sensibilidade20.databinding.ActivityMainBinding
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.AndroidEntryPoint
import u12b.ueduec.bi

@AndroidEntryPoint
class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private lateinit var appUpdateManager: AppUpdateManager
    private lateinit var navController: NavController
    private val viewModel: MainViewModel by viewModels()

    /**
     * Fires for each install-state change while registered; only the DOWNLOADED state prompts the
     * user to finish the update.
     */
    private val listener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            popupSnackBarForCompleteUpdate()
        }
    }

    /**
     * Receives the result of the update dialog started in checkUpdates; any code other than
     * RESULT_OK, including a user cancel, shows the failure toast.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
    ) { result ->
        if (result.resultCode != RESULT_OK) {
            Toast.makeText(this, getString(R.string.downloading_failed), Toast.LENGTH_SHORT).show()
        } else Toast.makeText(this, getString(R.string.downloading_stated), Toast.LENGTH_SHORT)
            .show()
    }

    /**
     * The permission result is ignored, so the app carries on whether or not notifications are
     * granted.
     */
    private val permissionNotification =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { _ -> }

    override fun onCreate(savedInstanceState: Bundle?) {
        bi.b(this)
        // applyTheme runs before super.onCreate so the theme is in place before any view is
        // inflated.
        UtilsCommon.applyTheme()
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must be created before checkUpdates, onResume and onDestroy, which all use it.
        appUpdateManager = AppUpdateManagerFactory.create(this)

        // Navigation must be set up before observeDestinationChange, which reads navController.
        initializeNavController()
        permissionNotification()
        checkUpdates()
        observeDestinationChange()
        setupSubscription()
        initRateApp()
        showYoutubePopUp()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in checkUpdates so the listener is removed when the activity
        // is destroyed.
        appUpdateManager.unregisterListener(listener)
    }

    override fun onResume() {
        super.onResume()
        getUpdateSensitivity()
        // Re-checks on each resume so a download that completed while the activity was paused
        // still gets the restart prompt.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackBarForCompleteUpdate()
            }
        }
    }

    private fun showYoutubePopUp() {
    }

    private fun checkUpdates() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            val isUpdateAvailable = it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            val isUpdateAllowed = it.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            // Both conditions are required: an update must exist and Play must allow the flexible
            // type; otherwise no flow is started.
            if (isUpdateAvailable && isUpdateAllowed) {
                appUpdateManager.startUpdateFlowForResult(
                    it,
                    activityResultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build(),
                )
            }
        }

        // Registered whether or not a flow was started just above.
        appUpdateManager.registerListener(listener)
    }

    private fun getUpdateSensitivity() {
        viewModel.updateSensitivityData.observe(this) {
            // Writes only when the value differs from the stored one, so repeated emissions of the
            // same date leave preferences untouched.
            if (SensibilidadeApp.prefs.getLastRemoteDate() != it) SensibilidadeApp.prefs.saveLastRemoteDate(it)
        }
    }

    private fun initializeNavController() {
        // The cast throws if the container holds anything other than a NavHostFragment.
        val navHost = supportFragmentManager.findFragmentById(R.id.fragment_container_view) as NavHostFragment
        navController = navHost.navController
        binding.bottomNavigationView.setupWithNavController(navController)
    }

    private fun observeDestinationChange() {
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val displayBottomNav: Boolean = when (destination.id) {
                R.id.contentViewFragment -> true
                R.id.favoriteFragment -> true
                R.id.sensitivityInfoGeneratorFragment -> true
                R.id.settingFragment -> true
                R.id.premiumFragment -> true
                else -> false
            }

            if (displayBottomNav) UtilsCommon.show(binding.bottomNavigationView) else UtilsCommon.hide(binding.bottomNavigationView)
        }
    }

    private fun permissionNotification() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU); on older
        // versions no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_DENIED
        ) {
            permissionNotification.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    private fun popupSnackBarForCompleteUpdate() {
        // The snackbar action calls completeUpdate, which installs the downloaded update and
        // restarts the app.
        UtilsMessage.snackBar(
            this,
            binding.root,
            getString(R.string.an_update_has_just_been_downloaded),
        ) { appUpdateManager.completeUpdate() }
    }

    private fun setupSubscription() {
        // Each emission overwrites the stored flag, so preferences follow the latest subscription
        // state.
        viewModel.isSubscribed().observe(this) { isSubscribed ->
            SensibilidadeApp.prefs.saveSubscription(isSubscribed)
        }
    }

    private fun initRateApp() {
    }

    internal fun openAppInStore() {
        // Tries the Play Store app first; if starting it throws, for example when nothing handles
        // the market scheme, it falls back to the store's web page.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.apps.sensibilidade20"),
                ),
            )
        } catch (e: Exception) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.apps.sensibilidade20"),
                ),
            )
        }
    }
}
