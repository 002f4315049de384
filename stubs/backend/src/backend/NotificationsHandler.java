// Backend replacement for the app's HTTP API (part of stubs/): the notifications module's endpoints.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Push registration and the caller's notification inbox and preferences.
 * Records: data "notifications", a list of {notificationId, userId, title, description, date
 * ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), category {id, name}, unread, url?, urlMode (NONE|NAVIGATION|INTERNAL_BROWSER)};
 * "notificationSettings", the default preference categories [{id, title, description, channels [{id, name, enabled,
 * forced}]}]; written by the handler: "notificationLastSeen" {userId: date}, "notificationUserSettings"
 * {userId: [categories]}, "pushDevices" [{uuid, pushdeviceToken, type, userId?}].
 * <ul>
 * <li>"push/register" {pushdeviceToken, uuid, type} → {status: ok} (nok without a token); no sign-in needed.</li>
 * <li>"notifications/register" {deviceId} → {status: OK}: the device is tied to the caller.</li>
 * <li>"notifications/list" → {lastSeenDate, list} the caller's notifications, newest first (empty when signed out).</li>
 * <li>"notifications/setLastSeen" {lastSeenDate}, "notifications/setRead" {notificationId} (404 if not the caller's),
 * "notifications/setReadAll" → {status: OK}.</li>
 * <li>"notifications/setDeleteAll" {notificationId?} → {status: Done}: deletes that one (404 if not the caller's) or all.</li>
 * <li>"notifications/settings" → {list: categories}; "notifications/settings/update" {settings: [{id, channels [{id,
 * enabled}]}]} → {status: OK}: forced channels stay enabled.</li>
 * </ul>
 */
final class NotificationsHandler implements Handler {

    @Override
    public List<String> endpoints() {
        return List.of("push/register", "notifications/*");
    }

    @Override
    public Object handle(Request r) throws BackendError {
        if (r.endpoint.equals("push/register")) return pushRegister(r);
        if (r.endpoint.equals("notifications/list")) return list(r);
        String userId = Json.str(r.requireUser().get("id"));
        switch (r.endpoint) {
            case "notifications/register": {
                String deviceId = r.need("deviceId");
                for (Map<String, Object> d : devices(r)) if (deviceId.equals(Json.str(d.get("uuid")))) d.put("userId", userId);
                return Json.obj("status", "OK");
            }
            case "notifications/setLastSeen":
                table(r, "notificationLastSeen").put(userId, r.need("lastSeenDate"));
                return Json.obj("status", "OK");
            case "notifications/setRead":
                mine(r, userId, r.need("notificationId")).put("unread", false);
                return Json.obj("status", "OK");
            case "notifications/setReadAll":
                for (Map<String, Object> n : Json.maps(r.data().get("notifications")))
                    if (userId.equals(Json.str(n.get("userId")))) n.put("unread", false);
                return Json.obj("status", "OK");
            case "notifications/setDeleteAll": {
                String id = r.str("notificationId");
                List<Object> all = Json.list(r.data().get("notifications"));
                if (id != null) all.remove(mine(r, userId, id));
                else all.removeIf(n -> userId.equals(Json.str(Json.map(n).get("userId"))));
                return Json.obj("status", "Done");
            }
            case "notifications/settings":
                return Json.obj("list", settings(r, userId));
            case "notifications/settings/update":
                return update(r, userId);
            default:
                throw BackendError.notFound("Unknown endpoint '" + r.endpoint + "'");
        }
    }

    private Object pushRegister(Request r) {
        String token = r.str("pushdeviceToken");
        String uuid = r.str("uuid");
        if (token == null || token.isBlank() || uuid == null) return Json.obj("status", "nok");
        List<Object> devices = Json.list(r.data().get("pushDevices"));
        devices.removeIf(d -> uuid.equals(Json.str(Json.map(d).get("uuid"))));
        devices.add(Json.obj("uuid", uuid, "pushdeviceToken", token, "type", r.str("type")));
        r.data().put("pushDevices", devices);
        return Json.obj("status", "ok");
    }

    private Object list(Request r) {
        Map<String, Object> user = r.user();
        List<Map<String, Object>> list = new ArrayList<>();
        if (user == null) return Json.obj("lastSeenDate", null, "list", list);
        String userId = Json.str(user.get("id"));
        for (Map<String, Object> n : Json.maps(r.data().get("notifications"))) {
            if (!userId.equals(Json.str(n.get("userId")))) continue;
            Map<String, Object> item = Json.map(Json.copy(n));
            item.remove("userId");
            if (item.get("unread") == null) item.put("unread", true);
            if (item.get("urlMode") == null) item.put("urlMode", "NONE");
            list.add(item);
        }
        list.sort(Comparator.comparing((Map<String, Object> n) -> Json.str(n.get("date"))).reversed());
        return Json.obj("lastSeenDate", table(r, "notificationLastSeen").get(userId), "list", list);
    }

    private Map<String, Object> mine(Request r, String userId, String id) throws BackendError {
        for (Map<String, Object> n : Json.maps(r.data().get("notifications")))
            if (userId.equals(Json.str(n.get("userId"))) && id.equals(Json.str(n.get("notificationId")))) return n;
        throw BackendError.notFound("No notification " + id);
    }

    private List<Map<String, Object>> settings(Request r, String userId) {
        Map<String, Object> own = table(r, "notificationUserSettings");
        if (own.get(userId) == null) own.put(userId, Json.copy(r.data().getOrDefault("notificationSettings", new ArrayList<>())));
        return Json.maps(own.get(userId));
    }

    private Object update(Request r, String userId) {
        List<Map<String, Object>> categories = settings(r, userId);
        for (Map<String, Object> change : Json.maps(r.param("settings"))) {
            for (Map<String, Object> cat : categories) {
                if (!Json.str(cat.get("id")).equals(Json.str(change.get("id")))) continue;
                for (Map<String, Object> ch : Json.maps(change.get("channels")))
                    for (Map<String, Object> channel : Json.maps(cat.get("channels")))
                        if (Json.str(channel.get("id")).equals(Json.str(ch.get("id"))) && !Boolean.TRUE.equals(channel.get("forced")))
                            channel.put("enabled", Boolean.TRUE.equals(ch.get("enabled")));
            }
        }
        return Json.obj("status", "OK");
    }

    private static Map<String, Object> table(Request r, String key) {
        if (!(r.data().get(key) instanceof Map)) r.data().put(key, Json.obj());
        return Json.map(r.data().get(key));
    }

    private static List<Map<String, Object>> devices(Request r) {
        return Json.maps(r.data().get("pushDevices"));
    }
}
