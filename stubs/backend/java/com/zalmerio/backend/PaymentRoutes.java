/*
 * Stand-in for the app's REST backend: payment methods, saved cards, wallets and top-ups,
 * benefit checkout and pay-now. Card forms, card payments and online top-ups are hosted
 * payment pages that always end unpaid (drapp://?action=...&status=failed), so no card is
 * saved and no purchase is marked paid; the wallet is credited only by a seeded voucher code
 * (walletVouchers, each redeemable once); receipts for cash or bank transfers are recorded as
 * pending review. See BackendServer.
 */
package com.zalmerio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static com.zalmerio.backend.BackendServer.Access.USER;
import static com.zalmerio.backend.BackendServer.on;
import static com.zalmerio.backend.Json.d;
import static com.zalmerio.backend.Json.i;
import static com.zalmerio.backend.Json.obj;
import static com.zalmerio.backend.Json.s;

final class PaymentRoutes {
    private PaymentRoutes() {
    }

    static void register() {
        on("GET", "paymentmethods", USER, c -> {
            JsonArray methods = new JsonArray();
            for (JsonObject cur : c.store.seedList("currencies")) methods.add(paymentMethods(c, i(cur, "id")));
            return obj("infoLabel", "Cards and wallets you can pay with.", "patientPaymentMethods", methods);
        });
        on("GET", "paymentmethods/cards", USER, c -> Json.arr(cards(c, AccountRoutes.parseInt(c.q("currencyId")))));
        on("POST", "paymentmethods/cards", USER, c -> {
            int currencyId = i(c.body, "currencyId") == 0 ? 1 : i(c.body, "currencyId");
            return obj("paymentUri", c.store.paymentPage(c.user, "ADD_CARD", 0, currencyId, "Save a card"));
        });
        on("DELETE", "paymentmethods/cards", USER, c -> {
            List<JsonObject> cards = c.store.list("cards", c.userId());
            JsonObject card = Json.find(cards, "id", c.require("cardId", "The card"));
            if (card == null) throw new Call.Refusal("This card was not found.");
            cards.remove(card);
            return "Card removed.";
        });
        on("GET", "paymentmethods/wallettopupmethods", USER, c -> {
            int currencyId = AccountRoutes.parseInt(c.q("currencyId"));
            return Json.map(c.store.seedList("walletTopUpMethods"), m -> topUpMethod(c, m, currencyId == 0 ? 1 : currencyId));
        });
        on("POST", "paymentmethods/wallet/topup", USER, c -> {
            JsonObject wallet = c.store.walletById(c.user, c.require("walletId", "The wallet"));
            if (wallet == null) throw new Call.Refusal("This wallet was not found.");
            JsonObject provider = provider(c, c.require("providerId", "The top-up method"));
            double amount = d(c.body, "amount");
            String name = s(provider, "providerName");
            switch (i(provider, "providerType")) {
                case 1:
                case 2: {
                    if (c.b("base64Receipt").isEmpty()) throw new Call.Refusal("Attach a photo of your receipt.");
                    JsonObject receipt = c.store.saveFile(obj("base64File", c.b("base64Receipt"), "extension", "jpg"), c.userId());
                    c.store.list("topUpRequests", "all").add(obj("id", c.store.newId("topup"), "userId", c.userId(), "walletId", s(wallet, "id"),
                            "providerId", s(provider, "id"), "amount", amount, "receiptFileId", s(receipt, "id"), "status", "pending", "createdOn", Store.now()));
                    c.store.addTransaction(c.user, wallet, 0, "Top-up by " + name, "Receipt received, pending review");
                    c.store.notify(c.userId(), "Top-up under review", "We received your " + name + " receipt and will credit your wallet once it is checked.", 0, "");
                    return obj("paymentUri", null);
                }
                case 5: {
                    String code = c.require("externalReferanceNumber", "The voucher code");
                    JsonObject voucher = Json.find(c.store.seedList("walletVouchers"), "code", code.toUpperCase());
                    List<JsonObject> redeemed = c.store.list("redeemedVouchers", "all");
                    if (voucher != null && Json.find(redeemed, "code", s(voucher, "code")) == null) {
                        if (i(voucher, "currencyId") != i(wallet, "currencyId")) throw new Call.Refusal("This voucher is for another currency.");
                        redeemed.add(obj("code", s(voucher, "code"), "userId", c.userId(), "redeemedOn", Store.now()));
                        wallet.addProperty("amount", d(wallet, "amount") + d(voucher, "amount"));
                        c.store.addTransaction(c.user, wallet, d(voucher, "amount"), "Top-up by " + name, "Voucher " + s(voucher, "code"));
                        return obj("paymentUri", null);
                    }
                    for (JsonObject p : c.store.list("purchases", "all"))
                        if (code.equals(s(p, "purchaseCode")) && "paid".equals(s(p, "status")) && !Json.b(p, "redeemed"))
                            throw new Call.Refusal("This code is a benefit voucher; show it to the provider instead.");
                    throw new Call.Refusal("This voucher code is not valid or was already used.");
                }
                default:
                    if (amount <= 0) throw new Call.Refusal("Enter the amount to top up.");
                    return obj("paymentUri", c.store.paymentPage(c.user, "PURCHASE_TOPUPWALLET", amount, i(wallet, "currencyId"), "Wallet top-up"));
            }
        });

        on("GET", "payment/checkout", USER, c -> {
            JsonObject p = Json.find(c.store.seedList("packages"), "id", c.require("paymentRefId", "The purchase"));
            if (p == null) throw new Call.Refusal("This offer is not available.");
            JsonArray pricing = new JsonArray();
            pricing.add(c.store.pricing(d(p, "price"), d(p, "price"), i(p, "currencyId")));
            JsonArray methods = new JsonArray();
            methods.add(paymentMethods(c, i(p, "currencyId")));
            return obj("id", s(p, "id"), "pricingType", AccountRoutes.parseInt(c.q("paymentForType")), "pricing", pricing,
                    "availablePaymentMethods", methods, "paymentMethodTooltip", "Pay by card.", "disableCard", false,
                    "haveFollowUp", false, "hidePaymentMethods", false, "promocodeResult", null, "familyMembers", new JsonArray());
        });
        on("POST", "purchase/paynow", USER, c -> {
            JsonObject p = Json.find(c.store.seedList("packages"), "id", c.require("paymentRefId", "The purchase"));
            if (p == null) throw new Call.Refusal("This offer is not available.");
            String purchaseId = c.store.newId("purchase");
            c.store.list("purchases", "all").add(obj("purchaseId", purchaseId, "packageId", s(p, "id"), "userId", c.userId(), "title", s(p, "title"),
                    "benefitType", i(p, "benefitType"), "status", "unpaid", "createdOn", Store.now()));
            return obj("success", true, "paymentUri", c.store.paymentPage(c.user, "purchase_benefit", d(p, "price"), i(p, "currencyId"), s(p, "title")),
                    "purchaseId", purchaseId);
        });
    }

