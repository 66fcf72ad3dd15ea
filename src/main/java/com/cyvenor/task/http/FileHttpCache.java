/*
 * Stores HTTP responses as files in an "http_cache" folder under the app cache directory, one file
 * per request, named by FileUtils2.md5 of the key from cacheKey. A response with a channel is
 * streamed byte for byte between that channel and the file. Any other response is saved as JSON
 * with class info and parsed back on load. contains only checks that the file exists. The
 * ignored-parameter set feeds cacheKey through isKeyCacheable, so adding names after saving
 * changes which file later requests map to.
 */
package com.cyvenor.task.http;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.cyvenor.json.JsonUtils;
import com.cyvenor.task.ResultCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

public class FileHttpCache implements ResultCache<HttpRequestObject, HttpResponseObject> {
    /**
     * Holds the application context rather than the caller's context, so the cache does not keep a
     * screen alive.
     */
    private Context context;
    /**
     * Extra parameter names left out of cache keys, on top of the fixed names in isKeyCacheable.
     */
    private final Collection<String> ignoredParams = new HashSet<>();

    public FileHttpCache(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    private File cacheFile(HttpRequestObject requestObject) {
        if (context == null) {
            return null;
        }
        // The folder is ensured on every lookup and the result is not checked, so a missing folder
        // only shows up later as a file error.
        File cacheDir = new File(context.getCacheDir(), "http_cache");
        ensureDirectory(cacheDir);
        File cacheFile = new File(cacheDir, FileUtils2.md5(cacheKey(requestObject)));
        return cacheFile;
    }


    /**
     * Builds the URL followed by one "||" section per HttpParams.Type, even for an empty type,
     * with key=value pairs and no separator between pairs. For example, a type holding {id=7,
     * seqId=3} gives the section "||id=7", because seqId is skipped. Pairs follow the map's
     * iteration order, so that order must be stable for equal requests to share a file.
     */
    public String cacheKey(HttpRequestObject requestObject) {
        StringBuilder stringBuilder = new StringBuilder(requestObject.url);
        if (requestObject.params != null) {
            for (HttpParams.Type type : HttpParams.Type.values()) {
                stringBuilder.append("||");
                Map<String, String> params = requestObject.params.getParams(type);
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (isKeyCacheable(entry.getKey())) {
                        stringBuilder.append(entry.getKey())
                                .append("=")
                                .append(entry.getValue());
                    }
                }
            }
        }
        return stringBuilder.toString();
    }

    @WorkerThread
    @Override
    public HttpResponseObject load(HttpRequestObject requestObject) {
        File cacheFile = cacheFile(requestObject);
        // Channel requests get the cached bytes copied into the request's own channel in 16 KB
        // chunks. The returned object carries that channel only if the whole copy finished;
        // otherwise its channel stays null.
        if (requestObject.channel != null) {
            HttpResponseObject responseObject = new HttpResponseObject();
            int count;
            byte data[] = new byte[16384];
            InputStream in = null;
            OutputStream out = null;
            try {
                in = new FileInputStream(cacheFile);
                out = requestObject.channel.openOutputStream();
                while ((count = in.read(data)) != -1) {
                    out.write(data, 0, count);
                }
                responseObject.channel = requestObject.channel;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed on every path, including after a failed open.
                FileUtils2.closeQuietly(in);
                FileUtils2.closeQuietly(out);
            }
            return responseObject;
        }
        // Without a channel, the whole file is read as text and parsed as JSON back into a
        // response object.
        String jsonString = FileUtils2.readFile(cacheFile);
        return JsonUtils.fromJsonClass(jsonString, HttpResponseObject.class);
    }

    @WorkerThread
    @Override
    public boolean contains(HttpRequestObject requestObject) {
        File cacheFile = cacheFile(requestObject);
        if (cacheFile == null) {
            return false;
        }
        return cacheFile.exists();
    }

    @WorkerThread
    @Override
    public void save(HttpRequestObject requestObject, HttpResponseObject response) {
        File cacheFile = cacheFile(requestObject);
        if (cacheFile == null) {
            return;
        }
        // Streams the response channel into the cache file in 16 KB chunks; other responses are
        // saved as JSON below.
        if (response.channel != null) {
            InputStream in = null;
            OutputStream out = null;
            int count;
            byte data[] = new byte[16384];
            try {
                in = response.channel.openInputStream();
                out = new FileOutputStream(cacheFile);
                while ((count = in.read(data)) != -1) {
                    out.write(data, 0, count);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                // The output is closed before the partial file is deleted, so contains does not
                // report a cut-off entry; the second close in finally is harmless.
                FileUtils2.closeQuietly(out);
                cacheFile.delete();
            } finally {
                FileUtils2.closeQuietly(in);
                FileUtils2.closeQuietly(out);
            }
        } else {
            String jsonStr = JsonUtils.toJsonWithClass(response, HttpResponseObject.class);
            FileUtils2.writeFile(jsonStr, cacheFile);
        }
    }

    /**
     * A null or empty collection is ignored; names only accumulate and are never removed.
     */
    public void addIgnoredParams(@Nullable Collection<String> keys) {
        if (keys == null || keys.isEmpty()) {
            return;
        }
        ignoredParams.addAll(keys);
    }

    /**
     * These four names never form part of a key, whatever ignoredParams holds. The key must not be
     * null, because a switch on a null String throws NullPointerException.
     */
    public boolean isKeyCacheable(String key) {
        switch (key) {
            case "app_version":
            case "network_type":
            case "seqId":
            case "appVersion":
                return false;
            default:
                return !ignoredParams.contains(key);
        }
    }

    private boolean ensureDirectory(File dir) {
        // mkdirs returns false when the folder already exists, so isDirectory makes an existing
        // folder count as success.
        return dir != null && (dir.mkdirs() || dir.isDirectory());
    }


}
