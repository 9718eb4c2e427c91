// Part of the stand-in server (see StandInServer): api/LineApi, the user's contribution records.
// Read from the rows other routes keep: "contributions" (points, and lines of type "08"/"09"; see
// FtRoutes), "visits" (VisitRoutes), "dots" (DotRoutes) and "visitTasks" (VisitMissionRoutes). A
// record's points are its row's "integral", and it is under review ("examine" "00") until the
// server's reviewers give them (the reviewer's uid in "examineuid").
package com.brarerio.android.znet.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class LineRoutes {
    private final StandInServer server;

    LineRoutes(StandInServer server) {
        this.server = server;
        server.lineRoutes = this;
        server.route("cjMap/getZNetMyIntegralRecord", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : mine(r, "contributions", LineRoutes::point)) {
                Map<String, Object> item = PunchInRoutes.pick(row, "id", "title", "country", "city", "address", "form", "createtime");
                item.put("initialid", row.get("contributionid"));
                item.put("lastid", row.get("contributionid"));
                item.put("createuid", row.get("uid"));
                item.put("integral", integral(row));
                item.put("cassify", cassify(row.get("contributionid")));
                item.put("examine", examine(row));
                list.add(item);
            }
            return withTotal(r, list);
        });
        server.route("cjMap/getRouteSharing", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : mine(r, "contributions", c -> "08".equals(c.get("type")) || "09".equals(c.get("type")))) {
                Map<String, Object> item = PunchInRoutes.pick(row, "form", "createtime");
                // the records tell an FT line ("00") from an NFC line ("01"), which shows its NFC support
                boolean ft = "08".equals(row.get("type"));
                item.put("type", ft ? "00" : "01");
                if (!ft) {
                    Map<String, Object> line = PunchInRoutes.find(server.table("nfcTestLines"), row.get("contributionid"));
                    item.put("nfcsupport", line == null || line.get("nfcsupport") == null ? "" : line.get("nfcsupport"));
                }
                item.put("id", row.get("contributionid"));
                item.put("linename", row.get("title"));
                item.put("createuid", row.get("uid"));
                list.add(item);
            }
            return PunchInRoutes.page(r, list);
        });
        server.route("/cjMap/getZNetMyVisitRecord", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> visit : mine(r, "visits", v -> true)) list.add(visit(visit, r.user));
            return withTotal(r, list);
        });
        server.route("cjMap/getIntegralDetails", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> row = PunchInRoutes.find(server.table("contributions"), r.param("id"));
            if (row == null) return StandInServer.error("记录不存在");
            Map<String, Object> dot = PunchInRoutes.find(server.table("dots"), row.get("contributionid"));
            Map<String, Object> data = PunchInRoutes.pick(row, "id", "form");
            data.put("irid", row.get("id"));
            data.put("lastid", row.get("contributionid"));
            data.put("location", row.get("address"));
            data.put("uname", PunchInRoutes.user(server, row.get("uid")).get("uname"));
            data.put("tscore", Double.parseDouble(integral(row)));
            data.put("lat", dot == null ? 0 : dot.get("lat"));
            data.put("lng", dot == null ? 0 : dot.get("lng"));
            data.put("delapply", dot == null ? null : dot.get("delapply"));
            data.put("updatetime", row.get("createtime"));
            data.put("examine", examine(row));
            Map<String, Object> relevel = new LinkedHashMap<>();
            relevel.put("relevel", dot == null || dot.get("relevel") == null ? "01" : dot.get("relevel"));
            relevel.put("integral", integral(row));
            data.put("relevel", relevel);
            data.put("classify", new ArrayList<>());
            return StandInServer.ok("data", data);
        });
        server.route("/cjMap/getVisitRecordDetails", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> visit = one("visits", v -> r.param("vid").equals(v.get("vid")));
            if (visit == null) return StandInServer.error("记录不存在");
            Map<String, Object> data = visit(visit, r.user);
            Map<String, Object> dot = PunchInRoutes.find(server.table("dots"), visit.get("dotid"));
            data.put("dotDelflg", dot == null ? "01" : dot.get("delflg"));
            data.put("examineuname", PunchInRoutes.user(server, visit.get("examineuid")).get("uname"));
            return StandInServer.ok("data", data);
        });
        server.route("/cjMap/getVisitTaskRecordDetails", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> task = one("visitTasks", t -> r.param("id").equals(t.get("id")));
            if (task == null) return StandInServer.error("任务不存在");
            Map<String, Object> data = new LinkedHashMap<>(task);
            Map<String, Object> dot = PunchInRoutes.find(server.table("dots"), task.get("lastid"));
            data.put("lat", dot == null ? 0 : dot.get("lat"));
            data.put("lng", dot == null ? 0 : dot.get("lng"));
            data.put("dotDelflg", dot == null ? "01" : dot.get("delflg"));
            data.put("uname", PunchInRoutes.user(server, task.get("assignuid")).get("uname"));
            data.put("cassify", new ArrayList<>());
            return StandInServer.ok("data", data);
        });
    }

    /** The user's points between the request's dates: the tintegral of the points and visit pages and of MainRoutes. */
    double total(StandInServer.Request r) {
        return total(mine(r, "contributions", LineRoutes::point)) + total(mine(r, "visits", v -> true));
    }

    /** A point's record, which the points page lists; lines ("08"/"09") are the line page's. */
    private static boolean point(Map<String, Object> row) {
        return !"08".equals(row.get("type")) && !"09".equals(row.get("type"));
    }

    private Map<String, Object> one(String table, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> rows = server.table(table);
        synchronized (rows) {
            return rows.stream().filter(keep).findFirst().orElse(null);
        }
    }

    /** The user's rows of the table between startdate and enddate (either may be empty), newest first. */
    private List<Map<String, Object>> mine(StandInServer.Request r, String table, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> rows = server.table(table);
        List<Map<String, Object>> kept;
        synchronized (rows) {
            kept = rows.stream().filter(row -> r.user.get("uid").equals(row.get("uid")) && !"01".equals(row.get("delflg")) && keep.test(row)
                    && (r.param("startdate").isEmpty() || String.valueOf(row.get("createtime")).compareTo(r.param("startdate")) >= 0)
                    && (r.param("enddate").isEmpty() || String.valueOf(row.get("createtime")).substring(0, 10).compareTo(r.param("enddate")) <= 0))
                    .collect(Collectors.toList());
        }
        kept.sort(Comparator.comparing((Map<String, Object> row) -> String.valueOf(row.get("createtime"))).reversed());
        return kept;
    }

    private Map<String, Object> visit(Map<String, Object> visit, Map<String, Object> user) {
        Map<String, Object> item = PunchInRoutes.pick(visit, "id", "vid", "createtime", "lat", "lng", "delflg");
        Map<String, Object> dot = PunchInRoutes.find(server.table("dots"), visit.get("dotid"));
        item.put("lastid", visit.get("dotid"));
        item.put("initialid", visit.get("dotid"));
        item.put("title", dot == null ? null : dot.get("title"));
        item.put("address", dot == null ? null : dot.get("location"));
        item.put("createuid", visit.get("uid"));
        item.put("uname", user.get("uname"));
        item.put("integral", integral(visit));
        item.put("examine", examine(visit));
        item.put("votflg", "00");
        item.put("cassify", VisitRoutes.details(visit));
        return item;
    }

    /** The labels of the point, as the contribution records show them. */
    private List<Map<String, Object>> cassify(Object dotid) {
        List<Map<String, Object>> labels = new ArrayList<>();
        Map<String, Object> dot = PunchInRoutes.find(server.table("dots"), dotid);
        if (dot != null && dot.get("classify") instanceof List) {
            for (Object bean : (List<?>) dot.get("classify")) {
                Map<String, Object> label = new LinkedHashMap<>();
                label.put("classify", ((Map<?, ?>) bean).get("content"));
                labels.add(label);
            }
        }
        return labels;
    }

    /** "00" while under review: until the server's reviewers give the record its points. */
    private static Object examine(Map<String, Object> row) {
        return row.get("examine") == null ? "00" : row.get("examine");
    }

    private static String integral(Map<String, Object> row) {
        return row.get("integral") == null ? "0" : String.valueOf(row.get("integral"));
    }

    private Map<String, Object> withTotal(StandInServer.Request r, List<Map<String, Object>> list) {
        Map<String, Object> page = PunchInRoutes.page(r, list);
        page.put("tintegral", total(r));
        return page;
    }

    private static double total(List<Map<String, Object>> list) {
        return list.stream().mapToDouble(item -> Double.parseDouble(integral(item))).sum();
    }
}
