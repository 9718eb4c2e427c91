// Part of the stand-in server (see StandInServer): api/WorkLogApi (getWorkLogAuthority is answered
// by MainRoutes). Logs are rows of table "workLogs" {id, uid, createuid, uname, upicurl, company,
// content, picurl, picurlsimple, address, lat, lng, city, country, district, province, firstparty,
// displayfirstparty ("00" shows the customer line), scompanyid, groupid, oneself ("01" seen by its
// writer only), createtime, tztime (the writer's time)}; each user has at most one draft, a row of
// "workLogDrafts" of the same shape, which a written log replaces. The team is the writer's
// colleagues (GroupMemberPositionRoutes).
package com.brarerio.android.znet.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class WorkLogRoutes {
    private static final String[] FIELDS = {"content", "picurl", "picurlsimple", "address", "lat", "lng", "city",
            "country", "district", "province", "firstparty", "scompanyid", "groupid", "oneself"};

    WorkLogRoutes(StandInServer server) {
        server.route("cjMap/createZnetWorkLog", r -> {
            if (r.user == null) return StandInServer.expired();
            if (r.param("content").trim().isEmpty()) return StandInServer.error("请输入日志内容");
            server.table("workLogs").add(log(server, r, PunchInRoutes.newId()));
            server.table("workLogDrafts").removeIf(d -> r.user.get("uid").equals(d.get("uid")));
            return StandInServer.ok();
        });
        server.route("cjMap/createZnetWorkLogDraft", r -> {
            if (r.user == null) return StandInServer.expired();
            server.table("workLogDrafts").removeIf(d -> r.user.get("uid").equals(d.get("uid")));
            Map<String, Object> draft = log(server, r, PunchInRoutes.newId());
            server.table("workLogDrafts").add(draft);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", draft.get("id"));
            return StandInServer.ok("data", data);
        });
        server.route("cjMap/getLastZnetWorkLogDraft", r -> r.user == null ? StandInServer.expired()
                : StandInServer.ok("data", mine(server, "workLogDrafts", r.user).stream().findFirst().orElse(null)));
        server.route("cjMap/deleteZnetWorkLogDraft", r -> {
            if (r.user == null) return StandInServer.expired();
            server.table("workLogDrafts").removeIf(d -> r.user.get("uid").equals(d.get("uid")));
            return StandInServer.ok("data", "");
        });
        server.route("cjMap/updateZnetWorkLog", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> log = PunchInRoutes.find(server.table("workLogs"), r.param("id"));
            if (log == null) return StandInServer.error("日志不存在");
            if (!r.user.get("uid").equals(log.get("uid"))) return StandInServer.error("只能编辑自己的日志");
            for (String field : FIELDS) log.put(field, r.param(field));
            log.put("updatetime", PunchInRoutes.now());
            return StandInServer.ok("data", new LinkedHashMap<>(log));
        });
        server.route("cjMap/deleteZnetWorkLog", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> log = PunchInRoutes.find(server.table("workLogs"), r.param("id"));
            if (log == null) return StandInServer.error("日志不存在");
            if (!r.user.get("uid").equals(log.get("uid"))) return StandInServer.error("只能删除自己的日志");
            server.table("workLogs").remove(log);
            return StandInServer.ok("data", log.get("id"));
        });
        server.route("cjMap/getWorkLogDetails", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> log = visible(server, r.user).stream().filter(l -> r.param("id").equals(l.get("id"))).findFirst().orElse(null);
            return log == null ? StandInServer.error("日志不存在") : StandInServer.ok("data", log);
        });
        server.route("cjMap/getStaffWorkLog", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> logs = visible(server, r.user).stream()
                    .filter(l -> r.param("uid").equals(l.get("uid"))).collect(Collectors.toList());
            Map<String, Object> page = GroupMemberPositionRoutes.listPage(r, logs);
            page.put("worklogdraft", mine(server, "workLogDrafts", r.user).isEmpty() ? "00" : "01");
            return page;
        });
        server.route("cjMap/getExactDateWorkLog", r -> r.user == null ? StandInServer.expired()
                : GroupMemberPositionRoutes.listPage(r, onDay(server, r.user, r.param("date"))));
        // the team and each one's newest log
        server.route("cjMap/getZnetWorkLogStaff", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> logs = visible(server, r.user);
            List<Map<String, Object>> people = new ArrayList<>();
            for (Object uid : GroupMemberPositionRoutes.colleagues(server, r.user, "", false)) {
                Map<String, Object> person = person(server, uid);
                logs.stream().filter(l -> uid.equals(l.get("uid"))).findFirst().ifPresent(l -> {
                    person.put("worklog", l.get("content"));
                    person.put("createtime", l.get("createtime"));
                    person.put("tztime", l.get("tztime"));
                    person.put("oneself", l.get("oneself"));
                });
                people.add(person);
            }
            return GroupMemberPositionRoutes.listPage(r, people);
        });
        server.route("cjMap/getNoWorkLogStaffByDate", r -> r.user == null ? StandInServer.expired()
                : GroupMemberPositionRoutes.listPage(r, notWritten(server, r.user, r.param("date"))));
        server.route("cjMap/getWorkLogStaffState", r -> {
            if (r.user == null) return StandInServer.expired();
            String date = r.param("date");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("date", date);
            data.put("writenum", onDay(server, r.user, date).stream().map(l -> l.get("uid")).distinct().count());
            data.put("nowritenum", notWritten(server, r.user, date).size());
            data.put("nextday", visible(server, r.user).stream().map(l -> String.valueOf(l.get("tztime")).substring(0, 10))
                    .filter(d -> d.compareTo(date) > 0).distinct().sorted().collect(Collectors.toList()));
            data.put("worklogdraft", mine(server, "workLogDrafts", r.user).isEmpty() ? "00" : "01");
            return StandInServer.ok("data", data);
        });
        // the client groups the user serves, to pick the log's customer from
        server.route("cjMap/getWorkLogCustomer", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> customers = new ArrayList<>();
            for (Map<String, Object> group : GroupRoutes.clientGroups(server, r.user.get("uid"))) {
                Map<String, Object> customer = PunchInRoutes.pick(group, "groupid", "createtime");
                customer.put("scompanyid", group.get("companyid"));
                customer.put("customer", group.get("groupname"));
                customer.put("choice", "00");
                customers.add(customer);
            }
            return StandInServer.ok("data", customers);
        });
    }

    private static Map<String, Object> log(StandInServer server, StandInServer.Request r, String id) {
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("id", id);
        for (String field : FIELDS) log.put(field, r.param(field));
        log.put("displayfirstparty", "00");
        log.put("uid", r.user.get("uid"));
        log.put("createuid", r.user.get("uid"));
        log.put("uname", r.user.get("realname"));
        log.put("upicurl", r.user.get("picurl"));
        log.put("company", GroupMemberPositionRoutes.companyNames(server, r.user.get("uid")));
        log.put("createtime", PunchInRoutes.now());
        log.put("tztime", PunchInRoutes.now());
        return log;
    }

    private static List<Map<String, Object>> mine(StandInServer server, String table, Map<String, Object> user) {
        return MainRoutes.ownRows(server, table, user);
    }

    /** The logs the user may read, newest first: his own and his team's, but not those others keep to themselves. */
    private static List<Map<String, Object>> visible(StandInServer server, Map<String, Object> user) {
        Set<Object> team = GroupMemberPositionRoutes.colleagues(server, user, "", false);
        List<Map<String, Object>> logs = server.table("workLogs");
        synchronized (logs) {
            return logs.stream().filter(l -> user.get("uid").equals(l.get("uid"))
                            || team.contains(l.get("uid")) && !"01".equals(l.get("oneself")))
                    .sorted(Comparator.comparing((Map<String, Object> l) -> String.valueOf(l.get("createtime"))).reversed())
                    .collect(Collectors.toList());
        }
    }

    private static List<Map<String, Object>> onDay(StandInServer server, Map<String, Object> user, String date) {
        return visible(server, user).stream().filter(l -> String.valueOf(l.get("tztime")).startsWith(date)).collect(Collectors.toList());
    }

    private static List<Map<String, Object>> notWritten(StandInServer server, Map<String, Object> user, String date) {
        Set<Object> wrote = onDay(server, user, date).stream().map(l -> l.get("uid")).collect(Collectors.toSet());
        return GroupMemberPositionRoutes.colleagues(server, user, "", false).stream().filter(uid -> !wrote.contains(uid))
                .map(uid -> person(server, uid)).collect(Collectors.toList());
    }

    private static Map<String, Object> person(StandInServer server, Object uid) {
        Map<String, Object> user = PunchInRoutes.user(server, uid);
        Map<String, Object> person = PunchInRoutes.pick(user, "uid", "picurl");
        person.put("uname", user.get("realname"));
        person.put("company", GroupMemberPositionRoutes.companyNames(server, uid));
        person.put("pinyin", user.get("realname"));
        return person;
    }
}
