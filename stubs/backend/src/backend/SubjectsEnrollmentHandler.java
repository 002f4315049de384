// Backend replacement for the app's HTTP API (part of stubs/): the subject-enrollment module's endpoint.
package backend;

import java.util.List;
import java.util.Map;

/**
 * "unitec/enrollment/get" (subjectsenrollment EnrollmentApi, no params) → Data {program {name, term},
 * academicInfo: [{key, value}], messages: [String], subjects: [{name, code, credits, hours, moreInfo}],
 * urls {enroll {url, urlMode}, transcript {url, urlMode}}} from data "enrollment": [records of that
 * shape, each with an optional "userId"]. The caller's own record wins over one without "userId";
 * none answers 404.
 */
final class SubjectsEnrollmentHandler implements Handler {
    @Override
    public List<String> endpoints() { return List.of("unitec/enrollment/get"); }

    @Override
    public Object handle(Request r) throws BackendError {
        String userId = Json.str(r.requireUser().get("id"));
        Map<String, Object> shared = null;
        for (Map<String, Object> e : Json.maps(r.data().get("enrollment"))) {
            if (e.get("userId") == null) { if (shared == null) shared = e; }
            else if (userId.equals(Json.str(e.get("userId")))) return view(e);
        }
        if (shared == null) throw BackendError.notFound("No enrollment for " + userId);
        return view(shared);
    }

    private static Object view(Map<String, Object> e) {
        Map<String, Object> none = Json.obj("url", "", "urlMode", "NONE");
        Map<String, Object> urls = Json.map(e.get("urls"));
        return Json.obj("program", e.get("program"),
                "academicInfo", e.get("academicInfo") == null ? List.of() : e.get("academicInfo"),
                "messages", e.get("messages") == null ? List.of() : e.get("messages"),
                "subjects", e.get("subjects") == null ? List.of() : e.get("subjects"),
                "urls", Json.obj("enroll", urls != null && urls.get("enroll") != null ? urls.get("enroll") : none,
                        "transcript", urls != null && urls.get("transcript") != null ? urls.get("transcript") : none));
    }
}
