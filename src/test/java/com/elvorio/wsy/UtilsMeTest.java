/*
 * Robolectric checks of UtilsMe's helpers against the application context. They cover the storage
 * directories and values kept in preferences: screen size, login flag, per-user platform messages,
 * badges and stored JSON. They also cover label lookups and the image and service URLs built from
 * the app's server base. Assertions on defaults such as 0, false, empty and {} rely on Robolectric
 * giving each test fresh preferences.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.selrivo.MyUtil;

import java.io.File;

/** The helper calls the rest of the app makes, on the app's own context and preferences. */
@RunWith(RobolectricTestRunner.class)
public class UtilsMeTest {

    /**
     * Resource base that every relative image path is expected to get in front; CROP is the
     * cropping endpoint that the crop helpers point at.
     */
    private static final String RES = "http://app.example:80/YAChatManage/resources/";
    private static final String CROP = "http://app.example:80/YAChatManage/clientAPI/getCropImage";
    /**
     * The Robolectric application, used for every preferences call.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void initStorageMakesCacheAndTempDirs() {
        // Passes whether or not the directories existed before, as long as both are directories
        // afterwards.
        UtilsMe.initStorage();
        assertTrue(new File(GlobalConst.CACHE_DIR).isDirectory());
        assertTrue(new File(GlobalConst.DIR_TEMP).isDirectory());
    }

    @Test
    public void screenSizeIsKept() {
        // Width reads 0 until one is saved.
        assertEquals(0, UtilsMe.getScreenW(ctx));
        UtilsMe.setScreenW(ctx, 1080);
        UtilsMe.setScreenH(ctx, 1920);
        assertEquals(1080, UtilsMe.getScreenW(ctx));
        assertEquals(1920, UtilsMe.getScreenH(ctx));
    }

    @Test
    public void sexAndMarryStateLabels() {
        assertEquals("女", UtilsMe.getSex(ctx, 0));
        assertEquals("男", UtilsMe.getSex(ctx, 1));
        // Only 0 and 1 have sex labels, and 2 gives an empty string; any marry state other than 1
        // and 2, such as 9, falls back to the label for 0.
        assertEquals("", UtilsMe.getSex(ctx, 2));
        assertEquals("保密", UtilsMe.getMarryState(ctx, 0));
        assertEquals("单身", UtilsMe.getMarryState(ctx, 1));
        assertEquals("已婚", UtilsMe.getMarryState(ctx, 2));
        assertEquals("保密", UtilsMe.getMarryState(ctx, 9));
    }

    @Test
    public void miantiListAddsOnceAndRemoves() {
        assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(ctx, 5));
        UtilsMe.setMiantimoshiYonghu(ctx, 5, true);
        // Adding 5 a second time leaves the list unchanged, so the stored JSON array is [5,6] in
        // insertion order.
        UtilsMe.setMiantimoshiYonghu(ctx, 5, true);
        UtilsMe.setMiantimoshiYonghu(ctx, 6, true);
        // Reads the raw value straight from the named preferences to pin down its format.
        assertEquals("[5,6]", ctx.getSharedPreferences("preference_wsy", 0)
                .getString("_miantiimoshi_user_list", null));
        UtilsMe.setMiantimoshiYonghu(ctx, 5, false);
        // After 5 is removed, only 6 is reported true.
        assertFalse(UtilsMe.isSetMiantiFalseByUserIdx(ctx, 5));
        assertTrue(UtilsMe.isSetMiantiFalseByUserIdx(ctx, 6));
    }

    @Test
    public void imageAndServiceUrls() {
        // An https URL is returned unchanged, while a bare file name gets RES in front.
        assertEquals("https://x/a.png", UtilsMe.getImgUrl("https://x/a.png"));
        assertEquals(RES + "a.png", UtilsMe.getImgUrl("a.png"));
        // A size of 0 and the banner size leave the URL alone, while IMG_150 wraps it in a 150 by
        // 150 crop request.
        assertEquals("u", UtilsMe.getImgCrop("u", 0, 10));
        assertEquals(CROP + "?url=u&w=150&h=150", UtilsMe.getImgCrop("u", GlobalConst.IMG_150));
        assertEquals("u", UtilsMe.getImgCrop("u", GlobalConst.IMG_USER_BANNER));
        // The banner crop builds the user's portrait path under RES and asks for 750 by 410.
        assertEquals(CROP + "?url=" + RES + "uploads/user/3/portrait/b.jpg&w=750&h=410",
                UtilsMe.getUserBannerCrop(3, "b.jpg"));
        assertEquals(RES + "uploads/user/3/photo.png", UtilsMe.getUserImg(3, false));
        // When the flag is true the URL ends with today's midnight timestamp, so it changes once a
        // day; false adds nothing.
        String ts = "?ts=" + MyUtil.getTodayTimestamp();
        assertEquals(RES + "uploads/user/3/photo.png" + ts, UtilsMe.getUserImg(3, true));
        assertEquals(RES + "uploads/manager/4/portrait.jpg" + ts, UtilsMe.getAdminImg(4, true));
        assertEquals(RES + "uploads/user/3/photo_raw.png" + ts, UtilsMe.getUserImgRaw(3, true));
        assertEquals(RES + "uploads/user/3/photo_action.png" + ts, UtilsMe.getUserPengyouquanBannerUrl(3, true));
        // The second argument gives the folder number and the first the file number.
        assertEquals(RES + "uploads/group2/group15.png" + ts, UtilsMe.getGroupImg(15, 2, true));
        // The QR URL carries a fixed platformId, with kind and idx as given.
        assertEquals("http://app.example:80/YAChatManage/clientAPI/checkQRCodeUrl?platformId=49&kind=2&idx=8",
                UtilsMe.getQrcodeUrl(2, 8));
    }

    @Test
    public void loginFlag() {
        // False until it is set.
        assertFalse(UtilsMe.isLogin(ctx));
        UtilsMe.setIsLogin(ctx, true);
        assertTrue(UtilsMe.isLogin(ctx));
    }

    @Test
    public void platformMessagesArePerUser() {
        UtilsMe.setPinTaiMsgCount(ctx, 1, 3);
        UtilsMe.setPinTaiMsgContent(ctx, 1, "hi");
        assertEquals(3, UtilsMe.getPinTaiMsgCount(ctx, 1));
        // Counts and content are kept per user: user 2, never set, reads 0 and an empty string.
        assertEquals(0, UtilsMe.getPinTaiMsgCount(ctx, 2));
        assertEquals("hi", UtilsMe.getPinTaiMsgContent(ctx, 1));
        assertEquals("", UtilsMe.getPinTaiMsgContent(ctx, 2));
        UtilsMe.setPingtaiAdminIdx(ctx, 11);
        UtilsMe.setPingtaiOldAdminIdx(ctx, 10);
        assertEquals(11, UtilsMe.getPingtaiAdminIdx(ctx));
        assertEquals(10, UtilsMe.getPingtaiOldAdminIdx(ctx));
    }

    @Test
    public void storedJsonAndSettings() {
        assertEquals("{}", UtilsMe.getTabInfoJObj(ctx));
        UtilsMe.setTabInfoJObj(ctx, "{\"a\":1}");
        // A null is ignored and the earlier value stays.
        UtilsMe.setTabInfoJObj(ctx, null);
        assertEquals("{\"a\":1}", UtilsMe.getTabInfoJObj(ctx));
        UtilsMe.setBlockMenu(ctx, "a; b");
        assertEquals("a; b", UtilsMe.getBlockMenu(ctx));
        // The block check stays false until a home page URL is saved, and is true with this URL
        // under the menu saved above.
        assertFalse(UtilsMe.isBlockUrl(ctx));
        UtilsMe.setSouyePageUrl(ctx, "http://x/b/1");
        assertTrue(UtilsMe.isBlockUrl(ctx));
        assertEquals("", UtilsMe.getAppData(ctx));
        UtilsMe.setAppData(ctx, "{\"v\":2}");
        assertEquals("{\"v\":2}", UtilsMe.getAppData(ctx));
        // Language defaults to zh.
        assertEquals("zh", UtilsMe.getLanguage(ctx));
        UtilsMe.setLanguage(ctx, "en");
        assertEquals("en", UtilsMe.getLanguage(ctx));
        UtilsMe.setSouyePageUrl(ctx, "http://home");
        assertEquals("http://home", UtilsMe.getSouyePageUrl(ctx));
    }

    @Test
    public void gonggaoInfoImageAndFiles() {
        assertEquals("", UtilsMe.getGonggaoImgUrl(ctx));
        UtilsMe.setGonggaoInfoJArr(ctx, "{\"filePath\":\"g/1.jpg\"}");
        // The image is the stored JSON's filePath under RES; JSON without filePath gives an empty
        // string.
        assertEquals(RES + "g/1.jpg", UtilsMe.getGonggaoImgUrl(ctx));
        UtilsMe.setGonggaoInfoJArr(ctx, "{\"title\":\"t\"}");
        assertEquals("", UtilsMe.getGonggaoImgUrl(ctx));
        // The flag picks the temporary loading file or the final one, both in DIR_TEMP.
        assertEquals(GlobalConst.DIR_TEMP + "gonggao_loading.jpg", UtilsMe.getGonggaoFilePath(true));
        assertEquals(GlobalConst.DIR_TEMP + "gonggao.jpg", UtilsMe.getGonggaoFilePath(false));
    }

    @Test
    public void badges() {
        UtilsMe.setXinpengyouBadge(ctx, 1);
        UtilsMe.setPengyouquanBadge(ctx, 2);
        UtilsMe.setFaxianBadge(ctx, 3);
        // The three badge counters are kept separately.
        assertEquals(1, UtilsMe.getXinpengyouBadge(ctx));
        assertEquals(2, UtilsMe.getPengyouquanBadge(ctx));
        assertEquals(3, UtilsMe.getFaxianBadge(ctx));
    }
}
