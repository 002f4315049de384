/*
 * Sends API requests over Retrofit and OkHttp and turns each outcome into a call on an
 * INetworkResponse callback. getData builds the Accept header and the body as lambdas and hands
 * them to mooRequest. mooRequest checks connectivity, wraps the endpoint in a MibRequest with a
 * RetrofitResponse listener and puts it on a NetworkQueue. Successful bodies are decoded into
 * MibResponse; error statuses go through onResponseError, which maps them to NetworkException
 * types or, for some 401 and 412 cases, parks the request in a named custom queue while a login or
 * session refresh runs. App events handled in subscribeAppEvents later resume or cancel those
 * queues, so a parked request runs again only after the matching event arrives.
 */
package com.melralor.core.network.connector.mib

import android.os.Handler
import com.melralor.core.analytics.MooAnalyticEvent
import com.melralor.core.analytics.MooAnalytics
import com.melralor.core.analytics.MooAnalyticsParams
import com.melralor.core.configuration.ConfigurationManager
import com.melralor.core.implementations.AppEvent
import com.melralor.core.implementations.BuildConfig
import com.melralor.core.implementations.MooApplication
import com.melralor.core.implementations.MooDeeplink
import com.melralor.core.implementations.MooLog
import com.melralor.core.implementations.Router
import com.melralor.core.implementations.SystemEvents
import com.melralor.core.implementations.theme.MooResources
import com.melralor.core.network.ConnectivityHelper
import com.melralor.core.network.INetworkClient
import com.melralor.core.network.INetworkResource
import com.melralor.core.network.INetworkResponse
import com.melralor.core.network.NetworkQueue
import com.melralor.core.network.connector.mib.contracts.ErrorResponse
import com.melralor.core.network.connector.mib.contracts.ErrorResponseDeserializer
import com.melralor.core.network.connector.mib.contracts.MibConfiguration
import com.melralor.core.network.connector.mib.contracts.MibResponse
import com.melralor.core.network.connector.mib.interfaces.MibRetrofitApi
import com.melralor.core.network.connector.mib.interfaces.RetrofitResponse
import com.melralor.core.network.connector.mib.utils.MibHelper
import com.melralor.core.network.error.ErrorType
import com.melralor.core.network.error.NetworkException
import com.melralor.core.network.error.StatusError
import com.melralor.core.network.error.UnauthorizedStatusException
import com.melralor.core.utils.jsonNonStrict
import io.reactivex.disposables.Disposable
import kotlinx.serialization.SerializationException
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

/**
 * INetworkClient built from a settings map, which is read only through MibHelper once the lazy
 * configuration is first needed; the manager owns one Retrofit API instance and one request queue.
 */
internal class MibManager(settings: Map<String, Any>) : INetworkClient {
    companion object {
        const val TAG = "MibManager"
        /**
         * Name of the custom queue holding requests that wait for a session refresh after a 412
         * response; it is resumed on onSessionRefresh and removed on logout.
         */
        const val MAIN_SESSION_QUEUE_NAME = "SESSION_QUEUE"
        /**
         * Prefix for per-code custom queues, so a code "abc" gives the queue "CQUEUE_abc", as
         * built in getCustomQueueName.
         */
        const val CUSTOM_QUEUE_PREFIX = "CQUEUE_"
    }

    /**
     * The app event subscription starts as soon as the manager is constructed; the returned
     * Disposable is not kept.
     */
    init {
        subscribeAppEvents()
    }

    /**
     * Resolved on first access, which happens when the first Retrofit client, Accept header or
     * queue is built.
     */
    private val configuration: MibConfiguration by lazy { MibHelper.getConfiguration(settings) }

    private var retrofitClient: MibRetrofitApi? = null // In order to have a single instance
    /**
     * Created on first use with the concurrency limit that MibHelper derives from the
     * configuration.
     */
    private val queueManager: NetworkQueue? by lazy { NetworkQueue(MibHelper.getMaxConcurrentRequests(configuration)) }

