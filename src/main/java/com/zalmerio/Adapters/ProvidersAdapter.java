/*
 * Lists wallet top-up providers with an icon, an HTML-formatted name and a short description. On
 * tap it opens a top-up screen chosen by the provider's numeric type. Types 1 to 5 map to cash,
 * bank transfer, card, partner and promo-code activities, each given different extras, and any
 * other type starts nothing.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.WalletTopUpByBankTransferActivity;
import com.zalmerio.Activities.WalletTopUpByCardActivity;
import com.zalmerio.Activities.WalletTopUpByCashActivity;
import com.zalmerio.Activities.WalletTopUpByPartnerActivity;
import com.zalmerio.Activities.WalletTopUpByPromocodeActivity;
import com.zalmerio.Models.ProvidersModel;
import com.zalmerio.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;

public class ProvidersAdapter extends RecyclerView.Adapter {

    Context mContext;
    ArrayList<ProvidersModel> listProviders;
    LayoutInflater mInflater;

    public ProvidersAdapter(Context mContext, ArrayList<ProvidersModel> listProviders) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.listProviders = listProviders;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.wallet_providers_recycler_view_layout, parent, false);
        return new ProvidersViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ProvidersViewHolder viewHolder = (ProvidersViewHolder) holder;
        ProvidersModel model = listProviders.get(position);
        // A null entry is skipped and the row's views are left as they are.
        if (model != null) {
            // The FROM_HTML_MODE_COMPACT overload of Html.fromHtml exists from API level 24.
            viewHolder.providerTitleTextView.setText(Html.fromHtml(model.getProviderName(), Html.FROM_HTML_MODE_COMPACT));
            viewHolder.ProviderDescriptionTextView.setText(Html.fromHtml(model.getShortDescription(), Html.FROM_HTML_MODE_COMPACT));
            Glide.with(mContext).load(model.getProviderIcon()).into(viewHolder.providerTypeImageView);
        }

    }

    @Override
    public int getItemCount() {
        return listProviders.size();
    }

    public class ProvidersViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ShapeableImageView providerTypeImageView;
        AppCompatTextView providerTitleTextView;
        AppCompatTextView ProviderDescriptionTextView;

        public ProvidersViewHolder(@NonNull View itemView) {
            super(itemView);
            providerTypeImageView = itemView.findViewById(R.id.ProviderTypeImageView);
            providerTitleTextView = itemView.findViewById(R.id.ProviderTitleTextView);
            ProviderDescriptionTextView = itemView.findViewById(R.id.ProviderDescriptionTextView);
            // The whole row is the click target, handled by onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent intent = null;
            // getAdapterPosition is read at click time, so the tapped provider matches the row's
            // current place in the list.
            ProvidersModel model = listProviders.get(getAdapterPosition());
            switch (model.getProviderType()) {
                case 1:
                    intent = new Intent(mContext, WalletTopUpByCashActivity.class);
                    intent.putExtra("iconURL", model.getProviderIcon());
                    intent.putExtra("description", model.getDescription());
                    intent.putExtra("Provider", model);
                    if (model.getMoneyTransferInfo() != null && model.getMoneyTransferInfo().getLabelTitle() != null) {
                        // Falls back to an empty shortDescription when there is no transfer info
                        // or no label title.
                        intent.putExtra("shortDescription", model.getMoneyTransferInfo().getLabelTitle());
                    } else {
                        intent.putExtra("shortDescription", "");
                    }
                    break;
                case 2:
                    intent = new Intent(mContext, WalletTopUpByBankTransferActivity.class);
                    // The bank transfer screen gets the bank info of every provider in the list,
                    // not only the tapped one; e.g. three providers yield a three-item list.
                    ArrayList listBankTransfer = new ArrayList<>();
                    for (ProvidersModel provider : listProviders)
                        listBankTransfer.add(provider.getBankTransferInfo());
                    intent.putExtra("bankTransferData", listBankTransfer);
                    break;
                case 3:
                    intent = new Intent(mContext, WalletTopUpByCardActivity.class);
                    // The card screen takes a list under "Providers", so the single provider is
                    // wrapped in a one-element list.
                    intent.putParcelableArrayListExtra("Providers", new ArrayList<>(java.util.Collections.singletonList(model)));
                    break;
                case 4:
                    intent = new Intent(mContext, WalletTopUpByPartnerActivity.class);
                    intent.putExtra("Provider", model);
                    break;
                case 5:
                    intent = new Intent(mContext, WalletTopUpByPromocodeActivity.class);
                    intent.putExtra("Provider", model);
                    break;
            }
            // The intent stays null for unknown provider types, and then nothing is started.
            if (intent != null)
                mContext.startActivity(intent);
        }
    }
}
