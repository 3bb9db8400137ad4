/*
 * Sends form POSTs to the backend and reports each outcome to the caller's Handler as a Message
 * whose Bundle holds type, state and content. getUrl maps a request type to an endpoint under a
 * base that is read on every call, so changing the server.addr system property takes effect on the
 * next request. post hands the request to one shared asynchronous client. Its anonymous response
 * handler closes over type and handler and sends both success and failure through send.
 */
package org.selrivo;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.nio.charset.StandardCharsets;

import cz.msebera.android.httpclient.Header;

/**
 * 功能：接口请求。结果以 Message 交给 Handler：type 请求类型，state 网络失败[1]，content 返回内容
 */
public class MyHttpConnection {

    /**
     * One client shared by every instance and every request.
     */
    private static final AsyncHttpClient client = new AsyncHttpClient();

    // 接口地址（系统属性 server.addr 可替换服务器地址）
    static String getUrl(int type) {
        // No separator is added, so the base must end in a slash: such a base with type 4 yields
        // the base followed by api/resetPassword.
        String base = System.getProperty("server.addr", ConfigInfo.SERVER_ADDR);
        switch (type) {
            case 2:
                return base + "api/sendSmsCode";        // 发送短信验证码
            case 4:
                return base + "api/resetPassword";      // 忘记密码：重设密码
            default:
                // Thrown by getUrl before any request is started.
                throw new IllegalArgumentException("unknown request type " + type);
        }
    }

    public void post(Context context, final int type, RequestParams params, final Handler handler) {
        client.post(context, getUrl(type), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                send(0, responseBody);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Covers both connection errors, where the body may be null, and error status
                // codes; statusCode itself is not passed on.
                send(1, responseBody);
            }

            private void send(int state, byte[] body) {
                Message msg = Message.obtain();
                Bundle data = new Bundle();
                data.putInt("type", type);
                data.putInt("state", state);
                // A null body stays null rather than becoming an empty string, so receivers must
                // check content.
                data.putString("content", body == null ? null : new String(body, StandardCharsets.UTF_8));
                msg.setData(data);
                handler.sendMessage(msg);
            }
        });
    }
}
