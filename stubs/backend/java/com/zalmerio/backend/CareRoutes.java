/*
 * Stand-in for the app's REST backend: consultations. Pre-consult quotes and price
 * calculation, case creation (free, from the wallet, or through a hosted payment page that
 * never completes), alternatives, follow-ups, fast response requests, video room tokens and
 * e-prescriptions. Created cases, fast response requests and follow-ups are written to Firestore
 * as the real backend does (CaseDocuments). See BackendServer.
 */
package com.zalmerio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.zalmerio.backend.BackendServer.Access.USER;
import static com.zalmerio.backend.BackendServer.on;
import static com.zalmerio.backend.Json.b;
import static com.zalmerio.backend.Json.d;
import static com.zalmerio.backend.Json.i;
import static com.zalmerio.backend.Json.o;
import static com.zalmerio.backend.Json.obj;
import static com.zalmerio.backend.Json.s;

final class CareRoutes {
    private CareRoutes() {
    }

    static void register() {
        on("POST", "preconsult", USER, c -> {
            JsonObject doctor = doctor(c, c.require("id", "The doctor"));
            Quote q = quoteDoctor(c, doctor, c.b("promoCode"), c.b("followUpForCaseId"));
            return preConsult(c, q, s(o(doctor, "doctor"), "id"), 1);
        });
        on("POST", "preconsult/fastresponse", USER, c -> {
            JsonObject type = fastResponseType(c, c.require("id", "The fast response type"));
            return preConsult(c, quoteFastResponse(c, type, c.b("promoCode")), s(type, "id"), 2);
        });
        on("POST", "preconsult/calculate", USER, c -> {
            String ref = c.require("refId", "The doctor");
            Quote q = i(c.body, "caseType") == 2 ? quoteFastResponse(c, fastResponseType(c, ref), c.b("promoCode"))
                    : quoteDoctor(c, doctor(c, ref), c.b("promoCode"), c.b("followUpForCaseId"));
            return obj("pricing", q.pricing(c.store), "hidePaymentMethods", q.total == 0, "promocodeResult", q.promoResult,
                    "insuranceClaimInfo", insuranceBanner(c), "selectedInsuredId", c.b("insuredId"));
        });
        on("POST", "case/create", USER, c -> {
            JsonObject patient = c.patient();
            JsonObject doctorUser = doctor(c, c.require("doctorProfileId", "The doctor"));
            Quote q = quoteDoctor(c, doctorUser, promoCodeById(c, c.b("promocodeId")), c.b("followUpForCaseId"));
            String paidBy = charge(c, q, "create_case", "Consultation with " + Store.fullName(doctorUser));
            if (paidBy == null) return obj("paymentUri", c.store.paymentPage(c.user, "create_case", q.total, q.currencyId,
                    "Consultation with " + Store.fullName(doctorUser)), "success", true, "error", null, "doctorTRT", 0, "caseId", null, "publicKey", null);
            JsonObject record = openCase(c.store, doctorUser, c.user, 0, q, paidBy, c.b("followUpForCaseId"));
            record.addProperty("insuredId", c.b("insuredId"));
            if (!c.b("followUpForCaseId").isEmpty()) CaseDocuments.seeFollowUp(c.b("followUpForCaseId"));
            if (q.promoResult != null && s(q.promoResult, "promocode").equals(s(o(c.user, "grantedCase"), "promocode"))) c.user.remove("grantedCase");
            c.store.notify(s(doctorUser, "userId"), "New consultation request", Store.fullName(c.user) + " sent you a request.", 4, s(record, "id"));
            return obj("paymentUri", null, "success", true, "error", null, "caseId", s(record, "id"),
                    "doctorTRT", i(c.store.trt(i(o(doctorUser, "doctor"), "trtId")), "timeInHours"),
                    "publicKey", s(doctorUser, "publicKey"), "patientProfileId", s(patient, "id"));
        });
        on("GET", "case/recommend", USER, c -> {
            JsonObject cs = caseOf(c, c.require("caseId", "The case"));
            JsonObject doctorUser = c.store.doctorUser(s(cs, "doctorId"));
            List<String> specialties = Json.strings(o(doctorUser, "doctor").get("specialtyIds"));
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject d : c.store.listedDoctors())
                if (d != doctorUser) for (String sp : Json.strings(o(d, "doctor").get("specialtyIds")))
                    if (specialties.contains(sp) && !others.contains(d)) others.add(d);
            JsonObject fast = null;
            for (JsonObject t : c.store.seedList("fastResponseTypes"))
                for (String sp : Json.strings(t.get("specialtyIds"))) if (fast == null && specialties.contains(sp)) fast = fastResponseModel(c, t);
            return obj("title", Store.fullName(doctorUser) + " has not answered yet. You can also consult:",
                    "doctorSection", obj("title", "Doctors of the same specialty", "doctors", Json.map(others, d -> c.store.doctorCard(d, c.user))),
                    "fastResponseObj", fast == null ? null : obj("title", "Or get the first available doctor", "fastResponseObj", fast));
        });
        on("GET", "case/getprofile", USER, c -> {
            JsonObject cs = caseOf(c, c.require("caseId", "The case"));
            if (c.isDoctor()) {
                JsonObject patientUser = c.store.userById(s(cs, "patientUserId"));
                if (!b(o(patientUser, "patient"), "consentViewProfile")) throw new Call.Refusal("The patient did not share the health profile.");
                return obj("patientProfile", PatientRoutes.healthProfile(c.store, patientUser, true), "doctorProfile", null);
            }
            return obj("patientProfile", null, "doctorProfile", c.store.doctorInfo(c.store.doctorUser(s(cs, "doctorId"))));
        });
        on("GET", "casepayment/view", USER, c -> {
            JsonObject cs = caseOf(c, c.require("caseId", "The case"));
            JsonObject patientUser = c.store.userById(s(cs, "patientUserId"));
            JsonObject doctorUser = c.store.doctorUser(s(cs, "doctorId"));
            return obj("caseId", s(cs, "id"), "caseSerialNumber", s(cs, "serial"), "caseSerialId", i(cs, "serial"),
                    "caseType", i(cs, "caseType") == 2 ? "Fast response" : "Consultation", "consultationType", "Chat",
                    "caseDate", s(cs, "requestedOn"), "caseClosedDate", s(cs, "closedOn"), "patientName", Store.fullName(patientUser),
                    "patientEmail", s(patientUser, "email"), "patientPhoneNumber", s(patientUser, "countryCode") + s(patientUser, "phoneNumber"),
                    "patientCountry", s(c.store.country(s(patientUser, "countryIso")), "name"), "patientPreferredLanguage", s(patientUser, "language"),
                    "casePrice", c.store.formatPrice(d(cs, "price"), i(cs, "currencyId")), "payMethod", s(cs, "paidBy"),
                    "doctorName", Store.fullName(doctorUser), "doctorSpecialty", c.store.specialtiesText(o(doctorUser, "doctor"), false),
                    "downloadSrc", c.store.root + "/receipts/" + s(cs, "id") + ".pdf");
        });
        on("POST", "casefollowup/add", USER, c -> {
            c.doctor();
            JsonObject cs = caseOf(c, c.require("caseId", "The case"));
            if (i(c.body, "followUpType") == 0) throw new Call.Refusal("Choose when the follow-up should happen.");
            cs.add("followUp", obj("followUpType", i(c.body, "followUpType"), "followUpDays", i(c.body, "followUpDays"),
                    "followUpBillingType", i(c.body, "followUpBillingType"), "followUpDate", c.b("followUpDate")));
            CaseDocuments.writeFollowUp(c.store, cs);
            c.store.notify(s(cs, "patientUserId"), "Follow-up scheduled", Store.fullName(c.user) + " scheduled a follow-up with you.", 4, s(cs, "id"));
            return "Follow-up saved.";
        });
        on("GET", "casefollowup", USER, c -> {
            JsonObject cs = caseOf(c, c.require("caseId", "The case"));
            if (!cs.has("followUp")) throw new Call.Refusal("No follow-up is planned for this consultation.");
            return cs.get("followUp");
        });

