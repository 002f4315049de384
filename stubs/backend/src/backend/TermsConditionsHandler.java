// Backend replacement for the app's HTTP API (part of stubs/): the terms-and-conditions module's endpoints.
package backend;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

/**
 * "serviceAgreement/get" (WidgetApi, no params) → DataZ {type "STRING"|"URL"|"HTML_CONTENT", content,
 * releaseDate, accepted, updatedDate} from data "serviceAgreement" {type, content, releaseDate,
 * acceptances: [{userId, accepted, updatedDate}]}: accepted/updatedDate are the caller's acceptance,
 * counted only when it is not older than releaseDate (a new release must be accepted again; else
 * both null). Without a "serviceAgreement" record there is nothing to accept: accepted true.
 * "serviceAgreement/post" (AgreementAPI, params {accepted, updatedDate}) stores the caller's decision
 * (updatedDate defaults to now) and answers AgreementDataZ {releaseDate, accepted, updatedDate}.
 * ISO dates ("2024-01-31T10:00:00.000Z") compare as text. Both need a signed-in caller.
 */
final class TermsConditionsHandler implements Handler {
    private static final DateTimeFormatter NOW = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    @Override
    public List<String> endpoints() { return List.of("serviceAgreement/get", "serviceAgreement/post"); }

    @Override
    public Object handle(Request r) throws BackendError {
        String userId = Json.str(r.requireUser().get("id"));
        Map<String, Object> agreement = Json.map(r.data().get("serviceAgreement"));
        if (agreement == null) {
            return r.endpoint.equals("serviceAgreement/get")
                    ? Json.obj("type", "STRING", "content", "", "releaseDate", "1970-01-01T00:00:00.000Z", "accepted", true, "updatedDate", null)
                    : Json.obj("releaseDate", "1970-01-01T00:00:00.000Z", "accepted", true, "updatedDate", null);
        }
        String release = Json.str(agreement.get("releaseDate"));
        List<Object> acceptances = Json.list(agreement.get("acceptances"));
        agreement.put("acceptances", acceptances);
        Map<String, Object> mine = null;
        for (Object o : acceptances) {
            Map<String, Object> a = Json.map(o);
            if (a != null && userId.equals(Json.str(a.get("userId")))) mine = a;
        }
        if (r.endpoint.equals("serviceAgreement/post")) {
            if (mine == null) acceptances.add(mine = Json.obj("userId", userId));
            String date = r.str("updatedDate");
            mine.put("accepted", Boolean.parseBoolean(String.valueOf(r.param("accepted"))));
            mine.put("updatedDate", date == null || date.isBlank() ? NOW.format(Instant.now()) : date);
            return Json.obj("releaseDate", release, "accepted", mine.get("accepted"), "updatedDate", mine.get("updatedDate"));
        }
        boolean current = mine != null && mine.get("updatedDate") != null
                && (release == null || Json.str(mine.get("updatedDate")).compareTo(release) >= 0);
        return Json.obj(
                "type", Json.str(agreement.get("type")),
                "content", Json.str(agreement.get("content")),
                "releaseDate", release,
                "accepted", current ? mine.get("accepted") : null,
                "updatedDate", current ? mine.get("updatedDate") : null);
    }
}
