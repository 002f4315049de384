// Backend replacement for the app's HTTP API (part of stubs/): the sign-in module's endpoints and the sign-in page.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The sign-in (loginoauthmodule / loginoauthtemplates):
 * <ul>
 * <li>the sign-in service's page {@code /oauth/authorize?client_id&redirect_uri&scope[&state]} (GET shows a
 *     form; POST {@code username, password} → 302 to {@code <redirect_uri>?code=<users[].authorizationCode>[&state]},
 *     a wrong password shows the form again). Accounts: data "loginAccounts" [{username, password, userId}];</li>
 * <li>"auth/login" {authorizationCode, contextId?, deviceName, deviceId, username:"oauth"} → UserEntity
 *     {name, roles: [{id, keyRoleName, mooToken, configuration, configurations: [{id, name, mooToken, configuration}]}]}
 *     of the user whose "authorizationCode" it is (403 otherwise); it records the device in data "devices";</li>
 * <li>"preferences/devices/list" → {list: [Device]} of the caller's user, newest first;</li>
 * <li>"auth/devices/logout" {deviceId} and "auth/logout/device" {deviceId} → LogoutStatus {status, statusCode},
 *     removing that device of the caller's user (404 for another user's or an unknown device on the first).</li>
 * <li>"login/information" → HowToLogin {title, description, descriptionWithHtml} from data "loginInformation".</li>
 * </ul>
 * Devices: data "devices" [{userId, deviceId, deviceName, platform, deviceCountry, lastUsageDate, deviceIconUrl, contextId?}].
 */
final class LoginHandler implements Handler {
    static final String PAGE = "/oauth/authorize";

    @Override
    public List<String> endpoints() {
        return List.of("auth/login", "preferences/devices/list", "auth/devices/logout", "auth/logout/device",
                "login/information");
    }

    @Override
    public Object handle(Request r) throws BackendError {
        switch (r.endpoint) {
            case "auth/login": return login(r);
            case "preferences/devices/list": return devicesOf(r.requireUser(), r.data());
            case "auth/devices/logout": return logoutDevice(r, true);
            case "auth/logout/device": return logoutDevice(r, false);
            default: {
                Map<String, Object> info = Json.map(r.data().get("loginInformation"));
                if (info == null) info = new LinkedHashMap<>();
                return Json.obj("title", info.get("title"), "description", info.get("description"),
                        "descriptionWithHtml", Boolean.TRUE.equals(info.get("descriptionWithHtml")));
            }
        }
    }

    private static Object login(Request r) throws BackendError {
        String code = r.need("authorizationCode");
        Map<String, Object> user = null;
        for (Map<String, Object> u : Json.maps(r.data().get("users")))
            if (code.equals(Json.str(u.get("authorizationCode")))) user = u;
        if (user == null) throw BackendError.forbidden("Código de autorización no válido");

        List<Object> roles = new ArrayList<>();
        for (Map<String, Object> role : Json.maps(user.get("roles"))) {
            List<Object> configurations = new ArrayList<>();
            for (Map<String, Object> c : Json.maps(role.get("configurations")))
                configurations.add(Json.obj("id", c.get("id"), "name", c.get("name"), "mooToken", c.get("mooToken"),
                        "configuration", c.get("configuration")));
            roles.add(Json.obj("id", role.get("id"), "keyRoleName", role.get("keyRoleName"),
                    "mooToken", role.get("mooToken"), "configuration", role.get("configuration"),
                    "configurations", configurations));
        }

        String deviceId = r.str("deviceId");
        if (deviceId != null) {
            List<Object> devices = store(r.data());
            devices.removeIf(d -> deviceId.equals(Json.str(Json.map(d).get("deviceId"))));
            devices.add(Json.obj("userId", user.get("id"), "deviceId", deviceId,
                    "deviceName", r.str("deviceName") == null ? "Android" : r.str("deviceName"), "platform", "Android",
                    "deviceCountry", r.header("Country"), "contextId", r.str("contextId"),
                    "lastUsageDate", Instant.now().truncatedTo(ChronoUnit.MILLIS).toString(), "deviceIconUrl", null));
        }
        return Json.obj("name", user.get("name"), "roles", roles);
    }

