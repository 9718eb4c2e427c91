// Part of the stand-in server (see StandInServer): api/DotApi. Points are rows of table "dots":
// the user's own points (createZnetDot, "release" "00") and the points published on the map
// (releaseZnetDot, "release" "01"); "delflg" "01" once deleted, "delapply" "01" once deletion is
// asked for. Network readings are kept per point in "networks" (one record per SIM reading: its
// uniqueid, operator, writer and key/value pairs). Publishing or changing a point leaves a row in
// "contributions" (see FtRoutes), whose praises and comments (eventid = the point's id) show in
// the point's detail.
package com.brarerio.android.znet.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class DotRoutes {
    /** Fields of a point that releaseZnetDot, updateRecordDetails and completeZnetDot carry. */
    private static final String[] FIELDS = {"title", "location", "lat", "lng", "country", "cityname", "phone",
            "picurl", "picurlsimple", "picdescription", "description", "species", "mode", "relevel", "sitename",
            "linename", "probp", "gate", "gatesite", "gateref", "oneself", "cpicurl"};

    private final StandInServer server;

    DotRoutes(StandInServer server) {
        this.server = server;
        server.route("/cjMap/createZnetDot", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> dot = newDot(r.user, "00");
            for (String field : new String[]{"location", "lat", "lng", "country", "cityname", "phone", "mode",
                    "species", "description", "localid"}) dot.put(field, value(field, r.param(field)));
            addNetworks(r.user, dot, r.param("network"), r.param("phone"));
            server.table("dots").add(dot);
            return StandInServer.ok("data", bean(r.user, dot, null));
        });
        server.route("/cjMap/completeZnetDot", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> dot = own(r.user, r.param("dotid"));
            if (dot == null) return StandInServer.error("点不存在或无权修改");
            for (String field : FIELDS) if (r.params.containsKey(field)) dot.put(field, value(field, r.param(field)));
            dot.put("classify", classify(r.param("classify"), dot.get("id")));
            if (!r.param("network").isEmpty()) {
                dot.put("networks", new ArrayList<>());
                addNetworks(r.user, dot, r.param("network"), r.param("phone"));
            }
            dot.put("updatetime", PunchInRoutes.now());
            return StandInServer.ok("data", idOf(dot));
        });
        server.route("/cjMap/deleteRecordDetails", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> dot = own(r.user, r.param("id"));
            if (dot == null) return StandInServer.error("点不存在或无权删除");
            dot.put("delflg", "01");
            return StandInServer.ok();
        });
        server.route("/cjMap/releaseZnetDot", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<?, ?> form = server.gson.fromJson(r.param("znetDot"), Map.class);
            if (form == null || form.get("title") == null || String.valueOf(form.get("title")).trim().isEmpty()) {
                return StandInServer.error("请填写点名称");
            }
            // the user's own point becomes public; a point made on the spot is new
            Map<String, Object> dot = own(r.user, form.get("dotid"));
            boolean made = dot == null || "01".equals(dot.get("release"));
            if (made) dot = newDot(r.user, "01");
            dot.put("release", "01");
            copy(form, dot);
            if (form.get("network") != null && ((List<?>) dot.get("networks")).isEmpty()) {
                addNetworks(r.user, dot, String.valueOf(form.get("network")), r.param("phonebrand"));
            }
            dot.put("classify", classify(r.param("classify"), dot.get("id")));
            dot.put("cpicurl", r.param("cpicurl"));
            contribution(r.user, dot, "00");
            if (made) server.table("dots").add(dot); // whole, so that no reader sees it half filled
            return StandInServer.ok("data", idOf(dot));
        });
        server.route("/cjMap/updateRecordDetails", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<?, ?> form = server.gson.fromJson(r.param("znetDot"), Map.class);
            Map<String, Object> dot = form == null ? null : live(form.get("dotid"));
            if (dot == null) return StandInServer.error("点不存在");
            // the creator, or an inside-company user, may correct a published point
            if (!r.user.get("uid").equals(dot.get("uid")) && !"00".equals(r.user.get("insideflg"))) {
                return StandInServer.error("无权限修改该点");
            }
            copy(form, dot);
            dot.put("classify", classify(r.param("classify"), dot.get("id")));
            dot.put("cpicurl", r.param("cpicurl"));
            dot.put("updateuid", r.user.get("uid"));
            contribution(r.user, dot, "01");
            Map<String, Object> change = new LinkedHashMap<>();
            change.put("id", PunchInRoutes.newId());
            change.put("newid", dot.get("id"));
            change.put("uid", r.user.get("uid"));
            change.put("createuid", r.user.get("uid"));
            change.put("type", "01");
            change.put("title", dot.get("title"));
            change.put("address", dot.get("location"));
            change.put("createtime", PunchInRoutes.now());
            server.table("dotChanges").add(change);
            return StandInServer.ok("data", idOf(dot));
        });
        server.route("/cjMap/applyDeleteRecord", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> dot = live(r.param("id"));
            if (dot == null) return StandInServer.error("点不存在");
            if ("01".equals(dot.get("delapply"))) return StandInServer.error("该点删除申请待审核");
            dot.put("delapply", "01");
            dot.put("delbackup", r.param("backup"));
            dot.put("delapplyuid", r.user.get("uid"));
            return StandInServer.ok();
        });
        server.route("/cjMap/getRecordDetails", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> dot = PunchInRoutes.find(server.table("dots"), r.param("id"));
            return dot == null ? StandInServer.error("点不存在")
                    : StandInServer.ok("data", bean(r.user, dot, r));
        });
        server.route("cjMap/updateDotRelevel", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> dot = live(r.param("id"));
            if (dot == null) return StandInServer.error("点不存在");
            if (!"00".equals(r.user.get("insideflg"))) return StandInServer.error("无权限");
            dot.put("relevel", r.param("relevel"));
            return StandInServer.ok();
        });
        server.route("cjMap/deleteZNetContributionComment", r -> CommentRoutes.delete(server, r, "dots"));
        server.route("cjMap/find50mOpenPoint", r -> {
            if (r.user == null) return StandInServer.expired();
            double lat = number(r.param("lat")), lng = number(r.param("lng"));
            Map<String, Object> near = rows(dot -> "01".equals(dot.get("release"))
                    && distance(dot, lat, lng) <= 50).stream().findFirst().orElse(null);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("conflict", near == null ? "00" : "01");
            data.put("id", near == null ? null : near.get("id"));
            return StandInServer.ok("data", data);
        });
        server.route("/cjMap/verifyAddNetwork", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> dot = live(r.param("id"));
            if (dot == null) return StandInServer.error("点不存在");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("distance", r.param("lat").isEmpty() ? "" : String.valueOf(Math.round(distance(dot,
                    number(r.param("lat")), number(r.param("lng"))))));
            data.put("mydotnum", withNetworks(r.user, dot.get("id")).size());
            return StandInServer.ok("data", data);
        });
        server.route("/cjMap/findMyDotExistNetwork", r -> r.user == null ? StandInServer.expired()
                : StandInServer.ok("data", withNetworks(r.user, r.param("id")).stream()
                .map(dot -> bean(r.user, dot, null)).collect(Collectors.toList())));
        server.route("/cjMap/addNetworkSecEd", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> dot = live(r.param("id"));
            if (dot == null) return StandInServer.error("点不存在");
            if (addNetworks(r.user, dot, r.param("network"), r.param("phone")) == 0) {
                return StandInServer.error("没有可添加的网络信息");
            }
            return StandInServer.ok();
        });
        server.route("/cjMap/deleteDotNetwork", r -> {
            if (r.user == null) return StandInServer.expired();
            String uniqueid = r.param("uniqueid");
            for (Map<String, Object> dot : rows(dot -> true)) {
                if (networks(dot).removeIf(record -> uniqueid.equals(record.get("uniqueid")))) return StandInServer.ok();
            }
            return StandInServer.error("网络信息不存在");
        });
        server.route("/cjMap/getZNetMyDotRecord", r -> r.user == null ? StandInServer.expired()
                : PunchInRoutes.page(r, beans(r, dot -> mine(r, dot) && "00".equals(dot.get("release"))
                && (r.param("city").isEmpty() || r.param("city").equals(dot.get("cityname"))))));
        server.route("/cjMap/getZNetDotReleaseRecord", r -> r.user == null ? StandInServer.expired()
                : PunchInRoutes.page(r, beans(r, dot -> mine(r, dot) && "01".equals(dot.get("release")))));
        server.route("cjMap/getZNetMyTrajectoryDotList", r -> r.user == null ? StandInServer.expired()
                : PunchInRoutes.page(r, beans(r, dot -> mine(r, dot)
                && dot.get("localid") != null && !"".equals(dot.get("localid"))
                && (r.param("date").isEmpty() || String.valueOf(dot.get("createtime")).startsWith(r.param("date")))
                && (r.param("localid").isEmpty() || r.param("localid").equals(dot.get("localid")))
                && (r.param("trid").isEmpty() || r.param("trid").equals(track(dot).get("trid"))))));
        server.route("cjMap/getZNetMyTrajectoryDotDate", r -> r.user == null ? StandInServer.expired()
                : StandInServer.ok("data", rows(dot -> r.user.get("uid").equals(dot.get("uid"))
                && dot.get("localid") != null && !"".equals(dot.get("localid")))
                .stream().map(dot -> String.valueOf(dot.get("createtime")).substring(0, 10)).distinct()
                .sorted(Comparator.reverseOrder()).collect(Collectors.toList())));
        server.route("/cjMap/getChangeRecordList", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> changes = MainRoutes.ownRows(server, "dotChanges", r.user);
            changes.sort(Comparator.comparing((Map<String, Object> c) -> String.valueOf(c.get("createtime"))).reversed());
            return PunchInRoutes.page(r, changes);
        });
        server.route("/cjMap/getOptionalClassify", r -> r.user == null ? StandInServer.expired()
                : StandInServer.ok("data", categories()));
        server.route("/cjMap/getDotTipsInfo", r -> {
            if (r.user == null) return StandInServer.expired();
            // "00" asks whether the hint is still shown, "01" closes it for good
            if ("01".equals(r.param("type"))) r.user.put("dotTipClosed", true);
            return StandInServer.ok("data", !Boolean.TRUE.equals(r.user.get("dotTipClosed")));
        });
    }

    private Map<String, Object> newDot(Map<String, Object> user, String release) {
        Map<String, Object> dot = new LinkedHashMap<>();
        dot.put("id", PunchInRoutes.newId());
        dot.put("uid", user.get("uid"));
        dot.put("release", release);
        dot.put("delflg", "00");
        dot.put("relevel", "02");
        dot.put("lat", 0.0);
        dot.put("lng", 0.0);
        dot.put("localid", "");
        dot.put("networks", new ArrayList<Map<String, Object>>());
        dot.put("createtime", PunchInRoutes.now());
        dot.put("updatetime", dot.get("createtime"));
        dot.put("updateuid", user.get("uid"));
        return dot;
    }

    private static Object value(String field, String text) {
        return "lat".equals(field) || "lng".equals(field) ? number(text) : text;
    }

    private static void copy(Map<?, ?> form, Map<String, Object> dot) {
        for (String field : FIELDS) {
            if (form.get(field) != null) dot.put(field, value(field, String.valueOf(form.get(field))));
        }
        dot.put("updatetime", PunchInRoutes.now());
    }

    private static Map<String, Object> idOf(Map<String, Object> dot) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", dot.get("id"));
        return data;
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Metres between the point and the coordinates. */
    static double distance(Map<String, Object> dot, double lat, double lng) {
        double lat1 = Math.toRadians((Double) dot.get("lat")), lat2 = Math.toRadians(lat);
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2)
                * Math.pow(Math.sin(Math.toRadians(lng - (Double) dot.get("lng")) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** The live points the predicate keeps. */
    List<Map<String, Object>> rows(Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> dots = server.table("dots");
        synchronized (dots) {
            return dots.stream().filter(dot -> !"01".equals(dot.get("delflg"))).filter(keep).collect(Collectors.toList());
        }
    }

    private Map<String, Object> live(Object id) {
        return rows(dot -> dot.get("id").equals(id)).stream().findFirst().orElse(null);
    }

    private Map<String, Object> own(Map<String, Object> user, Object id) {
        Map<String, Object> dot = live(id);
        return dot != null && user.get("uid").equals(dot.get("uid")) ? dot : null;
    }

    private boolean mine(StandInServer.Request r, Map<String, Object> dot) {
        String keywords = r.param("keywords");
        return r.user.get("uid").equals(dot.get("uid")) && (keywords.isEmpty()
                || String.valueOf(dot.get("title")).contains(keywords) || String.valueOf(dot.get("location")).contains(keywords));
    }

    /** The owner's uploaded track that the point was taken on (its localid): trid and trdocname, none before upload. */
    private Map<String, Object> track(Map<String, Object> dot) {
        Object localid = dot.get("localid");
        Map<String, Object> track = new LinkedHashMap<>();
        for (Map<String, Object> row : FtRoutes.live(server, "tracks", row -> row.get("uid").equals(dot.get("uid"))
                && localid != null && !"".equals(localid) && localid.equals(row.get("localid")))) {
            track.put("trid", row.get("id"));
            track.put("trdocname", row.get("docname"));
        }
        return track;
    }

    /** The user's other points that carry network readings. */
    private List<Map<String, Object>> withNetworks(Map<String, Object> user, Object except) {
        return rows(dot -> user.get("uid").equals(dot.get("uid")) && !dot.get("id").equals(except) && !networks(dot).isEmpty());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> networks(Map<String, Object> dot) {
        return (List<Map<String, Object>>) dot.get("networks");
    }

    /**
     * Keeps each SIM reading of the JSON ([[{key, value}...], ...]) as one network record of the
     * point; the operator is the reading's "运营商" (or "OPERATOR"). How many were kept.
     */
    private int addNetworks(Map<String, Object> user, Map<String, Object> dot, String json, String phone) {
        if (json == null || json.trim().isEmpty()) return 0;
        List<?> readings = server.gson.fromJson(json, List.class);
        int kept = 0;
        for (Object reading : readings == null ? new ArrayList<>() : readings) {
            if (!(reading instanceof List) || ((List<?>) reading).isEmpty()) continue;
            String operator = "";
            for (Object pair : (List<?>) reading) {
                Object key = ((Map<?, ?>) pair).get("key");
                if ("运营商".equals(key) || "OPERATOR".equals(key)) operator = String.valueOf(((Map<?, ?>) pair).get("value"));
            }
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("uniqueid", PunchInRoutes.newId());
            record.put("operator", operator);
            record.put("createuid", user.get("uid"));
            record.put("uname", user.get("uname"));
            record.put("phone", phone);
            record.put("createtime", PunchInRoutes.now());
            record.put("data", reading);
            networks(dot).add(record);
            kept++;
        }
        return kept;
    }

    private List<Map<String, Object>> classify(String json, Object dotid) {
        List<Map<String, Object>> classify = new ArrayList<>();
        if (json == null || json.isEmpty()) return classify;
        for (Object item : server.gson.fromJson(json, List.class)) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", PunchInRoutes.newId());
            bean.put("dotid", dotid);
            bean.put("sort", ((Map<?, ?>) item).get("sort"));
            bean.put("content", ((Map<?, ?>) item).get("content"));
            classify.add(bean);
        }
        return classify;
    }

    private void contribution(Map<String, Object> user, Map<String, Object> dot, String form) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", PunchInRoutes.newId());
        row.put("uid", user.get("uid"));
        row.put("contributionid", dot.get("id"));
        row.put("type", "01");
        row.put("form", form);
        row.put("title", dot.get("title"));
        row.put("address", dot.get("location"));
        row.put("picurl", dot.get("picurl"));
        row.put("cpicurl", dot.get("cpicurl"));
        row.put("city", dot.get("cityname"));
        row.put("country", dot.get("country"));
        row.put("createtime", PunchInRoutes.now());
        server.table("contributions").add(row);
    }

    private List<Map<String, Object>> beans(StandInServer.Request r, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> kept = rows(keep);
        kept.sort(Comparator.comparing((Map<String, Object> dot) -> String.valueOf(dot.get("createtime"))).reversed());
        return kept.stream().map(dot -> bean(r.user, dot, null)).collect(Collectors.toList());
    }

    /**
     * The point as the app's MineDotBean.DataBean, for the user: its networks by operator, its
     * praise and comments, and its distance from the request's lat/lng when given.
     */
    Map<String, Object> bean(Map<String, Object> user, Map<String, Object> dot, StandInServer.Request r) {
        Map<String, Object> bean = new LinkedHashMap<>(dot);
        bean.remove("networks");
        Object owner = dot.get("uid");
        bean.put("dotid", dot.get("id"));
        bean.put("createuid", owner);
        bean.put("checkinuid", owner);
        // oneself "00": a point the user made himself, listed by its title and whether it is published
        // (hideflg "01" not); a point completed on its edit page keeps the oneself that page sent
        bean.put("oneself", dot.get("oneself") != null ? dot.get("oneself") : user.get("uid").equals(owner) ? "00" : "01");
        bean.put("hideflg", "01".equals(dot.get("release")) ? "00" : "01");
        bean.put("createname", PunchInRoutes.user(server, owner).get("uname"));
        bean.put("updatename", PunchInRoutes.user(server, dot.get("updateuid")).get("uname"));
        bean.put("relevelauth", "00".equals(user.get("insideflg")));
        bean.putAll(track(dot));
        if (r != null && !r.param("lat").isEmpty()) {
            bean.put("distance", String.valueOf(Math.round(distance(dot, number(r.param("lat")), number(r.param("lng"))))));
        }
        Map<String, List<Map<String, Object>>> byOperator = new LinkedHashMap<>();
        for (Map<String, Object> record : networks(dot)) {
            byOperator.computeIfAbsent(String.valueOf(record.get("operator")), o -> new ArrayList<>()).add(record);
        }
        List<Map<String, Object>> networklist = new ArrayList<>(), netinfos = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> entry : byOperator.entrySet()) {
            Map<String, Object> group = new LinkedHashMap<>(), info = new LinkedHashMap<>();
            group.put("operator", entry.getKey());
            group.put("network", entry.getValue().stream().map(server.gson::toJson).collect(Collectors.toList()));
            info.put("operator", entry.getKey());
            info.put("network", entry.getValue());
            networklist.add(group);
            netinfos.add(info);
        }
        bean.put("networklist", networklist);
        bean.put("netinfos", netinfos);
        bean.put("networknum", networks(dot).size());
        // the readings as the app sent them, one key/value list per SIM
        bean.put("network", networks(dot).isEmpty() ? null
                : server.gson.toJson(networks(dot).stream().map(record -> record.get("data")).collect(Collectors.toList())));
        Object id = dot.get("id");
        bean.put("praiseflg", PunchInRoutes.praised(server, user.get("uid"), id) ? "01" : "00");
        bean.put("praisenum", PunchInRoutes.praiseCount(server, id));
        List<Map<String, Object>> all = PunchInRoutes.comments(server, user, id, owner);
        List<Map<String, Object>> top = new ArrayList<>();
        for (Map<String, Object> comment : all) {
            if (!"00".equals(comment.get("level"))) continue;
            comment.put("reply", all.stream().filter(c -> comment.get("id").equals(c.get("tocommentid"))).collect(Collectors.toList()));
            top.add(comment);
        }
        bean.put("comment", top);
        bean.put("commonnum", all.size());
        bean.put("visitnum", VisitRoutes.visits(server, id).size());
        return bean;
    }

    /** The labels offered for a point, by kind. */
    private static Map<String, Object> categories() {
        Map<String, Object> ft = new LinkedHashMap<>(), nfc = new LinkedHashMap<>(), operators = new LinkedHashMap<>(),
                travel = new LinkedHashMap<>(), data = new LinkedHashMap<>();
        List<Map<String, Object>> scenes = new ArrayList<>(), operatorList = new ArrayList<>();
        String[] sceneNames = {"地铁", "高铁", "商场", "写字楼", "居民区"};
        for (int i = 0; i < sceneNames.length; i++) {
            Map<String, Object> scene = new LinkedHashMap<>();
            scene.put("id", String.valueOf(i + 1));
            scene.put("networksceneid", String.valueOf(i + 1));
            scene.put("networkscene", sceneNames[i]);
            scenes.add(scene);
        }
        String[] operatorNames = {"中国移动", "中国联通", "中国电信"};
        for (int i = 0; i < operatorNames.length; i++) {
            Map<String, Object> operator = new LinkedHashMap<>();
            operator.put("id", String.valueOf(i + 1));
            operator.put("operator", operatorNames[i]);
            operatorList.add(operator);
        }
        ft.put("networkscene", scenes);
        ft.put("operator", operatorList);
        nfc.put("nfctype", List.of("公交", "地铁"));
        nfc.put("pcard", new ArrayList<>());
        nfc.put("tcard", new ArrayList<>());
        nfc.put("transport", List.of("公交", "地铁"));
        operators.put("operator", operatorList);
        travel.put("travel", List.of("租车", "住宿", "出行", "美食"));
        data.put("ft", ft);
        data.put("nfc", nfc);
        data.put("operators", operators);
        data.put("travel", travel);
        return data;
    }
}
