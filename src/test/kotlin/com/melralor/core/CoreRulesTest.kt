/*
 * Checks core rules one at a time, mostly outside the screen flow. The areas are cached and local
 * datasources, configuration parsing, deep link syntax, error decoding, pixel conversion,
 * encryption, theme styles, donut chart drawing, button and text widgets, permission dialogs
 * across recreation, api settings and the download screen. Datasource tests read the status
 * endpoint through StatusApi and the read helper. Between reads they change the harness backend's
 * data, to see whether an answer came from the cache or the network. Tests that need the app
 * running boot an AppHarness inside use; the others build views or values directly on the
 * Robolectric application.
 */
package com.melralor.core

import android.Manifest
import android.app.DownloadManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.melralor.core.configuration.ConfigurationManager
import com.melralor.core.configuration.utils.Aes256Cbc
import com.melralor.core.configuration.error.ConfigurationException
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.datasources.MooApi
import com.melralor.core.datasources.MooEntity
import com.melralor.core.helpers.DownloadHelper
import com.melralor.core.implementations.BuildConfig
import com.melralor.core.implementations.MooDeeplink
import com.melralor.core.implementations.configuration.ApiConfiguration
import com.melralor.core.implementations.configuration.AppConfiguration
import com.melralor.core.implementations.configuration.Configuration
import com.melralor.core.network.MockResponse
import com.melralor.core.network.connector.zubron.contracts.ZubronConfiguration
import com.melralor.core.network.connector.zubron.utils.ZubronHelper
import com.melralor.core.network.connector.mib.contracts.ErrorResponse
import com.melralor.core.network.error.StatusError
import com.melralor.core.publicinterfaces.MooSessionManager
import com.melralor.core.security.encryption.MooEncryptedFile
import com.melralor.core.settings.contracts.status.AppStatusResponse
import com.melralor.core.theme.MooStyleEntity
import com.melralor.core.theme.MooTheme
import com.melralor.core.theme.MooThemeEntity
import com.melralor.core.ui.components.donutChart.MooChartData
import com.melralor.core.ui.components.donutChart.MooDonutBase
import com.melralor.core.ui.components.permissions.PermissionInfoDialog
import com.melralor.core.ui.components.permissions.PermissionInfoDialogCommunication
import com.melralor.core.utils.Mapper
import com.melralor.core.utils.getDimensionPixelSize
import com.melralor.core.utils.jsonNonStrict
import com.melralor.test.AppHarness
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.melralor.test.AppTestRunner
import java.io.File

@RunWith(AppTestRunner::class)
class CoreRulesTest {

    @Serializable
    data class StatusEntity(val state: String, val message: String?) : MooEntity

    /** The status endpoint read through a feature-style API, so the cache can be watched against the backend. */
    class StatusApi : MooApi<StatusEntity, AppStatusResponse>() {
        override val endpoint = "app/status"
        override val contract: KSerializer<AppStatusResponse> = AppStatusResponse.serializer()
        override val entity: KSerializer<StatusEntity> = StatusEntity.serializer()
        override val mapper: Mapper<AppStatusResponse, StatusEntity> = object : Mapper<AppStatusResponse, StatusEntity>() {
            // The state becomes its enum name, so a cached answer and a fresh one compare by
            // equals on plain strings.
            override fun mapFrom(from: AppStatusResponse) = StatusEntity(from.state.name, from.message)
        }
        override val mockResponse: MockResponse? = null
    }

    /**
     * Reads key "status" with configVersion 0 as parameter. It returns every callback in arrival
     * order: states from onUpdate, the response from onResponse and the error type from onFailure.
     */
    private fun AppHarness.read(datasource: CachedDatasource<StatusEntity, AppStatusResponse>, forceUpdate: Boolean = false): List<Any?> {
        val seen = mutableListOf<Any?>()
        datasource.getData("status", mapOf("configVersion" to 0), forceUpdate, object : CachedDatasource.ResponseHandler<StatusEntity> {
            override fun onUpdate(state: CachedDatasource.State) { seen += state }
            override fun onResponse(response: StatusEntity?, metadata: LocalDatasource.Metadata?) { seen += response }
            override fun onFailure(error: CachedDatasource.Error) { seen += error.type }
        })
        // Stops at the first entity or error type, or after three events of any kind, so a read
        // that reports only states still ends.
        waitUntil { seen.any { it is StatusEntity || it is CachedDatasource.ErrorType } || seen.size >= 3 }
        // The short idle lets callbacks that follow the first answer reach the list before it is
        // returned.
        idle(300)
        return seen
    }

