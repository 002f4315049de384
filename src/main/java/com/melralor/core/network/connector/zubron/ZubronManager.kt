/*
 * Sends Zubron API requests for the app's network layer and decodes the JSON answers into each
 * resource's contract type. getData picks a flow by resource name: "push/register" goes through
 * zubronRequest, which decodes the body straight into the contract, and every other name goes
 * through mooRequest, which unwraps a MooResponse and sends HTTP errors to onResponseError. Both
 * flows build a ZubronRequest on the Retrofit client, then add the queue if there is one, or run
 * it at once. They record a session id and an analytics event on every response, and re-enqueue
 * timed-out requests after a delay. Requests that get a 412 wait in a named custom queue, which
 * the app-event subscription resumes on a session refresh and drops on logout.
 */
package com.melralor.core.network.connector.zubron

import android.os.Handler

import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.configuration.ConfigurationManager
import com.melralor.core.implementations.AppEvent
import com.melralor.core.implementations.BuildConfig
import com.melralor.core.implementations.MooApplication
import com.melralor.core.implementations.MooContext
import com.melralor.core.implementations.MooEvent
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.SystemEvents
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.network.ConnectivityHelper
import com.melralor.core.network.INetworkClient
import com.melralor.core.network.INetworkResource
import com.melralor.core.network.INetworkResponse
import com.melralor.core.network.NetworkQueue
import com.melralor.core.network.connector.zubron.contracts.MooErrorResponse
import com.melralor.core.network.connector.zubron.contracts.MooResponse
import com.melralor.core.network.connector.zubron.contracts.ZubronResponse
import com.melralor.core.network.connector.zubron.interfaces.RetrofitResponse
import com.melralor.core.network.connector.zubron.interfaces.ZubronRetrofitApi
import com.melralor.core.network.connector.zubron.utils.ZubronHelper
import com.melralor.core.network.error.ErrorType
import com.melralor.core.network.error.NetworkException
import com.melralor.core.utils.jsonNonStrict

import io.reactivex.disposables.Disposable

import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

import kotlinx.serialization.SerializationException

import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

class ZubronManager(settings: Map<String, Any>) : INetworkClient {

    companion object {
        /**
         * Name of the custom queue in queueManager where mooRequest calls rejected with HTTP 412
         * wait; onSessionRefresh resumes it and onLogout removes it.
         */
        const val MAIN_SESSION_QUEUE_NAME = "SESSION_QUEUE"
        const val TAG = "ZubronManager"
    }

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this runs before
     * configuration and queueManager below are set up; the handlers only read queueManager once an
     * event arrives.
     */
    init {
        subscribeAppEvents()
    }

    /**
     * The settings map is parsed on first use, which happens when a Retrofit client, endpoint,
     * header or analytics map first needs it.
     */
    private val configuration by lazy {
        ZubronHelper.getConfiguration(settings)
    }

    /**
     * Nullable queue: every use goes through ?., so when it is null, requests run directly via
     * execute() and the remove and re-enqueue steps do nothing.
     */
    private var queueManager: NetworkQueue? = NetworkQueue(10)

    /**
     * Nothing shown assigns this, so each read of retrofitClient while it is null builds a new
     * Retrofit instance and OkHttpClient.
     */
    private var retrofitClientField: ZubronRetrofitApi? = null

    private val retrofitClient: ZubronRetrofitApi
        get() = retrofitClientField
        // General client implementation
            ?: Retrofit.Builder()
                .client(okHttpBuilder())
                .baseUrl(ZubronHelper.getBaseUrl(configuration))
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(ZubronRetrofitApi::class.java)

    /**
     * OkHttp reports connect and read timeouts as SocketTimeoutException, which is the one error
     * the onError handlers retry.
     */
    private fun okHttpBuilder(): OkHttpClient = OkHttpClient.Builder()
        .apply {
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)

