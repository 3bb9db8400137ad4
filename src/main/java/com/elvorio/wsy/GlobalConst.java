/*
 * Holds app-wide constants and no state: endpoint URLs, intent extra keys, broadcast actions,
 * server reply codes, JSON field names, size codes and storage paths. Every endpoint URL is its
 * path appended to SERVER_API, which is itself built from SERVER_ADDR, so changing SERVER_ADDR
 * moves every derived URL at once. ForgetPasswordActivity judges replies through _STATUS, _MSG and
 * RESULT_OK.
 */
package com.elvorio.wsy;

import android.os.Environment;

public class GlobalConst {

	/**
	 * Media type codes, 0 for image and 1 for video, compared as plain ints.
	 */
	public final static int MEDIA_TYPE_IMAGE = 0;
	public final static int MEDIA_TYPE_VIDEO = 1;

	/**
	 * Paths are appended to this base with no separator, so it has to keep its trailing slash.
	 */
	public static final String SERVER_ADDR = "http://app.backend.example:80/";
	/**
	 * Adds the management and clientAPI segments; every API_ constant below appends one endpoint
	 * name to this value.
	 */
	public static final String SERVER_API = SERVER_ADDR + "YAChatManage/clientAPI/";
	public static final String SERVER_RESOURCE = SERVER_ADDR + "YAChatManage/resources/";

	public static final String YACHATMANAGE_VERSION = "YAChatManage/";
	public static final String platformId = "206";

	/**
	 * Built from SERVER_ADDR directly, outside the clientAPI path used by the API_ constants.
	 */
	public static final String URL_APP_DOWNLOAD = SERVER_ADDR + "YAChatManage/App/download";

	/**
	 * URL 列表
	 */
    public static final String API_APPDATA_INFO = SERVER_API + "getAppDataInfo"; //app初始化数据

    /**
     * Like every API_ constant, this is computed once when the class loads; endpoints differ only
     * in the final path segment.
     */
    public static final String API_TAB_LIST_INFO = SERVER_API + "getTabMenuList";//app底栏列表


	public static final String API_IMG_CROP = SERVER_API + "getCropImage";

    public static final String API_GET_MEMBER_BY_PHONE = SERVER_API + "getMemberByPhone";//查询会员

    public static final String API_PICTURE_UPLOAD = SERVER_API + "saveFeedBack";

	public static final String API_USER_INFO = SERVER_API + "setUserInfo"; //用户资料设置

    //用户头像上传
    public static final String API_USER_TOUXIANG = SERVER_API + "uploadUserImage";

    public static final String API_USER_PORTRAIT = SERVER_API + "uploadUserPortrait";

    public static final String API_TONGXUNLU = SERVER_API + "getMemberFromPhoneNums";

    public static final String API_JIA_HAOYOU = SERVER_API + "requestAddMsgFriend";

    public static final String API_HAOYOU_SHENQING_LIEBIAO = SERVER_API + "requestMsgFriendList";

    public static final String API_HAOYOU_SHENQING_TONGYI = SERVER_API + "permitAddMsgFriend";

    public static final String API_HAOYOUQUN_CHUANGJIAN = SERVER_API + "makeMsgGroup";//好友群建群

    public static final String API_HAOYOU_LIEBIAO = SERVER_API + "getMsgFriendList";

    public static final String API_QUN_TUANDUI_CHENGYUAN_TIANJIA = SERVER_API + "addDelGroupUser";

    public static final String API_TUANDUI_LIEBIAO = SERVER_API + "getFriendList";

    public static final String API_TUANDUI_QUN_LIEBIAO = SERVER_API + "getGroupContactList";

    public static final String API_QUN_LIEBIAO = SERVER_API + "getGroupList";

    public static final String API_QUN_ZILIAO = SERVER_API + "getGroupInfo";

    public static final String API_QUN_CHENGYUAN_LIEBIAO = SERVER_API + "getGroupMember";

    public static final String API_TUANDUI_CHUANGJIAN = SERVER_API + "makeGroup";
	
	public static final String API_TUANDUI_QUN_SHANCHU = SERVER_API + "deleteGroupContact";
	
	public static final String API_TUANDUI_YONGHU_ZILIAO = SERVER_API + "getFriendInfo";
	
	public static final String API_TUANDUI_YONGHU_PINGBI = SERVER_API + "setBlockFriend";

    public static final String API_PENGYOUQUN_LIEBIAO = SERVER_API + "getActionList";

    public static final String API_PENGYOUQUN_GEREN = SERVER_API + "getMyActionList";

    public static final String API_PENGYOUQUN_FABU = SERVER_API + "createAction";

    /**
     * Two separate endpoints: one for uploads with several images and one for a single image.
     */
    public static final String API_PENGYOUQUN_TUPIAN_MULTI = SERVER_API + "uploadMultiImage";

