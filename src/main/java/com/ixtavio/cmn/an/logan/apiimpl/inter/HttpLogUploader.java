/*
 * Implements the trace API over HttpURLConnection. checkUpload GETs a JSON config and parses it
 * into a UserTraceConfigDto. uploadCode sends a POST with no body, and uploadFile streams a file
 * as an octet-stream POST, both reporting only the HTTP status. Each request first passes through
 * configureTls, which gives HTTPS connections a socket factory from a newly initialised TLS
 * context. The class keeps no state between calls and swallows every failure, returning null
 * instead.
 */
package com.ixtavio.cmn.an.logan.apiimpl.inter;

import com.ixtavio.cmn.an.ext.StringTool;
import com.ixtavio.cmn.an.logan.utils.ReflectHelper;
import com.usertrace.cdo.usertrace.domain.dto.UserTraceConfigDto;
import usertrace.UploadResult;
import usertrace.UserTraceApi;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;

public class HttpLogUploader implements UserTraceApi {

    /**
     * Returns null for a null or empty body or for any parse or reflection error. Absent numeric
     * fields default to 0, and string fields that are missing or JSON null are left unset on the
     * DTO.
     */
    private UserTraceConfigDto parseConfig(String body) {
        if (StringTool.isNullOrEmpty(body)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(body);
            UserTraceConfigDto instance = new UserTraceConfigDto();
            instance.setTraceId(jsonObject.optLong("traceId", 0));
            if (!jsonObject.isNull("imei")) {
                instance.setImei(jsonObject.optString("imei", ""));
            }
            instance.setBeginTime(jsonObject.optLong("beginTime", 0));
            instance.setEndTime(jsonObject.optLong("endTime", 0));
            instance.setForce(jsonObject.optInt("force", 0));
            if (!jsonObject.isNull("tracePkg")) {
                instance.setTracePkg(jsonObject.optString("tracePkg", ""));
            }
            if (!jsonObject.isNull("openId")) {
                String openId = jsonObject.optString("openId", "");
                // The open-id setter is looked up by reflection, first as setOpenId and then as
                // setOpenid, so the DTO class may use either spelling.
                ReflectHelper refHelper = new ReflectHelper(UserTraceConfigDto.class);
                Method setter = refHelper.findMethod("setOpenId", String.class);
                if (setter != null) {
                    setter.invoke(instance, openId);
                } else {
                    refHelper.findMethod("setOpenid", String.class).invoke(instance, openId);
                }
            }
            return instance;
        } catch (Throwable e) {
        }
        return null;
    }

    @Override
    public UserTraceConfigDto checkUpload(String checkUrl) {
        HttpURLConnection con = null;
        // Starts empty so that a failed connection or read reaches parseConfig with no content and
        // yields null.
        String result = "";
        try {
            if (StringTool.isNullOrEmpty(checkUrl)) {
                return null;
            }
            URL url = new URL(checkUrl);
            con = (HttpURLConnection) url.openConnection();
            configureTls(con);
            con.setRequestMethod("GET");
            // The connect and read limits are 5 seconds each, so a stalled server makes the call
            // give up and return null.
            con.setConnectTimeout(5000);
            con.setReadTimeout(5000);
            con.setRequestProperty("Accept", "application/json");
            con.connect();
            try (InputStream is = con.getInputStream()) {
                StringBuilder responseBuilder = new StringBuilder();
                // Lines are joined without separators; JSON parsing does not rely on the removed
                // line breaks.
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line;
                while ((line = reader.readLine()) != null) {
                    responseBuilder.append(line);
                }
                result = responseBuilder.toString();
            }
        } catch (Throwable e) {
        } finally {
            try {
                // This inner catch also absorbs the case where con was never assigned because the
                // URL or connection step failed.
                con.disconnect();
            } catch (Throwable e) {
            }
        }
        return parseConfig(result);
    }

    @Override
    public UploadResult uploadCode(String url) {
        HttpURLConnection con = null;
        try {
            if (StringTool.isNullOrEmpty(url)) {
                return null;
            }
            URL httpUrl = new URL(url);
            con = (HttpURLConnection) httpUrl.openConnection();
            configureTls(con);
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);

            con.setRequestMethod("POST");
            con.setRequestProperty("Connection", "Keep-Alive");
            con.setRequestProperty("Charset", "UTF-8");
            con.setRequestProperty("Accept", "application/json");

            con.connect();
            // Reading the status completes the request; any status, including error codes, is
            // wrapped and returned.
            int responseCode = con.getResponseCode();
            return new UploadResult(responseCode);
        } catch (Throwable e) {
        } finally {
            if (con != null) {
                try {
                    con.disconnect();
                } catch (Throwable e) {
                }
            }
        }
        return null;
    }

    @Override
    public UploadResult uploadFile(String url, File file) {
        // Stays null unless the whole file has been written and a status code has been read.
        UploadResult result = null;
        HttpURLConnection con = null;
        try {
            if (StringTool.isNullOrEmpty(url)) {
                return null;
            }
            // A missing file returns null before any connection is opened.
            if (file == null || !file.exists()) {
                return null;
            }

            URL httpUrl = new URL(url);
            con = (HttpURLConnection) httpUrl.openConnection();
            configureTls(con);
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setUseCaches(false);

            con.setRequestMethod("POST");
            con.setRequestProperty("Connection", "Keep-Alive");
            con.setRequestProperty("Charset", "UTF-8");
            con.setRequestProperty("Content-Type", "application/octet-stream");
            con.setRequestProperty("Accept", "application/json");

            DataOutputStream dos = new DataOutputStream(con.getOutputStream());
            try (FileInputStream fis = new FileInputStream(file)) {
                // The file is copied in 1024-byte blocks, so a 2500-byte file goes out as writes
                // of 1024, 1024 and 452 bytes.
                byte[] buffer = new byte[1024];
                int length;
                while ((length = fis.read(buffer)) != -1) {
                    dos.write(buffer, 0, length);
                }
                dos.flush();
                int responseCode = con.getResponseCode();
                result = new UploadResult(responseCode);
            } finally {
                try {
                    // Closing the data stream in its own finally releases the request body even
                    // when reading the file or the status throws.
                    dos.close();
                } catch (Throwable e) {
                }
            }
        } catch (Throwable e) {
        } finally {
            if (con != null) {
                try {
                    con.disconnect();
                } catch (Throwable e) {
                }
            }
        }
        return result;
    }

    private void configureTls(HttpURLConnection connection) {
        // Plain HTTP connections are left unchanged. If building the factory fails, the HTTPS
        // connection keeps its default factory.
        if (!(connection instanceof HttpsURLConnection)) {
            return;
        }
        try {
            SSLSocketFactory socketFactory = createSslSocketFactory();
            if (socketFactory != null) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(socketFactory);
            }
        } catch (Throwable ignore) {
        }
    }

    private static SSLSocketFactory createSslSocketFactory() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Passing null key managers, trust managers and random source makes the context use
            // the platform defaults for each.
            sslContext.init(null, null, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

}
