package com.apps.sensibilidade20

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.apps.sensibilidade20.presentation.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubserver.ApiServer
import java.io.File
import java.nio.file.Paths

/**
 * The README's start command (not part of the test suite): serves stubs/data through the stub API
 * server, launches the manifest's launcher activity with the real Application, prints the texts on
 * the first screen and saves its picture as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val server = ApiServer.start(Paths.get("stubs/data"), 0)
        System.setProperty("sensibilidade.api.url", server.baseUrl())
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val root = activity.window.decorView
            Ui.settle { Ui.texts(root).size > 4 }
            println("== ${activity.javaClass.simpleName} shows:")
            Ui.texts(root).forEach { println("  $it") }
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/start-screen.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("== picture saved: ${png.absolutePath}")
        } finally {
            server.stop()
        }
    }
}
