/*
 * Lists the benefits of a package, with title, subtitle and remaining-usage text rendered from
 * HTML and a usage bar for each. Flags on each model hide that row's subtitle or usage part, and
 * isPurchased hides usage for every row. For a purchased benefit, a row tap opens
 * BenefitHistoryActivity with that item.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Activities.BenefitHistoryActivity;
import com.zalmerio.Models.BenefitDetailsModel;
import com.zalmerio.R;

import java.util.ArrayList;

public class BenefitAdapter  extends RecyclerView.Adapter{
    LayoutInflater mInflater;
    Context mContext;
    ArrayList<BenefitDetailsModel> items;
    /**
     * False for the details of a benefit not bought yet: it has no usage to show and no usage
     * history to open.
     */
    boolean isPurchased = true;

    public BenefitAdapter(Context context, ArrayList<BenefitDetailsModel> _items) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        items = _items;
    }

    public BenefitAdapter(Context context, boolean isPurchased, ArrayList<BenefitDetailsModel> _items) {
        // Chains to the two-argument constructor, then overrides the default of true.
        this(context, _items);
        this.isPurchased = isPurchased;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.row_benefit_adapter_layout , parent, false);
        return new BenefitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BenefitDetailsModel model = items.get( position );
        if( model != null ) {
            BenefitViewHolder viewHolder = (BenefitViewHolder) holder;
            // Title and subtitle are rendered from HTML, so markup shows as formatting.
            viewHolder.title.setText( Html.fromHtml( model.getTitle() , Html.FROM_HTML_MODE_COMPACT ));
            viewHolder.upToTextView.setText( Html.fromHtml( model.getSubTitle() , Html.FROM_HTML_MODE_COMPACT ) );
            if( model.getRemainingUsage() != null ) {
                // A null remaining-usage text is cleared so that a recycled row does not keep an
                // older value.
                viewHolder.remaining.setText( Html.fromHtml( model.getRemainingUsage() , Html.FROM_HTML_MODE_COMPACT ) );
            }
            else{
                viewHolder.remaining.setText("");
            }
            // setProgress clamps to the bar's range. Only exactly 100 swaps in the error drawable:
            // 100 shows it, while 99 or 120 keep the default one.
            viewHolder.progressBar.setProgress( model.getPerOfUsage() );
            if( model.getPerOfUsage() == 100 ){
                viewHolder.progressBar.setProgressDrawable( mContext.getDrawable( R.drawable.progress_layout_error ) );
            }
            else{
                // Restores the drawable saved when the holder was built, since a recycled row may
                // still carry the error drawable.
                viewHolder.progressBar.setProgressDrawable( viewHolder.defaultProgressDrawable );
            }
            // isHideFrequency hides the subtitle line.
            if( model.isHideFrequency() ){
                viewHolder.upToTextView.setVisibility( View.GONE );
            }
            else{
                viewHolder.upToTextView.setVisibility( View.VISIBLE );
            }

            // Usage is hidden when the model asks for it or when the benefit is not purchased;
            // isPurchased applies to every row.
            if( model.isHideUsage() || !isPurchased ){
                viewHolder.usageLayout.setVisibility( View.GONE );
            }
            else{
                viewHolder.usageLayout.setVisibility( View.VISIBLE );
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    class BenefitViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        AppCompatTextView title;
        AppCompatTextView remaining;
        AppCompatTextView upToTextView;
        ProgressBar progressBar;
        /**
         * Captured before any bind can swap the bar's drawable, so it holds the layout's original
         * one.
         */
        Drawable defaultProgressDrawable;
        LinearLayoutCompat usageLayout;
        public BenefitViewHolder(View inflate) {
            super(inflate);
            title = (AppCompatTextView) inflate.findViewById( R.id.title );
            remaining = (AppCompatTextView) inflate.findViewById( R.id.remaining );
            upToTextView = (AppCompatTextView) inflate.findViewById( R.id.upToTextView );
            progressBar = (ProgressBar) inflate.findViewById( R.id.progressBar);
            defaultProgressDrawable = progressBar.getProgressDrawable();
            usageLayout = (LinearLayoutCompat)inflate.findViewById(R.id.UsageLayout);
            // The whole row is the tap target.
            inflate.setOnClickListener( this );
        }

        @Override
        public void onClick(View view) {
            // Taps do nothing for unpurchased benefits.
            if (!isPurchased) {
                return;
            }
            Intent intent = new Intent( mContext , BenefitHistoryActivity.class );
            // The item is read at tap time and passed under the key "package".
            intent.putExtra("package" ,  items.get(getAdapterPosition() ) );
            mContext.startActivity( intent );
        }
    }

}
