// Part of the stand-in server (see StandInServer): api/NfcApi. A city's NFC test points are its
// published points of kind "02" (MapRoutes.kind). Its NFC test lines are rows of "nfcTestLines"
// {id, uid, linename, transporttype ("01" subway, "02" bus, "03" other), nfcsupport, deviceid (the
// POS models' ids), routename (the bus routes), description, picurl, picurlsimple, city, country,
// delflg, createtime}; each keeps a contribution (type "09", see FtRoutes) for its praises and
// comments. POS models are rows of "pos" {deviceid, posname, createuid, delflg}; a model that lines
// use is deleted by moving them to another one (confirmAndDeletePos).
package com.brarerio.android.znet.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class NfcRoutes {
    private static final String[] FIELDS = {"linename", "transporttype", "nfcsupport", "deviceid", "routename",
            "description", "picurl", "picurlsimple", "city", "country"};
    /** The subway map's city codes (m.amap.com/subway) of the cities that have a metro. */
    private static final Map<String, String> METROS = Map.of("北京", "1100", "上海", "3100", "广州", "4401",
            "深圳", "4403", "杭州", "3301", "成都", "5101");

    private final StandInServer server;

    NfcRoutes(StandInServer server) {
        this.server = server;
        server.route("/cjMap/getNfcTestPointList", r -> r.user == null ? StandInServer.expired()
                : FtRoutes.listPage(r, FtRoutes.cityPoints(server, r, "02")));
        server.route("/cjMap/getNfcTestPointDetail", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> dot = PunchInRoutes.find(server.table("dots"), r.param("id"));
            return dot == null ? StandInServer.error("点不存在") : StandInServer.ok("data", FtRoutes.cityPoint(server, r, dot));
        });
        server.route("/cjMap/getZnetNfcTestLineList", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> lines = FtRoutes.live(server, "nfcTestLines", row -> r.param("city").equals(row.get("city")))
                    .stream().map(this::line).collect(Collectors.toList());
            Map<String, Object> page = FtRoutes.listPage(r, lines);
            if (METROS.containsKey(r.param("city"))) {
                Map<String, Object> metro = new LinkedHashMap<>();
                metro.put("id", METROS.get(r.param("city")));
                metro.put("city", r.param("city"));
                metro.put("country", r.param("country"));
                metro.put("delflg", "00");
                page.put("metro", metro);
            }
            return page;
        });
        server.route("/cjMap/getZnetNfcTestLine", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> row = PunchInRoutes.find(server.table("nfcTestLines"), r.param("id"));
            if (row == null) return StandInServer.error("线路不存在");
            Map<String, Object> data = FtRoutes.social(server, r.user, line(row), row);
            data.put("createuname", PunchInRoutes.user(server, row.get("uid")).get("uname"));
            data.put("updateuname", PunchInRoutes.user(server, row.get("updateuid")).get("uname"));
            return StandInServer.ok("data", data);
        });
        server.route("/cjMap/createZnetNfcTestLine", r -> {
            if (r.user == null) return StandInServer.expired();
            String refused = refused(r);
            if (refused != null) return StandInServer.error(refused);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", PunchInRoutes.newId());
            row.put("uid", r.user.get("uid"));
            row.put("delflg", "00");
            row.put("createtime", PunchInRoutes.now());
            keep(r, row);
            server.table("nfcTestLines").add(row);
            FtRoutes.lineContribution(server, r.user, row, "09", title(row), row.get("city"), row.get("country"), "00");
            return StandInServer.ok("data", row.get("id"));
        });
        server.route("/cjMap/updateZnetNfcTestLine", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> row = PunchInRoutes.find(server.table("nfcTestLines"), r.param("id"));
            if (row == null || "01".equals(row.get("delflg"))) return StandInServer.error("线路不存在");
            if (!FtRoutes.mayChange(r.user, row)) return StandInServer.error("无权限修改");
            String refused = refused(r);
            if (refused != null) return StandInServer.error(refused);
            keep(r, row);
            FtRoutes.lineContribution(server, r.user, row, "09", title(row), row.get("city"), row.get("country"), "01");
            return StandInServer.ok("data", new LinkedHashMap<>(row));
        });
        server.route("cjMap/deleteNfcTestLine", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> row = PunchInRoutes.find(server.table("nfcTestLines"), r.param("id"));
            if (row == null || "01".equals(row.get("delflg"))) return StandInServer.error("线路不存在");
            if (!FtRoutes.mayChange(r.user, row)) return StandInServer.error("无权限删除");
            row.put("delflg", "01");
            return StandInServer.ok();
        });
        posRoutes();
    }

    /** Why the line can't be kept: a bus line names its POS models, the others their line name. */
    private static String refused(StandInServer.Request r) {
        if ("02".equals(r.param("transporttype"))) return r.param("deviceid").isEmpty() ? "请选择POS机型" : null;
        return r.param("linename").trim().isEmpty() ? "请输入线路名称" : null;
    }

    private void keep(StandInServer.Request r, Map<String, Object> row) {
        for (String field : FIELDS) row.put(field, r.param(field));
        row.put("updateuid", r.user.get("uid"));
        row.put("updatetime", PunchInRoutes.now());
    }

    private static Object title(Map<String, Object> row) {
        return String.valueOf(row.get("linename")).isEmpty() ? row.get("routename") : row.get("linename");
    }

    /** The line with its POS models (pos) and bus routes (routes). */
    private Map<String, Object> line(Map<String, Object> row) {
        Map<String, Object> bean = new LinkedHashMap<>(row);
        bean.put("createuid", row.get("uid"));
        List<Map<String, Object>> pos = new ArrayList<>(), routes = new ArrayList<>();
        for (String deviceid : ids(row.get("deviceid"))) {
            Map<String, Object> model = PunchInRoutes.find(server.table("pos"), deviceid);
            pos.add(Map.of("deviceid", deviceid, "posname", model == null ? "" : model.get("posname"), "testlineid", row.get("id")));
        }
        for (String routename : ids(row.get("routename"))) routes.add(Map.of("routename", routename, "testlineid", row.get("id")));
        bean.put("pos", pos);
        bean.put("routes", routes);
        return bean;
    }

    private static List<String> ids(Object joined) {
        return Arrays.stream(String.valueOf(joined == null ? "" : joined).split(",")).filter(s -> !s.trim().isEmpty())
                .collect(Collectors.toList());
    }

    /** The live lines that use the POS model. */
    private List<Map<String, Object>> using(Object deviceid) {
        return FtRoutes.live(server, "nfcTestLines", row -> ids(row.get("deviceid")).contains(String.valueOf(deviceid)));
    }

    private void posRoutes() {
        server.route("/cjMap/getOptionalPos", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> models = new ArrayList<>();
            for (Map<String, Object> model : FtRoutes.live(server, "pos", m -> true)) {
                Map<String, Object> bean = new LinkedHashMap<>(model);
                bean.put("num", using(model.get("deviceid")).size());
                models.add(bean);
            }
            return StandInServer.ok("data", models);
        });
        server.route("/cjMap/createPos", r -> {
            if (r.user == null) return StandInServer.expired();
            String name = r.param("posname").trim();
            if (name.isEmpty()) return StandInServer.error("请输入POS机型");
            if (!FtRoutes.live(server, "pos", m -> name.equals(m.get("posname"))).isEmpty()) return StandInServer.error("该POS机型已存在");
            Map<String, Object> model = new LinkedHashMap<>();
            model.put("deviceid", PunchInRoutes.newId());
            model.put("id", model.get("deviceid"));
            model.put("posname", name);
            model.put("createuid", r.user.get("uid"));
            model.put("delflg", "00");
            model.put("createtime", PunchInRoutes.now());
            server.table("pos").add(model);
            return StandInServer.ok("data", model.get("deviceid"));
        });
        server.route("/cjMap/updatePosName", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> model = PunchInRoutes.find(server.table("pos"), r.param("deviceid"));
            if (model == null || "01".equals(model.get("delflg"))) return StandInServer.error("POS机型不存在");
            if (r.param("posname").trim().isEmpty()) return StandInServer.error("请输入POS机型");
            model.put("posname", r.param("posname").trim());
            return StandInServer.ok();
        });
        server.route("/cjMap/deletePos", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> model = PunchInRoutes.find(server.table("pos"), r.param("deviceid"));
            if (model == null || "01".equals(model.get("delflg"))) return StandInServer.error("POS机型不存在");
            if (!using(model.get("deviceid")).isEmpty()) return StandInServer.error("该POS机型已被线路使用");
            model.put("delflg", "01");
            return StandInServer.ok();
        });
        server.route("/cjMap/confirmAndDeletePos", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> model = PunchInRoutes.find(server.table("pos"), r.param("deviceid"));
            Map<String, Object> to = PunchInRoutes.find(server.table("pos"), r.param("todeviceid"));
            if (model == null || to == null || "01".equals(to.get("delflg")) || model == to) return StandInServer.error("POS机型不存在");
            for (Map<String, Object> line : using(model.get("deviceid"))) {
                List<String> ids = ids(line.get("deviceid"));
                ids.replaceAll(id -> id.equals(model.get("deviceid")) ? String.valueOf(to.get("deviceid")) : id);
                line.put("deviceid", String.join(",", ids.stream().distinct().collect(Collectors.toList())));
            }
            model.put("delflg", "01");
            return StandInServer.ok();
        });
    }
}
