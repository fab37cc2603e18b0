package com.galmenix.stub.server;

import static com.galmenix.stub.server.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The stand-in server's devices and health readings: the devices each user has bound (a band or a
 * monitor by its MAC, this phone by its Health Kit id), the readings they upload, and the BLE
 * library's own services (A6 device ids, weather), which answer {code, msg, data}. Its app
 * authorization, a licence check, always refuses.
 */
final class DeviceRoutes {
    private static final String API = "/familyhealth/api";
    private static final String IOT = "/iotapp/provider/checkSumApi";
    private static final Set<String> TYPES = Set.of("blood", "bangle", "bloodSugar");
    private static final Set<String> SOURCES = Set.of("LS", "SANNUO", "HUAWEI");
    private static final String MAC = "([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}";

    private final StubServer server;
    /** userToken → the devices bound: deviceId, deviceType, source. */
    private final Map<String, List<JsonObject>> mDevices = new LinkedHashMap<>();
    /** this phone's imei → its Health Kit device (hhDeviceId, bindTime, userToken). */
    private final Map<String, JsonObject> mPhones = new HashMap<>();
    /** userToken → the readings uploaded. */
    private final Map<String, List<JsonObject>> mRecords = new HashMap<>();
    /** MAC without colons → the device id the A6 service issued for it. */
    private final Map<String, String> mDeviceIds = new HashMap<>();

    DeviceRoutes(StubServer server) {
        this.server = server;
        server.legacy(API + "/userDevice/getDeviceByUserToken", request -> devices(request.operator));
        server.legacy(API + "/userDevice/bind", request -> bind(request.operator, request.params));
        server.legacy(API + "/userDevice/unbind", request -> unbind(request.operator, request.params.get("deviceId")));
        server.legacy(IOT + "/device/bind", request -> bindPhone(request.params));
        server.legacy(IOT + "/hh/event", request -> event(request.operator, request.body));
        server.legacy(API + "/health/bloodPressure/save", request -> bloodPressure(request.operator, request.params));
        // the library maker's licence server is not rebuilt: it activates no device for this app
        server.legacy("/rbac-web/auth/app", request -> ok(library(403, "应用未授权", null)));
        server.legacy("/device-rest/api/device/apply/v1.0/applyDeviceIdForBTSDK", request -> deviceId(request.params));
        server.legacy("/device-rest/api/weather/v1.0/local/weather/get", request -> weather(request.params.get("adCode")));
    }

    /**
     * Binds a device to the user, as the bind request would: one device per type and source.
     */
    String add(String userToken, String deviceId, String deviceType, String source) {
        List<JsonObject> devices = mDevices.computeIfAbsent(userToken, k -> new ArrayList<>());
        devices.removeIf(d -> d.get("deviceType").getAsString().equals(deviceType)
                && d.get("source").getAsString().equals(source));
        JsonObject device = new JsonObject();
        device.addProperty("deviceId", deviceId);
        device.addProperty("deviceType", deviceType);
        device.addProperty("source", source);
        device.addProperty("bindTime", System.currentTimeMillis());
        devices.add(device);
        return deviceId;
    }

    List<JsonObject> records(String userToken) {
        return new ArrayList<>(mRecords.getOrDefault(userToken, new ArrayList<>()));
    }

    private Reply devices(User operator) {
        if (operator == null) {
            return ok(model(FAILED, "请先登录", null));
        }
        JsonArray list = new JsonArray();
        mDevices.getOrDefault(operator.userToken, new ArrayList<>()).forEach(list::add);
        return ok(model(SUCCESS, "成功", list));
    }

    private Reply bind(User operator, Map<String, String> params) {
        String deviceId = params.get("deviceId");
        String type = params.get("deviceType");
        String source = params.get("source");
        if (operator == null) {
            return ok(model(FAILED, "请先登录", null));
        }
        if (!TYPES.contains(type) || !SOURCES.contains(source)) {
            return ok(model(FAILED, "不支持的设备", null));
        }
        if (isEmpty(deviceId) || "LS".equals(source) && !deviceId.matches(MAC)) {
            return ok(model(FAILED, "设备标识无效", null));
        }
        for (Map.Entry<String, List<JsonObject>> entry : mDevices.entrySet()) {
            for (JsonObject device : entry.getValue()) {
                if (device.get("deviceId").getAsString().equalsIgnoreCase(deviceId)
                        && !entry.getKey().equals(operator.userToken)) {
                    return ok(model(FAILED, "设备已被其他用户绑定", null));
                }
            }
        }
        add(operator.userToken, deviceId, type, source);
        return ok(model(SUCCESS, "绑定成功", null));
    }

    private Reply unbind(User operator, String deviceId) {
        if (operator == null) {
            return ok(model(FAILED, "请先登录", null));
        }
        List<JsonObject> devices = mDevices.getOrDefault(operator.userToken, new ArrayList<>());
        if (!devices.removeIf(d -> d.get("deviceId").getAsString().equalsIgnoreCase(String.valueOf(deviceId)))) {
            return ok(model(FAILED, "设备未绑定", null));
        }
        return ok(model(SUCCESS, "解绑成功", null));
    }

