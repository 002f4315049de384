// Backend replacement for the app's HTTP API (part of stubs/): the attendance module's endpoints.
package backend;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The attendance module (module id "attendance"). Records: data "attendance", one per subject:
 * {subjectContext {mooSubjectToken, name, displayCode, style, modality, programContext {mooProgramToken, name, term}},
 * professors: [user id], alert? {message, style, infoUrl}, footerText?, isAllowedQR?, isAllowedLocation?,
 * allowPastAttendance? (default true), location? {latitude, longitude, radiusMeters},
 * statuses: [{attendanceId, attendanceType, color, present?}] (the first is the check-in status),
 * sessions: [{sessionId, title, subtitle?, group?, startDate, endDate}] (ISO instants, or "now+M"/"now-M" minutes),
 * students: [{userId?, studentToken, name, email?, image?, attendance: {sessionId: attendanceId}}]}.
 * A session's QR code (set by generateQR) is kept as "qrCode" on the session; its image is served by {@link QrImage}.
 * <ul>
 * <li>"attendance/list" → {list}: the caller's subjects (student: own rate; professor: group rate).</li>
 * <li>"attendance/subject" (mooSubjectToken) → detail: statistics, sessions grouped by "group", check-in flags.</li>
 * <li>"attendance/byStudent", "attendance/studentInfo" (+studentToken), "attendance/sessionInfo" (+sessionId),
 * "attendance/update" (+sessionId, location, studentAttendance {status, token}), "attendance/generateQR"
 * (+sessionId, location): the subject's professors only.</li>
 * <li>"attendance/checkInfo" (+sessionId, checkInTimestamp), "attendance/checkIn" (+sessionId, qrCode?, location?):
 * the subject's students; check-in needs a running session, the session's QR code when isAllowedQR, and a
 * location inside the subject's radius when isAllowedLocation.</li>
 * </ul>
 */
final class AttendanceHandler implements Handler {
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .withZone(java.time.ZoneOffset.UTC);

    @Override
    public List<String> endpoints() {
        return List.of("attendance/list", "attendance/subject", "attendance/byStudent", "attendance/studentInfo",
                "attendance/sessionInfo", "attendance/update", "attendance/generateQR", "attendance/checkInfo",
                "attendance/checkIn");
    }

