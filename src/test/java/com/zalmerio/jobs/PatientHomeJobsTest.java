/*
 * Robolectric tests that drive the patient's home flows: backend-seeded in-app messages, home
 * sections, the first-run tutorial, search and filter into Explore, specialties, plan networks,
 * doctor bios and recommendations, and follow-ups that a doctor sets when closing cases. Each test
 * locates views by their visible text with find and climbs to the list item with row. It hands
 * waiting conditions to Flow.until. Activities a test expects to be launched are fetched with
 * Flow.started or Flow.follow. Results of activities started for a result are passed back by hand
 * with receiveResult. The static filter lists in Constants are reset before every test because
 * they outlive a single test.
 */
package com.zalmerio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.zalmerio.Activities.AllSpecialitiesActivity;
import com.zalmerio.Activities.ApplicableNetworkActivity;
import com.zalmerio.Activities.ConsultActivity;
import com.zalmerio.Activities.DoctorBioActivity;
import com.zalmerio.Activities.ExploreBeforeLoginActivity;
import com.zalmerio.Activities.FavoriteDoctorActivity;
import com.zalmerio.Activities.FilterActivity;
import com.zalmerio.Activities.FilterDetailActivity;
import com.zalmerio.Activities.FindDoctorActivity;
import com.zalmerio.Activities.MainActivity;
import com.zalmerio.Activities.PreConsultActivity;
import com.zalmerio.Activities.SendRequestActivity;
import com.zalmerio.Activities.SpecialitySearchActivity;
import com.zalmerio.Activities.SyncContactsActivity;
import com.zalmerio.Fragments.BottomSheetFollowUp;
import com.zalmerio.Fragments.TutorialFragment;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.R;
import com.zalmerio.testing.AppTestRunner;
import com.zalmerio.testing.Flow;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The very tall screen lets RecyclerViews lay out many more items, which matters because find only
 * sees views that exist and are VISIBLE.
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp")
public class PatientHomeJobsTest {
    @Before
    public void setUp() {
        Flow.backend();
        // Constants keeps these lists in static fields that survive from one test to the next in
        // the same process, so fresh empty lists keep earlier choices out of a new test, such as
        // the country and specialty ticked in the filter test.
        Constants.searchFilterOptionModel = new ArrayList<>();
        Constants.FiltersOptions = new ArrayList<>();
    }

