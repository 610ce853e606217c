/*
 * Shows the wallet top-up methods as a list and opens the screen that fits the one a user taps.
 * For each row, onBindViewHolder joins the title and subtitle into one two-style string, renders
 * the short description from HTML and, when there are icon URLs, fills a horizontal strip through
 * cardsImageAdapter. WalletTopUpViewHolder.onClick reads the same shared list at click time. A
 * method with exactly one provider goes straight to a screen chosen by that provider's type code,
 * and any other provider count opens WalletTopUpListActivity with all providers.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Activities.WalletTopUpByBankTransferActivity;
import com.zalmerio.Activities.WalletTopUpByCardActivity;
import com.zalmerio.Activities.WalletTopUpByCashActivity;
import com.zalmerio.Activities.WalletTopUpByPromocodeActivity;
import com.zalmerio.Activities.WalletTopUpListActivity;
import com.zalmerio.Models.ProvidersModel;
import com.zalmerio.Models.WalletTopUpMethodsModel;
import com.zalmerio.R;

import java.util.ArrayList;

public class WalletTopUpRecyclerViewAdapter extends RecyclerView.Adapter {

    Context mContext;
    LayoutInflater mInflater;
    ArrayList<WalletTopUpMethodsModel> listWalletTopUp;
    /**
     * Only the card top-up screen reads this flag, as its "withAddCard" extra; the constructor
     * always overwrites the default of true.
     */
    boolean withAddCard = true;

    /**
     * The list is stored by reference, so binding and click handling both read whatever the
     * caller's list holds at that moment.
     */
    public WalletTopUpRecyclerViewAdapter(Context mContext, boolean withAddCard, ArrayList<WalletTopUpMethodsModel> listWalletTopUp) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.listWalletTopUp = listWalletTopUp;
        this.withAddCard=withAddCard;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses this one layout; false for attachToRoot leaves attaching the view to
        // RecyclerView.
        View view = mInflater.inflate(R.layout.wallet_topup_list_recycler_view_layout, parent, false);
        return new WalletTopUpViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WalletTopUpViewHolder walletTopUpViewHolder = (WalletTopUpViewHolder) holder;
        WalletTopUpMethodsModel walletTopUpMethodsModel = listWalletTopUp.get(position);
        // A null entry is skipped, so a recycled row keeps the text and icons it showed for its
        // previous item.
        if (walletTopUpMethodsModel != null) {

            // The trailing space falls inside the bold range because the spans split at
            // title.length(); for title "Card" the text is "Card " plus the subtitle, with bold
            // over 0..5 and green italic from 5 to the end. A null subtitle is joined as the text
            // "null".
            String title = walletTopUpMethodsModel.getTitle()+" ";
            String subTitle = walletTopUpMethodsModel.getSubTitle();
            // Bold title followed by an italic green subtitle
            SpannableString text = new SpannableString(title + subTitle);
            text.setSpan(new TextAppearanceSpan(mContext, R.style.Font_bold_size_14_Gray_One), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new TextAppearanceSpan(mContext, R.style.Font_italic_size_12_Green), title.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            walletTopUpViewHolder.typeTextView.setText(text);
            walletTopUpViewHolder.descriptionTextView.setText(Html.fromHtml(walletTopUpMethodsModel.getShortDescription(), Html.FROM_HTML_MODE_COMPACT));
            // The strip is shown only for a non-null, non-empty icon list; the GONE branch hides
            // icons that a recycled row would otherwise keep from another method.
            if (walletTopUpMethodsModel.getIconsUrl() != null && walletTopUpMethodsModel.getIconsUrl().size() > 0) {
                walletTopUpViewHolder.partnerLayout.setVisibility(View.VISIBLE);
                // A new adapter and layout manager are made on every bind, and passing true picks
                // the row_partner_images row layout.
                cardsImageAdapter cardsImageAdapter = new cardsImageAdapter(mContext, walletTopUpMethodsModel.getIconsUrl(),true);
                walletTopUpViewHolder.partnerRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                walletTopUpViewHolder.partnerRecyclerView.setAdapter(cardsImageAdapter);
            } else {
                walletTopUpViewHolder.partnerLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return listWalletTopUp.size();
    }

    /**
     * Inner rather than static, so onClick can reach listWalletTopUp, mContext and withAddCard of
     * the enclosing adapter.
     */
    public class WalletTopUpViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatTextView typeTextView, descriptionTextView;
        LinearLayoutCompat partnerLayout;
        RecyclerView partnerRecyclerView;

        public WalletTopUpViewHolder(View itemView) {
            super(itemView);
            typeTextView = itemView.findViewById(R.id.TypeTextView);
            descriptionTextView = itemView.findViewById(R.id.DescriptionTextView);
            partnerLayout = itemView.findViewById(R.id.PartnerLayout);
            partnerRecyclerView = itemView.findViewById(R.id.PartnerRecyclerView);
            // The whole row is the click target, not a single child view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read when the tap happens, not captured at bind time, so it follows
            // items that have moved since binding.
            WalletTopUpMethodsModel walletTopUpMethodsModel = listWalletTopUp.get(getAdapterPosition());
            Intent intent = null;
            // Only a count of exactly one goes to the type switch; for example zero providers or
            // three providers both take the else branch to the list screen.
            if (walletTopUpMethodsModel.getProviders().size() == 1) {

                // Type codes 5, 3, 2 and 1 each pick a screen; any other code reaches default,
                // leaves intent null and the tap does nothing.
                switch (walletTopUpMethodsModel.getProviders().get(0).getProviderType()) {

                    case 5://promo Code
                        intent = new Intent(mContext, WalletTopUpByPromocodeActivity.class);
                        // The provider is passed as a Parcelable under "Provider".
                        intent.putExtra("Provider", (Parcelable) walletTopUpMethodsModel.getProviders().get(0));
                        break;

                    case 3:
                        intent = new Intent(mContext, WalletTopUpByCardActivity.class);
                        intent.putExtra("withAddCard",withAddCard);

                        // The card screen is started even when the first provider is null, only
                        // without the "Providers" and "IconsUrl" extras.
                        if (walletTopUpMethodsModel.getProviders().get(0) != null) {
                            intent.putParcelableArrayListExtra("Providers", walletTopUpMethodsModel.getProviders());
                            intent.putExtra("IconsUrl", walletTopUpMethodsModel.getIconsUrl());
                        }

                        break;
                    case 2:// Bank Transfer
                        intent = new Intent(mContext, WalletTopUpByBankTransferActivity.class);
                        if (walletTopUpMethodsModel.getProviders().get(0) != null) {
                            // Collects every provider's bank transfer info, not just the first; a
                            // plain ArrayList is Serializable, so it is sent through the
                            // Serializable overload of putExtra.
                            ArrayList bankTransferDataModelList = new ArrayList<>();
                            for (ProvidersModel providersModel : walletTopUpMethodsModel.getProviders()) {
                                bankTransferDataModelList.add(providersModel.getBankTransferInfo());
                            }
                            intent.putExtra("bankTransferData", bankTransferDataModelList);
                        }
                        break;
                    case 1:
                        intent = new Intent(mContext, WalletTopUpByCashActivity.class);
                        if (walletTopUpMethodsModel.getProviders().get(0) != null) {
                            intent.putExtra("iconURL", walletTopUpMethodsModel.getProviders().get(0).getProviderIcon());
                            intent.putExtra("description", walletTopUpMethodsModel.getProviders().get(0).getDescription());
                            intent.putExtra("Provider", (Parcelable) walletTopUpMethodsModel.getProviders().get(0));
                            // "shortDescription" falls back to "" when there is no money transfer
                            // info or it has no label title, so this extra is always set whenever
                            // the first provider is non-null.
                            if (walletTopUpMethodsModel.getProviders().get(0).getMoneyTransferInfo() != null && walletTopUpMethodsModel.getProviders().get(0).getMoneyTransferInfo().getLabelTitle() != null) {
                                intent.putExtra("shortDescription", walletTopUpMethodsModel.getProviders().get(0).getMoneyTransferInfo().getLabelTitle());
                            } else {
                                intent.putExtra("shortDescription", "");
                            }
                        }
                        break;
                    default:
                        intent = null;
                        break;
                }
            } else {
                // The list screen receives the full description rather than the short one shown in
                // the row, together with every provider.
                intent = new Intent(mContext, WalletTopUpListActivity.class);
                intent.putExtra("Title", walletTopUpMethodsModel.getTitle());
                intent.putExtra("Description", walletTopUpMethodsModel.getDescription());
                intent.putParcelableArrayListExtra("Providers", walletTopUpMethodsModel.getProviders());
            }
            // A null intent, left by the default branch, means no screen is started.
            if (intent != null) {
                mContext.startActivity(intent);
            }
        }
    }

}
