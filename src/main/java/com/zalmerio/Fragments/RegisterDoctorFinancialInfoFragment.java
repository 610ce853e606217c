/*
 * Collects a doctor's payout details during registration and writes them into the shared
 * RegisterDoctorModel. The details are either one bank account (bank name, a currency from the
 * pricing result's list, IBAN) or the ids of checked money-transfer providers. The choice button
 * calls FirstButtonClick or SecondButtonClick, which switch the mode, swap the visible section and
 * the message, and re-run FireValidate. FireValidate also runs on every keystroke in the two text
 * fields and once when the view is built. Each run replaces the financial info in the model and
 * reports validity through Validate under index 3.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Adapters.TransferServiceRecyclerViewAdapter;
import com.zalmerio.CustomControl.DrappChoiceButton;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.CustomControl.DrappSpinner;
import com.zalmerio.Interfaces.Validate;
import com.zalmerio.Models.DoctorSaveFinancialInfoModel;
import com.zalmerio.Models.IbanDetailModel;
import com.zalmerio.Models.MoneyProvidersModel;
import com.zalmerio.Models.RegisterDoctorModel;
import com.zalmerio.Models.SavePricingResultModel;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements the choice button's callback interface so that this fragment receives the two mode
 * clicks.
 */
public class RegisterDoctorFinancialInfoFragment extends BaseFragment implements DrappChoiceButton.IDrappChoiceButton {
    RecyclerView TransferServiceRecyclerView;
    AppCompatTextView RevenueTextView;
    DrappEditText IbanEditText,BankCodeEditText;
    DrappSpinner IbanCurrencySpinner;
    DrappChoiceButton RegisterDoctorChoiceButton;
    LinearLayoutCompat IbanInfoLayout;
    Context mContext;
    /**
     * Supplies the currency list, the provider list, both revenue messages and the tooltip text;
     * it is null when the empty constructor was used.
     */
    SavePricingResultModel data;
    AppCompatImageView paymentMethodTooltip;
    Validate validate;
    RegisterDoctorModel registerDoctorModel;
    /**
     * Selects the branch FireValidate takes; it starts as BankTransfer, which matches the bank
     * message set in onCreateView.
     */
    TypeFinancial typeFinancial=TypeFinancial.BankTransfer;

    /**
     * The registration model is shared with the caller and changed in place, so the caller sees
     * each update without a return value.
     */
    public RegisterDoctorFinancialInfoFragment(SavePricingResultModel data,Validate validate,RegisterDoctorModel registerDoctorModel) {
        this.data=data;
        this.validate=validate;
        this.registerDoctorModel=registerDoctorModel;

    }

    public RegisterDoctorFinancialInfoFragment() {
    }
    /**
     * Needs an attached activity, because it shows the bottom sheet through the activity's
     * fragment manager.
     */
    void showHint(String title,String message){
        BottomSheetInformation bottomSheetInformation=new BottomSheetInformation(title,message);
        bottomSheetInformation.show(getActivity().getSupportFragmentManager(),"");
    }
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // A page the system recreates comes back through the empty constructor without the
        // pricing answer. The recreated wizard resumes at an earlier step and drops this page, so
        // it builds no view.
        if (data == null) {
            return null;
        }
        View v= inflater.inflate(R.layout.register_doctor_financial_info_fragment, container, false);
        this.mContext=getActivity();
        IbanCurrencySpinner=v.findViewById(R.id.IbanCurrencySpinner);
        RevenueTextView=v.findViewById(R.id.RevenueTextView);
        RegisterDoctorChoiceButton=v.findViewById(R.id.RegisterDoctorChoiceButton);
        IbanEditText=v.findViewById(R.id.IbanEditText);
        BankCodeEditText=v.findViewById(R.id.BankCodeEditText);
        TransferServiceRecyclerView=v.findViewById(R.id.TransferServiceRecyclerView);
        IbanInfoLayout=v.findViewById(R.id.IbanInfoLayout);
        paymentMethodTooltip=v.findViewById(R.id.PaymentMethodTooltip);
        // Routes the choice button's clicks to FirstButtonClick and SecondButtonClick on this
        // fragment.
        RegisterDoctorChoiceButton.setEventHandler(this);

