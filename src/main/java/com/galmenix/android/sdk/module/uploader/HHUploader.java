/*
 * Sends each local file to the file store as its own multipart POST, after HHAccessTokenManager
 * supplies a token. addFilePath runs these steps in order: check the file, report progress 0, get
 * the token, build the whole body in memory, then queue a request with no retries. The request's
 * reply is parsed into an HHNetResponse and ends in either success or fail. Listeners and the
 * error list sit in one shared instance. Listener calls go through HHNetClient.postMain, while the
 * error list is updated at once on the calling thread.
 */
package com.galmenix.android.sdk.module.uploader;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.galmenix.android.sdk.net.HHAccessTokenManager;
import com.galmenix.android.sdk.net.HHNetClient;
import com.galmenix.android.sdk.net.HHNetResponse;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Uploads files, one request each, to the user's file store (HHUploadConfig): the file goes as the
 * "file" part of a multipart body, with the access token. Listeners hear of every file on the main
 * thread; a file that failed stays in the error list until it is sent again.
 */
public class HHUploader {
    /**
     * One Gson serves every request to parse its reply.
     */
    private static final Gson GSON = new Gson();
    /**
     * Marks the start and end of the single file part; getBodyContentType announces the same
     * string, so the two must stay equal.
     */
    private static final String BOUNDARY = "----hhUploaderBoundary7MA4YWxkTrZu0gW";
    private static HHUploader sUploader;

    /**
     * Copy-on-write lists let a screen add or remove a listener while a notification loop is
     * iterating over a snapshot.
     */
    private final List<HHUploadListener> mListeners = new CopyOnWriteArrayList<>();
    /**
     * Holds the paths whose last attempt failed: fail adds a path once, and addFilePath removes it
     * before each new attempt.
     */
    private final List<String> mErrors = new CopyOnWriteArrayList<>();
    private Context mContext;
    /**
     * Timeout in milliseconds for the one attempt each request gets.
     */
    private int mTimeOut = DefaultRetryPolicy.DEFAULT_TIMEOUT_MS;
    private boolean mNeedSign = true;

    /**
     * The uploader screens share, so one screen sees uploads another started.
     */
    public static synchronized HHUploader getUploader() {
        if (sUploader == null) sUploader = new HHUploader();
        return sUploader;
    }

    public void bindContext(Context context) {
        // Only the application context is kept, so the shared uploader does not hold on to a
        // screen.
        mContext = context.getApplicationContext();
    }

