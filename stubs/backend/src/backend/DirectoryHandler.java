// Backend replacement for the app's HTTP API (part of stubs/): the directory module's endpoints.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * "directory/group/list" (directory CampusApi; params "sourceId"?) → {groupList: [{id, title, description,
 * imageUrl}]}, from data "directoryGroups" [{id, title, description?, imageUrl?, sourceId?, roles?, lang?}].
 * "directory/search" (directory ListApi; params "searchType" = GROUP_ID, "searchTerm" = a group id,
 * "sourceId"?) → {peopleList: [{userToken, name, profileDisplay, phone, email, image}]}, from data
 * "directoryPeople" [{userToken, name, groupId, profileDisplay?, phone?, email?, image?, roles?}]: the
 * people of that group. Any other searchType answers 500.
 */
final class DirectoryHandler implements Handler {
    @Override
    public List<String> endpoints() { return List.of("directory/group/list", "directory/search"); }

    @Override
    public Object handle(Request r) throws BackendError {
        String role = r.user() == null ? "public" : r.roleName();
        String sourceId = r.str("sourceId");
        List<Object> out = new ArrayList<>();
        if (r.endpoint.equals("directory/group/list")) {
            for (Map<String, Object> rec : Json.maps(r.data().get("directoryGroups"))) {
                if (!visible(r, rec, role, sourceId)) continue;
                out.add(Json.obj("id", Json.str(rec.get("id")), "title", Json.str(rec.get("title")),
                        "description", rec.get("description"), "imageUrl", rec.get("imageUrl") == null ? "" : rec.get("imageUrl")));
            }
            return Json.obj("groupList", out);
        }
        if (!"GROUP_ID".equals(r.str("searchType"))) throw BackendError.server("searchType must be GROUP_ID");
        String group = r.str("searchTerm");
        for (Map<String, Object> rec : Json.maps(r.data().get("directoryPeople"))) {
            if (!visible(r, rec, role, sourceId) || group == null || !group.equals(Json.str(rec.get("groupId")))) continue;
            out.add(Json.obj("userToken", Json.str(rec.get("userToken")), "name", Json.str(rec.get("name")),
                    "profileDisplay", rec.get("profileDisplay"), "phone", rec.get("phone"), "email", rec.get("email"),
                    "image", rec.get("image")));
        }
        return Json.obj("peopleList", out);
    }

    private static boolean visible(Request r, Map<String, Object> rec, String role, String sourceId) {
        if (!r.langMatches(rec.get("lang"))) return false;
        if (rec.get("roles") != null && !Json.list(rec.get("roles")).contains(role)) return false;
        return sourceId == null || rec.get("sourceId") == null || sourceId.equals(Json.str(rec.get("sourceId")));
    }
}
