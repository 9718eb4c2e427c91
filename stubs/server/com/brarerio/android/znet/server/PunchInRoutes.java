// Part of the stand-in server (see StandInServer): api/PunchInApi. Punch-ins are rows of table
// "punchIns" (their "uid" is the author's; "delflg" "01" once deleted). Follows are rows of
// "follows" (uid follows concernuid), praises rows of "praises" (uid praised eventid), and a praise
// leaves a row in "praiseMessages" for the author. Comments are read from "comments" (CommentRoutes).
// Each list is answered for the asking user: follow, praise and comment flags are theirs.
package com.brarerio.android.znet.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class PunchInRoutes {
    private static final String[] FIELDS = {"id", "description", "picurl", "picurlsimple", "picdescription", "type",
            "country", "province", "cityname", "district", "firstparty", "createtime"};

    private final StandInServer server;

    PunchInRoutes(StandInServer server) {
        this.server = server;
        server.route("/cjMap/getFtCircleList", r -> r.user == null ? StandInServer.expired()
                : page(r, feed(r.user, row -> true)));
        server.route("/cjMap/getFtCircleFocusOnList", r -> {
            if (r.user == null) return StandInServer.expired();
            if (r.param("pageNo").equals("1")) r.user.put("focusonSeen", now());
            return page(r, feed(r.user, row -> follows(server, r.user.get("uid"), row.get("uid"))));
        });
        server.route("cjMap/getZNetPunchInRecordDate", r -> r.user == null ? StandInServer.expired()
                : page(r, feed(r.user, row -> r.param("uid").equals(row.get("uid")))));
        server.route("/cjMap/getZnetCheckinDetails", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> row = find(server.table("punchIns"), r.param("id"));
            return row == null ? StandInServer.error("打卡不存在") : StandInServer.ok("data", detail(server, r.user, row));
        });
        server.route("/cjMap/doZNetPraise", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> row = find(server.table("punchIns"), r.param("eventid"));
            // source "02": a city experience (ExperienceRoutes)
            Map<String, Object> experience = "02".equals(r.param("source")) ? ExperienceRoutes.live(server, r.param("eventid")) : null;
            if (experience != null) {
                praise(server, r.user, r.param("eventid"), "02", "01".equals(r.param("delflg")), experience.get("uid"),
                        message(experience.get("title"), experience.get("picurl"), "04", experience));
                return StandInServer.ok();
            }
            if (row == null || "01".equals(row.get("delflg"))) return StandInServer.error("打卡不存在");
            praise(server, r.user, r.param("eventid"), r.param("source"), "01".equals(r.param("delflg")), row.get("uid"),
                    message(row.get("description"), row.get("picurl"), "00", row));
            return StandInServer.ok();
        });
        server.route("/cjMap/setFtCircleConcern", r -> {
            if (r.user == null) return StandInServer.expired();
            Object uid = r.user.get("uid");
            String concernuid = r.param("concernuid");
            if (concernuid.isEmpty() || concernuid.equals(uid)) return StandInServer.error("不能关注自己");
            List<Map<String, Object>> follows = server.table("follows");
            synchronized (follows) {
                follows.removeIf(f -> uid.equals(f.get("uid")) && concernuid.equals(f.get("concernuid")));
                // type is the follow state before the tap: "00" follows, "01" unfollows
                if (!"01".equals(r.param("type"))) {
                    Map<String, Object> follow = new HashMap<>();
                    follow.put("uid", uid);
                    follow.put("concernuid", concernuid);
                    follow.put("createtime", now());
                    follows.add(follow);
                }
            }
            return StandInServer.ok();
        });
        server.route("/cjMap/deleteCheckinRecord", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> row = find(server.table("punchIns"), r.param("id"));
            if (row == null) return StandInServer.error("打卡不存在");
            // the author, or a moderator
            if (!r.user.get("uid").equals(row.get("uid")) && !Boolean.TRUE.equals(r.user.get("prohibit"))) {
                return StandInServer.error("无权删除");
            }
            row.put("delflg", "01");
            return StandInServer.ok();
        });
        ownRoutes();
        cityRoutes();
    }

    // ---- a city's punch-ins (CityPunchInActivity): type "01" those with pictures or text, as the
    // feed shows them; "00" the days of each month people punched in there ----

    private void cityRoutes() {
        server.route("/cjMap/getZNetCityHomeRecord", r -> {
            if (r.user == null) return StandInServer.expired();
            if ("01".equals(r.param("type"))) {
                return page(r, feed(r.user, row -> r.param("city").equals(row.get("cityname"))
                        && !(String.valueOf(row.get("picurl")) + row.get("description")).replace("null", "").isEmpty()));
            }
            Map<String, Map<String, List<Map<String, Object>>>> byMonth = new java.util.TreeMap<>(Comparator.reverseOrder());
            for (Map<String, Object> row : inCity(r.param("city"))) {
                String day = String.valueOf(row.get("createtime")).substring(0, 10);
                byMonth.computeIfAbsent(day.substring(0, 7), m -> new java.util.TreeMap<>(Comparator.reverseOrder()))
                        .computeIfAbsent(day, d -> new ArrayList<>()).add(row);
            }
            List<Map<String, Object>> months = new ArrayList<>();
            byMonth.forEach((month, days) -> {
                List<Map<String, Object>> list = new ArrayList<>();
                days.forEach((day, rows) -> {
                    Map<String, Object> first = user(server, rows.get(0).get("uid"));
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("checkintime", day);
                    item.put("peopleNum", rows.stream().map(row -> row.get("uid")).distinct().count());
                    item.put("picurl", first.get("picurl"));
                    item.put("uname", first.get("uname"));
                    list.add(item);
                });
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("month", month);
                group.put("list", list);
                months.add(group);
            });
            return page(r, months);
        });
        server.route("/cjMap/getZNetRecordByDate", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> row : inCity(r.param("city"))) {
                if (!String.valueOf(row.get("createtime")).startsWith(r.param("date"))) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", row.get("id"));
                item.put("createtime", row.get("createtime"));
                item.put("type", row.get("type"));
                item.put("uname", user(server, row.get("uid")).get("uname"));
                item.put("picurl", user(server, row.get("uid")).get("picurl"));
                item.put("picurlflg", String.valueOf(row.get("picurl")).replace("null", "").isEmpty() ? "00" : "01");
                items.add(item);
            }
            return page(r, items);
        });
    }

    /** The city's live punch-ins, newest first. */
    private List<Map<String, Object>> inCity(String city) {
        return FtRoutes.live(server, "punchIns", row -> city.equals(row.get("cityname")));
    }

    static boolean follows(StandInServer server, Object uid, Object concernuid) {
        List<Map<String, Object>> follows = server.table("follows");
        synchronized (follows) {
            return follows.stream().anyMatch(f -> uid.equals(f.get("uid")) && concernuid.equals(f.get("concernuid")));
        }
    }

    /** The punch-ins the predicate keeps, newest first, as feed items for the user. */
    private List<Map<String, Object>> feed(Map<String, Object> user, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> rows = server.table("punchIns");
        List<Map<String, Object>> kept;
        synchronized (rows) {
            kept = rows.stream().filter(row -> !"01".equals(row.get("delflg")) && keep.test(row))
                    .collect(Collectors.toList());
        }
        kept.sort(Comparator.comparing((Map<String, Object> row) -> String.valueOf(row.get("createtime"))).reversed());
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> row : kept) {
            Map<String, Object> item = item(server, user, row);
            List<Map<String, Object>> common = new ArrayList<>();
            for (Map<String, Object> comment : comments(server, user, row.get("id"), row.get("uid"))) {
                if ("00".equals(comment.get("level"))) common.add(comment);
            }
            item.put("common", common);
            items.add(item);
        }
        return items;
    }

    static Map<String, Object> item(StandInServer server, Map<String, Object> user, Map<String, Object> row) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (String field : FIELDS) item.put(field, row.get(field));
        Object owner = row.get("uid");
        Map<String, Object> author = user(server, owner);
        item.put("checkinuid", owner);
        item.put("createuid", owner);
        item.put("uname", author.get("uname"));
        item.put("realname", author.get("realname"));
        item.put("upicurl", author.get("picurl"));
        item.put("delflg", row.getOrDefault("delflg", "00"));
        item.put("concernflg", follows(server, user.get("uid"), owner) ? "01" : "00");
        item.put("praiseflg", praised(server, user.get("uid"), row.get("id")) ? "01" : "00");
        item.put("praisenum", praiseCount(server, row.get("id")));
        List<Map<String, Object>> comments = comments(server, user, row.get("id"), owner);
        item.put("commonnum", comments.size());
        item.put("commentflg", comments.stream().anyMatch(c -> user.get("uid").equals(c.get("createuid"))) ? "01" : "00");
        return item;
    }

    /** The punch-in with its comments, each with its replies. */
    static Map<String, Object> detail(StandInServer server, Map<String, Object> user, Map<String, Object> row) {
        Map<String, Object> detail = item(server, user, row);
        List<Map<String, Object>> top = new ArrayList<>();
        List<Map<String, Object>> all = comments(server, user, row.get("id"), row.get("uid"));
        for (Map<String, Object> comment : all) {
            if (!"00".equals(comment.get("level"))) continue;
            List<Map<String, Object>> reply = new ArrayList<>();
            for (Map<String, Object> other : all) {
                if (comment.get("id").equals(other.get("tocommentid"))) reply.add(other);
            }
            comment.put("reply", reply);
            top.add(comment);
        }
        detail.put("comment", top);
        return detail;
    }

    // ---- shared by the routes of the circle: FtRoutes, CommentRoutes ----

    static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return format.format(new Date());
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    static Map<String, Object> find(List<Map<String, Object>> rows, Object id) {
        synchronized (rows) {
            return rows.stream().filter(row -> id.equals(row.get("id"))).findFirst().orElse(null);
        }
    }

    /** The user of the uid, or an empty map. */
    static Map<String, Object> user(StandInServer server, Object uid) {
        for (Map<String, Object> user : server.users.values()) {
            if (user.get("uid").equals(uid)) return user;
        }
        return new HashMap<>();
    }

    /** One page of the list, in the list envelope: data and pager. */
    static Map<String, Object> page(StandInServer.Request r, List<Map<String, Object>> list) {
        int pageSize = r.param("pageSize").isEmpty() ? 20 : Integer.parseInt(r.param("pageSize"));
        int pageNo = r.param("pageNo").isEmpty() ? 1 : Integer.parseInt(r.param("pageNo"));
        int from = Math.min((pageNo - 1) * pageSize, list.size());
        Map<String, Object> pager = new HashMap<>();
        pager.put("currentPage", pageNo);
        pager.put("totalPages", Math.max(1, (list.size() + pageSize - 1) / pageSize));
        pager.put("totalRows", list.size());
        return StandInServer.ok("data", new ArrayList<>(list.subList(from, Math.min(from + pageSize, list.size()))),
                "pager", pager);
    }

    /** How many rows of the table the predicate keeps that came after the time seen (null: all). */
    static long newSince(StandInServer server, String table, Object seen, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> rows = server.table(table);
        synchronized (rows) {
            return rows.stream().filter(row -> !"01".equals(row.get("delflg")) && keep.test(row)
                    && (seen == null || String.valueOf(row.get("createtime")).compareTo(String.valueOf(seen)) > 0)).count();
        }
    }

    static boolean praised(StandInServer server, Object uid, Object eventid) {
        List<Map<String, Object>> praises = server.table("praises");
        synchronized (praises) {
            return praises.stream().anyMatch(p -> uid.equals(p.get("uid")) && eventid.equals(p.get("eventid")));
        }
    }

    static int praiseCount(StandInServer server, Object eventid) {
        List<Map<String, Object>> praises = server.table("praises");
        synchronized (praises) {
            return (int) praises.stream().filter(p -> eventid.equals(p.get("eventid"))).count();
        }
    }

    /** What a message about an event shows of it: its text or first picture, its type and place. */
    static Map<String, Object> message(Object text, Object picurl, String type, Map<String, Object> event) {
        Map<String, Object> message = new HashMap<>();
        message.put("district", text);
        message.put("commentpicurl", picurl);
        message.put("type", type);
        message.put("city", event.getOrDefault("cityname", event.get("city")));
        message.put("country", event.get("country"));
        return message;
    }

    /**
     * Praises the event for the user, or takes the praise back; a new praise leaves an unread
     * message for the event's author (unless the author praised it).
     */
    static void praise(StandInServer server, Map<String, Object> user, String eventid, String source, boolean on,
                       Object author, Map<String, Object> message) {
        Object uid = user.get("uid");
        List<Map<String, Object>> praises = server.table("praises");
        List<Map<String, Object>> messages = server.table("praiseMessages");
        synchronized (praises) {
            praises.removeIf(p -> uid.equals(p.get("uid")) && eventid.equals(p.get("eventid")));
            synchronized (messages) {
                messages.removeIf(m -> uid.equals(m.get("createuid")) && eventid.equals(m.get("eventid")));
            }
            if (!on) return;
            Map<String, Object> praise = new HashMap<>();
            praise.put("uid", uid);
            praise.put("eventid", eventid);
            praise.put("source", source);
            praises.add(praise);
        }
        if (uid.equals(author)) return;
        message.put("id", newId());
        message.put("uid", author);
        message.put("eventid", eventid);
        message.put("source", source);
        message.put("createuid", uid);
        message.put("uname", user.get("uname"));
        message.put("upicurl", user.get("picurl"));
        message.put("readflg", "00");
        message.put("createtime", now());
        messages.add(message);
    }

    /**
     * The comments and replies on the event that the user may see (a private one only by its
     * writer, the one it answers and the event's author), oldest first, with names filled in.
     */
    static List<Map<String, Object>> comments(StandInServer server, Map<String, Object> user, Object eventid, Object author) {
        Object uid = user.get("uid");
        List<Map<String, Object>> rows = server.table("comments");
        List<Map<String, Object>> kept;
        synchronized (rows) {
            kept = rows.stream().filter(c -> eventid.equals(c.get("eventid")) && !"01".equals(c.get("delflg"))
                    && (!"01".equals(c.get("privateflg")) || uid.equals(c.get("createuid"))
                    || uid.equals(c.get("touid")) || uid.equals(author))).collect(Collectors.toList());
        }
        kept.sort(Comparator.comparing(c -> String.valueOf(c.get("createtime"))));
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> row : kept) {
            Map<String, Object> comment = new LinkedHashMap<>(row);
            Map<String, Object> writer = user(server, row.get("createuid"));
            comment.put("uname", writer.get("uname"));
            comment.put("realname", writer.get("realname"));
            comment.put("upicurl", writer.get("picurl"));
            comment.put("touname", user(server, row.get("touid")).get("uname"));
            comments.add(comment);
        }
        return comments;
    }

    // ---- the user's own punch-ins: CreatePunchInActivity, PunchInRecordActivity, the daily reminder ----

    private static final String[] POSTED = {"type", "mode", "country", "cityname", "province", "district", "description",
            "showflg", "picurl", "picurlsimple", "picdescription", "firstparty", "scompanyid", "lng", "lat"};

    private void ownRoutes() {
        server.route("cjMap/appCreateZNetCheckin", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> own = own(server, r.user.get("uid"));
            if (!own.isEmpty() && System.currentTimeMillis() - time(own.get(0).get("createtime")) < 2 * 3600 * 1000L) {
                return StandInServer.error("两小时内只能打卡一次");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            for (String field : POSTED) row.put(field, r.param(field));
            row.put("id", newId());
            row.put("uid", r.user.get("uid"));
            row.put("delflg", "00");
            row.put("createtime", now());
            server.table("punchIns").add(row);
            return StandInServer.ok("data", row.get("id"), "simplePicUrls", urls(r.param("picurlsimple")), "sourcePicUrls", urls(r.param("picurl")));
        });
        // a log of the attempt: nothing reads it back
        server.route("cjMap/recordZNetCheckinParam", r -> r.user == null ? StandInServer.expired() : StandInServer.ok());
        server.route("/cjMap/getZNetCheckinRecord", r -> r.user == null ? StandInServer.expired()
                : StandInServer.ok("data", personalInfo(r.user, r.param("city"))));
        server.route("/cjMap/updateCheckinTips", r -> {
            if (r.user == null) return StandInServer.expired();
            r.user.put("checkintipsdate", now().substring(0, 10));
            return StandInServer.ok();
        });
        // "02" remind again in 15 days, "01" in 30 days, "00" never
        server.route("/cjMap/changeNoReminderSettingRequired", r -> {
            if (r.user == null) return StandInServer.expired();
            String flag = r.param("nocheckinremind");
            r.user.put("remindafter", "00".equals(flag) ? "never"
                    : java.time.LocalDate.parse(now().substring(0, 10)).plusDays("02".equals(flag) ? 15 : 30).toString());
            return StandInServer.ok("data", personalInfo(r.user, ""));
        });
        server.route("/cjMap/getZNetPictureRecord", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> row : own(server, r.user.get("uid"))) {
                Map<String, Object> item = item(server, r.user, row);
                item.put("month", String.valueOf(row.get("createtime")).substring(0, 7));
                items.add(item);
            }
            return page(r, items);
        });
        // runs of punch-ins in one city, newest first
        server.route("/cjMap/getZNetLocationRecord", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> runs = new ArrayList<>();
            List<Map<String, Object>> checkins = null;
            for (Map<String, Object> row : own(server, r.user.get("uid"))) {
                if (checkins == null || !String.valueOf(row.get("cityname")).equals(runs.get(runs.size() - 1).get("cityname"))) {
                    Map<String, Object> run = pick(row, "country", "province", "cityname", "district", "firstparty", "type");
                    run.put("time", row.get("createtime"));
                    checkins = new ArrayList<>();
                    run.put("checkinList", checkins);
                    runs.add(run);
                }
                Map<String, Object> checkin = pick(row, "id", "firstparty", "type");
                checkin.put("checkintime", row.get("createtime"));
                checkin.put("picurlflg", String.valueOf(row.get("picurl")).isEmpty() ? "00" : "01");
                checkins.add(checkin);
            }
            for (Map<String, Object> run : runs) {
                @SuppressWarnings("unchecked") List<Map<String, Object>> list = (List<Map<String, Object>>) run.get("checkinList");
                run.put("checkincnt", list.size());
                run.put("staydays", list.stream().map(c -> String.valueOf(c.get("checkintime")).substring(0, 10)).distinct().count());
            }
            return page(r, runs);
        });
        // the service targets: the client groups the user is in
        server.route("/cjMap/getCustomerListThree", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> targets = new ArrayList<>();
            for (Map<String, Object> group : GroupRoutes.clientGroups(server, r.user.get("uid"))) {
                Map<String, Object> target = new LinkedHashMap<>();
                target.put("customer", group.get("groupname"));
                target.put("scompanyid", group.get("groupid"));
                targets.add(target);
            }
            return StandInServer.ok("data", targets);
        });
    }

    /** The user's punch-ins, newest first. */
    static List<Map<String, Object>> own(StandInServer server, Object uid) {
        return FtRoutes.live(server, "punchIns", row -> uid.equals(row.get("uid")));
    }

    /** The user's punch-in counts as PersonalPunchInInfoBean.data has them, for the city he is in. */
    private Map<String, Object> personalInfo(Map<String, Object> user, String city) {
        List<Map<String, Object>> rows = own(server, user.get("uid"));
        java.time.LocalDate today = java.time.LocalDate.parse(now().substring(0, 10));
        java.util.Set<String> days = new java.util.HashSet<>();
        java.util.Set<String> cities = new java.util.LinkedHashSet<>();
        java.util.Set<Object> countries = new java.util.HashSet<>();
        java.util.Set<String> stay = new java.util.HashSet<>();
        boolean inCity = true;
        List<Map<String, Object>> todayCities = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            String day = String.valueOf(row.get("createtime")).substring(0, 10);
            inCity &= city.equals(row.get("cityname"));
            if (inCity) stay.add(day);
            if (day.equals(today.toString())) todayCities.add(pick(row, "cityname", "country", "province", "firstparty", "district"));
            if (!day.startsWith(String.valueOf(today.getYear()))) continue;
            days.add(day);
            cities.add(String.valueOf(row.get("cityname")));
            countries.add(row.get("country"));
        }
        int checkindays = 0;
        for (java.time.LocalDate d = days.contains(today.toString()) ? today : today.minusDays(1); days.contains(d.toString()); d = d.minusDays(1)) {
            checkindays++;
        }
        int workday = 0;
        for (java.time.LocalDate d = today.withDayOfYear(1); !d.isAfter(today); d = d.plusDays(1)) {
            if (d.getDayOfWeek().getValue() < 6) workday++;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        if (!rows.isEmpty()) {
            Map<String, Object> last = new LinkedHashMap<>(rows.get(0));
            last.put("checkintime", last.get("createtime"));
            last.put("checkinuid", last.get("uid"));
            data.put("znetCheckin", last);
            data.put("lcity", last.get("cityname"));
            data.put("lcountry", last.get("country"));
        }
        data.put("lastCheckinTime", rows.isEmpty() ? "" : rows.get(0).get("createtime"));
        data.put("sumday", days.size());
        data.put("checkindays", checkindays);
        data.put("staydays", stay.size());
        data.put("workday", workday);
        data.put("city", cities.size());
        data.put("country", countries.size());
        data.put("cityList", new ArrayList<>(cities));
        data.put("checkinCity", todayCities);
        data.put("localcity", user.get("localcity"));
        data.put("havePlan", false);
        data.put("planCustomer", new ArrayList<>());
        data.put("fbnum", JoinServiceTargetRoutes.feedback(server, user.get("uid")));
        Object remindAfter = user.get("remindafter");
        data.put("nocheckinremind", todayCities.isEmpty() && !today.toString().equals(user.get("checkintipsdate"))
                && !"never".equals(remindAfter) && (remindAfter == null || today.toString().compareTo((String) remindAfter) >= 0));
        return data;
    }

    static Map<String, Object> pick(Map<String, Object> row, String... fields) {
        Map<String, Object> picked = new LinkedHashMap<>();
        for (String field : fields) picked.put(field, row.get(field));
        return picked;
    }

    private static List<String> urls(String joined) {
        List<String> urls = new ArrayList<>();
        for (String url : joined.split(",")) if (!url.isEmpty()) urls.add(url);
        return urls;
    }

    /** The time of a createtime (GMT+8) in milliseconds. */
    static long time(Object createtime) throws java.text.ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return format.parse(String.valueOf(createtime)).getTime();
    }
}
