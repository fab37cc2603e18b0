/*
 * Builds HttpURLConnection objects for JSON requests and moves request and response bodies through
 * them. createConnection sets up a TLS socket factory, an optional host override from a system
 * property, and a hostname check, and returns null on any failure. setRequestBody and
 * getResponseBody then write and read the body, and both accept a null connection by doing nothing
 * or returning null. The body has to be written before the response is read, because
 * getInputStream sends the request and no output can be written after that.
 */
package com.calrovia.android.ble.core.utils;

import android.text.TextUtils;

import com.annimon.stream.Optional;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

public class HttpsConnection {
    /**
     * The setting, a system property such as "http://127.0.0.1:8080", that points the library's hosts
     * at another server: scheme, host and port of each request are replaced by it.
     */
    public static final String SERVER = "calrovia.server";

    public static HttpURLConnection createConnection(String strUrl, String strRequestMethod) {
        HttpURLConnection urlConnection = null;
        try {
            // Create an SSL Context
            SSLContext sslContext = SSLContext.getInstance("TLS");

            // Passing no key managers means no client certificate is offered; the null
            // trust-manager argument makes the context use the platform's default trust store.
            sslContext.init(new KeyManager[0], null, new SecureRandom());

            SSLSocketFactory newFactory = sslContext.getSocketFactory();

            // Create an secure connection URL with an SSL connection
            URL url = new URL(strUrl);
            String server = System.getProperty(SERVER);
            if (!TextUtils.isEmpty(server)) {
                URL base = new URL(server);
                // Only the scheme, host and port come from the override, while getFile keeps the
                // original path and query. If the override URL names no port, getPort returns -1,
                // which URL treats as the scheme's default port.
                url = new URL(base.getProtocol(), base.getHost(), base.getPort(), url.getFile());
            }

            urlConnection = (HttpURLConnection) url.openConnection();
            if (urlConnection instanceof HttpsURLConnection) {
                ((HttpsURLConnection) urlConnection).setSSLSocketFactory(newFactory);
                ((HttpsURLConnection) urlConnection).setHostnameVerifier(new HostnameVerifier() {
                    public boolean verify(String hostName, SSLSession session) {

                        // A host is accepted only if its name contains one of two fixed substrings
                        // and it also passes the default verifier, so both checks must succeed.
                        return !(TextUtils.isEmpty(hostName)) && (hostName.contains("vendor-a.example") || hostName.contains("vendor-b.example"))
                                && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostName, session);
                    }
                });
            }
            // The request properties and method must be set before the connection is opened;
            // HttpURLConnection rejects them after that.
            urlConnection.setRequestProperty("Content-Type", "application/json; charset=utf-8");

            urlConnection.setRequestMethod(strRequestMethod);
            urlConnection.setDoInput(true);
            if ("POST".equalsIgnoreCase(strRequestMethod)) {
                // POST needs doOutput set, or getOutputStream will throw; GET leaves it off.
                urlConnection.setDoOutput(true);
            }
        } catch (Exception e) {
            Log.e(e, Optional.ofNullable(e.getMessage()).orElse("NPE"));
            return null;
        }

        return urlConnection;
    }

    public static HttpURLConnection createPostConnection(String strUrl) {
        return createConnection(strUrl, "POST");
    }

    public static HttpURLConnection createGetConnection(String strUrl) {
        return createConnection(strUrl, "GET");
    }

    public static void setRequestBody(HttpURLConnection connection, Object data) {
        if (connection != null && data != null) {
            try {
                OutputStream outputStream = connection.getOutputStream();
                // The object's toString result is sent, encoded in the platform default charset.
                setBytesToStream(outputStream, data.toString().getBytes());
            } catch (IOException e) {
                Log.e(Optional.ofNullable(e.getMessage()).orElse("stream error"));
            }
        }
    }

    public static String getResponseBody(HttpURLConnection connection) {
        String dataResponse = null;

        if (connection == null) {
            return null;
        }

        InputStream inputStream;
        try {
            inputStream = connection.getInputStream();
        } catch (IOException e) {
            // getInputStream throws for HTTP error statuses, so the error body is read instead,
            // and callers receive the server's error text as the response.
            inputStream = connection.getErrorStream();
        }
        // no error stream when the connection itself failed
        if (inputStream == null) {
            return null;
        }
        try {
            dataResponse = new String(getBytesFromStream(inputStream));
        } catch (IOException e) {
            e.printStackTrace();
        }

        return dataResponse;
    }

    private static void setBytesToStream(OutputStream out, byte[] data) throws IOException {
        InputStream inputStream = new ByteArrayInputStream(data);
        byte[] buf = new byte[1024];
        int count;
        while ((count = inputStream.read(buf)) != -1) {
            out.write(buf, 0, count);
        }
        out.flush();
        // Closing the output stream ends the request body, after which the connection can read the
        // response.
        out.close();
        inputStream.close();
    }

    private static byte[] getBytesFromStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        byte[] buf = new byte[1024];

        int nRead;
        try {
            while ((nRead = inputStream.read(buf)) != -1) {
                baos.write(buf, 0, nRead);
            }
        } finally {
            // The input stream is closed in finally, so it is released even if a read fails
            // midway.
            inputStream.close();
        }
        byte[] data = baos.toByteArray();
        baos.close();
        return data;
    }
}
