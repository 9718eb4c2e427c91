// Part of the stand-in server (see StandInServer): api/GroupApi. Companies are rows of table
// "companies" {companyid, companyname, companypicurl, password (6 digits), uid (the creator)};
// groups are rows of "groups" {groupid, uid (the creator), groupname, grouppicurl, password
// (8 digits), backup, type ("00" a group, "01" a client group, "02" a supplier group), companyid,
// openflg, singleordouble, visible ("01" hidden), leadername, phoneoremail, customers (the ids of
// the client groups it is visible to)}; members are rows of "groupMembers" {groupid, uid, role
// ("02" the creator, "01" a manager, "00" a member)}. A user belongs to a company that he made or
// that one of his groups is in. "delflg" "01" once deleted.
package com.brarerio.android.znet.server;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class GroupRoutes {
    private final StandInServer server;
    private final Random random = new Random();

    GroupRoutes(StandInServer server) {
        this.server = server;
        server.route("/code/getRandomPassword", r -> StandInServer.ok("data", newPassword("00".equals(r.param("ascription")) ? 6 : 8)));
        server.route("/cjMap/getInfoByPassword", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> info = new LinkedHashMap<>();
            if ("00".equals(r.param("ascription"))) {
                Map<String, Object> company = one("companies", c -> r.param("password").equals(c.get("password")));
                if (company == null) return StandInServer.error("暂未搜索到匹配公司");
                info.put("name", company.get("companyname"));
                info.put("id", company.get("companyid"));
                info.put("companyid", company.get("companyid"));
                info.put("companyname", company.get("companyname"));
                info.put("createuid", company.get("uid"));
                return StandInServer.ok("data", info);
            }
            // type "01" is the supplier search of AddSupplierGroupActivity: supplier groups only
            Map<String, Object> group = one("groups", g -> r.param("password").equals(g.get("password"))
                    && (r.param("type").isEmpty() || "01".equals(r.param("type")) && "02".equals(g.get("type"))));
            if (group == null) return StandInServer.error("暂未搜索到匹配群组");
            info.putAll(group);
            info.put("name", group.get("groupname"));
            info.put("id", group.get("groupid"));
            info.put("companyname", companyName(group.get("companyid")));
            info.put("createuid", group.get("uid"));
            return StandInServer.ok("data", info);
        });
        server.route("/cjMap/createGroupCompany", r -> {
            if (r.user == null) return StandInServer.expired();
            if (r.param("companyname").isEmpty()) return StandInServer.error("请输入公司名称");
            String password = r.param("password").isEmpty() ? newPassword(6) : r.param("password");
            if (one("companies", c -> password.equals(c.get("password"))) != null) return StandInServer.error("公司密码已存在");
            Map<String, Object> company = new LinkedHashMap<>();
            company.put("companyid", PunchInRoutes.newId());
            company.put("uid", r.user.get("uid"));
            company.put("createuid", r.user.get("uid"));
            company.put("companyname", r.param("companyname"));
            company.put("companypicurl", r.param("companypicurl"));
            company.put("password", password);
            company.put("delflg", "00");
            company.put("createtime", PunchInRoutes.now());
            server.table("companies").add(company);
            return StandInServer.ok("data", company);
        });
        server.route("/cjMap/updateCompanyInfo", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> company = company(r.param("companyid"));
            if (company == null || !r.user.get("uid").equals(company.get("uid"))) return StandInServer.error("无权修改");
            for (String field : new String[]{"companyname", "password", "companypicurl"}) {
                if (!r.param(field).isEmpty()) company.put(field, r.param(field));
            }
            return StandInServer.ok();
        });
        server.route("/cjMap/mergeCompany", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> company = company(r.param("companyid"));
            Map<String, Object> other = one("companies", c -> r.param("password").equals(c.get("password")));
            if (company == null || other == null || other == company) return StandInServer.error("暂未搜索到匹配公司");
            // the company goes into the one of the password, which the merge screen hands back as the company now
            for (Map<String, Object> group : rows("groups", g -> company.get("companyid").equals(g.get("companyid")))) {
                group.put("companyid", other.get("companyid"));
            }
            company.put("delflg", "01");
            return StandInServer.ok();
        });
        // type=01 my companies, type=00 my groups, no type: my groups with the applications count
        server.route("/cjMap/getGroupListByCompany", r -> {
            if (r.user == null) return StandInServer.expired();
            Object uid = r.user.get("uid");
            if ("01".equals(r.param("type"))) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> company : rows("companies", c -> belongs(uid, c))) {
                    Map<String, Object> item = new LinkedHashMap<>(company);
                    item.put("role", uid.equals(company.get("uid")) ? "03" : "00");
                    list.add(item);
                }
                return StandInServer.ok("list", list);
            }
            List<Map<String, Object>> groups = rows("groups", g -> role(g.get("groupid"), uid) != null)
                    .stream().map(g -> entity(g, uid)).collect(Collectors.toList());
            if ("00".equals(r.param("type"))) return StandInServer.ok("list", groups);
            Map<String, Object> apply = new LinkedHashMap<>();
            apply.put("applynum", JoinServiceTargetRoutes.pending(server, uid));
            apply.put("newapplynum", JoinServiceTargetRoutes.pending(server, uid));
            return StandInServer.ok("list", groups, "apply", apply);
        });
        // type 01 the company's groups, 02 its client groups, 03 its supplier groups
        server.route("/cjMap/getCompanyGroupList", r -> {
            if (r.user == null) return StandInServer.expired();
            String type = String.format("%02d", Integer.parseInt(r.param("type").isEmpty() ? "1" : r.param("type")) - 1);
            List<Map<String, Object>> list = rows("groups", g -> r.param("companyid").equals(g.get("companyid")) && type.equals(g.get("type"))
                    && (!"00".equals(r.param("visible")) || !"01".equals(g.get("visible"))))
                    .stream().map(g -> entity(g, r.user.get("uid"))).collect(Collectors.toList());
            r.params.putIfAbsent("pageSize", "1000");
            Map<String, Object> page = PunchInRoutes.page(r, list);
            page.put("list", page.remove("data"));
            return page;
        });
        server.route("/cjMap/createZnetGroupTwo", r -> {
            if (r.user == null) return StandInServer.expired();
            if (!r.param("companyid").isEmpty()) {
                Map<String, Object> company = company(r.param("companyid"));
                if (company == null || !belongs(r.user.get("uid"), company) && !r.param("companypassword").equals(company.get("password"))) {
                    return StandInServer.error("公司密码错误");
                }
            }
            Map<String, Object> group = newGroup(r, "00");
            for (String id : r.param("groupids").split(",")) if (!id.isEmpty()) customers(group).add(id);
            List<Map<String, String>> inline = server.gson.fromJson(r.param("customer").isEmpty() ? "[]" : r.param("customer"),
                    new TypeToken<List<Map<String, String>>>() {}.getType());
            for (Map<String, String> customer : inline) {
                Map<String, Object> client = newClient(r.user, group.get("companyid"), customer.get("cgroupname"),
                        customer.get("cgrouppicurl"), customer.get("phoneoremail"), customer.get("leadername"), "01");
                customers(group).add((String) client.get("groupid"));
            }
            return StandInServer.ok("data", group);
        });
        server.route("cjMap/updateZnetGroupTwo", r -> {
            Map<String, Object> group = managed(r);
            if (group == null) return r.user == null ? StandInServer.expired() : StandInServer.error("无权修改");
            for (String field : new String[]{"groupname", "grouppicurl", "backup", "password", "companyid", "openflg", "singleordouble"}) {
                if (r.params.containsKey(field)) group.put(field, r.param(field));
            }
            if (r.params.containsKey("groupids")) {
                customers(group).clear();
                for (String id : r.param("groupids").split(",")) if (!id.isEmpty()) customers(group).add(id);
            }
            return StandInServer.ok();
        });
        server.route("/cjMap/createCustomerGroup", r -> r.user == null ? StandInServer.expired()
                : StandInServer.ok("data", newClient(r.user, r.param("companyid"), r.param("groupname"), r.param("grouppicurl"),
                r.param("phoneoremail"), r.param("leadername"), "01")));
        server.route("cjMap/createSupplierZnetGroup", r -> r.user == null ? StandInServer.expired()
                : StandInServer.ok("data", newClient(r.user, r.param("companyid"), r.param("groupname"), r.param("grouppicurl"),
                r.param("phoneoremail"), r.param("leadername"), "02")));
        server.route("cjMap/createVisibleCustomerGroup", r -> {
            Map<String, Object> group = managed(r);
            if (group == null) return r.user == null ? StandInServer.expired() : StandInServer.error("无权修改");
            Map<String, Object> client = newClient(r.user, group.get("companyid"), r.param("groupname"), r.param("grouppicurl"),
                    r.param("phoneoremail"), r.param("leadername"), "01");
            customers(group).add((String) client.get("groupid"));
            if (!r.param("singleordouble").isEmpty()) group.put("singleordouble", r.param("singleordouble"));
            return StandInServer.ok("data", client);
        });
        server.route("cjMap/getExistVisibleCustomer", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> group = group(r.param("groupid"));
            List<Map<String, Object>> list = new ArrayList<>();
            if (group != null) {
                for (String id : customers(group)) {
                    Map<String, Object> client = group(id);
                    if (client != null) list.add(customer(client));
                }
            }
            return StandInServer.ok("data", list);
        });
        server.route("cjMap/getOnceVisible", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> group = group(r.param("groupid"));
            if (group == null) return StandInServer.error("群组不存在");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> client : rows("groups", g -> "01".equals(g.get("type")) && g.get("companyid") != null
                    && g.get("companyid").equals(group.get("companyid")) && !customers(group).contains(g.get("groupid")))) {
                Map<String, Object> range = new LinkedHashMap<>(client);
                range.put("customer", client.get("groupname"));
                list.add(range);
            }
            return StandInServer.ok("data", list);
        });
        // togroupid empty: all the group's customers of the type go
        server.route("cjMap/deleteExistVisibleCustomer", r -> {
            Map<String, Object> group = managed(r);
            if (group == null) return r.user == null ? StandInServer.expired() : StandInServer.error("无权修改");
            customers(group).removeIf(id -> r.param("togroupid").isEmpty() || r.param("togroupid").equals(id));
            return StandInServer.ok();
        });
        server.route("/cjMap/relationCustomerGroup", r -> {
            if (r.user == null) return StandInServer.expired();
            for (String id : r.param("groupids").split(",")) {
                Map<String, Object> client = group(id);
                if (client != null && client.get("companyid") == null) client.put("companyid", r.param("companyid"));
            }
            return StandInServer.ok();
        });
        server.route("/cjMap/relevanceCustomerGroup", r -> relevance(r, "01"));
        server.route("cjMap/relevanceSupplierZnetGroup", r -> relevance(r, "02"));
        server.route("/cjMap/setCustomerVisible", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> group = group(r.param("groupid"));
            if (group == null) return StandInServer.error("群组不存在");
            group.put("visible", r.param("visible"));
            return StandInServer.ok();
        });
        server.route("cjMap/deleteCompanyCustomerGroup", r -> deleteFromCompany(r));
        server.route("cjMap/deleteSupplierZnetGroup", r -> deleteFromCompany(r));
        server.route("/cjMap/deleteVisibleGroup", r -> deleteFromCompany(r));
        server.route("/cjMap/getZnetGroupDetails", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> group = group(r.param("groupid"));
            if (group == null) return StandInServer.error("群组不存在");
            Object uid = r.user.get("uid");
            List<Map<String, Object>> members = new ArrayList<>();
            for (Map<String, Object> member : rows("groupMembers", m -> group.get("groupid").equals(m.get("groupid")))) {
                Map<String, Object> user = new LinkedHashMap<>(PunchInRoutes.user(server, member.get("uid")));
                user.put("uid", member.get("uid"));
                user.put("role", member.get("role"));
                members.add(user);
            }
            List<Map<String, Object>> ranges = new ArrayList<>();
            for (String id : customers(group)) {
                Map<String, Object> client = group(id);
                if (client == null) continue;
                Map<String, Object> range = new LinkedHashMap<>(client);
                range.put("customer", client.get("groupname"));
                ranges.add(range);
            }
            String role = role(group.get("groupid"), uid);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("groupDetails", entity(group, uid));
            data.put("members", members);
            data.put("visibleRange", ranges);
            data.put("admin", "01".equals(role) || "02".equals(role) ? "01" : "00");
            return StandInServer.ok("data", data);
        });
        server.route("/cjMap/inviteGroupMembers", r -> {
            Map<String, Object> group = managed(r);
            if (group == null) return r.user == null ? StandInServer.expired() : StandInServer.error("无权邀请");
            String account = r.param("phones").isEmpty() ? r.param("email") : r.param("phones");
            if (account.isEmpty()) return StandInServer.error("请输入手机号或邮箱");
            Map<String, Object> user = server.loginRoutes.userFor(account, null);
            if (!r.param("names").isEmpty() && user.get("uname").equals(account)) user.put("realname", r.param("names"));
            if (role(group.get("groupid"), user.get("uid")) != null) return StandInServer.error("该成员已在群组中");
            addMember(server, group.get("groupid"), user.get("uid"), "00");
            return StandInServer.ok();
        });
        server.route("/cjMap/deleteGroupUser", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> group = group(r.param("groupid"));
            // a member may leave; a manager may remove others
            if (group == null || !r.user.get("uid").equals(r.param("uids")) && managed(r) == null) return StandInServer.error("无权删除");
            List<Map<String, Object>> members = server.table("groupMembers");
            members.removeIf(m -> group.get("groupid").equals(m.get("groupid")) && r.param("uids").equals(m.get("uid")));
            return StandInServer.ok();
        });
        server.route("/cjMap/changeGroupUserPower", r -> {
            if (managed(r) == null) return r.user == null ? StandInServer.expired() : StandInServer.error("无权修改");
            Map<String, Object> member = one("groupMembers", m -> r.param("groupid").equals(m.get("groupid")) && r.param("uids").equals(m.get("uid")));
            if (member == null) return StandInServer.error("成员不存在");
            member.put("role", r.param("role"));
            return StandInServer.ok("data", member);
        });
    }

    private List<Map<String, Object>> rows(String table, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> rows = server.table(table);
        synchronized (rows) {
            return rows.stream().filter(row -> !"01".equals(row.get("delflg")) && keep.test(row)).collect(Collectors.toList());
        }
    }

    private Map<String, Object> one(String table, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> rows = rows(table, keep);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private Map<String, Object> group(Object groupid) {
        return one("groups", g -> g.get("groupid").equals(groupid));
    }

    private Map<String, Object> company(Object companyid) {
        return one("companies", c -> c.get("companyid").equals(companyid));
    }

    private Object companyName(Object companyid) {
        Map<String, Object> company = company(companyid);
        return company == null ? null : company.get("companyname");
    }

    /** The user's role in the group, or null when he isn't in it. */
    String role(Object groupid, Object uid) {
        Map<String, Object> member = one("groupMembers", m -> m.get("groupid").equals(groupid) && m.get("uid").equals(uid));
        return member == null ? null : (String) member.get("role");
    }

    private boolean belongs(Object uid, Map<String, Object> company) {
        return uid.equals(company.get("uid")) || !rows("groups", g -> company.get("companyid").equals(g.get("companyid"))
                && role(g.get("groupid"), uid) != null).isEmpty();
    }

    /** The group of the request's groupid when the user manages it (or its company), else null. */
    private Map<String, Object> managed(StandInServer.Request r) {
        if (r.user == null) return null;
        Map<String, Object> group = group(r.param("groupid"));
        if (group == null) return null;
        String role = role(group.get("groupid"), r.user.get("uid"));
        Map<String, Object> company = company(group.get("companyid"));
        boolean owner = company != null && r.user.get("uid").equals(company.get("uid"));
        return "01".equals(role) || "02".equals(role) || owner ? group : null;
    }

    @SuppressWarnings("unchecked")
    private static List<String> customers(Map<String, Object> group) {
        return (List<String>) group.computeIfAbsent("customers", k -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    static void addMember(StandInServer server, Object groupid, Object uid, String role) {
        Map<String, Object> member = new LinkedHashMap<>();
        member.put("groupid", groupid);
        member.put("uid", uid);
        member.put("role", role);
        member.put("createtime", PunchInRoutes.now());
        server.table("groupMembers").add(member);
    }

    private Map<String, Object> newGroup(StandInServer.Request r, String type) {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("groupid", PunchInRoutes.newId());
        group.put("uid", r.user.get("uid"));
        group.put("createuid", r.user.get("uid"));
        for (String field : new String[]{"groupname", "grouppicurl", "backup", "companyid", "openflg", "singleordouble"}) {
            group.put(field, r.params.containsKey(field) && !r.param(field).isEmpty() ? r.param(field) : null);
        }
        group.put("password", r.param("password").isEmpty() ? newPassword(8) : r.param("password"));
        group.put("type", type);
        group.put("visible", "00");
        group.put("delflg", "00");
        group.put("createtime", PunchInRoutes.now());
        customers(group);
        server.table("groups").add(group);
        addMember(server, group.get("groupid"), r.user.get("uid"), "02");
        return group;
    }

    private Map<String, Object> newClient(Map<String, Object> user, Object companyid, Object name, Object picurl, Object phoneoremail,
                                          Object leadername, String type) {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("groupid", PunchInRoutes.newId());
        group.put("uid", user.get("uid"));
        group.put("createuid", user.get("uid"));
        group.put("groupname", name);
        group.put("grouppicurl", picurl);
        group.put("companyid", companyid == null || "".equals(companyid) ? null : companyid);
        group.put("phoneoremail", phoneoremail);
        group.put("leadername", leadername);
        group.put("password", newPassword(8));
        group.put("type", type);
        group.put("visible", "00");
        group.put("delflg", "00");
        group.put("createtime", PunchInRoutes.now());
        customers(group);
        server.table("groups").add(group);
        addMember(server, group.get("groupid"), user.get("uid"), "02");
        return group;
    }

    /** A client or supplier group found by its password joins the company. */
    private Object relevance(StandInServer.Request r, String type) {
        if (r.user == null) return StandInServer.expired();
        Map<String, Object> group = one("groups", g -> r.param("password").equals(g.get("password")) && type.equals(g.get("type")));
        if (group == null) return StandInServer.error("暂未搜索到匹配群组");
        group.put("companyid", r.param("companyid"));
        Map<String, Object> data = new LinkedHashMap<>(group);
        data.put("companyname", companyName(group.get("companyid")));
        return StandInServer.ok("data", data);
    }

    private Object deleteFromCompany(StandInServer.Request r) {
        if (r.user == null) return StandInServer.expired();
        Map<String, Object> company = company(r.param("companyid"));
        Map<String, Object> group = group(r.param("groupid"));
        if (company == null || group == null || !r.user.get("uid").equals(company.get("uid"))) return StandInServer.error("无权删除");
        group.put("companyid", null);
        return StandInServer.ok();
    }

    /** The group as GroupInfoEntity shows it to the user. */
    private Map<String, Object> entity(Map<String, Object> group, Object uid) {
        Map<String, Object> entity = new LinkedHashMap<>(group);
        entity.remove("customers");
        Map<String, Object> company = company(group.get("companyid"));
        Map<String, Object> creator = PunchInRoutes.user(server, group.get("uid"));
        entity.put("role", role(group.get("groupid"), uid));
        entity.put("companyname", company == null ? null : company.get("companyname"));
        entity.put("cpassword", company == null ? null : company.get("password"));
        entity.put("companyrole", company != null && uid.equals(company.get("uid")) ? "03" : "00");
        entity.put("manage", creator.get("realname"));
        entity.put("manageuid", group.get("uid"));
        entity.put("peoplenum", rows("groupMembers", m -> group.get("groupid").equals(m.get("groupid"))).size());
        entity.put("click", "01");
        return entity;
    }

    private Map<String, Object> customer(Map<String, Object> client) {
        Map<String, Object> customer = new LinkedHashMap<>();
        customer.put("groupid", client.get("groupid"));
        customer.put("cgroupname", client.get("groupname"));
        customer.put("cgrouppicurl", client.get("grouppicurl"));
        customer.put("leadername", client.get("leadername"));
        customer.put("phoneoremail", client.get("phoneoremail"));
        return customer;
    }

    private String newPassword(int digits) {
        while (true) {
            String password = String.valueOf((long) (Math.pow(10, digits - 1) + random.nextInt((int) (9 * Math.pow(10, digits - 1)))));
            if (one("companies", c -> password.equals(c.get("password"))) == null
                    && one("groups", g -> password.equals(g.get("password"))) == null) {
                return password;
            }
        }
    }

    /** The client groups the user is in: his service targets. */
    static List<Map<String, Object>> clientGroups(StandInServer server, Object uid) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Map<String, Object>> members = server.table("groupMembers");
        synchronized (members) {
            for (Map<String, Object> member : members) {
                if (!uid.equals(member.get("uid"))) continue;
                for (Map<String, Object> group : server.table("groups")) {
                    if (group.get("groupid").equals(member.get("groupid")) && "01".equals(group.get("type"))
                            && !"01".equals(group.get("delflg"))) list.add(group);
                }
            }
        }
        return list;
    }
}
