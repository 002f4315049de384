// Backend replacement for the app's HTTP API (part of stubs/): the documents module's endpoint.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * "documents/list" (documents ListApi; params "sourceId"?) → DataZ {list: [{categoryId, categoryName,
 * documentList: [{title, description, publishedDate, urlMode, url, iconUrl}]}], filterData: {title,
 * categoryList: [{categoryName, colorCode, categoryId}]}}. Records: data "documents", a list of documents
 * {categoryId, categoryName, colorCode?, title, description?, publishedDate (ISO), urlMode
 * (INTERNAL_BROWSER|EXTERNAL_BROWSER|BACKGROUND), url, iconUrl?} with optional selectors "sourceId",
 * "roles" and "lang". Categories keep the order of their first document; newest documents first.
 */
final class DocumentsHandler implements Handler {
    private static final List<String> KEYS = List.of("title", "description", "publishedDate", "urlMode", "url", "iconUrl");

    @Override
    public List<String> endpoints() { return List.of("documents/list"); }

    @Override
    public Object handle(Request r) {
        String role = r.user() == null ? "public" : r.roleName();
        String sourceId = r.str("sourceId");
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        List<Object> categories = new ArrayList<>();
        for (Map<String, Object> rec : Json.maps(r.data().get("documents"))) {
            if (!r.langMatches(rec.get("lang"))) continue;
            if (rec.get("roles") != null && !Json.list(rec.get("roles")).contains(role)) continue;
            if (sourceId != null && rec.get("sourceId") != null && !sourceId.equals(Json.str(rec.get("sourceId")))) continue;
            String categoryId = Json.str(rec.get("categoryId"));
            Map<String, Object> group = groups.get(categoryId);
            if (group == null) {
                group = Json.obj("categoryId", categoryId, "categoryName", Json.str(rec.get("categoryName")),
                        "documentList", new ArrayList<>());
                groups.put(categoryId, group);
                categories.add(Json.obj("categoryName", Json.str(rec.get("categoryName")), "colorCode", rec.get("colorCode"),
                        "categoryId", categoryId));
            }
            Map<String, Object> item = Json.obj();
            for (String key : KEYS) item.put(key, Json.copy(rec.get(key)));
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) group.get("documentList");
            list.add(item);
        }
        for (Map<String, Object> group : groups.values()) {
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> list = (List<Map<String, Object>>) (List<?>) group.get("documentList");
            list.sort(Comparator.comparing((Map<String, Object> m) -> Json.str(m.get("publishedDate")),
                    Comparator.nullsFirst(Comparator.<String>naturalOrder())).reversed());
        }
        return Json.obj("list", new ArrayList<>(groups.values()),
                "filterData", categories.isEmpty() ? null : Json.obj("title", "Categorías", "categoryList", categories));
    }
}
