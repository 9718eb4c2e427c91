// Part of the stand-in server (see StandInServer): api/JoinServiceTargetApi. A user asks to join
// the client groups of a customer's contact, named by his account; the asks are rows of table
// "applications" {id, uid (who asks), accnumuid (the contact), accnum, backups, handle ("00"
// waiting, "01" taken into the groups given, "02" refused with reasons), readflg (the contact has
// seen it), feedbackread (the asker has seen the answer)}. See GroupRoutes for the groups.
package com.brarerio.android.znet.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class JoinServiceTargetRoutes {

    JoinServiceTargetRoutes(StandInServer server) {
        server.route("cjMap/applyToJoinTheGroup", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> contact = account(server, r.param("accnum"));
            if (contact == null) return StandInServer.error("该账号不存在");
            if (contact == r.user) return StandInServer.error("不能申请加入自己的群组");
            Map<String, Object> application = new LinkedHashMap<>();
            application.put("id", PunchInRoutes.newId());
            application.put("uid", r.user.get("uid"));
            application.put("accnum", r.param("accnum"));
            application.put("accnumuid", contact.get("uid"));
            application.put("backups", new ArrayList<>(Collections.singletonList(r.param("backup"))));
            application.put("handle", "00");
            application.put("readflg", "00");
            application.put("feedbackread", "00");
            application.put("createtime", PunchInRoutes.now());
            server.table("applications").add(application);
            Map<String, Object> data = new LinkedHashMap<>();
            for (String field : new String[]{"picurl", "uname", "email", "phone"}) data.put(field, contact.get(field));
            return StandInServer.ok("data", data);
        });
        server.route("cjMap/getGroupApplyList", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> application : rows(server, a -> r.user.get("uid").equals(a.get("accnumuid")))) {
                Map<String, Object> item = new LinkedHashMap<>(application);
                Map<String, Object> asker = PunchInRoutes.user(server, application.get("uid"));
                item.put("createuid", application.get("uid"));
                item.put("applyuname", asker.get("uname"));
                item.put("applyphone", asker.get("phone"));
                item.put("applyemail", asker.get("email"));
                item.put("applypicurl", asker.get("picurl"));
                item.put("status", application.get("handle"));
                list.add(item);
                application.put("readflg", "01");
            }
            Map<String, Object> page = PunchInRoutes.page(r, list);
            page.put("list", page.remove("data"));
            return page;
        });
        server.route("cjMap/getApplyToGroupFeedback", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> application : rows(server, a -> r.user.get("uid").equals(a.get("uid")) && !"00".equals(a.get("handle")))) {
                Map<String, Object> item = new LinkedHashMap<>(application);
                item.put("readflg", application.get("feedbackread"));
                list.add(item);
                application.put("feedbackread", "01");
            }
            return StandInServer.ok("data", list);
        });
        server.route("cjMap/handleApplyToGroup", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> application = PunchInRoutes.find(server.table("applications"), r.param("id"));
            if (application == null || !r.user.get("uid").equals(application.get("accnumuid"))) return StandInServer.error("申请不存在");
            if (!"00".equals(application.get("handle"))) return StandInServer.error("申请已处理");
            List<String> groupids = new ArrayList<>();
            for (String id : r.param("groupids").split(",")) if (!id.isEmpty()) groupids.add(id);
            if ("01".equals(r.param("handle"))) {
                if (groupids.isEmpty()) return StandInServer.error("请选择群组");
                for (String groupid : groupids) {
                    if (!managedClientGroups(server, r.user.get("uid")).contains(groupid)) return StandInServer.error("无权分配到该群组");
                }
                for (String groupid : groupids) GroupRoutes.addMember(server, groupid, application.get("uid"), "00");
            }
            application.put("handle", r.param("handle"));
            application.put("reasons", r.param("reasons"));
            application.put("examineuid", r.user.get("uid"));
            application.put("examineuname", r.user.get("uname"));
            application.put("examinephone", r.user.get("phone"));
            application.put("examineemail", r.user.get("email"));
            application.put("examinetime", PunchInRoutes.now());
            return StandInServer.ok();
        });
        // the client groups the user manages, by company
        server.route("cjMap/getCanJoinGroup", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<Object, Map<String, Object>> companies = new LinkedHashMap<>();
            List<String> ids = managedClientGroups(server, r.user.get("uid"));
            List<Map<String, Object>> groups = server.table("groups");
            synchronized (groups) {
                for (Map<String, Object> group : groups) {
                    if (!ids.contains(group.get("groupid"))) continue;
                    Map<String, Object> company = companies.computeIfAbsent(group.get("companyid"), id -> {
                        Map<String, Object> c = new LinkedHashMap<>();
                        c.put("companyid", id);
                        c.put("companyname", server.table("companies").stream().filter(row -> row.get("companyid").equals(id))
                                .map(row -> row.get("companyname")).findFirst().orElse(null));
                        c.put("group", new ArrayList<Map<String, Object>>());
                        return c;
                    });
                    @SuppressWarnings("unchecked") List<Map<String, Object>> list = (List<Map<String, Object>>) company.get("group");
                    list.add(group.entrySet().stream().filter(e -> !"customers".equals(e.getKey()))
                            .collect(LinkedHashMap::new, (m, e) -> m.put(e.getKey(), e.getValue()), Map::putAll));
                }
            }
            return StandInServer.ok("data", new ArrayList<>(companies.values()));
        });
    }

    /** The user of an account: its key, phone (with or without the area code) or e-mail. */
    static Map<String, Object> account(StandInServer server, String accnum) {
        if (accnum.isEmpty()) return null;
        if (server.users.containsKey(accnum)) return server.users.get(accnum);
        for (Map<String, Object> user : server.users.values()) {
            String phone = String.valueOf(user.get("phone"));
            if (accnum.equals(user.get("email")) || accnum.equals(phone) || phone.endsWith("-" + accnum)) return user;
        }
        return null;
    }

    private static List<String> managedClientGroups(StandInServer server, Object uid) {
        List<String> ids = new ArrayList<>();
        for (Map<String, Object> group : GroupRoutes.clientGroups(server, uid)) {
            List<Map<String, Object>> members = server.table("groupMembers");
            synchronized (members) {
                if (members.stream().anyMatch(m -> uid.equals(m.get("uid")) && group.get("groupid").equals(m.get("groupid"))
                        && ("01".equals(m.get("role")) || "02".equals(m.get("role"))))) ids.add((String) group.get("groupid"));
            }
        }
        return ids;
    }

    private static List<Map<String, Object>> rows(StandInServer server, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> rows = server.table("applications");
        synchronized (rows) {
            return rows.stream().filter(keep).collect(Collectors.toList());
        }
    }

    /** Asks to the user still waiting. */
    static int pending(StandInServer server, Object uid) {
        return rows(server, a -> uid.equals(a.get("accnumuid")) && "00".equals(a.get("handle"))).size();
    }

    /** Answers to the user's asks that he hasn't seen. */
    static int feedback(StandInServer server, Object uid) {
        return rows(server, a -> uid.equals(a.get("uid")) && !"00".equals(a.get("handle")) && !"01".equals(a.get("feedbackread"))).size();
    }
}
