/*
 * Robolectric tests that drive the patient's wallet screens the way a user would: sign in, open
 * More and then payment methods, then view or delete cards, add cards, top up by card, cash
 * receipt, bank transfer, partner page or voucher, and check the wallet detail afterwards. Each
 * test navigates from the main screen with the helpers at the bottom of the class, which find rows
 * and buttons by visible text and wait through Flow.until, because lists and sheets fill in after
 * the screen opens. Hosted payment pages are fetched over HTTP by payOnPage, and their redirect is
 * replayed into the screen's WebViewClient. Results that Robolectric does not pass between screens
 * are handed back by hand with receiveResult.
 */
package com.zalmerio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalmerio.Activities.MainActivity;
import com.zalmerio.Activities.PaymentMethodsActivity;
import com.zalmerio.Activities.ViewCardInfoActivity;
import com.zalmerio.Activities.WalletDetailActivity;
import com.zalmerio.Activities.WalletTopUpActivity;
import com.zalmerio.Activities.WalletTopUpByBankTransferActivity;
import com.zalmerio.Activities.WalletTopUpByCardActivity;
import com.zalmerio.Activities.WalletTopUpByCashActivity;
import com.zalmerio.Activities.WalletTopUpByPartnerActivity;
import com.zalmerio.Activities.WalletTopUpByPromocodeActivity;
import com.zalmerio.Activities.WalletTopUpListActivity;
import com.zalmerio.Activities.WebViewActivity;
import com.zalmerio.Fragments.BottomSheetAddCard;
import com.zalmerio.Fragments.BottomSheetInformation;
import com.zalmerio.Fragments.BottomSheetSelectCurrencyFragment;
import com.zalmerio.Fragments.BottomSheetTopUpResultFragment;
import com.zalmerio.R;
import com.zalmerio.testing.AppTestRunner;
import com.zalmerio.testing.Flow;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Every test runs on a 360 by 800 dp screen, so rows and sheets are laid out at that size when
 * they are searched by text.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class WalletJobsTest {
    /** Seeded patients (backend-seed.json): u-104 has two saved USD cards, u-101 has none. */
    private static final String CARDS_PATIENT = "70123464";
    private static final String CASH_PATIENT = "70123461";

    @Before
    public void setUp() {
        // Flow.backend() is called before each test, so every test starts from the same seeded
        // data, such as the cards deleted in paymentMethodsViewAndDeleteCard.
        Flow.backend();
    }

    @Test
    public void paymentMethodsViewAndDeleteCard() {
        PaymentMethodsActivity methods = paymentMethods(CARDS_PATIENT);
        RecyclerView wallets = methods.findViewById(R.id.WalletRecyclerView);
        // This patient is expected to have exactly two wallets listed.
        assertEquals(2, wallets.getAdapter().getItemCount());
        RecyclerView cards = methods.findViewById(R.id.CardsRecyclerView);
        // Each card row is awaited separately because row only sees rows that are laid out, and
        // they arrive after the list loads.
        Flow.until("the saved cards", () -> row(cards, "4242") != null);
        Flow.until("the second card", () -> row(cards, "5454") != null);
        row(cards, "5454").performClick();
        ViewCardInfoActivity card = Flow.follow(ViewCardInfoActivity.class);
        // The card number comes back masked, with only the last four digits shown: 5454 gives
        // "**** **** **** 5454".
        assertEquals("**** **** **** 5454", text(card, R.id.CardNumberEditText));
        assertEquals("RANIA SAAD", text(card, R.id.CardNameEditText));
        // The action-bar button on the card screen deletes the card, and it only goes ahead after
        // the app's alert is confirmed.
        card.findViewById(R.id.ActionBarButton).performClick();
        confirmAlert();
        Flow.until("the card screen to close", card::isFinishing);

        // Reopening the screen reloads the list, so a missing 5454 row shows that the deletion
        // stuck and was not only hidden locally.
        PaymentMethodsActivity again = Flow.open(PaymentMethodsActivity.class);
        RecyclerView left = again.findViewById(R.id.CardsRecyclerView);
        Flow.until("the cards again", () -> row(left, "4242") != null);
        assertNull(row(left, "5454"));
    }

    @Test
    public void addCardOpensHostedFormThatEndsUnpaid() throws Exception {
        PaymentMethodsActivity methods = paymentMethods(CASH_PATIENT);
        methods.findViewById(R.id.AddCardTextView).performClick();
        BottomSheetSelectCurrencyFragment currency = sheet(methods, BottomSheetSelectCurrencyFragment.class);
        // The currency sheet offers USD on the first button and EUR on the second, and later tests
        // rely on that order to pick a currency.
        assertEquals("Add a USD card", ((TextView) currency.getView().findViewById(R.id.currencyOneButton)).getText().toString());
        assertEquals("Add a EUR card", ((TextView) currency.getView().findViewById(R.id.currencyTwoButton)).getText().toString());
        currency.getView().findViewById(R.id.currencyOneButton).performClick();
        sheet(methods, BottomSheetAddCard.class).getView().findViewById(R.id.AddCardLayout).performClick();
        WebViewActivity web = Flow.follow(WebViewActivity.class);
        assertEquals(methods.getString(R.string.add_card2), web.getIntent().getStringExtra("Title"));
        // The unpaid hosted page is expected to make the web screen return result code 1000 and
        // finish.
        assertEquals(1000, payOnPage(web, "Save a card"));
        assertTrue(web.isFinishing());

        PaymentMethodsActivity again = Flow.open(PaymentMethodsActivity.class);
        Flow.until("the payment methods", () -> again.findViewById(R.id.DataLayout).getVisibility() == View.VISIBLE);
        // The cash patient starts with no cards and the unpaid page adds none, so the empty-list
        // layout is still shown.
        assertEquals(View.VISIBLE, again.findViewById(R.id.NoResultFoundLayout).getVisibility());
    }

    @Test
    public void addCardsTopUpPaysIntoTheChosenWallet() throws Exception {
        PaymentMethodsActivity methods = paymentMethods(CASH_PATIENT);
        methods.findViewById(R.id.AddCardTextView).performClick();
        // The second currency button is EUR, which is why the page must say "€20" for an amount of
        // 20.
        sheet(methods, BottomSheetSelectCurrencyFragment.class).getView().findViewById(R.id.currencyTwoButton).performClick();
        sheet(methods, BottomSheetAddCard.class).getView().findViewById(R.id.TopUpLayout).performClick();
        WalletTopUpByCardActivity byCard = Flow.follow(WalletTopUpByCardActivity.class);
        ((EditText) byCard.findViewById(R.id.AmountEditText)).setText("20");
        tap(confirm(byCard, R.id.BankTransferBottomButtons));
        assertEquals(1000, payOnPage(Flow.follow(WebViewActivity.class), "Wallet top-up: €20"));
    }

    @Test
    public void walletHintAndAddCardSheetsOutliveARotation() {
        MainActivity main = Flow.open(MainActivity.class, Flow.signIn("961", CASH_PATIENT));
        tapMore(main, main.getString(R.string.my_payment_methods));
        // The screen is built with an ActivityController from the intent the main screen started,
        // rather than followed, so the test can call recreate() to mimic a rotation.
        ActivityController<PaymentMethodsActivity> screen = Robolectric.buildActivity(PaymentMethodsActivity.class,
                Flow.started(PaymentMethodsActivity.class)).setup();
        RecyclerView wallets = screen.get().findViewById(R.id.WalletRecyclerView);
        Flow.until("the USD wallet", () -> row(wallets, "USD wallet") != null);
        // The hint icon sits inside the wallet row, so it is clicked through the row and not
        // through the activity.
        row(wallets, "USD wallet").findViewById(R.id.HintImageView).performClick();
        sheet(screen.get(), BottomSheetInformation.class);
        // The information sheet must still be there with its view after recreation, and the wait
        // in sheet() covers the re-inflation.
        screen.recreate();
        View hint = sheet(screen.get(), BottomSheetInformation.class).getView();
        assertTrue(shows(hint, "Top up your wallet to pay consultations from its balance."));
        hint.findViewById(R.id.CloseLayout).performClick();

        Flow.until("the payment methods", () -> screen.get().findViewById(R.id.DataLayout).getVisibility() == View.VISIBLE);
        screen.get().findViewById(R.id.AddCardTextView).performClick();
        sheet(screen.get(), BottomSheetSelectCurrencyFragment.class).getView().findViewById(R.id.currencyOneButton).performClick();
        sheet(screen.get(), BottomSheetAddCard.class);
        // Unlike the hint sheet, the add-card sheet is expected to be gone once the screen is
        // recreated, so after a short pause find must return null.
        screen.recreate();
        Flow.pass(500);
        assertNull(find(screen.get(), BottomSheetAddCard.class));
    }

    @Test
    public void theCurrencySheetClosesWhenThePaymentMethodsAreRecreated() {
        MainActivity main = Flow.open(MainActivity.class, Flow.signIn("961", CASH_PATIENT));
        tapMore(main, main.getString(R.string.my_payment_methods));
        ActivityController<PaymentMethodsActivity> screen = Robolectric.buildActivity(PaymentMethodsActivity.class,
                Flow.started(PaymentMethodsActivity.class)).setup();
        Flow.until("the payment methods", () -> screen.get().findViewById(R.id.DataLayout).getVisibility() == View.VISIBLE);
        screen.get().findViewById(R.id.AddCardTextView).performClick();
        sheet(screen.get(), BottomSheetSelectCurrencyFragment.class);
        screen.recreate();
        // The pause gives any dismissal or restore after recreate time to run before the fragment
        // manager is checked.
        Flow.pass(500);
        assertNull(find(screen.get(), BottomSheetSelectCurrencyFragment.class));
    }

    @Test
    public void topUpByCardGoesToPaymentPageAndStaysUnpaid() throws Exception {
        WalletTopUpActivity topUp = topUpMethods(CARDS_PATIENT);
        tapRow(topUp, R.id.WalletTopUpRecyclerView, "Credit card");
        WalletTopUpByCardActivity byCard = Flow.follow(WalletTopUpByCardActivity.class);
        RecyclerView cards = byCard.findViewById(R.id.CardsRecyclerView);
        Flow.until("the cards to pay with", () -> row(cards, "4242") != null);
        View confirm = confirm(byCard, R.id.BankTransferBottomButtons);
        // The confirm button stays disabled until an amount is typed.
        assertFalse(confirm.isEnabled());
        ((EditText) byCard.findViewById(R.id.AmountEditText)).setText("20");
        tap(confirm);
        WebViewActivity web = Flow.follow(WebViewActivity.class);
        assertEquals(1000, payOnPage(web, "Wallet top-up: $20"));
        // Robolectric does not pass results between separately created activities, so the web
        // screen's result code is fed into the card screen's onActivityResult by hand.
        shadowOf(byCard).receiveResult(web.getIntent(), shadowOf(web).getResultCode(), null);
        Flow.pass(500);
        // An unpaid return shows no result sheet and leaves the top-up screen open, so the user
        // can try again.
        assertNull(find(byCard, BottomSheetTopUpResultFragment.class));
        assertFalse(byCard.isFinishing());
    }

    @Test
    public void topUpByCashUploadsReceiptAsPending() throws Exception {
        WalletTopUpActivity topUp = topUpMethods(CASH_PATIENT);
        tapRow(topUp, R.id.WalletTopUpRecyclerView, "Cash");
        WalletTopUpByCashActivity cash = Flow.follow(WalletTopUpByCashActivity.class);
        assertTrue(shows(cash, "Send to"));
        // The camera permission is granted and a camera activity that answers ACTION_IMAGE_CAPTURE
        // in the default category is registered, so the screen can resolve and start the capture
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        shadowOf(cash.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter captures = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        captures.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(cash.getPackageManager()).addIntentFilterForActivity(camera, captures);

        View add = cash.findViewById(R.id.AddLayout);
        add.performClick();
        // Building a PopupMenu from the same menu resource and calling the screen's
        // onMenuItemClick picks "take picture" without going through the popup the screen itself
        // shows.
        PopupMenu choices = new PopupMenu(cash, add);
        choices.inflate(R.menu.import_menu);
        cash.onMenuItemClick(choices.getMenu().findItem(R.id.take_Picture));
        Intent capture = startedForResult(cash, MediaStore.ACTION_IMAGE_CAPTURE);
        // The test writes the photo to the path the screen is expected to read after the capture,
        // under its external Pictures folder, so the file must exist before RESULT_OK is
        // delivered.
        File photo = new File(new File(cash.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "DRAPP"), "photo.jpeg");
        // The receipt is a plain white 120 by 160 bitmap, saved as a JPEG at quality 90.
        Bitmap receipt = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        receipt.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            receipt.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(cash).receiveResult(capture, Activity.RESULT_OK, null);
        // base64Image is a private field read through reflection, and it becomes non-null only
        // once the screen has encoded the receipt.
        Flow.until("the encoded receipt", () -> field(cash, "base64Image") != null);

        tap(confirm(cash, R.id.CashBottomButtons));
        Flow.until("the upload answer", () -> alert() != null);
        // The upload answer comes as the app's alert with the receipt_uploaded text, and
        // confirming it finishes the cash screen.
        assertTrue(shows(alert().getWindow().getDecorView(), cash.getString(R.string.receipt_uploaded)));
        confirmAlert();
        assertTrue(cash.isFinishing());

        // Again from the gallery, through a crop that hands back only the bitmap (no Uri).
        tapRow(topUpMethods(CASH_PATIENT), R.id.WalletTopUpRecyclerView, "Cash");
        WalletTopUpByCashActivity cropped = Flow.follow(WalletTopUpByCashActivity.class);
        cropped.findViewById(R.id.AddLayout).performClick();
        HealthProfileJobsTest.choose(R.id.from_gallery);
        HealthProfileJobsTest.answer(cropped, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(photo)));
        // A crop cancelled with an empty result sets no receipt; the user picks again.
        shadowOf(cropped).receiveResult(startedForResult(cropped, "com.android.camera.action.CROP"), Activity.RESULT_CANCELED, new Intent());
        Flow.pass(10);
        assertNull(field(cropped, "base64Image"));
        cropped.findViewById(R.id.AddLayout).performClick();
        HealthProfileJobsTest.choose(R.id.from_gallery);
        HealthProfileJobsTest.answer(cropped, Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(photo)));
        // This crop result carries the bitmap in the "data" extra with no Uri, and the screen must
        // encode the receipt from the bitmap alone.
        HealthProfileJobsTest.answer(cropped, "com.android.camera.action.CROP", new Intent().putExtra("data", receipt));
        Flow.until("the cropped receipt", () -> field(cropped, "base64Image") != null);
        tap(confirm(cropped, R.id.CashBottomButtons));
        confirmAlert();
        assertTrue(cropped.isFinishing());

        WalletDetailActivity detail = walletDetail(CASH_PATIENT, "USD");
        // A receipt that is still pending review does not change the balance, so the USD wallet
        // still reads 0.0 while the pending entry is listed.
        assertEquals("USD 0.0", text(detail, R.id.WalletAmountTextView));
        Flow.until("the pending receipt", () -> shows(detail, "Receipt received, pending review"));
        assertTrue(shows(detail, "Top-up by OMT"));
    }

    @Test
    public void topUpByBankTransferShowsBankDetails() {
        WalletTopUpActivity topUp = topUpMethods(CASH_PATIENT);
        tapRow(topUp, R.id.WalletTopUpRecyclerView, "Bank transfer");
        WalletTopUpByBankTransferActivity bank = Flow.follow(WalletTopUpByBankTransferActivity.class);
        RecyclerView banks = bank.findViewById(R.id.BankTransferRecyclerView);
        Flow.until("the bank", () -> row(banks, "Bank of Beirut") != null);
        // The bank's account details stay hidden until its row is tapped, so the same text is
        // first absent and then shown.
        assertFalse(shows(bank, "LB62099900000001001901229114"));
        row(banks, "Bank of Beirut").findViewById(R.id.ListenerLayout).performClick();
        assertTrue(shows(bank, "LB62099900000001001901229114"));
        assertTrue(shows(bank, "BABELBBE"));
    }

    @Test
    public void topUpThroughPartnerPageStaysUnpaid() throws Exception {
        WalletTopUpActivity topUp = topUpMethods(CASH_PATIENT);
        tapRow(topUp, R.id.WalletTopUpRecyclerView, "Partner apps");
        WalletTopUpListActivity partners = Flow.follow(WalletTopUpListActivity.class);
        tapRow(partners, R.id.WalletTopUpRecyclerView, "BOB Finance");
        WalletTopUpByPartnerActivity partner = Flow.follow(WalletTopUpByPartnerActivity.class);
        assertEquals("USD", text(partner, R.id.CurrencyTextView));
        EditText amount = partner.findViewById(R.id.AmountEditText);
        // A lone decimal point is no amount: nothing is sent and the screen stays.
        amount.setText(".");
        tap(confirm(partner, R.id.PartnerBottomButtons));
        Flow.pass(200);
        assertFalse(partner.isFinishing());
        amount.setText("15");
        tap(confirm(partner, R.id.PartnerBottomButtons));
        WebViewActivity web = Flow.follow(WebViewActivity.class);
        assertEquals(1000, payOnPage(web, "Wallet top-up: $15"));
        shadowOf(partner).receiveResult(web.getIntent(), shadowOf(web).getResultCode(), null);
        Flow.pass(500);
        // After the unpaid return the amount field is cleared, no result sheet appears and the
        // screen stays open.
        assertEquals("", amount.getText().toString());
        assertNull(find(partner, BottomSheetTopUpResultFragment.class));
        assertFalse(partner.isFinishing());
    }

    @Test
    public void voucherCodeCreditsWalletShownInDetail() {
        WalletTopUpActivity topUp = topUpMethods(CARDS_PATIENT);
        tapRow(topUp, R.id.WalletTopUpRecyclerView, "Voucher");
        WalletTopUpByPromocodeActivity voucher = Flow.follow(WalletTopUpByPromocodeActivity.class);
        ((EditText) voucher.findViewById(R.id.PromoCodeEditText)).setText("cedar-gift-25");
        tap(confirm(voucher, R.id.PromoCodeBottomButtons));
        BottomSheetTopUpResultFragment result = sheet(voucher, BottomSheetTopUpResultFragment.class);
        assertFalse(shows(result.getView(), "Failure"));
        // The result sheet's title and status sit in one text with a newline, and shows matches
        // the substring "Wallet Top up\nSuccess!".
        assertTrue(shows(result.getView(), "Wallet Top up\nSuccess!"));
        // isShown is false if the progress bar or any of its ancestors is hidden, so this checks
        // that loading has ended.
        assertFalse(result.getView().findViewById(R.id.TopUpProgressBar).isShown());
        result.getView().findViewById(R.id.CloseLayout).performClick();
        Flow.pass(500);
        // Closing a success sheet finishes the voucher screen, whereas the failure case below
        // leaves it open.
        assertTrue(voucher.isFinishing());

        WalletDetailActivity detail = walletDetail(CARDS_PATIENT, "USD");
        assertEquals("USD 25.0", text(detail, R.id.WalletAmountTextView));
        // The detail lists the voucher in upper case, so "cedar-gift-25" typed in lower case shows
        // as "Voucher CEDAR-GIFT-25" and credits $25, giving "USD 25.0".
        Flow.until("the voucher credit", () -> shows(detail, "Voucher CEDAR-GIFT-25"));
        assertTrue(shows(detail, "$25"));
        detail.findViewById(R.id.WalletDetailBottomButton).findViewById(R.id.ConfirmButton).performClick();
        // The detail's bottom button starts the top-up screen with currencyId 1 for the USD
        // wallet, and a missing extra would read as the default 0 and fail.
        assertEquals(1, Flow.started(WalletTopUpActivity.class).getIntExtra("currencyId", 0));
    }

    @Test
    public void voucherRefusedShowsFailureSheet() {
        WalletTopUpActivity topUp = topUpMethods(CASH_PATIENT);
        tapRow(topUp, R.id.WalletTopUpRecyclerView, "Voucher");
        WalletTopUpByPromocodeActivity voucher = Flow.follow(WalletTopUpByPromocodeActivity.class);
        View confirm = confirm(voucher, R.id.PromoCodeBottomButtons);
        // With an empty code the confirm button starts disabled.
        assertFalse(confirm.isEnabled());
        ((EditText) voucher.findViewById(R.id.PromoCodeEditText)).setText("NOT-A-VOUCHER");
        tap(confirm);
        BottomSheetTopUpResultFragment result = sheet(voucher, BottomSheetTopUpResultFragment.class);
        assertTrue(shows(result.getView(), "Wallet Top up\nFailure!"));
        result.getView().findViewById(R.id.CloseLayout).performClick();
        Flow.pass(500);
        assertFalse(voucher.isFinishing());
    }

    // ---- the way there -------------------------------------------------------------------

    /** Signs in and opens More → "My payment methods", as the patient does. */
    static PaymentMethodsActivity paymentMethods(String phone) {
        // Each call signs in afresh and goes from the main screen through More, so every test and
        // helper gets a fresh payment-methods screen.
        MainActivity main = Flow.open(MainActivity.class, Flow.signIn("961", phone));
        tapMore(main, main.getString(R.string.my_payment_methods));
        PaymentMethodsActivity methods = Flow.follow(PaymentMethodsActivity.class);
        // DataLayout becoming visible marks the end of loading, and callers rely on the lists
        // being filled after this returns.
        Flow.until("the payment methods", () -> methods.findViewById(R.id.DataLayout).getVisibility() == View.VISIBLE);
        return methods;
    }

    /** Payment methods → "Top up" on the USD wallet. */
    private static WalletTopUpActivity topUpMethods(String phone) {
        PaymentMethodsActivity methods = paymentMethods(phone);
        RecyclerView wallets = methods.findViewById(R.id.WalletRecyclerView);
        Flow.until("the USD wallet", () -> row(wallets, "USD wallet") != null);
        // AddFund is the top-up button inside the USD wallet row, so this path always tops up the
        // USD wallet.
        row(wallets, "USD wallet").findViewById(R.id.AddFund).performClick();
        WalletTopUpActivity topUp = Flow.follow(WalletTopUpActivity.class);
        // The method list is only tapped once it is visible, because tapRow searches its laid-out
        // children.
        Flow.until("the top-up methods", () -> topUp.findViewById(R.id.WalletTopUpRecyclerView).getVisibility() == View.VISIBLE);
        return topUp;
    }

    private static WalletDetailActivity walletDetail(String phone, String currency) {
        PaymentMethodsActivity methods = paymentMethods(phone);
        RecyclerView wallets = methods.findViewById(R.id.WalletRecyclerView);
        // The row text is built from the currency code, so "USD" looks for a row that shows "USD
        // wallet".
        Flow.until("the wallet", () -> row(wallets, currency + " wallet") != null);
        row(wallets, currency + " wallet").performClick();
        return Flow.follow(WalletDetailActivity.class);
    }

    static void tapMore(MainActivity main, String title) {
        ((BottomNavigationView) main.findViewById(R.id.Bottom_Navigation_main)).setSelectedItemId(R.id.menu_More);
        Flow.until("the More row " + title, () -> moreRow(main, title) != null);
        moreRow(main, title).performClick();
    }

    private static View moreRow(Activity main, String title) {
        ViewGroup list = main.findViewById(R.id.MoreExpandableListView);
        // The list is null-checked each time because the More view may not be inflated yet while
        // Flow.until keeps calling this.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.MoreTitleTextView);
            // The row's ListenerRelativeLayout is returned instead of the row itself, since that
            // is the part that is clicked to open the entry.
            if (t != null && t.getText().toString().equals(title)) return list.getChildAt(i).findViewById(R.id.ListenerRelativeLayout);
        }
        return null;
    }

    // ---- what a person sees and taps -----------------------------------------------------

    static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    static boolean shows(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, so text inside a hidden parent never
        // counts as shown.
        if (view == null || view.getVisibility() != View.VISIBLE) return false;
        // The match is a substring, so "5454" finds a row showing a masked card number and "Send
        // to" finds a longer label.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** The row of a list that shows the text, or null. */
    static View row(RecyclerView list, String text) {
        // Only attached children are searched, so rows scrolled off screen or not yet bound return
        // null rather than being found through the adapter.
        for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    static void tapRow(Activity activity, int listId, String text) {
        RecyclerView list = activity.findViewById(listId);
        Flow.until("a row showing " + text, () -> row(list, text) != null);
        row(list, text).performClick();
    }

    static String text(Activity activity, int id) {
        // The cast means the id must name a TextView or subclass, such as the EditText fields on
        // the card screen.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The confirm button of a DrappBottomButtons. */
    static View confirm(Activity activity, int bottomButtonsId) {
        // Each bottom-buttons layout holds its own ConfirmButton, so the search starts from the
        // given container to pick the right one when ids repeat.
        return activity.findViewById(bottomButtonsId).findViewById(R.id.ConfirmButton);
    }

    static void tap(View button) {
        // The enabled check makes a disabled button fail the test, because performClick alone
        // would not stop at a disabled view the way a finger would.
        assertTrue("enabled", button.isEnabled());
        button.performClick();
    }

    /** The app's alert (BaseActivity.showDrappAlert) that is showing, or null. */
    static Dialog alert() {
        // Only the latest dialog is looked at, and it counts only while showing and when it holds
        // PopupConfirm, so other dialogs read as no alert.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.PopupConfirm) != null ? dialog : null;
    }

    static void confirmAlert() {
        Flow.until("an alert", () -> alert() != null);
        alert().findViewById(R.id.PopupConfirm).performClick();
        // The short pause lets the click's work, such as a delete request or finishing the screen,
        // run before the caller checks the result.
        Flow.pass(100);
    }

    static <T extends Fragment> T sheet(FragmentActivity activity, Class<T> type) {
        // Waiting for getView as well as the fragment means callers can search the sheet's views
        // as soon as this returns.
        Flow.until("a " + type.getSimpleName(), () -> find(activity, type) != null && find(activity, type).getView() != null);
        return find(activity, type);
    }

    static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        // Only the activity's top-level fragments are searched, and the first one of the type
        // wins; child fragments are not looked at.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The intent with this action that the screen started for a result (other starts are passed over). */
    static Intent startedForResult(Activity activity, String action) {
        // Each call takes entries off the shadow's queue, so intents with another action are used
        // up and later calls cannot see them.
        for (ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult(); next != null;
                next = shadowOf(activity).getNextStartedActivityForResult())
            if (action.equals(next.intent.getAction())) return next.intent;
        // The error is raised once the queue is empty without a match, which also covers a screen
        // that started nothing.
        throw new AssertionError("nothing started for " + action);
    }

    static Object field(Object target, String name) {
        try {
            // getDeclaredField looks only at the runtime class itself, so a field declared in a
            // superclass fails here as an AssertionError.
            java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Plays the hosted payment page the web view was opened on: fetches it from the backend stand-in, checks what it
     * says, and hands the page's redirect back to the screen's WebViewClient. Returns the screen's result code.
     */
    static int payOnPage(WebViewActivity web, String says) throws Exception {
        String html;
        // The page address comes from the "Url" extra the screen was opened with, and it is read
        // in full as UTF-8.
        try (InputStream in = new URL(web.getIntent().getStringExtra("Url")).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The whole page is the failure message, so a missing phrase prints what the page did say.
        assertTrue(html, html.contains(says));
        assertTrue(html, html.contains("nothing was charged"));
        // The page ends in a script redirect, and the first quoted location.href target is taken:
        // location.href='X' gives group 1 as X.
        Matcher redirect = Pattern.compile("location.href='([^']+)'").matcher(html);
        assertTrue(redirect.find());
        WebView view = web.findViewById(R.id.DrappWebView);
        Uri url = Uri.parse(redirect.group(1));
        // The redirect is given straight to the screen's WebViewClient as a main-frame GET with no
        // gesture, so the screen decides how to handle it; the return value is not checked.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, new WebResourceRequest() {
            @Override public Uri getUrl() { return url; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return true; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
        Flow.pass(100);
        // The result code is read from the shadow after the pause, because the client's handling
        // may set it and finish the screen in the same step.
        return shadowOf(web).getResultCode();
    }
}
