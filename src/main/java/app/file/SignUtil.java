/*
 * Hashing helpers that render digests as lowercase hex. getSign returns null for an empty secret;
 * otherwise it URL-encodes the url as UTF-8, appends the time and then the secret, and returns the
 * SHA-256 hex of that string. md5 treats null input as empty bytes.
 */
package app.file;

import android.text.TextUtils;

import logging.AppLog;

import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 生成签名相关的工具类
 */
public class SignUtil
{
    private static final String TAG = "c";

    private static String toHex(byte[] data)
    {
        StringBuilder sb = new StringBuilder();

        for(int i = 0; i < data.length; ++i)
        {
            // Masking with 255 maps the signed byte to 0..255, and a single digit gets a leading
            // zero, so each byte yields two characters, e.g. 0x0A gives 0a.
            String hex = Integer.toHexString(data[i] & 255);
            if(hex.length() == 1)
            {
                sb.append("0");
            }

            sb.append(hex);
        }

        return sb.toString();
    }

    public static String getSign(String secret, String url, long time)
    {
        if(TextUtils.isEmpty(secret))
        {
            return null;
        }

        try
        {
            // If encoding fails, the error is logged and the unencoded url is used.
            url = URLEncoder.encode(url, "UTF-8");
        }
        catch(Exception e)
        {
            AppLog.error(TAG, "[getSign]url encode error: " + e.getMessage());
        }

        String raw = url + time + secret;
        return sha256(raw);
    }

    public static String md5(byte[] data)
    {
        if(data == null)
        {
            data = new byte[0];
        }

        try
        {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(data);
            byte[] digest = messageDigest.digest();
            return toHex(digest);
        }
        catch(Throwable e)
        {
            return null;
        }
    }

    private static String sha256(String content)
    {
        // getBytes uses the platform default charset.
        byte[] baOK = content.getBytes();

        try
        {
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            sha256.update(baOK);
            byte[] bytes = sha256.digest();
            return toHex(bytes);
        }
        catch(NoSuchAlgorithmException ex)
        {
            return null;
        }
    }
}
