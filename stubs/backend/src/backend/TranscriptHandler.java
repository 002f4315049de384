// Backend replacement for the app's HTTP API (part of stubs/): the transcript module's endpoints.
package backend;

import java.util.List;
import java.util.Map;

/**
 * The transcript module (module id "transcript"): a student's academic record. Records: data "transcript":
 * [{userId, programs: [{program {..., programContext}, summary {gpa?, info?, summaryInfo}, semesters: [{semester,
 * subjects: [{name, code, subjectSubtitle?, grade {value, style}, moreInfo?}]}]}], detail: {studentInformation:
 * [{key, value}], summaryInfo: [{key, value, list: [{key, value}]}]}}].
 * <ul>
 * <li>"transcript/list" → {programs} of the caller (none without a record).</li>
 * <li>"transcript/detail" → the caller's detail (empty lists without a record).</li>
 * </ul>
 */
final class TranscriptHandler implements Handler {

    @Override
    public List<String> endpoints() {
        return List.of("transcript/list", "transcript/detail");
    }

    @Override
    public Object handle(Request r) throws BackendError {
        String userId = Json.str(r.requireUser().get("id"));
        Map<String, Object> rec = null;
        for (Map<String, Object> t : Json.maps(r.data().get("transcript")))
            if (userId.equals(Json.str(t.get("userId")))) rec = t;
        if ("transcript/list".equals(r.endpoint))
            return Json.obj("programs", rec == null || rec.get("programs") == null ? List.of() : rec.get("programs"));
        Map<String, Object> d = rec == null ? null : Json.map(rec.get("detail"));
        return d != null ? d : Json.obj("studentInformation", List.of(), "summaryInfo", List.of());
    }
}
