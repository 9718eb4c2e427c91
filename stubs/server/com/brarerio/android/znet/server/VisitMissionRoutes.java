// Part of the stand-in server (see StandInServer): mine/visit_mission/VisitMissionApi. Visit
// missions are given out by the server's users, not by the app: rows of table "visitTasks" {id,
// assignuid (who is to visit), title, address, country, cityname, endtime (yyyy-MM-dd), taskstatus
// ("00" to do, "01" done, "02" cancelled), lastid (the point to visit), createname, backup}.
// A mission still to do after its end date is answered as expired ("03").
package com.brarerio.android.znet.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VisitMissionRoutes {

    VisitMissionRoutes(StandInServer server) {
        server.route("/cjMap/getZNetMyVisitTaskRecord", r -> r.user == null ? StandInServer.expired()
                : StandInServer.ok("data", tasks(server, r.user, r.param("keyword"))));
    }

    /** The user's missions whose title or address has the keyword. */
    static List<Map<String, Object>> tasks(StandInServer server, Map<String, Object> user, String keyword) {
        String today = PunchInRoutes.now().substring(0, 10);
        List<Map<String, Object>> list = new ArrayList<>();
        List<Map<String, Object>> rows = server.table("visitTasks");
        synchronized (rows) {
            for (Map<String, Object> row : rows) {
                if (!user.get("uid").equals(row.get("assignuid")) || "01".equals(row.get("delflg"))) continue;
                if (!String.valueOf(row.get("title")).contains(keyword) && !String.valueOf(row.get("address")).contains(keyword)) continue;
                Map<String, Object> task = new LinkedHashMap<>(row);
                if ("00".equals(task.get("taskstatus")) && String.valueOf(task.get("endtime")).compareTo(today) < 0) task.put("taskstatus", "03");
                list.add(task);
            }
        }
        return list;
    }
}
