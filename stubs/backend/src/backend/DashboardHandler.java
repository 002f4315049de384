// Backend replacement for the app's HTTP API (part of stubs/): the dashboard, launcher and launcherv2 modules' endpoints.
package backend;

import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The signed-in home and its own widgets:
 * <ul>
 * <li>"dashboard/alerts" (no params) → AlertsResponse {popup: [PopupAlert], permanent: PermanentAlert|null}.
 *     Records: data "dashboardAlerts" {popup: [...], permanent: [...]}. A popup {id, title, startDate, endDate,
 *     modifiedDate?, isRecurrent?, imageUrl, url?, urlMode?} is sent while now lies between its startDate and endDate
 *     (ISO instants; an absent bound is open); a permanent alert {id, title, style?, modifiedDate?, url?, urlMode?,
 *     startDate?, endDate?} likewise, the first one that matches. Both take optional "roles" (role names that see
 *     it; "public" = callers without a known token).</li>
 * <li>"launcher/config" {widgetId, mooSubjectToken?} → WidgetApiData {types: [{typeId, sortId, name}],
 *     configuration: [{typeId, sortId, backgroundImage, label, label2, style, style2, icon, height, url, urlMode}]}
 *     of the record in data "launcherWidgets" [{widgetId, mooSubjectToken?, roles?, types, configuration}]
 *     with that widgetId (and that subject token when the record names one); 404 when there is none.</li>
 * <li>"tutor/widgetInfo" {widgetId} → WidgetApiData {configuration: [{backgroundImage, label1..label4,
 *     label1Style..label4Style, icon, height, url, urlMode}]} of the record in data "tutorWidgets"
 *     [{widgetId, userId?, roles?, configuration}] for that widget and the caller's user (a record
 *     without "userId" serves every caller); 404 when there is none.</li>
 * </ul>
 */
final class DashboardHandler implements Handler {
    @Override
    public List<String> endpoints() { return List.of("dashboard/alerts", "launcher/config", "tutor/widgetInfo"); }

    @Override
    public Object handle(Request r) throws BackendError {
        switch (r.endpoint) {
            case "dashboard/alerts": return alerts(r);
            case "launcher/config": return launcher(r);
            default: return tutor(r);
        }
    }

    private static Object alerts(Request r) {
        Map<String, Object> store = Json.map(r.data().get("dashboardAlerts"));
        List<Object> popups = new ArrayList<>();
        Object permanent = null;
        if (store != null) {
            Instant now = Instant.now();
            for (Map<String, Object> p : Json.maps(store.get("popup"))) {
                if (!visible(r, p, now)) continue;
                Object url = p.get("url");
                popups.add(Json.obj("id", Json.str(p.get("id")), "title", Json.str(p.get("title")),
                        "startDate", Json.str(p.get("startDate")), "endDate", Json.str(p.get("endDate")),
                        "modifiedDate", str(p.get("modifiedDate"), Json.str(p.get("startDate"))),
                        "isRecurrent", Boolean.TRUE.equals(p.get("isRecurrent")),
                        "imageUrl", Json.str(p.get("imageUrl")), "url", url, "urlMode", urlMode(p)));
            }
            for (Map<String, Object> a : Json.maps(store.get("permanent"))) {
                if (!visible(r, a, now)) continue;
                permanent = Json.obj("id", Json.str(a.get("id")), "title", Json.str(a.get("title")),
                        "style", str(a.get("style"), "permanentAlert"), "modifiedDate", str(a.get("modifiedDate"), ""),
                        "url", a.get("url"), "urlMode", urlMode(a));
                break;
            }
        }
        return Json.obj("popup", popups, "permanent", permanent);
    }

    private static Object launcher(Request r) throws BackendError {
        String widgetId = r.need("widgetId");
        String subject = r.str("mooSubjectToken");
        for (Map<String, Object> w : Json.maps(r.data().get("launcherWidgets"))) {
            if (!widgetId.equals(Json.str(w.get("widgetId"))) || !roleMatches(r, w)) continue;
            if (w.get("mooSubjectToken") != null && !Json.str(w.get("mooSubjectToken")).equals(subject)) continue;
            List<Object> types = new ArrayList<>();
            for (Map<String, Object> t : Json.maps(w.get("types")))
                types.add(Json.obj("typeId", Json.str(t.get("typeId")), "sortId", num(t.get("sortId")), "name", Json.str(t.get("name"))));
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> c : Json.maps(w.get("configuration")))
                items.add(Json.obj("typeId", str(c.get("typeId"), ""), "sortId", num(c.get("sortId")),
                        "backgroundImage", c.get("backgroundImage"), "label", c.get("label"), "label2", c.get("label2"),
                        "style", c.get("style"), "style2", c.get("style2"), "icon", c.get("icon"),
                        "height", c.get("height"), "url", c.get("url"), "urlMode", urlMode(c)));
            return Json.obj("types", types, "configuration", items);
        }
        throw BackendError.notFound("Unknown widget '" + widgetId + "'");
    }

    private static Object tutor(Request r) throws BackendError {
        String widgetId = r.need("widgetId");
        Map<String, Object> user = r.user();
        String userId = user == null ? null : Json.str(user.get("id"));
        for (Map<String, Object> w : Json.maps(r.data().get("tutorWidgets"))) {
            if (!widgetId.equals(Json.str(w.get("widgetId"))) || !roleMatches(r, w)) continue;
            if (w.get("userId") != null && !Json.str(w.get("userId")).equals(userId)) continue;
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> c : Json.maps(w.get("configuration"))) {
                Map<String, Object> item = Json.obj("backgroundImage", c.get("backgroundImage"));
                for (int i = 1; i <= 4; i++) {
                    item.put("label" + i, c.get("label" + i));
                    item.put("label" + i + "Style", c.get("label" + i + "Style"));
                }
                item.put("icon", c.get("icon"));
                item.put("height", c.get("height"));
                item.put("url", c.get("url"));
                item.put("urlMode", urlMode(c));
                items.add(item);
            }
            return Json.obj("configuration", items);
        }
        throw BackendError.notFound("Unknown widget '" + widgetId + "'");
    }

    /** The record's role filter and date window hold for the caller now. */
    private static boolean visible(Request r, Map<String, Object> rec, Instant now) {
        return roleMatches(r, rec) && !before(now, rec.get("startDate")) && !before(rec.get("endDate"), now);
    }

    private static boolean roleMatches(Request r, Map<String, Object> rec) {
        if (rec.get("roles") == null) return true;
        String role = r.user() == null ? "public" : r.roleName();
        return Json.list(rec.get("roles")).contains(role);
    }

    private static boolean before(Object a, Object b) {
        Instant x = instant(a), y = instant(b);
        return x != null && y != null && x.isBefore(y);
    }

    private static Instant instant(Object o) {
        if (o instanceof Instant) return (Instant) o;
        if (o == null) return null;
        try { return Instant.parse(o.toString()); } catch (DateTimeParseException e) { return null; }
    }

    private static String urlMode(Map<String, Object> rec) {
        if (rec.get("urlMode") != null) return Json.str(rec.get("urlMode"));
        return rec.get("url") == null ? "NONE" : "EXTERNAL_BROWSER";
    }

    private static String str(Object o, String fallback) { return o == null ? fallback : Json.str(o); }

    private static long num(Object o) { Long n = Json.num(o); return n == null ? 0 : n; }
}
