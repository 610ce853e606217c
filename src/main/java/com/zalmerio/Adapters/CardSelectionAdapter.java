/*
 * Shows saved cards as a single-choice list in which tapping a row makes it the only checked card.
 * Binding writes the card number, the expiry with currency, an optional type image loaded through
 * Glide, and the radio button state from each model's checked flag. The checked flag lives on the
 * models in the shared list, so the holder's click handler and the bind step work together: the
 * click resets all flags, sets one, and triggers a full rebind that redraws every radio button.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerio.Models.CreditCardModel;
import com.zalmerio.R;

import java.util.List;

public class CardSelectionAdapter extends RecyclerView.Adapter {

    Context mContext;
    LayoutInflater mInflater;
    List<CreditCardModel> listCard;

    public CardSelectionAdapter(Context context, List<CreditCardModel> listCardModel) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        listCard = listCardModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.card_selection_recycler_view_layout, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        CreditCardModel item = listCard.get(position);

        if (item != null) {

            cardViewHolder.cardNumberTextView.setText(item.getCardNumber());
            // The expiry text and the currency code are separated by three spaces.
            cardViewHolder.cardDetailTextView.setText(item.getExpiryDate() + "   " + item.getCurrencyCode());

            // The card type image is loaded only when a non-empty value is present. Otherwise the
            // image view is cleared.
            if (item.getCardTypeImage() != null && item.getCardTypeImage().length() > 0) {
                Glide
                        .with(mContext)
                        .load(item.getCardTypeImage())
                        .into(cardViewHolder.cardImageView);
            } else {
                Glide.with(mContext).clear(cardViewHolder.cardImageView);
                // Clearing through Glide first cancels any request still running for this recycled
                // view, so it cannot later overwrite the emptied image.
                cardViewHolder.cardImageView.setImageDrawable(null);
            }

            // The check state is taken from the model on every bind, so a stale check left on a
            // recycled holder is overwritten.
            cardViewHolder.cardRadioButton.setChecked(item.isChecked());
        }
    }

    @Override
    public int getItemCount() {
        return listCard.size();
    }


    public class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatRadioButton cardRadioButton;
        AppCompatImageView cardImageView;
        AppCompatTextView cardNumberTextView, cardDetailTextView;

        public CardViewHolder(View view) {
            super(view);

            cardImageView = view.findViewById(R.id.CardImageView);
            cardNumberTextView = view.findViewById(R.id.CardNumberTextView);
            cardDetailTextView = view.findViewById(R.id.CardDetailTextView);
            cardRadioButton = view.findViewById(R.id.CardRadioButton);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // The position is read at tap time, so it follows the holder if items have moved since
            // binding.
            final CreditCardModel creditCardModel = listCard.get(getAdapterPosition());

            // Tapping a card that is already checked does nothing, so once a card is picked one
            // card always stays checked.
            if (!creditCardModel.isChecked()) {
                // Every model is unchecked before the tapped one is set, keeping at most one
                // checked card; the whole list is then rebound because the previously checked
                // row's position is not tracked.
                for (CreditCardModel creditCardModel1 : listCard) {
                    creditCardModel1.setChecked(false);
                }
                creditCardModel.setChecked(true);
                notifyDataSetChanged();
            }
        }
    }


}
