/*
 * Stand-in for the app's REST backend: devices, phone + OTP login, e-mail recovery,
 * patient/doctor registration, the signed-in user, phone and e-mail changes, referral codes and
 * chat key backup. The OTP travels back in authMessage (standing in for the SMS). See
 * BackendServer.
 */
package com.zalmerio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static com.zalmerio.backend.BackendServer.Access.PUBLIC;
import static com.zalmerio.backend.BackendServer.Access.USER;
import static com.zalmerio.backend.BackendServer.on;
import static com.zalmerio.backend.Json.i;
import static com.zalmerio.backend.Json.o;
import static com.zalmerio.backend.Json.obj;
import static com.zalmerio.backend.Json.s;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register() {
        on("POST", "device/add", PUBLIC, c -> {
            String id = c.b("DeviceId").isEmpty() ? c.deviceId : c.b("DeviceId");
            if (id.isEmpty()) throw new Call.Refusal("DeviceId is required.");
            JsonObject device = c.body.deepCopy();
            device.addProperty("deviceId", id);
            device.addProperty("userId", c.userId());
            device.addProperty("updatedOn", Store.now());
            c.store.devices.put(id, device);
            boolean plans = !c.store.seedList("insuranceCompanies").isEmpty() || !c.store.seedList("corporates").isEmpty();
            return obj("showDoctorOtherLanguageName", c.user == null || c.isDoctor(), "hasInsuranceCompany", plans,
                    "hasReferralProgram", Json.b(c.store.seed.getAsJsonObject("app"), "referralProgram"));
        });
        on("GET", "device/logout", USER, c -> {
            c.store.tokens.remove(c.token);
            JsonObject device = c.store.devices.get(c.deviceId);
            if (device != null) device.addProperty("userId", "");
            return "Logged out.";
        });
        on("GET", "device/VersionStatus", PUBLIC, c -> {
            JsonObject app = c.store.seed.getAsJsonObject("app");
            String v = c.appVersion;
            if (v.isEmpty() || compareVersions(v, s(app, "latestVersion")) >= 0) return "0";
            return compareVersions(v, s(app, "minVersion")) < 0 ? "2" : "1";
        });

        on("GET", "login/validate", PUBLIC, c -> {
            String phone = c.require("toValidate", "The phone number");
            String countryCode = c.require("countryCode", "The country code");
            JsonObject user = c.store.userByPhone(countryCode, phone);
            if (user == null) {
                // A number nobody uses may be an account's new number: the app offers the e-mail recovery flow (OpenEmailFlowPopup).
                Call.Status unknown = new Call.Status(404, true, "This number is not registered",
                        "If you changed your phone number, log in with your e-mail to add the new one.", 1001);
                unknown.error.addProperty("appActionType", 26);
                unknown.error.addProperty("actionTitle", "Log in with e-mail");
                throw unknown;
            }
            return otpResponse(c.store, user, parseInt(c.q("channel")));
        });
        on("POST", "login/authenticate", PUBLIC, c -> {
            JsonObject user = c.store.userByPhone(c.b("countryCode"), c.b("username"));
            if (user == null || !c.store.takeOtp(phoneKey(user), c.b("password")))
                throw new Call.Status(401, true, "Invalid code", "The code is wrong or has expired. Ask for a new one.", 1002);
            if (!c.b("devicePublicKey").isEmpty()) user.addProperty("publicKey", c.b("devicePublicKey"));
            user.addProperty("verified", true);
            String token = c.store.issueToken(user);
            JsonObject device = c.store.devices.get(c.deviceId);
            if (device != null) device.addProperty("userId", s(user, "userId"));
            return c.store.userInfo(user, token);
        });
        on("POST", "login/emailvalidate", PUBLIC, c -> {
            JsonObject user = c.store.userByEmail(c.require("email", "The e-mail"));
            if (user == null || !c.store.takeOtp("email:" + s(user, "email").toLowerCase(), c.b("password")))
                throw new Call.Status(401, true, "Invalid code", "The e-mail code is wrong or has expired.", 1002);
            changePhone(c, user, c.b("countryCode"), c.b("phoneNumber"));
            return otpResponse(c.store, user, 1);
        });
        on("POST", "login/sendemailotp", PUBLIC, c -> {
            JsonObject user = c.store.userByEmail(c.require("email", "The e-mail"));
            if (user == null) throw new Call.Refusal("No account uses this e-mail address.");
            return c.store.issueOtp("email:" + s(user, "email").toLowerCase());
        });
        on("POST", "login/emailotpvalidate", PUBLIC, c -> {
            JsonObject user = c.store.userByEmail(c.require("email", "The e-mail"));
            // LoginWithEmailActivity shows this MessageBody under the code; Requester's alert (showError, not 401 while logged out) shows it too.
            if (user == null || !c.store.takeOtp("email:" + s(user, "email").toLowerCase(), c.b("otp")))
                throw new Call.Status(400, true, "Invalid code", "The code is wrong or has expired.", 1002);
            String token = c.store.newSecret();
            user.addProperty("recoveryToken", token);
            return token;
        });
        on("POST", "login/updatephone", PUBLIC, c -> {
            JsonObject user = c.store.userByEmail(c.require("email", "The e-mail"));
            if (user == null || s(user, "recoveryToken").isEmpty() || !s(user, "recoveryToken").equals(c.b("token")))
                throw new Call.Refusal("Your recovery session has expired. Start again.");
            changePhone(c, user, c.require("countryCode", "The country code"), c.require("phoneNumber", "The phone number"));
            user.remove("recoveryToken");
            return otpResponse(c.store, user, 1);
        });

        on("GET", "register/validateemail", PUBLIC, c -> {
            checkEmail(c.store, c.require("Email", "The e-mail"), c.q("userId"));
            return "The e-mail address is available.";
        });
        on("GET", "register/validatephonenumber", PUBLIC, c -> {
            checkPhone(c.store, c.require("countryCode", "The country code"), c.require("phoneNumber", "The phone number"), c.q("userId"));
            return "The phone number is available.";
        });
        on("POST,PUT", "register/registerpatient", PUBLIC, c -> {
            JsonObject user = registerUser(c, 1);
            JsonObject patient = user.getAsJsonObject("patient");
            patient.addProperty("planType", parseInt(c.b("referrerType")));
            return otpResponse(c.store, user, 1);
        });
        on("POST,PUT", "register/registerdoctor", PUBLIC, c -> {
            JsonObject user = registerUser(c, 2);
            if (!c.b("otherLanguagesName").isEmpty()) user.addProperty("otherLanguagesName", c.b("otherLanguagesName"));
            if (c.body.has("specialtiesList")) user.getAsJsonObject("doctor").add("specialtyIds", c.body.get("specialtiesList"));
            return otpResponse(c.store, user, 1);
        });
        on("POST", "register/addreferralcode", PUBLIC, c -> {
            JsonObject user = c.store.userById(c.require("uid", "The user"));
            if (user == null) throw new Call.Refusal("Unknown user.");
            JsonObject referrer = byReferralCode(c.store, c.require("referralCode", "The referral code"));
            // RegisterPatientReferralActivity leaves its error handler empty: Requester's alert shows this.
            if (referrer == null || referrer == user) throw new Call.Status(400, true, "Invalid referral code", "This referral code is not valid.", 1003);
            user.addProperty("referredBy", s(referrer, "userId"));
            c.store.notify(s(referrer, "userId"), "New referral", Store.fullName(user) + " joined with your referral code.", 0, "");
            return "Referral code added.";
        });
        on("GET", "referraltype", PUBLIC, c -> {
            JsonObject types = c.store.seed.getAsJsonObject("referralTypes");
            return obj("tooltipTitle", s(types, "tooltipTitle"), "toolTipDescription", s(types, "toolTipDescription"),
                    "referralType", types.get("types"));
        });

        on("GET", "user", USER, c -> c.store.userInfo(c.user, c.token));
        on("GET", "user/sendconfirmemail", USER, c -> {
            if (Json.b(c.user, "emailConfirmed")) return s(c.user, "email") + " is already confirmed.";
            String token = c.store.newSecret();
            c.user.addProperty("emailToken", token);
            return "We sent a confirmation link to " + s(c.user, "email") + ": " + c.store.root + "/confirm-email?token=" + token;
        });
        on("GET", "user/changeemail", USER, c -> {
            String email = c.require("newEmail", "The new e-mail");
            checkEmail(c.store, email, c.userId());
            String token = c.store.newSecret();
            c.user.addProperty("email", email);
            c.user.addProperty("emailConfirmed", false);
            c.user.addProperty("emailToken", token);
            return "Your e-mail is now " + email + ". Confirm it with the link we sent: " + c.store.root + "/confirm-email?token=" + token;
        });
        on("GET", "user/newphonenumberotp", USER, c -> {
            String cc = c.require("countryCode", "The country code");
            String phone = c.require("newPhoneNumber", "The new phone number");
            checkPhone(c.store, cc, phone, c.userId());
            String code = c.store.issueOtp("newphone:" + c.userId() + ":" + Store.digits(cc) + Store.digits(phone));
            return otpBody(c.store, c.user, code, parseInt(c.q("channel")), cc + " " + phone);
        });
        on("GET", "user/updatephonenumber", USER, c -> {
            String cc = c.require("countryCode", "The country code");
            String phone = c.require("newPhoneNumber", "The new phone number");
            if (!c.store.takeOtp("newphone:" + c.userId() + ":" + Store.digits(cc) + Store.digits(phone), c.q("otp")))
                throw new Call.Refusal("The code is wrong or has expired.");
            changePhone(c, c.user, cc, phone);
            return "Your phone number is now " + cc + " " + phone + ".";
        });

        on("POST", "keys/backupbyemail", USER, c -> {
            c.user.add("keyBackup", obj("publicEncKeys", c.b("publicEncKeys"), "privateEncKeys", c.b("privateEncKeys"), "savedOn", Store.now()));
            return "Your chat keys were sent to " + s(c.user, "email") + ".";
        });
        on("PUT", "keys/restorekey", USER, c -> {
            c.user.addProperty("publicKey", c.require("publicKey", "The public key"));
            return "Key updated.";
        });
    }

    static String phoneKey(JsonObject user) {
        return "phone:" + Store.digits(s(user, "countryCode")) + ":" + Store.digits(s(user, "phoneNumber"));
    }

    private static JsonObject otpResponse(Store store, JsonObject user, int channel) {
        String code = store.issueOtp(phoneKey(user));
        return otpBody(store, user, code, channel, s(user, "countryCode") + " " + s(user, "phoneNumber"));
    }

    /** ValidateResponseModel: authMessage carries the code (it stands in for the SMS, WhatsApp or call). */
    private static JsonObject otpBody(Store store, JsonObject user, String code, int channel, String destination) {
        String[] names = {"", "SMS", "WhatsApp", "a voice call"};
        int used = channel >= 1 && channel <= 3 ? channel : 1;
        JsonObject[] options = new JsonObject[2];
        int n = 0;
        for (int ch = 1; ch <= 3 && n < 2; ch++)
            if (ch != used) options[n++] = obj("buttonText", ch == 3 ? "Call me instead" : "Resend by " + names[ch], "authType", ch);
        int plan = user.has("patient") ? i(o(user, "patient"), "planType") : 0;
        return obj("authMessage", code, "uid", s(user, "userId"), "otpDescription", "Enter the code sent by " + names[used] + " to " + destination,
                "option1", options[0], "option2", options[1], "otpSent", true, "referrerType", plan);
    }

    private static JsonObject registerUser(Call c, int userType) {
        Store store = c.store;
        String userId = c.b("userId");
        JsonObject user = userId.isEmpty() ? null : store.userById(userId);
        if (!userId.isEmpty() && (user == null || Json.b(user, "verified") && !userId.equals(c.userId())))
            throw new Call.Refusal("This registration can no longer be changed.");
        String first = c.require("firstName", "The first name");
        String last = c.require("lastName", "The last name");
        String email = c.require("email", "The e-mail");
        String cc = c.require("countryCode", "The country code");
        String phone = c.require("phoneNumber", "The phone number");
        checkEmail(store, email, userId);
        checkPhone(store, cc, phone, userId);
        String referral = c.b("referralCode");
        JsonObject referrer = referral.isEmpty() ? null : byReferralCode(store, referral);
        if (!referral.isEmpty() && referrer == null) throw new Call.Refusal("This referral code is not valid.");
        if (user == null) {
            user = obj("userId", java.util.UUID.randomUUID().toString(), "userType", userType, "createdOn", Store.now(), "emailConfirmed", false, "verified", false);
            String countryId = Json.s(store.country(c.b("countryIso").isEmpty() ? cc : c.b("countryIso")), "id");
            if (userType == 1) {
                user.add("patient", obj("id", store.newId("p"), "planType", 0, "completedProfile", false, "smoker", false,
                        "consentViewProfile", false, "allergies", new JsonArray(), "diseases", new JsonArray(), "medications", new JsonArray()));
            } else {
                JsonObject zero = obj("regular", 0, "discounted", 0, "currencyId", Json.i(store.country(countryId), "currencyId") == 0 ? 1 : Json.i(store.country(countryId), "currencyId"));
                user.add("doctor", obj("id", store.newId("doc"), "drappId", store.users.size() + 300, "specialtyIds", new JsonArray(),
                        "trtId", 3, "countryId", countryId.isEmpty() ? 0 : Integer.parseInt(countryId), "local", zero, "international", zero.deepCopy(),
                        "profileStatus", 0, "completedProfile", false, "joinFastResponse", false, "description", ""));
            }
            store.users.add(user);
        }
        for (String k : new String[]{"firstName", "lastName", "title", "timezone"}) user.addProperty(k, c.b(k));
        user.addProperty("email", email.trim());
        user.addProperty("countryCode", cc);
        user.addProperty("phoneNumber", Store.digits(phone));
        user.addProperty("countryIso", c.b("countryIso").isEmpty() ? Json.s(store.country(cc), "iso") : c.b("countryIso").toLowerCase());
        user.addProperty("language", c.language);
        if (referrer != null) user.addProperty("referredBy", s(referrer, "userId"));
        if (!Json.b(user, "verified") && !user.has("welcomed")) {
            user.addProperty("welcomed", true);
            store.notify(s(user, "userId"), "Welcome to MedApp", "Your account is ready, " + first + " " + last + ".", 0, "");
        }
        return user;
    }

    static void checkEmail(Store store, String email, String exceptUserId) {
        if (!email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Call.Refusal("Enter a valid e-mail address.");
        JsonObject other = store.userByEmail(email);
        if (other != null && !s(other, "userId").equals(exceptUserId)) throw new Call.Refusal("This e-mail address is already registered.");
    }

    static void checkPhone(Store store, String countryCode, String phone, String exceptUserId) {
        String digits = Store.digits(phone);
        if (digits.length() < 6 || digits.length() > 12) throw new Call.Refusal("Enter a valid phone number.");
        JsonObject other = store.userByPhone(countryCode, phone);
        if (other != null && !s(other, "userId").equals(exceptUserId)) throw new Call.Refusal("This phone number is already registered.");
    }

    private static void changePhone(Call c, JsonObject user, String countryCode, String phone) {
        checkPhone(c.store, countryCode, phone, s(user, "userId"));
        user.addProperty("countryCode", countryCode);
        user.addProperty("phoneNumber", Store.digits(phone));
    }

    static String referralCode(JsonObject user) {
        return "MED" + s(user, "userId").replaceAll("\\D", "");
    }

    private static JsonObject byReferralCode(Store store, String code) {
        List<JsonObject> users = store.users;
        for (JsonObject u : users) if (referralCode(u).equalsIgnoreCase(code.trim())) return u;
        return null;
    }

    static int parseInt(String v) {
        try {
            return v == null || v.isEmpty() ? 0 : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int n = 0; n < Math.max(x.length, y.length); n++) {
            int p = n < x.length ? parseInt(x[n].replaceAll("\\D", "")) : 0, q = n < y.length ? parseInt(y[n].replaceAll("\\D", "")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }
}
