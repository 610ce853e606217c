/*
 * Stand-in for the app's REST backend: the in-memory state of one run (seeded from
 * backend-seed.json on the class path) and the JSON shapes shared by several routes (user,
 * doctor and patient profiles, doctor cards, prices, wallets), plus the pages the backend links
 * to. See BackendServer.
 */
package com.zalmerio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import static com.zalmerio.backend.Json.b;
import static com.zalmerio.backend.Json.d;
import static com.zalmerio.backend.Json.i;
import static com.zalmerio.backend.Json.o;
import static com.zalmerio.backend.Json.obj;
import static com.zalmerio.backend.Json.s;

final class Store {
    final String root;
    final JsonObject seed;
    final List<JsonObject> users = new ArrayList<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> otps = new HashMap<>();
    final Map<String, JsonObject> devices = new HashMap<>();
    final Map<String, JsonObject> cases = new LinkedHashMap<>();
    final Map<String, JsonObject> fastResponses = new LinkedHashMap<>();
    final Map<String, JsonObject> prescriptions = new HashMap<>();
    final Map<String, JsonObject> payments = new HashMap<>();
    final Map<String, JsonObject> files = new HashMap<>();
    private final Map<String, List<JsonObject>> lists = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int sequence = 1000;

    Store(String root) {
        this.root = root;
        try (InputStream in = Store.class.getResourceAsStream("/backend-seed.json")) {
            if (in == null) throw new IllegalStateException("backend-seed.json is not on the class path");
            seed = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonObject u : Json.objs(seed.get("users"))) {
            JsonObject user = u.deepCopy();
            if (user.has("doctor")) {
                user.getAsJsonObject("doctor").addProperty("profileStatus", 2);
                user.getAsJsonObject("doctor").addProperty("completedProfile", true);
            }
            if (user.has("patient")) user.getAsJsonObject("patient").addProperty("completedProfile", true);
            user.addProperty("createdOn", now());
            users.add(user);
        }
        for (JsonObject card : Json.objs(seed.get("cards"))) list("cards", s(card, "userId")).add(card.deepCopy());
    }

    // ---- identifiers, time, lists -------------------------------------------------------

    String newId(String prefix) {
        return prefix + "-" + (++sequence);
    }

    String newSecret() {
        byte[] bytes = new byte[18];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    List<JsonObject> list(String name, String owner) {
        return lists.computeIfAbsent(name + ":" + owner, k -> new ArrayList<>());
    }

    List<JsonObject> seedList(String key) {
        return Json.objs(seed.get(key));
    }

    // ---- users, tokens, one-time codes ---------------------------------------------------

    static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("\\D", "").replaceFirst("^0+", "");
    }

    JsonObject userById(String id) {
        return Json.find(users, "userId", id);
    }

    JsonObject userByToken(String token) {
        return userById(tokens.get(token));
    }

    JsonObject userByPhone(String countryCode, String phone) {
        for (JsonObject u : users)
            if (digits(s(u, "countryCode")).equals(digits(countryCode)) && digits(s(u, "phoneNumber")).equals(digits(phone))) return u;
        return null;
    }

    JsonObject userByEmail(String email) {
        for (JsonObject u : users) if (s(u, "email").equalsIgnoreCase(email.trim())) return u;
        return null;
    }

    JsonObject doctorUser(String profileId) {
        for (JsonObject u : users) if (u.has("doctor") && s(o(u, "doctor"), "id").equals(profileId)) return u;
        return null;
    }

    JsonObject patientUser(String profileId) {
        for (JsonObject u : users) if (u.has("patient") && s(o(u, "patient"), "id").equals(profileId)) return u;
        return null;
    }

