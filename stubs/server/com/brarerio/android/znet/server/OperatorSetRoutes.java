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
        operatorEditRoutes(server);
    }

    // ---- a carrier admin's edits of an operator (OperatorEditActivity and its editors). A city's
    // equipment of an operator is a row of "operatorEquipment" {operatorid, city, lteregionlimit,
    // nrregionlimit, and the ids of device makers (ltebasestation, ltecorenet, lteipmedia,
    // nrbasestation, nrcorenet, nripmedia) and frequency channels (ltechannelsupport,
    // nrchannelsupport)}. Device makers are rows of "netDevices" {id, devicemanufacturer,
    // devicemanufacturerdesc}, channels rows of "netFrequencies" {id, type, channelname,
    // channeldesc}. A type, maker or channel still in use is deleted by moving its users to another
    // one (distribution*). Only a user marked "editoperator" may change any of these. ----

    private static final String[] EQUIPMENT = {"lteregionlimit", "nrregionlimit", "ltebasestation", "ltecorenet",
            "lteipmedia", "nrbasestation", "nrcorenet", "nripmedia", "ltechannelsupport", "nrchannelsupport"};
    private static final String[] DEVICE_FIELDS = {"ltebasestation", "ltecorenet", "lteipmedia", "nrbasestation", "nrcorenet", "nripmedia"};
    private static final String[] CHANNEL_FIELDS = {"ltechannelsupport", "nrchannelsupport"};

    private static void operatorEditRoutes(StandInServer server) {
        server.route("cjMap/znetGetCityOperatorDetail", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> operator = operators(server).stream().filter(o -> r.param("id").equals(o.get("id"))).findFirst().orElse(null);
            if (operator == null) return StandInServer.error("运营商不存在");
            equipment(server, operator, r.param("city"));
            Map<String, Object> updater = PunchInRoutes.user(server, operator.get("updateuid"));
            operator.put("uname", PunchInRoutes.user(server, operator.get("createuid")).get("uname"));
            operator.put("updatename", updater.get("uname"));
            operator.put("updatepicurl", updater.get("picurl"));
            return StandInServer.ok("cityOperator", operator);
        });
        server.route("cjMap/zentUpdateCityOperator", r -> {
            if (r.user == null) return StandInServer.expired();
            if (!Boolean.TRUE.equals(r.user.get("editoperator"))) return StandInServer.error("无权操作");
            Map<String, Object> operator = PunchInRoutes.find(server.table("cityOperators"), r.param("id"));
            if (operator == null || "01".equals(operator.get("delflg"))) return StandInServer.error("运营商不存在");
            if (r.params.containsKey("operator") && r.param("operator").trim().isEmpty()) return StandInServer.error("请填写运营商名称");
            // only what the editor sends changes
            for (String field : new String[]{"operator", "country", "backup", "operatorpicurl", "picurlsimple", "apnpoint", "ussd"}) {
                if (r.params.containsKey(field)) operator.put(field, r.param(field));
            }
            if (r.params.containsKey("apnpointcount")) operator.put("apnpointcount", Integer.parseInt(r.param("apnpointcount")));
            if (r.params.containsKey("networkid")) operator.put("networksupport", r.param("networkid"));
            if (Arrays.stream(EQUIPMENT).anyMatch(r.params::containsKey)) {
                Map<String, Object> equipment = equipmentRow(server, operator.get("id"), r.param("city"));
                for (String field : EQUIPMENT) if (r.params.containsKey(field)) equipment.put(field, r.param(field));
            }
            operator.put("updateuid", r.user.get("uid"));
            operator.put("updatetime", PunchInRoutes.now());
            return StandInServer.ok("data", new LinkedHashMap<>(operator));
        });
        server.route("cjMap/updateNetworkType", r -> admin(r, () -> {
            Map<String, Object> type = PunchInRoutes.find(server.table("networkTypes"), r.param("id"));
            if (type == null) return StandInServer.error("网络类型不存在");
            if (r.param("network").trim().isEmpty()) return StandInServer.error("请输入网络类型");
            type.put("classify", r.param("classify"));
            type.put("network", r.param("network"));
            return StandInServer.ok();
        }));
        server.route("cjMap/getNetworkNumberOfBoundData", r -> r.user == null ? StandInServer.expired()
                : StandInServer.ok("data", usersOf(server, "cityOperators", new String[]{"networksupport"}, r.param("id")).size()));
        server.route("cjMap/distributionNetworkType", r -> admin(r, () ->
                move(server, "networkTypes", "cityOperators", new String[]{"networksupport"}, r.param("id"), r.param("toid"))));
        server.route("cjMap/deleteNetworkType", r -> admin(r, () ->
                move(server, "networkTypes", "cityOperators", new String[]{"networksupport"}, r.param("id"), null)));

        server.route("cjMap/znetGetNetDeviceManufacturer", r -> r.user == null ? StandInServer.expired()
                : StandInServer.ok("data", rows(server, "netDevices")));
        server.route("cjMap/znetCreateNetDeviceManufacturer", r -> admin(r, () -> {
            String name = r.param("devicemanufacturer").trim();
            if (name.isEmpty()) return StandInServer.error("请输入设备厂商");
            if (rows(server, "netDevices").stream().anyMatch(d -> name.equals(d.get("devicemanufacturer")))) return StandInServer.error("该设备厂商已存在");
            Map<String, Object> device = kept(r, "netDevices", server);
            device.put("devicemanufacturer", name);
            device.put("devicemanufacturerdesc", r.param("devicemanufacturerdesc"));
            return StandInServer.ok("data", new LinkedHashMap<>(device));
        }));
        server.route("cjMap/znetUpdateNetDeviceManufacturer", r -> admin(r, () -> {
            Map<String, Object> device = PunchInRoutes.find(server.table("netDevices"), r.param("id"));
            if (device == null) return StandInServer.error("设备厂商不存在");
            if (r.param("devicemanufacturer").trim().isEmpty()) return StandInServer.error("请输入设备厂商");
            device.put("devicemanufacturer", r.param("devicemanufacturer").trim());
            device.put("devicemanufacturerdesc", r.param("devicemanufacturerdesc"));
            return StandInServer.ok();
        }));
        server.route("cjMap/getNdmfNumberOfBoundData", r -> r.user == null ? StandInServer.expired()
                : StandInServer.ok("data", usersOf(server, "operatorEquipment", DEVICE_FIELDS, r.param("id")).size()));
        server.route("cjMap/distributionNetDeviceManufacturer", r -> admin(r, () ->
                move(server, "netDevices", "operatorEquipment", DEVICE_FIELDS, r.param("id"), r.param("toid"))));
        server.route("cjMap/znetDeleteNetDeviceManufacturer", r -> admin(r, () ->
                move(server, "netDevices", "operatorEquipment", DEVICE_FIELDS, r.param("id"), null)));

        server.route("cjMap/znetGetNetFrequencyChannel", r -> r.user == null ? StandInServer.expired()
                : StandInServer.ok("data", rows(server, "netFrequencies").stream()
                .filter(c -> r.param("type").isEmpty() || r.param("type").equals(c.get("type"))).collect(Collectors.toList())));
        server.route("cjMap/znetCreateNetFrequencyChannel", r -> admin(r, () -> {
            String name = r.param("channelname").trim();
            if (name.isEmpty()) return StandInServer.error("请输入频段");
            if (rows(server, "netFrequencies").stream().anyMatch(c -> name.equals(c.get("channelname"))
                    && r.param("type").equals(c.get("type")))) return StandInServer.error("该频段已存在");
            Map<String, Object> channel = kept(r, "netFrequencies", server);
            channel.put("type", r.param("type"));
            channel.put("channelname", name);
            channel.put("channeldesc", r.param("channeldesc"));
            return StandInServer.ok();
        }));
        server.route("cjMap/znetUpdateNetFrequencyChannel", r -> admin(r, () -> {
            Map<String, Object> channel = PunchInRoutes.find(server.table("netFrequencies"), r.param("id"));
            if (channel == null) return StandInServer.error("频段不存在");
            if (r.param("channelname").trim().isEmpty()) return StandInServer.error("请输入频段");
            channel.put("channelname", r.param("channelname").trim());
            channel.put("channeldesc", r.param("channeldesc"));
            return StandInServer.ok();
        }));
        server.route("cjMap/getNfcNumberOfBoundData", r -> r.user == null ? StandInServer.expired()
                : StandInServer.ok("data", usersOf(server, "operatorEquipment", CHANNEL_FIELDS, r.param("id")).size()));
        server.route("cjMap/distributionNetFrequencyChannel", r -> admin(r, () ->
                move(server, "netFrequencies", "operatorEquipment", CHANNEL_FIELDS, r.param("id"), r.param("toid"))));
        server.route("cjMap/znetDeleteNetFrequencyChannel", r -> admin(r, () ->
                move(server, "netFrequencies", "operatorEquipment", CHANNEL_FIELDS, r.param("id"), null)));
    }

    private static Object admin(StandInServer.Request r, java.util.concurrent.Callable<Object> change) throws Exception {
        if (r.user == null) return StandInServer.expired();
        if (!Boolean.TRUE.equals(r.user.get("editoperator"))) return StandInServer.error("无权操作");
        return change.call();
    }

    private static Map<String, Object> kept(StandInServer.Request r, String table, StandInServer server) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", PunchInRoutes.newId());
        row.put("createuid", r.user.get("uid"));
        row.put("createtime", PunchInRoutes.now());
        row.put("delflg", "00");
        server.table(table).add(row);
        return row;
    }

    /** The rows of the table whose fields (ids joined by ",") name the id. */
    private static List<Map<String, Object>> usersOf(StandInServer server, String table, String[] fields, String id) {
        return rows(server, table).stream().filter(row -> Arrays.stream(fields)
                .anyMatch(f -> Arrays.asList(String.valueOf(row.get(f)).split(",")).contains(id))).collect(Collectors.toList());
    }

    /** Deletes the id's row of the table, its users moved to toid; with toid null only when unused. */
    private static Object move(StandInServer server, String table, String users, String[] fields, String id, String toid) {
        Map<String, Object> row = PunchInRoutes.find(server.table(table), id);
        if (row == null || "01".equals(row.get("delflg"))) return StandInServer.error("数据不存在");
        List<Map<String, Object>> using = usersOf(server, users, fields, id);
        if (toid == null && !using.isEmpty()) return StandInServer.error("该数据已被使用");
        if (toid != null && (toid.equals(id) || PunchInRoutes.find(server.table(table), toid) == null)) return StandInServer.error("请选择其他数据");
        for (Map<String, Object> user : using) {
            for (String field : fields) {
                List<String> ids = new ArrayList<>(Arrays.asList(String.valueOf(user.get(field)).split(",")));
                if (!ids.contains(id)) continue;
                ids.replaceAll(each -> each.equals(id) ? toid : each);
                user.put(field, String.join(",", ids.stream().distinct().collect(Collectors.toList())));
            }
        }
        row.put("delflg", "01");
        return StandInServer.ok();
    }

    private static Map<String, Object> equipmentRow(StandInServer server, Object operatorid, String city) {
        List<Map<String, Object>> rows = server.table("operatorEquipment");
        synchronized (rows) {
            for (Map<String, Object> row : rows) if (operatorid.equals(row.get("operatorid")) && city.equals(row.get("city"))) return row;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("operatorid", operatorid);
            row.put("city", city);
            rows.add(row);
            return row;
        }
    }

    /** Adds the operator's LTE and NR equipment in the city (lte, nr), empty when it has none there. */
    static Map<String, Object> equipment(StandInServer server, Map<String, Object> operator, String city) {
        Map<String, Object> row = new LinkedHashMap<>();
        List<Map<String, Object>> rows = server.table("operatorEquipment");
        synchronized (rows) {
            for (Map<String, Object> each : rows) if (operator.get("id").equals(each.get("operatorid")) && city.equals(each.get("city"))) row = each;
        }
        for (String net : new String[]{"lte", "nr"}) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("regionlimit", row.get(net + "regionlimit"));
            bean.put("station", named(server, "netDevices", row.get(net + "basestation")));
            bean.put("core", named(server, "netDevices", row.get(net + "corenet")));
            bean.put("ims", named(server, "netDevices", row.get(net + "ipmedia")));
            bean.put("band", named(server, "netFrequencies", row.get(net + "channelsupport")));
            operator.put(net, bean);
        }
        return operator;
    }

    private static List<Map<String, Object>> named(StandInServer server, String table, Object ids) {
        List<String> wanted = Arrays.asList(String.valueOf(ids).split(","));
        return rows(server, table).stream().filter(row -> wanted.contains(row.get("id"))).collect(Collectors.toList());
    }

    // ---- the global operator parameters: operators are rows of table "cityOperators" {id, operator,
    // country, backup, networksupport, operatorpicurl, apnpoint, apnpointcount, ussd, istop ("01"
    // pinned), toplevel, pinyinsimple, createuid, createtime}; network types are rows of
    // "networkTypes" {id, classify, network}. Only a user marked "editoperator" may add or pin. ----

    /** The eight USSD codes of an operator, in the order the app's form sends them. */
    private static final String[] USSD_NAMES = {"话费充值", "号码查询", "话费余额", "数据余额", "语音套餐充值", "数据套餐充值",
            "语音套餐余额", "数据套餐余额"};

    private static void parameterSetRoutes(StandInServer server) {
        server.route("cjMap/znetGetCityOperatorList", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> operators = operators(server).stream()
                    .filter(o -> r.param("country").isEmpty() || r.param("country").equals(o.get("country")))
                    .map(o -> equipment(server, o, r.param("city")))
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
            for (String field : new String[]{"operator", "country", "backup", "operatorpicurl", "picurlsimple"}) {
                operator.put(field, r.param(field));
            }
            // the APN points and USSD codes are JSON lists; the USSD codes always eight, as the readers take them
            operator.put("apnpoint", r.param("apnpoint").isEmpty() ? "[]" : r.param("apnpoint"));
            operator.put("ussd", r.param("ussd").isEmpty() ? server.gson.toJson(Arrays.stream(USSD_NAMES)
                    .map(name -> Map.of("name", name, "value", "")).collect(Collectors.toList())) : r.param("ussd"));
            operator.put("networksupport", r.param("networkid"));
            operator.put("apnpointcount", r.param("apnpointcount").isEmpty()
                    ? server.gson.fromJson(String.valueOf(operator.get("apnpoint")), List.class).size() : Integer.parseInt(r.param("apnpointcount")));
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
            // every group, in the order the pages read them by position: 5G ("04"), MS-WiFi ("03"), 4G, 3G, 2G ("00")
            Map<Object, List<Map<String, Object>>> byClassify = new LinkedHashMap<>();
            for (String classify : new String[]{"04", "03", "02", "01", "00"}) byClassify.put(classify, new ArrayList<>());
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

    /** The operators, each with the network types its networksupport ids name under "network". */
    static List<Map<String, Object>> operators(StandInServer server) {
        List<Map<String, Object>> types = rows(server, "networkTypes");
        List<Map<String, Object>> operators = new ArrayList<>();
        for (Map<String, Object> row : rows(server, "cityOperators")) {
            Map<String, Object> operator = new LinkedHashMap<>(row);
            List<String> ids = Arrays.asList(String.valueOf(row.get("networksupport")).split(","));
            operator.put("network", types.stream().filter(t -> ids.contains(t.get("id"))).collect(Collectors.toList()));
            operators.add(operator);
        }
        return operators;
    }

    private static Map<String, Object> info(StandInServer server, Map<String, Object> user, List<Map<String, Object>> shown) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("operation", Boolean.TRUE.equals(user.get("editoperator")));
        info.put("operatorCount", operators(server).size());
        info.put("countryCount", shown.stream().map(o -> o.get("country")).distinct().count());
        return info;
    }
}
