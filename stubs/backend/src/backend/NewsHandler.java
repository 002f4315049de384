// Backend replacement for the app's HTTP API (part of stubs/): the news module's endpoint.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * "news/list" (news ListApi; params "sourceId"?, "newToken"?) → NewsDataZ {list: [NewsListZ]}.
 * Records: data "news", a list of NewsListZ-shaped records {id, title, description,
 * descriptionWithHtml, shortDescription?, publishedDate ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), publishedBy?,
 * newsUrl?, phone?, email?, category {catName, catColor, catId, subcategory: [{parentId, subCatName,
 * subCatId}]}?, location {address, buildingName, position {latitude, longitude}}?, attachments
 * [{fileName, extension, fileSize, attachmentUrl}]?, social [{url, image}]?, gallery [{tooltip, url}]?,
 * mainImage {tooltip?, url}?} with optional selectors "sourceId" (shown only for that source; a
 * request without sourceId sees every source), "roles" (role names that see it; "public" = callers
 * without a known token), "lang" and "token" (the news token a notification or deep link carries;
 * defaults to the id). With "newToken" the answer holds only the record of that token (empty when
 * the caller may not see it). Newest first.
 */
final class NewsHandler implements Handler {
    /** The Contract's keys, in its order; selectors and other keys stay out of the answer. */
    private static final List<String> KEYS = List.of("publishedBy", "newsUrl", "description", "shortDescription",
            "id", "attachments", "publishedDate", "phone", "email", "category", "title", "descriptionWithHtml",
            "location", "social", "gallery", "mainImage");

    @Override
    public List<String> endpoints() { return List.of("news/list"); }

    @Override
    public Object handle(Request r) {
        String role = r.user() == null ? "public" : r.roleName();
        String sourceId = r.str("sourceId");
        String newToken = r.str("newToken");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> rec : Json.maps(r.data().get("news"))) {
            if (!r.langMatches(rec.get("lang"))) continue;
            if (rec.get("roles") != null && !Json.list(rec.get("roles")).contains(role)) continue;
            if (sourceId != null && rec.get("sourceId") != null && !sourceId.equals(Json.str(rec.get("sourceId")))) continue;
            String token = Json.str(rec.get("token") != null ? rec.get("token") : rec.get("id"));
            if (newToken != null && !newToken.equals(token)) continue;
            Map<String, Object> item = Json.obj();
            for (String key : KEYS) item.put(key, Json.copy(rec.get(key)));
            if (item.get("descriptionWithHtml") == null) item.put("descriptionWithHtml", false);
            if (item.get("description") == null) item.put("description", "");
            list.add(item);
        }
        // ISO timestamps order as text; undated records go last.
        list.sort(Comparator.comparing((Map<String, Object> m) -> Json.str(m.get("publishedDate")),
                Comparator.nullsFirst(Comparator.<String>naturalOrder())).reversed());
        return Json.obj("list", list);
    }
}
