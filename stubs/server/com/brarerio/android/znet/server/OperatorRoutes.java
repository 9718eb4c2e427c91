// Part of the stand-in server (see StandInServer): api/OperatorApi. A city's business halls are
// its published points of kind "03" (MapRoutes.kind), their operator named by the label
// ("运营商/<operator>"). The operators are those OperatorSetRoutes keeps, of the asked country or
// region; packages are rows of "packages" {city, country, operator, backup}.
package com.brarerio.android.znet.server;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class OperatorRoutes {

    OperatorRoutes(StandInServer server) {
        server.route("/cjMap/getCityOperatorList", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> operators = OperatorSetRoutes.operators(server).stream()
                    .filter(o -> r.param("country").equals(o.get("country")) || r.param("nation").equals(o.get("country")))
                    .collect(Collectors.toList());
            Map<String, Object> page = PunchInRoutes.page(r, operators);
            page.put("apnMaxCount", operators.stream().mapToInt(o -> ((Number) o.getOrDefault("apnpointcount", 0)).intValue()).max().orElse(0));
            page.put("countryCount", operators.stream().map(o -> o.get("country")).distinct().count());
            return page;
        });
        server.route("/cjMap/getBusinesshallList", r -> r.user == null ? StandInServer.expired()
                : StandInServer.ok("data", FtRoutes.cityPoints(server, r, "03").stream()
                .map(point -> hall(server, point)).collect(Collectors.toList())));
        server.route("/cjMap/getBusinesshallDetails", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> dot = PunchInRoutes.find(server.table("dots"), r.param("id"));
            return dot == null ? StandInServer.error("营业厅不存在") : StandInServer.ok("data", hall(server, FtRoutes.cityPoint(server, r, dot)));
        });
        server.route("/cjMap/getPackageList", r -> r.user == null ? StandInServer.expired()
                : StandInServer.ok("data", FtRoutes.live(server, "packages", p -> r.param("city").equals(p.get("city")))));
    }

    /** A business hall: its operator from its label, its pictures as a JSON array, its provider the creator. */
    private static Map<String, Object> hall(StandInServer server, Map<String, Object> point) {
        Map<String, Object> dot = PunchInRoutes.find(server.table("dots"), point.get("id"));
        for (Object label : (List<?>) dot.getOrDefault("classify", List.of())) {
            String content = String.valueOf(((Map<?, ?>) label).get("content"));
            if (content.startsWith("运营商/")) point.put("operator", content.substring("运营商/".length()));
        }
        point.put("picurl", FtRoutes.jsonArray(server, String.valueOf(dot.get("picurl") == null ? "" : dot.get("picurl"))));
        point.put("realname", PunchInRoutes.user(server, dot.get("uid")).get("realname"));
        return point;
    }
}
