/*
 * Stand-in for the shop backend (ConfigInfo.SERVER_ADDR), which can't be had here. It serves the
 * two requests of the forget-password screen on 127.0.0.1, on the JDK's own HTTP server:
 *   POST /api/sendSmsCode   (phone)                        -> result, msg, smsId
 *   POST /api/resetPassword (phone, pass, smsCode, smsId)  -> result, msg
 * The SMS is "sent" by printing the phone and the code on standard output.
 * Run: java stubs/ShopBackendStub.java <port>
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ShopBackendStub {

    private static final SecureRandom random = new SecureRandom();
    private static final Map<String, String[]> codes = new ConcurrentHashMap<>();  // smsId -> phone, code
    private static final Map<String, String> passwords = new ConcurrentHashMap<>(); // phone -> pass

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/sendSmsCode", ex -> answer(ex, sendSmsCode(form(ex))));
        server.createContext("/api/resetPassword", ex -> answer(ex, resetPassword(form(ex))));
        server.start();
        System.out.println("listening on 127.0.0.1:" + port);
    }

    private static String sendSmsCode(Map<String, String> form) {
        String phone = form.get("phone");
        if (phone == null || phone.isEmpty()) {
            return json("-1", "手机号不能为空", null);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        String smsId = UUID.randomUUID().toString();
        codes.put(smsId, new String[]{phone, code});
        System.out.println("SMS to " + phone + ": " + code);
        return json("1", "验证码已发送", smsId);
    }

    private static String resetPassword(Map<String, String> form) {
        String smsId = form.get("smsId");
        String[] sent = smsId == null ? null : codes.get(smsId);
        if (sent == null || !sent[0].equals(form.get("phone")) || !sent[1].equals(form.get("smsCode"))) {
            return json("-1", "验证码错误", null);
        }
        passwords.put(sent[0], String.valueOf(form.get("pass")));
        codes.remove(smsId);
        return json("1", "密码修改成功", null);
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    // The values are the stub's own texts and ids, none with quotes or backslashes.
    private static String json(String result, String msg, String smsId) {
        return "{\"result\":\"" + result + "\",\"msg\":\"" + msg + "\""
                + (smsId == null ? "" : ",\"smsId\":\"" + smsId + "\"") + "}";
    }

    private static void answer(HttpExchange ex, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
