// Part of the stand-in server (see StandInServer): api/GroupMemberPositionApi, where the colleagues
// are. A user's colleagues are himself and the members of the groups he is in or of the groups of
// the companies he made; ids (group and company ids, comma-joined) narrows them to those groups and
// companies; alluser "00" asks for every user, which only a user marked "customerservice" gets.
// Where a colleague is: his newest place within the last timeflg days (TimeType's day count) among
// his punch-ins (table "punchIns") and the places the app uploads (table "locations").
package com.brarerio.android.znet.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class GroupMemberPositionRoutes {

    GroupMemberPositionRoutes(StandInServer server) {
        server.route("/cjMap/getWhereComAndGroup", r -> r.user == null ? StandInServer.expired()
                : StandInServer.ok("data", groupsAndCompanies(server, r.user)));
        server.route("/cjMap/getWhereHomePage", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> newest = newestPlaces(server, r);
            Map<String, Map<String, Object>> countries = new LinkedHashMap<>();
            for (Map<String, Object> place : newest) {
                Map<String, Object> country = countries.computeIfAbsent(String.valueOf(place.get("country")), name -> {
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("name", name);
                    c.put("city", new ArrayList<Map<String, Object>>());
                    return c;
                });
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> cities = (List<Map<String, Object>>) country.get("city");
                Map<String, Object> city = cities.stream().filter(c -> c.get("name").equals(place.get("city"))).findFirst().orElse(null);
                if (city == null) {
                    city = new LinkedHashMap<>();
                    city.put("country", place.get("country"));
                    city.put("name", place.get("city"));
                    city.put("lat", place.get("lat"));
                    city.put("lng", place.get("lng"));
                    city.put("num", 0);
                    cities.add(city);
                }
                city.put("num", (Integer) city.get("num") + 1);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("personNum", newest.size());
            info.put("countryNum", countries.size());
            info.put("cityNum", countries.values().stream().mapToInt(c -> ((List<?>) c.get("city")).size()).sum());
            info.put("country", new ArrayList<>(countries.values()));
            return StandInServer.ok("data", info);
        });
        // type 00 the people (paged), 01 the countries, 02 the cities, each with its head count
        server.route("/cjMap/getWhereList", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> newest = newestPlaces(server, r);
            String keyword = r.param("keyword");
            if ("00".equals(r.param("type"))) {
                List<Map<String, Object>> people = new ArrayList<>();
                for (Map<String, Object> place : newest) {
                    if (!r.param("country").isEmpty() && !r.param("country").equals(place.get("country"))) continue;
                    if (!r.param("city").isEmpty() && !r.param("city").equals(place.get("city"))) continue;
                    Map<String, Object> user = PunchInRoutes.user(server, place.get("uid"));
                    if (!String.valueOf(user.get("realname")).contains(keyword)) continue;
                    Map<String, Object> member = PunchInRoutes.pick(user, "uid", "uname", "realname", "picurl", "phone", "areacode", "email");
                    member.put("createuid", user.get("uid"));
                    member.put("country", place.get("country"));
                    member.put("city", place.get("city"));
                    member.put("cityname", place.get("city"));
                    member.put("updatetime", place.get("time"));
                    member.put("companyname", companyNames(server, place.get("uid")));
                    people.add(member);
                }
                return listPage(r, people);
            }
            return StandInServer.ok("data", counts(newest, "01".equals(r.param("type")), keyword));
        });
        server.route("/cjMap/getCountryList", r -> r.user == null ? StandInServer.expired()
                : StandInServer.ok("data", counts(newestPlaces(server, r), true, r.param("keyword"))));
    }

    private static List<Map<String, Object>> counts(List<Map<String, Object>> newest, boolean byCountry, String keyword) {
        Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
        for (Map<String, Object> place : newest) {
            String name = String.valueOf(place.get(byCountry ? "country" : "city"));
            if (!name.contains(keyword)) continue;
            Map<String, Object> row = rows.computeIfAbsent(name, n -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("country", place.get("country"));
                if (!byCountry) m.put("cityname", n);
                m.put("peoplenum", 0);
                return m;
            });
            row.put("peoplenum", (Integer) row.get("peoplenum") + 1);
        }
        return new ArrayList<>(rows.values());
    }

    /** The newest place of each colleague of the request's user within its timeflg days. */
    private static List<Map<String, Object>> newestPlaces(StandInServer server, StandInServer.Request r) throws Exception {
        int days = r.param("timeflg").isEmpty() ? 2 : Integer.parseInt(r.param("timeflg"));
        long since = System.currentTimeMillis() - days * 24L * 3600 * 1000;
        List<Map<String, Object>> newest = new ArrayList<>();
        for (Object uid : colleagues(server, r.user, r.param("ids"), "00".equals(r.param("alluser")))) {
            List<Map<String, Object>> places = places(server, uid);
            if (!places.isEmpty() && PunchInRoutes.time(places.get(0).get("time")) >= since) newest.add(places.get(0));
        }
        return newest;
    }

    /** One page of a list that the app reads under "list". */
    static Map<String, Object> listPage(StandInServer.Request r, List<Map<String, Object>> list) {
        Map<String, Object> page = PunchInRoutes.page(r, list);
        page.put("list", page.remove("data"));
        return page;
    }

    static boolean power(Map<String, Object> user) {
        return Boolean.TRUE.equals(user.get("customerservice"));
    }

    private static List<Map<String, Object>> copy(StandInServer server, String table) {
        List<Map<String, Object>> rows = server.table(table);
        synchronized (rows) {
            return rows.stream().filter(row -> !"01".equals(row.get("delflg"))).collect(Collectors.toList());
        }
    }

    /** The groups the user is in, and the groups of the companies he made. */
    private static List<Map<String, Object>> groups(StandInServer server, Object uid) {
        Set<Object> mine = copy(server, "groupMembers").stream().filter(m -> uid.equals(m.get("uid")))
                .map(m -> m.get("groupid")).collect(Collectors.toSet());
        Set<Object> companies = copy(server, "companies").stream().filter(c -> uid.equals(c.get("uid")))
                .map(c -> c.get("companyid")).collect(Collectors.toSet());
        return copy(server, "groups").stream().filter(g -> mine.contains(g.get("groupid"))
                || g.get("companyid") != null && companies.contains(g.get("companyid"))).collect(Collectors.toList());
    }

    /** The uids of the user's colleagues, himself first (see the top of this file). */
    static Set<Object> colleagues(StandInServer server, Map<String, Object> user, String ids, boolean allUsers) {
        Set<Object> uids = new LinkedHashSet<>();
        Set<String> filter = new HashSet<>(Arrays.asList(ids.split(",")));
        filter.remove("");
        if (allUsers && power(user)) {
            server.users.values().forEach(u -> uids.add(u.get("uid")));
            return uids;
        }
        if (filter.isEmpty()) uids.add(user.get("uid"));
        Set<Object> groupids = groups(server, user.get("uid")).stream()
                .filter(g -> filter.isEmpty() || filter.contains(g.get("groupid")) || filter.contains(g.get("companyid")))
                .map(g -> g.get("groupid")).collect(Collectors.toSet());
        for (Map<String, Object> member : copy(server, "groupMembers")) {
            if (groupids.contains(member.get("groupid"))) uids.add(member.get("uid"));
        }
        for (Map<String, Object> company : copy(server, "companies")) {
            if (filter.contains(company.get("companyid"))) uids.add(company.get("uid"));
        }
        return uids;
    }

    /** Where the user was, newest first: {uid, country, city, province, lat, lng, time, type ("01" a punch-in, "00" a place)}. */
    static List<Map<String, Object>> places(StandInServer server, Object uid) {
        List<Map<String, Object>> places = new ArrayList<>();
        for (Map<String, Object> punchIn : copy(server, "punchIns")) {
            if (!uid.equals(punchIn.get("uid"))) continue;
            Map<String, Object> place = PunchInRoutes.pick(punchIn, "uid", "country", "province", "lat", "lng");
            place.put("city", punchIn.get("cityname"));
            place.put("time", punchIn.get("createtime"));
            place.put("type", "01");
            places.add(place);
        }
        for (Map<String, Object> location : copy(server, "locations")) {
            if (!uid.equals(location.get("uid"))) continue;
            Map<String, Object> place = PunchInRoutes.pick(location, "uid", "country", "province", "city", "lat", "lng", "time");
            place.put("type", "00");
            places.add(place);
        }
        places.sort(Comparator.comparing((Map<String, Object> p) -> String.valueOf(p.get("time"))).reversed());
        return places;
    }

    /** The names of the companies the user is in, joined by "/" ("" for none). */
    static String companyNames(StandInServer server, Object uid) {
        Map<String, Object> user = new HashMap<>();
        user.put("uid", uid);
        List<?> companies = (List<?>) groupsAndCompanies(server, user).get("companyList");
        return companies.stream().map(c -> String.valueOf(((Map<?, ?>) c).get("companyname"))).collect(Collectors.joining("/"));
    }

    /** The groups, companies and client groups the user may filter by, and whether he may see every user. */
    static Map<String, Object> groupsAndCompanies(StandInServer server, Map<String, Object> user) {
        Object uid = user.get("uid");
        List<Map<String, Object>> groups = new ArrayList<>();
        List<Map<String, Object>> clients = new ArrayList<>();
        Set<Object> companyids = new HashSet<>();
        for (Map<String, Object> group : groups(server, uid)) {
            Map<String, Object> bean = PunchInRoutes.pick(group, "groupid", "groupname", "grouppicurl", "companyid", "createuid");
            bean.put("membernum", copy(server, "groupMembers").stream().filter(m -> group.get("groupid").equals(m.get("groupid"))).count() + "");
            ("01".equals(group.get("type")) ? clients : groups).add(bean);
            if (group.get("companyid") != null) companyids.add(group.get("companyid"));
        }
        List<Map<String, Object>> companies = copy(server, "companies").stream()
                .filter(c -> uid.equals(c.get("uid")) || companyids.contains(c.get("companyid")))
                .map(c -> PunchInRoutes.pick(c, "companyid", "companyname", "createuid")).collect(Collectors.toList());
        Map<String, Object> data = new HashMap<>();
        data.put("power", power(user) ? "01" : "00");
        data.put("groupList", groups);
        data.put("companyList", companies);
        data.put("manager", clients);
        return data;
    }
}
