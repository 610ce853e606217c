/*
 * Turns a list of filter option models into one row each, choosing the row layout from the model's
 * numeric type. Type 2 shows the chosen values as chips and opens FilterDetailActivity to pick
 * values, type 1 is a single-choice spinner, type 4 is a min/max range seek bar and type 6 is a
 * numeric text field; any other type gets an empty view. Rows write user input straight back into
 * the model objects held in Filters. Types 1, 4 and 6 then call OnSeekBarChanged on the
 * IDrappFilterLayout callback. Type 2 reports back through startActivityForResult with request
 * code 1 and passes the row position and criteria id as extras.
 */
package com.zalmerio.Adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Activities.FilterDetailActivity;
import com.zalmerio.CustomControl.DrappEditText;
import com.zalmerio.CustomControl.DrappFilterLayout;
import com.zalmerio.CustomControl.DrappSpinner;
import com.zalmerio.CustomControl.RangeSeekBar;
import com.zalmerio.Interfaces.FilterDoneListener;
import com.zalmerio.Models.FilterOptionArrayValueModel;
import com.zalmerio.Models.FilterOptionModel;
import com.zalmerio.R;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

//View holders on a per-row basis
public class FilterOptionRecyclerViewAdapter extends RecyclerView.Adapter {
    Context mContext;
    /**
     * Used to start the detail screen for a result and to reach the input method service; mContext
     * serves inflation, adapters and intents.
     */
    Activity activity;
    LayoutInflater mInflater;
    /**
     * Binding changes these models in place: it adds placeholder values and stores selected
     * values, range ends and typed text.
     */
    List<FilterOptionModel> Filters;
    FilterDoneListener filterDoneListener;
    /**
     * Attached to every selection chip, and called with OnSeekBarChanged after spinner, range and
     * number rows change.
     */
    DrappFilterLayout.IDrappFilterLayout iDrappFilterLayout;

