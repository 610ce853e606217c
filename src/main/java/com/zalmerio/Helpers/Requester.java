/*
 * Sends the app's HTTP requests and turns each reply into a typed object or an error map for a
 * RequesterResult. GET, POST, PUT and DELETE share one lazily created Volley queue. Each success
 * listener reads the reply as a map, checks its "success" flag, and converts its "body" to the
 * caller's returnType with Gson. Failures go through parseErrorResponse and then parseErrorCode,
 * which either fill a map keyed MessageTitle, MessageBody and ErrorCode or show an alert on the
 * hosting activity. The streaming POST runs HttpURLConnection on its own thread and posts results
 * back to the main looper, while GET can store the raw reply in a text file and replay it before
 * the network call.
 */
package com.zalmerio.Helpers;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Header;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.zalmerio.Activities.BaseActivity;
import com.zalmerio.Activities.LoginActivity;
import com.zalmerio.Activities.LoginWithEmailActivity;
import com.zalmerio.Activities.WebViewActivity;
import com.zalmerio.Interfaces.AlertResult;
import com.zalmerio.Interfaces.RequesterResult;
import com.zalmerio.Models.ErrorResponse;
import com.zalmerio.NotificationUtils.FireStoreManager;
import com.zalmerio.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Every member is static, and the only shared state is the request queue below, so the class is
 * used without creating an instance.
 */
public class Requester {

    /**
     * One queue serves every Volley-based call in the process. It is created on the first request
     * and then reused, so GET, POST, PUT and DELETE all run on the same queue's threads.
     */
    private static RequestQueue requestQueue;

