/*
 * Stand-in for the app's REST backend: the patient's health profile and picture, medical
 * files, insurance and corporate plans, "my plan" and the benefits catalogue (purchases stay
 * unpaid, so the purchase lists hold only what was paid: nothing). See BackendServer.
 */
package com.zalmerio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static com.zalmerio.backend.BackendServer.Access.PUBLIC;
import static com.zalmerio.backend.BackendServer.Access.USER;
import static com.zalmerio.backend.BackendServer.on;
import static com.zalmerio.backend.Json.b;
import static com.zalmerio.backend.Json.d;
import static com.zalmerio.backend.Json.i;
import static com.zalmerio.backend.Json.o;
import static com.zalmerio.backend.Json.obj;
import static com.zalmerio.backend.Json.s;

final class PatientRoutes {
    private PatientRoutes() {
    }

    static void register() {
        on("GET", "patient/profile", USER, c -> {
            c.patient();
            return healthProfile(c.store, c.user, false);
        });
        on("PUT", "patient/profile", USER, c -> {
            JsonObject p = c.patient();
            String first = c.require("firstName", "The first name"), last = c.require("lastName", "The last name");
            for (String k : new String[]{"weight", "height"})
                if (!c.b(k).isEmpty() && (!c.b(k).matches("\\d{1,3}(\\.\\d+)?") || Double.parseDouble(c.b(k)) <= 0))
                    throw new Call.Refusal("Enter a valid " + k + ".");
            c.user.addProperty("firstName", first);
            c.user.addProperty("lastName", last);
            for (String k : new String[]{"dateOfBirth", "weight", "height", "bloodType"}) p.addProperty(k, c.b(k));
            p.addProperty("gender", AccountRoutes.parseInt(c.b("gender")));
            p.addProperty("smoker", b(c.body, "isSmoker"));
            p.addProperty("consentViewProfile", b(c.body, "isConsentViewProfile"));
            p.add("allergies", names(c.body.get("allergies"), "allergyName"));
            p.add("diseases", names(c.body.get("diseases"), "diseaseName"));
            p.add("medications", names(c.body.get("medications"), "medicationName"));
            p.addProperty("completedProfile", !s(p, "dateOfBirth").isEmpty() && i(p, "gender") > 0 && !s(p, "weight").isEmpty() && !s(p, "height").isEmpty());
            return "Health profile saved.";
        });
        on("POST", "patient/uploadprofilepicture", USER, c -> {
            JsonObject picture = upload(c);
            c.patient().add("picture", picture);
            return picture;
        });

        on("GET", "medicalfiles", USER, c -> Json.arr(ownFiles(c)));
        on("POST", "medicalfiles", USER, c -> {
            JsonObject p = c.patient();
            if (c.b("base64File").isEmpty()) throw new Call.Refusal("The file is empty.");
            JsonObject f = c.store.saveFile(c.body, c.userId());
            String ext = s(f, "extension").toLowerCase();
            JsonObject file = obj("id", s(f, "id"), "patientProfileId", s(p, "id"), "extention", ext, "thumbUrl", s(f, "thumbUrl"),
                    "fileUrl", s(f, "url"), "fileName", s(f, "fileName"), "createdOn", s(f, "createdOn"), "encryptedPatientFileUrl", "",
                    "encryptedDoctorFileUrl", "", "fileType", ext.matches("jpe?g|png|gif|webp|mp4|mov") ? 1 : 2, "size", i(c.body, "size"),
                    "metaDatas", c.body.has("metaData") ? c.body.get("metaData") : new JsonObject());
            c.store.list("medicalFiles", c.userId()).add(0, file);
            return file;
        });
        on("DELETE", "medicalfiles", USER, c -> {
            List<JsonObject> files = ownFiles(c);
            JsonObject f = Json.find(files, "id", c.require("medicalFileId", "The file"));
            if (f == null) throw new Call.Refusal("This file was not found.");
            files.remove(f);
            c.store.files.remove(s(f, "id"));
            return "File deleted.";
        });
        on("GET", "medicalfiles/share", USER, c -> {
            JsonObject cs = CareRoutes.caseOf(c, c.require("caseId", "The case"));
            JsonObject f = Json.find(ownFiles(c), "id", c.require("medicalFileId", "The file"));
            if (f == null) throw new Call.Refusal("This file was not found.");
            // The shared copy lives in the case's Firebase Storage folders; the app resolves its download URLs there.
            JsonObject stored = c.store.files.get(s(f, "id"));
            String name = s(stored, "fileName");
            String fileUrl = CaseDocuments.storeFile("Files/" + s(cs, "id") + "/" + name, s(stored, "data"));
            String thumbUrl = s(stored, "thumb").isEmpty() ? fileUrl
                    : CaseDocuments.storeFile("Thumbnails/" + s(cs, "id") + "/" + name, s(stored, "thumb"));
            JsonObject shared = f.deepCopy();
            shared.addProperty("fileUrl", fileUrl);
            shared.addProperty("thumbUrl", thumbUrl);
            shared.addProperty("encryptedPatientFileUrl", fileUrl);
            shared.addProperty("encryptedDoctorFileUrl", fileUrl);
            c.store.list("sharedFiles", s(cs, "id")).add(shared);
            return shared;
        });

        on("GET", "insurance/companies", PUBLIC, c -> Json.map(c.store.seedList("insuranceCompanies"), ic -> obj("id", s(ic, "id"),
                "name", s(ic, "name"), "bannerLogo", "", "bannerDescription", s(ic, "bannerDescription"),
                "insuranceCompanyLogo", obj("id", "", "thumbnail", "", "original", ""))));
        on("POST", "insurance/isinsured", PUBLIC, c -> {
            JsonObject company = insuranceCompany(c, c.require("insuranceCompanyId", "The insurance company"));
            if (!insured(company, c.require("insuredID", "The insured ID")))
                throw new Call.Refusal("We could not find insured ID " + c.b("insuredID") + " at " + s(company, "name") + ".");
            return "Insured ID verified.";
        });
        on("POST", "insurance/insurancedocument", PUBLIC, c -> {
            JsonObject owner = c.user != null ? c.user : c.store.userById(c.b("userId"));
            if (owner == null) throw new Call.Refusal("Unknown user.");
            JsonObject upload = Json.o(c.body, "blobFileModel");
            if (s(upload, "base64File").isEmpty()) throw new Call.Refusal("The photo is empty.");
            JsonObject f = c.store.saveFile(upload, s(owner, "userId"));
            return obj("id", s(f, "id"), "doctorProfileId", "", "blobFileId", s(f, "id"), "thumbUrl", s(f, "thumbUrl"), "fileUrl", s(f, "url"),
                    "fileName", s(f, "fileName"), "documentType", 0, "createdOn", s(f, "createdOn"));
        });
        on("POST", "insurance/insuredpatientinfo", PUBLIC, c -> {
            JsonObject owner = c.user != null ? c.user : c.b("patientId").isEmpty() ? c.store.userById(c.b("userId")) : c.store.patientUser(c.b("patientId"));
            if (owner == null || !owner.has("patient")) throw new Call.Refusal("Unknown patient.");
            JsonObject company = insuranceCompany(c, c.require("insuranceCompanyId", "The insurance company"));
            String insuredId = c.require("insuranceId", "The insured ID");
            boolean verified = insured(company, insuredId);
            if (!verified && (c.b("frontInsuranceBlobId").isEmpty() || c.b("frontIdBlobId").isEmpty()))
                throw new Call.Refusal("Add photos of your insurance card and ID so we can check your insurance.");
            JsonObject p = owner.getAsJsonObject("patient");
            p.add("insurance", obj("insuranceType", verified ? 1 : 2, "insuranceCompanyId", s(company, "id"), "insuranceId", insuredId,
                    "companyName", s(company, "name"), "claimUrl", s(company, "claimUrl"), "isManual", !verified,
                    "documents", Json.arr(List.of(c.b("frontInsuranceBlobId"), c.b("backInsuranceBlobId"), c.b("frontIdBlobId"), c.b("backIdBlobId")))));
            p.addProperty("planType", 2);
            c.store.notify(s(owner, "userId"), "Insurance " + (verified ? "added" : "under review"),
                    verified ? s(company, "name") + " is now your plan." : "We are checking your " + s(company, "name") + " documents.", 51, "");
            return verified ? "Insurance saved." : "Insurance documents received; we will review them.";
        });
        on("GET", "insurance/myinsurance", USER, c -> {
            JsonObject insurance = o(c.patient(), "insurance");
            if (s(insurance, "insuranceCompanyId").isEmpty()) throw new Call.Refusal("You have not added an insurance.");
            JsonObject company = insuranceCompany(c, s(insurance, "insuranceCompanyId"));
            return obj("insuranceCompanyName", s(company, "name"), "insuranceCompanyLogo", obj("id", "", "thumbnail", "", "original", ""),
                    "insuranceCompanyBenefits", s(company, "benefits") + (b(insurance, "isManual") ? "<p>Your documents are under review.</p>" : ""),
                    "insuranceId", s(insurance, "insuranceId"));
        });

        on("GET", "corporate", PUBLIC, c -> Json.map(c.store.seedList("corporates"), co -> obj("id", s(co, "id"), "name", s(co, "name"))));
        on("POST", "corporate/validatecorporate", PUBLIC, c -> {
            JsonObject co = corporate(c, c.require("corporateId", "The company"), c.require("code", "The company code"));
            String email = c.require("email", "The work e-mail");
            if (!email.toLowerCase().endsWith("@" + s(co, "emailDomain"))) throw new Call.Refusal("Use your " + s(co, "name") + " e-mail address.");
            return "Company code verified.";
        });
        on("POST", "corporate/savecorporatepatientinfo", PUBLIC, c -> {
            JsonObject owner = c.user != null ? c.user : c.b("patientId").isEmpty() ? c.store.userById(c.b("userId")) : c.store.patientUser(c.b("patientId"));
            if (owner == null || !owner.has("patient")) throw new Call.Refusal("Unknown patient.");
            JsonObject co = corporate(c, c.require("corporateId", "The company"), c.require("corporateCode", "The company code"));
            JsonObject p = owner.getAsJsonObject("patient");
            p.addProperty("corporateId", s(co, "id"));
            p.addProperty("planType", 3);
            return "You joined the " + s(co, "name") + " plan.";
        });

        on("GET", "package/myplan", USER, c -> {
            JsonObject p = c.patient();
            int plan = i(p, "planType");
            JsonObject source = plan == 2 ? insuranceCompany(c, s(o(p, "insurance"), "insuranceCompanyId"))
                    : plan == 3 ? Json.find(c.store.seedList("corporates"), "id", s(p, "corporateId")) : null;
            if (source == null) throw new Call.Refusal("You do not have a plan yet.");
            List<JsonObject> network = Json.filter(c.store.listedDoctors(), d -> Json.strings(source.get("networkDoctorIds")).contains(s(o(d, "doctor"), "id")));
            JsonArray details = new JsonArray();
            details.add(obj("id", s(source, "id") + "-network", "title", "Network doctors", "subTitle", network.size() + " doctors",
                    "remainingUsage", "", "perOfUsage", 0, "hideFrequency", true, "hideUsage", true));
            return obj("id", s(source, "id"), "benefitId", s(source, "id"), "createdOn", s(c.user, "createdOn"), "title", s(source, "name"),
                    "description", s(source, "benefits"), "priceStr", "", "nextRenewalDate", "", "nextRenewalDateStr", "", "actionTitle", "",
                    "benefitType", plan == 2 ? 3 : 4, "appActionType", 0, "icon", obj("id", "", "thumbnail", "", "original", ""),
                    "actionValueDic", obj(), "benefitDetails", details, "applicableNetwork", Json.map(network, d -> c.store.doctorCard(d, c.user)));
        });
        on("GET", "package/conditionusage", USER, c -> {
            String condition = c.require("packageCondId", "The benefit");
            JsonArray used = new JsonArray();
            for (JsonObject cs : c.store.cases.values())
                if (s(cs, "patientUserId").equals(c.userId()) && condition.equals(s(cs, "packageConditionId"))) {
                    JsonObject d = c.store.doctorUser(s(cs, "doctorId"));
                    JsonArray prices = new JsonArray();
                    prices.add(obj("priceStr", c.store.formatPrice(d(cs, "price"), i(cs, "currencyId"))));
                    used.add(obj("doctorName", Store.fullName(d), "specialty", c.store.specialtiesText(o(d, "doctor"), false),
                            "date", s(cs, "requestedOn"), "prices", prices));
                }
            return obj("consultationList", used);
        });

        on("POST", "benefit/all", USER, c -> benefitPage(c, c.store.seedList("packages")));
        on("POST", "package/mypackages", USER, c -> benefitPage(c, purchases(c, 2)));
        on("POST", "purchase/mypurchases", USER, c -> benefitPage(c, purchases(c, 0)));
        on("POST", "voucher/myvouchers", USER, c -> benefitPage(c, purchases(c, 1)));
        on("GET", "benefit/bycase", USER, c -> {
            JsonObject cs = CareRoutes.caseOf(c, c.require("caseId", "The case"));
            return Json.map(Json.filter(c.store.seedList("packages"), p -> Json.strings(p.get("networkDoctorIds")).contains(s(cs, "doctorId"))),
                    p -> benefit(c, p));
        });
        on("GET", "benefit/mybenefits", USER, c -> {
            JsonArray out = new JsonArray();
            out.add(obj("title", "All benefits", "subtitle", c.store.seedList("packages").size() + " offers", "icon", obj("original", ""), "appAction", 62));
            out.add(obj("title", "My purchases", "subtitle", purchases(c, 0).size() + " purchases", "icon", obj("original", ""), "appAction", 63));
            out.add(obj("title", "My packages", "subtitle", purchases(c, 2).size() + " packages", "icon", obj("original", ""), "appAction", 67));
            out.add(obj("title", "My vouchers", "subtitle", purchases(c, 1).size() + " vouchers", "icon", obj("original", ""), "appAction", 69));
            return out;
        });
        on("POST", "benefit/detail", USER, PatientRoutes::benefitDetail);
        on("POST", "purchase/detail", USER, PatientRoutes::benefitDetail);
        on("POST", "qrcode/validate", USER, c -> {
            String token = c.require("token", "The code");
            for (JsonObject p : c.store.list("purchases", "all"))
                if (token.equals(s(p, "purchaseCode")) && "paid".equals(s(p, "status"))) return "Valid voucher: " + s(p, "title");
            throw new Call.Refusal("This code is not a valid paid voucher.");
        });
    }

