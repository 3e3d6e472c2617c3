package examserver;

import java.util.ArrayList;
import java.util.List;

/** Online teaching calls of the exam server stand-in. */
final class VideoCalls {

    static void register(final ExamServer s) {
        s.on("vedioCat", r -> {
            List<Object> list = new ArrayList<>();
            for (Data.VideoCat g : s.seed.videoCats) {
                if (g.pid != null) continue;
                List<Object> child = new ArrayList<>();
                for (Data.VideoCat c : s.seed.videoCats) {
                    if (g.id.equals(c.pid)) child.add(ExamServer.map("id", c.id, "catname", c.title));
                }
                list.add(ExamServer.map("id", g.id, "catname", g.title, "child", child));
            }
            return list;
        });
        s.on("vedioList", r -> {
            Data.VideoCat cat = null;
            for (Data.VideoCat c : s.seed.videoCats) {
                if (c.id.equals(r.p("cid"))) cat = c;
            }
            if (cat == null) throw new ExamServer.Refused("分类不存在");
            int size = r.i("pagesize", 10);
            int from = (r.i("page", 1) - 1) * size;
            List<Object> list = new ArrayList<>();
            for (int i = Math.max(0, from); i < Math.min(cat.videos.size(), from + size); i++) {
                Data.Video v = cat.videos.get(i);
                list.add(ExamServer.map("id", v.id, "mark", v.mark, "url", r.url(v.url)));
            }
            return list;
        });
    }
}
