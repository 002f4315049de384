/*
 * Runs the login module's remote calls, stores the session and reports every outcome through
 * observable fields instead of return values. Each request method hands a cache key, the
 * parameters built by the matching API class's helper and a refresh flag to its own datasource. It
 * then maps the callbacks onto a success field and an error field. A null response posts nothing.
 * Storage names all start with moduleId, so repositories built with different moduleIds use
 * separately named stores.
 */
package com.melralor.loginoauthmodule.module.data

import androidx.lifecycle.MutableLiveData
import com.melralor.core.datasources.CachedDatasource
import com.melralor.core.datasources.LocalDatasource
import com.melralor.core.utils.SingleLiveEvent
import com.melralor.core.utils.getDeviceId
import com.melralor.loginoauthmodule.module.LoginSession
import com.melralor.loginoauthmodule.module.data.devicesList.DevicesListApi
import com.melralor.loginoauthmodule.module.data.devicesLogout.DevicesLogoutApi
import com.melralor.loginoauthmodule.module.data.howtologin.HowToLoginApi
import com.melralor.loginoauthmodule.module.data.login.LoginApi
import com.melralor.loginoauthmodule.module.data.logout.LogoutApi
import java.sql.Timestamp

class LoginOauthRepository(val moduleId: String) {

    companion object {
        const val TAG = "LoginSamlRepository"
    }

    /**
     * Local store for the session; getSession, persistSession and removeSession all use the one
     * key "session", so only one session is held per moduleId.
     */
    private val sessionDatasource = LocalDatasource<SessionEntity>(moduleId + "session", true)
    val sessionReply = SingleLiveEvent<Boolean>()

    val loginSuccess = SingleLiveEvent<Boolean>()
    val userDataError = SingleLiveEvent<Error>()
    /**
     * Used only by getUserData, which calls userAuth on it rather than getData.
     */
    private val userDatasource = CachedDatasource<UserEntity, UserEntity>(
        name = moduleId + "login",
        api = LoginApi()
    )
    private val logoutDatasource = CachedDatasource<LogoutStatus, LogoutStatus>(
        name = moduleId + "_logout",
        api = LogoutApi()
    )
    val logoutSuccess = SingleLiveEvent<Boolean>()
    val logoutError = SingleLiveEvent<Error>()
    /**
     * Lazy, so this datasource is built on the first logoutDevice call and never if that method is
     * not called.
     */
    private val localDataSourceDevicesLogOut by lazy {
        CachedDatasource<LogoutStatus, LogoutStatus>(
            null,
            api = DevicesLogoutApi(),
            name = moduleId + "devices", persist = false
        )
    }
    val mutableDevicesLogOut = SingleLiveEvent<LogoutStatus>()
    val devicesLogOutError = SingleLiveEvent<Error>()

    /**
     * A plain MutableLiveData, so it keeps the last list and hands it to observers that attach
     * later.
     */
    val mutableDevicesList = MutableLiveData<DevicesList>()
    val devicesListError = SingleLiveEvent<Error>()
    val devicesListRefreshing = SingleLiveEvent<Boolean>()
    /**
     * Set only when a list arrives with metadata that carries a lastUpdate value.
     */
    val devicesLastUpdate = MutableLiveData<Timestamp>()
    /**
     * Lazy, so it is built on the first getDevicesList call.
     */
    private val localDataSourceDevices by lazy {
        CachedDatasource<DevicesList, DevicesList>(
            null,
            api = DevicesListApi(),
            name = moduleId + "devices"
        )
    }

    val mutableHowtoLoginData = SingleLiveEvent<HowToLogin>()
    val howToLoginApiError = SingleLiveEvent<Error>()
    private val localDataSourceHowToLogin = CachedDatasource<HowToLogin, HowToLogin>(
        name = moduleId + "howtologin",
        api = HowToLoginApi()
    )


    /**
     * Reads back whatever persistSession last saved under the shared key.
     */
    fun getSession() : SessionEntity? = sessionDatasource.get("session")

    fun persistSession(session: SessionEntity) = sessionDatasource.save("session", session)

    fun removeSession() = sessionDatasource.remove("session")

