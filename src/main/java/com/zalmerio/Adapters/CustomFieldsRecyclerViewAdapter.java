/*
 * Shows editable form fields, one row per CustomFieldsModel, each with a title, a placeholder hint
 * and any saved value. Each edit is written straight back into the row's model, and after that the
 * listener's onChange fires. The caller therefore reads the current values from the models in the
 * list it passed in.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Models.CustomFieldsModel;
import com.zalmerio.R;

import java.util.ArrayList;

public class CustomFieldsRecyclerViewAdapter extends RecyclerView.Adapter {

    /**
     * The empty initial list is always replaced by the list given to the constructor.
     */
    ArrayList<CustomFieldsModel> items = new ArrayList<>();
    Context mContext;
    LayoutInflater mInflater;
    ICustomFieldsRecyclerViewAdapter listener;

    public CustomFieldsRecyclerViewAdapter(Context mContext, ArrayList<CustomFieldsModel> items, ICustomFieldsRecyclerViewAdapter listener) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.items = items;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.e_prescription_custom_fields_layout, parent, false);
        return new CustomFieldViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CustomFieldViewHolder viewHolder = (CustomFieldViewHolder) holder;
        CustomFieldsModel model = items.get(position);
        // A null entry is not bound, so its row keeps whatever views it had.
        if (model != null)
            viewHolder.update(model);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class CustomFieldViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView title;
        DrappEditText fieldValue;
        TextWatcher watcher;
        int defaultInputType;

        public CustomFieldViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.Title);
            fieldValue = itemView.findViewById(R.id.FieldValue);
            defaultInputType = fieldValue.getInputType();
        }

        void update(final CustomFieldsModel item) {
            if (watcher != null) {
                fieldValue.removeTextChangedListener(watcher);
            }
            title.setText(item.getTitle());
            fieldValue.setHint(item.getPlaceholder());
            // A stored value is written only when it is non-empty; otherwise the hint is what
            // shows.
            if (item.getValue() != null && !item.getValue().isEmpty()) {
                fieldValue.setText(item.getValue());
            } else {
                fieldValue.setText("");
            }
            // Only the NumberTextBox field type switches to a numeric keyboard.
            if (item.getFieldType() == Enums.PrescriptionFieldType.NumberTextBox.getValue()) {
                fieldValue.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else {
                fieldValue.setInputType(defaultInputType);
            }
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Saves the whole current text, so the model always matches the field.
                    // afterTextChanged then runs, so the listener sees the new value.
                    item.setValue(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (listener != null) {
                        listener.onChange();
                    }
                }
            };
            fieldValue.addTextChangedListener(watcher);
        }
    }

    /**
     * onChange carries no data; the receiver reads the values from the models themselves.
     */
    public interface ICustomFieldsRecyclerViewAdapter {
        void onChange();
    }
}
