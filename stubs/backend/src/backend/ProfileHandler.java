// Backend replacement for the app's HTTP API (part of stubs/): the profile module's endpoints.
package backend;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * The caller's profile: the record of data "profiles" whose "userId" is the caller's user id
 * (401 without a signed-in caller, 404 without a record). A record holds
 * {userId, personalInformation {userId, firstName, middleName, lastName, personalEmail?, image?,
 * imageDate?, thumbnail?, barcode, dueDate?, name}, institutionalInformation {roles: [{roleId,
 * roleName?, roleDescription, institutionalEmail?, mooToken, programs: [Program]}]}, profileInfo:
 * [section {id, name, isEditable, maxLines, isMultipleSection, list: [field or record]}], image
 * {needsApproval, hasPendingApproval, isEditable, url, editRules {width, height, jpegQuality,
 * optional}}?}; the server keeps a pending photo in "pendingImage" (Base64 JPEG).
 * <ul>
 * <li>"profile/userData" (no params) → {personalInformation (with the user record's "lastLoginDate", "" when
 * absent), institutionalInformation}.</li>
 * <li>"profile/get" (no params) → {profileInfo, user {name, image}}.</li>
 * <li>"profile/update" (params profileInfo: the sections as the app holds them) → {status, errors,
 * message}: the values of the editable fields of editable sections are taken (the server keeps the
 * structure, names and rules of its sections; in a multi-record section, records with an unknown id
 * are new ones and get an id of their own, and records left out are removed). A value that breaks
 * its field's rules (required, min/max length, pattern, list values) answers status "NOK" with one
 * error per field and changes nothing.</li>
 * <li>"profile/image/upload" (params image: Base64 JPEG) → {message}: the photo must be a JPEG of
 * exactly the image rules' width × height (500 otherwise); with needsApproval it waits for approval
 * (hasPendingApproval), else it becomes the photo at once (a data: URL).</li>
 * <li>"profile/image/cancel" (no params) → {message}: drops the photo waiting for approval.</li>
 * </ul>
 */
final class ProfileHandler implements Handler {
    /** The keys of a field or record as the app's contract (ListDataZ) reads them. */
    private static final List<String> FIELD_KEYS = List.of("id", "name", "isDeletable", "value", "type", "isEditable",
            "maxLines", "editRules", "list");

    @Override
    public List<String> endpoints() {
        return List.of("profile/userData", "profile/get", "profile/update", "profile/image/upload", "profile/image/cancel");
    }

    @Override
    public Object handle(Request r) throws BackendError {
        Map<String, Object> user = r.requireUser();
        Map<String, Object> profile = null;
        for (Map<String, Object> p : Json.maps(r.data().get("profiles")))
            if (String.valueOf(user.get("id")).equals(String.valueOf(p.get("userId")))) profile = p;
        if (profile == null) throw BackendError.notFound("No encontramos tu perfil");
        switch (r.endpoint) {
            case "profile/userData": {
                Map<String, Object> personal = Json.map(Json.copy(profile.get("personalInformation")));
                if (personal != null) personal.put("lastLoginDate", user.get("lastLoginDate") == null ? "" : user.get("lastLoginDate"));
                return Json.obj("personalInformation", personal,
                        "institutionalInformation", Json.copy(profile.get("institutionalInformation")));
            }
            case "profile/get": {
                Map<String, Object> personal = Json.map(profile.get("personalInformation"));
                Object name = personal != null && personal.get("name") != null ? personal.get("name") : user.get("name");
                return Json.obj("profileInfo", Json.copy(profile.get("profileInfo")),
                        "user", Json.obj("name", name, "image", Json.copy(profile.get("image"))));
            }
            case "profile/update":
                return update(profile, Json.maps(r.param("profileInfo")));
            case "profile/image/upload":
                return upload(profile, r.str("image"));
            default:
                return cancel(profile);
        }
    }

    private static Object update(Map<String, Object> profile, List<Map<String, Object>> sent) {
        List<Object> errors = new ArrayList<>();
        List<Runnable> changes = new ArrayList<>();
        for (Map<String, Object> section : Json.maps(profile.get("profileInfo"))) {
            Map<String, Object> given = byId(sent, section.get("id"));
            if (given == null || !Boolean.TRUE.equals(section.get("isEditable"))) continue;
            List<Map<String, Object>> stored = Json.maps(section.get("list"));
            if (Boolean.TRUE.equals(section.get("isMultipleSection"))) {
                // Records: the server's structure (the first stored record is the template of new
                // ones), the app's values.
                Map<String, Object> template = stored.isEmpty() ? null : stored.get(0);
                if (template == null) continue;
                List<Object> records = new ArrayList<>();
                int next = nextNumber(stored, String.valueOf(section.get("id")));
                for (Map<String, Object> rec : Json.maps(given.get("list"))) {
                    Map<String, Object> known = byId(stored, rec.get("id"));
                    Map<String, Object> out = contract(known != null ? known : template);
                    if (known == null) {
                        out.put("id", section.get("id") + "-" + next++);
                        out.put("value", rec.get("value"));
                        out.put("isDeletable", true);
                    }
                    out.put("name", template.get("name"));
                    out.put("list", values(Json.maps(out.get("list")), Json.maps(rec.get("list")), errors));
                    records.add(out);
                }
                if (!records.isEmpty()) changes.add(() -> section.put("list", records));
            } else {
                List<Object> fields = values(stored, Json.maps(given.get("list")), errors);
                changes.add(() -> section.put("list", fields));
            }
        }
        if (!errors.isEmpty()) {
            return Json.obj("status", "NOK", "errors", errors, "message", "Revisa los datos marcados");
        }
        changes.forEach(Runnable::run);
        return Json.obj("status", "OK", "errors", null, "message", "Tus datos se actualizaron");
    }

