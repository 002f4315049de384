// Backend replacement for the app's HTTP API (part of stubs/): the support staff console's endpoints.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The staff console ("staff/..."), for callers whose role configuration is "staff"; others get 403.
 * Data "supportStaff" {tiles: [StaffInfo{title, imageURL, navigation{url, urlMode}, filter{type}}],
 * campuses: [{name, mooToken}], modules: [Modules{title, imageURL, navigation}] (the person's module
 * launcher), people: [{type "students"|"professors", campus (a campus mooToken), firstName, lastName,
 * middleName, userId, name, subtitle, imageURL?, mooToken, cycle?, isValid?, message?}],
 * services: {sourceId: DataZ}, byPerson: {mooToken: {endpoint less "staff/": contract}}}.
 * "staff/search/filters" → {list: tiles}; "staff/search/campus" → {list: campuses};
 * "staff/search" (filter{type}, campus{mooToken}, searchParams{firstName, lastName, middleName, userId})
 * → {list: the people of that type and campus whose given fields all match (case-insensitive prefix;
 * userId exactly), modules}; "staff/myservices/list" (sourceId) → services[sourceId] or an empty list;
 * every other endpoint (supportToken = the person's mooToken) → byPerson[token][endpoint] or 404.
 * "staff/grades/register" (mooSubjectToken, userToken, gradeValue) also writes the grade into the
 * person's "grades/students/list" and "grades/byStudentList" records.
 */
final class SupportStaffHandler implements Handler {
    @Override
    public List<String> endpoints() {
        return List.of("staff/search/filters", "staff/search/campus", "staff/search", "staff/myservices/list",
                "staff/transcript/list", "staff/transcript/detail", "staff/subjects/list", "staff/unitec/enrollmentGet",
                "staff/class/list", "staff/attendance/list", "staff/attendance/subject", "staff/attendance/byStudent",
                "staff/attendance/sessionInfo", "staff/attendance/studentInfo", "staff/attendance/update",
                "staff/attendance/generateQR", "staff/attendance/checkIn", "staff/attendance/checkInfo",
                "staff/grades/subjectList", "staff/grades/finalgrades", "staff/grades/students/list",
                "staff/grades/register", "staff/grades/byStudentList", "staff/grades/byStudentDetail");
    }

    @Override
    public Object handle(Request r) throws BackendError {
        r.requireUser();
        Map<String, Object> role = r.role();
        if (role == null || !"staff".equals(Json.str(role.get("configuration"))))
            throw BackendError.forbidden("Solo para personal de apoyo");
        Map<String, Object> staff = Json.map(r.data().get("supportStaff"));
        if (staff == null) staff = Json.obj();
        switch (r.endpoint) {
            case "staff/search/filters":
                return Json.obj("list", Json.list(staff.get("tiles")));
            case "staff/search/campus":
                return Json.obj("list", Json.list(staff.get("campuses")));
            case "staff/search":
                return search(r, staff);
            case "staff/myservices/list": {
                Map<String, Object> services = Json.map(staff.get("services"));
                Object list = services == null ? null : services.get(r.str("sourceId"));
                return list != null ? list : Json.obj("serviceList", List.of(), "filterData", Json.obj("title", "Categoría", "categoryList", List.of()));
            }
            default:
                break;
        }
        String key = r.endpoint.substring("staff/".length());
        Map<String, Object> byPerson = Json.map(staff.get("byPerson"));
        Map<String, Object> person = byPerson == null ? null : Json.map(byPerson.get(r.str("supportToken")));
        if (key.equals("grades/register")) return register(r, person);
        if (key.startsWith("attendance/")) return attendance(r, key, person);
        Object answer = person == null ? null : person.get(key);
        if (answer == null) throw BackendError.notFound("Nothing for " + key);
        return answer;
    }

    private static Object search(Request r, Map<String, Object> staff) {
        Map<String, Object> filter = Json.map(r.param("filter"));
        Map<String, Object> campus = Json.map(r.param("campus"));
        Map<String, Object> params = Json.map(r.param("searchParams"));
        String type = filter == null ? null : Json.str(filter.get("type"));
        String campusToken = campus == null ? null : Json.str(campus.get("mooToken"));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> p : Json.maps(staff.get("people"))) {
            if (type != null && !type.equals(Json.str(p.get("type")))) continue;
            if (campusToken != null && p.get("campus") != null && !campusToken.equals(Json.str(p.get("campus")))) continue;
            if (params != null && !matches(params, p)) continue;
            list.add(Json.obj("name", Json.str(p.get("name")), "imageURL", Json.str(p.get("imageURL")),
                    "subtitle", Json.str(p.get("subtitle")), "mooToken", Json.str(p.get("mooToken")),
                    "campus", Json.str(p.get("campusName")), "cycle", Json.str(p.get("cycle")),
                    "isValid", !Boolean.FALSE.equals(p.get("isValid")),
                    "message", p.get("message") == null ? "" : Json.str(p.get("message"))));
        }
        return Json.obj("list", list, "modules", Json.list(staff.get("modules")));
    }

    private static boolean matches(Map<String, Object> params, Map<String, Object> p) {
        String userId = Json.str(params.get("userId"));
        if (userId != null && !userId.isBlank()) return userId.trim().equalsIgnoreCase(Json.str(p.get("userId")));
        for (String k : List.of("firstName", "lastName", "middleName")) {
            String want = Json.str(params.get(k));
            if (want == null || want.isBlank()) continue;
            String have = Json.str(p.get(k));
            if (have == null || !have.toLowerCase(Locale.ROOT).startsWith(want.trim().toLowerCase(Locale.ROOT))) return false;
        }
        return true;
    }

    private static Object register(Request r, Map<String, Object> person) throws BackendError {
        if (person == null) throw BackendError.notFound("Unknown person");
        String userToken = r.str("userToken");
        String value = r.str("gradeValue");
        boolean found = false;
        for (String key : List.of("grades/students/list", "grades/byStudentList")) {
            Map<String, Object> record = Json.map(person.get(key));
            if (record == null) continue;
            for (Map<String, Object> s : Json.maps(record.get("studentList"))) {
                if (userToken != null && userToken.equals(Json.str(s.get("userToken")))) {
                    Map<String, Object> grade = Json.map(s.get("grade"));
                    if (grade == null) { grade = Json.obj(); s.put("grade", grade); }
                    grade.put("value", value);
                    found = true;
                }
            }
        }
        if (!found) return Json.obj("status", "404", "message", "Alumno no encontrado", "errors", null);
        return Json.obj("status", "200", "message", "Calificación publicada", "errors", null);
    }

    /**
     * "staff/attendance/*": sessionInfo, update, checkIn and generateQR need a sessionId (500 without
     * one). The writes (update: studentAttendance{status, token}, location; checkIn: location?;
     * generateQR: location) are kept with their parameters in the person's "attendance/sent" list;
     * update also sets the student's attendanceStatus in "attendance/sessionInfo" to the categoryList
     * entry whose attendanceType (or attendanceId) is the status. Answers: byPerson[token][endpoint],
     * else {qrUrl} of the session id's QR image ({@link QrImage}) for generateQR, {status "200"} for other writes, else 404.
     */
    private static Object attendance(Request r, String key, Map<String, Object> person) throws BackendError {
        if (person == null) throw BackendError.notFound("Unknown person");
        boolean write = List.of("attendance/update", "attendance/checkIn", "attendance/generateQR").contains(key);
        String sessionId = r.str("sessionId");
        if ((write || key.equals("attendance/sessionInfo")) && (sessionId == null || sessionId.isBlank()))
            throw BackendError.server("Missing parameter 'sessionId'");
        if (write) {
            List<Object> sent = Json.list(person.get("attendance/sent"));
            Map<String, Object> call = Json.obj("endpoint", key);
            call.putAll(r.params);
            sent.add(call);
            person.put("attendance/sent", sent);
        }
        Map<String, Object> mark = Json.map(r.param("studentAttendance"));
        Map<String, Object> session = Json.map(person.get("attendance/sessionInfo"));
        if (key.equals("attendance/update") && mark != null && session != null) {
            Map<String, Object> category = Json.map(session.get("categoryData"));
            for (Map<String, Object> c : Json.maps(category == null ? null : category.get("categoryList"))) {
                Object status = mark.get("status");
                if (!java.util.Objects.equals(status, c.get("attendanceType")) && !java.util.Objects.equals(status, c.get("attendanceId"))) continue;
                for (Map<String, Object> s : Json.maps(session.get("studentList")))
                    if (java.util.Objects.equals(mark.get("token"), s.get("studentToken"))) s.put("attendanceStatus", Json.copy(c));
            }
        }
        Object answer = person.get(key);
        if (answer == null && key.equals("attendance/generateQR")) return Json.obj("qrUrl", QrImage.url(r, sessionId));
        if (answer == null && write) return Json.obj("status", "200", "message", null, "error", null);
        if (answer == null) throw BackendError.notFound("Nothing for " + key);
        return answer;
    }
}