    /**
     * Builds the Retrofit API on the first call and stores it in retrofitClient, so later calls
     * reuse the same OkHttp client and base URL. Responses are read through the scalars converter
     * as raw bodies and decoded later with jsonNonStrict.
     */
    private fun getRetrofitClient(): MibRetrofitApi {
        return retrofitClient ?: Retrofit.Builder()
            .client(okHttpBuilder())
            .baseUrl(MibHelper.getBaseUrl(configuration))
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(MibRetrofitApi::class.java)
            .also { retrofitClient = it }
    }

    /**
     * Connect, read and write timeouts are each 60 seconds; a SocketTimeoutException from them
     * reaches onError in mooRequest, which may retry.
     */
    private fun okHttpBuilder(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS).apply {
                // Full body logging is added only in debug builds, ahead of MockInterceptor.
                if (BuildConfig.DEBUG == true) {
                    val logging = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
                    addInterceptor(logging)
                }
                addInterceptor(MockInterceptor())
            }
            .build()
    }

    /**
     * The Accept header carries the configured API version, so versionAPI "2" gives
     * "application/vnd.melralor.2+json". The resource name doubles as the endpoint path.
     */
    override fun <C> getData(resource: INetworkResource<C>, params: Map<String, Any>, callback: INetworkResponse<C>) {
        mooRequest(
            resource = resource,
            endpoint = resource.name,
            headers = { MibHelper.getHeaders(mapOf("Accept" to String.format("application/vnd.melralor.%s+json", configuration.versionAPI))) },
            body = { MibHelper.getParams(params) },
            callback = callback
        )
    }

    /**
     * Headers and body are passed as lambdas, so nothing is built until MibRequest invokes them. A
     * null callback means the outcome is only logged and reported to analytics.
     */
    private fun <C> mooRequest(
        resource: INetworkResource<C>,
        endpoint: String,
        headers: () -> Map<String, String>,
        body: () -> String,
        callback: INetworkResponse<C>? = null
    ) {
        MooLog.d(TAG, "REQUEST")
        // Without connectivity the request is never created or queued, and no analytics event is
        // sent.
        if (!ConnectivityHelper.isConnected()) {
            MooLog.d(TAG, "INTERNET NOT AVAILABLE")
            callback?.onFailure(NetworkException(ErrorType.CONNECTIVITY))
        } else {
            val request = MibRequest(endpoint, getRetrofitClient())

            val retrofitResponse = object : RetrofitResponse {

                override fun onResponse(response: Response<ResponseBody?>) {

                    // The finished request leaves the queue manager before its outcome is handled,
                    // for both success and error statuses.
                    queueManager?.removeRequest(request)

                    // Elapsed time in milliseconds from OkHttp's send and receive timestamps, so a
                    // request sent at 1000 and answered at 1250 reports 250.
                    val responseTime = response.raw().receivedResponseAtMillis - response.raw().sentRequestAtMillis
                    val requestId = response.headers().get("X-Request-ID")

                    getAnalyticsParams(resource.name, response.code().toLong(), responseTime, requestId).let {
                        MooAnalytics.sendEvent(MooAnalyticEvent.ZUBRON_REQUEST, it)
                    }

                    // Only 2xx codes are decoded here; every other status goes to onResponseError.
                    if (response.isSuccessful) {
                        // A missing body becomes an empty string, which is still handed to the
                        // decoder.
                        val jsonStr = response.body()?.string() ?: ""
                        MooLog.d(TAG, "RESOURCE OK (${resource.name})")

                        try {
                            // The body is decoded as a MibResponse envelope around the resource's
                            // contract type; only its data reaches the callback.
                            val mibResponse = jsonNonStrict.decodeFromString(
                                MibResponse.serializer(resource.contract),
                                jsonStr
                            )

                            // The refresh interval is passed as Long minutes, or null when the
                            // response has no apiSettings or no interval.
                            callback?.onResponse(mibResponse.data, mibResponse.apiSettings?.timeToRefreshMinutes?.toLong())
                        } catch (e: Exception) {
                            // Only decoding failures become a CONTRACT error; any other exception
                            // is rethrown out of onResponse.
                            when (e) {
                                is SerializationException, is IllegalStateException -> {
                                    MooLog.d(TAG, "CONTRACT ERROR (${resource.name}): ${e.message}")
                                    callback?.onFailure(
                                        NetworkException(
                                            type = ErrorType.CONTRACT,
                                            error = e,
                                            message = MooResources.getMooString("errorJsonDecode")
                                        )
                                    )
                                }
                                else -> throw e
                            }

                        }
                    } else {
                        // The request is passed along so 401 and 412 handling can put it back in a
                        // queue.
                        onResponseError(resource.name, request, response, callback)
                    }
                }

                override fun onRetry(retryAttempt: Int) {
                    callback?.onRetry(retryAttempt)
                }

                // Transport failures with no HTTP response land here; analytics records status 0
                // and no response time.
                override fun onError(error: Throwable) {
                    MooLog.d(TAG, "RESOURCE ERROR (${resource.name}): ${error.message}")
                    queueManager?.removeRequest(request)

                    MooAnalytics.sendEvent(MooAnalyticEvent.ZUBRON_REQUEST, getAnalyticsParams(resource.name, 0))

                    if (error is SocketTimeoutException) {
                        // Timeouts are retried while the request's attemptCount is below 3, by
                        // re-enqueuing it after 5000 ms; after that, and for any other error, the
                        // caller gets a SERVER failure.
                        if (request.attemptCount < 3) {
                            Handler().postDelayed({
                                queueManager?.enqueueRequest(request)
                            }, 5000)
                        } else {
                            callback?.onFailure(NetworkException(ErrorType.SERVER))
                        }
                    } else {
                        callback?.onFailure(NetworkException(ErrorType.SERVER))
                    }
                }
            }

            // All request parts must be set before it is enqueued, since the queue may run it at
            // once.
            request.setBody(body)
                .setHeaders(headers)
                .setCallback(retrofitResponse)
                .setMockResponse(resource.mockResponse)

            queueManager?.enqueueRequest(request) ?: run { request.execute() }
        }
    }

    /**
     * Maps a non-2xx response to a callback outcome by status code; 401 and 412 may instead keep
     * the request for a later retry.
     */
    private fun <C> onResponseError(resourceName: String, request: MibRequest, response: Response<ResponseBody?>, callback: INetworkResponse<C>?) {
        when (response.code()) {
            401 -> {
                // The 401 body is decoded as an Unauthorized error; a body that fails to parse is
                // logged and treated like a missing one.
                val responseText = try {
                    response.errorBody()?.string()?.let { bodyResponse ->
                        MooLog.d(TAG, "RESOURCE ERROR ($resourceName): $bodyResponse")
                        jsonNonStrict.decodeFromString(ErrorResponseDeserializer(StatusError.Unauthorized), bodyResponse)
                    }
                } catch (e: Exception) {
                    when (e) {
                        is SerializationException, is IllegalStateException -> {
                            MooLog.wtf(
                                TAG,
                                "Error response could not be parsed",
                                UnauthorizedStatusException("Error parsing '$resourceName' response", e)
                            )
                            null
                        }
                        else -> throw e
                    }
                }

                // The type string is matched to the enum by exact name; an unknown value yields
                // null.
                val type: StatusError.Unauthorized.Type? = responseText?.type?.let {
                    try {
                        StatusError.Unauthorized.Type.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }

                // Only THIRDPARTYLOGIN keeps the request alive; a null, unknown or unparsable type
                // ends in a forced logout.
                when (type) {
                    StatusError.Unauthorized.Type.THIRDPARTYLOGIN -> responseText?.let { errorResponse ->
                        thirdPartyLogin(errorResponse, request, callback)
                    }
                    else -> {
                        logout(callback)
                    }
                }
            }
            403 -> {
                // A 403 with no body falls through to the default SERVER failure.
                response.errorBody()?.string()?.let { bodyResponse ->
                    MooLog.d(TAG, "RESOURCE ERROR RESPONSE: $bodyResponse")

                    try {
                        val responseObj = jsonNonStrict.decodeFromString(ErrorResponseDeserializer(StatusError.Forbidden), bodyResponse)

                        when (responseObj.type?.let { type ->
                            try {
                                StatusError.Forbidden.Type.valueOf(type)
                            } catch (e: IllegalArgumentException) {
                                null
                            }
                        }) {
                            // BLOCKED carries the error's object and the server message to the
                            // caller; any other or unknown type becomes a generic FORBIDDEN.
                            StatusError.Forbidden.Type.BLOCKED -> {
                                callback?.onFailure(
                                    NetworkException(
                                        ErrorType.BLOCKED,
                                        responseObj.`object`,
                                        message = responseObj.message ?: MooResources.getMooString("errorResponse")
                                    )
                                )
                            }
                            else -> {
                                callback?.onFailure(
                                    NetworkException(
                                        type = ErrorType.FORBIDDEN,
                                        message = MooResources.getMooString("errorResponse")
                                    )
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Unparsable 403 bodies are reported as SERVER with the decode error text,
                        // not as FORBIDDEN.
                        when (e) {
                            is SerializationException, is IllegalStateException -> {
                                MooLog.e(TAG, "Error response body could not be parsed", e)

                                callback?.onFailure(
                                    NetworkException(
                                        type = ErrorType.SERVER,
                                        error = e,
                                        message = MooResources.getMooString("errorJsonDecode")
                                    )
                                )
                            }
                            else -> throw e
                        }
                    }
                } ?: run {
                    callback?.let { returnDefaultFailure(it) }
                }
            }
            412 -> {
                // When the app is started, the request waits in the session queue and a refresh
                // starts; the onSessionRefresh event later resumes that queue, and a logout
                // removes it. Before start, the caller fails at once.
                if (MooApplication.isStarted()) {
                    queueManager?.enqueueCustomQueueRequest(MAIN_SESSION_QUEUE_NAME, request)
                    ConfigurationManager.session.refreshSession()
                } else {
                    callback?.let { returnDefaultFailure(it) }
                }
            }
            // The server message is preferred over the default text when the 500 body parses.
            500 -> {
                try {
                    response.errorBody()?.string()?.let { bodyResponse ->
                        MooLog.d(TAG, "RESOURCE ERROR RESPONSE: $bodyResponse")
                        val responseObj = jsonNonStrict.decodeFromString(ErrorResponse.serializer(), bodyResponse)

                        callback?.onFailure(
                            NetworkException(
                                type = ErrorType.SERVER,
                                message = responseObj.message ?: MooResources.getMooString("errorResponse")
                            )
                        )

                    } ?: run {
                        callback?.let { returnDefaultFailure(it) }
                    }
                } catch (e: Exception) {
                    // Unlike the other branches, an unexpected exception here is not rethrown; the
                    // caller gets the default failure.
                    when (e) {
                        is SerializationException, is IllegalStateException -> {
                            MooLog.e(TAG, "Error response body could not be parsed", e)

                            callback?.onFailure(
                                NetworkException(
                                    type = ErrorType.SERVER,
                                    error = e,
                                    message = MooResources.getMooString("errorJsonDecode")
                                )
                            )
                        }
                        else -> callback?.let { returnDefaultFailure(it) }
                    }
                }
            }
            else -> {
                callback?.let { returnDefaultFailure(it) }
            }
        }
    }

    /**
     * Shared fallback that reports a SERVER error with the generic errorResponse text.
     */
    private fun <C> returnDefaultFailure(callback: INetworkResponse<C>) {
        callback.onFailure(NetworkException(type = ErrorType.SERVER, message = MooResources.getMooString("errorResponse")))
    }

    /**
     * Status is stored as text, so a transport error with code 0 sends "0"; response time and
     * request ID are added only when known.
     */
    private fun getAnalyticsParams(endpoint: String, code: Long, responseTime: Long? = null, requestId: String? = null): MutableMap<String, Any> {
        return mutableMapOf<String, Any>(
            MooAnalyticsParams.STATUS to code.toString(),
            MooAnalyticsParams.ENDPOINT to endpoint
        ).apply {
            responseTime?.let { put(MooAnalyticsParams.RESPONSE_TIME, it) }
            requestId?.let { put(MooAnalyticsParams.REQUEST_ID, it) }
        }
    }

    // ************************************************************
    // EVENTS
    // ************************************************************

    private fun cancelRequests() {
        // Drops the requests waiting for a session refresh, so a logout does not replay them.
        queueManager?.removeCustomQueue(MAIN_SESSION_QUEUE_NAME)
    }

    /**
     * Reacts to app events by resuming or dropping the queues that 412 and third-party login
     * responses fill. Errors on the stream are only logged.
     */
    private fun subscribeAppEvents(): Disposable {
        return SystemEvents.appEventFlowable
            .doOnNext { event ->
                when {
                    event == AppEvent.onSessionRefresh -> {
                        MooLog.d(TAG, "Session event received")
                        queueManager?.resumeCustomQueue(MAIN_SESSION_QUEUE_NAME)
                    }
                    event == AppEvent.onLogout -> cancelRequests()
                    // The event code names the per-code queue filled by thirdPartyLogin: success
                    // resumes it and failure cancels it; an event without a code does nothing.
                    event is AppEvent.onSessionRequest -> {
                        if (event.succeed) {
                            event.code?.let { code ->
                                queueManager?.resumeCustomQueue(getCustomQueueName(code))
                            }
                        } else {
                            event.code?.let { code ->
                                queueManager?.cancelCustomQueue(getCustomQueueName(code))
                            }
                        }
                    }
                }
            }.doOnError { e ->
                MooLog.e(TAG, "Event Error", e)
            }.subscribe()
    }

    // ************************************************************
    // FEATURES
    // ************************************************************

    private fun <C> logout(callback: INetworkResponse<C>?) {
        // When the app is started the logout is routed first; either way the caller gets the
        // default failure.
        if (MooApplication.isStarted()) {
            Router.triggerLogout(forced = true)
        }
        callback?.let { returnDefaultFailure(it) }
    }

    /**
     * Parks the request and opens the login deeplink from a THIRDPARTYLOGIN error. A stopped app,
     * a missing URL or an unparsable URL each end in the default failure.
     */
    private fun <C> thirdPartyLogin(errorResponse: ErrorResponse, request: MibRequest, callback: INetworkResponse<C>?) {
        if (!MooApplication.isStarted()) {
            callback?.let { returnDefaultFailure(it) }
            return
        }

        // The URL is taken only when the error object is a ThirdPartyLogin; any other object
        // counts as missing.
        val url = (errorResponse.`object` as? StatusError.Unauthorized.ThirdPartyLogin)?.url
        if (url == null) {
            callback?.let { returnDefaultFailure(it) }
            return
        }

        val parsed = MooDeeplink.InternalUrl.fromString(url)
        if (parsed == null) {
            callback?.let { returnDefaultFailure(it) }
            return
        }
        // The deeplink context id names the custom queue, so id "abc" parks the request in
        // "CQUEUE_abc" until an onSessionRequest event with code "abc" resumes or cancels it.
        parsed.let { deeplink ->
            deeplink.context?.getId()?.let { id ->
                queueManager?.enqueueCustomQueueRequest(getCustomQueueName(id), request)
                Router.triggerDeeplinkWithResult(url)
            } ?: run {
                // A deeplink without a context id cannot be matched to a queue, so the caller gets
                // UNAUTHORIZED with the server message instead.
                MooLog.wtf(TAG, "THIRDPARTYLOGIN error url could not be triggered: '$url'")

                callback?.onFailure(
                    NetworkException(
                        type = ErrorType.UNAUTHORIZED,
                        message = errorResponse.message
                    )
                )
            }
        }
    }

    /**
     * Joins the prefix and the name as they are, so every caller must pass the same raw code or id
     * for queue names to match.
     */
    private fun getCustomQueueName(name: String): String {
        return "$CUSTOM_QUEUE_PREFIX$name"
    }
}
