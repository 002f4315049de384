/*
 * Checks the ID card reached from the home header photo: its texts, the barcode zoom dialog and
 * the landscape card. The landscape card opens either from the "Credencial" button or from
 * accelerometer events sent through the shadow SensorManager, and cardTurn() reads the angle it is
 * drawn at. A last case shows the error dialog that replaces the card when the profile has no
 * program.
 */
package com.melralor.profile

import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.view.ViewGroup
import com.melralor.dashboard.homeData
import com.melralor.dashboard.signInHome
import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

private const val EMAIL = "ana@alumno.example.edu"

/**
 * Rotation of the first child of the landscape container, in degrees.
 */
private fun AppHarness.cardTurn() = find<ViewGroup>(R.id.landscapeRotateView)!!.getChildAt(0).rotation

@RunWith(AppTestRunner::class)
class IdCardTest {
    @Test
    fun avatarOpensTheIdCardItsBarcodeZoomAndTheLandscapeCard() = AppHarness(homeData(profile())).use { app ->
        app.openIdCard()
        // The stored dueDate 2030-12-31T12:00:00.000Z appears as "31-12-2030" under Vigencia.
        listOf("Ana Student", "ALUMNO", "Matrícula", "A001", "Ingeniería en Sistemas", "Campus Norte", "Vigencia", "31-12-2030")
            .forEach { assertTrue("$it in ${app.texts()}", app.shows(it)) }
        app.click("Código de barras")
        val zoom = app.dialogs().last()
        assertEquals(View.VISIBLE, zoom.findViewById<View>(R.id.qrLarge).visibility)
        app.clickView(zoom.findViewById(R.id.closeDialogZoom))
        // Closing the zoom dismisses that same dialog.
        assertFalse(zoom.isShowing)

        app.click("Credencial")
        app.waitForText(EMAIL)
        // Opened from the button, the card is drawn at 90 degrees.
        assertEquals(90f, app.cardTurn())
        app.clickView(app.find(R.id.close_dialog_credential)!!)
        // Closing the landscape card returns to the dashboard activity.
        app.waitUntil { app.activity.javaClass.simpleName == "DashboardActivity" }
    }
}

@RunWith(AppTestRunner::class)
class IdCardTurnTest {
    @Test
    fun turningThePhoneSidewaysShowsTheLandscapeCardAndUprightTheCardAgain() = AppHarness(homeData(profile())).use { app ->
        val sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // The accelerometer has to be added before the card opens so the screen finds a sensor to
        // listen to.
        shadowOf(sensors).addSensor(accelerometer)
        // gravity along the phone's x axis (lying on its side) or y axis (upright)
        fun tilt(x: Float, y: Float) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(x, y, 0f)).build())
            app.idle()
        }
        app.openIdCard()
        tilt(9.8f, 0f)
        tilt(9.8f, 0f)
        app.waitForText(EMAIL)
        // Gravity along +x gives 270 degrees, not the 90 of the button.
        assertEquals(270f, app.cardTurn())
        tilt(0f, 9.8f)
        // An upright reading closes the landscape card and returns to the portrait card with its
        // "Mi perfil" control.
        app.waitUntil { !app.shows(EMAIL) && app.shows("Mi perfil") }
    }
}

@RunWith(AppTestRunner::class)
class IdCardWithoutProgramTest {
    @Test
    fun withoutAProgramTheAvatarShowsAnErrorInsteadOfTheCard() = AppHarness(homeData(profile(programs = emptyList()))).use { app ->
        app.signInHome()
        // The header photo is tapped only after the profile request has been made.
        app.waitUntil { "profile/userData" in app.backend.calls() }
        app.idle()
        app.click("Foto de perfil")
        app.waitForText("No pudimos mostrar tu credencial. Inténtalo más tarde.")
        app.click("Aceptar")
        // After Aceptar neither the error nor the card is shown.
        assertFalse(app.shows("No pudimos mostrar tu credencial. Inténtalo más tarde.") || app.shows("Credencial"))
    }
}
