// Backend replacement for the app's HTTP API (part of stubs/): the about-us module's endpoint.
package backend;

import java.util.List;
import java.util.Map;

/**
 * "aboutus/detail" (AboutUsApi, no params) → Contract {title?, appVersion, description,
 * descriptionWithHtml}. Records: data "aboutUs", one object or a list of them with an optional
 * "lang" selector (the first that matches the request's language answers). appVersion defaults to
 * the version the app sends; a store without a matching record answers 404.
 */
final class AboutUsHandler implements Handler {
    @Override
    public List<String> endpoints() { return List.of("aboutus/detail"); }

    @Override
    public Object handle(Request r) throws BackendError {
        Object store = r.data().get("aboutUs");
        List<Map<String, Object>> records = Json.map(store) != null ? List.of(Json.map(store)) : Json.maps(store);
        for (Map<String, Object> rec : records) {
            if (!r.langMatches(rec.get("lang"))) continue;
            Object version = rec.get("appVersion") != null ? rec.get("appVersion") : r.appVersion();
            return Json.obj(
                    "title", Json.str(rec.get("title")),
                    "appVersion", version == null ? "" : version.toString(),
                    "description", rec.get("description") == null ? "" : rec.get("description").toString(),
                    "descriptionWithHtml", Boolean.TRUE.equals(rec.get("descriptionWithHtml")));
        }
        throw BackendError.notFound("No about-us text");
    }
}