    /** PaymentMethodsModel / AvailablePaymentModel of one currency for the signed-in user. */
    static JsonObject paymentMethods(Call c, int currencyId) {
        JsonObject cur = c.store.currency(currencyId);
        JsonObject cardMethod = Json.find(c.store.seedList("walletTopUpMethods"), "id", "tm-card");
        return obj("currencyId", i(cur, "id"), "currencyCode", s(cur, "code"), "creditCards", Json.arr(cards(c, i(cur, "id"))),
                "wallet", c.store.walletModel(c.user, i(cur, "id")), "addCardTitle", "Add a " + s(cur, "code") + " card", "addCardToolTip", "Cards are saved by our payment provider.",
                "popUpCardTitle", "Add a card", "addCardPopUpMessage", "You will be taken to the payment page.",
                "walletPopUpMessage", "Top up your wallet to pay from its balance.", "addCardIcons", new JsonArray(),
                "walletCardIcons", new JsonArray(), "iconsUrl", new JsonArray(),
                "walletCardProvider", cardMethod == null ? null : topUpMethod(c, cardMethod, i(cur, "id")));
    }

    private static List<JsonObject> cards(Call c, int currencyId) {
        return Json.filter(c.store.list("cards", c.userId()), card -> currencyId == 0 || i(card, "currencyId") == currencyId);
    }

    private static JsonObject topUpMethod(Call c, JsonObject m, int currencyId) {
        JsonArray providers = new JsonArray();
        for (JsonObject p : Json.objs(m.get("providers"))) {
            JsonObject copy = p.deepCopy();
            copy.addProperty("currencyId", currencyId);
            copy.addProperty("currencyCode", s(c.store.currency(currencyId), "code"));
            copy.addProperty("shortDescription", s(m, "subTitle"));
            copy.addProperty("description", s(m, "description"));
            copy.addProperty("providerIcon", "");
            copy.addProperty("countryId", 0);
            copy.addProperty("order", providers.size() + 1);
            copy.add("creditCardTokens", Json.arr(cards(c, currencyId)));
            providers.add(copy);
        }
        return obj("id", s(m, "id"), "title", s(m, "title"), "subTitle", s(m, "subTitle"), "description", s(m, "description"),
                "shortDescription", s(m, "subTitle"), "iconsUrl", new JsonArray(), "providers", providers);
    }

    private static JsonObject provider(Call c, String id) {
        for (JsonObject m : c.store.seedList("walletTopUpMethods"))
            for (JsonObject p : Json.objs(m.get("providers"))) if (s(p, "id").equals(id)) return p;
        throw new Call.Refusal("This top-up method is not available.");
    }
}
