/*
 * Stand-in for the app's REST backend: explore sections, doctor search and filters,
 * specialties, doctor bios, recommendations and favourites, contacts, invitations, FAQ,
 * supporters, customer support, notification center, referral program, autocomplete lists
 * and the AI assistant. See BackendServer.
 */
package com.zalmerio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static com.zalmerio.backend.BackendServer.Access.PUBLIC;
import static com.zalmerio.backend.BackendServer.Access.USER;
import static com.zalmerio.backend.BackendServer.on;
import static com.zalmerio.backend.Json.b;
import static com.zalmerio.backend.Json.d;
import static com.zalmerio.backend.Json.i;
import static com.zalmerio.backend.Json.o;
import static com.zalmerio.backend.Json.obj;
import static com.zalmerio.backend.Json.s;

final class CatalogRoutes {
    private CatalogRoutes() {
    }

    static void register() {
        on("GET", "explore/Home", PUBLIC, c -> {
            JsonArray sections = new JsonArray();
            JsonObject grant = c.user == null ? null : c.store.grantedCase(c.user);
            if (grant != null) {
                // PromotionInfoModel: the granted doctor's card and the grant's code; actionValue names the doctor (app action 5).
                JsonObject info = o(grant, "doctorInfo").deepCopy();
                for (String k : new String[]{"promocode", "promoCodeAmount"}) info.add(k, grant.get(k));
                info.addProperty("actionType", 5);
                info.addProperty("actionTitle", "Start consultation");
                info.addProperty("actionValue", s(grant, "doctorId"));
                JsonObject promotion = section(7, 1, s(grant, "sectionTitle"), "promotion", false, "");
                promotion.add("grantedPromotionInfo", Json.arr(List.of(info)));
                sections.add(promotion);
            }
            JsonObject banners = section(4, 2, "Plans", "plans", false, "");
            JsonArray bannerData = new JsonArray();
            for (JsonObject p : c.store.seedList("packages"))
                bannerData.add(obj("bannerTitle", s(p, "title"), "bannerUrl", obj("id", "", "thumbnail", "", "original", ""),
                        "bannerWidth", 343, "bannerHeight", 120, "actionType", 63, "actionValue", s(p, "id"),
                        "extraActionValue1", null, "extraActionValue2", null, "extraActionValue3", null));
            banners.add("bannersData", bannerData);
            sections.add(banners);
            addCatalogSections(c, sections, 3);
            return sections;
        });
        on("GET", "explore", PUBLIC, c -> {
            JsonArray sections = new JsonArray();
            addCatalogSections(c, sections, 1);
            return sections;
        });
        on("GET", "explore/exploreintro", PUBLIC, c -> {
            JsonArray sections = new JsonArray();
            addCatalogSections(c, sections, 1);
            return sections;
        });
        on("GET", "explore/usersection", USER, c -> {
            JsonArray sections = new JsonArray();
            List<JsonObject> recent = recentDoctors(c);
            if (!recent.isEmpty()) {
                JsonObject section = section(8, 1, "Your doctors", "recent", recent.size() > 5, "View all");
                section.add("doctorsData", Json.map(recent.subList(0, Math.min(5, recent.size())), d -> c.store.doctorCard(d, c.user)));
                sections.add(section);
            }
            return sections;
        });
        on("GET", "explore/filteroptions", PUBLIC, c -> filterOptions(c));
        on("POST", "explore/Search", PUBLIC, c -> {
            List<JsonObject> found = search(c, c.store.listedDoctors(), c.b("keyword"), c.b("nameOrId"), Json.objs(c.body.get("filterOptions")));
            int size = i(c.body, "pageSize"), page = Math.max(i(c.body, "pageNumber") - 1, 0);
            if (size > 0) found = found.subList(Math.min(page * size, found.size()), Math.min(page * size + size, found.size()));
            return Json.map(found, d -> c.store.doctorCard(d, c.user));
        });
        on("GET", "specialties", PUBLIC, c -> Json.map(c.store.seedList("specialties"), sp -> Store.specialtyModel(sp, false)));
        on("GET", "doctor/getbyid", PUBLIC, c -> doctorBio(c, c.require("doctorId", "The doctor")));

        on("GET", "recommenddoctor", USER, c -> Json.map(c.store.list("recommended", c.userId()), r -> favorite(c, r)));
        on("POST", "recommenddoctor", USER, c -> {
            String doctorId = c.require("doctorProfileId", "The doctor");
            JsonObject doctor = listedDoctor(c, doctorId);
            List<JsonObject> mine = c.store.list("recommended", c.userId());
            JsonObject existing = Json.find(mine, "doctorId", doctorId);
            if (existing != null) mine.remove(existing);
            mine.add(0, obj("doctorId", doctorId, "displayName", Json.b(c.body, "displayName"), "createdOn", Store.now()));
            c.store.notify(s(doctor, "userId"), "New recommendation",
                    (Json.b(c.body, "displayName") ? Store.fullName(c.user) : "A patient") + " recommended you.", 0, "");
            return "You recommended " + Store.fullName(doctor) + ".";
        });
        on("DELETE", "recommenddoctor", USER, c -> {
            JsonObject r = Json.find(c.store.list("recommended", c.userId()), "doctorId", c.require("doctorProfileId", "The doctor"));
            if (r == null) throw new Call.Refusal("You have not recommended this doctor.");
            c.store.list("recommended", c.userId()).remove(r);
            return "Recommendation removed.";
        });
        on("GET", "favoritedoctor", USER, c -> Json.map(c.store.list("favorites", c.userId()), r -> favorite(c, r)));
        on("POST,DELETE", "favoritedoctor", USER, c -> {
            String doctorId = c.require("doctorId", "The doctor");
            listedDoctor(c, doctorId);
            List<JsonObject> mine = c.store.list("favorites", c.userId());
            JsonObject existing = Json.find(mine, "doctorId", doctorId);
            if (c.method.equals("DELETE")) {
                if (existing == null) throw new Call.Refusal("This doctor is not in your favourites.");
                mine.remove(existing);
                return "Removed from favourites.";
            }
            if (existing == null) mine.add(0, obj("doctorId", doctorId, "createdOn", Store.now()));
            return "Added to favourites.";
        });
        on("POST", "usercontacts", USER, c -> {
            Set<String> phones = new LinkedHashSet<>();
            for (String p : Json.strings(c.body.get("contacts"))) if (!Store.digits(p).isEmpty()) phones.add(Store.digits(p));
            List<JsonObject> contacts = c.store.list("contacts", c.userId());
            contacts.clear();
            int members = 0;
            for (String p : phones) {
                contacts.add(obj("phone", p));
                if (memberByDigits(c.store, p) != null) members++;
            }
            return phones.size() + " contacts synced; " + members + " of them use MedApp.";
        });
        on("POST", "invite", USER, c -> {
            int sent = 0, members = 0;
            for (JsonObject contact : Json.objs(c.body.get("contacts"))) {
                String phone = Store.digits(s(contact, "phoneNumber"));
                if (phone.isEmpty()) continue;
                if (memberByDigits(c.store, phone) != null) {
                    members++;
                    continue;
                }
                c.store.list("invites", c.userId()).add(obj("name", s(contact, "name"), "phoneNumber", phone, "sentOn", Store.now()));
                sent++;
            }
            String message = sent == 0 ? "No invitation sent: " + (members > 0 ? "these contacts already use MedApp." : "no valid number.")
                    : "Invitation sent to " + sent + (sent == 1 ? " contact." : " contacts.");
            return obj("message", message, "numberSent", sent);
        });

        on("GET", "faq", PUBLIC, c -> {
            JsonObject faq = c.store.seed.getAsJsonObject("faq");
            String keyword = c.q("keyword").toLowerCase(Locale.ROOT), category = c.q("categoryId");
            JsonArray items = new JsonArray();
            for (JsonObject q : Json.objs(faq.get("items")))
                if ((category.isEmpty() || category.equals(s(q, "categoryId")))
                        && (keyword.isEmpty() || (s(q, "question") + " " + s(q, "answer")).toLowerCase(Locale.ROOT).contains(keyword)))
                    items.add(obj("question", s(q, "question"), "answer", s(q, "answer"), "isExpend", false));
            return obj("allCategories", faq.get("categories"), "filteredCategories", items);
        });
        on("GET", "supporters", PUBLIC, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject sec : c.store.seedList("supporters")) {
                JsonObject copy = sec.deepCopy();
                copy.addProperty("icon", "");
                for (JsonObject d : Json.objs(copy.get("sectionDatas"))) {
                    if (!d.has("actionValue")) d.addProperty("actionValue", "");
                    if (!d.has("actionTitle")) d.addProperty("actionTitle", "");
                    d.add("mediaInfos", new JsonArray());
                }
                out.add(copy);
            }
            return out;
        });
        on("GET", "support/info", PUBLIC, c -> c.store.seed.getAsJsonObject("support").deepCopy());
        on("POST", "support/contact", PUBLIC, c -> {
            String message = c.require("message", "The message");
            JsonObject support = c.store.seed.getAsJsonObject("support");
            if (c.user != null && !Json.strings(support.get("reasons")).contains(c.b("reason"))) throw new Call.Refusal("Choose a reason.");
            if (c.user == null && c.b("email").isEmpty() && c.b("phoneNumber").isEmpty()) throw new Call.Refusal("Leave an e-mail or a phone number.");
            String id = c.store.newId("ticket");
            c.store.list("supportRequests", "all").add(obj("id", id, "userId", c.userId(), "message", message, "reason", c.b("reason"),
                    "contactMethod", c.b("contactMethod"), "email", c.b("email"), "phoneNumber", c.b("phoneNumber"), "createdOn", Store.now()));
            c.store.notify(c.userId(), "Support request " + id, "We received your message about \"" + c.b("reason") + "\" and will contact you by "
                    + c.b("contactMethod") + ".", 0, "");
            return "Thank you. Your request number is " + id + ".";
        });

        on("GET", "appnotification/list", USER, c -> {
            String key = c.q("keyWord").toLowerCase(Locale.ROOT);
            int size = AccountRoutes.parseInt(c.q("PageSize")), page = Math.max(AccountRoutes.parseInt(c.q("Page")), 1);
            List<JsonObject> all = Json.filter(c.store.list("notifications", c.userId()), n -> key.isEmpty() || s(n, "id").equalsIgnoreCase(key)
                    || (s(n, "title") + " " + n.get("body")).toLowerCase(Locale.ROOT).contains(key));
            if (size > 0) all = all.subList(Math.min((page - 1) * size, all.size()), Math.min(page * size, all.size()));
            return Json.arr(all);
        });
        on("GET,PUT,DELETE", "appnotification", USER, c -> {
            List<JsonObject> mine = c.store.list("notifications", c.userId());
            JsonObject n = Json.find(mine, "id", c.require("notificationId", "The notification"));
            if (n == null) throw new Call.Refusal("This notification no longer exists.");
            if (c.method.equals("GET")) return n;
            if (c.method.equals("PUT")) {
                n.addProperty("read", true);
                return "Marked as read.";
            }
            mine.remove(n);
            return "Notification deleted.";
        });
        on("DELETE", "appnotification/all", USER, c -> {
            int n = c.store.list("notifications", c.userId()).size();
            c.store.list("notifications", c.userId()).clear();
            return n + " notifications deleted.";
        });

        on("GET", "referralprogram/info", USER, c -> {
            JsonObject app = c.store.seed.getAsJsonObject("app");
            int joined = referred(c.store, c.user).size();
            return obj("title", "Invite friends", "subtitle", "Your code: " + AccountRoutes.referralCode(c.user),
                    "headerMessage", joined == 0 ? "Share your code; friends enter it when they register."
                            : joined + (joined == 1 ? " friend has" : " friends have") + " joined with your code.",
                    "mainImageUrl", s(app, "referralImage"), "referralCode", AccountRoutes.referralCode(c.user),
                    "referralDeepLink", c.store.root + "/r/" + c.userId(), "status", joined > 0 ? 1 : 0);
        });
        on("GET", "referralprogram/joinedpartner", USER, CatalogRoutes::referralPartner);
        on("GET", "referralprogram/unjoinedpartner", USER, CatalogRoutes::referralPartner);

        on("GET", "autocomplete", USER, c -> {
            String query = c.q("query").toLowerCase(Locale.ROOT);
            int size = AccountRoutes.parseInt(c.q("pageSize"));
            JsonArray out = new JsonArray();
            int n = 0;
            for (String v : Json.strings(c.store.seed.getAsJsonObject("autocomplete").get(c.q("aclType"))))
                if (v.toLowerCase(Locale.ROOT).contains(query) && (size <= 0 || out.size() < size))
                    out.add(obj("id", c.q("aclType") + "-" + (++n), "name", v, "extra", ""));
            return out;
        });
        on("GET", "autocomplete/eprescription", USER, c -> {
            JsonObject lists = c.store.seed.getAsJsonObject("autocomplete");
            return obj("Diagnoses", names(lists.get("2"), "2"), "LabTests", names(lists.get("4"), "4"), "Medications", names(lists.get("5"), "5"));
        });

        on("GET", "ai/prompts", USER, c -> {
            JsonObject ai = c.store.seed.getAsJsonObject("aiPrompts");
            return obj("aiPrompts", ai.get("prompts"), "defaultUserMessage", s(ai, "defaultUserMessage"), "disclaimerMessage", s(ai, "disclaimerMessage"));
        });
        on("POST", "ai/chat", USER, c -> {
            String message = c.require("message", "The message").toLowerCase(Locale.ROOT);
            List<JsonObject> matched = new ArrayList<>();
            for (JsonObject sp : c.store.seedList("specialties"))
                for (String word : s(sp, "name").toLowerCase(Locale.ROOT).split("\\s+"))
                    if (word.length() > 4 && message.contains(word.substring(0, word.length() - 2)) && !matched.contains(sp)) matched.add(sp);
            if (matched.isEmpty()) matched.add(c.store.specialty(1));
            StringBuilder text = new StringBuilder();
            for (JsonObject sp : matched) {
                List<JsonObject> doctors = inSpecialties(c.store.listedDoctors(), i(sp, "id"));
                text.append("**").append(s(sp, "name")).append("** can help with what you describe. ")
                        .append(doctors.isEmpty() ? "No doctor of this specialty is available now.\n" : "These doctors can answer you:\n");
                for (JsonObject d : doctors) text.append("- ").append(Store.fullName(d)).append(" (").append(c.store.specialtiesText(o(d, "doctor"), false)).append(")\n");
            }
            text.append("\n_").append(s(c.store.seed.getAsJsonObject("aiPrompts"), "disclaimerMessage")).append("_");
            return new Store.Page(200, "text/markdown; charset=utf-8", text.toString());
        });
        on("POST", "ai/transcribe", USER, c -> {
            throw new Call.Refusal("Voice transcription is not available; please type your message.");
        });
    }

    private static JsonObject section(int template, int order, String title, String id, boolean viewMore, String actionTitle) {
        return obj("template", template, "order", order, "sectionTitle", title, "sectionId", id, "viewMore", viewMore,
                "actionType", viewMore ? 22 : 0, "actionValueDic", null, "actionTitle", actionTitle, "adjustTrackingKey", "");
    }

    /** Specialties, doctors, health specialists and countries, built from the listed doctors. */
    private static void addCatalogSections(Call c, JsonArray sections, int firstOrder) {
        List<JsonObject> listed = c.store.listedDoctors();
        JsonArray specialties = new JsonArray();
        for (JsonObject sp : c.store.seedList("specialties"))
            if (!inSpecialties(listed, Json.i(sp, "id")).isEmpty())
                specialties.add(obj("id", i(sp, "id"), "name", s(sp, "name"), "iconUrl", s(sp, "iconUrl")));
        JsonObject spSection = section(1, firstOrder, "Specialties", "specialties", specialties.size() > 6, "All specialties");
        spSection.add("specialtiesData", specialties);
        sections.add(spSection);
        List<JsonObject> doctors = Json.filter(listed, d -> !b(o(d, "doctor"), "healthSpecialist"));
        List<JsonObject> specialists = Json.filter(listed, d -> b(o(d, "doctor"), "healthSpecialist"));
        Comparator<JsonObject> byRank = Comparator.comparingInt((JsonObject d) -> -c.store.recommendationCount(s(o(d, "doctor"), "id")))
                .thenComparingInt(d -> i(c.store.trt(i(o(d, "doctor"), "trtId")), "timeInHours"));
        doctors.sort(byRank);
        specialists.sort(byRank);
        int order = firstOrder;
        if (!doctors.isEmpty()) sections.add(doctorSection(c, 2, ++order, "Top doctors", "doctors", doctors));
        if (!specialists.isEmpty()) sections.add(doctorSection(c, 3, ++order, "Health specialists", "specialists", specialists));
        JsonArray countries = new JsonArray();
        for (JsonObject co : c.store.seedList("countries"))
            if (!Json.filter(listed, d -> s(o(d, "doctor"), "countryId").equals(s(co, "id"))).isEmpty())
                countries.add(obj("id", i(co, "id"), "name", s(co, "name"), "iso", s(co, "iso"), "iconUrl", ""));
        JsonObject coSection = section(6, ++order, "Doctors by country", "countries", false, "");
        coSection.add("countriesData", countries);
        sections.add(coSection);
    }

    private static JsonObject doctorSection(Call c, int template, int order, String title, String id, List<JsonObject> doctors) {
        JsonObject section = section(template, order, title, id, doctors.size() > 4, "View all");
        section.add("doctorsData", Json.map(doctors.subList(0, Math.min(4, doctors.size())), d -> c.store.doctorCard(d, c.user)));
        return section;
    }

    private static List<JsonObject> inSpecialties(List<JsonObject> doctors, int... ids) {
        return Json.filter(doctors, d -> {
            for (String id : Json.strings(o(d, "doctor").get("specialtyIds")))
                for (int want : ids) if ((int) Double.parseDouble(id) == want) return true;
            return false;
        });
    }

    private static JsonArray filterOptions(Call c) {
        List<JsonObject> doctors = c.store.listedDoctors();
        String packageId = c.q("packageId");
        if (!packageId.isEmpty()) {
            JsonObject pkg = plan(c, packageId);
            if (pkg == null) throw new Call.Refusal("Unknown plan.");
            doctors = Json.filter(doctors, d -> Json.strings(pkg.get("networkDoctorIds")).contains(s(o(d, "doctor"), "id")));
        }
        JsonArray options = new JsonArray();
        JsonArray countries = new JsonArray(), specialties = new JsonArray(), trts = new JsonArray();
        for (JsonObject co : c.store.seedList("countries")) {
            final JsonObject country = co;
            if (!Json.filter(doctors, d -> s(o(d, "doctor"), "countryId").equals(s(country, "id"))).isEmpty())
                countries.add(value(s(co, "id"), s(co, "name"), 1));
        }
        for (JsonObject sp : c.store.seedList("specialties"))
            if (!inSpecialties(doctors, i(sp, "id")).isEmpty()) specialties.add(value(s(sp, "id"), s(sp, "name"), 2));
        for (JsonObject t : c.store.seedList("trt")) trts.add(value(s(t, "id"), s(t, "name"), 4));
        double max = 0;
        for (JsonObject d : doctors) {
            // In USD (the range's refId), as matches() compares it.
            JsonObject block = c.store.priceBlock(d, Store.viewerIso(c.user));
            max = Math.max(max, d(block, "regular") / d(c.store.currency(i(block, "currencyId")), "rate"));
        }
        options.add(option(1, 2, "Country", countries));
        options.add(option(2, 2, "Specialty", specialties));
        JsonObject price = option(3, 4, "Price (USD)", new JsonArray());
        price.addProperty("minValue", 0);
        price.addProperty("maxValue", (int) Math.ceil(max));
        price.add("rangeValues", obj("min", "0", "max", String.valueOf((int) Math.ceil(max))));
        price.addProperty("refId", "1");
        options.add(price);
        options.add(option(4, 1, "Response time", trts));
        return options;
    }

    private static JsonObject option(int criteriaId, int type, String title, JsonArray values) {
        return obj("criteriaId", criteriaId, "type", type, "title", title, "arrayValues", values, "filterSelected", new JsonArray(),
                "rangeValues", obj(), "minValue", 0, "maxValue", 0, "value", "", "refId", "");
    }

    private static JsonObject value(String id, String name, int criteriaId) {
        return obj("id", id, "iconUrl", "", "displayName", name, "IsChecked", false, "CriteriaId", criteriaId, "category", null);
    }

    static List<JsonObject> search(Call c, List<JsonObject> doctors, String keyword, String nameOrId, List<JsonObject> filters) {
        List<JsonObject> out = new ArrayList<>();
        String[] words = keyword.toLowerCase(Locale.ROOT).trim().split("\\s+");
        String name = nameOrId.toLowerCase(Locale.ROOT).trim();
        for (JsonObject u : doctors) {
            JsonObject doctor = o(u, "doctor");
            String text = (Store.fullName(u) + " " + c.store.specialtiesText(doctor, false) + " " + c.store.specialtiesText(doctor, true) + " "
                    + s(doctor, "description") + " " + String.join(" ", Json.strings(doctor.get("services")))).toLowerCase(Locale.ROOT);
            boolean ok = true;
            for (String w : words) if (!w.isEmpty() && !text.contains(w)) ok = false;
            if (!name.isEmpty() && !Store.fullName(u).toLowerCase(Locale.ROOT).contains(name) && !s(doctor, "drappId").equals(name)) ok = false;
            for (JsonObject f : filters) if (ok) ok = matches(c, u, i(f, "filterId"), Json.strings(f.get("filterValues")), s(f, "filterRefId"));
            if (ok) out.add(u);
        }
        return out;
    }

    private static boolean matches(Call c, JsonObject u, int filterId, List<String> values, String refId) {
        JsonObject doctor = o(u, "doctor");
        if (values.isEmpty()) return true;
        switch (filterId) {
            case 1:
                return values.contains(s(doctor, "countryId"));
            case 2:
                for (String v : values) if (!inSpecialties(List.of(u), AccountRoutes.parseInt(v)).isEmpty()) return true;
                return false;
            case 3: {
                JsonObject block = c.store.priceBlock(u, Store.viewerIso(c.user));
                JsonObject want = c.store.currency(AccountRoutes.parseInt(refId.isEmpty() ? "1" : refId));
                double price = d(block, "regular") / d(c.store.currency(i(block, "currencyId")), "rate") * d(want, "rate");
                return price >= Double.parseDouble(values.get(0)) - 0.5 && (values.size() < 2 || price <= Double.parseDouble(values.get(1)) + 0.5);
            }
            case 4:
                return i(c.store.trt(i(doctor, "trtId")), "timeInHours") <= i(c.store.trt(AccountRoutes.parseInt(values.get(0))), "timeInHours");
            case 7:
                if (values.contains("recent")) return recentDoctors(c).contains(u);
                if (values.contains("specialists")) return b(doctor, "healthSpecialist");
                return !values.contains("doctors") || !b(doctor, "healthSpecialist");
            case 10:
                for (String v : values) {
                    JsonObject pkg = plan(c, v);
                    if (pkg != null && Json.strings(pkg.get("networkDoctorIds")).contains(s(doctor, "id"))) return true;
                }
                return false;
            default:
                return true;
        }
    }

    /** Doctors of the signed-in patient's cases, most recent first, then the ones they recommended. */
    static List<JsonObject> recentDoctors(Call c) {
        List<JsonObject> out = new ArrayList<>();
        if (c.user == null) return out;
        List<JsonObject> cases = new ArrayList<>(c.store.cases.values());
        Collections.reverse(cases);
        for (JsonObject cs : cases)
            if (s(cs, "patientUserId").equals(c.userId())) {
                JsonObject d = c.store.doctorUser(s(cs, "doctorId"));
                if (d != null && !out.contains(d)) out.add(d);
            }
        for (JsonObject r : c.store.list("recommended", c.userId())) {
            JsonObject d = c.store.doctorUser(s(r, "doctorId"));
            if (d != null && !out.contains(d)) out.add(d);
        }
        return out;
    }

    private static JsonObject listedDoctor(Call c, String profileId) {
        JsonObject d = c.store.doctorUser(profileId);
        if (d == null || i(o(d, "doctor"), "profileStatus") != 2) throw new Call.Refusal("This doctor is not available.");
        return d;
    }

    private static JsonObject favorite(Call c, JsonObject record) {
        JsonObject d = c.store.doctorUser(s(record, "doctorId"));
        JsonObject card = c.store.doctorCard(d, c.user);
        JsonObject doctor = o(d, "doctor");
        JsonArray prices = new JsonArray();
        for (JsonElement p : card.getAsJsonArray("doctorPricings")) prices.add(p);
        return obj("doctorId", s(doctor, "id"), "name", s(card, "name"), "specialty", s(card, "specialty"), "trt", s(card, "trt"),
                "recommendedBy", s(card, "recommendedBy"), "description", s(doctor, "description"), "countryId", s(doctor, "countryId"),
                "countryName", s(card, "countryName"), "hospitalName", String.join(", ", Json.strings(doctor.get("hospitals"))),
                "profilePicture", Store.picture(doctor), "hospitalLogo", obj("id", "", "thumbnail", "", "original", ""),
                "isFavoriteDoctor", Json.find(c.store.list("favorites", c.userId()), "doctorId", s(doctor, "id")) != null,
                "doctorPricings", prices);
    }

    /** A package, insurance company or corporate plan by id: each lists the doctors of its network. */
    private static JsonObject plan(Call c, String id) {
        for (String kind : new String[]{"packages", "insuranceCompanies", "corporates"}) {
            JsonObject p = Json.find(c.store.seedList(kind), "id", id);
            if (p != null) return p;
        }
        return null;
    }

    static JsonObject memberByDigits(Store store, String digits) {
        for (JsonObject u : store.users) {
            String full = Store.digits(s(u, "countryCode")) + Store.digits(s(u, "phoneNumber"));
            if (full.equals(digits) || Store.digits(s(u, "phoneNumber")).equals(digits)) return u;
        }
        return null;
    }

    /** DoctorBioModal of one listed doctor, as the caller sees it. */
    private static JsonObject doctorBio(Call c, String profileId) {
        JsonObject u = listedDoctor(c, profileId);
        JsonObject doctor = o(u, "doctor");
        JsonObject card = c.store.doctorCard(u, c.user);
        JsonArray byContacts = new JsonArray();
        if (c.user != null) {
            List<JsonObject> contacts = c.store.list("contacts", c.userId());
            for (JsonObject other : c.store.users) {
                JsonObject rec = Json.find(c.store.list("recommended", s(other, "userId")), "doctorId", profileId);
                String phone = Store.digits(s(other, "countryCode")) + Store.digits(s(other, "phoneNumber"));
                if (rec != null && Json.b(rec, "displayName") && (Json.find(contacts, "phone", phone) != null
                        || Json.find(contacts, "phone", Store.digits(s(other, "phoneNumber"))) != null))
                    byContacts.add(obj("name", s(other, "firstName") + " " + s(other, "lastName"), "profilePicture", Json.s(Store.picture(o(other, "patient")), "thumbnail")));
            }
        }
        JsonObject pkg = c.user == null || !c.user.has("patient") ? null : Json.find(c.store.seedList("packages"), "id", s(c.patient(), "packageId"));
        boolean inPlan = pkg != null && Json.strings(pkg.get("networkDoctorIds")).contains(profileId);
        int cases = 0;
        for (JsonObject cs : c.store.cases.values()) if (s(cs, "doctorId").equals(profileId)) cases++;
        JsonObject info = obj("name", s(card, "name"), "specialty", s(card, "specialty"), "trt", s(card, "trt"), "doctorId", profileId,
                "description", s(doctor, "description"), "recommendedBy", s(card, "recommendedBy"), "priceStr", s(card, "priceStr"),
                "countryId", s(doctor, "countryId"), "countryName", s(card, "countryName"), "profileUrl", c.store.root + "/doctors/" + profileId,
                "isLocal", card.get("isLocal"), "isRecommended", c.user != null && Json.find(c.store.list("recommended", c.userId()), "doctorId", profileId) != null,
                "recommendedByCount", c.store.recommendationCount(profileId), "recommendedByContacts", byContacts,
                "doctorPricings", card.get("doctorPricings"), "profilePicture", Store.picture(doctor));
        JsonArray clinics = Json.map(Json.objs(doctor.get("clinics")), cl -> obj("clinicAdress", s(cl, "address"), "clinicPhoneNumber", s(cl, "phone")));
        JsonArray certificates = Json.map(Json.objs(doctor.get("certificates")), ce -> obj("id", s(ce, "id"), "blobFileInfo", ce.get("blobFileInfo")));
        return obj("doctorInfoDto", info, "doctorServicesAndProcedures", doctor.get("services"), "doctorClinics", clinics,
                "doctorHospitalAffiliations", doctor.get("hospitals"), "doctorMemberShips", doctor.get("memberships"),
                "doctorEducations", doctor.get("educations"), "doctorCertification", certificates,
                "doctorVideoIntro", doctor.has("videoIntro") ? doctor.get("videoIntro") : new JsonArray(), "numberOfCases", cases,
                "isInPlan", inPlan, "hidePrice", inPlan, "discountPercentage", 0,
                "planDetailsView", inPlan ? obj("appActionType", 63, "actionTitle", "View network", "planText", "Included in your " + s(pkg, "title"),
                        "planType", "package", "actionValueDic", obj("packageId", s(pkg, "id"))) : null,
                "startConsultDeepLink", c.store.root + "/doctors/" + profileId, "patientHasPackage", pkg != null);
    }

    private static Object referralPartner(Call c) {
        JsonObject app = c.store.seed.getAsJsonObject("app");
        List<JsonObject> referred = referred(c.store, c.user);
        int consultations = 0;
        for (JsonObject cs : c.store.cases.values())
            for (JsonObject r : referred) if (s(cs, "patientUserId").equals(s(r, "userId"))) consultations++;
        JsonArray sections = new JsonArray();
        sections.add(obj("iconUrl", "", "title", "Your referral code", "value", AccountRoutes.referralCode(c.user)));
        sections.add(obj("iconUrl", "", "title", "Patients who joined", "value", String.valueOf(referred.size())));
        sections.add(obj("iconUrl", "", "title", "Their consultations", "value", String.valueOf(consultations)));
        JsonArray how = new JsonArray();
        how.add(obj("iconUrl", "", "title", "Share your link", "value", "Send your referral link to your patients."));
        how.add(obj("iconUrl", "", "title", "They register", "value", "Patients enter your code when they sign up."));
        boolean joined = Json.b(c.user, "referralJoined") || !referred.isEmpty();
        return obj("doctorInReferralProgram", joined, "feedBackAlert", obj("message", referred.isEmpty() ? "No patient has joined with your code yet."
                        : referred.size() + " patients joined with your code."),
                "doctorReferralInfo", obj("status", joined ? 1 : 0, "referralSections", sections),
                "title", "Partner for life", "subtitle", "Refer your patients", "mainImageUrl", s(app, "referralImage"),
                "headerMessage", "Invite your patients to consult you on MedApp.", "eligibilityTitle", "Who can join",
                "eligibilityBody", "Every approved doctor.", "howItWorksBody", how, "doctorReferralLink", c.store.root + "/r/" + c.userId());
    }

    private static List<JsonObject> referred(Store store, JsonObject user) {
        return Json.filter(store.users, u -> s(u, "referredBy").equals(s(user, "userId")));
    }

    private static JsonArray names(JsonElement values, String type) {
        JsonArray a = new JsonArray();
        int n = 0;
        for (String v : Json.strings(values)) a.add(obj("id", type + "-" + (++n), "name", v, "extra", ""));
        return a;
    }
}