    /** The health profile as the patient edits it (PatientProfileModal) or as the case doctor reads it (PatientProfileModel). */
    static JsonObject healthProfile(Store store, JsonObject user, boolean forDoctor) {
        JsonObject p = o(user, "patient");
        JsonObject out = obj("id", s(p, "id"), "firstName", s(user, "firstName"), "lastName", s(user, "lastName"), "gender", i(p, "gender"),
                "dateOfBirth", s(p, "dateOfBirth"), "weight", s(p, "weight"), "height", s(p, "height"), "bloodType", s(p, "bloodType"),
                "isSmoker", b(p, "smoker"), "isConsentViewProfile", b(p, "consentViewProfile"),
                "country", s(store.country(s(user, "countryIso")), "name"), "patientProfilePicture", Store.picture(p));
        if (forDoctor) {
            for (String k : new String[]{"allergies", "diseases", "medications"}) out.add(k, p.has(k) ? p.get(k) : new JsonArray());
            out.add("medicalFiles", Json.arr(store.list("medicalFiles", s(user, "userId"))));
            JsonArray prescriptions = new JsonArray();
            for (JsonObject cs : store.cases.values())
                if (s(cs, "patientUserId").equals(s(user, "userId")) && store.prescriptions.containsKey(s(cs, "id")))
                    prescriptions.add(obj("caseId", s(cs, "id"), "doctorId", s(cs, "doctorId"), "doctorName", Store.fullName(store.doctorUser(s(cs, "doctorId"))),
                            "caseRequestedDate", s(cs, "requestedOn")));
            out.add("ePrescriptions", prescriptions);
        } else {
            out.add("allergies", named(p.get("allergies"), "allergyName"));
            out.add("diseases", named(p.get("diseases"), "diseaseName"));
            out.add("medications", named(p.get("medications"), "medicationName"));
        }
        return out;
    }

