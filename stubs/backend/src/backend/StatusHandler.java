// Backend replacement for the app's HTTP API (part of stubs/): the boot status check (core settings).
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

/**
 * "app/status" (StatusResource, params {configVersion}) → AppStatusResponse
 * {state, message?, nextCheck?, marketUrl?, newConfig?{configVersion, data, hash}} from data
 * "status" {state, message, nextCheck, marketUrl, appVersion, newConfig{configVersion, data, hash?}}.
 * NORMAL when "status" is absent; NEWCONFIG turns NORMAL when the request's configVersion is at
 * least newConfig.configVersion; APPUPDATE/FORCEAPPUPDATE turn NORMAL when the status names an
 * "appVersion" and the request's appVersion is at least that. A missing hash is computed (MD5 of
 * the compact JSON of newConfig.data, as the app checks it).
 */
final class StatusHandler implements Handler {
    @Override
    public List<String> endpoints() { return List.of("app/status"); }

    @Override
    public Object handle(Request r) {
        Map<String, Object> status = Json.map(r.data().get("status"));
        if (status == null) return Json.obj("state", "NORMAL");
        String state = status.get("state") == null ? "NORMAL" : Json.str(status.get("state"));
        Map<String, Object> out = Json.obj("state", state);
        for (String k : List.of("message", "nextCheck", "marketUrl"))
            if (status.get(k) != null) out.put(k, status.get(k));

        if (state.equals("APPUPDATE") || state.equals("FORCEAPPUPDATE")) {
            String latest = Json.str(status.get("appVersion"));
            if (latest != null && r.appVersion() != null && compareVersions(r.appVersion(), latest) >= 0)
                out.put("state", "NORMAL");
        } else if (state.equals("NEWCONFIG")) {
            Map<String, Object> nc = Json.map(status.get("newConfig"));
            Long latest = nc == null ? null : Json.num(nc.get("configVersion"));
            Long have = r.num("configVersion");
            if (latest == null || (have != null && have >= latest)) {
                out.put("state", "NORMAL");
            } else {
                Object cfg = Json.copy(nc.get("data"));
                Object hash = nc.get("hash") != null ? nc.get("hash") : md5(Json.write(cfg));
                out.put("newConfig", Json.obj("configVersion", latest, "data", cfg, "hash", hash));
            }
        }
        return out;
    }

    static String md5(String text) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)))
                b.append(String.format("%02x", x));
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Dotted numeric comparison ("1.10" > "1.9"); non-numeric parts compare as text. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("[.\\-]"), y = b.split("[.\\-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "0", q = i < y.length ? y[i] : "0";
            int c;
            try { c = Long.compare(Long.parseLong(p), Long.parseLong(q)); }
            catch (NumberFormatException e) { c = p.compareTo(q); }
            if (c != 0) return c;
        }
        return 0;
    }
}
