/*
 * Second registration step. It fetches the specialities for the registration type from the server
 * and shows them in a list with a search box. A shimmer covers the list until the request
 * finishes. The adapter receives the list, the server's selection count and the validate callback,
 * so selections reach the host through the adapter rather than through this fragment. Typing in
 * the search box runs the adapter's filter once the adapter exists.
 */
package com.zalmerio.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Adapters.RegisterDoctorSpecialitiesAdapter;
import com.zalmerio.Asynctasks.RegisterDoctorGetSpecialitiesAsyncTask;
import com.zalmerio.CustomControl.DrappSearchEditText;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Interfaces.Validate;
import com.zalmerio.Models.RegisterDoctorModel;
import com.zalmerio.Models.RegisterDoctorSpecialitiesModel;
import com.zalmerio.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.moengage.inapp.MoEInAppHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class RegisterDoctorSpecialitiesFragment extends BaseFragment {
    RecyclerView RegisterDoctorSpecialitiesRecyclerView;
    RegisterDoctorSpecialitiesAdapter allSpecialitiesAdapter;
    DrappSearchEditText RegisterDoctorSearch;
    Context mContext;
    Validate validate;
    /**
     * Sent with the specialities request. It is kept in saved state because the empty constructor
     * used on recreation cannot supply it.
     */
    int RegisterType;
    ShimmerFrameLayout SpecialityShimmer;
    RegisterDoctorModel registerDoctorModel;

    public RegisterDoctorSpecialitiesFragment(Validate validate, int RegisterType,RegisterDoctorModel registerDoctorModel) {
        this.validate = validate;
        this.RegisterType = RegisterType;
        this.registerDoctorModel=registerDoctorModel;
    }

    public RegisterDoctorSpecialitiesFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A page the system recreates comes back through the empty constructor; the step then
        // reports to its host activity, which is what the activity passes as validate.
        if (validate == null) {
            validate = (Validate) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated page takes its registration type back from the saved state.
        if (savedInstanceState != null) {
            RegisterType = savedInstanceState.getInt("RegisterType");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key that onCreate reads back.
        outState.putInt("RegisterType", RegisterType);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_register_doctor_specialities, container, false);
        mContext = getActivity();
        ((BaseActivity) getActivity()).setupUI(rootView);
        InitializeControls(rootView);
        // The request starts with each new view, so a page whose view was destroyed fetches the
        // list again when it returns.
        GetSpecialities();
        return rootView;
    }

    /**
     * The shimmer stays visible until a response arrives. An error hides it and shows the
     * server's message; on cancel nothing changes.
     */
    void GetSpecialities() {
        RegisterDoctorGetSpecialitiesAsyncTask registerDoctorGetSpecialitiesAsyncTask = new RegisterDoctorGetSpecialitiesAsyncTask(mContext,
                RegisterType, new RequesterResult() {
            @Override
            public void onResponse(Object result) {

                // The result is cast before the activity check; the task is expected to deliver
                // this model type.
                RegisterDoctorSpecialitiesModel response = (RegisterDoctorSpecialitiesModel) result;
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    SpecialityShimmer.setVisibility(View.GONE);
                    RegisterDoctorSpecialitiesRecyclerView.setVisibility(View.VISIBLE);
                    // Each response builds a new adapter that replaces any earlier one, and the
                    // search watcher filters whichever adapter is current.
                    allSpecialitiesAdapter = new RegisterDoctorSpecialitiesAdapter(mContext,
                            response.getSpecialityList(), response.getSelectionCount(), validate);
                    RegisterDoctorSpecialitiesRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    RegisterDoctorSpecialitiesRecyclerView.setAdapter(allSpecialitiesAdapter);
                });
            }

            @Override
            public void onError(HashMap<String, Object> errorMessage) {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(() -> {
                    SpecialityShimmer.setVisibility(View.GONE);
                    // The list stays hidden; only a short toast with the server's MessageBody
                    // appears.
                    Toast.makeText(mContext, String.valueOf(errorMessage.get("MessageBody")), Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onCancelled() {
            }
        });
        registerDoctorGetSpecialitiesAsyncTask.execute((Void) null);
    }

    void InitializeControls(View rootView) {
        RegisterDoctorSpecialitiesRecyclerView = rootView.findViewById(R.id.RegisterDoctorSpecialitiesRecyclerView);
        RegisterDoctorSearch = rootView.findViewById(R.id.RegisterDoctorSearch);
        SpecialityShimmer = rootView.findViewById(R.id.SpecialityShimmer);

        RegisterDoctorSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // the adapter exists only once the specialities have loaded
                if (allSpecialitiesAdapter != null) {
                    allSpecialitiesAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        Set<String> context = new HashSet<>();
        context.add("Register Doctor Select Specialties");
        // Sets the MoEngage in-app context to this screen's name while it is in front.
        MoEInAppHelper.getInstance().setInAppContext(context);
    }
}
