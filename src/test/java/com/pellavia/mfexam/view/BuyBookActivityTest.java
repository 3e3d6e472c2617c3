/*
 * Drives the coupon list and the book purchase screens under Robolectric, then checks the result
 * both on screen and by calling the ApiService that ApiHelper.getService returns. order builds the
 * purchase intent for book "3" at a chosen price. tab reads one coupon page's rows through
 * CashAccountActivityTest.rows. coupons joins the ids the service returns for one coupon type.
 * Each test logs a user in first, because balances, coupons and purchases differ by user:
 * 13800000001 starts with 50.00 and coupons, 13800000002 with 0.00.
 */
package com.pellavia.mfexam.view;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.pellavia.mfexam.R;
import com.pellavia.mfexam.ServerTest;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.entity.BookEntity;
import com.pellavia.mfexam.entity.CouponEntity;
import com.pellavia.mfexam.helper.SystemHelper;
import com.pellavia.mfexam.utils.UserInfoUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static com.pellavia.mfexam.view.CashAccountActivityTest.find;
import static com.pellavia.mfexam.view.CashAccountActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BuyBookActivityTest extends ServerTest {

    /**
     * Builds the BuyBookActivity intent for one fixed book, id "3" with 12 questions, and varies
     * only the price. That lets a test decide whether a coupon's minimum is met: a price of "30"
     * shows as "30元".
     */
    private static Intent order(String price) {
        BookEntity book = new BookEntity();
        book.id = "3";
        book.catname = "初级会计实务";
        book.price = price;
        book.num = "12";
        return BuyBookActivity.getIntent(RuntimeEnvironment.getApplication(), book);
    }

    /**
     * Returns the row texts of the coupon page at the given fragment position. It first checks
     * that the fragment's COUPON_TYPE_KEY argument equals its position, so page order and coupon
     * type stay in step.
     */
    private static List<String> tab(CouponActivity activity, int position) throws Exception {
        Fragment page = activity.getSupportFragmentManager().getFragments().get(position);
        assertEquals(position, page.getArguments().getInt("COUPON_TYPE_KEY"));
        return rows(page.getView());
    }

    /**
     * Blocks on the service call and joins the coupon ids of one type in server order. One coupon
     * "2" gives "2", and no coupons give an empty string.
     */
    private static String coupons(int type) {
        StringBuilder ids = new StringBuilder();
        for (CouponEntity c : ApiHelper.getService().getCoupons("exam_v3", "coupons", type).toBlocking().single().getData()) {
            ids.append(c.id);
        }
        return ids.toString();
    }

    @Test
    public void couponTabsShowTheUsersCouponsOfEachKind() throws Exception {
        login("13800000001");
        final CouponActivity activity = open(CouponActivity.class);
        // The four coupon pages can appear after open returns, so the test waits for all of them
        // before indexing the fragment list.
        waitUntil(() -> activity.getSupportFragmentManager().getFragments().size() == 4);
        settle();
        // Page 0 lists every coupon, page 1 the two usable ones, page 2 none and page 3 the
        // expired one, so the expired coupon appears on both page 0 and page 3.
        assertEquals("[新人优惠券, 满减优惠券, 限时优惠券（已过期）]", tab(activity, 0).toString());
        assertEquals("[新人优惠券, 满减优惠券]", tab(activity, 1).toString());
        assertEquals("[]", tab(activity, 2).toString());
        assertEquals("[限时优惠券（已过期）]", tab(activity, 3).toString());
    }

    @Test
    public void theOrderTakesAUsableCouponAndBuysTheBookFromTheBalance() throws Exception {
        login("13800000001");
        // setup takes the activity through create, start and resume, so the views are already
        // filled from the intent when they are read.
        ActivityController<BuyBookActivity> controller = Robolectric.buildActivity(BuyBookActivity.class, order("30")).setup();
        BuyBookActivity activity = controller.get();
        assertEquals("《初级会计实务》", text(activity, R.id.shuoming_tv));
        assertEquals("12道题", text(activity, R.id.timu_shu));
        assertEquals("30元", text(activity, R.id.money_num_tv2));
        // The ¥50.00 matches the user's balance, which falls to 30.00 after the 20元 payment below.
        assertEquals("¥50.00", text(activity, R.id.xuanzhe_img));
        click(activity, R.id.uhj_ll);
        Intent pick = started(activity);
        // The "boolean" extra set to true is what makes the coupon screen hand the chosen coupon
        // back instead of only listing it.
        assertTrue(pick.getBooleanExtra("boolean", false));

        final CouponActivity coupons = open(CouponActivity.class, pick);
        waitUntil(() -> coupons.getSupportFragmentManager().getFragments().size() == 4);
        RecyclerView all = find(coupons.getSupportFragmentManager().getFragments().get(0).getView());
        settle();
        // Row 2 is the expired coupon: picking it only raises a toast and leaves the picker open.
        all.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("该优惠券不可用", toast());
        assertFalse(coupons.isFinishing());
        // Drains the main looper so the first click's pending work finishes before the second
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        // Row 1 is the usable 10元 coupon: picking it finishes the picker and starts
        // BuyBookActivity with that coupon.
        all.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(coupons.isFinishing());
        Intent back = started(coupons);
        assertEquals(BuyBookActivity.class.getName(), back.getComponent().getClassName());

        // newIntent hands the returned intent to the existing purchase screen rather than a new
        // one, so the discount applies there: 30 - 10 = 20元.
        controller.newIntent(back);
        assertEquals("-10元", text(activity, R.id.youhuijuan_tv));
        assertEquals("20元", text(activity, R.id.money_num_tv2));

        click(activity, R.id.quedingzhifu_tv);
        waitUntil(() -> activity.isFinishing());
        Intent main = started(activity);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("ISUPDATA", false));
        assertEquals("购买成功", toast());
        // The bought book becomes the current book in SystemHelper.
        assertEquals("3", SystemHelper.getInstance().getBookId());
        // The balance drops from 50.00 to 30.00 because only the discounted 20元 was charged.
        assertEquals("30.00", UserInfoUtils.getInstance().readUserInfo().userMoney);
        // Type 2 was empty before, matching the empty page 2; it now holds coupon 2, the one just
        // spent.
        assertEquals("2", coupons(2));
        // now usable: its bank may be fetched, and it is not sold twice
        assertEquals(0, ApiHelper.getService().getBank("exam_v3", "questionBank", "3").toBlocking().single().getCode());
        // Code 0 means success and code 1 means refusal, so buying book 3 a second time is
        // refused.
        assertEquals(1, ApiHelper.getService().buyBook("exam_v3", "buyBook", "3", null).toBlocking().single().getCode());
    }

    @Test
    public void aCouponAppliesOnlyFromItsMinimumAndAShortBalanceIsRefused() throws Exception {
        login("13800000002");
        ActivityController<BuyBookActivity> controller = Robolectric.buildActivity(BuyBookActivity.class, order("30")).setup();
        CouponEntity coupon = new CouponEntity();
        coupon.id = "2";
        coupon.money = "10";
        coupon.full = "40";
        // The coupon needs 40元 but the price is 30元, so it is refused with a toast and the price
        // stays 30元. The coupon is built locally and reaches the screen only through getNewIntent.
        controller.newIntent(BuyBookActivity.getNewIntent(RuntimeEnvironment.getApplication(), coupon));
        assertEquals("未满40元，不能使用该优惠券", toast());
        assertEquals("30元", text(controller.get(), R.id.money_num_tv2));

        click(controller.get(), R.id.quedingzhifu_tv);
        // With a 0.00 balance the 30元 payment fails. The screen stays open, and the server still
        // shows no money spent and no book bought.
        waitUntil(() -> "余额不足，请先充值".equals(toast()));
        assertFalse(controller.get().isFinishing());
        assertEquals("0.00", ApiHelper.getService().getUserInfo("exam_v3", "userInfo").toBlocking().single().getData().userMoney);
        assertEquals(0, ApiHelper.getService().getBuyedBooks("exam_v3", "buyedBooks").toBlocking().single().getData().size());
        // the server refuses a coupon the user does not hold
        assertEquals("优惠券不可用", ApiHelper.getService().buyBook("exam_v3", "buyBook", "3", "2").toBlocking().single().getMsg());
    }

    @Test
    public void boughtBooksReloadOnEachResume() throws Exception {
        login("13800000001");
        ActivityController<BuyedBooksActivity> controller = Robolectric.buildActivity(BuyedBooksActivity.class).setup();
        final BuyedBooksActivity activity = controller.get();
        // With nothing bought yet, the empty text shows and the list is hidden.
        waitUntil(() -> activity.findViewById(R.id.loading_empty_text).isShown());
        assertFalse(activity.findViewById(R.id.recyclerview).isShown());

        // The book is bought directly through the service, outside this screen. Only a pause and
        // resume follow, so the list appearing proves it reloads on each resume, not just on
        // create.
        ApiHelper.getService().buyBook("exam_v3", "buyBook", "3", null).toBlocking().single();
        controller.pause().resume();
        waitUntil(() -> activity.findViewById(R.id.recyclerview).isShown());
        assertEquals("[初级会计实务]", rows(activity.findViewById(R.id.recyclerview)).toString());
        assertFalse(activity.findViewById(R.id.loading_empty_text).isShown());
    }
}
