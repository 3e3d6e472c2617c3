package examserver;

import java.util.ArrayList;
import java.util.List;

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
        s.on("notes", r -> page(s, r, new ArrayList<>(r.user().notes.keySet())));
        s.on("collects", r -> page(s, r, r.user().collects));
    }

    /** One page of the questions as the app's QuestionEntity. */
    static List<Object> page(ExamServer s, ExamServer.Req r, List<String> ids) {
        Data.User u = r.user();
        int size = r.i("pagesize", 10);
        List<Object> list = new ArrayList<>();
        for (int i = (r.i("page", 1) - 1) * size; i >= 0 && i < ids.size() && list.size() < size; i++) {
            Data.Question q = s.question(ids.get(i));
            List<Object> subjects = new ArrayList<>();
            for (String o : q.options) subjects.add(ExamServer.map("content", o));
            list.add(ExamServer.map("id", q.id, "cid", section(s, q), "type", q.type, "title", q.title, "subjects", subjects,
                    "daan", q.daan, "curdaan", q.daan, "mydaan", u.answers.getOrDefault(q.id, ""), "jiexi", q.jiexi, "lables", q.lables,
                    "bj", u.notes.get(q.id)));
        }
        return list;
    }

    static String section(ExamServer s, Data.Question q) {
        for (Data.Book b : s.seed.books)
            for (Data.Chapter ch : b.chapters)
                for (Data.Chapter sec : ch.sections)
                    if (sec.questions.contains(q)) return sec.id;
        return "";
    }
}
