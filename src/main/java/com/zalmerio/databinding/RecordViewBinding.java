/*
 * Holds typed references to the views of the record_view layout so callers can reach them without
 * repeated lookups. Either inflate overload builds the view tree from R.layout.record_view and
 * hands its root to bind. bind searches that tree for each required ID in a fixed order and, once
 * every one is found, passes them all to the private constructor. The child with ID
 * LayoutShowAudio is wrapped in its own RecordAudioPlayerBinding, so the views inside it are
 * reached through that object. If any ID is absent, bind stops at that ID and throws a
 * NullPointerException naming it, so a partly filled binding is never returned.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.RecordView.WaveFormView;
import com.zalmerio.R;

/**
 * Layout binding for the record_view.xml layout.
 */
public final class RecordViewBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to FrameLayout; getRoot returns it, and the public root field
     * holds the same object.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ImgStopRecord;

    /**
     * A nested binding, not a view: bind builds it from the child with ID LayoutShowAudio, so
     * views inside that subtree are reached through this object's own fields.
     */
    @NonNull
    public final RecordAudioPlayerBinding LayoutShowAudio;

    @NonNull
    public final TextView TxtTimerAfterLock;

    /**
     * A project-defined view type. The element at this ID must be a WaveFormView or subclass, or
     * the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final WaveFormView WaveView;

    @NonNull
    public final CardView cardAfterLock;

    @NonNull
    public final ImageView dustin;

    @NonNull
    public final ImageView dustin2;

    @NonNull
    public final ImageView dustinCover;

    @NonNull
    public final ImageView dustinCover2;

    /**
     * Uses AppCompatEditText rather than a plain EditText, so the layout element at
     * editTextMessage must be that class or a subclass of it.
     */
    @NonNull
    public final AppCompatEditText editTextMessage;

    @NonNull
    public final ImageView imageAudio;

    @NonNull
    public final ImageView imageSend;

    @NonNull
    public final ImageView imageStop;

    @NonNull
    public final ImageView imageViewAttachment;

    /**
     * Typed as CardView, not ImageView, so code touching it gets card methods; the layout element
     * at this ID must match that type.
     */
    @NonNull
    public final CardView imageViewAudio;

    @NonNull
    public final ImageView imageViewCamera;

    @NonNull
    public final ImageView imageViewEmoji;

    @NonNull
    public final ImageView imageViewLock;

    @NonNull
    public final ImageView imageViewLockArrow;

    @NonNull
    public final ImageView imageViewMic;

    /**
     * imageViewSend and imageViewStop are LinearLayoutCompat containers; the ImageView fields are
     * imageSend and imageStop.
     */
    @NonNull
    public final LinearLayoutCompat imageViewSend;

    @NonNull
    public final LinearLayoutCompat imageViewStop;

    @NonNull
    public final LinearLayout layoutAfterLock;

    @NonNull
    public final CardView layoutAttachment;

    @NonNull
    public final LinearLayout layoutAttachmentOptions;

    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final LinearLayout layoutDustin;

    @NonNull
    public final LinearLayout layoutDustin2;

    /**
     * Declared as plain View, so any view class at this ID is accepted and no ClassCastException
     * can arise from it; the same holds for layoutEffect2.
     */
    @NonNull
    public final View layoutEffect1;

    @NonNull
    public final View layoutEffect2;

    @NonNull
    public final CardView layoutLock;

    @NonNull
    public final LinearLayoutCompat layoutMessage;

    @NonNull
    public final LinearLayout layoutSlideCancel;

    @NonNull
    public final LinearLayout layoutWave;

    @NonNull
    public final LinearLayout recording;

    /**
     * Not found by ID: bind fills it by casting rootView, so it is the very FrameLayout that
     * getRoot returns.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView textViewSlide;

    @NonNull
    public final TextView textViewTime;

    /**
     * Only bind calls this, and only after every lookup succeeded, so each argument is non-null;
     * the constructor just stores them and does no checks of its own.
     */
    private RecordViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView ImgStopRecord,
            @NonNull RecordAudioPlayerBinding LayoutShowAudio, @NonNull TextView TxtTimerAfterLock,
            @NonNull WaveFormView WaveView, @NonNull CardView cardAfterLock, @NonNull ImageView dustin,
            @NonNull ImageView dustin2, @NonNull ImageView dustinCover, @NonNull ImageView dustinCover2,
            @NonNull AppCompatEditText editTextMessage, @NonNull ImageView imageAudio,
            @NonNull ImageView imageSend, @NonNull ImageView imageStop,
            @NonNull ImageView imageViewAttachment, @NonNull CardView imageViewAudio,
            @NonNull ImageView imageViewCamera, @NonNull ImageView imageViewEmoji,
            @NonNull ImageView imageViewLock, @NonNull ImageView imageViewLockArrow,
            @NonNull ImageView imageViewMic, @NonNull LinearLayoutCompat imageViewSend,
            @NonNull LinearLayoutCompat imageViewStop, @NonNull LinearLayout layoutAfterLock,
            @NonNull CardView layoutAttachment, @NonNull LinearLayout layoutAttachmentOptions,
            @NonNull LinearLayout layoutContainer, @NonNull LinearLayout layoutDustin,
            @NonNull LinearLayout layoutDustin2, @NonNull View layoutEffect1,
            @NonNull View layoutEffect2, @NonNull CardView layoutLock,
            @NonNull LinearLayoutCompat layoutMessage, @NonNull LinearLayout layoutSlideCancel,
            @NonNull LinearLayout layoutWave, @NonNull LinearLayout recording,
            @NonNull FrameLayout root, @NonNull TextView textViewSlide,
            @NonNull TextView textViewTime) {
        this.rootView = rootView;
        this.ImgStopRecord = ImgStopRecord;
        this.LayoutShowAudio = LayoutShowAudio;
        this.TxtTimerAfterLock = TxtTimerAfterLock;
        this.WaveView = WaveView;
        this.cardAfterLock = cardAfterLock;
        this.dustin = dustin;
        this.dustin2 = dustin2;
        this.dustinCover = dustinCover;
        this.dustinCover2 = dustinCover2;
        this.editTextMessage = editTextMessage;
        this.imageAudio = imageAudio;
        this.imageSend = imageSend;
        this.imageStop = imageStop;
        this.imageViewAttachment = imageViewAttachment;
        this.imageViewAudio = imageViewAudio;
        this.imageViewCamera = imageViewCamera;
        this.imageViewEmoji = imageViewEmoji;
        this.imageViewLock = imageViewLock;
        this.imageViewLockArrow = imageViewLockArrow;
        this.imageViewMic = imageViewMic;
        this.imageViewSend = imageViewSend;
        this.imageViewStop = imageViewStop;
        this.layoutAfterLock = layoutAfterLock;
        this.layoutAttachment = layoutAttachment;
        this.layoutAttachmentOptions = layoutAttachmentOptions;
        this.layoutContainer = layoutContainer;
        this.layoutDustin = layoutDustin;
        this.layoutDustin2 = layoutDustin2;
        this.layoutEffect1 = layoutEffect1;
        this.layoutEffect2 = layoutEffect2;
        this.layoutLock = layoutLock;
        this.layoutMessage = layoutMessage;
        this.layoutSlideCancel = layoutSlideCancel;
        this.layoutWave = layoutWave;
        this.recording = recording;
        this.root = root;
        this.textViewSlide = textViewSlide;
        this.textViewTime = textViewTime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // The same object bind was given; if it had not been a FrameLayout, bind would already
        // have thrown a ClassCastException.
        return rootView;
    }

    @NonNull
    public static RecordViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root is not attached and its XML layout params are not
        // resolved against any container; the caller must add getRoot() to a view group itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout's own root rather than
        // parent; parent, when given, still supplies the layout params for that root.
        View root = inflater.inflate(R.layout.record_view, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches only below root, so attaching it to parent first does not change which
        // views are found.
        return bind(root);
    }

    @NonNull
    public static RecordViewBinding bind(@NonNull View rootView) {
        // Kept outside the labelled block so that after a break it still holds the ID that failed,
        // which the throw at the end turns into a readable name.
        int id;
        // A labelled block used as a forward jump: every failed lookup breaks out of it to the
        // throw, and the only normal exit is the return at its end.
        missingId: {
            id = R.id.ImgStopRecord;
            // findChildViewById returns null when no view under rootView carries the ID; each
            // lookup below follows the same find-then-check pattern.
            ImageView ImgStopRecord = ViewBindings.findChildViewById(rootView, id);
            if (ImgStopRecord == null) {
                break missingId;
            }

            id = R.id.LayoutShowAudio;
            // Kept as a plain View because it is handed to the nested binding next, not stored
            // directly.
            View LayoutShowAudio = ViewBindings.findChildViewById(rootView, id);
            if (LayoutShowAudio == null) {
                break missingId;
            }
            // If RecordAudioPlayerBinding.bind throws, the lookups that follow here never run and
            // this method's own missing-ID message is not produced.
            RecordAudioPlayerBinding binding_LayoutShowAudio = RecordAudioPlayerBinding.bind(LayoutShowAudio);

            id = R.id.TxtTimerAfterLock;
            TextView TxtTimerAfterLock = ViewBindings.findChildViewById(rootView, id);
            if (TxtTimerAfterLock == null) {
                break missingId;
            }

            id = R.id.WaveView;
            WaveFormView WaveView = ViewBindings.findChildViewById(rootView, id);
            if (WaveView == null) {
                break missingId;
            }

            id = R.id.cardAfterLock;
            CardView cardAfterLock = ViewBindings.findChildViewById(rootView, id);
            if (cardAfterLock == null) {
                break missingId;
            }

            id = R.id.dustin;
            ImageView dustin = ViewBindings.findChildViewById(rootView, id);
            if (dustin == null) {
                break missingId;
            }

            id = R.id.dustin2;
            ImageView dustin2 = ViewBindings.findChildViewById(rootView, id);
            if (dustin2 == null) {
                break missingId;
            }

            // The resource ID uses an underscore (dustin_cover) while the field is camelCase; code
            // looking the view up by ID must use R.id.dustin_cover, and likewise dustin_cover2
            // below.
            id = R.id.dustin_cover;
            ImageView dustinCover = ViewBindings.findChildViewById(rootView, id);
            if (dustinCover == null) {
                break missingId;
            }

            id = R.id.dustin_cover2;
            ImageView dustinCover2 = ViewBindings.findChildViewById(rootView, id);
            if (dustinCover2 == null) {
                break missingId;
            }

            id = R.id.editTextMessage;
            AppCompatEditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
            if (editTextMessage == null) {
                break missingId;
            }

            id = R.id.imageAudio;
            ImageView imageAudio = ViewBindings.findChildViewById(rootView, id);
            if (imageAudio == null) {
                break missingId;
            }

            id = R.id.imageSend;
            ImageView imageSend = ViewBindings.findChildViewById(rootView, id);
            if (imageSend == null) {
                break missingId;
            }

            id = R.id.imageStop;
            ImageView imageStop = ViewBindings.findChildViewById(rootView, id);
            if (imageStop == null) {
                break missingId;
            }

            id = R.id.imageViewAttachment;
            ImageView imageViewAttachment = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAttachment == null) {
                break missingId;
            }

            id = R.id.imageViewAudio;
            CardView imageViewAudio = ViewBindings.findChildViewById(rootView, id);
            if (imageViewAudio == null) {
                break missingId;
            }

            id = R.id.imageViewCamera;
            ImageView imageViewCamera = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCamera == null) {
                break missingId;
            }

            id = R.id.imageViewEmoji;
            ImageView imageViewEmoji = ViewBindings.findChildViewById(rootView, id);
            if (imageViewEmoji == null) {
                break missingId;
            }

            id = R.id.imageViewLock;
            ImageView imageViewLock = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLock == null) {
                break missingId;
            }

            id = R.id.imageViewLockArrow;
            ImageView imageViewLockArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLockArrow == null) {
                break missingId;
            }

            id = R.id.imageViewMic;
            ImageView imageViewMic = ViewBindings.findChildViewById(rootView, id);
            if (imageViewMic == null) {
                break missingId;
            }

            id = R.id.imageViewSend;
            LinearLayoutCompat imageViewSend = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSend == null) {
                break missingId;
            }

            id = R.id.imageViewStop;
            LinearLayoutCompat imageViewStop = ViewBindings.findChildViewById(rootView, id);
            if (imageViewStop == null) {
                break missingId;
            }

            id = R.id.layoutAfterLock;
            LinearLayout layoutAfterLock = ViewBindings.findChildViewById(rootView, id);
            if (layoutAfterLock == null) {
                break missingId;
            }

            id = R.id.layoutAttachment;
            CardView layoutAttachment = ViewBindings.findChildViewById(rootView, id);
            if (layoutAttachment == null) {
                break missingId;
            }

            id = R.id.layoutAttachmentOptions;
            LinearLayout layoutAttachmentOptions = ViewBindings.findChildViewById(rootView, id);
            if (layoutAttachmentOptions == null) {
                break missingId;
            }

            id = R.id.layoutContainer;
            LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.layoutDustin;
            LinearLayout layoutDustin = ViewBindings.findChildViewById(rootView, id);
            if (layoutDustin == null) {
                break missingId;
            }

            id = R.id.layoutDustin2;
            LinearLayout layoutDustin2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutDustin2 == null) {
                break missingId;
            }

            id = R.id.layoutEffect1;
            View layoutEffect1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutEffect1 == null) {
                break missingId;
            }

            id = R.id.layoutEffect2;
            View layoutEffect2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutEffect2 == null) {
                break missingId;
            }

            id = R.id.layoutLock;
            CardView layoutLock = ViewBindings.findChildViewById(rootView, id);
            if (layoutLock == null) {
                break missingId;
            }

            id = R.id.layoutMessage;
            LinearLayoutCompat layoutMessage = ViewBindings.findChildViewById(rootView, id);
            if (layoutMessage == null) {
                break missingId;
            }

            id = R.id.layoutSlideCancel;
            LinearLayout layoutSlideCancel = ViewBindings.findChildViewById(rootView, id);
            if (layoutSlideCancel == null) {
                break missingId;
            }

            id = R.id.layoutWave;
            LinearLayout layoutWave = ViewBindings.findChildViewById(rootView, id);
            if (layoutWave == null) {
                break missingId;
            }

            id = R.id.recording;
            LinearLayout recording = ViewBindings.findChildViewById(rootView, id);
            if (recording == null) {
                break missingId;
            }

            // The root is rootView itself, not an ID lookup; this cast throws a ClassCastException
            // for a non-FrameLayout root, though only after all earlier lookups succeeded.
            FrameLayout root = (FrameLayout) rootView;

            id = R.id.textViewSlide;
            TextView textViewSlide = ViewBindings.findChildViewById(rootView, id);
            if (textViewSlide == null) {
                break missingId;
            }

            id = R.id.textViewTime;
            TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
            if (textViewTime == null) {
                break missingId;
            }

            // rootView is cast again for the private rootView field, so rootView and root end up
            // pointing at one object.
            return new RecordViewBinding((FrameLayout) rootView, ImgStopRecord,
                    binding_LayoutShowAudio, TxtTimerAfterLock, WaveView, cardAfterLock, dustin,
                    dustin2, dustinCover, dustinCover2, editTextMessage, imageAudio, imageSend,
                    imageStop, imageViewAttachment, imageViewAudio, imageViewCamera, imageViewEmoji,
                    imageViewLock, imageViewLockArrow, imageViewMic, imageViewSend, imageViewStop,
                    layoutAfterLock, layoutAttachment, layoutAttachmentOptions, layoutContainer,
                    layoutDustin, layoutDustin2, layoutEffect1, layoutEffect2, layoutLock,
                    layoutMessage, layoutSlideCancel, layoutWave, recording, root, textViewSlide,
                    textViewTime);
        }
        // Reached only through a break, with id holding the ID whose lookup returned null;
        // getResourceName gives its full name in package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception passes out through bind and both inflate overloads, so callers get no
        // binding at all when any required view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
