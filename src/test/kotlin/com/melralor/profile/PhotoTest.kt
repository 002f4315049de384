/*
 * Covers changing the profile photo from the gallery or the camera, and cancelling a pending
 * change. The activity's request is answered through its shadow with a JPEG written by ImageIO,
 * then the crop screen is confirmed. The backend's stored profile and the resource behind the
 * photo's edit icon show the result: a pending image awaiting approval, or a new image URL when no
 * approval is needed.
 */
package com.melralor.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.MediaStore
import android.net.Uri
import android.os.Environment
import backend.Json
import com.melralor.core.ui.components.widget.MooImage
import com.melralor.dashboard.homeData
import com.melralor.test.AppHarness
import com.melralor.test.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.File
import java.util.Base64
import javax.imageio.ImageIO

/**
 * Ana's stored profile, the first entry of "profiles", read under the backend data's lock.
 */
private fun AppHarness.stored() = synchronized(backend.data()) { Json.maps(backend.data()["profiles"])[0] }

/**
 * The drawable resource id of the edit-photo icon; the cancel icon marks a pending request and the
 * edit icon marks none.
 */
private fun AppHarness.photoIcon() = shadowOf(find<MooImage>(R.id.edit_profile_image)!!.drawable).createdFromResId

@RunWith(AppTestRunner::class)
class PhotoTest {
    @Test
    fun aPickedPhotoIsCroppedUploadedAndWaitsForApproval() = AppHarness(homeData(profile())).use { app ->
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        app.openMyProfile()
        app.click("Cambiar foto")
        // The profile needs approval, so a notice comes before the picker.
        app.waitForText("Tu nueva foto deberá ser aprobada antes de mostrarse.")
        app.click("Aceptar")
        // the gallery (the device's) returns a 600 × 400 photo
        val photo = File.createTempFile("photo", ".jpg").apply { ImageIO.write(BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB), "jpg", this) }
        val shadow = shadowOf(app.activity as Activity)
        val request = shadow.nextStartedActivityForResult
        // The picker opens through a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, request.intent.action)
        // The result carries the temporary photo's file Uri as its data.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        app.waitForText("Recortar y guardar")
        app.idle(1000)
        app.click("Recortar y guardar")
        // Waits for both the backend's pending image and the icon that marks a pending request.
        app.waitUntil { app.stored()["pendingImage"] != null && app.photoIcon() == R.drawable.profile_photoapprovalcancel }
        val uploaded = ImageIO.read(ByteArrayInputStream(Base64.getDecoder().decode(app.stored()["pendingImage"] as String)))
        // The edit rules ask for 300 × 300, so the 600 × 400 photo is uploaded at 300 × 300.
        assertEquals(300 to 300, uploaded.width to uploaded.height)
        assertEquals("Tu foto se envió para aprobación", ShadowToast.getTextOfLatestToast())
    }
}

@RunWith(AppTestRunner::class)
class PhotoCancelTest {
    @Test
    fun aPendingPhotoRequestCanBeCancelled() = AppHarness(homeData(profile(pending = true))).use { app ->
        app.openMyProfile()
        // pending = true makes the profile start with a request already waiting.
        app.waitUntil { app.photoIcon() == R.drawable.profile_photoapprovalcancel }
        app.click("Cambiar foto")
        app.waitForText("¿Deseas cancelar tu solicitud de cambio de foto?")
        app.click("Aceptar")
        app.waitUntil { app.photoIcon() == R.drawable.profile_photoedit }
        // After cancelling, the stored image no longer has a pending approval.
        assertEquals(false, Json.map(app.stored()["image"])!!["hasPendingApproval"])
        assertEquals("Se canceló tu solicitud de cambio de foto", ShadowToast.getTextOfLatestToast())
    }
}

@RunWith(AppTestRunner::class)
class CameraPhotoTest {
    /**
     * needsApproval = false means no approval notice and the new photo replaces the old one
     * directly.
     */
    @Test
    fun aTakenPhotoIsCroppedAndBecomesTheProfilePhoto() = AppHarness(homeData(profile(needsApproval = false))).use { app ->
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        // the device's camera app
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "device.camera"; name = "Camera" } })
        app.openMyProfile()
        app.click("Cambiar foto")
        val shadow = shadowOf(app.activity as Activity)
        val request = shadow.nextStartedActivityForResult
        // The chooser wraps the capture intent in EXTRA_INTENT, and that intent's EXTRA_OUTPUT is
        // where the photo must be written.
        val output = request.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // the camera writes its photo where the URI points (the app's pictures folder)
        val shot = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.lastPathSegment!!)
        ImageIO.write(BufferedImage(400, 500, BufferedImage.TYPE_INT_RGB), "jpg", shot)
        // The result has no data: the photo is read from the output file.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, null)
        app.waitForText("Recortar y guardar")
        app.idle(1000)
        app.click("Recortar y guardar")
        app.waitUntil { ShadowToast.getTextOfLatestToast() == "Tu foto se actualizó" }
        // The stored URL becomes an inline JPEG data URI.
        assertTrue((Json.map(app.stored()["image"])!!["url"] as String).startsWith("data:image/jpeg;base64,"))
    }
}
