// Backend replacement for the app's HTTP API (part of stubs/): the survey module's endpoints.
package backend;

import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Surveys and the caller's answers to them.
 * Records: data "surveys", a list of {id, name, closeOn?, publishedOn, mandatory, category {id, name},
 * description (HTML), moreInformation [{key, value}]?, url?, subjectCode?, professorName?, percentCompleted?,
 * questions [{id, qtype, questionStatement, mandatory, dependency?, answerSettings?}], result {title,
 * description?, resultImage, hasCertificate, qrImage?, certificateCode?, certificateUrl?, resultValidity}?}
 * (dates "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") with optional selectors "sourceId" (only for that source),
 * "roles" (role names that see it; "public" = callers without a known token) and "token" (the survey token a
 * deep link carries; defaults to the id). A survey with a "result" has a result page.
 * Data "surveyAnswers": [{surveyId, userId ("public" for callers without a user), status
 * (answering|answered), answeredOn?, resultValidity?, answers: [{questionId, qtype, answer {timestamp, answer?,
 * multiAnswer, multiQuestionAnswer}}]}] holds what each caller sent; "survey/sync" writes it.
 * <ul>
 * <li>"survey/list" {surveyToken?, sourceId?} → {list: [Survey], categories: [{id, name}]}: the caller's
 * status, answer date and result validity come from their surveyAnswers record.</li>
 * <li>"survey/questions" {surveyId, questions?, sourceId?} → {serverTimestamp, list: [Question]} with the
 * caller's saved answers; "questions" (comma-separated ids) keeps only those.</li>
 * <li>"survey/sync" {surveyId, surveyStatus, answers, ...} → {status, timestampLastUpdate, newAnswers, message}:
 * surveyNotAvailable for a survey the caller cannot see, surveyClosed past its closeOn, a server error when a
 * mandatory question without a dependency has no answer; otherwise the answers are stored (answered) and the
 * status is upToDate.</li>
 * <li>"survey/result" {surveyId, sourceId?} → the survey's result, once the caller has answered it.</li>
 * </ul>
 */
final class SurveyHandler implements Handler {
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .withZone(java.time.ZoneOffset.UTC);
    private static final List<String> KEYS = List.of("id", "name", "closeOn", "publishedOn", "mandatory",
            "category", "description", "percentCompleted", "moreInformation", "url", "subjectCode", "professorName");

    @Override
    public List<String> endpoints() {
        return List.of("survey/list", "survey/questions", "survey/sync", "survey/result");
    }

    @Override
    public Object handle(Request r) throws BackendError {
        switch (r.endpoint) {
            case "survey/list": return list(r);
            case "survey/questions": return questions(r);
            case "survey/sync": return sync(r);
            default: return result(r);
        }
    }

    private Object list(Request r) {
        String surveyToken = r.str("surveyToken");
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Map<String, Object>> categories = new LinkedHashMap<>();
        for (Map<String, Object> rec : visible(r)) {
            String token = Json.str(rec.get("token") != null ? rec.get("token") : rec.get("id"));
            if (surveyToken != null && !surveyToken.equals(token)) continue;
            Map<String, Object> item = Json.obj();
            for (String key : KEYS) item.put(key, Json.copy(rec.get(key)));
            if (item.get("moreInformation") == null) item.put("moreInformation", new ArrayList<>());
            if (item.get("description") == null) item.put("description", "");
            Map<String, Object> mine = answersOf(r, Json.str(rec.get("id")));
            item.put("userStatus", mine != null ? Json.str(mine.get("status")) : "notAnswered");
            item.put("answeredOn", mine != null ? mine.get("answeredOn") : null);
            item.put("resultValidity", mine != null ? mine.get("resultValidity") : null);
            item.put("hasResultPage", rec.get("result") != null);
            List<String> ids = new ArrayList<>();
            for (Map<String, Object> q : Json.maps(rec.get("questions"))) ids.add(Json.str(q.get("id")));
            item.put("questions", String.join(",", ids));
            list.add(item);
            Map<String, Object> cat = Json.map(rec.get("category"));
            if (cat != null) categories.putIfAbsent(Json.str(cat.get("id")), Json.map(Json.copy(cat)));
        }
        return Json.obj("list", list, "categories", new ArrayList<>(categories.values()));
    }