            // Application interceptors run in the order they are added, so the body logger wraps
            // MockInterceptor and logs whatever it passes back.
            if (BuildConfig.DEBUG == true) {
                val logger = HttpLoggingInterceptor().apply {
                    level = HttpLoggingInterceptor.Level.BODY
                }
                addInterceptor(logger)
            }
            addInterceptor(MockInterceptor())
        }.build()

    override fun <C> getData(
        resource: INetworkResource<C>,
        params: Map<String, Any>,
        callback: INetworkResponse<C>
    ) {
        // The resource name selects the flow, and the resource's mock response is carried on the
        // ZubronApi.
        val api = ZubronApi(resource.contract, resource.name, resource.mockResponse)
        // For example, resource "auth/login" runs userAuth with extra identity headers,
        // "push/register" runs pushRegister, and any other name runs the private getData overload.
        when (resource.name) {
            "auth/login" -> userAuth(api, params, callback)
            "push/register" -> pushRegister(api, params, callback)
            else -> getData(api, params, callback)
        }
    }

    /**
     * Unlike the other flows, the endpoint is the bare mashup without the versionAPI prefix, and
     * the response is decoded without the MooResponse wrapper.
     */
    fun <C> pushRegister(
        resource: ZubronApi<C>,
        params: Map<String, Any>,
        callback: INetworkResponse<C>? = null
    ) {

        // Headers and body are passed as lambdas, so building them waits until ZubronRequest
        // invokes them instead of happening here.
        val headersFunc = {
            ZubronHelper.getHeaders(secret = configuration.secretKey)
        }
        val paramsFunc = {
            ZubronHelper.getParams(params)
        }

        zubronRequest(resource, resource.mashup, headersFunc, paramsFunc, callback)
    }

    private fun <C> userAuth(
        resource: ZubronApi<C>,
        params: Map<String, Any>,
        callback: INetworkResponse<C>? = null
    ) {
        // With versionAPI "v1" and mashup "login", the request path is "v1/login" relative to the
        // base URL.
        val endpoint = "${configuration.versionAPI}/${resource.mashup}"

        // Adds a Country header and a unique-id header, the UUID encrypted with the secret key, on
        // top of the headers built from that key.
        val headersFunc = {
            ZubronHelper.getHeaders(
                mapOf(
                    "Country" to ZubronHelper.getCountry(),
                    "x-zubron-uniqueid" to ZubronHelper.getEncryptedId(
                        ZubronHelper.getUUID(),
                        configuration.secretKey
                    )
                ),
                configuration.secretKey
            )
        }
        val paramsFunc = {
            ZubronHelper.getParams(params)
        }

        mooRequest(resource, endpoint, headersFunc, paramsFunc, callback)
    }

    /**
     * Default flow: versioned endpoint, secret-key headers only, MooResponse-wrapped body.
     */
    private fun <C> getData(
        resource: ZubronApi<C>,
        params: Map<String, Any>,
        callback: INetworkResponse<C>? = null
    ) {
        val endpoint = "${configuration.versionAPI}/${resource.mashup}"

        val headersFunc = {
            ZubronHelper.getHeaders(secret = configuration.secretKey)
        }
        val paramsFunc = {
            ZubronHelper.getParams(params)
        }

        mooRequest<C>(resource, endpoint, headersFunc, paramsFunc, callback)
    }

    /**
     * Request whose response body is decoded directly into the contract
     */
    private fun <C> zubronRequest(
        resource: ZubronApi<C>,
        endpoint: String,
        headers: () -> Map<String, String>,
        body: () -> String,
        callback: INetworkResponse<C>? = null
    ) {
        MooLog.d(TAG, "ZUBRON REQUEST")

        // Without connectivity the callback fails at once with CONNECTIVITY, and no request is
        // created or queued.
        if (!ConnectivityHelper.isConnected()) {
            MooLog.d(TAG, "INTERNET NOT AVAILABLE")
            callback?.onFailure(NetworkException(ErrorType.CONNECTIVITY))
            return
        }

        // 1 - Create Request
        val request = ZubronRequest(endpoint, retrofitClient)

        // 6 - Response from the Retrofit client
        val response = object : RetrofitResponse {

            override fun onResponse(response: Response<ResponseBody>) {
                // The request leaves the queue first, whatever the status, so the slot is freed
                // before any callback runs.
                queueManager?.removeRequest(request)

                val headers = response.headers()
                // The session header is stored before the status check, so error responses also
                // update the saved session id.
                getSession(headers)

                // Both timestamps are epoch milliseconds from OkHttp; sent at 1000 and received at
                // 1250 gives a response time of 250.
                val duration = response.raw().receivedResponseAtMillis -
                        response.raw().sentRequestAtMillis
                // This flow reports the full endpoint, while mooRequest reports only the mashup.
                getAnalyticsParams(
                    endpoint,
                    response.code().toLong(),
                    duration,
                    response.headers().get("request-id")
                ).let {
                    MooAnalytics.sendEvent(MooAnalyticEvent.ZUBRON_REQUEST, it)
                }

                // isSuccessful covers codes 200–299; a missing body becomes an empty string, which
                // then fails decoding as a CONTRACT error.
                if (response.isSuccessful) {

                    @Suppress("UseRequire")
                    val string = response.body()?.string() ?: ""
                    MooLog.d(TAG, "MASHUP OK (${resource.mashup})")

                    // The body is a ZubronResponse wrapping the contract directly, and only its
                    // response field reaches the callback.
                    try {
                        // JSON Decode
                        val responseBase = jsonNonStrict.decodeFromString(
                            ZubronResponse.serializer(resource.contract),
                            string
                        )

                        callback?.onResponse(responseBase.response, null)
                    } catch (e: Exception) {
                        // Only serialization and IllegalStateException failures become CONTRACT
                        // errors; any other exception is rethrown out of onResponse.
                        when (e) {
                            is SerializationException,
                            is IllegalStateException -> {
                                MooLog.d(TAG, "CONTRACT ERROR (${resource.mashup}): ${e.message}")
                                callback?.onFailure(NetworkException(ErrorType.CONTRACT, error = e))
                            }
                            else -> throw e
                        }
                    }
                } else if (response.code() == 401) {
                    // When the app is started the logout is triggered first; either way the caller
                    // gets the default failure.
                    if (MooApplication.isStarted()) {
                        // Logout is routed only once the application has started; the caller gets
                        // the default failure in either case.
                        Router.triggerLogout()
                    }
                    callback?.let { returnDefaultFailure(it) }
                } else {
                    callback?.let { returnDefaultFailure(it) }
                }
            }

            // Retry notices are passed straight to the caller.
            override fun onRetry(attempt: Int) {
                callback?.onRetry(attempt)
            }

            // Reached when no HTTP response arrived, so analytics records status 0 with no timing
            // or request id.
            override fun onError(error: Throwable) {
                MooLog.d(TAG, "MASHUP ERROR: ${error.message}")

                queueManager?.removeRequest(request)

                getAnalyticsParams(endpoint, 0).let {
                    MooAnalytics.sendEvent(MooAnalyticEvent.ZUBRON_REQUEST, it)
                }

                // Only timeouts are retried: with attemptCount 2 the request is re-enqueued after
                // 5000 ms, and at 3 the caller gets SERVER. Handler() binds to the calling
                // thread's Looper, so this path needs a Looper thread.
                if (error is SocketTimeoutException) {
                    if (request.attemptCount < 3) {
                        Handler().postDelayed({ queueManager?.enqueueRequest(request) }, 5000)
                    } else {
                        callback?.onFailure(NetworkException(ErrorType.SERVER))
                    }
                } else {
                    callback?.onFailure(NetworkException(ErrorType.SERVER))
                }
            }
        }

        // 2 - add ZubronRequest (INetworkRequest) params
        request.setBody { body() }
            .setHeaders { headers() }
            .setCallback(response)
            .setMockResponse(resource.mock)

        // Enqueue when a queue exists; otherwise the elvis falls through and the request runs at
        // once.
        queueManager?.enqueueRequest(request) ?: request.execute()
    }

    /**
     * Request whose response wraps the contract in a MooResponse
     */
    private fun <C> mooRequest(
        resource: ZubronApi<C>,
        endpoint: String,
        headers: () -> Map<String, String>,
        body: () -> String,
        callback: INetworkResponse<C>? = null
    ) {
        // Same steps as zubronRequest, except for the wrapped decoding, the analytics endpoint,
        // and non-2xx handling in onResponseError.
        MooLog.d(TAG, "ZUBRON REQUEST")

        if (!ConnectivityHelper.isConnected()) {
            MooLog.d(TAG, "INTERNET NOT AVAILABLE")
            callback?.onFailure(NetworkException(ErrorType.CONNECTIVITY))
            return
        }

        // 1 - Create Request
        val request = ZubronRequest(endpoint, retrofitClient)

        // 6 - Response from the Retrofit client
        val response = object : RetrofitResponse {

            override fun onResponse(response: Response<ResponseBody>) {
                queueManager?.removeRequest(request)

                val headers = response.headers()
                getSession(headers)

                val duration = response.raw().receivedResponseAtMillis -
                        response.raw().sentRequestAtMillis
                // Analytics here gets the mashup, not the versioned endpoint.
                getAnalyticsParams(
                    resource.mashup,
                    response.code().toLong(),
                    duration,
                    response.headers().get("request-id")
                ).let {
                    MooAnalytics.sendEvent(MooAnalyticEvent.ZUBRON_REQUEST, it)
                }

                if (response.isSuccessful) {

                    @Suppress("UseRequire")
                    val string = response.body()?.string() ?: ""
                    MooLog.d(TAG, "MASHUP OK (${resource.mashup})")

                    // The body is ZubronResponse<MooResponse<C>>, and only the inner data reaches
                    // the callback.
                    try {
                        // JSON Decode
                        val responseBase = jsonNonStrict.decodeFromString(
                            ZubronResponse.serializer(MooResponse.serializer(resource.contract)),
                            string
                        )

                        callback?.onResponse(responseBase.response.data, null)
                    } catch (e: Exception) {
                        when (e) {
                            is SerializationException,
                            is IllegalStateException -> {
                                // Contract failures here carry the localized errorJsonDecode
                                // message as well as the cause.
                                MooLog.d(TAG, "CONTRACT ERROR (${resource.mashup}): ${e.message}")
                                callback?.onFailure(
                                    NetworkException(
                                        ErrorType.CONTRACT,
                                        error = e,
                                        message = MooResources.getMooString("errorJsonDecode")
                                    )
                                )
                            }
                            else -> throw e
                        }
                    }
                } else {
                    // All non-2xx codes, 401 included, are handled by onResponseError, which may
                    // keep the request for a later retry.
                    onResponseError(resource, request, response, callback)
                }
            }

            override fun onRetry(attempt: Int) {
                callback?.onRetry(attempt)
            }

            override fun onError(error: Throwable) {
                MooLog.d(TAG, "MASHUP ERROR: ${error.message}")

                queueManager?.removeRequest(request)

                getAnalyticsParams(resource.mashup, 0).let {
                    MooAnalytics.sendEvent(MooAnalyticEvent.ZUBRON_REQUEST, it)
                }

                if (error is SocketTimeoutException) {
                    if (request.attemptCount < 3) {
                        // Same timeout rule as zubronRequest: up to attempt 3, re-enqueue after 5
                        // seconds, then SERVER.
                        Handler().postDelayed({ queueManager?.enqueueRequest(request) }, 5000)
                    } else {
                        callback?.onFailure(NetworkException(ErrorType.SERVER))
                    }
                } else {
                    callback?.onFailure(NetworkException(ErrorType.SERVER))
                }
            }
        }

        // 2 - add ZubronRequest (INetworkRequest) params
        request.setBody { body() }
            .setHeaders { headers() }
            .setCallback(response)
            .setMockResponse(resource.mock)

        queueManager?.enqueueRequest(request) ?: request.execute()
    }

    /**
     * Response errors of the MOO API
     */
    private fun <C> onResponseError(
        resource: ZubronApi<C>,
        request: ZubronRequest,
        response: Response<ResponseBody>,
        callback: INetworkResponse<C>? = null
    ) {
        // The HTTP status picks the branch; only 500 reads the error body, whose own error code
        // picks a finer error type.
        when (response.code()) {
            500 -> {

                // Get mashup error message
                try {
                    // Each branch inside let returns, so the default failure below is reached only
                    // when errorBody() is null.
                    response.errorBody()?.string()?.let {
                        MooLog.d(TAG, "MASHUP ERROR (${resource.mashup})")
                        val responseError = jsonNonStrict.decodeFromString(
                            ZubronResponse.serializer(MooErrorResponse.serializer()),
                            it
                        )

                        // The error code is a string inside the body, not the HTTP status; for
                        // example, a 500 whose body holds "503" gives MAINTENANCE.
                        when (responseError.response.error.code) {
                            "403" -> {
                                // Once started, the configured third-party login event fires only
                                // when both it and a parsed context exist; the caller gets
                                // FORBIDDEN either way.
                                if (MooApplication.isStarted()) {
                                    val thirdPartyEvent = ConfigurationManager.thirdPartyLogin
                                    val context = responseError.response.error.mooContext?.let { mooContext ->
                                        MooContext.parseContext(mooContext, null)
                                    }

                                    if (thirdPartyEvent != null && context != null) {
                                        Router.triggerEvent(MooEvent(thirdPartyEvent), context)
                                    } else {
                                        MooLog.e(
                                            TAG,
                                            "Third-party login event for '$thirdPartyEvent' " +
                                                    "with '$context' could not be triggered."
                                        )
                                    }

                                    callback?.onFailure(
                                        NetworkException(
                                            ErrorType.FORBIDDEN,
                                            message = responseError.response.error.message,
                                            url = responseError.response.error.url,
                                            code = responseError.response.error.code
                                        )
                                    )
                                } else {
                                    callback?.let { returnDefaultFailure(it) }
                                }
                                return
                            }
                            "503" -> {
                                callback?.onFailure(
                                    NetworkException(
                                        ErrorType.MAINTENANCE,
                                        message = responseError.response.error.message,
                                        url = responseError.response.error.url,
                                        code = responseError.response.error.code
                                    )
                                )
                                return
                            }
                            else -> {
                                callback?.onFailure(
                                    NetworkException(
                                        ErrorType.SERVER,
                                        message = responseError.response.error.message
                                    )
                                )
                                return
                            }
                        }
                    }
                    callback?.let { returnDefaultFailure(it) }
                } catch (e: Exception) {
                    when (e) {
                        is SerializationException,
                        is IllegalStateException -> {
                            MooLog.e(TAG, "Error response body could not be parsed", e)

                            callback?.onFailure(
                                NetworkException(
                                    ErrorType.SERVER,
                                    error = e,
                                    message = MooResources.getMooString("errorJsonDecode")
                                )
                            )
                        }
                        else -> callback?.let { returnDefaultFailure(it) }
                    }
                }
            }
            // Before startup a 412 just fails. After it, the caller gets no callback now: the
            // request waits in the session queue until onSessionRefresh resumes it, or logout
            // removes it.
            412 -> {
                if (!MooApplication.isStarted()) {
                    callback?.let { returnDefaultFailure(it) }
                    return
                }

                queueManager?.enqueueCustomQueueRequest(MAIN_SESSION_QUEUE_NAME, request)
                // The request is queued before the refresh starts.
                ConfigurationManager.session.refreshSession()
            }
            // Same 401 rule as zubronRequest: logout only after startup, and the default failure
            // always.
            401 -> {
                if (MooApplication.isStarted()) {
                    Router.triggerLogout()
                }
                callback?.let { returnDefaultFailure(it) }
            }
            else -> {
                callback?.let { returnDefaultFailure(it) }
            }
        }
    }

    // region Helpers
    private fun <C> returnDefaultFailure(
        callback: INetworkResponse<C>
    ) {
        // Generic SERVER failure with the localized errorResponse text, used when no more specific
        // error can be built.
        callback.onFailure(
            NetworkException(
                ErrorType.SERVER,
                message = MooResources.getMooString("errorResponse")
            )
        )
    }

    /**
     * The status, endpoint and API version are always present, and the version falls back to ""
     * when null. Response time and request id are added only when given, so onError calls produce
     * three entries.
     */
    private fun getAnalyticsParams(
        endpoint: String,
        code: Long,
        responseTime: Long? = null,
        requestId: String? = null
    ): MutableMap<String, Any> = mutableMapOf<String, Any>(
        MooAnalyticsParams.STATUS to code.toString(),
        MooAnalyticsParams.ENDPOINT to endpoint,
        MooAnalyticsParams.VERSION to (configuration.versionAPI ?: "")
    ).apply {
        responseTime?.let { this[MooAnalyticsParams.RESPONSE_TIME] = responseTime }
        requestId?.let { this[MooAnalyticsParams.REQUEST_ID] = requestId }
    }

    /**
     * Stores the session id sent by the server, if any
     */
    private fun getSession(headers: Headers) {
        // Any response carrying this header replaces the stored session id; a response without it
        // leaves the stored one unchanged.
        headers["x-zubron-sessionid"]?.let { session ->
            MooLog.d("ZubronRequest", "Setting 'sessionId'")
            ZubronHelper.saveSession(session)
        }
    }

    private fun cancelRequests() {
        // Drops the session queue so that requests waiting for a refresh are not resumed after
        // logout.
        queueManager?.removeCustomQueue(MAIN_SESSION_QUEUE_NAME)
    }

    /**
     * doOnNext handles each app event, and doOnError only logs an error.
     */
    private fun subscribeAppEvents(): Disposable {
        return SystemEvents.appEventFlowable
            .doOnNext { event ->
                when (event) {
                    AppEvent.onSessionRefresh -> {
                        MooLog.d(TAG, "Session event received")
                        // A finished session refresh releases the requests held back by 412
                        // responses.
                        queueManager?.resumeCustomQueue(MAIN_SESSION_QUEUE_NAME)
                    }
                    AppEvent.onLogout -> cancelRequests()
                    else -> { // do nothing
                    }
                }
            }
            .doOnError { MooLog.e(TAG, "Event Error", it) }
            .subscribe()
    }
    // endregion
}