    private static Object devicesOf(Map<String, Object> user, Map<String, Object> data) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> d : Json.maps(data.get("devices")))
            if (String.valueOf(user.get("id")).equals(Json.str(d.get("userId")))) mine.add(d);
        mine.sort((a, b) -> String.valueOf(b.get("lastUsageDate")).compareTo(String.valueOf(a.get("lastUsageDate"))));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> d : mine)
            list.add(Json.obj("deviceId", d.get("deviceId"), "deviceName", d.get("deviceName"),
                    "platform", d.get("platform"), "lastUsageDate", d.get("lastUsageDate"),
                    "deviceIconUrl", d.get("deviceIconUrl"), "deviceCountry", d.get("deviceCountry")));
        return Json.obj("list", list);
    }

    private static Object logoutDevice(Request r, boolean other) throws BackendError {
        Map<String, Object> user = r.requireUser();
        String deviceId = r.need("deviceId");
        boolean removed = store(r.data()).removeIf(d -> deviceId.equals(Json.str(Json.map(d).get("deviceId")))
                && String.valueOf(user.get("id")).equals(Json.str(Json.map(d).get("userId"))));
        if (other && !removed) throw BackendError.notFound("Dispositivo no encontrado");
        return Json.obj("status", "Sesión cerrada", "statusCode", "200");
    }

    @SuppressWarnings("unchecked")
    private static List<Object> store(Map<String, Object> data) {
        if (!(data.get("devices") instanceof List)) data.put("devices", new ArrayList<>());
        return (List<Object>) data.get("devices");
    }

    // ---- the sign-in service's page (GET form, POST credentials → redirect with the user's code) ----

    /** Answers {@link #PAGE}; the store is locked by the caller. */
    static void page(HttpExchange ex, Map<String, Object> data) throws IOException {
        Map<String, String> q = form(ex.getRequestURI().getRawQuery());
        String error = null;
        if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
            try (InputStream in = ex.getRequestBody()) {
                q.putAll(form(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            }
            String code = null;
            for (Map<String, Object> a : Json.maps(data.get("loginAccounts")))
                if (Json.str(a.get("username")) != null && Json.str(a.get("username")).equalsIgnoreCase(q.get("username"))
                        && Json.str(a.get("password")) != null && Json.str(a.get("password")).equals(q.get("password")))
                    for (Map<String, Object> u : Json.maps(data.get("users")))
                        if (String.valueOf(u.get("id")).equals(Json.str(a.get("userId")))) code = Json.str(u.get("authorizationCode"));
            String redirect = q.get("redirect_uri");
            // Only the account match and the presence of redirect_uri decide the redirect;
            // client_id and scope are carried along in hidden fields but never checked, whereas an
            // OAuth 2.0 authorization server checks the client and that the redirect URI is one
            // registered for it.
            if (code != null && redirect != null) {
                String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + enc(code)
                        + (q.get("state") == null ? "" : "&state=" + enc(q.get("state")));
                ex.getResponseHeaders().set("Location", location);
                ex.sendResponseHeaders(302, -1);
                return;
            }
            error = "Usuario o contraseña incorrectos";
        }
        StringBuilder hidden = new StringBuilder();
        for (String k : List.of("client_id", "redirect_uri", "scope", "state", "response_type"))
            if (q.get(k) != null)
                hidden.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(html(q.get(k))).append("\">");
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Iniciar sesión</title></head><body>"
                + "<h1>Iniciar sesión</h1>" + (error == null ? "" : "<p>" + error + "</p>")
                + "<form method=\"post\" action=\"" + PAGE + "\">" + hidden
                + "<label>Usuario <input name=\"username\"></label><label>Contraseña <input name=\"password\" type=\"password\"></label>"
                + "<button type=\"submit\">Entrar</button></form></body></html>";
        byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(error == null ? 200 : 401, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }
}
