/*
 * Holds typed references to the thirteen views of the activity_fast_response_send layout, whose
 * root is a LinearLayoutCompat. Both inflate overloads turn the layout into views and pass the
 * root to bind. bind looks up each required child by ID and either builds the holder or throws,
 * naming the first ID it could not find. All fields are final and set once by the private
 * constructor, so a binding never changes after it is created.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.R;

public final class ActivityFastResponseSendBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; it is typed LinearLayoutCompat because bind casts
     * the root view to that class.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final DrappButton AnotherNetworkButton;

    @NonNull
    public final LinearLayoutCompat AnotherNetworkLayout;

    @NonNull
    public final DrappButton RecommendedSpecialitiesButton;

    @NonNull
    public final AppCompatImageButton actionBarCloseButton;

    @NonNull
    public final AppCompatTextView frErrorStatusTitle;

    @NonNull
    public final AppCompatImageView frNetworkIcon;

    @NonNull
    public final AppCompatTextView frStatusDrName;

    @NonNull
    public final AppCompatImageView frStatusIcon;

    @NonNull
    public final AppCompatTextView frStatusSubtitle;

    @NonNull
    public final AppCompatTextView frStatusTitle;

    @NonNull
    public final LinearLayoutCompat layoutSending;

    @NonNull
    public final DrappButton mainButton;

    @NonNull
    public final ProgressBar progressBar;

    private ActivityFastResponseSendBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull DrappButton AnotherNetworkButton,
            @NonNull LinearLayoutCompat AnotherNetworkLayout,
            @NonNull DrappButton RecommendedSpecialitiesButton,
            @NonNull AppCompatImageButton actionBarCloseButton,
            @NonNull AppCompatTextView frErrorStatusTitle, @NonNull AppCompatImageView frNetworkIcon,
            @NonNull AppCompatTextView frStatusDrName, @NonNull AppCompatImageView frStatusIcon,
            @NonNull AppCompatTextView frStatusSubtitle, @NonNull AppCompatTextView frStatusTitle,
            @NonNull LinearLayoutCompat layoutSending, @NonNull DrappButton mainButton,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.AnotherNetworkButton = AnotherNetworkButton;
        this.AnotherNetworkLayout = AnotherNetworkLayout;
        this.RecommendedSpecialitiesButton = RecommendedSpecialitiesButton;
        this.actionBarCloseButton = actionBarCloseButton;
        this.frErrorStatusTitle = frErrorStatusTitle;
        this.frNetworkIcon = frNetworkIcon;
        this.frStatusDrName = frStatusDrName;
        this.frStatusIcon = frStatusIcon;
        this.frStatusSubtitle = frStatusSubtitle;
        this.frStatusTitle = frStatusTitle;
        this.layoutSending = layoutSending;
        this.mainButton = mainButton;
        this.progressBar = progressBar;
    }

    /**
     * Returns the same view that was passed to bind, which is the top of the layout's hierarchy
     * and not one of its children.
     */
    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is not attached anywhere and gets no layout parameters
     * from a container; the caller must place getRoot in the view tree itself.
     */
    @NonNull
    public static ActivityFastResponseSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFastResponseSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here: with true, LayoutInflater returns the parent rather than the
        // inflated layout, and bind would search and cast the wrong view. The parent is still
        // passed so the root's layout parameters are built for that container.
        View root = inflater.inflate(R.layout.activity_fast_response_send, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also works on a view that already holds this layout, for example one inflated elsewhere;
     * every lookup happens here once, so reading a field later costs no search.
     */
    @NonNull
    public static ActivityFastResponseSendBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the ID in id before its lookup, so when a lookup returns null and
        // breaks out of the block, id still holds the ID that failed. Views are checked in field
        // order and only the first absent one is reported: if the first seven are found but
        // fr_status_icon is missing, the eighth step breaks and the message names fr_status_icon.
        missingId: {
            id = R.id.AnotherNetworkButton;
            // findChildViewById searches below rootView and not rootView itself. A view that has
            // this ID but a different class passes the null check and fails with a
            // ClassCastException at this assignment.
            DrappButton AnotherNetworkButton = ViewBindings.findChildViewById(rootView, id);
            if (AnotherNetworkButton == null) {
                break missingId;
            }

            id = R.id.AnotherNetworkLayout;
            LinearLayoutCompat AnotherNetworkLayout = ViewBindings.findChildViewById(rootView, id);
            if (AnotherNetworkLayout == null) {
                break missingId;
            }

            id = R.id.RecommendedSpecialitiesButton;
            DrappButton RecommendedSpecialitiesButton = ViewBindings.findChildViewById(rootView, id);
            if (RecommendedSpecialitiesButton == null) {
                break missingId;
            }

            id = R.id.action_bar_close_button;
            AppCompatImageButton actionBarCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (actionBarCloseButton == null) {
                break missingId;
            }

            id = R.id.fr_Error_status_title;
            AppCompatTextView frErrorStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (frErrorStatusTitle == null) {
                break missingId;
            }

            id = R.id.fr_network_icon;
            AppCompatImageView frNetworkIcon = ViewBindings.findChildViewById(rootView, id);
            if (frNetworkIcon == null) {
                break missingId;
            }

            id = R.id.fr_status_dr_name;
            AppCompatTextView frStatusDrName = ViewBindings.findChildViewById(rootView, id);
            if (frStatusDrName == null) {
                break missingId;
            }

            id = R.id.fr_status_icon;
            AppCompatImageView frStatusIcon = ViewBindings.findChildViewById(rootView, id);
            if (frStatusIcon == null) {
                break missingId;
            }

            id = R.id.fr_status_subtitle;
            AppCompatTextView frStatusSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (frStatusSubtitle == null) {
                break missingId;
            }

            id = R.id.fr_status_title;
            AppCompatTextView frStatusTitle = ViewBindings.findChildViewById(rootView, id);
            if (frStatusTitle == null) {
                break missingId;
            }

            id = R.id.layout_sending;
            LinearLayoutCompat layoutSending = ViewBindings.findChildViewById(rootView, id);
            if (layoutSending == null) {
                break missingId;
            }

            id = R.id.main_button;
            DrappButton mainButton = ViewBindings.findChildViewById(rootView, id);
            if (mainButton == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeed. The cast throws ClassCastException
            // if rootView is not a LinearLayoutCompat, for example when bind is given a child view
            // instead of the layout's root.
            return new ActivityFastResponseSendBinding((LinearLayoutCompat) rootView,
                    AnotherNetworkButton, AnotherNetworkLayout, RecommendedSpecialitiesButton,
                    actionBarCloseButton, frErrorStatusTitle, frNetworkIcon, frStatusDrName,
                    frStatusIcon, frStatusSubtitle, frStatusTitle, layoutSending, mainButton,
                    progressBar);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message; it
        // throws Resources.NotFoundException if these resources do not know the ID.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, rather than returning null or a partly filled holder, means no binding
        // ever has a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
