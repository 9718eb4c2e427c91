// Part of the stand-in server (see StandInServer): the speed-test servers on loopback (their list,
// the provider, ping, download and upload, as pk.dradenor.speedtest's Servers/Ping/TestDownloader/
// TestUploader call them) and the routes of api/SpeedTestRecordApi, answered from the records kept.
package com.brarerio.android.znet.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SpeedTestRoutes {
    /** Bytes a download answers. */
    public int downloadSize = 1 << 20;

    SpeedTestRoutes(StandInServer server) {
        server.route("speedtest/servers", r -> servers(server));
        server.route("speedtest/cn/servers", r -> {
            Map<String, Object> meta = new LinkedHashMap<>();
            meta.put("ip", "127.0.0.1");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("data", servers(server));
            answer.put("meta", meta);
            return answer;
        });
        server.route("speedtest/provider", r -> {
            Map<String, Object> provider = new LinkedHashMap<>();
            provider.put("providername", "Loopback");
            provider.put("ip", r.param("ip"));
            provider.put("lat", "0");
            provider.put("lon", "0");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", 0);
            answer.put("data", provider);
            answer.put("msg", "");
            return answer;
        });
        server.route("speedtest/ping", r -> new byte[]{'o', 'k'});
        server.route("speedtest/download", r -> new byte[downloadSize]);
        server.route("speedtest/upload", r -> ("" + r.body.length).getBytes());

        server.route("cjMap/createSpeedTestRecord", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> record = server.gson.fromJson(new String(r.body, "UTF-8"), Map.class);
            record.put("uid", r.user.get("uid"));
            // the server's own id of the record, which the app sends back as "recordId"
            record.put("id", UUID.randomUUID().toString());
            server.table("speedTests").add(record);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", record.get("id"));
            return StandInServer.ok("data", data);
        });
        server.route("cjMap/getSpeedTestRecordList", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> rows = MainRoutes.ownRows(server, "speedTests", r.user);
            return StandInServer.ok("data", rows, "pager", pager(1, rows.size()));
        });
        server.route("cjMap/getSpeedTestRecordDetails", r -> {
            if (r.user == null) return StandInServer.expired();
            for (Map<String, Object> row : MainRoutes.ownRows(server, "speedTests", r.user)) {
                if (r.param("recordId").equals(row.get("id"))) return StandInServer.ok("data", row);
            }
            return StandInServer.error("记录不存在");
        });
        server.route("cjMap/delSpeedTestRecord", r -> {
            if (r.user == null) return StandInServer.expired();
            boolean removed = server.table("speedTests").removeIf(row ->
                    r.param("recordId").equals(row.get("id")) && r.user.get("uid").equals(row.get("uid")));
            return removed ? StandInServer.ok() : StandInServer.error("记录不存在");
        });
        server.route("cjMap/exportSpeedTestRecords2Excel", r -> {
            if (r.user == null) return StandInServer.expired();
            if (!r.param("email").contains("@")) return StandInServer.error("邮箱格式错误");
            server.table("mails").add(new LinkedHashMap<>(r.params));
            return StandInServer.ok();
        });
    }

    /** Two servers on this machine, as the app's list needs at least two. */
    private static List<Map<String, Object>> servers(StandInServer server) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("id", String.valueOf(i));
            s.put("name", "Loopback " + i);
            s.put("sponsor", "Loopback");
            s.put("cc", "CN");
            s.put("country", "China");
            s.put("city", "Loopback");
            s.put("host", "127.0.0.1");
            s.put("distance", i);
            s.put("https_functional", 0);
            s.put("preferred", i == 1 ? 1 : 0);
            s.put("lat", "0");
            s.put("lon", "0");
            s.put("url", server.url() + "speedtest/ping");
            s.put("pingUrl", server.url() + "speedtest/ping");
            s.put("downloadUrl", server.url() + "speedtest/download");
            s.put("uploadUrl", server.url() + "speedtest/upload");
            list.add(s);
        }
        return list;
    }

    /** The pager that list answers carry. */
    static Map<String, Object> pager(int page, int rows) {
        Map<String, Object> pager = new LinkedHashMap<>();
        pager.put("currentPage", page);
        pager.put("totalPages", 1);
        pager.put("totalRows", rows);
        return pager;
    }
}