    /**
     * Results come back through the callbacks only: loginSuccess on an accepted session,
     * userDataError otherwise.
     */
    fun getUserData(
        code: String,
        contextId: String?,
        loginSession: LoginSession
    ) {
        // The code is sent as authorizationCode and the login context's token as contextId.
        userDatasource.userAuth("login",
            LoginApi.setLoginParams(code = code, contextId = contextId), true, object : CachedDatasource.ResponseHandler<UserEntity>{
                override fun onResponse(response: UserEntity?, metadata: LocalDatasource.Metadata?) {
                    response?.let {
                        // The login result only counts once loginSession.setSession accepts it. If
                        // setSession returns false, userDataError gets an Error. If it returns
                        // true, loginSuccess gets true.
                        loginSession.setSession(response).let {
                            if (!it) {
                                userDataError.setValue(Error(""))
                            } else {
                                loginSuccess.setValue(true)
                            }
                        }

                    }
            }
                override fun onFailure(error: CachedDatasource.Error) {
                    // The datasource error is rewrapped so observers get an Error that carries
                    // only its message.
                    userDataError.setValue(Error(error.message))
                }

                // Progress states are ignored, so observers see only a final success or error.
                override fun onUpdate(state: CachedDatasource.State) {

                }

        })
    }

    /**
     * Logs out this device, identified by getDeviceId(). The key "logout" is the same on every
     * call.
     */
    fun doLogout(){
        logoutDatasource.getData("logout", LogoutApi.setLogoutParams(getDeviceId()), true, object : CachedDatasource.ResponseHandler<LogoutStatus>{
            override fun onFailure(error: CachedDatasource.Error) {
                logoutError.setValue(Error(error.message))
            }

            override fun onResponse(response: LogoutStatus?, metadata: LocalDatasource.Metadata?) {
                response?.let {
                    // Only a non-null response is needed; its status fields are not read.
                    logoutSuccess.setValue(true)
                }
            }

            override fun onUpdate(state: CachedDatasource.State) {
                // Every branch is empty, so no state changes anything observable.
                when(state){
                    CachedDatasource.State.RETRYING -> {}
                    CachedDatasource.State.FETCHING -> {}
                    CachedDatasource.State.REFRESHING -> {}
                    else -> {

                    }
                }
            }
        })
    }

    fun logoutDevice(deviceId: String){
        // The deviceId is both the cache key and the request parameter, so each device gets its
        // own entry.
        localDataSourceDevicesLogOut.getData(deviceId, DevicesLogoutApi.setDevicesLogoutParams(deviceId), true, object : CachedDatasource.ResponseHandler<LogoutStatus>{
            override fun onResponse(response: LogoutStatus?, metadata: LocalDatasource.Metadata?) {
                response?.let {
                    mutableDevicesLogOut.setValue(it)
                }
            }

            override fun onFailure(error: CachedDatasource.Error) {
                devicesLogOutError.setValue(Error(error.message))
            }

            override fun onUpdate(state: CachedDatasource.State) {

            }
        })
    }

    fun getDevicesList(forceUpdate: Boolean){
        // Unlike the other requests, the refresh flag comes from the caller instead of always
        // being true.
        localDataSourceDevices.getData("list", DevicesListApi.setDevicesListParams(), forceUpdate, object : CachedDatasource.ResponseHandler<DevicesList>{
            override fun onResponse(list: DevicesList?, metadata: LocalDatasource.Metadata?) {
                list?.let {
                    mutableDevicesList.setValue(it)
                    // This inner it is the timestamp; it shadows the list from the outer let.
                    metadata?.lastUpdate?.let {
                        devicesLastUpdate.setValue(it)
                    }

                }
            }

            override fun onFailure(error: CachedDatasource.Error) {
                // Failures post only to devicesListError. mutableDevicesList keeps its previous
                // list.
                devicesListError.setValue(Error(error.message))
            }

            override fun onUpdate(state: CachedDatasource.State) {
            }
        })
    }

    fun getHowToLoginData() {
        // Always requested with refresh set to true under the fixed key "howtologindata".
        localDataSourceHowToLogin.getData(
            "howtologindata",
            HowToLoginApi.setHowToLoginParams(),
            true,
            object : CachedDatasource.ResponseHandler<HowToLogin> {
                override fun onResponse(
                    howToLogin: HowToLogin?,
                    metadata: LocalDatasource.Metadata?
                ) {
                    howToLogin?.let {
                        mutableHowtoLoginData.setValue(it)
                    }

                }

                override fun onFailure(error: CachedDatasource.Error) {
                    howToLoginApiError.setValue(Error(error.message))
                }

                override fun onUpdate(state: CachedDatasource.State) {
                }
            })
    }
}
