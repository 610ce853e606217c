/*
 * Shows a doctor's balances list and reloads it each time the fragment resumes. onCreateView
 * builds the adapter over the summary object and lists inside doctorBalanceResult. getBalances
 * copies each reply into those same objects, then calls notifyDataSetChanged so the adapter shows
 * the new values without being rebuilt. openBreakDown opens the breakdown screen with the current
 * summary list after a one-second delay.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Activities.DoctorBreakDownActivity;
import com.zalmerio.Adapters.DoctorBalancesAdapter;
import com.zalmerio.Asynctasks.GetDoctorBalancesAsyncTask;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.DoctorBalanceModel;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class DoctorBalancesFragment extends BaseFragment {

    DoctorBalancesAdapter doctorBalancesAdapter;
    Context mContext;
    View view;
    RecyclerView recyclerView;
    /**
     * Created up front so the adapter can be built before any reply; replies update its contents
     * instead of replacing it.
     */
    DoctorBalanceModel doctorBalanceResult = new DoctorBalanceModel();

    public DoctorBalancesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_doctor_balances, container, false);

        mContext = getActivity();
        initializeControls();

        // The adapter is given these three references, which is why getBalances fills them in
        // place rather than assigning new ones.
        doctorBalancesAdapter = new DoctorBalancesAdapter(mContext, doctorBalanceResult.doctorSummary, doctorBalanceResult.summaryList,doctorBalanceResult.charts);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(doctorBalancesAdapter);

        return view;
    }

    void initializeControls() {

        recyclerView = view.findViewById(R.id.recycler_view);
    }

    /**
     * settledOnly becomes the Settled extra. The intent is built when the delay ends, so it
     * carries the summary list as it is then, not as it was at the call.
     */
    public void openBreakDown(boolean settledOnly) {

        // Posted to the main looper with a 1000 ms delay; mContext must still be a live context
        // when it fires.
        if (doctorBalanceResult != null)
            new Handler(Looper.getMainLooper()).postDelayed(() ->
            {
                Intent intent = new Intent(mContext, DoctorBreakDownActivity.class);
                intent.putParcelableArrayListExtra("doctorSummaryList", doctorBalanceResult.summaryList);
                intent.putExtra("Settled", settledOnly);
                mContext.startActivity(intent);
            }, 1000);
    }

    public void getBalances() {

        GetDoctorBalancesAsyncTask getDoctorBalancesAsyncTask = new GetDoctorBalancesAsyncTask(mContext, new RequesterResult() {
            @Override
            public void onResponse(Object result) {
                DoctorBalanceModel newDoctorBalanceResult = (DoctorBalanceModel) result;

                // Guards against a null model so the copies below have a target.
                if (doctorBalanceResult == null)
                    doctorBalanceResult = new DoctorBalanceModel();

                doctorBalanceResult.doctorSummary.dues = newDoctorBalanceResult.doctorSummary.dues;
                doctorBalanceResult.doctorSummary.paid = newDoctorBalanceResult.doctorSummary.paid;
                doctorBalanceResult.doctorSummary.total = newDoctorBalanceResult.doctorSummary.total;

                doctorBalanceResult.doctorSummaryList.clear();
                if (newDoctorBalanceResult.doctorSummary != null) {
                    // Cleared then refilled rather than replaced, so the list object the adapter
                    // holds stays the same.
                    doctorBalanceResult.summaryList.clear();
                    doctorBalanceResult.summaryList.addAll(newDoctorBalanceResult.summaryList);
                } else
                    doctorBalanceResult.summaryList = new ArrayList<>();

                // Charts are cleared even when the reply has none, so charts from an earlier reply
                // do not remain.
                doctorBalanceResult.charts.clear();
                if (newDoctorBalanceResult.charts != null)
                    doctorBalanceResult.charts.addAll(newDoctorBalanceResult.charts);


                // One full refresh after the summary, list and charts are all updated.
                doctorBalancesAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(HashMap<String, Object> errorResult) {

                // Shown on the UI thread. A map with a MessageBody entry shows that text; a null
                // map, or one without the key, shows the default connection error.
                getActivity().runOnUiThread(() ->
                {
                    if (errorResult == null)
                        Toast.makeText(mContext, getString(R.string.defaul_internet_connection_error), Toast.LENGTH_SHORT).show();
                    else if (errorResult.containsKey("MessageBody") && errorResult.get("MessageBody").toString() != null)
                        Toast.makeText(mContext, errorResult.get("MessageBody").toString(), Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(mContext, getString(R.string.defaul_internet_connection_error), Toast.LENGTH_SHORT).show();

                });
            }

            @Override
            public void onCancelled() {

            }
        });
        getDoctorBalancesAsyncTask.execute((Void) null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refetched on every resume, so returning from the breakdown screen reloads the balances.
        getBalances();

        // Sets the in-app messaging context to the single screen name Doctor Balances.
        Set<String> newScreenName = new HashSet<>();
        newScreenName.add("Doctor Balances");
        //add this line wherever screenname changes

        MoEInAppHelper.getInstance().setInAppContext(newScreenName);
    }
}
