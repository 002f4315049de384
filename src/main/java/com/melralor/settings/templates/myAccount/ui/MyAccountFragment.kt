/*
 * Shows the signed-in account at the top and the user's other accounts in a list, with a bottom
 * picker that offers actions for a tapped account. onCreate reads the starting list and current
 * account from the arguments and builds the two fixed picker menus. onCreateView gets the
 * activity-scoped SettingsViewModel, binds the views, registers LiveData observers and starts the
 * first fetches. onViewCreated then builds the adapter. A tapped row opens the picker with a menu
 * chosen by its status, and the chosen entry is routed to the template controller or removes rows
 * locally.
 */
package com.melralor.settings.templates.myAccount.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melralor.core.helpers.fromUrl
import com.melralor.core.implementations.MooFragment
import com.melralor.core.implementations.theme.MooImage
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.implementations.theme.MooText
import com.melralor.core.ui.components.ListState
import com.melralor.core.ui.components.ListStateLayout
import com.melralor.core.ui.components.myaccount.MyAccountData
import com.melralor.core.ui.components.myaccount.MyAccountLayout
import com.melralor.core.ui.components.myaccount.RoleViewCommunication
import com.melralor.settings.R
import com.melralor.settings.module.ui.SettingsViewModel
import com.melralor.settings.templates.myAccount.MyAccountTemplateController
import java.sql.Timestamp

/**
 * The fragment is its own adapter contract, back-key listener and RoleViewCommunication callback
 * for the bottom picker, so picker choices come back through clickOnRole and clickOutside.
 */
