package examserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

/** Mock paper, record and ranking calls of the exam server stand-in. */
final class ExamCalls {

    static void register(final ExamServer s) {
        final int[] lastRecord = {0};
        s.on("ranking", r -> {
            List<Data.User> ranked = new ArrayList<>();
            for (Data.User u : s.users.values()) {
                if (right(s, u) > 0) ranked.add(u);
            }
            ranked.sort((a, b) -> right(s, b) - right(s, a));
            List<Object> list = new ArrayList<>();
            for (Data.User u : ranked) {
                list.add(ExamServer.map("uid", u.uid, "nickName", u.nickName, "imgname", r.url(u.imgname)));
            }
            return list;
        });
        s.on("paper", r -> {
            Data.User u = r.user();
            List<Object> list = new ArrayList<>();
            for (Data.Paper p : s.seed.papers) {
                if (!p.bookid.equals(r.p("id"))) continue;
                Data.Record rec = null;
                for (Data.Record x : u.records) if (x.paper == p) rec = x;
                list.add(ExamServer.map("id", p.id, "title", p.title, "time", p.time, "questions", p.questions,
                        "record", rec == null ? null : record(s, rec)));
            }
            return list;
        });
        s.on("commitPaper", r -> {
            Data.User u = r.user();
            Data.Paper p = paper(s, r.p("id"));
            Data.Record rec = new Data.Record();
            rec.id = "" + (++lastRecord[0]);
            rec.paper = p;
            rec.daan = new ArrayList<>(Arrays.asList(r.p("daan").split(",", -1)));
            while (rec.daan.size() < p.questions.size()) rec.daan.add("");
            rec.time = r.i("time", 0);
            rec.date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            u.records.removeIf(x -> x.paper == p);
            u.records.add(rec);
            r.msg = "交卷成功";
            return rec.id;
        });
        s.on("examResult", r -> record(s, findRecord(r)));
        s.on("deleteRecord", r -> {
            r.user().records.remove(findRecord(r));
            r.msg = "删除成功";
            return r.p("id");
        });
    }

    static Data.Paper paper(ExamServer s, String id) {
        for (Data.Paper p : s.seed.papers) {
            if (p.id.equals(id)) return p;
        }
        throw new ExamServer.Refused("试卷不存在");
    }

    static Data.Record findRecord(ExamServer.Req r) {
        for (Data.Record x : r.user().records) {
            if (x.id.equals(r.p("id"))) return x;
        }
        throw new ExamServer.Refused("记录不存在");
    }

    /** The record marked: each question right (1), wrong (2) or not done (0), and the counts. */
    static Map<String, Object> record(ExamServer s, Data.Record rec) {
        int[] n = new int[3];
        List<Object> cells = new ArrayList<>();
        for (int i = 0; i < rec.paper.questions.size(); i++) {
            String a = rec.daan.get(i);
            int st = a.isEmpty() ? 0 : a.equals(s.question(rec.paper.questions.get(i)).daan) ? 1 : 2;
            n[st]++;
            cells.add(ExamServer.map("id", rec.paper.questions.get(i), "numbertotal", i, "statustype", st));
        }
        return ExamServer.map("id", rec.id, "paperid", rec.paper.id, "title", rec.paper.title, "time", rec.paper.time,
                "questions", rec.paper.questions, "daan", rec.daan, "usetime", rec.time, "date", rec.date,
                "zque", n[1], "cuowu", n[2], "weizuo", n[0], "data", cells);
    }

    /** The user's right answers over all books. */
    static int right(ExamServer s, Data.User u) {
        int n = 0;
        for (String id : u.answers.keySet()) {
            if (ExamServer.status(u, s.question(id)) == 1) n++;
        }
        return n;
    }
}
