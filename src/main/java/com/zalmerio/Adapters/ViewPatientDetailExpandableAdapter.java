/*
 * Feeds an ExpandableListView of patient profile sections. Each group is drawn from one of three
 * layouts chosen by its template. A group has at most one child, which lists the group's detail
 * strings as bullet lines. Group views are inflated fresh on every call, while the child view
 * reuses convertView and rebuilds its bullets each time. Ids are the positions themselves and are
 * declared unstable.
 */
package com.zalmerio.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.Interfaces.MoreGroupListener;
import com.zalmerio.Models.ViewPatientProfileModel;
import com.zalmerio.R;

import java.util.ArrayList;
import java.util.List;

public class ViewPatientDetailExpandableAdapter extends BaseExpandableListAdapter {

    Context context;
    LayoutInflater mInflater;
    List<ViewPatientProfileModel> listMore;
    MoreGroupListener moreGroupListener;
    boolean forColor = true;

    public ViewPatientDetailExpandableAdapter(Context context, List<ViewPatientProfileModel> listMore) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.listMore = listMore;
    }

    @Override
    public int getGroupCount() {
        return listMore.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns a single child rather than one per detail entry, because that one child view
        // draws the whole list. A group with null or empty details has nothing to expand.
        if (listMore.get(groupPosition).getListDetail() != null && listMore.get(groupPosition).getListDetail().size() > 0)
            return 1;
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listMore.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Since each group reports one child, this returns the first detail string, although the
        // child view draws all of them.
        return listMore.get(groupPosition).getListDetail().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        ViewPatientProfileModel model = (ViewPatientProfileModel) getGroup(groupPosition);
        // template2 ignores the model and shows a fixed layout. A template that matches no case
        // returns the incoming convertView unchanged.
        switch (model.getPatientProfileTemplate()) {
            case template1:
                convertView = getTemplateOne(model);
                break;
            case template2:
                convertView = getTemplateTwo();
                break;
            case template3:
                convertView = getTemplateThree(model);
        }
        return convertView;
    }

    View getTemplateOne(ViewPatientProfileModel model) {
        // Inflated with a null parent, so layout parameters on the XML root are not applied; group
        // views are never reused.
        View convertView = mInflater.inflate(R.layout.view_patient_profile_template_1, null);
        AppCompatTextView moreTitleTextView = convertView.findViewById(R.id.MoreTitleTextView);
        AppCompatImageView lineImageView = convertView.findViewById(R.id.LineImageView);
        LinearLayoutCompat detailLinearLayoutCompat = convertView.findViewById(R.id.DetailLayout);
        // The detail area in the group row is shown only when there are details to expand.
        if (model.getListDetail() != null && model.getListDetail().size() > 0) {
            detailLinearLayoutCompat.setVisibility(View.VISIBLE);
        } else {
            detailLinearLayoutCompat.setVisibility(View.GONE);
        }
        moreTitleTextView.setText(model.getTitle());
        if (model.getIconDrawable() != null) {
            lineImageView.setImageDrawable(model.getIconDrawable());
        }
        return convertView;
    }

    View getTemplateTwo() {
        View convertView = mInflater.inflate(R.layout.view_patient_profile_template_2, null);

        return convertView;
    }

    View getTemplateThree(ViewPatientProfileModel model) {
        View convertView = mInflater.inflate(R.layout.view_patient_profile_template_3, null);
        AppCompatTextView titleTextView = convertView.findViewById(R.id.TitleTextView);
        titleTextView.setText(model.getTitle());
        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewPatientProfileModel moreModel = (ViewPatientProfileModel) getGroup(groupPosition);
        try {
            ArrayList<String> childModel = moreModel.getListDetail();
            // All templates share one child layout, but bullets are filled in only for template1;
            // other templates show the layout as inflated.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.view_patient_profile_template_1_detail, null);
            }
            if (moreModel.getPatientProfileTemplate() == ViewPatientProfileModel.PatientProfileTemplate.template1) {
                LinearLayoutCompat detailLinearLayoutCompat = convertView.findViewById(R.id.DetailLayout);
                // Clearing first stops a reused view from keeping bullets from an earlier group.
                // For example, details ["A", "B"] yield two rows, "• A" and "• B".
                detailLinearLayoutCompat.removeAllViews();
                for (int i = 0; i < childModel.size(); i++) {
                    TextView titleTextView = new TextView(context);
                    // The setTextAppearance(int) overload needs API 23 or later.
                    titleTextView.setTextAppearance(R.style.Font_book_size_14);
                    titleTextView.setText("\u2022" + " " + childModel.get(i));
                    detailLinearLayoutCompat.addView(titleTextView);
                }
            }
            return convertView;
        } catch (Exception exception) {
            // Any failure while building the child returns null to the list view.
            return null;
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are display-only, so taps on them are not selectable.
        return false;
    }
}
