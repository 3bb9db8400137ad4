/*
 * Builds server URLs for user, manager, group, banner and QR-code resources, creates two local
 * directories, and keeps small per-device values such as flags, counters, cached JSON strings and
 * an id list in one SharedPreferences file. Every stored value is read and written under a fixed
 * string key, and some keys have a user id appended. Each getter supplies its own default, so
 * readers must agree with writers on both the key and the fallback. The URL builders share two
 * absolute base paths: a resources root for files and a clientAPI root for the crop and QR
 * endpoints. Two helpers combine stored values: one parses the cached notice JSON into an image
 * URL, and one checks the stored home-page URL against the stored block list.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

import org.selrivo.ConfigInfo;
import org.selrivo.MyUtil;

/**
 * Static helpers for image and service URLs, local directories, and values kept in the
 * "preference_wsy" SharedPreferences file (MODE_PRIVATE). Every setter uses
 * commit(), so the write finishes before the method returns.
 */
public class UtilsMe {
    /**
     * Creates the cache directory first and then the temp directory, skipping any that already
     * exist. File.mkdir creates only the last path element and its boolean result is ignored here,
     * so a missing parent leaves the directory uncreated without any error.
     */
    public static void initStorage()
    {
        File file = new File(GlobalConst.CACHE_DIR);
        if (!file.exists()) {
            file.mkdir();
        }
        File file1 = new File(GlobalConst.DIR_TEMP);
        if (!file1.exists()) {
            file1.mkdir();
        }
    }

    public static void setScreenW(Context context, int nW)
    {
        // The value reads as 0 until it is set.
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("my_screen_w_", nW);
        editor.commit();
    }

