/*
 * Shows the launch screen as a fullscreen activity and, on Android 12 and later, plays an animated
 * logo. After a 1000 ms delay it either initializes or starts MooApplication, then forwards the
 * launching intent's data URI as a deep link and its extras. WebViewManager is initialized right
 * away, before that delayed step runs.
 */
package com.melralor.core.implementations

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.melralor.core.R
import com.melralor.core.databinding.SplashScreenBinding
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.utils.setFullscreen
import com.melralor.core.webview.WebViewManager

class SplashScreen : MooActivity() {

    init {
        // Set in the initializer so moduleId is in place before any lifecycle callback runs.
        moduleId = SPLASH_MODULE_ID
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(activityBinding.root)
        val window = window
        window.setFullscreen()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { startLogoAnimation() }
        MooLog.d("Splash", "Starting app...")
        var data: Uri? = null
        // Handler() binds to the looper of the thread running onCreate, so this block runs on the
        // main thread 1000 ms later.
        Handler().postDelayed({
            if (AndroidApplication.isInitializing) {
                MooApplication.init(true)
            } else {
                MooApplication.start()
            }

            intent?.let {
                data = it.data
            }

            MooLog.d(TAG, "Data: ${intent?.data?.toString()}")
            // A deep link is sent only when the intent carried a data URI.
            data?.also {
                MooApplication.deepLink(it.toString())
            }
            val extras = intent?.extras
            MooLog.d(TAG, "Extras: ${intent?.extras?.toString()}")
            // Extras are forwarded even when null.
            MooApplication.notifyExtras(extras)
        }, 1000)
        initUiComponents()
    }

    private fun initUiComponents() {
        // Add ui components initialization here
        WebViewManager.init()
    }

    private fun startLogoAnimation() {
        val logo = MooResources.getImage("splashlogoanimated")
        // A positive value is used as a drawable resource id; otherwise the static splashlogo is
        // shown, and the animation starts only if create returned a drawable.
        if (logo > 0) {
            AnimatedVectorDrawableCompat.create(this@SplashScreen, logo)?.also {
                activityBinding.logo?.setImageDrawable(it)
            }
                ?.start()
        } else {
            activityBinding.logo?.setImageResource(R.drawable.splashlogo)
        }
    }

    private val activityBinding by lazy { SplashScreenBinding.inflate(layoutInflater) }

    companion object {
        const val SPLASH_MODULE_ID = "splashScreen"
        const val TAG = "SplashScreen"
    }

}
