/*
 * Bottom sheet for switching the app between English and Arabic. It marks the current language
 * from the stored APP_LANGUAGE value by showing only that row's radio button. Tapping the other
 * language stores the new code, sets the default locale, writes preferredLang to the signed-in
 * user's Firestore document and restarts the app from IntroActivity. setData must be called before
 * the sheet is used, because the click handlers and changeLanguage read mContext, and
 * changeLanguage also casts it to BaseActivity.
 */
package com.zalmerio.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Activities.IntroActivity;
import com.zalmerio.Helpers.DrappSharedClass;
import com.zalmerio.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Locale;

public class BottomSheetLanguage extends BottomSheetDialogFragment {

    /**
     * Set only by setData; used for the preference reads in the click handlers and for the
     * restart.
     */
    Context mContext;

    LinearLayoutCompat closeLayout;
    RelativeLayout arabicLayout, englishLayout;
    RadioButton arabicRadioButton,englishRadioButton;

    /**
     * The activity argument is not stored; only the context is kept.
     */
    public void setData(Activity activity,final Context context) {
        this.mContext=context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_language_layout, container, false);
        closeLayout = view.findViewById(R.id.CloseLayout);
        englishLayout = view.findViewById(R.id.EnglishLayout);
        arabicLayout = view.findViewById(R.id.ArabicLayout);

        englishRadioButton = view.findViewById(R.id.EnglishRadioButton);
        arabicRadioButton = view.findViewById(R.id.ArabicRadioButton);

        String APP_LANGUAGE = DrappSharedClass.getInstance().getSharedPreferencesValue(getContext(), "APP_LANGUAGE");

        // This is a substring match, so any stored value containing "ar" counts as Arabic and
        // every other value falls to the English branch; only one radio button is visible at a
        // time.
        if(APP_LANGUAGE.contains("ar")){
            arabicRadioButton.setVisibility(View.VISIBLE);
            englishRadioButton.setVisibility(View.GONE);
        }else {
            englishRadioButton.setVisibility(View.VISIBLE);
            arabicRadioButton.setVisibility(View.GONE);
        }

        initializeEvents();

        return view;
    }

    void initializeEvents() {
        closeLayout.setOnClickListener(
                view -> dismiss()
        );
        englishLayout.setOnClickListener(
                view -> {
                    String APP_LANGUAGE = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_LANGUAGE");
                    // Tapping the language that is already active does nothing; only an actual
                    // change leads to the restart.
                    if(!APP_LANGUAGE.contains("en")){
                        DrappSharedClass.getInstance().setSharedPreferencesValue(getContext(),"APP_LANGUAGE","en");
                        changeLanguage("en");
                    }
                }
        );
        arabicLayout.setOnClickListener(
                view -> {
                    String APP_LANGUAGE = DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_LANGUAGE");
                    if(!APP_LANGUAGE.contains("ar")){
                        DrappSharedClass.getInstance().setSharedPreferencesValue(getContext(),"APP_LANGUAGE","ar");
                        changeLanguage("ar");
                    }
                }
        );
    }
private void changeLanguage(String lang){
    // The code is stored before the Firestore update reads it back, so preferredLang receives the
    // new value.
    DrappSharedClass.getInstance().setSharedPreferencesValue(mContext,"APP_LANGUAGE",lang);
    Locale newLocale = new Locale(lang);
    Locale.setDefault(newLocale);
    Configuration config = mContext.getResources().getConfiguration();
    config.setLocale(newLocale);
    config.setLayoutDirection(newLocale);
    // The Firestore write happens only for a signed-in user and sets preferredLang on users/{uid};
    // no completion listener is attached, so its outcome is not observed here.
    if(FirebaseAuth.getInstance().getCurrentUser() != null){
        FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                .update("preferredLang",DrappSharedClass.getInstance().getSharedPreferencesValue(mContext, "APP_LANGUAGE"));
    }

    Intent intent = new Intent(mContext, IntroActivity.class);
    // CLEAR_TASK with NEW_TASK makes IntroActivity the root of a fresh task, and finishAffinity
    // closes the current activity stack first, so the user lands on the intro screen with nothing
    // to go back to.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
    ((BaseActivity)mContext).finishAffinity();
    mContext.startActivity(intent);
}
}
