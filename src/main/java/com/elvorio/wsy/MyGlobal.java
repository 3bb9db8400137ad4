/*
 * Holds the logged-in user for the whole app. On process start it rebuilds user from the private
 * preferences that MyUtil.saveUserPasswordInfo writes, giving idx 0 and an empty phone and
 * password when nothing was saved.
 */
package com.elvorio.wsy;

import android.app.Application;
import android.content.SharedPreferences;

import org.selrivo.MyUtil;

/**
 * 功能：应用全局对象（当前登录用户）
 */
public class MyGlobal extends Application {

    /**
     * Public and mutable: tests assign it directly, and saveUserPasswordInfo reads it when
     * persisting.
     */
    public UserInfo user;

    @Override
    public void onCreate() {
        super.onCreate();
        // 恢复保存的用户信息（MyUtil.saveUserPasswordInfo 写入）
        SharedPreferences _pref = getSharedPreferences(GlobalConst.PREFERENCE_NAME, MODE_PRIVATE);
        user = new UserInfo(_pref.getLong(MyUtil.KEY_USER_IDX, 0),
                _pref.getString(MyUtil.KEY_USER_PHONE, ""),
                _pref.getString(MyUtil.KEY_USER_PASSWORD, ""));
    }
}
