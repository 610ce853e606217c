/*
 * Shows the activity_before_invite layout, with no state or event handling.
 */
package com.zalmerio.Activities;

import android.os.Bundle;

import com.zalmerio.R;

public class BeforeInviteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before_invite);
    }
}
