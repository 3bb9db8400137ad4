/*
 * End-to-end tests of the forget-password screen against a real HTTP backend, started once per
 * class as a child JVM on a free local port. The child's merged output is read line by line into
 * stubOutput. Its first line confirms it is listening, and later lines carry each SMS code, which
 * requestCode picks up. Each test points server.addr at that process, marks the user logged in and
 * launches the screen as user 42. Replies arrive on the client's own threads, so awaitToast drives
 * the main looper until a toast appears.
 */
package com.elvorio.wsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.selrivo.MyUtil;
import org.selrivo.db.DBUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The screen's two requests against the backend stand-in in stubs/, started as its own process. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordServerTest {

    /**
     * Must equal the launched user's phone, since requestCode checks that the SMS line is
     * addressed to it.
     */
    private static final String PHONE = "13900000001";
    private static Process stub;
    private static String stubAddr;
    /**
     * Unbounded and thread-safe: the reader thread adds lines and the test methods poll with
     * timeouts.
     */
    private static final BlockingQueue<String> stubOutput = new LinkedBlockingQueue<>();

    private ForgetPasswordActivity activity;

    @BeforeClass
    public static void startStub() throws Exception {
        int port = freePort();
        // Runs the source file with the same JDK's java launcher; the path is relative, so the
        // tests must run from the project directory.
        stub = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "stubs/ShopBackendStub.java", String.valueOf(port)).redirectErrorStream(true).start();
        // Draining the output all the time keeps the child from blocking on a full pipe, and
        // merged stderr lands in the same queue.
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(
                    new InputStreamReader(stub.getInputStream(), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) stubOutput.add(line);
            } catch (Exception ignored) {
            }
        });
        // Daemon, so a child that never closes its output does not keep the test JVM alive.
        reader.setDaemon(true);
        reader.start();
        String first = stubOutput.poll(60, TimeUnit.SECONDS);
        // On failure the message shows the first line, which with merged stderr may be an error
        // from the child.
        assertTrue("stub did not start: " + first, first != null && first.startsWith("listening"));
        stubAddr = "http://127.0.0.1:" + port + "/";
    }

    @AfterClass
    public static void stopStub() {
        // Ends the child and drops the address so other classes start clean.
        stub.destroy();
        System.clearProperty("server.addr");
    }

    private static int freePort() throws Exception {
        // Port 0 asks the OS for any free port; the socket closes at once so the child can bind
        // that port.
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    @Before
    public void setUp() {
        // Set again before each test because noServerToastsNetworkError replaces it.
        System.setProperty("server.addr", stubAddr);
        // Set so that the successful reset can be seen to clear it.
        UtilsMe.setIsLogin(RuntimeEnvironment.getApplication(), true);
        activity = ForgetPasswordActivityTest.launch(new UserInfo(42, PHONE, "oldmd5")).get();
    }

    /** Runs the main looper until a toast shows, as the reply arrives from another thread. */
    private String awaitToast() throws InterruptedException {
        // Gives up after 30 seconds and returns null, which then fails the caller's assertEquals.
        long end = System.currentTimeMillis() + 30000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) {
            // Runs what the HTTP callback queued on the main looper, including the handler message
            // that shows the toast.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        String text = ShadowToast.getTextOfLatestToast();
        // Reset so the next wait starts with no toast and does not return this one again.
        ShadowToast.reset();
        return text;
    }

    /** Asks for a code and returns the one the stand-in "sent" by SMS. */
    private String requestCode() throws InterruptedException {
        // Emptied so the next line polled is the SMS for this request.
        stubOutput.clear();
        activity.findViewById(R.id.btnGet).performClick();
        // The spinner shows at once on click, before any reply.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.section_progress).getVisibility());
        assertEquals("验证码已发送", awaitToast());
        String sms = stubOutput.poll(10, TimeUnit.SECONDS);
        assertTrue(sms, sms.startsWith("SMS to " + PHONE + ": "));
        // The code is the last six characters of the SMS line.
        return sms.substring(sms.length() - 6);
    }

    private void submit(String code, String pass) {
        ((EditText) activity.findViewById(R.id.etCode)).setText(code);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(pass);
        ((EditText) activity.findViewById(R.id.etPassConfirm)).setText(pass);
        activity.findViewById(R.id.btnOK).performClick();
    }

    @Test
    public void codeRequestKeepsSmsIdAndCountsDown() throws Exception {
        requestCode();
        Button btnGet = activity.findViewById(R.id.btnGet);
        assertEquals(View.GONE, activity.findViewById(R.id.section_progress).getVisibility());
        // smsId is private, so it is read by reflection; a saved id shows that the reply was
        // parsed.
        assertNotNull(ReflectionHelpers.getField(activity, "smsId"));
        assertFalse(btnGet.isEnabled());
        // The countdown starts at 120. One second gives 119, and 119 more ticks reach zero after
        // 120 seconds in all, when the button is enabled and relabelled.
        assertEquals("120秒", btnGet.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("119秒", btnGet.getText().toString());
        for (int i = 119; i > 0; i--) {
            assertFalse(btnGet.isEnabled());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(btnGet.isEnabled());
        assertEquals("短信验证", btnGet.getText().toString());
    }

    @Test
    public void wrongCodeIsRefusedAndRightCodeChangesThePassword() throws Exception {
        // The row for user 42 must exist, because the update only changes existing rows.
        SQLiteDatabase db = new DBUtil.DBHelper(activity).getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("idx", 42);
        row.put("phone", PHONE);
        row.put("password", "oldmd5");
        db.insert(DBUtil.TABLE_USER, null, row);
        MyGlobal app = (MyGlobal) activity.getApplication();
        String code = requestCode();

        // Appending a digit makes a seven-character code that can never match.
        submit(code + "9", "123456");
        assertEquals("验证码错误", awaitToast());
        assertFalse(activity.isFinishing());
        // A refused code leaves the in-memory password and the login flag untouched.
        assertEquals("oldmd5", app.user.getUserPassword());
        assertTrue(UtilsMe.isLogin(app));

        submit(code, "123456");
        // The spinner stays visible while the reset request is in flight.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.section_progress).getVisibility());
        assertEquals("密码修改成功，请重新登录", awaitToast());
        // The same expected digest must appear in the user object and in the database row.
        String md5 = "e10adc3949ba59abbe56e057f20f883e";
        assertEquals(md5, app.user.getUserPassword());
        try (Cursor c = db.rawQuery("SELECT password FROM user WHERE idx = ?", new String[]{"42"})) {
            assertTrue(c.moveToFirst());
            assertEquals(md5, c.getString(0));
        }
        db.close();
        // The phone stays saved while the password key is gone, the user is logged out and the
        // screen closes.
        SharedPreferences pref = app.getSharedPreferences(GlobalConst.PREFERENCE_NAME, 0);
        assertEquals(PHONE, pref.getString(MyUtil.KEY_USER_PHONE, null));
        assertNull(pref.getString(MyUtil.KEY_USER_PASSWORD, null));
        assertFalse(UtilsMe.isLogin(app));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noServerToastsNetworkError() throws Exception {
        // A port just found free has no listener, so the connection fails and the reply has state
        // 1.
        System.setProperty("server.addr", "http://127.0.0.1:" + freePort() + "/");
        activity.findViewById(R.id.btnGet).performClick();
        assertEquals("网络连接失败，请稍后再试", awaitToast());
        assertEquals(View.GONE, activity.findViewById(R.id.section_progress).getVisibility());
    }
}
