// Backend replacement for the app's HTTP API (part of stubs/): the academic alarm module's endpoints.
package backend;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Students at academic risk, followed up by their advisors.
 * Records: data "academicAlarms", a list of {advisorId, campusName, student} where student is the app's
 * AcademicDataZ: {personalInformation {userId, name, email, mobilePhone?, homePhone?}, academicInformation
 * {careerId, careerName, directorName, campusId, campusName, schoolId, schoolName, enrollingCycle}, alarmRisk (0-100),
 * alarmRiskDisplay, alarmRecords, itemList [{title, percentage, description, style}], followUpStatus?,
 * followUpStatusColor?, commentList [{date "dd/MM/yyyy", time "HH:mm:ss", note}]}.
 * <ul>
 * <li>"academic/alarm" → {campusName, list}: the caller's students (advisorId = caller's user id), highest risk first.</li>
 * <li>"academic/comment" {userId, careerId, comment} → {message, status}: OK and the note appended to that
 * student's comments (Mexico City time); ERROR for a blank comment; 404 for a student not the caller's.</li>
 * </ul>
 */
final class AcademicAlarmHandler implements Handler {
    private static final ZoneId MX = ZoneId.of("America/Mexico_City");

    @Override
    public List<String> endpoints() {
        return List.of("academic/alarm", "academic/comment");
    }

    @Override
    public Object handle(Request r) throws BackendError {
        String advisor = Json.str(r.requireUser().get("id"));
        if (r.endpoint.equals("academic/alarm")) {
            List<Map<String, Object>> list = new ArrayList<>();
            String campus = "";
            for (Map<String, Object> rec : Json.maps(r.data().get("academicAlarms"))) {
                if (!advisor.equals(Json.str(rec.get("advisorId")))) continue;
                campus = Json.str(rec.get("campusName"));
                list.add(Json.map(Json.copy(rec.get("student"))));
            }
            list.sort((a, b) -> Long.compare(risk(b), risk(a)));
            return Json.obj("campusName", campus, "list", list);
        }
        String userId = r.need("userId");
        String careerId = r.need("careerId");
        String comment = r.str("comment");
        if (comment == null || comment.isBlank())
            return Json.obj("message", "Escribe un comentario", "status", "ERROR");
        for (Map<String, Object> rec : Json.maps(r.data().get("academicAlarms"))) {
            Map<String, Object> student = Json.map(rec.get("student"));
            if (!advisor.equals(Json.str(rec.get("advisorId"))) || student == null) continue;
            if (!userId.equals(Json.str(Json.map(student.get("personalInformation")).get("userId")))) continue;
            if (!careerId.equals(Json.str(Json.map(student.get("academicInformation")).get("careerId")))) continue;
            ZonedDateTime now = ZonedDateTime.now(MX);
            List<Object> comments = Json.list(student.get("commentList"));
            comments.add(Json.obj("date", now.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                    "time", now.format(DateTimeFormatter.ofPattern("HH:mm:ss")), "note", comment.trim()));
            student.put("commentList", comments);
            return Json.obj("message", "Comentario agregado correctamente", "status", "OK");
        }
        throw BackendError.notFound("No student " + userId + " in career " + careerId);
    }

    private static long risk(Map<String, Object> student) {
        Long v = Json.num(student.get("alarmRisk"));
        return v == null ? 0 : v;
    }
}
