/*
 * Tests the cash account, recharge, pay and account-detail screens. It also provides rows and
 * find, which the other view tests reuse to read RecyclerView contents. Pingpp.testResult decides
 * the payment outcome the pay screen sees. unpaid sets it back to "fail" after every test, so a
 * "success" or "cancel" never carries into the next test. Balances are checked both on screen and
 * straight from the service, so cached values can't hide a wrong server state.
 */
package com.pellavia.mfexam.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellavia.mfexam.R;
import com.pellavia.mfexam.ServerTest;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.entity.UserEntity;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pingplusplus.android.Pingpp;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CashAccountActivityTest extends ServerTest {

    @After
    public void unpaid() {
        // testResult is static, so without this reset one test's setting would stay in place for
        // the following tests in the same JVM.
        Pingpp.testResult = "fail";
    }

    /** The texts (text1) of the list's rows, in order. */
    static List<String> rows(View root) throws Exception {
        // Finds the first RecyclerView in the tree and settles before reading.
        // findViewHolderForAdapterPosition only returns a holder for a bound row, so every row
        // must already be laid out.
        RecyclerView list = find(root);
        settle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(android.R.id.text1)).getText().toString());
        }
        return texts;
    }

    /**
     * Depth-first search in child order. It returns the view itself when it is a RecyclerView, the
     * first match among the descendants otherwise, and null when there is none.
     */
    static RecyclerView find(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Reads the balance from the server rather than from UserInfoUtils, so the check does not rely
     * on the app's cached copy.
     */
    private static String balance() {
        return ApiHelper.getService().getUserInfo("exam_v3", "userInfo").toBlocking().single().getData().userMoney;
    }

    /**
     * Drains the main looper after the click so the click's work has run, then asserts which
     * activity was started.
     */
    private static void clickThen(Activity activity, int id, Class<?> opened) {
        click(activity, id);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(opened.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void cashAccountShowsTheServersBalanceAndOpensItsItems() throws Exception {
        UserEntity user = login("13800000001");
        // The cached balance is set to 1.00 on purpose. The screen must replace it with the
        // server's 50.00, both on screen and in UserInfoUtils.
        user.userMoney = "1.00";
        UserInfoUtils.getInstance().saveUserInfo(user);
        final CashAccountActivity activity = open(CashAccountActivity.class);
        waitUntil(() -> text(activity, R.id.yue_tv).equals("¥50.00"));
        assertEquals("50.00", UserInfoUtils.getInstance().readUserInfo().userMoney);
        assertEquals("120积分", text(activity, R.id.jine));
        clickThen(activity, R.id.chongzhi_ll, RechargeActivity.class);
        clickThen(activity, R.id.tixian_ll, AccountDetailsActivity.class);
        clickThen(activity, R.id.item1, CouponActivity.class);
        clickThen(activity, R.id.item2, IntegralMallActivity.class);

        // clickThen only checks the started intent, so the mall screen is opened separately to
        // check its title and points.
        IntegralMallActivity mall = open(IntegralMallActivity.class);
        assertEquals("积分商城", text(mall, R.id.title));
        assertEquals("120积分", text(mall, R.id.jifen_tv));
    }

    @Test
    public void rechargeRefusesNoAmountAndOpensThePayScreenWithIt() throws Exception {
        login("13800000001");
        RechargeActivity activity = open(RechargeActivity.class);
        // With no amount chosen nothing starts; a typed "0" is refused with a different toast.
        click(activity, R.id.money_next_tv);
        assertEquals("请选择充值金额", toast());
        assertNull(started(activity));
        type(activity, R.id.money_edit, "0");
        shadowOf(Looper.getMainLooper()).idle();
        click(activity, R.id.money_next_tv);
        assertEquals("请输入充值金额", toast());
        assertNull(started(activity));
        type(activity, R.id.money_edit, "25");
        shadowOf(Looper.getMainLooper()).idle();
        // Typing 25 and then tapping the money3 preset sends 30, so the preset tapped last
        // replaces the typed amount.
        click(activity, R.id.money3);
        shadowOf(Looper.getMainLooper()).idle();
        click(activity, R.id.money_next_tv);
        Intent pay = started(activity);
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The amount travels to PayActivity as the int extra "int", and the pay screen shows it as
        // ¥30.
        assertEquals(30, pay.getIntExtra("int", 0));
        assertEquals("¥30", text(open(PayActivity.class, pay), R.id.money_num_tv1));
    }

    @Test
    public void anUnpaidOrCancelledPaymentChangesNothing() throws Exception {
        login("13800000001");
        final PayActivity activity = open(PayActivity.class, new Intent().putExtra("int", 30));
        // zfb_ll picks a payment channel before paying.
        click(activity, R.id.zfb_ll);
        shadowOf(Looper.getMainLooper()).idle();
        click(activity, R.id.quedingzhifu_tv);
        waitUntil(() -> "支付失败".equals(toast()));
        // The first attempt reports 支付失败. Switching testResult to "cancel" makes the second
        // attempt report 已取消支付, and neither attempt closes the screen or changes the balance.
        Pingpp.testResult = "cancel";
        shadowOf(Looper.getMainLooper()).idle();
        click(activity, R.id.quedingzhifu_tv);
        waitUntil(() -> "已取消支付".equals(toast()));
        settle();
        assertFalse(activity.isFinishing());
        assertNull(started(activity));
        assertEquals("50.00", balance());
        // the balance grows only for a charge the server made, once
        assertEquals(1, ApiHelper.getService().recharge("exam_v3", "recharge", "ch_1").toBlocking().single().getCode());
        assertEquals(1, ApiHelper.getService().getCharge("exam_v3", "charge", 0, "wx").toBlocking().single().getCode());
        assertEquals("50.00", balance());
    }

    @Test
    public void aPaidRechargeIsCreditedAndReturnsToTheCashAccount() throws Exception {
        login("13800000001");
        // With "success" the 20 paid is credited: 50.00 + 20 = 70.00, on the server and in the
        // cached user info, and the flow returns to the cash account.
        Pingpp.testResult = "success";
        final PayActivity activity = open(PayActivity.class, new Intent().putExtra("int", 20));
        click(activity, R.id.quedingzhifu_tv);
        waitUntil(() -> activity.isFinishing());
        assertEquals(CashAccountActivity.class.getName(), started(activity).getComponent().getClassName());
        assertEquals("充值成功", toast());
        assertEquals("70.00", balance());
        assertEquals("70.00", UserInfoUtils.getInstance().readUserInfo().userMoney);
    }

    @Test
    public void accountDetailsListTheServersTransactionsNewestFirst() throws Exception {
        login("13800000001");
        AccountDetailsActivity activity = open(AccountDetailsActivity.class);
        // Waits until the single starting transaction, the 50.00 recharge, has loaded.
        waitUntil(() -> find(activity.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 1);
        assertEquals("[充值  +50.00元]", rows(activity.findViewById(R.id.recyclerview)).toString());

        // The purchase goes straight through the service at the book's full 30.00, and only a pull
        // to refresh shows it.
        ApiHelper.getService().buyBook("exam_v3", "buyBook", "3", null).toBlocking().single();
        // The SwipeRefreshLayout is the RecyclerView's direct parent inside the recyclerview
        // container.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) find(activity.findViewById(R.id.recyclerview)).getParent();
        pull(swipe);
        waitUntil(() -> find(activity.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 2);
        // Newest first: the -30.00 purchase is listed above the +50.00 recharge, and the refresh
        // indicator has stopped.
        assertEquals("[购买《初级会计实务》  -30.00元, 充值  +50.00元]", rows(activity.findViewById(R.id.recyclerview)).toString());
        assertFalse(swipe.isRefreshing());
        assertTrue(activity.findViewById(R.id.recyclerview).isShown());
    }
}
