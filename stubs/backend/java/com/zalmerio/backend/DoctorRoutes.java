/*
 * Stand-in for the app's REST backend: the doctor side. Registration wizard steps
 * (specialties, pricing, financial info, agreement, license), own profile and its edits,
 * picture, video intros, certificates, approval documents, patient reports, balances and
 * banners. See BackendServer.
 */
package com.zalmerio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

import static com.zalmerio.backend.BackendServer.Access.PUBLIC;
import static com.zalmerio.backend.BackendServer.Access.USER;
import static com.zalmerio.backend.BackendServer.on;
import static com.zalmerio.backend.Json.b;
import static com.zalmerio.backend.Json.d;
import static com.zalmerio.backend.Json.i;
import static com.zalmerio.backend.Json.o;
import static com.zalmerio.backend.Json.obj;
import static com.zalmerio.backend.Json.s;

final class DoctorRoutes {
    private static final double COMMISSION_PERCENT = 20;

    private DoctorRoutes() {
    }

    static void register() {
        on("GET", "register/getspecialties", PUBLIC, c -> {
            int category = AccountRoutes.parseInt(c.q("registerType"));
            List<String> mine = c.user != null && c.user.has("doctor") ? Json.strings(c.doctor().get("specialtyIds")) : List.of();
            JsonArray list = new JsonArray();
            for (JsonObject sp : c.store.seedList("specialties"))
                if (category == 0 || i(sp, "categoryId") == category) list.add(Store.specialtyModel(sp, mine.contains(s(sp, "id"))));
            return obj("specialityList", list, "selectionCount", i(c.store.seed.getAsJsonObject("app"), "selectionCount"));
        });
        on("POST", "register/savespecialty", USER, c -> {
            JsonObject doctor = c.doctor();
            JsonArray chosen = new JsonArray();
            for (String id : Json.strings(c.body.get("specialtyList")))
                if (c.store.specialty(AccountRoutes.parseInt(id)) != null) chosen.add(AccountRoutes.parseInt(id));
            int max = i(c.store.seed.getAsJsonObject("app"), "selectionCount");
            if (chosen.size() == 0) throw new Call.Refusal("Choose at least one specialty.");
            if (chosen.size() > max) throw new Call.Refusal("Choose up to " + max + " specialties.");
            doctor.add("specialtyIds", chosen);
            doctor.addProperty("healthSpecialist", i(c.store.specialty(chosen.get(0).getAsInt()), "categoryId") == 2);
            return professionalInfo(c, doctor);
        });
        on("POST", "register/savepricing", USER, c -> {
            JsonObject doctor = c.doctor();
            for (String kind : new String[]{"local", "international"}) {
                double regular = d(c.body, kind + "Regular"), discounted = d(c.body, kind + "Discounted");
                if (regular < 0 || discounted < 0 || discounted > regular) throw new Call.Refusal("The discounted price must be between 0 and the regular price.");
                int currencyId = i(c.body, kind + "CurrencyId") == 0 ? 1 : i(c.body, kind + "CurrencyId");
                doctor.add(kind, obj("regular", regular, "discounted", discounted, "currencyId", currencyId));
            }
            if (i(c.body, "typicalResponseTimeId") > 0) doctor.addProperty("trtId", i(c.body, "typicalResponseTimeId"));
            doctor.addProperty("joinFastResponse", b(c.body, "joinFastResponseLocal") || b(c.body, "joinFastResponseInternational"));
            JsonArray providers = new JsonArray();
            for (JsonObject p : c.store.seedList("moneyTransferProviders"))
                providers.add(obj("id", i(p, "id"), "name", s(p, "name"), "isChecked", Json.strings(doctor.get("moneyTransfer")).contains(s(p, "id"))));
            return obj("financialTooltip", "We pay your balance every month.", "moneyTransferMessage", "Receive your payouts by money transfer.",
                    "bankTransferMessage", "Receive your payouts on your bank account.", "currencyList", currencies(c),
                    "moneyTrasferProviders", providers);
        });
        on("POST", "register/savefinancialinfo", USER, c -> {
            JsonObject doctor = c.doctor();
            List<JsonObject> banks = Json.objs(c.body.get("doctorBankInfo"));
            List<String> transfers = Json.strings(c.body.get("doctorMoneyTransfer"));
            if (banks.isEmpty() && transfers.isEmpty()) throw new Call.Refusal("Add a bank account or choose a money transfer service.");
            for (JsonObject bank : banks)
                if (s(bank, "ibanNumber").replace(" ", "").length() < 15) throw new Call.Refusal("Enter a valid IBAN.");
            doctor.add("bankInfo", Json.arr(banks));
            doctor.add("moneyTransfer", Json.arr(transfers));
            return "Financial information saved.";
        });
        on("GET", "register/getdoctoragreement", PUBLIC, c -> c.store.seed.getAsJsonObject("agreement").deepCopy());
        on("POST", "register/savedoctorlicense", USER, c -> {
            JsonObject doctor = c.doctor();
            doctor.addProperty("syndicateRegistrationNumber", c.require("License", "The license number"));
            doctor.addProperty("agreementAcceptedOn", Store.now());
            doctor.addProperty("completedProfile", true);
            if (i(doctor, "profileStatus") == 0) doctor.addProperty("profileStatus", 1);
            c.store.notify(c.userId(), "Registration complete", "Upload your documents so we can approve your profile.", 23, "");
            return "License saved.";
        });

        on("GET", "doctor", USER, c -> {
            c.doctor();
            return c.store.doctorInfo(c.user);
        });
        on("GET", "doctor/editprofile", USER, c -> {
            JsonObject info = c.store.doctorInfo(c.user);
            JsonObject professional = professionalInfo(c, c.doctor());
            for (String k : professional.keySet()) info.add(k, professional.get(k));
            return info;
        });
        on("GET", "doctor/getbusinessinfo", USER, c -> {
            JsonObject doctor = c.doctor();
            return obj("doctorBankInfo", doctor.has("bankInfo") ? doctor.get("bankInfo") : new JsonArray(),
                    "doctorMoneyTransfer", doctor.has("moneyTransfer") ? doctor.get("moneyTransfer") : new JsonArray());
        });
        on("PUT", "doctor/editprofile", USER, c -> {
            JsonObject doctor = c.doctor();
            for (String kind : new String[]{"local", "international"}) {
                double regular = d(c.body, kind + "Regular"), discounted = d(c.body, kind + "Discounted");
                if (discounted > regular) throw new Call.Refusal("The discounted price cannot be higher than the regular price.");
                doctor.add(kind, obj("regular", regular, "discounted", discounted,
                        "currencyId", i(c.body, kind + "CurrencyId") == 0 ? i(o(doctor, kind), "currencyId") : i(c.body, kind + "CurrencyId")));
            }
            for (String k : new String[]{"description", "dob", "nationalityISO"}) doctor.addProperty(k, c.b(k));
            doctor.addProperty("gender", i(c.body, "gender"));
            doctor.addProperty("profileVisibility", i(c.body, "profileVisibility"));
            if (i(c.body, "typicalResponseTimeId") > 0) doctor.addProperty("trtId", i(c.body, "typicalResponseTimeId"));
            doctor.addProperty("joinFastResponse", b(c.body, "joinFastResponseLocal") || b(c.body, "joinFastResponseInternational"));
            doctor.add("services", names(c.body.get("doctorProcedures")));
            doctor.add("hospitals", names(c.body.get("hospitalAffiliations")));
            doctor.add("memberships", names(c.body.get("doctorMemberShips")));
            doctor.add("educations", Json.map(Json.objs(c.body.get("educations")), e -> obj("name", s(e, "name"), "country", s(e, "country"))));
            doctor.add("clinics", Json.map(Json.objs(c.body.get("clinics")), cl -> obj("address", s(cl, "clinicAdress"), "phone", s(cl, "clinicPhoneNumber"))));
            // The additional e-mails come as summaryEmails [{id, email, isConfirmed}]; the list replaces the stored one.
            JsonArray emails = new JsonArray();
            for (JsonObject sent : Json.objs(c.body.get("summaryEmails"))) {
                if (s(sent, "email").trim().isEmpty()) continue;
                JsonObject existing = Json.find(Json.objs(doctor.get("additionalEmails")), "email", s(sent, "email").trim());
                if (existing == null) AccountRoutes.checkEmail(c.store, s(sent, "email"), c.userId());
                emails.add(existing != null ? existing : obj("id", c.store.newId("email"), "email", s(sent, "email").trim(), "isConfirmed", false));
            }
            doctor.add("additionalEmails", emails);
            return "Profile saved.";
        });
        on("POST", "doctor/uploadprofilepicture", USER, c -> {
            JsonObject picture = PatientRoutes.upload(c);
            c.doctor().add("picture", picture);
            return picture;
        });
        on("POST", "doctor/videointro", USER, c -> {
            JsonObject doctor = c.doctor();
            JsonObject video = PatientRoutes.upload(c);
            JsonArray intros = doctor.has("videoIntro") ? doctor.getAsJsonArray("videoIntro") : new JsonArray();
            intros.add(video);
            doctor.add("videoIntro", intros);
            return video;
        });
        on("DELETE", "doctor/videointro", USER, c -> removeFrom(c, "videoIntro", c.require("blobId", "The video"), "Video removed."));
        on("POST", "doctor/certificate", USER, c -> {
            JsonObject doctor = c.doctor();
            JsonObject certificate = obj("id", c.store.newId("cert"), "blobFileInfo", PatientRoutes.upload(c));
            JsonArray list = doctor.has("certificates") ? doctor.getAsJsonArray("certificates") : new JsonArray();
            list.add(certificate);
            doctor.add("certificates", list);
            return certificate;
        });
        on("DELETE", "doctor/certificate", USER, c -> removeFrom(c, "certificates", c.require("certificateId", "The certificate"), "Certificate removed."));
        on("GET", "doctor/verifyadditionalemail", USER, c -> {
            // DoctorEditPersonal sends the address typed in the field as additionalEmailId; it may not be saved yet.
            JsonObject doctor = c.doctor();
            String address = c.require("additionalEmailId", "The e-mail");
            JsonObject email = Json.find(Json.objs(doctor.get("additionalEmails")), "email", address);
            if (email == null) {
                AccountRoutes.checkEmail(c.store, address, c.userId());
                JsonArray emails = doctor.has("additionalEmails") ? doctor.getAsJsonArray("additionalEmails") : new JsonArray();
                email = obj("id", c.store.newId("email"), "email", address, "isConfirmed", false);
                emails.add(email);
                doctor.add("additionalEmails", emails);
            }
            String token = c.store.newSecret();
            email.addProperty("token", token);
            return "We sent a verification link to " + s(email, "email") + ": " + c.store.root + "/confirm-email?token=" + token;
        });
        on("POST", "doctor/reportpatient", USER, c -> {
            // A patient reporting a doctor sends the doctor's profile id as patientId (ConsultActivity's report menu).
            boolean byDoctor = c.isDoctor();
            String patientId = c.require("patientId", byDoctor ? "The patient" : "The doctor");
            boolean treated = false;
            for (JsonObject cs : c.store.cases.values())
                if (s(cs, byDoctor ? "doctorUserId" : "patientUserId").equals(c.userId()) && s(cs, byDoctor ? "patientId" : "doctorId").equals(patientId)) treated = true;
            if (!treated) throw new Call.Refusal(byDoctor ? "You can only report patients you consulted." : "You can only report doctors who consulted you.");
            String id = c.store.newId("report");
            c.store.list("reports", "all").add(obj("id", id, "reporterUserId", c.userId(), "reportedProfileId", patientId, "reason", c.require("reason", "The reason"), "createdOn", Store.now()));
            return "Report " + id + " received. Our team will review it.";
        });

        on("GET", "doctordocuments", USER, c -> {
            c.doctor();
            return Json.arr(c.store.list("doctorDocuments", c.userId()));
        });
        on("POST", "doctordocuments", USER, c -> {
            JsonObject doctor = c.doctor();
            JsonObject info = o(c.body, "fileInfo");
            if (s(info, "base64File").isEmpty()) throw new Call.Refusal("The document is empty.");
            JsonObject f = c.store.saveFile(info, c.userId());
            JsonObject document = obj("id", s(f, "id"), "doctorProfileId", s(doctor, "id"), "blobFileId", s(f, "id"), "thumbUrl", s(f, "thumbUrl"),
                    "fileUrl", s(f, "url"), "fileName", s(f, "fileName"), "documentType", i(c.body, "documentType"), "createdOn", s(f, "createdOn"));
            c.store.list("doctorDocuments", c.userId()).add(document);
            return document;
        });
        on("DELETE", "doctordocuments", USER, c -> {
            c.doctor();
            List<JsonObject> documents = c.store.list("doctorDocuments", c.userId());
            JsonObject document = Json.find(documents, "id", c.require("documentId", "The document"));
            if (document == null) throw new Call.Refusal("This document was not found.");
            documents.remove(document);
            return "Document removed.";
        });
        on("GET", "doctordocuments/submitforapproval", USER, c -> {
            JsonObject doctor = c.doctor();
            if (c.store.list("doctorDocuments", c.userId()).isEmpty()) throw new Call.Refusal("Upload your documents first.");
            if (i(doctor, "profileStatus") == 2) throw new Call.Refusal("Your profile is already approved.");
            doctor.addProperty("profileStatus", 3);
            doctor.addProperty("submittedOn", Store.now());
            c.store.notify(c.userId(), "Documents submitted", "We are reviewing your documents.", 0, "");
            return "Your documents were submitted for review.";
        });

        on("GET", "doctorbalance", USER, c -> balance(c));
        on("GET", "banner/doctor", USER, c -> {
            JsonObject doctor = c.doctor();
            JsonArray banners = new JsonArray();
            for (JsonObject bn : c.store.seedList("doctorBanners"))
                if (!b(doctor, "joinFastResponse")) {
                    JsonObject copy = bn.deepCopy();
                    copy.add("bannerUrl", obj("id", "", "thumbnail", "", "original", ""));
                    banners.add(copy);
                }
            return obj("template", 4, "order", 1, "sectionTitle", "", "sectionId", "doctorBanners", "viewMore", false, "bannersData", banners);
        });
    }

