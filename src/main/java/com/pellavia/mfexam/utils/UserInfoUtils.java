/*
 * Process-wide holder that serializes the logged-in user to JSON under Constant.USER_KEY and reads
 * it back. Login state is simply whether that key holds a non-empty string. Every method goes
 * through sp(), which looks up the preferences from the application context on each call. The only
 * state kept between calls is the Gson instance.
 */
package com.pellavia.mfexam.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pellavia.mfexam.AppAplication;
import com.pellavia.mfexam.api.ApiHelper;
import com.pellavia.mfexam.constant.Constant;
import com.pellavia.mfexam.entity.UserEntity;

/**
 * 登录用户信息，以 JSON 保存在 SharedPreferences
 */
public class UserInfoUtils {
    private static UserInfoUtils instance;
    private final Gson gson = new Gson();

    private UserInfoUtils() {
    }

    /**
     * Synchronized so two threads cannot each create an instance on first access.
     */
    public static synchronized UserInfoUtils getInstance() {
        if (instance == null) {
            instance = new UserInfoUtils();
        }
        return instance;
    }

    public void saveUserInfo(UserEntity user) {
        // commit writes synchronously, so a readUserInfo call made right after returns the new
        // user.
        sp().edit().putString(Constant.USER_KEY, gson.toJson(user)).commit();
    }

    /**
     * 未登录时为 null
     */
    public UserEntity readUserInfo() {
        return gson.fromJson(sp().getString(Constant.USER_KEY, ""), UserEntity.class);
    }

    public boolean getUserLoginStatus() {
        // Only presence is checked. The JSON is not parsed, so any non-empty stored string counts
        // as logged in.
        return !TextUtils.isEmpty(sp().getString(Constant.USER_KEY, ""));
    }

    public void clear() {
        sp().edit().remove(Constant.USER_KEY).commit();
        // 服务器按会话 cookie 认人，退出时一并清掉
        ApiHelper.clearCookies();
    }

    private SharedPreferences sp() {
        // MODE_PRIVATE keeps the file readable only by this app.
        return AppAplication.getContext().getSharedPreferences(Constant.SP_NAME, Context.MODE_PRIVATE);
    }
}
