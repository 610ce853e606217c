/*
 * Shows the checkout's payment choices, one row per PreConsultSelectionModel, and reacts to taps
 * on them. onBindViewHolder uses the item's template (credit card, wallet or top-up) to decide
 * which parts of a shared row layout are visible. Tapping a credit or wallet row makes it the only
 * selected item, redraws the list and reports the position to the callback. Tapping the top-up row
 * either opens the wallet top-up screen for that currency, or opens bottom sheets that lead to a
 * top-up by card or to getCardsUrl, which loads an add-card page. mContext is cast to BaseActivity
 * for fragments and the loader, so it must be one.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Activities.WalletTopUpActivity;
import com.zalmerio.Activities.WalletTopUpByCardActivity;
import com.zalmerio.Activities.WebViewActivity;
import com.zalmerio.Asynctasks.GetAddCardUrlAsyncTask;
import com.zalmerio.Fragments.BottomSheetAddCard;
import com.zalmerio.Fragments.BottomSheetSelectCurrencyFragment;
import com.zalmerio.Helpers.Constants;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.AddCardsUrlModel;
import com.zalmerio.Models.PreConsultModel;
import com.zalmerio.Models.PreConsultSelectionModel;
import com.zalmerio.Models.WalletModel;
import com.zalmerio.R;

import java.util.ArrayList;
import java.util.HashMap;

public class CheckOutRecyclerViewAdapter extends RecyclerView.Adapter {

    public interface IPreConsult {
        void onSelected(int pos);
    }

    Context mContext;
    LayoutInflater mInflater;
    ArrayList<PreConsultSelectionModel> list;
    /**
     * Wallets used by the top-up row. If there is more than one, a currency picker is shown first.
     * Otherwise index 0 is used, so the list must hold at least one entry when that row has no
     * currency.
     */
    ArrayList<WalletModel> listAddCard;
    PreConsultRecyclerViewAdapter.IPreConsult iPreConsult;
    /**
     * Its getAvailablePaymentMethods entries are read at the
     * same index as listAddCard, so the two lists must line up by position.
     */
    PreConsultModel preConsultModel;

    /**
     * Keeps the caller's list itself, so the selection flags set on tap change the caller's models
     * too.
     */
    public CheckOutRecyclerViewAdapter(Context mContext, ArrayList<PreConsultSelectionModel> list, ArrayList<WalletModel> listAddCard, PreConsultModel preConsultModel, PreConsultRecyclerViewAdapter.IPreConsult iPreConsult) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.list = list;
        this.iPreConsult = iPreConsult;
        this.preConsultModel = preConsultModel;
        this.listAddCard = listAddCard;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every template shares this one layout; onBindViewHolder only switches its parts on and
        // off.
        View view = mInflater.inflate(R.layout.pre_consult_recycler_view_layout, parent, false);
        return new PreConsultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        final PreConsultSelectionModel line = list.get(position);

        PreConsultViewHolder viewHolder = (PreConsultViewHolder) holder;
        viewHolder.titleTextView.setText(line.getTitle());
        // The plus icon is hidden first on every bind, and only the top-up branch shows it again,
        // so a recycled row does not keep it.
        viewHolder.ic_plus.setVisibility(View.GONE);
        viewHolder.cardRadioButton.setVisibility(View.VISIBLE);
        // Selection is shown twice: by the radio button and by a bold description. Either way both
        // are set, so recycled rows are overwritten.
        if (line.isSelected()) {
            viewHolder.cardRadioButton.setChecked(true);
            viewHolder.descriptionTextView.setTypeface(null, Typeface.BOLD);
        } else {
            viewHolder.cardRadioButton.setChecked(false);
            viewHolder.descriptionTextView.setTypeface(null, Typeface.NORMAL);
        }
        // A credit card row shows the card layout and the card name, and hides the title layout
        // and the top-up card.
        if (line.getTemplate() == PreConsultSelectionModel.PreConsultTemplate.template_Credit) {
            viewHolder.creditCardLayout.setVisibility(View.VISIBLE);
            viewHolder.titleLayout.setVisibility(View.GONE);
            viewHolder.topUpCardView.setVisibility(View.GONE);
            viewHolder.descriptionTextView.setText(line.getCardName());
            // The card type image is shown and loaded with Glide only for a non-null, non-empty
            // URL; otherwise it is hidden.
            if (line.getCardTypeImage() != null && line.getCardTypeImage().length() > 0) {
                viewHolder.cardImageView.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(line.getCardTypeImage()).into(viewHolder.cardImageView);
            } else {
                viewHolder.cardImageView.setVisibility(View.GONE);
            }
        }

        // A wallet row shows the title layout and the top-up card. It fills the top-up title,
        // and builds a horizontal list of icons only when getIconsUrl has entries.
        if (line.getTemplate() == PreConsultSelectionModel.PreConsultTemplate.template_Wallet) {
            viewHolder.creditCardLayout.setVisibility(View.VISIBLE);
            viewHolder.titleLayout.setVisibility(View.VISIBLE);
            viewHolder.topUpCardView.setVisibility(View.VISIBLE);
            viewHolder.descriptionTextView.setText(line.getCardName());
            viewHolder.cardImageView.setVisibility(View.GONE);
            viewHolder.topUpTitleTextView.setText(line.getTitle());
            if (line.getIconsUrl() != null && line.getIconsUrl().size() > 0) {

                // A new adapter and layout manager are made on each bind, so the inner list always
                // matches the bound item.
                cardsImageAdapter aAdapter = new cardsImageAdapter(mContext, line.getIconsUrl(), true);
                viewHolder.partnerRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                viewHolder.partnerRecyclerView.setAdapter(aAdapter);

            } else {
                viewHolder.partnerRecyclerView.setAdapter(null);
            }
        }

        // The top-up row acts as a button rather than a choice. Its radio button becomes
        // invisible, the plus icon shows, and the description is bold whatever isSelected set
        // above.
        if (line.getTemplate() == PreConsultSelectionModel.PreConsultTemplate.template_TopUp) {
            viewHolder.creditCardLayout.setVisibility(View.VISIBLE);
            viewHolder.titleLayout.setVisibility(View.GONE);
            viewHolder.topUpCardView.setVisibility(View.GONE);
            viewHolder.cardImageView.setVisibility(View.GONE);
            viewHolder.cardRadioButton.setVisibility(View.INVISIBLE);
            viewHolder.ic_plus.setVisibility(View.VISIBLE);
            viewHolder.descriptionTextView.setText(line.getCardName());
            viewHolder.descriptionTextView.setTypeface(null, Typeface.BOLD);
        }

        // The listener captures line and position from this bind, so a tap acts on the item that
        // was shown when the row was bound.
        viewHolder.eventCardView.setOnClickListener(v -> {

            if (line.getTemplate() != PreConsultSelectionModel.PreConsultTemplate.template_TopUp) {


                // Enforces single selection. For example, with three items and a tap on index 1,
                // the flags become false, true, false. notifyDataSetChanged then redraws every
                // row, so the old radio button clears before the callback is told the new
                // position.
                for (int j = 0; j < list.size(); j++) {
                    if (j == position) {
                        list.get(j).setSelected(true);
                    } else {
                        list.get(j).setSelected(false);
                    }
                }
                notifyDataSetChanged();
                iPreConsult.onSelected(position);
            } else {

                // A positive currency id means the wallet already exists. Its id is stored in the
                // static Constants.walletID before the top-up activity starts, and the currency
                // goes along as an extra.
                if (line.getCurrencyId() > 0) {
                    Constants.walletID = line.getId();
                    Intent newIntent = new Intent(mContext, WalletTopUpActivity.class);
                    newIntent.putExtra("currencyId", line.getCurrencyId());
                    mContext.startActivity(newIntent);
                } else {


                    // With several wallets the picker opens first. The pos it returns indexes both
                    // getAvailablePaymentMethods and listAddCard.
                    if (listAddCard.size() > 1) {
                        BottomSheetSelectCurrencyFragment bottomSheetSelectCurrencyFragment = new BottomSheetSelectCurrencyFragment(mContext, listAddCard, pos -> {

                                // addCardPopUpMessage feeds the add-card popup and walletPopUpMessage the wallet popup.
                                // Both are passed with the matching icons to BottomSheetAddCard.
                                String addCardPopUpMessage = preConsultModel.getAvailablePaymentMethods().get(pos).getAddCardPopUpMessage();
                                String walletPopUpMessage = preConsultModel.getAvailablePaymentMethods().get(pos).getWalletPopUpMessage();
                                BottomSheetAddCard bottomSheetAddCard = new BottomSheetAddCard(
                                        mContext, preConsultModel.getAvailablePaymentMethods().get(pos).getAddCardIcons(), preConsultModel.getAvailablePaymentMethods().get(pos).getWalletCardIcons(), addCardPopUpMessage, walletPopUpMessage,
                                        new BottomSheetAddCard.IBottomSheetAddCard() {
                                            @Override
                                            public void onAddCardClick() {

                                                // Adding a card asks for the add-card URL in the
                                                // currency of the wallet that was picked.
                                                getCardsUrl(listAddCard.get(pos).getCurrencyId());

                                            }

                                            @Override
                                            public void onTopUpClick() {

                                                // Top-up by card passes the providers of the chosen
                                                // payment method's wallet card provider to
                                                // WalletTopUpByCardActivity.
                                                Intent intent = new Intent(mContext, WalletTopUpByCardActivity.class);
                                                intent.putExtra("Providers", preConsultModel.getAvailablePaymentMethods().get(pos).getWalletCardProvider().getProviders());
                                                mContext.startActivity(intent);

                                            }
                                        });
                                // The sheet opens from inside the picker's callback, so it appears
                                // only after a currency is chosen.
                                bottomSheetAddCard.show(((BaseActivity) mContext).getSupportFragmentManager(), "");

                        });
                        bottomSheetSelectCurrencyFragment.show(((BaseActivity) mContext).getSupportFragmentManager(), "");

                    } else {
                        // With one wallet or none, entry 0 of both lists is used directly, without
                        // a picker.
                        String addCardPopUpMessage = preConsultModel.getAvailablePaymentMethods().get(0).getAddCardPopUpMessage();
                        String walletPopUpMessage = preConsultModel.getAvailablePaymentMethods().get(0).getWalletPopUpMessage();
                        BottomSheetAddCard bottomSheetAddCard = new BottomSheetAddCard(
                                mContext, preConsultModel.getAvailablePaymentMethods().get(0).getAddCardIcons(), preConsultModel.getAvailablePaymentMethods().get(0).getWalletCardIcons(), addCardPopUpMessage, walletPopUpMessage,
                                new BottomSheetAddCard.IBottomSheetAddCard() {
                                    @Override
                                    public void onAddCardClick() {

                                        getCardsUrl(listAddCard.get(0).getCurrencyId());

                                    }

                                    @Override
                                    public void onTopUpClick() {

                                        Intent intent = new Intent(mContext, WalletTopUpByCardActivity.class);
                                        intent.putExtra("Providers", preConsultModel.getAvailablePaymentMethods().get(0).getWalletCardProvider().getProviders());
                                        mContext.startActivity(intent);

                                    }
                                });

                        bottomSheetAddCard.show(((BaseActivity) mContext).getSupportFragmentManager(), "");
                    }
                }
            }
        });

        // The separate top-up card opens the same wallet top-up screen as an existing-currency
        // tap, but sends withAddCard as false.
        viewHolder.topUpCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    Constants.walletID = line.getId();
                    Intent i = new Intent(mContext, WalletTopUpActivity.class);
                    i.putExtra("currencyId", line.getCurrencyId());
                    i.putExtra("withAddCard", false);
                    mContext.startActivity(i);

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once, so that binds only set content and visibility.
     */
    class PreConsultViewHolder extends RecyclerView.ViewHolder {

        AppCompatRadioButton cardRadioButton;
        AppCompatImageView cardImageView;
        AppCompatTextView titleTextView;
        AppCompatTextView descriptionTextView;
        AppCompatTextView topUpTitleTextView;
        LinearLayoutCompat creditCardLayout;
        LinearLayoutCompat titleLayout;

        RecyclerView partnerRecyclerView;
        CardView eventCardView;
        CardView topUpCardView;
        AppCompatImageView ic_plus;

        public PreConsultViewHolder(@NonNull View itemView) {
            super(itemView);
            cardRadioButton = itemView.findViewById(R.id.CardRadioButton);
            cardImageView = itemView.findViewById(R.id.CardImageView);
            descriptionTextView = itemView.findViewById(R.id.DescriptionTextView);
            titleTextView = itemView.findViewById(R.id.TitleTextView);
            eventCardView = itemView.findViewById(R.id.EventCardView);
            topUpCardView = itemView.findViewById(R.id.TopUpCardView);
            ic_plus = itemView.findViewById(R.id.ic_plus);
            creditCardLayout = itemView.findViewById(R.id.CreditCardLayout);
            topUpTitleTextView = itemView.findViewById(R.id.TopUpTitleTextView);
            titleLayout = itemView.findViewById(R.id.TitleLayout);
            partnerRecyclerView = itemView.findViewById(R.id.PartnerRecyclerView);

        }
    }


    /**
     * Shows a loader, then runs GetAddCardUrlAsyncTask for the given currency. On success it hides
     * the loader and opens WebViewActivity with the returned payment URI, an empty MobileNumber
     * and no button. On error it hides the loader on the UI thread and shows a toast.
     */
    void getCardsUrl(int currencyId) {
        ((BaseActivity) mContext).showLoader(mContext.getString(R.string.add_card2), mContext.getString(R.string.Wait_for_result));
        new GetAddCardUrlAsyncTask(mContext, currencyId, new RequesterResult() {
            @Override
            public void onResponse(Object value) {
                ((BaseActivity) mContext).hideLoader();
                // The success value must be an AddCardsUrlModel; the cast fails on anything else.
                AddCardsUrlModel addCardsUrlModel = (AddCardsUrlModel) value;
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("MobileNumber", "");
                intent.putExtra("Title", mContext.getString(R.string.add_card2));
                intent.putExtra("Url", addCardsUrlModel.getPaymentUri());
                intent.putExtra("WithButton", false);
                mContext.startActivity(intent);
            }

            @Override
            public void onError(HashMap<String, Object> errorMessage) {
                ((BaseActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((BaseActivity) mContext).hideLoader();
                        // The error map is expected to hold a MessageBody entry, because toString
                        // is called on it directly.
                        Toast.makeText(mContext, errorMessage.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();

                    }
                });
            }

            @Override
            public void onCancelled() {

            }
        }).execute((Void) null);
    }
}
