/*
 * Builds the identifying strings a client attaches to requests: a browser-style user agent line,
 * and a keyed map of app, device, system, network and identifier values that is serialized and
 * AES-CTR encrypted into a header value. getInstance returns one shared object whose channel,
 * debug flag, provider and caches persist between calls. collectParams is the hub: an optional
 * DeviceInfoProvider may pre-fill values, each known key otherwise falls back to a system or
 * utility lookup, and any extra provider entries are copied last. The V2 and V3 collectors tag the
 * map with a version marker, encodeV2 and encodeV3 both serialize the V3 map through encrypt, and
 * buildUaString renders it as readable lines.
 */
package app.task3;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import app.log5.AppLog2;

import com.heytap.browser.tools.PrivateConstants;
import com.heytap.browser.tools.SystemFeature;
import com.heytap.browser.tools.util.AppUtils;
import com.heytap.browser.tools.util.BoardUtil;
import com.heytap.browser.tools.util.BuuidUtil;
import com.heytap.browser.tools.util.CipherUtil;
import com.heytap.browser.tools.util.DeviceUtil;
import com.heytap.browser.tools.util.HeytapIdUtil;
import com.heytap.browser.tools.util.IdentityUtil;
import com.heytap.browser.tools.util.KKUAUtil;
import com.heytap.browser.tools.util.NetworkUtils;
import com.heytap.browser.tools.util.PhoneUtils;
import com.heytap.browser.tools.util.ScreenUtils;
import com.heytap.browser.tools.util.SystemPropertiesReflect;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UserAgent {
    private static final String TAG = "Identity";
    /**
     * The field is volatile so the double-checked locking in getInstance publishes a fully
     * constructed object.
     */
    private static volatile UserAgent instance;
    /**
     * This is set only when built with a non-empty uuid, and nothing in this class clears it.
     */
    private String cachedUserAgent;
    private DeviceInfoProvider provider;
    private static String cachedIdentity;
    public static final String HEADER_UA = "X-KKBrowser-UA";
    public static final String HEADER_UA_V2 = "X-KKBrowser-UA-V2";
    public static final String HEADER_UA_V3 = "X-KKBrowser-UA-V3";
    public static final String HEADER_SEARCH_PARAMS = "X-Search-Params";
    /**
     * The four placeholders are the Android segment from buildUserAgent, the caller's product
     * token, the app version name and the uuid.
     */
    private static final String USER_AGENT_TEMPLATE = "Mozilla/5.0 (Linux; U; Android %s) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Mobile Safari/537.36 %s/%s uuid/%s";
    /**
     * This is the default for the AL key. setChannel ignores null, so the field is never null.
     */
    private String channel = "DEFAULT";
    private boolean debugEnabled = false;
    /**
     * This caches the "pixel" and "density" strings, so each screen size is computed once per
     * instance.
     */
    private final Map<String, String> sizeCache = new HashMap(6);
    private boolean initialized = false;
    /**
     * When this is false, setProvider only takes effect if no provider is set yet.
     */
    private boolean overrideAllowed = true;

    /**
     * fillParams receives an empty map first, and any entry it puts overrides the computed default
     * for that key. The other methods are called only for keys that fillParams left unset.
     */
    public interface DeviceInfoProvider {
        void fillParams(Map<KKUAUtil.Key, String> map);

        String getArea(Context context);

        String getInstallId(Context context);

        double getLatitude(Context context);

        double getLongitude(Context context);

        String getNetworkStatus(Context context);

        String getOpAccount(Context context);

        String getReleaseVersion(Context context);

        String getSystemLocale(Context context);

        boolean isHighDensity(Context context);

        boolean isImeiAllowed(Context context);

        boolean isMobileNetwork(Context context);
    }

    private UserAgent() {
    }

    /**
     * Builds "release; language-country; model Build/id". For example, release 12, locale en_US,
     * model X and build id ABC give "12; en-us; X Build/ABC".
     */
    private static String buildUserAgent(Context context, String str, String str2) {
        Locale locale = Locale.getDefault();
        StringBuilder sb = new StringBuilder();
        sb.append(Build.VERSION.RELEASE);
        sb.append("; ");
        String language = locale.getLanguage();
        if (language != null) {
            sb.append(language);
            String country = locale.getCountry();
            if (country != null) {
                // An empty country still appends the dash, so a locale with only the language "fr"
                // gives "fr-".
                sb.append("-");
                sb.append(country.toLowerCase());
            }
        } else {
            sb.append("en");
        }
        sb.append("; ");
        sb.append(Build.MODEL);
        String str3 = Build.ID;
        // The " Build/" part is added only when Build.ID is non-empty.
        if (str3.length() > 0) {
            sb.append(" Build/");
            sb.append(str3);
        }
        return String.format(USER_AGENT_TEMPLATE, sb.toString(), str, AppUtils.getVersionName(context), str2);
    }

    /**
     * Returns the screen size in density-independent units. For example, 1080x2400 pixels at
     * density 2.75 gives 392.7 and 872.7, which round to "393*873". An empty or missing cache
     * entry triggers a recompute.
     */
    private String getDensity(Context context) {
        String str = this.sizeCache.get("density");
        if (TextUtils.isEmpty(str)) {
            float f = context.getResources().getDisplayMetrics().density;
            int[] screenSize = ScreenUtils.getScreenSize(context);
            str = Math.round(screenSize[0] / f) + "*" + Math.round(screenSize[1] / f);
            this.sizeCache.put("density", str);
        }
        return str;
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two racing threads from each creating one.
     */
    public static UserAgent getInstance() {
        if (instance == null) {
            synchronized (UserAgent.class) {
                if (instance == null) {
                    instance = new UserAgent();
                }
            }
        }
        return instance;
    }

    /**
     * On SDK 29 and above this returns "unknown" without querying telephony. Below that, known
     * subscriber-id prefixes map to a name, while a null id, an unmatched prefix or a
     * SecurityException from missing permission all give "unknown".
     */
    private String getMobileProvider(Context context) {
        if (Build.VERSION.SDK_INT >= 29) {
            return "unknown";
        }
        try {
            String subscriberId = ((TelephonyManager) context.getSystemService("phone")).getSubscriberId();
            if (subscriberId != null) {
                return (subscriberId.startsWith("46000") || subscriberId.startsWith("46002")) ? "China Mobie" : subscriberId.startsWith("46001") ? "China Unicom" : subscriberId.startsWith("46003") ? "China Telecom" : "unknown";
            }
            return "unknown";
        } catch (SecurityException e) {
            Log.e("Identity", "getMobileProvider ERROR", e);
            return "unknown";
        }
    }

    /**
     * The two operator checks run in order and the first true one wins. A null context or a
     * SecurityException leaves "unknown Operator".
     */
    private String getOperatorName(Context context) {
        String str = "unknown Operator";
        if (context != null) {
            try {
                if (SystemFeature.isCuOperator(context)) {
                    str = "China Unicom Operator";
                } else if (SystemFeature.isCtOperator(context)) {
                    str = "China Telecom Operator";
                }
            } catch (SecurityException unused) {
            }
        }
        return str;
    }

    /**
     * Returns raw pixel dimensions such as "1080*2400", cached under "pixel".
     */
    private String getPixelSize(Context context) {
        String str = this.sizeCache.get("pixel");
        if (TextUtils.isEmpty(str)) {
            int[] screenSize = ScreenUtils.getScreenSize(context);
            str = screenSize[0] + "*" + screenSize[1];
            this.sizeCache.put("pixel", str);
        }
        return str;
    }

    /**
     * The key is looked up by name (null for the default), and a missing key returns a pair of
     * empty strings. On success the pair holds the key string and the header value: a fixed
     * prefix, the 32-hex-digit form of the 16-byte array, the key index formatted by
     * int2Len2String, and the Base64 ciphertext.
     */
    public final Pair<String, String> encrypt(byte[] bArr, String str) {
        Pair<Integer, String> v3KeyForKKUA = PrivateConstants.getV3KeyForKKUA(str);
        if (v3KeyForKKUA == null) {
            return new Pair<>("", "");
        }
        // The nonce array starts zeroed. Bytes 0 to 7 get a random long, bytes 8 to 11 stay zero,
        // and bytes 12 to 15 get a random int from 0 to 15.
        byte[] bArr2 = new byte[16];
        byte[] longToByteArray = CipherUtil.longToByteArray(new SecureRandom().nextLong());
        byte[] intToByteArray = CipherUtil.intToByteArray(new SecureRandom().nextInt(16));
        System.arraycopy(longToByteArray, 0, bArr2, 0, 8);
        System.arraycopy(intToByteArray, 0, bArr2, 12, 4);
        AppLog2.debug(TAG, "nonceAndCounter: %s", CipherUtil.bytesToHexString(bArr2));
        // The key string's bytes in the platform default charset are the AES key.
        byte[] encryptBytesAESWithCTR = CipherUtil.encryptBytesAESWithCTR(bArr, ((String) v3KeyForKKUA.second).getBytes(), bArr2, 1);
        // A failed encryption gives null; it is sent like a missing key, never as plain text.
        if (encryptBytesAESWithCTR == null) {
            return new Pair<>("", "");
        }
        // After encryption, bytes 8 to 14 take bytes 1 to 7 of the current time in milliseconds,
        // then bytes 8 and 9 are overwritten with its bytes 5 and 6.
        byte[] longToByteArray2 = CipherUtil.longToByteArray(System.currentTimeMillis());
        System.arraycopy(longToByteArray2, 1, bArr2, 8, 7);
        System.arraycopy(longToByteArray2, 5, bArr2, 8, 2);
        // Base64 flag 11 is URL_SAFE (8), NO_WRAP (2) and NO_PADDING (1) combined, so the value
        // has no line breaks or '=' padding.
        return new Pair<>((String) v3KeyForKKUA.second, "KPDBC0CEA02950C92D5AB2D4A1558A1F" + CipherUtil.bytesToHexString(bArr2) + CipherUtil.int2Len2String(((Integer) v3KeyForKKUA.first).intValue()) + Base64.encodeToString(encryptBytesAESWithCTR, 11));
    }

    /**
     * Returns a new map each call. The provider's scratch map is consumed key by key, so whatever
     * remains at the end is only keys this method does not compute.
     */
    public Map<KKUAUtil.Key, String> collectParams(Context context, boolean z) {
        HashMap hashMap = new HashMap();
        Map<KKUAUtil.Key, String> hashMap2 = new HashMap<>();
        DeviceInfoProvider deviceInfoProvider = this.provider;
        if (deviceInfoProvider != null) {
            deviceInfoProvider.fillParams(hashMap2);
        }
        // Values filled in by the provider take precedence; any left over are copied at the end.
        Map<KKUAUtil.Key, String> map = hashMap2;
        KKUAUtil.Key key = KKUAUtil.Key.BV;
        // remove rather than get keeps handled keys out of the final copy of leftovers.
        String remove = hashMap2.remove(key);
        hashMap.put(key, remove == null ? AppUtils.getVersionName(context) : remove);
        KKUAUtil.Key key2 = KKUAUtil.Key.BVC;
        String remove2 = map.remove(key2);
        hashMap.put(key2, remove2 == null ? String.valueOf(AppUtils.getClientVersionCode(context)) : remove2);
        KKUAUtil.Key key3 = KKUAUtil.Key.BC;
        String remove3 = map.remove(key3);
        hashMap.put(key3, remove3 == null ? DeviceUtil.getPhoneBrand(context) : remove3);
        KKUAUtil.Key key4 = KKUAUtil.Key.DV;
        String remove4 = map.remove(key4);
        hashMap.put(key4, remove4 == null ? Build.MODEL : remove4);
        KKUAUtil.Key key5 = KKUAUtil.Key.OV;
        String remove5 = map.remove(key5);
        // The default has no space, for example "Android12".
        hashMap.put(key5, remove5 == null ? "Android" + Build.VERSION.RELEASE : remove5);
        KKUAUtil.Key key6 = KKUAUtil.Key.COV;
        String remove6 = map.remove(key6);
        hashMap.put(key6, remove6 == null ? SystemFeature.getRomVersionText(context) : remove6);
        KKUAUtil.Key key7 = KKUAUtil.Key.COVC;
        String remove7 = map.remove(key7);
        hashMap.put(key7, remove7 == null ? String.valueOf(SystemFeature.getCoosVersionCode(context)) : remove7);
        KKUAUtil.Key key8 = KKUAUtil.Key.RV;
        String remove8 = map.remove(key8);
        hashMap.put(key8, remove8 == null ? Build.DISPLAY : remove8);
        KKUAUtil.Key key9 = KKUAUtil.Key.PI;
        String remove9 = map.remove(key9);
        hashMap.put(key9, remove9 == null ? getPixelSize(context) : remove9);
        KKUAUtil.Key key10 = KKUAUtil.Key.SS;
        String remove10 = map.remove(key10);
        hashMap.put(key10, remove10 == null ? getDensity(context) : remove10);
        KKUAUtil.Key key11 = KKUAUtil.Key.NT;
        String remove11 = map.remove(key11);
        hashMap.put(key11, remove11 == null ? NetworkUtils.getNetTypeName(context) : remove11);
        KKUAUtil.Key key12 = KKUAUtil.Key.IMEI;
        String remove12 = map.remove(key12);
        hashMap.put(key12, remove12 == null ? PhoneUtils.getIMEI(context) : remove12);
        KKUAUtil.Key key13 = KKUAUtil.Key.MP;
        String remove13 = map.remove(key13);
        hashMap.put(key13, remove13 == null ? getMobileProvider(context) : remove13);
        KKUAUtil.Key key14 = KKUAUtil.Key.MPO;
        String remove14 = map.remove(key14);
        hashMap.put(key14, remove14 == null ? getOperatorName(context) : remove14);
        KKUAUtil.Key key15 = KKUAUtil.Key.R;
        String remove15 = map.remove(key15);
        hashMap.put(key15, remove15 == null ? DeviceUtil.getRegion(context) : remove15);
        KKUAUtil.Key key16 = KKUAUtil.Key.BR;
        String remove16 = map.remove(key16);
        hashMap.put(key16, remove16 == null ? getBoardName() : remove16);
        KKUAUtil.Key key17 = KKUAUtil.Key.AID;
        String remove17 = map.remove(key17);
        hashMap.put(key17, remove17 == null ? PhoneUtils.getAndroidId(context) : remove17);
        KKUAUtil.Key key18 = KKUAUtil.Key.OUID;
        String remove18 = map.remove(key18);
        hashMap.put(key18, remove18 == null ? HeytapIdUtil.getHeytapId(context, 1) : remove18);
        KKUAUtil.Key key19 = KKUAUtil.Key.DUID;
        String remove19 = map.remove(key19);
        hashMap.put(key19, remove19 == null ? HeytapIdUtil.getHeytapId(context, 2) : remove19);
        KKUAUtil.Key key20 = KKUAUtil.Key.OUID_STATUS;
        String remove20 = map.remove(key20);
        hashMap.put(key20, remove20 == null ? HeytapIdUtil.getOUIDStatusByHeytapId(context) : remove20);
        KKUAUtil.Key key21 = KKUAUtil.Key.BUUID;
        String remove21 = map.remove(key21);
        hashMap.put(key21, remove21 == null ? BuuidUtil.getBuuid() : remove21);
        KKUAUtil.Key key22 = KKUAUtil.Key.PKG;
        String remove22 = map.remove(key22);
        hashMap.put(key22, remove22 == null ? context.getPackageName() : remove22);
        KKUAUtil.Key key23 = KKUAUtil.Key.UUID;
        String remove23 = map.remove(key23);
        // Unlike most keys, which are put with whatever value results, UUID is added only when
        // non-empty.
        if (remove23 == null) {
            remove23 = IdentityUtil.getUuid(context);
        }
        if (isNotEmpty(remove23)) {
            hashMap.put(key23, remove23);
        }
        KKUAUtil.Key key24 = KKUAUtil.Key.AL;
        String remove24 = map.remove(key24);
        // This falls back to the channel set through setChannel, "DEFAULT" if none was set.
        hashMap.put(key24, remove24 == null ? this.channel : remove24);
        KKUAUtil.Key key25 = KKUAUtil.Key.AVL;
        String remove25 = map.remove(key25);
        hashMap.put(key25, remove25 == null ? String.valueOf(Build.VERSION.SDK_INT) : remove25);
        KKUAUtil.Key key26 = KKUAUtil.Key.CA;
        String remove26 = map.remove(key26);
        hashMap.put(key26, remove26 == null ? AppUtils.getCpuArch() : remove26);
        KKUAUtil.Key key27 = KKUAUtil.Key.DT;
        String remove27 = map.remove(key27);
        hashMap.put(key27, remove27 == null ? String.valueOf(DeviceUtil.getDeviceType(context)) : remove27);
        // The keys in this branch exist only with a provider. Without one, SL is the only extra
        // key and comes straight from the system property.
        if (deviceInfoProvider != null) {
            KKUAUtil.Key key28 = KKUAUtil.Key.OP_ACCOUNT;
            String remove28 = map.remove(key28);
            hashMap.put(key28, remove28 == null ? deviceInfoProvider.getOpAccount(context) : remove28);
            KKUAUtil.Key key29 = KKUAUtil.Key.NM;
            String remove29 = map.remove(key29);
            // Booleans are sent as "1" or "0".
            hashMap.put(key29, remove29 == null ? deviceInfoProvider.isMobileNetwork(context) ? "1" : "0" : remove29);
            KKUAUtil.Key key30 = KKUAUtil.Key.IM;
            String remove30 = map.remove(key30);
            hashMap.put(key30, remove30 == null ? deviceInfoProvider.isImeiAllowed(context) ? "1" : "0" : remove30);
            KKUAUtil.Key key31 = KKUAUtil.Key.SL;
            String remove31 = map.remove(key31);
            // A null or empty locale from the provider method falls back to the system property. A
            // value put by fillParams is kept even when empty, because only null triggers the
            // lookup.
            if (remove31 == null && ((remove31 = deviceInfoProvider.getSystemLocale(context)) == null || remove31.length() == 0)) {
                remove31 = SystemPropertiesReflect.get("persist.sys.locale");
            }
            hashMap.put(key31, remove31);
            KKUAUtil.Key key32 = KKUAUtil.Key.IV;
            String remove32 = map.remove(key32);
            if (remove32 == null) {
                remove32 = deviceInfoProvider.getInstallId(context);
            }
            if (isNotEmpty(remove32)) {
                hashMap.put(key32, remove32);
            }
            KKUAUtil.Key key33 = KKUAUtil.Key.GL;
            String remove33 = map.remove(key33);
            if (remove33 == null) {
                // Locale.US keeps '.' as the decimal mark. For example, longitude 116.4 and
                // latitude 39.9 give "116.4-39.9", and latitude -33.9 gives "116.4--33.9". The
                // result is never empty, so GL is always added.
                remove33 = String.format(Locale.US, "%s-%s", Double.valueOf(deviceInfoProvider.getLongitude(context)), Double.valueOf(deviceInfoProvider.getLatitude(context)));
            }
            if (isNotEmpty(remove33)) {
                hashMap.put(key33, remove33);
            }
            KKUAUtil.Key key34 = KKUAUtil.Key.AREA;
            String remove34 = map.remove(key34);
            if (remove34 == null) {
                remove34 = deviceInfoProvider.getArea(context);
            }
            if (isNotEmpty(remove34)) {
                hashMap.put(key34, remove34);
            }
            KKUAUtil.Key key35 = KKUAUtil.Key.REV;
            String remove35 = map.remove(key35);
            if (remove35 == null) {
                remove35 = deviceInfoProvider.getReleaseVersion(context);
            }
            if (isNotEmpty(remove35)) {
                hashMap.put(key35, remove35);
            }
            KKUAUtil.Key key36 = KKUAUtil.Key.NS;
            String remove36 = map.remove(key36);
            if (remove36 == null) {
                remove36 = deviceInfoProvider.getNetworkStatus(context);
            }
            if (isNotEmpty(remove36)) {
                hashMap.put(key36, remove36);
            }
            KKUAUtil.Key key37 = KKUAUtil.Key.DPR;
            String remove37 = map.remove(key37);
            if (remove37 == null) {
                // This gives "true" or "false", which are never empty, so DPR is always present
                // with a provider.
                remove37 = String.valueOf(deviceInfoProvider.isHighDensity(context));
            }
            if (isNotEmpty(remove37)) {
                hashMap.put(key37, remove37);
            }
        } else {
            KKUAUtil.Key key38 = KKUAUtil.Key.SL;
            String remove38 = map.remove(key38);
            hashMap.put(key38, remove38 == null ? SystemPropertiesReflect.get("persist.sys.locale") : remove38);
        }
        // Leftover provider entries are copied as they are, skipping null keys and null values.
        if (!map.isEmpty()) {
            for (KKUAUtil.Key key39 : map.keySet()) {
                if (key39 != null) {
                    String str6 = (String) map.get(key39);
                    if (str6 != null) {
                        hashMap.put(key39, str6);
                    }
                }
            }
        }
        return hashMap;
    }

    /**
     * Tags the map with KKV "kkbyv2", overwriting any KKV the provider supplied. The flag is
     * passed through to collectParams.
     */
    public Map<KKUAUtil.Key, String> collectParamsV2(Context context, boolean z) {
        Map<KKUAUtil.Key, String> collectParams = collectParams(context, z);
        collectParams.put(KKUAUtil.Key.KKV, "kkbyv2");
        return collectParams;
    }

    /**
     * Serializes the V3 map and encrypts it with the default key, returning only the header value.
     * This is "" when no key exists or encryption fails.
     */
    public final String encodeV2(Context context) {
        return (String) encryptDefault(KKUAUtil.serialize(collectParamsV3(context))).second;
    }

    public Map<KKUAUtil.Key, String> collectParamsV3(Context context) {
        Map<KKUAUtil.Key, String> collectParams = collectParams(context, false);
        collectParams.put(KKUAUtil.Key.KKV, "kkbyv3");
        return collectParams;
    }

    /**
     * Like encodeV2, but str selects which key encrypt looks up.
     */
    public final String encodeV3(Context context, String str) {
        return (String) encrypt(KKUAUtil.serialize(collectParamsV3(context)), str).second;
    }

    /**
     * Each entry becomes "KEY(value);". Every ';' is then followed by a newline, so
     * "DV(X);BV(1.0);" becomes "DV(X);\nBV(1.0);\n". The trim runs before the replace, so the
     * trailing newline stays, and semicolons inside values also break lines. HashMap order is
     * unspecified.
     */
    public final String buildUaString(Context context) {
        Map<KKUAUtil.Key, String> collectParamsV3 = collectParamsV3(context);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<KKUAUtil.Key, String> entry : collectParamsV3.entrySet()) {
            sb.append(entry.getKey());
            sb.append("(");
            sb.append(entry.getValue());
            sb.append(");");
        }
        return sb.toString().trim().replaceAll(";", ";\n");
    }

    /**
     * The product token str is used only when a string is actually built, so once cached, later
     * calls return the first result whatever str they pass.
     */
    public final String getUserAgent(Context context, String str) {
        if (!isNotEmpty(this.cachedUserAgent)) {
            String uuid = IdentityUtil.getUuid(context);
            if (isNotEmpty(uuid)) {
                this.cachedUserAgent = buildUserAgent(context, str, uuid);
            } else {
                // Without a uuid the result is not cached, so a later call can retry.
                return buildUserAgent(context, str, uuid);
            }
        }
        // The string is logged only after setDebugEnabled(true).
        if (this.debugEnabled) {
            AppLog2.debug(TAG, "UserAgent: %s", this.cachedUserAgent);
        }
        return this.cachedUserAgent;
    }

    private String getBoardName() {
        return BoardUtil.getBoard();
    }

    private String getLocaleProp() {
        return SystemPropertiesReflect.get(OplusSystemProps.PROP_LOCALE);
    }

    /**
     * Null-safe: both null and zero-length count as empty.
     */
    private static boolean isNotEmpty(CharSequence charSequence) {
        return charSequence != null && charSequence.length() > 0;
    }

    /**
     * Passes a null key name, which selects the default key in encrypt.
     */
    public final Pair<String, String> encryptDefault(byte[] bArr) {
        return encrypt(bArr, null);
    }

    public void setChannel(String str) {
        if (str != null) {
            this.channel = str;
        }
    }

    /**
     * This affects only later setProvider calls, not a provider already set.
     */
    public void setOverrideAllowed(boolean z) {
        this.overrideAllowed = z;
    }

    public void setDebugEnabled(boolean z) {
        this.debugEnabled = z;
    }

    /**
     * The first provider is always accepted. A replacement, including null, is accepted only while
     * overrideAllowed is true.
     */
    public void setProvider(DeviceInfoProvider deviceInfoProvider) {
        if (this.provider == null || this.overrideAllowed) {
            this.provider = deviceInfoProvider;
        }
    }
}
