// Backend replacement (part of stubs/): a small working stand-in for the Microsoft Graph mail server
// that the email module's Graph SDK talks to (its service root is the setting
// modules.email.custom.graphServiceRoot = http://localhost:<port>/graph/v1.0).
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
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The mail requests of the email module, against the data key {@code "email"}:
 * <pre>{"accounts": [{"token", "address", "name", "messages": [{"id", "folder": inbox|sentitems|drafts|junkemail|
 * deleteditems, "from": {"name","address"}, "toRecipients": [..], "ccRecipients", "bccRecipients", "subject",
 * "body": {"contentType": html|text, "content"}, "bodyPreview"?, "isRead", "isDraft", "receivedDateTime",
 * "sentDateTime", "attachments": [{"id","name","contentType","contentBytes"}]}]}]}</pre>
 * The mailbox is the account whose {@code token} is the request's bearer token (the sign-in stand-in hands it out).
 * Answers: folders ({@code GET me/mailFolders/{name}}), a folder's messages newest first, ten a page
 * ({@code $skip}, {@code $search}, {@code @odata.nextLink}), {@code me/messages} ({@code $filter} on conversationId),
 * attachments (list, add, delete), sendMail, a draft's send, reply, replyAll, forward, move, update (PATCH),
 * create a draft, delete. Sending files the message in the sender's sent items and in the inbox of each
 * recipient that has an account here.
 */
final class EmailHandler {
    static final String PAGE = "/graph/";
    private static final String ROOT = "/graph/v1.0/";
    private static final int PAGE_SIZE = 10;
    private static final List<String> FOLDERS = List.of("inbox", "sentitems", "drafts", "junkemail", "deleteditems");
    private static final Map<String, String> FOLDER_NAMES = Map.of("inbox", "Bandeja de entrada", "sentitems",
            "Elementos enviados", "drafts", "Borradores", "junkemail", "Correo no deseado", "deleteditems",
            "Elementos eliminados");

    private EmailHandler() {}

