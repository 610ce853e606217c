/*
 * Binds a list of DoctorBiographyModel items to rows that each show one of three input layouts,
 * chosen by the model's template: a date layout with an optional hint, a single-field layout for
 * services, hospitals and memberships, or a two-field layout for clinics and education. The list
 * reference is kept as given, so changes the caller makes to it show up on the next bind. In the
 * two editable layouts a card button shows a plus icon on the last row and a delete icon on the
 * others. A tap first copies the trimmed field text into the model, then hands the row's position,
 * template, title and last flag to the IDoctorProfileBiographyAdapter listener.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.CustomControl.DrappDatePicker;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.Helpers.Enums.DoctorBiography;
import com.zalmerio.Models.DoctorBiographyModel;
import com.zalmerio.R;

import java.util.ArrayList;

public class DoctorProfileBiographyAdapter extends RecyclerView.Adapter {

    Context mContext;
    LayoutInflater mInflater;
    ArrayList<DoctorBiographyModel> list;
    /**
     * Receives taps on the add/delete buttons of the two editable templates; it is called only
     * from the click handlers set in onBindViewHolder.
     */
    IDoctorProfileBiographyAdapter listener;

    public DoctorProfileBiographyAdapter(Context context, ArrayList<DoctorBiographyModel> list, IDoctorProfileBiographyAdapter listener) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.list = list;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout holds all three template sections, and onBindViewHolder shows one and hides
        // the rest, so a single view type serves every row.
        View view = mInflater.inflate(R.layout.doctor_biography_recycler_view_layout, parent, false);

        return new DoctorBiographyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates DoctorBiographyViewHolder
        // instances.
        DoctorBiographyViewHolder viewHolder = (DoctorBiographyViewHolder) holder;
        final DoctorBiographyModel model = list.get(position);

        // The title view is hidden rather than left empty when the model has no title, so untitled
        // rows take no space for it.
        if (model.isWithTitle()) {
            viewHolder.titleTextView.setVisibility(View.VISIBLE);
            viewHolder.titleTextView.setText(model.getTitle());
        } else {
            viewHolder.titleTextView.setVisibility(View.GONE);
        }

        // Each template branch sets all three section layouts explicitly, because a recycled
        // holder still carries the visibility from the row it showed before.
        if (model.getTemplate() == DoctorBiography.Template_Date) {
            viewHolder.dateLayout.setVisibility(View.VISIBLE);
            viewHolder.templateTwoLayout.setVisibility(View.GONE);
            viewHolder.templateThreeLayout.setVisibility(View.GONE);

            //Set Hint if exist
            if (model.getMainHint().length() > 0) {
                viewHolder.yearHintTextView.setText(model.getMainHint());
                viewHolder.yearHintTextView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.yearHintTextView.setVisibility(View.GONE);
            }
        }

        if (model.getTemplate() == DoctorBiography.Template_Services || model.getTemplate() == DoctorBiography.Template_Hospitals || model.getTemplate() == DoctorBiography.Template_MemberShip) {
            viewHolder.dateLayout.setVisibility(View.GONE);
            viewHolder.templateTwoLayout.setVisibility(View.VISIBLE);
            viewHolder.templateThreeLayout.setVisibility(View.GONE);

            //Set Hint if exist
            if (model.getMainHint().length() > 0) {
                viewHolder.templateTwoHint.setText(model.getMainHint());
                viewHolder.templateTwoHint.setVisibility(View.VISIBLE);
            } else {
                viewHolder.templateTwoHint.setVisibility(View.GONE);
            }

            //Render add or delete
            if (model.isLast()) {
                viewHolder.templateTwoListenerImageView.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_plus));
            } else {
                viewHolder.templateTwoListenerImageView.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_delete));
            }

            //Listen to add or delete
            viewHolder.templateTwoListener.setOnClickListener(view -> {
                //Do not allow if it is last and blank
                if (model.isLast() && viewHolder.templateTwoEditText.getText().toString().trim().equals("")) {
                    // Example: on the last row with the field holding only spaces, trim gives an
                    // empty string, so the toast is shown and the listener is not called; on any
                    // other row a tap always reaches the listener, even when the field is blank.
                    Toast.makeText(mContext, "Please fill Data before add new line", Toast.LENGTH_SHORT).show();
                } else {
                    //Set value to model before any change
                    model.setValue(viewHolder.templateTwoEditText.getText().toString().trim());

                    // position is the value captured when this row was bound, and isLast is passed
                    // as isAdd, so true matches a plus-icon tap and false a delete-icon tap.
                    listener.onAddListener(position, model.getTemplate(), model.getTitle(), model.isLast());
                }
            });

            //Fill values
            viewHolder.templateTwoEditText.setText(model.getValue());
            // The field text is reset from the model on every bind, so text typed into a row but
            // not yet stored by a button tap is replaced when the row is rebound.
            viewHolder.templateTwoEditText.setHint(model.getFirstTextPlaceHolder());
        }

        // Clinics and education share the two-field layout; only the source of the second field's
        // text differs between them.
        if (model.getTemplate() == DoctorBiography.Template_Clinics || model.getTemplate() == DoctorBiography.Template_Education) {
            viewHolder.dateLayout.setVisibility(View.GONE);
            viewHolder.templateTwoLayout.setVisibility(View.GONE);
            viewHolder.templateThreeLayout.setVisibility(View.VISIBLE);

            //Render add or delete
            if (model.isLast()) {
                viewHolder.templateThreeListenerImageView.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_plus));
            } else {
                viewHolder.templateThreeListenerImageView.setImageDrawable(AppCompatResources.getDrawable(mContext, R.drawable.ic_delete));
            }

            //Listen to add or delete
            viewHolder.templateThreeListener.setOnClickListener(view -> {
                //Do not allow if it is last and blank
                if (model.isLast() && viewHolder.templateThreeEditText.getText().toString().trim().equals("") && viewHolder.templateThreeDetailEditText.getText().toString().trim().equals("")) {
                    // Here a tap on the last row is blocked only when both fields are blank: with
                    // the first field empty and the second holding text, the check fails and the
                    // values are stored and passed on.
                    Toast.makeText(mContext, "Please fill Data before add new line", Toast.LENGTH_SHORT).show();
                } else {
                    //Set value to model before any change
                    model.setValue(viewHolder.templateThreeEditText.getText().toString().trim());
                    model.setLocation(viewHolder.templateThreeDetailEditText.getText().toString().trim());

                    // Same call as in the single-field template: the bind-time position, and
                    // isLast as the add flag.
                    listener.onAddListener(position, model.getTemplate(), model.getTitle(), model.isLast());
                }
            });

            //Fill values
            viewHolder.templateThreeEditText.setText(model.getValue());
            // The detail field shows the clinic location for clinics and the phone number for
            // education; its hint comes from the second placeholder in both cases.
            if (model.getTemplate() == DoctorBiography.Template_Clinics){
                viewHolder.templateThreeDetailEditText.setText(model.getLocation());
            }else {
                viewHolder.templateThreeDetailEditText.setText(model.getPhoneNumber());
            }
            viewHolder.templateThreeEditText.setHint(model.getFirstTextPlaceHolder());
            viewHolder.templateThreeDetailEditText.setHint(model.getSecondTextPlaceHolder());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the views of all three template sections once per inflated row, so binding does no
     * further view lookups.
     */
    public class DoctorBiographyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView titleTextView, yearHintTextView, templateTwoHint;
        DrappDatePicker yearDatePicker;
        LinearLayoutCompat dateLayout, templateTwoLayout, templateThreeLayout;
        DrappEditText templateTwoEditText, templateThreeEditText, templateThreeDetailEditText;
        AppCompatImageView templateTwoListenerImageView, templateThreeListenerImageView;
        CardView templateTwoListener, templateThreeListener;

        public DoctorBiographyViewHolder(@NonNull View itemView) {
            super(itemView);

            dateLayout = itemView.findViewById(R.id.DateLayout);
            templateTwoLayout = itemView.findViewById(R.id.TemplateTwoLayout);
            templateThreeLayout = itemView.findViewById(R.id.TemplateThreeLayout);

            titleTextView = itemView.findViewById(R.id.TitleTextView);
            yearHintTextView = itemView.findViewById(R.id.YearHintTextView);
            templateTwoHint = itemView.findViewById(R.id.TemplateTwoHint);

            yearDatePicker = itemView.findViewById(R.id.YearDatePicker);

            templateTwoEditText = itemView.findViewById(R.id.TemplateTwoEditText);
            templateThreeEditText = itemView.findViewById(R.id.TemplateThreeEditText);
            templateThreeDetailEditText = itemView.findViewById(R.id.TemplateThreeDetailEditText);

            templateTwoListener = itemView.findViewById(R.id.TemplateTwoListener);
            templateThreeListener = itemView.findViewById(R.id.TemplateThreeListener);

            templateTwoListenerImageView = itemView.findViewById(R.id.TemplateTwoListenerImageView);
            templateThreeListenerImageView = itemView.findViewById(R.id.TemplateThreeListenerImageView);

        }
    }

    /**
     * isAdd receives the row's isLast flag, so it is true exactly when the plus icon was tapped.
     */
    public interface IDoctorProfileBiographyAdapter {
        void onAddListener(int position, DoctorBiography template, String title, boolean isAdd);
    }
}
