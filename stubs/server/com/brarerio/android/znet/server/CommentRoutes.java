// Part of the stand-in server (see StandInServer): api/CommentApi, and the comment paths that
// PunchInApi, NfcApi and FtApi share with it. Comments and replies are rows of table "comments" (level "00" a
// comment on the event, "01" a reply under tocommentid; "delflg" "01" once deleted). A comment
// leaves an unread row in "commentMessages" for the one it answers (touid, else the event's
// author); the message lists answer the user's rows, newest first, and mark them read.
package com.brarerio.android.znet.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommentRoutes {
    private static final String[] FIELDS = {"tocommentid", "eventid", "source", "level", "anonymousflg",
            "commentcontent", "privateflg", "touid", "toreplyid"};

    private final StandInServer server;

    CommentRoutes(StandInServer server) {
        this.server = server;
        server.route("/cjMap/doZNetComment", r -> {
            if (r.user == null) return StandInServer.expired();
            if (r.param("commentcontent").trim().isEmpty()) return StandInServer.error("评论内容不能为空");
            Map<String, Object> event = PunchInRoutes.find(server.table("punchIns"), r.param("eventid"));
            // source "02": a city experience (ExperienceRoutes)
            Map<String, Object> experience = "02".equals(r.param("source")) ? ExperienceRoutes.live(server, r.param("eventid")) : null;
            if (experience != null) {
                return StandInServer.ok("data", add(server, r, experience.get("uid"),
                        PunchInRoutes.message(experience.get("title"), experience.get("picurl"), "04", experience)));
            }
            if (event == null || "01".equals(event.get("delflg"))) return StandInServer.error("内容不存在");
            return StandInServer.ok("data", add(server, r, event.get("uid"),
                    PunchInRoutes.message(event.get("description"), event.get("picurl"), "00", event)));
        });
        server.route("/cjMap/deleteZNetComment", r -> delete(server, r, "punchIns"));
        server.route("/cjMap/getZNetCommentReplyDetails", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> comment = PunchInRoutes.find(server.table("comments"), r.param("id"));
            if (comment == null) return StandInServer.error("评论不存在");
            if ("01".equals(comment.get("level"))) {
                comment = PunchInRoutes.find(server.table("comments"), comment.get("tocommentid"));
            }
            Map<String, Object> event = PunchInRoutes.find(server.table("punchIns"), comment.get("eventid"));
            // a comment on an NFC test line (NfcRoutes): the line, with its creator, praises and comments, as nfcTestLine
            Map<String, Object> nfcLine = event == null ? PunchInRoutes.find(server.table("nfcTestLines"), comment.get("eventid")) : null;
            if (nfcLine != null && "00".equals(r.param("source"))) {
                Map<String, Object> line = FtRoutes.social(server, r.user, new LinkedHashMap<>(nfcLine), nfcLine);
                line.put("createuid", nfcLine.get("uid"));
                return StandInServer.ok("data", new LinkedHashMap<>(), "nfcTestLine", line);
            }
            // a comment on an FT test line (FtRoutes): the line, as its own detail does
            Map<String, Object> ftLine = event == null ? PunchInRoutes.find(server.table("ftTestLines"), comment.get("eventid")) : null;
            if (ftLine != null && "00".equals(r.param("source"))) {
                return StandInServer.ok("ftTestLine", FtRoutes.social(server, r.user, FtRoutes.line(server, r.user, ftLine), ftLine),
                        "photoWallList", FtRoutes.photos(server, ftLine.get("id")), "experienceList", new ArrayList<>());
            }
            // else a comment on a point, for the point's "more replies" page
            Map<String, Object> dot = event == null ? PunchInRoutes.find(server.table("dots"), comment.get("eventid")) : null;
            if (event == null && (dot == null || "00".equals(r.param("source")))) return StandInServer.error("内容不存在");
            if ("00".equals(r.param("source"))) {
                // the event the comment is on, as its own detail
                return StandInServer.ok("data", PunchInRoutes.detail(server, r.user, event));
            }
            Map<String, Object> on = event != null ? event : dot;
            Map<String, Object> data = new LinkedHashMap<>();
            List<Map<String, Object>> reply = new ArrayList<>();
            for (Map<String, Object> other : PunchInRoutes.comments(server, r.user, on.get("id"), on.get("uid"))) {
                if (comment.get("id").equals(other.get("id"))) data.put("comment", other);
                if (comment.get("id").equals(other.get("tocommentid"))) reply.add(other);
            }
            data.put("reply", reply);
            if (event != null) {
                data.put("id", comment.get("id"));
                data.put("delflg", comment.get("delflg"));
                data.put("checkin", PunchInRoutes.item(server, r.user, event));
            } else {
                // the page shows the point's title, opens the point by id and tells it deleted by delflg
                data.put("id", dot.get("id"));
                data.put("dotid", dot.get("id"));
                data.put("title", dot.get("title"));
                data.put("delflg", dot.get("delflg"));
            }
            return StandInServer.ok("data", data);
        });
        server.route("/cjMap/getZNetCommentList", r -> messages(r, "commentMessages"));
        server.route("/cjMap/getZNetPraiseList", r -> messages(r, "praiseMessages"));
        server.route("/cjMap/getNfcAttentionComment", r -> messages(r, "nfcCommentMessages"));
        server.route("/cjMap/getNfcAttentionPraise", r -> messages(r, "nfcPraiseMessages"));
    }

    /**
     * Deletes the comment with its replies, for its writer or the author of the event (in table events) it is on.
     */
    static Object delete(StandInServer server, StandInServer.Request r, String events) {
        if (r.user == null) return StandInServer.expired();
        Map<String, Object> comment = PunchInRoutes.find(server.table("comments"), r.param("id"));
        if (comment == null) return StandInServer.error("评论不存在");
        Map<String, Object> event = PunchInRoutes.find(server.table(events), comment.get("eventid"));
        Object uid = r.user.get("uid");
        if (!uid.equals(comment.get("createuid")) && (event == null || !uid.equals(event.get("uid")))) {
            return StandInServer.error("无权删除");
        }
        List<Map<String, Object>> comments = server.table("comments");
        synchronized (comments) {
            for (Map<String, Object> row : comments) {
                if (comment.get("id").equals(row.get("id")) || comment.get("id").equals(row.get("tocommentid"))) {
                    row.put("delflg", "01");
                }
            }
        }
        return StandInServer.ok();
    }

    /**
     * Keeps the comment the request posts, and leaves the message (what it shows of the event) for
     * the one it answers: touid, else the event's author, unless that is the writer. Its id.
     */
    static String add(StandInServer server, StandInServer.Request r, Object eventAuthor, Map<String, Object> message) {
        Map<String, Object> comment = new HashMap<>();
        for (String field : FIELDS) comment.put(field, r.param(field));
        String id = PunchInRoutes.newId();
        comment.put("id", id);
        comment.put("uid", r.user.get("uid"));
        comment.put("createuid", r.user.get("uid"));
        comment.put("createtime", PunchInRoutes.now());
        comment.put("delflg", "00");
        server.table("comments").add(comment);

        Object to = r.param("touid").isEmpty() ? eventAuthor : r.param("touid");
        if (!to.equals(r.user.get("uid"))) {
            message.putAll(comment);
            message.put("uid", to);
            message.put("uname", r.user.get("uname"));
            message.put("upicurl", r.user.get("picurl"));
            message.put("touname", PunchInRoutes.user(server, to).get("uname"));
            message.put("readflg", "00");
            server.table("commentMessages").add(message);
        }
        return id;
    }

    /** The user's messages of the table, newest first; the page answered is then marked read. */
    private Object messages(StandInServer.Request r, String table) {
        if (r.user == null) return StandInServer.expired();
        List<Map<String, Object>> own = MainRoutes.ownRows(server, table, r.user);
        own.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("createtime"))).reversed());
        List<Map<String, Object>> copies = new ArrayList<>();
        for (Map<String, Object> message : own) copies.add(new LinkedHashMap<>(message));
        Map<String, Object> answer = PunchInRoutes.page(r, copies);
        for (Object shown : (List<?>) answer.get("data")) {
            PunchInRoutes.find(own, ((Map<?, ?>) shown).get("id")).put("readflg", "01");
        }
        return answer;
    }
}
