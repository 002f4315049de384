/*
 * Serves entities for a key from a local cache and refreshes them from the network when they are
 * stale, reporting progress and results through ResponseHandler callbacks. The public getData and
 * userAuth read the cache and compare the stored last-update time with a refresh window to decide
 * whether to call the network. The private request and userAuth helpers then map the response to
 * an entity, store it through persistData and notify the handler. callbackList is the shared
 * state: an entry keyed by key and session is added when a call starts and removed when it
 * settles, and while it exists a second call for the same pair starts nothing new. Results that
 * arrive after the session id has changed are stored but not delivered.
 */
package com.melralor.core.datasources

import com.melralor.core.configuration.ConfigurationManager
import com.melralor.core.datasources.error.DatasourceException
import com.melralor.core.implementations.AppEvent
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.SystemEvents
import com.melralor.core.network.INetworkResource
import com.melralor.core.network.INetworkResponse
import com.melralor.core.network.NetworkManager
import com.melralor.core.network.error.NetworkException
import com.melralor.core.utils.Mapper
import io.reactivex.disposables.Disposable
import java.sql.Timestamp
import kotlinx.serialization.Serializable

/**
 * repository is used only by the deprecated getData without a callback; persist decides whether
 * fetched entities are written to the cache or only the last-update time is touched.
 */
