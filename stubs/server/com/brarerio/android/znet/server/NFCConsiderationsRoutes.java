// Part of the stand-in server (see StandInServer): api/NFCConsiderationsApi. A city's NFC notes
// ("considerations") are one row of "nfcAttentions" per city {id, city, country, content, picurl,
// picurlsimple, uid, createtime, updateuid, updatetime, delflg}; every save is kept in
// "nfcAttentionHistory". Praises are rows of "praises" (eventid = the note's id); comments and
// replies rows of "comments" (level "00" a comment, "01" a reply under tocommentid). A praise or
// comment by someone else leaves a message for the note's author in "nfcPraiseMessages" or
// "nfcCommentMessages" (read by CommentRoutes).
package com.brarerio.android.znet.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class NFCConsiderationsRoutes {
    private final StandInServer server;

    NFCConsiderationsRoutes(StandInServer server) {
        this.server = server;
        server.route("/cjMap/getNfcAttention", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> note = ofCity(r.param("city"));
            // no note yet: an empty one, without a city
            return StandInServer.ok("data", note == null ? new LinkedHashMap<>() : bean(r.user, note));
        });
        server.route("/cjMap/createNfcAttention", r -> {
            if (r.user == null) return StandInServer.expired();
            if (r.param("content").trim().isEmpty()) return StandInServer.error("请输入注意事项");
            if (ofCity(r.param("city")) != null) return StandInServer.error("该城市已有注意事项");
            Map<String, Object> note = new LinkedHashMap<>();
            note.put("id", PunchInRoutes.newId());
            note.put("uid", r.user.get("uid"));
            note.put("createtime", PunchInRoutes.now());
            note.put("delflg", "00");
            keep(r, note);
            server.table("nfcAttentions").add(note);
            return StandInServer.ok("data", note.get("id"));
        });
        server.route("/cjMap/editNfcAttention", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> note = live(r.param("id"));
            if (note == null) return StandInServer.error("注意事项不存在");
            if (r.param("content").trim().isEmpty()) return StandInServer.error("请输入注意事项");
            keep(r, note);
            return StandInServer.ok("data", note.get("id"));
        });
        server.route("/cjMap/deleteNfcAttention", r -> {
            if (r.user == null) return StandInServer.expired();
            Map<String, Object> note = live(r.param("id"));
            if (note == null) return StandInServer.error("注意事项不存在");
            if (!FtRoutes.mayChange(r.user, note)) return StandInServer.error("无权删除");
            note.put("delflg", "01");
            return StandInServer.ok();
        });
        server.route("/cjMap/praiseNfcAttention", r -> praise(r, true));
        server.route("/cjMap/cancelPraiseNfcAttention", r -> praise(r, false));
        server.route("/cjMap/commentNfcAttention", r -> comment(r, "00", "", "", "00", "00"));
        server.route("/cjMap/replyNfcAttention", r -> comment(r, "01", r.param("tocommentid"), r.param("toreplyid"),
                r.param("anonymousflg"), r.param("privateflg")));
        server.route("/cjMap/deleteNfcAttentionComment", r -> {
            Map<String, Object> comment = PunchInRoutes.find(server.table("comments"), r.param("id"));
            // here a comment deleted before is not found either
            if (r.user != null && comment != null && "01".equals(comment.get("delflg"))) return StandInServer.error("评论不存在");
            return CommentRoutes.delete(server, r, "nfcAttentions");
        });
    }

    private Map<String, Object> ofCity(String city) {
        return FtRoutes.live(server, "nfcAttentions", note -> city.equals(note.get("city"))).stream().findFirst().orElse(null);
    }

    private Map<String, Object> live(String id) {
        Map<String, Object> note = PunchInRoutes.find(server.table("nfcAttentions"), id);
        return note == null || "01".equals(note.get("delflg")) ? null : note;
    }

    private void keep(StandInServer.Request r, Map<String, Object> note) {
        for (String field : new String[]{"city", "country", "content", "picurl", "picurlsimple"}) note.put(field, r.param(field));
        note.put("updateuid", r.user.get("uid"));
        note.put("updatetime", PunchInRoutes.now());
        Map<String, Object> history = new LinkedHashMap<>();
        history.put("id", PunchInRoutes.newId());
        history.put("noteid", note.get("id"));
        for (String field : new String[]{"city", "country", "content"}) history.put(field, note.get(field));
        history.put("createuid", r.user.get("uid"));
        history.put("createuname", r.user.get("uname"));
        history.put("createtime", note.get("updatetime"));
        history.put("updateflg", note.get("createtime").equals(note.get("updatetime")) ? "00" : "01");
        server.table("nfcAttentionHistory").add(history);
    }

    /** The note for the user: its praise, its comments with their replies, and its history. */
    private Map<String, Object> bean(Map<String, Object> user, Map<String, Object> note) {
        Map<String, Object> bean = FtRoutes.social(server, user, new LinkedHashMap<>(note), note);
        bean.put("createuid", note.get("uid"));
        bean.put("createuname", PunchInRoutes.user(server, note.get("uid")).get("uname"));
        bean.put("updateuname", PunchInRoutes.user(server, note.get("updateuid")).get("uname"));
        List<Map<String, Object>> history = server.table("nfcAttentionHistory");
        synchronized (history) {
            bean.put("history", history.stream().filter(h -> note.get("id").equals(h.get("noteid"))).collect(Collectors.toList()));
        }
        return bean;
    }

    private Object praise(StandInServer.Request r, boolean on) {
        if (r.user == null) return StandInServer.expired();
        Map<String, Object> note = live(r.param("id"));
        if (note == null) return StandInServer.error("注意事项不存在");
        Object uid = r.user.get("uid");
        List<Map<String, Object>> praises = server.table("praises");
        synchronized (praises) {
            praises.removeIf(p -> uid.equals(p.get("uid")) && note.get("id").equals(p.get("eventid")));
            if (on) praises.add(new HashMap<>(Map.of("uid", uid, "eventid", note.get("id"), "source", "nfc")));
        }
        if (on) message("nfcPraiseMessages", r, note, note.get("uid"), new HashMap<>());
        return StandInServer.ok();
    }

    private Object comment(StandInServer.Request r, String level, String tocommentid, String toreplyid,
                           String anonymousflg, String privateflg) {
        if (r.user == null) return StandInServer.expired();
        if (r.param("content").trim().isEmpty()) return StandInServer.error("评论内容不能为空");
        Map<String, Object> note = live(r.param("id"));
        if (note == null) return StandInServer.error("注意事项不存在");
        Map<String, Object> answered = tocommentid.isEmpty() ? null : PunchInRoutes.find(server.table("comments"),
                toreplyid.isEmpty() ? tocommentid : toreplyid);
        if (!tocommentid.isEmpty() && answered == null) return StandInServer.error("评论不存在");
        Map<String, Object> comment = new HashMap<>();
        comment.put("id", PunchInRoutes.newId());
        comment.put("eventid", note.get("id"));
        comment.put("level", level);
        comment.put("tocommentid", tocommentid);
        comment.put("toreplyid", toreplyid);
        comment.put("touid", answered == null ? note.get("uid") : answered.get("createuid"));
        comment.put("commentcontent", r.param("content"));
        comment.put("anonymousflg", anonymousflg);
        comment.put("privateflg", privateflg);
        comment.put("uid", r.user.get("uid"));
        comment.put("createuid", r.user.get("uid"));
        comment.put("createtime", PunchInRoutes.now());
        comment.put("delflg", "00");
        server.table("comments").add(comment);
        message("nfcCommentMessages", r, note, comment.get("touid"), new HashMap<>(comment));
        return StandInServer.ok("data", comment.get("id"));
    }

    /** Leaves an unread message for the one answered, unless that is the writer. */
    private void message(String table, StandInServer.Request r, Map<String, Object> note, Object to, Map<String, Object> message) {
        if (to == null || to.equals(r.user.get("uid"))) return;
        message.put("id", PunchInRoutes.newId());
        message.put("uid", to);
        message.put("eventid", note.get("id"));
        message.put("createuid", r.user.get("uid"));
        message.put("uname", r.user.get("uname"));
        message.put("upicurl", r.user.get("picurl"));
        message.put("city", note.get("city"));
        message.put("country", note.get("country"));
        message.put("district", note.get("content"));
        message.put("type", "05");
        message.put("readflg", "00");
        message.put("createtime", PunchInRoutes.now());
        server.table(table).add(message);
    }
}
