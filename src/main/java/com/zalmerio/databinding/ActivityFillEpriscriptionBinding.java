/*
 * Maps the activity_fill_epriscription layout onto typed, final fields, so callers reach each of
 * its views without doing their own lookups. Callers use one of the two inflate methods, which end
 * in bind, or pass an already inflated tree straight to bind. bind looks up all 29 child views by
 * id in a fixed order and stops at the first one that is absent. It reports that view's id by
 * resource name in a NullPointerException. Only when every lookup succeeds does it call the
 * private constructor, so an instance never holds a null view.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.CustomControl.DrappDatePicker;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the root CoordinatorLayout and one final reference per looked-up view. Because the
 * constructor is private, instances exist only through bind.
 */
public final class ActivityFillEpriscriptionBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the view it receives to CoordinatorLayout, so binding
   * a tree whose root is another type fails with ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView ClearFollowUp;

  @NonNull
  public final DrappDatePicker DateOfIllnessDatePicker;

  @NonNull
  public final LinearLayoutCompat DateTimeLayout;

  @NonNull
  public final DrappEditText DiagnosisDetailEditText;

  @NonNull
  public final RecyclerView DiagnosisRecyclerView;

  @NonNull
  public final AppCompatRadioButton DiscountedRadioButton;

  @NonNull
  public final AppCompatTextView DoctorNoteLimitText;

  @NonNull
  public final DrappActionBar EPrescriptionActionBar;

  @NonNull
  public final DrappBottomButtons EprescriptionBottomButton;

  @NonNull
  public final DrappDatePicker FollowUpDatePicker;

  @NonNull
  public final DrappEditText FollowUpEditText;

  @NonNull
  public final LinearLayoutCompat FollowUpLayout;

  /**
   * Declared with the same DrappDatePicker type as the two date fields. Whatever view carries this
   * id in the layout must be a DrappDatePicker, or the cast at its lookup fails.
   */
  @NonNull
  public final DrappDatePicker FollowUpTimePicker;

  @NonNull
  public final AppCompatRadioButton FreeRadioButton;

  @NonNull
  public final AppCompatRadioButton FullPriceRadioButton;

  @NonNull
  public final AppCompatRadioButton InDaysRadioButton;

  @NonNull
  public final RelativeLayout MainLayout;

  @NonNull
  public final RecyclerView MediaRecyclerView;

  @NonNull
  public final RecyclerView MedicationRecyclerView;

  @NonNull
  public final DrappEditText NoteEditText;

  /**
   * ShimmerFrameLayout from the shimmer library; the binding only stores the reference and starts
   * or stops no animation.
   */
  @NonNull
  public final ShimmerFrameLayout ShimmerLayout;

  @NonNull
  public final DrappEditText SickLeaveEditText;

  /**
   * Typed as the plain AppCompatEditText, unlike the four DrappEditText fields, so only
   * AppCompatEditText members are reachable through it without a further cast.
   */
  @NonNull
  public final AppCompatEditText SpecialitiesEditText;

  @NonNull
  public final AppCompatRadioButton SpecificRadioButton;

  @NonNull
  public final RecyclerView TestsRecyclerView;

  @NonNull
  public final RecyclerView TreatmentsRecyclerView;

  /**
   * Field names repeat the layout ids verbatim, including their casing, so inDaysLayout and
   * InDaysRadioButton are separate fields bound to separate ids.
   */
  @NonNull
  public final LinearLayoutCompat inDaysLayout;

  @NonNull
  public final AppCompatTextView media;

  @NonNull
  public final AppCompatRadioButton notSetRadioButton;

  /**
   * Stores references only and checks nothing itself. It relies on bind to pass non-null views
   * that were found under the matching ids.
   */
  private ActivityFillEpriscriptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView ClearFollowUp, @NonNull DrappDatePicker DateOfIllnessDatePicker,
      @NonNull LinearLayoutCompat DateTimeLayout, @NonNull DrappEditText DiagnosisDetailEditText,
      @NonNull RecyclerView DiagnosisRecyclerView,
      @NonNull AppCompatRadioButton DiscountedRadioButton,
      @NonNull AppCompatTextView DoctorNoteLimitText,
      @NonNull DrappActionBar EPrescriptionActionBar,
      @NonNull DrappBottomButtons EprescriptionBottomButton,
      @NonNull DrappDatePicker FollowUpDatePicker, @NonNull DrappEditText FollowUpEditText,
      @NonNull LinearLayoutCompat FollowUpLayout, @NonNull DrappDatePicker FollowUpTimePicker,
      @NonNull AppCompatRadioButton FreeRadioButton,
      @NonNull AppCompatRadioButton FullPriceRadioButton,
      @NonNull AppCompatRadioButton InDaysRadioButton, @NonNull RelativeLayout MainLayout,
      @NonNull RecyclerView MediaRecyclerView, @NonNull RecyclerView MedicationRecyclerView,
      @NonNull DrappEditText NoteEditText, @NonNull ShimmerFrameLayout ShimmerLayout,
      @NonNull DrappEditText SickLeaveEditText,
      @NonNull AppCompatEditText SpecialitiesEditText,
      @NonNull AppCompatRadioButton SpecificRadioButton,
      @NonNull RecyclerView TestsRecyclerView, @NonNull RecyclerView TreatmentsRecyclerView,
      @NonNull LinearLayoutCompat inDaysLayout, @NonNull AppCompatTextView media,
      @NonNull AppCompatRadioButton notSetRadioButton) {
    this.rootView = rootView;
    this.ClearFollowUp = ClearFollowUp;
    this.DateOfIllnessDatePicker = DateOfIllnessDatePicker;
    this.DateTimeLayout = DateTimeLayout;
    this.DiagnosisDetailEditText = DiagnosisDetailEditText;
    this.DiagnosisRecyclerView = DiagnosisRecyclerView;
    this.DiscountedRadioButton = DiscountedRadioButton;
    this.DoctorNoteLimitText = DoctorNoteLimitText;
    this.EPrescriptionActionBar = EPrescriptionActionBar;
    this.EprescriptionBottomButton = EprescriptionBottomButton;
    this.FollowUpDatePicker = FollowUpDatePicker;
    this.FollowUpEditText = FollowUpEditText;
    this.FollowUpLayout = FollowUpLayout;
    this.FollowUpTimePicker = FollowUpTimePicker;
    this.FreeRadioButton = FreeRadioButton;
    this.FullPriceRadioButton = FullPriceRadioButton;
    this.InDaysRadioButton = InDaysRadioButton;
    this.MainLayout = MainLayout;
    this.MediaRecyclerView = MediaRecyclerView;
    this.MedicationRecyclerView = MedicationRecyclerView;
    this.NoteEditText = NoteEditText;
    this.ShimmerLayout = ShimmerLayout;
    this.SickLeaveEditText = SickLeaveEditText;
    this.SpecialitiesEditText = SpecialitiesEditText;
    this.SpecificRadioButton = SpecificRadioButton;
    this.TestsRecyclerView = TestsRecyclerView;
    this.TreatmentsRecyclerView = TreatmentsRecyclerView;
    this.inDaysLayout = inDaysLayout;
    this.media = media;
    this.notSetRadioButton = notSetRadioButton;
  }

  /**
   * Returns the same CoordinatorLayout instance on every call. This is the view to pass to
   * setContentView or add to a container.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes cannot be resolved against a
   * container. The tree is returned detached, and the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityFillEpriscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so that its LayoutParams type is used for the root. It always passes
   * false to the inflater and attaches by hand, so the returned binding's root is the new view and
   * not parent.
   */
  @NonNull
  public static ActivityFillEpriscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new layout root; with true it would return parent,
    // and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_fill_epriscription, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, including one produced by the inflate methods. It searches
   * only the descendants of rootView, so the root itself is never matched against the child ids.
   */
  @NonNull
  public static ActivityFillEpriscriptionBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup so that, after a break, it still holds the id that failed.
    int id;
    // Labelled block: any failed lookup breaks out to the error path below and skips the
    // constructor. Because the block ends in a return, the error path runs only after a break.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. If ClearFollowUp and
      // DateOfIllnessDatePicker are found but DateTimeLayout is not, id is left at
      // R.id.DateTimeLayout and the remaining 26 lookups never run. Only that one id is named in
      // the exception, even if other views are also absent.
      id = R.id.ClearFollowUp;
      // findChildViewById returns null when no descendant has the id. The generic result is cast
      // to AppCompatTextView at this assignment, so a view of another type under this id throws
      // ClassCastException instead of breaking out.
      AppCompatTextView ClearFollowUp = ViewBindings.findChildViewById(rootView, id);
      if (ClearFollowUp == null) {
        break missingId;
      }

      id = R.id.DateOfIllnessDatePicker;
      DrappDatePicker DateOfIllnessDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (DateOfIllnessDatePicker == null) {
        break missingId;
      }

      id = R.id.DateTimeLayout;
      LinearLayoutCompat DateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (DateTimeLayout == null) {
        break missingId;
      }

      id = R.id.DiagnosisDetailEditText;
      DrappEditText DiagnosisDetailEditText = ViewBindings.findChildViewById(rootView, id);
      if (DiagnosisDetailEditText == null) {
        break missingId;
      }

      id = R.id.DiagnosisRecyclerView;
      RecyclerView DiagnosisRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (DiagnosisRecyclerView == null) {
        break missingId;
      }

      id = R.id.DiscountedRadioButton;
      AppCompatRadioButton DiscountedRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (DiscountedRadioButton == null) {
        break missingId;
      }

      id = R.id.DoctorNoteLimitText;
      AppCompatTextView DoctorNoteLimitText = ViewBindings.findChildViewById(rootView, id);
      if (DoctorNoteLimitText == null) {
        break missingId;
      }

      id = R.id.EPrescriptionActionBar;
      DrappActionBar EPrescriptionActionBar = ViewBindings.findChildViewById(rootView, id);
      if (EPrescriptionActionBar == null) {
        break missingId;
      }

      id = R.id.EprescriptionBottomButton;
      DrappBottomButtons EprescriptionBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (EprescriptionBottomButton == null) {
        break missingId;
      }

      id = R.id.FollowUpDatePicker;
      DrappDatePicker FollowUpDatePicker = ViewBindings.findChildViewById(rootView, id);
      if (FollowUpDatePicker == null) {
        break missingId;
      }

      id = R.id.FollowUpEditText;
      DrappEditText FollowUpEditText = ViewBindings.findChildViewById(rootView, id);
      if (FollowUpEditText == null) {
        break missingId;
      }

      id = R.id.FollowUpLayout;
      LinearLayoutCompat FollowUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (FollowUpLayout == null) {
        break missingId;
      }

      id = R.id.FollowUpTimePicker;
      DrappDatePicker FollowUpTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (FollowUpTimePicker == null) {
        break missingId;
      }

      id = R.id.FreeRadioButton;
      AppCompatRadioButton FreeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (FreeRadioButton == null) {
        break missingId;
      }

      id = R.id.FullPriceRadioButton;
      AppCompatRadioButton FullPriceRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (FullPriceRadioButton == null) {
        break missingId;
      }

      id = R.id.InDaysRadioButton;
      AppCompatRadioButton InDaysRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (InDaysRadioButton == null) {
        break missingId;
      }

      id = R.id.MainLayout;
      RelativeLayout MainLayout = ViewBindings.findChildViewById(rootView, id);
      if (MainLayout == null) {
        break missingId;
      }

      id = R.id.MediaRecyclerView;
      RecyclerView MediaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (MediaRecyclerView == null) {
        break missingId;
      }

      id = R.id.MedicationRecyclerView;
      RecyclerView MedicationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (MedicationRecyclerView == null) {
        break missingId;
      }

      id = R.id.NoteEditText;
      DrappEditText NoteEditText = ViewBindings.findChildViewById(rootView, id);
      if (NoteEditText == null) {
        break missingId;
      }

      id = R.id.ShimmerLayout;
      ShimmerFrameLayout ShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ShimmerLayout == null) {
        break missingId;
      }

      id = R.id.SickLeaveEditText;
      DrappEditText SickLeaveEditText = ViewBindings.findChildViewById(rootView, id);
      if (SickLeaveEditText == null) {
        break missingId;
      }

      id = R.id.SpecialitiesEditText;
      AppCompatEditText SpecialitiesEditText = ViewBindings.findChildViewById(rootView, id);
      if (SpecialitiesEditText == null) {
        break missingId;
      }

      id = R.id.SpecificRadioButton;
      AppCompatRadioButton SpecificRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (SpecificRadioButton == null) {
        break missingId;
      }

      id = R.id.TestsRecyclerView;
      RecyclerView TestsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (TestsRecyclerView == null) {
        break missingId;
      }

      id = R.id.TreatmentsRecyclerView;
      RecyclerView TreatmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (TreatmentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.inDaysLayout;
      LinearLayoutCompat inDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (inDaysLayout == null) {
        break missingId;
      }

      id = R.id.media;
      AppCompatTextView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.notSetRadioButton;
      AppCompatRadioButton notSetRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (notSetRadioButton == null) {
        break missingId;
      }

      // Reached only after all 29 lookups returned non-null, which is what allows every field to
      // be marked NonNull.
      return new ActivityFillEpriscriptionBinding((CoordinatorLayout) rootView, ClearFollowUp,
          DateOfIllnessDatePicker, DateTimeLayout, DiagnosisDetailEditText, DiagnosisRecyclerView,
          DiscountedRadioButton, DoctorNoteLimitText, EPrescriptionActionBar,
          EprescriptionBottomButton, FollowUpDatePicker, FollowUpEditText, FollowUpLayout,
          FollowUpTimePicker, FreeRadioButton, FullPriceRadioButton, InDaysRadioButton, MainLayout,
          MediaRecyclerView, MedicationRecyclerView, NoteEditText, ShimmerLayout, SickLeaveEditText,
          SpecialitiesEditText, SpecificRadioButton, TestsRecyclerView, TreatmentsRecyclerView,
          inDaysLayout, media, notSetRadioButton);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of bind and of both inflate methods get either
    // a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
