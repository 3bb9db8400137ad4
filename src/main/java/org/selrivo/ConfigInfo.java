/*
 * Groups static string constants for server addresses, page URLs and identifiers that other code
 * reads directly.
 */
package org.selrivo;

public final class ConfigInfo {


	public static final String YYB_CHANNELID = "";
	public static final String SERVER_ADDR = "http://app.shop-backend.example:80/";
	
	public static final String APP_NAME = "示例商城";


    public static final String link_url = "http://wx.shop-backend.example/weixinpl/mshop/";

    public static final  String platformId = "49";

    /**
     * Ends with an open redirect_url parameter, so callers append the target value.
     */
    public static final String redirect_url = "http://wx.shop-backend.example/weixinpl/common_shop/jiushop/forward.php?redirect_url=";
}
