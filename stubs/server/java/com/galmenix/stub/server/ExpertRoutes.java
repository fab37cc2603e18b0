package com.galmenix.stub.server;

import static com.galmenix.stub.server.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
/**
 * The stand-in server's experts, departments and members' medical records.
 */
final class ExpertRoutes {
    private final StubServer server;
    /** userToken → the member's medical records, newest first. */
    private final Map<String, List<JsonObject>> mRecords = new HashMap<>();
    /** The experts /expert/search finds and whose departments /expert/deptList lists. */
    private final List<JsonObject> mExperts = new ArrayList<>();
    private long mNextRecordId = 1;

    ExpertRoutes(StubServer server) {
        this.server = server;
        server.legacy("/expert/deptList", request -> departments());
        server.legacy("/expert/search", request -> searchExperts(request.params));
        server.legacy("/user/getMemberNewRecords", request -> records(request.operator, request.params));
        server.legacy("/user/addMemberRecord", request -> addRecord(request.operator, request.params, request.body));
        server.legacy("/user/getMemberSummary", request -> summary(request.operator, request.params));
    }

    void add(JsonObject expert) {
        mExperts.add(expert);
    }

    /**
     * The member updateUuid names, with his records.
     */
    private Reply records(User operator, Map<String, String> params) {
        User member = server.byUuid(operator, params.get("updateUuid"));
        if (member == null) {
            return ok(model(FAILED, "用户不存在", null));
        }
        JsonObject data = new JsonObject();
        data.add("patient", withRecords(member, -1));
        return ok(model(SUCCESS, "成功", data));
    }

    /**
     * The body is the record of the member updateUserToken names; its id and time are set here.
     */
    private Reply addRecord(User operator, Map<String, String> params, JsonObject body) {
        User member = server.user(params.get("updateUserToken"));
        if (operator == null || !inFamily(operator, member)) {
            return ok(model(FAILED, "用户不存在", null));
        }
        JsonObject record = body.deepCopy();
        record.addProperty("medicRecordId", mNextRecordId++);
        record.addProperty("createTime", System.currentTimeMillis());
        record.addProperty("patientName", member.profile.get("name"));
        record.addProperty("sex", member.profile.get("sex"));
        mRecords.computeIfAbsent(member.userToken, k -> new ArrayList<>()).add(0, record);
        return ok(model(SUCCESS, "成功", null));
    }

    /**
     * The member patientUuid names, with the record whose id is followTime.
     */
    private Reply summary(User operator, Map<String, String> params) {
        User member = server.byUuid(operator, params.get("patientUuid"));
        if (member == null) {
            return ok(model(FAILED, "用户不存在", null));
        }
        JsonObject data = new JsonObject();
        data.add("summary", withRecords(member, number(params.get("followTime"), -1)));
        return ok(model(SUCCESS, "成功", data));
    }

    /**
     * One entry per department of the experts held, in the order first seen.
     */
    private Reply departments() {
        List<String> names = new ArrayList<>();
        JsonArray data = new JsonArray();
        for (JsonObject expert : mExperts) {
            String name = expert.has("department") ? expert.get("department").getAsString() : null;
            if (!isEmpty(name) && !names.contains(name)) {
                names.add(name);
                JsonObject department = new JsonObject();
                department.addProperty("id", names.size());
                department.addProperty("name", name);
                data.add(department);
            }
        }
        return ok(model(SUCCESS, "成功", data));
    }

    /**
     * The experts whose name, department, hospital or diseases contain the key.
     */
    private Reply searchExperts(Map<String, String> params) {
        String key = params.get("key");
        if (isEmpty(key)) {
            return ok(model(FAILED, "请输入搜索内容", null));
        }
        JsonArray data = new JsonArray();
        for (JsonObject expert : mExperts) {
            for (String field : new String[]{"name", "department", "hospital", "diseaseList"}) {
                if (expert.has(field) && expert.get(field).toString().contains(key)) {
                    data.add(expert);
                    break;
                }
            }
        }
        return ok(model(SUCCESS, "成功", data));
    }

    /**
     * The user with his records (only the one with id recordId, when it is not -1).
     */
    private JsonObject withRecords(User user, long recordId) {
        JsonObject data = plain(user);
        JsonArray records = new JsonArray();
        for (JsonObject record : mRecords.getOrDefault(user.userToken, new ArrayList<>())) {
            if (recordId == -1 || record.get("medicRecordId").getAsLong() == recordId) {
                records.add(record);
            }
        }
        data.add("medicrecords", records);
        return data;
    }
}
