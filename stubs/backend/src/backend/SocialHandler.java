// Backend replacement for the app's HTTP API (part of stubs/): the social module's endpoint.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * "social/list" (SocialListAPI, no params) → SocialDataZ {list: [{accountName, socialNetwork,
 * socialNetworkImage, accountUrl, accountScheme}]} from data "social" (a list, or {"list": [...]}),
 * keeping the records whose optional "lang" matches the request and whose optional "roles" names the
 * caller's role ("public" = callers without a known token).
 */
final class SocialHandler implements Handler {
    @Override
    public List<String> endpoints() { return List.of("social/list"); }

    @Override
    public Object handle(Request r) {
        Object store = r.data().get("social");
        if (Json.map(store) != null) store = Json.map(store).get("list");
        String role = r.user() == null ? "public" : r.roleName();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> rec : Json.maps(store)) {
            if (!r.langMatches(rec.get("lang"))) continue;
            if (rec.get("roles") != null && !Json.list(rec.get("roles")).contains(role)) continue;
            list.add(Json.obj(
                    "accountName", Json.str(rec.get("accountName")),
                    "socialNetwork", Json.str(rec.get("socialNetwork")),
                    "socialNetworkImage", rec.get("socialNetworkImage") == null ? "" : Json.str(rec.get("socialNetworkImage")),
                    "accountUrl", Json.str(rec.get("accountUrl")),
                    "accountScheme", Json.str(rec.get("accountScheme"))));
        }
        return Json.obj("list", list);
    }
}