    @Test
    fun cacheServesWithinItsWindowAndRefreshesAfterIt() {
        AppHarness("""{"status": {"state": "NORMAL", "message": "one"}, "timeToRefreshMinutes": 30}""").use { app ->
            app.boot()
            val datasource = CachedDatasource(api = StatusApi(), name = "coreStatusTest")
            // Taken after boot, so only this test's reads are counted against it.
            val before = app.backend.calls().size
            // The first read goes to the backend, adding exactly one call.
            assertEquals(StatusEntity("NORMAL", "one"), app.read(datasource).filterIsInstance<StatusEntity>().last())
            assertEquals(before + 1, app.backend.calls().size)

            // Inside the 30-minute window the cache answers without the network.
            synchronized(app.backend.data()) { (app.backend.data()["status"] as MutableMap<String, Any?>)["message"] = "two" }
            assertEquals(StatusEntity("NORMAL", "one"), app.read(datasource).filterIsInstance<StatusEntity>().last())
            assertEquals(before + 1, app.backend.calls().size)

            // A forced update goes to the backend and keeps the new answer.
            assertEquals(StatusEntity("NORMAL", "two"), app.read(datasource, forceUpdate = true).filterIsInstance<StatusEntity>().last())
            // getCachedData now returns the forced answer, so it replaced the stored one.
            assertEquals(StatusEntity("NORMAL", "two"), datasource.getCachedData("status"))
        }
    }

    @Test
    fun aDatasourceThatKeepsNoDataAsksTheBackendEachTime() {
        AppHarness("""{"status": {"state": "NORMAL", "message": "one"}, "timeToRefreshMinutes": 30}""").use { app ->
            app.boot()
            // With persist = false nothing is stored, so every read has to reach the backend.
            val datasource = CachedDatasource(api = StatusApi(), name = "coreNoPersistTest", persist = false)
            assertEquals(StatusEntity("NORMAL", "one"), app.read(datasource).filterIsInstance<StatusEntity>().last())

            // Nothing was kept, so a second read inside the window is answered by the backend, not with null.
            synchronized(app.backend.data()) { (app.backend.data()["status"] as MutableMap<String, Any?>)["message"] = "two" }
            assertEquals(StatusEntity("NORMAL", "two"), app.read(datasource).filterIsInstance<StatusEntity>().last())
        }
    }

    @Test
    fun cachedDataBelongsToItsSession() {
        AppHarness("""{"status": {"state": "NORMAL", "message": "one"}}""").use { app ->
            app.boot()
            val first = LocalDatasource<StatusEntity>("coreSessionTest")
            first.save("k", StatusEntity("NORMAL", "saved"))
            // A new instance with the same name finds the value, so it is kept in storage looked
            // up by name, not in the instance.
            assertEquals(StatusEntity("NORMAL", "saved"), LocalDatasource<StatusEntity>("coreSessionTest")["k"])

            (ConfigurationManager.session as MooSessionManager).resetSession()
            app.idle()
            assertNull(LocalDatasource<StatusEntity>("coreSessionTest")["k"])
        }
    }

    @Test
    fun localDatasourceKeepsWhatItSavesAcrossInstances() {
        AppHarness("""{"status": {"state": "NORMAL"}}""").use { app ->
            app.boot()
            val store = LocalDatasource<StatusEntity>("coreLocalTest", core = true)
            // A list is saved under "a" and a single entity under "b", which is then removed
            // before reloading.
            store.save("a", listOf(StatusEntity("NORMAL", "1"), StatusEntity("NORMAL", "2")))
            store.save("b", StatusEntity("MAINTENANCE", null))
            store.remove("b")

            val reloaded = LocalDatasource<StatusEntity>("coreLocalTest", core = true)
            // getAll on a new instance returns the list in saved order, and the removed key reads
            // as null.
            assertEquals(listOf("1", "2"), reloaded.getAll("a")?.map { it.message })
            assertNull(reloaded["b"])
        }
    }

