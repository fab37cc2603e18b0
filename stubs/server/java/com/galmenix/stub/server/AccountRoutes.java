package com.galmenix.stub.server;

import static com.galmenix.stub.server.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's drug accounts: each account's 和豆 (the plans it holds credit them, drug
 * orders may spend them), shared by its members, with the entries that moved them.
 */
final class AccountRoutes {
    private final StubServer server;
    /** account userToken → its entries, oldest first. */
    private final Map<String, List<JsonObject>> mEntries = new HashMap<>();

    AccountRoutes(StubServer server) {
        this.server = server;
        server.bearer("/family-user/web/v1/account/queryBalance", request -> queryBalance(request.operator));
        server.legacy("/account/listByDrug", request -> entries(request.operator));
    }

    /**
     * Moves the account of the user's family by amount (in when io is 1, out when -1), with what
     * for: null when done, else why not.
     */
    String post(User user, BigDecimal amount, int io, String comments) {
        if (io < 0 && balance(user).compareTo(amount) < 0) {
            return "和豆余额不足";
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("amount", amount);
        entry.addProperty("io", io);
        entry.addProperty("comments", comments);
        entry.addProperty("createtime", System.currentTimeMillis());
        mEntries.computeIfAbsent(holder(user).userToken, k -> new ArrayList<>()).add(entry);
        return null;
    }

    /** The 和豆 of the user's family. */
    BigDecimal balance(User user) {
        BigDecimal balance = BigDecimal.ZERO;
        for (JsonObject entry : mEntries.getOrDefault(holder(user).userToken, new ArrayList<>())) {
            BigDecimal amount = entry.get("amount").getAsBigDecimal();
            balance = entry.get("io").getAsInt() > 0 ? balance.add(amount) : balance.subtract(amount);
        }
        return balance;
    }

    private User holder(User user) {
        User owner = server.user(user.owner);
        return owner != null ? owner : user;
    }

    private Reply queryBalance(User operator) {
        JsonObject data = new JsonObject();
        data.addProperty("balance", balance(operator).setScale(2, RoundingMode.HALF_UP).toPlainString());
        return ok(response(true, 0, "成功", data));
    }

    /** The entries of the operator's family, newest first. */
    private Reply entries(User operator) {
        if (operator == null) {
            return ok(model(FAILED, "用户不存在", null));
        }
        JsonArray records = new JsonArray();
        List<JsonObject> entries = mEntries.getOrDefault(holder(operator).userToken, new ArrayList<>());
        for (int i = entries.size() - 1; i >= 0; i--) {
            records.add(entries.get(i));
        }
        JsonObject account = new JsonObject();
        account.add("records", records);
        JsonObject data = new JsonObject();
        data.add("vAccountList", account);
        return ok(model(SUCCESS, "成功", data));
    }
}
