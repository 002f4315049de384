// Backend replacement for the app's HTTP API (part of stubs/): one request as a handler sees it.
package backend;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One call: the endpoint (e.g. "public/dashboard"), the body's parameters, the caller's token
 * (mib: "Authorization: Bearer"; zubron: body "mooToken") and the in-memory store.
 */
public final class Request {
    /** Body keys both connectors add to every call; {@link #params} leaves them out. */
    static final List<String> BASE_KEYS = List.of("platform", "lang", "appVersion", "mooToken");

    public final String endpoint;
    /** "mib" or "zubron". */
    public final String form;
    /** The API version the app sent (mib: from the Accept type; zubron: the path segment), or null. */
    public final String version;
    /** The whole JSON body as sent. */
    public final Map<String, Object> body;
    /** The body without the base keys (platform, lang, appVersion, mooToken). */
    public final Map<String, Object> params;
    /** The caller's token, or null (public role). */
    public final String token;
    public final Map<String, List<String>> headers;
    private final Map<String, Object> data;

    Request(String endpoint, String form, String version, Map<String, Object> body, String token,
            Map<String, List<String>> headers, Map<String, Object> data) {
        this.endpoint = endpoint;
        this.form = form;
        this.version = version;
        this.body = body;
        this.token = token == null || token.isBlank() ? null : token;
        this.headers = headers;
        this.data = data;
        this.params = new LinkedHashMap<>(body);
        BASE_KEYS.forEach(params::remove);
    }

    /** The whole store (the data file's object); handlers may change it. */
    public Map<String, Object> data() { return data; }

    public String lang() { return Json.str(body.get("lang")); }

    public String appVersion() { return Json.str(body.get("appVersion")); }

    public Object param(String key) { return params.get(key); }

    public String str(String key) { return Json.str(params.get(key)); }

    public Long num(String key) { return Json.num(params.get(key)); }

    /** A required string parameter; a missing one is a server error (500). */
    public String need(String key) throws BackendError {
        String v = str(key);
        if (v == null) throw BackendError.server("Missing parameter '" + key + "'");
        return v;
    }

    public String header(String name) {
        if (headers == null) return null;
        for (Map.Entry<String, List<String>> e : headers.entrySet())
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
        return null;
    }

    /**
     * The record in data.users whose "token" equals the caller's token, or one of whose roles
     * (or a role's configurations) carries it as "mooToken"; null when there is none.
     */
    public Map<String, Object> user() {
        if (token == null) return null;
        for (Map<String, Object> u : Json.maps(data.get("users"))) {
            if (token.equals(Json.str(u.get("token"))) || roleOf(u) != null) return u;
        }
        return null;
    }

    /** The caller's user, or 401 FORCELOGOUT when the token is missing or unknown. */
    public Map<String, Object> requireUser() throws BackendError {
        Map<String, Object> u = user();
        if (u == null) throw BackendError.forceLogout(token == null ? "Sign in required" : "Unknown or expired session");
        return u;
    }

    /**
     * The caller's role: the role (or role configuration) of the user whose "mooToken" is the
     * token; else, when the token is the user's own "token", the user's first role; null if none.
     */
    public Map<String, Object> role() {
        Map<String, Object> u = user();
        if (u == null) return null;
        Map<String, Object> r = roleOf(u);
        if (r != null) return r;
        List<Map<String, Object>> roles = Json.maps(u.get("roles"));
        return roles.isEmpty() ? null : roles.get(0);
    }

    /** The caller's role name: the role's "keyRoleName", else its "configuration"/"name"; null if none. */
    public String roleName() {
        Map<String, Object> r = role();
        if (r == null) return null;
        for (String k : List.of("keyRoleName", "configuration", "name"))
            if (r.get(k) != null) return Json.str(r.get(k));
        return null;
    }

    private Map<String, Object> roleOf(Map<String, Object> user) {
        for (Map<String, Object> r : Json.maps(user.get("roles"))) {
            if (token.equals(Json.str(r.get("mooToken")))) return r;
            for (Map<String, Object> c : Json.maps(r.get("configurations")))
                if (token.equals(Json.str(c.get("mooToken")))) return c;
        }
        return null;
    }

    /** True when a record's optional "lang" is absent or matches the request's (exactly, or by language part: "es" ~ "es-MX"). */
    public boolean langMatches(Object recordLang) {
        String want = lang();
        if (recordLang == null || want == null) return true;
        String have = recordLang.toString();
        if (have.equalsIgnoreCase(want)) return true;
        String a = have.split("-")[0], b = want.split("-")[0];
        return (!have.contains("-") || !want.contains("-")) && a.equalsIgnoreCase(b);
    }
}