    /** Doctors patients can find: approved profiles only. */
    List<JsonObject> listedDoctors() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users) if (u.has("doctor") && i(o(u, "doctor"), "profileStatus") == 2) out.add(u);
        return out;
    }

    String issueOtp(String key) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        otps.put(key, code);
        return code;
    }

    boolean takeOtp(String key, String code) {
        String expected = otps.get(key);
        if (expected == null || !expected.equals(code == null ? "" : code.trim())) return false;
        otps.remove(key);
        return true;
    }

    String issueToken(JsonObject user) {
        String token = newSecret();
        tokens.put(token, s(user, "userId"));
        return token;
    }

    // ---- seed look-ups -------------------------------------------------------------------

    JsonObject specialty(int id) {
        return Json.find(seedList("specialties"), "id", String.valueOf(id));
    }

    JsonObject country(String idOrIso) {
        for (JsonObject c : seedList("countries"))
            if (s(c, "id").equals(idOrIso) || s(c, "iso").equalsIgnoreCase(idOrIso) || s(c, "code").equals(idOrIso)) return c;
        return new JsonObject();
    }

    JsonObject currency(int id) {
        JsonObject c = Json.find(seedList("currencies"), "id", String.valueOf(id));
        return c == null ? seedList("currencies").get(0) : c;
    }

    JsonObject trt(int id) {
        JsonObject t = Json.find(seedList("trt"), "id", String.valueOf(id));
        return t == null ? seedList("trt").get(seedList("trt").size() - 1) : t;
    }

    // ---- shared shapes ---------------------------------------------------------------------

    static String fullName(JsonObject user) {
        String title = s(user, "title");
        return ((title.isEmpty() ? "" : title + (title.endsWith(".") ? " " : ". ")) + s(user, "firstName") + " " + s(user, "lastName")).trim();
    }

    String specialtiesText(JsonObject doctor, boolean arabic) {
        List<String> names = new ArrayList<>();
        for (String id : Json.strings(doctor.get("specialtyIds"))) {
            JsonObject sp = specialty((int) Double.parseDouble(id));
            if (sp != null) names.add(s(sp, arabic ? "nameAr" : "name"));
        }
        return String.join(", ", names);
    }

    static JsonObject picture(JsonObject holder) {
        JsonObject p = o(holder, "picture");
        return obj("id", s(p, "id"), "thumbnail", s(p, "thumbnail"), "original", s(p, "original"));
    }

    String formatPrice(double amount, int currencyId) {
        if (amount <= 0) return "Free";
        String v = amount == Math.rint(amount) ? String.valueOf((long) amount) : String.format(Locale.US, "%.2f", amount);
        return s(currency(currencyId), "symbol") + v;
    }

    /** The price block (local or international) that applies to a patient from viewerIso. */
    JsonObject priceBlock(JsonObject doctorUser, String viewerIso) {
        JsonObject doctor = o(doctorUser, "doctor");
        boolean local = viewerIso != null && viewerIso.equalsIgnoreCase(s(country(s(doctor, "countryId")), "iso"));
        return o(doctor, local ? "local" : "international");
    }

    static double payable(JsonObject block) {
        return d(block, "discounted") > 0 ? d(block, "discounted") : d(block, "regular");
    }

    JsonObject pricing(double regular, double total, int currencyId) {
        JsonObject c = currency(currencyId);
        return obj("price", regular, "currency", s(c, "code"), "priceStr", formatPrice(regular, currencyId), "currencyId", currencyId,
                "exchange", 1.0, "totalPrice", total, "totalPriceStr", formatPrice(total, currencyId));
    }

    JsonArray doctorPricing(JsonObject doctorUser, String viewerIso, double promoPercent) {
        JsonObject block = priceBlock(doctorUser, viewerIso);
        double total = Math.round(payable(block) * (100 - promoPercent)) / 100.0;
        JsonArray a = new JsonArray();
        a.add(pricing(d(block, "regular"), total, i(block, "currencyId")));
        return a;
    }

    static String viewerIso(JsonObject viewer) {
        return viewer == null ? null : s(viewer, "countryIso");
    }

    /** ExploreDoctorDataModel for one doctor as the viewer (or an anonymous visitor) sees it. */
    JsonObject doctorCard(JsonObject doctorUser, JsonObject viewer) {
        JsonObject doctor = o(doctorUser, "doctor");
        JsonObject c = country(s(doctor, "countryId"));
        JsonObject t = trt(i(doctor, "trtId"));
        JsonObject block = priceBlock(doctorUser, viewerIso(viewer));
        int recommendations = recommendationCount(s(doctor, "id"));
        return obj("doctorId", s(doctor, "id"), "name", fullName(doctorUser), "specialty", specialtiesText(doctor, false),
                "trt", s(t, "name"), "trTinHour", i(t, "timeInHours"),
                "recommendedBy", recommendations == 0 ? "" : "Recommended by " + recommendations + (recommendations == 1 ? " patient" : " patients"),
                "description", s(doctor, "description"), "exploreAction", "", "exploreActionType", 2,
                "currency", s(currency(i(block, "currencyId")), "code"), "priceStr", formatPrice(payable(block), i(block, "currencyId")),
                "countryName", s(c, "name"), "countryISO", s(c, "iso"), "profilePicture", picture(doctor),
                "doctorPricings", doctorPricing(doctorUser, viewerIso(viewer), 0),
                "isLocal", viewer != null && s(viewer, "countryIso").equalsIgnoreCase(s(c, "iso")));
    }

    int recommendationCount(String doctorProfileId) {
        int n = 0;
        for (JsonObject u : users) if (Json.find(list("recommended", s(u, "userId")), "doctorId", doctorProfileId) != null) n++;
        return n;
    }

    JsonArray specialtyModels(JsonObject doctor) {
        JsonArray a = new JsonArray();
        for (String id : Json.strings(doctor.get("specialtyIds"))) {
            JsonObject sp = specialty((int) Double.parseDouble(id));
            if (sp != null) a.add(specialtyModel(sp, true));
        }
        return a;
    }

    static JsonObject specialtyModel(JsonObject sp, boolean checked) {
        return obj("id", i(sp, "id"), "name", s(sp, "name"), "nameAr", s(sp, "nameAr"), "categoryId", i(sp, "categoryId"),
                "iconUrl", s(sp, "iconUrl"), "isChecked", checked);
    }

    static JsonArray idNames(JsonObject holder, String key) {
        JsonArray a = new JsonArray();
        int n = 0;
        for (String v : Json.strings(holder.get(key))) a.add(obj("id", key + "-" + (++n), "name", v, "isFocused", false));
        return a;
    }

    /** DoctorInfoModel of a doctor user. */
    JsonObject doctorInfo(JsonObject doctorUser) {
        JsonObject doctor = o(doctorUser, "doctor");
        JsonObject c = country(s(doctor, "countryId"));
        JsonObject t = trt(i(doctor, "trtId"));
        JsonArray pricings = new JsonArray();
        for (String kind : new String[]{"local", "international"}) {
            JsonObject p = o(doctor, kind);
            JsonObject cur = currency(i(p, "currencyId"));
            pricings.add(obj("id", s(doctor, "id") + "-" + kind, "doctorProfileId", s(doctor, "id"), "currencyCode", s(cur, "code"),
                    "pricingType", kind.equals("local") ? 1 : 2, "currencyId", i(p, "currencyId"),
                    "discountedCase", d(p, "discounted"), "regularCase", d(p, "regular")));
        }
        JsonArray clinics = new JsonArray();
        for (JsonObject cl : Json.objs(doctor.get("clinics")))
            clinics.add(obj("id", s(doctor, "id") + "-clinic-" + clinics.size(), "clinicAdress", s(cl, "address"),
                    "clinicPhoneNumber", s(cl, "phone"), "isFocused", false));
        JsonArray educations = new JsonArray();
        for (JsonObject e : Json.objs(doctor.get("educations")))
            educations.add(obj("id", s(doctor, "id") + "-edu-" + educations.size(), "name", s(e, "name"), "country", s(e, "country"), "isFocused", false));
        return obj("id", s(doctor, "id"), "userId", s(doctorUser, "userId"), "firstName", s(doctorUser, "firstName"),
                "lastName", s(doctorUser, "lastName"), "friendlyName", fullName(doctorUser),
                "otherLanguagesName", s(doctorUser, "otherLanguagesName"),
                "syndicateRegistrationNumber", s(doctor, "syndicateRegistrationNumber"), "doctorProfilePicture", picture(doctor),
                "createdOn", s(doctorUser, "createdOn"), "joinFastResponse", b(doctor, "joinFastResponse"),
                "joinFastResponseLocal", b(doctor, "joinFastResponse"), "joinFastResponseInternational", b(doctor, "joinFastResponse"),
                "isMedicalDoctor", !b(doctor, "healthSpecialist"), "drappId", i(doctor, "drappId"),
                "profileStatus", i(doctor, "profileStatus"), "doctorProfileVisibility", i(doctor, "profileVisibility"),
                "receivedMoney", 0, "thresholdAmount", 50.0, "drappCommission", 20.0,
                "completedProfile", b(doctor, "completedProfile"), "preferredLanguage", s(doctorUser, "language"),
                "country", s(c, "name"), "countryId", i(doctor, "countryId"), "countryISO", s(c, "iso"),
                "doctorDescription", s(doctor, "description"), "doctorVideoIntro", doctor.has("videoIntro") ? doctor.get("videoIntro") : new JsonArray(),
                "doctorPricings", pricings, "typicalResponseTime", obj("id", i(t, "id"), "name", s(t, "name"), "timeInHours", i(t, "timeInHours"), "isSelected", true),
                "specilties", specialtyModels(doctor), "doctorServicesAndProcedures", idNames(doctor, "services"),
                "doctorMemberShips", idNames(doctor, "memberships"), "doctorHospitalAffiliations", idNames(doctor, "hospitals"),
                "doctorCertification", doctor.has("certificates") ? doctor.get("certificates") : new JsonArray(),
                "priceStr", formatPrice(payable(o(doctor, "local")), i(o(doctor, "local"), "currencyId")),
                "doctorEducations", educations, "doctorClinics", clinics, "dob", s(doctor, "dob"),
                "nationality", s(country(s(doctor, "nationalityISO")), "name"), "nationalityISO", s(doctor, "nationalityISO"),
                "nationalityCountryId", i(country(s(doctor, "nationalityISO")), "id"), "gender", i(doctor, "gender"),
                "recommendedByCount", recommendationCount(s(doctor, "id")),
                "doctorAdditionalEmails", doctor.has("additionalEmails") ? doctor.get("additionalEmails") : new JsonArray(),
                "profileUrl", root + "/doctors/" + s(doctor, "id"), "referralDeepLink", root + "/r/" + s(doctorUser, "userId"),
                "doctorInReferralProgram", b(seed.getAsJsonObject("app"), "referralProgram"));
    }

    /** PatientInfoModel of a patient user. */
    JsonObject patientInfo(JsonObject user) {
        JsonObject p = o(user, "patient");
        JsonObject insurance = o(p, "insurance");
        return obj("id", s(p, "id"), "userId", s(user, "userId"), "firstName", s(user, "firstName"), "lastName", s(user, "lastName"),
                "friendlyName", s(user, "firstName") + " " + s(user, "lastName"), "country", s(country(s(user, "countryIso")), "name"),
                "countryIso", s(user, "countryIso"), "planType", i(p, "planType"), "bloodType", s(p, "bloodType"),
                "dateOfBirth", s(p, "dateOfBirth"), "height", s(p, "height"), "weight", s(p, "weight"), "gender", i(p, "gender"),
                "isSmoker", b(p, "smoker"), "completedProfile", b(p, "completedProfile"), "patientProfilePicture", picture(p),
                "referralDeepLink", root + "/r/" + s(user, "userId"),
                "insuranceInfo", insurance.size() == 0 ? null : insurance);
    }

    /** UserInfoModel, as login/authenticate and GET user answer it. */
    JsonObject userInfo(JsonObject user, String token) {
        boolean doctor = i(user, "userType") == 2;
        JsonArray patients = new JsonArray();
        if (!doctor) patients.add(patientInfo(user));
        return obj("accessToken", token, "userId", s(user, "userId"), "userType", i(user, "userType"), "email", s(user, "email"),
                "phoneNumber", digits(s(user, "countryCode")) + digits(s(user, "phoneNumber")), "countryISO", s(user, "countryIso"),
                "emailConfirmed", b(user, "emailConfirmed"),
                "firebaseAccess", obj("userId", firebaseUid(user), "username", firebaseLogin(user), "password", firebasePassword(user)),
                "patientInfo", doctor ? null : patients, "doctorInfo", doctor ? doctorInfo(user) : null, "grantedCase", grantedCase(user));
    }

    /** FreeConsultationModel: the free consultation the seed grants a user, with the card of its doctor. */
    JsonObject grantedCase(JsonObject user) {
        if (!user.has("grantedCase")) return null;
        JsonObject grant = o(user, "grantedCase").deepCopy();
        grant.add("doctorInfo", doctorCard(doctorUser(s(grant, "doctorId")), user));
        return grant;
    }

    static String firebaseLogin(JsonObject user) {
        return s(user, "userId").toLowerCase(Locale.ROOT) + "@users.medapp.example";
    }

    /** The Firebase Auth uid of the account the backend issued to this user (derived from its login, as the Auth stand-in derives it). */
    static String firebaseUid(JsonObject user) {
        return UUID.nameUUIDFromBytes(firebaseLogin(user).getBytes(StandardCharsets.UTF_8)).toString();
    }

    String firebasePassword(JsonObject user) {
        if (!user.has("firebasePassword")) user.addProperty("firebasePassword", newSecret());
        return s(user, "firebasePassword");
    }

    /** The user's wallet in one currency (opened on first use, balance 0). */
    JsonObject walletRecord(JsonObject user, int currencyId) {
        List<JsonObject> wallets = list("wallets", s(user, "userId"));
        for (JsonObject w : wallets) if (i(w, "currencyId") == currencyId) return w;
        JsonObject w = obj("id", newId("wallet"), "currencyId", currencyId, "amount", 0.0, "reservedAmount", 0.0);
        wallets.add(w);
        return w;
    }

    JsonObject walletModel(JsonObject user, int currencyId) {
        JsonObject w = walletRecord(user, currencyId);
        JsonObject c = currency(currencyId);
        JsonArray transactions = new JsonArray();
        for (JsonObject t : list("transactions:" + s(w, "id"), s(user, "userId"))) transactions.add(t);
        return obj("id", s(w, "id"), "title", s(c, "code") + " wallet", "currencyId", currencyId, "currencyCode", s(c, "code"),
                "amount", d(w, "amount"), "reservedAmount", d(w, "reservedAmount"),
                "tooltip", "Top up your wallet to pay consultations from its balance.", "walletProviderIcons", new JsonArray(),
                "walletTransactions", transactions);
    }

    JsonObject walletById(JsonObject user, String walletId) {
        return Json.find(list("wallets", s(user, "userId")), "id", walletId);
    }

    void addTransaction(JsonObject user, JsonObject wallet, double amount, String title, String description) {
        list("transactions:" + s(wallet, "id"), s(user, "userId")).add(0, obj("id", newId("tx"),
                "amount", (amount < 0 ? "-" : "") + formatPrice(Math.abs(amount), i(wallet, "currencyId")).replace("Free", s(currency(i(wallet, "currencyId")), "symbol") + "0"),
                "transactionTitle", title, "description", description, "transactionDate", now()));
    }

    /** Adds an entry to the user's notification center. */
    void notify(String userId, String title, String message, int actionType, String actionValue) {
        if (userId == null || userId.isEmpty()) return;
        String id = newId("notif");
        JsonArray body = new JsonArray();
        body.add(obj("newsMessageBodyType", 3, "message", message, "order", 1));
        list("notifications", userId).add(0, obj("id", id, "notificationId", id, "sentOn", now(), "title", title, "iconUrl", "",
                "actionTitle", actionType == 0 ? "" : "Open", "actionType", actionType, "actionValue", actionValue,
                "body", body, "read", false));
    }

    // ---- payment pages, files and other pages ---------------------------------------------------

    /** A hosted payment page for this purchase; it always ends unpaid. */
    String paymentPage(JsonObject user, String action, double amount, int currencyId, String description) {
        String ref = newId("pay");
        payments.put(ref, obj("reference", ref, "userId", s(user, "userId"), "action", action, "amount", amount,
                "currencyId", currencyId, "description", description, "status", "unpaid", "createdOn", now()));
        return root + "/pay/" + ref;
    }

    /** Keeps an uploaded file ({base64File, base64Thumb, fileName, extension}) and returns its record. */
    JsonObject saveFile(JsonObject upload, String ownerId) {
        String id = newId("file");
        String ext = s(upload, "extension").replaceFirst("^\\.", "");
        String name = s(upload, "fileName").isEmpty() ? id + (ext.isEmpty() ? "" : "." + ext) : s(upload, "fileName");
        JsonObject f = obj("id", id, "ownerId", ownerId, "fileName", name, "extension", ext, "data", s(upload, "base64File"),
                "thumb", s(upload, "base64Thumb"), "size", i(upload, "size"), "createdOn", now());
        files.put(id, f);
        f.addProperty("url", root + "/files/" + id);
        f.addProperty("thumbUrl", s(upload, "base64Thumb").isEmpty() ? root + "/files/" + id : root + "/files/" + id + "/thumb");
        return f;
    }

    static final class Page {
        final int status;
        final String contentType;
        final byte[] bytes;

        Page(int status, String contentType, String text) {
            this(status, contentType, text.getBytes(StandardCharsets.UTF_8));
        }

        Page(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    Page page(String path, Map<String, String> query) {
        String[] parts = path.replaceFirst("^/", "").split("/");
        String kind = parts[0];
        String id = parts.length > 1 ? parts[1] : "";
        if (kind.equals("pay")) {
            JsonObject p = payments.get(id);
            if (p == null) return html(404, "Payment not found", "<p>Unknown payment reference.</p>");
            String callback = "drapp://?action=" + s(p, "action") + "&status=failed&reference=" + id;
            return html(200, "Payment", "<p>" + s(p, "description") + ": " + formatPrice(d(p, "amount"), i(p, "currencyId")) + "</p>"
                    + "<p>Online payment is not available; nothing was charged.</p>"
                    + "<script>location.href='" + callback + "';</script><a href='" + callback + "'>Back to the app</a>");
        }
        if (kind.equals("files")) {
            JsonObject f = files.get(id);
            if (f == null) return new Page(404, "text/plain", "not found");
            byte[] data = Base64.getMimeDecoder().decode(s(f, parts.length > 2 && !s(f, "thumb").isEmpty() ? "thumb" : "data"));
            return new Page(200, contentType(s(f, "extension")), data);
        }
        if (kind.equals("confirm-email")) {
            for (JsonObject u : users)
                if (!s(u, "emailToken").isEmpty() && s(u, "emailToken").equals(query.get("token"))) {
                    u.addProperty("emailConfirmed", true);
                    u.remove("emailToken");
                    return html(200, "E-mail confirmed", "<p>" + s(u, "email") + " is confirmed.</p>");
                }
            for (JsonObject u : users)
                for (JsonObject e : Json.objs(o(u, "doctor").get("additionalEmails")))
                    if (!s(e, "token").isEmpty() && s(e, "token").equals(query.get("token"))) {
                        e.addProperty("isConfirmed", true);
                        e.remove("token");
                        return html(200, "E-mail confirmed", "<p>" + s(e, "email") + " is confirmed.</p>");
                    }
            return html(404, "Link expired", "<p>This confirmation link is not valid.</p>");
        }
        if (kind.equals("prescriptions")) {
            JsonObject pr = prescriptions.get(id.replaceFirst("\\.pdf$", ""));
            if (pr == null) return new Page(404, "text/plain", "not found");
            return new Page(200, "application/pdf", Pdf.of(CareRoutes.prescriptionLines(this, pr)));
        }
        if (kind.equals("receipts")) {
            JsonObject cs = cases.get(id.replaceFirst("\\.pdf$", ""));
            if (cs == null) return new Page(404, "text/plain", "not found");
            return new Page(200, "application/pdf", Pdf.of(CareRoutes.receiptLines(this, cs)));
        }
        if (kind.equals("doctors") || kind.equals("r")) {
            JsonObject doctor = doctorUser(id);
            String title = doctor != null ? fullName(doctor) : "MedApp";
            return html(200, title, "<p>" + (doctor != null ? specialtiesText(o(doctor, "doctor"), false) : "Join MedApp") + "</p>");
        }
        return new Page(404, "text/plain", "not found");
    }

    private static Page html(int status, String title, String body) {
        return new Page(status, "text/html; charset=utf-8",
                "<!DOCTYPE html><html><head><meta charset='utf-8'><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>");
    }

    private static String contentType(String ext) {
        switch (ext.toLowerCase(Locale.US)) {
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": return "image/png";
            case "pdf": return "application/pdf";
            case "mp4": return "video/mp4";
            default: return "application/octet-stream";
        }
    }
}
