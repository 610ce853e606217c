/*
 * Lets the user choose one of three account kinds (patient, doctor, health specialist) from a list
 * and then opens the matching registration screen. onCreate finds the views, attaches the click
 * handlers and then fills the list. The list adapter reports each choice through IRegisterType,
 * which stores it in registrationType for the Next button to read. Doctor and health specialist
 * both open RegisterDoctorActivity and are told apart by a "RegisterType" extra of "1" or "2". The
 * login link opens LoginActivity.
 */
package com.zalmerio.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.RegisterTypeRecyclerViewAdapter;
import com.zalmerio.CustomControl.DrappButton;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Models.RegisterTypeModel;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.moengage.inapp.MoEInAppHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class RegisterActivity extends BaseActivity {
    RecyclerView recyclerView;
    DrappButton RegisterNextButton;
    AppCompatTextView RegisterLoginTextView;

    /**
     * This field is written only by the adapter's onRegisterTypeSelected callback and is null
     * until that first fires. The Next button switches on it, so a value must be set before Next
     * is pressed.
     */
    Enums.RegistrationType registrationType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // The views must be found first, because the event setup and the adapter setup both use
        // them.
        this.InitializeControls();
        this.InitializeEvents();
        this.FillAdapter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        final Set<String> tags = new HashSet<String>();
        tags.add("Register");
        MoEInAppHelper.getInstance().setInAppContext(tags);
    }

    void InitializeControls() {
        RegisterNextButton = findViewById(R.id.RegisterNextButton);
        RegisterLoginTextView = findViewById(R.id.RegisterLoginTextView);
        recyclerView = findViewById(R.id.recyclerView);
    }

    void InitializeEvents() {
        RegisterNextButton.setOnClickListener(view -> {
            Intent i;
            // Every enum value not listed falls to the default branch, which opens patient
            // registration just like Patient does.
            switch (RegisterActivity.this.registrationType) {
                case Patient:
                    FireStoreManager.getInstance().logEvents(this, false, "press register as patient", Enums.FireStoreLogTag.registerPatient);
                    i = new Intent(RegisterActivity.this, RegisterPatientActivity.class);

                    break;
                case Doctor:
                    FireStoreManager.getInstance().logEvents(this, false, "press register as doctor", Enums.FireStoreLogTag.registerDoctor);
                    i = new Intent(RegisterActivity.this, RegisterDoctorActivity.class);
                    // The same doctor screen serves both kinds, so this string extra is what
                    // separates them. It is "1" for a doctor and "2" for a health specialist.
                    i.putExtra("RegisterType", "1");
                    break;

                case HealthSpecialist:
                    FireStoreManager.getInstance().logEvents(this, false, "press register as Health Specialist", Enums.FireStoreLogTag.registerDoctor);
                    i = new Intent(RegisterActivity.this, RegisterDoctorActivity.class);
                    i.putExtra("RegisterType", "2");
                    break;
                default:
                    // This branch is logged with its own "default" message, so a default hit can
                    // be told apart from a real patient choice.
                    FireStoreManager.getInstance().logEvents(this, false, "press register as patient default", Enums.FireStoreLogTag.registerPatient);
                    i = new Intent(RegisterActivity.this, RegisterPatientActivity.class);
                    break;
            }
            startActivity(i);
        });

        RegisterLoginTextView.setOnClickListener(view -> startActivity(new Intent(RegisterActivity.this, LoginActivity.class)));
    }

    void FillAdapter() {
        ArrayList<RegisterTypeModel> registerTypeModelArrayList = new ArrayList<>();
        {
            // Each entry pairs its enum value with a title, a detail text and two drawables, one
            // plain and one "_selected". Only the patient entry passes true as the last argument,
            // while the other two pass false.
            RegisterTypeModel patient = new RegisterTypeModel(
                    Enums.RegistrationType.Patient,
                    getString(R.string.Patient),
                    getString(R.string.RegisterAsPatientDetail),
                    getDrawable(R.drawable.register_patient),
                    getDrawable(R.drawable.register_patient_selected),
                    true);
            registerTypeModelArrayList.add(patient);
        }
        {
            RegisterTypeModel doctor = new RegisterTypeModel(
                    Enums.RegistrationType.Doctor,
                    getString(R.string.Doctor),
                    getString(R.string.RegisterAsDoctorDetail),
                    getDrawable(R.drawable.register_doctor),
                    getDrawable(R.drawable.register_doctor_selected),
                    false);
            registerTypeModelArrayList.add(doctor);
        }
        {
            RegisterTypeModel healthSpecialist = new RegisterTypeModel(
                    Enums.RegistrationType.HealthSpecialist,
                    getString(R.string.HealthSpecialist),
                    getString(R.string.RegisterAsHealthSpecialistDetail),
                    getDrawable(R.drawable.register_health_specialist),
                    getDrawable(R.drawable.register_health_specialist_selected),
                    false);
            registerTypeModelArrayList.add(healthSpecialist);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives the layout manager together with a callback, and the callback only
        // records the tapped type in registrationType.
        RegisterTypeRecyclerViewAdapter adapter = new RegisterTypeRecyclerViewAdapter(this, registerTypeModelArrayList, linearLayoutManager, new IRegisterType() {
            @Override
            public void onRegisterTypeSelected(Enums.RegistrationType registrationType) {
                RegisterActivity.this.registrationType = registrationType;
            }
        });

        recyclerView.setAdapter(adapter);
        // Setting the cache to the list size, three here, keeps every item view held off-screen
        // instead of sending it to the shared recycled pool.
        recyclerView.setItemViewCacheSize(registerTypeModelArrayList.size());
    }

    /**
     * The adapter calls back through this interface, which is implemented anonymously in
     * FillAdapter to update registrationType.
     */
    public interface IRegisterType {
        void onRegisterTypeSelected(Enums.RegistrationType registrationType);
    }
}
