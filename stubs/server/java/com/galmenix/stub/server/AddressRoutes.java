package com.galmenix.stub.server;

import static com.galmenix.stub.server.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's delivery addresses (each user's own, one of them the default) and the place
 * search behind them: the places in StubServer.json ("places"), found by keyword in a city or near a
 * point.
 */
final class AddressRoutes {
    /** How far from a point the places near it may be, in metres. */
    private static final double NEAR = 3000;
    private static final String[] FIELDS = {"name", "phoneNum", "province", "city", "address", "buildingName",
            "houseNum", "latitude", "longitude"};

    private final StubServer server;
    /** userToken → the user's addresses, newest first. */
    private final Map<String, List<JsonObject>> mAddresses = new HashMap<>();
    private long mNextId = 1;

    AddressRoutes(StubServer server) {
        this.server = server;
        server.legacy("/drug/address/list", request -> list(request.operator));
        server.legacy("/drug/address/create", request -> save(request.operator, request.body, false));
        server.legacy("/drug/address/update", request -> save(request.operator, request.body, true));
        server.legacy("/drug/address/delete", request -> delete(request.operator, request.params));
        server.legacy("/drug/address/setSelect", request -> select(request.operator, request.params));
        server.legacy("/drug/address/suggest/list/amap", request -> suggest(request.params));
    }

    /** The user's address of that id, or null. */
    JsonObject address(User user, long id) {
        for (JsonObject address : addresses(user)) {
            if (address.get("id").getAsLong() == id) {
                return address;
            }
        }
        return null;
    }

    private List<JsonObject> addresses(User user) {
        return user == null ? new ArrayList<>() : mAddresses.computeIfAbsent(user.userToken, k -> new ArrayList<>());
    }

    private Reply list(User operator) {
        if (operator == null) {
            return ok(model(FAILED, "请先登录", null));
        }
        JsonArray list = new JsonArray();
        addresses(operator).forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(model(SUCCESS, "成功", data));
    }

    /**
     * A new address (id 0) or the user's address of the body's id, from the fields the app sends;
     * a receiver, a phone and a picked place are needed. The saved address.
     */
    private Reply save(User operator, JsonObject body, boolean update) {
        if (operator == null) {
            return ok(model(FAILED, "请先登录", null));
        }
        long id = body.has("id") ? body.get("id").getAsLong() : 0;
        JsonObject address = update ? address(operator, id) : new JsonObject();
        if (address == null || (!update && id > 0)) {
            return ok(model(FAILED, "地址不存在", null));
        }
        if (isEmpty(text(body, "name"))) {
            return ok(model(FAILED, "请填写收货人", null));
        }
        if (text(body, "phoneNum") == null || !text(body, "phoneNum").matches("[0-9-]{7,}")) {
            return ok(model(FAILED, "请填写正确的手机号", null));
        }
        if (isEmpty(text(body, "buildingName")) || isEmpty(text(body, "address"))) {
            return ok(model(FAILED, "请选择收货地址", null));
        }
        for (String field : FIELDS) {
            address.add(field, body.get(field));
        }
        List<JsonObject> addresses = addresses(operator);
        if (!update) {
            address.addProperty("id", mNextId++);
            addresses.add(0, address);
        }
        // the first address, or one sent as default, is the default
        boolean isDefault = addresses.size() == 1 || (body.has("isDefault") && body.get("isDefault").getAsInt() == 1);
        address.addProperty("isDefault", isDefault ? 1 : 0);
        if (isDefault) {
            makeDefault(operator, address);
        }
        return ok(model(SUCCESS, "保存成功", address));
    }

    private Reply delete(User operator, Map<String, String> params) {
        JsonObject address = address(operator, number(params.get("id"), -1));
        if (address == null) {
            return ok(model(FAILED, "地址不存在", null));
        }
        addresses(operator).remove(address);
        return ok(model(SUCCESS, "删除成功", null));
    }

    /** The address of that id becomes the user's default (the one chosen for delivery). */
    private Reply select(User operator, Map<String, String> params) {
        JsonObject address = address(operator, number(params.get("id"), -1));
        if (address == null) {
            return ok(model(FAILED, "地址不存在", null));
        }
        makeDefault(operator, address);
        return ok(model(SUCCESS, "成功", null));
    }

    private void makeDefault(User user, JsonObject chosen) {
        for (JsonObject address : addresses(user)) {
            address.addProperty("isDefault", address == chosen ? 1 : 0);
        }
    }

    /**
     * The places whose name or address holds the keyword in the city (cityName and keyword), or the
     * places within NEAR of a point (lat and lng), nearest first.
     */
    private Reply suggest(Map<String, String> params) {
        List<JsonObject> found = new ArrayList<>();
        if (params.containsKey("lat") && params.containsKey("lng")) {
            double lat = Double.parseDouble(params.get("lat"));
            double lng = Double.parseDouble(params.get("lng"));
            for (JsonElement place : server.data("places").getAsJsonArray()) {
                if (distance(place.getAsJsonObject(), lat, lng) <= NEAR) {
                    found.add(place.getAsJsonObject());
                }
            }
            found.sort((a, b) -> Double.compare(distance(a, lat, lng), distance(b, lat, lng)));
        } else {
            String keyword = params.get("keyword");
            String city = city(params.get("cityName"));
            if (isEmpty(keyword) || isEmpty(city)) {
                return ok(model(FAILED, "请选择城市并输入地址关键字", null));
            }
            for (JsonElement element : server.data("places").getAsJsonArray()) {
                JsonObject place = element.getAsJsonObject();
                if (city.equals(city(text(place, "city")))
                        && (text(place, "name").contains(keyword) || text(place, "address").contains(keyword))) {
                    found.add(place);
                }
            }
        }
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        JsonObject data = new JsonObject();
        data.add("list", list);
        return ok(model(SUCCESS, "成功", data));
    }

    /** A city's name without the trailing 市 (北京市 and 北京 are one city). */
    private static String city(String name) {
        return name == null ? null : name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }

    /** Metres from the place to the point (haversine). */
    private static double distance(JsonObject place, double lat, double lng) {
        JsonObject location = place.getAsJsonObject("location");
        double lat1 = Math.toRadians(location.get("lat").getAsDouble());
        double lat2 = Math.toRadians(lat);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(lng - location.get("lng").getAsDouble());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
