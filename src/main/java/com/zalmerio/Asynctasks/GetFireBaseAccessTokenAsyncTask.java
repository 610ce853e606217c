/*
 * Background task with no fields or constructor; its work step returns null without making any
 * request.
 */
package com.zalmerio.Asynctasks;

import android.os.AsyncTask;

public class GetFireBaseAccessTokenAsyncTask extends AsyncTask<Void, Void, Boolean> {


    @Override
    protected Boolean doInBackground(Void... voids) {
        return null;
    }
}
