package com.galmenix.stub.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The stand-in backend's own rules, over HTTP as the app reaches it.
 */
public class StubServerTest {
    private static final String USER_INFO = "/family-user/web/v1/user/userInfo";

    private StubServer server;
    private int httpStatus;

    @Before
    public void setUp() throws IOException {
        server = StubServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void onlyTheIssuedCodeIsAcceptedAndLeadsToTheRegisteredUser() throws IOException {
        String phone = "13800000001";
        send("POST", "/login/getCode?phoneno=" + phone + "&countryCode=%2B86", null, null);
        String code = server.smsCode(phone);
        String wrong = String.format("%04d", (Integer.parseInt(code) + 1) % 10000);
        JsonObject refused = checkCode(phone, wrong);
        assertNotEquals(200, refused.get("status").getAsInt());

        JsonObject newPhone = checkCode(phone, code);
        assertEquals(200, newPhone.get("status").getAsInt());
        assertEquals(0, newPhone.getAsJsonObject("data").get("uuid").getAsLong());

        JsonObject body = new JsonObject();
        body.addProperty("loginname", phone);
        body.addProperty("name", "张三");
        String userToken = send("POST", "/login/reg", null, body).getAsJsonObject("data").get("userToken").getAsString();

        send("POST", "/login/getCode?phoneno=" + phone, null, null);
        JsonObject login = checkCode(phone, server.smsCode(phone));
        assertEquals(userToken, login.getAsJsonObject("data").get("userToken").getAsString());
    }

    @Test
    public void refusedAccessTokenGets401AndAFreshOneIsAccepted() throws IOException {
        String userToken = server.addUser("13800000002", Map.of("name", "李四"));
        String first = accessToken(userToken);
        send("GET", USER_INFO + "?userToken=" + userToken, first, null);
        assertEquals(200, httpStatus);

        server.refuseAccessTokens();
        send("GET", USER_INFO + "?userToken=" + userToken, first, null);
        assertEquals(401, httpStatus);
        JsonObject info = send("GET", USER_INFO + "?userToken=" + userToken, accessToken(userToken), null);
        assertEquals(200, httpStatus);
        assertTrue(info.get("success").getAsBoolean());
    }

    @Test
    public void personalFieldsAreReadEncryptedAndStoredPlain() throws IOException {
        // AES-128-ECB, PKCS#5, key MD5("a1b2c3"), as openssl gives it
        assertEquals("5uGQ+fCmM4TUYQjDRUkR8A==", StubServer.encrypt("张三", "a1b2c3"));

        String userToken = server.addUser("13800000003", Map.of("name", "李四"));
        String accessToken = accessToken(userToken);
        JsonObject update = new JsonObject();
        update.addProperty("userToken", userToken);
        update.addProperty("name", StubServer.encrypt("王五", "another-token"));
        assertFalse(send("POST", "/family-user/web/v1/user/updateByUserToken", accessToken, update)
                .get("success").getAsBoolean());

        update.addProperty("name", StubServer.encrypt("王五", userToken));
        send("POST", "/family-user/web/v1/user/updateByUserToken", accessToken, update);
        JsonObject data = send("GET", USER_INFO + "?userToken=" + userToken, accessToken, null)
                .getAsJsonObject("data");
        assertEquals("王五", StubServer.decrypt(data.get("name").getAsString(), userToken));
    }

    @Test
    public void feedGivesTheNewestPageBeforeEndTimeOldestFirst() throws IOException {
        String userToken = server.addUser("13800000004", Map.of());
        for (long time : new long[]{3000, 1000, 2000}) {
            server.addMessage(userToken, Map.of("content", "m" + time, "createTime", time));
        }
        JsonObject body = new JsonObject();
        body.addProperty("userToken", userToken);
        body.addProperty("endTime", 3000);
        body.addProperty("pageSize", 1);
        JsonArray page = send("POST", "/family-order/web/v1/informationFlow/listByCommon",
                accessToken(userToken), body).getAsJsonArray("data");
        assertEquals(1, page.size());
        assertEquals("m2000", page.get(0).getAsJsonObject().get("content").getAsString());
    }

    private JsonObject checkCode(String phone, String code) throws IOException {
        return send("POST", "/login/checkCode?phoneno=" + phone + "&code=" + code, null, null);
    }

    private String accessToken(String userToken) throws IOException {
        return send("POST", "/family-user/web/v1/user/getAccessToken?userToken=" + userToken, null, null)
                .getAsJsonObject("data").get("accessToken").getAsString();
    }

    private JsonObject send(String method, String path, String accessToken, JsonObject body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestMethod(method);
        if (accessToken != null) {
            connection.setRequestProperty("Authorization", "Bearer " + accessToken);
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        httpStatus = connection.getResponseCode();
        try (InputStream in = httpStatus < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
