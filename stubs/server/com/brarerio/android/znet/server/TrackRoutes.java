// Part of the stand-in server (see StandInServer): the routes of api/TrackApi. Uploaded track
// records are kept in the "tracks" table (which MainRoutes counts), one row per local id.
package com.brarerio.android.znet.server;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class TrackRoutes {
    /** Accounts allowed to record tracks although outside the company. */
    public final Set<Object> whitelist = ConcurrentHashMap.newKeySet();

    TrackRoutes(StandInServer server) {
        server.trackRoutes = this;
        server.route("/cjMap/getIsItOnTheWhitelist", r -> r.user == null ? StandInServer.expired()
                : StandInServer.ok("data", whitelist.contains(r.user.get("uid"))));
        server.route("cjMap/applyForWhitelist", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> application = new LinkedHashMap<>(r.params);
            application.put("uid", r.user.get("uid"));
            server.table("whitelistApplications").add(application);
            return StandInServer.ok();
        });
        server.route("/cjMap/uploadTrajectory", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> row = find(server, r.user, "localid", r.param("localid"));
            boolean made = row == null;
            if (made) {
                row = new LinkedHashMap<>();
                row.put("id", UUID.randomUUID().toString());
                row.put("uid", r.user.get("uid"));
                row.put("createuid", r.user.get("uid"));
                row.put("createname", r.user.get("realname"));
                row.put("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                row.put("readflg", "00");
                row.put("delflg", "00");
            }
            for (String key : new String[]{"localid", "docname", "docurl", "gpxurl", "docsize", "distance", "duration",
                    "starttime", "endtime", "country", "province", "city", "backup"}) {
                if (r.params.containsKey(key)) row.put(key, r.param(key));
            }
            if (made) server.table("tracks").add(row); // whole, never half filled
            return StandInServer.ok("id", row.get("id"));
        });
        server.route("/cjMap/getTrajectoryList", r -> {
            if (r.user == null) return StandInServer.expired();
            Object uid = r.user.get("uid");
            List<Map<String, Object>> rows = FtRoutes.live(server, "tracks", row -> uid.equals(row.get("uid")));
            return StandInServer.ok("list", rows, "pager", SpeedTestRoutes.pager(1, rows.size()));
        });
        server.route("/cjMap/getTrajectoryInfo", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> row = find(server, r.user, "id", r.param("id"));
            if (row == null) return StandInServer.error("轨迹不存在");
            row.put("readflg", "01");
            row.put("read", true);
            return StandInServer.ok("trajectory", row);
        });
        server.route("/cjMap/updateTrajectory", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> row = find(server, r.user, "id", r.param("id"));
            if (row == null) return StandInServer.error("轨迹不存在");
            for (String key : new String[]{"docname", "backup", "delflg", "gpxurl"}) {
                if (r.params.containsKey(key)) row.put(key, r.param(key));
            }
            return StandInServer.ok();
        });
    }

    private static Map<String, Object> find(StandInServer server, Map<String, Object> user, String key, String value) {
        for (Map<String, Object> row : MainRoutes.ownRows(server, "tracks", user)) {
            if (value.equals(String.valueOf(row.get(key)))) return row;
        }
        return null;
    }
}