    /** DoctorProfessionalInfoModel's part: the doctor's price brackets, response times and their tooltips. */
    private static JsonObject professionalInfo(Call c, JsonObject doctor) {
        boolean eligible = false;
        for (JsonObject t : c.store.seedList("fastResponseTypes"))
            for (String sp : Json.strings(t.get("specialtyIds"))) eligible |= Json.strings(doctor.get("specialtyIds")).contains(sp);
        JsonArray trt = new JsonArray();
        for (JsonObject t : c.store.seedList("trt"))
            trt.add(obj("id", i(t, "id"), "name", s(t, "name"), "timeInHours", i(t, "timeInHours"), "isSelected", i(t, "id") == i(doctor, "trtId")));
        return obj("eligibleForFastResponse", eligible, "publicProfileMessage", "Patients see your prices and response time on your profile.",
                "localPricing", brackets(c, o(doctor, "local"), eligible), "internationalPricing", brackets(c, o(doctor, "international"), eligible),
                "trtList", trt, "profileVisibilityToolTip", "Hidden profiles are reachable only through your link.",
                "eligibleForFastResponseTooltip", "Fast response sends you urgent requests of your specialty.",
                "localPricingTooltip", "Price for patients of your country.", "internationalPricingTooltip", "Price for patients abroad.",
                "trtTooltip", "How fast you usually answer.");
    }

