package com.zalmerio.Adapters;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Asynctasks.AcceptFastResponseAsyncTask;
import com.zalmerio.Fragments.BottomSheetScheduleRecatch;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Interfaces.CaseUnreadCountListener;
import com.zalmerio.Interfaces.DoctorCasesAdapterListener;
import com.zalmerio.Interfaces.JobCompletionResult;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.CaseModel;
import com.zalmerio.Models.CreateCaseResultModel;
import com.zalmerio.Models.FastResponseCaseModel;
import com.zalmerio.R;
import com.zalmerio.databinding.DoctorCaseLayoutBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * The doctor's cases for one tab of the home screen. In the Active tab a case the patient stopped
 * shows the billing buttons and any other case its chat row with the unread-messages badge. In the
 * waiting room, fast-response requests come first, then the requested cases, each with accept,
 * decline and (for cases) schedule buttons. Both lists are the caller's and are read again on
 * every notify; the search filter keeps the rows whose patient name contains the query.
 */
public class DoctorCasesAdapter extends CasesAdapter implements Filterable {

    Enums.DoctorCasesFilter currentFilter;
    DoctorCasesAdapterListener adapterListener;
    /**
     * The rows keep only the entries whose patient name contains it.
     */
    String searchText = "";

    public DoctorCasesAdapter(Context context, ArrayList<CaseModel> listCases, ArrayList<FastResponseCaseModel> fastResponseCases,
                              Enums.DoctorCasesFilter currentFilter, CaseUnreadCountListener unreadCountListener,
                              DoctorCasesAdapterListener adapterListener) {
        super(context, listCases, fastResponseCases, unreadCountListener, true);
        this.currentFilter = currentFilter;
        this.adapterListener = adapterListener;
        buildRows();
    }

    public void setCurrentFilter(Enums.DoctorCasesFilter currentFilter) {
        this.currentFilter = currentFilter;
        notifyDataSetChanged();
    }

    @Override
    void buildRows() {
        rows.clear();
        for (FastResponseCaseModel model : fastResponseCases) {
            if (matches(model.patientName)) {
                rows.add(model);
            }
        }
        for (CaseModel caseModel : listCases) {
            if (matches(caseModel.getPatientName())) {
                rows.add(caseModel);
            }
        }
    }

