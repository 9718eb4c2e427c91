// Part of the stand-in server (see StandInServer): api/OperatorSetApi. prohibitUserInfo keeps a
// report (phclass "00", anyone) or a moderator's warning ("01") or ban ("02") of a post's author
// in table "prohibits"; a ban marks the author "banned". Only a user with "prohibit" (a
// moderator, as zNetGetMyPartRecordCnt tells the app) may warn or ban.
package com.brarerio.android.znet.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class OperatorSetRoutes {

    OperatorSetRoutes(StandInServer server) {
        server.route("cjMap/prohibitUserInfo", r -> {
            if (r.user == null) return StandInServer.expired();
            String phclass = r.param("phclass");
            if (!"00".equals(phclass) && !Boolean.TRUE.equals(r.user.get("prohibit"))) return StandInServer.error("无权操作");
            if (r.param("problem").isEmpty()) return StandInServer.error("请选择原因");
            Map<String, Object> post = PunchInRoutes.find(server.table("punchIns"), r.param("id"));
            Map<String, Object> prohibit = new HashMap<>();
            for (String field : new String[]{"id", "phclass", "problem", "supplement"}) prohibit.put(field, r.param(field));
            prohibit.put("uid", r.user.get("uid"));
            prohibit.put("touid", post == null ? null : post.get("uid"));
            prohibit.put("createtime", PunchInRoutes.now());
            server.table("prohibits").add(prohibit);
            if ("02".equals(phclass) && post != null) PunchInRoutes.user(server, post.get("uid")).put("banned", true);
            return StandInServer.ok();
        });
        parameterSetRoutes(server);
    }

    // ---- the global operator parameters: operators are rows of table "cityOperators" {id, operator,
    // country, backup, networksupport, operatorpicurl, apnpoint, apnpointcount, ussd, istop ("01"
    // pinned), toplevel, pinyinsimple, createuid, createtime}; network types are rows of
    // "networkTypes" {id, classify, network}. Only a user marked "editoperator" may add or pin. ----

    private static void parameterSetRoutes(StandInServer server) {
        server.route("cjMap/znetGetCityOperatorList", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> operators = operators(server).stream()
                    .filter(o -> r.param("country").isEmpty() || r.param("country").equals(o.get("country")))
                    .sorted(Comparator.comparing((Map<String, Object> o) -> "01".equals(o.get("istop")) ? -((Number) o.get("toplevel")).intValue() : 0)
                            .thenComparing(o -> String.valueOf(o.get("createtime")))).collect(Collectors.toList());
            Map<String, Object> page = PunchInRoutes.page(r, operators);
            page.put("info", info(server, r.user, operators));
            return page;
        });
        server.route("cjMap/contrastCityOperator", r -> {
            if (r.user == null) return StandInServer.expired();
            List<String> ids = Arrays.asList(r.param("ids").split(","));
            List<Map<String, Object>> operators = operators(server).stream().filter(o -> ids.contains(o.get("id"))).collect(Collectors.toList());
            return StandInServer.ok("data", operators, "info", info(server, r.user, operators));
        });
        // every operator under the first letter of its name's pinyin
        server.route("cjMap/getAllCityOperator", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, List<Map<String, Object>>> byLetter = new TreeMap<>();
            for (Map<String, Object> operator : operators(server)) {
                String pinyin = String.valueOf(operator.get("pinyinsimple"));
                String letter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1).toUpperCase();
                Map<String, Object> bean = new LinkedHashMap<>(operator);
                bean.put("pinyinStr", letter);
                byLetter.computeIfAbsent(letter, l -> new ArrayList<>()).add(bean);
            }
            return StandInServer.ok("data", byLetter);
        });
        server.route("cjMap/znetSetCityOperatorTop", r -> {
            if (r.user == null) return StandInServer.expired();
            if (!Boolean.TRUE.equals(r.user.get("editoperator"))) return StandInServer.error("无权操作");
            Map<String, Object> operator = PunchInRoutes.find(server.table("cityOperators"), r.param("id"));
            if (operator == null) return StandInServer.error("运营商不存在");
            operator.put("istop", "01".equals(r.param("istop")) ? "01" : "00");
            operator.put("toplevel", r.param("toplevel").isEmpty() ? 0 : Integer.parseInt(r.param("toplevel")));
            operator.put("settoptime", PunchInRoutes.now());
            return StandInServer.ok();
        });
        server.route("cjMap/zentCreateCityOperator", r -> {
            if (r.user == null) return StandInServer.expired();
            if (!Boolean.TRUE.equals(r.user.get("editoperator"))) return StandInServer.error("无权操作");
            if (r.param("operator").trim().isEmpty() || r.param("country").isEmpty()) return StandInServer.error("请填写运营商名称和国家");
            Map<String, Object> operator = new LinkedHashMap<>();
            operator.put("id", PunchInRoutes.newId());
            for (String field : new String[]{"operator", "country", "backup", "operatorpicurl", "picurlsimple", "apnpoint", "ussd"}) {
                operator.put(field, r.param(field));
            }
            operator.put("networksupport", r.param("networkid"));
            operator.put("apnpointcount", r.param("apnpointcount").isEmpty() ? 0 : Integer.parseInt(r.param("apnpointcount")));
            operator.put("pinyinsimple", r.param("operator").trim());
            operator.put("istop", "00");
            operator.put("toplevel", 0);
            operator.put("delflg", "00");
            operator.put("createuid", r.user.get("uid"));
            operator.put("createtime", PunchInRoutes.now());
            server.table("cityOperators").add(operator);
            return StandInServer.ok("data", operator);
        });
        server.route("cjMap/getCityOperatorNetworkType", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<Object, List<Map<String, Object>>> byClassify = new TreeMap<>();
            for (Map<String, Object> type : rows(server, "networkTypes")) {
                byClassify.computeIfAbsent(String.valueOf(type.get("classify")), c -> new ArrayList<>()).add(type);
            }
            List<Map<String, Object>> data = new ArrayList<>();
            byClassify.forEach((classify, network) -> {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("type", classify);
                group.put("network", network);
                data.add(group);
            });
            return StandInServer.ok("data", data);
        });
        server.route("cjMap/createNetworkType", r -> {
            if (r.user == null) return StandInServer.expired();
            if (r.param("network").trim().isEmpty()) return StandInServer.error("请输入网络类型");
            if (rows(server, "networkTypes").stream().anyMatch(t -> r.param("classify").equals(t.get("classify"))
                    && r.param("network").equals(t.get("network")))) return StandInServer.error("该网络类型已存在");
            Map<String, Object> type = new LinkedHashMap<>();
            type.put("id", PunchInRoutes.newId());
            type.put("classify", r.param("classify"));
            type.put("network", r.param("network"));
            type.put("createuid", r.user.get("uid"));
            type.put("createtime", PunchInRoutes.now());
            type.put("delflg", "00");
            server.table("networkTypes").add(type);
            return StandInServer.ok();
        });
        // the countries the app knows (its countries_zh_en.json), under the first letter of their English names
        server.route("cjMap/getRegionList", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, String> countries = server.gson.fromJson(new String(java.nio.file.Files.readAllBytes(
                    java.nio.file.Paths.get("src/main/assets/countries_zh_en.json")), java.nio.charset.StandardCharsets.UTF_8),
                    new com.google.gson.reflect.TypeToken<Map<String, String>>() { }.getType());
            Map<String, List<Map<String, Object>>> byLetter = new TreeMap<>();
            countries.forEach((english, chinese) -> {
                Map<String, Object> region = new LinkedHashMap<>();
                region.put("region", chinese);
                region.put("regionpinyindetail", english);
                region.put("regionpinyinsimple", english.substring(0, 1).toUpperCase());
                byLetter.computeIfAbsent(english.substring(0, 1).toUpperCase(), l -> new ArrayList<>()).add(region);
            });
            return StandInServer.ok("data", byLetter);
        });
    }

    private static List<Map<String, Object>> rows(StandInServer server, String table) {
        List<Map<String, Object>> rows = server.table(table);
        synchronized (rows) {
            return rows.stream().filter(row -> !"01".equals(row.get("delflg"))).collect(Collectors.toList());
        }
    }

    private static List<Map<String, Object>> operators(StandInServer server) {
        return rows(server, "cityOperators");
    }

    private static Map<String, Object> info(StandInServer server, Map<String, Object> user, List<Map<String, Object>> shown) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("operation", Boolean.TRUE.equals(user.get("editoperator")));
        info.put("operatorCount", operators(server).size());
        info.put("countryCount", shown.stream().map(o -> o.get("country")).distinct().count());
        return info;
    }
}
