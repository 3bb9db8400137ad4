/*
 * Base for screens: onCreate keeps the activity in mContext and the application cast to MyGlobal,
 * and onDestroy clears mContext so late callbacks can tell the screen is gone. Subclasses supply
 * onClick.
 */
package com.elvorio.wsy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 功能：界面基类（mContext 在界面销毁后为 null，回调据此判断界面是否还在）
 */
public abstract class UIBaseActivity extends Activity implements View.OnClickListener {

    protected Context mContext;
    protected MyGlobal myglobal;
    protected RelativeLayout waitingBox;    // 进度条（转圈）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Throws ClassCastException unless the manifest declares MyGlobal as the application
        // class.
        myglobal = (MyGlobal) getApplication();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mContext = null;
    }
}
