// Part of the stand-in server (see StandInServer): api/FtMyDataApi's lists of the user's follows,
// fans, and the cities and countries of his punch-ins (getPersonalCenterInfo is FtRoutes',
// setFtCircleConcern PunchInRoutes'). Follows are rows of "follows" (uid follows concernuid).
package com.brarerio.android.znet.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FtMyDataRoutes {

    FtMyDataRoutes(StandInServer server) {
        server.route("cjMap/getConcernList", r -> r.user == null ? StandInServer.expired() : PunchInRoutes.page(r, people(server, r.user, true)));
        server.route("cjMap/getFansList", r -> r.user == null ? StandInServer.expired() : PunchInRoutes.page(r, people(server, r.user, false)));
        // worldflg "01" cities in China, "02" abroad
        server.route("cjMap/getCitiesList", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> all = places(server, r.user, "country", "province", "cityname");
            List<Map<String, Object>> cities = new ArrayList<>();
            int domestic = 0;
            for (Map<String, Object> city : all) {
                boolean china = "中国".equals(city.get("country"));
                if (china) domestic++;
                if (china == !"02".equals(r.param("worldflg"))) cities.add(city);
            }
            Map<String, Object> nums = new LinkedHashMap<>();
            nums.put("all", all.size());
            nums.put("domestic", domestic);
            nums.put("overseas", all.size() - domestic);
            Map<String, Object> page = PunchInRoutes.page(r, cities);
            page.put("nums", nums);
            return page;
        });
        server.route("cjMap/getCountriesList", r -> r.user == null ? StandInServer.expired()
                : PunchInRoutes.page(r, places(server, r.user, "country")));
    }

    /** Whom the user follows, or who follows him, with whether he follows them. */
    private static List<Map<String, Object>> people(StandInServer server, Map<String, Object> user, boolean concerns) {
        Object uid = user.get("uid");
        List<Map<String, Object>> list = new ArrayList<>();
        List<Map<String, Object>> follows = server.table("follows");
        synchronized (follows) {
            for (Map<String, Object> follow : follows) {
                if (!uid.equals(follow.get(concerns ? "uid" : "concernuid"))) continue;
                Object other = follow.get(concerns ? "concernuid" : "uid");
                Map<String, Object> person = PunchInRoutes.user(server, other);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("uid", other);
                item.put("concernuid", other);
                item.put("createuid", other);
                item.put("uname", person.get("uname"));
                item.put("picurl", person.get("picurl"));
                item.put("companyname", person.get("companyname"));
                item.put("createtime", follow.get("createtime"));
                item.put("concernflg", concerns || PunchInRoutes.follows(server, uid, other) ? "01" : "00");
                item.put("nfansflg", "00");
                list.add(item);
            }
        }
        return list;
    }

    /** The distinct places of the user's punch-ins, newest first. */
    private static List<Map<String, Object>> places(StandInServer server, Map<String, Object> user, String... fields) {
        List<Map<String, Object>> places = new ArrayList<>();
        for (Map<String, Object> row : PunchInRoutes.own(server, user.get("uid"))) {
            Map<String, Object> place = PunchInRoutes.pick(row, fields);
            if (!places.contains(place)) places.add(place);
        }
        return places;
    }
}
