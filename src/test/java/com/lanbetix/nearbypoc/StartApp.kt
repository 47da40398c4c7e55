package com.lanbetix.nearbypoc

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File

/**
 * The start (README): not a test. Robolectric is the phone: it starts the manifest's providers, creates BeaconApp,
 * starts the launcher activity through its launcher intent against the backend stand-in on 127.0.0.1, then prints
 * the texts on the screen and, where Robolectric's native graphics load (x86_64 Linux), writes a PNG of it.
 */
@RunWith(StartApp.Runner::class)
class StartApp {
    class Runner(type: Class<*>) : HostRunner(type) {
        companion object {
            init {
                if (System.getProperty("os.arch") in setOf("amd64", "x86_64")) System.setProperty("robolectric.graphicsMode", "NATIVE")
            }
        }
    }

    @Test
    fun start() {
        val server = Phone.backend()
        println("Backend stand-in: ${server.url()}")
        val activity = Phone.launch().get()
        val name = activity.findViewById<TextView>(R.id.tv_user_name)
        Phone.waitUntil("the dashboard") { name.text.isNotBlank() }
        Phone.waitUntil("the carousel's first image") { activity.findViewById<ImageView>(R.id.image)?.drawable != null }
        val root = activity.window.decorView
        println("Screen texts:")
        Phone.texts(root).forEach { println("  $it") }
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/screen.png").absoluteFile
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: $png")
        }
        server.stop()
    }
}
