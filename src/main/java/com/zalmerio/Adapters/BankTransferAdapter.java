/*
 * Lists bank accounts as expandable rows. The header shows the bank name and an arrow, and the
 * detail part shows bank name, IBAN, SWIFT and beneficiary in text fields, each with its own copy
 * link. Expansion is stored on each BankTransferModel, so onBindViewHolder restores it when a
 * holder is recycled. Listeners are wired once per holder in its constructor and look up the
 * current item by adapter position at tap time. A copy link puts its field's text on the clipboard
 * and shows a short toast.
 */
package com.zalmerio.Adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Models.BankTransferModel;
import com.zalmerio.R;

import java.util.ArrayList;

public class BankTransferAdapter extends RecyclerView.Adapter {
    LayoutInflater mInflater;
    Context mContext;
    /**
     * Held by reference; header taps change the expanded flag on these models.
     */
    ArrayList<BankTransferModel> items;

    public BankTransferAdapter(Context context, ArrayList<BankTransferModel> _items) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        items = _items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, whatever the viewType.
        View view = mInflater.inflate(R.layout.row_bank_transfer_item_layout, parent, false);
        return new BankTransferItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BankTransferModel model = items.get(position);
        BankTransferItemViewHolder viewHolder = (BankTransferItemViewHolder) holder;

        // A null item leaves the recycled row showing its previous bind.
        if (model != null) {
            viewHolder.bankNameTextView.setText(model.getBankName());
            // The bank name fills both the header and the detail field that its copy link reads.
            viewHolder.bankNameEditText.setText(model.getBankName());
            viewHolder.ibanEditText.setText(model.getBankIban());
            viewHolder.swiftEditText.setText(model.getBankSwift());
            viewHolder.beneficiaryEditText.setText(model.getBankEntityName());
            // Both this line and the next read isExpanded, so detail visibility and arrow always
            // agree. Setting them on every bind keeps a recycled row from showing another item's
            // state. Example: expanded true gives visible details and the up arrow.
            viewHolder.detailLayout.setVisibility(model.isExpanded() ? View.VISIBLE : View.GONE);
            viewHolder.arrowImage.setImageDrawable( AppCompatResources.getDrawable( mContext , model.isExpanded() ? R.drawable.ic_arrow_up : R.drawable.ic_arrow_down ) );
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class BankTransferItemViewHolder extends RecyclerView.ViewHolder{

        /**
         * Header row; tapping it toggles the details.
         */
        RelativeLayout listenerLayout;
        AppCompatTextView bankNameTextView;
        AppCompatTextView bankNameCopyTextView;
        AppCompatTextView ibanCopyTextView;
        AppCompatTextView swiftCopyTextView;
        AppCompatImageView arrowImage;
        AppCompatEditText bankNameEditText;
        AppCompatEditText ibanEditText;
        AppCompatEditText swiftEditText;
        AppCompatEditText beneficiaryEditText;
        AppCompatTextView beneficiaryCopyTextView;
        /**
         * Detail part, shown only while the item is expanded.
         */
        LinearLayoutCompat detailLayout;

        public BankTransferItemViewHolder(View inflate) {
            super(inflate);
            listenerLayout = (RelativeLayout)inflate.findViewById(R.id.ListenerLayout);
            arrowImage = (AppCompatImageView) inflate.findViewById(R.id.ArrowImage);
            bankNameTextView = (AppCompatTextView)inflate.findViewById(R.id.BankNameTextView);
            bankNameCopyTextView = (AppCompatTextView)inflate.findViewById(R.id.BankNameCopyTextView);
            ibanCopyTextView = (AppCompatTextView)inflate.findViewById(R.id.IBANCopyTextView);
            swiftCopyTextView = (AppCompatTextView)inflate.findViewById(R.id.SwiftCopyTextView);
            bankNameEditText = (AppCompatEditText)inflate.findViewById(R.id.BankNameEditText);
            ibanEditText = (AppCompatEditText)inflate.findViewById(R.id.IBANEditText);
            swiftEditText = (AppCompatEditText)inflate.findViewById(R.id.SwiftEditText);
            detailLayout = (LinearLayoutCompat)inflate.findViewById(R.id.DetailLayout);
            beneficiaryEditText = (AppCompatEditText) inflate.findViewById(R.id.BeneficiaryEditText);
            beneficiaryCopyTextView = (AppCompatTextView) inflate.findViewById(R.id.BeneficiaryCopyTextView);

            // Set once per holder, so the item is fetched by its position at tap time. View and
            // flag change together without notifying the adapter, so a later bind shows the same
            // state.
            listenerLayout.setOnClickListener( view -> {
                BankTransferModel model = items.get( getAdapterPosition() );
                if( model.isExpanded() ) {
                    detailLayout.setVisibility(View.GONE);
                    model.setExpanded( false );
                    arrowImage.setImageDrawable( AppCompatResources.getDrawable( mContext , R.drawable.ic_arrow_down ) );
                }
                else{
                    detailLayout.setVisibility(View.VISIBLE);
                    model.setExpanded( true );
                    arrowImage.setImageDrawable( AppCompatResources.getDrawable( mContext , R.drawable.ic_arrow_up ) );

                }
            });


            // Each copy link takes the current text of its field, not the model value, so what is
            // copied is what the row shows. "ByBankTransfer" is only the clip's label, not part of
            // the copied text.
            bankNameCopyTextView.setOnClickListener( view -> {
                // The clipboard service is fetched on every tap through the adapter's context.
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("ByBankTransfer", bankNameEditText.getText().toString() );
                clipboard.setPrimaryClip(clip);
                // The toast text is a fixed string, not a string resource.
                Toast.makeText(mContext, "Copied to clipboard", Toast.LENGTH_SHORT).show();
            });

            // Same pattern as the bank name link, for the IBAN field.
            ibanCopyTextView.setOnClickListener( view -> {
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("ByBankTransfer", ibanEditText.getText().toString() );
                clipboard.setPrimaryClip(clip);
                Toast.makeText(mContext, "Copied to clipboard", Toast.LENGTH_SHORT).show();
            });

            // Same pattern again, for the SWIFT field.
            swiftCopyTextView.setOnClickListener( view -> {
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("ByBankTransfer", swiftEditText.getText().toString() );
                clipboard.setPrimaryClip(clip);
                Toast.makeText(mContext, "Copied to clipboard", Toast.LENGTH_SHORT).show();
            });

            // The beneficiary field is filled from getBankEntityName during bind.
            beneficiaryCopyTextView.setOnClickListener( view -> {
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("ByBankTransfer", beneficiaryEditText.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(mContext, "Copied to clipboard", Toast.LENGTH_SHORT).show();
            });
        }
    }
}