class CachedDatasource<E:MooEntity, C>(
    val repository: ResponseHandler<E>? = null,
    val api: IMooApi<E, C>,
    val name: String,
    val persist: Boolean = true
) {

    companion object {
        private const val TAG = "CachedDatasource"
        /**
         * Fallback refresh window, used when the configured minutes are missing or negative.
         */
        private const val DEFAULT_TIME_TO_REFRESH_MILISECONDS = 28800000L
    }

    /**
     * Created on first access with this datasource's name, so every cache read and write below
     * goes to the same store.
     */
    val local: LocalDatasource<E> by lazy { LocalDatasource<E>(name) }

    /**
     * Key for in-flight work; as a data class it compares by key and session id, so the same key
     * under a new session counts as a separate request.
     */
    data class Request (val id: String, val sessionId: String)

    /**
     * Holds the handler of each request that has started and not yet settled; the type allows null
     * values, but every put in this class stores a non-null handler.
     */
    private val callbackList: MutableMap<Request, ResponseHandler<E>?> = mutableMapOf()

    /**
     * Computed once: configured minutes become milliseconds, so 30 gives 1800000; a null or
     * negative value falls back to the constant.
     */
    private val defaultTimeToRefresh: Long by lazy {
        val value = ConfigurationManager.api?.defaultTimeToRefreshMinutes?.toLong()
        getValidTimeOrNull(value.minutesToMiliseconds()) ?: DEFAULT_TIME_TO_REFRESH_MILISECONDS
    }

    @Serializable
    data class PushRegisterContract(val status: Boolean)

    /**
     * Subscribing at construction means each instance reloads its cache on the listed app events
     * from the moment it exists.
     */
    init {
        subscribeAppEvents()
    }

    /**
     * Reads straight from the cache without any refresh check.
     */
    fun getCachedData(key: String) = local[key]
    fun reloadCachedData(key: String) = local.reload()

    fun getData(key: String, params:Map<String, Any>, forceUpdate: Boolean = false, callback: ResponseHandler<E>, useOutdatedCache: Boolean = true){

        // The session id is read at call time and kept in the request, so later responses can be
        // compared with whatever session is current then.
        val request = Request(key, ConfigurationManager.session.sessionId)

        // Only the first call for a key and session starts work, and it gets FETCHING at once,
        // even when cached data exists.
        if(!callbackList.containsKey(request)){
            callbackList[request] = callback
            callbackList[request]?.onUpdate(State.FETCHING)

            val localData = local[key]

            when{
                forceUpdate -> {
                    // With cached data present the handler also gets REFRESHING, but the cached
                    // value is not returned before the network result.
                    if(localData != null) callbackList[request]?.onUpdate(State.REFRESHING)
                    request(request, params)
                }

                else -> {
                    // Cached data, which may be null, is handed back when still fresh or when
                    // stale data is allowed; with useOutdatedCache false and an expired window,
                    // nothing is returned until the network answers.
                    if (!isTimeToRefresh(key) || useOutdatedCache) {
                        callbackList[request]?.onResponse(localData, local.getMetadata(key)) ?: run {
                            MooLog.e(TAG, "Callback for '$key' not found")
                        }
                    }

                    when{
                        localData != null ->
                            when{
                                // Stale data keeps the entry in callbackList so the network result
                                // reaches the same handler.
                                isTimeToRefresh(key) -> {
                                    callbackList[request]?.onUpdate(State.REFRESHING)
                                    request(request, params)
                                }

                                else -> {
                                    // Fresh data needs no request, so the entry is dropped and the
                                    // next call for this key starts again from the top.
                                    callbackList.remove(request)
                                }
                            }

                        else ->
                            when{
                                // Without a last update time this is always true. With persist
                                // off, a timestamp is saved only when cached data exists, so a
                                // key without data is fetched again.
                                isTimeToRefresh(key) -> {
                                    request(request, params)
                                }

                                else -> {
                                    callbackList.remove(request)
                                }
                            }
                    }
                }
            }
        }
        else{
            // A duplicate call only sends a state to the handler of the running request; the
            // callback passed to this call is not stored and gets nothing.
            when {
                local[key] != null -> callbackList[request]?.onUpdate(State.REFRESHING)
                else -> callbackList[request]?.onUpdate(State.FETCHING)
            }

            MooLog.d(TAG, "There is a request with '$key' running")
        }
    }

    fun setData(key: String, params:Map<String, Any>){
    }

    fun userAuth(key: String, params:Map<String, Any>, forceUpdate: Boolean = false, callback: ResponseHandler<E>){

        // Same flow as getData, except that without forceUpdate the cached value, even null, is
        // always returned first, and a duplicate call is only logged.
        val request = Request(key, ConfigurationManager.session.sessionId)

        if(!callbackList.containsKey(request)){
            callbackList[request] = callback
            callbackList[request]?.onUpdate(State.FETCHING)

            when{
                forceUpdate -> {
                    userAuth(request, params)
                }

                else -> {
                    val localData = local[key]
                    callbackList[request]?.onResponse(localData, local.getMetadata(key)) ?: run {
                        MooLog.e(TAG, "Callback for '$key' not found")
                    }

                    when{
                        localData != null ->
                            when{
                                isTimeToRefresh(key) -> {
                                    userAuth(request, params)
                                }

                                else -> {
                                    callbackList.remove(request)
                                }
                            }

                        else ->
                            when{
                                isTimeToRefresh(key) -> {
                                    userAuth(request, params)
                                }

                                else -> {
                                    callbackList.remove(request)
                                }
                            }
                    }
                }
            }
        }
        else{
            MooLog.d(TAG, "There is a userAuth with '$key' running")
        }
    }

    fun pushRegister(params: Map<String, Any>, callback: ResponseHandler<E>){

        val request = Request("register", "common")

        if(!callbackList.containsKey(request)){
            callbackList[request] = callback
            callbackList[request]?.onUpdate(State.FETCHING)

            TODO("Pending to implement")
        }
        else{
            MooLog.d(TAG, "There is a push register request running")
        }
    }

    /**
     * Uses the constructor's repository handler and does nothing when it is null; it overwrites
     * any existing entry for the request instead of skipping duplicates.
     */
    @Deprecated(message = "Add a callback")
    fun getData(key: String, params:Map<String, Any>, forceUpdate: Boolean = false) {

        val request = Request(key, ConfigurationManager.session.sessionId)

        repository?.let { handler ->
            callbackList[request] = handler

            when {
                forceUpdate -> request(request, params)

                else -> {
                    val localData = local[key]
                    // Fresh means cached and within its window; in every other case a network
                    // request is started before the cached value is handed back.
                    val fresh = localData != null && !isTimeToRefresh(key)
                    when{
                        localData != null ->
                            when{
                                !fresh -> request(request, params)
                            }

                        else -> request(request, params)
                    }

                    // The cached value, possibly null, is always delivered, and the entry is kept
                    // only when a network result is still expected.
                    callbackList[request]?.onResponse(localData, local.getMetadata(key)) ?: run {
                        MooLog.e(TAG, "Callback for '$key' not found")
                    }
                    if (fresh) callbackList.remove(request)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun request(request: Request, params: Map<String, Any>){

        val networkResource = object : INetworkResource<C> {
            override val name = api.endpoint
            override val mockResponse = api.mockResponse
            override val contract = api.contract
        }

        NetworkManager.getData(networkResource, params, object : INetworkResponse<C> {

            override fun onResponse(response: C, timeToRefreshMinutes: Long?) {
                try {

                    // Without a mapper, the contract object itself is used as the entity through
                    // an unchecked cast.
                    val entity = api.mapper?.mapFrom(response) ?: response as E

                    // Stored before the handler is called, so getMetadata below sees the new
                    // entry; the server's minutes become milliseconds, so 10 gives 600000, and
                    // null stays null.
                    persistData(request.id, entity, timeToRefreshMinutes.minutesToMiliseconds())

                    // Results for an earlier session are still stored but not reported.
                    if(request.sessionId == ConfigurationManager.session.sessionId) {
                        callbackList[request]?.onResponse(entity, local.getMetadata(request.id))
                    }
                }
                catch (e: Exception){
                    if(request.sessionId == ConfigurationManager.session.sessionId) {
                        callbackList[request]?.onFailure(Error(ErrorType.LOCAL, "", DatasourceException(
                            com.melralor.core.datasources.error.ErrorType.LOCAL, "", e
                        )
                        ))
                    }
                    // Cast and mapper failures are logged and fall through to the removal below;
                    // any other exception removes the entry itself and is rethrown to the caller
                    // of onResponse.
                    when (e){
                        is ClassCastException -> MooLog.e(TAG, "Cast from Entity to Contract cannot be done", e)
                        is Mapper.MapperException -> MooLog.e(TAG, "Mapper failed", e)
                        else -> {
                            callbackList.remove(request)
                            throw e
                        }
                    }
                }

                callbackList.remove(request)
            }

            override fun onFailure(error: NetworkException) {
                if(request.sessionId == ConfigurationManager.session.sessionId) {
                    when (error.type) {
                        com.melralor.core.network.error.ErrorType.MAINTENANCE ->
                            callbackList[request]?.onFailure(Error(ErrorType.MAINTENANCE, error.message ?: "", DatasourceException(
                                com.melralor.core.datasources.error.ErrorType.MAINTENANCE, error.message ?: "", error)
                            ))

                        com.melralor.core.network.error.ErrorType.BLOCKED ->  {
                            // A blocked response also drops the cached entry for this key before
                            // the failure is reported.
                            cleanLocal(request.id)
                            callbackList[request]?.onFailure(Error(ErrorType.BLOCKED, error.message ?: "", DatasourceException(
                                com.melralor.core.datasources.error.ErrorType.BLOCKED, error.message ?: "", error)
                            ))
                        }

                        else ->
                            callbackList[request]?.onFailure(Error(ErrorType.NETWORK, error.message ?: "",  DatasourceException(
                                com.melralor.core.datasources.error.ErrorType.NETWORK, error.message ?: "", error))
                            )
                    }
                }
                // Removed even when the session has changed, so the entry never outlives its
                // network call.
                callbackList.remove(request)
            }

            // Retries keep the entry, and only the current session's handler hears about them.
            override fun onRetry(attempt: Int) {
                if(request.sessionId == ConfigurationManager.session.sessionId) {
                    callbackList[request]?.onUpdate(State.RETRYING)
                }
            }

            override fun onProgress() {
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    private fun userAuth(request: Request, params: Map<String, Any>){

        // REFRESHING is sent even when nothing is cached, right after the FETCHING sent by the
        // public userAuth.
        callbackList[request]?.onUpdate(State.REFRESHING)

        val networkResource = object : INetworkResource<C> {
            override val name = api.endpoint
            override val mockResponse = api.mockResponse
            override val contract = api.contract
        }

        NetworkManager.getData(networkResource, params, object : INetworkResponse<C> {
            override fun onResponse(response: C, timeToRefreshMinutes: Long?) {
                try{
                    val entity = api.mapper?.mapFrom(response) ?: response as E

                    persistData(request.id, entity, timeToRefreshMinutes.minutesToMiliseconds())

                    if(request.sessionId == ConfigurationManager.session.sessionId) {
                        callbackList[request]?.onResponse(entity, local.getMetadata(request.id))
                    }
                }
                catch (e: Exception){
                    // Every exception becomes a LOCAL failure here and none is rethrown; the entry
                    // is removed below either way.
                    MooLog.e(TAG,"Mapper fails",e)
                    if(request.sessionId == ConfigurationManager.session.sessionId) {
                        callbackList[request]?.onFailure(Error(ErrorType.LOCAL, "", DatasourceException(
                            com.melralor.core.datasources.error.ErrorType.LOCAL, "", e
                        )
                        ))
                    }
                }

                callbackList.remove(request)
            }

            override fun onFailure(error: NetworkException) {
                if(request.sessionId == ConfigurationManager.session.sessionId) {
                    // There is no BLOCKED case here, so such errors are reported as NETWORK and
                    // the cache is kept.
                    when (error.type) {
                        com.melralor.core.network.error.ErrorType.MAINTENANCE ->
                            callbackList[request]?.onFailure(Error(ErrorType.MAINTENANCE, error.message ?: "", DatasourceException(
                                com.melralor.core.datasources.error.ErrorType.MAINTENANCE, error.message ?: "", error)
                            ))

                        else ->
                            callbackList[request]?.onFailure(Error(ErrorType.NETWORK, error.message ?: "", DatasourceException(
                                com.melralor.core.datasources.error.ErrorType.NETWORK, error.message ?: "", error)
                            ))

                    }
                }
                callbackList.remove(request)
            }

            override fun onRetry(attempt: Int) {
                if(request.sessionId == ConfigurationManager.session.sessionId) {
                    callbackList[request]?.onUpdate(State.RETRYING)
                }
            }

            override fun onProgress() {
            }
        })
    }

    /**
     * With persist on, the entity and its refresh window in milliseconds go to the cache together.
     */
    private fun persistData(key: String, data: E, timeToRefresh: Long?){
        when{
            // With persist off, only the update time is recorded, and only when cached data
            // exists, which still resets the refresh window.
            persist -> local.save(key,data,timeToRefresh)
            else -> if (local[key] != null) local.setLastUpdate(key)
        }
    }

    /**
     * The window comes from the per-key value saved with the data, then api.timeToRefresh, then
     * the default, and a null or negative value at one level passes to the next. Stale means now
     * is strictly past last update plus window: last update 1000, window 500 and now 1600 give 100
     * > 0, so true; at exactly 1500 it is false.
     */
    private fun isTimeToRefresh(key: String): Boolean {

        val now = Timestamp(System.currentTimeMillis())

        local.getLastUpdate(key)?.let { lastUpdate ->
            val refreshTime =
                getValidTimeOrNull(local.getTimeToRefresh(key))
                    ?: getValidTimeOrNull(api.timeToRefresh)
                    ?: defaultTimeToRefresh

            MooLog.d(TAG, "refreshTimes: %s : %s : %d".format(getValidTimeOrNull(local.getTimeToRefresh(key)), getValidTimeOrNull(api.timeToRefresh), defaultTimeToRefresh))

            return (now.time - (lastUpdate.time + refreshTime)) > 0
        }

        // A key without a last-update time always counts as stale.
        return true
    }

    /**
     * Zero passes, so a window of 0 makes data stale as soon as any time has passed since the last
     * update.
     */
    private fun getValidTimeOrNull(value: Long?): Long? {
        return when{
            value == null -> null
            value < 0 -> null
            else -> value
        }
    }

    /**
     * Null stays null so callers can fall through to the next source of a refresh time.
     */
    private fun Long?.minutesToMiliseconds() = this?.times(60 * 1000)

    /**
     * A null key clears the whole cache.
     */
    fun cleanLocal(key: String? = null){
        when{
            key != null -> local.remove(key)
            else -> local.removeAll()
        }
    }


    /**
     * Errors in the event stream are only logged; the four listed events reload the cache and
     * every other event is ignored.
     */
    private fun subscribeAppEvents(): Disposable {
        return SystemEvents.appEventFlowable
            .doOnNext {
                when(it){
                    AppEvent.onLogout -> local.reload()
                    AppEvent.onRoleChange -> local.reload()
                    AppEvent.onConfigurationChange -> local.reload()
                    AppEvent.onLanguageChange -> local.reload()
                    else -> {}
                }
            }.doOnError {
                MooLog.e(TAG, "Event Error", it)
            }
            .subscribe()
    }

    /**
     * Contravariant in E, so a handler for a supertype of the entity is accepted; onResponse can
     * receive null when nothing is cached.
     */
    interface ResponseHandler<in E>{
        fun onUpdate(state: State)
        fun onResponse(response: E?, metadata: LocalDatasource.Metadata?)
        fun onFailure(error: Error)
    }

    enum class ErrorType{
        NETWORK,
        LOCAL,
        MAINTENANCE,
        BLOCKED
    }

    /**
     * The exception is a DatasourceException carrying the same kind from the separate
     * error.ErrorType enum, which has matching names.
     */
    class Error(val type: ErrorType, val message: String, val exception: Exception)

    /**
     * Of these states, only FETCHING, REFRESHING and RETRYING are sent by this class.
     */
    enum class State{
        OK,
        FETCHING, // this means that local data is not present
        REFRESHING, // local data is present but a new fetching is running
        RETRYING,
        ERROR,
        DONE,
        NORMAL
    }
}