        ((BaseActivity)getActivity()).setupUI(v);
        // The spinner must have its adapter before FireValidate runs, because FireValidate indexes
        // the currency list by the spinner's selected position; the currency list must therefore
        // not be empty.
        FillBankCurrency();
        FillTransferService();
        // Writes the starting state into the model and reports it, so the validity flag is set
        // before the user types anything.
        FireValidate();
        RevenueTextView.setText(data.getBankTransferMessage());
        BankCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Every edit rebuilds the bank entry and re-checks both fields.
                FireValidate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        IbanEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                FireValidate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The tooltip text comes from the pricing data rather than from a string resource.
        paymentMethodTooltip.setOnClickListener(v1 -> showHint(getString(R.string.PaymentMethod),data.getFinancialTooltip()));
        return v;
    }

    /**
     * Builds a new financial-info object on each call, so values from the other mode never carry
     * over.
     */
    void FireValidate(){

        DoctorSaveFinancialInfoModel doctorSaveFinancialInfoModel=new DoctorSaveFinancialInfoModel();

        if(typeFinancial==TypeFinancial.BankTransfer){

            List<IbanDetailModel> lst=new ArrayList<IbanDetailModel>();
            IbanDetailModel ibanDetailModel=new IbanDetailModel();
            ibanDetailModel.setBankName(BankCodeEditText.getText().toString().trim());
            // The spinner position is also an index into the currency list, because the adapter
            // was built from that same list; the currency's id is stored as a string.
            ibanDetailModel.setCurrency(String.valueOf(data.getCurrencyList().get(IbanCurrencySpinner.getSelectedItemPosition()).getId()));
            ibanDetailModel.setIbanNumber(IbanEditText.getText().toString().trim());
            lst.add(ibanDetailModel);

            // One IBAN entry goes in and the provider list is emptied, so the model never holds
            // both modes at once.
            doctorSaveFinancialInfoModel.setDoctorBankInfo(lst);
            doctorSaveFinancialInfoModel.setDoctorMoneyTransfer(new ArrayList<>());
            registerDoctorModel.setDoctorFinancialInfo(doctorSaveFinancialInfoModel);

            // Both trimmed fields must be non-empty; a field holding only spaces counts as empty.
            // The currency is not part of this check.
            if (BankCodeEditText.getText().toString().trim().length() > 0 && IbanEditText.getText().toString().trim().length() > 0) {
                validate.OnValidate(3, true, registerDoctorModel);

            } else

            {
                validate.OnValidate(3, false, registerDoctorModel);


            }
        }

        else {

            // Collects the ids of checked providers in list order, reading isChecked from the same
            // objects that were handed to the recycler adapter.
            ArrayList<Integer> selectedMoney=new ArrayList<Integer>();

            for(MoneyProvidersModel moneyProvidersModel: data.getMoneyTrasferProviders())
            {

                if(moneyProvidersModel.isChecked()){
                    selectedMoney.add(moneyProvidersModel.getId());
                }
            }

            // Empties the bank list for the same reason the provider list is emptied in the bank
            // branch.
            doctorSaveFinancialInfoModel.setDoctorBankInfo(new ArrayList<>());
            doctorSaveFinancialInfoModel.setDoctorMoneyTransfer(selectedMoney);
            registerDoctorModel.setDoctorFinancialInfo(doctorSaveFinancialInfoModel);
            // At least one checked provider makes the step valid; with none checked it is invalid,
            // even if the hidden IBAN fields are filled.
            if(selectedMoney.size()>0){
                validate.OnValidate(3, true, registerDoctorModel);

            }
            else
            {
                validate.OnValidate(3, false, registerDoctorModel);


            }

        }

    }
    void FillBankCurrency(){

        // ArrayAdapter shows each currency by its toString, and the same list backs the index
        // lookup in FireValidate.
        ArrayAdapter adapter = new ArrayAdapter(mContext, R.layout.trt_spinner_item, data.getCurrencyList());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        IbanCurrencySpinner.setAdapter(adapter);

    }

    void FillTransferService(){

        // The adapter also receives the Validate callback along with the shared provider list.
        TransferServiceRecyclerViewAdapter transferServiceRecyclerViewAdapter=new TransferServiceRecyclerViewAdapter(mContext,data.getMoneyTrasferProviders(),validate);
        TransferServiceRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        TransferServiceRecyclerView.setAdapter(transferServiceRecyclerViewAdapter);
    }

    @Override
    public void FirstButtonClick() {

        // Hides the provider list and shows the IBAN fields, then revalidates at once so the flag
        // reflects the bank fields.
        typeFinancial=TypeFinancial.BankTransfer;
        IbanInfoLayout.setVisibility(View.VISIBLE);
        TransferServiceRecyclerView.setVisibility(View.GONE);
        RevenueTextView.setText(data.getBankTransferMessage());
        FireValidate();
    }

    @Override
    public void SecondButtonClick() {

        // Revalidating here matters: for example, a filled IBAN with no provider checked switches
        // the flag to false.
        typeFinancial=TypeFinancial.MoneyProviders;
        IbanInfoLayout.setVisibility(View.GONE);
        TransferServiceRecyclerView.setVisibility(View.VISIBLE);
        RevenueTextView.setText(data.getMoneyTransferMessage());
        FireValidate();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sets the in-app messaging context to a fixed label for this screen each time the page
        // resumes.
        Set<String> contexts = new HashSet<>();
        contexts.add("Register Doctor Fill Financial Info");

        MoEInAppHelper.getInstance().setInAppContext(contexts);
    }

    /**
     * The two payout modes that FireValidate chooses between.
     */
    enum TypeFinancial{
        BankTransfer,
        MoneyProviders

    }
}
