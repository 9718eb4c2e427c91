// Part of the stand-in server (see StandInServer): api/CszxApi. A city's travel places (车食住行)
// are its published points of kind "04" (MapRoutes.kind); the label names the type: "租车" "01",
// "美食" "02", "住宿" "03", "出行" "04".
package com.brarerio.android.znet.server;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CszxRoutes {
    private static final Map<String, String> TYPES = Map.of("租车", "01", "美食", "02", "住宿", "03", "出行", "04");

    CszxRoutes(StandInServer server) {
        server.route("/cjMap/getTFATList", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> places = FtRoutes.cityPoints(server, r, "04").stream()
                    .map(point -> place(server, point)).collect(Collectors.toList());
            Map<String, Object> page = PunchInRoutes.page(r, places.stream()
                    .filter(p -> r.param("type").isEmpty() || r.param("type").equals(p.get("type"))).collect(Collectors.toList()));
            String[][] counts = {{"transportationcnt", "01"}, {"foodcnt", "02"}, {"accommodationcnt", "03"}, {"tripcnt", "04"}};
            for (String[] count : counts) page.put(count[0], places.stream().filter(p -> count[1].equals(p.get("type"))).count());
            page.put("networkspeed", "00");
            return page;
        });
        for (String path : new String[]{"/cjMap/getTripDetails", "/cjMap/getFoodDetails", "/cjMap/getAccommodationDetails",
                "/cjMap/getTransportationDetails"}) {
            server.route(path, r -> {
                if (r.user == null) return StandInServer.expired();
                Map<String, Object> dot = PunchInRoutes.find(server.table("dots"), r.param("id"));
                return dot == null ? StandInServer.error("内容不存在") : StandInServer.ok("data", place(server, FtRoutes.cityPoint(server, r, dot)));
            });
        }
    }

    /** A travel place: its type from its label, its pictures as a JSON array, its text, author and praises. */
    private static Map<String, Object> place(StandInServer server, Map<String, Object> point) {
        Map<String, Object> dot = PunchInRoutes.find(server.table("dots"), point.get("id"));
        for (Object label : (List<?>) dot.getOrDefault("classify", List.of())) {
            String content = String.valueOf(((Map<?, ?>) label).get("content"));
            if (content.startsWith("车食住行/")) point.put("type", TYPES.getOrDefault(content.substring("车食住行/".length()), "04"));
        }
        Map<String, Object> author = PunchInRoutes.user(server, dot.get("uid"));
        point.put("picurl", FtRoutes.jsonArray(server, String.valueOf(dot.get("picurl") == null ? "" : dot.get("picurl"))));
        point.put("excontent", dot.get("description"));
        point.put("uname", author.get("uname"));
        point.put("realname", author.get("realname"));
        point.put("likenum", point.get("praisenum"));
        point.put("networkspeed", "00");
        point.put("istop", "00");
        return point;
    }
}