        on("GET", "fastresponse", USER, c -> Json.map(c.store.seedList("fastResponseTypes"), t -> fastResponseModel(c, t)));
        on("POST", "fastresponse/create", USER, c -> {
            c.patient();
            JsonObject type = fastResponseType(c, c.require("fastResponseId", "The fast response type"));
            List<String> chosen = Json.strings(c.body.get("selectedSpecialties"));
            if (i(type, "specialtySelectionCount") > 0 && chosen.isEmpty()) throw new Call.Refusal("Choose a specialty.");
            List<JsonObject> doctors = fastResponseDoctors(c.store, chosen.isEmpty() ? Json.strings(type.get("specialtyIds")) : chosen);
            doctors.remove(c.user);
            if (doctors.isEmpty()) throw new Call.Refusal("No doctor is available for this request right now.");
            Quote q = quoteFastResponse(c, type, promoCodeById(c, c.b("promocodeId")));
            String paidBy = charge(c, q, "create_fastresponse", s(type, "title"));
            if (paidBy == null) return obj("fastResponseRequestId", null, "waitingTime", i(type, "waitingTime"),
                    "paymentUri", c.store.paymentPage(c.user, "create_fastresponse", q.total, q.currencyId, s(type, "title")));
            String id = c.store.newId("frr");
            JsonArray sentTo = Json.map(doctors, d -> s(o(d, "doctor"), "id"));
            JsonObject request = obj("id", id, "typeId", s(type, "id"), "patientUserId", c.userId(), "status", 1, "price", q.total,
                    "regular", q.regular, "currencyId", q.currencyId, "paidBy", paidBy, "walletId", c.b("walletId"),
                    "specialtyIds", Json.arr(chosen.isEmpty() ? Json.strings(type.get("specialtyIds")) : chosen), "sentToDoctorIDs", sentTo,
                    "requestedOn", Store.now(), "waitingTime", i(type, "waitingTime"), "createdCaseId", "");
            CaseDocuments.writeFastResponse(c.store, request);
            c.store.fastResponses.put(id, request);
            for (JsonObject d : doctors)
                c.store.notify(s(d, "userId"), "Fast response request", Store.fullName(c.user) + " needs a doctor now.", 24, id);
            return obj("fastResponseRequestId", id, "waitingTime", i(type, "waitingTime"), "paymentUri", null);
        });
        on("PUT", "fastresponse/cancel", USER, c -> {
            JsonObject request = fastResponse(c, c.require("FastResponseRequestId", "The request"));
            if (!s(request, "patientUserId").equals(c.userId())) throw new Call.Refusal("This request is not yours.");
            if (i(request, "status") != 1) throw new Call.Refusal("This request can no longer be cancelled.");
            request.addProperty("status", 2);
            refund(c, request, "Fast response cancelled");
            CaseDocuments.updateFastResponse(c.store, request);
            return "Your request was cancelled.";
        });
        on("PUT", "fastresponse/accept", USER, c -> {
            JsonObject doctorUser = c.user;
            String profileId = s(c.doctor(), "id");
            JsonObject request = fastResponse(c, c.require("FastResponseRequestId", "The request"));
            if (!Json.strings(request.get("sentToDoctorIDs")).contains(profileId)) throw new Call.Refusal("This request was not sent to you.");
            if (i(request, "status") != 1) throw new Call.Refusal(i(request, "status") == 3 ? "Another doctor already accepted this request." : "This request is closed.");
            JsonObject patientUser = c.store.userById(s(request, "patientUserId"));
            Quote q = new Quote(d(request, "regular"), d(request, "price"), i(request, "currencyId"), null);
            JsonObject record = openCase(c.store, doctorUser, patientUser, 2, q, s(request, "paidBy"), "");
            record.addProperty("fastResponseRequestId", s(request, "id"));
            request.addProperty("status", 3);
            request.addProperty("acceptedByDoctorId", profileId);
            request.addProperty("acceptedOn", Store.now());
            request.addProperty("createdCaseId", s(record, "id"));
            CaseDocuments.updateFastResponse(c.store, request);
            c.store.notify(s(patientUser, "userId"), "Your request was accepted", Store.fullName(doctorUser) + " is ready to answer you.", 4, s(record, "id"));
            return obj("paymentUri", null, "success", true, "error", null, "caseId", s(record, "id"),
                    "doctorTRT", i(c.store.trt(i(c.doctor(), "trtId")), "timeInHours"), "publicKey", s(patientUser, "publicKey"));
        });
        on("POST", "fastresponse/recommended", USER, c -> {
            List<String> specialties = Json.strings(c.body.get("SpecialtyList"));
            if (!c.b("FastResponseRequestId").isEmpty()) specialties.addAll(Json.strings(fastResponse(c, c.b("FastResponseRequestId")).get("specialtyIds")));
            if (specialties.isEmpty()) throw new Call.Refusal("Choose a specialty.");
            List<JsonObject> doctors = new ArrayList<>();
            for (JsonObject d : c.store.listedDoctors())
                for (String sp : Json.strings(o(d, "doctor").get("specialtyIds")))
                    if (contains(specialties, sp) && !doctors.contains(d)) doctors.add(d);
            return Json.map(doctors, d -> c.store.doctorCard(d, c.user));
        });

