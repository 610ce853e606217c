package com.zalmerio.Adapters;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Asynctasks.CancelFastResponseAsyncTask;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.CaseUnreadCountListener;
import com.zalmerio.Interfaces.DoctorBioListener;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.Models.FastResponseCaseModel;
import com.zalmerio.R;
import com.zalmerio.databinding.PatientCaseLayoutBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * The patient's ongoing consultations: pending fast-response requests first (while showFRItems is
 * set), then the cases. A requested case or request shows the requested layout with a cancel
 * button; any other case shows the active layout with its unread-messages badge. Both lists are
 * the caller's and are read again on every notify.
 */
public class PatientCasesAdapter extends CasesAdapter {

    public boolean showFRItems;
    DoctorBioListener doctorBioListener;

    public PatientCasesAdapter(Context context, ArrayList<CaseModel> listCases, ArrayList<FastResponseCaseModel> fastResponseCases,
                               boolean showFRItems, CaseUnreadCountListener unreadCountListener, DoctorBioListener doctorBioListener) {
        super(context, listCases, fastResponseCases, unreadCountListener, false);
        this.showFRItems = showFRItems;
        this.doctorBioListener = doctorBioListener;
        buildRows();
    }

    @Override
    void buildRows() {
        rows.clear();
        if (showFRItems) {
            rows.addAll(fastResponseCases);
        }
        rows.addAll(listCases);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CaseViewHolder(PatientCaseLayoutBinding.inflate(mInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CaseViewHolder caseHolder = (CaseViewHolder) holder;
        Object row = rows.get(position);
        if (row instanceof FastResponseCaseModel) {
            caseHolder.bindFastResponse((FastResponseCaseModel) row);
        } else {
            CaseModel caseModel = (CaseModel) row;
            if (caseModel.getCaseStatus() == Enums.ConsultCaseStatus.Requested) {
                caseHolder.bindRequested(caseModel);
            } else {
                caseHolder.bindActive(caseModel);
            }
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /**
     * time is in seconds; the output is a 12-hour time with an AM/PM marker.
     */
    private String getDate(long time) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(time * 1000L);
        return DateFormat.format("dd/MM/yyyy hh:mm aa", cal).toString();
    }

    private void loadPicture(String url, ImageView imageView) {
        if (url != null && !url.isEmpty()) {
            CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(mContext);
            circularProgressDrawable.setStrokeWidth(3f);
            circularProgressDrawable.setTint(mContext.getColor(R.color.Primary_Green));
            circularProgressDrawable.setCenterRadius(20f);
            circularProgressDrawable.start();
            Glide.with(mContext).load(url).placeholder(circularProgressDrawable).into(imageView);
        } else {
            Glide.with(mContext).load(R.drawable.ic_avatar).into(imageView);
        }
    }

    private boolean isArabic() {
        return DrappSharedClass.getInstance().getLanguage(mContext) == Enums.AppLanguage.arabic;
    }

    /**
     * Same wording as the consultation request: "within N hour(s)", with the singular unit for 1
     * and above 10 as Arabic needs.
     */
    private String getTrtText(int trt) {
        String unit = (trt == 1 || trt > 10) ? mContext.getString(R.string.hour) : mContext.getString(R.string.hours);
        return mContext.getString(R.string.within) + " " + trt + " " + unit;
    }

    void confirmCancel(Runnable onConfirmed) {
        ((BaseActivity) mContext).showDrappAlert(mContext.getString(R.string.cancel_request),
                mContext.getString(R.string.cancel_request_detail),
                mContext.getString(R.string.yes_cancel),
                mContext.getString(R.string.No),
                new AlertResult() {
                    @Override
                    public void onOkClicked() {
                        onConfirmed.run();
                    }

                    @Override
                    public void onCancelClicked() {

                    }
                });
    }

    void cancelFastResponse(FastResponseCaseModel model) {
        new CancelFastResponseAsyncTask(mContext, model.id, new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                // The request's document turns Cancelled, and the fragment's listener drops it.
            }

            @Override
            public void onError(HashMap<String, Object> error) {
                if (error.get("MessageBody") != null) {
                    Toast.makeText(mContext, error.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }

    class CaseViewHolder extends RecyclerView.ViewHolder {

        PatientCaseLayoutBinding binding;

        public CaseViewHolder(PatientCaseLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Shows one of the two layouts and hides every optional view, so a recycled holder keeps
         * nothing from its last row.
         */
        void showRequested(boolean requested) {
            binding.requestedContainer.setVisibility(requested ? View.VISIBLE : View.GONE);
            binding.activeContainer.setVisibility(requested ? View.GONE : View.VISIBLE);
            binding.fastresponseIcon1.setVisibility(View.GONE);
            binding.fastresponseIcon2.setVisibility(View.GONE);
            binding.recatchIcon1.setVisibility(View.GONE);
            binding.badgeContainer.setVisibility(View.GONE);
            binding.WarningImageView.setVisibility(View.GONE);
            binding.caseArrowImageView.setVisibility(View.GONE);
            binding.MoreDetailArrowImageView.setVisibility(View.GONE);
            binding.layoutTRT.setVisibility(View.GONE);
            binding.requestedProfilePic.setOnClickListener(null);
            binding.activeProfilePic.setOnClickListener(null);
        }

        void bindFastResponse(FastResponseCaseModel model) {
            showRequested(true);
            loadPicture(model.networkThumb, binding.requestedProfilePic);
            binding.requestedDoctorName.setText(model.networkName);
            binding.requestedDoctorSpecialties.setText(isArabic() ? model.selectedSpecialtiesAR : model.selectedSpecialties);
            binding.requestedDate.setText(model.requestedDate != null ? getDate(model.requestedDate.getSeconds()) : "");
            binding.fastresponseIcon2.setVisibility(View.VISIBLE);
            binding.requestedCancelButton.setOnClickListener(v -> confirmCancel(() -> cancelFastResponse(model)));
            itemView.setOnClickListener(null);
        }

        void bindRequested(CaseModel caseModel) {
            showRequested(true);
            loadPicture(caseModel.getDoctorThumb(), binding.requestedProfilePic);
            binding.requestedDoctorName.setText(caseModel.getDoctorName());
            binding.requestedDoctorSpecialties.setText(isArabic() ? caseModel.getDoctorSpecialtiesAr() : caseModel.getDoctorSpecialties());
            binding.requestedDate.setText(caseModel.getRequestedDate() != null ? getDate(caseModel.getRequestedDate().getSeconds()) : "");
            if (caseModel.getCaseType() == Enums.CaseType.FastResponse) {
                binding.fastresponseIcon2.setVisibility(View.VISIBLE);
            }
            if (caseModel.getDoctorTRT() > 0) {
                binding.layoutTRT.setVisibility(View.VISIBLE);
                binding.requestedTrt.setText(getTrtText(caseModel.getDoctorTRT()));
            }
            binding.MoreDetailArrowImageView.setVisibility(View.VISIBLE);
            binding.requestedProfilePic.setOnClickListener(v -> doctorBioListener.onMoreClick(caseModel.getDoctorId()));
            binding.requestedCancelButton.setOnClickListener(v -> confirmCancel(() -> caseModel.updateCaseStatus(Enums.ConsultCaseStatus.Cancelled)));
            itemView.setOnClickListener(v -> openChat(caseModel));
        }

        void bindActive(CaseModel caseModel) {
            showRequested(false);
            loadPicture(caseModel.getDoctorThumb(), binding.activeProfilePic);
            binding.activeDoctorName.setText(caseModel.getDoctorName());
            binding.activeSpecialties.setText(isArabic() ? caseModel.getDoctorSpecialtiesAr() : caseModel.getDoctorSpecialties());
            if (caseModel.getCaseType() == Enums.CaseType.FastResponse) {
                binding.fastresponseIcon1.setVisibility(View.VISIBLE);
            }
            // A follow-up consultation reconnects to an earlier case.
            if (caseModel.getFollowUpForCaseId() != null && !caseModel.getFollowUpForCaseId().isEmpty()) {
                binding.recatchIcon1.setVisibility(View.VISIBLE);
            }

            Integer unread = unreadCounts.get(caseModel.getCaseId());
            if (unread != null && unread > 0) {
                binding.badgeContainer.setVisibility(View.VISIBLE);
                binding.badgeText.setText(String.valueOf(unread));
            }

            boolean locked = isLockedOnThisDevice(caseModel);
            binding.WarningImageView.setVisibility(locked ? View.VISIBLE : View.GONE);
            binding.caseArrowImageView.setVisibility(locked ? View.GONE : View.VISIBLE);
            binding.activeProfilePic.setOnClickListener(v -> doctorBioListener.onMoreClick(caseModel.getDoctorId()));
            itemView.setOnClickListener(v -> openChat(caseModel));

            listenToUnreadMessages(caseModel);
        }
    }
}
