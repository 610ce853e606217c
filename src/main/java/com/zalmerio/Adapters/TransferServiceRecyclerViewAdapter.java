/*
 * Lists money-transfer providers as rows with a label and a checkbox, and keeps each row's checked
 * state in its model. After every user toggle it rebuilds a registration payload from the ids of
 * all checked providers. That payload goes to the Validate callback with step 3 and a flag that is
 * true only when at least one provider is checked. Binding detaches the old listener before
 * restoring the checkbox state, so recycled rows don't fire validation for another model.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Interfaces.Validate;
import com.zalmerio.Models.DoctorSaveFinancialInfoModel;
import com.zalmerio.Models.MoneyProvidersModel;
import com.zalmerio.Models.RegisterDoctorModel;
import com.zalmerio.R;

import java.util.ArrayList;
import java.util.List;

public class TransferServiceRecyclerViewAdapter extends RecyclerView.Adapter {
    Context mContext;
    LayoutInflater mInflater;
    List<MoneyProvidersModel> ListMoneyProviders;
    Validate validate;

    public TransferServiceRecyclerViewAdapter(Context context, List<MoneyProvidersModel> list, Validate validate) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        ListMoneyProviders = list;
        this.validate = validate;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.transfer_service_recycler_view_layout, parent, false);
        return new TransferServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TransferServiceViewHolder viewHolder = (TransferServiceViewHolder) holder;
        MoneyProvidersModel model = ListMoneyProviders.get(position);
        viewHolder.TransferServiceTextView.setText(model.getName());
        // Clearing the listener first matters: setChecked on a recycled holder would otherwise run
        // the listener left by the previous row, writing this row's state into that row's model
        // and firing FireValidate.
        viewHolder.TransferServiceCheckBox.setOnCheckedChangeListener(null);
        viewHolder.TransferServiceCheckBox.setChecked(model.isChecked());
        viewHolder.TransferServiceCheckBox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            model.setChecked(isChecked);
            FireValidate();
        });
    }

    /**
     * Rebuilds the whole selection on each toggle instead of tracking changes, so the reported
     * list always matches the models. For example, providers with ids 4 and 7 checked give [4, 7]
     * and a true flag; none checked gives an empty list and a false flag.
     */
    void FireValidate() {
        DoctorSaveFinancialInfoModel bankInfo = new DoctorSaveFinancialInfoModel();

        RegisterDoctorModel registerDoctorModel = new RegisterDoctorModel();
        ArrayList<Integer> transferListSelected = new ArrayList<>();
        for (MoneyProvidersModel model :
                ListMoneyProviders) {
            if (model.isChecked())
                transferListSelected.add(model.getId());
        }

        // The bank info list is sent empty; this payload carries only the transfer selection.
        bankInfo.setDoctorBankInfo(new ArrayList<>());
        bankInfo.setDoctorMoneyTransfer(transferListSelected);
        registerDoctorModel.setDoctorFinancialInfo(bankInfo);

        // Both branches pass the same step number and payload; only the validity flag differs.
        if (transferListSelected.size() > 0)
            validate.OnValidate(3, true, registerDoctorModel);
        else
            validate.OnValidate(3, false, registerDoctorModel);
    }

    @Override
    public int getItemCount() {
        return ListMoneyProviders.size();
    }

    public class TransferServiceViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView TransferServiceTextView;
        AppCompatCheckBox TransferServiceCheckBox;

        public TransferServiceViewHolder(View itemView) {
            super(itemView);
            TransferServiceTextView = itemView.findViewById(R.id.TransferServiceTextView);
            TransferServiceCheckBox = itemView.findViewById(R.id.TransferServiceCheckBox);

        }
    }
}