        on("GET", "video/getroomandaccesstoken", USER, c -> room(c, true));
        on("GET", "video/getaccesstoken", USER, c -> room(c, false));
        on("GET", "video/doctortoken", USER, c -> {
            c.doctor();
            return room(c, true);
        });
        on("GET", "video/patienttoken", USER, c -> {
            JsonObject cs = caseOf(c, c.require("caseId", "The case"));
            if (!s(cs, "roomId").isEmpty() && !c.q("roomId").isEmpty() && !s(cs, "roomId").equals(c.q("roomId")))
                throw new Call.Refusal("This call has ended.");
            return room(c, false);
        });
        on("GET", "video/closeroom", USER, c -> {
            JsonObject cs = caseOf(c, c.require("caseId", "The case"));
            if (s(cs, "roomId").isEmpty()) throw new Call.Refusal("No call is open for this consultation.");
            cs.remove("roomId");
            return "Call ended.";
        });

        on("POST", "caseprescription/add", USER, c -> {
            c.doctor();
            JsonObject cs = caseOf(c, c.require("caseId", "The case"));
            if (Json.objs(c.body.get("diagnoses")).isEmpty() && c.b("diagnosisDetails").isEmpty()) throw new Call.Refusal("Add a diagnosis.");
            JsonObject prescription = c.body.deepCopy();
            prescription.addProperty("createdOn", Store.now());
            c.store.prescriptions.put(s(cs, "id"), prescription);
            c.store.notify(s(cs, "patientUserId"), "New e-prescription", Store.fullName(c.user) + " wrote you an e-prescription.", 7, s(cs, "id"));
            return "E-prescription saved.";
        });
        on("GET", "caseprescription/list", USER, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject cs : c.store.cases.values()) {
                if (!s(cs, "patientUserId").equals(c.userId()) || !c.store.prescriptions.containsKey(s(cs, "id"))) continue;
                JsonObject doctorUser = c.store.doctorUser(s(cs, "doctorId"));
                int count = 0;
                for (JsonObject other : c.store.cases.values())
                    if (s(other, "doctorId").equals(s(cs, "doctorId")) && s(other, "patientUserId").equals(c.userId()) && c.store.prescriptions.containsKey(s(other, "id"))) count++;
                out.add(obj("caseId", s(cs, "id"), "doctorId", s(cs, "doctorId"), "doctorName", Store.fullName(doctorUser),
                        "doctorSpecialty", c.store.specialtiesText(o(doctorUser, "doctor"), false), "caseRequestedDate", s(cs, "requestedOn"),
                        "doctorProfile", Store.picture(o(doctorUser, "doctor")), "countEprescription", count));
            }
            return out;
        });
        on("GET", "caseprescription", USER, c -> prescriptionView(c, caseOf(c, c.require("caseId", "The case"))));
        on("GET", "caseprescription/download", USER, c -> {
            JsonObject cs = caseOf(c, c.require("caseId", "The case"));
            if (!c.store.prescriptions.containsKey(s(cs, "id"))) throw new Call.Refusal("No e-prescription for this consultation.");
            return c.store.root + "/prescriptions/" + s(cs, "id") + ".pdf";
        });
        on("GET", "caseprescription/templates", USER, c -> {
            c.doctor();
            JsonObject cs = caseOf(c, c.require("caseId", "The case"));
            JsonObject p = o(c.store.userById(s(cs, "patientUserId")), "patient");
            JsonArray fields = new JsonArray();
            fields.add(obj("title", "Weight (kg)", "placeholder", "Weight", "value", s(p, "weight"), "fieldType", 1));
            fields.add(obj("title", "Known allergies", "placeholder", "Allergies", "value", String.join(", ", Json.strings(p.get("allergies"))), "fieldType", 2));
            return obj("templateId", "tpl-" + s(c.doctor(), "countryId"), "customFields", fields);
        });
        on("GET", "case/filledtypes", USER, c -> {
            JsonObject cs = caseOf(c, c.require("caseId", "The case"));
            boolean has = c.store.prescriptions.containsKey(s(cs, "id"));
            JsonArray types = new JsonArray();
            types.add(obj("title", "E-prescription", "prescriptionType", 1, "prescriptionUrl", has ? c.store.root + "/prescriptions/" + s(cs, "id") + ".pdf" : "",
                    "prescriptionDownloadUrl", has ? c.store.root + "/prescriptions/" + s(cs, "id") + ".pdf" : "", "disabled", !has, "haveBenefits", false, "order", 1));
            types.add(obj("title", "Payment receipt", "prescriptionType", 2, "prescriptionUrl", c.store.root + "/receipts/" + s(cs, "id") + ".pdf",
                    "prescriptionDownloadUrl", c.store.root + "/receipts/" + s(cs, "id") + ".pdf", "disabled", false, "haveBenefits", false, "order", 2));
            return obj("filledTypes", types);
        });
    }

    // ---- prices -----------------------------------------------------------------------------------

    static final class Quote {
        final double regular;
        final double total;
        final int currencyId;
        final JsonObject promoResult;

        Quote(double regular, double total, int currencyId, JsonObject promoResult) {
            this.regular = regular;
            this.total = total;
            this.currencyId = currencyId;
            this.promoResult = promoResult;
        }

        JsonArray pricing(Store store) {
            JsonArray a = new JsonArray();
            a.add(store.pricing(regular, total, currencyId));
            return a;
        }
    }

    private static JsonObject promo(Call c, String code) {
        if (code == null || code.isEmpty()) return null;
        JsonObject grant = o(c.user, "grantedCase");
        if (code.trim().equalsIgnoreCase(s(grant, "promocode")))
            return obj("promocode", s(grant, "promocode"), "promocodeId", s(grant, "promocode"), "promoCodeTitle", s(grant, "sectionTitle"),
                    "promoCodeDescription", "Granted to you", "status", 1, "amount", i(grant, "promoCodeAmount"));
        JsonObject p = null;
        for (JsonObject x : c.store.seedList("promoCodes")) if (s(x, "code").equalsIgnoreCase(code.trim())) p = x;
        if (p == null) return obj("promocode", code, "promocodeId", null, "promoCodeTitle", "Invalid code",
                "promoCodeDescription", "This promo code does not exist or has expired.", "status", 2, "amount", 0);
        return obj("promocode", s(p, "code"), "promocodeId", s(p, "id"), "promoCodeTitle", s(p, "title"),
                "promoCodeDescription", s(p, "description"), "status", 1, "amount", i(p, "percent"));
    }

    private static String promoCodeById(Call c, String id) {
        JsonObject p = Json.find(c.store.seedList("promoCodes"), "id", id);
        // A granted consultation's code is its own id (FreeConsultationActivity and PromotionFragment send it as promocodeId).
        if (p == null && !id.isEmpty() && id.equals(s(o(c.user, "grantedCase"), "promocode"))) return id;
        return p == null ? "" : s(p, "code");
    }

    private static double discounted(double amount, JsonObject promo) {
        int percent = promo != null && i(promo, "status") == 1 ? i(promo, "amount") : 0;
        return Math.round(amount * (100 - percent)) / 100.0;
    }

    private static Quote quoteDoctor(Call c, JsonObject doctorUser, String promoCode, String followUpForCaseId) {
        JsonObject block = c.store.priceBlock(doctorUser, Store.viewerIso(c.user));
        double regular = Json.d(block, "regular"), total = Store.payable(block);
        if (!followUpForCaseId.isEmpty()) {
            JsonObject previous = caseOf(c, followUpForCaseId);
            if (!s(previous, "doctorId").equals(s(o(doctorUser, "doctor"), "id"))) throw new Call.Refusal("This follow-up belongs to another doctor.");
            int billing = i(o(previous, "followUp"), "followUpBillingType");
            if (billing == 3) total = 0;
            else if (billing == 2 && Json.d(block, "discounted") > 0) total = Json.d(block, "discounted");
            else if (billing == 1) total = regular;
        }
        JsonObject promo = promo(c, promoCode);
        return new Quote(regular, discounted(total, promo), i(block, "currencyId"), promo);
    }

    private static Quote quoteFastResponse(Call c, JsonObject type, String promoCode) {
        JsonObject promo = promo(c, promoCode);
        return new Quote(d(type, "price"), discounted(d(type, "price"), promo), i(type, "currencyId"), promo);
    }

    private static JsonObject preConsult(Call c, Quote q, String id, int pricingType) {
        JsonObject patient = c.patient();
        JsonArray family = new JsonArray();
        JsonObject insurance = o(patient, "insurance");
        if (!s(insurance, "insuranceId").isEmpty())
            family.add(obj("patientProfileId", s(patient, "id"), "friendlyName", s(c.user, "firstName") + " " + s(c.user, "lastName"),
                    "relation", "Me", "insuredId", s(insurance, "insuranceId")));
        JsonArray methods = new JsonArray();
        methods.add(PaymentRoutes.paymentMethods(c, q.currencyId));
        JsonObject followUp = null;
        if (!c.b("followUpForCaseId").isEmpty())
            followUp = obj("caseId", c.b("followUpForCaseId"), "followUpMessage", q.total == 0 ? "This follow-up is free of charge." : "Follow-up price",
                    "pricing", q.pricing(c.store));
        return obj("id", id, "pricingType", pricingType, "promocodeResult", q.promoResult, "pricing", q.pricing(c.store),
                "availablePaymentMethods", methods, "paymentMethodTooltip", "Pay by card or from your wallet balance.",
                "disableCard", false, "haveFollowUp", followUp != null, "followUpCaseInfo", followUp, "purchasePackageResult", null,
                "hidePaymentMethods", q.total == 0, "familyMembers", family, "insuranceInfo", insuranceBanner(c));
    }

    private static JsonObject insuranceBanner(Call c) {
        JsonObject insurance = o(c.patient(), "insurance");
        if (s(insurance, "insuranceCompanyId").isEmpty()) return null;
        return obj("insuranceTopBanner", "Insured by " + s(insurance, "companyName"), "insuranceToolTipTitle", s(insurance, "companyName"),
                "insuranceToolTipBody", "Keep your insured ID " + s(insurance, "insuranceId") + " ready for claims.");
    }

    /** Takes the payment when it can be taken now: "Free" or "Wallet"; null means a card payment page is needed. */
    private static String charge(Call c, Quote q, String action, String description) {
        if (q.total <= 0) return "Free";
        String walletId = c.b("walletId");
        if (walletId.isEmpty()) return null;
        JsonObject wallet = c.store.walletById(c.user, walletId);
        if (wallet == null || i(wallet, "currencyId") != q.currencyId) throw new Call.Refusal("Choose a wallet in " + s(c.store.currency(q.currencyId), "code") + ".");
        if (d(wallet, "amount") < q.total) throw new Call.Refusal("Your wallet balance is not enough. Top up your wallet or pay by card.");
        wallet.addProperty("amount", d(wallet, "amount") - q.total);
        c.store.addTransaction(c.user, wallet, -q.total, description, "Paid from wallet");
        return "Wallet";
    }

    private static void refund(Call c, JsonObject paid, String description) {
        if (!"Wallet".equals(s(paid, "paidBy"))) return;
        JsonObject wallet = c.store.walletById(c.user, s(paid, "walletId"));
        if (wallet == null) return;
        wallet.addProperty("amount", d(wallet, "amount") + d(paid, "price"));
        c.store.addTransaction(c.user, wallet, d(paid, "price"), description, "Refunded to wallet");
    }

    // ---- cases and requests -----------------------------------------------------------------

    private static JsonObject openCase(Store store, JsonObject doctorUser, JsonObject patientUser, int caseType, Quote q, String paidBy, String followUpFor) {
        String id = store.newId("case");
        JsonObject record = obj("id", id, "serial", store.cases.size() + 10001, "doctorId", s(o(doctorUser, "doctor"), "id"),
                "doctorUserId", s(doctorUser, "userId"), "patientId", s(o(patientUser, "patient"), "id"), "patientUserId", s(patientUser, "userId"),
                "caseType", caseType, "status", caseType == 2 ? 4 : 1, "regular", q.regular, "price", q.total, "currencyId", q.currencyId, "paidBy", paidBy,
                "promoCode", q.promoResult == null ? "" : s(q.promoResult, "promocode"), "followUpForCaseId", followUpFor, "requestedOn", Store.now());
        CaseDocuments.writeCase(store, record);
        store.cases.put(id, record);
        return record;
    }

    /** A case the caller takes part in (as its patient or its doctor). */
    static JsonObject caseOf(Call c, String caseId) {
        JsonObject cs = c.store.cases.get(caseId);
        if (cs == null || !(s(cs, "patientUserId").equals(c.userId()) || s(cs, "doctorUserId").equals(c.userId())))
            throw new Call.Refusal("This consultation was not found.");
        return cs;
    }

    private static JsonObject doctor(Call c, String profileId) {
        JsonObject d = c.store.doctorUser(profileId);
        if (d == null || i(o(d, "doctor"), "profileStatus") != 2) throw new Call.Refusal("This doctor is not available.");
        return d;
    }

    private static JsonObject fastResponseType(Call c, String id) {
        JsonObject t = Json.find(c.store.seedList("fastResponseTypes"), "id", id);
        if (t == null) throw new Call.Refusal("This fast response service is not available.");
        return t;
    }

    private static JsonObject fastResponse(Call c, String id) {
        JsonObject r = c.store.fastResponses.get(id);
        if (r == null) throw new Call.Refusal("This request was not found.");
        return r;
    }

    private static boolean contains(List<String> ids, String id) {
        for (String x : ids) if (AccountRoutes.parseInt(x) == AccountRoutes.parseInt(id)) return true;
        return false;
    }

    static List<JsonObject> fastResponseDoctors(Store store, List<String> specialtyIds) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : store.listedDoctors())
            if (b(o(d, "doctor"), "joinFastResponse"))
                for (String sp : Json.strings(o(d, "doctor").get("specialtyIds"))) if (contains(specialtyIds, sp) && !out.contains(d)) out.add(d);
        return out;
    }

    private static JsonObject fastResponseModel(Call c, JsonObject t) {
        JsonArray specialties = new JsonArray();
        for (String id : Json.strings(t.get("specialtyIds"))) {
            JsonObject sp = c.store.specialty(AccountRoutes.parseInt(id));
            specialties.add(obj("id", i(sp, "id"), "name", s(sp, "name"), "iconUrl", s(sp, "iconUrl"), "isSelected", false));
        }
        return obj("id", s(t, "id"), "icon", "", "title", s(t, "title"), "name", s(t, "name"), "description", s(t, "description"),
                "price", c.store.formatPrice(d(t, "price"), i(t, "currencyId")), "specialtySelectionCount", i(t, "specialtySelectionCount"),
                "fastResponseSpecialties", specialties, "waitingTime", i(t, "waitingTime"));
    }

    private static JsonObject room(Call c, boolean open) {
        JsonObject cs = caseOf(c, c.require("caseId", "The case"));
        if (s(cs, "roomId").isEmpty()) {
            if (!open) throw new Call.Refusal("No call is open for this consultation.");
            cs.addProperty("roomId", c.store.newId("room"));
        }
        String token = c.store.newSecret();
        c.store.list("roomTokens", s(cs, "roomId")).add(obj("token", token, "userId", c.userId(), "issuedOn", Store.now()));
        return obj("roomId", s(cs, "roomId"), "accessToken", token, "caseId", s(cs, "id"), "identity", c.ownProfileId());
    }

    // ---- e-prescriptions ----------------------------------------------------------------------

    private static JsonObject prescriptionView(Call c, JsonObject cs) {
        JsonObject p = c.store.prescriptions.get(s(cs, "id"));
        if (p == null) throw new Call.Refusal("No e-prescription for this consultation.");
        JsonObject patientUser = c.store.userById(s(cs, "patientUserId"));
        JsonObject patient = o(patientUser, "patient");
        JsonObject doctorUser = c.store.doctorUser(s(cs, "doctorId"));
        JsonArray referrals = new JsonArray();
        for (String id : Json.strings(p.get("specialtyReferrals"))) {
            JsonObject sp = c.store.specialty(AccountRoutes.parseInt(id));
            if (sp != null) referrals.add(obj("specialtyId", i(sp, "id"), "name", s(sp, "name")));
        }
        String dob = s(patient, "dateOfBirth");
        int age = dob.length() >= 4 ? Integer.parseInt(Store.now().substring(0, 4)) - Integer.parseInt(dob.substring(0, 4)) : 0;
        String pdf = c.store.root + "/prescriptions/" + s(cs, "id") + ".pdf";
        return obj("caseSerialId", s(cs, "serial"), "caseType", i(cs, "caseType") == 2 ? "Fast response" : "Consultation",
                "caseDate", s(cs, "requestedOn"), "patientName", Store.fullName(patientUser), "gender", i(patient, "gender"),
                "patientDateOfBirth", dob, "patientAge", age, "dateOfIllness", s(p, "dateOfIllness"), "diagnosisDetails", s(p, "diagnosisDetails"),
                "doctorNotes", s(p, "doctorNotes"), "sickleaveDays", i(p, "sickleaveDays"), "diagnoses", texts(p, "diagnoses", "diagnosis"),
                "medications", p.get("medications"), "labTests", texts(p, "labTests", "labTestName"), "otherTreatments", texts(p, "otherTreatments", "treatmentName"),
                "specialtyReferrals", referrals, "followUpDate", s(o(cs, "followUp"), "followUpDate"), "qrCodeSrc", pdf, "downloadSrc", pdf,
                "doctorName", Store.fullName(doctorUser), "doctorSpecialty", c.store.specialtiesText(o(doctorUser, "doctor"), false),
                "doctorLicense", s(o(doctorUser, "doctor"), "syndicateRegistrationNumber"));
    }

    private static JsonArray texts(JsonObject prescription, String key, String field) {
        return Json.map(Json.objs(prescription.get(key)), item -> s(item, field));
    }

    static List<String> prescriptionLines(Store store, JsonObject p) {
        List<String> lines = new ArrayList<>();
        lines.add("E-PRESCRIPTION  " + s(p, "caseId") + "  " + s(p, "createdOn"));
        JsonObject cs = store.cases.get(s(p, "caseId"));
        if (cs != null) {
            lines.add("Doctor: " + Store.fullName(store.doctorUser(s(cs, "doctorId"))));
            lines.add("Patient: " + Store.fullName(store.userById(s(cs, "patientUserId"))));
        }
        lines.add("Diagnosis: " + s(p, "diagnosisDetails"));
        for (JsonObject d : Json.objs(p.get("diagnoses"))) lines.add(" - " + s(d, "diagnosis"));
        for (JsonObject m : Json.objs(p.get("medications"))) lines.add("Rx: " + s(m, "medicationName") + " " + s(m, "dosage"));
        for (JsonObject l : Json.objs(p.get("labTests"))) lines.add("Lab test: " + s(l, "labTestName"));
        for (JsonObject t : Json.objs(p.get("otherTreatments"))) lines.add("Treatment: " + s(t, "treatmentName"));
        if (i(p, "sickleaveDays") > 0) lines.add("Sick leave: " + i(p, "sickleaveDays") + " days");
        lines.add("Notes: " + s(p, "doctorNotes"));
        return lines;
    }

    static List<String> receiptLines(Store store, JsonObject cs) {
        List<String> lines = new ArrayList<>();
        lines.add("PAYMENT RECEIPT  " + s(cs, "id") + "  #" + s(cs, "serial"));
        lines.add("Date: " + s(cs, "requestedOn"));
        lines.add("Doctor: " + Store.fullName(store.doctorUser(s(cs, "doctorId"))));
        lines.add("Patient: " + Store.fullName(store.userById(s(cs, "patientUserId"))));
        lines.add("Amount: " + store.formatPrice(d(cs, "price"), i(cs, "currencyId")) + "  (" + s(cs, "paidBy") + ")");
        return lines;
    }
}