    static void page(HttpExchange ex, Map<String, Object> data) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith(ROOT)) throw new GraphError(404, "ResourceNotFound", "Unknown path " + path);
            List<String> segs = new ArrayList<>(List.of(path.substring(ROOT.length()).split("/")));
            segs.removeIf(String::isEmpty);
            segs.replaceAll(seg -> seg.startsWith("microsoft.graph.") ? seg.substring("microsoft.graph.".length()) : seg); // actions: me/microsoft.graph.sendMail
            // Of the query options, only $search, $skip, $top and $filter are used further down.
            // $select, $orderby, $expand and any others are read here but ignored, while Graph
            // applies them to the answer.
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            Map<String, Object> account = account(ex, data);
            Map<String, Object> body = body(ex);
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            // Only the signed-in user's paths under me are served. Graph also serves users/{id or
            // address}/... paths, which get 404 here.
            if (segs.isEmpty() || !segs.get(0).equals("me")) throw new GraphError(404, "ResourceNotFound", path);
            Object answer = route(ex, method, segs.subList(1, segs.size()), query, body, account, data);
            if (answer == null) send(ex, "POST".equals(method) ? 202 : 204, null);
            else send(ex, "POST".equals(method) ? 201 : 200, answer);
        } catch (GraphError e) {
            send(ex, e.status, Json.obj("error", Json.obj("code", e.code, "message", e.getMessage())));
        }
    }

    private static Object route(HttpExchange ex, String method, List<String> s, Map<String, String> query,
                                Map<String, Object> body, Map<String, Object> account, Map<String, Object> data)
            throws GraphError {
        int n = s.size();
        if (n >= 2 && s.get(0).equals("mailFolders")) {
            String folder = folder(s.get(1));
            if (n == 2 && method.equals("GET")) return folderJson(account, folder);
            if (n == 3 && s.get(2).equals("messages") && method.equals("GET"))
                return list(ex, messages(account, folder), query);
        }
        // The message is always filed in the sender's sent items. A saveToSentItems value in the
        // body is not read, while Graph leaves the copy out when it is false.
        if (n == 1 && s.get(0).equals("sendMail") && method.equals("POST")) {
            Map<String, Object> m = newMessage(Json.map(body.get("message")), account);
            deliver(m, account, data);
            return null;
        }
        if (s.get(0).equals("messages")) {
            if (n == 1 && method.equals("GET")) return list(ex, filter(all(account), query.get("$filter")), query);
            if (n == 1 && method.equals("POST")) {
                Map<String, Object> m = newMessage(body, account);
                m.put("folder", "drafts");
                m.put("isDraft", true);
                m.remove("sentDateTime");
                msgs(account).add(m);
                return messageJson(m);
            }
            Map<String, Object> m = find(account, s.get(1));
            if (n == 2) {
                switch (method) {
                    case "GET": return messageJson(m);
                    case "PATCH": update(m, body); return messageJson(m);
                    case "DELETE": msgs(account).remove(m); return null;
                    default: break;
                }
            }
            if (n >= 3 && s.get(2).equals("attachments")) {
                List<Map<String, Object>> atts = attachments(m);
                if (n == 3 && method.equals("GET")) return Json.obj("value", attachmentsJson(atts));
                if (n == 3 && method.equals("POST")) {
                    Map<String, Object> a = attachment(body);
                    atts.add(a);
                    return attachmentJson(a);
                }
                if (n == 4 && method.equals("DELETE")) {
                    if (!atts.removeIf(a -> s.get(3).equals(a.get("id"))))
                        throw new GraphError(404, "ErrorItemNotFound", "No attachment " + s.get(3));
                    return null;
                }
            }
            if (n == 3 && method.equals("POST")) {
                switch (s.get(2)) {
                    case "move": {
                        m.put("folder", folder(Json.str(body.get("destinationId"))));
                        return messageJson(m);
                    }
                    case "send": {
                        if (!Boolean.TRUE.equals(m.get("isDraft")))
                            throw new GraphError(400, "ErrorInvalidOperation", "Only a draft can be sent");
                        msgs(account).remove(m);
                        m.put("isDraft", false);
                        deliver(m, account, data);
                        return null;
                    }
                    case "reply":
                    case "replyAll":
                    case "forward": {
                        deliver(respond(s.get(2), m, body, account), account, data);
                        return null;
                    }
                    default: break;
                }
            }
        }
        throw new GraphError(400, "BadRequest", "Unsupported request " + method + " me/" + String.join("/", s));
    }

    // ---- the mailbox ----

    private static Map<String, Object> account(HttpExchange ex, Map<String, Object> data) throws GraphError {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        // Any bearer value that equals an account's "token", ignoring case, opens that mailbox.
        // Graph instead checks a signed access token.
        String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
        Map<String, Object> acc = token == null ? null : accountBy(data, "token", token);
        if (acc == null) throw new GraphError(401, "InvalidAuthenticationToken", "Access token is empty or invalid.");
        return acc;
    }

    private static Map<String, Object> accountBy(Map<String, Object> data, String key, String value) {
        Map<String, Object> email = Json.map(data.get("email"));
        for (Map<String, Object> a : Json.maps(email == null ? null : email.get("accounts")))
            if (value.equalsIgnoreCase(Json.str(a.get(key)))) return a;
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> msgs(Map<String, Object> account) {
        if (!(account.get("messages") instanceof List)) account.put("messages", new ArrayList<>());
        return (List<Map<String, Object>>) (List<?>) account.get("messages");
    }

    private static List<Map<String, Object>> all(Map<String, Object> account) {
        List<Map<String, Object>> list = new ArrayList<>(msgs(account));
        list.sort((a, b) -> String.valueOf(b.get("receivedDateTime")).compareTo(String.valueOf(a.get("receivedDateTime"))));
        return list;
    }

    private static List<Map<String, Object>> messages(Map<String, Object> account, String folder) {
        List<Map<String, Object>> list = all(account);
        list.removeIf(m -> !folder.equals(m.get("folder")));
        return list;
    }

    private static Map<String, Object> find(Map<String, Object> account, String id) throws GraphError {
        for (Map<String, Object> m : msgs(account)) if (id.equals(m.get("id"))) return m;
        throw new GraphError(404, "ErrorItemNotFound", "The specified object was not found in the store.");
    }

    private static String folder(String name) throws GraphError {
        String f = name == null ? "" : name.toLowerCase(Locale.ROOT);
        // Only these five well-known names pass; anything else answers 404. Graph also accepts
        // folder ids and further well-known names such as archive.
        if (!FOLDERS.contains(f)) throw new GraphError(404, "ErrorInvalidIdMalformed", "Unknown folder " + name);
        return f;
    }

    private static Map<String, Object> folderJson(Map<String, Object> account, String folder) {
        List<Map<String, Object>> list = messages(account, folder);
        long unread = list.stream().filter(m -> !Boolean.TRUE.equals(m.get("isRead"))).count();
        // The display names are fixed Spanish strings and childFolderCount is always 0. Graph
        // reports the mailbox's own folder names and real child counts.
        return Json.obj("id", folder, "displayName", FOLDER_NAMES.get(folder), "parentFolderId", "msgfolderroot",
                "childFolderCount", 0L, "unreadItemCount", unread, "totalItemCount", (long) list.size());
    }

    /** One page of messages: $search narrows them, $skip pages them, @odata.nextLink names the next page. */
    private static Map<String, Object> list(HttpExchange ex, List<Map<String, Object>> list, Map<String, String> query) {
        String search = query.get("$search");
        if (search != null) {
            String text = search.replace("\"", "").trim().toLowerCase(Locale.ROOT);
            // The search is a plain case-insensitive substring test, with double quotes stripped,
            // over subject, preview and sender name and address. Graph treats $search as a KQL
            // query over more of the message.
            list.removeIf(m -> !searchable(m).contains(text));
        }
        int skip = 0;
        try { skip = Math.max(0, Integer.parseInt(query.getOrDefault("$skip", "0"))); } catch (NumberFormatException ignored) { }
        int top = PAGE_SIZE;
        try { top = Math.max(1, Integer.parseInt(query.getOrDefault("$top", "" + PAGE_SIZE))); } catch (NumberFormatException ignored) { }
        List<Object> value = new ArrayList<>();
        for (int i = skip; i < Math.min(list.size(), skip + top); i++) value.add(messageJson(list.get(i)));
        Map<String, Object> answer = Json.obj("value", value);
        if (skip + top < list.size()) {
            String host = ex.getRequestHeaders().getFirst("Host");
            // The next link carries only $skip and, if present, $search. A $top or $filter of the
            // first request is not repeated, so later pages fall back to ten unfiltered items,
            // while Graph's nextLink keeps the request's options.
            StringBuilder next = new StringBuilder("http://").append(host).append(ex.getRequestURI().getPath())
                    .append("?%24skip=").append(skip + top);
            if (search != null) next.append("&%24search=").append(URLEncoder.encode(search, StandardCharsets.UTF_8));
            answer.put("@odata.nextLink", next.toString());
        }
        return answer;
    }

    private static String searchable(Map<String, Object> m) {
        StringBuilder b = new StringBuilder();
        b.append(m.get("subject")).append(' ').append(preview(m)).append(' ');
        Map<String, Object> from = Json.map(m.get("from"));
        if (from != null) b.append(from.get("name")).append(' ').append(from.get("address"));
        return b.toString().toLowerCase(Locale.ROOT);
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> list, String filter) {
        if (filter == null) return list;
        // Only the first name eq 'text' clause is applied, as an exact string match on that stored
        // key. Any other $filter text, including and/or parts, is ignored, while Graph evaluates
        // the whole OData expression.
        java.util.regex.Matcher mt = java.util.regex.Pattern.compile("(\\w+) eq '([^']*)'").matcher(filter);
        if (!mt.find()) return list;
        String key = mt.group(1), value = mt.group(2);
        list.removeIf(m -> !value.equals(Json.str(m.get(key))));
        return list;
    }

    // ---- messages ----

    /** A message of the store as Graph shows it. */
    private static Map<String, Object> messageJson(Map<String, Object> m) {
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("@odata.type", "#microsoft.graph.message");
        j.put("id", m.get("id"));
        j.put("conversationId", m.getOrDefault("conversationId", m.get("id")));
        j.put("parentFolderId", m.get("folder"));
        j.put("receivedDateTime", m.get("receivedDateTime"));
        j.put("sentDateTime", m.get("sentDateTime"));
        j.put("lastModifiedDateTime", m.getOrDefault("lastModifiedDateTime", m.get("receivedDateTime")));
        j.put("subject", m.get("subject"));
        j.put("bodyPreview", preview(m));
        Map<String, Object> body = Json.map(m.get("body"));
        j.put("body", Json.obj("contentType", body == null ? "text" : Json.str(body.getOrDefault("contentType", "text")).toLowerCase(Locale.ROOT),
                "content", body == null ? "" : body.getOrDefault("content", "")));
        j.put("from", m.get("from") == null ? null : Json.obj("emailAddress", m.get("from")));
        j.put("toRecipients", recipientsJson(m.get("toRecipients")));
        j.put("ccRecipients", recipientsJson(m.get("ccRecipients")));
        j.put("bccRecipients", recipientsJson(m.get("bccRecipients")));
        j.put("isRead", Boolean.TRUE.equals(m.get("isRead")));
        j.put("isDraft", Boolean.TRUE.equals(m.get("isDraft")));
        j.put("hasAttachments", !attachments(m).isEmpty());
        return j;
    }

    private static List<Object> recipientsJson(Object list) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> r : Json.maps(list)) out.add(Json.obj("emailAddress", r));
        return out;
    }

    private static String preview(Map<String, Object> m) {
        if (m.get("bodyPreview") != null) return Json.str(m.get("bodyPreview"));
        Map<String, Object> body = Json.map(m.get("body"));
        String text = body == null ? "" : String.valueOf(body.getOrDefault("content", ""));
        text = text.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        return text.length() > 255 ? text.substring(0, 255) : text;
    }

    /** Graph's recipients ([{emailAddress: {name, address}}]) as the store keeps them ([{name, address}]). */
    private static List<Object> recipients(Object list) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> r : Json.maps(list)) {
            Map<String, Object> e = Json.map(r.get("emailAddress"));
            out.add(e == null ? r : Json.obj("name", e.get("name"), "address", e.get("address")));
        }
        return out;
    }

    private static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    /** A message the mailbox's owner writes (sendMail, create a draft), from Graph's message JSON. */
    private static Map<String, Object> newMessage(Map<String, Object> g, Map<String, Object> account) {
        if (g == null) g = new LinkedHashMap<>();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", "msg-" + UUID.randomUUID());
        m.put("folder", "sentitems");
        m.put("from", Json.obj("name", account.get("name"), "address", account.get("address")));
        m.put("toRecipients", recipients(g.get("toRecipients")));
        m.put("ccRecipients", recipients(g.get("ccRecipients")));
        m.put("bccRecipients", recipients(g.get("bccRecipients")));
        m.put("subject", g.get("subject"));
        Map<String, Object> body = Json.map(g.get("body"));
        m.put("body", Json.obj("contentType", body == null ? "text" : Json.str(body.getOrDefault("contentType", "text")).toLowerCase(Locale.ROOT),
                "content", body == null ? "" : body.getOrDefault("content", "")));
        m.put("isRead", true);
        m.put("isDraft", false);
        m.put("receivedDateTime", now());
        m.put("sentDateTime", now());
        List<Object> atts = new ArrayList<>();
        Object given = g.get("attachments");
        if (given instanceof Map) given = Json.map(given).get("value");
        for (Map<String, Object> a : Json.maps(given)) atts.add(attachment(a));
        m.put("attachments", atts);
        return m;
    }

    /** Changes the given properties of a message (isRead, subject, body, recipients). */
    private static void update(Map<String, Object> m, Map<String, Object> g) {
        for (String key : List.of("isRead", "subject")) if (g.containsKey(key)) m.put(key, g.get(key));
        for (String key : List.of("toRecipients", "ccRecipients", "bccRecipients"))
            if (g.containsKey(key)) m.put(key, recipients(g.get(key)));
        Map<String, Object> body = Json.map(g.get("body"));
        if (body != null) {
            m.put("body", Json.obj("contentType", Json.str(body.getOrDefault("contentType", "text")).toLowerCase(Locale.ROOT),
                    "content", body.getOrDefault("content", "")));
            m.remove("bodyPreview");
        }
        m.put("lastModifiedDateTime", now());
    }

    /** The reply, reply-all or forward of an original: given recipients win, else Graph's defaults. */
    private static Map<String, Object> respond(String kind, Map<String, Object> original, Map<String, Object> req,
                                               Map<String, Object> account) {
        Map<String, Object> g = Json.map(req.get("message"));
        if (g == null) g = new LinkedHashMap<>();
        Map<String, Object> m = newMessage(g, account);
        if (kind.equals("forward")) {
            if (req.get("toRecipients") != null) m.put("toRecipients", recipients(req.get("toRecipients")));
            Json.list(m.get("attachments")).addAll(Json.list(Json.copy(attachments(original))));
        } else if (Json.list(m.get("toRecipients")).isEmpty()) {
            List<Object> to = new ArrayList<>();
            if (original.get("from") != null) to.add(original.get("from"));
            if (kind.equals("replyAll"))
                for (Map<String, Object> r : Json.maps(original.get("toRecipients")))
                    if (!String.valueOf(r.get("address")).equalsIgnoreCase(Json.str(account.get("address")))) to.add(r);
            m.put("toRecipients", to);
        }
        if (m.get("subject") == null || Json.str(m.get("subject")).isEmpty())
            m.put("subject", (kind.equals("forward") ? "RV: " : "RE: ") + original.getOrDefault("subject", ""));
        String comment = Json.str(req.get("comment"));
        Map<String, Object> body = Json.map(m.get("body"));
        String content = body == null ? "" : String.valueOf(body.getOrDefault("content", ""));
        if (comment != null && !content.contains(comment)) content = comment + (content.isEmpty() ? "" : "\n" + content);
        Map<String, Object> ob = Json.map(original.get("body"));
        String quoted = ob == null ? "" : String.valueOf(ob.getOrDefault("content", ""));
        m.put("body", Json.obj("contentType", "html", "content", content + "<hr/>" + quoted));
        m.put("conversationId", original.getOrDefault("conversationId", original.get("id")));
        return m;
    }

    /** Files a sent message in the sender's sent items and in the inbox of every recipient with an account. */
    private static void deliver(Map<String, Object> m, Map<String, Object> sender, Map<String, Object> data) {
        m.put("folder", "sentitems");
        m.put("isRead", true);
        m.put("sentDateTime", now());
        m.put("receivedDateTime", now());
        msgs(sender).add(m);
        List<Map<String, Object>> all = new ArrayList<>();
        all.addAll(Json.maps(m.get("toRecipients")));
        all.addAll(Json.maps(m.get("ccRecipients")));
        all.addAll(Json.maps(m.get("bccRecipients")));
        List<Map<String, Object>> reached = new ArrayList<>();
        for (Map<String, Object> r : all) {
            Map<String, Object> acc = accountBy(data, "address", Json.str(r.get("address")));
            if (acc == null || reached.contains(acc)) continue;
            reached.add(acc);
            @SuppressWarnings("unchecked")
            Map<String, Object> copy = (Map<String, Object>) Json.copy(m);
            copy.put("id", "msg-" + UUID.randomUUID());
            copy.put("folder", "inbox");
            copy.put("isRead", false);
            msgs(acc).add(copy);
        }
    }

    // ---- attachments ----

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> attachments(Map<String, Object> m) {
        if (!(m.get("attachments") instanceof List)) m.put("attachments", new ArrayList<>());
        return (List<Map<String, Object>>) (List<?>) m.get("attachments");
    }

    private static Map<String, Object> attachment(Map<String, Object> g) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", g.get("id") != null && !Json.str(g.get("id")).isEmpty() ? g.get("id") : "att-" + UUID.randomUUID());
        a.put("name", g.get("name"));
        a.put("contentType", g.get("contentType"));
        a.put("contentBytes", g.getOrDefault("contentBytes", ""));
        return a;
    }

    private static List<Object> attachmentsJson(List<Map<String, Object>> atts) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : atts) out.add(attachmentJson(a));
        return out;
    }

    private static Map<String, Object> attachmentJson(Map<String, Object> a) {
        String bytes = Json.str(a.getOrDefault("contentBytes", ""));
        long size = a.get("size") != null ? Json.num(a.get("size")) : java.util.Base64.getMimeDecoder().decode(bytes == null ? "" : bytes).length;
        // isInline is always false, and an attachment record without lastModifiedDateTime gets one
        // fixed timestamp. Graph reports each attachment's real values.
        return Json.obj("@odata.type", "#microsoft.graph.fileAttachment", "id", a.get("id"), "name", a.get("name"),
                "contentType", a.get("contentType"), "size", size, "isInline", false,
                "lastModifiedDateTime", a.getOrDefault("lastModifiedDateTime", "2026-01-01T00:00:00Z"), "contentBytes", bytes);
    }

    // ---- HTTP ----

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            q.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static Map<String, Object> body(HttpExchange ex) throws IOException, GraphError {
        try (InputStream in = ex.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return new LinkedHashMap<>();
            Object parsed = Json.parse(text);
            return parsed instanceof Map ? Json.map(parsed) : new LinkedHashMap<>();
        } catch (IllegalArgumentException bad) {
            throw new GraphError(400, "BadRequest", "Invalid JSON body: " + bad.getMessage());
        }
    }

    private static void send(HttpExchange ex, int status, Object json) throws IOException {
        if (json == null) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        byte[] bytes = Json.write(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static final class GraphError extends Exception {
        final int status;
        final String code;

        GraphError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }
}
