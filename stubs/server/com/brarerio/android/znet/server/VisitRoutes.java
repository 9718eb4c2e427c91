// Part of the stand-in server (see StandInServer): map/VisitApi. Visit punches are rows of table
// "visits": {id, vid, dotid (the point visited), uid, createtime, details (the visit's items as
// the app sends them), lat, lng (the point's)}; "delflg" "01" once deleted.
package com.brarerio.android.znet.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class VisitRoutes {

    VisitRoutes(StandInServer server) {
        server.route("/cjMap/createVisitRecord", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> dot = PunchInRoutes.find(server.table("dots"), r.param("id"));
            if (dot == null || "01".equals(dot.get("delflg"))) return StandInServer.error("点不存在");
            List<?> details = server.gson.fromJson(r.param("details"), List.class);
            if (details == null || details.isEmpty()) return StandInServer.error("请填写到访内容");
            Map<String, Object> visit = new LinkedHashMap<>();
            String id = PunchInRoutes.newId();
            visit.put("id", id);
            visit.put("vid", id);
            visit.put("dotid", dot.get("id"));
            visit.put("uid", r.user.get("uid"));
            visit.put("createuid", r.user.get("uid"));
            visit.put("createtime", PunchInRoutes.now());
            visit.put("delflg", "00");
            visit.put("examine", "00");
            visit.put("lat", dot.get("lat"));
            visit.put("lng", dot.get("lng"));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Object detail : details) {
                Map<String, Object> item = new LinkedHashMap<>((Map<String, Object>) detail);
                item.put("id", PunchInRoutes.newId());
                item.put("vid", id);
                item.put("createuid", r.user.get("uid"));
                item.put("createtime", visit.get("createtime"));
                items.add(item);
            }
            visit.put("details", items);
            server.table("visits").add(visit);
            return StandInServer.ok();
        });
        server.route("/cjMap/getVisitRecordList", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> visit : visits(server, r.param("id"))) {
                Map<String, Object> item = new LinkedHashMap<>(visit);
                Map<String, Object> author = PunchInRoutes.user(server, visit.get("uid"));
                item.put("uname", author.get("uname"));
                item.put("upicurl", author.get("picurl"));
                item.put("details", details(visit));
                list.add(item);
            }
            return PunchInRoutes.page(r, list);
        });
        server.route("/cjMap/deleteVisitRecord", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> visit = PunchInRoutes.find(server.table("visits"), r.param("vid"));
            if (visit == null) return StandInServer.error("记录不存在");
            if (!r.user.get("uid").equals(visit.get("uid"))) return StandInServer.error("无权删除");
            visit.put("delflg", "01");
            return StandInServer.ok();
        });
    }

    /**
     * The visit's items as the records read them: the label the app sent as classify
     * ("FT测试点/地铁") parted into its kind (classify; a travel label's is "美食" or "车住行") and
     * its branch.
     */
    static List<Map<String, Object>> details(Map<String, Object> visit) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Object detail : (List<?>) visit.get("details")) {
            Map<String, Object> item = new LinkedHashMap<>((Map<String, Object>) detail);
            String[] label = String.valueOf(item.get("classify")).split("/", 2);
            String branch = label.length > 1 ? label[1] : "";
            item.put("classify", !"车食住行".equals(label[0]) ? label[0] : "美食".equals(branch) ? "美食" : "车住行");
            item.put("branch", branch);
            items.add(item);
        }
        return items;
    }

    /** The point's live visits, newest first. */
    static List<Map<String, Object>> visits(StandInServer server, Object dotid) {
        List<Map<String, Object>> visits = server.table("visits");
        synchronized (visits) {
            return visits.stream().filter(v -> dotid.equals(v.get("dotid")) && !"01".equals(v.get("delflg")))
                    .sorted(Comparator.comparing((Map<String, Object> v) -> String.valueOf(v.get("createtime"))).reversed())
                    .collect(Collectors.toList());
        }
    }
}