    private static JsonObject brackets(Call c, JsonObject current, boolean fastResponse) {
        int currencyId = i(current, "currencyId") == 0 ? 1 : i(current, "currencyId");
        JsonObject cur = c.store.currency(currencyId);
        JsonArray list = new JsonArray();
        boolean matched = false;
        for (JsonObject bk : c.store.seedList("priceBrackets")) {
            boolean selected = d(bk, "regular") == d(current, "regular") && d(bk, "discounted") == d(current, "discounted");
            matched |= selected;
            list.add(obj("currencyCode", s(cur, "code"), "regular", i(bk, "regular"), "discounted", i(bk, "discounted"), "currencyId", currencyId,
                    "order", list.size() + 1, "fastResponse", fastResponse ? c.store.formatPrice(d(bk, "discounted") > 0 ? d(bk, "discounted") : d(bk, "regular"), currencyId) : "",
                    "selected", selected, "isCustom", false));
        }
        if (!matched && d(current, "regular") > 0)
            list.add(obj("currencyCode", s(cur, "code"), "regular", i(current, "regular"), "discounted", i(current, "discounted"), "currencyId", currencyId,
                    "order", list.size() + 1, "fastResponse", "", "selected", true, "isCustom", true));
        JsonObject conversion = new JsonObject();
        for (JsonObject x : c.store.seedList("currencies")) conversion.addProperty(s(x, "code"), d(x, "rate") / d(cur, "rate"));
        return obj("currencySymbol", s(cur, "code"), "currencyId", currencyId, "currencyConversion", conversion, "brackets", list, "allowCustomPrice", true);
    }