    @Override
    public Object handle(Request r) throws BackendError {
        Map<String, Object> user = r.requireUser();
        String userId = Json.str(user.get("id"));
        String profId = "student".equals(r.roleName()) ? null : userId;
        if (r.endpoint.equals("attendance/list")) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> s : Json.maps(r.data().get("attendance"))) {
                if (isProfessor(s, profId)) out.add(listItem(s, null));
                else if (studentOf(s, userId) != null) out.add(listItem(s, studentOf(s, userId)));
            }
            return Json.obj("list", out);
        }
        Map<String, Object> s = subject(r);
        if (s == null) throw BackendError.notFound("Materia desconocida");
        boolean prof = isProfessor(s, profId);
        Map<String, Object> me = prof ? null : studentOf(s, userId);
        if (!prof && me == null) throw BackendError.forbidden("No estás inscrito en esta materia");
        switch (r.endpoint) {
            case "attendance/subject":
                return detail(s, me, prof);
            case "attendance/checkInfo": {
                Map<String, Object> session = session(s, r.need("sessionId"));
                boolean done = me != null && present(s, me, session);
                return Json.obj("requestTime", Instant.now().getEpochSecond(), "checkInStatus", done,
                        "isAllowed", me != null && !done && running(session));
            }
            case "attendance/checkIn": {
                if (me == null) throw BackendError.forbidden("Solo los alumnos registran su asistencia");
                Map<String, Object> session = session(s, r.need("sessionId"));
                if (!running(session)) return Json.obj("message", "La sesión no está en curso");
                if (Boolean.TRUE.equals(s.get("isAllowedQR"))) {
                    String code = Json.str(session.get("qrCode"));
                    if (code == null || !code.equals(r.str("qrCode"))) return Json.obj("message", "Código QR no válido");
                }
                if (Boolean.TRUE.equals(s.get("isAllowedLocation")) && !near(s, Json.map(r.param("location"))))
                    return Json.obj("message", "Estás fuera del aula");
                marks(me).put(Json.str(session.get("sessionId")), Json.str(statuses(s).get(0).get("attendanceId")));
                return Json.obj("message", "Asistencia registrada");
            }
            default:
                break;
        }
        if (!prof) throw BackendError.forbidden("Solo el profesor de la materia puede ver esto");
        switch (r.endpoint) {
            case "attendance/byStudent": {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> st : Json.maps(s.get("students"))) list.add(student(s, st, null));
                return Json.obj("subjectContext", s.get("subjectContext"), "alert", s.get("alert"),
                        "statistics", statistics(s, Json.maps(s.get("students"))), "studentList", list);
            }
            case "attendance/studentInfo": {
                Map<String, Object> st = byToken(s, r.need("studentToken"));
                if (st == null) throw BackendError.notFound("Alumno desconocido");
                return Json.obj("alert", null, "statistics", statistics(s, List.of(st)), "list", groups(s, st, false));
            }
            case "attendance/sessionInfo": {
                Map<String, Object> session = session(s, r.need("sessionId"));
                List<Object> list = new ArrayList<>();
                List<Object> cats = new ArrayList<>();
                int attendees = 0;
                for (Map<String, Object> st : Json.maps(s.get("students"))) {
                    list.add(student(s, st, session));
                    if (present(s, st, session)) attendees++;
                }
                for (Map<String, Object> c : statuses(s))
                    cats.add(Json.obj("attendanceType", c.get("attendanceType"), "attendanceId", c.get("attendanceId"),
                            "color", c.get("color")));
                Map<String, Object> stats = statistics(s, Json.maps(s.get("students")), session);
                stats.put("attendees", attendees);
                return Json.obj("studentList", list, "statistics", stats,
                        "categoryData", Json.obj("title", "Estado", "categoryList", cats), "qrUrl", qrUrl(r, session));
            }
            case "attendance/generateQR": {
                Map<String, Object> session = session(s, r.need("sessionId"));
                session.put("qrCode", UUID.randomUUID().toString().substring(0, 8));
                return Json.obj("qrUrl", qrUrl(r, session));
            }
            default: { // attendance/update
                Map<String, Object> session = session(s, r.need("sessionId"));
                Map<String, Object> mark = Json.map(r.param("studentAttendance"));
                Map<String, Object> st = mark == null ? null : byToken(s, Json.str(mark.get("token")));
                if (st == null) throw BackendError.notFound("Alumno desconocido");
                Map<String, Object> status = status(s, Json.str(mark.get("status")));
                if (status == null) throw BackendError.notFound("Estado desconocido");
                Instant now = Instant.now();
                if (now.isBefore(time(session.get("startDate"))))
                    return Json.obj("message", "La sesión aún no empieza");
                if (!now.isBefore(time(session.get("endDate"))) && Boolean.FALSE.equals(s.get("allowPastAttendance")))
                    return Json.obj("message", "La sesión ya terminó");
                if (Boolean.TRUE.equals(s.get("isAllowedLocation")) && !near(s, Json.map(r.param("location"))))
                    return Json.obj("message", "Estás fuera del aula");
                marks(st).put(Json.str(session.get("sessionId")), Json.str(status.get("attendanceId")));
                return Json.obj("message", "Asistencia actualizada");
            }
        }
    }

    private static Map<String, Object> detail(Map<String, Object> s, Map<String, Object> me, boolean prof) {
        List<Map<String, Object>> who = prof ? Json.maps(s.get("students")) : List.of(me);
        return Json.obj("subjectContext", s.get("subjectContext"), "alert", s.get("alert"),
                "statistics", statistics(s, who), "list", groups(s, me, prof), "isCheckInAllowed", !prof,
                "allowPastAttendance", s.get("allowPastAttendance") == null || Boolean.TRUE.equals(s.get("allowPastAttendance")),
                "isAllowedQR", Boolean.TRUE.equals(s.get("isAllowedQR")),
                "isAllowedLocation", Boolean.TRUE.equals(s.get("isAllowedLocation")), "footerText", s.get("footerText"));
    }

    /** Sessions in data order, grouped by their "group" (no grouper when no session names one). */
    private static List<Object> groups(Map<String, Object> s, Map<String, Object> st, boolean prof) {
        Map<String, List<Object>> byGroup = new LinkedHashMap<>();
        for (Map<String, Object> session : Json.maps(s.get("sessions"))) {
            Map<String, Object> status = st == null ? null : status(s, Json.str(marks(st).get(Json.str(session.get("sessionId")))));
            byGroup.computeIfAbsent(Json.str(session.get("group")), k -> new ArrayList<>()).add(Json.obj(
                    "title", session.get("title"), "subtitle", session.get("subtitle"),
                    "color", status == null ? null : status.get("color"), "sessionId", session.get("sessionId"),
                    "startDate", iso(session.get("startDate")), "endDate", iso(session.get("endDate")),
                    "value", status == null ? null : status.get("attendanceType"), "isStudentList", prof,
                    "checkInStatus", st != null && present(s, st, session)));
        }
        List<Object> out = new ArrayList<>();
        byGroup.forEach((g, list) -> out.add(Json.obj("grouper", g == null ? null : Json.obj("title", g, "color", null,
                "optionalLabel", list.size() + " sesiones"), "sessions", list)));
        return out;
    }

    private static Map<String, Object> listItem(Map<String, Object> s, Map<String, Object> me) {
        List<Map<String, Object>> who = me == null ? Json.maps(s.get("students")) : List.of(me);
        Integer rate = rate(s, who);
        String color = rate == null ? null : rate >= 80 ? "#43A047" : "#E53935";
        return Json.obj("subjectContext", s.get("subjectContext"), "alert", s.get("alert"),
                "attendance", Json.obj("value", rate == null ? "--" : String.valueOf(rate), "color", color,
                        "keyLabel", rate == null ? null : rate >= 80 ? "Regular" : "En riesgo",
                        "extension", rate == null ? null : "%"));
    }

    /** Percentage of present marks over the sessions already started, or null when none has. */
    private static Integer rate(Map<String, Object> s, List<Map<String, Object>> who) {
        int total = 0, present = 0;
        for (Map<String, Object> session : Json.maps(s.get("sessions"))) {
            if (Instant.now().isBefore(time(session.get("startDate")))) continue;
            for (Map<String, Object> st : who) {
                total++;
                if (present(s, st, session)) present++;
            }
        }
        return total == 0 ? null : Math.round(present * 100f / total);
    }

    private static Map<String, Object> statistics(Map<String, Object> s, List<Map<String, Object>> who) {
        return statistics(s, who, null);
    }

    /** The share of each status over the given students (and one session, or all). */
    private static Map<String, Object> statistics(Map<String, Object> s, List<Map<String, Object>> who,
                                                  Map<String, Object> only) {
        List<Integer> counts = new ArrayList<>();
        int total = 0;
        for (Map<String, Object> c : statuses(s)) {
            int n = 0;
            for (Map<String, Object> st : who)
                for (Map<String, Object> session : Json.maps(s.get("sessions")))
                    if ((only == null || only == session)
                            && Json.str(c.get("attendanceId")).equals(marks(st).get(Json.str(session.get("sessionId"))))) n++;
            total += n;
            counts.add(n);
        }
        // Each status as a percentage of the marks counted; total is the number of marks.
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < counts.size(); i++) {
            Map<String, Object> c = statuses(s).get(i);
            list.add(Json.obj("value", total == 0 ? 0 : Math.round(counts.get(i) * 100f / total), "color", c.get("color"),
                    "keyLabel", c.get("attendanceType")));
        }
        return Json.obj("list", list, "total", total);
    }

    private static Map<String, Object> student(Map<String, Object> s, Map<String, Object> st, Map<String, Object> session) {
        Integer rate = rate(s, List.of(st));
        Map<String, Object> status = session == null ? null : status(s, Json.str(marks(st).get(Json.str(session.get("sessionId")))));
        return Json.obj("email", st.get("email"), "image", st.get("image"), "name", st.get("name"),
                "studentToken", st.get("studentToken"),
                "attendance", Json.obj("value", rate == null ? "--" : session == null ? rate + "%" : String.valueOf(rate), "color", rate == null ? null
                        : rate >= 80 ? "#43A047" : "#E53935", "style", "attendance_value"),
                "attendanceStatus", status == null ? null : Json.obj("attendanceId", status.get("attendanceId"),
                        "attendanceType", status.get("attendanceType"), "color", status.get("color")));
    }

    private static String qrUrl(Request r, Map<String, Object> session) {
        return QrImage.url(r, Json.str(session.get("qrCode")));
    }

    private static boolean running(Map<String, Object> session) {
        Instant now = Instant.now();
        return !now.isBefore(time(session.get("startDate"))) && now.isBefore(time(session.get("endDate")));
    }

    private static boolean present(Map<String, Object> s, Map<String, Object> st, Map<String, Object> session) {
        Map<String, Object> status = status(s, Json.str(marks(st).get(Json.str(session.get("sessionId")))));
        return status != null && !Boolean.FALSE.equals(status.get("present"));
    }

    /** Within the subject's radius (metres) of its location; true when the subject has no location. */
    private static boolean near(Map<String, Object> s, Map<String, Object> at) {
        Map<String, Object> place = Json.map(s.get("location"));
        if (place == null) return true;
        if (at == null || at.get("latitude") == null || at.get("longitude") == null) return false;
        double lat1 = Math.toRadians(((Number) place.get("latitude")).doubleValue());
        double lat2 = Math.toRadians(((Number) at.get("latitude")).doubleValue());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(((Number) at.get("longitude")).doubleValue() - ((Number) place.get("longitude")).doubleValue());
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
        double metres = 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        Object radius = place.get("radiusMeters");
        return metres <= (radius == null ? 100 : ((Number) radius).doubleValue());
    }

    /** An ISO instant, or "now+M" / "now-M" minutes from now (sample data). */
    private static Instant time(Object o) {
        String v = Json.str(o);
        if (v == null) return Instant.EPOCH;
        if (v.startsWith("now")) {
            long minutes = v.length() > 3 ? Long.parseLong(v.substring(v.startsWith("now+") ? 4 : 3)) : 0;
            return Instant.now().plus(minutes, ChronoUnit.MINUTES);
        }
        return Instant.parse(v);
    }

    private static String iso(Object o) {
        return ISO.format(time(o));
    }

    private static List<Map<String, Object>> statuses(Map<String, Object> s) {
        return Json.maps(s.get("statuses"));
    }

    /** By attendanceId or by attendanceType (the app sends the type's name when marking). */
    private static Map<String, Object> status(Map<String, Object> s, String key) {
        if (key == null) return null;
        for (Map<String, Object> c : statuses(s))
            if (key.equals(Json.str(c.get("attendanceId"))) || key.equals(Json.str(c.get("attendanceType")))) return c;
        return null;
    }

    private static Map<String, Object> marks(Map<String, Object> st) {
        Map<String, Object> m = Json.map(st.get("attendance"));
        if (m == null) st.put("attendance", m = new LinkedHashMap<>());
        return m;
    }

    private static Map<String, Object> session(Map<String, Object> s, String id) throws BackendError {
        for (Map<String, Object> session : Json.maps(s.get("sessions")))
            if (id.equals(Json.str(session.get("sessionId")))) return session;
        throw BackendError.notFound("Sesión desconocida");
    }

    private static Map<String, Object> subject(Request r) throws BackendError {
        String token = r.need("mooSubjectToken");
        for (Map<String, Object> s : Json.maps(r.data().get("attendance")))
            if (token.equals(Json.str(Json.map(s.get("subjectContext")).get("mooSubjectToken")))) return s;
        return null;
    }

    private static boolean isProfessor(Map<String, Object> s, String userId) {
        return userId != null && s.get("professors") != null && Json.list(s.get("professors")).contains(userId);
    }

    private static Map<String, Object> studentOf(Map<String, Object> s, String userId) {
        for (Map<String, Object> st : Json.maps(s.get("students")))
            if (userId != null && userId.equals(Json.str(st.get("userId")))) return st;
        return null;
    }

    private static Map<String, Object> byToken(Map<String, Object> s, String token) {
        for (Map<String, Object> st : Json.maps(s.get("students")))
            if (token != null && token.equals(Json.str(st.get("studentToken")))) return st;
        return null;
    }
}
