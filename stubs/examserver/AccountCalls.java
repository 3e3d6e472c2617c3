package examserver;

/** Account calls of the exam server stand-in. */
final class AccountCalls {

    static void register(final ExamServer s) {
        s.on("verificationCode", r -> {
            if (r.p("mobile").isEmpty()) throw new ExamServer.Refused("请输入手机号码");
            s.newCode(r.p("mobile"));
            r.msg = "验证码已发送";
            return null;
        });
        s.on("checkCode", r -> {
            Data.User u = r.user();
            s.checkCode(u.mobile, r.p("code"));
            u.phoneChecked = true;
            return null;
        });
        s.on("register", r -> {
            String mobile = r.p("mobile");
            s.checkCode(mobile, r.p("code"));
            if (s.users.containsKey(mobile)) throw new ExamServer.Refused("该手机号已注册");
            if (r.p("password").isEmpty()) throw new ExamServer.Refused("请输入密码");
            Data.User u = new Data.User();
            u.uid = String.valueOf(++s.lastUid);
            u.mobile = mobile;
            u.password = r.p("password");
            u.nickName = "考生" + mobile.substring(Math.max(0, mobile.length() - 4));
            s.users.put(mobile, u);
            r.msg = "注册成功";
            return null;
        });
        s.on("quickLogin", r -> {
            s.checkCode(r.p("mobile"), r.p("code"));
            Data.User u = s.userByMobile(r.p("mobile"));
            s.login(r, u);
            r.msg = "登录成功";
            return s.userEntity(r, u);
        });
        s.on("forgetPwd", r -> {
            s.checkCode(r.p("mobile"), r.p("code"));
            Data.User u = s.userByMobile(r.p("mobile"));
            if (r.p("password").isEmpty()) throw new ExamServer.Refused("请输入新密码");
            u.password = r.p("password");
            r.msg = "密码已重置，请登录";
            return null;
        });
        s.on("updataPwd", r -> {
            Data.User u = r.user();
            if (!r.p("oldpwd").equals(u.password)) throw new ExamServer.Refused("原密码错误");
            if (r.p("newpwd").isEmpty()) throw new ExamServer.Refused("请输入新密码");
            u.password = r.p("newpwd");
            r.msg = "密码修改成功";
            return null;
        });
        s.on("updataPhone", r -> {
            Data.User u = r.user();
            if (!u.phoneChecked) throw new ExamServer.Refused("请先验证原手机号");
            String mobile = r.p("mobile");
            s.checkCode(mobile, r.p("code"));
            if (s.users.containsKey(mobile)) throw new ExamServer.Refused("该手机号已注册");
            s.users.remove(u.mobile);
            u.mobile = mobile;
            u.phoneChecked = false;
            s.users.put(mobile, u);
            r.msg = "绑定成功";
            return s.userEntity(r, u);
        });
        s.on("updataName", r -> {
            Data.User u = r.user();
            if (r.p("nickName").isEmpty()) throw new ExamServer.Refused("请输入昵称");
            u.nickName = r.p("nickName");
            r.msg = "修改成功";
            return s.userEntity(r, u);
        });
        s.on("feedback", r -> {
            Data.User u = r.user();
            if (r.p("content").isEmpty()) throw new ExamServer.Refused("请输入反馈内容");
            u.feedback.add(r.p("content"));
            r.msg = "感谢您的反馈";
            return null;
        });
        s.on("turnoff", r -> {
            String on = s.seed.turnoff.get(r.p("type"));
            return ExamServer.map("TurnOff", on == null ? "0" : on);
        });
        s.on("Live_teaching", r -> {
            String page = s.seed.live.get(r.p("pid"));
            if (page == null) throw new ExamServer.Refused("暂无直播");
            return ExamServer.map("url", r.url(page));
        });
    }
}
