package examserver;

import java.util.ArrayList;
import java.util.List;

/** Mock paper, record and ranking calls of the exam server stand-in. */
final class ExamCalls {

    static void register(final ExamServer s) {
        s.on("ranking", r -> {
            List<Data.User> ranked = new ArrayList<>(s.users.values());
            ranked.sort((a, b) -> right(s, b) - right(s, a));
            List<Object> list = new ArrayList<>();
            for (Data.User u : ranked) {
                list.add(ExamServer.map("uid", u.uid, "nickName", u.nickName, "imgname", r.url(u.imgname)));
            }
            return list;
        });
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
