/*
 * Drives the account screens (login, registration, password reset and change, phone rebinding,
 * personal center, nickname, feedback, settings and sharing) against the test server. Each test
 * opens an activity, fills fields and taps buttons, then checks three things: the toast, the next
 * started intent, and what the server stored, read by reflection from its private users map.
 * Verification codes are taken from the server's record of sent texts, only after the sent toast
 * appears. Taps idle the main looper first so the click debounce has passed, and every test idles
 * once more at the end.
 */
package com.pellavia.mfexam.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.cache.disk.FileCache;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.pellavia.mfexam.R;
import com.pellavia.mfexam.ServerTest;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.utils.UserInfoUtils;
import com.torletor.ShareDialogActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen matters because items() reads the RecyclerView's attached children, which are
 * only the rows that fit. With this height, all eight personal center rows are laid out.
 */
@Config(qualifiers = "h1000dp")
public class AccountTest extends ServerTest {

    /** Runs ButterKnife's posted debounce reset, which a new test's looper would drop. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks after the previous click's debounce has passed. */
    private static void tap(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        click(a, id);
    }

    private static AlertDialog dialog() throws Exception {
        // Both checks are needed: the latest dialog may be of another kind, or an earlier one that
        // is already dismissed.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Waits for "验证码已发送" and reads the code from the text message the server sent the phone. */
    private static String code(String mobile) throws Exception {
        waitUntil(() -> "验证码已发送".equals(toast()));
        // Clearing the toasts makes later waits on the same message wait for a new toast rather
        // than match this one.
        ShadowToast.reset();
        return server.sentCode(mobile);
    }

    private static void ok(AlertDialog d) {
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the button posts, so callers can assert its effects at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the runtime class itself. An inherited field throws
        // NoSuchFieldException.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private Object serverUser(String mobile, String name) throws Exception {
        // The mobile must already be a key in the server's users map. Otherwise the lookup gives
        // null and field() fails on it.
        return field(((Map<?, ?>) field(server, "users")).get(mobile), name);
    }

    private static String startedName(Activity a) {
        // Needs an activity to have been started. started() can return null, as the wrong-code
        // check in the login test shows.
        return started(a).getComponent().getClassName();
    }

    @Test
    public void loginWithTheCodeTheServerSends() throws Exception {
        LoginActivity a = open(LoginActivity.class);
        tap(a, R.id.get_verificationcode_btn);
        // The code button and the login button each have their own empty-phone message, so the two
        // expected texts differ.
        assertEquals("请输入手机号码", toast());
        tap(a, R.id.login_btn);
        assertEquals("请输入手机号", toast());
        type(a, R.id.phone_bind_edit, "13800000001");
        tap(a, R.id.login_btn);
        assertEquals("请输入验证码", toast());
        // the code goes only by text message: the answer holds none and the server checks what is typed
        tap(a, R.id.get_verificationcode_btn);
        String code = code("13800000001");
        // No dialog reveals the code on the device.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertNull(ApiHelper.getService().getCode("exam_v3", "verificationCode", "13800000002").toBlocking().single().getData());
        // A wrong code is refused by the server, not locally: the test waits for the server's
        // message, then confirms nobody is logged in and nothing was started.
        type(a, R.id.message_verificationcode_edit, "x");
        tap(a, R.id.login_btn);
        waitUntil(() -> "验证码错误".equals(toast()));
        assertFalse(UserInfoUtils.getInstance().getUserLoginStatus());
        assertNull(started(a));

        type(a, R.id.message_verificationcode_edit, code);
        tap(a, R.id.login_btn);
        // Login finishes the activity and starts the main screen. The register and reset links
        // still start their screens from that finishing activity.
        waitUntil(a::isFinishing);
        assertEquals("张同学", UserInfoUtils.getInstance().readUserInfo().nickName);
        assertEquals(MainActivity.class.getName(), startedName(a));
        tap(a, R.id.register_tv);
        assertEquals(RegisterActivity.class.getName(), startedName(a));
        tap(a, R.id.forget_pwd_tv);
        assertEquals(ForgetPwdActivity.class.getName(), startedName(a));
    }

    @Test
    public void registerChecksEachFieldAndTheServerKeepsTheUser() throws Exception {
        RegisterActivity a = open(RegisterActivity.class);
        // Each row gives three things: the toast expected when register is pressed, the field to
        // fill next, and its value. The screen checks phone, then password, then code, so each
        // press reports the first field still empty.
        String[][] steps = {{"请输入手机号", "phone", "13900000009"}, {"请输入密码", "pwd", "abc123"},
                {"请输入验证码", "code", "x"}};
        for (String[] step : steps) {
            tap(a, R.id.determine_register_btn);
            assertEquals(step[0], toast());
            if (step[1] != null) {
                type(a, step[1].equals("phone") ? R.id.phone_bind_edit : step[1].equals("pwd")
                        ? R.id.edit_passworld_edit : R.id.message_verificationcode_edit, step[2]);
            }
        }
        // With every field filled but the code wrong, the server refuses. The real code then
        // registers the user.
        tap(a, R.id.determine_register_btn);
        waitUntil(() -> "验证码错误".equals(toast()));
        tap(a, R.id.get_verificationcode_btn);
        type(a, R.id.message_verificationcode_edit, code("13900000009"));
        tap(a, R.id.determine_register_btn);
        waitUntil(a::isFinishing);
        assertEquals("注册成功", toast());
        // The server's user record for the new mobile holds the typed password.
        assertEquals("abc123", serverUser("13900000009", "password"));
    }

    @Test
    public void forgotPasswordSetsTheNewOneThenOpensLogin() throws Exception {
        ForgetPwdActivity a = open(ForgetPwdActivity.class);
        type(a, R.id.phone_bind_edit, "13800000001");
        type(a, R.id.edit_new_passworld_edit, "654321");
        type(a, R.id.message_verificationcode_edit, "x");
        // A wrong code is refused first, so the new password is only accepted with the texted
        // code.
        tap(a, R.id.queren_btn);
        waitUntil(() -> "验证码错误".equals(toast()));
        tap(a, R.id.get_verificationcode_btn);
        type(a, R.id.message_verificationcode_edit, code("13800000001"));
        tap(a, R.id.queren_btn);
        waitUntil(a::isFinishing);
        Intent login = started(a);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The default of true means the assertion passes only if the extra is present and false.
        assertFalse(login.getBooleanExtra("boolean", true));
        assertEquals("654321", serverUser("13800000001", "password"));
    }

    @Test
    public void changePasswordChecksTheFieldsAndTheOldPassword() throws Exception {
        login("13800000001");
        UpdataPwdActivity a = open(UpdataPwdActivity.class);
        tap(a, R.id.modify_queding);
        assertEquals("请输入原密码", toast());
        // On this screen the ids are reused: the phone field takes the old password, the code
        // field the new one, and the new-password field the confirmation.
        type(a, R.id.phone_bind_edit, "111111");
        tap(a, R.id.modify_queding);
        assertEquals("请输入新密码", toast());
        type(a, R.id.message_verificationcode_edit, "abc");
        type(a, R.id.edit_new_passworld_edit, "abd");
        tap(a, R.id.modify_queding);
        assertEquals("两次输入的新密码不一致", toast());
        type(a, R.id.edit_new_passworld_edit, "abc");
        tap(a, R.id.modify_queding);
        // 111111 is refused as the old password, and 123456 is accepted. The test relies on 123456
        // being this account's current password.
        waitUntil(() -> "原密码错误".equals(toast()));
        type(a, R.id.phone_bind_edit, "123456");
        tap(a, R.id.modify_queding);
        waitUntil(a::isFinishing);
        assertEquals("abc", serverUser("13800000001", "password"));
    }

    @Test
    public void changeTheBoundPhoneInThreeSteps() throws Exception {
        login("13800000001");
        // the server binds no new phone before the code texted to the bound one comes back
        ApiHelper.getService().getCode("exam_v3", "verificationCode", "13900000007").toBlocking().single();
        assertEquals("请先验证原手机号", ApiHelper.getService().updataPhone("exam_v3", "updataPhone", "13900000007",
                server.sentCode("13900000007")).toBlocking().single().getMsg());
        UpdataPhoneActivity a = open(UpdataPhoneActivity.class);
        assertEquals("现绑定的手机138****0001", text(a, R.id.textView1));
        // Step one asks the server to text the bound phone and finishes. Its started intent opens
        // step two.
        tap(a, R.id.next_tv);
        waitUntil(a::isFinishing);
        String first = server.sentCode("13800000001");

        UpdataPhoneActivity2 b = open(UpdataPhoneActivity2.class, started(a));
        type(b, R.id.phone_bind_edit, "x");
        tap(b, R.id.next_tv);
        waitUntil(() -> "验证码错误".equals(toast()));
        // The resend link hides itself while its countdown runs, and a new code, different from
        // the first, is texted.
        tap(b, R.id.textView2);
        waitUntil(() -> b.findViewById(R.id.textView2).getVisibility() == View.GONE);
        assertFalse(server.sentCode("13800000001").equals(first));
        type(b, R.id.phone_bind_edit, server.sentCode("13800000001"));
        // idleFor advances the main looper's clock, so the posted countdown runs without real
        // waiting. After one second the label reads 58 seconds, and after 60 more the resend link
        // is visible again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("58秒", text(b, R.id.textView22));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.VISIBLE, b.findViewById(R.id.textView2).getVisibility());
        tap(b, R.id.next_tv);
        waitUntil(b::isFinishing);
        assertEquals(NewMobilePhoneActivity.class.getName(), startedName(b));

        // Step three binds the new number with its own code. Logging in with that number returns
        // the same uid, so the existing account moved and no new one was made.
        NewMobilePhoneActivity c = open(NewMobilePhoneActivity.class);
        type(c, R.id.phone_number_edit, "13900000007");
        tap(c, R.id.get_verificationcode_btn);
        type(c, R.id.verification_code_edit, code("13900000007"));
        tap(c, R.id.determine_btn);
        waitUntil(c::isFinishing);
        assertEquals("13900000007", UserInfoUtils.getInstance().readUserInfo().mobile);
        assertEquals("1", login("13900000007").uid);
    }

    @Test
    public void personalCenterShowsTheUserAndOpensEachItem() throws Exception {
        login("13800000001");
        PersonalCenterActivity pc = open(PersonalCenterActivity.class);
        // The rows arrive from the server, so the test waits for all eight before settling the
        // layout.
        waitUntil(() -> items(pc).size() == 8);
        settle();
        assertEquals("张同学", text(pc, R.id.nickname_tv));
        assertEquals("138****0001", text(pc, R.id.phone_tv));
        Class<?>[] opens = {CashAccountActivity.class, StudyLodingActivity.class, BuyedBooksActivity.class,
                HtmlActivity.class, ShareActivity.class, FeedbackActivity.class, HtmlActivity.class, SettingActivity.class};
        String api = System.getProperty("exam.api");
        for (int i = 0; i < opens.length; i++) {
            items(pc).get(i).performClick();
            Intent intent = started(pc);
            assertEquals(opens[i].getName(), intent.getComponent().getClassName());
            // Rows 3 and 6 open HtmlActivity with a URL built from the exam.api system property.
            // Opening that intent must load the same URL into the WebView.
            if (i == 3 || i == 6) {
                String url = i == 3 ? api + "page/live" : api + "index.php?c=exam_v3&m=About_us";
                assertEquals(url, intent.getStringExtra("url"));
                HtmlActivity web = open(HtmlActivity.class, intent);
                assertEquals(url, shadowOf((WebView) web.findViewById(R.id.id_web)).getLastLoadedUrl());
            }
        }
        // Opened without an intent, HtmlActivity has no URL and shows the invalid-link toast.
        open(HtmlActivity.class);
        assertEquals("链接失效", toast());

        ((Map<String, String>) field(field(server, "seed"), "turnoff")).put("2", "0");
        PersonalCenterActivity off = open(PersonalCenterActivity.class);
        settle();
        assertEquals(7, items(off).size());
        assertEquals("学习进度", ((TextView) items(off).get(0).findViewById(R.id.item_tv)).getText().toString());
    }

    private static ArrayList<View> items(Activity a) {
        // Idles first so pending adapter updates are laid out before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The first child of the recyclerview container is searched for RecyclerViews. Their
        // attached children are gathered in layout order, so list indexes match on-screen
        // positions.
        ViewGroup refresh = (ViewGroup) ((ViewGroup) a.findViewById(R.id.recyclerview)).getChildAt(0);
        ArrayList<View> views = new ArrayList<>();
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) refresh.getChildAt(i);
                for (int j = 0; j < list.getChildCount(); j++) views.add(list.getChildAt(j));
            }
        }
        return views;
    }

    @Test
    public void nicknameIsSavedAndShownInThePersonalCenter() throws Exception {
        login("13800000001");
        PersonalCenterActivity pc = open(PersonalCenterActivity.class);
        tap(pc, R.id.nickname_tv);
        // Tapping the nickname starts the edit screen for a result. The same request intent opens
        // it and later carries the result back.
        Intent request = shadowOf(pc).getNextStartedActivityForResult().intent;
        UpdataNameActivity a = open(UpdataNameActivity.class, request);
        assertEquals("张同学", text(a, R.id.update_name));
        // Saving an empty name is rejected with a toast before anything reaches the server.
        type(a, R.id.update_name, "");
        tap(a, R.id.updatesave_tv);
        assertEquals("请输入昵称", toast());
        type(a, R.id.update_name, "小张");
        tap(a, R.id.updatesave_tv);
        waitUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The result is handed back by hand because the test does not deliver it. The personal
        // center then shows the new name, and a fresh login confirms the server kept it.
        shadowOf(pc).receiveResult(request, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        assertEquals("小张", text(pc, R.id.nickname_tv));
        assertEquals("小张", login("13800000001").nickName);
    }

    @Test
    public void feedbackIsKeptByTheServer() throws Exception {
        login("13800000001");
        FeedbackActivity a = open(FeedbackActivity.class);
        tap(a, R.id.feedback_queding);
        assertEquals("请输入反馈内容", toast());
        type(a, R.id.shuru_edit, "希望增加更多真题");
        tap(a, R.id.feedback_queding);
        waitUntil(a::isFinishing);
        assertEquals("感谢您的反馈", toast());
        // The server keeps each user's feedback as a list, and this user has exactly the one text
        // sent.
        assertEquals(Collections.singletonList("希望增加更多真题"), serverUser("13800000001", "feedback"));
    }

    @Test
    public void settingsShowAndClearFrescosCacheThenLogOut() throws Exception {
        login("13800000001");
        FileCache cache = Fresco.getImagePipelineFactory().getMainFileCache();
        SimpleCacheKey key = new SimpleCacheKey("picture");
        // Writes a 4096-byte entry into Fresco's main disk cache, so the settings screen has a
        // known size to show.
        cache.insert(key, out -> out.write(new byte[4096]));
        SettingActivity a = open(SettingActivity.class);
        assertEquals("138****0001", text(a, R.id.textView3));
        // Formatter builds the expected text, so the check follows the device's locale and units.
        assertEquals(Formatter.formatFileSize(a, 4096), text(a, R.id.textView4));
        tap(a, R.id.item4);
        // Confirming the clear dialog empties the cache. The size then reads zero and the key is
        // gone.
        ok(dialog());
        assertEquals(Formatter.formatFileSize(a, 0), text(a, R.id.textView4));
        assertFalse(cache.hasKey(key));
        tap(a, R.id.exit_denlu_tv);
        // Logging out clears the stored user and starts the main screen.
        assertFalse(UserInfoUtils.getInstance().getUserLoginStatus());
        assertEquals(MainActivity.class.getName(), startedName(a));
    }

    @Test
    public void shareTheAppThroughThePlatformList() throws Exception {
        ShareActivity share = open(ShareActivity.class);
        // The share screen immediately starts the platform-list activity.
        Intent intent = started(share);
        assertEquals(ShareDialogActivity.class.getName(), intent.getComponent().getClassName());
        ShareDialogActivity d = open(ShareDialogActivity.class, intent);
        // The list is the first child of the content view.
        ListView list = (ListView) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        list.performItemClick(null, 0, 0);
        assertEquals("微信 分享成功", toast());
        assertTrue(d.isFinishing());
        // The started intent wraps the actual send intent in EXTRA_INTENT. Its subject is the app
        // name and its text contains the server address.
        Intent send = started(d).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(System.getProperty("exam.api")));
    }
}
