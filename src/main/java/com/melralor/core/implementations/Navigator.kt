package com.melralor.core.implementations

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

import com.melralor.core.configuration.ConfigurationManager

import io.reactivex.disposables.Disposable

/**
 * Navigation using [FragmentManager]. All views should extend [MooFragment] instead of [Fragment]
 * from android.support or androidx. It is **not** ok to hold a reference to a fragment or Activity
 * (no listeners) on a [MooFragment]'s interface or implementation.
 */
internal object Navigator {
    const val TAG = "MooNavigator"
    /**
     * Flag to indicate if we need to clean the backstack on fragment push - to avoid going back to
     * the previous fragment.
     *
     * Used for role change or login
     */
    var cleanBackStack = false
    /**
     * Flag to indicate if we need to clean the backstack on fragment push - to avoid going back to
     * the previous fragment
     *
     * Used for side menu navigation
     */
    private var cleanStackSideMenu = false
    /**
     * Holds the callback built by the last callback-based activity navigation, so it can be
     * unregistered when the same activity is re-created.
     */
    private var lastMooActivityCallback: MooActivityCallback? = null
    /**
     * Accessing this before setActivity throws UninitializedPropertyAccessException, so every
     * navigation call needs setActivity to have run first.
     */
    lateinit var currentActivity: MooActivity
        private set

    fun setActivity(activity: MooActivity) {
        currentActivity = activity
    }

    fun pushWithActivity(
            activityClass: Class<out MooActivity>,
            moduleId: String,
            templateId: String,
            cleanBackStack: Boolean = false
    ) {
        navigateWithActivity(activityClass, moduleId, templateId, cleanBackStack)
    }

