// Backend replacement for the app's HTTP API (part of stubs/): the "my services" module's endpoint.
package backend;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * "myservices/list" (myservices ListApi; params "sourceId"?) → DataZ {serviceList: [{name, categoryId,
 * list: [SubListZ]}], filterData: {title, categoryList: [{categoryName, categoryId, colorCode}]}}.
 * Records: data "myservices", a list of services {id, categoryId, categoryName, colorCode?, urlMode
 * (NAVIGATION|EXTERNAL_BROWSER|INTERNAL_BROWSER|BACKGROUND|NONE), serviceTitle, serviceName, description?,
 * serviceUrl?, serviceHtml?, imageUrl?, bgImageUrl?, position, createdDate, startDate, endDate} with optional
 * selectors "sourceId", "roles" (role names that see it) and "lang". A service whose startDate/endDate
 * window (ISO text) does not hold now is left out. Categories keep the order of their first service;
 * services within a category are ordered by position.
 */
final class MyServicesHandler implements Handler {
    private static final List<String> KEYS = List.of("id", "urlMode", "imageUrl", "bgImageUrl", "createdDate",
            "endDate", "description", "position", "serviceTitle", "serviceUrl", "serviceHtml", "startDate",
            "serviceName");

    @Override
    public List<String> endpoints() { return List.of("myservices/list"); }

    @Override
    public Object handle(Request r) {
        String role = r.user() == null ? "public" : r.roleName();
        String sourceId = r.str("sourceId");
        String now = Instant.now().toString();
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        List<Object> categories = new ArrayList<>();
        for (Map<String, Object> rec : Json.maps(r.data().get("myservices"))) {
            if (!r.langMatches(rec.get("lang"))) continue;
            if (rec.get("roles") != null && !Json.list(rec.get("roles")).contains(role)) continue;
            if (sourceId != null && rec.get("sourceId") != null && !sourceId.equals(Json.str(rec.get("sourceId")))) continue;
            String start = Json.str(rec.get("startDate")), end = Json.str(rec.get("endDate"));
            if (start != null && start.compareTo(now) > 0) continue;
            if (end != null && end.compareTo(now) < 0) continue;
            String categoryId = Json.str(rec.get("categoryId"));
            Map<String, Object> group = groups.get(categoryId);
            if (group == null) {
                group = Json.obj("name", rec.get("categoryName"), "categoryId", categoryId, "list", new ArrayList<>());
                groups.put(categoryId, group);
                categories.add(Json.obj("categoryName", Json.str(rec.get("categoryName")), "categoryId", categoryId,
                        "colorCode", rec.get("colorCode")));
            }
            Map<String, Object> item = Json.obj();
            for (String key : KEYS) item.put(key, Json.copy(rec.get(key)));
            Long position = Json.num(rec.get("position"));
            item.put("position", String.valueOf(position == null ? 0 : position));
            for (String key : List.of("createdDate", "startDate", "endDate", "serviceName", "serviceTitle")) {
                if (item.get(key) == null) item.put(key, "");
            }
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) group.get("list");
            list.add(item);
        }
        for (Map<String, Object> group : groups.values()) {
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> list = (List<Map<String, Object>>) (List<?>) group.get("list");
            list.sort(Comparator.comparing((Map<String, Object> m) -> Long.parseLong(Json.str(m.get("position")))));
        }
        return Json.obj("serviceList", new ArrayList<>(groups.values()),
                "filterData", categories.isEmpty() ? null : Json.obj("title", "Categorías", "categoryList", categories));
    }
}