    private static JsonArray named(JsonElement values, String key) {
        JsonArray a = new JsonArray();
        for (String v : Json.strings(values)) a.add(obj("id", key + "-" + a.size(), key, v));
        return a;
    }

    private static JsonArray names(JsonElement items, String key) {
        JsonArray a = new JsonArray();
        if (items == null || !items.isJsonArray()) return a;
        for (JsonElement e : items.getAsJsonArray()) {
            String v = e.isJsonObject() ? s(e.getAsJsonObject(), key) : e.isJsonPrimitive() ? e.getAsString() : "";
            if (!v.trim().isEmpty()) a.add(v.trim());
        }
        return a;
    }

    static JsonObject upload(Call c) {
        if (c.b("base64File").isEmpty()) throw new Call.Refusal("The picture is empty.");
        JsonObject f = c.store.saveFile(c.body, c.userId());
        return obj("id", s(f, "id"), "thumbnail", s(f, "thumbUrl"), "original", s(f, "url"));
    }

    private static List<JsonObject> ownFiles(Call c) {
        String profileId = c.arg("profileId");
        if (!profileId.isEmpty() && !profileId.equals(s(c.patient(), "id"))) throw new Call.Refusal("These files are not yours.");
        return c.store.list("medicalFiles", c.userId());
    }