    public static int getScreenW(Context context)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("my_screen_w_", 0);
    }

    public static void setScreenH(Context context, int nH)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = _pref.edit();
        editor.putInt("my_screen_h_", nH);
        editor.commit();
    }

    public static int getScreenH(Context context)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt("my_screen_h_", 0);
    }

    /**
     * Maps 0 to R.string.label_nv and 1 to R.string.label_nan; every other value, such as -1 or 2,
     * returns an empty string rather than a resource.
     */
    public static String getSex(Context ctx, int nType)
    {
        if ( nType == 0) return ctx.getResources().getString(R.string.label_nv);
        else if (nType == 1) return ctx.getResources().getString(R.string.label_nan);
        else return "";
    }

    /**
     * Values 1 and 2 select label_danshen and label_yihun. Both 0 and any out-of-range value fall
     * back to label_baomi, so getMarryState(ctx, 7) returns the same text as getMarryState(ctx,
     * 0).
     */
    public static String getMarryState(Context ctx, int nType)
    {
        String strState = "";
        if ( nType == 0)
            strState = ctx.getResources().getString(R.string.label_baomi);
        else if (nType == 1)
            strState = ctx.getResources().getString(R.string.label_danshen);
        else if (nType == 2)
            strState = ctx.getResources().getString(R.string.label_yihun);
        else
            strState = ctx.getResources().getString(R.string.label_baomi);
        return strState;
    }

    /**
     * Keeps a JSON array of ids under "_miantiimoshi_user_list", starting from "[]" when absent.
     * Adding an id that is already present returns before commit, so the list never gains
     * duplicates through this method. Removing deletes only the first match, and removing an
     * absent id rewrites the list unchanged. Any parse or cast failure is printed and nothing is
     * written.
     */
    public static void setMiantimoshiYonghu(Context ctx, long m_lIdx, boolean bAdd)
    {
        try {
            SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
            String strJsonUserList = _pref.getString("_miantiimoshi_user_list","[]");
            JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);
            if (bAdd) {
                for(int i = 0; i < jArrUser.size(); i ++){
                    if (m_lIdx ==  jArrUser.getLongValue(i)) return;
                }
                jArrUser.add(m_lIdx);
            }else {
                for(int i = 0; i < jArrUser.size(); i ++){
                    if (m_lIdx ==  jArrUser.getLongValue(i)) {
                        jArrUser.remove(i);
                        break;
                    }
                }
            }

            SharedPreferences.Editor editor =_pref.edit();
            editor.putString("_miantiimoshi_user_list", jArrUser.toJSONString());
            editor.commit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Linear scan of the same list that setMiantimoshiYonghu maintains. It returns true only when
     * the id is found, and false for a missing list or for any exception while parsing.
     */
    public static boolean isSetMiantiFalseByUserIdx(Context ctx, long m_lIdx)
    {
        try {
            SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
            String strJsonUserList = _pref.getString("_miantiimoshi_user_list", "[]");
            JSONArray jArrUser = (JSONArray) JSONArray.parse(strJsonUserList);
            for(int i = 0; i < jArrUser.size(); i ++){
                if (m_lIdx ==  jArrUser.getLongValue(i)){
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public static String getImgUrl(String strFile)
    {
        if (strFile.indexOf("http://") >= 0 || strFile.indexOf("https://") >= 0) return strFile;
        else return String.format("%s%s", "http://app.example:80/YAChatManage/resources/", strFile);
    }

    /**
     * Returns the URL unchanged when either dimension is 0. Otherwise the source URL is placed as
     * given into the url parameter of the crop endpoint. For example, ("x.png", 750, 410) yields
     * the endpoint followed by "?url=x.png&w=750&h=410".
     */
    public static String getImgCrop(String strImgUrl, int nW, int nH)
    {
        if (nW == 0 || nH == 0) return strImgUrl;
        else return String.format("%s?url=%s&w=%d&h=%d", "http://app.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, nW, nH);
    }

    /**
     * Each recognised size constant produces a square crop: IMG_50, IMG_80, IMG_100, IMG_150 and
     * IMG_200 give 50, 80, 100, 150 and 200 pixels per side. Any other type returns the input URL
     * unchanged.
     */
    public static String getImgCrop(String strImgUrl, int nType){
        String strResult = strImgUrl;
        if (nType == GlobalConst.IMG_100) {
            strResult = String.format("%s?url=%s&w=%d&h=%d", "http://app.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, 100, 100);
        }else if (nType == GlobalConst.IMG_150) {
            strResult = String.format("%s?url=%s&w=%d&h=%d", "http://app.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, 150, 150);
        }else if (nType == GlobalConst.IMG_200) {
            strResult = String.format("%s?url=%s&w=%d&h=%d", "http://app.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, 200, 200);
        } else if (nType == GlobalConst.IMG_50) {
            strResult = String.format("%s?url=%s&w=%d&h=%d", "http://app.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, 50, 50);
        } else if (nType == GlobalConst.IMG_80) {
            strResult = String.format("%s?url=%s&w=%d&h=%d", "http://app.example:80/YAChatManage/clientAPI/getCropImage", strImgUrl, 80, 80);
        }
        return strResult;
    }

    public static boolean isLogin(Context ctx){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getBoolean("user_is_login", false);
    }

    public static void setIsLogin(Context context, boolean bFlag)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =_pref.edit();
        editor.putBoolean("user_is_login", bFlag);
        editor.commit();
    }

    /**
     * The key is the prefix joined directly to the id, so user 42 reads "pingtai_msg_count42". The
     * setter builds the same key, and each user's count is kept separately with a default of 0.
     */
    public static int getPinTaiMsgCount(Context ctx, long userId)
    {
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt( "pingtai_msg_count" +  userId, 0);
    }

    public static void setPinTaiMsgCount(Context context, long userId, int count)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =_pref.edit();
        editor.putInt("pingtai_msg_count" +  userId, count);
        editor.commit();
    }

    /**
     * Uses the same per-user key scheme as the count ("pingtai_msg_content" plus the id) and
     * returns "" when nothing is stored.
     */
    public static String getPinTaiMsgContent(Context ctx, long userId)
    {
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString( "pingtai_msg_content" +  userId, "");
    }

    public static void setPinTaiMsgContent(Context context, long userId, String content)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =_pref.edit();
        editor.putString("pingtai_msg_content" +  userId, content);
        editor.commit();
    }

    /**
     * Without refresh, user 42 maps to the resources root followed by "uploads/user/42/photo.png".
     * With refresh, "?ts=" and the value of MyUtil.getTodayTimestamp() are appended, so the URL
     * string changes whenever that value changes.
     */
    public static String getUserImg(long lUserIdx, boolean bRefresh)
    {
        String strUrl;
        if (bRefresh == false) {
            strUrl = String.format("%suploads/user/%s/photo.png", "http://app.example:80/YAChatManage/resources/", "" + lUserIdx);
        } else {
            long timestamp = MyUtil.getTodayTimestamp();
            strUrl = String.format("%suploads/user/%s/photo.png?ts=%s", "http://app.example:80/YAChatManage/resources/", "" + lUserIdx, "" + timestamp);
        }
        return strUrl;
    }

    /**
     * Same scheme as getUserImg, but under "uploads/manager/<id>/portrait.jpg".
     */
    public static String getAdminImg(long lAdminIdx, boolean bRefresh)
    {
        String strUrl;
        if (bRefresh == false) {
            strUrl = String.format("%suploads/manager/%s/portrait.jpg", "http://app.example:80/YAChatManage/resources/", "" + lAdminIdx);
        } else {
            long timestamp = MyUtil.getTodayTimestamp();
            strUrl = String.format("%suploads/manager/%s/portrait.jpg?ts=%s", "http://app.example:80/YAChatManage/resources/", "" + lAdminIdx, "" + timestamp);
        }
        return strUrl;
    }

    /**
     * Same scheme as getUserImg, but pointing at "photo_raw.png" in the user's folder.
     */
    public static String getUserImgRaw(long lUserIdx, boolean bRefresh)
    {
        String strUrl;
        if (bRefresh == false) {
            strUrl = String.format("%suploads/user/%s/photo_raw.png", "http://app.example:80/YAChatManage/resources/", "" + lUserIdx);
        } else {
            long timestamp = MyUtil.getTodayTimestamp();
            strUrl = String.format("%suploads/user/%s/photo_raw.png?ts=%s", "http://app.example:80/YAChatManage/resources/", "" + lUserIdx, "" + timestamp);
        }
        return strUrl;
    }

    /**
     * An absolute URL, detected in the same way as in getImgUrl, is returned unchanged. Otherwise
     * the file name is placed under the user's "portrait" subfolder, for example user 42 and
     * "b.jpg" give "uploads/user/42/portrait/b.jpg".
     */
    public static String getUserBannerURL(long lUserIdx, String strFilename)
    {
        String strUrl = "";
        if (strFilename.indexOf("http://") >= 0 || strFilename.indexOf("https://") >= 0) {
            strUrl = strFilename;
        } else {
            strUrl = String.format("%suploads/user/%s/portrait/%s", "http://app.example:80/YAChatManage/resources/", "" + lUserIdx, strFilename);
        }
        return strUrl;
    }

    /**
     * Always wraps the banner URL in a 750x410 crop request. Because both sizes are non-zero,
     * getImgCrop never returns the bare URL here.
     */
    public static String getUserBannerCrop(long lUserIdx, String strFilename)
    {
        String strUrl = getUserBannerURL(lUserIdx, strFilename);
        strUrl = getImgCrop(strUrl,750, 410);
        return strUrl;
    }

    /**
     * Same optional "?ts=" scheme as getUserImg, pointing at "photo_action.png".
     */
    public static String getUserPengyouquanBannerUrl(long lUserIdx, boolean bRefresh)
    {
        String strUrl;
        if (bRefresh == false) {
            strUrl = String.format("%suploads/user/%s/photo_action.png", "http://app.example:80/YAChatManage/resources/", "" + lUserIdx);
        } else {
            long timestamp = MyUtil.getTodayTimestamp();
            strUrl = String.format("%suploads/user/%s/photo_action.png?ts=%s", "http://app.example:80/YAChatManage/resources/", "" + lUserIdx, "" + timestamp);
        }
        return strUrl;
    }


    /**
     * The type number goes into the folder name and the id into the file name. For example, group
     * 7 with type 2 gives "uploads/group2/group7.png".
     */
    public static String getGroupImg(long lGroupIdx, int nType, boolean bRefresh)
    {
        String strUrl;
        if (bRefresh == false) {
            strUrl = String.format("%suploads/group%d/group%s.png", "http://app.example:80/YAChatManage/resources/", nType, "" + lGroupIdx);
        } else {
            long timestamp = MyUtil.getTodayTimestamp();
            strUrl = String.format("%suploads/group%d/group%s.png?ts=%s", "http://app.example:80/YAChatManage/resources/", nType, "" + lGroupIdx, "" + timestamp);
        }
        return strUrl;
    }

    /**
     * Places ConfigInfo.platformId, the kind and the index into the query of the clientAPI
     * "checkQRCodeUrl" endpoint.
     */
    public static String getQrcodeUrl(int nKind, long lIdx)
    {
        String strUrl = String.format("%scheckQRCodeUrl?platformId=%s&kind=%d&idx=%s", "http://app.example:80/YAChatManage/clientAPI/", ConfigInfo.platformId, nKind, "" + lIdx);
        return strUrl;
    }

    /**
     * Stored as a long under "pingtai_admin_idx"; getPingtaiAdminIdx returns 0 until this has been
     * called.
     */
    public static void setPingtaiAdminIdx(Context context, long lIdx)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =_pref.edit();
        editor.putLong("pingtai_admin_idx", lIdx);
        editor.commit();
    }

    public static long getPingtaiAdminIdx(Context ctx){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getLong("pingtai_admin_idx", 0);
    }

    /**
     * Kept under a separate key from the current admin id, so the two values can differ; both read
     * as 0 when unset.
     */
    public static void setPingtaiOldAdminIdx(Context context, long lIdx)
    {
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =_pref.edit();
        editor.putLong("pingtai_old_admin_idx", lIdx);
        editor.commit();
    }

    public static long getPingtaiOldAdminIdx(Context ctx){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getLong("pingtai_old_admin_idx", 0);
    }

    /**
     * A null argument returns early, so the previously stored value is kept. The other string
     * setters pass null straight to putString, which SharedPreferences treats as removing the key.
     */
    public static void setTabInfoJObj(Context context, String strInfo){
        if (strInfo == null) return;
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =_pref.edit();
        editor.putString("tab_info_jsonobj_info", strInfo);
        editor.commit();
    }

    /**
     * Falls back to "{}" when nothing is stored.
     */
    public static String getTabInfoJObj(Context ctx){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("tab_info_jsonobj_info", "{}");
    }

    /**
     * The value is stored as given; passing null removes the key, after which the getter returns
     * "{}" again.
     */
    public static void setGonggaoInfoJArr(Context context, String strInfo){
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =_pref.edit();
        editor.putString("gonggao_info_json_info", strInfo);
        editor.commit();
    }

    public static String getGonggaoInfoJArr(Context ctx){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("gonggao_info_json_info", "{}");
    }

    /**
     * Returns "" when the stored text is empty or "{}", when it does not parse as a JSON object,
     * or when resolution fails. Otherwise the "filePath" field is resolved through getImgUrl, so a
     * relative path gains the resources root.
     */
    public static String getGonggaoImgUrl(Context ctx){
        String strUrl = "";
        try{
            String strJsonInfo = getGonggaoInfoJArr(ctx);
            if(strJsonInfo.equals("") || strJsonInfo.equals("{}")) return "";
            JSONObject jObjInfo = JSONObject.parseObject(strJsonInfo);
            // If "filePath" is absent, getImgUrl throws on null and the catch gives "".
            strUrl = jObjInfo.getString("filePath");
            strUrl = getImgUrl(strUrl);
        }catch ( Exception e){
            strUrl = "";
        }
        return  strUrl;
    }

    /**
     * The file name is appended to GlobalConst.DIR_TEMP with no separator added. The two results
     * point inside that directory only if DIR_TEMP already ends with one.
     */
    public static String getGonggaoFilePath(boolean bLoading)
    {
        if (bLoading) return String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao_loading.jpg");
        else return String.format("%s%s", GlobalConst.DIR_TEMP, "gonggao.jpg");
    }

    /**
     * Stores the raw block-list string that isBlockUrl later splits on ";".
     */
    public static void setBlockMenu(Context context, String strInfo){
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =_pref.edit();
        editor.putString("block_menu_info_json_info", strInfo);
        editor.commit();
    }

    public static String getBlockMenu(Context ctx){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("block_menu_info_json_info", "{}");
    }


    /**
     * Unlike the other JSON getters, getAppData falls back to "" rather than "{}" when nothing is
     * stored.
     */
    public static void setAppData(Context context, String strInfo){
        SharedPreferences _pref = context.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =_pref.edit();
        editor.putString("appdata_json_info", strInfo);
        editor.commit();
    }

    public static String getAppData(Context ctx){
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("appdata_json_info", "");
    }

    public static boolean isBlockUrl(Context ctx){
        try{
            String strBlockMenu = getBlockMenu(ctx);
            String strUrl = getSouyePageUrl(ctx);
            String[] lstBlockMenu = strBlockMenu.split(";");
            for(int i = 0; i < lstBlockMenu.length; i ++){
                if (strUrl.contains(lstBlockMenu[i].trim())) return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }

    /**
     * The three badge counters each use their own key and read as 0 until set.
     */
    public static void setXinpengyouBadge(Context ctx, int nCnt)
    {
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =_pref.edit();
        editor.putInt("xinpengyou_badge_cnt", nCnt);
        editor.commit();
    }

    public static int getXinpengyouBadge(Context ctx)
    {
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt( "xinpengyou_badge_cnt", 0);
    }

    public static void setPengyouquanBadge(Context ctx, int nCnt)
    {
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =_pref.edit();
        editor.putInt("pengyouquan_badge_cnt", nCnt);
        editor.commit();
    }

    public static int getPengyouquanBadge(Context ctx)
    {
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt( "pengyouquan_badge_cnt", 0);
    }

    public static void setFaxianBadge(Context ctx, int nCnt)
    {
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =_pref.edit();
        editor.putInt("faxian_badge_cnt", nCnt);
        editor.commit();
    }

    public static int getFaxianBadge(Context ctx)
    {
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getInt( "faxian_badge_cnt", 0);
    }

    /**
     * getLanguage returns "zh" when no language has been stored.
     */
    public static void setLanguage(Context ctx, String strInfo)
    {
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =_pref.edit();
        editor.putString("_app_language", strInfo);
        editor.commit();
    }

    public static String getLanguage(Context ctx)
    {
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString("_app_language", "zh");
    }

    /**
     * This URL is the value that isBlockUrl tests against the block list, and it reads as "" when
     * unset.
     */
    public static void setSouyePageUrl(Context ctx, String strInfo)
    {
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor =_pref.edit();
        editor.putString("souye_page_url", strInfo);
        editor.commit();
    }

    public static String getSouyePageUrl(Context ctx)
    {
        SharedPreferences _pref = ctx.getSharedPreferences(GlobalConst.PREFERENCE_NAME, Context.MODE_PRIVATE);
        return _pref.getString( "souye_page_url", "");
    }
}
