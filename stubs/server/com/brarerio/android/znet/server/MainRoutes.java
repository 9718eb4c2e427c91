// Part of the stand-in server (see StandInServer): the calls the main screen makes at start
// (api/MainApi, SettingsApi.queryVersionInfo and the update package it offers, CommentApi.getMessageNum, UserInfoApi.getNum),
// answered from what the server holds; also UserInfoApi.updateUserInfo and SettingsApi.cancelAccount.
package com.brarerio.android.znet.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainRoutes {
    /** The newest version the server offers; the app's own versionCode is 1. */
    public int latestVersion = 1;
    public boolean forceUpdate;
    /** The update package that the offered version's dwurl downloads. */
    public final byte[] apk = "stand-in update package".getBytes(java.nio.charset.StandardCharsets.UTF_8);

    MainRoutes(StandInServer server) {
        server.mainRoutes = this;
        server.route("download/znet.apk", r -> apk);
        server.route("/appFindVersion", r -> {
            Map<String, Object> version = new HashMap<>();
            version.put("val", latestVersion);
            version.put("name", "1." + latestVersion);
            version.put("disp", "");
            version.put("dwurl", server.url() + "download/znet.apk");
            version.put("needupflg", forceUpdate ? "01" : "00");
            return StandInServer.ok("version", version);
        });
        server.route("cjMap/getTrajectoryAuthority", r -> r.user == null ? StandInServer.expired()
                : StandInServer.ok("data", String.valueOf(Boolean.TRUE.equals(r.user.get("trajectory")))));
        server.route("cjMap/getWorkLogAuthority", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> data = new HashMap<>();
            data.put("uid", r.user.get("uid"));
            data.put("uname", r.user.get("realname"));
            data.put("company", r.user.get("companyname"));
            data.put("own", !Boolean.TRUE.equals(r.user.get("worklogteam")));
            return StandInServer.ok("data", data);
        });
        server.route("/cjMap/recordZNetAppLoginTime", r -> {
            if (r.user == null) return StandInServer.expired();
            r.user.put("logincity", r.param("city"));
            return StandInServer.ok();
        });
        server.route("/cjMap/findTrajectoryNum", r -> {
            if (r.user == null) return StandInServer.expired();
            List<Map<String, Object>> tracks = FtRoutes.live(server, "tracks", t -> r.user.get("uid").equals(t.get("uid")));
            long unread = tracks.stream().filter(t -> !Boolean.TRUE.equals(t.get("read"))).count();
            return StandInServer.ok("unReadNum", unread, "allNum", tracks.size());
        });
        server.route("/cjMap/zNetInteractionMsgCnt", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> data = new HashMap<>();
            long comments = unread(server, "commentMessages", r.user);
            long praises = unread(server, "praiseMessages", r.user);
            data.put("commentRedCnt", comments);
            data.put("praiseRedCnt", praises);
            data.put("totalCnt", comments + praises);
            data.put("focusonNum", ownRows(server, "follows", r.user).size());
            // new posts of the followed and new contributions of others since the user last opened those feeds
            data.put("focusonCnt", PunchInRoutes.newSince(server, "punchIns", r.user.get("focusonSeen"),
                    row -> PunchInRoutes.follows(server, r.user.get("uid"), row.get("uid"))));
            data.put("contributionCnt", PunchInRoutes.newSince(server, "contributions", r.user.get("contributionSeen"),
                    row -> !r.user.get("uid").equals(row.get("uid"))));
            return StandInServer.ok("data", data);
        });
        server.route("/cjMap/zNetGetMyPartRecordCnt", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> data = new HashMap<>();
            data.put("dotNum", ownRows(server, "dots", r.user).size());
            data.put("punchNum", ownRows(server, "punchIns", r.user).size());
            data.put("trackFileNum", ownRows(server, "tracks", r.user).size());
            data.put("groupNum", ownRows(server, "groups", r.user).size());
            data.put("tintegral", server.lineRoutes.total(r));
            // the unread messages, comments and praises, that the mine tab's badges show
            long comments = unread(server, "commentMessages", r.user);
            long praises = unread(server, "praiseMessages", r.user);
            Map<String, Object> attention = new HashMap<>();
            attention.put("cRedCnt", comments);
            attention.put("pRedCnt", praises);
            attention.put("tRedCnt", comments + praises);
            attention.put("totalCnt", comments + praises);
            data.put("attention", attention);
            data.put("prohibit", Boolean.TRUE.equals(r.user.get("prohibit")));
            data.put("editoperator", Boolean.TRUE.equals(r.user.get("editoperator")));
            // the city's punch-ins: how many, by how many people, and their avatars
            List<Map<String, Object>> inCity = FtRoutes.live(server, "punchIns", p -> r.param("city").equals(p.get("cityname")));
            List<Object> people = inCity.stream().map(p -> p.get("uid")).distinct().collect(java.util.stream.Collectors.toList());
            data.put("cityPunchNum", inCity.size());
            data.put("peopleNum", people.size());
            data.put("picurlList", people.stream().map(person -> PunchInRoutes.user(server, person).get("picurl"))
                    .collect(java.util.stream.Collectors.toList()));
            // the mine tab's counters
            Object uid = r.user.get("uid");
            data.put("concernNum", ownRows(server, "follows", r.user).size());
            data.put("fansNum", new java.util.ArrayList<>(server.table("follows")).stream().filter(f -> uid.equals(f.get("concernuid"))).count());
            putPlaceCounts(server, uid, data);
            List<Map<String, Object>> tasks = VisitMissionRoutes.tasks(server, r.user, "");
            data.put("unvtnum", tasks.stream().filter(t -> "00".equals(t.get("taskstatus"))).count());
            data.put("hvtnum", tasks.stream().filter(t -> !"00".equals(t.get("taskstatus"))).count());
            // the group role: "01" manages a group
            data.put("power", new java.util.ArrayList<>(server.table("groupMembers")).stream()
                    .anyMatch(m -> uid.equals(m.get("uid")) && !"00".equals(m.get("role"))) ? "01" : "00");
            return StandInServer.ok("data", data);
        });
        // UserInfoApi.updateUserInfo: what is sent replaces what the user had
        server.route("/cjMap/updateUserInfo", r -> {
            if (r.user == null) return StandInServer.expired();
            for (String field : new String[]{"uname", "picurl", "intro"}) if (r.params.containsKey(field)) r.user.put(field, r.param(field));
            return StandInServer.ok();
        });
        // SettingsApi.cancelAccount: the account and its sessions go; a later login makes a new one
        server.route("cjMap/cancelAccount", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> user = r.user;
            server.users.values().remove(user);
            server.sessions.values().removeIf(account -> !server.users.containsKey(account));
            return StandInServer.ok();
        });
    }

    /** The cities and countries of the user's punch-ins, counted as citiesNum and countriesNum. */
    static void putPlaceCounts(StandInServer server, Object uid, Map<String, Object> data) {
        List<Map<String, Object>> punchIns = PunchInRoutes.own(server, uid);
        data.put("citiesNum", punchIns.stream().map(p -> p.get("cityname")).distinct().count());
        data.put("countriesNum", punchIns.stream().map(p -> p.get("country")).distinct().count());
    }

    /** The user's messages in the table that are not read yet. */
    static long unread(StandInServer server, String table, Map<String, Object> user) {
        return ownRows(server, table, user).stream().filter(m -> "00".equals(m.get("readflg"))).count();
    }

    /** The rows of a table that the user made (their "uid" is the user's). */
    static List<Map<String, Object>> ownRows(StandInServer server, String table, Map<String, Object> user) {
        Object uid = user.get("uid");
        List<Map<String, Object>> rows = server.table(table);
        synchronized (rows) {
            return rows.stream().filter(row -> uid.equals(row.get("uid"))).collect(java.util.stream.Collectors.toList());
        }
    }
}
