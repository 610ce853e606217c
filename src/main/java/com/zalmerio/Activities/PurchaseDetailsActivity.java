/*
 * Shows the details of one plan or benefit named by the intent extras. It loads that item through
 * GetPurchasedDetailAsyncTask and fills the screen once the result arrives. onCreate reads the
 * extras, initializeControls finds the views and wires the click handlers, and only then does
 * getPurchasedDetailData start the load, showing a shimmer placeholder until a non-null
 * MyPlanModel comes back. The loaded myPlan field is shared by the response callback, the "view
 * all" link and the confirm button, so those handlers assume the load has finished. The confirm
 * button's effect depends on the plan's app action type: open checkout, open an external URL, or
 * open an in-app web view.
 */
package com.zalmerio.Activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.ApplicableNetworkAdapter;
import com.zalmerio.Adapters.BenefitAdapter;
import com.zalmerio.Adapters.FastResponseApplicableNetworkAdapter;
import com.zalmerio.Asynctasks.GetPurchasedDetailAsyncTask;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ExploreDoctorDataModel;
import com.zalmerio.Models.MyPlanModel;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class PurchaseDetailsActivity extends BaseActivity {
    DrappActionBar actionBar;
    RecyclerView planRecyclerView, applicableNetworksRecyclerView, fastResponseRecyclerView;
    NestedScrollView layout;

    LinearLayoutCompat titleLayout, priceLayout, expiryLayout, applicableNetworkLayout, fastResponseLayout;
    ShimmerFrameLayout shimmerLayout;
    DrappBottomButtons buyBottomsButtons;
    AppCompatTextView title, note, expiryNote, viewAllTextView, planName, planPrice, price, expiry, benefitTitle, voucherTextView, voucherShareTextView;
    AppCompatEditText voucherEditText;
    /**
     * Identifier of the item to show, taken from the intent. It is also the checkout fallback when
     * the plan's action values carry no "Id".
     */
    String purchasedId;
    /**
     * Defaults to 0 when the intent has no "benefitType" extra. It is passed unchanged to both the
     * loader and the checkout screen.
     */
    int benefitType;
    /**
     * Stays null until the async load delivers a result. Click handlers that read it assume the
     * load has completed.
     */
    MyPlanModel myPlan;
    boolean isPurchased = false;
    CardView benefitCardView;
    RelativeLayout voucherLayout;
    /**
     * These initial values are replaced in onCreate by getStringExtra, which returns null when an
     * extra is absent, so later code checks for null as well as empty.
     */
    String voucherCode = "", codeShareMessage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_details);
        purchasedId = getIntent().getStringExtra("purchasedId");
        benefitType = getIntent().getIntExtra("benefitType", 0);
        isPurchased = getIntent().getBooleanExtra("isPurchased", false);
        // The voucher extras decide in initializeControls whether the voucher and share controls
        // appear at all.
        voucherCode = getIntent().getStringExtra("voucherCode");
        codeShareMessage = getIntent().getStringExtra("codeShareMessage");

        // Must run before getPurchasedDetailData, which toggles shimmerLayout and layout and so
        // needs them already found.
        initializeControls();
        getPurchasedDetailData();
    }

    void initializeControls() {
        actionBar = findViewById(R.id.actionBar);
        titleLayout = findViewById(R.id.titleLayout);
        title = findViewById(R.id.title);
        shimmerLayout = findViewById(R.id.ShimmerLayout);
        layout = findViewById(R.id.layout);
        planRecyclerView = findViewById(R.id.planRecyclerView);
        viewAllTextView = findViewById(R.id.viewAllTextView);
        note = findViewById(R.id.note);
        expiryNote = findViewById(R.id.ExpiryNote);
        applicableNetworksRecyclerView = findViewById(R.id.applicableNetworksRecyclerView);
        planName = findViewById(R.id.PlanName);
        planPrice = findViewById(R.id.PlanPrice);
        buyBottomsButtons = findViewById(R.id.BuyBottomsButtons);
        applicableNetworkLayout = findViewById(R.id.ApplicableNetworkLayout);
        benefitCardView = findViewById(R.id.BenefitCardView);
        benefitTitle = findViewById(R.id.benefitTitle);
        priceLayout = findViewById(R.id.PriceLayout);
        expiryLayout = findViewById(R.id.ExpiryLayout);
        price = findViewById(R.id.Price);
        expiry = findViewById(R.id.Expiry);
        voucherLayout = findViewById(R.id.VoucherLayout);
        voucherEditText = findViewById(R.id.VoucherEditText);
        voucherTextView = findViewById(R.id.VoucherTextView);
        voucherShareTextView = findViewById(R.id.VoucherShareTextView);
        fastResponseLayout = findViewById(R.id.FastResponseLayout);
        fastResponseRecyclerView = findViewById(R.id.FastResponseRecyclerView);

        // The voucher section appears only for a non-null, non-empty code. An empty string hides
        // it the same way null does.
        if (voucherCode != null && !voucherCode.isEmpty()) {
            voucherLayout.setVisibility(View.VISIBLE);
            voucherEditText.setText(voucherCode);
            voucherTextView.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies what the text field holds at click time, not the voucherCode field.
                ClipData clip = ClipData.newPlainText("VoucherCode", voucherEditText.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(PurchaseDetailsActivity.this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
            });
            // Only a null message hides the share button. An empty message still shows it and
            // shares empty text.
            if (codeShareMessage != null) {
                voucherShareTextView.setVisibility(View.VISIBLE);
                voucherShareTextView.setOnClickListener(v -> {
                    Intent send = new Intent(Intent.ACTION_SEND);
                    send.setType("text/plain");
                    send.putExtra(Intent.EXTRA_SUBJECT, "Voucher Code");
                    send.putExtra(Intent.EXTRA_TEXT, codeShareMessage);
                    // A chooser lets the user pick any app that accepts plain text for the share.
                    startActivity(Intent.createChooser(send, "Voucher Code"));
                });
            } else {
                voucherShareTextView.setVisibility(View.GONE);
            }

        } else {
            voucherLayout.setVisibility(View.GONE);
        }

        // Turns each applicable network entry into an ExploreDoctorDataModel (doctor id, name,
        // specialty, picture) for the full-list screen. This expects myPlan and its applicable
        // network list to be non-null.
        viewAllTextView.setOnClickListener(v -> {
            ArrayList<ExploreDoctorDataModel> doctorDataModels = new ArrayList<>();
            for (int i = 0; i < myPlan.getApplicableNetwork().size(); i++) {
                ExploreDoctorDataModel doc = myPlan.getApplicableNetwork().get(i);
                doctorDataModels.add(new ExploreDoctorDataModel(doc.getDoctorId(), doc.getName(), doc.getSpecialty(), doc.getProfilePicture()));
            }
            Intent intent = new Intent(PurchaseDetailsActivity.this, ApplicableNetworkActivity.class);
            intent.putExtra("packageId", myPlan.getBenefitId());
            // The list is sent as a Serializable extra, since ArrayList itself is Serializable.
            intent.putExtra("doctors", doctorDataModels);
            startActivity(intent);
        });

        // Only the back action is handled on this screen. The search, filter and edit callbacks
        // are left empty.
        actionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                finish();
            }

            @Override
            public void onFilterClick() {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void OnSearchTextChanged(String s) {

            }

            @Override
            public void OnSearchButtonClick(String s) {

            }

            @Override
            public void onEditButtonClick() {

            }

            @Override
            public void OnSearchButtonClick() {

            }
        });

        buyBottomsButtons.setEventHandler(new DrappBottomButtons.IBottomButton() {
            @Override
            public void OnConfirmClick() {
                // The action types are checked as separate ifs rather than else-if. A type that
                // matches none of them makes the confirm button do nothing.
                if (myPlan.getAppActionType() == Enums.AppActionType.BuyNowCheckOut.getValue()) {
                    Intent intent = new Intent(PurchaseDetailsActivity.this, BuyBenefitActivity.class);
                    // An "Id" in the plan's action values takes priority over the screen's own
                    // purchasedId. For example, a dictionary {"Id": "X"} sends "X" to checkout,
                    // while an empty or null dictionary sends purchasedId.
                    if (myPlan.getActionValueDic() != null && myPlan.getActionValueDic().size() > 0 && myPlan.getActionValueDic().containsKey("Id")) {
                        intent.putExtra("purchasedId", myPlan.getActionValueDic().get("Id"));
                    } else {
                        intent.putExtra("purchasedId", purchasedId);
                    }
                    intent.putExtra("benefitType", benefitType);
                    startActivity(intent);
                    // Closes this screen after opening checkout, so going back from checkout skips
                    // these details.
                    finish();
                }
                if (myPlan.getAppActionType() == Enums.AppActionType.UrlExternal.getValue()) {
                    // Without a "url" entry in the action values, nothing happens for this action
                    // type.
                    if (myPlan.getActionValueDic() != null && myPlan.getActionValueDic().containsKey("url")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The URL is handed to whichever outside app handles ACTION_VIEW for it.
                        intent.setData(Uri.parse(myPlan.getActionValueDic().get("url")));
                        startActivity(intent);
                    }
                }
                if (myPlan.getAppActionType() == Enums.AppActionType.URL.getValue()) {
                    if (myPlan.getActionValueDic() != null && myPlan.getActionValueDic().containsKey("url")) {
                        // Unlike the external case, this opens the URL inside the app's web view.
                        // The plan's action title is used as the page title and the button is
                        // turned off.
                        Intent intent = new Intent(PurchaseDetailsActivity.this, WebViewActivity.class);
                        intent.putExtra("MobileNumber", "");
                        intent.putExtra("Title", myPlan.getActionTitle());
                        intent.putExtra("Url", myPlan.getActionValueDic().get("url"));
                        intent.putExtra("WithButton", false);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void OnCancelClick() {
                finish();
            }
        });
    }

    void getPurchasedDetailData() {
        // Hides the real content behind the shimmer while loading. The two are swapped back only
        // on a non-null response, so a cancel, an error or a null result leaves the shimmer
        // showing.
        shimmerLayout.setVisibility(View.VISIBLE);
        layout.setVisibility(View.GONE);
        // The loader gets isPurchased, purchasedId and benefitType exactly as they came from the
        // intent.
        new GetPurchasedDetailAsyncTask(this, isPurchased, purchasedId, benefitType, new RequesterResult() {
            @Override
            public void onCancelled() {

            }

            @Override
            public void onResponse(Object response) {
                myPlan = (MyPlanModel) response;
                if (myPlan != null) {
                    // Uses one of two layouts. A list of benefit details fills the recycler and
                    // hides the single card. Otherwise the card shows the plan title, plus price
                    // and renewal rows, each hidden when its string is null or empty.
                    if (myPlan.getBenefitDetails() != null) {
                        BenefitAdapter planAdapter = new BenefitAdapter(PurchaseDetailsActivity.this, isPurchased, myPlan.getBenefitDetails());
                        planRecyclerView.setLayoutManager(new LinearLayoutManager(PurchaseDetailsActivity.this));
                        planRecyclerView.setAdapter(planAdapter);
                        // Keeps as many off-screen row views as there are items, so rows scrolled
                        // away and back are not rebound.
                        planRecyclerView.setItemViewCacheSize(myPlan.getBenefitDetails().size());
                        planRecyclerView.setVisibility(View.VISIBLE);
                        benefitCardView.setVisibility(View.GONE);
                    } else {
                        planRecyclerView.setVisibility(View.GONE);
                        benefitCardView.setVisibility(View.VISIBLE);
                        benefitTitle.setText(myPlan.getTitle());
                        if (myPlan.getPriceStr() != null && myPlan.getPriceStr().length() > 0) {
                            price.setText(myPlan.getPriceStr());
                            priceLayout.setVisibility(View.VISIBLE);
                        } else {
                            priceLayout.setVisibility(View.GONE);
                        }
                        if (myPlan.getNextRenewalDateStr() != null && myPlan.getNextRenewalDateStr().length() > 0) {
                            expiry.setText(myPlan.getNextRenewalDateStr());
                            expiryLayout.setVisibility(View.VISIBLE);
                        } else {
                            expiryLayout.setVisibility(View.GONE);
                        }
                    }
                    // The plan name and price are rendered as compact HTML and cleared to empty
                    // text when missing.
                    if (myPlan.getTitle() != null && !myPlan.getTitle().isEmpty()) {
                        planName.setText(Html.fromHtml(myPlan.getTitle(), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        planName.setText("");
                    }
                    if (myPlan.getPriceStr() != null && !myPlan.getPriceStr().isEmpty()) {
                        planPrice.setText(Html.fromHtml(myPlan.getPriceStr(), Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        planPrice.setText("");
                    }

                    // The network strip scrolls horizontally. This code only ever hides its
                    // layout, so when there are entries the layout keeps whatever visibility the
                    // layout file gives it.
                    if (myPlan.getApplicableNetwork() != null && myPlan.getApplicableNetwork().size() > 0) {
                        ApplicableNetworkAdapter applicableNetworkAdapter = new ApplicableNetworkAdapter(PurchaseDetailsActivity.this, myPlan.getApplicableNetwork());
                        applicableNetworksRecyclerView.setLayoutManager(new LinearLayoutManager(PurchaseDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        applicableNetworksRecyclerView.setAdapter(applicableNetworkAdapter);
                        applicableNetworksRecyclerView.setItemViewCacheSize(myPlan.getApplicableNetwork().size());
                    } else {
                        applicableNetworkLayout.setVisibility(View.GONE);
                    }
                    // Unlike the network section, the fast-response section is shown or hidden
                    // explicitly on each load.
                    if (myPlan.getApplicableFastResponse() != null && myPlan.getApplicableFastResponse().size() > 0) {
                        FastResponseApplicableNetworkAdapter fastResponseAdapter = new FastResponseApplicableNetworkAdapter(PurchaseDetailsActivity.this, myPlan.getApplicableFastResponse());
                        fastResponseRecyclerView.setLayoutManager(new LinearLayoutManager(PurchaseDetailsActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        fastResponseRecyclerView.setAdapter(fastResponseAdapter);
                        fastResponseRecyclerView.setItemViewCacheSize(myPlan.getApplicableFastResponse().size());
                        fastResponseLayout.setVisibility(View.VISIBLE);
                    } else {
                        fastResponseLayout.setVisibility(View.GONE);
                    }
                    title.setText(myPlan.getTitle() != null ? Html.fromHtml(myPlan.getTitle(), Html.FROM_HTML_MODE_COMPACT) : "");
                    if (myPlan.getNextRenewalDateStr() != null && !myPlan.getNextRenewalDateStr().isEmpty()) {
                        myPlan.setDescription(myPlan.getDescription());
                    }
                    note.setText(Html.fromHtml(myPlan.getDescription(), Html.FROM_HTML_MODE_COMPACT));
                    // The renewal date is shown as plain text, not parsed as HTML.
                    expiryNote.setText(myPlan.getNextRenewalDateStr());
                    // An action type of 0 removes the bottom button. Any other value shows it,
                    // labelled with the plan's action title.
                    if (myPlan.getAppActionType() == Enums.AppActionType.None.getValue()) {
                        buyBottomsButtons.setVisibility(View.GONE);
                    } else {
                        buyBottomsButtons.setVisibility(View.VISIBLE);
                        buyBottomsButtons.setConfirmText(myPlan.getActionTitle());
                    }
                    // For either URL action, the benefit list and title header are hidden. This
                    // runs after the list was made visible above, so it overrides that.
                    if (myPlan.getAppActionType() == Enums.AppActionType.UrlExternal.getValue() || myPlan.getAppActionType() == Enums.AppActionType.URL.getValue()) {
                        planRecyclerView.setVisibility(View.GONE);
                        titleLayout.setVisibility(View.GONE);
                    }
                    // The placeholder is swapped for the content only after every section has been
                    // filled.
                    shimmerLayout.setVisibility(View.GONE);
                    layout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(HashMap<String, Object> errorData) {

            }
        }).execute((Void) null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Logged on every start, so returning to this screen from another one is counted again.
        DrappEventsTracker.getInstance().trackScreenView("Purchase Details");
    }
}
