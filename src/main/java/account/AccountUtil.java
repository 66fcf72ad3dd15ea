/*
 * Collects static helpers. getAccount finds and caches the system account whose type is the app's
 * package name and whose name is the app label. isPackageInstalled asks PackageManager about a
 * package. checkJsonTypes uses containsInstance to check that each value of a JSON object has an
 * allowed exact class. compressAndEncrypt turns a string into UTF-8 bytes, which are gzipped and
 * passed through EncryptorUtil.a when AppLog's encrypt-and-compress flag is set. Only getAccount
 * keeps state, in cachedAccount.
 */
package account;

import app.log4.LogUtil;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.apm.applog.AppLog;
import com.bytedance.applog.encryptor.EncryptorUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.zip.GZIPOutputStream;

import report.ErrorReporter;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("MissingPermission")
public class AccountUtil {
    /**
     * Set only when a lookup finds an account; a null result is never cached, so a later call
     * searches again.
     */
    public static Account cachedAccount;

    public static Account getAccount(Context context) {
        if (null != cachedAccount) {
            return cachedAccount;
        }

        AccountManager am = AccountManager.get(context);
        String packageName = context.getPackageName();
        int resId = context.getApplicationInfo().labelRes;
        String loginAccountName = null;
        try {
            // A labelRes of zero or a missing string makes getString throw; the error is logged
            // and the empty-name check below returns null.
            loginAccountName = context.getString(resId);
        } catch (Throwable t) {
            LogUtil.error("NewUserModeUtil", "getAccount:" + t);
        }

        if (TextUtils.isEmpty(loginAccountName) || TextUtils.isEmpty(packageName)) {
            return null;
        }

        Account[] accounts = am.getAccountsByType(packageName);
        Account result = null;
        for (Account account : accounts) {
            // The first account whose name equals the label wins; any later account with the same
            // name is ignored.
            if (account != null && loginAccountName.equals(account.name)) {
                result = account;
                break;
            }
        }

        if (result != null) {
            cachedAccount = result;
        }

        return cachedAccount;
    }

    public static boolean isPackageInstalled(Context context, String pkg) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(pkg, PackageManager.GET_META_DATA);
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            // A package unknown to PackageManager counts as not installed.
            return false;
        }
    }

    /**
     * Lets a JSONException from json.get leave the method unchecked. An empty object returns true.
     * Array values are checked only element by element, against allowedArrayElementTypes and never
     * against allowedTypes, and a nested array is judged only by its own class. A null type array
     * turns off its check. Classes must match exactly: with allowedTypes holding only Long.class,
     * a value 5 stored as an Integer fails.
     */
    @SneakyThrows
    public static boolean checkJsonTypes(JSONObject json, @Nullable Class<?>[] allowedTypes, @Nullable Class<?>[] allowedArrayElementTypes) {
        if (json == null) {
            return false;
        }

        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            String key = it.next();
            Object value = json.get(key);
            if (value == null) {
                return false;
            }

            if (value instanceof JSONArray) {
                JSONArray list = (JSONArray) value;
                for (int i = 0; i < list.length(); i++) {
                    Object element = list.get(i);
                    if (allowedArrayElementTypes != null && !containsInstance(allowedArrayElementTypes, element.getClass())) {
                        return false;
                    }
                }
            } else if (allowedTypes != null && !containsInstance(allowedTypes, value.getClass())) {
                return false;
            }
        }

        return true;
    }

    /**
     * JSON数据压缩
     *
     * @param data JSON数据
     * @return byte[] 压缩后的二进制数据
     */
    public static byte[] compressAndEncrypt(String data) {
        ByteArrayOutputStream bs = new ByteArrayOutputStream(8 * 1024);
        GZIPOutputStream gzip = null;
        try {
            if (AppLog.getEncryptAndCompress()) {
                gzip = new GZIPOutputStream(bs);
                gzip.write(data.getBytes("UTF-8"));
            } else {
                bs.write(data.getBytes("UTF-8"));
            }
        } catch (Throwable t) {
            // A failure, such as a null data string, is reported and not rethrown, so the caller
            // gets whatever bytes were written so far, possibly none.
            ErrorReporter.report(t);
        } finally {
            // Closing here writes the gzip trailer before toByteArray is read below; without it
            // the bytes would be an incomplete gzip stream.
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (IOException e) {
                    ErrorReporter.report(e);
                }
            }
        }
        byte[] retByte = bs.toByteArray();
        // Checked under the same flag as the gzip branch, so only compressed output goes through
        // EncryptorUtil.a; plain output is returned as raw UTF-8 bytes.
        if (AppLog.getEncryptAndCompress()) {
            retByte = EncryptorUtil.a(retByte, retByte.length);
        }
        return retByte;
    }

    /**
     * Compares by reference rather than equals, which for Class objects means the exact same type;
     * a null array throws.
     */
    public static <T> boolean containsInstance(T[] array, T value) {
        for (T obj : array) {
            if (obj == value) {
                return true;
            }
        }
        return false;
    }
}
