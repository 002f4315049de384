/*
 * Declares the notification list endpoint as a MooApi over NotificationData, with its path,
 * serializers, refresh interval and canned JSON payloads. The mock response is built from
 * responseSimple, while the two instance strings hold other shapes: an empty list and a list where
 * every item is read. There is no request or parsing logic here; each value is supplied by
 * overriding a MooApi member.
 */
package com.melralor.notifications.module.data

import com.melralor.core.datasources.MooApi
import com.melralor.core.network.MockResponse
import com.melralor.core.utils.Mapper
import kotlinx.serialization.KSerializer

class ListApi : MooApi<NotificationData, NotificationData>() {

    companion object {
        /**
         * Three notifications with notificationId 3, 2 and 1. The first two are unread and the
         * last is read. Only the first has a non-null url, paired with urlMode INTERNAL_BROWSER;
         * the others use NONE. The top level is a bare data object holding lastSeenDate and list.
         */
        private val responseSimple = "{\n" +
            "    \"data\": {\n" +
            "      \"lastSeenDate\": \"2011-08-12T20:17:46.384Z\",\n" +
            "      \"list\": [\n" +
            "          {\n" +
            "            \"title\": \"Title 3\",\n" +
            "            \"description\": \"Lorem ipsum dolor sit amet, consectetuer adipiscing elit. Aenean commodo ligula eget dolor. Aenean massa.\",\n" +
            "            \"date\": \"2019-08-08T14:17:46.384Z\",\n" +
            "            \"category\": {\n" +
            "              \"id\": \"2\",\n" +
            "              \"name\": \"GENERAL\"\n" +
            "            },\n" +
            "            \"notificationId\": \"3\",\n" +
            "            \"url\": \"http://www.google.cl\",\n" +
            "            \"unread\": true,\n" +
            "            \"urlMode\": \"INTERNAL_BROWSER\"\n" +
            "          },\n" +
            "        {\n" +
            "          \"title\": \"Title 2\",\n" +
            "          \"description\": \"Lorem ipsum dolor sit amet, consectetuer adipiscing elit. Aenean commodo ligula eget dolor. Aenean massa.\",\n" +
            "          \"date\": \"2019-08-08T14:17:46.384Z\",\n" +
            "          \"category\": {\n" +
            "            \"id\": \"0\",\n" +
            "            \"name\": \"REQUESTS\"\n" +
            "          },\n" +
            "          \"notificationId\": \"2\",\n" +
            "          \"url\": null,\n" +
            "          \"unread\": true,\n" +
            "          \"urlMode\": \"NONE\"\n" +
            "        },\n" +
            "        {\n" +
            "          \"title\": \"Title1\",\n" +
            "          \"description\": \"The document you requested is ready\",\n" +
            "          \"date\": \"2011-08-12T20:17:46.384Z\",\n" +
            "          \"category\": {\n" +
            "            \"id\": \"0\",\n" +
            "            \"name\": \"FILE\"\n" +
            "          },\n" +
            "          \"notificationId\": \"1\",\n" +
            "          \"url\": null,\n" +
            "          \"unread\": false,\n" +
            "          \"urlMode\": \"NONE\"\n" +
            "        }\n" +
            "      ]\n" +
            "    }\n" +
            "}"

        /**
         * Builds a new empty map on each call, so a caller that adds parameters does not change
         * what other callers get.
         */
        fun setListParams(): MutableMap<String, Any> {
            return mutableMapOf<String, Any>()
        }
    }

    /**
     * A relative path with no leading slash or query string.
     */
    override val endpoint = "notifications/list"
    /**
     * The same NotificationData serializer serves as both entity and contract, matching the two
     * identical type arguments of MooApi.
     */
    override val entity = NotificationData.serializer()
    override val contract = NotificationData.serializer()
    /**
     * Unlike responseSimple, this string and responseAllRead nest data inside a response object.
     * Here the list has no items and there is no lastSeenDate.
     */
    val responseEmpty: String = "{\"response\":{" +
        "\"data\":{" +
        "\"list\":[]}}}"
    /**
     * Two items, both with unread false and both with notificationId nId. The first has a moofwd
     * URL and urlMode NAVIGATION; the second has a null url and urlMode NONE.
     */
    val responseAllRead: String = "{\"response\":{" +
        "\"data\":{" +
        "\"list\":[" +
        "{" +
        "\"title\":\"Title1\"," +
        "\"description\":\"The document you requested is ready\"," +
        "\"date\":\"2011-08-12T20:17:46.384Z\"," +
        "\"category\":" +
        "{\"id\":\"0\",\"name\":\"FILE\"}," +
        "\"notificationId\":\"nId\"," +
        "\"url\":\"moofwd://announcements/show\"," +
        "\"unread\":false," +
        "\"urlMode\":\"NAVIGATION\"" +
        "}," +
        "{" +
        "\"title\":\"Title1\"," +
        "\"description\":\"Lorem ipsum dolor sit amet, consectetuer adipiscing elit. Aenean commodo ligula eget dolor. Aenean massa.\"," +
        "\"date\":\"2011-08-12T20:17:46.384Z\"," +
        "\"category\":" +
        "{\"id\":\"0\",\"name\":\"REQUESTS\"}," +
        "\"notificationId\":\"nId\"," +
        "\"url\":null," +
        "\"unread\":false,\"urlMode\":\"NONE\"" +
        "}" +
        "]" +
        "}" +
        "}" +
        "}"
    /**
     * Uses responseSimple rather than either instance string, with 1 as the second argument.
     */
    override val mockResponse: MockResponse = MockResponse(responseSimple, 1)
    /**
     * No mapper is assigned; the declared type allows null.
     */
    override var mapper: Mapper<NotificationData, NotificationData>? = null
    /**
     * 10 * 60 * 1000 evaluates to 600000.
     */
    override val timeToRefresh: Long = 10 * 60 * 1000
}