    /**
     * synchronized stops two threads that arrive at once from each building a queue. The
     * application context is used so the queue does not keep alive the activity that first asked
     * for it.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        return requestQueue;
    }

    // builds the query string appended to the url
    private static String getParamsString(HashMap<String, Object> params, boolean isEncoded) {
        // Every pair starts with "&", the first one included, and the caller's url supplies any
        // "?". An empty map gives "". Example: {"page": 2, "q": "a b"} unencoded gives
        // "&page=2&q=a+b", with pairs in HashMap iteration order. A null value throws
        // NullPointerException out of this method, and keys are never escaped in either branch.
        String encoded = "";

        // In the encoded branch each value is the Base64 text of its toString bytes. For example
        // "ab" becomes "YWI=", and that text is not URL-escaped afterwards.
        if (isEncoded) {
            for (String key : params.keySet()) {
                // NO_WRAP keeps the Base64 output on one line, so no line break lands inside the
                // query string.
                encoded += ("&" + key + "=" + Base64.encodeToString(params.get(key).toString().getBytes(), Base64.NO_WRAP));
            }
        } else {
            for (String key : params.keySet()) {
                try {
                    encoded += ("&" + key + "=" + URLEncoder.encode(params.get(key).toString(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is always supported by the platform, so this catch is not expected to
                    // run. If it did, that pair would simply be left out of the string.
                    e.printStackTrace();
                }
            }
        }
        return encoded;
    }

    // helper for request bodies
    public static String getJsonFromHashmap(Object obj) {
        // Accepts any object, not only maps, and Gson serialises its fields. A null postData turns
        // into the text "null", which then becomes the request body.
        Gson gson = new Gson();
        String json = gson.toJson(obj);
        // Logs the full request body at debug level.
        Timber.d(json);
        return json;
    }

    // helper to Base64-encode params into a JSON string
    private static String getEncodedParamsJson(HashMap<String, String> params) {
        // Builds a flat JSON object whose values are the Base64 of each string value, with keys
        // kept as they are. The result is "" only when a JSONException is thrown, for example for
        // a null key.
        try {
            JSONObject jsonParams = new JSONObject();
            for (String key : params.keySet())
                jsonParams.put(key, Base64.encodeToString(params.get(key).getBytes(), Base64.NO_WRAP));
            return jsonParams.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    // GET ..................
    public static void makeGetRequest(Context context, String url, final HashMap<String, String> headers, HashMap<String, Object> params, final Type returnType, final RequesterResult result) {
        // A plain GET always asks CustomStringRequest for retries and never touches the cache.
        makeGetRequest(context, url, headers, params, returnType, true, false, result);
    }

    public static void makeGetRequestWithCache (Context context, String url, final HashMap<String, String> headers, HashMap<String, Object> params, final Type returnType, final RequesterResult result) {
        // This variant first replays the stored copy of the last reply and then fetches a fresh
        // one. The callback can therefore run twice, once from the file and once from the network,
        // and it must handle both calls.
        makeGetRequest(context, url, headers, params, returnType, true, true, result);
    }

    /**
     * Reads FILENAME plus ".txt" and expects the whole envelope that the network listener stored.
     * It converts "body" the same three ways, but it does not look at "success". A missing file
     * gives "" and no callback. Any parse error, including a null body, is printed and swallowed,
     * so the caller simply gets nothing from the cache.
     */
    private static void returnDataFromCache(Context context, String FILENAME, Type returnType, RequesterResult result) {
        try {
            String savedDataString = readFileAsString(FILENAME, context);
            if (savedDataString != null && savedDataString.length() > 0) {
                Gson gson = new GsonBuilder().create();
                final HashMap<String, Object> resultMap = gson.fromJson(savedDataString, new TypeToken<HashMap<String, Object>>() {}.getType());
                // When the target is a HashMap of Object, Gson builds a String for a JSON string,
                // an ArrayList for an array and a LinkedTreeMap for an object, so the runtime
                // class shows the JSON kind of "body". A number or boolean body reaches the last
                // branch, where getAsJsonObject throws into the catch.
                if (resultMap.get("body").getClass() == String.class) {
                    result.onResponse(resultMap.get("body").toString());
                } else if (resultMap.get("body").getClass() == ArrayList.class){
                    // The list holds plain LinkedTreeMaps, so it is turned back into a JSON tree
                    // that Gson can bind to returnType, for example a List of a model class.
                    JsonArray dataArray = gson.toJsonTree(resultMap.get("body"), new TypeToken<ArrayList<LinkedTreeMap>>() {}.getType()).getAsJsonArray();

                    Object data = gson.fromJson(dataArray, returnType);
                    Log.d("data=", dataArray.toString());
                    result.onResponse(data);
                } else {
                    JsonObject data = gson.toJsonTree(resultMap.get("body")).getAsJsonObject();
                    Object objectReturn = gson.fromJson(data, returnType);
                    result.onResponse(objectReturn);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order is: cache replay, which runs synchronously on the caller's thread, then the
     * connectivity check, then building the url, then queueing. Volley delivers both listeners on
     * the main thread. shouldRetry is passed through to CustomStringRequest unchanged.
     */
    public static void makeGetRequest(Context context, String url, final HashMap<String, String> headers, HashMap<String, Object> params, final Type returnType, final boolean shouldRetry, final boolean withCache, final RequesterResult result) {
        // url stays unchanged because the cache file name and parseErrorResponse both use it. Only
        // the request and the logs see the copy with params added.
        String edittedUrl = url;
        if (withCache) {
            try {
                // The cache key is the last path segment. A url whose path is /api/v1/profile?x=1
                // maps to "profile", stored as "profile.txt". The query is ignored, so calls that
                // differ only in params, or in earlier path segments, share one file. Any
                // exception here, such as an unparsable url, silently skips the cache.
                URI uri = new URI(url);
                String path = uri.getPath();
                String[] pathArray = path.split("/");
                String file = pathArray[pathArray.length - 1 ];

                returnDataFromCache(context, file, returnType, result);
            }catch (Exception e) {}
        }

        // When offline, GET alone also shows the activity's snackbar. The cast needs context to be
        // a BaseActivity, and it runs before onError. If the cache was enabled, its data has
        // already been delivered by this point, so the caller can get onResponse followed by
        // onError.
        if (!isNetworkAvailable(context)) {
            HashMap<String, Object> errorResult = new HashMap<>();
            errorResult.put("MessageTitle", context.getString(R.string.connection_error));
            errorResult.put("MessageBody", context.getString(R.string.defaul_internet_connection_error));
            errorResult.put("ErrorCode", 0);
            ((BaseActivity)context).showSnackBar();
            result.onError(errorResult);
            return;
        }

        // set params
        if (params != null)
            edittedUrl = edittedUrl + getParamsString(params, false);

        // The logged url includes the appended params. With null params the url is sent as it is.
        Timber.d("GET - " + edittedUrl);

        RequestQueue queue = getRequestQueue(context);
        // Each request is logged through FireStoreManager before it is queued, whether or not it
        // later succeeds.
        FireStoreManager.getInstance().logEvents(context, false, "GET - " + edittedUrl, Enums.FireStoreLogTag.apis);
        // The anonymous subclass below supplies the headers and the content type. It does not
        // override getBody, so GET params travel only in the url.
        CustomStringRequest stringRequest =
                new CustomStringRequest(shouldRetry, Request.Method.GET, edittedUrl,
                                new Response.Listener<String>() {

                                    // Receives the raw reply text. It stores the text in the cache
                                    // if asked, then parses the envelope, then chooses onResponse
                                    // or onError based on "success".
                                    @Override
                                    public void onResponse(String response) {
                                        // Display the response string.
                                        Timber.i(response);

                                        Gson gson = new GsonBuilder().create();

                                        // cache data
                                        if (withCache) {
                                            // The unparsed reply is written before "success" is
                                            // checked, so error envelopes are stored too. The
                                            // stored text has the exact format that
                                            // returnDataFromCache parses, and any write failure is
                                            // ignored.
                                            try{
                                                URI uri = new URI(url);
                                                String path = uri.getPath();

                                                String[] pathArray = path.split("/");
                                                String file = pathArray[pathArray.length - 1 ];
                                                writeToFile (file, response, context);
                                            }catch (Exception e) {

                                            }
                                        }

                                        // This map is shared by the "success false" path and the
                                        // exception path, and only one of them fills it.
                                        HashMap<String,Object>errorResult =  new HashMap<>();
                                        try {

                                            // A reply that is not a JSON object throws straight
                                            // into the catch. If "success" is missing, unboxing
                                            // the null in the cast throws a NullPointerException,
                                            // which also ends in the generic error.
                                            final HashMap<String, Object> resultMap = gson.fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
                                            if ((boolean) resultMap.get("success")) {

                                                // parse data object
                                                Object data;
                                                // A null or absent body goes to the last branch,
                                                // where Gson returns null for empty input, so the
                                                // caller receives onResponse(null).
                                                if (resultMap.get("body") != null) {
                                                    // A String body is handed over as plain text
                                                    // whatever returnType is.
                                                    if (resultMap.get("body").getClass() == String.class)
                                                        data = resultMap.get("body").toString();
                                                    else if (resultMap.get("body").getClass() == ArrayList.class){
                                                        JsonArray dataArray = gson.toJsonTree(resultMap.get("body"), new TypeToken<ArrayList<LinkedTreeMap>>() {}.getType() ).getAsJsonArray();
                                                        data = gson.fromJson(dataArray, returnType);
                                                        Log.d("data=", dataArray.toString());
                                                    }
                                                    else {
                                                        // An object body is turned back into a JsonObject
                                                        // and bound to returnType. A number or boolean body
                                                        // makes getAsJsonObject throw, which ends in the
                                                        // catch.
                                                        JsonObject dataJson = gson.toJsonTree(resultMap.get("body")).getAsJsonObject();
                                                        data = gson.fromJson(dataJson, returnType);
                                                    }
                                                } else {
                                                    data = gson.fromJson("", returnType);
                                                }

                                                result.onResponse(data);

                                            } else {


                                                // A non-empty server message becomes MessageBody
                                                // with ShowInErrorLabel true and no title. Otherwise
                                                // the generic title and body strings are used.
                                                // ErrorCode is 0 in both cases.
                                                if (resultMap.containsKey("message") && resultMap.get("message") != null && resultMap.get("message").toString().length() > 0) {
                                                    errorResult.put("MessageBody", resultMap.get("message").toString());
                                                    errorResult.put("ShowInErrorLabel", true);
                                                } else {
                                                    errorResult.put("MessageTitle", context.getString(R.string.error_has_occured_title));
                                                    errorResult.put("MessageBody", context.getString(R.string.error_hasoccured_msg));
                                                }
                                                errorResult.put("ErrorCode", 0);

                                                result.onError(errorResult);
                                            }
                                        } catch (Exception e) {
                                            // result.onResponse is called inside this try, so an
                                            // exception thrown by the caller's own handler also
                                            // lands here. The caller then gets onError after
                                            // onResponse has already run.
                                            Timber.d("Exception ex: " + e.getMessage());
                                            errorResult.put("MessageTitle", context.getString(R.string.error_has_occured_title));
                                            // Logs the url without params at error level, so
                                            // failed calls can be found in the device log.
                                            Log.println(Log.ERROR, "ERROR URL", url);
                                            errorResult.put("MessageBody", context.getString(R.string.error_hasoccured_msg));
                                            errorResult.put("ErrorCode", 0);
                                            result.onError(errorResult);
                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        // Volley leaves networkResponse null when no reply
                                        // arrived, for example on a timeout or a dropped
                                        // connection. parseErrorResponse treats that case as
                                        // status 0.
                                        parseErrorResponse(error.networkResponse, url, result, context);

                                    }
                                }
                        ) {
                            // The caller's map is returned as it is, so entries added to it before
                            // Volley sends the request are included. A null map becomes an empty
                            // one.
                            @Override
                            public Map<String, String> getHeaders() throws AuthFailureError {
                                if (headers == null)
                                    return new HashMap<>();
                                Timber.d("Headers: " + String.valueOf(headers));
                                return headers;
                            }

                            @Override
                            public String getBodyContentType() {
                                // Only the content-type value is set here. No body is supplied for
                                // GET.
                                return "application/x-www-form-urlencoded";
                            }
                        };

        // Add the request to the RequestQueue.
        queue.add(stringRequest);
    }


    /**
     * Writes into the app's external files folder as name plus ".txt". FileWriter truncates, so
     * each write replaces the whole previous copy. Any failure is only logged, which leaves the
     * older file in place.
     */
    private static void writeToFile(String file, String data, Context context) {

        try
        {
            File folder = context.getExternalFilesDir(null);
            File f = new File(folder, file + ".txt");

            if (!f.exists()) {
                f.createNewFile();
            }


            // try-with-resources closes the writer even when write throws, so the file handle is
            // not left open.
            try (FileWriter writer = new FileWriter(f)) {
                writer.write(data);
            }
        }
        catch (Exception e)
        {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    /**
     * Joins lines without their line breaks. For stored JSON this gives the same parse result,
     * because line breaks between JSON tokens are only whitespace. A missing or unreadable file
     * gives "", never null.
     */
    public static String readFileAsString(String file, Context context) {
        // Get the text file
        StringBuilder text = new StringBuilder();
        try {

            File folder = context.getExternalFilesDir(null);
            File f = new File(folder, file + ".txt");

            // The reader is closed automatically. Partial text read before an IOException is still
            // returned.
            try (BufferedReader br = new BufferedReader(new FileReader(f))) {
                String line;

                while ((line = br.readLine()) != null) {
                    text.append(line);
                }
            }
        }
        catch (IOException e) {
        }

        // Return the data from the file.
        return text.toString();
    }

    // POST ..................

    public static void makePOSTRequest(Context context, String url, final HashMap<String, String> headers, HashMap<String, Object> params, Object postData, final Type returnType, final RequesterResult result) {
        // POST defaults to no retry, while GET and DELETE default to retry.
        makePOSTRequest(context, url, headers, params, postData, returnType, false, result);
    }

    /**
     * params must be non-null here, though an empty map works, because getParamsString iterates it
     * without a check. Only GET checks for null. The body is postData serialised to JSON and is
     * sent with Content-Type application/json.
     */
    public static void makePOSTRequest(Context context, String url, final HashMap<String, String> headers, HashMap<String, Object> params, Object postData, final Type returnType, boolean shouldRetry, final RequesterResult result) {
        // When offline, this only calls onError with ErrorCode 0. Unlike GET, it shows no
        // snackbar, so any Context works here.
        if (!isNetworkAvailable(context)) {
            HashMap<String, Object> errorResult = new HashMap<>();
            errorResult.put("MessageTitle", context.getString(R.string.connection_error));
            errorResult.put("MessageBody", context.getString(R.string.defaul_internet_connection_error));
            errorResult.put("ErrorCode", 0);
            result.onError(errorResult);
            return;
        }

        // get parameters
        final String jsonPostData = getJsonFromHashmap(postData);
        // The body was serialised on the line above, once, before queueing. Later changes to
        // postData do not reach the request, and getBody returns the same text on every attempt.
        String paramsString = getParamsString(params, false);

        Timber.d("url: " + url);
        Timber.d("Params: " + paramsString);
        Timber.d("Headers: " + headers);
        // finalUrl, with params, is sent and logged. The error listener passes the bare url, so
        // the "token", "login" and "logout" checks in parseErrorCode never see the query part.
        final String finalUrl = url + paramsString;
        Timber.d("Requester: POST - " + finalUrl);
        RequestQueue queue = getRequestQueue(context);
        // The request is logged through FireStoreManager before it is queued.
        FireStoreManager.getInstance().logEvents(context, false, "POST - " + finalUrl, Enums.FireStoreLogTag.apis);
        CustomStringRequest jsonObjReq =
                new CustomStringRequest(shouldRetry, Request.Method.POST, finalUrl,
                        new Response.Listener<String>() {
                            // The reply is parsed the same way as in GET: the envelope map, the
                            // "success" flag, then "body" converted by its JSON kind. There is no
                            // cache step.
                            @Override
                            public void onResponse(String response) {

                                Timber.i(response);

                                Gson gson = new GsonBuilder().create();

                                HashMap<String,Object>errorResult =  new HashMap<>();
                                try {

                                    // Non-JSON replies and a missing "success" both throw here and
                                    // become the generic error.
                                    final HashMap<String, Object> resultMap = gson.fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
                                    if ((boolean) resultMap.get("success")) {

                                        // parse data object
                                        Object data;
                                        if (resultMap.get("body") != null) {
                                            if (resultMap.get("body").getClass() == String.class)
                                                data = resultMap.get("body").toString();
                                            else if (resultMap.get("body").getClass() == ArrayList.class){

                                                JsonArray dataArray  = gson.toJsonTree(resultMap.get("body"), new TypeToken<ArrayList<LinkedTreeMap>>() {}.getType() ).getAsJsonArray();
                                                data = gson.fromJson(dataArray, returnType);
                                            }
                                            else {
                                                JsonObject dataJson = gson.toJsonTree(resultMap.get("body")).getAsJsonObject();
                                                data = gson.fromJson(dataJson, returnType);
                                            }
                                        } else {
                                            // A missing body gives onResponse(null), because Gson
                                            // returns null for empty input.
                                            data = gson.fromJson("", returnType);
                                        }

                                        result.onResponse(data);

                                    } else {

                                        // Uses the same message rules as GET: a server text is
                                        // shown in the error label, otherwise the generic strings
                                        // are used.
                                        if (resultMap.containsKey("message") && resultMap.get("message") != null && resultMap.get("message").toString().length() > 0) {
                                            errorResult.put("MessageBody", resultMap.get("message").toString());
                                            errorResult.put("ShowInErrorLabel", true);
                                        } else {
                                            errorResult.put("MessageTitle", context.getString(R.string.error_has_occured_title));
                                            errorResult.put("MessageBody", context.getString(R.string.error_hasoccured_msg));
                                        }
                                        errorResult.put("ErrorCode", 0);

                                        result.onError(errorResult);
                                    }
                                } catch (Exception e) {
                                    // This also catches exceptions thrown by the caller's
                                    // onResponse, which then gets onError as well.
                                    Timber.d("Exception ex: " + e.getMessage());
                                    errorResult.put("MessageTitle", context.getString(R.string.error_has_occured_title));
                                    errorResult.put("MessageBody", context.getString(R.string.error_hasoccured_msg));
                                    errorResult.put("ErrorCode", 0);
                                    result.onError(errorResult);

                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError e) {

                                // No reply at all, for example on a timeout, arrives here with a
                                // null networkResponse and maps to status 0.
                                parseErrorResponse((e.networkResponse), url, result, context);
                            }
                        }
                ) {
                    // A null headers map becomes an empty map. Otherwise the caller's map is sent
                    // unchanged.
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        if (headers == null)
                            return new HashMap<>();
                        Timber.d("Headers: " + String.valueOf(headers));
                        return headers;
                    }

                    // Returns the UTF-8 bytes of the body captured when the request was built.
                    @Override
                    public byte[] getBody() {
                        return jsonPostData.getBytes(StandardCharsets.UTF_8);
                    }

                    @Override
                    public String getBodyContentType() {
                        // Overrides Volley's default form content type, so the server reads the
                        // body as JSON.
                        return "application/json";
                    }
                };

        // Add the request to the RequestQueue.
        queue.add(jsonObjReq);
    }

    // STREAM POST ..................

    /**
     * POST whose reply is read while it arrives. Each time more of the body comes in,
     * result.onResponse gets the whole text received so far (a String), on the main thread; an
     * empty body gives one onResponse(""). A status other than 200 goes through parseErrorResponse
     * like the Volley requests. With shouldRetry the connection gets the 30 s timeout and up to
     * three new attempts while no response has arrived; without it there is no timeout and one
     * attempt.
     */
    public static void makeStreamPOSTRequest(Context context, String url, final HashMap<String, String> headers, HashMap<String, Object> params, Object postData, boolean shouldRetry, final RequesterResult result) {
        // The offline case reports ErrorCode 0 synchronously on the caller's thread, before any
        // thread starts.
        if (!isNetworkAvailable(context)) {
            HashMap<String, Object> errorResult = new HashMap<>();
            errorResult.put("MessageTitle", context.getString(R.string.connection_error));
            errorResult.put("MessageBody", context.getString(R.string.defaul_internet_connection_error));
            errorResult.put("ErrorCode", 0);
            result.onError(errorResult);
            return;
        }

        // The body is serialised before the thread starts, so the thread never reads postData.
        // params must be non-null, as in POST.
        final String jsonPostData = getJsonFromHashmap(postData);
        final String finalUrl = url + getParamsString(params, false);
        Timber.d("Requester: STREAM POST - " + finalUrl);
        FireStoreManager.getInstance().logEvents(context, false, "POST - " + finalUrl, Enums.FireStoreLogTag.apis);
        // Every callback is posted to the main looper because parseErrorResponse may cast context
        // to an activity and show alerts, which must happen on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // With 4 attempts, the first try plus three retries happen back to back, with no delay
        // between them.
        final int attempts = shouldRetry ? 4 : 1;
        // For HttpURLConnection a timeout of 0 means waiting without limit, so without shouldRetry
        // a stalled server blocks this thread for as long as it stalls.
        final int timeout = shouldRetry ? Constants.REQUESTER_TIMEOUT : 0;

        // Each call starts its own thread. It is not pooled, and the caller has no handle to
        // cancel it.
        new Thread(() -> {
            HttpURLConnection connection = null;
            // -1 means no status has arrived yet. The loop stops as soon as any status code comes
            // back, errors such as 500 included, so only I/O failures are retried. Example:
            // IOException, then 503, gives two attempts and an error response for 503.
            int statusCode = -1;
            for (int attempt = 0; attempt < attempts && statusCode == -1; attempt++) {
                try {
                    // Each attempt opens a fresh connection and applies the headers and timeouts
                    // again.
                    connection = (HttpURLConnection) new URL(finalUrl).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(timeout);
                    connection.setReadTimeout(timeout);
                    connection.setDoOutput(true);
                    if (headers != null) {
                        for (String key : headers.keySet()) {
                            connection.setRequestProperty(key, headers.get(key));
                        }
                    }
                    // This is set after the caller's headers, and setRequestProperty replaces
                    // earlier values, so any Content-Type the caller passed is overwritten.
                    connection.setRequestProperty("Content-Type", "application/json");
                    // Writing the body starts the connection. getResponseCode then blocks until
                    // the status line arrives or the read timeout fires.
                    OutputStream out = connection.getOutputStream();
                    out.write(jsonPostData.getBytes(StandardCharsets.UTF_8));
                    out.close();
                    statusCode = connection.getResponseCode();
                } catch (IOException e) {
                    // The failed connection is closed before the next attempt. The variable keeps
                    // pointing at it until the next connection is opened.
                    Timber.d("Stream POST attempt failed: " + e.getMessage());
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
            // When every attempt failed, parseErrorResponse receives null, which leads to the
            // generic status 0 error on the main thread.
            if (statusCode == -1) {
                mainHandler.post(() -> parseErrorResponse(null, url, result, context));
                return;
            }

            try {
                // Any status other than exactly 200, 201 and 204 included, is treated as an error,
                // and its body is read in full before being handed on.
                if (statusCode != 200) {
                    // getErrorStream can be null when the server sent no body. The data then stays
                    // empty, Gson gives a null ErrorResponse, and the plain status mapping
                    // applies.
                    InputStream errorStream = connection.getErrorStream();
                    ByteArrayOutputStream errorBody = new ByteArrayOutputStream();
                    if (errorStream != null) {
                        byte[] buffer = new byte[4096];
                        int count;
                        while ((count = errorStream.read(buffer)) != -1) {
                            errorBody.write(buffer, 0, count);
                        }
                        errorStream.close();
                    }
                    List<Header> responseHeaders = new ArrayList<>();
                    // Wraps the status and the error bytes in Volley's NetworkResponse, with an
                    // empty header list, so parseErrorResponse handles them exactly like a Volley
                    // failure.
                    NetworkResponse response = new NetworkResponse(statusCode, errorBody.toByteArray(), false, 0, responseHeaders);
                    mainHandler.post(() -> parseErrorResponse(response, url, result, context));
                    return;
                }

                // InputStreamReader decodes UTF-8 across chunk boundaries, so a multi-byte
                // character split between reads still comes out whole.
                InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8);
                StringBuilder received = new StringBuilder();
                char[] buffer = new char[1024];
                int count;
                while ((count = reader.read(buffer)) != -1) {
                    received.append(buffer, 0, count);
                    // Each read posts a snapshot of everything received so far, not only the new
                    // part. Example: chunks "ab" then "cd" give onResponse("ab"), then
                    // onResponse("abcd"). The snapshot is a separate String, so later appends do
                    // not change text that is already queued.
                    final String textSoFar = received.toString();
                    mainHandler.post(() -> result.onResponse(textSoFar));
                }
                reader.close();
                if (received.length() == 0) {
                    mainHandler.post(() -> result.onResponse(""));
                }
            } catch (IOException e) {
                // A read failure after some chunks were delivered sends an error after those
                // partial onResponse calls, so the caller can see both.
                Timber.d("Stream POST read failed: " + e.getMessage());
                mainHandler.post(() -> parseErrorResponse(null, url, result, context));
            } finally {
                // connection is non-null here because statusCode only leaves -1 after a connection
                // was opened and answered.
                connection.disconnect();
            }
        }).start();
    }

    public static void makePUTRequest(Context context, String url, final HashMap<String, String> headers, HashMap<String, Object> params, Object postData, final Type returnType, final RequesterResult result) {
        // PUT defaults to no retry.
        makePUTRequest(context, url, headers, params, postData, returnType, false, result);
    }

    /**
     * Works like POST, except that a String body is parsed into returnType and failure replies are
     * also logged through FireStoreManager.
     */
    public static void makePUTRequest(Context context, String url, final HashMap<String, String> headers, HashMap<String, Object> params, Object postData, final Type returnType, boolean shouldRetry, final RequesterResult result) {
        if (!isNetworkAvailable(context)) {
            HashMap<String, Object> errorResult = new HashMap<>();
            errorResult.put("MessageTitle", context.getString(R.string.connection_error));
            errorResult.put("MessageBody", context.getString(R.string.defaul_internet_connection_error));
            errorResult.put("ErrorCode", 0);
            result.onError(errorResult);
            return;
        }

        // get parameters
        final String jsonPostData = getJsonFromHashmap(postData);
        String paramsString = getParamsString(params, false);

        Timber.d("url: " + url);
        Timber.d("Params: " + paramsString);
        Timber.d("Headers: " + headers);
        final String finalUrl = url + paramsString;
        Timber.d("Requester: PUT - " + finalUrl);
        RequestQueue queue = getRequestQueue(context);
        FireStoreManager.getInstance().logEvents(context, false, "PUT - " + finalUrl, Enums.FireStoreLogTag.apis);
        CustomStringRequest jsonObjReq =
                new CustomStringRequest(shouldRetry, Request.Method.PUT, finalUrl,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Timber.i(response);

                                Gson gson = new GsonBuilder().create();

                                HashMap<String,Object>errorResult =  new HashMap<>();
                                try {
                                    final HashMap<String, Object> resultMap = gson.fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
                                    // A missing "success" value throws on unboxing and goes to the
                                    // catch below.
                                    if ((boolean) resultMap.get("success")) {

                                        // parse data object
                                        Object data;


                                        if (resultMap.get("body") != null) {
                                            // A String body is itself parsed as JSON into
                                            // returnType. Text that is not valid JSON for that
                                            // type throws into the catch.
                                            if (resultMap.get("body").getClass() == String.class)
                                                data = gson.fromJson( resultMap.get("body").toString(), returnType);
                                            else if (resultMap.get("body").getClass() == ArrayList.class){
                                                JsonArray dataArray  = gson.toJsonTree(resultMap.get("body"), new TypeToken<ArrayList<LinkedTreeMap>>() {}.getType() ).getAsJsonArray();
                                                data = gson.fromJson(dataArray, returnType);
                                            }
                                            else {
                                                JsonObject dataJson = gson.toJsonTree(resultMap.get("body")).getAsJsonObject();
                                                data = gson.fromJson(dataJson, returnType);
                                            }
                                        } else {
                                            // A missing body gives onResponse(null).
                                            data = gson.fromJson("", returnType);
                                        }

                                        result.onResponse(data);
                                    } else {

                                        if (resultMap.containsKey("message") && resultMap.get("message") != null && resultMap.get("message").toString().length() > 0) {
                                            // The server text is shown in the error label and is
                                            // also sent to FireStoreManager along with the url.
                                            String errorMessage = resultMap.get("message").toString();
                                            errorResult.put("MessageBody", errorMessage);
                                            errorResult.put("ShowInErrorLabel", true);
                                            FireStoreManager.getInstance().logEvents(context, false, "DELETE - " + finalUrl + "  Error " + errorMessage, Enums.FireStoreLogTag.apis);
                                        } else {
                                            // With no server text, the generic strings are shown,
                                            // and the generic message is logged through
                                            // FireStoreManager.
                                            errorResult.put("MessageTitle", context.getString(R.string.error_has_occured_title));
                                            errorResult.put("MessageBody", context.getString(R.string.error_hasoccured_msg));
                                            FireStoreManager.getInstance().logEvents(context, false, "DELETE - " + finalUrl + "  Error " + context.getString(R.string.error_hasoccured_msg), Enums.FireStoreLogTag.apis);
                                        }
                                        errorResult.put("ErrorCode", 0);

                                        result.onError(errorResult);
                                    }
                                } catch (Exception e) {
                                    Timber.d("Exception ex: " + e.getMessage());
                                    FireStoreManager.getInstance().logEvents(context, true, "DELETE - " + finalUrl + "  Error " + e.getMessage(), Enums.FireStoreLogTag.apis);
                                    result.onResponse(new HashMap<>());
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError e) {
                                // The bare url is passed on, so the session and login checks in
                                // parseErrorCode ignore params.
                                parseErrorResponse(e.networkResponse, url, result, context);
                            }
                        }
                ) {

                    // A null headers map becomes an empty one. Otherwise the caller's map is used.
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        if (headers == null)
                            return new HashMap<>();
                        Timber.d("Headers: " + String.valueOf(headers));
                        return headers;
                    }

                    @Override
                    public byte[] getBody() {
                        // The JSON body is sent with the PUT as UTF-8 bytes.
                        return jsonPostData.getBytes(StandardCharsets.UTF_8);
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json";
                    }
                };

        // Add the request to the RequestQueue.
        queue.add(jsonObjReq);
    }

    public static void makeDELETERequest(Context context, String url, final HashMap<String, String> headers, HashMap<String, Object> params, Object postData, final Type returnType, final RequesterResult result) {
        // DELETE defaults to retry, like GET.
        makeDELETERequest(context, url, headers, params, postData, returnType, true, result);
    }

    /**
     * Sends a JSON body with DELETE, which Volley supports through getBody. Both failure paths of
     * the success listener log the url and the error text through FireStoreManager.
     */
    public static void makeDELETERequest(Context context, String url, final HashMap<String, String> headers, HashMap<String, Object> params, Object postData, final Type returnType, boolean shouldRetry, final RequesterResult result) {
        if (!isNetworkAvailable(context)) {
            HashMap<String, Object> errorResult = new HashMap<>();
            errorResult.put("MessageTitle", context.getString(R.string.connection_error));
            errorResult.put("MessageBody", context.getString(R.string.defaul_internet_connection_error));
            errorResult.put("ErrorCode", 0);
            result.onError(errorResult);
            return;
        }

        // get parameters
        final String jsonPostData = getJsonFromHashmap(postData);
        String paramsString = getParamsString(params, false);

        Timber.d("url: " + url);
        Timber.d("Params: " + paramsString);
        Timber.d("Headers: " + headers);
        final String finalUrl = url + paramsString;
        Timber.d("Requester: DELETE - " + finalUrl);
        RequestQueue queue = getRequestQueue(context);
        FireStoreManager.getInstance().logEvents(context, false, "DELETE - " + finalUrl, Enums.FireStoreLogTag.apis);
        CustomStringRequest jsonObjReq =
                new CustomStringRequest(shouldRetry, Request.Method.DELETE, finalUrl,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                Timber.i(response);

                                Gson gson = new GsonBuilder().create();

                                HashMap<String,Object>errorResult =  new HashMap<>();
                                try {

                                    final HashMap<String, Object> resultMap = gson.fromJson(response, new TypeToken<HashMap<String, Object>>(){}.getType());
                                    // A missing "success" value throws here and goes to the
                                    // generic error path below.
                                    if ((boolean) resultMap.get("success")) {

                                        // parse data object
                                        Object data;
                                        if (resultMap.get("body") != null) {
                                            // A String body is handed over as plain text, as in
                                            // GET and POST.
                                            if (resultMap.get("body").getClass() == String.class)
                                                data = resultMap.get("body").toString();
                                            else if (resultMap.get("body").getClass() == ArrayList.class){
                                                JsonArray dataArray  = gson.toJsonTree(resultMap.get("body"), new TypeToken<ArrayList<LinkedTreeMap>>() {}.getType() ).getAsJsonArray();
                                                data = gson.fromJson(dataArray, returnType);
                                            }
                                            else {
                                                JsonObject dataJson = gson.toJsonTree(resultMap.get("body")).getAsJsonObject();
                                                data = gson.fromJson(dataJson, returnType);
                                            }
                                        } else {
                                            data = gson.fromJson("", returnType);
                                        }

                                        result.onResponse(data);

                                    } else {

                                        // The server text goes to the error label and to the
                                        // FireStoreManager log. Otherwise the generic strings are
                                        // used and logged.
                                        if (resultMap.containsKey("message") && resultMap.get("message") != null && resultMap.get("message").toString().length() > 0) {
                                            String errorMessage = resultMap.get("message").toString();
                                            errorResult.put("MessageBody", errorMessage);
                                            errorResult.put("ShowInErrorLabel", true);
                                            FireStoreManager.getInstance().logEvents(context, false, "DELETE - " + finalUrl + "  Error " + errorMessage, Enums.FireStoreLogTag.apis);
                                        } else {
                                            errorResult.put("MessageTitle", context.getString(R.string.error_has_occured_title));
                                            errorResult.put("MessageBody", context.getString(R.string.error_hasoccured_msg));
                                            FireStoreManager.getInstance().logEvents(context, false, "DELETE - " + finalUrl + "  Error " + context.getString(R.string.error_hasoccured_msg), Enums.FireStoreLogTag.apis);
                                        }
                                        errorResult.put("ErrorCode", 0);

                                        result.onError(errorResult);
                                    }
                                } catch (Exception e) {
                                    // This also catches exceptions from the caller's onResponse.
                                    // It logs the exception message before reporting the generic
                                    // error.
                                    Timber.d("Exception ex: " + e.getMessage());
                                    errorResult.put("MessageTitle", context.getString(R.string.error_has_occured_title));
                                    errorResult.put("MessageBody", context.getString(R.string.error_hasoccured_msg));
                                    errorResult.put("ErrorCode", 0);
                                    FireStoreManager.getInstance().logEvents(context, false, "DELETE - " + finalUrl + "  Error " + e.getMessage(), Enums.FireStoreLogTag.apis);
                                    result.onError(errorResult);

                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError e) {
                                // The bare url is used for the status mapping, as in the other
                                // verbs.
                                parseErrorResponse(e.networkResponse, url, result, context);
                            }
                        }
                ) {

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        if (headers == null)
                            return new HashMap<>();
                        Timber.d("Headers: " + String.valueOf(headers));
                        return headers;
                    }

                    @Override
                    public byte[] getBody() {
                        // postData is serialised once before queueing and sent as UTF-8.
                        return jsonPostData.getBytes(StandardCharsets.UTF_8);
                    }

                    @Override
                    public String getBodyContentType() {
                        return "application/json";
                    }
                };

        // Add the request to the RequestQueue.
        queue.add(jsonObjReq);
    }

    /*
     *  Response Error
     * */

    // helper to parse error response
    public static void parseErrorResponse(NetworkResponse response, String edittedUrl, RequesterResult listener , Context context) {

        // The outcome is either an alert on the hosting activity or an onError map. No reply at
        // all, whether from a Volley timeout or from exhausted stream attempts, is mapped as
        // status 0, the generic message.
        if (response == null) {
            parseErrorCode(0, edittedUrl, listener, context);
            return;
        }

        // Only non-200 responses are examined, so with status 200 nothing below runs.
        if (response != null && response.statusCode != 200) {
            try {
                // The body is decoded as UTF-8 and parsed into ErrorResponse. A body that is not
                // JSON, such as an HTML page from a 500, throws into the catch and gets the
                // generic code 0 instead of the 500 text. An empty body gives a null ErrorResponse
                // and the plain status mapping.
                String json = new String(response.data, StandardCharsets.UTF_8);

                Gson gson = new GsonBuilder().create();
                ErrorResponse errorResponse = gson.fromJson(json, new TypeToken<ErrorResponse>() {
                }.getType());

                if (errorResponse != null && errorResponse.showError) {

                    // The cast happens before the action type is checked, so every showError
                    // response needs a BaseActivity. For Update and ForceUpdate, nothing in this
                    // method calls the listener.
                    BaseActivity activity = (BaseActivity) context;

                    // update error types are not handled here
                    if (errorResponse.getAppActionType() != Enums.AppActionType.Update && errorResponse.getAppActionType() != Enums.AppActionType.ForceUpdate) {

                        // This value is passed as the fourth argument to showDrappAlert. It stays
                        // empty unless the action is OpenEmailFlowPopup, in which case it holds
                        // the try-again text.
                        String errorActionTitle = "";
                        if (errorResponse.getAppActionType() == Enums.AppActionType.OpenEmailFlowPopup) {
                            errorActionTitle = context.getString(R.string.try_again);
                        }

                        // A logged-out user who gets a 401 receives the server's title, message
                        // and code through onError, with no alert.
                        if (!DrappSharedClass.getInstance().isLoggedIn(context) && response.statusCode == 401){
                            HashMap<String, Object> errorResult = new HashMap<>();
                            errorResult.put("MessageTitle", errorResponse.title);
                            errorResult.put("MessageBody", errorResponse.message);
                            errorResult.put("ErrorCode", errorResponse.errorCode);
                            listener.onError(errorResult);
                        } else {
                            // From here on, the listener is only reached through the alert
                            // callbacks, so the caller gets no result until the user taps. For the
                            // URL and Login actions the caller never gets one at all.
                            activity.showDrappAlert(errorResponse.title, errorResponse.message,
                                    errorResponse.actionTitle, errorActionTitle, new AlertResult() {
                                        @Override
                                        public void onOkClicked() {
                                            // The URL action opens the server's actionValue in
                                            // WebViewActivity, titled with actionTitle, and then
                                            // finishes the current activity.
                                            if (errorResponse.getAppActionType() == Enums.AppActionType.URL) {
                                                // navigate to webview
                                                Intent webViewIntent = new Intent(activity, WebViewActivity.class);
                                                webViewIntent.putExtra("Title", errorResponse.actionTitle);
                                                webViewIntent.putExtra("Url", errorResponse.actionValue);
                                                webViewIntent.putExtra("WithButton", false);
                                                activity.startActivity(webViewIntent);
                                                activity.finish();
                                            } else if (errorResponse.getAppActionType() == Enums.AppActionType.Login) {
                                                //logout
                                                DrappSharedClass.getInstance().logout(context, false);

                                                // navigate to login
                                                Intent loginIntent = new Intent(activity, LoginActivity.class);
                                                // finishAffinity runs before startActivity, so the
                                                // login screen starts with the earlier screens of
                                                // this task closed. The session is already logged
                                                // out by this point.
                                                activity.finishAffinity();
                                                activity.startActivity(loginIntent);
                                            } else if (errorResponse.getAppActionType() == Enums.AppActionType.OpenEmailFlowPopup) {
                                                // navigate to login with email
                                                Intent loginIntent = new Intent(activity, LoginWithEmailActivity.class);
                                                // Opens the email login screen and also maps the
                                                // HTTP status. For a 401 or 400, that mapping may
                                                // show a second alert.
                                                activity.startActivity(loginIntent);
                                                parseErrorCode(response.statusCode, edittedUrl, listener, context);
                                            } else {
                                                // Any other action type hands the server's title,
                                                // message and errorCode to the listener.
                                                HashMap<String, Object> errorResult = new HashMap<>();
                                                errorResult.put("MessageTitle", errorResponse.title);
                                                errorResult.put("MessageBody", errorResponse.message);
                                                errorResult.put("ErrorCode", errorResponse.errorCode);
                                                listener.onError(errorResult);
                                            }
                                        }

                                        @Override
                                        public void onCancelClicked() {
                                            // Cancel always reports the server's values, whatever
                                            // the action type.
                                            HashMap<String, Object> errorResult = new HashMap<>();
                                            errorResult.put("MessageTitle", errorResponse.title);
                                            errorResult.put("MessageBody", errorResponse.message);
                                            errorResult.put("ErrorCode", errorResponse.errorCode);
                                            listener.onError(errorResult);
                                        }
                                    });
                        }
                    }
                } else if (errorResponse != null && errorResponse.errorCode == 1000) {

                    // When showError is off, server errorCode 1000 is reported as ErrorCode 401
                    // with the server's texts. This skips the session alert that parseErrorCode
                    // shows for 401.
                    HashMap<String, Object> errorResult = new HashMap<>();
                    errorResult.put("MessageTitle", errorResponse.title);
                    errorResult.put("MessageBody", errorResponse.message);
                    errorResult.put("ErrorCode", 401);
                    listener.onError(errorResult);
                } else {

                    // Otherwise the error message is logged and the HTTP status decides the
                    // outcome. Example: a 404 with a JSON body where showError is false leads to
                    // the server_not_found_error text.
                    FireStoreManager.getInstance().logEvents(context, true, "Api error : " + edittedUrl + " / Error message : " + (errorResponse != null ? errorResponse.message : null), Enums.FireStoreLogTag.apis);
                    parseErrorCode(response.statusCode, edittedUrl, listener, context);
                }


            } catch (Exception e) {
                // This also catches exceptions from the cast, the alert and the listener. Any of
                // them ends in the generic status 0 error.
                parseErrorCode(0, edittedUrl, listener, context);
                Log.v("Requester", "Requester, couldn't parse networkResponse");
            }
        }
    }

    /**
     * Maps an HTTP status to onError or, for expired sessions, to the re-login alert. ErrorCode is
     * 401, 400, 500, 404 or 504 for the listed codes, and 0 for everything else, including network
     * failures.
     */
    public static void parseErrorCode(int statusCode, String edittedUrl, RequesterResult result, Context context) {
        String title;
        String message;
        HashMap<String, Object> errorResult;

        switch (statusCode) {

            case 401:
                title = context.getString(R.string.login_again);
                message = context.getString(R.string.session_expired);

                boolean isLoginError = true;
                // The check is case-insensitive and covers the whole url, host included. Example:
                // a url containing "Token" or "login" counts as a failed sign-in, shows the
                // invalid-credentials text and goes to onError.
                if (!edittedUrl.toLowerCase().contains("token") && !edittedUrl.toLowerCase().contains("login")){
                    isLoginError = false;
                    title = context.getString(R.string.login_again);
                    message = context.getString(R.string.session_expired);
                } else {
                    isLoginError = true;
                    title = context.getString(R.string.login_failed);
                    message = context.getString(R.string.invalid_credentials);
                }

                errorResult = new HashMap<>();
                errorResult.put("MessageTitle", title);
                errorResult.put("MessageBody", message);
                errorResult.put("ErrorCode", 401);
                // For an expired session outside LoginActivity and not on a logout url, only the
                // alert is shown and result is not called. On LoginActivity, or on a logout url,
                // the caller gets onError instead.
                if (!isLoginError && !(context instanceof LoginActivity) && !edittedUrl.toLowerCase().contains("logout")){
                    loggedInFromAnotherDevice(title, message, context);
                } else {
                    result.onError(errorResult);
                }
                break;

            case 400:
                // 400 is treated as an expired session with no token or login check. Outside
                // LoginActivity and logout urls, it alerts only when context is a BaseActivity.
                // Otherwise this branch neither alerts nor calls result.
                title = context.getString(R.string.login_again);
                message = context.getString(R.string.session_expired);

                errorResult = new HashMap<>();
                errorResult.put("MessageTitle", title);
                errorResult.put("MessageBody", message);
                errorResult.put("ErrorCode", 400);

                if (!(context instanceof LoginActivity) && !edittedUrl.toLowerCase().contains("logout")){
                    if (context instanceof BaseActivity)
                        loggedInFromAnotherDevice(title, message, context);
                } else {
                    result.onError(errorResult);
                }
                break;

            case 500:
                errorResult = new HashMap<>();
                // 500 reports the warning title with the internal server error text.
                errorResult.put("MessageTitle", context.getString(R.string.warning_title));
                errorResult.put("MessageBody", context.getString(R.string.internal_server_error));
                errorResult.put("ErrorCode", 500);
                result.onError(errorResult);
                break;

            case 404:
                errorResult = new HashMap<>();
                // 404 reports the warning title with the server-not-found text.
                errorResult.put("MessageTitle", context.getString(R.string.warning_title));
                errorResult.put("MessageBody", context.getString(R.string.server_not_found_error));
                errorResult.put("ErrorCode", 404);
                result.onError(errorResult);
                break;

            case 408:
            case 504:
                // 408 and 504 share the timeout texts and are both reported as ErrorCode 504.
                errorResult = new HashMap<>();
                errorResult.put("MessageTitle", context.getString(R.string.request_timeout_title));
                errorResult.put("MessageBody", context.getString(R.string.request_timeout_msg));
                errorResult.put("ErrorCode", 504);
                result.onError(errorResult);
                break;

            default:
                errorResult = new HashMap<>();
                // Every other code lands here with ErrorCode 0, including the 0 used when no reply
                // arrived.
                errorResult.put("MessageTitle", context.getString(R.string.error_has_occured_title));
                errorResult.put("MessageBody", context.getString(R.string.error_hasoccured_msg));
                errorResult.put("ErrorCode", 0);

                result.onError(errorResult);
        }
    }

    private static void loggedInFromAnotherDevice(String title, String message, Context context) {
        // context must be a BaseActivity. The caller's result is never called from here, so the
        // outcome depends only on the user's choice in the alert.
        BaseActivity activity = (BaseActivity) context;
        activity.showDrappAlert(title, message, context.getString(R.string.login),""
                , new AlertResult() {
            // OK logs the session out and then restarts at LoginActivity after closing this task's
            // screens. Cancel does nothing, so the user stays on the current screen.
            @Override
            public void onOkClicked() {
                //logout
                DrappSharedClass.getInstance().logout(context, false);

                // navigate to login
                Intent loginIntent = new Intent(activity, LoginActivity.class);
                activity.finishAffinity();
                activity.startActivity(loginIntent);

            }

            @Override
            public void onCancelClicked() {

            }
        });
    }

    /**
     * True only for an active network that is already connected. This checks the device's link,
     * not whether the server can be reached.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Looser than isNetworkAvailable: a network that is still connecting counts as available, and
     * a missing ConnectivityManager gives false instead of an exception.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkInfo  activeNetwork = cm.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        }

        else
            return false;
    }
}
