/*
 * Stand-in for the app's REST backend: one request as a route sees it (method, query,
 * JSON body, the headers the app sends, and the signed-in user). See BackendServer.
 */
package com.zalmerio.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class Call {
    final String method;
    final Map<String, String> query;
    final JsonObject body;
    final String deviceId;
    final String language;
    final String appVersion;
    final String token;
    final JsonObject user;
    final Store store;

    Call(String method, Map<String, String> query, JsonElement rawBody, String deviceId, String language,
         String appVersion, String token, JsonObject user, Store store) {
        this.method = method;
        this.query = query;
        this.body = rawBody != null && rawBody.isJsonObject() ? rawBody.getAsJsonObject() : new JsonObject();
        this.deviceId = deviceId;
        this.language = language;
        this.appVersion = appVersion;
        this.token = token;
        this.user = user;
        this.store = store;
    }

    String q(String key) {
        String v = query.get(key);
        return v == null ? "" : v.trim();
    }

    String b(String key) {
        return Json.s(body, key).trim();
    }

    /** Query value, or body value when the query lacks it. */
    String arg(String key) {
        String v = q(key);
        return v.isEmpty() ? b(key) : v;
    }

    String require(String key, String label) {
        String v = arg(key);
        if (v.isEmpty()) throw new Refusal(label + " is required.");
        return v;
    }

    boolean isDoctor() {
        return user != null && Json.i(user, "userType") == 2;
    }

    JsonObject patient() {
        if (user == null || !user.has("patient")) throw new Refusal("This action is available to patients only.");
        return user.getAsJsonObject("patient");
    }

    JsonObject doctor() {
        if (user == null || !user.has("doctor")) throw new Refusal("This action is available to doctors only.");
        return user.getAsJsonObject("doctor");
    }

    String userId() {
        return Json.s(user, "userId");
    }

    /** The own profile id: the patient or doctor profile of the signed-in user. */
    String ownProfileId() {
        return Json.s(Json.o(user, isDoctor() ? "doctor" : "patient"), "id");
    }

    /** Answer "success": false with this message (Requester shows it as the error text). */
    static final class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    /** Answer with an HTTP status and the ErrorResponse body Requester parses. */
    static final class Status extends RuntimeException {
        final int code;
        final JsonObject error;

        Status(int code, boolean showError, String title, String message, int errorCode) {
            super(message);
            this.code = code;
            this.error = Json.obj("showError", showError, "title", title, "message", message, "actionTitle", "OK",
                    "actionValue", "", "errorCode", errorCode, "appActionType", 0);
        }
    }
}