    /**
     * Seeds four messages: one that opens a doctor's bio, two copies of it under a second title,
     * and one dismissable notice. The test then expects dismissing to mark only the notice as
     * seen, and tapping the first message to open the bio, mark it seen and, after a short pass,
     * drop the copies as well.
     */
    @Test
    public void homeShowsBackendSectionsAndFiresAnUnseenMessage() {
        // The random suffix makes the title unique, so the substring match in find cannot hit a
        // row left by another test or by seeded data.
        String title = "Check Dr. Martin " + UUID.randomUUID();
        Map<String, Object> message = new HashMap<>();
        message.put("profileId", "p-100");
        message.put("title", title);
        message.put("message", "A dermatologist is available today.");
        message.put("actionTitle", "View profile");
        // actionType 2 paired with actionValue doc-202 is the case the test later expects to start
        // DoctorBioActivity with that DoctorId.
        message.put("actionType", 2L);
        message.put("actionValue", "doc-202");
        message.put("canDismiss", false);
        message.put("isSeen", false);
        DocumentReference doc = FirebaseFirestore.getInstance().collection("notifications").document("n-" + UUID.randomUUID());
        // The write's Task is not awaited here. The Flow.until on the messages list further down
        // covers the time until the rows appear.
        doc.set(message);
        // two more messages for the same doctor, listed right after the first
        String again = "Dr. Martin again " + UUID.randomUUID();
        for (String id : new String[]{"b", "c"}) {
            Map<String, Object> more = new HashMap<>(message);
            more.put("title", again);
            FirebaseFirestore.getInstance().collection("notifications").document(doc.getId() + id).set(more);
        }
        String notice = "Clinic closed on Friday " + UUID.randomUUID();
        Map<String, Object> dismissable = new HashMap<>(message);
        dismissable.put("title", notice);
        // canDismiss true with actionType 0 and an empty actionValue makes this the row handled
        // through its DismissImageView rather than by a tap on the row.
        dismissable.put("canDismiss", true);
        dismissable.put("actionType", 0L);
        dismissable.put("actionValue", "");
        DocumentReference noticeDoc = FirebaseFirestore.getInstance().collection("notifications").document("n-" + UUID.randomUUID());
        noticeDoc.set(dismissable);

        MainActivity main = Flow.open(MainActivity.class, Flow.signInPatient());
        View home = main.findViewById(R.id.PatientHomeRecyclerView);
        // find returns null until the home list has bound its sections, so this condition cannot
        // pass early.
        Flow.until("the home sections", () -> find(home, "Top doctors") != null);
        assertNotNull(find(home, "Specialties"));
        assertNotNull(find(home, "Cardiology, Internal Medicine"));
        assertNotNull(find(home, "Plans"));

        RecyclerView messages = main.findViewById(R.id.PatientMessagesRecyclerView);
        // All three titles must be bound before any tap, or row(find(...)) below would be handed
        // null.
        Flow.until("the in-app messages", () -> find(messages, title) != null && find(messages, notice) != null && find(messages, again) != null);
        assertNotNull(find(messages, "View profile"));
        row(find(messages, notice)).findViewById(R.id.DismissImageView).performClick();
        // seen reads the document back from Firestore, so this checks the stored isSeen flag, not
        // only the row's disappearance.
        assertEquals(true, seen(noticeDoc));
        assertNull(find(messages, notice));
        row(find(messages, title)).performClick();
        assertEquals("doc-202", Flow.started(DoctorBioActivity.class).getStringExtra("DoctorId"));
        assertEquals(true, seen(doc));
        // The copies are checked only after this pass, whereas the dismissed notice is checked at
        // once.
        Flow.pass(500);
        assertNull(find(messages, title));
        assertNull(find(messages, again));
    }

    @Test
    public void homeListsTheDoctorsThePatientRecommended() {
        MainActivity main = Flow.open(MainActivity.class, Flow.signInPatient());
        View home = main.findViewById(R.id.PatientHomeRecyclerView);
        Flow.until("the home sections", () -> find(home, "Top doctors") != null);
        DoctorBioActivity bio = recommend(main, "doc-204");

        // A second MainActivity built from a plain intent loads the home list again, after the
        // recommendation has been stored.
        main = Flow.open(MainActivity.class, new Intent(main, MainActivity.class));
        View again = main.findViewById(R.id.PatientHomeRecyclerView);
        Flow.until("the recent doctors", () -> find(again, "Your doctors") != null);
        TextView recent = find(again, "Maya Khoury");
        assertNotNull(recent);
        row(recent).performClick();
        assertEquals("doc-204", Flow.started(DoctorBioActivity.class).getStringExtra("DoctorId"));
        bio.findViewById(R.id.RecommendedCardView).performClick();
        // liked turns false once the heart's drawable is no longer ic_liked.
        Flow.until("the recommendation removed", () -> !liked(bio));
    }

