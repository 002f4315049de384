// Backend replacement for the app's HTTP API (part of stubs/): the announcements module's endpoints.
package backend;

import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The announcements module (module id "announcements").
 * <ul>
 * <li>"announcements/list" (params "sourceId"?, "annToken"?) → {announcementList: [AnnouncementListZ], filterData:
 * {title, categoryList: [{categoryName, categoryId, colorCode}]}}; with "annToken" only the announcement of that token
 * (no filterData).</li>
 * <li>"announcements/subject" (param "mooSubjectToken") → {announcementList} of that subject's announcements.</li>
 * <li>"announcements/create" (params "mooSubjectToken", "announcementTitle", "announcementDate"
 * ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), "description") → {status, message, errors: [{id, message}]}: checks the fields
 * and adds the announcement to the subject, published on the given date.</li>
 * </ul>
 * Records: data "announcements", AnnouncementListZ-shaped records {id, title, description, descriptionWithHtml,
 * shortDescription?, publishedDate?, publishedBy?, announcementUrl?, phone?, email?, imageScale?, category {catId,
 * catName, catColor, subcategory: [{subCatName, subCatId, parentId}]}?, location {buildingName, address, position
 * {latitude, longitude}}?, attachments [{fileName, extension, attachmentUrl, fileSize}]?, social [{image, url}]?,
 * gallery [{tooltip?, url}]?, mainImage {tooltip?, url}?} with the store-only keys "subject" (the mooSubjectToken of a
 * subject's announcement; such announcements are listed by announcements/subject only), "sourceId", "roles" (role
 * names that see it; "public" = callers without a known token), "lang" and "token" (the token a deep link or
 * notification carries; defaults to the id). Optional data "announcementCreatorRoles" (role names that may create;
 * default professor, staff).
 */
final class AnnouncementHandler implements Handler {
    /** The Contract's keys; the other keys stay in the store. */
    private static final List<String> KEYS = List.of("imageScale", "publishedBy", "announcementUrl", "description",
            "shortDescription", "id", "attachments", "publishedDate", "phone", "email", "category", "title",
            "descriptionWithHtml", "location", "social", "gallery", "mainImage");

    @Override
    public List<String> endpoints() {
        return List.of("announcements/list", "announcements/subject", "announcements/create");
    }

    @Override
    public Object handle(Request r) throws BackendError {
        switch (r.endpoint) {
            case "announcements/list": return list(r);
            case "announcements/subject": return subject(r);
            default: return create(r);
        }
    }

    private static List<Map<String, Object>> records(Request r) {
        Object list = r.data().get("announcements");
        if (!(list instanceof List)) r.data().put("announcements", list = new ArrayList<>());
        return Json.maps(list);
    }

    /** Whether the caller may see the record (language, role, source). */
    private static boolean visible(Request r, Map<String, Object> rec) {
        String role = r.user() == null ? "public" : r.roleName();
        String sourceId = r.str("sourceId");
        if (!r.langMatches(rec.get("lang"))) return false;
        if (rec.get("roles") != null && !Json.list(rec.get("roles")).contains(role)) return false;
        return sourceId == null || rec.get("sourceId") == null || sourceId.equals(Json.str(rec.get("sourceId")));
    }

    private static Object list(Request r) {
        String annToken = r.str("annToken");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : records(r)) {
            if (rec.get("subject") != null || !visible(r, rec)) continue;
            String token = Json.str(rec.get("token") != null ? rec.get("token") : rec.get("id"));
            if (annToken != null && !annToken.equals(token)) continue;
            out.add(item(rec));
        }
        sort(out);
        Map<String, Object> data = Json.obj("announcementList", out);
        if (annToken == null) {
            Map<String, Map<String, Object>> byId = new LinkedHashMap<>();
            for (Map<String, Object> a : out) {
                Map<String, Object> c = Json.map(a.get("category"));
                if (c != null && c.get("catId") != null)
                    byId.putIfAbsent(Json.str(c.get("catId")), Json.obj("categoryName", c.get("catName"),
                            "categoryId", c.get("catId"), "colorCode", c.get("catColor")));
            }
            if (!byId.isEmpty()) data.put("filterData", Json.obj("title", "Categorías", "categoryList", new ArrayList<>(byId.values())));
        }
        return data;
    }

    private static Object subject(Request r) throws BackendError {
        r.requireUser();
        String subject = r.need("mooSubjectToken");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : records(r))
            if (subject.equals(Json.str(rec.get("subject"))) && visible(r, rec)) out.add(item(rec));
        sort(out);
        return Json.obj("announcementList", out);
    }

    private static Object create(Request r) throws BackendError {
        Map<String, Object> user = r.requireUser();
        Object creators = r.data().get("announcementCreatorRoles");
        List<Object> roles = creators == null ? List.of("professor", "staff") : Json.list(creators);
        if (!roles.contains(r.roleName())) throw BackendError.forbidden("Your role may not create announcements");
        String subject = r.need("mooSubjectToken");
        String title = r.str("announcementTitle") == null ? "" : r.str("announcementTitle").trim();
        String description = r.str("description") == null ? "" : r.str("description").trim();
        String date = r.str("announcementDate");
        List<Map<String, Object>> errors = new ArrayList<>();
        if (title.isEmpty()) errors.add(Json.obj("id", "announcementTitle", "message", "El título es obligatorio"));
        if (!isDate(date)) errors.add(Json.obj("id", "announcementDate", "message", "Fecha no válida"));
        if (description.isEmpty()) errors.add(Json.obj("id", "description", "message", "La descripción es obligatoria"));
        if (!errors.isEmpty()) return Json.obj("status", "400", "message", "Revisa los datos del aviso", "errors", errors);
        List<Map<String, Object>> all = records(r);
        Map<String, Object> rec = new LinkedHashMap<>(Json.obj("id", "ann-new-" + (all.size() + 1), "title", title,
                "description", description, "descriptionWithHtml", false, "publishedDate", date,
                "publishedBy", Json.str(user.get("name")), "subject", subject));
        Json.list(r.data().get("announcements")).add(rec);
        return Json.obj("status", "200", "message", "Aviso creado", "errors", new ArrayList<>());
    }

    private static boolean isDate(String text) {
        if (text == null) return false;
        try { Instant.parse(text); return true; } catch (DateTimeParseException e) { return false; }
    }

    /** The record in the Contract's shape, with the keys the Contract requires always present. */
    private static Map<String, Object> item(Map<String, Object> rec) {
        Map<String, Object> item = Json.obj();
        for (String key : KEYS) if (rec.get(key) != null) item.put(key, Json.copy(rec.get(key)));
        item.putIfAbsent("description", "");
        item.putIfAbsent("descriptionWithHtml", false);
        item.putIfAbsent("publishedDate", null);
        Map<String, Object> category = Json.map(item.get("category"));
        if (category != null) {
            category.putIfAbsent("catColor", "#757575");
            category.putIfAbsent("subcategory", new ArrayList<>());
        }
        Map<String, Object> location = Json.map(item.get("location"));
        if (location != null) {
            location.putIfAbsent("buildingName", "");
            location.putIfAbsent("address", "");
        }
        return item;
    }

    /** Newest first; undated records go last. */
    private static void sort(List<Map<String, Object>> list) {
        list.sort(Comparator.comparing((Map<String, Object> m) -> Json.str(m.get("publishedDate")),
                Comparator.nullsLast(Comparator.<String>reverseOrder())));
    }
}
