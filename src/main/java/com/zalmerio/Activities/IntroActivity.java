/*
 * Shows a five-page intro carousel with one progress bar per page that fills over four seconds and
 * then advances the pager, wrapping from the last page back to the first. Every page change goes
 * through onPageSelected, whether it comes from the timer or a swipe. That callback repoints the
 * current, previous and next bars in SetControls and restarts the single CountDownTimer in
 * setCounter. The login and register links open their own screens. checkBranchIo reads Branch
 * deep-link metadata to store a referral code, or to forward a logged-in user to MainActivity with
 * a parsed action.
 */
package com.zalmerio.Activities;

import static android.Manifest.permission.POST_NOTIFICATIONS;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.zalmerio.Adapters.IntroViewPagerAdapter;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.Fragments.IntroViewPagerFragment;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Models.AppActionModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import io.branch.referral.Branch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IntroActivity extends BaseActivity {
    ViewPager2 viewPager;
    IntroViewPagerAdapter pagerAdapter;
    DrappButton IntroRegisterButton;
    TextView txtLogin;
    /**
     * The five named bars are fixed to their pages. PrbCurrent, PrbPrevious and PrbNext are
     * pointers into them that SetControls reassigns on each page change, and the timer fills the
     * bar through PrbCurrent.
     */
    ProgressBar PrbFirst, PrbSecond, Prb_third, PrbForth, PrbFive, PrbCurrent, PrbPrevious, PrbNext;
    /**
     * Slide length in milliseconds for the CountDownTimer; SetControls also passes it as the
     * progress value of the previous bar.
     */
    int MaxTime = 4000;
    /**
     * Only one timer runs at a time, because setCounter and onDestroy cancel the old one before
     * replacing it or leaving.
     */
    CountDownTimer slideTime;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        viewPager = findViewById(R.id.VpIntro);
        IntroRegisterButton = findViewById(R.id.IntroRegisterButton);
        PrbFirst = findViewById(R.id.PrbFirstPage);
        PrbSecond = findViewById(R.id.PrbSecondPage);
        Prb_third = findViewById(R.id.Prb_third);
        PrbForth = findViewById(R.id.PrbForth);
        PrbFive = findViewById(R.id.PrbFive);
        txtLogin = findViewById(R.id.TxtIntroLogin);
        // The pointers must be set before the first timer starts, because its onTick writes to
        // PrbCurrent.
        SetControls(0);
        setCounter();


        txtLogin.setOnClickListener(view -> {
            Intent intent = new Intent(IntroActivity.this,LoginActivity.class);
            startActivity(intent);
        });
        IntroRegisterButton.setOnClickListener(view -> {
            Intent intent = new Intent(IntroActivity.this, RegisterActivity.class);
            startActivity(intent);
        });

        List<Fragment> introFragmentsList = new ArrayList<>();


        IntroViewPagerFragment introViewPagerFragment1 = new IntroViewPagerFragment();
        introViewPagerFragment1.setIndex(1);


        IntroViewPagerFragment introViewPagerFragment2 = new IntroViewPagerFragment();
        introViewPagerFragment2.setIndex(2);


        IntroViewPagerFragment introViewPagerFragment3 = new IntroViewPagerFragment();
        introViewPagerFragment3.setIndex(3);

        IntroViewPagerFragment introViewPagerFragment4 = new IntroViewPagerFragment();
        introViewPagerFragment4.setIndex(4);

        IntroViewPagerFragment introViewPagerFragment5 = new IntroViewPagerFragment();
        introViewPagerFragment5.setIndex(5);


        introFragmentsList.add(introViewPagerFragment1);
        introFragmentsList.add(introViewPagerFragment2);
        introFragmentsList.add(introViewPagerFragment3);
        introFragmentsList.add(introViewPagerFragment4);
        introFragmentsList.add(introViewPagerFragment5);
        // Pages get their 1-based position through setIndex, while the pager and SetControls use
        // 0-based positions, so the page with index 1 sits at pager position 0.
        pagerAdapter = new IntroViewPagerAdapter(this, introFragmentsList);
        viewPager.setAdapter(pagerAdapter);


        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // This runs for both timer advances and manual swipes, so a swipe restarts the
                // four-second countdown for the new page.
                SetControls(position);
                setCounter();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        if (checkSelfPermission(POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
            requestPermissions(new String[]{POST_NOTIFICATIONS}, 100);
        checkUpdate();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The flag asks Branch to start a fresh session for a link that arrives while this
        // activity is already open. setIntent makes getIntent in checkBranchIo return this newer
        // intent with its data URI.
        intent.putExtra("branch_force_new_session", true);
        setIntent(intent);
    }

    void checkBranchIo() {
        // Any environment other than Live uses Branch test mode.
        if (Constants.drappEnvironment != Enums.DrappEnvironment.Live) {
            Branch.enableTestMode();
        }
        // The callback runs once Branch resolves the session for the URI passed through withData.
        // Errors are only logged and leave the user on the intro.
        Branch.sessionBuilder(this).withCallback((buo, linkProperties, error) -> {

            // Log error if Branch fails to Initialise
            if (error != null) {
                Log.e("BranchSDK_Tester", "branch init failed. Caused by -" + error.getMessage());

            } else {
                Map<String, Object> data;
                // Log successful Branch Initialisation
                Log.i("BranchSDK_Tester", "branch init complete!");
                if (buo != null) {
                    Log.i("BranchSDK_Tester", "metadata " + buo.getContentMetadata().convertToJson());
                data = new HashMap<>();
                data = toMap(buo.getContentMetadata().convertToJson());
                // Nothing further happens unless the metadata says a Branch link was actually
                // clicked, meaning +clicked_branch_link parses as true.
                if (data.containsKey("+clicked_branch_link") && Boolean.parseBoolean(data.get("+clicked_branch_link").toString())) {


                    // A referral link stores the code in shared preferences and logs the whole
                    // metadata map to Firestore. AddDevice is then posted to the main thread three
                    // seconds later.
                    if (data.containsKey("referral-code")) {
                        DrappSharedClass.getInstance().setSharedPreferencesValue(IntroActivity.this, "APP_REFERRAL_CODE_Key", data.get("referral-code").toString());
                        FireStoreManager.getInstance().logEvents(IntroActivity.this, false, data, Enums.FireStoreLogTag.referral);
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            AddDevice();
                        }, 3000);

                    } else {
                        AppActionModel appActionModel = new AppActionModel();
                        // companyid, if present, overwrites this empty title.
                        appActionModel.setURLTitle("");
                        // Keys match case-insensitively. actionvalue and insuredid both write
                        // ActionValue, and actionvalue1 and email both write ActionValue1, so when
                        // a link carries both keys of a pair, the one the loop reaches last wins.
                        // A non-numeric actiontype throws NumberFormatException from
                        // Integer.parseInt.
                        for (String key : data.keySet()) {
                            if (key.equalsIgnoreCase("actionvalue"))
                                appActionModel.setActionValue(data.get(key).toString());
                            if (key.equalsIgnoreCase("actionvalue1"))
                                appActionModel.setActionValue1(data.get(key).toString());
                            if (key.equalsIgnoreCase("actiontype"))
                                appActionModel.setAppActionType(Enums.AppActionType.getTypeFromValue(Integer.parseInt(data.get(key).toString())));
                            if (key.equalsIgnoreCase("insuredid"))
                                appActionModel.setActionValue(data.get(key).toString());
                            if (key.equalsIgnoreCase("email"))
                                appActionModel.setActionValue1(data.get(key).toString());
                            if (key.equalsIgnoreCase("phone"))
                                appActionModel.setActionValue2(data.get(key).toString());
                            if (key.equalsIgnoreCase("countrycode"))
                                appActionModel.setActionValue3(data.get(key).toString());
                            if (key.equalsIgnoreCase("companyid"))
                                appActionModel.setURLTitle(data.get(key).toString());

                        }
                        // Only a logged-in user is forwarded, and finish removes the intro from
                        // the back stack. Otherwise the parsed action is dropped and the intro
                        // stays.
                        if (DrappSharedClass.getInstance().isLoggedIn(IntroActivity.this)) {
                            Intent intent = new Intent(IntroActivity.this, MainActivity.class);
                            intent.putExtra("deepLinkData", appActionModel);
                            startActivity(intent);
                            finish();

                        }
                    }

                }}
            }

        }).withData(this.getIntent().getData()).init();

    }

    @Override
    protected void onStart() {
        super.onStart();
        Set<String> inAppSet = new HashSet<>();
        inAppSet.add("Drapp Intro");
        // Tags this screen with a MoEngage in-app context so that in-app campaigns limited to that
        // context can appear here.
        MoEInAppHelper.getInstance().setInAppContext(inAppSet);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onFinish from driving the pager after the activity is destroyed.
        if (slideTime != null)
            slideTime.cancel();
        super.onDestroy();
    }

    /**
     * Maps a pager position from 0 to 4 onto the bar to fill, the bar before it and the bar after
     * it. Position 4 wraps its next bar to the first, and position 0 uses the first bar as both
     * current and previous. Any other index keeps the previous pointers.
     */
    void SetControls(int index) {
        switch (index) {
            case 0:
                PrbCurrent = findViewById(R.id.PrbFirstPage);
                PrbPrevious = findViewById(R.id.PrbFirstPage);
                PrbNext = findViewById(R.id.PrbSecondPage);
                break;
            case 1:
                PrbCurrent = findViewById(R.id.PrbSecondPage);
                PrbPrevious = findViewById(R.id.PrbFirstPage);
                PrbNext = findViewById(R.id.Prb_third);
                break;
            case 2:
                PrbCurrent = findViewById(R.id.Prb_third);
                PrbPrevious = findViewById(R.id.PrbSecondPage);
                PrbNext = findViewById(R.id.PrbForth);
                break;
            case 3:
                PrbCurrent = findViewById(R.id.PrbForth);
                PrbPrevious = findViewById(R.id.Prb_third);
                PrbNext = findViewById(R.id.PrbFive);
                break;
            case 4:
                PrbCurrent = findViewById(R.id.PrbFive);
                PrbPrevious = findViewById(R.id.PrbForth);
                PrbNext = findViewById(R.id.PrbFirstPage);
                break;

        }
        // Emptying the next bar clears leftover progress when the user swipes back. The last page
        // skips this step so that the first bar, its wrapped next, is not touched.
        if (index < 4)
            PrbNext.setProgress(0, true);
        // Marks the bar before the current one as complete. At position 0 this fills the first
        // bar, which the new timer's ticks then overwrite from zero.
        PrbPrevious.setProgress(MaxTime, true);
    }

    void setCounter() {
        if (slideTime != null)
            slideTime.cancel();
                // Ticks every 100 ms until MaxTime has passed.
                slideTime = new CountDownTimer(MaxTime, 100) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Converts elapsed time to a 0-100 percentage: with 3000 ms left, (4000 -
                        // 3000) / 4000 * 100 gives 25. The float cast keeps the division from
                        // truncating to 0.
                        int progress = (int) ((float) (MaxTime - millisUntilFinished) / MaxTime * 100.0);
                        PrbCurrent.setProgress(progress, true);
                    }

                    @Override
                    public void onFinish() {
                        // On the last page all five bars are emptied before the jump to position
                        // 0. Either setCurrentItem call fires onPageSelected, which starts the
                        // next timer, so the slideshow loops with no further code here.
                        if (viewPager.getCurrentItem() == viewPager.getAdapter().getItemCount() - 1) {
                            PrbFirst.setProgress(0, true);
                            PrbSecond.setProgress(0, true);
                            Prb_third.setProgress(0, true);
                            PrbForth.setProgress(0, true);
                            PrbFive.setProgress(0, true);
                            viewPager.setCurrentItem(0);
                        } else
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);

                    }
                }.start();

    }
}
