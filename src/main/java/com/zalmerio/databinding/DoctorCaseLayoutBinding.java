/*
 * Binds the doctor_case_layout resource, a LinearLayoutCompat root holding thirty required child
 * views, to typed final fields. The views fall into groups by name prefix: case action buttons
 * with their loaders, an active section, a badge, a bill section with three pricing buttons,
 * several icons and a waiting-room section. bind checks for every one of them in a fixed order,
 * whichever section a caller later uses. The two inflate overloads load the layout and pass its
 * root to bind. bind either returns a fully populated binding or throws for the first ID it cannot
 * find, so a caller never holds a partly filled binding.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Implements ViewBinding, so getRoot exposes the inflated root while the thirty public fields
 * expose its children.
 */
public final class DoctorCaseLayoutBinding implements ViewBinding {
    /**
     * Kept private and typed as LinearLayoutCompat, so the only way to read it is getRoot, which
     * returns that narrower type.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Field names follow the layout IDs, with snake_case IDs turned into camelCase. For example,
     * R.id.active_last_msg becomes activeLastMsg and R.id.fastresponse_icon_1 becomes
     * fastresponseIcon1. Renaming an ID in the XML therefore renames the field and breaks every
     * caller that uses the old name.
     */
    @NonNull
    public final ProgressBar AcceptFastResponseLoader;

    @NonNull
    public final AppCompatButton CaseAcceptButton;

    @NonNull
    public final AppCompatButton CaseDeclineButton;

    @NonNull
    public final AppCompatButton CaseScheduleButton;

    @NonNull
    public final ProgressBar DeclineFastResponseLoader;

    @NonNull
    public final AppCompatImageView MoreDetailArrowImageView;

    @NonNull
    public final AppCompatImageView WarningImageView;

    /**
     * The active, bill and waiting RelativeLayout containers all belong to this one layout and are
     * all required, so a layout variant lacking any of them cannot be bound at all.
     */
    @NonNull
    public final RelativeLayout activeContainer;

    @NonNull
    public final AppCompatTextView activeLastMsg;

    @NonNull
    public final AppCompatTextView activeName;

    /**
     * ShapeableImageView comes from the Material Components library, so the layout must use that
     * class for the three profile pictures, or the lookups in bind throw ClassCastException.
     */
    @NonNull
    public final ShapeableImageView activeProfilePic;

    @NonNull
    public final RelativeLayout badgeContainer;

    @NonNull
    public final AppCompatTextView badgeText;

    @NonNull
    public final RelativeLayout billContainer;

    @NonNull
    public final AppCompatTextView billCountry;

    @NonNull
    public final AppCompatButton billDiscountedButton;

    @NonNull
    public final AppCompatButton billFullPriceButton;

    @NonNull
    public final AppCompatTextView billName;

    @NonNull
    public final AppCompatButton billNoChargeButton;

    @NonNull
    public final ShapeableImageView billProfilePic;

    @NonNull
    public final AppCompatTextView billRequestDate;

    /**
     * Plain framework ImageView, unlike the AppCompatImageView fields above; the declared class
     * here must match the class of the view in the XML.
     */
    @NonNull
    public final ImageView fastresponseIcon1;

    @NonNull
    public final ImageView fastresponseIcon2;

    @NonNull
    public final ImageView fastresponseIcon3;

    @NonNull
    public final ImageView recatchIcon1;

    @NonNull
    public final AppCompatTextView waitingCountry;

    @NonNull
    public final AppCompatTextView waitingName;

    @NonNull
    public final ShapeableImageView waitingProfilePic;

    @NonNull
    public final AppCompatTextView waitingRequestDate;

    @NonNull
    public final RelativeLayout waitingRoomContainer;

