/*
 * Shows the wallet transaction history as a list, one row per WalletTransactionModel. Binding
 * copies the title, amount and description into the row, colours the amount red or green by its
 * sign, and rewrites the transaction date from "yyyy-MM-dd" into "dd MMM yyyy". A date that cannot
 * be parsed is shown as empty text rather than failing the bind.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Models.WalletTransactionModel;
import com.zalmerio.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WalletTransactionAdapter extends RecyclerView.Adapter {


    Context mContext;
    LayoutInflater mInflater;
    /**
     * Stored by reference and read on every bind and count.
     */
    List<WalletTransactionModel> listWalletTransaction;

    public WalletTransactionAdapter(Context mContext, List<WalletTransactionModel> listWalletTransaction) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.listWalletTransaction = listWalletTransaction;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.wallet_transaction_recycler_view_layout, parent, false);
        return new WalletDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WalletDetailViewHolder walletDetailViewHolder = (WalletDetailViewHolder) holder;
        WalletTransactionModel walletTransactionModel = listWalletTransaction.get(position);
        // A null entry is skipped, leaving the recycled row showing its previous transaction.
        if (walletTransactionModel != null) {
            walletDetailViewHolder.walletTransactionTitle.setText(walletTransactionModel.getTransactionTitle());
            walletDetailViewHolder.walletTransactionAmount.setText(walletTransactionModel.getAmount());
            walletDetailViewHolder.walletTransactionDetail.setText(walletTransactionModel.getDescription());
            // The sign is found by looking for "-" anywhere in the amount text: "-25.00" is red
            // and "25.00" is green. Both branches set a colour so that a recycled row never keeps
            // the wrong one.
            if (walletTransactionModel.getAmount().contains("-")) {
                walletDetailViewHolder.walletTransactionAmount.setTextColor(AppCompatResources.getColorStateList(mContext, R.color.Red));

            } else {
                walletDetailViewHolder.walletTransactionAmount.setTextColor(AppCompatResources.getColorStateList(mContext, R.color.Primary_Green));

            }
            SimpleDateFormat simpleDateFormat;

            Date date = null;
            String inputString = walletTransactionModel.getTransactionDate();
            try {

                // parse(String) only needs a matching prefix, so a value such as a date followed
                // by a time part still parses, reading just the year, month and day.
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                date = simpleDateFormat.parse(inputString);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String outputString;
            if (date != null) {
                date.getYear();
                // MMM gives the short month name in the device's default locale, so the text shown
                // depends on the phone's language.
                outputString = DateFormat.format("dd MMM yyyy", date).toString();
            } else {
                outputString = "";
            }

            walletDetailViewHolder.walletTransactionDate.setText(outputString);

        }
    }

    @Override
    public int getItemCount() {
        listWalletTransaction.size();
        return listWalletTransaction.size();
    }


    /**
     * Only caches the four text views looked up once per inflated row; the rows take no clicks.
     */
    public class WalletDetailViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView walletTransactionTitle, walletTransactionAmount, walletTransactionDetail, walletTransactionDate;


        public WalletDetailViewHolder(View itemView) {
            super(itemView);
            walletTransactionTitle = itemView.findViewById(R.id.WalletTransactionTitle);
            walletTransactionAmount = itemView.findViewById(R.id.WalletTransactionAmount);
            walletTransactionDetail = itemView.findViewById(R.id.WalletTransactionDetail);
            walletTransactionDate = itemView.findViewById(R.id.WalletTransactionDate);
        }
    }


}