    @Test
    public void firstRunTutorialWalksFourPagesAndIsShownOnce() {
        MainActivity main = Flow.open(MainActivity.class, Flow.signInPatient());
        Flow.until("the tutorial", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.TutorialViewPager) != null);
        Dialog tutorial = ShadowDialog.getLatestDialog();
        ViewPager2 pager = tutorial.findViewById(R.id.TutorialViewPager);
        TextView skip = tutorial.findViewById(R.id.SkipTutorialTextView);
        for (int page = 1; page <= 3; page++) {
            // After k taps the pager is at index k, so the loop checks indices 1, 2 and 3 in turn.
            tutorial.findViewById(R.id.NextLayout).performClick();
            Flow.pass(300);
            assertEquals(page, pager.getCurrentItem());
        }
        tutorial.findViewById(R.id.PreviousLayout).performClick();
        Flow.pass(300);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tutorial.isShowing());
        tutorial.findViewById(R.id.NextLayout).performClick();
        Flow.pass(300);
        assertEquals("", skip.getText().toString());
        tutorial.findViewById(R.id.NextLayout).performClick();
        assertFalse(tutorial.isShowing());
        String userId = DrappSharedClass.getInstance().getSharedPreferencesValue(main, "APP_USER_ID_KEY");
        // The preference key is the user id itself, read from APP_USER_ID_KEY, and "false" is the
        // value the test expects once the tutorial is finished.
        assertEquals("false", DrappSharedClass.getInstance().getSharedPreferencesValue(main, userId));

        MainActivity again = Flow.open(MainActivity.class, new Intent(main, MainActivity.class));
        View home = again.findViewById(R.id.PatientHomeRecyclerView);
        Flow.until("the home sections", () -> find(home, "Top doctors") != null);
        Flow.pass(2000);
        // Identity comparison: the latest dialog is still the closed tutorial, so the second
        // MainActivity created none within the 2000 ms pass.
        assertTrue(ShadowDialog.getLatestDialog() == tutorial);
    }

    @Test
    public void aTutorialPageOutlivesARecreatedMainScreen() {
        // An ActivityController is used instead of Flow.open so the test can call recreate on the
        // same activity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, Flow.signInPatient()).setup();
        Flow.until("the tutorial", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.TutorialViewPager) != null);
        Dialog tutorial = ShadowDialog.getLatestDialog();
        tutorial.findViewById(R.id.NextLayout).performClick();
        // Two Next taps move the pager to index 2.
        tutorial.findViewById(R.id.NextLayout).performClick();
        Flow.pass(300);
        main.recreate();
        Flow.pass(300);
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, which by
        // default is the position, so "f2" is the page at index 2 restored after recreate.
        Fragment page = main.get().getSupportFragmentManager().findFragmentByTag("f2");
        assertTrue(page instanceof TutorialFragment);
        assertNotNull(find(page.getView(), "Browse specialists and their profiles in Explore."));
        assertTrue(main.get().findViewById(R.id.Bottom_Navigation_main).isShown());
    }

    @Test
    public void theGrantedConsultationIsOnHomeAgainAfterARotation() {
        Flow.signIn("961", "70123465");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        Flow.until("the promotion's doctor", () -> promotionShows(main.get(), "Rami Haddad"));
        main.recreate();
        Flow.until("the promotion's doctor after the rotation", () -> promotionShows(main.get(), "Rami Haddad"));
    }

    private static boolean promotionShows(MainActivity main, String doctor) {
        // The section title is found first, and the doctor's name is then searched only inside
        // that title's list item, so a match elsewhere on home does not count.
        TextView section = find(main.findViewById(R.id.PatientHomeRecyclerView), "Your first consultation is on us");
        // Returns false while the section is not yet bound, which makes this usable as a
        // Flow.until condition.
        return section != null && find(row(section), doctor) != null;
    }

    @Test
    public void searchFromHomeShowsTheBackendMatchesInExplore() {
        MainActivity main = Flow.open(MainActivity.class, Flow.signInPatient());
        View homeBar = main.findViewById(R.id.PatientHomeActionBar);
        ((EditText) homeBar.findViewById(R.id.MainActionBarSearchEditText)).setText("skin");
        homeBar.findViewById(R.id.FilterImageView).performClick();
        ViewPager2 pages = main.findViewById(R.id.PatientMainViewPager);
        // Index 1 of PatientMainViewPager is the page whose ExploreRecyclerView is read next.
        assertEquals(1, pages.getCurrentItem());
        View explore = main.findViewById(R.id.ExploreRecyclerView);
        Flow.until("the search results", () -> find(explore, "Claire Martin") != null);
        assertNull(find(explore, "Rami Haddad"));
        row(find(explore, "Claire Martin")).performClick();
        assertEquals("doc-202", Flow.started(DoctorBioActivity.class).getStringExtra("DoctorId"));

        // a search typed and cleared at once leaves the explore list
        EditText box = main.findViewById(R.id.ExploreActionBar).findViewById(R.id.MainActionBarSearchEditText);
        box.setText("Haddad");
        box.setText("");
        // Gives any work set off by the two text changes time to finish, so the check below sees
        // the state that follows the clearing.
        Flow.pass(1000);
        Flow.until("the explore list", () -> find(explore, "Top doctors") != null);
    }

    @Test
    public void filterByCountryAndSpecialtyNarrowsExplore() {
        MainActivity main = Flow.open(MainActivity.class, Flow.signInPatient());
        main.findViewById(R.id.PatientHomeActionBar).findViewById(R.id.FilterImageView).performClick();
        Intent toFilter = Flow.started(FilterActivity.class);
        FilterActivity filter = Flow.open(FilterActivity.class, toFilter);
        View options = filter.findViewById(R.id.FilterOptionRecyclerView);
        Flow.until("the filter options", () -> find(options, "Specialty") != null);
        TextView price = find(options, "Price (USD)");
        assertNotNull(price);
        // The price row's maximum reads 60 before any drag, which is the range the thumb positions
        // below are computed on.
        assertEquals("60", ((TextView) row(price).findViewById(R.id.FilterMaximumTextView)).getText().toString());

        pick(filter, options, "Country", "Lebanon");
        pick(filter, options, "Specialty", "Cardiology");
        // Drags the low thumb from 0 to 26 and the high one from 60 to 35 (DOWN = 0 at the first value, UP = 1 at the second).
        View bar = row(find(options, "Price (USD)")).findViewById(R.id.FilterRangeSeekBar);
        // r is a 10 dp inset converted to pixels, and step is the pixels per dollar over the 0–60
        // range. For example, with a bar 600 px wide at density 2, r is 20 and step is (600 - 40)
        // / 60 ≈ 9.33. The first drag then goes from x = 20 to about 262.7, and the second from
        // 580 to about 346.7.
        float r = 10 * bar.getResources().getDisplayMetrics().density, step = (bar.getWidth() - 2 * r) / 60;
        for (int[] drag : new int[][]{{0, 26}, {60, 35}})
            for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP})
                bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, r + step * drag[action], 10, 0));
        filter.findViewById(R.id.FilterOptionBottomButtons).findViewById(R.id.ConfirmButton).performClick();
        assertTrue(filter.isFinishing());
        // The filter's result code and intent are passed to the main screen by hand so that it
        // receives the chosen filters.
        shadowOf(main).receiveResult(toFilter, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());

        View explore = main.findViewById(R.id.ExploreRecyclerView);
        // 30 lies inside 26..35, so the priced doctor stays and the other one must be absent
        // before the next checks run.
        Flow.until("the doctor whose card shows $30 in the range 26-35", () -> find(explore, "Rami Haddad") != null && find(explore, "Maya Khoury") == null);
        assertNotNull(find(row(find(explore, "Rami Haddad")), "$30"));
        assertNull(find(explore, "Claire Martin"));
        // The chosen country also shows as a label in FilterFlexboxLayout on the main screen.
        assertNotNull(find(main.findViewById(R.id.FilterFlexboxLayout), "Lebanon"));
    }

    @Test
    public void allSpecialtiesLeadToTheSpecialtysDoctors() {
        MainActivity main = Flow.open(MainActivity.class, Flow.signInPatient());
        View home = main.findViewById(R.id.PatientHomeRecyclerView);
        Flow.until("the home sections", () -> find(home, "Specialties") != null);
        ((View) find(home, "Specialties").getParent()).findViewById(R.id.ViewAllTextView).performClick();
        AllSpecialitiesActivity all = Flow.follow(AllSpecialitiesActivity.class);
        View list = all.findViewById(R.id.AllSpecialitiesRecyclerView);
        Flow.until("the specialties", () -> find(list, "Dermatology") != null);
        // The list is expected to leave out Nutrition while showing Dermatology.
        assertNull(find(list, "Nutrition"));
        row(find(list, "Dermatology")).performClick();
        SpecialitySearchActivity search = Flow.follow(SpecialitySearchActivity.class);
        View doctors = search.findViewById(R.id.SpecialitySearchRecyclerView);
        Flow.until("the specialty's doctors", () -> find(doctors, "Claire Martin") != null);
        assertNull(find(doctors, "Rami Haddad"));
    }

    @Test
    public void findDoctorSearchesByNameAndSaysWhenNoneMatch() {
        MainActivity main = Flow.open(MainActivity.class, Flow.signInPatient());
        View home = main.findViewById(R.id.PatientHomeRecyclerView);
        Flow.until("the home buttons", () -> home.findViewById(R.id.MainPageFirstButton) != null);
        // MainPageFirstButton is the home button that the test expects to open FindDoctorActivity.
        home.findViewById(R.id.MainPageFirstButton).performClick();
        FindDoctorActivity find = Flow.follow(FindDoctorActivity.class);
        View results = find.findViewById(R.id.DoctorsRecyclerView);
        ((EditText) find.findViewById(R.id.SearchDoctorEditText)).setText("Haddad");
        Flow.until("the doctor found", () -> find(results, "Rami Haddad") != null);
        assertNull(find(results, "Omar Saleh"));

        ((EditText) find.findViewById(R.id.SearchDoctorEditText)).setText("Nobody");
        TextView none = find.findViewById(R.id.NoResultFoundTextView);
        // Both the layout's visibility and its text are checked, so a visible layout holding some
        // other message does not pass.
        Flow.until("no result", () -> find.findViewById(R.id.NoResultFoundLayout).getVisibility() == View.VISIBLE
                && none.getText().toString().equals(find.getString(R.string.NoResultFound)));
        // The results list is hidden outright, not just emptied.
        assertEquals(View.GONE, results.getVisibility());
    }

    @Test
    public void planBannerOpensTheDoctorsOfItsNetwork() {
        MainActivity main = Flow.open(MainActivity.class, Flow.signInPatient());
        View home = main.findViewById(R.id.PatientHomeRecyclerView);
        Flow.until("the plan banners", () -> home.findViewById(R.id.BannerImageView) != null);
        // findViewById returns the first banner in the list, and the test expects it to carry
        // packageId pkg-1.
        home.findViewById(R.id.BannerImageView).performClick();
        Intent intent = Flow.started(ApplicableNetworkActivity.class);
        assertEquals("pkg-1", intent.getStringExtra("packageId"));
        ApplicableNetworkActivity network = Flow.open(ApplicableNetworkActivity.class, intent);
        View doctors = network.findViewById(R.id.applicableNetworkRecyclerView);
        Flow.until("the network doctors", () -> find(doctors, "Omar Saleh") != null);
        assertNotNull(find(doctors, "Rami Haddad"));
        assertNull(find(doctors, "Claire Martin"));

        EditText search = network.findViewById(R.id.actionBar).findViewById(R.id.ActionBarSearchEditText);
        search.setText("Omar");
        // Both parts are needed: the searched doctor present and the other one gone shows the
        // search has been applied.
        Flow.until("the searched doctor", () -> find(doctors, "Omar Saleh") != null && find(doctors, "Rami Haddad") == null);
        search.setText("");
        // Clearing the box must bring back the doctor the search removed.
        Flow.until("the whole network again", () -> find(doctors, "Rami Haddad") != null);
        assertNotNull(find(doctors, "Omar Saleh"));
    }

    @Test
    public void doctorBioShowsTheProfileAndSharesItsLink() {
        Flow.signInPatient();
        DoctorBioActivity bio = openBio("doc-201");
        assertTrue(((TextView) bio.findViewById(R.id.DoctorNameTextView)).getText().toString().contains("Rami Haddad"));
        assertEquals("Lebanon", ((TextView) bio.findViewById(R.id.CountryTextView)).getText().toString());
        TextView description = find(bio.findViewById(R.id.DoctorDataRecyclerView), "Cardiologist with 15 years");
        assertNotNull(description);
        // The description is expected once in the bio's list, with the MoreTitleTextView of its
        // row not shown.
        assertFalse("the description shows once", row(description).findViewById(R.id.MoreTitleTextView).isShown());
        bio.findViewById(R.id.ShareImageView).performClick();
        // The share button starts a chooser, and the real ACTION_SEND intent is inside it under
        // EXTRA_INTENT.
        Intent chooser = shadowOf(bio).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // (?s) lets .* run across line breaks, and \d+ accepts any port the local server listens
        // on.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).matches("(?s)You can find .*Rami Haddad's bio at\nhttp://127\\.0\\.0\\.1:\\d+/doctors/doc-201"));
    }

    @Test
    public void doctorBioOfAnUnlistedDoctorShowsTheServerError() {
        Flow.signInPatient();
        DoctorBioActivity bio = Flow.open(DoctorBioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorBioActivity.class).putExtra("DoctorId", "doc-unknown"));
        Flow.until("the error", () -> "This doctor is not available.".equals(ShadowToast.getTextOfLatestToast()));
        // DataLayout stays GONE on this error, which is also why openBio would never see it turn
        // VISIBLE for this id.
        assertEquals(View.GONE, bio.findViewById(R.id.DataLayout).getVisibility());
    }

    @Test
    public void recommendADoctorListItAndRemoveIt() {
        MainActivity main = Flow.open(MainActivity.class, Flow.signInPatient());
        DoctorBioActivity bio = recommend(main, "doc-203");
        // Confirming a recommendation is expected to start SyncContactsActivity as well.
        assertNotNull(Flow.started(SyncContactsActivity.class));

        main.findViewById(R.id.menu_More).performClick();
        clickMore(main, main.getString(R.string.my_recommended_specialists));
        FavoriteDoctorActivity favorites = Flow.follow(FavoriteDoctorActivity.class);
        View list = favorites.findViewById(R.id.FavoriteDoctorRecyclerView);
        Flow.until("the recommended doctor", () -> find(list, "Omar Saleh") != null);

        bio.findViewById(R.id.RecommendedCardView).performClick();
        Flow.until("the recommendation removed", () -> !liked(bio));
        // A fresh FavoriteDoctorActivity loads the list after the removal, whereas the earlier
        // instance loaded it before.
        FavoriteDoctorActivity after = Flow.open(FavoriteDoctorActivity.class);
        // The wait is on the shimmer rather than on a row, because the expected result is a
        // missing row, and a null from find cannot tell "not loaded yet" from "removed".
        Flow.until("the list again", () -> after.findViewById(R.id.FavoriteDoctorShimmer).getVisibility() == View.GONE);
        assertNull(find(after.findViewById(R.id.FavoriteDoctorRecyclerView), "Omar Saleh"));
    }

    @Test
    public void doctorBrowsesTheSpecialityHub() {
        MainActivity main = Flow.open(MainActivity.class, Flow.signInDoctor());
        main.findViewById(R.id.menu_More).performClick();
        clickMore(main, main.getString(R.string.speciality_hub));
        ExploreBeforeLoginActivity hub = Flow.follow(ExploreBeforeLoginActivity.class);
        // The whole decor view is searched because the hub's sections are not looked up by a list
        // id.
        View root = hub.getWindow().getDecorView();
        Flow.until("the hub's sections", () -> find(root, "Health specialists") != null);
        assertNotNull(find(root, "Top doctors"));
        row(find(root, "Maya Khoury")).performClick();
        assertEquals("doc-204", Flow.started(DoctorBioActivity.class).getStringExtra("DoctorId"));
    }

    /**
     * Reads the document back and returns its isSeen field as a Boolean, null when the field is
     * absent. getResult throws if the read failed.
     */
    private static Boolean seen(DocumentReference doc) {
        Task<DocumentSnapshot> stored = doc.get();
        Flow.until("the stored message", stored::isComplete);
        return stored.getResult().getBoolean("isSeen");
    }

    /** Opens a doctor's bio, taps the heart and confirms the recommend pop-up; returns the bio once the backend stored it. */
    private static DoctorBioActivity recommend(Activity from, String doctorId) {
        DoctorBioActivity bio = openBio(doctorId);
        // The first tap on the heart opens the recommend pop-up, which getLatestDialog then
        // returns.
        bio.findViewById(R.id.RecommendedCardView).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        // the box is sent as displayName = !isChecked(): ticked hides the name
        assertEquals("Hide my name", ((TextView) popup.findViewById(R.id.DisplayNameCheckBox)).getText().toString());
        popup.findViewById(R.id.PopupConfirm).performClick();
        // Waits until the heart shows ic_liked, which the test treats as the point at which the
        // backend has stored the recommendation.
        Flow.until("the recommendation", () -> liked(bio));
        return bio;
    }

    static boolean liked(DoctorBioActivity bio) {
        android.widget.ImageView heart = bio.findViewById(R.id.RecommendedImageView);
        // Robolectric's drawable shadow records the resource id the drawable was created from, so
        // this is false for any heart drawable other than ic_liked.
        return shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.ic_liked;
    }

    private static DoctorBioActivity openBio(String doctorId) {
        DoctorBioActivity bio = Flow.open(DoctorBioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorBioActivity.class).putExtra("DoctorId", doctorId));
        // DataLayout turns VISIBLE only after a successful load, as the unlisted-doctor test shows
        // by its staying GONE on error.
        Flow.until("the bio", () -> bio.findViewById(R.id.DataLayout).getVisibility() == View.VISIBLE);
        return bio;
    }

    /** In FilterActivity: opens the option's value list (FilterDetailActivity), ticks one value and brings the choice back. */
    private static void pick(FilterActivity filter, View options, String option, String value) {
        View optionRow = row(find(options, option));
        optionRow.findViewById(R.id.FilterSelectionEditText).performClick();
        // Takes the queued start-for-result intent, and the same intent is passed to receiveResult
        // so Robolectric can match it to its request code.
        Intent toDetail = shadowOf(filter).getNextStartedActivityForResult().intent;
        FilterDetailActivity detail = Flow.open(FilterDetailActivity.class, toDetail);
        View values = detail.findViewById(R.id.FilterDetailRecyclerView);
        find(values, value).performClick();
        detail.findViewById(R.id.FilterDetailBottomButton).findViewById(R.id.ConfirmButton).performClick();
        shadowOf(filter).receiveResult(toDetail, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        Flow.pass(100);
        // The option's row is searched again after the short pass, because the result changes what
        // that row shows.
        assertNotNull(find(row(find(options, option)), value));
    }

    /**
     * The More screen is an ExpandableListView. The search climbs from the matched title until it
     * reaches a view that holds either a ListenerRelativeLayout, taken as a group row, or a
     * ChildCardView, taken as a child row. It clicks the former if present and otherwise the
     * latter.
     */
    static void clickMore(Activity activity, String title) {
        View root = activity.findViewById(R.id.MoreExpandableListView);
        Flow.until("the More item " + title, () -> find(root, title) != null);
        View group = find(root, title);
        while (group.findViewById(R.id.ListenerRelativeLayout) == null && group.findViewById(R.id.ChildCardView) == null) {
            group = (View) group.getParent();
        }
        View target = group.findViewById(R.id.ListenerRelativeLayout);
        (target != null ? target : group.findViewById(R.id.ChildCardView)).performClick();
    }

    /** The first shown TextView under root whose text contains the given text. */
    static TextView find(View root, String text) {
        // A view that is not VISIBLE ends the search of its whole subtree, so text inside hidden
        // or gone layouts is never returned.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The check is a substring match, and an EditText is a TextView too, so searching "Top"
        // also matches a view reading "Top doctors", and typed text can match.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // Depth-first in child index order, so the first match in layout order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list item (direct child of a RecyclerView) holding the view. */
    static View row(View view) {
        View v = view;
        // Stops at the nearest RecyclerView ancestor, so inside nested lists this returns the
        // inner item, such as a single doctor card, not the outer home section.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The doctor closes two of the patient's cases with a free follow-up in 7 days and a discounted one on a date at 10:30. */
    @Test
    public void doctorsFollowUpsShowOnHomeAndLeadWhereTheirBillingSends() throws Exception {
        // Two free cases are opened as the patient, then the doctor closes them, one with a free
        // follow-up in 7 days and one with a discounted follow-up 3 days ahead. Back on the
        // patient's home, the free one is expected to lead to SendRequestActivity and drop off the
        // list, while the discounted one leads to PreConsultActivity for its case.
        ChatJobsTest.freshKeyHolder();
        Flow.signInPatient();
        String free = ChatJobsTest.openFreeCase(), discounted = ChatJobsTest.openFreeCase();
        Flow.signIn(ChatJobsTest.DOCTOR_CODE, ChatJobsTest.DOCTOR_PHONE);
        // The calendar permissions are granted in the shadow application before the doctor closes
        // the cases.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        View form = closeWithFollowUp(free);
        form.findViewById(R.id.InDaysRadioButton).performClick();
        ((EditText) form.findViewById(R.id.FollowUpEditText)).setText("7");
        confirmFollowUp(free, form, R.id.FreeRadioButton);
        form = closeWithFollowUp(discounted);
        form.findViewById(R.id.SpecificRadioButton).performClick();
        Calendar day = Calendar.getInstance();
        // The discounted follow-up is set 3 days from now at 10:30, so its message text can be
        // built exactly below.
        day.add(Calendar.DATE, 3);
        ChatJobsTest.pickDayAndTime(form.findViewById(R.id.FollowUpDatePicker), form.findViewById(R.id.FollowUpTimePicker), day, 10, 30);
        confirmFollowUp(discounted, form, R.id.DiscountedRadioButton);

        MainActivity main = Flow.open(MainActivity.class, Flow.signInPatient());
        RecyclerView messages = main.findViewById(R.id.PatientMessagesRecyclerView);
        // The date is formatted as dd/MM/yyyy with Locale.ENGLISH, and the time appears as 10:30
        // AM for the 10:30 set above.
        String onDate = "You have a discounted follow-up with Dr. Omar Saleh on " + new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(day.getTime()) + " at 10:30 AM";
        Flow.until("both follow-ups on Home", () -> find(messages, "free follow-up") != null && find(messages, onDate) != null);
        // The free follow-up's date and time depend on when the test runs, so only their shape is
        // checked.
        assertTrue(find(messages, "free follow-up").getText().toString().matches("You have a free follow-up with Dr\\. Omar Saleh on \\d\\d/\\d\\d/\\d{4} at \\d\\d:\\d\\d [AP]M"));
        row(find(messages, "free follow-up")).performClick();
        SendRequestActivity send = Flow.follow(SendRequestActivity.class);
        Flow.until("the free follow-up case", () -> ChatJobsTest.text(send, R.id.SendingTextView).equals(send.getString(R.string.RequestSent)));
        // Only the free follow-up is expected to leave Home after its request is sent. The
        // discounted one must still be there.
        Flow.until("the free follow-up dropped from Home", () -> find(messages, "free follow-up") == null);
        assertNotNull(find(messages, onDate));
        row(find(messages, onDate)).performClick();
        Intent toPre = Flow.started(PreConsultActivity.class);
        // The discounted follow-up reaches PreConsultActivity carrying its own case id under
        // followUpForCaseId.
        assertEquals(discounted, toPre.getStringExtra("followUpForCaseId"));
        PreConsultActivity pre = Flow.open(PreConsultActivity.class, toPre);
        Flow.until("the follow-up choice", () -> pre.findViewById(R.id.FollowUpRadioButton).isShown());
    }

    /** The doctor's chat of the case: its menu's close brings the follow-up sheet, whose form this returns. */
    private static View closeWithFollowUp(String caseId) {
        ConsultActivity chat = Flow.open(ConsultActivity.class, ChatJobsTest.chatIntent(caseId));
        // A non-empty title shows the case has loaded before the menu is used.
        Flow.until("the case title", () -> !ChatJobsTest.text(chat, R.id.ActionBarTitleTextView).isEmpty());
        chat.findViewById(R.id.ActionBarButton).performClick();
        ChatJobsTest.chooseMenuItem(chat, R.id.menu_chat_close_consult);
        // requireView throws if the sheet's view has not been created, so a missing sheet fails
        // here.
        return ChatJobsTest.sheet(chat, BottomSheetFollowUp.class).requireView();
    }

    private static void confirmFollowUp(String caseId, View form, int billing) {
        // billing is the id of the radio button to tick, either FreeRadioButton or
        // DiscountedRadioButton.
        form.findViewById(billing).performClick();
        form.findViewById(R.id.bottoms).findViewById(R.id.ConfirmButton).performClick();
        // Boolean.TRUE.equals keeps the condition false while the field is still absent and
        // getBoolean gives null.
        Flow.until("the follow-up stored", () -> Boolean.TRUE.equals(ChatJobsTest.caseDocument(caseId).getBoolean("hasScheduledFollowUp")));
    }
}