class MyAccountFragment : MooFragment(),
    MyAccountAdapterContract,
    View.OnKeyListener,
    RoleViewCommunication {

    /**
     * Rows shown by the adapter; the whole list is replaced from the arguments, from each list
     * emission, or by filtering on removal.
     */
    private var roleList: MutableList<MyAccountData> = ArrayList()
    /**
     * Must be set from the "currentRole" argument before onCreateView, because setCurrentRoleData
     * reads it there and a lateinit read before assignment throws.
     */
    private lateinit var currentRole: MyAccountData
    /**
     * Set only in onRoleClick; the "Remove Account" branch of clickOnRole reads it, so a row must
     * have been tapped first.
     */
    private lateinit var selectedRole: MyAccountData
    /**
     * Built once in onCreate and reused each time a row with status "Signed" or "Signed-Out" is
     * tapped.
     */
    private var signInMenuList: List<MyAccountData> = ArrayList()
    private var signOutMenuList: List<MyAccountData> = ArrayList()
    private lateinit var listState: ListStateLayout
    private lateinit var viewModel: SettingsViewModel
    /**
     * Kept in a field so the dialog's button lambdas can dismiss the dialog that builder.create()
     * returns later.
     */
    private lateinit var alertDialog: AlertDialog


    private lateinit var bottomConstraintLayout: ConstraintLayout
    private lateinit var bottomLayout: MyAccountLayout
    private lateinit var adapter: MyAccountAdapter
    private lateinit var headerText: MooText
    private lateinit var recyclerView: RecyclerView
    private lateinit var addAccountText: MooText
    private lateinit var userEmailCardView: CardView
    private lateinit var emailParent: ConstraintLayout
    private lateinit var emailIcon: MooImage
    private lateinit var email: MooText
    private lateinit var logOutAll: MooText
    private lateinit var userImage: MooImage
    private lateinit var userName: MooText
    private lateinit var userType: MooText
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Cached so onResume can show the last update again; it stays null until the first emission.
     */
    private var lastUpdateMyAccount: Timestamp? = null


    private enum class POPUP {
        ADD,
        SIGNIN,
        SIGNOUT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            if (it.containsKey("list")) {
                // Unchecked cast: the "list" argument must hold MyAccountData items, or reads will
                // fail later.
                roleList = it.get("list") as MutableList<MyAccountData>
            }
            if (it.containsKey("currentRole")) {
                currentRole = it.get("currentRole") as MyAccountData
            }
        }
        this.signInMenuList = getSignedMenuOption()
        this.signOutMenuList = getSignedOutMenuOption()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.settings_myaccount_fragment, container, false)
        // Scoped to the activity, so every screen of that activity that asks for SettingsViewModel
        // shares this instance and its LiveData.
        this.viewModel = ViewModelProviders.of(activity!!).get(SettingsViewModel::class.java)
        findViews(view)
        // findViews must run first, because manageAPICalling and setCurrentRoleData use the bound
        // views.
        manageAPICalling()
        setCurrentRoleData()
        manageString()
        manageClick()
        applyStyle()
        return view
    }

    private fun applyStyle() {
        theme.getStyle("settings_myAccount_topImageBorder")?.let {
            userImage.setStyle(it)
        }
        theme.getStyle("settings_myAccount_userName")?.let {
            userName.setStyle(it)
        }
        theme.getStyle("settings_myAccount_userRole")?.let {
            userType.setStyle(it)
        }
        theme.getStyle("settings_myAccount_logOutAll")?.let {
            logOutAll.setStyle(it)
        }
        theme.getStyle("settings_myAccount_email")?.let { mooStyle ->
            email.setStyle(mooStyle)
            emailParent.setBackgroundColor(
                    mooStyle.backgroundColor
                            ?: MooResources.getColor("#FFFFFF")
            )
        }
        theme.getStyle("settings_myAccount_headerBgView")?.let {
            headerText.setStyle(it)
        }
        theme.getStyle("settings_myAccount_addUserButton")?.let {
            addAccountText.setStyle(it)
        }
        theme.getStyle("settings_myAccount_addUserBottomView")?.let {
            it.backgroundColor?.let { color ->
                bottomConstraintLayout.setBackgroundColor(
                        color
                )
            }
        }
    }

    /**
     * Wires pull-to-refresh, subscribes to each account stream, then fires the first fetches.
     * Observers use viewLifecycleOwner, so LiveData delivers only once the view is started. That
     * is after onViewCreated has created the adapter, which the list observer uses.
     */
    private fun manageAPICalling() {
        listState.setViewResources(viewResources)
        swipeRefreshLayout.setOnRefreshListener {
            listState.setState(ListState.REFRESHING)
            // A pull-to-refresh passes true as the second argument, where the first load passes
            // false.
            viewModel.getMyAccount("list", true)
        }

        viewModel.observeMyAccountList().observe(viewLifecycleOwner, Observer { data ->
            roleList = data.list.toMutableList()
            adapter.loadData(roleList)
            adapter.notifyDataSetChanged()
        })
        // The signed-in account is the user of the settings header (user/setting).
        viewModel.observeSettingsList().observe(viewLifecycleOwner, Observer {
            // copy keeps the id and status and replaces name, email and type from the settings
            // data; the image is set to an empty string before the header is redrawn.
            currentRole = currentRole.copy(name = it.userName, email = it.email, type = it.role, image = "")
            setCurrentRoleData()
        })
        viewModel.observeLastUpdateMyAccount().observe(viewLifecycleOwner, Observer {
            lastUpdateMyAccount = it
            setLastUpdate(it)
        })
        viewModel.observeMyAccountError().observe(viewLifecycleOwner, Observer {
            listState.setState(ListState.ERROR, null, it)
        })
        viewModel.observeMyAccountRetry().observe(viewLifecycleOwner, Observer {
            listState.setState(ListState.RETRY)
        })
        viewModel.observeMyAccountRefreshing().observe(viewLifecycleOwner, Observer {
            listState.setState(ListState.REFRESHING)
        })

        // The messages must be set before the first fetch so that listState can show them for the
        // states it reaches.
        setMessageToListState()
        viewModel.getSettingsList("userData", false)
        viewModel.getMyAccount("list", false)
    }

    private fun manageClick() {
        logOutAll.setOnClickListener {
            alert()
        }
        addAccountText.setOnClickListener {
            bottomLayout.visibility = View.VISIBLE
            // Shows the fixed entries from getRoleList; picking one comes back through
            // clickOnRole.
            bottomLayout.showView(getRoleList(), templateController.moduleController.moduleId, templateId, getString("loginAs"),
                    this)
            requestFocusAgain()
        }

    }

    /**
     * Returns three entries with ids "0" to "2", all with status "Signed-Out" and differing only
     * in type. Picking any of them in the picker matches the "Signed-Out" branch of clickOnRole
     * and opens the login screen.
     */
    private fun getRoleList(): List<MyAccountData> {
        val roles: MutableList<MyAccountData> = ArrayList()
        roles.add(
                MyAccountData(
                        "0",
                        status = "Signed-Out",
                        name = "ALEX SAMPLE PERSON",
                        email = "Alex_Sample@school.example",
                        type = "STUDENT",
                        image = "https://i.picsum.photos/id/866/300/300.jpg"
                )
        )
        roles.add(
                MyAccountData(
                        "1",
                        status = "Signed-Out",
                        name = "ALEX SAMPLE PERSON",
                        email = "Alex_Sample@school.example",
                        type = "PROFESSOR",
                        image = "https://i.picsum.photos/id/866/300/300.jpg"
                )
        )
        roles.add(
                MyAccountData(
                        "2",
                        status = "Signed-Out",
                        name = "ALEX SAMPLE PERSON",
                        email = "Alex_Sample@school.example",
                        type = "ALUMNI",
                        image = "https://i.picsum.photos/id/866/300/300.jpg"
                )
        )
        return roles
    }

    private fun setMessageToListState() {
        listState.setFetchingMessage(getString("fetchList"))
        listState.setEmptyMessage(getString("emptyList"))
        listState.setErrorMessage(getString("errorList"))
        listState.setRetryMessage(getString("retryList"))
    }

    private fun manageString() {
        logOutAll.setText(getString("logoutAllDevice"))
        headerText.setText(getString("myOtherAccount"))
        addAccountText.setText(getString("addAccount"))
    }

    /**
     * Redraws the header from currentRole; it runs once at view creation and again on each
     * settings emission.
     */
    private fun setCurrentRoleData() {
        userImage.fromUrl(currentRole.image,
                getImage("participants_subjectsclassmatewidget_placeholder"))
        emailIcon.setImage(getImage("emailicon"))
        userName.text = currentRole.name
        userType.text = currentRole.type
        email.text = currentRole.email
    }

    private fun findViews(view: View?) {
        bottomConstraintLayout = view!!.findViewById(R.id.bottom_constraintLayout)
        bottomLayout = view.findViewById(R.id.roles_picker_layout)
        headerText = view.findViewById(R.id.header_text)
        addAccountText = view.findViewById(R.id.add_account_text)

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        userImage = view.findViewById(R.id.user_image)
        userName = view.findViewById(R.id.user_name)
        userType = view.findViewById(R.id.user_type)
        userEmailCardView = view.findViewById(R.id.user_email_container)
        emailParent = view.findViewById(R.id.email_parent)

        emailIcon = view.findViewById(R.id.email_icon)
        email = view.findViewById(R.id.email)
        logOutAll = view.findViewById(R.id.log_out_all)
        listState = view.findViewById(R.id.list_state)
        recyclerView = view.findViewById(R.id.recycler_view)
    }

    /**
     * The adapter is built from whatever roleList holds at this point: the "list" argument or an
     * empty list. Later emissions replace it through loadData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

//Initializing the RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL,
                false
        )

        //Bind the role list to the adapter
        adapter = MyAccountAdapter(this, this, roleList)
        recyclerView.adapter = adapter
    }

    /**
     * Picks the menu by exact status match. "Signed" gets the single change option and
     * "Signed-Out" gets Log-In and Remove Account. With any other status the picker is made
     * visible but showView is not called.
     */
    override fun onRoleClick(data: MyAccountData) {
        this.bottomLayout.visibility = View.VISIBLE
        selectedRole = data
        when {
            data.status.equals("Signed") -> {
                bottomLayout.showView(signInMenuList, templateController.moduleController.moduleId, templateId, getString("loginas"), this, false)
                requestFocusAgain()
            }
            data.status.equals("Signed-Out") -> {
                bottomLayout.showView(signOutMenuList, templateController.moduleController.moduleId, templateId, getString("loginas"), this, false)
                requestFocusAgain()
            }
        }
    }

    /**
     * The statuses matched here are the ones built in getSignedMenuOption and
     * getSignedOutMenuOption; "Signed-Out" also matches entries from getRoleList. The picker is
     * hidden before any action runs.
     */
    override fun clickOnRole(data: MyAccountData) {
        bottomLayout.visibility = View.GONE

        when {
            data.status.equals("Change to this account") -> {
                (templateController as MyAccountTemplateController).changeAccount(data)
            }
            data.status.equals("Log-In") || data.status.equals("Signed-Out") -> {
                (templateController as MyAccountTemplateController).showLoginScreen(data)
            }
            data.status.equals("Remove Account") -> {
                // Removes every row whose type equals the tapped row's type, not only the tapped
                // row. For example, rows STUDENT, PROFESSOR and STUDENT leave only PROFESSOR after
                // removing a STUDENT.
                roleList = roleList.filter { it.type != selectedRole.type } as MutableList<MyAccountData>
                adapter.loadData(roleList)
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Tapping outside the picker only hides it; nothing is selected.
     */
    override fun clickOutside() {
        bottomLayout.visibility = View.GONE
    }

    /**
     * Makes the root view focusable in touch mode and focuses it after the picker opens, so the
     * view can receive key events such as back.
     */
    private fun requestFocusAgain() {
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
    }

    /**
     * Consumes back only while the picker is visible, closing it. Returning false otherwise lets
     * normal back handling run.
     */
    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bottomLayout.visibility == View.VISIBLE) {
                bottomLayout.visibility = View.GONE
                return true
            }
        }
        return false
    }

    /**
     * Status and type hold the same label, so the label can be shown and then matched by status in
     * clickOnRole.
     */
    private fun getSignedMenuOption(): List<MyAccountData> {
        val list = ArrayList<MyAccountData>()
        list.add(
                MyAccountData(
                        "0",
                        status = "Change to this account",
                        type = "Change to this account"
                )
        )
        return list
    }

    /**
     * The order here is the order of the picker entries: Log-In first, then Remove Account.
     */
    private fun getSignedOutMenuOption(): List<MyAccountData> {
        val list = ArrayList<MyAccountData>()
        list.add(
                MyAccountData(
                        "0",
                        status = "Log-In",
                        type = "Log-In"
                )
        )
        list.add(
                MyAccountData(
                        "1",
                        status = "Remove Account",
                        type = "Remove Account"
                )
        )
        return list
    }

    /**
     * Re-applies the screen title and the cached update time each time the fragment resumes,
     * including after returning from other screens.
     */
    override fun onResume() {
        super.onResume()
        setTitleHeaderMenu(getString("settings_myAccount"))
        setLastUpdate(lastUpdateMyAccount)
    }

    /**
     * Runs after onCreateView, so swipeRefreshLayout is already bound when listState receives it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        listState.swipeRefreshLayout = swipeRefreshLayout
    }

    private fun alert() {
        // context!! throws if the fragment is detached when the button is tapped.
        val builder = AlertDialog.Builder(context!!)
        builder.setMessage(getString("logoutAllMsg"))
        builder.setPositiveButton(getString("ok")) { dialog, which ->
            alertDialog.dismiss()
            logout()
        }
        builder.setNeutralButton(getString("cancel")) { dialog, which ->
            alertDialog.dismiss()
        }
        alertDialog = builder.create()
        // The dialog cannot be cancelled by back or an outside tap, so only OK or cancel close it;
        // OK dismisses and then calls logout.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * The cast requires templateController to be a MyAccountTemplateController, as in
     * changeAccount and showLoginScreen.
     */
    private fun logout() {
        (templateController as MyAccountTemplateController).logout()
    }

}
