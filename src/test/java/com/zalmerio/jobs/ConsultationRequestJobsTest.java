package com.zalmerio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import android.app.AlarmManager;
import android.widget.GridView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.gson.Gson;
import com.zalmerio.Activities.AlternativeDoctorsActivity;
import com.zalmerio.Activities.ConsultActivity;
import com.zalmerio.Activities.FastResponseMainActivity;
import com.zalmerio.Activities.FastResponseSendActivity;
import com.zalmerio.Activities.FastResponseSpecialitiesActivity;
import com.zalmerio.Activities.OtherAlternativesActivity;
import com.zalmerio.Fragments.BottomSheetFastResponse;
import com.zalmerio.Fragments.BottomSheetTrt;
import com.zalmerio.Fragments.BottomSheetUrgentCare;
import com.zalmerio.Activities.DoctorBioActivity;
import com.zalmerio.Activities.FreeConsultationActivity;
import com.zalmerio.Activities.MainActivity;
import com.zalmerio.Activities.PreConsultActivity;
import com.zalmerio.Activities.SendRequestActivity;
import com.zalmerio.Activities.WebViewActivity;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Models.AppActionModel;
import com.zalmerio.Models.CreateCaseModel;
import com.zalmerio.Models.ExploreDoctorDataModel;
import com.zalmerio.Models.FastResponseSpecialities;
import com.zalmerio.R;
import com.zalmerio.testing.AppTestRunner;
import com.zalmerio.testing.Flow;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.Set;
import java.util.regex.Pattern;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class ConsultationRequestJobsTest {
    @Before
    public void setUp() {
        Flow.backend();
    }

    @Test
    public void paidConsultationWithPromoCodeEndsOnTheUnpaidBranch() throws Exception {
        Flow.signInPatient();
        Set<String> before = ids(casesOf("doc-201", "p-100"));
        DoctorBioActivity bio = Flow.open(DoctorBioActivity.class, new Intent(app(), DoctorBioActivity.class).putExtra("DoctorId", "doc-201"));
        View start = bio.findViewById(R.id.DoctorBioBottomsButtons).findViewById(R.id.ConfirmButton);
        Flow.until("the doctor's bio", start::isEnabled);
        start.performClick();

        PreConsultActivity pre = Flow.follow(PreConsultActivity.class);
        TextView promoStatus = pre.findViewById(R.id.PromoCodeStatusTextView);
        enterPromoCode(pre, "WELCOME10");
        Flow.until("the promo code's check", () -> promoStatus.getText().toString().equals("Welcome offer"));
        assertFalse(pre.findViewById(R.id.FollowUpRadioButton).isShown());
        pre.findViewById(R.id.PreConsultChoiceButton).findViewById(R.id.SecondButton).performClick();
        View confirm = pre.findViewById(R.id.PreConsultBottomButtons).findViewById(R.id.ConfirmButton);
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        SendRequestActivity send = Flow.follow(SendRequestActivity.class);
        Intent pay = Flow.started(WebViewActivity.class);
        int result = payOnHostedPage(pay);
        assertEquals(1000, result);
        shadowOf(send).receiveResult(pay, result, null);
        assertEquals(send.getString(R.string.sending_request_Failed), text(send, R.id.SendingTextView));
        assertEquals(send.getString(R.string.try_with_another_card_or_topup_your_wallet), text(send, R.id.SendingHintTextView));
        assertEquals(before, ids(casesOf("doc-201", "p-100")));
    }

    @Test
    public void freeConsultationIsCreatedWithoutPaymentAndTheChatOpensOnIt() {
        Constants.forceGoToChat = false;
        Set<String> before = ids(casesOf("doc-201", "p-105"));
        Intent granted = Flow.signIn("961", "70123465");
        View sections = Flow.open(MainActivity.class, new Intent(app(), MainActivity.class)).findViewById(R.id.PatientHomeRecyclerView);
        Flow.until("the granted consultation on Home", () -> PatientHomeJobsTest.find(sections, "Your first consultation is on us") != null);
        View promotion = PatientHomeJobsTest.row(PatientHomeJobsTest.find(sections, "Your first consultation is on us"));
        Flow.until("the promotion's doctor", () -> PatientHomeJobsTest.find(promotion, "Rami Haddad") != null);
        FreeConsultationActivity free = Flow.open(FreeConsultationActivity.class, granted);
        assertEquals(free.getString(R.string.free_Consultation), text(free, R.id.TitleTextView));
        free.findViewById(R.id.StartConsultationButton).performClick();

        SendRequestActivity send = Flow.follow(SendRequestActivity.class);
        Intent main = Flow.started(MainActivity.class);
        Flow.until("the request", () -> text(send, R.id.SendingTextView).equals(send.getString(R.string.RequestSent)));
        Set<String> created = ids(casesOf("doc-201", "p-105"));
        created.removeAll(before);
        assertEquals(1, created.size());
        DocumentSnapshot caseDoc = document("cases", created.iterator().next());
        assertEquals(1L, (long) caseDoc.getLong("caseStatus"));
        assertEquals(0L, (long) caseDoc.getLong("patientDiscountedPrice"));

        send.findViewById(R.id.SendRequestBottomButton).findViewById(R.id.ConfirmButton).performClick();
        assertTrue(send.isFinishing());
        MainActivity home = Flow.open(MainActivity.class, main);
        assertEquals(2, ((ViewPager2) home.findViewById(R.id.PatientMainViewPager)).getCurrentItem());
        ConsultActivity chat = Flow.open(ConsultActivity.class, new Intent(app(), ConsultActivity.class).putExtra("caseId", caseDoc.getId()));
        Flow.until("the chat's case", () -> text(chat, R.id.ActionBarTitleTextView).equals(caseDoc.getString("doctorName")));
        assertEquals(MainActivity.class.getName(), Flow.signIn("961", "70123465").getComponent().getClassName());
    }

    @Test
    public void paidFastResponseWithChosenSpecialtyEndsOnTheUnpaidBranch() throws Exception {
        FastResponseSpecialitiesActivity specialties = chooseFirstSpecialtyOfPaidFastResponse();
        specialties.findViewById(R.id.FastResponseSpecialitiesBottomButton).findViewById(R.id.ConfirmButton).performClick();
        sheet(specialties, BottomSheetFastResponse.class).findViewById(R.id.FastResponseButton).performClick();

        PreConsultActivity pre = Flow.follow(PreConsultActivity.class);
        Flow.until("the prices", () -> pre.findViewById(R.id.MainLayout).getVisibility() == View.VISIBLE);
        pre.findViewById(R.id.PreConsultChoiceButton).findViewById(R.id.SecondButton).performClick();
        pre.findViewById(R.id.PreConsultBottomButtons).findViewById(R.id.ConfirmButton).performClick();

        FastResponseSendActivity send = Flow.follow(FastResponseSendActivity.class);
        Intent pay = Flow.started(WebViewActivity.class);
        int result = payOnHostedPage(pay);
        assertEquals(1000, result);
        shadowOf(send).receiveResult(pay, result, null);
        assertEquals(send.getString(R.string.processing_request), text(send, R.id.fr_status_title));
        assertEquals(send.getString(R.string.we_are_sending_your_request_to_doctors_in_our_network), text(send, R.id.fr_status_subtitle));
        assertTrue(shadowOf(send.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());
    }

    @Test
    public void aChosenSpecialtyStaysWithItsOwnCellWhenTheGridScrolls() {
        FastResponseSpecialitiesActivity specialties = chooseFirstSpecialtyOfPaidFastResponse();
        GridView grid = specialties.findViewById(R.id.SpecialitiesGridView);
        layOut(grid);
        int cell = grid.getChildAt(0).getHeight();
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2 * cell, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 2 * cell);
        grid.scrollListBy(cell + 1);
        assertEquals(1, grid.getFirstVisiblePosition());
        for (int i = 0; i < grid.getChildCount(); i++) {
            boolean chosen = ((FastResponseSpecialities) grid.getItemAtPosition(grid.getFirstVisiblePosition() + i)).isSelected();
            assertEquals(chosen ? View.GONE : View.VISIBLE, grid.getChildAt(i).findViewById(R.id.SpecialityCardView).getVisibility());
            assertEquals(chosen ? View.VISIBLE : View.GONE, grid.getChildAt(i).findViewById(R.id.SpecialityCheckedLayout).getVisibility());
        }
    }

    @Test
    public void freeFastResponseIsSentThenCancelled() {
        Flow.signInPatient();
        FastResponseMainActivity main = Flow.open(FastResponseMainActivity.class);
        row(main.findViewById(R.id.FastResponseRecyclerView), 1).performClick();
        sheet(main, BottomSheetFastResponse.class).findViewById(R.id.FastResponseButton).performClick();

        PreConsultActivity pre = Flow.follow(PreConsultActivity.class);
        View confirm = pre.findViewById(R.id.PreConsultBottomButtons).findViewById(R.id.ConfirmButton);
        Flow.until("the free price", confirm::isEnabled);
        confirm.performClick();

        FastResponseSendActivity send = Flow.follow(FastResponseSendActivity.class);
        Flow.until("the request", () -> text(send, R.id.fr_status_title).equals(send.getString(R.string.request_received)));
        ScheduledAlarm alarm = shadowOf(send.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
        Intent reminder = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("12", reminder.getStringExtra("notificationType"));
        String requestId = reminder.getStringExtra("fastResponseRequestId");
        assertEquals(1L, (long) document("fastresponse", requestId).getLong("status"));

        send.findViewById(R.id.main_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.PopupConfirm).performClick();
        Flow.started(MainActivity.class);
        assertTrue(send.isFinishing());
        assertEquals(2L, (long) document("fastresponse", requestId).getLong("status"));
    }

    @Test
    public void theFastResponseSheetClosesWhenItsScreenIsRecreated() {
        Flow.signInPatient();
        ActivityController<FastResponseMainActivity> main = Robolectric.buildActivity(FastResponseMainActivity.class).setup();
        row(main.get().findViewById(R.id.FastResponseRecyclerView), 1).performClick();
        sheet(main.get(), BottomSheetFastResponse.class);
        main.recreate();
        Flow.pass(500);
        assertNull(sheetOrNull(main.get(), BottomSheetFastResponse.class));
    }

    @Test
    public void theUrgentCareSheetClosesWhenHomeIsRecreated() {
        Flow.signInPatient();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)
                .putExtra("deepLinkData", new AppActionModel(Enums.AppActionType.QuickSendFastResponse, "1", "3"))).setup();
        sheet(home.get(), BottomSheetUrgentCare.class);
        home.recreate();
        Flow.pass(500);
        assertNull(sheetOrNull(home.get(), BottomSheetUrgentCare.class));
    }

    @Test
    public void fastResponseWithoutAnswerInTimeOffersTheBackendsAlternatives() {
        Flow.signInPatient();
        CreateCaseModel request = new CreateCaseModel();
        request.setPatientProfileId("");
        FastResponseSpecialities general = new Gson().fromJson("{id: 1, name: 'General Practice'}", FastResponseSpecialities.class);
        FastResponseSendActivity send = Flow.open(FastResponseSendActivity.class, new Intent(app(), FastResponseSendActivity.class)
                .putExtra("createCaseModel", request).putExtra("networkId", "fr-2")
                .putParcelableArrayListExtra("ListSpecialities", new ArrayList<>(List.of(general))));
        Flow.until("the request", () -> text(send, R.id.fr_status_title).equals(send.getString(R.string.request_received)));

        ShadowAlarmManager alarms = shadowOf(send.getSystemService(AlarmManager.class));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        Flow.until("the failed state", () -> send.findViewById(R.id.AnotherNetworkLayout).getVisibility() == View.VISIBLE);
        assertEquals(send.getString(R.string.fast_response_Failed_message), text(send, R.id.fr_status_subtitle));
        assertEquals(View.VISIBLE, send.findViewById(R.id.fr_Error_status_title).getVisibility());
        assertEquals(send.getString(R.string.sending_request_Failed), text(send, R.id.fr_Error_status_title));

        send.findViewById(R.id.RecommendedSpecialitiesButton).performClick();
        AlternativeDoctorsActivity alternatives = Flow.follow(AlternativeDoctorsActivity.class);
        RecyclerView doctors = alternatives.findViewById(R.id.recycler_view);
        Flow.until("the alternatives", () -> doctors.getAdapter().getItemCount() > 0);
        assertEquals("Dr. Omar Saleh", ((TextView) row(doctors, 0).findViewById(R.id.name_text)).getText().toString());
    }

    @Test
    public void doctorNotAnsweringInTimeLeadsToCancelAndAlternatives() {
        Flow.signInPatient();
        Constants.forceGoToChat = false;
        String caseId = freeCaseWithOmarSaleh();
        MainActivity main = Flow.open(MainActivity.class, new Intent(app(), MainActivity.class)
                .putExtra("caseId", caseId).putExtra("notificationType", "11"));
        Flow.until("the response-time sheet", () -> sheetOrNull(main, BottomSheetTrt.class) != null);
        assertFalse(((TextView) sheetOrNull(main, BottomSheetTrt.class).findViewById(R.id.TitleTextView)).getText().toString().isEmpty());
        sheetOrNull(main, BottomSheetTrt.class).findViewById(R.id.AlternativeButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.PopupConfirm).performClick();
        assertEquals(2L, (long) document("cases", caseId).getLong("caseStatus"));

        OtherAlternativesActivity alternatives = Flow.follow(OtherAlternativesActivity.class);
        Flow.until("the alternatives", () -> text(alternatives, R.id.TitleTextView).length() > 0);
        assertEquals("Dr. Omar Saleh has not answered yet. You can also consult:", text(alternatives, R.id.TitleTextView));
        assertEquals(View.VISIBLE, alternatives.findViewById(R.id.FastResponseRecyclerView).getVisibility());
        assertEquals("Urgent care", ((TextView) row(alternatives.findViewById(R.id.FastResponseRecyclerView), 0)
                .findViewById(R.id.FastResponseTitleTextView)).getText().toString());
    }

    @Test
    public void unknownPromoCodeShowsTheServersVerdict() {
        Flow.signInPatient();
        PreConsultActivity pre = Flow.open(PreConsultActivity.class, new Intent(app(), PreConsultActivity.class).putExtra("doctorId", "doc-202"));
        TextView promoStatus = pre.findViewById(R.id.PromoCodeStatusTextView);
        enterPromoCode(pre, "NOSUCHCODE");
        Flow.until("the promo code's check", () -> promoStatus.getText().length() > 0);
        assertEquals("Invalid code", promoStatus.getText().toString());
        assertEquals("This promo code does not exist or has expired.", text(pre, R.id.PromoCodeNoteTextView));
    }

    /** A free request to Dr. Omar Saleh, sent as PreConsultActivity sends it; returns the new case's id. */
    static String freeCaseWithOmarSaleh() {
        Set<String> before = ids(casesOf("doc-203", "p-100"));
        CreateCaseModel model = new CreateCaseModel();
        model.setDoctorProfileId("doc-203");
        model.setReconnect(false);
        ExploreDoctorDataModel doctor = new ExploreDoctorDataModel();
        doctor.setDoctorId("doc-203");
        doctor.setName("Dr. Omar Saleh");
        SendRequestActivity send = Flow.open(SendRequestActivity.class, new Intent(app(), SendRequestActivity.class)
                .putExtra("createCaseModel", model).putExtra("data", doctor));
        Flow.until("the request", () -> text(send, R.id.SendingTextView).equals(send.getString(R.string.RequestSent)));
        Set<String> created = ids(casesOf("doc-203", "p-100"));
        created.removeAll(before);
        assertEquals(1, created.size());
        return created.iterator().next();
    }

    /** A patient picks the paid fast response and, on its specialties screen, taps the first specialty. */
    private static FastResponseSpecialitiesActivity chooseFirstSpecialtyOfPaidFastResponse() {
        Flow.signInPatient();
        FastResponseMainActivity main = Flow.open(FastResponseMainActivity.class);
        row(main.findViewById(R.id.FastResponseRecyclerView), 0).performClick();

        FastResponseSpecialitiesActivity specialties = Flow.follow(FastResponseSpecialitiesActivity.class);
        GridView grid = specialties.findViewById(R.id.SpecialitiesGridView);
        layOut(grid);
        grid.getChildAt(0).findViewById(R.id.SpecialityCardView).performClick();
        return specialties;
    }

    private static View row(RecyclerView list, int position) {
        Flow.until("row " + position, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        layOut(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    private static View sheet(FragmentActivity activity, Class<? extends Fragment> type) {
        Flow.pass(100);
        View view = sheetOrNull(activity, type);
        assertTrue(type.getSimpleName() + " shown", view != null);
        return view;
    }

    private static View sheetOrNull(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(fragment) && fragment.getView() != null) return fragment.getView();
        return null;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void enterPromoCode(PreConsultActivity pre, String code) {
        Flow.until("the prices", () -> pre.findViewById(R.id.MainLayout).getVisibility() == View.VISIBLE);
        EditText promo = pre.findViewById(R.id.PromoCodeEditText);
        promo.setText(code);
        promo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /**
     * Opens the hosted payment page the app was sent to as WebViewActivity does, follows the page to its
     * drapp:// return link (the WebView of the host runs no pages) and returns the result the screen sets.
     */
    static int payOnHostedPage(Intent pay) throws Exception {
        WebViewActivity web = Flow.open(WebViewActivity.class, pay);
        String page;
        try (InputStream in = new URL(pay.getStringExtra("Url")).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher link = Pattern.compile("href='(drapp://[^']*)'").matcher(page);
        assertTrue(page, link.find());
        WebView webView = web.findViewById(R.id.DrappWebView);
        Uri url = Uri.parse(link.group(1));
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return url;
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return true;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        });
        assertTrue(web.isFinishing());
        return shadowOf(web).getResultCode();
    }

    static DocumentSnapshot document(String collection, String id) {
        DocumentSnapshot[] found = new DocumentSnapshot[1];
        FirebaseFirestore.getInstance().collection(collection).document(id).get().addOnSuccessListener(snapshot -> found[0] = snapshot);
        Flow.until(collection + "/" + id, () -> found[0] != null);
        return found[0];
    }

    static Set<String> ids(List<DocumentSnapshot> docs) {
        Set<String> ids = new HashSet<>();
        for (DocumentSnapshot doc : docs) ids.add(doc.getId());
        return ids;
    }

    static List<DocumentSnapshot> casesOf(String doctorId, String patientId) {
        List<DocumentSnapshot>[] found = new List[1];
        FirebaseFirestore.getInstance().collection("cases").whereEqualTo("doctorId", doctorId).whereEqualTo("patientId", patientId).get()
                .addOnSuccessListener(snapshot -> found[0] = snapshot.getDocuments());
        Flow.until("the cases", () -> found[0] != null);
        return found[0];
    }
}