    @Test
    fun configurationNeedsThePublicConfigurationAndReadsBothInitForms() {
        val language = mapOf("default" to "es-MX", "languages" to arrayListOf(mapOf("code" to "es-MX", "name" to "Español", "key" to "es")))
        // Without a "public" entry under configurations, building the app configuration must throw
        // ConfigurationException; runCatching turns the throw into a value to check.
        val missingPublic = runCatching {
            AppConfiguration(mapOf("language" to language, "modules" to emptyMap<String, Any>(),
                "configurations" to mapOf("student" to mapOf("init" to "dashboard"))))
        }.exceptionOrNull()
        assert(missingPublic is ConfigurationException)

        // The string form of init names only the module, and eventId falls back to "show".
        val short = Configuration("public", mapOf("init" to "welcome"))
        assertEquals("welcome" to "show", short.init.moduleId to short.init.eventId)
        // The map form gives both ids, and a plain string for home names its module.
        val long = Configuration("public", mapOf("init" to mapOf("moduleId" to "news", "eventId" to "detail"), "home" to "dashboard"))
        assertEquals("news" to "detail", long.init.moduleId to long.init.eventId)
        assertEquals("dashboard", long.home?.moduleId)
        // theme and permissions are optional
        assertNull(short.theme)
        assertNull(short.permissions)
    }

    @Test
    fun anAppSchemeLinkWithoutSlashesIsRejected() {
        AppHarness("""{"status": {"state": "NORMAL"}}""").use { app ->
            app.boot()
            // The link is the app scheme, a colon and "news" with no "//", so navigation must
            // return false.
            assertFalse(MooDeeplink.navigation("${BuildConfig.APP_SCHEME}:news"))
        }
    }

    @Test
    fun anErrorResponseReadThroughItsOwnSerializerKeepsItsObject() {
        val body = """{"message": "m", "type": "BLOCKED", "object": {"message": "Blocked", "shortMessage": "b", "urlMode": "NONE"}}"""
        // Decoded with ErrorResponse's own serializer, the object with type BLOCKED must come back
        // as StatusError.Forbidden.Blocked; the as? cast gives null for any other type, which
        // fails the check.
        val response = jsonNonStrict.decodeFromString(ErrorResponse.serializer(), body)
        assertEquals("Blocked", (response.`object` as? StatusError.Forbidden.Blocked)?.message)
    }

    @Test
    @Config(qualifiers = "hdpi")
    fun dpBecomePixelsByTheWholeDensity() {
        // hdpi has density 1.5, so 10 dp gives 15 pixels.
        assertEquals(15, RuntimeEnvironment.getApplication().getDimensionPixelSize(10))
    }

    @Test
    fun encryptingTheSameTextTwiceGivesDifferentTextsThatBothDecrypt() {
        val first = Aes256Cbc.encrypt("same text", "passphrase")
        val second = Aes256Cbc.encrypt("same text", "passphrase")
        // Encrypting the same text with the same passphrase twice must give two different results,
        // and decrypt must recover the text from either one.
        assertNotEquals(first, second)
        assertEquals("same text", Aes256Cbc.decrypt(first, "passphrase"))
        assertEquals("same text", Aes256Cbc.decrypt(second, "passphrase"))
    }

    @Test
    fun anEncryptedFileUsesTheKeyOfItsAlias() {
        AppHarness("""{"status": {"state": "NORMAL"}}""").use { app ->
            app.boot()
            val file = File(RuntimeEnvironment.getApplication().filesDir, "coreKeyAliasTest")
            // Written under the coreTestKey alias, then read back by a new instance with the same
            // alias.
            MooEncryptedFile(file, "coreTestKey").openFileOutput().use { it.write("kept".toByteArray()) }
            assertEquals("kept", MooEncryptedFile(file, "coreTestKey").openFileInput().use { String(it.readBytes()) })
            // the default key cannot read what another alias's key wrote
            assertTrue(runCatching { MooEncryptedFile(file).openFileInput().use { it.readBytes() } }.isFailure)
        }
    }

    @Test
    fun aThemeStyleStartsFromACopyOfItsParentDeclaredBeforeIt() {
        // linkedMapOf keeps insertion order, so coreParent is read before coreChild; the size map
        // names 20 as big and 12 as small.
        val entity = MooThemeEntity(emptyMap(), emptyMap(), mapOf("big" to "20", "small" to "12"), linkedMapOf(
            "coreParent" to MooStyleEntity(font_size = "big"), "coreChild" to MooStyleEntity(style = "coreParent", font_size = "small")))
        val builder = MooTheme.Builder()
        builder.getStyleFromEntity(entity)
        // The child starts from the parent's style and sets font_size to small, 12, while the
        // parent keeps big, 20, so the child changed a copy and not the parent itself.
        assertEquals(12f, builder.styles["coreChild"]?.fontSize)
        assertEquals(20f, builder.styles["coreParent"]?.fontSize)
    }

