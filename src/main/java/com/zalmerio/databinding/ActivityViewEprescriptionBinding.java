/*
 * Gives typed access to the views of the activity_view_eprescription layout, whose root is a
 * CoordinatorLayout. Both inflate overloads build the tree from the layout resource and hand it to
 * bind. bind looks up thirty-five child views by ID in a fixed order and passes them to the
 * private constructor only when every one is found. The resulting object keeps the root and each
 * child in final fields, so one instance always refers to one view tree. If a lookup fails, bind
 * throws a NullPointerException naming the first ID it could not find instead of returning a
 * partly filled binding.
 */
package com.zalmerio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalmerio.CustomControl.DrappBottomButtons;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityViewEprescriptionBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose return type is narrowed to CoordinatorLayout
   * so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public view field is final and set only by the constructor. Holders can change the views
   * themselves but cannot swap a different view into the binding.
   */
  @NonNull
  public final AppCompatTextView CaseTypeTextView;

  @NonNull
  public final LinearLayoutCompat DataLayout;

  @NonNull
  public final AppCompatTextView DateOfBirthTextView;

  @NonNull
  public final AppCompatTextView DateOfConsultationTextView;

  @NonNull
  public final AppCompatTextView DateOfIllnessTextView;

  /**
   * The six CardView fields each need their ID to name a CardView in the layout. A view of another
   * class under the same ID fails in bind with a ClassCastException, not with the missing-view
   * message.
   */
  @NonNull
  public final CardView DetailCardView;

  @NonNull
  public final AppCompatTextView DiagnosisDetailHeaderTextView;

  @NonNull
  public final AppCompatTextView DiagnosisDetailTextView;

  @NonNull
  public final AppCompatTextView DiagnosisTextView;

  @NonNull
  public final AppCompatTextView DoctorNameTextView;

  @NonNull
  public final AppCompatTextView DoctorRegistrationTextView;

  @NonNull
  public final AppCompatTextView DoctorSpecialityTextView;

  @NonNull
  public final AppCompatTextView FollowUpTextView;

  @NonNull
  public final AppCompatTextView GenderAndLocationTextView;

  @NonNull
  public final CardView ListenerCardView;

  @NonNull
  public final AppCompatImageView ListenerImageView;

  @NonNull
  public final LinearLayoutCompat MedicationDetailLayout;

  @NonNull
  public final LinearLayoutCompat MedicationLayout;

  @NonNull
  public final CardView NoteCardView;

  @NonNull
  public final AppCompatTextView NoteDetailTextView;

  @NonNull
  public final AppCompatTextView PatientNameTextView;

  @NonNull
  public final CardView QRCardView;

  @NonNull
  public final AppCompatImageView QRImageView;

  @NonNull
  public final CardView ReferralsCardView;

  @NonNull
  public final LinearLayoutCompat ReferralsLayout;

  @NonNull
  public final AppCompatTextView SerialNumberTextView;

  /**
   * DrappBottomButtons is the only field of a type from the app's own package. Like every other
   * view here it is required, because bind has no optional lookups.
   */
  @NonNull
  public final DrappBottomButtons ShareBottomButtons;

  @NonNull
  public final CardView ShareCardView;

  /**
   * ShimmerFrameLayout comes from the Facebook Shimmer library, so this class cannot load without
   * that library on the classpath.
   */
  @NonNull
  public final ShimmerFrameLayout ShimmerLayout;

  @NonNull
  public final AppCompatTextView SickLeaveTextView;

  @NonNull
  public final LinearLayoutCompat TestsDetailLayout;

  @NonNull
  public final LinearLayoutCompat TestsLayout;

  @NonNull
  public final LinearLayoutCompat TreatmentDetailLayout;

  @NonNull
  public final LinearLayoutCompat TreatmentLayout;

  @NonNull
  public final AppCompatTextView YearsTextView;

  /**
   * Receives the root plus thirty-five views in the same order that bind looks them up and passes
   * them. Many parameters share a type, so a swapped argument still compiles. This list and the
   * call in bind must therefore be kept aligned by hand.
   */
  private ActivityViewEprescriptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView CaseTypeTextView, @NonNull LinearLayoutCompat DataLayout,
      @NonNull AppCompatTextView DateOfBirthTextView,
      @NonNull AppCompatTextView DateOfConsultationTextView,
      @NonNull AppCompatTextView DateOfIllnessTextView, @NonNull CardView DetailCardView,
      @NonNull AppCompatTextView DiagnosisDetailHeaderTextView,
      @NonNull AppCompatTextView DiagnosisDetailTextView,
      @NonNull AppCompatTextView DiagnosisTextView, @NonNull AppCompatTextView DoctorNameTextView,
      @NonNull AppCompatTextView DoctorRegistrationTextView,
      @NonNull AppCompatTextView DoctorSpecialityTextView,
      @NonNull AppCompatTextView FollowUpTextView,
      @NonNull AppCompatTextView GenderAndLocationTextView, @NonNull CardView ListenerCardView,
      @NonNull AppCompatImageView ListenerImageView,
      @NonNull LinearLayoutCompat MedicationDetailLayout,
      @NonNull LinearLayoutCompat MedicationLayout, @NonNull CardView NoteCardView,
      @NonNull AppCompatTextView NoteDetailTextView,
      @NonNull AppCompatTextView PatientNameTextView, @NonNull CardView QRCardView,
      @NonNull AppCompatImageView QRImageView, @NonNull CardView ReferralsCardView,
      @NonNull LinearLayoutCompat ReferralsLayout, @NonNull AppCompatTextView SerialNumberTextView,
      @NonNull DrappBottomButtons ShareBottomButtons, @NonNull CardView ShareCardView,
      @NonNull ShimmerFrameLayout ShimmerLayout, @NonNull AppCompatTextView SickLeaveTextView,
      @NonNull LinearLayoutCompat TestsDetailLayout, @NonNull LinearLayoutCompat TestsLayout,
      @NonNull LinearLayoutCompat TreatmentDetailLayout,
      @NonNull LinearLayoutCompat TreatmentLayout, @NonNull AppCompatTextView YearsTextView) {
    this.rootView = rootView;
    this.CaseTypeTextView = CaseTypeTextView;
    this.DataLayout = DataLayout;
    this.DateOfBirthTextView = DateOfBirthTextView;
    this.DateOfConsultationTextView = DateOfConsultationTextView;
    this.DateOfIllnessTextView = DateOfIllnessTextView;
    this.DetailCardView = DetailCardView;
    this.DiagnosisDetailHeaderTextView = DiagnosisDetailHeaderTextView;
    this.DiagnosisDetailTextView = DiagnosisDetailTextView;
    this.DiagnosisTextView = DiagnosisTextView;
    this.DoctorNameTextView = DoctorNameTextView;
    this.DoctorRegistrationTextView = DoctorRegistrationTextView;
    this.DoctorSpecialityTextView = DoctorSpecialityTextView;
    this.FollowUpTextView = FollowUpTextView;
    this.GenderAndLocationTextView = GenderAndLocationTextView;
    this.ListenerCardView = ListenerCardView;
    this.ListenerImageView = ListenerImageView;
    this.MedicationDetailLayout = MedicationDetailLayout;
    this.MedicationLayout = MedicationLayout;
    this.NoteCardView = NoteCardView;
    this.NoteDetailTextView = NoteDetailTextView;
    this.PatientNameTextView = PatientNameTextView;
    this.QRCardView = QRCardView;
    this.QRImageView = QRImageView;
    this.ReferralsCardView = ReferralsCardView;
    this.ReferralsLayout = ReferralsLayout;
    this.SerialNumberTextView = SerialNumberTextView;
    this.ShareBottomButtons = ShareBottomButtons;
    this.ShareCardView = ShareCardView;
    this.ShimmerLayout = ShimmerLayout;
    this.SickLeaveTextView = SickLeaveTextView;
    this.TestsDetailLayout = TestsDetailLayout;
    this.TestsLayout = TestsLayout;
    this.TreatmentDetailLayout = TreatmentDetailLayout;
    this.TreatmentLayout = TreatmentLayout;
    this.YearsTextView = YearsTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewEprescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no container layout
    // params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewEprescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lets the inflater create the right layout params for the root. Attachment
    // is forced off here so that inflate returns the CoordinatorLayout itself, which bind casts.
    // With attachToParent true and parent null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_view_eprescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and lookup are separate steps, so code that already holds an inflated tree of this
    // layout can call bind directly.
    return bind(root);
  }

  @NonNull
  public static ActivityViewEprescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so that a missing view can be named in the exception.
    int id;
    // The block is left either by returning a complete binding or by a break from a failed lookup.
    // No path returns a binding with a null field.
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches. Its generic result is cast at this
      // assignment to the declared local type.
      id = R.id.CaseTypeTextView;
      AppCompatTextView CaseTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (CaseTypeTextView == null) {
        break missingId;
      }

      id = R.id.DataLayout;
      LinearLayoutCompat DataLayout = ViewBindings.findChildViewById(rootView, id);
      if (DataLayout == null) {
        break missingId;
      }

      id = R.id.DateOfBirthTextView;
      AppCompatTextView DateOfBirthTextView = ViewBindings.findChildViewById(rootView, id);
      if (DateOfBirthTextView == null) {
        break missingId;
      }

      id = R.id.DateOfConsultationTextView;
      AppCompatTextView DateOfConsultationTextView = ViewBindings.findChildViewById(rootView, id);
      if (DateOfConsultationTextView == null) {
        break missingId;
      }

      id = R.id.DateOfIllnessTextView;
      AppCompatTextView DateOfIllnessTextView = ViewBindings.findChildViewById(rootView, id);
      if (DateOfIllnessTextView == null) {
        break missingId;
      }

      // If the layout gave this ID to a widget that is not a CardView, the cast at this assignment
      // throws ClassCastException instead of producing null, so the missing-ID path never reports
      // type mismatches.
      id = R.id.DetailCardView;
      CardView DetailCardView = ViewBindings.findChildViewById(rootView, id);
      if (DetailCardView == null) {
        break missingId;
      }

      id = R.id.DiagnosisDetailHeaderTextView;
      AppCompatTextView DiagnosisDetailHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (DiagnosisDetailHeaderTextView == null) {
        break missingId;
      }

      id = R.id.DiagnosisDetailTextView;
      AppCompatTextView DiagnosisDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (DiagnosisDetailTextView == null) {
        break missingId;
      }

      id = R.id.DiagnosisTextView;
      AppCompatTextView DiagnosisTextView = ViewBindings.findChildViewById(rootView, id);
      if (DiagnosisTextView == null) {
        break missingId;
      }

      id = R.id.DoctorNameTextView;
      AppCompatTextView DoctorNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorNameTextView == null) {
        break missingId;
      }

      id = R.id.DoctorRegistrationTextView;
      AppCompatTextView DoctorRegistrationTextView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorRegistrationTextView == null) {
        break missingId;
      }

      id = R.id.DoctorSpecialityTextView;
      AppCompatTextView DoctorSpecialityTextView = ViewBindings.findChildViewById(rootView, id);
      if (DoctorSpecialityTextView == null) {
        break missingId;
      }

      id = R.id.FollowUpTextView;
      AppCompatTextView FollowUpTextView = ViewBindings.findChildViewById(rootView, id);
      if (FollowUpTextView == null) {
        break missingId;
      }

      id = R.id.GenderAndLocationTextView;
      AppCompatTextView GenderAndLocationTextView = ViewBindings.findChildViewById(rootView, id);
      if (GenderAndLocationTextView == null) {
        break missingId;
      }

      id = R.id.ListenerCardView;
      CardView ListenerCardView = ViewBindings.findChildViewById(rootView, id);
      if (ListenerCardView == null) {
        break missingId;
      }

      // Image views are only looked up here; nothing in this class sets their content.
      id = R.id.ListenerImageView;
      AppCompatImageView ListenerImageView = ViewBindings.findChildViewById(rootView, id);
      if (ListenerImageView == null) {
        break missingId;
      }

      id = R.id.MedicationDetailLayout;
      LinearLayoutCompat MedicationDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (MedicationDetailLayout == null) {
        break missingId;
      }

      id = R.id.MedicationLayout;
      LinearLayoutCompat MedicationLayout = ViewBindings.findChildViewById(rootView, id);
      if (MedicationLayout == null) {
        break missingId;
      }

      id = R.id.NoteCardView;
      CardView NoteCardView = ViewBindings.findChildViewById(rootView, id);
      if (NoteCardView == null) {
        break missingId;
      }

      id = R.id.NoteDetailTextView;
      AppCompatTextView NoteDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (NoteDetailTextView == null) {
        break missingId;
      }

      id = R.id.PatientNameTextView;
      AppCompatTextView PatientNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (PatientNameTextView == null) {
        break missingId;
      }

      id = R.id.QRCardView;
      CardView QRCardView = ViewBindings.findChildViewById(rootView, id);
      if (QRCardView == null) {
        break missingId;
      }

      id = R.id.QRImageView;
      AppCompatImageView QRImageView = ViewBindings.findChildViewById(rootView, id);
      if (QRImageView == null) {
        break missingId;
      }

      id = R.id.ReferralsCardView;
      CardView ReferralsCardView = ViewBindings.findChildViewById(rootView, id);
      if (ReferralsCardView == null) {
        break missingId;
      }

      id = R.id.ReferralsLayout;
      LinearLayoutCompat ReferralsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ReferralsLayout == null) {
        break missingId;
      }

      id = R.id.SerialNumberTextView;
      AppCompatTextView SerialNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (SerialNumberTextView == null) {
        break missingId;
      }

      // The app's own bottom-button control is found the same way as the framework widgets and is
      // just as required.
      id = R.id.ShareBottomButtons;
      DrappBottomButtons ShareBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (ShareBottomButtons == null) {
        break missingId;
      }

      id = R.id.ShareCardView;
      CardView ShareCardView = ViewBindings.findChildViewById(rootView, id);
      if (ShareCardView == null) {
        break missingId;
      }

      id = R.id.ShimmerLayout;
      ShimmerFrameLayout ShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ShimmerLayout == null) {
        break missingId;
      }

      id = R.id.SickLeaveTextView;
      AppCompatTextView SickLeaveTextView = ViewBindings.findChildViewById(rootView, id);
      if (SickLeaveTextView == null) {
        break missingId;
      }

      id = R.id.TestsDetailLayout;
      LinearLayoutCompat TestsDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (TestsDetailLayout == null) {
        break missingId;
      }

      id = R.id.TestsLayout;
      LinearLayoutCompat TestsLayout = ViewBindings.findChildViewById(rootView, id);
      if (TestsLayout == null) {
        break missingId;
      }

      id = R.id.TreatmentDetailLayout;
      LinearLayoutCompat TreatmentDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (TreatmentDetailLayout == null) {
        break missingId;
      }

      id = R.id.TreatmentLayout;
      LinearLayoutCompat TreatmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (TreatmentLayout == null) {
        break missingId;
      }

      // The last of the thirty-five lookups; reaching the return below means every ID resolved.
      id = R.id.YearsTextView;
      AppCompatTextView YearsTextView = ViewBindings.findChildViewById(rootView, id);
      if (YearsTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout, for example
      // when bind is handed an inner view of this layout instead of its root.
      return new ActivityViewEprescriptionBinding((CoordinatorLayout) rootView, CaseTypeTextView,
          DataLayout, DateOfBirthTextView, DateOfConsultationTextView, DateOfIllnessTextView,
          DetailCardView, DiagnosisDetailHeaderTextView, DiagnosisDetailTextView, DiagnosisTextView,
          DoctorNameTextView, DoctorRegistrationTextView, DoctorSpecialityTextView, FollowUpTextView,
          GenderAndLocationTextView, ListenerCardView, ListenerImageView, MedicationDetailLayout,
          MedicationLayout, NoteCardView, NoteDetailTextView, PatientNameTextView, QRCardView,
          QRImageView, ReferralsCardView, ReferralsLayout, SerialNumberTextView,
          ShareBottomButtons, ShareCardView, ShimmerLayout, SickLeaveTextView, TestsDetailLayout,
          TestsLayout, TreatmentDetailLayout, TreatmentLayout, YearsTextView);
    }
    // Only the first missing ID is named. For example, if both QRCardView and ShareCardView are
    // absent, the break happens at QRCardView, so id holds R.id.QRCardView and ShareCardView is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
