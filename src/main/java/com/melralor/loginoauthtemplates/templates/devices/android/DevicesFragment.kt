/*
 * Shows the user's signed-in devices and lets the user sign one out. All data arrives through
 * LiveData on a LoginOauthViewModel shared at activity scope. onViewCreated wires the adapter and
 * observers, and handleListState sets FETCHING and starts the first load. Confirming a row's
 * logout calls doLogout for the current device, and that success is forwarded to the template
 * controller's logout. Any other device goes through logoutDevice, and its result reloads the
 * list. settingsListState mirrors fetching, refreshing and error states.
 */
package com.melralor.loginoauthtemplates.templates.devices.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melralor.core.implementations.MooFragment
import com.melralor.core.ui.components.ListState
import com.melralor.core.utils.getDeviceId
import com.melralor.loginoauthmodule.module.android.LoginOauthViewModel
import com.melralor.loginoauthmodule.module.data.Device
import com.melralor.loginoauthtemplates.databinding.LoginoauthtemplatesDevicesFragmentBinding
import com.melralor.loginoauthtemplates.templates.devices.DevicesController
import java.sql.Timestamp

class DevicesFragment : MooFragment(), DevicesAdapter.OnClickListener {

    private var _binding: LoginoauthtemplatesDevicesFragmentBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: DevicesAdapter
    /**
     * Kept on the fragment across view recreation, so initView can set header visibility from the
     * last list shown.
     */
    private var devicesList: List<Device> = arrayListOf()
    /**
     * Scoped to the activity, so the instance is shared with that activity's other fragments; it
     * is resolved on first use, which requires the fragment to be attached.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(activity!!)
            .get(LoginOauthViewModel::class.java)
    }
    /**
     * Assigned in alert just before it is shown; both dialog buttons dismiss it.
     */
    private lateinit var alertDialog: AlertDialog
    /**
     * Cached so onResume can show the last update again; it stays null until the last-update
     * observer first fires.
     */
    private var lastUpdateDevice: Timestamp? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LoginoauthtemplatesDevicesFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root
        initView()
        applyStyle()
        return root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.settingsListState.swipeRefreshLayout = binding.myDevicesSwipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A swipe passes true to getDevices, unlike the false used for the initial load in
        // handleListState.
        binding.myDevicesSwipeRefreshLayout.setOnRefreshListener {
            binding.settingsListState.setState(ListState.REFRESHING)
            viewModel.getDevices(true)
        }

        // The adapter starts from the current devicesList, and the list observer below feeds it
        // after that.
        adapter = DevicesAdapter(devicesList, this, viewResources)
        binding.mydevicesListRecyclerview.adapter = adapter

        viewModel.observeDevicesList().observe(viewLifecycleOwner, Observer {
            // A null payload is treated as an empty list, which hides the header views.
            val list = it?.list ?: listOf()
            adapter.loadItem(list)
            // Required because loadItem only swaps the list without notifying the adapter.
            adapter.notifyDataSetChanged()
            applyThemeForNoRecord()
            devicesList = list
            if (list.isEmpty()) {
                binding.mainImage.visibility = View.GONE
                binding.headerTitle.visibility = View.GONE
                binding.separator.visibility = View.GONE
                binding.yourDevices.visibility = View.GONE
            } else {
                binding.mainImage.visibility = View.VISIBLE
                binding.headerTitle.visibility = View.VISIBLE
                binding.separator.visibility = View.VISIBLE
                binding.yourDevices.visibility = View.VISIBLE
            }
        })

        // After another device is signed out, the status text is shown in a toast and the list is
        // reloaded with the refresh indicator on.
        viewModel.observeDevicesLogOut().observe(viewLifecycleOwner, Observer {
            Toast.makeText(context, it.status, Toast.LENGTH_LONG).show()
            binding.settingsListState.setState(ListState.REFRESHING)
            binding.myDevicesSwipeRefreshLayout.isRefreshing = true
            viewModel.getDevices(true)
        })

        viewModel.observeDevicesLogOutError().observe(viewLifecycleOwner, Observer {
            binding.settingsListState.setState(ListState.ERROR)
        })

        binding.yourDevices.text = getString("yourDevices")
        binding.headerTitle.text = getString("recentDevices")
        handleListState()
        // A full logout of this device succeeded, so control passes to the template controller;
        // that controller must be a DevicesController or the cast throws.
        viewModel.observeLogoutSuccess().observe(viewLifecycleOwner, Observer {
            (templateController as DevicesController).logout()
        })
        viewModel.observeLogoutError().observe(viewLifecycleOwner, Observer {
            Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
        })
    }

    override fun onResume() {
        super.onResume()
        setTitleHeaderMenu(getString("settingsMyDevices"))
        setLastUpdate(lastUpdateDevice)
    }

    override fun onClick(deviceId: String?) {
        // Rows with a null or empty id do nothing on tap.
        if (!deviceId.isNullOrEmpty()) {
            alert(deviceId)
        }
    }

    private fun alert(deviceId: String) {
        val builder = AlertDialog.Builder(context!!)
        builder.setMessage(getString("logoutMsg"))
        builder.setPositiveButton(getString("ok")) { _, _ ->
            alertDialog.dismiss()
            // The current device needs a full logout; any other device is signed out remotely by
            // its id.
            if (getDeviceId() == deviceId) {
                viewModel.doLogout()
            } else {
                viewModel.logoutDevice(deviceId)
            }
        }
        builder.setNeutralButton(getString("cancel")) { _, _ ->
            alertDialog.dismiss()
        }
        alertDialog = builder.create()
        // The dialog is not cancelable, so only OK or Cancel can close it.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    private fun handleListState() {
        viewModel.observeDevicesLastUpdate().observe(viewLifecycleOwner, Observer {
            lastUpdateDevice = it
            setLastUpdate(it)
        })
        // FETCHING is set before getDevices(false) starts the first load.
        binding.settingsListState.setState(ListState.FETCHING)
        viewModel.observeDevicesError().observe(viewLifecycleOwner, Observer {
            binding.settingsListState.setState(ListState.ERROR)
        })
        viewModel.observeDevicesRefreshing().observe(viewLifecycleOwner, Observer {
            binding.settingsListState.setState(ListState.REFRESHING)
        })
        viewModel.getDevices(false)
    }

    private fun applyStyle() {
        theme.getStyle("separator")?.let { binding.separator.setStyle(it) }
        theme.getStyle("recentDeviceTitle")?.let { binding.headerTitle.setStyle(it) }
        theme.getStyle("yourDeviceTitle")?.let { binding.yourDevices.setStyle(it) }
    }

    private fun initView() {
        binding.mydevicesListRecyclerview.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Uses the same rule as the list observer: the header views appear only when there are
        // devices.
        if (devicesList.isEmpty()) {
            binding.mainImage.visibility = View.GONE
            binding.headerTitle.visibility = View.GONE
            binding.separator.visibility = View.GONE
            binding.yourDevices.visibility = View.GONE
        } else {
            binding.mainImage.visibility = View.VISIBLE
            binding.headerTitle.visibility = View.VISIBLE
            binding.separator.visibility = View.VISIBLE
            binding.yourDevices.visibility = View.VISIBLE
        }
        binding.mainImage.setImage(getImage("imageicon"))
    }

    private fun applyThemeForNoRecord() {
        // Styles the list state's empty-state text, and this runs on every list update.
        theme.getStyle("noDeviceRecordFound")?.let {
            binding.settingsListState.getEmptyMooText().setStyle(
                it
            )
        }
    }
}
