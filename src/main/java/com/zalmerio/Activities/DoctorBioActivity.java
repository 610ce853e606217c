/*
 * Shows one doctor's biography screen and lets the user consult, recommend or share that doctor.
 * onCreate reads the doctor id from the launching intent and binds views and handlers. getData
 * then fetches the bio in the background, stores it in doctorBioModal, and fillData paints the
 * header, the recommenders strip, the plan or package block and the section list from it.
 * Separately, changeConsultationButton queries the Firestore cases collection for this doctor and
 * the saved profile id and sets the bottom button label. The confirm handler later branches on
 * that label text. The share and recommend handlers return early until the bio has loaded.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerio.Adapters.DoctorBiographyAdapter;
import com.zalmerio.Asynctasks.AddRecommendedDoctorAsyncTask;
import com.zalmerio.Asynctasks.DeleteRecommendedDoctorAsyncTask;
import com.zalmerio.Asynctasks.GetDoctorBioAsyncTask;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.CustomControl.ShapeableTopCropImageView;
import com.zalmerio.Helpers.AppActionsUtils;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Helpers.DrappEvents;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.Models.DoctorBioModal;
import com.zalmerio.Models.ExploreDoctorDataModel;
import com.zalmerio.Models.FavoriteDoctorModel;
import com.zalmerio.Models.MoreModal;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.moengage.inapp.MoEInAppHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Fields hold bound views plus the screen state the methods share: doctorId from the intent, the
 * loaded bio, the case picked by the cases query, and the current recommend flag.
 */
public class DoctorBioActivity extends BaseActivity {
    AppCompatImageView BackImageView;
    ShapeableTopCropImageView DoctorImageView, DoctorThmubImageView;
    AppCompatTextView DoctorNameTextView, DoctorSpecialityTextView, CountryTextView;

    RelativeLayout dataLayout;

    /**
     * Comes from the "DoctorId" extra and is null when that extra is absent. It is used for the
     * bio fetch, both recommend tasks and the Firestore cases query.
     */
    String doctorId;
    /**
     * Stays null until the bio task's onResponse assigns it. Everything in fillData and most click
     * handlers reads through it.
     */
    DoctorBioModal doctorBioModal;
    RecyclerView doctorDataRecyclerView;

    DrappBottomButtons doctorBioBottomsButtons;
    /**
     * Written only inside the cases query listener. When the loop stops early it holds the
     * matching case; otherwise it holds the last case examined. openChat reads its ids and thumbs.
     */
    CaseModel caseItem;

    LinearLayoutCompat noResultFoundLayout;
    CardView bottomButtonsLayout;
    AppCompatTextView recommendationTextView;
    LinearLayoutCompat recommendationLayout;
    AppCompatTextView recommendedByTextView;
    LinearLayoutCompat recommendImageLayout, layout_one, layout_two, layout_three;
    AppCompatTextView ResponseTimeTextView;
    AppCompatTextView PriceTextView;
    CircleImageView image_view_one, image_view_two, image_view_three;
    ArrayList<FavoriteDoctorModel> listFavoriteDoctor;
    CardView recommendedCardView;
    AppCompatImageView recommendedImageView;
    AppCompatImageView shareImageView;
    /**
     * Mirrors the last server-confirmed recommend state. It is seeded from the bio in fillData and
     * flipped only in the add and delete task callbacks, so the heart icon changes only after a
     * response.
     */
    boolean isRecommended = false;
    boolean withButton;
    AppCompatTextView corporateTextView;
    LinearLayoutCompat layoutNonCorporate;
    LinearLayoutCompat packageLayout;
    ShimmerFrameLayout shimmerLayout;
    AppCompatTextView viewMyNetworkTextView;


