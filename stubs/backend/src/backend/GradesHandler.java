// Backend replacement for the app's HTTP API (part of stubs/): the grades module's endpoints.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The grades module (module id "grades"). Records: data "grades", one per subject:
 * {subjectContext {mooSubjectToken, name, displayCode, style, modality, programContext {mooProgramToken, name, term}},
 * formula?, finalGrade {gradeTitle, optionalTextLabel?, optionalTextValue?}?, professors: [user id],
 * components: [{id, parentId?, gradeTitle, optionalTextLabel1?, optionalTextValue1?, optionalTextLabel2?,
 * optionalTextValue2?, moreInformation: [{key, value}]?, studentList?}],
 * students: [{userId?, userToken, name, email?, image?, final?, grades: {componentId: value}}]}.
 * A grade value may be a string or {value, style}; a string gets the style "approved_grade" or "failed_grade"
 * (numbers from 6 of 10, 60 of 100 or 60%, letters A to C pass).
 * <ul>
 * <li>"grades/finalgrades", "grades/widget" → {list: [{formula, finalGrade, subjectContext, componentList}]}: the
 * subjects of the caller (as student: their own grades; as professor: the components without values).</li>
 * <li>"grades/subject/widget" (mooSubjectToken) → the same list holding that subject only.</li>
 * <li>"grades/subject/list" (mooSubjectToken) → {formula, finalGrade, componentList} (partialGrade.isStudentList
 * true for a professor's gradable components).</li>
 * <li>"grades/byStudentList" (mooSubjectToken; professors) → {finalGrade (group average), studentList}.</li>
 * <li>"grades/byStudentDetail" (mooSubjectToken, userToken; professors) → {finalGrade, componentList} of that
 * student.</li>
 * <li>"grades/students/list" (mooSubjectToken, id; professors) → {studentList} with each student's grade of that
 * component; the component is remembered as the caller's current one in that subject.</li>
 * <li>"grades/register" (mooSubjectToken, userToken, gradeValue; professors) → {status, message, errors?}: stores
 * the value as the student's grade of the caller's current component (the app sends no component id).</li>
 * </ul>
 */
final class GradesHandler implements Handler {

    @Override
    public List<String> endpoints() {
        return List.of("grades/finalgrades", "grades/widget", "grades/subject/widget", "grades/subject/list",
                "grades/byStudentList", "grades/byStudentDetail", "grades/students/list", "grades/register");
    }

    @Override
    public Object handle(Request r) throws BackendError {
        Map<String, Object> user = r.requireUser();
        String userId = Json.str(user.get("id"));
        // A user with several roles is a professor here only while acting in a non-student role.
        String profId = "student".equals(r.roleName()) ? null : userId;
        switch (r.endpoint) {
            case "grades/finalgrades":
            case "grades/widget": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> s : subjects(r)) {
                    if (isProfessor(s, profId)) out.add(item(s, null));
                    else if (studentOf(s, userId) != null) out.add(item(s, studentOf(s, userId)));
                }
                return Json.obj("list", out);
            }
            case "grades/subject/widget": {
                Map<String, Object> s = subject(r);
                List<Object> out = new ArrayList<>();
                if (s != null && isProfessor(s, profId)) out.add(item(s, null));
                else if (s != null && studentOf(s, userId) != null) out.add(item(s, studentOf(s, userId)));
                return Json.obj("list", out);
            }
            case "grades/subject/list": {
                Map<String, Object> s = subject(r);
                if (s == null) return Json.obj("formula", null, "finalGrade", null, "componentList", List.of());
                boolean prof = isProfessor(s, profId);
                Map<String, Object> st = prof ? null : studentOf(s, userId);
                if (!prof && st == null) throw BackendError.forbidden("No estás inscrito en esta materia");
                return Json.obj("formula", s.get("formula"), "finalGrade", prof ? null : finalGrade(s, st),
                        "componentList", components(s, st, prof));
            }
            default:
                break;
        }
        Map<String, Object> s = subject(r);
        if (s == null) throw BackendError.notFound("Materia desconocida");
        if (!isProfessor(s, profId)) throw BackendError.forbidden("Solo el profesor de la materia puede ver esto");
        switch (r.endpoint) {
            case "grades/byStudentList": {
                List<Object> list = new ArrayList<>();
                double sum = 0;
                int n = 0;
                for (Map<String, Object> st : Json.maps(s.get("students"))) {
                    Map<String, Object> g = grade(st.get("final"));
                    Double d = number(Json.str(g.get("value")));
                    if (d != null) { sum += d; n++; }
                    list.add(student(st, g));
                }
                Map<String, Object> avg = null;
                if (n > 0) {
                    String v = String.format(java.util.Locale.ROOT, "%.1f", sum / n);
                    avg = Json.obj("gradeTitle", "Promedio del grupo", "optionalTextLabel", null,
                            "optionalTextValue", n + " alumnos", "grade", grade(v));
                }
                return Json.obj("finalGrade", avg, "studentList", list);
            }
            case "grades/byStudentDetail": {
                Map<String, Object> st = byToken(s, r.need("userToken"));
                if (st == null) throw BackendError.notFound("Alumno desconocido");
                return Json.obj("finalGrade", finalGrade(s, st), "componentList", components(s, st, false));
            }
            case "grades/students/list": {
                String id = r.need("id");
                if (component(s, id) == null) throw BackendError.notFound("Actividad desconocida");
                Map<String, Object> current = Json.map(s.get("currentComponent"));
                if (current == null) s.put("currentComponent", current = new LinkedHashMap<>());
                current.put(userId, id);
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> st : Json.maps(s.get("students")))
                    list.add(student(st, grade(grades(st).get(id))));
                return Json.obj("studentList", list);
            }
            default: { // grades/register
                Map<String, Object> st = byToken(s, r.need("userToken"));
                String value = r.str("gradeValue") == null ? "" : r.str("gradeValue").trim();
                Map<String, Object> current = Json.map(s.get("currentComponent"));
                String id = current == null ? null : Json.str(current.get(userId));
                if (st == null) return Json.obj("status", "404", "message", "Alumno desconocido");
                if (id == null) return Json.obj("status", "400", "message", "Abre primero la lista de la actividad");
                if (value.isEmpty())
                    return Json.obj("status", "400", "message", "Escribe una calificación",
                            "errors", Json.obj("id", "gradeValue", "message", "Escribe una calificación"));
                grades(st).put(id, value);
                return Json.obj("status", "ok", "message", "Calificación registrada");
            }
        }
    }

    private static List<Map<String, Object>> subjects(Request r) {
        return Json.maps(r.data().get("grades"));
    }

    private static Map<String, Object> subject(Request r) throws BackendError {
        String token = r.need("mooSubjectToken");
        for (Map<String, Object> s : subjects(r))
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

    private static Map<String, Object> byToken(Map<String, Object> s, String userToken) {
        for (Map<String, Object> st : Json.maps(s.get("students")))
            if (userToken.equals(Json.str(st.get("userToken")))) return st;
        return null;
    }

    private static Map<String, Object> component(Map<String, Object> s, String id) {
        for (Map<String, Object> c : Json.maps(s.get("components")))
            if (id.equals(Json.str(c.get("id")))) return c;
        return null;
    }

    private static Map<String, Object> grades(Map<String, Object> st) {
        Map<String, Object> g = Json.map(st.get("grades"));
        if (g == null) st.put("grades", g = new LinkedHashMap<>());
        return g;
    }

    /** One list entry: the subject with its final grade and components for the student (or none). */
    private static Map<String, Object> item(Map<String, Object> s, Map<String, Object> st) {
        return Json.obj("formula", s.get("formula"), "finalGrade", st == null ? null : finalGrade(s, st),
                "subjectContext", s.get("subjectContext"), "componentList", components(s, st, st == null));
    }

    private static Map<String, Object> finalGrade(Map<String, Object> s, Map<String, Object> st) {
        Map<String, Object> f = Json.map(s.get("finalGrade"));
        return Json.obj("gradeTitle", f != null && f.get("gradeTitle") != null ? f.get("gradeTitle") : "Calificación final",
                "optionalTextValue", f == null ? null : f.get("optionalTextValue"),
                "optionalTextLabel", f == null ? null : f.get("optionalTextLabel"),
                "grade", grade(st.get("final")));
    }

    private static List<Object> components(Map<String, Object> s, Map<String, Object> st, boolean professor) {
        List<Object> out = new ArrayList<>();
        List<Map<String, Object>> all = Json.maps(s.get("components"));
        for (Map<String, Object> c : all) {
            String id = Json.str(c.get("id"));
            boolean parent = false;
            for (Map<String, Object> o : all) parent |= id.equals(Json.str(o.get("parentId")));
            boolean list = professor && !parent && !Boolean.FALSE.equals(c.get("studentList"));
            Map<String, Object> pg = Json.obj("gradeTitle", c.get("gradeTitle"),
                    "grade", grade(st == null ? null : grades(st).get(id)), "isStudentList", list,
                    "optionalTextValue1", c.get("optionalTextValue1"), "optionalTextLabel1", c.get("optionalTextLabel1"),
                    "optionalTextValue2", c.get("optionalTextValue2"), "optionalTextLabel2", c.get("optionalTextLabel2"));
            out.add(Json.obj("parentId", c.get("parentId"), "id", id, "partialGrade", pg,
                    "moreInformation", c.get("moreInformation") == null ? List.of() : c.get("moreInformation")));
        }
        return out;
    }

    private static Map<String, Object> student(Map<String, Object> st, Map<String, Object> grade) {
        return Json.obj("email", st.get("email"), "userToken", st.get("userToken"), "grade", grade,
                "image", st.get("image"), "name", st.get("name"));
    }

    /** {value, style} of a stored grade (a string, a {value, style} map or nothing). */
    static Map<String, Object> grade(Object v) {
        Map<String, Object> m = Json.map(v);
        if (m != null) return Json.obj("value", Json.str(m.get("value")) == null ? "" : Json.str(m.get("value")),
                "style", Json.str(m.get("style")) == null ? style(Json.str(m.get("value"))) : Json.str(m.get("style")));
        String s = v == null ? "" : Json.str(v);
        return Json.obj("value", s, "style", style(s));
    }

    static String style(String v) {
        if (v == null || v.isBlank()) return "";
        String t = v.trim().toUpperCase(java.util.Locale.ROOT);
        if (t.matches("[A-F][+-]?")) return t.charAt(0) <= 'C' ? "approved_grade" : "failed_grade";
        Double d = number(t);
        if (d == null) return "";
        boolean pass = t.endsWith("%") || d > 10 ? d >= 60 : d >= 6;
        return pass ? "approved_grade" : "failed_grade";
    }

    private static Double number(String v) {
        if (v == null) return null;
        try {
            return Double.parseDouble(v.trim().replace("%", "").replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
