/*
 * Keeps a process-wide list of product codes. The private constructor first touches the
 * PreloadResBase singleton, and every access goes through getInstance(). register itself accepts
 * duplicates, so callers check isRegistered before registering.
 */
package preload2;

import android.text.TextUtils;

import com.heytap.webpro.preload.res.db.PreloadResBase;

import java.util.ArrayList;

/**
 * 业务注册中心
 *
 */
public class PreloadCodeRegistry {

    private static final PreloadCodeRegistry INSTANCE = new PreloadCodeRegistry();

    private final ArrayList<String> registeredCodes;

    private PreloadCodeRegistry() {
        PreloadResBase.getInstance();
        this.registeredCodes = new ArrayList<>();
    }

    /**
     * 注册业务代码
     *
     * @param productCode 业务代码
     */
    public void register(String productCode) {
        // Empty or null codes are dropped, so isRegistered can never report them as present.
        if (!TextUtils.isEmpty(productCode)) {
            registeredCodes.add(productCode);
        }
    }

    /**
     * 查询 productCode 是否已注册
     *
     * @param productCode 业务代码
     * @return 是否已注册
     */
    public boolean isRegistered(String productCode) {
        if (TextUtils.isEmpty(productCode)) {
            return false;
        }
        for (String code : registeredCodes) {
            if (TextUtils.equals(productCode, code)) {
                return true;
            }
        }
        return false;
    }

    public static PreloadCodeRegistry getInstance() {
        return INSTANCE;
    }
}
