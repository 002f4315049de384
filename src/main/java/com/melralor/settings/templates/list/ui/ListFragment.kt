/*
 * Shows a settings screen with a list of settings rows, a header with the user's name, email, role
 * and last login, and a logout button. The row list comes once from the fragment arguments; the
 * header is filled from the activity-scoped SettingsViewModel after this fragment asks it to load
 * "userData". A success result fills the header and an error hides its four text fields. Row
 * clicks and confirmed logouts go to templateController, which must be a ListTemplateController or
 * the cast throws. findViews runs in onCreateView, so the lateinit views are set before
 * onViewCreated uses them.
 */
package com.melralor.settings.templates.list.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooShape
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.utils.getFormattedDate
import com.melralor.settings.R
import com.melralor.settings.module.data.DataSettings
import com.melralor.settings.module.data.SettingsItem
import com.melralor.settings.module.ui.SettingsViewModel
import com.melralor.settings.templates.AdapterListContract
import com.melralor.settings.templates.list.ListTemplateController

class ListFragment : MooFragment(), AdapterListContract {

    private lateinit var viewModel: SettingsViewModel

    private lateinit var recyclerView: RecyclerView
    private lateinit var userName: MooText
    private lateinit var userEmail: MooText
    private lateinit var userRole: MooText
    private lateinit var lastLogged: MooText
    private lateinit var logoutText: MooText
    private lateinit var logoutButton: LinearLayout
    private lateinit var logoutImage: MooImage
    private lateinit var divider: MooShape
    private lateinit var alertDialog: AlertDialog

    /**
     * Stays empty when the arguments have no "settingsList" key, so the adapter still gets a list;
     * the view model never changes it.
     */
    private var settingsList: List<Any> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity, so this fragment and the others in that activity share one
        // SettingsViewModel; activity!! throws if the fragment is not attached.
        viewModel = ViewModelProviders.of(activity!!).get(SettingsViewModel::class.java)
        arguments?.apply {
            if(containsKey("settingsList")){
                // The cast cannot check the element type; a stored value that is not a List throws
                // ClassCastException here.
                settingsList = get("settingsList") as List<Any>
            }
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.settings_list_fragment, container, false)
        findViews(view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // toUpperCase() with no argument uses the device's default locale.
        logoutText.text = getString("logout").toUpperCase()
        logoutImage.setImage(getImage("settings_logout_icon"))

        logoutButton.setOnClickListener {
            alert()
        }

        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        val itemAdapter = SettingsAdapter(settingsList, this, this)
        recyclerView.adapter = itemAdapter

        viewModel.apply {
            // The DataSettings observed here fill the user header, not the adapter rows.
            observeSettingsList().observe(viewLifecycleOwner, Observer { dataSettings ->
                setDataUser(dataSettings)
            })

            // On error, manageUi(false) hides the four header texts; the list, divider and logout
            // button stay visible.
            observeSettingsListError().observe(viewLifecycleOwner, Observer {
                manageUi(false)
            })
        }

        applyTheme()

        // Called after both observers are attached in this method, so they are in place for the
        // result of this request.
        viewModel.getSettingsList("userData",false)
    }

    /**
     * Each style is optional; when the theme returns null for a key, that view keeps the look set
     * in the layout.
     */
    private fun applyTheme(){
        val theme = this.theme

        val userNameStyle = theme.getStyle("settings_list_username")
        if(userNameStyle != null)
            userName.setStyle(userNameStyle)

        val emailStyle = theme.getStyle("settings_list_email")
        if(emailStyle != null)
            userEmail.setStyle(emailStyle)

        val roleStyle = theme.getStyle("settings_list_role")
        if(roleStyle != null)
            userRole.setStyle(roleStyle)

        val lastLoggedStyle = theme.getStyle("settings_list_lastLogged")
        if(lastLoggedStyle != null)
            lastLogged.setStyle(lastLoggedStyle)

        val logoutStyle = theme.getStyle("settings_list_logout")
        if(logoutStyle != null)
            logoutText.setStyle(logoutStyle)

        val dividerStyle = theme.getStyle("settings_list_lineSeperator")
        if(dividerStyle != null)
            divider.setStyle(dividerStyle)
    }

