// Backend replacement for the app's HTTP API (part of stubs/): the my-classes module's endpoint.
package backend;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * "class/list" (myclasses MyClassesListApi, params {week}) → DataZ {weeks {previousWeek, currentWeek,
 * nextWeek, week}, configuration {columnsHeaderKeys, startTime, endTime, rowHeaderType, rowHeaders},
 * list, onlineList, networkList, filterData?} for the signed-in user's classes in one week.
 * The week id is an offset from the current week ("0"; "-1" the one before, "1" the next), weeks run
 * Monday to Sunday (UTC). Data "myclasses" {filterTitle?, categories?: [{id, name, colorCode?}],
 * classes: [{students?: [userId], weekday (1 = Monday … 7) with optional from/until dates, or date
 * "yyyy-MM-dd"; start, end "HH:mm"; subject {name, displayCode, mooSubjectToken, style?, modality?,
 * programContext?}; type?, typeId?, location?, section?, message?, checkInAllowed?, context?,
 * alerts?, events?, moreDetails? (always sent, [] when absent: the app needs it), colors?, list? "online"|"network"}]}. A class without "students"
 * is everyone's. previousWeek/nextWeek are given only when that week has classes; filterData only
 * when categories are configured.
 */
final class MyClassesHandler implements Handler {
    private static final Locale ES = new Locale("es", "MX");

    @Override
    public List<String> endpoints() { return List.of("class/list"); }

    @Override
    public Object handle(Request r) throws BackendError {
        Map<String, Object> user = r.requireUser();
        String userId = Json.str(user.get("id"));
        Map<String, Object> mc = Json.map(r.data().get("myclasses"));
        List<Map<String, Object>> classes = mc == null ? List.of() : Json.maps(mc.get("classes"));
        int offset;
        try {
            offset = r.str("week") == null ? 0 : Integer.parseInt(r.str("week").trim());
        } catch (NumberFormatException e) {
            throw BackendError.notFound("Unknown week " + r.str("week"));
        }
        LocalDate monday = LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).plusWeeks(offset);

