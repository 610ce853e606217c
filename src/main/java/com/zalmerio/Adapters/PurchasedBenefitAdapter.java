/*
 * Shows purchased benefits as cards. Doctor info, consultation count, price, expiry and a voucher
 * code are each shown only when the model supplies non-empty text. The voucher section adds a
 * copy-to-clipboard action and a share action that opens a chooser, both set up again on every
 * bind. Tapping the card opens PurchaseDetailsActivity with the purchase id and benefit type, and
 * with the voucher code and share message when they are present. Binding goes from
 * onBindViewHolder to the holder's update, and clicks look the item up again by adapter position
 * in the same list the caller passed in.
 */
package com.zalmerio.Adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Activities.PurchaseDetailsActivity;
import com.zalmerio.Models.BenefitDataModel;
import com.zalmerio.R;

import java.util.ArrayList;

public class PurchasedBenefitAdapter extends RecyclerView.Adapter {

    Context mContext;
    LayoutInflater mInflater;
    /**
     * The empty initializer is always replaced by the constructor argument, so items is the
     * caller's own list.
     */
    ArrayList<BenefitDataModel> items = new ArrayList<>();
    public PurchasedBenefitAdapter(Context mContext, ArrayList<BenefitDataModel> items) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_purchases_package_layout,parent, false);
        return new PurchasedBenefitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Items are not null-checked here, so every entry must be non-null; update reads the model
        // straight away.
        ((PurchasedBenefitViewHolder)holder).update(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();

    }

    //region View Holder
    class PurchasedBenefitViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AppCompatTextView title,doctorName,consultCount,price,voucherTextView, voucherShareTextView,expiry;
        LinearLayoutCompat doctorNameLayout,consultCountLayout,priceLayout,expiryLayout;
        RelativeLayout voucherLayout;
        AppCompatEditText voucherEditText;

        public PurchasedBenefitViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            doctorName = itemView.findViewById(R.id.doctorName);
            consultCount = itemView.findViewById(R.id.ConsultCount);
            price = itemView.findViewById(R.id.Price);
            doctorNameLayout = itemView.findViewById(R.id.DoctorNameLayout);
            consultCountLayout = itemView.findViewById(R.id.ConsultCountLayout);
            priceLayout = itemView.findViewById(R.id.PriceLayout);
            voucherLayout = itemView.findViewById(R.id.VoucherLayout);
            expiryLayout = itemView.findViewById(R.id.ExpiryLayout);
            expiry = itemView.findViewById(R.id.Expiry);
            // VOUCHER LAYOUT
            voucherEditText = itemView.findViewById(R.id.VoucherEditText);
            voucherTextView = itemView.findViewById(R.id.VoucherTextView);
            voucherShareTextView = itemView.findViewById(R.id.VoucherShareTextView);

            itemView.setOnClickListener(this);
        }
        /**
         * Each optional field follows the same rule: a null or empty string hides the field's
         * whole label layout with GONE, and anything else shows the layout and renders the text as
         * HTML. Both branches always run, so a reused holder never shows fields left over from
         * another purchase.
         */
        void  update(BenefitDataModel model){
            title.setText(Html.fromHtml(model.getTitle(),Html.FROM_HTML_MODE_COMPACT));

            if (model.getDoctorInfoStr() != null && model.getDoctorInfoStr().length() > 0) {
                doctorNameLayout.setVisibility(View.VISIBLE);
                doctorName.setText(Html.fromHtml(model.getDoctorInfoStr() , Html.FROM_HTML_MODE_COMPACT));
            }else{
                doctorNameLayout.setVisibility(View.GONE);
            }

            if (model.getConsultationCountStr() != null && model.getConsultationCountStr().length() > 0) {
                consultCountLayout.setVisibility(View.VISIBLE);
                consultCount.setText(Html.fromHtml(model.getConsultationCountStr() , Html.FROM_HTML_MODE_COMPACT));
            }else{
                consultCountLayout.setVisibility(View.GONE);
            }

            if (model.getPriceStr() != null && !model.getPriceStr().isEmpty()) {
                priceLayout.setVisibility(View.VISIBLE);
                price.setText(Html.fromHtml(model.getPriceStr() , Html.FROM_HTML_MODE_COMPACT));
            }else{
                priceLayout.setVisibility(View.GONE);
            }

            if (model.getExpiryDateStr() != null && !model.getExpiryDateStr().isEmpty()) {
                expiryLayout.setVisibility(View.VISIBLE);
                expiry.setText(Html.fromHtml(model.getExpiryDateStr() , Html.FROM_HTML_MODE_COMPACT));
            }else{
                expiryLayout.setVisibility(View.GONE);
            }

            // The voucher block needs a non-empty purchase code. The code is placed in the edit
            // text, and the copy handler reads it back from that view when tapped rather than from
            // the model.
            if (model.getPurchaseCode() != null  && !model.getPurchaseCode().isEmpty()) {
                voucherLayout.setVisibility(View.VISIBLE);
                voucherEditText.setText(model.getPurchaseCode());
                // Setting a new lambda on each bind replaces the earlier listener, so the handler
                // always acts on the item currently bound to this holder.
                voucherTextView.setOnClickListener(v -> {
                    ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip is plain text labelled "VoucherCode"; the toast confirms the copy
                    // to the user.
                    ClipData clip = ClipData.newPlainText("VoucherCode", voucherEditText.getText().toString());
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(mContext, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                });
                // The share action appears whenever a message is non-null, including an empty one.
                // onClick below passes the message on only when it is also non-empty.
                if (model.getCodeShareMessage() != null) {
                    voucherShareTextView.setVisibility(View.VISIBLE);
                    voucherShareTextView.setOnClickListener(view -> {
                        // An ACTION_SEND intent of type text/plain carries the share message as
                        // its text and "Voucher Code" as its subject.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        String sharedData = model.getCodeShareMessage();
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Voucher Code");
                        intent.putExtra(Intent.EXTRA_TEXT, sharedData);
                        // Wrapping the intent in createChooser makes the system show an app picker
                        // every time instead of going straight to a default handler.
                        mContext.startActivity(Intent.createChooser(intent, "Voucher Code"));
                    });
                }else{
                    // Without a share message only the copy action is offered inside the voucher
                    // block.
                    voucherShareTextView.setVisibility(View.GONE);
                }
            }else{
                voucherLayout.setVisibility(View.GONE);
            }

        }

        @Override
        public void onClick(View view) {
            // Rows from this list always send isPurchased as true. The voucher and share-message
            // extras are added only when non-empty, so the details screen sees them as absent
            // otherwise.
            Intent intent = new Intent(mContext, PurchaseDetailsActivity.class);
            intent.putExtra("purchasedId", items.get(getAdapterPosition()).getPurchaseId());
            intent.putExtra("benefitType", items.get(getAdapterPosition()).getBenefitType());
            intent.putExtra("isPurchased", true);
            // For example, a purchase with code "" and no share message produces an intent with
            // only purchasedId, benefitType and isPurchased.
            if (items.get(getAdapterPosition()).getPurchaseCode() != null  && !items.get(getAdapterPosition()).getPurchaseCode().isEmpty()){
                intent.putExtra("voucherCode",items.get(getAdapterPosition()).getPurchaseCode());
            }
            if (items.get(getAdapterPosition()).getCodeShareMessage() != null  && !items.get(getAdapterPosition()).getCodeShareMessage().isEmpty()){
                intent.putExtra("codeShareMessage",items.get(getAdapterPosition()).getCodeShareMessage());
            }
            mContext.startActivity(intent);
        }

    }
    //endregion
}
