// Backend replacement for the app's HTTP API (part of stubs/): the FAQ module's endpoints.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * "faq/list" (faq ListApi, no params) → DataZ {list: [FaqListZ{id, title, items: [ItemZ{id, title,
 * description, detail, type, feedBackObj}]}], filterData: {title, categoryList: [{categoryName,
 * categoryId, colorCode}]}} from data "faq" {filterTitle?, feedbackTitle?, categories: [{id, title,
 * colorCode?, lang?, items: [{id, title, description?, detail, type "HTML"|"URL", feedback?}]}]}:
 * categories whose "lang" matches the request, one filter entry each; an item gets the Yes/No
 * feedback bar unless its "feedback" is false.
 * "faq/feedback" (DetailApi, params {isFAQUseful, id}) → {message, status}: appends {id, useful,
 * userId} to data "faqFeedback"; an unknown question id answers 404.
 */
final class FaqHandler implements Handler {
    @Override
    public List<String> endpoints() { return List.of("faq/list", "faq/feedback"); }

    @Override
    public Object handle(Request r) throws BackendError {
        Map<String, Object> faq = Json.map(r.data().get("faq"));
        List<Map<String, Object>> categories = faq == null ? List.of() : Json.maps(faq.get("categories"));
        if (r.endpoint.equals("faq/feedback")) {
            String id = r.need("id");
            boolean known = categories.stream().flatMap(c -> Json.maps(c.get("items")).stream())
                    .anyMatch(i -> id.equals(Json.str(i.get("id"))));
            if (!known) throw BackendError.notFound("Unknown question " + id);
            Map<String, Object> user = r.user();
            List<Object> votes = Json.list(r.data().get("faqFeedback"));
            votes.add(Json.obj("id", id, "useful", Boolean.parseBoolean(String.valueOf(r.param("isFAQUseful"))),
                    "userId", user == null ? null : user.get("id")));
            r.data().put("faqFeedback", votes);
            return Json.obj("message", "¡Gracias por tu opinión!", "status", "OK");
        }
        String feedbackTitle = faq != null && faq.get("feedbackTitle") != null ? Json.str(faq.get("feedbackTitle")) : "¿Te fue útil esta respuesta?";
        List<Object> list = new ArrayList<>();
        List<Object> filters = new ArrayList<>();
        for (Map<String, Object> c : categories) {
            if (!r.langMatches(c.get("lang"))) continue;
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> i : Json.maps(c.get("items"))) {
                String id = Json.str(i.get("id"));
                items.add(Json.obj("id", id, "title", Json.str(i.get("title")),
                        "description", Json.str(i.get("description")), "detail", Json.str(i.get("detail")),
                        "type", i.get("type") == null ? "HTML" : Json.str(i.get("type")),
                        "feedBackObj", Boolean.FALSE.equals(i.get("feedback")) ? null : Json.obj("title", feedbackTitle,
                                "buttonOne", Json.obj("id", id + "-yes", "text", "feedbackYesBtn"),
                                "buttonTwo", Json.obj("id", id + "-no", "text", "feedbackNoBtn"))));
            }
            list.add(Json.obj("id", Json.str(c.get("id")), "title", Json.str(c.get("title")), "items", items));
            filters.add(Json.obj("categoryName", Json.str(c.get("title")), "categoryId", Json.str(c.get("id")),
                    "colorCode", Json.str(c.get("colorCode"))));
        }
        String filterTitle = faq != null && faq.get("filterTitle") != null ? Json.str(faq.get("filterTitle")) : "Categoría";
        return Json.obj("list", list, "filterData", Json.obj("title", filterTitle, "categoryList", filters));
    }
}
