// Part of the stand-in server (see StandInServer): api/ExperienceApi. A city's experiences are
// rows of "experiences" {id, uid, extypeid, title, content, city, country, picurl (addresses
// joined by ","), lat, lng, address, createtime, updatetime, delflg}; the kinds offered are the
// server's own list below. Praises (doZNetPraise, source "02") and comments (doZNetComment) on an
// experience are kept by PunchInRoutes and CommentRoutes under eventid = its id. Its author or a
// moderator may delete it; only its author may change it.
package com.brarerio.android.znet.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ExperienceRoutes {
    /** id, Chinese and English name of each kind */
    private static final String[][] TYPES = {{"1", "美食", "Food"}, {"2", "住宿", "Stay"}, {"3", "交通", "Transport"},
            {"4", "景点", "Sights"}, {"5", "其他", "Other"}};
    private static final String[] FIELDS = {"extypeid", "title", "content", "city", "country", "picurl", "address"};

    private final StandInServer server;

    ExperienceRoutes(StandInServer server) {
        this.server = server;
        server.route("/cjMap/getExperienceList", r -> {
            if (r.user == null) return StandInServer.expired();
            return PunchInRoutes.page(r, inCity(server, r.param("city")).stream()
                    .filter(row -> r.param("extypeid").isEmpty() || r.param("extypeid").equals(row.get("extypeid")))
                    .map(row -> bean(r.user, row)).collect(Collectors.toList()));
        });
        server.route("/cjMap/getZnetExperienceDetail", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> row = live(server, r.param("id"));
            return row == null ? StandInServer.error("心得不存在") : StandInServer.ok("experience", detail(r.user, row));
        });
        server.route("cjMap/znetGetExperienceType", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> inCity = inCity(server, r.param("city"));
            List<Map<String, Object>> types = new ArrayList<>();
            for (String[] type : TYPES) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", type[0]);
                item.put("typename", type[1]);
                item.put("ename", type[2]);
                item.put("num", inCity.stream().filter(row -> type[0].equals(row.get("extypeid"))).count());
                types.add(item);
            }
            return StandInServer.ok("data", types);
        });
        server.route("cjMap/znetCreateExperience", r -> {
            if (r.user == null) return StandInServer.expired();
            String refused = refused(r);
            if (refused != null) return StandInServer.error(refused);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", PunchInRoutes.newId());
            row.put("uid", r.user.get("uid"));
            row.put("delflg", "00");
            row.put("createtime", PunchInRoutes.now());
            keep(r, row);
            server.table("experiences").add(row);
            return StandInServer.ok("data", row.get("id"));
        });
        server.route("cjMap/znetEditExperience", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> row = live(server, r.param("id"));
            if (row == null) return StandInServer.error("心得不存在");
            if (!r.user.get("uid").equals(row.get("uid"))) return StandInServer.error("无权修改");
            String refused = refused(r);
            if (refused != null) return StandInServer.error(refused);
            keep(r, row);
            return StandInServer.ok("experience", detail(r.user, row));
        });
        server.route("cjMap/znetDeleteExperience", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> row = live(server, r.param("id"));
            if (row == null) return StandInServer.error("心得不存在");
            if (!r.user.get("uid").equals(row.get("uid")) && !Boolean.TRUE.equals(r.user.get("prohibit"))) return StandInServer.error("无权删除");
            row.put("delflg", "01");
            return StandInServer.ok();
        });
    }

    private static String refused(StandInServer.Request r) {
        if (Arrays.stream(TYPES).noneMatch(type -> type[0].equals(r.param("extypeid")))) return "请选择分类";
        if (r.param("title").trim().isEmpty()) return "请输入标题";
        return r.param("content").trim().isEmpty() ? "请输入内容" : null;
    }

    private static void keep(StandInServer.Request r, Map<String, Object> row) {
        for (String field : FIELDS) row.put(field, r.param(field));
        row.put("lat", r.param("currentlat").isEmpty() ? 0.0 : Double.parseDouble(r.param("currentlat")));
        row.put("lng", r.param("currentlng").isEmpty() ? 0.0 : Double.parseDouble(r.param("currentlng")));
        row.put("updateuid", r.user.get("uid"));
        row.put("updatetime", PunchInRoutes.now());
    }

    /** The live experiences of the city, newest first. */
    static List<Map<String, Object>> inCity(StandInServer server, String city) {
        return FtRoutes.live(server, "experiences", row -> city.equals(row.get("city")));
    }

    /** The live experience of the id, or null. */
    static Map<String, Object> live(StandInServer server, Object id) {
        Map<String, Object> row = PunchInRoutes.find(server.table("experiences"), id);
        return row == null || "01".equals(row.get("delflg")) ? null : row;
    }

    /** The experience as the lists show it, for the user: its kind, author, pictures and praise. */
    private Map<String, Object> bean(Map<String, Object> user, Map<String, Object> row) {
        Map<String, Object> bean = new LinkedHashMap<>(row);
        Map<String, Object> author = PunchInRoutes.user(server, row.get("uid"));
        bean.put("createuid", row.get("uid"));
        bean.put("realname", author.get("realname"));
        bean.put("realnapicurl", author.get("picurl"));
        bean.put("createrealname", author.get("realname"));
        bean.put("createrealnapicurl", author.get("picurl"));
        for (String[] type : TYPES) if (type[0].equals(row.get("extypeid"))) bean.put("typename", type[1]);
        // kept joined by ",", read back as a JSON array
        bean.put("picurl", FtRoutes.jsonArray(server, String.valueOf(row.get("picurl") == null ? "" : row.get("picurl"))));
        bean.put("picurls", Arrays.stream(String.valueOf(row.get("picurl")).split(",")).filter(url -> !url.isEmpty())
                .collect(Collectors.toList()));
        bean.put("praiseflg", PunchInRoutes.praised(server, user.get("uid"), row.get("id")) ? "01" : "00");
        bean.put("praisecnt", PunchInRoutes.praiseCount(server, row.get("id")));
        bean.put("commentcount", PunchInRoutes.comments(server, user, row.get("id"), row.get("uid")).size());
        return bean;
    }

    /** The experience with its comments, each with its replies. */
    private Map<String, Object> detail(Map<String, Object> user, Map<String, Object> row) {
        Map<String, Object> detail = bean(user, row);
        detail.put("commentList", FtRoutes.social(server, user, new LinkedHashMap<>(), row).get("comment"));
        return detail;
    }
}