    @Test
    fun aDonutTakesNewSlicesThatDoNotAddUpAfterValidOnes() {
        val donut = MooDonutBase(RuntimeEnvironment.getApplication())
        val canvas = Canvas(Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888))
        // Sets the slices, then measures, lays out and draws at a square of the given side.
        fun show(side: Int, vararg percents: Float) {
            donut.setChartData(percents.map { MooChartData(Color.RED, it) })
            val size = View.MeasureSpec.makeMeasureSpec(side, View.MeasureSpec.EXACTLY)
            donut.measure(size, size); donut.layout(0, 0, side, side); donut.draw(canvas)
        }
        // 40 and 60 add up to 100, while 30 three times adds up to 90, drawn at a new size. There
        // is no assert: the test passes as long as nothing throws.
        show(100, 40f, 60f)
        show(120, 30f, 30f, 30f)
    }

    /** Slices set after the donut was laid out are drawn at the next layout of the same size, not the old ones. */
    @Test
    fun aDonutDrawsSlicesSetAfterItWasLaidOut() {
        val donut = MooDonutBase(RuntimeEnvironment.getApplication())
        val size = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)
        fun show(vararg percents: Float): List<Float> {
            donut.setChartData(percents.map { MooChartData(Color.RED, it) })
            donut.measure(size, size); donut.layout(0, 0, 100, 100)
            val sweeps = mutableListOf<Float>()
            // A canvas that records the sweep of every arc drawn with red paint, the colour given
            // to every slice here.
            donut.draw(object : Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
                override fun drawArc(oval: android.graphics.RectF, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: android.graphics.Paint) {
                    if (paint.color == Color.RED) sweeps += sweepAngle
                }
            })
            return sweeps
        }
        // 144 is 40 percent of 360 degrees, and after the new slices 90 is 25 percent; each list
        // starts with one full 360-degree red arc.
        assertEquals(listOf(360f, 144f), show(40f, 60f))
        assertEquals(listOf(360f, 180f, 90f), show(25f, 25f, 50f))
    }

    /** An empty slice list is measured without failing, and draws nothing. */
    @Test
    fun aDonutWithoutSlicesIsMeasured() {
        val donut = MooDonutBase(RuntimeEnvironment.getApplication())
        donut.setChartData(emptyList())
        val size = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)
        donut.measure(size, size); donut.layout(0, 0, 100, 100)
        donut.draw(Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)))
    }

    /** Decimal slices that add up to 100 are drawn even when their float sum is a hair off it. */
    @Test
    fun aDonutDrawsDecimalSlicesThatAddUpTo100() {
        val donut = MooDonutBase(RuntimeEnvironment.getApplication())
        // These add up to 100 in decimal, but adding them as floats can land slightly off 100.
        donut.setChartData(listOf(16.7f, 16.7f, 16.6f, 16.7f, 16.7f, 16.6f).map { MooChartData(Color.RED, it) })
        val size = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)
        donut.measure(size, size); donut.layout(0, 0, 100, 100)
        var slices = 0
        donut.draw(object : Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)) {
            override fun drawArc(oval: android.graphics.RectF, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: android.graphics.Paint) {
                if (paint.color == Color.RED) slices++
            }
        })
        // Six red arcs, one for each slice.
        assertEquals(6, slices)
    }

    /** A button style's background opacity is a percentage: 100 is fully opaque, 50 about half. */
    @Test
    fun aButtonStyleOpacityIsAPercentage() {
        val context = RuntimeEnvironment.getApplication()
        // Only the background colour and opacity are set; the five leading style arguments are
        // null.
        fun style(opacity: Int) = com.melralor.core.implementations.theme.MooStyle(null, null, null, null, null, backgroundColor = Color.RED, backgroundOpacity = opacity)
        val old = com.melralor.core.implementations.theme.MooButton(context)
        // Both button classes, from implementations.theme and from ui.components.widget, are given
        // the same kind of style; 100 must give alpha 255.
        old.setStyle(style(100), style(100))
        assertEquals(255, old.background.alpha)
        val button = com.melralor.core.ui.components.widget.MooButton(context)
        button.setStyle(style(50), style(50))
        // 50 percent of 255 is 127.5, which becomes 127.
        assertEquals(127, button.background.alpha)
    }

    /** A text view takes text built in a string builder. */
    @Test
    fun aTextTakesTextFromAStringBuilder() {
        val text = com.melralor.core.ui.components.widget.MooText(RuntimeEnvironment.getApplication())
        // StringBuilder is a CharSequence, so the text view takes it directly and must read back
        // the joined string.
        text.text = StringBuilder("Aula ").append(101)
        assertEquals("Aula 101", text.text.toString())
    }

    /** Turning the phone with a permission rationale open closes it and leaves the screen behind it working. */
    @Test
    fun aPermissionRationaleClosesWhenThePhoneTurns() {
        AppHarness("""{"status": {"state": "NORMAL"}}""").use { app ->
            app.boot()
            val screen = app.activity as FragmentActivity
            // Shown under a fixed tag, so the fragment can be looked up before and after the
            // activity is rebuilt.
            com.melralor.core.implementations.permissions.RationaleDialogFragment(com.melralor.core.theme.MooViewResources(), "permissionPopUpAlertDescription")
                .show(screen.supportFragmentManager, "RationaleDialog")
            app.idle(1000)
            assertTrue(screen.supportFragmentManager.findFragmentByTag("RationaleDialog") != null)
            // recreate rebuilds the activity as a rotation does; the new instance must be running
            // and the dialog must not come back.
            screen.recreate(); app.idle(1000)
            assertTrue(app.activity !== screen && !app.activity.isFinishing)
            assertNull((app.activity as FragmentActivity).supportFragmentManager.findFragmentByTag("RationaleDialog"))
        }
    }

    /** Turning the phone with a permission notice open closes it and leaves the screen behind it working. */
    @Test
    fun aPermissionNoticeClosesWhenThePhoneTurns() {
        AppHarness("""{"status": {"state": "NORMAL"}}""").use { app ->
            app.boot()
            val screen = app.activity
            PermissionInfoDialog("Aviso de permiso", "Descripción", object : PermissionInfoDialogCommunication {
                override fun onClickContinue() {}
            }).show((screen as FragmentActivity).supportFragmentManager, "permissionInfo")
            app.waitForText("Aviso de permiso")
            screen.recreate(); app.idle(1000)
            assertTrue(app.activity !== screen && !app.activity.isFinishing)
            // The notice text must be gone from the rebuilt screen.
            assertFalse(app.shows("Aviso de permiso"))
        }
    }

    /** An api without a type reads as having none, and a zubron api without an app key gives its base URL alone. */
    @Test
    fun apiSettingsWithoutTheirOptionalKeysReadAsAbsent() {
        // Settings with no type give a null type.
        assertNull(ApiConfiguration(mapOf("settings" to mapOf("baseURL" to "http://h/"))).type)
        assertEquals("http://h/", ZubronHelper.getBaseUrl(ZubronConfiguration(mapOf("baseURL" to "http://h"))))
        assertEquals("http://h/k/", ZubronHelper.getBaseUrl(ZubronConfiguration(mapOf("baseURL" to "http://h", "appKey" to "k"))))
    }

    /** The download screen asks for the permissions it is given; once they are allowed it downloads the file and closes. */
    @Test
    fun theDownloadScreenAsksItsPermissionsThenDownloadsAndCloses() {
        AppHarness("""{"status": {"state": "NORMAL"}}""").use { app ->
            app.boot()
            val context = RuntimeEnvironment.getApplication()
            // The extras give the file URL, its name and the permissions to ask for.
            val intent = Intent(context, DownloadHelper::class.java)
                .putExtra("URL", "https://files.example.org/reglamento.pdf")
                .putExtra("FileName", "Reglamento")
                .putStringArrayListExtra("PermissionList", arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            // setup takes the activity through create, start and resume, and during that it asks
            // for its permissions.
            val screen = Robolectric.buildActivity(DownloadHelper::class.java, intent).setup().get()
            val asked = shadowOf(screen).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), asked?.requestedPermissions?.toList())
            assertFalse(screen.isFinishing)
            // Granting with the same request code must queue exactly one download in
            // DownloadManager and then finish the screen.
            screen.onRequestPermissionsResult(asked!!.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
            assertEquals(1, shadowOf(context.getSystemService(DownloadManager::class.java)).requestCount)
            assertTrue(screen.isFinishing)
        }
    }
}