    boolean matches(String patientName) {
        return searchText.isEmpty() || (patientName != null && patientName.toLowerCase().contains(searchText));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                filterResults.values = constraint == null ? "" : constraint.toString().trim().toLowerCase();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                searchText = (String) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CaseViewHolder(DoctorCaseLayoutBinding.inflate(mInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CaseViewHolder caseHolder = (CaseViewHolder) holder;
        Object row = rows.get(position);
        if (row instanceof FastResponseCaseModel) {
            caseHolder.bindFastResponse((FastResponseCaseModel) row);
        } else {
            CaseModel caseModel = (CaseModel) row;
            if (currentFilter == Enums.DoctorCasesFilter.WaitingRoom) {
                caseHolder.bindWaiting(caseModel);
            } else if (caseModel.getCaseStatus() == Enums.ConsultCaseStatus.StoppedByPatient) {
                caseHolder.bindBill(caseModel);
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

    /**
     * The country's name in the app's language, from its ISO code.
     */
    private String getCountryName(String countryIso) {
        if (countryIso == null || countryIso.isEmpty()) {
            return "";
        }
        Locale language = DrappSharedClass.getInstance().getLanguage(mContext) == Enums.AppLanguage.arabic ? new Locale("ar") : Locale.ENGLISH;
        return new Locale("", countryIso).getDisplayCountry(language);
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

    void showError(HashMap<String, Object> error) {
        if (error.get("MessageBody") != null) {
            Toast.makeText(mContext, error.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
        }
    }

    class CaseViewHolder extends RecyclerView.ViewHolder {

        DoctorCaseLayoutBinding binding;

        public CaseViewHolder(DoctorCaseLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Shows one of the three layouts and hides every optional view, so a recycled holder
         * keeps nothing from its last row.
         */
        void showContainer(View container) {
            binding.activeContainer.setVisibility(container == binding.activeContainer ? View.VISIBLE : View.GONE);
            binding.billContainer.setVisibility(container == binding.billContainer ? View.VISIBLE : View.GONE);
            binding.waitingRoomContainer.setVisibility(container == binding.waitingRoomContainer ? View.VISIBLE : View.GONE);
            binding.fastresponseIcon1.setVisibility(View.GONE);
            binding.fastresponseIcon2.setVisibility(View.GONE);
            binding.fastresponseIcon3.setVisibility(View.GONE);
            binding.recatchIcon1.setVisibility(View.GONE);
            binding.badgeContainer.setVisibility(View.GONE);
            binding.WarningImageView.setVisibility(View.GONE);
            binding.MoreDetailArrowImageView.setVisibility(View.GONE);
            binding.CaseScheduleButton.setVisibility(View.GONE);
            binding.AcceptFastResponseLoader.setVisibility(View.GONE);
            binding.DeclineFastResponseLoader.setVisibility(View.GONE);
            binding.CaseAcceptButton.setEnabled(true);
            binding.CaseDeclineButton.setEnabled(true);
            itemView.setOnClickListener(null);
        }

        void setWaitingLoading(boolean loading, boolean accepting) {
            binding.CaseAcceptButton.setEnabled(!loading);
            binding.CaseDeclineButton.setEnabled(!loading);
            binding.AcceptFastResponseLoader.setVisibility(loading && accepting ? View.VISIBLE : View.GONE);
            binding.DeclineFastResponseLoader.setVisibility(loading && !accepting ? View.VISIBLE : View.GONE);
        }

        void bindActive(CaseModel caseModel) {
            showContainer(binding.activeContainer);
            loadPicture(caseModel.getPatientThumb(), binding.activeProfilePic);
            binding.activeName.setText(caseModel.getPatientName());
            binding.activeLastMsg.setText(caseModel.getLastMsg() != null ? caseModel.getLastMsg() : "");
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
            if (isLockedOnThisDevice(caseModel)) {
                binding.WarningImageView.setVisibility(View.VISIBLE);
            }
            itemView.setOnClickListener(v -> openChat(caseModel));

            listenToUnreadMessages(caseModel);
        }

        /**
         * The patient stopped the consultation: the doctor bills it here, with the same
         * confirmation as in the chat.
         */
        void bindBill(CaseModel caseModel) {
            showContainer(binding.billContainer);
            loadPicture(caseModel.getPatientThumb(), binding.billProfilePic);
            binding.billName.setText(caseModel.getPatientName());
            binding.billCountry.setText(getCountryName(caseModel.getPatientCountryIso()));
            binding.billRequestDate.setText(caseModel.getRequestedDate() != null ? getDate(caseModel.getRequestedDate().getSeconds()) : "");
            if (caseModel.getCaseType() == Enums.CaseType.FastResponse) {
                binding.fastresponseIcon2.setVisibility(View.VISIBLE);
            }
            binding.billFullPriceButton.setText(mContext.getString(R.string.full_price));
            binding.billDiscountedButton.setText(mContext.getString(R.string.discounted_price));
            binding.billNoChargeButton.setText(mContext.getString(R.string.no_charge));
            binding.billFullPriceButton.setOnClickListener(v -> ((BaseActivity) mContext).showCaseBillingTypeConfirmation(caseModel, Enums.CaseChargeType.FullPrice, false));
            binding.billDiscountedButton.setOnClickListener(v -> ((BaseActivity) mContext).showCaseBillingTypeConfirmation(caseModel, Enums.CaseChargeType.Discounted, false));
            binding.billNoChargeButton.setOnClickListener(v -> ((BaseActivity) mContext).showCaseBillingTypeConfirmation(caseModel, Enums.CaseChargeType.NoCharge, false));
            itemView.setOnClickListener(v -> openChat(caseModel));
        }

        void bindWaiting(CaseModel caseModel) {
            showContainer(binding.waitingRoomContainer);
            loadPicture(caseModel.getPatientThumb(), binding.waitingProfilePic);
            binding.waitingName.setText(caseModel.getPatientName());
            binding.waitingCountry.setText(getCountryName(caseModel.getPatientCountryIso()));
            binding.waitingRequestDate.setText(caseModel.getRequestedDate() != null ? getDate(caseModel.getRequestedDate().getSeconds()) : "");
            if (caseModel.getCaseType() == Enums.CaseType.FastResponse) {
                binding.fastresponseIcon3.setVisibility(View.VISIBLE);
            }
            binding.MoreDetailArrowImageView.setVisibility(View.VISIBLE);
            binding.CaseScheduleButton.setVisibility(View.VISIBLE);

            binding.CaseAcceptButton.setOnClickListener(v -> {
                setWaitingLoading(true, true);
                caseModel.acceptCase(mContext, new JobCompletionResult() {
                    @Override
                    public void onSuccess() {
                        setWaitingLoading(false, true);
                        adapterListener.onCaseAccepted(caseModel.getCaseId());
                    }

                    @Override
                    public void onFailure() {
                        setWaitingLoading(false, true);
                    }
                });
            });
            binding.CaseDeclineButton.setOnClickListener(v -> caseModel.updateCaseStatus(Enums.ConsultCaseStatus.Rejected));
            binding.CaseScheduleButton.setOnClickListener(v -> {
                BottomSheetScheduleRecatch fragment = new BottomSheetScheduleRecatch(mContext, caseModel.getCaseId(), caseModel.getPatientName(), BottomSheetScheduleRecatch.TypeSchedule.Schedule);
                fragment.show(((BaseActivity) mContext).getSupportFragmentManager(), "");
            });
            itemView.setOnClickListener(v -> openChat(caseModel));
        }

        /**
         * A fast-response request sent to this doctor among others: accepting creates the case on
         * the server, declining adds this doctor to the request's rejections.
         */
        void bindFastResponse(FastResponseCaseModel model) {
            showContainer(binding.waitingRoomContainer);
            loadPicture(model.patientThumb, binding.waitingProfilePic);
            binding.waitingName.setText(model.patientName);
            binding.waitingCountry.setText(getCountryName(model.patientCountryIso));
            binding.waitingRequestDate.setText(model.requestedDate != null ? getDate(model.requestedDate.getSeconds()) : "");
            binding.fastresponseIcon3.setVisibility(View.VISIBLE);

            binding.CaseAcceptButton.setOnClickListener(v -> {
                setWaitingLoading(true, true);
                new AcceptFastResponseAsyncTask(mContext, model.id, new RequesterResult() {
                    @Override
                    public void onResponse(Object result) {
                        setWaitingLoading(false, true);
                        if (result instanceof CreateCaseResultModel) {
                            adapterListener.onCaseAccepted(((CreateCaseResultModel) result).getCaseId());
                        }
                    }

                    @Override
                    public void onError(HashMap<String, Object> error) {
                        setWaitingLoading(false, true);
                        showError(error);
                    }

                    @Override
                    public void onCancelled() {
                        setWaitingLoading(false, true);
                    }
                }).execute((Void) null);
            });
            binding.CaseDeclineButton.setOnClickListener(v -> {
                setWaitingLoading(true, false);
                String doctorId = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_PROFILE_ID_KEY");
                model.rejectFastResponseCase(doctorId);
            });
        }
    }
}
