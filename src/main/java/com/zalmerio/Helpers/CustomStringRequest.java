/*
 * A Volley string request that chooses its retry policy when it is built and counts only HTTP 200
 * as success. The constructor installs either the three-retry policy or a one-retry one, both
 * using Constants.REQUESTER_TIMEOUT. parseNetworkResponse decodes a 200 body with the request's
 * params encoding. Any other status becomes a NoRetryError carrying the raw response, and a
 * decoding failure becomes a ParseError, so the error listener receives both.
 */
package com.zalmerio.Helpers;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

public class CustomStringRequest extends StringRequest {
        /**
         * With DefaultRetryPolicy each retry adds timeout times multiplier to the timeout; with
         * the default multiplier of 1 a base timeout T gives attempts of T, 2T, 4T and 8T.
         */
        private static class CustomRetryPolicy extends DefaultRetryPolicy {

                public CustomRetryPolicy() {
                        super(Constants.REQUESTER_TIMEOUT, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT); // 30 seconds timeout, 3 retries
                }
        }

        /**
         * Carries the NetworkResponse, so the error listener can read networkResponse.statusCode
         * and the body.
         */
        public class NoRetryError extends VolleyError {
                public NoRetryError(NetworkResponse response) {
                        super(response);
                }
        }

        public CustomStringRequest(boolean shouldRetry, int method, String url,
                                   Response.Listener<String> listener, Response.ErrorListener errorListener) {
                super(method, url, listener, errorListener);
                if (shouldRetry) {
                        setRetryPolicy(new CustomRetryPolicy());
                } else {
                        // All other requests use a 30 s timeout and one retry.
                        setRetryPolicy(new DefaultRetryPolicy(Constants.REQUESTER_TIMEOUT, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                }
        }

        @Override
        protected Response<String> parseNetworkResponse(NetworkResponse response) {
                try {
                        String parsed;
                        // Only 200 counts as success; any other status that reaches here, such as
                        // 204, becomes an error.
                        if (response.statusCode == 200) {
                                // getParamsEncoding is UTF-8 unless overridden; an unsupported
                                // charset throws and ends in the ParseError below.
                                parsed = new String(response.data, getParamsEncoding());
                                // Uses the request's own cache entry instead of one parsed from
                                // this response's headers.
                                return Response.success(parsed, getCacheEntry());
                        } else if (response.statusCode == 401) {
                                // 401 yields the same error type as any other non-200 status, so
                                // callers must check statusCode to tell them apart.
                                return Response.error(new NoRetryError(response));
                        } else {
                                return Response.error(new NoRetryError(response));
                        }
                } catch (Exception e) {
                        return Response.error(new ParseError(e));
                }
        }
}
