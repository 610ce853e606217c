/*
 * Shows the payment choices for a consultation in a RecyclerView, where each row's template
 * decides which parts of one shared row layout appear: a saved card, a wallet with partner icons
 * and a top-up button, or an "add" row with a plus icon. Tapping a card or wallet row makes it the
 * only selected entry, redraws the list and reports the position through IPreConsult. Tapping the
 * add row either opens the wallet top-up screen for a known currency, or opens bottom sheets built
 * from the PreConsultModel's payment methods. Those sheets lead to a card-adding web page fetched
 * by getCardsUrl, or to the card top-up screen. Top-up paths store the row id in the static
 * Constants.walletID before starting the activity, and the add-row and loading paths cast the
 * Context to BaseActivity.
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

public class PreConsultRecyclerViewAdapter extends RecyclerView.Adapter {

    Context mContext;
    /**
     * Rows to show; their selected flags live in these model objects and are rewritten in place
     * when a row is tapped.
     */
    ArrayList<PreConsultSelectionModel> list;
    LayoutInflater mInflater;
    IPreConsult iPreConsult;
    PreConsultModel preConsultModel;
    /**
     * Currencies offered for adding a card; the index chosen from it is also used into
     * preConsultModel.getAvailablePaymentMethods(), so both lists must be in the same order.
     */
    ArrayList<WalletModel> listAddCard;

    public PreConsultRecyclerViewAdapter(Context mContext, ArrayList<PreConsultSelectionModel> list, ArrayList<WalletModel> listAddCard, PreConsultModel preConsultModel, IPreConsult iPreConsult) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.list = list;
        this.iPreConsult = iPreConsult;
        this.preConsultModel = preConsultModel;
        this.listAddCard = listAddCard;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = mInflater.inflate(R.layout.pre_consult_recycler_view_layout, parent, false);
        return new PreConsultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PreConsultSelectionModel line = list.get(position);
        PreConsultViewHolder viewHolder = (PreConsultViewHolder) holder;
        viewHolder.titleTextView.setText(line.getTitle());
        // Holders are recycled and the top-up template hides the radio button and shows the plus
        // icon, so both are reset here before the template branches run.
        viewHolder.ic_plus.setVisibility(View.GONE);
        viewHolder.cardRadioButton.setVisibility(View.VISIBLE);
        // The selected flag drives both the radio check and a bold description, so the chosen row
        // stands out.
        if (line.isSelected()) {
            viewHolder.cardRadioButton.setChecked(true);
            viewHolder.descriptionTextView.setTypeface(null, Typeface.BOLD);
        } else {
            viewHolder.cardRadioButton.setChecked(false);
            viewHolder.descriptionTextView.setTypeface(null, Typeface.NORMAL);
        }
        // Card row: only the card layout shows, with the card name and, if one is given, the
        // card-type image.
        if (line.getTemplate() == PreConsultSelectionModel.PreConsultTemplate.template_Credit) {

            viewHolder.creditCardLayout.setVisibility(View.VISIBLE);
            viewHolder.titleLayout.setVisibility(View.GONE);
            viewHolder.topUpCardView.setVisibility(View.GONE);
            viewHolder.descriptionTextView.setText(line.getCardName());
            // A null or empty image URL hides the image view instead of loading nothing into it.
            if (line.getCardTypeImage() != null && line.getCardTypeImage().length() > 0) {
                viewHolder.cardImageView.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(line.getCardTypeImage()).into(viewHolder.cardImageView);
            } else {
                viewHolder.cardImageView.setVisibility(View.GONE);
            }
        }
        // Wallet row: title, card layout and top-up card all show, and partner icons go into a
        // horizontal nested list.
        if (line.getTemplate() == PreConsultSelectionModel.PreConsultTemplate.template_Wallet) {
            viewHolder.creditCardLayout.setVisibility(View.VISIBLE);
            viewHolder.titleLayout.setVisibility(View.VISIBLE);
            viewHolder.topUpCardView.setVisibility(View.VISIBLE);
            viewHolder.descriptionTextView.setText(line.getCardName());
            viewHolder.cardImageView.setVisibility(View.GONE);
            viewHolder.topUpTitleTextView.setText(line.getTitle());
            if (line.getIconsUrl() != null && line.getIconsUrl().size() > 0) {
                cardsImageAdapter adapter = new cardsImageAdapter(mContext, line.getIconsUrl(), true);
                viewHolder.partnerRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                viewHolder.partnerRecyclerView.setAdapter(adapter);
            } else {
                // With no icons the nested adapter is cleared, so a recycled row does not keep
                // icons from an earlier wallet.
                viewHolder.partnerRecyclerView.setAdapter(null);
            }
        }

        // Add row: the radio is made INVISIBLE rather than GONE, so it keeps its space, and the
        // text is always bold, overriding the selection styling set above.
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
        // The listener captures line and position from this bind; notifyDataSetChanged rebinds
        // every row, so the captured values are renewed after each selection.
        viewHolder.eventCardView.setOnClickListener(view -> {
            if (line.getTemplate() != PreConsultSelectionModel.PreConsultTemplate.template_TopUp) {
                // Single-choice selection, e.g. with three rows and position 1 tapped the flags
                // become false, true, false.
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) list.get(i).setSelected(true);
                    else list.get(i).setSelected(false);
                }
                notifyDataSetChanged();
                iPreConsult.onSelected(position);
            } else {
                // A positive currency id means the wallet currency is already known, so the top-up
                // screen opens directly for it.
                if (line.getCurrencyId() > 0) {
                    Constants.walletID = line.getId();
                    Intent intent = new Intent(mContext, WalletTopUpActivity.class);
                    intent.putExtra("currencyId", line.getCurrencyId());
                    mContext.startActivity(intent);
                } else {
                    // With more than one currency the user first picks one; position1 is that pick
                    // and indexes both listAddCard and the payment methods.
                    if (listAddCard.size() > 1) {
                        new BottomSheetSelectCurrencyFragment(mContext, listAddCard, position1 -> {
                            String addCardPopUpMessage = preConsultModel.getAvailablePaymentMethods().get(position1).getAddCardPopUpMessage();
                            String walletPopUpMessage = preConsultModel.getAvailablePaymentMethods().get(position1).getWalletPopUpMessage();

                            new BottomSheetAddCard(mContext,
                                    preConsultModel.getAvailablePaymentMethods().get(position1).getAddCardIcons(),
                                    preConsultModel.getAvailablePaymentMethods().get(position1).getWalletCardIcons(),
                                    addCardPopUpMessage,
                                    walletPopUpMessage,
                                    new BottomSheetAddCard.IBottomSheetAddCard() {
                                @Override
                                public void onAddCardClick() {
                                    // Adding a card fetches a currency-specific URL and opens it
                                    // in a web view.
                                    getCardsUrl(listAddCard.get(position1).getCurrencyId());
                                }

                                @Override
                                public void onTopUpClick() {
                                    Intent intent = new Intent(mContext, WalletTopUpByCardActivity.class);
                                    // The card top-up screen receives the providers of the chosen
                                    // payment method under "Providers".
                                    intent.putExtra("Providers", preConsultModel.getAvailablePaymentMethods().get(position1).getWalletCardProvider().getProviders());
                                    mContext.startActivity(intent);
                                }
                            }).show(((BaseActivity) mContext).getSupportFragmentManager(), "");

                        }).show(((BaseActivity) mContext).getSupportFragmentManager(), "");
                    } else {
                        // With a single currency no picker is shown and index 0 is used for both
                        // lists.
                        String addCardPopUpMessage = preConsultModel.getAvailablePaymentMethods().get(0).getAddCardPopUpMessage();
                        String walletPopUpMessage = preConsultModel.getAvailablePaymentMethods().get(0).getWalletPopUpMessage();

                        new BottomSheetAddCard(mContext,
                                preConsultModel.getAvailablePaymentMethods().get(0).getAddCardIcons(),
                                preConsultModel.getAvailablePaymentMethods().get(0).getWalletCardIcons(),
                                addCardPopUpMessage,
                                walletPopUpMessage,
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
                        }).show(((BaseActivity) mContext).getSupportFragmentManager(), "");
                    }

                }

            }


        });
        // Only visible on wallet rows; it opens the top-up screen for that wallet with withAddCard
        // set to false.
        viewHolder.topUpCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constants.walletID = line.getId();
                Intent intent = new Intent(mContext, WalletTopUpActivity.class);
                intent.putExtra("currencyId", line.getCurrencyId());
                intent.putExtra("withAddCard", false);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Implemented by the screen that owns the list, to learn which row was selected.
     */
    public interface IPreConsult {
        public void onSelected(int position);
    }

    /**
     * Caches the row's views once so binding does not search the layout again.
     */
    class PreConsultViewHolder extends RecyclerView.ViewHolder {
        AppCompatRadioButton cardRadioButton;
        AppCompatImageView cardImageView;
        AppCompatTextView descriptionTextView;
        AppCompatTextView titleTextView;
        AppCompatTextView topUpTitleTextView;
        CardView eventCardView, topUpCardView;

        LinearLayoutCompat titleLayout;
        LinearLayoutCompat creditCardLayout;

        RecyclerView partnerRecyclerView;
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
     * Shows a blocking loader, then asks GetAddCardUrlAsyncTask for a payment URL for the
     * currency; on success the loader is hidden and WebViewActivity opens that URL with the
     * add-card title, an empty MobileNumber and no button.
     */
    void getCardsUrl(int currencyId) {
        ((BaseActivity) mContext).showLoader(mContext.getString(R.string.add_card2), mContext.getString(R.string.Wait_for_result));
        GetAddCardUrlAsyncTask asyncTask = new GetAddCardUrlAsyncTask(mContext, currencyId, new RequesterResult() {
            @Override
            public void onResponse(Object object) {
                ((BaseActivity) mContext).hideLoader();
                AddCardsUrlModel model = (AddCardsUrlModel) object;
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("MobileNumber", "");
                intent.putExtra("Title", mContext.getString(R.string.add_card2));
                intent.putExtra("Url", model.getPaymentUri());
                intent.putExtra("WithButton", false);
                mContext.startActivity(intent);
            }

            @Override
            public void onError(HashMap<String, Object> errorMessage) {
                ((BaseActivity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        ((BaseActivity) mContext).hideLoader();
                        Toast.makeText(mContext, errorMessage.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onCancelled() {

            }
        });
        // The task takes a single Void parameter, so null is passed with a cast.
        asyncTask.execute((Void) null);
    }
}
