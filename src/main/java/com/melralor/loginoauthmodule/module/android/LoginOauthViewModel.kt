/*
 * Passes the login repository's data streams and actions through to the UI, covering login,
 * logout, device sessions and how-to-login data. Observe methods return the repository's own
 * LiveData objects, so the view model keeps no state of its own, and action methods forward their
 * call directly.
 */
package com.melralor.loginoauthmodule.module.android

import androidx.lifecycle.LiveData
import com.melralor.core.implementations.MooViewModel
import com.melralor.loginoauthmodule.module.data.DevicesList
import com.melralor.loginoauthmodule.module.data.Error
import com.melralor.loginoauthmodule.module.data.HowToLogin
import com.melralor.loginoauthmodule.module.data.LoginOauthRepository
import com.melralor.loginoauthmodule.module.data.LogoutStatus
import java.sql.Timestamp

/**
 * Exposes the login repository's data and actions to the UI.
 */
class LoginOauthViewModel(private val repository: LoginOauthRepository): MooViewModel() {
    /**
     * Login success and login error come from separate repository streams, so the UI has to
     * observe both.
     */
    fun observeLoginSuccess (): LiveData<Boolean> {
        return repository.loginSuccess
    }
    fun observeLoginError (): LiveData<Error> {
        return repository.userDataError
    }
    fun observeLogoutSuccess (): LiveData<Boolean> {
        return repository.logoutSuccess
    }
    fun observeLogoutError (): LiveData<Error> {
        return repository.logoutError
    }
    fun doLogout () : Unit {
        return repository.doLogout()
    }
    /**
     * The repository's mutable stream is handed out typed as read-only LiveData.
     */
    fun observeDevicesLogOut(): LiveData<LogoutStatus> {
        return repository.mutableDevicesLogOut
    }
    fun observeDevicesLogOutError(): LiveData<Error> {
        return repository.devicesLogOutError
    }
    /**
     * The device id is forwarded as given, without any check here.
     */
    fun logoutDevice(deviceId: String) {
        return repository.logoutDevice(deviceId)
    }
    fun observeDevicesList(): LiveData<DevicesList> {
        return repository.mutableDevicesList
    }
    fun observeDevicesLastUpdate(): LiveData<Timestamp> {
        return repository.devicesLastUpdate
    }
    fun observeDevicesError(): LiveData<Error> {
        return repository.devicesListError
    }
    fun observeDevicesRefreshing(): LiveData<Boolean> {
        return repository.devicesListRefreshing
    }
    /**
     * forceUpdate passes through unchanged; its effect is decided by the repository.
     */
    fun getDevices(forceUpdate: Boolean)  {
        return repository.getDevicesList(forceUpdate)
    }
    //HowToLogin
    fun observeHowToLoginData(): LiveData<HowToLogin> {
        return repository.mutableHowtoLoginData
    }
    fun observeHowToLoginError(): LiveData<Error> {
        return repository.howToLoginApiError
    }
    fun getHowToLoginData() {
        return repository.getHowToLoginData()
    }
}
