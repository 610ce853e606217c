/*
 * Lists wallets as cards showing the available balance, a title, an optional info button and a
 * horizontal strip of provider icons. The available balance is the amount minus the reserved
 * amount. Tapping the add-fund label opens the top-up screen with card entry enabled. Tapping the
 * card opens the detail screen with the balances and transactions. Both first store the wallet id
 * in the static Constants.walletID, a global shared with the opened screens.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Activities.WalletDetailActivity;
import com.zalmerio.Activities.WalletTopUpActivity;
import com.zalmerio.Fragments.BottomSheetInformation;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Models.WalletModel;
import com.zalmerio.R;

import java.util.ArrayList;

public class WalletAdapter extends RecyclerView.Adapter {
    Context mContext;
    LayoutInflater mInflater;
    ArrayList<WalletModel> listWallet;

    public WalletAdapter(Context context, ArrayList<WalletModel> listModal) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        listWallet = listModal;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.wallet_recycler_view_layout, parent, false);
        RecyclerView.ViewHolder viewHolder = new WalletViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        WalletViewHolder viewHolder = (WalletViewHolder) holder;
        WalletModel model = listWallet.get(position);
        // A null model skips binding, so the holder keeps whatever an earlier bind set.
        if (model != null) {
            // For example, amount 150.0 with 20.0 reserved shows "USD 130.0". Concatenating a
            // double always prints at least one decimal place.
            double amount = model.getAmount() - model.getReservedAmount();
            viewHolder.walletAmountTextView.setText(model.getCurrencyCode() + " " + amount);
            viewHolder.walletTitleTextView.setText(model.getTitle());
            viewHolder.hintImageView.setOnClickListener(view -> {
                BottomSheetInformation fragment = new BottomSheetInformation(model.getTitle(), model.getTooltip());
                // The context is cast to BaseActivity, so this adapter must be created with such
                // an activity for the info sheet to open.
                fragment.show(((BaseActivity) mContext).getSupportFragmentManager(), "");
            });
            // The info button shows only for a non-empty tooltip, though its click listener is set
            // either way.
            if (model.getTooltip() != null && model.getTooltip().length() > 0)
                viewHolder.hintImageView.setVisibility(View.VISIBLE);
            else
                viewHolder.hintImageView.setVisibility(View.GONE);
            if (model.getWalletProviderIcons() != null && model.getWalletProviderIcons().size() > 0) {
                // Each bind creates a new icon adapter and layout manager. Setting a null adapter
                // in the else branch clears icons left by a recycled row.
                cardsImageAdapter adapter = new cardsImageAdapter(mContext, model.getWalletProviderIcons(), true);
                viewHolder.partnerRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                viewHolder.partnerRecyclerView.setAdapter(adapter);
            } else {
                viewHolder.partnerRecyclerView.setAdapter(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return listWallet.size();
    }

    public class WalletViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CardView walletCardView;
        AppCompatTextView walletAmountTextView;
        AppCompatTextView walletTitleTextView;

        AppCompatImageView hintImageView;

        RecyclerView partnerRecyclerView;

        AppCompatTextView addFund;

        public WalletViewHolder(View itemView) {
            super(itemView);

            walletCardView = itemView.findViewById(R.id.WalletCardView);
            walletAmountTextView = itemView.findViewById(R.id.WalletAmountTextView);
            walletTitleTextView = itemView.findViewById(R.id.WalletTitleTextView);
            hintImageView = itemView.findViewById(R.id.HintImageView);
            partnerRecyclerView = itemView.findViewById(R.id.PartnerRecyclerView);
            addFund = itemView.findViewById(R.id.AddFund);

            itemView.setOnClickListener(this);
            addFund.setOnClickListener(view -> {
                Intent intent = new Intent(mContext, WalletTopUpActivity.class);
                intent.putExtra("currencyId", listWallet.get(getAdapterPosition()).getCurrencyId());
                intent.putExtra("withAddCard", true);
                // The wallet id is stored globally before the activity starts, so the top-up
                // screen can find it.
                Constants.walletID = listWallet.get(getAdapterPosition()).getId();
                mContext.startActivity(intent);
            });
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(mContext, WalletDetailActivity.class);
            WalletModel model = listWallet.get(getAdapterPosition());
            Constants.walletID = model.getId();
            double amount = model.getAmount() - model.getReservedAmount();
            // With a reservation, "amount" carries the available balance and "totalAmount" the
            // full one, for example "USD 130.0" and "USD 150.0". Without one, "amount" is the full
            // balance and "totalAmount" is empty.
            if (model.getReservedAmount() > 0) {
                intent.putExtra("amount", model.getCurrencyCode() + " " + amount);
                intent.putExtra("totalAmount", model.getCurrencyCode() + " " + model.getAmount());
            } else {
                intent.putExtra("amount", model.getCurrencyCode() + " " + model.getAmount());
                intent.putExtra("totalAmount", "");
            }
            intent.putExtra("currencyId", model.getCurrencyId());
            // The wallet's transactions are passed as a parcelable list for the detail screen to
            // show.
            intent.putParcelableArrayListExtra("wallet_transaction", model.getWalletTransactions());

            mContext.startActivity(intent);
        }
    }
}