        List<Object> list = new ArrayList<>(), online = new ArrayList<>(), network = new ArrayList<>();
        TreeSet<Integer> days = new TreeSet<>(List.of(1, 2, 3, 4, 5));
        int firstHour = 7, lastHour = 21;
        for (Map<String, Object> c : classes) {
            LocalDate date = dateIn(c, userId, monday);
            if (date == null) continue;
            LocalTime start = LocalTime.parse(Json.str(c.get("start"))), end = LocalTime.parse(Json.str(c.get("end")));
            firstHour = Math.min(firstHour, start.getHour());
            lastHour = Math.max(lastHour, end.getMinute() > 0 ? end.getHour() + 1 : end.getHour());
            int weekday = date.getDayOfWeek().getValue();
            days.add(weekday);
            Map<String, Object> s = Json.map(c.get("subject"));
            Map<String, Object> item = Json.obj(
                    "checkInAllowed", c.get("checkInAllowed"),
                    "startTime", iso(date, start), "endTime", iso(date, end),
                    "day", date.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH),
                    "type", c.get("type"), "typeId", c.get("typeId"), "location", c.get("location"),
                    "context", c.get("context"), "section", c.get("section"), "message", c.get("message"),
                    "alerts", c.get("alerts") == null ? List.of() : c.get("alerts"),
                    "events", c.get("events") == null ? List.of() : c.get("events"),
                    "moreDetails", c.get("moreDetails") == null ? List.of() : c.get("moreDetails"),
                    "subjectContext", Json.obj("name", Json.str(s.get("name")), "displayCode", Json.str(s.get("displayCode")),
                            "mooSubjectToken", Json.str(s.get("mooSubjectToken")),
                            "style", s.get("style") == null ? "default" : Json.str(s.get("style")),
                            "modality", s.get("modality") == null ? "PRESENTIAL" : Json.str(s.get("modality")),
                            "programContext", s.get("programContext")),
                    "columnIndex", weekday,
                    "colors", c.get("colors") != null ? c.get("colors") : Json.obj("background", "#1565C0",
                            "separator_color", "#FFFFFF", "border_color", "#0D47A1", "text", "#FFFFFF"));
            String kind = Json.str(c.get("list"));
            ("online".equals(kind) ? online : "network".equals(kind) ? network : list).add(item);
        }
        list.sort((a, b) -> Json.str(Json.map(a).get("startTime")).compareTo(Json.str(Json.map(b).get("startTime"))));

        List<Object> headers = new ArrayList<>(List.of(Json.obj("label", "hrs")));
        for (int d : days) {
            String key = DayOfWeek.of(d).getDisplayName(TextStyle.SHORT, Locale.ENGLISH).toLowerCase(Locale.ROOT);
            headers.add(Json.obj("label", key, "value", d % 7 + 1)); // java.util.Calendar: Sunday = 1, Monday = 2
        }
        List<Object> rows = new ArrayList<>();
        for (int h = firstHour; h < lastHour; h++) rows.add(Json.obj("startTime", hhmm(h), "endTime", hhmm(h + 1)));

        DateTimeFormatter label = DateTimeFormatter.ofPattern("d MMM", ES);
        Map<String, Object> out = Json.obj(
                "weeks", Json.obj(
                        "previousWeek", hasClasses(classes, userId, monday.minusWeeks(1)) ? String.valueOf(offset - 1) : null,
                        "currentWeek", String.valueOf(offset),
                        "nextWeek", hasClasses(classes, userId, monday.plusWeeks(1)) ? String.valueOf(offset + 1) : null,
                        "week", monday.format(label) + " – " + monday.plusDays(6).format(label)),
                "configuration", Json.obj("columnsHeaderKeys", headers, "startTime", hhmm(firstHour), "endTime", hhmm(lastHour),
                        "rowHeaderType", "STARTTIME", "rowHeaders", rows),
                "list", list, "onlineList", online, "networkList", network);
        List<Map<String, Object>> categories = mc == null ? List.of() : Json.maps(mc.get("categories"));
        if (!categories.isEmpty()) {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> k : categories)
                items.add(Json.obj("categoryName", Json.str(k.get("name")), "categoryId", Json.str(k.get("id")),
                        "colorCode", k.get("colorCode") == null ? "" : Json.str(k.get("colorCode"))));
            out.put("filterData", Json.obj("title", mc.get("filterTitle") == null ? "Tipo de clase" : Json.str(mc.get("filterTitle")),
                    "categoryList", items));
        }
        return out;
    }

    private static boolean hasClasses(List<Map<String, Object>> classes, String userId, LocalDate monday) {
        return classes.stream().anyMatch(c -> dateIn(c, userId, monday) != null);
    }

    /** The date the class falls on in the week starting [monday], or null when it has none (or is another user's). */
    private static LocalDate dateIn(Map<String, Object> c, String userId, LocalDate monday) {
        List<Object> students = Json.list(c.get("students"));
        if (c.get("students") != null && !students.contains(userId)) return null;
        LocalDate date;
        if (c.get("date") != null) {
            date = LocalDate.parse(Json.str(c.get("date")));
            return date.isBefore(monday) || date.isAfter(monday.plusDays(6)) ? null : date;
        }
        if (c.get("weekday") == null) return null;
        date = monday.plusDays(Json.num(c.get("weekday")) - 1);
        if (c.get("from") != null && date.isBefore(LocalDate.parse(Json.str(c.get("from"))))) return null;
        if (c.get("until") != null && date.isAfter(LocalDate.parse(Json.str(c.get("until"))))) return null;
        return date;
    }

    private static String iso(LocalDate d, LocalTime t) {
        return d + "T" + t.format(DateTimeFormatter.ofPattern("HH:mm")) + ":00.000Z";
    }

    private static String hhmm(int hour) { return String.format("%02d:00", hour % 24); }
}
