package com.zalmerio.Activities;

import android.os.Bundle;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalmerio.Adapters.ChatSettingsAdapter;
import com.zalmerio.CustomControl.DrappActionBar;
import com.zalmerio.Helpers.DrappEventsTracker;
import com.zalmerio.Helpers.Enums;
import com.zalmerio.Models.ChatSettingsModel;
import com.zalmerio.R;

import java.util.ArrayList;

/**
 * Chat settings, opened from the More tab. Its row opens the security keys backup screen. The
 * adapter needs no listener for that row, so none is given.
 */
public class ChatSettingsActivity extends BaseActivity {

    DrappActionBar actionBar;
    RecyclerView recyclerView;
    ArrayList<ChatSettingsModel> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_settings);
        actionBar = findViewById(R.id.actionBar);
        recyclerView = findViewById(R.id.recyclerView);

        items.add(new ChatSettingsModel(getString(R.string.backup_security_keys), Enums.ChatSettingsType.BackupKeys,
                AppCompatResources.getDrawable(this, R.drawable.ic_backup_done)));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ChatSettingsAdapter(this, items, null));

        actionBar.setEventHandler(new DrappActionBar.IDrappActionBar() {
            @Override
            public void OnBackClick() {
                finish();
            }

            @Override
            public void OnSearchTextChanged(String text) {

            }

            @Override
            public void OnSearchButtonClick() {

            }

            @Override
            public void OnSearchButtonClick(String text) {

            }

            @Override
            public void OnSearchEditTextFocus() {

            }

            @Override
            public void onFilterClick() {

            }

            @Override
            public void onEditButtonClick() {

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        DrappEventsTracker.getInstance().trackScreenView("Chat Settings");
    }
}
