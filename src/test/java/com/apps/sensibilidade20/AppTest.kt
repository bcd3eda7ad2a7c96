package com.apps.sensibilidade20

import android.app.Activity
import com.android.billingclient.api.FakeBillingStore
import com.apps.sensibilidade20.presentation.ui.main.MainActivity
import com.google.firebase.database.FirebaseDatabase
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import stubserver.ApiServer
import java.io.File

/**
 * Base of the app's tests: the stub API server on a free loopback port serving the test's own data
 * (the base URL setting points at it), a fresh database stand-in and billing store, MainActivity
 * started through the manifest.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @get:Rule val folder = TemporaryFolder()
    private lateinit var server: ApiServer

    /** Rows of the standard list: id, title, model, version; values derive from the id. */
    open val sensitivity = listOf(row(1, "Galaxy A12", "Samsung", 1), row(2, "Galaxy A12", "Samsung", 2), row(3, "Moto G8", "Motorola", 1))
    open val sensitivityDpi = listOf(row(11, "Galaxy A12", "Samsung", 1, dpi = 480))
    open val devices = """[{"brand":"Samsung","model":"Galaxy A12"},{"brand":"Motorola","model":"Moto G8"}]"""

    fun row(id: Int, title: String, model: String, version: Int, dpi: Int = 0) =
        """{"id":$id,"title":"$title","general":${id + 50},"redDot":${id + 40},"scope2":${id + 30},"scope4":${id + 20},"awm":${id + 10},"lookFree":${id + 5},"dpi":$dpi,"btnShot":${id + 60},"model":"$model","version":$version}"""

    fun serve(sensitivity: List<String>, dpi: List<String>) {
        File(folder.root, "sensitivity.json").writeText(sensitivity.joinToString(",", "[", "]"))
        File(folder.root, "sensitivity_dpi.json").writeText(dpi.joinToString(",", "[", "]"))
    }

    @Before
    fun startServer() {
        serve(sensitivity, sensitivityDpi)
        File(folder.root, "devices.json").writeText(devices)
        server = ApiServer.start(folder.root.toPath(), 0)
        System.setProperty("sensibilidade.api.url", server.baseUrl())
        FirebaseDatabase.resetForTests()
        FakeBillingStore.reset()
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("sensibilidade.api.url")
    }

    fun launch(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { c -> Ui.settle { Ui.screen(c.get()).contains("Samsung") } }

    fun screen(activity: Activity) = Ui.texts(activity.window.decorView)
}
