// Backend replacement for the app's HTTP API (part of stubs/): the public dashboard module's endpoints.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * "public/dashboard" (publicdashboard ListApi, no params) → DashList {list: [DashItem{type
 * "IMAGE"|"WIDGET", widget {moduleId, eventId}|null, image {imageUrl, url|null, urlMode}|null}]}.
 * Records: data "publicDashboard", a list (or {"list": [...]}) of DashItem-shaped records (a widget's
 * event id may be written "eventId" or "widgetId"; urlMode defaults to NONE without a url) with
 * optional selectors "lang" (shown only for that language; "es" matches "es-MX") and "roles"
 * (role names that see it; "public" = callers without a known token). The welcome module calls no
 * endpoint, so it has no part here.
 */
final class PublicDashboardHandler implements Handler {
    @Override
    public List<String> endpoints() { return List.of("public/dashboard"); }

    @Override
    public Object handle(Request r) {
        Object store = r.data().get("publicDashboard");
        if (Json.map(store) != null) store = Json.map(store).get("list");
        String role = r.user() == null ? "public" : r.roleName();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> rec : Json.maps(store)) {
            if (!r.langMatches(rec.get("lang"))) continue;
            if (rec.get("roles") != null && !Json.list(rec.get("roles")).contains(role)) continue;
            Map<String, Object> widget = Json.map(rec.get("widget"));
            Map<String, Object> image = Json.map(rec.get("image"));
            String type = rec.get("type") != null ? Json.str(rec.get("type")) : widget != null ? "WIDGET" : "IMAGE";
            if (type.equals("IMAGE") && (image == null || image.get("imageUrl") == null)) continue;
            String eventId = widget == null ? null : Json.str(widget.get("eventId") != null ? widget.get("eventId") : widget.get("widgetId"));
            if (type.equals("WIDGET") && (widget == null || widget.get("moduleId") == null || eventId == null)) continue;
            list.add(Json.obj(
                    "type", type,
                    "widget", widget == null ? null : Json.obj(
                            "moduleId", Json.str(widget.get("moduleId")),
                            "eventId", eventId),
                    "image", image == null ? null : Json.obj(
                            "imageUrl", Json.str(image.get("imageUrl")),
                            "url", Json.str(image.get("url")),
                            "urlMode", image.get("urlMode") != null ? Json.str(image.get("urlMode"))
                                    : image.get("url") == null ? "NONE" : "EXTERNAL_BROWSER")));
        }
        return Json.obj("list", list);
    }
}
