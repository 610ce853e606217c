/*
 * Volley request that hands the raw response body to its listener as an InputStream instead of
 * parsing it. parseNetworkResponse wraps the body bytes in an in-memory stream and attaches cache
 * metadata taken from the response headers; deliverResponse then passes that stream to the
 * listener.
 */
package com.zalmerio.Helpers;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class InputStreamRequest extends Request<InputStream> {
     private final Response.Listener<InputStream> listener;

    public InputStreamRequest(int method, String url, Response.Listener<InputStream> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<InputStream> parseNetworkResponse(NetworkResponse response) {
        try {
            // The whole body is already in memory, so reading this stream does no further network
            // I/O.
            InputStream stream = new ByteArrayInputStream(response.data);
            return Response.success(stream, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(InputStream response) {
        listener.onResponse(response);
    }
}
