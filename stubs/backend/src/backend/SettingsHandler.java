// Backend replacement for the app's HTTP API (part of stubs/): the settings module's endpoints.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * "user/setting" (settings ListAPI, no params) → DataSettingsZ {role, email, userName, lastLoginDate,
 * userImage?} of the caller: the user record's "name", "email", "lastLoginDate" ("" when absent) and
 * "image", and the caller's role name. "myAccount/list" (MyAccountAPI, no params) → {list: [{id,
 * title, status, name, email, type, image}]}: the records of data "myAccounts" whose "userId" is the
 * caller's user id. Both need a signed-in caller (401 otherwise). "language/list" is declared by the
 * app but never called, so it has no part here.
 */
final class SettingsHandler implements Handler {
    @Override
    public List<String> endpoints() { return List.of("user/setting", "myAccount/list"); }

    @Override
    public Object handle(Request r) throws BackendError {
        Map<String, Object> user = r.requireUser();
        if (r.endpoint.equals("user/setting")) {
            return Json.obj(
                    "role", text(r.roleName()),
                    "email", text(user.get("email")),
                    "userName", text(user.get("name")),
                    "lastLoginDate", text(user.get("lastLoginDate")),
                    "userImage", Json.str(user.get("image")));
        }
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> rec : Json.maps(r.data().get("myAccounts"))) {
            if (!text(user.get("id")).equals(text(rec.get("userId")))) continue;
            Map<String, Object> out = Json.obj("id", text(rec.get("id")));
            for (String k : List.of("title", "status", "name", "email", "type", "image")) out.put(k, text(rec.get(k)));
            list.add(out);
        }
        return Json.obj("list", list);
    }

    private static String text(Object o) {
        return o == null ? "" : o.toString();
    }
}
