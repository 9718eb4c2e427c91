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
            Object uid = r.param("uid");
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

    /** The contributions the predicate keeps, newest first, as feed items for the user. */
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
