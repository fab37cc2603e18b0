package com.galmenix.stub.server;

import static com.galmenix.stub.server.StubServer.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;

import io.agora.rtc2.ChannelMediaOptions;
import io.agora.rtc2.IRtcEngineEventHandler;
import io.agora.rtc2.RtcEngine;

import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The stand-in server's video consultation. A call, when the caller's family holds a plan with the
 * right 视频医生 ({@link ProductRoutes#useVideoCall}), opens an order for the user or a member with
 * the family doctor (StubServer.json "doctors"); the call message queues it to the doctor, whose
 * side is played here: free, the doctor answers by joining the order's room in the video engine,
 * busy, the call waits its turn, away, it rings out ("calls" ringMillis) and the caller hears
 * "busy" over IM. A hang-up or cancel ends the order and the doctor takes the next call. Also the
 * room check and the location the app reports.
 */
final class CallRoutes {
    private static final String WAIT = "wait";
    private static final String CALLING = "calling";
    private static final String HANGUP = "hangup";

    private final StubServer server;
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(run -> {
        Thread thread = new Thread(run, "stub-doctor");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<Long, Doctor> doctors = new LinkedHashMap<>();
    private final Map<String, Order> orders = new HashMap<>();
    /** uuid → the last location the user reported, "longitude,latitude". */
    private final Map<Long, String> locations = new HashMap<>();
    private final long answerMillis;
    private final long ringMillis;
    private boolean answering = true;
    private long nextOrder = 1;

    CallRoutes(StubServer server) {
        this.server = server;
        for (JsonElement doctor : server.data("doctors").getAsJsonArray()) {
            Doctor entry = new Doctor(doctor.getAsJsonObject());
            doctors.put(entry.uuid, entry);
        }
        JsonObject calls = server.data("calls").getAsJsonObject();
        answerMillis = calls.get("answerMillis").getAsLong();
        ringMillis = calls.get("ringMillis").getAsLong();
        server.bearer("/family-order/web/v1/order/call", request -> call(request.operator, request.params));
        server.bearer("/family-order/web/v1/order/getRoomId", request -> withOrder(request, order -> ok(response(true, 0, "成功", new com.google.gson.JsonPrimitive(order.room)))));
        server.bearer("/family-order/web/v1/order/joinVideo", request -> withOrder(request, this::joinVideo));
        server.bearer("/family-order/web/v1/order/famOrderDetail", request -> withOrder(request, this::orderDetail));
        server.bearer("/family-order/web/v1/orderByUser/acceptCallback", request -> withOrder(request, order -> {
            order.accepted = true;
            return ok(response(true, 0, "成功", null));
        }));
        server.bearer("/family-order/web/v1/expert/famDoctorDetail", request -> doctorDetail(request));
        server.legacy("/miniprogram/getAgoraToken", request -> withOrder(request, order -> {
            JsonObject data = new JsonObject();
            data.addProperty("token", server.token());
            return ok(model(SUCCESS, "成功", data));
        }));
        server.legacy("/miniprogram/sendCallByAgora", request -> withOrder(request, this::ring));
        server.legacy("/miniprogram/sendMessage", request -> withOrder(request, order -> message(order, request.params.get("command"))));
        server.legacy("/wmp/trtc/queryOrderStatus", this::orderStatus);
        server.legacy("/user/newLocation", request -> {
            if (request.operator == null) return ok(model(FAILED, "请先登录", null));
            locations.put(request.operator.uuid, request.params.get("longitude") + "," + request.params.get("latitude"));
            return ok(model(SUCCESS, "成功", null));
        });
    }

    interface OrderRoute {
        Reply answer(Order order);
    }

    /**
     * The order the request names (orderId, or famOrderId for the room check), when the caller's
     * family holds it.
     */
    private Reply withOrder(Request request, OrderRoute route) {
        Order order = orders.get(request.params.get("orderId"));
        boolean legacy = !request.path.startsWith("/family-");
        if (request.operator == null || order == null
                || !inFamily(request.operator, order.caller) && !inFamily(request.operator, order.patient)) {
            String message = "订单不存在";
            return ok(legacy ? model(FAILED, message, null) : response(false, BIZ_FAILED, message, null));
        }
        return route.answer(order);
    }

    private Reply call(User operator, Map<String, String> params) {
        User patient = server.user(params.get("userToken"));
        if (!inFamily(operator, patient)) {
            return ok(response(false, BIZ_FAILED, "就诊人不存在", null));
        }
        for (Order open : orders.values()) {
            if (open.caller == operator && open.isOpen()) {
                return ok(response(false, BIZ_FAILED, "您有正在进行的视频问诊", null));
            }
        }
        if (!server.products.useVideoCall(operator)) {
            return ok(response(false, BIZ_FAILED, "您暂未开通视频医生服务，开通会员后可视频问诊", null));
        }
        Doctor doctor = doctors.values().iterator().next();
        Order order = new Order(String.valueOf(nextOrder++), operator, patient, doctor);
        orders.put(order.id, order);
        JsonObject orderJson = new JsonObject();
        orderJson.addProperty("orderid", order.id);
        JsonObject data = new JsonObject();
        data.add("order", orderJson);
        data.add("doctor", doctor.info);
        data.addProperty("memberUserToken", patient.userToken);
        data.addProperty("realPatientUuid", patient.uuid);
        data.addProperty("isEnterWaitRoom", doctor.current != null);
        return ok(response(true, 0, "成功", data));
    }

    private Reply joinVideo(Order order) {
        if (!order.isOpen()) {
            return ok(response(false, BIZ_FAILED, "本次视频已结束", null));
        }
        return ok(response(true, 0, "成功", null));
    }

    private Reply orderDetail(Order order) {
        JsonObject doctor = new JsonObject();
        doctor.addProperty("doctorId", order.doctor.info.get("doctorid").getAsString());
        doctor.addProperty("name", order.doctor.info.get("name").getAsString());
        doctor.add("login", order.doctor.info.get("login"));
        JsonObject info = new JsonObject();
        info.addProperty("orderId", order.id);
        info.addProperty("orderType", "video");
        info.addProperty("time", order.time);
        JsonObject data = new JsonObject();
        data.addProperty("isOwe", false);
        data.add("doctor", doctor);
        data.add("orderInfo", info);
        return ok(response(true, 0, "成功", data));
    }

    /** The doctor by doctorUuid, or the doctor of the order named. */
    private Reply doctorDetail(Request request) {
        Doctor doctor = doctors.get(number(request.params.get("doctorUuid"), -1));
        Order order = orders.get(request.params.get("orderId"));
        if (doctor == null && order != null && inFamily(request.operator, order.caller)) {
            doctor = order.doctor;
        }
        if (doctor == null) {
            return ok(response(false, BIZ_FAILED, "医生不存在", null));
        }
        return ok(response(true, 0, "成功", doctor.info));
    }

    /** The call message: the order's call rings at its doctor. */
    private Reply ring(Order order) {
        if (!WAIT.equals(order.status)) {
            return ok(model(FAILED, "本次视频已结束", null));
        }
        Doctor doctor = order.doctor;
        if (doctor.current != null) {
            doctor.queue.add(order);
        } else if (answering) {
            later(answerMillis, () -> answer(order));
        } else {
            later(ringMillis, () -> {
                if (WAIT.equals(order.status)) {
                    order.status = HANGUP;
                    im(order, "busy");
                }
            });
        }
        return ok(model(SUCCESS, "成功", null));
    }

    /** The doctor picks up: joins the order's room, heard and seen. */
    private void answer(Order order) {
        Doctor doctor = order.doctor;
        if (!WAIT.equals(order.status) || doctor.current != null) return;
        order.status = CALLING;
        doctor.current = order;
        try {
            doctor.engine = RtcEngine.create(null, "doctor", new IRtcEngineEventHandler() {
            });
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        doctor.engine.enableAudio();
        doctor.engine.enableVideo();
        doctor.engine.joinChannel(server.token(), order.room, (int) doctor.uuid, new ChannelMediaOptions());
    }

    /** A command the app sends in a call: hanging up and cancelling end the order. */
    private Reply message(Order order, String command) {
        if ("hangup_agora".equals(command) || "call_cancel_agora".equals(command)) {
            end(order);
        }
        return ok(model(SUCCESS, "成功", null));
    }

    private void end(Order order) {
        if (!order.isOpen()) return;
        order.status = HANGUP;
        Doctor doctor = order.doctor;
        doctor.queue.remove(order);
        if (doctor.current == order) {
            doctor.engine.leaveChannel();
            doctor.engine = null;
            doctor.current = null;
            Order next = doctor.queue.poll();
            if (next != null) later(answerMillis, () -> answer(next));
        }
    }

    private Reply orderStatus(Request request) {
        Order order = orders.get(request.params.get("famOrderId"));
        if (request.operator == null || order == null || !inFamily(request.operator, order.caller)) {
            return ok(model(FAILED, "订单不存在", null));
        }
        JsonObject data = new JsonObject();
        data.addProperty("orderStatus", CALLING.equals(order.status) ? CALLING : HANGUP);
        data.addProperty("userStatus", order.accepted ? CALLING : order.status);
        return ok(model(SUCCESS, "成功", data));
    }

    /** A command from the order's doctor to the caller's IM. */
    private void im(Order order, String command, String... extra) {
        JsonObject body = new JsonObject();
        body.addProperty("command", command);
        body.addProperty("orderId", order.id);
        body.addProperty("uuid", order.doctor.uuid);
        for (int i = 0; i + 1 < extra.length; i += 2) body.addProperty(extra[i], extra[i + 1]);
        V2TIMManager.getInstance().pushC2CCustomMessage(String.valueOf(order.doctor.uuid), String.valueOf(order.caller.uuid),
                body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void later(long millis, Runnable action) {
        timer.schedule(() -> {
            synchronized (server) {
                action.run();
            }
        }, millis, TimeUnit.MILLISECONDS);
    }

    /** From now on the doctors answer calls, or let them ring out. */
    void setAnswering(boolean answer) {
        answering = answer;
    }

    /** Every doctor in a call hangs up. */
    void hangUpAll() {
        for (Doctor doctor : doctors.values()) {
            if (doctor.current != null) end(doctor.current);
        }
    }

    /** Every doctor in a call opens a whiteboard for it, on an IM group named by the order. */
    void openWhiteboards() {
        for (Doctor doctor : doctors.values()) {
            if (doctor.current != null) im(doctor.current, "conference_begin", "groupId", "8" + doctor.current.id);
        }
    }

    private static final class Doctor {
        final long uuid;
        /** As the call screen reads a doctor (HHDoctorInfo). */
        final JsonObject info;
        final Deque<Order> queue = new ArrayDeque<>();
        Order current;
        RtcEngine engine;

        Doctor(JsonObject info) {
            this.info = info;
            uuid = info.getAsJsonObject("login").get("uuid").getAsLong();
        }
    }

    private final class Order {
        final String id;
        final String room;
        final User caller;
        final User patient;
        final Doctor doctor;
        final long time = System.currentTimeMillis();
        String status = WAIT;
        boolean accepted;

        Order(String id, User caller, User patient, Doctor doctor) {
            this.id = id;
            room = "room-" + id + "-" + server.token().substring(0, 8);
            this.caller = caller;
            this.patient = patient;
            this.doctor = doctor;
        }

        boolean isOpen() {
            return WAIT.equals(status) || CALLING.equals(status);
        }
    }
}
