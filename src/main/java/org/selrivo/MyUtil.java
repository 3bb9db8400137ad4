/*
 * Static helpers around the logged-in user's saved state. They write and trim the same private
 * preferences that MyGlobal.onCreate reads at startup, clear the login flag kept by UtilsMe, and
 * give a timestamp that changes once a day.
 */
package org.selrivo;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvorio.wsy.GlobalConst;
import com.elvorio.wsy.MyGlobal;
import com.elvorio.wsy.UserInfo;
import com.elvorio.wsy.UtilsMe;

import java.util.Calendar;

public class MyUtil {

    // 偏好设置中保存的用户信息
    public static final String KEY_USER_IDX = "user_idx";
    public static final String KEY_USER_PHONE = "user_phone";
    public static final String KEY_USER_PASSWORD = "user_password";

    public static boolean isEmpty(String str) {
        // A string of only spaces counts as not empty.
        return str == null || str.length() == 0;
    }

    /**
     * 保存当前用户的编号、手机号和密码（MD5）
     */
    public static void saveUserPasswordInfo(Context context) {
        // The application must be MyGlobal and its user must be set, or this throws.
        UserInfo user = ((MyGlobal) context.getApplicationContext()).user;
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putLong(KEY_USER_IDX, user.getUserIdx());
        editor.putString(KEY_USER_PHONE, user.getUserPhone());
        editor.putString(KEY_USER_PASSWORD, user.getUserPassword());
        // commit writes synchronously, so the values are stored before this returns; its boolean
        // result is ignored.
        editor.commit();
    }

    public static void clearUserPassword(Context context) {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        // Only the password key is removed; idx and phone stay, so the next start restores the
        // user with an empty password.
        _pref.edit().remove(KEY_USER_PASSWORD).commit();
    }

    public static void processLogout(Context context) {
        UtilsMe.setIsLogin(context, false);
    }

    /**
     * 今天零点的时间戳（毫秒），同一天内不变
     */
    public static long getTodayTimestamp() {
        // Uses the default time zone. At 15:42:10.500 local time the fields are zeroed to
        // 00:00:00.000 of the same date, so every call that day returns one value.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }
}
