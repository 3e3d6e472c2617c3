/*
 * Checks the app's shared helpers: login failures reaching an RxJava observer, the stored user and
 * its server session, phone validation and masking, the done-question percentage, and the page
 * switching of LoadingLayout. The server tests talk to the server that ServerTest supplies. The
 * other tests call the utility classes or build a view directly. shown() decides visibility by
 * walking from a view up to the layout that holds it.
 */
package com.pellavia.mfexam;

import android.view.View;
import android.widget.TextView;

import com.gutils.retrofit2.GSubscribeManager;
import com.gutils.retrofit2.WrapperRspEntity;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.entity.UserEntity;
import com.pellavia.mfexam.utils.CheckStringUtils;
import com.pellavia.mfexam.utils.StringUtils;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.pellavia.mfexam.weight.LoadingLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import rx.Observer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SupportRulesTest extends ServerTest {

    @Test
    public void aRefusedAnswerReachesOnErrorWithTheServersMessage() throws Exception {
        // One-slot array, because the anonymous observer can only write to an effectively final
        // variable. It also lets waitUntil stop on whichever callback fires first.
        final String[] error = {null};
        GSubscribeManager.CustomSendSubScribe(ApiHelper.getService().quickLogin("exam_v3", "quickLogin", "13800000001", "000000"),
                new Observer<WrapperRspEntity<UserEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        error[0] = e.getMessage();
                    }

                    @Override
                    public void onNext(WrapperRspEntity<UserEntity> rsp) {
                        // A success also sets the slot, so a wrongly accepted code fails the
                        // assertion with a readable value instead of waiting out the timeout.
                        error[0] = "onNext";
                    }
                });
        waitUntil(() -> error[0] != null);
        assertEquals("验证码错误", error[0]);
    }

    @Test
    public void userIsKeptUntilClearedAndClearingEndsTheServerSession() {
        UserInfoUtils utils = UserInfoUtils.getInstance();
        assertFalse(utils.getUserLoginStatus());
        login("13800000001");
        assertTrue(utils.getUserLoginStatus());
        assertEquals("13800000001", utils.readUserInfo().mobile);
        assertEquals("张同学", utils.readUserInfo().nickName);
        // A schedule request succeeds (code 0) while logged in. After clear(), the same request
        // returns the login-required message, so clearing the local user must also drop what
        // identifies the session to the server.
        assertEquals(0, ApiHelper.getService().getSchedule("exam_v3", "schedule", "").toBlocking().single().getCode());
        utils.clear();
        assertFalse(utils.getUserLoginStatus());
        assertNull(utils.readUserInfo());
        assertEquals("请登录", ApiHelper.getService().getSchedule("exam_v3", "schedule", "").toBlocking().single().getMsg());
    }

    @Test
    public void phoneIsCheckedAndMasked() {
        // Valid phones have 11 digits, all numeric, starting with 1. One digit short, a leading 2,
        // a letter, or null all fail.
        assertTrue(CheckStringUtils.checkPhone("13812345678"));
        assertFalse(CheckStringUtils.checkPhone("1381234567"));
        assertFalse(CheckStringUtils.checkPhone("23812345678"));
        assertFalse(CheckStringUtils.checkPhone("1381234567a"));
        assertFalse(CheckStringUtils.checkPhone(null));
        // Masking keeps the first three and last four digits and replaces the middle four with
        // asterisks.
        assertEquals("138****5678", CheckStringUtils.PhoneEncryption("13812345678"));
    }

    @Test
    public void percentageOfDoneQuestions() {
        // Expected results: 3 of 4 gives 75, 1 of 3 gives 33, and an empty total gives 0.
        assertEquals(75, StringUtils.getBaiFenBi(StringUtils.to("3"), StringUtils.to("4")));
        assertEquals(33, StringUtils.getBaiFenBi(StringUtils.to("1"), StringUtils.to("3")));
        assertEquals(0, StringUtils.getBaiFenBi(StringUtils.to("5"), StringUtils.to("")));
        assertEquals(0, StringUtils.to(null));
    }

    @Test
    public void loadingLayoutShowsOnePageForEachStatus() {
        // A null AttributeSet builds the layout from code. The child added next becomes the
        // content page that the status switches away from and back to.
        LoadingLayout layout = new LoadingLayout(RuntimeEnvironment.getApplication(), null);
        TextView content = new TextView(layout.getContext());
        layout.addView(content);
        View anim = layout.setLoadingPage(R.layout.define_loading_page).findViewById(R.id.animation_iv);
        View reload = layout.findViewById(R.id.loading_reload);
        final int[] reloads = {0};
        layout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                reloads[0]++;
            }
        });
        // Before any status is set, only the content is visible.
        assertTrue(shown(content, layout) && !shown(anim, layout) && !shown(reload, layout));
        layout.setStatus(LoadingLayout.LOADING);
        assertTrue(!shown(content, layout) && shown(anim, layout) && !shown(reload, layout));
        layout.setStatus(LoadingLayout.EMPTY);
        assertTrue(!shown(content, layout) && !shown(anim, layout) && shown(reload, layout));
        // The reload view receives the click once the empty page is up, and the listener counts
        // exactly one call.
        reload.performClick();
        assertEquals(1, reloads[0]);
        layout.setStatus(LoadingLayout.SUCCESS);
        assertTrue(shown(content, layout) && !shown(anim, layout) && !shown(reload, layout));
    }

    /**
     * Counts a view as shown only if it and every ancestor below root are VISIBLE. Root itself is
     * not checked. The view must sit inside root, or the walk never reaches it.
     */
    private static boolean shown(View view, View root) {
        for (View v = view; v != root; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }
}