    private static JsonObject insuranceCompany(Call c, String id) {
        JsonObject ic = Json.find(c.store.seedList("insuranceCompanies"), "id", id);
        if (ic == null) throw new Call.Refusal("Unknown insurance company.");
        return ic;
    }

    private static boolean insured(JsonObject company, String insuredId) {
        for (String id : Json.strings(company.get("insuredIds"))) if (id.equalsIgnoreCase(insuredId.trim())) return true;
        return false;
    }

    private static JsonObject corporate(Call c, String id, String code) {
        JsonObject co = Json.find(c.store.seedList("corporates"), "id", id);
        if (co == null) throw new Call.Refusal("Unknown company.");
        if (!s(co, "code").equalsIgnoreCase(code.trim())) throw new Call.Refusal("The company code is not valid.");
        return co;
    }

    /** Paid purchases of the user of one benefit type (0 = all). Payment never completes here, so this stays empty. */
    private static List<JsonObject> purchases(Call c, int benefitType) {
        return Json.filter(c.store.list("purchases", "all"), p -> s(p, "userId").equals(c.userId()) && "paid".equals(s(p, "status"))
                && (benefitType == 0 || i(p, "benefitType") == benefitType));
    }

    private static JsonObject benefit(Call c, JsonObject p) {
        List<String> doctors = Json.strings(p.get("networkDoctorIds"));
        return obj("id", s(p, "id"), "purchaseId", s(p, "purchaseId"), "title", s(p, "title"), "icon", obj("id", "", "thumbnail", "", "original", ""),
                "priceStr", c.store.formatPrice(d(p, "price"), i(p, "currencyId")), "benefitType", i(p, "benefitType"),
                "doctorInfoStr", doctors.size() + (doctors.size() == 1 ? " doctor" : " doctors"),
                "consultationCountStr", i(p, "usage") + (i(p, "usage") == 1 ? " consultation" : " consultations"),
                "purchaseCode", s(p, "purchaseCode"), "codeShareMessage", s(p, "purchaseCode").isEmpty() ? "" : "My code: " + s(p, "purchaseCode"),
                "expiryDateStr", s(p, "expiryDate"));
    }