    private fun alert(){
        val builder = AlertDialog.Builder(context!!)
        builder.setMessage(getString("logoutMsg"))
        // alertDialog is assigned below before show(), so it is already set when either button is
        // pressed.
        builder.setPositiveButton(getString("ok")) { dialogInterface, _ ->
            alertDialog.dismiss()
            logout()
        }
        builder.setNeutralButton(getString("cancel") ) { dialogInterface, _ ->
            alertDialog.dismiss()
        }

        alertDialog = builder.create().apply {
            // Not cancelable, so Back and outside taps do not close it; only OK or Cancel does.
            setCancelable(false)
            show()
        }
    }

    /**
     * Each field is shown only when its value is not blank and hidden otherwise, so a missing
     * role, for example, removes that line.
     */
    private fun setDataUser(dataSettings: DataSettings){

        if(dataSettings.userName.isNotBlank()){
            userName.text = dataSettings.userName
            userName.visibility = View.VISIBLE
        }else userName.visibility = View.GONE

        if(dataSettings.email.isNotBlank()) {
            userEmail.text = dataSettings.email
            userEmail.visibility = View.VISIBLE
        }else userEmail.visibility = View.GONE

        if(dataSettings.role.isNotBlank()){
            userRole.text = dataSettings.role
            userRole.visibility = View.VISIBLE
        }else userRole.visibility = View.GONE

        if(dataSettings.lastLoginDate.isNotBlank()) {
            val date = getFormattedDate(
                    dataSettings.lastLoginDate,
                    "dd-MM-yyyy HH:mm"
            )
            // When getFormattedDate returns a blank string, lastLogged keeps its earlier text and
            // visibility. Otherwise the text takes the form "<lastLogged label>: dd-MM-yyyy
            // HH:mm".
            if (date.isNotBlank()) {
                lastLogged.text = "${getString("lastLogged")}: $date"
                lastLogged.visibility = View.VISIBLE
            }
        }else lastLogged.visibility = View.GONE

    }

    /**
     * The ids must exist in settings_list_fragment, because every lateinit view is used in
     * onViewCreated right after this runs.
     */
    private fun findViews(view: View){
        recyclerView = view.findViewById(R.id.recycler_view)
        userName = view.findViewById(R.id.name_text)
        userEmail = view.findViewById(R.id.email_text)
        userRole = view.findViewById(R.id.role_text)
        lastLogged = view.findViewById(R.id.last_logged_text)
        logoutText = view.findViewById(R.id.logout_text)
        logoutButton = view.findViewById(R.id.logout_button)
        logoutImage = view.findViewById(R.id.logout_image)
        divider = view.findViewById(R.id.divider)
    }

    /**
     * The shown code only calls this with false, from the error observer.
     */
    private fun manageUi(show: Boolean){
        when(show) {
            true -> {
                userName.visibility = View.VISIBLE
                userEmail.visibility = View.VISIBLE
                userRole.visibility = View.VISIBLE
                lastLogged.visibility = View.VISIBLE
            }
            false -> {
                userName.visibility = View.GONE
                userEmail.visibility = View.GONE
                userRole.visibility = View.GONE
                lastLogged.visibility = View.GONE
            }
        }

    }

    /**
     * Reached only through the OK button of the confirmation dialog.
     */
    private fun logout(){
        (templateController as ListTemplateController).logout()
    }

    /**
     * A row click reported through AdapterListContract is passed to the controller's loadEvent.
     */
    override fun onClick(settingsItem: SettingsItem) {
        (templateController as ListTemplateController).loadEvent(settingsItem)
    }

    /**
     * Runs on every resume, so each time the fragment returns to the foreground the header
     * subtitle is cleared and the title is set to "settings" again.
     */
    override fun onResume() {
        super.onResume()
        removeSubtitleHeaderMenu()
        setTitleHeaderMenu(getString("settings"))
    }

}
