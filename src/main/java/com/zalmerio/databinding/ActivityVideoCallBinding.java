/*
 * Inflates or adopts the activity_video_call layout and binds twelve descendant views into an
 * immutable holder under a CoordinatorLayout root. These are layouts, an image button, text views,
 * card views and image buttons. The inflate overloads end in bind. bind runs the twelve lookups in
 * declaration order and builds the holder only if every one finds a view. Otherwise it throws,
 * naming the first missing id.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

public final class ActivityVideoCallBinding implements ViewBinding {
    /**
     * Typed as CoordinatorLayout because bind casts the root to it; the public getRoot returns it
     * with that type.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayoutCompat AnswerRejectCallLayout;

    @NonNull
    public final AppCompatImageButton BackButton;

    @NonNull
    public final LinearLayoutCompat EndCallLayout;

    @NonNull
    public final AppCompatTextView MutedTextView;

    @NonNull
    public final AppCompatTextView TitleTextView;

    @NonNull
    public final AppCompatTextView VideoCallTimeTextView;

    @NonNull
    public final CardView connectActionFab;

    @NonNull
    public final CardView connectActionFabAnswer;

    /**
     * Declared as ImageButton rather than the AppCompat variant used by BackButton, so lookups
     * under the three connect_action_fab_image ids accept any ImageButton.
     */
    @NonNull
    public final ImageButton connectActionFabImage;

    @NonNull
    public final ImageButton connectActionFabImageAnswer;

    @NonNull
    public final ImageButton connectActionFabImageReject;

    @NonNull
    public final CardView connectActionFabReject;

    private ActivityVideoCallBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayoutCompat AnswerRejectCallLayout,
            @NonNull AppCompatImageButton BackButton,
            @NonNull LinearLayoutCompat EndCallLayout,
            @NonNull AppCompatTextView MutedTextView,
            @NonNull AppCompatTextView TitleTextView,
            @NonNull AppCompatTextView VideoCallTimeTextView,
            @NonNull CardView connectActionFab,
            @NonNull CardView connectActionFabAnswer,
            @NonNull ImageButton connectActionFabImage,
            @NonNull ImageButton connectActionFabImageAnswer,
            @NonNull ImageButton connectActionFabImageReject,
            @NonNull CardView connectActionFabReject) {
        this.rootView = rootView;
        this.AnswerRejectCallLayout = AnswerRejectCallLayout;
        this.BackButton = BackButton;
        this.EndCallLayout = EndCallLayout;
        this.MutedTextView = MutedTextView;
        this.TitleTextView = TitleTextView;
        this.VideoCallTimeTextView = VideoCallTimeTextView;
        this.connectActionFab = connectActionFab;
        this.connectActionFabAnswer = connectActionFabAnswer;
        this.connectActionFabImage = connectActionFabImage;
        this.connectActionFabImageAnswer = connectActionFabImageAnswer;
        this.connectActionFabImageReject = connectActionFabImageReject;
        this.connectActionFabReject = connectActionFabReject;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the root gets layout params; attaching is done below, so
        // bind always receives the layout root.
        View root = inflater.inflate(R.layout.activity_video_call, parent, false);
        // A null parent with attachToParent true makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoCallBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves id at the view that failed. For example, if
        // the first six views are found but connect_action_fab is not, the exception names
        // connect_action_fab and the last five lookups never run.
        missingId: {
            id = R.id.AnswerRejectCallLayout;
            LinearLayoutCompat AnswerRejectCallLayout = ViewBindings.findChildViewById(rootView, id);
            if (AnswerRejectCallLayout == null) {
                break missingId;
            }

            id = R.id.BackButton;
            AppCompatImageButton BackButton = ViewBindings.findChildViewById(rootView, id);
            if (BackButton == null) {
                break missingId;
            }

            id = R.id.EndCallLayout;
            LinearLayoutCompat EndCallLayout = ViewBindings.findChildViewById(rootView, id);
            if (EndCallLayout == null) {
                break missingId;
            }

            id = R.id.MutedTextView;
            AppCompatTextView MutedTextView = ViewBindings.findChildViewById(rootView, id);
            if (MutedTextView == null) {
                break missingId;
            }

            id = R.id.TitleTextView;
            AppCompatTextView TitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (TitleTextView == null) {
                break missingId;
            }

            id = R.id.VideoCallTimeTextView;
            AppCompatTextView VideoCallTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (VideoCallTimeTextView == null) {
                break missingId;
            }

            // From here the resource ids are snake_case while the fields are camelCase, so the
            // exception names the id, such as connect_action_fab, and not the field name
            // connectActionFab.
            id = R.id.connect_action_fab;
            CardView connectActionFab = ViewBindings.findChildViewById(rootView, id);
            if (connectActionFab == null) {
                break missingId;
            }

            id = R.id.connect_action_fab_answer;
            CardView connectActionFabAnswer = ViewBindings.findChildViewById(rootView, id);
            if (connectActionFabAnswer == null) {
                break missingId;
            }

            id = R.id.connect_action_fab_image;
            // A view under this id that is not an ImageButton throws ClassCastException here
            // rather than reaching the null check.
            ImageButton connectActionFabImage = ViewBindings.findChildViewById(rootView, id);
            if (connectActionFabImage == null) {
                break missingId;
            }

            id = R.id.connect_action_fab_image_answer;
            ImageButton connectActionFabImageAnswer = ViewBindings.findChildViewById(rootView, id);
            if (connectActionFabImageAnswer == null) {
                break missingId;
            }

            id = R.id.connect_action_fab_image_reject;
            ImageButton connectActionFabImageReject = ViewBindings.findChildViewById(rootView, id);
            if (connectActionFabImageReject == null) {
                break missingId;
            }

            id = R.id.connect_action_fab_reject;
            CardView connectActionFabReject = ViewBindings.findChildViewById(rootView, id);
            if (connectActionFabReject == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout; any other type fails this cast even when all
            // twelve children were found.
            return new ActivityVideoCallBinding((CoordinatorLayout) rootView, AnswerRejectCallLayout,
                    BackButton, EndCallLayout, MutedTextView, TitleTextView, VideoCallTimeTextView,
                    connectActionFab, connectActionFabAnswer, connectActionFabImage,
                    connectActionFabImageAnswer, connectActionFabImageReject, connectActionFabReject);
        }
        // getResourceName turns the failing int id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