    /**
     * Private constructor with thirty-one views in field order; only bind calls it, and only after
     * all thirty lookups have returned non-null views.
     */
    private DoctorCaseLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar AcceptFastResponseLoader, @NonNull AppCompatButton CaseAcceptButton,
      @NonNull AppCompatButton CaseDeclineButton, @NonNull AppCompatButton CaseScheduleButton,
      @NonNull ProgressBar DeclineFastResponseLoader,
      @NonNull AppCompatImageView MoreDetailArrowImageView,
      @NonNull AppCompatImageView WarningImageView, @NonNull RelativeLayout activeContainer,
      @NonNull AppCompatTextView activeLastMsg, @NonNull AppCompatTextView activeName,
      @NonNull ShapeableImageView activeProfilePic, @NonNull RelativeLayout badgeContainer,
      @NonNull AppCompatTextView badgeText, @NonNull RelativeLayout billContainer,
      @NonNull AppCompatTextView billCountry, @NonNull AppCompatButton billDiscountedButton,
      @NonNull AppCompatButton billFullPriceButton, @NonNull AppCompatTextView billName,
      @NonNull AppCompatButton billNoChargeButton, @NonNull ShapeableImageView billProfilePic,
      @NonNull AppCompatTextView billRequestDate, @NonNull ImageView fastresponseIcon1,
      @NonNull ImageView fastresponseIcon2, @NonNull ImageView fastresponseIcon3,
      @NonNull ImageView recatchIcon1, @NonNull AppCompatTextView waitingCountry,
      @NonNull AppCompatTextView waitingName, @NonNull ShapeableImageView waitingProfilePic,
      @NonNull AppCompatTextView waitingRequestDate, @NonNull RelativeLayout waitingRoomContainer) {
        this.rootView = rootView;
        this.AcceptFastResponseLoader = AcceptFastResponseLoader;
        this.CaseAcceptButton = CaseAcceptButton;
        this.CaseDeclineButton = CaseDeclineButton;
        this.CaseScheduleButton = CaseScheduleButton;
        this.DeclineFastResponseLoader = DeclineFastResponseLoader;
        this.MoreDetailArrowImageView = MoreDetailArrowImageView;
        this.WarningImageView = WarningImageView;
        this.activeContainer = activeContainer;
        this.activeLastMsg = activeLastMsg;
        this.activeName = activeName;
        this.activeProfilePic = activeProfilePic;
        this.badgeContainer = badgeContainer;
        this.badgeText = badgeText;
        this.billContainer = billContainer;
        this.billCountry = billCountry;
        this.billDiscountedButton = billDiscountedButton;
        this.billFullPriceButton = billFullPriceButton;
        this.billName = billName;
        this.billNoChargeButton = billNoChargeButton;
        this.billProfilePic = billProfilePic;
        this.billRequestDate = billRequestDate;
        this.fastresponseIcon1 = fastresponseIcon1;
        this.fastresponseIcon2 = fastresponseIcon2;
        this.fastresponseIcon3 = fastresponseIcon3;
        this.recatchIcon1 = recatchIcon1;
        this.waitingCountry = waitingCountry;
        this.waitingName = waitingName;
        this.waitingProfilePic = waitingProfilePic;
        this.waitingRequestDate = waitingRequestDate;
        this.waitingRoomContainer = waitingRoomContainer;
    }

    /**
     * Returns the root that bind cast to LinearLayoutCompat.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, leaving the caller to add getRoot to a container.
     */
    @NonNull
    public static DoctorCaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DoctorCaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout's root even
        // when parent is given; parent then only shapes the layout parameters.
        View root = inflater.inflate(R.layout.doctor_case_layout, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is invoked on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A single labeled block holds thirty lookup-and-check steps. Before each step, id is set to
     * the ID being looked up. A null result breaks out of the block with id still naming that
     * view, and the code after the block turns it into an exception message. The lookup order
     * therefore decides which ID is reported when several views are absent.
     */
    @NonNull
    public static DoctorCaseLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The first lookup; ViewBindings.findChildViewById searches the views below rootView
            // and returns null when no view has the ID.
            id = R.id.AcceptFastResponseLoader;
            ProgressBar AcceptFastResponseLoader = ViewBindings.findChildViewById(rootView, id);
            if (AcceptFastResponseLoader == null) {
                break missingId;
            }

            id = R.id.CaseAcceptButton;
            AppCompatButton CaseAcceptButton = ViewBindings.findChildViewById(rootView, id);
            if (CaseAcceptButton == null) {
                break missingId;
            }

            id = R.id.CaseDeclineButton;
            AppCompatButton CaseDeclineButton = ViewBindings.findChildViewById(rootView, id);
            if (CaseDeclineButton == null) {
                break missingId;
            }

            id = R.id.CaseScheduleButton;
            AppCompatButton CaseScheduleButton = ViewBindings.findChildViewById(rootView, id);
            if (CaseScheduleButton == null) {
                break missingId;
            }

            id = R.id.DeclineFastResponseLoader;
            ProgressBar DeclineFastResponseLoader = ViewBindings.findChildViewById(rootView, id);
            if (DeclineFastResponseLoader == null) {
                break missingId;
            }

            id = R.id.MoreDetailArrowImageView;
            AppCompatImageView MoreDetailArrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (MoreDetailArrowImageView == null) {
                break missingId;
            }

            id = R.id.WarningImageView;
            AppCompatImageView WarningImageView = ViewBindings.findChildViewById(rootView, id);
            if (WarningImageView == null) {
                break missingId;
            }

            // From here the IDs switch from PascalCase to snake_case while the fields stay
            // camelCase, so the Java name and the XML name differ for the rest of the block.
            id = R.id.active_container;
            RelativeLayout activeContainer = ViewBindings.findChildViewById(rootView, id);
            if (activeContainer == null) {
                break missingId;
            }

            id = R.id.active_last_msg;
            AppCompatTextView activeLastMsg = ViewBindings.findChildViewById(rootView, id);
            if (activeLastMsg == null) {
                break missingId;
            }

            id = R.id.active_name;
            AppCompatTextView activeName = ViewBindings.findChildViewById(rootView, id);
            if (activeName == null) {
                break missingId;
            }

            id = R.id.active_profile_pic;
            ShapeableImageView activeProfilePic = ViewBindings.findChildViewById(rootView, id);
            if (activeProfilePic == null) {
                break missingId;
            }

            id = R.id.badge_container;
            RelativeLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (badgeContainer == null) {
                break missingId;
            }

            id = R.id.badge_text;
            AppCompatTextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            // The bill section needs eight views; if only bill_discounted_button is absent, the
            // earlier bill lookups succeed and the break reports that one name.
            id = R.id.bill_container;
            RelativeLayout billContainer = ViewBindings.findChildViewById(rootView, id);
            if (billContainer == null) {
                break missingId;
            }

            id = R.id.bill_country;
            AppCompatTextView billCountry = ViewBindings.findChildViewById(rootView, id);
            if (billCountry == null) {
                break missingId;
            }

            id = R.id.bill_discounted_button;
            AppCompatButton billDiscountedButton = ViewBindings.findChildViewById(rootView, id);
            if (billDiscountedButton == null) {
                break missingId;
            }

            id = R.id.bill_full_price_button;
            AppCompatButton billFullPriceButton = ViewBindings.findChildViewById(rootView, id);
            if (billFullPriceButton == null) {
                break missingId;
            }

            id = R.id.bill_name;
            AppCompatTextView billName = ViewBindings.findChildViewById(rootView, id);
            if (billName == null) {
                break missingId;
            }

            id = R.id.bill_no_charge_button;
            AppCompatButton billNoChargeButton = ViewBindings.findChildViewById(rootView, id);
            if (billNoChargeButton == null) {
                break missingId;
            }

            id = R.id.bill_profile_pic;
            ShapeableImageView billProfilePic = ViewBindings.findChildViewById(rootView, id);
            if (billProfilePic == null) {
                break missingId;
            }

            id = R.id.bill_request_date;
            AppCompatTextView billRequestDate = ViewBindings.findChildViewById(rootView, id);
            if (billRequestDate == null) {
                break missingId;
            }

            // The three numbered fastresponse icons are separate required IDs; removing any one of
            // them from the XML makes every bind call throw.
            id = R.id.fastresponse_icon_1;
            ImageView fastresponseIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (fastresponseIcon1 == null) {
                break missingId;
            }

            id = R.id.fastresponse_icon_2;
            ImageView fastresponseIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (fastresponseIcon2 == null) {
                break missingId;
            }

            id = R.id.fastresponse_icon_3;
            ImageView fastresponseIcon3 = ViewBindings.findChildViewById(rootView, id);
            if (fastresponseIcon3 == null) {
                break missingId;
            }

            id = R.id.recatch_icon_1;
            ImageView recatchIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (recatchIcon1 == null) {
                break missingId;
            }

            id = R.id.waiting_country;
            AppCompatTextView waitingCountry = ViewBindings.findChildViewById(rootView, id);
            if (waitingCountry == null) {
                break missingId;
            }

            id = R.id.waiting_name;
            AppCompatTextView waitingName = ViewBindings.findChildViewById(rootView, id);
            if (waitingName == null) {
                break missingId;
            }

            id = R.id.waiting_profile_pic;
            ShapeableImageView waitingProfilePic = ViewBindings.findChildViewById(rootView, id);
            if (waitingProfilePic == null) {
                break missingId;
            }

            id = R.id.waiting_request_date;
            AppCompatTextView waitingRequestDate = ViewBindings.findChildViewById(rootView, id);
            if (waitingRequestDate == null) {
                break missingId;
            }

            id = R.id.waiting_room_container;
            RelativeLayout waitingRoomContainer = ViewBindings.findChildViewById(rootView, id);
            if (waitingRoomContainer == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayoutCompat; a different root class
            // throws ClassCastException even though all children were found.
            return new DoctorCaseLayoutBinding((LinearLayoutCompat) rootView, AcceptFastResponseLoader,
                    CaseAcceptButton, CaseDeclineButton, CaseScheduleButton, DeclineFastResponseLoader,
                    MoreDetailArrowImageView, WarningImageView, activeContainer, activeLastMsg, activeName,
                    activeProfilePic, badgeContainer, badgeText, billContainer, billCountry,
                    billDiscountedButton, billFullPriceButton, billName, billNoChargeButton,
                    billProfilePic, billRequestDate, fastresponseIcon1, fastresponseIcon2, fastresponseIcon3,
                    recatchIcon1, waitingCountry, waitingName, waitingProfilePic, waitingRequestDate,
                    waitingRoomContainer);
        }
        // getResourceName returns the full package:type/entry name for the ID left by the break,
        // and that name is added to the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
