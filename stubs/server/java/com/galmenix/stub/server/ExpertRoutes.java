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
 * The stand-in server's experts, departments and members' medical records. The departments and
 * experts a backend holds at start come from StubServer.json ("departments", "experts"); an
 * expert's department is named as one of the departments is.
 */
final class ExpertRoutes {
    private final StubServer server;
    /** userToken → the member's medical records, newest first. */
    private final Map<String, List<JsonObject>> mRecords = new HashMap<>();
    /** The experts /expert/search and /expert/list find. */
    private final List<JsonObject> mExperts = new ArrayList<>();
    private final JsonArray mDepartments;
    /** orderId → the files uploaded for that order. */
    private final Map<String, JsonArray> mOrderFiles = new HashMap<>();
    private long mNextRecordId = 1;

    ExpertRoutes(StubServer server) {
        this.server = server;
        mDepartments = server.data("departments").getAsJsonArray();
        server.data("experts").getAsJsonArray().forEach(expert -> mExperts.add(expert.getAsJsonObject()));
        server.legacy("/expert/deptList", request -> ok(model(SUCCESS, "成功", mDepartments)));
        server.legacy("/expert/list", request -> experts(request.params.get("standardId")));
        server.legacy("/expert/detail", request -> expert("doctorid", request.params.get("expertId")));
        server.legacy("/expert/famDoctorDetail", request -> expert("uuid", request.params.get("doctorUuid")));
        server.legacy("/expert/search", request -> searchExperts(request.params));
        server.legacy("/user/getMemberNewRecords", request -> records(request.operator, request.params));
        server.legacy("/user/addMemberRecord", request -> addRecord(request.operator, request.params, request.body));
        server.legacy("/user/getMemberSummary", request -> summary(request.operator, request.params));
        server.legacy("/user/userInfo", request -> member(request.operator, request.params.get("patientUuid")));
        server.legacy("/api/user/health/uploadBatchDataByUserToken", request -> orderFiles(request.operator, request.params, request.body));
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
        // a booking names the patient as the form has it; a record the member uploads takes his
        if (!record.has("patientName")) {
            record.addProperty("patientName", member.profile.get("name"));
            record.addProperty("sex", member.profile.get("sex"));
        }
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
     * The experts of the department whose id is standardId; all of them without one.
     */
    private Reply experts(String standardId) {
        String department = null;
        for (JsonElement item : mDepartments) {
            if (item.getAsJsonObject().get("id").getAsString().equals(standardId)) {
                department = item.getAsJsonObject().get("name").getAsString();
            }
        }
        if (standardId != null && department == null) {
            return ok(model(FAILED, "科室不存在", null));
        }
        JsonArray data = new JsonArray();
        for (JsonObject expert : mExperts) {
            if (department == null || department.equals(expert.get("department").getAsString())) {
                data.add(expert);
            }
        }
        return ok(model(SUCCESS, "成功", data));
    }

    /**
     * The expert whose field (doctorid, or uuid: his login's) is value, with his profile.
     */
    private Reply expert(String field, String value) {
        for (JsonObject expert : mExperts) {
            JsonElement key = !"uuid".equals(field) ? expert.get(field)
                    : expert.has("login") ? expert.getAsJsonObject("login").get("uuid") : null;
            if (key != null && key.getAsString().equals(value)) {
                return ok(model(SUCCESS, "成功", expert));
            }
        }
        return ok(model(FAILED, "专家不存在", null));
    }

    /**
     * A member of the operator's family by uuid, as the legacy requests give a user.
     */
    private Reply member(User operator, String uuid) {
        User member = server.byUuid(operator, uuid);
        return ok(member == null ? model(FAILED, "用户不存在", null) : model(SUCCESS, "成功", plain(member)));
    }

    /**
     * Files uploaded for an order (body: fileDataList, each with the fileUrl the file store gave);
     * they are kept with the order.
     */
    private Reply orderFiles(User operator, Map<String, String> params, JsonObject body) {
        JsonArray files = body.has("fileDataList") ? body.getAsJsonArray("fileDataList") : new JsonArray();
        if (operator == null) {
            return ok(model(FAILED, "用户不存在", null));
        }
        if (isEmpty(params.get("orderId")) || files.isEmpty()) {
            return ok(model(FAILED, "请上传资料", null));
        }
        for (JsonElement file : files) {
            if (!file.getAsJsonObject().has("fileUrl")) {
                return ok(model(FAILED, "文件不存在", null));
            }
        }
        mOrderFiles.computeIfAbsent(params.get("orderId"), k -> new JsonArray()).addAll(files);
        return ok(model(SUCCESS, "成功", null));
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
