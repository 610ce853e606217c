/*
 * Lets the user pick one of up to three wallet currencies from a bottom sheet and reports the
 * chosen position back to the caller. The constructor supplies the wallet list and a
 * SelectCurrencyResult listener. onCreateView labels one button per wallet and hides the buttons
 * beyond the list size, and each tap closes the sheet and passes that button's index into the
 * list.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.Models.WalletModel;
import com.zalmerio.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class BottomSheetSelectCurrencyFragment extends BottomSheetDialogFragment {

    SelectCurrencyResult selectCurrencyResult;
    LinearLayoutCompat closeLayout;
    DrappButton currencyOneButton;
    DrappButton currencyTwoButton;
    DrappButton currencyThreeButton;
    Context mContext;
    /**
     * Button positions map to this list: the first button reports 0, the second 1 and the third 2.
     */
    ArrayList<WalletModel> listWallet;
    String addCardTitle;
    String walletCardTitle;

    public BottomSheetSelectCurrencyFragment(Context mContext,
                                             ArrayList<WalletModel> listWallet,
                                             SelectCurrencyResult selectCurrencyResult){
        this.mContext = mContext;
        this.listWallet = listWallet;
        this.selectCurrencyResult = selectCurrencyResult;
    }

    public BottomSheetSelectCurrencyFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the system recreates comes back through the empty constructor, without the
        // caller's wallets and listener, so it closes.
        if (savedInstanceState != null && selectCurrencyResult == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_select_currency, container, false);
        closeLayout = view.findViewById(R.id.CloseLayout);
        currencyOneButton = view.findViewById(R.id.currencyOneButton);
        currencyTwoButton = view.findViewById(R.id.currencyTwoButton);
        currencyThreeButton = view.findViewById(R.id.currencyThreeButton);

        closeLayout.setOnClickListener(view1 -> dismiss());

        // Only sizes 1 to 3 are handled; for example, two wallets label the first two buttons and
        // hide the third. Any other size, such as an empty list or four wallets, takes the default
        // branch, which changes nothing, so all three buttons keep the layout's text and stay
        // visible.
        switch (listWallet.size()) {
            case 1:
                currencyOneButton.setText(listWallet.get(0).getTitle());
                currencyTwoButton.setVisibility(View.GONE);
                currencyThreeButton.setVisibility(View.GONE);
                break;
            case 2:
                currencyOneButton.setText(listWallet.get(0).getTitle());
                currencyTwoButton.setText(listWallet.get(1).getTitle());
                currencyThreeButton.setVisibility(View.GONE);
                break;
            case 3:
                currencyOneButton.setText(listWallet.get(0).getTitle());
                currencyTwoButton.setText(listWallet.get(1).getTitle());
                currencyThreeButton.setText(listWallet.get(2).getTitle());
                break;
            default:
                break;
        }

        // Each button dismisses first and then calls onSelect with its fixed index, whatever text
        // the button shows.
        currencyOneButton.setOnClickListener(view12 -> {
            dismiss();
            selectCurrencyResult.onSelect(0);
        });

        currencyTwoButton.setOnClickListener(view13 -> {
            dismiss();
            selectCurrencyResult.onSelect(1);
        });

        currencyThreeButton.setOnClickListener(view14 -> {
            dismiss();
            selectCurrencyResult.onSelect(2);
        });
        return view;
    }

    /**
     * Implemented by the caller; index is the position, 0 to 2, in the wallet list passed to the
     * constructor.
     */
    public interface SelectCurrencyResult{
        void onSelect(int index);
    }
}