    public static final String API_PENGYOUQUN_TUPIAN_SINGLE = SERVER_API + "uploadSingleImage";

    public static final String API_PENGYOUQUN_ZAN = SERVER_API + "setActionLike";

    public static final String API_PENGYOUQUN_XINGQING = SERVER_API + "getActionInfo";

    public static final String API_PENGYOUQUN_ACTION = SERVER_API + "getCommentList";

    public static final String API_PENGYOUQUN_PINGLUN = SERVER_API + "setActionComment";

    public static final String API_PENGYOUQUN_ACTION_COUNT = SERVER_API + "getCommentCount";

    public static final String API_PENGYOUQUN_ACTION_DELETE = SERVER_API + "deleteActionTemp";

    public static final String API_PENGYOUQUN_SHANCHU = SERVER_API + "removeAction";

    public static final String API_QUN_HAOYOU_CHENGYUAN_TIANJIA = SERVER_API + "addDelMsgGroupUser";

	public static final String API_BEIZHU_SHEZHI = SERVER_API + "setMsgFriendComment";
	
	public static final String API_SHANCHU_PENGYOU = SERVER_API + "removeMyMsgFriend";

	public static final String API_YIPINGBI_HAOYOU = SERVER_API + "getMsgFriendBlackList";
	
	public static final String API_YIPINGBI_TUANDAI_HAOYOU = SERVER_API + "getFriendBlockList";
	
	public static final String API_QUN_TUICHU = SERVER_API + "outGroup";
	
	public static final String API_YONGHU_ZILIAO = SERVER_API + "getUserInfo";
	
	public static final String API_YONGHU_PINGBI = SERVER_API + "setMsgFriendBlack";
	
	public static final String API_BUKAN_PENGYOUQUAN = SERVER_API + "getMyActionBlackList";

	public static final String API_BURANGKAN_PENGYOUQUAN = SERVER_API + "setShowMeAction";

    public static final String API_TOUSU_QUN = SERVER_API + "setGroupReport";
	
	public static final String API_TOUSU_YONGHU = SERVER_API + "setUserReport";

    public static final String API_LIAOTIAN_QINGKONG_FRIEND = SERVER_API + "setFriendChatNoAll";

    public static final String API_LIAOTIAN_QINGKONG_GROUP = SERVER_API + "setGroupChatNoAll";

    public static final String API_QUN_TOUXIANG = SERVER_API + "uploadGroupIcon";//群头像修改

    public static final String API_QUN_MINGCHENG = SERVER_API + "setGroupName";//群名称修改

    public static final String API_QUN_JIESAN = SERVER_API + "dissolveGroup";//群解散

    public static final String API_QUN_GONGGAO = SERVER_API + "setGroupNews";//群公告

    public static final String API_PINGTAI_ZAIXIAN_STATE = SERVER_API + "checkAdminKehuTime";//平台在线状态

    public static final String API_PINGTAI_PINGJIA = SERVER_API + "setPlatformZan";//平台点赞

    public static final String API_TAB_INFO = SERVER_API + "getTabMenuInfo";//首页底栏信息

    public static final String API_SPLASH_GONGGAO = SERVER_API + "getSplashInfo";//开机广告

    public static final String API_YINCANG_SHOUJIHAO_4 = SERVER_API + "setPhoneHidden";//手机号可见设置

    public static final String API_UPDATE_USERINFO_ONE = SERVER_API + "updateUserInfo";//个人信息更新

	/**
	 * Intent extra keys whose values equal their names; the sending and the receiving Activity
	 * have to use the same constant for an extra to be found. IT_KEY_1 to IT_KEY_5 are generic
	 * slots.
	 */
	public final static String IT_KEY_ARRAY = "IT_KEY_ARRAY";
	public final static String IT_KEY_ITEM = "IT_KEY_ITEM";
	public final static String IT_KEY_SEARCH_TYPE = "IT_KEY_SEARCH_TYPE";
	public final static String IT_KEY_1 = "IT_KEY_1";
	public final static String IT_KEY_2 = "IT_KEY_2";
	public final static String IT_KEY_3 = "IT_KEY_3";
	public final static String IT_KEY_4 = "IT_KEY_4";
	public final static String IT_KEY_5 = "IT_KEY_5";
	public final static String IT_KEY_TYPE = "IT_KEY_TYPE";
	public final static String IT_KEY_IDX = "IT_KEY_IDX";
	public final static String IT_KEY_NAME = "IT_KEY_NAME";
	public final static String IT_KEY_FROME_TYPE = "IT_KEY_FROME_TYPE";
	public final static String IT_KEY_SUCAIKU_NOTIFY = "IT_KEY_SUCAIKU_NOTIFY";
	public final static String IT_KEY_PAGE_TYPE = "IT_KEY_PAGE_TYPE";
	public final static String IT_KEY_RETURN_RESULT_TYPE = "IT_KEY_RETURN_RESULT_TYPE"; // 跳转Activity后返回到当前Activity时，包含处理结果



