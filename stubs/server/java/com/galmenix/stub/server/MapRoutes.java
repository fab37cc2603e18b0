package com.galmenix.stub.server;

import static com.galmenix.stub.server.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in server's nearby hospitals: the symptoms one can search by and the hospitals of
 * StubServer.json ("diseases", "hospitals") that treat one, nearest first, within reach.
 */
final class MapRoutes {
    /** How far a hospital may be, in metres. */
    private static final double REACH = 20_000;
    /** Type 2 asks for a hospital that treats children. */
    private static final String CHILD = "2";

    private final StubServer server;

    MapRoutes(StubServer server) {
        this.server = server;
        server.legacy("/ai/disease", request -> {
            if (request.operator == null) return ok(model(FAILED, "请先登录", null));
            JsonObject data = new JsonObject();
            data.add("diseaseList", server.data("diseases"));
            return ok(model(SUCCESS, "成功", data));
        });
        server.legacy("/ai/hospitalList", request -> {
            if (request.operator == null) return ok(model(FAILED, "请先登录", null));
            JsonObject data = new JsonObject();
            data.add("hospitalList", nearby(request.params.get("tags"), CHILD.equals(request.params.get("type")),
                    Double.parseDouble(request.params.get("lat")), Double.parseDouble(request.params.get("lng"))));
            return ok(model(SUCCESS, "成功", data));
        });
    }

    private JsonArray nearby(String disease, boolean child, double lat, double lng) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.data("hospitals").getAsJsonArray()) {
            JsonObject hospital = element.getAsJsonObject();
            JsonArray location = hospital.getAsJsonArray("location");
            long distance = Math.round(metres(lat, lng, location.get(1).getAsDouble(), location.get(0).getAsDouble()));
            boolean treats = hospital.get("tags").getAsString().contains(disease == null ? "" : disease);
            if (treats && (!child || hospital.get("children").getAsBoolean()) && distance <= REACH) {
                JsonObject row = hospital.deepCopy();
                row.remove("children");
                row.addProperty("distance", distance);
                found.add(row);
            }
        }
        found.sort(Comparator.comparingLong(row -> row.get("distance").getAsLong()));
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        return list;
    }

    /** Great-circle distance (haversine). */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6_371_000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
