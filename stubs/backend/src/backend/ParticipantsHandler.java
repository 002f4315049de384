// Backend replacement for the app's HTTP API (part of stubs/): the participants module's endpoint.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The participants module (module id "participants"): the people of a subject. Records: data "participants":
 * {mooSubjectToken: [{userToken, name, profile: "PROFESSOR"|"STUDENT", email?, image?, profileDisplay?,
 * isMainProfessor?}]}.
 * <ul>
 * <li>"participants/list" (mooSubjectToken, filter PROFESSOR|STUDENT|ALL) → {filteredBy, list}: that subject's
 * people of that profile (all of them for ALL); an unknown subject has none.</li>
 * </ul>
 */
final class ParticipantsHandler implements Handler {

    @Override
    public List<String> endpoints() {
        return List.of("participants/list");
    }

    @Override
    public Object handle(Request r) throws BackendError {
        r.requireUser();
        String token = r.need("mooSubjectToken");
        String filter = r.str("filter") == null ? "ALL" : r.str("filter");
        Map<String, Object> all = Json.map(r.data().get("participants"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : Json.maps(all == null ? null : all.get(token)))
            if ("ALL".equals(filter) || filter.equals(Json.str(p.get("profile")))) {
                Map<String, Object> c = Json.map(Json.copy(p));
                for (String k : List.of("email", "image", "profileDisplay")) c.putIfAbsent(k, null); // always sent
                out.add(c);
            }
        return Json.obj("filteredBy", filter, "list", out);
    }
}
