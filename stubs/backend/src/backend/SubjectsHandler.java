// Backend replacement for the app's HTTP API (part of stubs/): the subjects module's endpoint.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The subjects module (module id "subjects"), also the source of the core subject picker. Records: data "subjects":
 * [{id, subjectContext {name, displayCode, mooSubjectToken, modality, style, programContext {name, term,
 * mooProgramToken}}, moreInfo: [{key, value}], professorList: [{name, email, image?, type, isMain}], integrations: [],
 * users?: [user id]}] (no users = everybody's subject).
 * <ul>
 * <li>"subjects/list" → {list: [the caller's subjects], groupKeys: ["mooProgramToken"]}.</li>
 * </ul>
 */
final class SubjectsHandler implements Handler {

    @Override
    public List<String> endpoints() {
        return List.of("subjects/list");
    }

    @Override
    public Object handle(Request r) throws BackendError {
        String userId = Json.str(r.requireUser().get("id"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : Json.maps(r.data().get("subjects"))) {
            if (s.get("users") != null && !Json.list(s.get("users")).contains(userId)) continue;
            Map<String, Object> copy = Json.map(Json.copy(s));
            copy.remove("users");
            out.add(copy);
        }
        return Json.obj("list", out, "groupKeys", List.of("mooProgramToken"));
    }
}
