package com.melralor.test

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.Backend
import backend.Json
import com.melralor.core.implementations.SplashScreen
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.Closeable
import java.io.File
import java.time.Duration

/**
 * Starts the app as its users do, under Robolectric: stubs/backend with the test's data on the
 * configured port, the launcher activity, and every activity the app starts afterwards.
 * Tests run with [AppTestRunner], so each starts the app in a fresh process.
 */
class AppHarness(data: String) : Closeable {

    @Suppress("UNCHECKED_CAST")
    val backend: Backend = Backend.start(Json.parse(data) as MutableMap<String, Any?>, PORT)

    private val controllers = mutableListOf<ActivityController<out Activity>>()

    init {
        // -Dapp.log=true prints the app's log
        if (System.getProperty("app.log") == "true") ShadowLog.stream = System.out
    }

    /** The activity in front. */
    val activity: Activity
        get() = controllers.last { !it.get().isFinishing && !it.get().isDestroyed }.get()

    /** Starts the launcher activity (with a deep link, if given) and waits until it has left the splash screen. */
    fun boot(deepLink: String? = null, timeoutMs: Long = 20000): AppHarness {
        SoftwareKeyStore.install()
        // the device id that core sends with requests, unless the test has set one
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        if (Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID) == null) {
            Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        }
        // the user allows notifications: Robolectric answers no permission request the app makes at start
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashScreen::class.java)
        deepLink?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
        controllers += Robolectric.buildActivity(SplashScreen::class.java, intent).setup()
        waitUntil(timeoutMs) { activity !is SplashScreen || dialogs().isNotEmpty() }
        return this
    }

    /** Runs the main looper (and the app's timers) while background work goes on, until [condition] holds. */
    fun waitUntil(timeoutMs: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            step()
            if (condition()) return
            if (System.currentTimeMillis() > end) {
                throw AssertionError("Timed out; the screen shows: ${texts()}")
            }
        }
    }

    /** Runs the app for [ms] milliseconds of its clock. */
    fun idle(ms: Long = 500) {
        repeat((ms / STEP_MS).toInt().coerceAtLeast(1)) { step() }
    }

    private fun step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
        Thread.sleep(5)
        followStartedActivities()
    }

    private fun followStartedActivities() {
        val application = shadowOf(RuntimeEnvironment.getApplication())
        // Robolectric hands the started activities back newest first: start them in their order
        val started = generateSequence { application.nextStartedActivity }.toList().asReversed()
        for (intent in started) {
            val className = intent.component?.className ?: continue
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(className) as Class<out Activity>
            val clearTask = intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0
            controllers.filter { !it.get().isDestroyed }.forEach { previous ->
                if (clearTask) previous.pause().stop().destroy()
                else if (!previous.get().isFinishing) previous.pause().stop()
            }
            controllers += Robolectric.buildActivity(cls, intent).setup()
        }
        controllers.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach {
            it.pause().stop().destroy()
        }
    }

    /** Presses back on the activity in front. */
    fun back() {
        activity.onBackPressed()
        idle()
        val front = controllers.lastOrNull { !it.get().isDestroyed && !it.get().isFinishing }
        front?.let { if (!it.get().window.decorView.hasWindowFocus()) it.start().resume() }
        idle()
    }

    fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    private fun roots(): List<View> =
        listOf(activity.window.decorView) + dialogs().mapNotNull { it.window?.decorView }

    /** The texts shown on the screen: the front activity and its open dialogs. */
    fun texts(): List<String> = roots().flatMap { collect(it) { v -> v is TextView } }
        .map { (it as TextView).text.toString() }.filter { it.isNotBlank() }

    fun shows(text: String) = texts().any { it.contains(text) }

    fun waitForText(text: String, timeoutMs: Long = 10000) = waitUntil(timeoutMs) { shows(text) }

    /** Clicks the shown view whose text is [text] (or whose content description is). */
    fun click(text: String) {
        val view = roots().flatMap { collect(it) { v -> v is TextView && v.text.toString() == text || v.contentDescription?.toString() == text } }
            .firstOrNull() ?: throw AssertionError("No \"$text\" on the screen: ${texts()}")
        clickView(view)
    }

    /** Clicks [view], or its nearest clickable parent. */
    fun clickView(view: View) {
        var target: View? = view
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        (target ?: view).performClick()
        idle()
    }

    fun <T : View> find(id: Int): T? = roots().firstNotNullOfOrNull { it.findViewById<T>(id) }

    /** [root] and every view inside it, shown or not. */
    fun views(root: View = activity.window.decorView): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** Runs [layout]'s refresh, as a user's pull does (Robolectric can't drag it). */
    fun refresh(layout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout) =
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(layout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /**
     * Opens the side menu, lets the drawer slide in as the screen draws, scrolls its list down to [entry],
     * taps the drawer's entry (not a home widget of the same title) and waits for the screen it opens
     * (showing [text], if given; a popup opens on the same screen). [before] runs once the drawer is open.
     */
    fun openMenuEntry(entry: String, text: String? = null, newScreen: Boolean = true, before: () -> Unit = {}): AppHarness {
        waitUntil(30000) { runCatching { click("Menú") }.isSuccess }
        val decor = activity.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
        fun draw() = repeat(4) { idle(50); decor.draw(canvas) }
        repeat(5) { draw() }
        before()
        val menu = activity.findViewById<View>(com.melralor.core.R.id.drawer_container)
        fun item() = collect(menu) { it is TextView && it.text.toString() == entry }.lastOrNull() // a section may carry its entry's title
        repeat(15) { if (item() == null) { collect(menu) { it is androidx.recyclerview.widget.RecyclerView }.forEach { it.scrollBy(0, decor.height / 2) }; draw() } }
        val from = activity
        clickView(item() ?: throw AssertionError("No \"$entry\" in the menu: ${collect(menu) { it is TextView }.map { (it as TextView).text }}"))
        waitUntil(20000) { (activity !== from || !newScreen) && (text == null || shows(text)) }
        return this
    }

    private fun collect(view: View, match: (View) -> Boolean): List<View> {
        if (!view.isShown) return emptyList()
        val own = if (match(view)) listOf(view) else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { collect(view.getChildAt(it), match) } else emptyList()
    }

    /** Writes a PNG of the front activity (and its dialogs on top). */
    fun screenshot(file: File) {
        val decor = activity.window.decorView
        val width = decor.width.takeIf { it > 0 } ?: 1080
        val height = decor.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        roots().forEach { it.draw(canvas) }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    override fun close() {
        controllers.reversed().filter { !it.get().isDestroyed }.forEach {
            runCatching { it.pause().stop().destroy() }
        }
        backend.stop()
    }

    companion object {
        const val STEP_MS = 50L
        /** The backend's port, as the build wrote it into the configuration's base URL. */
        val PORT: Int = Regex("localhost:(\\d+)/").find(File(System.getProperty("app.config.json")).readText())!!.groupValues[1].toInt()
    }
}