    /**
     * This function is being called to navigate to another **activity**.
     *
     * This will also clear the current activity from the back stack (clear, new task), before
     * navigating to the next activity.
     *
     * @param activityClass Class object for the activity that we are navigating to.
     * @param moduleId Current module id used to identify the widget (app city, code name, etc).
     * @param templateId Current template id in order to offer unique fragments for each page.
     * @param cleanBackStack (optional) force clean the back stack when using activity.
     */
    fun navigateWithActivity(
            activityClass: Class<out MooActivity>,
            moduleId: String,
            templateId: String,
            cleanBackStack: Boolean = false
    ) {
        val activityIntent = Intent(currentActivity, activityClass).apply {
            putExtra("moduleId", moduleId)
            putExtra("templateId", templateId)
            if (cleanBackStack) {
                // Only the explicit argument clears the task here; Navigator.cleanBackStack is
                // neither read nor reset by this overload.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
        ActivityCompat.startActivity(currentActivity, activityIntent, null)
    }

    fun pushWithActivity(
            activityClass: Class<out MooActivity>,
            moduleId: String,
            callback: MooActivityListener,
            cleanBackStack: Boolean = false
    ) {
        navigateWithActivity(activityClass, moduleId, callback, cleanBackStack)
    }

    /**
     * This function is being called to navigate to another **activity**.
     *
     * This will also clear the current activity from the back stack (clear, new task), before
     * navigating to the next activity.
     *
     * @param activityClass Class object for the activity that we are navigating to.
     * @param moduleId widget code name / Id we are switching to.
     * @param callback instance of the view who called navigation (fragment or activity), and implements
     * [MooActivityListener]. The listener has a callback for lifecycle states.
     * @param cleanBackStack A flag to force the backstack to clear
     */
    fun navigateWithActivity(
            activityClass: Class<out MooActivity>,
            moduleId: String,
            callback: MooActivityListener,
            cleanBackStack: Boolean = false
    ) {
        val homeModule: MooEvent? = ConfigurationManager.homeModule()
        val activityIntent = Intent(currentActivity, activityClass).apply {
            putExtra("moduleId", moduleId)
            MooLog.d(TAG, "Current Activity: ${currentActivity.moduleId}; " +
                    "Next module: $moduleId ($activityClass); " +
                    "clean: ${Navigator.cleanBackStack}; cleanMenu: $cleanStackSideMenu")
            // The task is cleared when any flag forces it, when returning to the first module with
            // no home module configured, when going to the home module outside side-menu mode, or
            // when side-menu mode is active with no home module.
            if (cleanBackStack || Navigator.cleanBackStack) {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            } else if (ConfigurationManager.firstModule().moduleId == moduleId && homeModule == null) {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            } else if (!cleanStackSideMenu && homeModule?.moduleId == moduleId) {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            } else if (cleanStackSideMenu && homeModule == null) {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
        val activityCallback = MooActivityCallback
                .Builder(callback)
                .setClass(activityClass as Class<MooActivity>)
                .build()
        /* When a feature is launched from home feature, we must finish it to avoid having multiple
        activities in the back stack.
         */
        if (currentActivity.moduleId == moduleId && Navigator.cleanBackStack) {
            // This is a flag that gets set to make sure the activity is re-instantiated
            MooLog.d(TAG, "Re-instantiating the activity ($moduleId)")
            // The callback from the previous navigation is unregistered before this activity
            // finishes and starts again.
            lastMooActivityCallback?.apply {
                AndroidApplication.applicationContext().unregisterMooActivityCallbacks(this)
            }
            // finish() only schedules the teardown, so currentActivity can still start the new
            // intent on the next line.
            currentActivity.finish()
            ActivityCompat.startActivity(currentActivity, activityIntent, null)
        } else if (!cleanStackSideMenu) {
            ActivityCompat.startActivity(currentActivity, activityIntent, null)
        } else {
            // Switching could come from side menu or from the root feature
            // In this case, we are keeping the **home module** so we switch back and forth
            // without re-instatiating root feature and multiple instances.
            if (homeModule != null && homeModule.moduleId != moduleId && Router.getInstance(homeModule.moduleId) != null) {
                MooLog.d(TAG, "Keeping homeModule('${homeModule.moduleId}') on root")
                val routerDestination: MooModuleController? = Router.getInstance(homeModule.moduleId)
                val homeModuleIntent = Intent(currentActivity, routerDestination?.getActivity())
                    .putExtra("moduleId", homeModule.moduleId)
                // Both intents start together with the home module activity below the target, so
                // Back from the target returns to the home module.
                ActivityCompat.startActivities(currentActivity, arrayOf(homeModuleIntent, activityIntent))
            } else {
                ActivityCompat.startActivity(currentActivity, activityIntent, null)
            }
        }
        if (cleanStackSideMenu) {
            // In side-menu mode any activity other than the home module is finished, leaving one
            // root instance behind it.
            if (homeModule != null && currentActivity.moduleId != homeModule.moduleId) {
                // Avoid having multiple instances of non-feature (root) modules.
                // This is mainly for side menu transitions.
                currentActivity.finish()
            }
            // The side-menu flag applies once and is cleared after a single navigation.
            setCleanBackStackSideMenu(false)
        }
        // The role-change flag also applies once; each callback-based activity navigation resets
        // it, whatever branch ran.
        Navigator.cleanBackStack = false
        lastMooActivityCallback = activityCallback
    }

    /**
     * Runs on first access to the object; the Disposable is dropped, so the subscription is never
     * disposed and lasts as long as the process.
     */
    init {
        createAppEventsSubscription()
    }

    private fun createAppEventsSubscription(): Disposable =
            SystemEvents.appEventFlowable
                    .doOnNext { MooLog.d(TAG, it.toString()) }
                    .doOnNext {
                        when (it) {
                            AppEvent.onLogin -> {
                            }
                        // On role change we should re-instantiate modules
                            AppEvent.onRoleChange -> cleanBackStack = true
                            else -> {
                            }
                        }
                    }
                    .doOnError { MooLog.e("LocalDatasource", "Event Error", it) }
                    .subscribe()


    /**
     * Check to see if we need to start the module to check permissions or if it is the same module
     * If the callback is pushing the backstack needs to be cleaned
     * @param  moduleId The ID of the module.
     * @return [Boolean] result from the comparison logic
     */
    fun requiresModuleStartActivity(moduleId: String) : Boolean {
        val activeModule = currentActivity.moduleId == moduleId
        // A different module always needs a start (true); the same module needs one only while
        // cleanBackStack is set.
        return if (activeModule) {
            cleanBackStack
        } else {
            activeModule.not()
        }
    }

    /**
     * Pop the fragment at a specific **name** (tag) and push a new fragment.
     *
     * @param view Next fragment to be pushed onto the backstack.
     * @param name Tag for the backstack entry to be popped (usually the current fragment).
     * @param cleanBackStack A flag to force the backstack to clear
     */
    fun pushAndPop(view: Fragment, name: String? = null, cleanBackStack: Boolean = false) {
        // Pop up to and including the named entry, then push the view
        val currentFragmentManager = currentActivity.supportFragmentManager
        // With a null name and INCLUSIVE this pops the whole back stack; the pop is queued and
        // runs before the push transaction that follows.
        currentFragmentManager.popBackStack(
                name,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
        push(view, cleanBackStack)
    }

    /**
     * Add a new [Fragment] to the Frame layout container and to the back stack.
     *
     * @param view Next fragment to be pushed onto the back stack and the view to be rendered.
     * @param cleanBackStack A flag to force the backstack to clear
     */
    fun push(view: Fragment, cleanBackStack: Boolean = false) {
        // The home module is never reset, so its back stack survives side-menu or forced-clean
        // pushes.
        val needsCleanResetStack = (cleanStackSideMenu || cleanBackStack)
                && !isHomeModule(currentActivity.moduleId)
        val currentFragmentManager = currentActivity.supportFragmentManager

        // Committing after state is saved would throw IllegalStateException, so the push is
        // dropped; the side-menu flag then stays set.
        if (currentActivity.isFinishing || currentActivity.isDestroyed || currentFragmentManager.isStateSaved) {
            MooLog.e(TAG, "Cannot attach the fragment to finishing or destroyed activity")
            return
        }

        // pop() runs synchronously, so the stack is empty before the new transaction begins.
        if (needsCleanResetStack) {
            pop()
        }
        val fragmentTransaction = currentFragmentManager.beginTransaction()
        // The back stack entry is named by templateKey, then templateId, and stays null for
        // fragments that are not MooFragment.
        val moduleName = (view as? MooFragment)?.templateKey
                ?: (view as? MooFragment)?.templateId
        // The first fragment, or one pushed after a reset, is not added to the back stack, so Back
        // never leaves an empty container.
        if (currentFragmentManager.fragments.isNotEmpty()
                && !needsCleanResetStack) {
            fragmentTransaction.replace(currentActivity.fragmentContainer, view)
                    .addToBackStack(moduleName)
        } else {
            fragmentTransaction.replace(currentActivity.fragmentContainer, view)
        }
        fragmentTransaction.commit()
        if (cleanStackSideMenu) {
            setCleanBackStackSideMenu(false)
        }
    }

    /**
     * A method used to launch a full screen dialog
     *
     * @param fragment Next fragment. There **should** be an extension of [MooDialogFragment].
     */
    fun pushDialog(fragment: MooDialogFragment) {
        val currentFragmentManager = currentActivity.supportFragmentManager
        val transaction = currentFragmentManager.beginTransaction()
        // Adding to the back stack lets Back dismiss the dialog; show() commits the transaction.
        transaction.addToBackStack(null)
        fragment.show(transaction, null)
    }

    /**
     * Pop all fragments from the back stack.
     *
     * **Note**: This is used mainly for resetting to an initial empty view (feature) when the back
     * stack isn't going to be empty after the push operation.
     *
     */
    fun pop() {
        val currentFragmentManager = currentActivity.supportFragmentManager
        val backStackSize = currentFragmentManager.backStackEntryCount
        // The count is read once, and each immediate pop removes one entry, e.g. 3 entries means 3
        // pops.
        for (index in 0 until backStackSize) {
            currentFragmentManager.popBackStackImmediate()
        }
        // Fragments added without a back stack entry, such as the root one, are removed too;
        // removal is skipped once state is saved.
        for (fragment in currentFragmentManager.fragments) {
            if (!currentFragmentManager.isStateSaved) {
                currentFragmentManager.beginTransaction().remove(fragment).commitNow()
            }
        }
    }

    fun goBack() {
        // Back is ignored unless the activity is resumed.
        if (currentActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            currentActivity.onBackPressed()
        }
    }

    /**
     * Pop a single fragment off the back stack.
     */
    fun popSingleFragment() {
        currentActivity.supportFragmentManager.popBackStack()
    }

    /**
     * #### Get the number of views that are currently on the back stack
     *
     * @return [Int] number of views.
     **/
    fun viewCount() = currentActivity.supportFragmentManager.backStackEntryCount

    /**
     * Set the flag for cleaning back stack from side menu
     **/
    fun setCleanBackStackSideMenu(clean: Boolean) { cleanStackSideMenu = clean }

    /**
     * ### Restart the app completely
     *
     * This method will restart the app.
     *
     * @param context The Activity, Application, Service or whatever -Context-.
     */
    fun doRestart(context: Context) {
        try {
            context.let {
                //fetch the packagemanager so we can get the default launch activity
                val packageManager: PackageManager? = it.packageManager
                packageManager?.let { pm ->
                    //check if we got the PackageManager
                    val intent: Intent? = pm.getLaunchIntentForPackage(it.packageName)
                    intent?.let { launchIntent ->
                        //check if we got the Activity
                        val restartIntent = Intent.makeRestartActivityTask(launchIntent.component)
                        //set the activity to start on a new task
                        restartIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        it.startActivity(restartIntent) //start the new activity
                        // The process exits right after the start request; the system launches the
                        // new activity in a new process.
                        Runtime.getRuntime().exit(0) //kill the old one (this)
                    } ?: MooLog.d(TAG, "Was not able to restart application, intent null")
                } ?: MooLog.d(TAG, "Was not able to restart application, PM null")
            }
        } catch (ex: Exception) {
            MooLog.e(TAG, "Was not able to restart application", ex)
        }
    }

    /**
     * ### Restart the app completely
     *
     * This method will restart the app.
     *
     * @param appData to Navigate from app link
     */
    fun restartApp(appData: Uri? = null) {
        // Restarting goes through SplashScreen on a cleared task; appData (null by default) is
        // passed on as the intent data.
        val intent = Intent(currentActivity, SplashScreen::class.java).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            data = appData
        }
        currentActivity.startActivity(intent)
        currentActivity.finish()
    }

    /**
     * Check if module is the app's configured home module
     *
     * @param moduleId Module id
     * @return true if this is the configured home module
     */
    private fun isHomeModule(moduleId: String): Boolean {
        val homeModule = ConfigurationManager.homeModule()
        // A module counts as home only if it is configured as home and the Router also has an
        // instance for it.
        return homeModule != null && homeModule.moduleId == moduleId && Router.getInstance(homeModule.moduleId) != null
    }
}
