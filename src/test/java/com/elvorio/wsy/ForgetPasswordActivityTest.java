/*
 * Robolectric tests of the forget-password screen on its own. Each test launches the screen
 * through the app's launcher intent as user 7. The tests then check the first labels, the input
 * checks, the back button, and how the screen's handler treats replies passed to it directly.
 * server.addr points at a closed local port so that any request that does go out fails locally.
 * The launch helper is shared with the server test.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The screen as the manifest launches it, with no server reply involved. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    private ActivityController<ForgetPasswordActivity> controller;
    private ForgetPasswordActivity activity;

    @Before
    public void setUp() {
        // Nothing here may reach a host the code names: a closed local port stands in.
        System.setProperty("server.addr", "http://127.0.0.1:1/");
        // The phone given here is what the opening test expects to see on screen.
        controller = launch(new UserInfo(7, "13800000000", "old"));
        activity = controller.get();
    }

    /** Starts the screen from the app's launcher intent, as the given logged-in user. */
    static ActivityController<ForgetPasswordActivity> launch(UserInfo user) {
        MyGlobal app = (MyGlobal) RuntimeEnvironment.getApplication();
        app.user = user;
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails when the launcher activity is another screen; a package without a launcher
        // activity makes launch null and throws here.
        assertEquals(ForgetPasswordActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume and makes the window visible, so views and focus
        // exist before focus is copied below.
        ActivityController<ForgetPasswordActivity> controller =
                Robolectric.buildActivity(ForgetPasswordActivity.class, launch).setup();
        // Robolectric answers getCurrentFocus() only with what it is told: tell it the window's real focus.
        Activity activity = controller.get();
        shadowOf(activity).setCurrentFocus(activity.getWindow().getDecorView().findFocus());
        return controller;
    }

    @After
    public void tearDown() {
        // Cleared so the closed-port address does not carry into other test classes.
        System.clearProperty("server.addr");
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void fill(String code, String pass, String confirm) {
        ((EditText) activity.findViewById(R.id.etCode)).setText(code);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(pass);
        ((EditText) activity.findViewById(R.id.etPassConfirm)).setText(confirm);
    }

    /** Hands the screen's handler a reply as MyHttpConnection builds it. */
    private void reply(int type, int state, String content) {
        // handleMessage runs synchronously on the test thread and skips the looper, so its effects
        // can be asserted right after.
        Message msg = Message.obtain();
        Bundle data = new Bundle();
        data.putInt("type", type);
        data.putInt("state", state);
        data.putString("content", content);
        msg.setData(data);
        activity.handler.handleMessage(msg);
    }

    @Test
    public void opensWithTitleUserPhoneAndHiddenSpinner() {
        assertEquals("忘记密码", text(R.id.tvTitle));
        assertEquals("13800000000", text(R.id.activity_userphone_tv));
        assertEquals("确认修改", text(R.id.btnOK));
        assertEquals(activity.getResources().getColor(R.color.white),
                ((Button) activity.findViewById(R.id.btnGet)).getCurrentTextColor());
        assertEquals(View.GONE, activity.findViewById(R.id.section_progress).getVisibility());
    }

    @Test
    public void badInputIsRefusedWithItsMessageAndNothingSent() {
        // Each row is code, password, confirmation and expected toast. An empty code is reported
        // even when the passwords are fine, and empty passwords are reported before any length
        // rule. The length rule is reached here only with matching 5-character entries.
        String[][] cases = {
                {"", "123456", "123456", "请输入验证码"},
                {"1234", "", "", "请输入密码"},
                {"1234", "123456", "654321", "您输入的密码不一致"},
                {"1234", "12345", "12345", "密码不能少于6位"},
        };
        for (String[] c : cases) {
            fill(c[0], c[1], c[2]);
            activity.findViewById(R.id.btnOK).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            // The spinner staying hidden shows that no request was started.
            assertEquals(View.GONE, activity.findViewById(R.id.section_progress).getVisibility());
        }
    }

    @Test
    public void backClosesTheScreen() {
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void replyThatIsNotJsonToastsContentError() {
        // Shown first so the test can see the reply hide it again.
        activity.findViewById(R.id.section_progress).setVisibility(View.VISIBLE);
        // Type 2 is the code request; state 0 means the transfer worked, yet the body is not JSON.
        reply(2, 0, "<html>502</html>");
        assertEquals("服务器返回的内容有误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.section_progress).getVisibility());
        // The code button must be usable again after a failed code request.
        assertTrue(((Button) activity.findViewById(R.id.btnGet)).isEnabled());
    }

    @Test
    public void replyAfterTheScreenIsDestroyedIsIgnored() {
        // Destroying runs UIBaseActivity.onDestroy, which sets mContext to null; the reply that
        // follows is a network failure with no body.
        controller.pause().stop().destroy();
        reply(2, 1, null);
        // No toast at all shows the handler ignored the destroyed screen.
        assertFalse(ShadowToast.shownToastCount() > 0);
    }
}