    private static JsonArray currencies(Call c) {
        return Json.map(c.store.seedList("currencies"), x -> obj("id", i(x, "id"), "name", s(x, "code")));
    }

    private static JsonArray names(JsonElement items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : Json.objs(items)) if (!s(o, "name").trim().isEmpty()) a.add(s(o, "name").trim());
        return a;
    }

    private static String removeFrom(Call c, String key, String id, String done) {
        JsonObject doctor = c.doctor();
        List<JsonObject> items = Json.objs(doctor.get(key));
        JsonObject item = Json.find(items, "id", id);
        if (item == null) throw new Call.Refusal("This item was not found.");
        items.remove(item);
        doctor.add(key, Json.arr(items));
        return done;
    }

    /** Earnings from the doctor's cases after the platform commission; nothing has been settled (paid out) yet. */
    private static JsonObject balance(Call c) {
        c.doctor();
        JsonArray summaries = new JsonArray(), list = new JsonArray(), chartItems = new JsonArray();
        double total = 0;
        int currencyId = 1;
        for (JsonObject cs : c.store.cases.values()) {
            if (!s(cs, "doctorUserId").equals(c.userId())) continue;
            double earned = Math.round(d(cs, "price") * (100 - COMMISSION_PERCENT)) / 100.0;
            currencyId = i(cs, "currencyId");
            total += earned;
            String patient = Store.fullName(c.store.userById(s(cs, "patientUserId")));
            JsonArray prices = new JsonArray();
            prices.add(obj("currency", s(c.store.currency(currencyId), "code"), "priceStr", c.store.formatPrice(earned, currencyId), "currencyId", currencyId, "price", earned));
            list.add(obj("id", s(cs, "id"), "patientName", patient, "date", s(cs, "requestedOn"), "chargeType", earned > 0 ? 1 : 3, "isPaid", false, "prices", prices));
            summaries.add(obj("title", "Consultation with " + patient, "amountStr", c.store.formatPrice(earned, currencyId), "date", s(cs, "requestedOn"),
                    "description", s(cs, "paidBy") + " - " + (int) COMMISSION_PERCENT + "% commission", "isPaid", false));
            chartItems.add(obj("key", s(cs, "requestedOn").substring(0, 10), "value", earned));
        }
        JsonArray chartData = new JsonArray();
        chartData.add(obj("labels", "Earnings", "data", chartItems));
        JsonArray charts = new JsonArray();
        charts.add(obj("title", "Earnings", "subTitle", String.format(Locale.US, "%d consultations", list.size()), "xAxisTitle", "Date",
                "yAxisTitle", s(c.store.currency(currencyId), "code"), "type", 4, "data", chartData));
        int t = (int) Math.round(total);
        return obj("doctorSummary", obj("total", t, "paid", 0, "dues", t), "doctorSummaryList", list, "charts", charts, "summaryList", summaries);
    }
}
