/*
 * Lists saved cards and opens a detail screen for the tapped card. Each row shows the card number,
 * the expiry and currency code joined by spaces, and a type image fetched by Glide when one is
 * set. The holder's click handler reads the model at the holder's current adapter position and
 * passes its holder name, number, expiry, currency and id to ViewCardInfoActivity as intent
 * extras, so the next screen receives those values rather than the model.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalmerio.Activities.ViewCardInfoActivity;
import com.zalmerio.Models.CreditCardModel;
import com.zalmerio.R;

import java.util.List;

public class CardsAdapter extends RecyclerView.Adapter {

    Context mContext;
    LayoutInflater mInflater;
    List<CreditCardModel> listCard;

    /**
     * The list is kept by reference, so changes the caller makes to it appear once the caller
     * notifies the adapter.
     */
    public CardsAdapter(Context context, List<CreditCardModel> listCardModel) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        listCard = listCardModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.card_recycler_view_layout, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        CreditCardModel item = listCard.get(position);

        // A null model leaves the recycled row's previous content in place.
        if (item != null) {

            cardViewHolder.cardNumberTextView.setText(item.getCardNumber());
            // The expiry text and the currency code are separated by three spaces.
            cardViewHolder.cardDetailTextView.setText(item.getExpiryDate() + "   " + item.getCurrencyCode());

            // The image is loaded only when the card type image value is non-null and non-empty.
            // Otherwise any pending load is cancelled and the image view is cleared.
            if (item.getCardTypeImage() != null && item.getCardTypeImage().length() > 0) {
                Glide
                        .with(mContext)
                        .load(item.getCardTypeImage())
                        .into(cardViewHolder.cardImageView);
            } else {
                Glide.with(mContext).clear(cardViewHolder.cardImageView);
                cardViewHolder.cardImageView.setImageDrawable(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        return listCard.size();
    }

    public class CardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatImageView cardImageView;
        AppCompatTextView cardNumberTextView, cardDetailTextView;

        /**
         * The whole row is the click target; the handler is registered once per holder and reads
         * the current position when tapped.
         */
        public CardViewHolder(View view) {
            super(view);

            cardImageView = view.findViewById(R.id.CardImageView);
            cardNumberTextView = view.findViewById(R.id.CardNumberTextView);
            cardDetailTextView = view.findViewById(R.id.CardDetailTextView);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(mContext, ViewCardInfoActivity.class);

            // The position is read at click time rather than captured at bind time, so it follows
            // the holder if items have moved.
            CreditCardModel creditCardModel = listCard.get(getAdapterPosition());

            // These keys are the names the receiving activity must use to read the values back;
            // the id is passed alongside the display fields.
            intent.putExtra("CardHolderName", creditCardModel.getCardHolderName());
            intent.putExtra("CardNumber", creditCardModel.getCardNumber());
            intent.putExtra("ExpiryDate", creditCardModel.getExpiryDate());
            intent.putExtra("Currency", creditCardModel.getCurrencyCode());
            intent.putExtra("Id", creditCardModel.getId());

            mContext.startActivity(intent);
        }
    }


}
