// Backend replacement for the app's HTTP API (part of stubs/): the events module's endpoints.
package backend;

import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The events module (module id "events").
 * <ul>
 * <li>"events/list" (params "eventToken"?, "sourceId"?) → {eventList: [EventListZ], filterData: {title, categoryList:
 * [{categoryName, categoryId, colorCode}]}}; with "eventToken" only the event of that token (no filterData).</li>
 * <li>"events/subject" (params "mooSubjectToken", "sourceId"?) → {eventList} of that subject's events.</li>
 * <li>"events/registration" (params "id", "isRegistered": true = register, false = unregister) → {status, message,
 * isSlotAvailable}: registers or unregisters the caller; a register on a full event answers isSlotAvailable false
 * (a seat the caller holds is available to the caller, here and in the listed items).</li>
 * <li>"events/create" (params "mooSubjectToken", "eventTitle", "startDate", "endDate", "description") → {status, message,
 * errors: [{id, message}]}: checks the fields and adds the event to the subject.</li>
 * <li>"events/categoryList" → {eventCategories: [{catId, catColor, catName}]}.</li>
 * </ul>
 * Records: data "events", EventListZ-shaped records {id, title, description, descriptionWithHtml, startDate, endDate
 * ("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"), publishedDate?, publishedBy?, phone?, email?, category {catId, catName, catColor,
 * subcategory: [{subCatName, subCatId, parentId}]}?, location {buildingName?, address?, position {latitude,
 * longitude}}?, eventUrl?, brodcastUrl?, imageScale?, mainImage?, gallery?, social?, attachments?, allowSubscription?}
 * with the store-only keys "capacity" (seats; absent = unlimited), "registered" (ids of the registered users),
 * "subject" (the mooSubjectToken of a subject's event; such events are listed by events/subject only), "sourceId",
 * "roles" (role names that see it; "public" = callers without a known token), "lang" and "token" (the token a deep link
 * or notification carries; defaults to the id). Optional data "eventCategories" [{catId, catName, catColor}] (else
 * the categories of the listed events) and "eventCreatorRoles" (role names that may create; default professor, staff).
 */
final class EventHandler implements Handler {
    /** The Contract's keys; the other keys stay in the store. */
    private static final List<String> KEYS = List.of("imageScale", "description", "id", "startDate", "endDate",
            "publishedDate", "phone", "email", "category", "title", "allowSubscription", "descriptionWithHtml",
            "eventUrl", "publishedBy", "brodcastUrl", "location", "social", "gallery", "attachments", "mainImage");

    @Override
    public List<String> endpoints() {
        return List.of("events/list", "events/subject", "events/registration", "events/create", "events/categoryList");
    }

    @Override
    public Object handle(Request r) throws BackendError {
        switch (r.endpoint) {
            case "events/list": return list(r);
            case "events/subject": return subject(r);
            case "events/registration": return registration(r);
            case "events/create": return create(r);
            default: return Json.obj("eventCategories", categories(r, events(r)));
        }
    }

    private static List<Map<String, Object>> events(Request r) {
        Object list = r.data().get("events");
        if (!(list instanceof List)) r.data().put("events", list = new ArrayList<>());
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
        String eventToken = r.str("eventToken");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : events(r)) {
            if (rec.get("subject") != null || !visible(r, rec)) continue;
            String token = Json.str(rec.get("token") != null ? rec.get("token") : rec.get("id"));
            if (eventToken != null && !eventToken.equals(token)) continue;
            out.add(item(r, rec));
        }
        sort(out);
        Map<String, Object> data = Json.obj("eventList", out);
        if (eventToken == null) {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> c : categories(r, out))
                items.add(Json.obj("categoryName", c.get("catName"), "categoryId", c.get("catId"), "colorCode", c.get("catColor")));
            if (!items.isEmpty()) data.put("filterData", Json.obj("title", "Categorías", "categoryList", items));
        }
        return data;
    }

    private static Object subject(Request r) throws BackendError {
        r.requireUser();
        String subject = r.need("mooSubjectToken");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : events(r))
            if (subject.equals(Json.str(rec.get("subject"))) && visible(r, rec)) out.add(item(r, rec));
        sort(out);
        return Json.obj("eventList", out);
    }

    private static Object registration(Request r) throws BackendError {
        Map<String, Object> user = r.requireUser();
        String id = r.need("id");
        Map<String, Object> rec = null;
        for (Map<String, Object> e : events(r)) if (id.equals(Json.str(e.get("id"))) && visible(r, e)) rec = e;
        if (rec == null) throw BackendError.notFound("Unknown event '" + id + "'");
        if (!Boolean.TRUE.equals(rec.get("allowSubscription"))) throw BackendError.forbidden("The event takes no registrations");
        String userId = Json.str(user.get("id"));
        List<Object> registered = Json.list(rec.get("registered"));
        rec.put("registered", registered);
        boolean register = Boolean.parseBoolean(Json.str(r.param("isRegistered")));
        if (!register) {
            registered.remove(userId);
            return Json.obj("status", "200", "message", "Registro cancelado", "isSlotAvailable", slotFree(rec));
        }
        if (!registered.contains(userId)) {
            if (!slotFree(rec)) return Json.obj("status", "200", "message", "Sin cupo", "isSlotAvailable", false);
            registered.add(userId);
        }
        return Json.obj("status", "200", "message", "Registro exitoso", "isSlotAvailable", true);
    }

    private static Object create(Request r) throws BackendError {
        r.requireUser();
        Object creators = r.data().get("eventCreatorRoles");
        List<Object> roles = creators == null ? List.of("professor", "staff") : Json.list(creators);
        if (!roles.contains(r.roleName())) throw BackendError.forbidden("Your role may not create events");
        String subject = r.need("mooSubjectToken");
        String title = r.str("eventTitle") == null ? "" : r.str("eventTitle").trim();
        String description = r.str("description") == null ? "" : r.str("description").trim();
        Instant start = instant(r.str("startDate")), end = instant(r.str("endDate"));
        List<Map<String, Object>> errors = new ArrayList<>();
        if (title.isEmpty()) errors.add(Json.obj("id", "eventTitle", "message", "El título es obligatorio"));
        if (start == null) errors.add(Json.obj("id", "startDate", "message", "Fecha de inicio no válida"));
        if (end == null) errors.add(Json.obj("id", "endDate", "message", "Fecha de término no válida"));
        else if (start != null && end.isBefore(start))
            errors.add(Json.obj("id", "endDate", "message", "La fecha de término debe ser posterior a la de inicio"));
        if (description.isEmpty()) errors.add(Json.obj("id", "description", "message", "La descripción es obligatoria"));
        if (!errors.isEmpty()) return Json.obj("status", "400", "message", "Revisa los datos del evento", "errors", errors);
        List<Map<String, Object>> all = events(r);
        Map<String, Object> rec = new LinkedHashMap<>(Json.obj("id", "ev-new-" + (all.size() + 1), "title", title,
                "description", description, "descriptionWithHtml", false, "startDate", r.str("startDate"),
                "endDate", r.str("endDate"), "publishedDate", Instant.now().toString(),
                "publishedBy", Json.str(r.requireUser().get("name")), "subject", subject));
        Json.list(r.data().get("events")).add(rec);
        return Json.obj("status", "200", "message", "Evento creado", "errors", new ArrayList<>());
    }

    private static Instant instant(String text) {
        if (text == null) return null;
        try { return Instant.parse(text); } catch (DateTimeParseException e) { return null; }
    }

    private static boolean slotFree(Map<String, Object> rec) {
        Long capacity = Json.num(rec.get("capacity"));
        return capacity == null || Json.list(rec.get("registered")).size() < capacity;
    }

    /** The record in the Contract's shape, with the caller's registration and whether a seat is free or the caller's. */
    private static Map<String, Object> item(Request r, Map<String, Object> rec) {
        Map<String, Object> item = Json.obj();
        for (String key : KEYS) if (rec.get(key) != null) item.put(key, Json.copy(rec.get(key)));
        item.putIfAbsent("descriptionWithHtml", false);
        item.putIfAbsent("attachments", new ArrayList<>());
        Map<String, Object> user = r.user();
        boolean registered = user != null && Json.list(rec.get("registered")).contains(Json.str(user.get("id")));
        item.put("isRegistered", registered);
        item.put("isSlotAvailable", registered || slotFree(rec));
        return item;
    }

    /** Soonest first. */
    private static void sort(List<Map<String, Object>> list) {
        list.sort(Comparator.comparing((Map<String, Object> m) -> Json.str(m.get("startDate")),
                Comparator.nullsLast(Comparator.<String>naturalOrder())));
    }

    /** The data's "eventCategories", else the distinct categories of the given events. */
    private static List<Map<String, Object>> categories(Request r, List<Map<String, Object>> events) {
        if (r.data().get("eventCategories") != null) {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : Json.maps(r.data().get("eventCategories"))) out.add(Json.map(Json.copy(c)));
            return out;
        }
        Map<String, Map<String, Object>> byId = new LinkedHashMap<>();
        for (Map<String, Object> e : events) {
            Map<String, Object> c = Json.map(e.get("category"));
            if (c != null && c.get("catId") != null)
                byId.putIfAbsent(Json.str(c.get("catId")), Json.obj("catId", c.get("catId"), "catColor",
                        c.get("catColor") == null ? "#757575" : c.get("catColor"), "catName", c.get("catName")));
        }
        return new ArrayList<>(byId.values());
    }
}
