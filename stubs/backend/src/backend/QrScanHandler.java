// Backend replacement for the app's HTTP API (part of stubs/): the QR scan module's endpoint.
package backend;

import java.util.List;
import java.util.Map;

/**
 * "qrscan/search" (qrscan QrListApi; params "scanCode", "deviceId", "brand", "model", "location"
 * {latitude, longitude}?) → Data {type, url, description}. Records: data "qrscan", a list of codes
 * {code, type ("URL" or "TEXT"), url?, description?} with optional selectors "roles" (role names that may
 * resolve it) and "lang". A code nobody registered answers 404 "Código no reconocido".
 */
final class QrScanHandler implements Handler {
    @Override
    public List<String> endpoints() { return List.of("qrscan/search"); }

    @Override
    public Object handle(Request r) throws BackendError {
        String role = r.user() == null ? "public" : r.roleName();
        String code = r.str("scanCode");
        for (Map<String, Object> rec : Json.maps(r.data().get("qrscan"))) {
            if (!r.langMatches(rec.get("lang"))) continue;
            if (rec.get("roles") != null && !Json.list(rec.get("roles")).contains(role)) continue;
            if (code == null || !code.equals(Json.str(rec.get("code")))) continue;
            return Json.obj("type", Json.str(rec.get("type")), "url", rec.get("url"), "description", rec.get("description"));
        }
        throw BackendError.notFound("Código no reconocido");
    }
}
