/*
 * Gives typed access to the views of the record layout, so callers reach each child through a
 * final field instead of repeated id lookups. Callers either use inflate, which inflates
 * R.layout.record and passes the result to bind, or call bind on a view that is already inflated.
 * bind looks up every required child in a fixed order and only when all are found calls the
 * private constructor, which stores each reference once. If any child is missing, bind throws
 * instead of returning a partial binding. No state is kept besides these view references.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.R;

/**
 * Instances come only from bind, because the constructor is private, so every field of an instance
 * has passed bind's null check.
 */
public final class RecordBinding implements ViewBinding {
  /**
   * The top-level view handed to bind, returned by getRoot. It is the same object as the public
   * root field, since bind casts the one rootView for both.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up by the id R.id.TxtCancelRecording; the field keeps the id's exact spelling,
   * including the capital first letter.
   */
  @NonNull
  public final TextView TxtCancelRecording;

  @NonNull
  public final ImageView dustin;

  /**
   * Filled from the resource id dustin_cover; underscores in the id become camel case in the field
   * name.
   */
  @NonNull
  public final ImageView dustinCover;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final ImageView imageAudio;

  @NonNull
  public final ImageView imageSend;

  @NonNull
  public final ImageView imageStop;

  @NonNull
  public final ImageView imageViewAttachment;

  /**
   * Declared as a CardView despite its name, matching the cast bind applies to the view found
   * under this id.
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

  @NonNull
  public final CardView imageViewSend;

  @NonNull
  public final CardView imageViewStop;

  @NonNull
  public final CardView layoutAttachment;

  @NonNull
  public final LinearLayout layoutAttachmentOptions;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutDustin;

  /**
   * Typed as plain View, so callers need a cast to use any subclass methods on it or on
   * layoutEffect2 and shine.
   */
  @NonNull
  public final View layoutEffect1;

  @NonNull
  public final View layoutEffect2;

  @NonNull
  public final CardView layoutLock;

  @NonNull
  public final CardView layoutMessage;

  @NonNull
  public final RelativeLayout layoutSlideCancel;

  @NonNull
  public final LinearLayout recording;

  /**
   * Not a child lookup: bind fills it by casting rootView itself, so it always equals getRoot().
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View shine;

  @NonNull
  public final TextView textViewSlide;

  @NonNull
  public final TextView textViewTime;

  /**
   * Only assigns; it does no checks, so it relies on bind having already rejected any null.
   */
  private RecordBinding(@NonNull FrameLayout rootView, @NonNull TextView TxtCancelRecording,
      @NonNull ImageView dustin, @NonNull ImageView dustinCover, @NonNull EditText editTextMessage,
      @NonNull ImageView imageAudio, @NonNull ImageView imageSend, @NonNull ImageView imageStop,
      @NonNull ImageView imageViewAttachment, @NonNull CardView imageViewAudio,
      @NonNull ImageView imageViewCamera, @NonNull ImageView imageViewEmoji,
      @NonNull ImageView imageViewLock, @NonNull ImageView imageViewLockArrow,
      @NonNull ImageView imageViewMic, @NonNull CardView imageViewSend,
      @NonNull CardView imageViewStop, @NonNull CardView layoutAttachment,
      @NonNull LinearLayout layoutAttachmentOptions, @NonNull LinearLayout layoutContainer,
      @NonNull LinearLayout layoutDustin, @NonNull View layoutEffect1, @NonNull View layoutEffect2,
      @NonNull CardView layoutLock, @NonNull CardView layoutMessage,
      @NonNull RelativeLayout layoutSlideCancel, @NonNull LinearLayout recording,
      @NonNull FrameLayout root, @NonNull View shine, @NonNull TextView textViewSlide,
      @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.TxtCancelRecording = TxtCancelRecording;
    this.dustin = dustin;
    this.dustinCover = dustinCover;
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
    this.layoutAttachment = layoutAttachment;
    this.layoutAttachmentOptions = layoutAttachmentOptions;
    this.layoutContainer = layoutContainer;
    this.layoutDustin = layoutDustin;
    this.layoutEffect1 = layoutEffect1;
    this.layoutEffect2 = layoutEffect2;
    this.layoutLock = layoutLock;
    this.layoutMessage = layoutMessage;
    this.layoutSlideCancel = layoutSlideCancel;
    this.recording = recording;
    this.root = root;
    this.shine = shine;
    this.textViewSlide = textViewSlide;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the stored reference rather than searching again; each call on the same binding
    // gives the same FrameLayout.
    return rootView;
  }