    private static JsonObject benefitPage(Call c, List<JsonObject> items) {
        JsonArray filters = new JsonArray();
        filters.add(obj("id", 1, "title", "Vouchers"));
        filters.add(obj("id", 2, "title", "Packages"));
        int type = i(c.body, "quickFilter");
        return obj("data", Json.map(Json.filter(items, p -> type == 0 || i(p, "benefitType") == type), p -> benefit(c, p)), "quickFilters", filters);
    }

    private static Object benefitDetail(Call c) {
        String id = c.arg("id").isEmpty() ? c.arg("purchasedId") : c.arg("id");
        JsonObject purchase = Json.find(purchases(c, 0), "purchaseId", id);
        JsonObject p = Json.find(c.store.seedList("packages"), "id", purchase != null ? s(purchase, "packageId") : id);
        if (p == null) throw new Call.Refusal("This benefit was not found.");
        List<JsonObject> network = Json.filter(c.store.listedDoctors(), d -> Json.strings(p.get("networkDoctorIds")).contains(s(o(d, "doctor"), "id")));
        JsonArray details = Json.map(Json.objs(p.get("benefits")), bd -> obj("id", s(bd, "id"), "title", s(bd, "title"), "subTitle", s(bd, "subTitle"),
                "remainingUsage", purchase == null ? "" : String.valueOf(i(p, "usage")), "perOfUsage", 0, "hideFrequency", false, "hideUsage", purchase == null));
        return obj("id", purchase == null ? s(p, "id") : s(purchase, "purchaseId"), "benefitId", s(p, "id"), "createdOn", purchase == null ? "" : s(purchase, "createdOn"),
                "title", s(p, "title"), "description", s(p, "description"), "priceStr", c.store.formatPrice(d(p, "price"), i(p, "currencyId")),
                "nextRenewalDate", "", "nextRenewalDateStr", "", "actionTitle", purchase == null ? "Buy now" : "",
                "benefitType", i(p, "benefitType"), "appActionType", purchase == null ? 65 : 0, "icon", obj("id", "", "thumbnail", "", "original", ""),
                "actionValueDic", obj("packageId", s(p, "id")), "benefitDetails", details, "applicableNetwork", Json.map(network, d -> c.store.doctorCard(d, c.user)));
    }
}