    public void addListener(HHUploadListener listener) {
        // Null and an already added listener are ignored, so a screen that registers twice hears
        // each event once.
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void removeListener(HHUploadListener listener) {
        mListeners.remove(listener);
    }

    public void setTimeOutTime(long millis) {
        // Narrowed to int because the Volley retry policy takes the timeout as an int.
        mTimeOut = (int) millis;
    }

    /**
     * Whether the server answers with a signed address of the file.
     */
    public void setNeedSign(boolean needSign) {
        mNeedSign = needSign;
    }

    public List<String> getErrorList() {
        // Returns a copy, so the caller cannot change the uploader's own list.
        return new ArrayList<>(mErrors);
    }

    public void upload(List<String> paths) {
        // A null list does nothing; each path starts its own upload, and the uploads run
        // independently.
        if (paths == null) return;
        for (String path : paths) {
            addFilePath(path);
        }
    }

    public void addFilePath(String path) {
        // Clearing an earlier failure first means a resent path returns to the error list only if
        // this attempt fails too.
        mErrors.remove(path);
        // Falls back to the net client's application context when bindContext was never called.
        Context context = mContext != null ? mContext : HHNetClient.appContext();
        File file = TextUtils.isEmpty(path) ? null : new File(path);
        // A null or empty path, a missing file, a directory or a missing context fails at once
        // with "file not found"; for path "" the file is null and the request is never built.
        if (context == null || file == null || !file.isFile()) {
            fail("file not found", path);
            return;
        }
        HHNetClient.init(context);
        // Progress 0 goes out before the token is fetched, so listeners see the file start; only 0
        // and 100 are ever reported.
        notifyProgress(0, path);
        // mNeedSign is read now, so calling setNeedSign later only affects files added after that.
        HHUploadConfig config = new HHUploadConfig(mNeedSign);
        String url = HHNetClient.requestUrl(context, config);
        // The body is built and the request queued only once a token arrives; an empty token fails
        // the file with the token manager's message.
        HHAccessTokenManager.ensureToken((accessToken, errorMessage) -> {
            if (TextUtils.isEmpty(accessToken)) {
                fail(errorMessage, path);
                return;
            }
            byte[] body;
            try {
                // Reads the entire file into memory before sending.
                body = multipart(file);
            } catch (IOException e) {
                fail(e.getMessage(), path);
                return;
            }
            UploadRequest request = new UploadRequest(url, accessToken, body, response -> {
                // A reply that parsed but is not a success, or carries no data, still counts as a
                // failure and passes on the server's message.
                if (response == null || !response.isSuccess() || response.getData() == null) {
                    fail(response != null ? response.getMessage() : "upload failed", path);
                    return;
                }
                HHUploadResponse data = response.getData();
                // The local path is set on the reply so listeners can tell which file the address
                // belongs to.
                data.filePath = path;
                notifyProgress(100, path);
                for (HHUploadListener listener : mListeners) listener.onSuccess(data);
            }, error -> fail(error.getMessage(), path), config);
            // Zero retries with backoff multiplier 1: a timeout or network error fails the file
            // after one attempt, without sending the body again.
            request.setRetryPolicy(new DefaultRetryPolicy(mTimeOut, 0, 1f));
            HHNetClient.queue().add(request);
        });
    }

    private void fail(String message, String path) {
        // The path joins the error list at once, while listeners are told later on the main
        // thread.
        if (path != null && !mErrors.contains(path)) mErrors.add(path);
        HHNetClient.postMain(() -> {
            for (HHUploadListener listener : mListeners) listener.onFail(message, path);
        });
    }

    private void notifyProgress(int progress, String path) {
        HHNetClient.postMain(() -> {
            for (HHUploadListener listener : mListeners) listener.onProgress(progress, path);
        });
    }

    /**
     * The MIME type comes from the text after the last dot, in lower case. "scan.JPG" looks up
     * "jpg". A name with no dot gives lastIndexOf -1, so the whole lower-cased name is looked up,
     * and an unknown type falls back to application/octet-stream.
     */
    private static byte[] multipart(File file) throws IOException {
        String name = file.getName();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
                + name + "\"\r\nContent-Type: "
                + (type == null ? "application/octet-stream" : type) + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the file.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes(StandardCharsets.UTF_8));
        return out.toByteArray();
    }

    private static class UploadRequest extends Request<HHNetResponse<HHUploadResponse>> {
        private final String mAccessToken;
        private final byte[] mBody;
        private final Response.Listener<HHNetResponse<HHUploadResponse>> mListener;
        private final HHUploadConfig mConfig;

        UploadRequest(String url, String accessToken, byte[] body,
                      Response.Listener<HHNetResponse<HHUploadResponse>> listener,
                      Response.ErrorListener errorListener, HHUploadConfig config) {
            super(Method.POST, url, errorListener);
            mAccessToken = accessToken;
            mBody = body;
            mListener = listener;
            mConfig = config;
            // Upload replies are never cached.
            setShouldCache(false);
        }

        @Override
        public Map<String, String> getHeaders() {
            Map<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + mAccessToken);
            return headers;
        }

        @Override
        public String getBodyContentType() {
            return "multipart/form-data; boundary=" + BOUNDARY;
        }

        @Override
        public byte[] getBody() {
            return mBody;
        }

        @Override
        protected Response<HHNetResponse<HHUploadResponse>> parseNetworkResponse(NetworkResponse response) {
            try {
                // The reply bytes are decoded as UTF-8 and parsed with the config's parserType. A
                // RuntimeException such as malformed JSON becomes a ParseError, which reaches the
                // error listener and so fail.
                HHNetResponse<HHUploadResponse> result = GSON.fromJson(
                        new String(response.data, StandardCharsets.UTF_8), mConfig.parserType());
                return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
            } catch (RuntimeException e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(HHNetResponse<HHUploadResponse> response) {
            mListener.onResponse(response);
        }
    }
}