    //Override Methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_bio);
        Intent intent = getIntent();
        doctorId = intent.getStringExtra("DoctorId");
        // Defaults to true when the caller does not pass the extra.
        withButton = intent.getBooleanExtra("withButton", true);
        //Initialize Controls
        initializeControls();
        //Get Data
        getData();
        if (DrappSharedClass.getInstance().isLoggedIn(DoctorBioActivity.this)) {
            recommendedCardView.setVisibility(View.VISIBLE);
        } else {
            recommendedCardView.setVisibility(View.GONE);
        }
        // Must run after initializeControls, because it writes the bottom button label and that
        // view is bound there.
        changeConsultationButton();
        // This check runs after the login-based one above. It hides the recommend card for
        // doctors and shows it for others only when logged in.
        if (DrappSharedClass.getInstance().currentUserIsDoctor(this)) {
            bottomButtonsLayout.setVisibility(View.GONE);
            recommendedCardView.setVisibility(View.GONE);
        } else {
            bottomButtonsLayout.setVisibility(View.VISIBLE);
            recommendedCardView.setVisibility(DrappSharedClass.getInstance().isLoggedIn(this) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Set<String> contexts = new HashSet<>();
        // Tags this screen with the in-app messaging context "Doctor Bio" each time it becomes
        // visible, so messages scoped to that context can appear here.
        contexts.add("Doctor Bio");
        MoEInAppHelper.getInstance().setInAppContext(contexts);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The static flag is set by the pending-request branch of the confirm handler just before
        // it finishes. Any instance of this screen that resumes while the flag is true closes
        // itself too.
        if (Constants.forceGoToChat) {
            finish();
        }
    }

    //Custom Methods
    void initializeControls() {
        // Every lookup here has to finish before initializeEvents at the end, since that method
        // attaches listeners to these fields.
        BackImageView = findViewById(R.id.BackImageView);
        DoctorImageView = findViewById(R.id.DoctorImageView);
        DoctorThmubImageView = findViewById(R.id.DoctorThmubImageView);
        DoctorNameTextView = findViewById(R.id.DoctorNameTextView);
        DoctorSpecialityTextView = findViewById(R.id.DoctorSpecialityTextView);
        ResponseTimeTextView = findViewById(R.id.ResponseTimeTextView);
        PriceTextView = findViewById(R.id.PriceTextView);
        CountryTextView = findViewById(R.id.CountryTextView);
        doctorBioBottomsButtons = findViewById(R.id.DoctorBioBottomsButtons);
        noResultFoundLayout = findViewById(R.id.NoResultFoundLayout);
        bottomButtonsLayout = findViewById(R.id.BottomButtonsLayout);

        recommendationTextView = findViewById(R.id.RecommendationTextView);
        recommendationLayout = findViewById(R.id.RecommendationLayout);
        recommendedByTextView = findViewById(R.id.RecommendedByTextView);
        recommendImageLayout = findViewById(R.id.RecommendImageLayout);

        layout_one = findViewById(R.id.layout_one);
        layout_two = findViewById(R.id.layout_two);
        layout_three = findViewById(R.id.layout_three);

        image_view_one = findViewById(R.id.image_view_one);
        image_view_two = findViewById(R.id.image_view_two);
        image_view_three = findViewById(R.id.image_view_three);

        layoutNonCorporate = findViewById(R.id.layoutNonCorporate);
        corporateTextView = findViewById(R.id.corporateTextView);
        viewMyNetworkTextView = findViewById(R.id.ViewMyNetworkTextView);


        // Doctors never see the consult buttons. onCreate applies the same rule again to the
        // enclosing card.
        if (DrappSharedClass.getInstance().currentUserIsDoctor(this)) {
            doctorBioBottomsButtons.setVisibility(View.GONE);
        } else {
            doctorBioBottomsButtons.setVisibility(View.VISIBLE);
        }

        doctorDataRecyclerView = findViewById(R.id.DoctorDataRecyclerView);
        recommendedCardView = findViewById(R.id.RecommendedCardView);
        recommendedImageView = findViewById(R.id.RecommendedImageView);
        shareImageView = findViewById(R.id.ShareImageView);

        packageLayout = findViewById(R.id.PackageLayout);

        dataLayout = findViewById(R.id.DataLayout);
        shimmerLayout = findViewById(R.id.ShimmerLayout);

        // Called last so that every view a listener touches is already bound.
        initializeEvents();
    }

    void initializeEvents() {
        BackImageView.setOnClickListener(v -> onBackPressed());

        recommendedCardView.setOnClickListener(v -> {
            addOrDeleteToRecommend();
        });

        // Passes the recommender contacts and the total count from the loaded bio. fillData makes
        // this layout visible only when the contacts list is non-empty.
        recommendImageLayout.setOnClickListener(v -> {
            Intent intent = new Intent(DoctorBioActivity.this, PatientRecommendedDoctorActivity.class);
            intent.putExtra("contacts", doctorBioModal.getDoctorInfoDto().getRecommendedByContacts());
            intent.putExtra("recommendationsCount", doctorBioModal.getDoctorInfoDto().getRecommendedByCount());
            startActivity(intent);
        });

        shareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping share before the bio loads does nothing.
                if (doctorBioModal == null) return;
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // For a doctor named "Ann" the body reads "You can find Ann's bio at" followed by
                // a newline and her profile URL. The name also serves as the subject and the
                // chooser title.
                String iShareTheWebBody = "You can find " + doctorBioModal.getDoctorInfoDto().getName() + "'s bio at\n" + doctorBioModal.getDoctorInfoDto().getProfileUrl();
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, doctorBioModal.getDoctorInfoDto().getName());
                shareIntent.putExtra(Intent.EXTRA_TEXT, iShareTheWebBody);
                startActivity(Intent.createChooser(shareIntent, doctorBioModal.getDoctorInfoDto().getName()));
            }
        });

        // The login state at creation time decides which of the two handlers is attached.
        if (DrappSharedClass.getInstance().isLoggedIn(this)) {
            doctorBioBottomsButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {
                @Override
                public void OnConfirmClick() {
                    // The branch is chosen by comparing the visible label with string resources,
                    // so the label set by changeConsultationButton acts as the button's state. For
                    // example, a case with a pending rating produces the GoToChat label, so a tap
                    // opens the chat for caseItem. Any other label starts a new consultation.
                    if (doctorBioBottomsButtons.getConfirmText().equals(getString(R.string.GoToChat))) {
                        openChat();
                    } else if (doctorBioBottomsButtons.getConfirmText().equals(getString(R.string.request_pending_answer))) {
                        // Setting the shared flag before finishing makes every other instance of
                        // this screen close itself in onResume as well.
                        Constants.forceGoToChat = true;
                        finish();
                    } else {
                        startConsultation();
                    }
                }

                @Override
                public void OnCancelClick() {

                }
            });
        } else {
            // Guests get a join label, and a tap opens registration instead of a consultation.
            doctorBioBottomsButtons.setConfirmText(getString(R.string.Join_the_community));
            doctorBioBottomsButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {
                @Override
                public void OnConfirmClick() {
                    Intent intent = new Intent(DoctorBioActivity.this, RegisterActivity.class);
                    startActivity(intent);
                }

                @Override
                public void OnCancelClick() {

                }
            });
        }
    }

    /**
     * Copies the four fields the pre-consult screen needs from the bio. The doctor id is passed
     * both inside the model and as its own extra. AppActionsUtils starts the intent instead of a
     * direct startActivity call.
     */
    void startConsultation() {
        ExploreDoctorDataModel item = new ExploreDoctorDataModel();
        item.setProfilePicture(doctorBioModal.getDoctorInfoDto().getProfilePicture());
        item.setName(doctorBioModal.getDoctorInfoDto().getName());
        item.setDoctorId(doctorBioModal.getDoctorInfoDto().getDoctorId());
        item.setTrt(doctorBioModal.getDoctorInfoDto().getTrt());
        Intent intent = new Intent(DoctorBioActivity.this, PreConsultActivity.class);
        intent.putExtra("doctorId", doctorBioModal.getDoctorInfoDto().getDoctorId());
        intent.putExtra("data", item);
        AppActionsUtils.getInstance().fireStartConsultation(this, intent);
    }

    void openChat() {
        // finish only marks this screen for closing, so the chat intent below still starts
        // normally.
        finish();
        Intent intent = new Intent(DoctorBioActivity.this, ConsultActivity.class);
        intent.putExtra("doctorId", caseItem.getDoctorId());
        intent.putExtra("doctorName", caseItem.getDoctorName());
        intent.putExtra("patientName", caseItem.getPatientName());
        intent.putExtra("caseId", caseItem.getCaseId());

        // When the saved profile id equals the case's doctor id, the current user is the doctor,
        // so the doctor thumb is the sender. For a patient profile the two thumbs are swapped.
        if (DrappSharedClass.getInstance().getSharedPreferencesValue(this, "APP_PROFILE_ID_KEY").equals(caseItem.getDoctorId())) {
            intent.putExtra("senderThumb", caseItem.getDoctorThumb());
            intent.putExtra("receiverThumb", caseItem.getPatientThumb());
        } else {
            intent.putExtra("senderThumb", caseItem.getPatientThumb());
            intent.putExtra("receiverThumb", caseItem.getDoctorThumb());
        }

        startActivity(intent);
    }

    /**
     * Renders the loaded bio. It requires doctorBioModal to be set, and getData calls it on the
     * main thread right after storing the bio.
     */
    void fillData() {
        String wholeText = doctorBioModal.getDoctorInfoDto().getName() + " | " + doctorBioModal.getDoctorInfoDto().getSpecialty();
        SpannableString ss = new SpannableString(wholeText);
        // Spans split at the name. For "Ann" and "GP" the text is "Ann | GP", 8 characters long.
        // The bold style covers 0 to 3 ("Ann"), and the book style covers 4 to 8 ("| GP"), so the
        // space at index 3 stays unstyled.
        ss.setSpan(new TextAppearanceSpan(this, R.style.Font_bold_size_14_Gray_One), 0, doctorBioModal.getDoctorInfoDto().getName().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new TextAppearanceSpan(this, R.style.Font_book_size_14), doctorBioModal.getDoctorInfoDto().getName().length() + 1, wholeText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        DoctorNameTextView.setText(ss);
        CountryTextView.setText(doctorBioModal.getDoctorInfoDto().getCountryName());
        ResponseTimeTextView.setText(doctorBioModal.getDoctorInfoDto().getTrt());
        PriceTextView.setText(String.valueOf(doctorBioModal.getDoctorInfoDto().getPriceStr()));
        // The thumbnail is loaded blurred into the thumb view, while the full picture goes into
        // the main image. Each load is skipped when its URL is null or empty.
        if (doctorBioModal.getDoctorInfoDto().getProfilePicture() != null)
            if (doctorBioModal.getDoctorInfoDto().getProfilePicture().getThumb() != null && doctorBioModal.getDoctorInfoDto().getProfilePicture().getThumb().length() > 0) {
                Glide.with(this).asBitmap().load(doctorBioModal.getDoctorInfoDto().getProfilePicture().getThumb()).transform(new BlurTransformation()).into(DoctorThmubImageView);
            }
        if (doctorBioModal.getDoctorInfoDto().getProfilePicture() != null)
            if (doctorBioModal.getDoctorInfoDto().getProfilePicture().getOriginal() != null && doctorBioModal.getDoctorInfoDto().getProfilePicture().getOriginal().length() > 0) {
                Glide.with(this).load(doctorBioModal.getDoctorInfoDto().getProfilePicture().getOriginal()).into(DoctorImageView);
            }

        // Rows are added in a fixed order with ids 0 to 7, the description first. The adapter
        // receives only rows whose data is present, so the ids, not the positions, identify a
        // section.
        ArrayList<MoreModal> moreModalArrayList = new ArrayList<>();
        if (doctorBioModal.getDoctorInfoDto().getDescription() != null && doctorBioModal.getDoctorInfoDto().getDescription().length() > 0) {
            moreModalArrayList.add(new MoreModal(0, doctorBioModal.getDoctorInfoDto().getDescription(), null, null, false, false));
        }

        // Picks the singular string only for exactly one recommendation. Otherwise the plural is
        // used, for example "3 " plus the plural string.
        if (doctorBioModal.getDoctorInfoDto().getRecommendedByCount() > 0) {
            String s = getString(R.string.recommendations);
            if (doctorBioModal.getDoctorInfoDto().getRecommendedByCount() == 1) {
                s = getString(R.string.recommendation);
            }
            recommendationLayout.setVisibility(View.VISIBLE);
            recommendationTextView.setText(doctorBioModal.getDoctorInfoDto().getRecommendedByCount() + " " + s);
        } else {
            recommendationLayout.setVisibility(View.GONE);
            recommendImageLayout.setVisibility(View.GONE);
        }
        // This check overrides the visibility the count branch above may have set. With a count of
        // 5 and an empty contacts list, the recommenders strip is still hidden.
        if (doctorBioModal.getDoctorInfoDto().getRecommendedByContacts() != null && doctorBioModal.getDoctorInfoDto().getRecommendedByContacts().size() > 0) {
            recommendImageLayout.setVisibility(View.VISIBLE);
        } else {
            recommendImageLayout.setVisibility(View.GONE);
        }
        isRecommended = doctorBioModal.getDoctorInfoDto().isRecommended();
        // Refreshes the heart icon from the flag just seeded from the bio.
        changeRecommendedDoctor();
        //Set recommender names and photos

        if (doctorBioModal.getDoctorInfoDto().getRecommendedByContacts() != null) {
            if (doctorBioModal.getDoctorInfoDto().getRecommendedByContacts().size() == 1) {
                layout_three.setVisibility(View.GONE);
                layout_two.setVisibility(View.GONE);
                layout_one.setVisibility(View.VISIBLE);

                String url = doctorBioModal.getDoctorInfoDto().getRecommendedByContacts().get(0).getProfilePicture();
                if (url != null && !url.isEmpty()) {
                    // Recommenders without a picture URL get the bundled avatar. The same fallback
                    // is repeated for every slot below.
                    Glide.with(DoctorBioActivity.this).load(url).into(image_view_one);
                } else {
                    Glide.with(DoctorBioActivity.this).load(R.drawable.ic_avatar).into(image_view_one);
                }

                String text = getString(R.string.recomended_by) + " " + doctorBioModal.getDoctorInfoDto().getRecommendedByContacts().get(0).getName();
                // Subtracts the one named recommender. With a total of 4 the count is 3, so the
                // text gets the vergulr_and string, " 3 " and the others string. A total of 2
                // gives count 1 and appends the and_one_more string instead.
                int count = doctorBioModal.getDoctorInfoDto().getRecommendedByCount() - 1;
                if (count == 1) {
                    text += getString(R.string.and_one_more);
                } else if (count > 1) {
                    text += getString(R.string.vergulr_and) + " " + count + " " + getString(R.string.others);
                }
                recommendedByTextView.setText(text);
            }

            if (doctorBioModal.getDoctorInfoDto().getRecommendedByContacts().size() == 2) {
                layout_three.setVisibility(View.GONE);
                layout_two.setVisibility(View.VISIBLE);
                layout_one.setVisibility(View.VISIBLE);

                String url = doctorBioModal.getDoctorInfoDto().getRecommendedByContacts().get(0).getProfilePicture();
                String urlTwo = doctorBioModal.getDoctorInfoDto().getRecommendedByContacts().get(1).getProfilePicture();
                if (url != null && !url.isEmpty()) {
                    Glide.with(DoctorBioActivity.this).load(url).into(image_view_one);
                } else {
                    Glide.with(DoctorBioActivity.this).load(R.drawable.ic_avatar).into(image_view_one);
                }
                if (urlTwo != null && !urlTwo.isEmpty()) {
                    Glide.with(DoctorBioActivity.this).load(urlTwo).into(image_view_two);
                } else {
                    Glide.with(DoctorBioActivity.this).load(R.drawable.ic_avatar).into(image_view_two);
                }

                String text = getString(R.string.recomended_by) + doctorBioModal.getDoctorInfoDto().getRecommendedByContacts().get(0).getName() + " and " + doctorBioModal.getDoctorInfoDto().getRecommendedByContacts().get(1).getName();
                // Two recommenders are named, so two are subtracted. A total of 2 adds no suffix.
                int count = doctorBioModal.getDoctorInfoDto().getRecommendedByCount() - 2;
                if (count == 1) {
                    text += getString(R.string.and_one_more);
                } else if (count > 1) {
                    text += getString(R.string.vergulr_and) + " " + count + " " + getString(R.string.others);
                }
                recommendedByTextView.setText(text);
            }

            // Three or more contacts fill all three avatar slots, but the text still names only
            // the first two.
            if (doctorBioModal.getDoctorInfoDto().getRecommendedByContacts().size() >= 3) {
                layout_three.setVisibility(View.VISIBLE);
                layout_two.setVisibility(View.VISIBLE);
                layout_one.setVisibility(View.VISIBLE);

                String url = doctorBioModal.getDoctorInfoDto().getRecommendedByContacts().get(0).getProfilePicture();
                String urlTwo = doctorBioModal.getDoctorInfoDto().getRecommendedByContacts().get(1).getProfilePicture();
                String urlThree = doctorBioModal.getDoctorInfoDto().getRecommendedByContacts().get(2).getProfilePicture();
                if (url != null && !url.isEmpty()) {
                    Glide.with(DoctorBioActivity.this).load(url).into(image_view_one);
                } else {
                    Glide.with(DoctorBioActivity.this).load(R.drawable.ic_avatar).into(image_view_one);
                }
                if (urlTwo != null && !urlTwo.isEmpty()) {
                    Glide.with(DoctorBioActivity.this).load(urlTwo).into(image_view_two);
                } else {
                    Glide.with(DoctorBioActivity.this).load(R.drawable.ic_avatar).into(image_view_two);
                }
                if (urlThree != null && !urlThree.isEmpty()) {
                    Glide.with(DoctorBioActivity.this).load(urlThree).into(image_view_three);
                } else {
                    Glide.with(DoctorBioActivity.this).load(R.drawable.ic_avatar).into(image_view_three);
                }

                String text = getString(R.string.recomended_by) + doctorBioModal.getDoctorInfoDto().getRecommendedByContacts().get(0).getName() + " and " + doctorBioModal.getDoctorInfoDto().getRecommendedByContacts().get(1).getName();
                // The subtraction matches the two names in the text. With a total of 5 the suffix
                // reports 3 others, and the third avatar's person is counted among them.
                int count = doctorBioModal.getDoctorInfoDto().getRecommendedByCount() - 2;
                if (count == 1) {
                    text += getString(R.string.and_one_more);
                } else if (count > 1) {
                    text += getString(R.string.vergulr_and) + " " + count + " " + getString(R.string.others);
                }
                recommendedByTextView.setText(text);
            }

        }

            // The plan and package block runs after the contacts check, whether or not the
            // contact list is present.
            if (doctorBioModal.isInPlan()) {
                // A doctor covered by the user's plan shows the plan text in place of the
                // non-corporate block.
                layoutNonCorporate.setVisibility(View.GONE);
                corporateTextView.setVisibility(View.VISIBLE);
                corporateTextView.setText(doctorBioModal.getPlanDetailsView().getPlanText());
            } else {
                if (doctorBioModal.isPatientHasPackage()) {
                    // When the patient has a package, the layout is tinted and becomes a link to
                    // the applicable network screen.
                    packageLayout.setBackgroundColor(getColor(R.color.Gray_Five));
                    packageLayout.setOnClickListener(v -> {
                        Intent intent = new Intent(DoctorBioActivity.this, ApplicableNetworkActivity.class);
                        // The package id is passed only when the action map exists and holds an
                        // "Id" key. Without it the network screen opens with no extra.
                        if (doctorBioModal.getPlanDetailsView().getActionValueDic() != null && doctorBioModal.getPlanDetailsView().getActionValueDic().containsKey("Id")) {
                            intent.putExtra("packageId", doctorBioModal.getPlanDetailsView().getActionValueDic().get("Id"));
                        }
                        startActivity(intent);
                    });
                } else {
                    // Without a plan or package the block is hidden entirely.
                    packageLayout.setVisibility(View.GONE);
                }
            }


        if (doctorBioModal.getDoctorVideoIntro() != null && doctorBioModal.getDoctorVideoIntro().size() > 0) {
            // This is the only row built with the last flag set to true.
            moreModalArrayList.add(new MoreModal(1, getString(R.string.video_introduction), AppCompatResources.getDrawable(this, R.drawable.ic_video_intro), null, false, true));
        }
        if (doctorBioModal.getDoctorServicesAndProcedures() != null && doctorBioModal.getDoctorServicesAndProcedures().size() > 0) {
            moreModalArrayList.add(new MoreModal(2, getString(R.string.Services_Procedures), AppCompatResources.getDrawable(this, R.drawable.ic_services), null, false, false));
        }
        if (doctorBioModal.getDoctorClinics() != null && doctorBioModal.getDoctorClinics().size() > 0) {
            moreModalArrayList.add(new MoreModal(3, getString(R.string.Clinics), AppCompatResources.getDrawable(this, R.drawable.ic_clinics), null, false, false));
        }
        if (doctorBioModal.getDoctorHospitalAffiliations() != null && doctorBioModal.getDoctorHospitalAffiliations().size() > 0) {
            moreModalArrayList.add(new MoreModal(4, getString(R.string.Hospital_Affiliations), AppCompatResources.getDrawable(this, R.drawable.ic_hospitals), null, false, false));
        }
        if (doctorBioModal.getDoctorMemberShips() != null && doctorBioModal.getDoctorMemberShips().size() > 0) {
            moreModalArrayList.add(new MoreModal(5, getString(R.string.Memberships), AppCompatResources.getDrawable(this, R.drawable.ic_member), null, false, false));
        }
        if (doctorBioModal.getDoctorEducations() != null && doctorBioModal.getDoctorEducations().size() > 0) {
            moreModalArrayList.add(new MoreModal(6, getString(R.string.Education), AppCompatResources.getDrawable(this, R.drawable.ic_education), null, false, false));
        }
        if (doctorBioModal.getDoctorCertification() != null && doctorBioModal.getDoctorCertification().size() > 0) {
            moreModalArrayList.add(new MoreModal(7, getString(R.string.Certifications), AppCompatResources.getDrawable(this, R.drawable.ic_certificate), null, false, false));
        }
        // A fresh adapter is built from the row list and the whole bio, so the adapter can read
        // section details by row id.
        DoctorBiographyAdapter doctorBiographyAdapter = new DoctorBiographyAdapter(this, moreModalArrayList, doctorBioModal);
        doctorDataRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        doctorDataRecyclerView.setAdapter(doctorBiographyAdapter);

        // The empty state shows only when the bio yields no rows at all, for example no
        // description and every section list empty.
        if (moreModalArrayList.size() > 0) {
            noResultFoundLayout.setVisibility(View.GONE);
        } else {
            noResultFoundLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks to confirm adding the doctor to the user's network, with a checkbox. It is only reached
     * from addOrDeleteToRecommend while isRecommended is false.
     */
    public void showRecommendPopUp() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View popUpView = getLayoutInflater().inflate(R.layout.recommend_popup_layout, null);
        dialog.setView(popUpView);
        // A transparent window background lets the inflated layout's own shape show without the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DrappButton popupConfirm = popUpView.findViewById(R.id.PopupConfirm);
        AppCompatTextView popupCancelTextView = popUpView.findViewById(R.id.PopupCancelTextView);
        AppCompatTextView textView = popUpView.findViewById(R.id.DoctorNameTextView);
        AppCompatCheckBox appCompatCheckBox = popUpView.findViewById(R.id.DisplayNameCheckBox);
        // Without a loaded bio or its doctor name, the name line keeps whatever text the layout
        // gives it.
        if (doctorBioModal != null && doctorBioModal.getDoctorInfoDto().getName() != null) {
            String wholeText = doctorBioModal.getDoctorInfoDto().getName() + " " + getString(R.string.to_your_network);
            SpannableString ss = new SpannableString(wholeText);
            ss.setSpan(new TextAppearanceSpan(this, R.style.ProfileName), 0, doctorBioModal.getDoctorInfoDto().getName().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            textView.setText(ss);
        }
        popupConfirm.setOnClickListener(v -> {
            // The task receives the negation of the checkbox, so a checked box passes false. Only
            // a successful response flips the heart, and errors and cancellation leave it
            // unchanged.
            new AddRecommendedDoctorAsyncTask(DoctorBioActivity.this, doctorId, !appCompatCheckBox.isChecked(), new RequesterResult() {
                @Override
                public void onResponse(Object data) {
                    isRecommended = true;
                    changeRecommendedDoctor();
                }

                @Override
                public void onError(HashMap<String, Object> message) {

                }

                @Override
                public void onCancelled() {

                }
            }).execute((Void) null);
            // The dialog closes right away without waiting for the task. The contact sync screen
            // opens whenever the "Contacts_Sync" preference is not the string "true".
            dialog.dismiss();
            if (!DrappSharedClass.getInstance().getSharedPreferencesValue(DoctorBioActivity.this, "Contacts_Sync").equals("true")) {
                startActivity(new Intent(DoctorBioActivity.this, SyncContactsActivity.class));
            }
        });

        popupCancelTextView.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Back and outside taps are ignored, so only confirm or cancel close the popup.
        dialog.setCancelable(false);
        // A failure to show the dialog is printed and swallowed, so the screen stays open.
        try {
            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the shimmer placeholder and disables confirm until the bio arrives. This keeps the
     * consult handlers from reading a null bio through the button.
     */
    void getData() {
        shimmerLayout.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
        doctorBioBottomsButtons.setConfirmEnabled(false);
        GetDoctorBioAsyncTask getDoctorBioAsyncTask = new GetDoctorBioAsyncTask(DoctorBioActivity.this, doctorId, new RequesterResult() {
            @Override
            public void onResponse(Object data) {
                // The bio is stored on whatever thread delivers the response. All view work, the
                // tracking event and fillData are then posted to the main thread.
                doctorBioModal = (DoctorBioModal) data;
                runOnUiThread(() -> {
                    shimmerLayout.setVisibility(View.GONE);
                    dataLayout.setVisibility(View.VISIBLE);

                    HashMap<String, String> params = new HashMap<>();
                    params.put("Doctor Name", doctorBioModal.getDoctorInfoDto().getName());
                    params.put("specialties", doctorBioModal.getDoctorInfoDto().getSpecialty());
                    DrappEventsTracker.getInstance().trackEvent(DoctorBioActivity.this, DrappEvents.ViewContent, params);

                    fillData();
                    doctorBioBottomsButtons.setConfirmEnabled(true);
                });

            }

            @Override
            public void onError(HashMap<String, Object> message) {
                runOnUiThread(() -> {
                    // On failure the shimmer stays visible and confirm stays disabled. Only the
                    // "MessageBody" entry of the error map is shown.
                    Toast.makeText(DoctorBioActivity.this, message.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onCancelled() {
            }
        });
        getDoctorBioAsyncTask.execute((Void) null);
    }

    /**
     * Shows the liked icon when the flag is true and the outline icon otherwise.
     */
    void changeRecommendedDoctor() {
        if (!isRecommended) {
            recommendedImageView.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_like));
        } else {
            recommendedImageView.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_liked));
        }
    }

    void addOrDeleteToRecommend() {
        // Taps before the bio loads are ignored.
        if (doctorBioModal == null) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("Doctor Name", doctorBioModal.getDoctorInfoDto().getName());
        params.put("specialties", doctorBioModal.getDoctorInfoDto().getSpecialty());
        // The tracking event fires on every tap, whether the tap adds or removes the
        // recommendation.
        DrappEventsTracker.getInstance().trackEvent(this, DrappEvents.AddToWishlist, params);
        // Not recommended yet opens the confirmation popup. Already recommended removes the
        // recommendation immediately, with no prompt.
        if (!isRecommended) {
            showRecommendPopUp();
        } else {
            DeleteRecommendedDoctorAsyncTask deleteRecommendedDoctorAsyncTask = new DeleteRecommendedDoctorAsyncTask(DoctorBioActivity.this, doctorId, new RequesterResult() {
                @Override
                public void onResponse(Object data) {
                    isRecommended = false;
                    changeRecommendedDoctor();
                }

                @Override
                public void onCancelled() {

                }

                @Override
                public void onError(HashMap<String, Object> message) {

                }
            });
            deleteRecommendedDoctorAsyncTask.execute((Void) null);
        }
    }

    /**
     * Sets the bottom button label for a logged-in user from this doctor's cases with the saved
     * profile id. Guests get the join label.
     */
    void changeConsultationButton() {
        if (DrappSharedClass.getInstance().isLoggedIn(this)) {
            String patientId = DrappSharedClass.getInstance().getSharedPreferencesValue(DoctorBioActivity.this, "APP_PROFILE_ID_KEY");
            // The query matches on both doctorId and patientId, so only cases between this doctor
            // and the current profile are considered. The listener runs later on the main thread.
            FirebaseFirestore.getInstance().collection("cases").whereEqualTo("doctorId", doctorId).whereEqualTo("patientId", patientId).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                @Override
                public void onSuccess(QuerySnapshot documentSnapshots) {
                    if (documentSnapshots != null) {
                        if (documentSnapshots.getDocuments().size() > 0) {
                            boolean found = false;
                            // Scans cases in the order returned and stops at the first pending
                            // request or unrated case. For example, with cases [Active rated,
                            // Requested], the first sets the start label and the second sets the
                            // pending label and ends the loop.
                            for (int i = 0; i < documentSnapshots.getDocuments().size(); i++) {
                                caseItem = new CaseModel(documentSnapshots.getDocuments().get(i));
                                switch (caseItem.getCaseStatus()) {
                                    case Requested:
                                        doctorBioBottomsButtons.setConfirmText(getString(R.string.request_pending_answer));
                                        found = true;
                                        break;
                                    case Active:
                                    case StoppedByPatient:
                                    case Billed:
                                    case Paid:
                                        // A case in one of these states becomes GoToChat only
                                        // while its rating is still pending. Otherwise the label
                                        // resets to start consultation, and the scan continues.
                                        if (caseItem.getRateStatus() == Enums.RateStatus.Pending) {
                                            doctorBioBottomsButtons.setConfirmText(getString(R.string.GoToChat));
                                            found = true;
                                        } else {
                                            doctorBioBottomsButtons.setConfirmText(getString(R.string.StartConsultation));
                                        }
                                    // The cases above fall through to here, and any other status
                                    // leaves the label unchanged.
                                    default:
                                        break;
                                }
                                if (found) {
                                    break;
                                }
                            }
                        } else {
                            // No cases at all means the user can start a fresh consultation.
                            doctorBioBottomsButtons.setConfirmText(getString(R.string.StartConsultation));
                        }
                    }
                }

            });
            // This runs right after the query is issued, before the listener fires. An empty label
            // therefore gets the start text as a default, which the listener may replace later.
            if (doctorBioBottomsButtons.getConfirmText().equals("")) {
                doctorBioBottomsButtons.setConfirmText(getString(R.string.StartConsultation));
            }
        } else {
            // Guests always see the join label. The guest handler from initializeEvents sends the
            // tap to registration.
            doctorBioBottomsButtons.setConfirmText(getString(R.string.Join_the_community));
        }
    }
}
