// Backend replacement for the app's HTTP API (part of stubs/): the banner module's endpoint.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * "banner/list" (banner WidgetApi, no params) → BannerListData {list: [Banner {id, url, imageUrl,
 * exposureTime (seconds), urlMode "NAVIGATION"|"EXTERNAL_BROWSER"|"INTERNAL_BROWSER", category
 * {categoryName, categoryId}|null, title, imageScale "FULL_IMAGE"|"FULL_IMAGE_WITH_BLUR"|"FILL_CONTAINER"}]}.
 * Records: data "banners", a list of Banner-shaped records, in the order shown, with optional selectors
 * "roles" (role names that see it; "public" = callers without a known token) and "lang". Records
 * without an imageUrl are skipped; exposureTime defaults to 5 seconds, url and category to null.
 */
final class BannerHandler implements Handler {
    @Override
    public List<String> endpoints() { return List.of("banner/list"); }

    @Override
    public Object handle(Request r) {
        String role = r.user() == null ? "public" : r.roleName();
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> rec : Json.maps(r.data().get("banners"))) {
            if (!r.langMatches(rec.get("lang"))) continue;
            if (rec.get("roles") != null && !Json.list(rec.get("roles")).contains(role)) continue;
            if (rec.get("imageUrl") == null) continue;
            Long exposure = Json.num(rec.get("exposureTime"));
            Map<String, Object> category = Json.map(rec.get("category"));
            list.add(Json.obj(
                    "id", Json.str(rec.get("id")),
                    "url", Json.str(rec.get("url")),
                    "imageUrl", Json.str(rec.get("imageUrl")),
                    "exposureTime", exposure == null ? 5L : exposure,
                    "urlMode", rec.get("urlMode") != null ? Json.str(rec.get("urlMode")) : "EXTERNAL_BROWSER",
                    "category", category == null ? null : Json.obj(
                            "categoryName", Json.str(category.get("categoryName")),
                            "categoryId", Json.str(category.get("categoryId"))),
                    "title", rec.get("title") != null ? Json.str(rec.get("title")) : "",
                    "imageScale", rec.get("imageScale") != null ? Json.str(rec.get("imageScale")) : "FILL_CONTAINER"));
        }
        return Json.obj("list", list);
    }
}
