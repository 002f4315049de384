/*
 * Base activity that ties itself to one module and lets the application know each time it is
 * created, started and resumed. The module id comes from the "moduleId" intent extra or, failing
 * that, from the saved instance state. With it, onCreate looks up the module controller through
 * Router and hands it to a MooViewModel. onCreate also forces day mode, aborts startup while the
 * application is still initializing, inflates the main layout and applies the module's themed
 * background. The back key goes first to fragments implementing OnBackPressed. attachBaseContext
 * caps the font scale and wraps the context with the language configuration.
 */
package com.melralor.core.implementations

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatDelegate
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.melralor.core.R
import com.melralor.core.databinding.ActivityMainBinding
import com.melralor.core.implementations.permissions.PermissionHelper
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooTheme
import com.melralor.core.menu.MooSideBarMenuController
import com.melralor.core.menu.ui.MooMenuActivity

open class MooActivity : MooMenuActivity() {

    companion object {
        const val TAG = "MooActivity"
    }

    /**
     * Bundle key set to true next to the module id in onSaveInstanceState.
     */
    val ALREADY_INSTANTIATED = "ALREADY_INSTANTIATED"
    val MODULE_ID = "moduleId"
    /**
     * Stays uninitialized when neither the intent nor the saved state carries a module id, which
     * is why the code below checks isInitialized before reading it.
     */
    lateinit var moduleId: String
    lateinit var viewModel: MooViewModel
        private set
    lateinit var controller: MooModuleController

    val scope: LifecycleCoroutineScope = this.lifecycleScope
    open val viewModelClass = MooViewModel::class.java
    /**
     * Layout id that fragment hosting targets; it defaults to the content area of
     * ActivityMainBinding.
     */
    var fragmentContainer = R.id.content_main

    /**
     * Receives the permission results that onRequestPermissionsResult forwards.
     */
    val permissionHelper = PermissionHelper(this)

    public override fun onCreate(savedInstanceState: Bundle?) {

        // Set before super.onCreate so the delegate creates the activity in day mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // While the application still reports initializing, wasAppKilled has already relaunched
        // SplashScreen and ended the process, so the rest of setup is skipped.
        if (!this::moduleId.isInitialized && wasAppKilled()) {
            return
        }
        super.onCreate(savedInstanceState)

        // Only an activity whose moduleId is already "splashScreen" at this point (set by a
        // subclass) skips inflating the shared layout and locking the drawer.
        if (!this::moduleId.isInitialized || moduleId != "splashScreen") {
            val binding = ActivityMainBinding.inflate(layoutInflater)
            this.binding = binding
            setContentView(binding.root)
            disableSideMennuByDefault()
        }

        // Repeated in onResume so Navigator always refers to the activity last brought forward.
        Navigator.setActivity(this)

        // The intent extra takes precedence; the saved bundle is consulted only when the extra is
        // absent. The !! assumes Router knows every module id it is given.
        intent?.extras?.getString(MODULE_ID, null)?.let {
            moduleId = it
            MooLog.d(TAG, "onCreate ($moduleId)")
            controller = Router.getInstance(moduleId)!!
            viewModel = ViewModelProviders.of(this).get(viewModelClass)
            viewModel.moduleController = controller
        } ?: run {
            // Restores the module after recreation from the bundle written by onSaveInstanceState.
            savedInstanceState?.let { savedInstance ->
                if (savedInstance.containsKey(MODULE_ID)) {
                    moduleId = savedInstance.getString(MODULE_ID)!!
                    MooLog.d(TAG, "onCreate ($moduleId)")
                    controller = Router.getInstance(moduleId)!!
                    viewModel = ViewModelProviders.of(this).get(viewModelClass)
                    viewModel.moduleController = controller
                }
            }
        }


        // An activity started without a moduleId (e.g. DownloadHelper) keeps the default background.
        if (this::moduleId.isInitialized && moduleId != "splashScreen") {
            // The theme's backgroundOpacity is a percentage, so 80 becomes an alpha of 0.8.
            MooTheme(moduleId).getStyle("background")?.let {
                it.backgroundColor?.let {
                    binding.contentMain.setBackgroundColor(it)
                }
                it.backgroundOpacity?.let {
                    binding.contentMain.alpha = (it.toFloat() / 100)
                }
            }
        }
        // Dispatched after the module is resolved, so application callbacks can already read
        // moduleId.
        dispatchActivityCreated(savedInstanceState)
        this.checkOrientation(this)
    }

    fun disableSideMennuByDefault() {
        val toolbar = findViewById<DrawerLayout>(R.id.drawer_layout)
        toolbar?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * Does nothing until a controller exists; in landscape the side menu is disabled.
     */
    private fun checkOrientation(context: Context) {
        if (!::controller.isInitialized) {
            return
        }
        val orientation = context.resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            MooSideBarMenuController.disableSideMennu()
        }
    }

