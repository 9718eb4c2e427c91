// Part of the stand-in server (see StandInServer): api/MapApi. The map shows the published
// points of table "dots" (see DotRoutes) of a city, filtered by age (ylimit "2": older than two
// years, "1": older than one year, "-1": within a year, none: all). The cities offered by the city
// picker are the server's own list below; the user's city changes are rows of "cityHistory",
// searches rows of "searchHistory". Users outside the company ("insideflg" not "00") may widen the
// filter a number of times a day: once for each point they have published, less the uses of the
// day (rows of "mapViews").
package com.brarerio.android.znet.server;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class MapRoutes {
    /** name, English name, pinyin, country, province, latitude, longitude */
    private static final String[][] CITIES = {
            {"北京", "Beijing", "beijing", "中国", "北京", "39.904", "116.407"},
            {"上海", "Shanghai", "shanghai", "中国", "上海", "31.230", "121.473"},
            {"广州", "Guangzhou", "guangzhou", "中国", "广东", "23.129", "113.264"},
            {"深圳", "Shenzhen", "shenzhen", "中国", "广东", "22.543", "114.057"},
            {"杭州", "Hangzhou", "hangzhou", "中国", "浙江", "30.274", "120.155"},
            {"成都", "Chengdu", "chengdu", "中国", "四川", "30.572", "104.066"},
            {"东京", "Tokyo", "dongjing", "日本", "东京都", "35.676", "139.650"},
            {"伦敦", "London", "lundun", "英国", "英格兰", "51.507", "-0.128"},
    };

    private final StandInServer server;

    MapRoutes(StandInServer server) {
        this.server = server;
        server.route("/code/getMapPointDetailList", r -> {
            if (r.user == null) return StandInServer.expired();
            double lat = number(r.param("lat")), lng = number(r.param("lng"));
            List<Map<String, Object>> points = published(r, dot -> r.param("city").isEmpty() || r.param("city").equals(dot.get("cityname")))
                    .stream().map(dot -> point(dot, lat, lng)).collect(Collectors.toList());
            return StandInServer.ok("data", points);
        });
        server.route("/code/getMapPointCnt", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> counts = new ArrayList<>();
            for (String type : new String[]{"01", "02", "03", "04", "05"}) {
                Map<String, Object> count = new LinkedHashMap<>();
                count.put("type", type);
                // the points of each kind of the city (see kind), and "05" the city's experiences
                count.put("num", "05".equals(type) ? ExperienceRoutes.inCity(server, r.param("city")).size()
                        : published(r, dot -> (r.param("city").isEmpty() || r.param("city").equals(dot.get("cityname")))
                        && type.equals(kind(dot))).size());
                count.put("attention", false);
                counts.add(count);
            }
            return StandInServer.ok("data", counts);
        });
        server.route("/code/getHomePageCityInfo", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> punchIns = server.table("punchIns");
            List<Map<String, Object>> inCity;
            synchronized (punchIns) {
                inCity = punchIns.stream().filter(p -> r.param("city").equals(p.get("cityname")) && !"01".equals(p.get("delflg")))
                        .collect(Collectors.toList());
            }
            return StandInServer.ok("networkspeed", "00", "checkinNum", inCity.size(),
                    "checkinPersonNum", inCity.stream().map(p -> p.get("uid")).distinct().count(),
                    "questionAnswerNum", 0, "secretaryList", new ArrayList<>());
        });
        server.route("cjMap/getMapSearchList", r -> {
            if (r.user == null) return StandInServer.expired();
            String keyword = r.param("keyword").trim().toLowerCase();
            if (!keyword.isEmpty()) {
                Map<String, Object> search = new LinkedHashMap<>();
                search.put("uid", r.user.get("uid"));
                search.put("keyword", r.param("keyword").trim());
                search.put("createtime", PunchInRoutes.now());
                server.table("searchHistory").add(search);
            }
            double lat = number(r.param("lat")), lng = number(r.param("lng"));
            return PunchInRoutes.page(r, published(null, dot -> (r.param("city").isEmpty() || r.param("city").equals(dot.get("cityname")))
                    && (String.valueOf(dot.get("title")).toLowerCase().contains(keyword)
                    || String.valueOf(dot.get("location")).toLowerCase().contains(keyword)))
                    .stream().map(dot -> point(dot, lat, lng)).collect(Collectors.toList()));
        });
        server.route("cjMap/getMapSearchCkAndHis", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> searches = server.table("searchHistory");
            Map<String, Object> data = new LinkedHashMap<>();
            synchronized (searches) {
                Map<Object, Long> often = searches.stream().collect(Collectors.groupingBy(s -> s.get("keyword"), Collectors.counting()));
                data.put("keywords", often.entrySet().stream().sorted(Map.Entry.<Object, Long>comparingByValue().reversed())
                        .limit(10).map(Map.Entry::getKey).collect(Collectors.toList()));
                List<Object> own = searches.stream().filter(s -> r.user.get("uid").equals(s.get("uid")))
                        .map(s -> s.get("keyword")).collect(Collectors.toList());
                java.util.Collections.reverse(own);
                data.put("history", own.stream().distinct().collect(Collectors.toList()));
            }
            return StandInServer.ok("data", data);
        });
        server.route("cjMap/emptyMapSearchHistory", r -> {
            if (r.user == null) return StandInServer.expired();
            server.table("searchHistory").removeIf(s -> r.user.get("uid").equals(s.get("uid")));
            return StandInServer.ok();
        });
        server.route("cjMap/getNumberOfViewsAvailable", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("connum", String.valueOf(viewsLeft(r.user)));
            data.put("conflg", published(r.user) > 0 ? "00" : "01");
            return StandInServer.ok("data", data);
        });
        server.route("cjMap/getNumberOfViewsSubtractOne", r -> {
            if (r.user == null) return StandInServer.expired();
            if (viewsLeft(r.user) <= 0) return StandInServer.error("当日共享数据点已使用完毕");
            Map<String, Object> use = new LinkedHashMap<>();
            use.put("uid", r.user.get("uid"));
            use.put("createtime", PunchInRoutes.now());
            server.table("mapViews").add(use);
            return StandInServer.ok();
        });
        server.route("/code/getCityInitialList", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, List<Map<String, Object>>> byLetter = new TreeMap<>();
            for (String[] city : CITIES) {
                if ("01".equals(r.param("oversea")) == "中国".equals(city[3])) continue;
                byLetter.computeIfAbsent(city[2].substring(0, 1).toUpperCase(), l -> new ArrayList<>()).add(city(city));
            }
            return StandInServer.ok("data", byLetter);
        });
        server.route("/cjMap/createCitySearchHistory", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> change = new LinkedHashMap<>();
            change.put("uid", r.user.get("uid"));
            change.put("city", r.param("city"));
            change.put("country", r.param("country"));
            change.put("createtime", PunchInRoutes.now());
            server.table("cityHistory").add(change);
            return StandInServer.ok();
        });
        server.route("/cjMap/getCitySearchHistoryListByParameter", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> changes = MainRoutes.ownRows(server, "cityHistory", r.user);
            java.util.Collections.reverse(changes);
            List<Map<String, Object>> cities = new ArrayList<>();
            for (Object name : changes.stream().map(c -> c.get("city")).distinct().collect(Collectors.toList())) {
                for (String[] city : CITIES) {
                    if (city[0].equals(name) && "01".equals(r.param("oversea")) != "中国".equals(city[3])) cities.add(city(city));
                }
            }
            return StandInServer.ok("data", cities);
        });
        server.route("/cjMap/getZnetPhotoWallList", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> photos = server.table("photoWall");
            List<Map<String, Object>> inCity;
            synchronized (photos) {
                inCity = photos.stream().filter(p -> r.param("cityname").equals(p.get("cityname")) && !"01".equals(p.get("delflg")))
                        .sorted(Comparator.comparing((Map<String, Object> p) -> String.valueOf(p.get("createtime"))).reversed())
                        .collect(Collectors.toList());
            }
            return PunchInRoutes.page(r, inCity);
        });
        server.route("/cjMap/setZnetPhotoWall", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> photo = PunchInRoutes.find(server.table("photoWall"), r.param("id"));
            if (photo == null) return StandInServer.error("图片不存在");
            if (!r.user.get("uid").equals(photo.get("uid"))) return StandInServer.error("无权删除");
            photo.put("delflg", "01");
            return StandInServer.ok();
        });
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, Object> city(String[] city) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("city", city[0]);
        bean.put("cityename", city[1]);
        bean.put("pinyin", city[2]);
        bean.put("country", city[3]);
        bean.put("province", city[4]);
        bean.put("lat", Double.parseDouble(city[5]));
        bean.put("lng", Double.parseDouble(city[6]));
        return bean;
    }

    private List<Map<String, Object>> published(StandInServer.Request r, Predicate<Map<String, Object>> keep) {
        return published(server, r, keep);
    }

    /**
     * The kind of a published point by its labels, in the order the app ranks them: "01" an FT
     * test point (also a point without such a label), "02" an NFC test point, "03" an operator's
     * business hall, "04" a travel place (车食住行).
     */
    static String kind(Map<String, Object> dot) {
        List<String> labels = labels(dot);
        String[][] kinds = {{"FT测试点/", "01"}, {"NFC测试点/", "02"}, {"运营商/", "03"}, {"车食住行/", "04"}};
        for (String[] kind : kinds) {
            if (labels.stream().anyMatch(label -> label.startsWith(kind[0]))) return kind[1];
        }
        return "01";
    }

    /** The point's labels ("FT测试点/地铁"), as the app sent them. */
    static List<String> labels(Map<String, Object> dot) {
        List<String> labels = new ArrayList<>();
        if (dot.get("classify") instanceof List) {
            for (Object label : (List<?>) dot.get("classify")) labels.add(String.valueOf(((Map<?, ?>) label).get("content")));
        }
        return labels;
    }

    /** The published points of the request's city of the kind, within its ylimit, newest first. */
    static List<Map<String, Object>> cityPoints(StandInServer server, StandInServer.Request r, String kind) {
        return published(server, r, dot -> r.param("city").equals(dot.get("cityname")) && kind.equals(kind(dot)));
    }

    /** The published live points the predicate keeps, newest first, within the request's ylimit. */
    static List<Map<String, Object>> published(StandInServer server, StandInServer.Request r, Predicate<Map<String, Object>> keep) {
        String ylimit = r == null ? "" : r.param("ylimit");
        LocalDateTime now = LocalDateTime.now();
        List<Map<String, Object>> dots = server.table("dots");
        synchronized (dots) {
            return dots.stream().filter(dot -> "01".equals(dot.get("release")) && !"01".equals(dot.get("delflg")))
                    .filter(dot -> {
                        LocalDateTime created = LocalDateTime.parse(String.valueOf(dot.get("createtime")),
                                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
                        switch (ylimit) {
                            case "2": return created.isBefore(now.minusYears(2));
                            case "1": return created.isBefore(now.minusYears(1));
                            case "-1": return !created.isBefore(now.minusYears(1));
                            default: return true;
                        }
                    })
                    .filter(keep)
                    .sorted(Comparator.comparing((Map<String, Object> dot) -> String.valueOf(dot.get("createtime"))).reversed())
                    .collect(Collectors.toList());
        }
    }

    private int published(Map<String, Object> user) {
        return published(null, dot -> user.get("uid").equals(dot.get("uid"))).size();
    }

    private long viewsLeft(Map<String, Object> user) {
        String today = PunchInRoutes.now().substring(0, 10);
        long used = MainRoutes.ownRows(server, "mapViews", user).stream()
                .filter(use -> String.valueOf(use.get("createtime")).startsWith(today)).count();
        return Math.max(0, published(user) - used);
    }

    /** A published point as the map lists it (MapPointListResponse.DataBean). */
    static Map<String, Object> point(Map<String, Object> dot, double lat, double lng) {
        Map<String, Object> point = new LinkedHashMap<>();
        point.put("id", dot.get("id"));
        point.put("dotid", dot.get("id"));
        point.put("title", dot.get("title"));
        point.put("lat", dot.get("lat"));
        point.put("lng", dot.get("lng"));
        point.put("city", dot.get("cityname"));
        point.put("country", dot.get("country"));
        point.put("address", dot.get("location"));
        point.put("description", dot.get("description"));
        point.put("createuid", dot.get("uid"));
        point.put("createtime", dot.get("createtime"));
        point.put("type", "01");
        point.put("secondarytype", "11");
        point.put("delapply", dot.get("delapply"));
        point.put("classify", labels(dot));
        point.put("distance", String.valueOf(Math.round(DotRoutes.distance(dot, lat, lng))));
        return point;
    }
}
