package examserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Money (balance, payments, coupons, buying books) calls of the exam server stand-in. */
final class MoneyCalls {

    static void register(final ExamServer s) {
        final Map<String, Data.Charge> charges = new HashMap<>();
        s.on("userInfo", r -> s.userEntity(r, r.user()));
        s.on("accountDetails", r -> r.user().deals);
        // type 0 all, 1 unused, 2 used, 3 expired
        s.on("coupons", r -> {
            Data.User u = r.user();
            int type = r.i("type", 0);
            List<Object> list = new ArrayList<>();
            for (Data.Coupon c : s.seed.coupons) {
                int status = status(u, c);
                if (!u.coupons.contains(c.id) || (type != 0 && type != status)) continue;
                list.add(ExamServer.map("id", c.id, "title", c.title, "money", c.money, "full", c.full,
                        "endtime", c.endtime, "status", "" + status));
            }
            return list;
        });
        // a Ping++ charge for the recharge; the balance grows only once its payment succeeded
        s.on("charge", r -> {
            Data.Charge c = new Data.Charge();
            c.user = r.user();
            c.amount = r.i("amount", 0);
            if (c.amount <= 0) throw new ExamServer.Refused("充值金额错误");
            c.id = "ch_" + UUID.randomUUID().toString().replace("-", "");
            charges.put(c.id, c);
            // A real Ping++ charge is created by Ping++ itself and carries a credential that the
            // client passes to the payment channel. This charge is made locally with only id,
            // object, amount, channel and paid, and nothing is sent to any channel. The amount is
            // in cents, as Ping++ counts it: a request for 50 gives 5000.
            return ExamServer.map("id", c.id, "object", "charge", "amount", c.amount * 100,
                    "channel", r.p("channel"), "paid", false);
        });
        s.on("recharge", r -> {
            Data.User u = r.user();
            Data.Charge c = charges.get(r.p("id"));
            if (c == null || c.user != u || c.paid) throw new ExamServer.Refused("订单无效");
            c.paid = true;
            u.userMoney = money(new BigDecimal(u.userMoney).add(new BigDecimal(c.amount)));
            deal(u, "充值", "+" + money(new BigDecimal(c.amount)));
            r.msg = "充值成功";
            return s.userEntity(r, u);
        });
        s.on("buyBook", r -> {
            Data.User u = r.user();
            Data.Book b = s.book(r.p("id"));
            if (ExamServer.usable(u, b)) throw new ExamServer.Refused("已购买该书籍");
            BigDecimal price = new BigDecimal(b.price);
            Data.Coupon c = null;
            if (!r.p("coupon").isEmpty()) {
                for (Data.Coupon x : s.seed.coupons) if (x.id.equals(r.p("coupon"))) c = x;
                if (c == null || !u.coupons.contains(c.id) || status(u, c) != 1
                        || price.compareTo(new BigDecimal(c.full)) < 0) throw new ExamServer.Refused("优惠券不可用");
                price = price.subtract(new BigDecimal(c.money)).max(BigDecimal.ZERO);
            }
            BigDecimal balance = new BigDecimal(u.userMoney);
            if (balance.compareTo(price) < 0) throw new ExamServer.Refused("余额不足，请先充值");
            u.userMoney = money(balance.subtract(price));
            u.bought.add(b.id);
            if (c != null) u.usedCoupons.add(c.id);
            deal(u, "购买《" + b.catname + "》", "-" + money(price));
            r.msg = "购买成功";
            return s.userEntity(r, u);
        });
        s.on("buyedBooks", r -> {
            List<Object> list = new ArrayList<>();
            for (String id : r.user().bought) {
                Data.Book b = s.book(id);
                list.add(ExamServer.map("id", b.id, "catname", b.catname, "price", b.price,
                        "num", "" + ExamServer.questions(b).size()));
            }
            return list;
        });
    }

    /** 1 unused, 2 used, 3 expired */
    static int status(Data.User u, Data.Coupon c) {
        if (u.usedCoupons.contains(c.id)) return 2;
        return c.endtime.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0 ? 3 : 1;
    }

    static String money(BigDecimal m) {
        return m.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    static void deal(Data.User u, String title, String money) {
        Data.Deal d = new Data.Deal();
        d.title = title;
        d.money = money;
        d.time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        u.deals.add(0, d);
    }
}
