package examserver;

/** Practice (answers, notes, favourites) calls of the exam server stand-in. */
final class PracticeCalls {

    static void register(final ExamServer s) {
        s.on("saveAnswer", r -> {
            Data.User u = r.user();
            Data.Question q = s.question(r.p("id"));
            if (r.p("daan").isEmpty()) throw new ExamServer.Refused("请选择答案");
            u.answers.put(q.id, r.p("daan"));
            r.msg = "答案已提交";
            return "" + ExamServer.status(u, q);
        });
        s.on("getNote", r -> {
            String bj = r.user().notes.get(s.question(r.p("id")).id);
            return bj == null ? "" : bj;
        });
        s.on("keepNote", r -> {
            Data.User u = r.user();
            Data.Question q = s.question(r.p("id"));
            if (r.p("content").trim().isEmpty()) throw new ExamServer.Refused("笔记内容不能为空");
            u.notes.put(q.id, r.p("content"));
            r.msg = "保存成功";
            return q.id;
        });
        s.on("deleteNote", r -> {
            if (r.user().notes.remove(r.p("id")) == null) throw new ExamServer.Refused("笔记不存在");
            r.msg = "删除成功";
            return r.p("id");
        });
        s.on("collect", r -> {
            Data.User u = r.user();
            Data.Question q = s.question(r.p("id"));
            boolean on = !u.collects.remove(q.id);
            if (on) u.collects.add(q.id);
            r.msg = on ? "收藏成功" : "已取消收藏";
            return on ? "1" : "0";
        });
    }
}
