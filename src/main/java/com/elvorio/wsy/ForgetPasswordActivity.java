/*
 * Lets a logged-in user set a new password using a phone code. onCreate reads the phone number
 * from myglobal.user and wires the three buttons; onClick posts either a code request (type 2) or
 * a change request (type 4) through MyHttpConnection, and both replies come back on handler, told
 * apart by that type number. A successful code reply stores smsId, which the change request later
 * sends back, and starts a 120-second countdown. The countdown runs on timer_handler messages and
 * keeps btnGet disabled. A successful change reply stores the new value locally, clears cookies
 * and saved credentials, logs out and closes the screen.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.tencent.smtt.sdk.CookieSyncManager;

import org.selrivo.ConfigInfo;
import org.selrivo.MD5Util;
import org.selrivo.MyHttpConnection;
import org.selrivo.MyUtil;
import org.selrivo.db.DBUtil;

/**
 * 功能：忘记密码界面
 */
public class ForgetPasswordActivity extends UIBaseActivity {

    EditText etCode, etPassword, etPassConfirm;
    Button btnGet;
    InputMethodManager imm; // 键盘管理
    /**
     * Set only by a successful type-2 reply, so it keeps the Java default of null until then; the
     * type-4 request sends whatever it holds at that moment.
     */
    private String smsId;   // 用于更改密码接口
    private String userPhone;
    /**
     * Delay in milliseconds between countdown ticks; it is the only value that sets the tick
     * timing.
     */
    public final long TIMER_INTERVAL = 1000;        // 1s时间间隔
    /**
     * Used only as the what code of countdown messages, not as a duration.
     */
    private final int REFRESH_TIME = 1000;        // 定时刷新消息
    /**
     * Seconds left on the countdown; reset to 120 by every successful code reply and decremented
     * once per tick before it is shown.
     */
    int remainTime = 120;   // 2分钟

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_forget_password);

        // Read once here; the same number is shown in the label and sent with both requests.
        userPhone = myglobal.user.getUserPhone();    // 获取用户手机号

        // 按键设置监听器
        findViewById(R.id.btnGet).setOnClickListener(this);
        findViewById(R.id.btnOK).setOnClickListener(this);
        findViewById(R.id.btnBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.activity_userphone_tv)).setText(userPhone);

        // 进度条
        waitingBox = findViewById(R.id.section_progress);
        // Raised above its siblings so the overlay covers the form, then hidden until a request is
        // posted.
        waitingBox.bringToFront();
        waitingBox.setVisibility(View.GONE);

        // 控件
        etCode = findViewById(R.id.etCode);
        etPassword = findViewById(R.id.etPassword);
        etPassConfirm = findViewById(R.id.etPassConfirm);
        btnGet = findViewById(R.id.btnGet);

        // The countdown later changes only the text and enabled state of btnGet, so this colour
        // stays for the life of the screen.
        btnGet.setTextColor(getResources().getColor(R.color.white));

        // 顶部标题
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.label_wangji_mima);
        // 底部按钮文字
        ((Button) findViewById(R.id.btnOK)).setText(R.string.label_queren_xiugai);

        // 键盘管理类
        imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (timer_handler != null) {
            // Drops any pending tick so the countdown chain stops once the activity is gone and no
            // later tick touches btnGet.
            timer_handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The 2 passed to post comes back as the type field and routes the reply to case 2 of
            // handler; btnGet stays enabled until that reply succeeds, so each tap before then
            // posts its own request.
            case R.id.btnGet: {
                // 显示进度（转圈）
                if (waitingBox != null) {
                    waitingBox.setVisibility(View.VISIBLE);
                }
                // 获取手机验证码
                MyHttpConnection con = new MyHttpConnection();
                RequestParams params = new RequestParams();
                params.put("phone", userPhone);
                params.put("platformId", ConfigInfo.platformId);
                params.put("sendType", "300");
                con.post(this, 2, params, handler);
            }
            break;
            case R.id.btnOK: {
                // 点击底部按钮
                if (MyUtil.isEmpty(etCode.getText().toString())) {
                    Toast.makeText(mContext, getString(R.string.msg_qingshuru_yanzhengma),
                            Toast.LENGTH_SHORT).show();
                } else if (MyUtil.isEmpty(etPassword.getText().toString())) {
                    Toast.makeText(mContext, getString(R.string.msg_qingshuru_mima),
                            Toast.LENGTH_SHORT).show();
                } else if (!etPassword.getText().toString().equals(
                        etPassConfirm.getText().toString())) {
                    Toast.makeText(mContext,
                            getString(R.string.msg_ninshurudemima_buyidao),
                            Toast.LENGTH_SHORT).show();
                } else if (etPassword.getText().toString().length() < 6) {
                    Toast.makeText(mContext, getString(R.string.msg_min_password),
                            Toast.LENGTH_SHORT).show();
                } else {
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), 0); // 隐藏键盘
                    // 修改密码
                    MyHttpConnection con = new MyHttpConnection();
                    RequestParams params = new RequestParams();
                    params.put("phone", userPhone);
                    // The password is sent after MD5Util.MD5LC, not as typed; case 4 of handler
                    // applies the same call again when it stores the new value locally.
                    params.put("pass", MD5Util.MD5LC(etPassword.getText().toString()));
                    params.put("smsCode", etCode.getText().toString());
                    // Sends the smsId returned with the last successful code reply alongside the
                    // typed code.
                    params.put("smsId", smsId);
                    params.put("platformId", ConfigInfo.platformId);
                    // Type 4 routes the reply to case 4 of handler.
                    con.post(this, 4, params, handler);

                    // 显示进度（转圈）
                    if (waitingBox != null) {
                        waitingBox.setVisibility(View.VISIBLE);
                    }
                }
            }
            break;
            case R.id.btnBack: {
                // 点击左上角返回文字
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), 0); // 隐藏键盘
                finish();
            }
            break;
        }
    }

    /**
     * Countdown loop: each REFRESH_TIME message decrements remainTime, redraws btnGet and, while
     * time remains, schedules the next message one TIMER_INTERVAL later. Starting from 120, the
     * first tick shows 119; the tick that reaches 0 makes showRemainTime re-enable the button and
     * schedules nothing more.
     */
    private Handler timer_handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {

            switch(msg.what){

                case REFRESH_TIME:
                    // With a null mContext the tick is dropped and no follow-up is scheduled,
                    // which ends the chain.
                    if(mContext != null){
                        // 定时更新按键，显示剩余时间
                        remainTime--;
                        showRemainTime();   // 显示剩余时间或恢复按键

                        // 下次定时器
                        if(remainTime > 0){
                            Message message = Message.obtain();
                            message.what = REFRESH_TIME;

                            timer_handler.sendMessageDelayed(message, TIMER_INTERVAL);
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * A positive count shows the number followed by label_miao, e.g. 119 then that string; zero or
     * below restores the label_duanxin_yanzheng text and re-enables the button.
     */
    private void showRemainTime(){
        if(remainTime > 0) {
            btnGet.setText(remainTime + getString(R.string.label_miao));
        } else{
            btnGet.setText(getString(R.string.label_duanxin_yanzheng));
            btnGet.setEnabled(true);
        }
    }

    // Handler（处理接口返回的数据）
    public Handler handler = new Handler(){

        // Single reply handler for both requests: it reads type, state and content from the
        // message bundle, settles state into 0, 1 or 2, then branches on type.
        @SuppressWarnings("deprecation")
        public void handleMessage(Message msg) {
            int type = msg.getData().getInt("type"); // 请求类型
            int state = msg.getData().getInt("state"); // 回调状态 网络失败[1]
            String content = msg.getData().getString("content"); // 回调内容

            if(mContext != null){
                JSONObject jsContentObj = null;
                // State 1 (network failure) is kept as it is. Any other value first becomes 2 and
                // turns into 0 only if content parses to a non-null JSON object; a parse exception
                // or a null result leaves it at 2. So every later branch that reads jsContentObj
                // runs only when state is 0.
                if (state != 1) {
                    // 判断接口返回的内容是否是JSON：成功[0] 内容错误[2]
                    state = 2;
                    try {
                        jsContentObj = JSON.parseObject(content);
                        if(jsContentObj != null) {
                            state = 0;
                        }
                    } catch (Exception e) {

                    }
                }

                // Type values other than 2 and 4 reach neither case and are ignored.
                switch (type) {

                    case 2: {
                        // 取消进度条（转圈）
                        if (waitingBox != null) {
                            // The overlay is hidden for every outcome, before any state check.
                            waitingBox.setVisibility(View.GONE);
                        }

                        if (state == 1) {
                            // 网络问题
                            Toast.makeText(mContext, R.string.error_msg_network,
                                    Toast.LENGTH_SHORT).show();
                        } else if (state == 2) {
                            // 接口返回内容
                            Toast.makeText(mContext, R.string.error_msg_content,
                                    Toast.LENGTH_SHORT).show();
                        } else if (state == 0) {

                            // The status field is compared with GlobalConst.RESULT_OK; a missing
                            // field gives null and falls to the else branch, which toasts the msg
                            // field.
                            String result = jsContentObj.getString(GlobalConst._STATUS);
                            if (result!=null && result.equals(GlobalConst.RESULT_OK)) {
                                // 记录smsId用于验证时使用
                                smsId = jsContentObj.getString("smsId");
                                String toastMsg = jsContentObj.getString(GlobalConst._MSG);
                                Toast.makeText(mContext, toastMsg, Toast.LENGTH_SHORT).show();
                                // 倒计时期间禁用按键
                                btnGet.setEnabled(false);
                                // Reset before showRemainTime so the button shows 120 at once; the
                                // first tick, one second later, shows 119.
                                remainTime = 120;
                                showRemainTime();   // 显示剩余时间
                                // 启动定时器
                                Message timer_msg = Message.obtain();
                                timer_msg.what = REFRESH_TIME;
                                // Starts the timer_handler chain; each later tick schedules the
                                // next one itself.
                                timer_handler.sendMessageDelayed(timer_msg, TIMER_INTERVAL);
                            } else {
                                // 提示错误信息
                                String message = jsContentObj.getString(GlobalConst._MSG);
                                Toast.makeText(mContext, message,
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    break;

                    case 4: {
                        // 取消进度条（转圈）
                        if (waitingBox != null) {
                            waitingBox.setVisibility(View.GONE);
                        }

                        if (state == 1) {
                            // 网络问题
                            Toast.makeText(mContext, R.string.error_msg_network,
                                    Toast.LENGTH_SHORT).show();
                        } else if (state == 2) {
                            // 接口返回内容
                            Toast.makeText(mContext, R.string.error_msg_content,
                                    Toast.LENGTH_SHORT).show();
                        } else if (state == 0) {
                            // Same status rule as case 2: anything other than RESULT_OK, including
                            // a missing field, toasts the server msg and keeps the screen open.
                            String result = jsContentObj.getString(GlobalConst._STATUS);
                            if (result!=null && result.equals(GlobalConst.RESULT_OK)) {
                                // 提示成功并自动退出
                                String message = jsContentObj.getString(GlobalConst._MSG);
                                Toast.makeText(mContext, message+ "，请重新登录",
                                        Toast.LENGTH_SHORT).show();

                                // 保存新密码
                                String pass = etPassword.getText().toString();
                                // Stores MD5Util.MD5LC of the field's current text in the user
                                // object, then copies it to the local database and to the saved
                                // user info.
                                myglobal.user.setUserPassword(MD5Util.MD5LC(pass));
                                DBUtil.updateUserPass(mContext, myglobal.user.getUserIdx(),
                                        myglobal.user.getUserPassword());
                                MyUtil.saveUserPasswordInfo(mContext);
                                // 退出登录
                                CookieSyncManager.createInstance(mContext);
                                CookieManager.getInstance().removeAllCookie();
                                MyUtil.clearUserPassword(mContext);
                                MyUtil.processLogout(mContext);
                                finish();
                            } else {
                                // 提示错误信息
                                String message = jsContentObj.getString(GlobalConst._MSG);
                                Toast.makeText(mContext, message,
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    break;

                }
            }
        }
    };


}
