// Part of the stand-in server (see StandInServer): api/CellularModeApi, the cell-hunt records.
// A hunt is opened (createZnetSweepNet), closed (updateZnetSweepNet) and its matched cells are
// uploaded (createZnetSnmRecord); all three need a session and act on the user's own hunts.
package com.brarerio.android.znet.server;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class CellularModeRoutes {
    private static final String[] FIELDS = {"country", "province", "cityname", "district", "lat", "lng",
            "pci", "tac", "earfcn", "cellid", "phonebrand", "sim1", "sim2"};

    private final AtomicLong nextId = new AtomicLong(1);

    CellularModeRoutes(StandInServer server) {
        server.route("cjMap/createZnetSweepNet", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> hunt = new HashMap<>();
            hunt.put("id", String.valueOf(nextId.getAndIncrement()));
            hunt.put("uid", r.user.get("uid"));
            hunt.put("createuid", r.user.get("uid"));
            hunt.put("starttime", r.param("starttime"));
            for (String field : FIELDS) hunt.put(field, r.param(field));
            server.table("sweepNets").add(hunt);
            return StandInServer.ok("data", hunt);
        });
        server.route("cjMap/updateZnetSweepNet", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> hunt = ownHunt(server, r.user, r.param("id"));
            if (hunt == null) return StandInServer.error("扫网记录不存在");
            hunt.put("endtime", r.param("endtime"));
            for (String field : FIELDS) hunt.put(field, r.param(field));
            return StandInServer.ok("data", hunt.get("id"));
        });
        server.route("cjMap/createZnetSnmRecord", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> records = server.gson.fromJson(r.param("record"),
                    new TypeToken<List<Map<String, Object>>>() {}.getType());
            if (records == null || records.isEmpty()) return StandInServer.error("record为空");
            for (Map<String, Object> record : records) {
                if (ownHunt(server, r.user, String.valueOf(record.get("snid"))) == null) {
                    return StandInServer.error("扫网记录不存在");
                }
            }
            for (Map<String, Object> record : records) {
                record.put("uid", r.user.get("uid"));
                server.table("sweepNetMatches").add(record);
            }
            return StandInServer.ok("data", records.size());
        });
    }

    private static Map<String, Object> ownHunt(StandInServer server, Map<String, Object> user, String id) {
        for (Map<String, Object> hunt : MainRoutes.ownRows(server, "sweepNets", user)) {
            if (String.valueOf(hunt.get("id")).equals(id)) return hunt;
        }
        return null;
    }
}