    //用户属性，群属性动作定义
    public final static String BROADCAST_YONGHU_HAOYOU_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_haoyou_page_close";
    /**
     * Broadcast action strings carrying the app package prefix; a receiver only gets a broadcast
     * whose action string matches exactly.
     */
    public final static String BROADCAST_YONGHU_TUANDUI_PAGE_CLOSE = "com.elvorio.wsy.broadcast.yonghu_tuandui_page_close";
    public final static String BROADCAST_SUCAI_REFRESH = "com.elvorio.wsy.broadcast.sucai_refresh";
	// 通信录页：接收新朋友申请事件广播
	public final static String BROADCAST_XINPENGYOU_SHENQING = "com.elvorio.wsy.broadcast.xinpengyou_shenqing";

    // 通信录页：接收朋友圈行为产生事件广播
    public final static String BROADCAST_MSG_RECEIVE_ZAN = "com.elvorio.wsy.broadcast.receive_zan";
    public final static String BROADCAST_MSG_RECEIVE_PINGLUN = "com.elvorio.wsy.broadcast.receive_pinglun";

    // 好友列表页 刷新
    public final static String BROADCAST_HAOYOU_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.haoyou_liebiao_refresh";

    public final static String BROADCAST_PENGYOUQUAN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_liebiao_refresh";

    public final static String BROADCAST_PENGYOUQUAN_GEREN_LIEBIAO_REFRESH = "com.elvorio.wsy.broadcast.pengyouquan_geren_liebiao_refresh";

    public final static String BROADCAST_WEB_CHANGEUSER = "com.elvorio.wsy.broadcast.web_changeuser";




    //扫描二维码返回结果 [扫描结果类型]
    public final static int QRCORD_ANZHUO = 0;
    /**
     * Codes for the kind of result a QR scan produced, 0 to 4, compared as ints.
     */
    public final static int QRCORD_PINGGUO = 1;
    public final static int QRCORD_WODE = 2;
    public final static int QRCORD_TUANDAI = 3;
    public final static int QRCORD_LIAOTIANSHI = 4;

	//错误标记
	public final static String RESULT_OK = "1";
	/**
	 * Reply codes are strings because they are compared with the String read from the JSON result
	 * field; RESULT_OK is "1" and the failure codes are negative.
	 */
	public final static String RESULT_ERROR_PARAM = "-1";
	public final static String RESULT_ERROR_DONGJIE = "-102";
	public final static String RESULT_ERROR_BUCUNZAI = "-103";
	public final static String RESULT_ERROR_OTHER = "-104";
	//JSON字段名
	public static final String _STATUS = "result";
	/**
	 * _STATUS names the reply's status field and _MSG the text field shown to the user on both
	 * success and failure.
	 */
	public static final String _MSG = "msg";

    public final static int SLIDE_CYCLE_S = 5000;// 滑动时长

	// 好友组
	public static final int GROUP_TUANDUI = 0;
	/**
	 * Codes telling the two friend-group kinds apart: 0 for GROUP_TUANDUI and 1 for GROUP_HAOYOU.
	 */
	public static final int GROUP_HAOYOU = 1;

	//图片尺寸
	public final static int IMG_RAW = 0;
	/**
	 * Image size codes; IMG_RAW is 0, IMG_USER_BANNER is 10, and IMG_50 through IMG_200 hold the
	 * number in their name.
	 */
	public final static int IMG_USER_BANNER = 10;
	public final static int IMG_50 = 50;
	public final static int IMG_80 = 80;
	public final static int IMG_100 = 100;
	public final static int IMG_150 = 150;
	public final static int IMG_200 = 200;

	// 偏好设置文件名
	public final static String PREFERENCE_NAME = "preference_wsy";

	/**
	 * Evaluated once at class load, so a later change to external storage does not update this
	 * path or the ones derived from it.
	 */
	public static final String ROOT_DIR = Environment.getExternalStorageDirectory()
			.getAbsolutePath();

	//平台默认的缓存目录： 挂载(SD卡)/.wsy
	public static final String CACHE_DIR = ROOT_DIR + "/.wsy";
	//拍照等临时目录
	public static final String DIR_TEMP = CACHE_DIR + "/temp/";

    /**
     * Ends with an empty redirect_url query parameter, so the target is appended straight after
     * it.
     */
    public static final String redirect_url = "http://shop.mall.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
    public static final String link_url = "http://shop.mall.example/weixinpl/mshop/";
}