    private Object questions(Request r) throws BackendError {
        Map<String, Object> rec = survey(r);
        List<String> wanted = r.str("questions") == null || r.str("questions").isBlank() ? null
                : List.of(r.str("questions").split(","));
        Map<String, Object> mine = answersOf(r, Json.str(rec.get("id")));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> q : Json.maps(rec.get("questions"))) {
            String id = Json.str(q.get("id"));
            if (wanted != null && !wanted.contains(id)) continue;
            Map<String, Object> item = Json.map(Json.copy(q));
            if (mine != null) {
                for (Map<String, Object> a : Json.maps(mine.get("answers")))
                    if (id.equals(Json.str(a.get("questionId")))) item.put("answer", Json.copy(a.get("answer")));
            }
            list.add(item);
        }
        return Json.obj("serverTimestamp", Instant.now().getEpochSecond(), "list", list);
    }

    private Object sync(Request r) throws BackendError {
        String surveyId = r.need("surveyId");
        Map<String, Object> rec = null;
        for (Map<String, Object> s : visible(r)) if (surveyId.equals(Json.str(s.get("id")))) rec = s;
        long now = Instant.now().getEpochSecond();
        if (rec == null)
            return syncAnswer("surveyNotAvailable", now, "La encuesta ya no está disponible.");
        String closeOn = Json.str(rec.get("closeOn"));
        if (closeOn != null && Instant.parse(closeOn).isBefore(Instant.now()))
            return syncAnswer("surveyClosed", now, "La encuesta está cerrada.");
        List<Map<String, Object>> answers = Json.maps(r.param("answers"));
        for (Map<String, Object> q : Json.maps(rec.get("questions"))) {
            if (!Boolean.TRUE.equals(q.get("mandatory")) || q.get("dependency") != null) continue;
            if ("description".equals(Json.str(q.get("qtype")))) continue;
            boolean answered = answers.stream().anyMatch(a -> Json.str(q.get("id")).equals(Json.str(a.get("questionId"))));
            if (!answered) throw BackendError.server("Question " + q.get("id") + " is mandatory");
        }
        Map<String, Object> mine = answersOf(r, surveyId);
        if (mine == null) {
            mine = Json.obj("surveyId", surveyId, "userId", userId(r));
            List<Object> all = Json.list(r.data().get("surveyAnswers"));
            all.add(mine);
            r.data().put("surveyAnswers", all);
        }
        mine.put("status", "answered");
        mine.put("answeredOn", ISO.format(Instant.now()));
        mine.put("answers", Json.copy(answers));
        Map<String, Object> result = Json.map(rec.get("result"));
        mine.put("resultValidity", result == null ? null : result.get("resultValidity") != null
                ? result.get("resultValidity") : ISO.format(Instant.now().plus(1, ChronoUnit.DAYS)));
        return syncAnswer("upToDate", now, null);
    }

    private Object result(Request r) throws BackendError {
        Map<String, Object> rec = survey(r);
        Map<String, Object> mine = answersOf(r, Json.str(rec.get("id")));
        if (rec.get("result") == null || mine == null || !"answered".equals(Json.str(mine.get("status"))))
            throw BackendError.notFound("No result for survey " + rec.get("id"));
        Map<String, Object> result = Json.map(Json.copy(rec.get("result")));
        result.put("resultValidity", mine.get("resultValidity"));
        for (String key : List.of("description", "qrImage", "certificateCode", "certificateUrl")) result.putIfAbsent(key, null);
        result.putIfAbsent("hasCertificate", false);
        return result;
    }

    private static Map<String, Object> syncAnswer(String status, long now, String message) {
        return Json.obj("status", status, "timestampLastUpdate", now, "newAnswers", new ArrayList<>(), "message", message);
    }

    /** The surveys the caller may see, for the request's source. */
    private static List<Map<String, Object>> visible(Request r) {
        String role = r.user() == null ? "public" : r.roleName();
        String sourceId = r.str("sourceId");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> rec : Json.maps(r.data().get("surveys"))) {
            if (rec.get("roles") != null && !Json.list(rec.get("roles")).contains(role)) continue;
            if (sourceId != null && rec.get("sourceId") != null && !sourceId.equals(Json.str(rec.get("sourceId")))) continue;
            out.add(rec);
        }
        return out;
    }

    private static Map<String, Object> survey(Request r) throws BackendError {
        String surveyId = r.need("surveyId");
        for (Map<String, Object> rec : visible(r)) if (surveyId.equals(Json.str(rec.get("id")))) return rec;
        throw BackendError.notFound("No survey " + surveyId);
    }

    private static String userId(Request r) {
        Map<String, Object> u = r.user();
        return u == null ? "public" : Json.str(u.get("id"));
    }

    private static Map<String, Object> answersOf(Request r, String surveyId) {
        String userId = userId(r);
        for (Map<String, Object> a : Json.maps(r.data().get("surveyAnswers")))
            if (surveyId.equals(Json.str(a.get("surveyId"))) && userId.equals(Json.str(a.get("userId")))) return a;
        return null;
    }
}