    /** The stored fields with the sent values of the editable ones; a value breaking its rules adds an error. */
    private static List<Object> values(List<Map<String, Object>> stored, List<Map<String, Object>> sent, List<Object> errors) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> field : stored) {
            Map<String, Object> copy = contract(field);
            Map<String, Object> given = byId(sent, field.get("id"));
            if (given != null && Boolean.TRUE.equals(field.get("isEditable"))) {
                String value = Json.str(given.get("value"));
                String problem = check(field, value);
                if (problem != null) errors.add(Json.obj("id", field.get("id"), "message", problem));
                copy.put("value", value);
            }
            out.add(copy);
        }
        return out;
    }

    /** Why the value breaks the field's rules, or null when it keeps them. */
    private static String check(Map<String, Object> field, String value) {
        Map<String, Object> rules = Json.map(field.get("editRules"));
        if (rules == null || Boolean.TRUE.equals(rules.get("optional"))) return null;
        String v = value == null ? "" : value.trim();
        if (v.isEmpty()) return "El dato es obligatorio";
        if ("list".equals(field.get("type"))) {
            for (Map<String, Object> option : Json.maps(rules.get("values")))
                if (v.equals(Json.str(option.get("description")))) return null;
            return "El valor no está en la lista";
        }
        Long min = Json.num(rules.get("minLength")), max = Json.num(rules.get("maxLength"));
        if (min != null && v.length() < min) return "Mínimo " + min + " caracteres";
        if (max != null && max > 0 && v.length() > max) return "Máximo " + max + " caracteres";
        String pattern = Json.str(rules.get("pattern"));
        if (pattern != null && !pattern.isEmpty() && !Pattern.compile(pattern).matcher(v).matches()) return "El formato no es válido";
        return null;
    }

    private static Object upload(Map<String, Object> profile, String base64) throws BackendError {
        Map<String, Object> image = Json.map(profile.get("image"));
        if (image == null || !Boolean.TRUE.equals(image.get("isEditable"))) throw BackendError.server("Tu foto no se puede cambiar");
        byte[] jpeg;
        try {
            jpeg = Base64.getDecoder().decode(base64 == null ? "" : base64);
        } catch (IllegalArgumentException e) {
            throw BackendError.server("La foto no es válida");
        }
        int[] size = jpegSize(jpeg);
        if (size == null) throw BackendError.server("La foto no es una imagen JPEG");
        Map<String, Object> rules = Json.map(image.get("editRules"));
        Long width = rules == null ? null : Json.num(rules.get("width"));
        Long height = rules == null ? null : Json.num(rules.get("height"));
        if (width != null && height != null && (size[0] != width || size[1] != height)) {
            throw BackendError.server("La foto debe medir " + width + " × " + height + " pixeles");
        }
        if (Boolean.TRUE.equals(image.get("needsApproval"))) {
            profile.put("pendingImage", base64);
            image.put("hasPendingApproval", true);
            return Json.obj("message", "Tu foto se envió para aprobación");
        }
        String url = "data:image/jpeg;base64," + base64;
        image.put("url", url);
        Map<String, Object> personal = Json.map(profile.get("personalInformation"));
        if (personal != null) {
            personal.put("image", url);
            personal.put("imageDate", Instant.now().toString());
        }
        return Json.obj("message", "Tu foto se actualizó");
    }

    private static Object cancel(Map<String, Object> profile) {
        Map<String, Object> image = Json.map(profile.get("image"));
        if (image == null || !Boolean.TRUE.equals(image.get("hasPendingApproval"))) {
            return Json.obj("message", "No tienes una solicitud de cambio de foto");
        }
        profile.remove("pendingImage");
        image.put("hasPendingApproval", false);
        return Json.obj("message", "Se canceló tu solicitud de cambio de foto");
    }

    /** Width and height from a JPEG's start-of-frame segment, or null when the bytes are no JPEG. */
    static int[] jpegSize(byte[] b) {
        if (b.length < 4 || (b[0] & 0xFF) != 0xFF || (b[1] & 0xFF) != 0xD8) return null;
        int i = 2;
        while (i + 9 < b.length) {
            if ((b[i] & 0xFF) != 0xFF) return null;
            int marker = b[i + 1] & 0xFF;
            int length = ((b[i + 2] & 0xFF) << 8) | (b[i + 3] & 0xFF);
            if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC) {
                int height = ((b[i + 5] & 0xFF) << 8) | (b[i + 6] & 0xFF);
                int width = ((b[i + 7] & 0xFF) << 8) | (b[i + 8] & 0xFF);
                return new int[]{width, height};
            }
            i += 2 + length;
        }
        return null;
    }

    private static Map<String, Object> contract(Map<String, Object> field) {
        Map<String, Object> out = Json.obj();
        for (String k : FIELD_KEYS) if (field.containsKey(k)) out.put(k, Json.copy(field.get(k)));
        return out;
    }

    private static Map<String, Object> byId(List<Map<String, Object>> list, Object id) {
        for (Map<String, Object> m : list) if (id != null && String.valueOf(id).equals(String.valueOf(m.get("id")))) return m;
        return null;
    }

    /** One more than the highest "<sectionId>-<n>" record id, so a new record's id is never reused. */
    private static int nextNumber(List<Map<String, Object>> records, String sectionId) {
        int next = 1;
        for (Map<String, Object> rec : records) {
            String id = String.valueOf(rec.get("id"));
            if (id.startsWith(sectionId + "-")) {
                try { next = Math.max(next, Integer.parseInt(id.substring(sectionId.length() + 1)) + 1); } catch (NumberFormatException ignored) { }
            }
        }
        return next;
    }
}
