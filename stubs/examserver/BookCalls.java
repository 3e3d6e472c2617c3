package examserver;

import java.util.ArrayList;
import java.util.List;

/** Main screen and book calls of the exam server stand-in. */
final class BookCalls {

    static void register(final ExamServer s) {
        s.on("guide", r -> {
            List<Object> guides = new ArrayList<>();
            for (Data.Guide g : s.seed.guides) guides.add(guide(r, g));
            return ExamServer.map("guide", guides, "notice", guide(r, s.seed.notice));
        });
        s.on("schedule", r -> {
            Data.User u = r.user();
            List<Object> list = new ArrayList<>();
            for (Data.Book b : s.seed.books) {
                if (!ExamServer.usable(u, b)) continue;
                int num = 0, suc = 0, fail = 0;
                for (Data.Question q : ExamServer.questions(b)) {
                    num++;
                    int st = ExamServer.status(u, q);
                    if (st == 1) suc++;
                    if (st == 2) fail++;
                }
                list.add(ExamServer.map("id", b.id, "catname", b.catname, "price", b.price, "num", "" + num,
                        "suc", "" + suc, "fail", "" + fail));
            }
            return list;
        });
        s.on("keepUserBook", r -> {
            Data.User u = s.userByMobile(r.p("mobile"));
            Data.Book b = s.book(r.p("id"));
            if (!ExamServer.usable(u, b)) throw new ExamServer.Refused("请先购买该书籍");
            u.book = b.id;
            r.msg = "保存成功";
            return b.id;
        });
        s.on("questionBank", r -> {
            Data.Book b = s.book(r.p("id"));
            if (!ExamServer.usable(r.session, b)) throw new ExamServer.Refused("请先购买该书籍");
            return ExamServer.map("id", b.id, "url", r.url("/bank/" + b.id + ".zip"), "version", b.version);
        });
        s.on("bookList", r -> {
            List<Object> list = new ArrayList<>();
            for (Data.Book b : s.seed.books) {
                list.add(ExamServer.map("id", b.id, "catname", b.catname, "price", b.price,
                        "num", "" + ExamServer.questions(b).size(), "usable", ExamServer.usable(r.session, b)));
            }
            return list;
        });
        s.on("version", r -> ExamServer.map("version", s.seed.app.version, "url", r.url(s.seed.app.url)));
    }

    static Object guide(ExamServer.Req r, Data.Guide g) {
        return ExamServer.map("id", g.id, "title", g.title, "img", r.url(g.img), "url", r.url(g.url));
    }
}