    override fun onResume() {
        super.onResume()
        MooLog.d(TAG, "onResume")
        if (this::moduleId.isInitialized) {
            MooLog.d(TAG, "onResume ($moduleId)")
        }
        Navigator.setActivity(this)
        if (this::controller.isInitialized) {
            // The side menu is rebuilt on every resume with the module's display name.
            initSideMenu(moduleName)
        }
        this.checkOrientation(this)
        dispatchActivityResumed()
    }

    override fun onStart() {
        super.onStart()
        MooLog.d(TAG, "onStart")
        dispatchActivityStarted()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val receivedAction = intent?.action
        val receivedUri = intent?.data
        MooLog.d(TAG, "data: $receivedUri, action: $receivedAction")
    }

    /**
     * The font scale is clamped on the incoming configuration before the language helper derives
     * the context that super receives.
     */
    override fun attachBaseContext(newBase: Context?) {
        val configuration = newBase?.resources?.configuration
        adjustFontScale(configuration)

        super.attachBaseContext(newBase?.let { context ->
            MooLanguageHelper.getLanguageConfigurationContext(
                context
            )
        })
    }

    /**
     * Below API 26 the override configuration is dropped rather than applied.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (Build.VERSION.SDK_INT >= 26) {
            super.applyOverrideConfiguration(overrideConfiguration)
        }
    }

    // Caps the font scale at 1.2; returns true when the configuration was changed
    fun adjustFontScale(configuration: Configuration?): Boolean {
        // Mutates the given Configuration in place: 1.5 becomes 1.2, while 1.0 and null leave it
        // unchanged and return false.
        configuration?.let { config ->
            if (config.fontScale > 1.2f) {
                MooLog.d(TAG, "Current fontScale requested: ${config.fontScale}")
                config.fontScale = 1.2f
                return true
            }
        }
        return false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The splashScreen module is never saved, so a restore never brings it back through
        // onCreate.
        if (this::moduleId.isInitialized && moduleId != "splashScreen") {
            outState.putBoolean(ALREADY_INSTANTIATED, true)
            outState.putString(MODULE_ID, moduleId)
        }
        super.onSaveInstanceState(outState)
    }

    fun setLandscapeOrientation() {
        this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * Returns true only after killApp has been triggered.
     */
    fun wasAppKilled(): Boolean {
        MooLog.d(TAG, "App is initializing? ${AndroidApplication.isInitializing}")

        if (AndroidApplication.isInitializing) {
            killApp()
            return true
        }
        return false
    }

    /**
     * Relaunches SplashScreen with CLEAR_TOP and the optional data uri, finishes this activity,
     * then exits the process with status 0.
     */
    fun killApp(appData: Uri? = null) {
        MooLog.d(TAG, "Killing app")
        Intent(this, SplashScreen::class.java)
            .addCategory(Intent.CATEGORY_DEFAULT).let {
                it.data = appData
                startActivity(it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                finish()
                Runtime.getRuntime().exit(0)
            }
    }

    fun dispatchActivityCreated(savedInstanceState: Bundle?) {
        (application as AndroidApplication).dispatchActivityCreated(this, savedInstanceState)
    }

    /**
     * Requires moduleId to be initialized; onResume reaches it only once controller has been set,
     * which happens together with moduleId.
     */
    val moduleName: String
        get() = MooResources.getMooString(moduleId)

    override fun onBackPressed() {
        super.onBackPressed()
    }

    fun dispatchActivityStarted() {
        (application as AndroidApplication).dispatchActivityStarted(this)
    }

    fun dispatchActivityResumed() {
        (application as AndroidApplication).dispatchActivityResumed(this)
    }

    fun dispatchActivityPaused() {
        (application as AndroidApplication).dispatchActivityPaused(this)
    }

    /**
     * Back is offered to the fragments first. If one claims it, false is returned; otherwise
     * default handling runs, preceded by restartApp when this is the last back before leaving the
     * task.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                val consumedToProcessors = notifyOnBackPressed()
                if (consumedToProcessors) {
                    if (isLastBackBeforeExit()) {
                        MooLog.d(TAG, "Last back before move to background")
                        MooApplication.restartApp()
                    }
                    super.onKeyDown(keyCode, event)
                } else {
                    false
                }
            }
            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

    /**
     * True means no fragment claimed the press; the loop stops at the first fragment whose
     * onBackPressed returns true.
     */
    private fun notifyOnBackPressed(): Boolean {
        var consumedToProcessors = true

        for (fragment in supportFragmentManager.fragments) {
            if (fragment is OnBackPressed) {
                if (fragment.onBackPressed()) {
                    consumedToProcessors = false
                    break
                }
            }
        }
        return consumedToProcessors
    }

    /**
     * Implementations return true to claim the back press and stop the activity's own handling.
     */
    interface OnBackPressed {
        fun onBackPressed(): Boolean
    }

    /**
     * True only for the task's root activity with an empty fragment back stack.
     */
    private fun isLastBackBeforeExit(): Boolean {
        return isTaskRoot && supportFragmentManager.backStackEntryCount == 0
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded after super so the helper can act on the grant results.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
