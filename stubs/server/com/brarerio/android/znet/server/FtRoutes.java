// Part of the stand-in server (see StandInServer): api/FtApi's contribution feed and user zone.
// Contributions are rows of table "contributions", which the routes that keep a new or changed
// point or line add: {id, uid, contributionid (the point's or line's id), type ("08" FT line,
// "09" NFC line, else a point), form ("00" new, else changed), title, address, picurl, cpicurl,
// city, country, province, createtime}. Praises and comments on them go to the tables that
// PunchInRoutes and CommentRoutes keep, under eventid = contributionid.
package com.brarerio.android.znet.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class FtRoutes {
    private final StandInServer server;

    FtRoutes(StandInServer server) {
        this.server = server;
        server.route("/cjMap/getFtContributionList", r -> {
            if (r.user == null) return StandInServer.expired();
            if (r.param("pageNo").equals("1")) r.user.put("contributionSeen", PunchInRoutes.now());
            return PunchInRoutes.page(r, contributions(r.user, row -> true));
        });
        server.route("cjMap/getFtZoneUserInput", r -> r.user == null ? StandInServer.expired()
                : PunchInRoutes.page(r, contributions(r.user, row -> r.param("uid").equals(row.get("uid")))));
        server.route("cjMap/getFtZoneWhole", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> all = contributions(r.user, row -> r.param("uid").equals(row.get("uid")));
            for (Map<String, Object> item : all) item.put("mold", "01");
            List<Map<String, Object>> punchIns = server.table("punchIns");
            synchronized (punchIns) {
                for (Map<String, Object> row : punchIns) {
                    if (!r.param("uid").equals(row.get("uid")) || "01".equals(row.get("delflg"))) continue;
                    Map<String, Object> item = PunchInRoutes.item(server, r.user, row);
                    item.put("mold", "00");
                    all.add(item);
                }
            }
            all.sort(Comparator.comparing((Map<String, Object> item) -> String.valueOf(item.get("createtime"))).reversed());
            return PunchInRoutes.page(r, all);
        });
        server.route("cjMap/getPersonalCenterInfo", r -> {
            if (r.user == null) return StandInServer.expired();
            Object uid = r.param("uid").isEmpty() ? r.user.get("uid") : r.param("uid");
            Map<String, Object> user = PunchInRoutes.user(server, uid);
            if (user.isEmpty()) return StandInServer.error("用户不存在");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("createuid", uid);
            for (String field : new String[]{"uname", "realname", "intro", "picurl", "phone"}) data.put(field, user.get(field));
            data.put("concernflg", PunchInRoutes.follows(server, r.user.get("uid"), uid) ? "01" : "00");
            List<Map<String, Object>> follows = server.table("follows");
            synchronized (follows) {
                data.put("concernNum", follows.stream().filter(f -> uid.equals(f.get("uid"))).count());
                data.put("fansNum", follows.stream().filter(f -> uid.equals(f.get("concernuid"))).count());
            }
            MainRoutes.putPlaceCounts(server, uid, data);
            List<String> picurls = new ArrayList<>();
            List<Map<String, Object>> punchIns = server.table("punchIns");
            synchronized (punchIns) {
                for (Map<String, Object> row : punchIns) {
                    if (uid.equals(row.get("uid")) && !"01".equals(row.get("delflg")) && row.get("picurl") != null
                            && !String.valueOf(row.get("picurl")).isEmpty()) {
                        for (String url : String.valueOf(row.get("picurl")).split(",")) picurls.add(url);
                    }
                }
            }
            data.put("picurls", picurls);
            return StandInServer.ok("data", data);
        });
        server.route("cjMap/praiseContribution", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> row = contribution(r.param("eventid"));
            if (row == null) return StandInServer.error("内容不存在");
            PunchInRoutes.praise(server, r.user, r.param("eventid"), r.param("source"), "01".equals(r.param("delflg")),
                    row.get("uid"), PunchInRoutes.message(row.get("title"), row.get("picurl"), messageType(row), row));
            return StandInServer.ok();
        });
        server.route("cjMap/commentContribution", r -> {
            if (r.user == null) return StandInServer.expired();
            if (r.param("commentcontent").trim().isEmpty()) return StandInServer.error("评论内容不能为空");
            Map<String, Object> row = contribution(r.param("eventid"));
            if (row == null) return StandInServer.error("内容不存在");
            return StandInServer.ok("data", CommentRoutes.add(server, r, row.get("uid"),
                    PunchInRoutes.message(row.get("title"), row.get("picurl"), messageType(row), row)));
        });
        lineRoutes();
    }

    // ---- a city's FT test points and lines. The points are the city's published points of kind
    // "01" (MapRoutes.kind); photos added to a point or line are rows of "photoWall" (pointid).
    // The lines are rows of "ftTestLines" {id, uid, linename, operator, cityoperatorid, networkid,
    // linelink, description, picurl (a JSON array of addresses), picurlsimple, country, city,
    // effectiveflg, delflg, createtime, updatetime}; each keeps a contribution (type "08") whose
    // praises and comments show in the line's detail. Its creator or an inside user may change it. ----

    private static final String[] LINE_FIELDS = {"linename", "operator", "cityoperatorid", "networkid", "linelink",
            "description", "country", "city", "effectiveflg"};

    private void lineRoutes() {
        server.route("/cjMap/getFtSpecialLocationList", r -> r.user == null ? StandInServer.expired()
                : listPage(r, cityPoints(server, r, "01")));
        server.route("/cjMap/getFtSpecialLocationById", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> dot = PunchInRoutes.find(server.table("dots"), r.param("id"));
            return dot == null ? StandInServer.error("点不存在") : StandInServer.ok("data", cityPoint(server, r, dot));
        });
        server.route("/cjMap/getFtTestLineList", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> lines = live(server, "ftTestLines", row -> r.param("city").equals(row.get("city"))
                    && (r.param("effectiveflg").isEmpty() || r.param("effectiveflg").equals(row.get("effectiveflg"))));
            return listPage(r, lines.stream().map(row -> line(server, r.user, row)).collect(Collectors.toList()));
        });
        server.route("/cjMap/getFtTestLineById", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> row = PunchInRoutes.find(server.table("ftTestLines"), r.param("id"));
            if (row == null) return StandInServer.error("线路不存在");
            return StandInServer.ok("ftTestLine", social(server, r.user, line(server, r.user, row), row),
                    "photoWallList", photos(server, row.get("id")), "experienceList", new ArrayList<>());
        });
        server.route("/cjMap//createZNetFtTestLine", r -> {
            if (r.user == null) return StandInServer.expired();
            if (r.param("linename").trim().isEmpty()) return StandInServer.error("请输入线路名称");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", PunchInRoutes.newId());
            row.put("uid", r.user.get("uid"));
            row.put("delflg", "00");
            row.put("createtime", PunchInRoutes.now());
            keepLine(r, row);
            server.table("ftTestLines").add(row);
            lineContribution(server, r.user, row, "08", row.get("linename"), row.get("city"), row.get("country"), "00");
            return StandInServer.ok("data", row.get("id"));
        });
        server.route("/cjMap/editZNetFtTestLine", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> row = PunchInRoutes.find(server.table("ftTestLines"), r.param("id"));
            if (row == null || "01".equals(row.get("delflg"))) return StandInServer.error("线路不存在");
            if (!mayChange(r.user, row)) return StandInServer.error("无权限修改");
            keepLine(r, row);
            lineContribution(server, r.user, row, "08", row.get("linename"), row.get("city"), row.get("country"), "01");
            return StandInServer.ok("data", new LinkedHashMap<>(row));
        });
        server.route("cjMap/deleteFtTestLine", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> row = PunchInRoutes.find(server.table("ftTestLines"), r.param("id"));
            if (row == null || "01".equals(row.get("delflg"))) return StandInServer.error("线路不存在");
            if (!mayChange(r.user, row)) return StandInServer.error("无权限删除");
            row.put("delflg", "01");
            return StandInServer.ok();
        });
        // the photos of a point or line as a whole: the list sent replaces the ones it had
        server.route("/cjMap/createZNetPhotoWall", r -> {
            if (r.user == null) return StandInServer.expired();
            List<?> sent = server.gson.fromJson(r.param("data"), List.class);
            List<Map<String, Object>> wall = server.table("photoWall");
            List<Map<String, Object>> kept = new ArrayList<>();
            synchronized (wall) {
                for (Map<String, Object> photo : wall) if (r.param("pointid").equals(photo.get("pointid"))) photo.put("delflg", "01");
                for (Object item : sent == null ? new ArrayList<>() : sent) {
                    Map<String, Object> photo = new LinkedHashMap<>();
                    ((Map<?, ?>) item).forEach((k, v) -> photo.put(String.valueOf(k), v));
                    photo.put("id", PunchInRoutes.newId());
                    photo.put("uid", r.user.get("uid"));
                    photo.put("createuid", r.user.get("uid"));
                    photo.put("createuname", r.user.get("uname"));
                    photo.put("pointid", r.param("pointid"));
                    photo.put("delflg", "00");
                    photo.put("createtime", PunchInRoutes.now());
                    wall.add(photo);
                    kept.add(new LinkedHashMap<>(photo));
                }
            }
            return StandInServer.ok("data", kept);
        });
    }

    private void keepLine(StandInServer.Request r, Map<String, Object> row) {
        for (String field : LINE_FIELDS) row.put(field, r.param(field));
        row.put("picurl", jsonArray(server, r.param("picurl")));
        row.put("picurlsimple", r.param("picurlsimple"));
        row.put("updateuid", r.user.get("uid"));
        row.put("updatetime", PunchInRoutes.now());
    }

    /** The addresses as a JSON array: as sent when they are one, else split at the commas. */
    static String jsonArray(StandInServer server, String addresses) {
        if (addresses.trim().startsWith("[")) return addresses;
        List<String> list = new ArrayList<>();
        for (String address : addresses.split(",")) if (!address.trim().isEmpty()) list.add(address.trim());
        return server.gson.toJson(list);
    }

    static boolean mayChange(Map<String, Object> user, Map<String, Object> row) {
        return user.get("uid").equals(row.get("uid")) || "00".equals(user.get("insideflg"));
    }

    /** The live rows of the table the predicate keeps, newest first. */
    static List<Map<String, Object>> live(StandInServer server, String table, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> rows = server.table(table);
        synchronized (rows) {
            return rows.stream().filter(row -> !"01".equals(row.get("delflg")) && keep.test(row))
                    .sorted(Comparator.comparing((Map<String, Object> row) -> String.valueOf(row.get("createtime"))).reversed())
                    .collect(Collectors.toList());
        }
    }

    /** One page of the list under "list", as the test point and line lists read it. */
    static Map<String, Object> listPage(StandInServer.Request r, List<Map<String, Object>> rows) {
        Map<String, Object> page = PunchInRoutes.page(r, rows);
        page.put("list", page.remove("data"));
        return page;
    }

    /**
     * The city's published points of the kind (MapRoutes.kind) as the city pages list them, sorted
     * by the order asked for: distanceorder, updatetimeorder or relevelorder ("asc"/"desc").
     */
    static List<Map<String, Object>> cityPoints(StandInServer server, StandInServer.Request r, String kind) {
        List<Map<String, Object>> points = MapRoutes.cityPoints(server, r, kind).stream()
                .map(dot -> cityPoint(server, r, dot)).collect(Collectors.toList());
        String[][] orders = {{"distanceorder", "distance"}, {"updatetimeorder", "updatetime"}, {"relevelorder", "relevel"}};
        for (String[] order : orders) {
            if (r.param(order[0]).isEmpty()) continue;
            Comparator<Map<String, Object>> by = "distance".equals(order[1])
                    ? Comparator.comparing((Map<String, Object> p) -> Double.parseDouble(String.valueOf(p.get("distance"))))
                    : Comparator.comparing((Map<String, Object> p) -> String.valueOf(p.get(order[1])));
            points.sort("asc".equals(r.param(order[0])) ? by : by.reversed());
        }
        return points;
    }

    /**
     * A published point as the city pages show it; its distance from the request's lat/lng, else
     * from the user's last uploaded place, else 0.
     */
    static Map<String, Object> cityPoint(StandInServer server, StandInServer.Request r, Map<String, Object> dot) {
        Map<String, Object> point = MapRoutes.point(dot, 0, 0);
        Map<String, Object> place = !r.param("lat").isEmpty() ? Map.of("lat", r.param("lat"), "lng", r.param("lng"))
                : GroupMemberPositionRoutes.places(server, r.user.get("uid")).stream()
                .filter(p -> "00".equals(p.get("type"))).findFirst().orElse(null);
        if (place == null) point.put("distance", "0");
        else point.put("distance", String.valueOf(Math.round(DotRoutes.distance(dot,
                Double.parseDouble(String.valueOf(place.get("lat"))), Double.parseDouble(String.valueOf(place.get("lng")))))));
        point.put("pointname", dot.get("title"));
        point.put("relevel", dot.getOrDefault("relevel", "02"));
        point.put("updatetime", dot.get("updatetime"));
        point.put("picurl", dot.get("picurl"));
        point.put("phone", dot.get("phone"));
        point.put("visitnum", VisitRoutes.visits(server, dot.get("id")).size());
        point.put("praisenum", PunchInRoutes.praiseCount(server, dot.get("id")));
        return point;
    }

    /** The photos of a point or line, in their order. */
    static List<Map<String, Object>> photos(StandInServer server, Object pointid) {
        List<Map<String, Object>> photos = live(server, "photoWall", photo -> pointid.equals(photo.get("pointid")));
        photos.sort(Comparator.comparing(photo -> Integer.parseInt(String.valueOf(photo.getOrDefault("sort", "0")))));
        return photos;
    }

    /** The FT test line as the app reads it: its operators (ftlcops) and network types (ftlcnws). */
    static Map<String, Object> line(StandInServer server, Map<String, Object> user, Map<String, Object> row) {
        Map<String, Object> bean = new LinkedHashMap<>(row);
        bean.put("createuid", row.get("uid"));
        Map<String, Object> author = PunchInRoutes.user(server, row.get("uid"));
        bean.put("createrealname", author.get("realname"));
        bean.put("createrealnapicurl", author.get("picurl"));
        bean.put("updaterealname", PunchInRoutes.user(server, row.get("updateuid")).get("realname"));
        List<Map<String, Object>> operators = new ArrayList<>();
        String[] ids = String.valueOf(row.get("cityoperatorid")).split(",");
        String[] names = String.valueOf(row.get("operator")).split(",");
        for (int i = 0; i < Math.max(ids.length, names.length); i++) {
            Map<String, Object> known = i < ids.length ? PunchInRoutes.find(server.table("cityOperators"), ids[i]) : null;
            Map<String, Object> operator = new LinkedHashMap<>();
            operator.put("id", i < ids.length ? ids[i] : "");
            operator.put("operator", known != null ? known.get("operator") : i < names.length ? names[i] : "");
            operator.put("operatorpicurl", known == null ? "" : known.get("operatorpicurl"));
            if (!String.valueOf(operator.get("operator")).isEmpty()) operators.add(operator);
        }
        bean.put("ftlcops", operators);
        List<Map<String, Object>> networks = new ArrayList<>();
        for (String id : String.valueOf(row.get("networkid")).split(",")) {
            Map<String, Object> type = PunchInRoutes.find(server.table("networkTypes"), id);
            if (type == null) continue;
            Map<String, Object> network = new LinkedHashMap<>();
            network.put("network", type.get("network"));
            networks.add(network);
        }
        bean.put("ftlcnws", networks);
        return bean;
    }

    /** Adds the user's praise and the comments with their replies (as a point's detail has them). */
    static Map<String, Object> social(StandInServer server, Map<String, Object> user, Map<String, Object> bean, Map<String, Object> row) {
        Object id = row.get("id");
        bean.put("praiseflg", PunchInRoutes.praised(server, user.get("uid"), id) ? "01" : "00");
        bean.put("praisenum", PunchInRoutes.praiseCount(server, id));
        List<Map<String, Object>> all = PunchInRoutes.comments(server, user, id, row.get("uid"));
        List<Map<String, Object>> top = new ArrayList<>();
        for (Map<String, Object> comment : all) {
            if (!"00".equals(comment.get("level"))) continue;
            comment.put("reply", all.stream().filter(c -> comment.get("id").equals(c.get("tocommentid"))).collect(Collectors.toList()));
            top.add(comment);
        }
        bean.put("comment", top);
        bean.put("commonnum", all.size());
        return bean;
    }

    /** Keeps the contribution of a new ("00") or changed ("01") line, type "08" FT or "09" NFC. */
    static void lineContribution(StandInServer server, Map<String, Object> user, Map<String, Object> row, String type,
                                 Object title, Object city, Object country, String form) {
        Map<String, Object> contribution = new LinkedHashMap<>();
        contribution.put("id", PunchInRoutes.newId());
        contribution.put("uid", user.get("uid"));
        contribution.put("contributionid", row.get("id"));
        contribution.put("type", type);
        contribution.put("form", form);
        contribution.put("title", title);
        List<?> pictures = server.gson.fromJson(jsonArray(server, String.valueOf(row.getOrDefault("picurl", ""))), List.class);
        contribution.put("picurl", pictures.isEmpty() ? "" : pictures.get(0));
        contribution.put("city", city);
        contribution.put("country", country);
        contribution.put("createtime", PunchInRoutes.now());
        server.table("contributions").add(contribution);
    }

    /** The message type that opens the contribution's detail: "01" a point, "02" an FT line, "03" an NFC line. */
    private static String messageType(Map<String, Object> row) {
        return "08".equals(row.get("type")) ? "02" : "09".equals(row.get("type")) ? "03" : "01";
    }

    private Map<String, Object> contribution(Object contributionid) {
        List<Map<String, Object>> rows = server.table("contributions");
        synchronized (rows) {
            return rows.stream().filter(row -> contributionid.equals(row.get("contributionid"))).findFirst().orElse(null);
        }
    }

    /** The contributions the predicate keeps, newest first, as feed items for the user (id: the point's or line's). */
    private List<Map<String, Object>> contributions(Map<String, Object> user, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> rows = server.table("contributions");
        List<Map<String, Object>> kept;
        synchronized (rows) {
            kept = rows.stream().filter(keep).collect(Collectors.toList());
        }
        kept.sort(Comparator.comparing((Map<String, Object> row) -> String.valueOf(row.get("createtime"))).reversed());
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> row : kept) {
            Map<String, Object> item = new LinkedHashMap<>(row);
            Object owner = row.get("uid");
            Object eventid = row.get("contributionid");
            // the app opens the point or line by the item's id
            item.put("id", eventid);
            Map<String, Object> author = PunchInRoutes.user(server, owner);
            item.put("createuid", owner);
            item.put("uname", author.get("uname"));
            item.put("realname", author.get("realname"));
            item.put("upicurl", author.get("picurl"));
            item.put("concernflg", PunchInRoutes.follows(server, user.get("uid"), owner) ? "01" : "00");
            item.put("praiseflg", PunchInRoutes.praised(server, user.get("uid"), eventid) ? "01" : "00");
            item.put("praisenum", PunchInRoutes.praiseCount(server, eventid));
            List<Map<String, Object>> comments = PunchInRoutes.comments(server, user, eventid, owner);
            item.put("commonnum", comments.size());
            item.put("common", comments.stream().filter(c -> "00".equals(c.get("level"))).collect(Collectors.toList()));
            items.add(item);
        }
        return items;
    }
}