  @NonNull
  public static RecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the layout's root is inflated without a parent to
    // resolve its layout_ attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // instead of the layout's own root, and bind would then search and cast the parent. Attaching,
    // when requested, is done by hand below so that root stays the inflated layout.
    View root = inflater.inflate(R.layout.record, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since it is dereferenced here
      // without a check.
      parent.addView(root);
    }
    // bind runs on the inflated root, so the parent's other children are never searched.
    return bind(root);
  }

  @NonNull
  public static RecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id, then breaks out of this labeled block on null. After
    // the block, id therefore names the view that stopped the search. The return inside the block
    // is the only way to exit without throwing.
    missingId: {
      id = R.id.TxtCancelRecording;
      // findChildViewById searches the children of rootView and their descendants and returns null
      // when no view has the id. The result is cast to the declared type, so a view of a different
      // class under this id fails with ClassCastException, not the missing-view exception.
      TextView TxtCancelRecording = ViewBindings.findChildViewById(rootView, id);
      if (TxtCancelRecording == null) {
        break missingId;
      }

      id = R.id.dustin;
      ImageView dustin = ViewBindings.findChildViewById(rootView, id);
      if (dustin == null) {
        break missingId;
      }

      // Lookup order follows this sequence, not the layout tree. For example, if both dustin_cover
      // and textViewTime are absent, only dustin_cover is reported, because the search stops here.
      id = R.id.dustin_cover;
      ImageView dustinCover = ViewBindings.findChildViewById(rootView, id);
      if (dustinCover == null) {
        break missingId;
      }

      id = R.id.editTextMessage;
      EditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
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
      // The lookup returns a CardView; if the layout declares a different widget class under
      // imageViewAudio, the cast fails at this assignment.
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
      CardView imageViewSend = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSend == null) {
        break missingId;
      }

      id = R.id.imageViewStop;
      CardView imageViewStop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStop == null) {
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
      CardView layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.layoutSlideCancel;
      RelativeLayout layoutSlideCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlideCancel == null) {
        break missingId;
      }

      id = R.id.recording;
      LinearLayout recording = ViewBindings.findChildViewById(rootView, id);
      if (recording == null) {
        break missingId;
      }

      // root needs no lookup because it is rootView. If rootView is not a FrameLayout, this cast
      // throws ClassCastException, but only after every earlier lookup has succeeded. A missing
      // earlier view is therefore reported first.
      FrameLayout root = (FrameLayout) rootView;

      // The lookups continue after the cast, so shine, textViewSlide and textViewTime are still
      // checked even though root needed no search.
      id = R.id.shine;
      View shine = ViewBindings.findChildViewById(rootView, id);
      if (shine == null) {
        break missingId;
      }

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

      // Reached only when all thirty lookups succeeded. The constructor receives the same rootView
      // twice, once as the private rootView field and once as root.
      return new RecordBinding((FrameLayout) rootView, TxtCancelRecording, dustin, dustinCover,
          editTextMessage, imageAudio, imageSend, imageStop, imageViewAttachment, imageViewAudio,
          imageViewCamera, imageViewEmoji, imageViewLock, imageViewLockArrow, imageViewMic,
          imageViewSend, imageViewStop, layoutAttachment, layoutAttachmentOptions, layoutContainer,
          layoutDustin, layoutEffect1, layoutEffect2, layoutLock, layoutMessage, layoutSlideCancel,
          recording, root, shine, textViewSlide, textViewTime);
    }
    // This is reached only through a break, so id holds the first required view that was not
    // found. Later views are never looked up. getResourceName gives the full package:type/entry
    // form, such as "com.zalmerio:id/dustin".
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers can rely on its @NonNull result and
    // on every field being set. The message joins a fixed prefix with the resource name that
    // getResourceName resolved from id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