    public FilterOptionRecyclerViewAdapter(Context mContext,Activity activity, List<FilterOptionModel> Filters,FilterDoneListener filterDoneListener,
                                           DrappFilterLayout.IDrappFilterLayout iDrappFilterLayout) {
        this.mContext = mContext;
        this.activity = activity;
        this.mInflater = LayoutInflater.from(mContext);
        this.Filters = Filters;
        this.filterDoneListener = filterDoneListener;
        this.iDrappFilterLayout = iDrappFilterLayout;

    }
    /**
     * Each position is its own view type, so onCreateViewHolder can use viewType as an index into
     * Filters. While the list is unchanged, a holder is only rebound to the position it was built
     * for: a range holder made for position 3 never serves position 2.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    //create a new view holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType equals the position here, so this reads the type code of the filter at that
        // position.
        int FilterType = Filters.get(viewType).getType();
        switch (FilterType){
            case 2:
                View mItem = mInflater.inflate(R.layout.filter_spinner_recycler_view_layout, parent, false);
                return new FilterSpinnerViewHolder(mItem);
            case 1:
                View mItem2 = mInflater.inflate(R.layout.filter_single_select_layout, parent, false);
                return new FilterSingleSelectViewHolder(mItem2);
            case 4:
                View mItem3 = mInflater.inflate(R.layout.filter_range_seekbar_view_layout, parent, false);
                return new FilterRangeViewHolder(mItem3);
            case 6:
                View mItem4 = mInflater.inflate(R.layout.filter_number_text_layout, parent, false);
                return new FilterNumberEditTextViewHolder(mItem4);
            // Unknown type codes get a blank row, and the default branch in onBindViewHolder
            // leaves it untouched.
            default:
                return new RecyclerView.ViewHolder(new View(mContext)) {};
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterOptionModel model = Filters.get(position);
        int FilterType = model.getType();
        switch (FilterType){
            case 2:
                FilterSpinnerViewHolder spinnerViewHolder = (FilterSpinnerViewHolder)holder;
                spinnerViewHolder.FilterTitleTextView.setText(model.getTitle());
                // Chips are rebuilt from scratch on each bind, so chips from an earlier bind never
                // stay behind.
                spinnerViewHolder.FilterSelectedLayout.removeAllViews();
                if (model.getFilterSelected()!= null && model.getFilterSelected().size()>0){
                    spinnerViewHolder.FilterSelectedLayout.setVisibility(View.VISIBLE);
                    for (int i=0;i<model.getFilterSelected().size();i++){
                        DrappFilterLayout filterSelectionControl = new DrappFilterLayout(mContext);
                        // A chip carries its index in the selected list as its id and the filter's
                        // criteria id as its tag; with two selected values the ids are 0 and 1 and
                        // both tags match.
                        filterSelectionControl.setId(i);
                        filterSelectionControl.setTag(model.getCriteriaId());
                        filterSelectionControl.SetEvent(iDrappFilterLayout);
                        filterSelectionControl.setText(model.getFilterSelected().get(i).getDisplayName());
                        spinnerViewHolder.FilterSelectedLayout.addView(filterSelectionControl);
                    }
                }else{
                    spinnerViewHolder.FilterSelectedLayout.setVisibility(View.GONE);
                }
                // A new listener replaces the old one on each bind, and it captures this bind's
                // model and position.
                spinnerViewHolder.FilterSelectionEditText.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, FilterDetailActivity.class);
                    // Before opening the detail screen, sets each value's checked flag from the
                    // selected list. The inner loop leaves a value true only if some selected id
                    // matches it. If nothing is selected, every flag is cleared.
                    for (int i=0;i<model.getArrayValues().size();i++){
                        model.getArrayValues().get(i).setChecked(false);
                        if (model.getFilterSelected() != null && model.getFilterSelected().size() > 0)
                            for (int j=0;j<model.getFilterSelected().size();j++){
                                FilterOptionArrayValueModel arrayModel = model.getFilterSelected().get(j);
                                if (arrayModel.getId().equals(model.getArrayValues().get(i).getId())){
                                    model.getArrayValues().get(i).setChecked(true);
                                    break;
                                }else
                                    model.getArrayValues().get(i).setChecked(false);
                            }
                    }
                    // The checked flags set above travel inside these values, so the extra carries
                    // the current selection.
                    intent.putParcelableArrayListExtra("Values", model.getArrayValues());
                    intent.putExtra("position",position);
                    intent.putExtra("CriteriaId",model.getCriteriaId());
                    intent.putExtra("Title",model.getTitle());
                    // Request code 1; the result goes to the hosting activity, not to this
                    // adapter.
                    activity.startActivityForResult(intent, 1);

                });

                break;
            case 1:
                FilterSingleSelectViewHolder singleSelectViewHolder = (FilterSingleSelectViewHolder)holder;
                singleSelectViewHolder.filterTitleTextView.setText(model.getTitle());
                // Puts a placeholder with an empty id at index 0 unless one is already there, so
                // rebinding does not add it twice. The list must hold at least one value. Example:
                // ids "5" and "7" become "", "5", "7", and Select shows first.
                if (model.getArrayValues().get(0).getId().length() > 0)
                    model.getArrayValues().add(0,new FilterOptionArrayValueModel("","",mContext.getString(R.string.Select),"",0,false));
                // The adapter is backed by the model's own list, so it includes the placeholder.
                ArrayAdapter<FilterOptionArrayValueModel> mAdapter = new ArrayAdapter<>(mContext, R.layout.trt_spinner_item, model.getArrayValues()
                );
                mAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                singleSelectViewHolder.singleSelectSpinner.setAdapter(mAdapter);

                // Index 0 is the placeholder, so with no saved choice the spinner keeps showing
                // Select.
                int selectedPosition = 0;
                if (model.getFilterSelected()!= null && model.getFilterSelected().size()>0 && model.getArrayValues() != null && model.getArrayValues().size()>0) {

                    // Finds the value whose id matches the first selected value, and getPosition
                    // returns its index in the adapter. With ids "", "5", "7" and a saved id "7",
                    // the selection is 2.
                    for (FilterOptionArrayValueModel arrayModel : model.getArrayValues()){
                        if (arrayModel.getId().equals(model.getFilterSelected().get(0).getId())){
                            selectedPosition = mAdapter.getPosition(arrayModel);
                            break;
                        }
                    }
                    singleSelectViewHolder.singleSelectSpinner.setSelection(selectedPosition);
                }
                singleSelectViewHolder.singleSelectSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // The selection list is cleared on each pick, so it never holds more
                            // than one value.
                            if (model.getFilterSelected() == null)
                                model.setFilterSelected(new ArrayList<>());
                            model.getFilterSelected().clear();
                                // Picking the placeholder, whose id is empty, leaves the selection
                                // empty. Any other id must be numeric text, because it is also
                                // parsed with Integer.parseInt for the new value.
                                if (model.getArrayValues().get(position).getId().length() > 0){
                                    model.getFilterSelected().add(new FilterOptionArrayValueModel(model.getArrayValues().get(position).getId(),"",
                                            model.getArrayValues().get(position).getDisplayName(),
                                            model.getArrayValues().get(position).getCategory(),
                                            Integer.parseInt(model.getArrayValues().get(position).getId()),true));
                                }
                        // Also runs when the placeholder is picked, so clearing a choice notifies
                        // the host too.
                        iDrappFilterLayout.OnSeekBarChanged();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                break;
            case 4:
                FilterRangeViewHolder rangeViewHolder = (FilterRangeViewHolder)holder;
                rangeViewHolder.FilterTitleTextView.setText(model.getTitle());
                try {
                    // Bounds come as strings under "min" and "max". A missing key or non-numeric
                    // text throws into the catch below, and the row then shows only its title.
                    String c =  model.getRangeValues().get("min");
                    String d =  model.getRangeValues().get("max");
                    double doubleNum1 = (Double.parseDouble(c));
                    double doubleNum2 = (Double.parseDouble(d));
                    // Bounds are rounded to the nearest whole number: "9.6" becomes 10 and "2.4"
                    // becomes 2.
                    int minValue = (int) Math.round(doubleNum1);
                    int maxValue = (int) Math.round(doubleNum2);

                    rangeViewHolder.FilterRangeSeekBar.setRangeValues(minValue, maxValue);
                    rangeViewHolder.FilterMinimumTextView.setText(String.valueOf(minValue));
                    rangeViewHolder.FilterMaximumTextView.setText(String.valueOf(maxValue));

                    // A stored 0 counts as unset and is replaced by the bound, so after the first
                    // bind the model holds the full range.
                    if (model.getMinValue() == 0) {
                        model.setMinValue(minValue);
                    }

                    if (model.getMaxValue() == 0) {
                        model.setMaxValue(maxValue);
                    }

                    // A thumb moves only when its stored value lies strictly inside the bounds;
                    // otherwise the seek bar keeps its own selection.
                    if (model.getMinValue() > minValue) {
                        rangeViewHolder.FilterRangeSeekBar.setSelectedMinValue(model.getMinValue());
                        rangeViewHolder.FilterRangeSeekBar.invalidateLayout();
                    }

                    if (model.getMaxValue() < maxValue) {
                        rangeViewHolder.FilterRangeSeekBar.setSelectedMaxValue(model.getMaxValue());
                        rangeViewHolder.FilterRangeSeekBar.invalidateLayout();
                    }
                    // Writes both ends back into the model before notifying the host, so later
                    // binds restore the user's range.
                    rangeViewHolder.FilterRangeSeekBar.setOnRangeSeekBarChangeListener((bar, minValue1, maxValue1) -> {
                        String max = maxValue1.toString();
                        model.setMaxValue(Integer.parseInt(maxValue1.toString()));
                        model.setMinValue(Integer.parseInt(minValue1.toString()));
                        iDrappFilterLayout.OnSeekBarChanged();
                    });
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                break;
            case 6:
                FilterNumberEditTextViewHolder numberEditTextViewHolder = (FilterNumberEditTextViewHolder)holder;
                numberEditTextViewHolder.filterTitleTextView.setText(model.getTitle());
                // A null or empty value leaves the field's text as it is.
                if(model.getValue()!=null ){
                    if (model.getValue().length() > 0)
                        numberEditTextViewHolder.numberEditText.setText(model.getValue());
                }

                // Enter hides the keyboard and is consumed. The check ignores the key action, so
                // both press and release are swallowed.
                numberEditTextViewHolder.numberEditText.setOnKeyListener((v, keyCode, event) -> {
                    if(keyCode ==  KeyEvent.KEYCODE_ENTER){
                        InputMethodManager inputManager = (InputMethodManager)
                                activity.getSystemService(Context.INPUT_METHOD_SERVICE);

                        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);

                        return true;
                    }
                    return false;
                });
                // The holder keeps its watcher so the previous one can be removed. Without this,
                // each bind would add another watcher, and one edit would set the model and notify
                // the host several times.
                if (numberEditTextViewHolder.numberWatcher != null)
                    numberEditTextViewHolder.numberEditText.removeTextChangedListener(numberEditTextViewHolder.numberWatcher);
                numberEditTextViewHolder.numberWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Runs on every keystroke and stores the trimmed text, so " 12 " is saved
                        // as "12".
                        model.setValue(s.toString().trim());
                        iDrappFilterLayout.OnSeekBarChanged();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                };
                numberEditTextViewHolder.numberEditText.addTextChangedListener(numberEditTextViewHolder.numberWatcher);
                break;

            default:
        }

    }


    @Override
    public int getItemCount() {
        return Filters.size();
    }

    class FilterSpinnerViewHolder extends RecyclerView.ViewHolder{
        AppCompatTextView FilterTitleTextView;
        AppCompatEditText FilterSelectionEditText;
        FlexboxLayout FilterSelectedLayout;
        public FilterSpinnerViewHolder(View _itemView) {
            super(_itemView);
            FilterTitleTextView = _itemView.findViewById(R.id.FilterTitleTextView);
            FilterSelectionEditText = _itemView.findViewById(R.id.FilterSelectionEditText);
            FilterSelectedLayout = _itemView.findViewById(R.id.FilterSelectedLayout);
        }
    }

    class FilterSingleSelectViewHolder extends RecyclerView.ViewHolder{
        AppCompatTextView filterTitleTextView;
        DrappSpinner singleSelectSpinner;
        public FilterSingleSelectViewHolder(View _itemView) {
            super(_itemView);
            filterTitleTextView = _itemView.findViewById(R.id.FilterTitleTextView);
            singleSelectSpinner = _itemView.findViewById(R.id.SingleSelectSpinner);
        }
    }

    class FilterNumberEditTextViewHolder extends RecyclerView.ViewHolder{
        AppCompatTextView filterTitleTextView;
        DrappEditText numberEditText;
        TextWatcher numberWatcher;
        public FilterNumberEditTextViewHolder(View _itemView) {
            super(_itemView);
            filterTitleTextView = _itemView.findViewById(R.id.FilterTitleTextView);
            numberEditText = _itemView.findViewById(R.id.NumberEditText);
        }
    }

    class FilterRangeViewHolder extends RecyclerView.ViewHolder{
        AppCompatTextView FilterTitleTextView;
        RangeSeekBar FilterRangeSeekBar;
        AppCompatTextView FilterMinimumTextView;
        AppCompatTextView FilterMaximumTextView;
        public FilterRangeViewHolder(View _itemView) {
            super(_itemView);
            FilterTitleTextView = _itemView.findViewById(R.id.FilterTitleTextView);
            FilterRangeSeekBar = _itemView.findViewById(R.id.FilterRangeSeekBar);
            FilterMinimumTextView = _itemView.findViewById(R.id.FilterMinimumTextView);
            FilterMaximumTextView = _itemView.findViewById(R.id.FilterMaximumTextView);
        }
    }
}
