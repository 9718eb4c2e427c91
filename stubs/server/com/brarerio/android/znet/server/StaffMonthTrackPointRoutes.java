// Part of the stand-in server (see StandInServer): api/StaffMonthTrackPointApi, the colleagues'
// tracks by day and month. Places are the colleague's punch-ins and the points the app uploads
// (createTrajectoryCity keeps them in table "locations" {uid, lat, lng, address, city, country,
// district, province, time}); who the colleagues are is GroupMemberPositionRoutes'. An export keeps
// its request in table "exports" in place of mailing the file.
package com.brarerio.android.znet.server;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Collectors;

public class StaffMonthTrackPointRoutes {

    StaffMonthTrackPointRoutes(StandInServer server) {
        server.route("cjMap/createTrajectoryCity", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> points = server.gson.fromJson(r.param("trajectory"),
                    new TypeToken<List<Map<String, Object>>>() { }.getType());
            if (points == null || points.isEmpty()) return StandInServer.error("没有位置");
            for (Map<String, Object> point : points) {
                Map<String, Object> row = PunchInRoutes.pick(point, "lat", "lng", "address", "city", "country", "district", "province", "time");
                row.put("uid", r.user.get("uid"));
                server.table("locations").add(row);
            }
            return StandInServer.ok();
        });
        // checkinflg "00": the colleagues with places on the date, else those without
        server.route("cjMap/getTrajectoryStaffByDate", r -> {
            if (r.user == null) return StandInServer.expired();
            String date = r.param("date");
            List<Map<String, Object>> with = new ArrayList<>();
            List<Map<String, Object>> without = new ArrayList<>();
            for (Object uid : GroupMemberPositionRoutes.colleagues(server, r.user, r.param("ids"), false)) {
                Map<String, Object> user = PunchInRoutes.user(server, uid);
                if (!String.valueOf(user.get("realname")).contains(r.param("keyword"))) continue;
                List<Map<String, Object>> day = onDay(server, uid, date);
                Map<String, Object> row = PunchInRoutes.pick(user, "uid", "uname", "picurl", "phone", "areacode", "email");
                row.put("uname", user.get("realname"));
                row.put("company", GroupMemberPositionRoutes.companyNames(server, uid));
                row.put("locationnum", day.size() + "");
                row.put("trajectorynum", day.stream().filter(p -> "00".equals(p.get("type"))).count() + "");
                if (!day.isEmpty()) {
                    Map<String, Object> last = day.get(day.size() - 1);
                    row.put("firsttime", day.get(0).get("time"));
                    row.put("createtime", last.get("time"));
                    for (String field : new String[]{"country", "province", "city"}) row.put(field, last.get(field));
                }
                (day.isEmpty() ? without : with).add(row);
            }
            Map<String, Object> page = GroupMemberPositionRoutes.listPage(r, "00".equals(r.param("checkinflg")) ? with : without);
            page.put("checkinnum", with.size());
            page.put("nocheckinnum", without.size());
            return page;
        });
        server.route("cjMap/getTrajectoryStaffGroupAndcompany", r -> r.user == null ? StandInServer.expired()
                : StandInServer.ok("data", GroupMemberPositionRoutes.groupsAndCompanies(server, r.user)));
        // the later days on which any colleague has places
        server.route("cjMap/getTrajectoryNextDay", r -> {
            if (r.user == null) return StandInServer.expired();
            Set<String> days = new TreeSet<>();
            for (Object uid : GroupMemberPositionRoutes.colleagues(server, r.user, "", false)) {
                for (Map<String, Object> place : GroupMemberPositionRoutes.places(server, uid)) {
                    String day = String.valueOf(place.get("time")).substring(0, 10);
                    if (day.compareTo(r.param("date")) > 0) days.add(day);
                }
            }
            return StandInServer.ok("data", new ArrayList<>(days));
        });
        server.route("cjMap/getMonthTrajectoryStaffTwo", r -> {
            if (r.user == null) return StandInServer.expired();
            if (!colleague(server, r)) return StandInServer.error("无权查看");
            return StandInServer.ok("infoList", days(server, r.param("uid"), r.param("date"), "", ""));
        });
        server.route("cjMap/getTrajectoryDetailsDateAndCityTwo", r -> {
            if (r.user == null) return StandInServer.expired();
            if (!colleague(server, r)) return StandInServer.error("无权查看");
            return StandInServer.ok("infoList", days(server, r.param("uid"), r.param("date"), r.param("city"), r.param("country")));
        });
        server.route("cjMap/getTrajectoryDetailsDate", r -> {
            if (r.user == null) return StandInServer.expired();
            if (!colleague(server, r)) return StandInServer.error("无权查看");
            List<Map<String, Object>> data = days(server, r.param("uid"), "", "", "");
            for (Map<String, Object> day : data) {
                day.put("checkinnum", List.of(day.get("checkinnum") + ""));
                day.put("locationnum", List.of(day.get("locationnum") + ""));
            }
            return StandInServer.ok("data", data);
        });
        // the day's places one by one, for the filter of the day's track
        server.route("cjMap/getTrajectoryDetailsScreeningConditions", r -> {
            if (r.user == null) return StandInServer.expired();
            if (!colleague(server, r)) return StandInServer.error("无权查看");
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> place : onDay(server, r.param("uid"), r.param("date"))) {
                if (!r.param("city").isEmpty() && !r.param("city").equals(place.get("city"))) continue;
                Map<String, Object> condition = new LinkedHashMap<>();
                condition.put("type", place.get("type"));
                condition.put("stime", place.get("time"));
                condition.put("ids", place.get("time"));
                data.add(condition);
            }
            return StandInServer.ok("data", data);
        });
        server.route("cjMap/getMaxDateCanBeExported", r -> r.user == null ? StandInServer.expired()
                : StandInServer.ok("data", PunchInRoutes.now().substring(0, 10)));
        server.route("cjMap/getExcelRelevantGroupAndCompany", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> choices = GroupMemberPositionRoutes.groupsAndCompanies(server, r.user);
            Map<String, Object> data = new LinkedHashMap<>();
            for (String list : new String[]{"companyList", "groupList"}) {
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> rows = (List<Map<String, Object>>) choices.get(list);
                for (Map<String, Object> row : rows) {
                    Object id = row.get("companyList".equals(list) ? "companyid" : "groupid");
                    row.put("usercnt", GroupMemberPositionRoutes.colleagues(server, r.user, String.valueOf(id), false).size());
                }
                data.put(list, rows);
            }
            return StandInServer.ok("data", data);
        });
        server.route("cjMap/getRecordExcelSendEmail", r -> {
            if (r.user == null) return StandInServer.expired();
            if (!r.param("email").contains("@")) return StandInServer.error("邮箱格式不正确");
            if (r.param("groupids").isEmpty() && r.param("companyids").isEmpty()) return StandInServer.error("请选择人员");
            Map<String, Object> export = PunchInRoutes.pick(new LinkedHashMap<>(r.params), "startdate", "enddate", "groupids", "companyids", "email", "language");
            export.put("uid", r.user.get("uid"));
            server.table("exports").add(export);
            return StandInServer.ok();
        });
    }

    /** Whether the uid asked about is a colleague of the request's user. */
    private static boolean colleague(StandInServer server, StandInServer.Request r) {
        return GroupMemberPositionRoutes.colleagues(server, r.user, "", false).contains(r.param("uid"));
    }

    /** The user's places on the date, oldest first. */
    private static List<Map<String, Object>> onDay(StandInServer server, Object uid, String date) {
        List<Map<String, Object>> day = GroupMemberPositionRoutes.places(server, uid).stream()
                .filter(p -> String.valueOf(p.get("time")).startsWith(date)).collect(Collectors.toList());
        java.util.Collections.reverse(day);
        return day;
    }

    /** One entry a day of the user's places whose time starts with the prefix (a month or a day), in the given city and country when set. */
    private static List<Map<String, Object>> days(StandInServer server, Object uid, String prefix, String city, String country) {
        Map<String, List<Map<String, Object>>> byDay = new TreeMap<>();
        for (Map<String, Object> place : onDay(server, uid, prefix)) {
            if (!city.isEmpty() && !city.equals(place.get("city"))) continue;
            if (!country.isEmpty() && !country.equals(place.get("country"))) continue;
            byDay.computeIfAbsent(String.valueOf(place.get("time")).substring(0, 10), d -> new ArrayList<>()).add(place);
        }
        List<Map<String, Object>> days = new ArrayList<>();
        byDay.forEach((date, places) -> {
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("createdate", date);
            day.put("date", List.of(date));
            day.put("firsttime", places.get(0).get("time"));
            day.put("lasttime", places.get(places.size() - 1).get("time"));
            day.put("checkinnum", places.stream().filter(p -> "01".equals(p.get("type"))).count());
            day.put("locationnum", places.stream().filter(p -> "00".equals(p.get("type"))).count());
            day.put("city", distinct(places, "city"));
            day.put("country", distinct(places, "country"));
            day.put("points", places.stream().map(p -> p.get("lat") + "," + p.get("lng")).collect(Collectors.toList()));
            day.put("kml", new ArrayList<>());
            days.add(day);
        });
        return days;
    }

    private static List<Object> distinct(List<Map<String, Object>> places, String field) {
        Set<Object> values = new LinkedHashSet<>();
        for (Map<String, Object> place : places) values.add(place.get(field));
        return new ArrayList<>(values);
    }
}
