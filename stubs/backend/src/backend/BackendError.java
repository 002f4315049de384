// Backend replacement for the app's HTTP API (part of stubs/): an error answer.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An error a handler answers with. The envelope code renders it per connector:
 * mib: 401/403 as {"type","message","object"}, anything else as {"timestamp","message","details"};
 * zubron: 401 as an empty body, 412 as is, everything else as HTTP 500
 * {"response":{"error":{"code","message",...}}} with code "403" (401-less forbidden/blocked),
 * "503" (maintenance) or "500".
 */
public class BackendError extends Exception {
    private static final long serialVersionUID = 1L;

    public final int httpStatus;
    public final String type;
    public final Map<String, Object> object;

    public BackendError(int httpStatus, String type, String message, Map<String, Object> object) {
        super(message);
        this.httpStatus = httpStatus;
        this.type = type;
        this.object = object == null ? new LinkedHashMap<>() : object;
    }

    /** 401 FORCELOGOUT: unknown or missing token where a user is needed. */
    public static BackendError forceLogout(String message) {
        return new BackendError(401, "FORCELOGOUT", message, null);
    }

    /** 403 BLOCKED with the object the app shows (urlMode NONE|NAVIGATION|EXTERNAL_BROWSER|INTERNAL_BROWSER). */
    public static BackendError blocked(String message, String shortMessage, String urlMode, String url, String urlActionLabel) {
        return new BackendError(403, "BLOCKED", message, Json.obj(
                "message", message, "shortMessage", shortMessage == null ? message : shortMessage,
                "urlMode", urlMode == null ? "NONE" : urlMode, "url", url, "urlActionLabel", urlActionLabel));
    }

    /** 403 FORBIDDEN: the caller's role may not do this. */
    public static BackendError forbidden(String message) {
        return new BackendError(403, "FORBIDDEN", message, null);
    }

    /** 503 MAINTENANCE (zubron code "503"; mib has no such answer and sees a server error). */
    public static BackendError maintenance(String message) {
        return new BackendError(503, "MAINTENANCE", message, null);
    }

    /** 412 SESSION_EXPIRED: the app refreshes its session and replays the request. */
    public static BackendError sessionExpired(String message) {
        return new BackendError(412, "SESSION_EXPIRED", message, null);
    }

    /** 404 for unknown endpoints or records. */
    public static BackendError notFound(String message) {
        return new BackendError(404, "NOTFOUND", message, null);
    }

    /** 500 server error, e.g. missing or invalid parameters. */
    public static BackendError server(String message) {
        return new BackendError(500, "SERVER", message, null);
    }
}
