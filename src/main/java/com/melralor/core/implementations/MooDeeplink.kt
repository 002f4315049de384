/*
 * Turns a deeplink string into a module event and sends it through Router. navigation parses the
 * string and checks the scheme. internal builds an InternalUrl, which takes the module from the
 * authority, the event from the first path segment and an optional MooContext from a JSON
 * "context" query parameter. Router.triggerEventWithResult gets the event and context. Any string
 * that fails one of these steps is logged with invalidUri and yields false.
 */
package com.melralor.core.implementations

import android.net.Uri
import com.melralor.core.utils.jsonNonStrict
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonObject

class MooDeeplink {
    companion object {
        const val TAG = "MooDeeplink"

        /**
         * Processes a navigation deeplink URI. Only URIs with the app scheme
         * are handled (internally); any other URI is rejected.
         *
         * @return           whether the URI navigation has been processed successfully
         */
        fun navigation(uriString: String?): Boolean {
            // A null string makes Uri.parse throw a NullPointerException, so a missing URI is
            // logged and rejected here instead of crashing.
            val uri = try {
                Uri.parse(uriString)
            } catch (e: NullPointerException) {
                invalidUri(uriString)
                return false
            }
            // Only the scheme from BuildConfig.APP_SCHEME is handled; other schemes, including a
            // null scheme, log the string and return false.
            return when (uri.scheme) {
                BuildConfig.APP_SCHEME -> internal(uri)
                else -> false.also { invalidUri(uriString) }
            }
        }

        private fun internal(uri: Uri): Boolean {
            // If fromUri returns null, the elvis branch logs the URI and returns false; otherwise
            // the result is whatever Router reports for the event.
            return InternalUrl.fromUri(uri)
                ?.run { navigateToModule(moduleId, eventId, context) }
                ?: false.also{ invalidUri(uri.toString()) }
        }

        fun external() {
            TODO("Not implemented")
        }

        private fun navigateToModule(moduleId: String, eventId: String, context: MooContext?): Boolean {
            val event = MooEvent(moduleId, eventId)
            return Router.triggerEventWithResult(event, context)
        }

        private fun invalidUri(uriString: String?) {
            MooLog.d(TAG, "Error processing URI: '" + uriString + "'")
        }
    }

    data class InternalUrl(
        val moduleId: String,
        val eventId: String,
        val context: MooContext?
    ) {
        companion object {
            fun fromString(uriString: String): InternalUrl? {
                val uri = Uri.parse(uriString)
                return fromUri(uri)
            }

            /**
             * For example, a URI with authority "cart" and path "/open/extra" gives moduleId
             * "cart" and eventId "open"; later path segments are ignored.
             */
            fun fromUri(uri: Uri): InternalUrl? {
                val moduleId: String? = uri.authority
                val eventId: String? = uri.pathSegments.firstOrNull()

                // A URI with no authority, or with no path, or with a blank value for either,
                // cannot name an event, so it gives no InternalUrl.
                if (moduleId.isNullOrBlank() || eventId.isNullOrBlank()) {
                    return null
                }

                val contextString: String? = uri.getQueryParameter("context")
                val context = getContext(contextString)
                return InternalUrl(moduleId, eventId, context)
            }

            /**
             * A missing "context" parameter gives a null context, which is passed on to Router
             * unchanged.
             */
            fun getContext(contextString: String?): MooContext? {
                return if (contextString != null) {
                    try {
                        // The text must decode to a JSON object under the jsonNonStrict
                        // configuration before MooContext.parseContext reads it.
                        val json = jsonNonStrict.decodeFromString(JsonObject.serializer(), contextString)
                        MooContext.parseContext(json)
                    } catch (e: Exception) {
                        // Only SerializationException and IllegalStateException are logged and
                        // turned into a null context, so the deeplink still navigates; any other
                        // exception is rethrown to the caller.
                        when (e) {
                            is SerializationException, is IllegalStateException -> {
                                MooLog.d(TAG, "Context cannot be parsed: '" + contextString + "'")
                                null
                            }
                            else -> throw e
                        }
                    }
                } else {
                    null
                }
            }

        }
    }
}
