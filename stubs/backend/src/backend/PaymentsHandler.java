// Backend replacement for the app's HTTP API (part of stubs/): the payments module's endpoints and the bank's page stand-in.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Payments (com.melralor.payments):
 * <ul>
 * <li>"finances/pending" and "finances/others" → FinanceData {currency, paymentSummaryData, installmentsPayments |
 *     conceptsPayments, userDetails} of the caller's account in data "finances" [{userId, currency, userDetails,
 *     paymentSummaryData{transactionId, bankReference, positiveBalance, onlinePaymentAllowed}, installmentsPayments,
 *     conceptsPayments}]; installments already paid are left out;</li>
 * <li>"finances/pay" {paymentType, positiveBalanceUsed, paymentSummaryData, paymentItems, totalAmount, finalAmount}
 *     checks the items and amounts and records a payment in data "financePayments" [{id, userId, state, ...}]:
 *     covered by the credit balance alone it is "paid" at once (status "complete"), otherwise "pending" and the
 *     answer sends the app to the bank's page (status "waitBankApproval", url);</li>
 * <li>"finances/paid" {brankBridgeId, ...} → {status "OK", detail (receipt)} for a paid payment of the caller, which
 *     then settles its installments and credit; {status "NOK"} while it is unpaid.</li>
 * <li>the bank's page {@code /bank/pay?id} (a billing service, not rebuilt): GET shows the amount; POST redirects to
 *     {@code <scheme>.payments://bank?id} (scheme: data "appScheme", default "unitec"). It never marks a payment
 *     paid: the record stays "pending" unless a test sets its state to "paid" itself.
 *     {@code /bank/voucher?id} shows a receipt page.</li>
 * </ul>
 */
final class PaymentsHandler implements Handler {
    static final String PAGE = "/bank/";

    @Override
    public List<String> endpoints() {
        return List.of("finances/pending", "finances/others", "finances/pay", "finances/paid");
    }

    @Override
    public Object handle(Request r) throws BackendError {
        Map<String, Object> user = r.requireUser();
        Map<String, Object> account = null;
        for (Map<String, Object> a : Json.maps(r.data().get("finances")))
            if (String.valueOf(user.get("id")).equals(Json.str(a.get("userId")))) account = a;
        if (account == null) throw BackendError.notFound("No hay información de pagos para este usuario");
        switch (r.endpoint) {
            case "finances/pending": return finance(account, r.data(), true);
            case "finances/others": return finance(account, r.data(), false);
            case "finances/pay": return pay(r, user, account);
            default: return paid(r, user, account);
        }
    }

    private static Object finance(Map<String, Object> account, Map<String, Object> data, boolean pending) {
        Map<String, Object> out = Json.obj("currency", account.get("currency"),
                "paymentSummaryData", account.get("paymentSummaryData"), "userDetails", account.get("userDetails"));
        if (pending && account.get("installmentsPayments") != null) {
            Map<String, Object> inst = new LinkedHashMap<>(Json.map(account.get("installmentsPayments")));
            List<Object> open = new ArrayList<>();
            for (Map<String, Object> item : Json.maps(inst.get("paymentItems")))
                if (!settled(data, account, item)) open.add(item);
            inst.put("paymentItems", open);
            if (open.isEmpty()) { // all settled: nothing past due or about to expire
                inst.put("itemsExpired", Json.obj("scholarShipExpired", 0, "otherExpired", 0, "interestExpired", 0, "totalAmountExpired", 0));
                inst.put("itemsAboutToExpire", Json.obj("scholarShipAboutToExpired", 0, "otherAboutToExpired", 0, "interestAboutToExpire", 0, "totalAboutToExpire", 0));
            }
            out.put("installmentsPayments", inst);
        }
        if (!pending && account.get("conceptsPayments") != null) out.put("conceptsPayments", account.get("conceptsPayments"));
        return out;
    }

    /** Whether a settled payment of this account holds the installment [item]. */
    private static boolean settled(Map<String, Object> data, Map<String, Object> account, Map<String, Object> item) {
        for (Map<String, Object> p : payments(data))
            if (p.get("userId").equals(account.get("userId")) && Boolean.TRUE.equals(p.get("settled")))
                for (Map<String, Object> i : Json.maps(p.get("paymentItems")))
                    if (key(i).equals(key(item))) return true;
        return false;
    }

    private static String key(Map<String, Object> item) {
        return item.get("conceptId") + "#" + dbl(item.get("sequence"));
    }

    private static Object pay(Request r, Map<String, Object> user, Map<String, Object> account) throws BackendError {
        Map<String, Object> summary = Json.map(account.get("paymentSummaryData"));
        double credit = dbl(r.param("positiveBalanceUsed"));
        double total = dbl(r.param("totalAmount"));
        double fin = dbl(r.param("finalAmount"));
        List<Map<String, Object>> items = Json.maps(r.param("paymentItems"));
        if (total <= 0) throw BackendError.server("El monto a pagar debe ser mayor a cero");
        if (credit < 0 || credit > dbl(summary.get("positiveBalance")) + 0.005)
            throw BackendError.server("El saldo a favor no alcanza");
        if (Math.abs(total - credit - fin) > 0.005) throw BackendError.server("Los montos no coinciden");
        double sum = 0;
        for (Map<String, Object> item : items) {
            Map<String, Object> known = find(account, item);
            if (known == null) throw BackendError.server("Concepto desconocido: " + item.get("conceptId"));
            if (settled(r.data(), account, known)) throw BackendError.server("El cargo ya está pagado");
            sum += dbl(known.get("basicAmount"));
        }
        if (!items.isEmpty() && Math.abs(sum - total) > 0.005) throw BackendError.server("El total no corresponde a los cargos");
        if (items.isEmpty()) { // a partial payment (abono): at most what is owed
            double owed = 0;
            Map<String, Object> inst = Json.map(account.get("installmentsPayments"));
            if (inst != null) for (Map<String, Object> i : Json.maps(inst.get("paymentItems")))
                if (!settled(r.data(), account, i)) owed += dbl(i.get("basicAmount"));
            if (total > owed + 0.005) throw BackendError.server("El abono excede el saldo pendiente");
        }
        boolean online = !List.of("false", "n", "no", "0").contains(String.valueOf(summary.get("onlinePaymentAllowed")).toLowerCase(Locale.ROOT));
        boolean byCredit = fin <= 0.005;
        if (!byCredit && !online) throw BackendError.forbidden("El pago en línea no está disponible");

        List<Object> store = store(r.data());
        String id = String.valueOf(16000 + store.size() + 1);
        Map<String, Object> p = Json.obj("id", id, "userId", account.get("userId"), "state", byCredit ? "paid" : "pending",
                "settled", false, "paymentType", r.param("paymentType"), "paymentItems", items,
                "positiveBalanceUsed", credit, "totalAmount", total, "finalAmount", fin,
                "date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy")),
                "hour", LocalDateTime.now().format(DateTimeFormatter.ofPattern("hh:mm:ss a", Locale.US)));
        store.add(p);
        String url = byCredit ? null : base(r) + PAGE + "pay?id=" + id;
        return Json.obj("payment", Json.obj("url", url, "status", byCredit ? "complete" : "waitBankApproval",
                "brankBridgeId", id, "paymentCompleteResponse", null));
    }

    private static Object paid(Request r, Map<String, Object> user, Map<String, Object> account) throws BackendError {
        String id = r.need("brankBridgeId");
        Map<String, Object> p = null;
        for (Map<String, Object> x : payments(r.data()))
            if (id.equals(x.get("id")) && x.get("userId").equals(account.get("userId"))) p = x;
        if (p == null) throw BackendError.notFound("Pago no encontrado");
        if (!"paid".equals(p.get("state")))
            return Json.obj("status", "NOK", "message", "El banco no ha confirmado el pago", "detail", null);
        if (!Boolean.TRUE.equals(p.get("settled"))) {
            p.put("settled", true);
            Map<String, Object> summary = Json.map(account.get("paymentSummaryData"));
            summary.put("positiveBalance", dbl(summary.get("positiveBalance")) - dbl(p.get("positiveBalanceUsed")));
        }
        Map<String, Object> details = Json.map(account.get("userDetails"));
        String folio = "F" + id;
        List<Object> concepts = new ArrayList<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        Map<String, Map<String, Object>> byKey = new LinkedHashMap<>();
        for (Map<String, Object> i : Json.maps(p.get("paymentItems"))) {
            counts.merge(key(i), 1, Integer::sum);
            byKey.putIfAbsent(key(i), i);
        }
        for (Map.Entry<String, Map<String, Object>> e : byKey.entrySet()) {
            Map<String, Object> i = e.getValue();
            double amount = dbl(i.get("basicAmount")) * counts.get(e.getKey());
            String name = Json.str(i.get("conceptName"));
            if (name == null || name.isEmpty()) name = "Mensualidad " + dbl(i.get("sequence")).intValue();
            concepts.add(Json.obj("importe", money(amount) + " (IVA Exento)", "recfolio", folio, "cnctasaiva", "Exento",
                    "cncimporte", money(amount), "cncdescripcion", (counts.get(e.getKey()) > 1 ? counts.get(e.getKey()) + " x " : "") + name,
                    "cnctotal", money(amount)));
        }
        if (concepts.isEmpty())
            concepts.add(Json.obj("importe", money(dbl(p.get("totalAmount"))), "recfolio", folio, "cnctasaiva", "Exento",
                    "cncimporte", money(dbl(p.get("totalAmount"))), "cncdescripcion", "Abono a cuenta",
                    "cnctotal", money(dbl(p.get("totalAmount")))));
        Map<String, Object> detail = Json.obj("accountNumber", details.get("userId"), "date", p.get("date"), "hour", p.get("hour"),
                "voucherText", "Pago recibido. Conserva este comprobante.",
                "emailText", "Te enviamos el comprobante a tu correo.",
                "campusName", details.get("campusName"), "schoolName", details.get("schoolName"),
                "programName", details.get("programName"), "voucherUrl", base(r) + PAGE + "voucher?id=" + id,
                "positiveBalanceUsed", money(dbl(p.get("positiveBalanceUsed"))), "finalAmount", money(dbl(p.get("finalAmount"))),
                "total", money(dbl(p.get("totalAmount"))), "iva", money(0), "subtotal", money(dbl(p.get("totalAmount"))),
                "conceptList", concepts, "folioList", List.of(Json.obj("recfolio", folio, "recefectuadopor", user.get("name"))));
        return Json.obj("status", "OK", "message", "", "detail", detail);
    }

    private static Map<String, Object> find(Map<String, Object> account, Map<String, Object> item) {
        for (String group : List.of("installmentsPayments", "conceptsPayments")) {
            Map<String, Object> g = Json.map(account.get(group));
            if (g != null) for (Map<String, Object> known : Json.maps(g.get("paymentItems")))
                if (key(known).equals(key(item))) return known;
        }
        return null;
    }

    private static List<Object> store(Map<String, Object> data) {
        if (!(data.get("financePayments") instanceof List)) data.put("financePayments", new ArrayList<>());
        return Json.list(data.get("financePayments"));
    }

    private static List<Map<String, Object>> payments(Map<String, Object> data) {
        return Json.maps(data.get("financePayments"));
    }

    private static Double dbl(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try { return o == null ? 0.0 : Double.parseDouble(o.toString()); } catch (NumberFormatException e) { return 0.0; }
    }

    private static String money(double v) { return String.format(Locale.US, "$%,.2f", v); }

    private static String base(Request r) {
        String host = r.header("Host");
        return "http://" + (host == null ? "localhost" : host);
    }

    // ---- the bank's page stand-in (GET shows the amount; POST returns to the app, leaving the payment unpaid) ----

    /** Answers {@link #PAGE}*; the store is locked by the caller. */
    static void page(HttpExchange ex, Map<String, Object> data) throws IOException {
        String id = null;
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String pair : raw.split("&"))
            if (pair.startsWith("id=")) id = URLDecoder.decode(pair.substring(3), StandardCharsets.UTF_8);
        Map<String, Object> p = null;
        for (Map<String, Object> x : payments(data)) if (x.get("id").equals(id)) p = x;
        if (p == null) { ex.sendResponseHeaders(404, -1); return; }
        boolean voucher = ex.getRequestURI().getPath().endsWith("/voucher");
        if (!voucher && "POST".equalsIgnoreCase(ex.getRequestMethod())) {
            String scheme = data.get("appScheme") == null ? "unitec" : Json.str(data.get("appScheme"));
            ex.getResponseHeaders().set("Location", scheme + ".payments://bank?id=" + id);
            ex.sendResponseHeaders(302, -1);
            return;
        }
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Banco</title></head><body>"
                + (voucher ? "<h1>Comprobante " + id + "</h1><p>Estado: " + p.get("state") + "</p>"
                : "<h1>Pago en línea</h1><p>Referencia " + id + "</p><p>Importe " + money(dbl(p.get("finalAmount"))) + "</p>"
                + "<form method=\"post\" action=\"" + PAGE + "pay?id=" + id + "\"><button type=\"submit\">Regresar al comercio</button></form>")
                + "</body></html>";
        byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }
}