    /**
     * This phone as the user's Health Kit device: the same imei keeps its id.
     */
    private Reply bindPhone(Map<String, String> params) {
        User user = server.live(params.get("bindUserToken"));
        String imei = params.get("imei");
        if (user == null) {
            return ok(model(FAILED, "用户不存在", null));
        }
        if (isEmpty(imei) || isEmpty(params.get("platform"))) {
            return ok(model(FAILED, "设备信息不全", null));
        }
        JsonObject phone = mPhones.get(imei);
        if (phone == null || !phone.get("userToken").getAsString().equals(user.userToken)) {
            phone = new JsonObject();
            phone.addProperty("hhDeviceId", server.token());
            phone.addProperty("bindTime", String.valueOf(System.currentTimeMillis()));
            phone.addProperty("userToken", user.userToken);
            mPhones.put(imei, phone);
        }
        JsonObject data = new JsonObject();
        data.add("hhDeviceId", phone.get("hhDeviceId"));
        data.add("bindTime", phone.get("bindTime"));
        return ok(model(SUCCESS, "成功", data));
    }

    /**
     * A batch of samples from one of the user's devices.
     */
    private Reply event(User operator, JsonObject body) {
        if (operator == null) {
            return ok(model(FAILED, "请先登录", null));
        }
        String deviceId = body.has("hhDeviceId") ? body.get("hhDeviceId").getAsString() : "";
        if (!"DeviceDataReport".equals(text(body, "eventType")) || !owns(operator, deviceId)) {
            return ok(model(FAILED, "设备未绑定", null));
        }
        JsonElement batch = body.has("data") && body.get("data").isJsonObject()
                && body.getAsJsonObject("data").has("payload")
                ? body.getAsJsonObject("data").getAsJsonObject("payload").get("batch") : null;
        if (batch == null || !batch.isJsonArray() || batch.getAsJsonArray().isEmpty()) {
            return ok(model(FAILED, "没有数据", null));
        }
        for (JsonElement sample : batch.getAsJsonArray()) {
            JsonObject record = sample.getAsJsonObject().deepCopy();
            record.addProperty("hhDeviceId", deviceId);
            mRecords.computeIfAbsent(operator.userToken, k -> new ArrayList<>()).add(record);
        }
        return ok(model(SUCCESS, "成功", null));
    }

    private Reply bloodPressure(User operator, Map<String, String> params) {
        if (operator == null) {
            return ok(model(FAILED, "请先登录", null));
        }
        long systolic = number(params.get("systolic"), 0);
        long diastolic = number(params.get("diastolic"), 0);
        if (diastolic <= 0 || systolic <= diastolic || number(params.get("healthTime"), 0) <= 0
                || !Set.of("mmHg", "Kpa").contains(params.get("unit"))) {
            return ok(model(FAILED, "血压数据无效", null));
        }
        JsonObject record = new JsonObject();
        params.forEach((key, value) -> {
            if (!"userToken".equals(key)) record.addProperty(key, value);
        });
        mRecords.computeIfAbsent(operator.userToken, k -> new ArrayList<>()).add(record);
        return ok(model(SUCCESS, "成功", null));
    }

    private boolean owns(User operator, String deviceId) {
        for (JsonObject device : mDevices.getOrDefault(operator.userToken, new ArrayList<>())) {
            if (device.get("deviceId").getAsString().equalsIgnoreCase(deviceId)) {
                return true;
            }
        }
        for (JsonObject phone : mPhones.values()) {
            if (phone.get("hhDeviceId").getAsString().equals(deviceId)
                    && phone.get("userToken").getAsString().equals(operator.userToken)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An A6 device's id, for a known model: the same MAC keeps its id.
     */
    private Reply deviceId(Map<String, String> params) {
        String mac = params.get("mac");
        if (!known(params.get("model")) || mac == null || !mac.matches("[0-9A-Fa-f]{12}")) {
            return ok(library(400, "设备信息无效", null));
        }
        JsonObject data = new JsonObject();
        data.addProperty("deviceId", mDeviceIds.computeIfAbsent(mac.toUpperCase(), k -> server.token().substring(0, 12)));
        return ok(library(200, "success", data));
    }

    /**
     * The weather of an area the server holds, under data.data as the library reads it.
     */
    private Reply weather(String adCode) {
        JsonElement area = server.data("weather").isJsonObject() && adCode != null
                ? server.data("weather").getAsJsonObject().get(adCode) : null;
        if (area == null) {
            return new Reply(404, library(404, "无此地区", null));
        }
        JsonObject weather = area.getAsJsonObject().deepCopy();
        weather.addProperty("updateTime", System.currentTimeMillis());
        JsonObject data = new JsonObject();
        data.add("data", weather);
        return ok(library(200, "success", data));
    }

    private boolean known(String model) {
        for (JsonElement known : server.data("bleModels").getAsJsonArray()) {
            if (known.getAsString().equals(model)) {
                return true;
            }
        }
        return false;
    }

    private static String library(int code, String message, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", message);
        reply.add("data", data);
        return reply.toString();
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }
}
