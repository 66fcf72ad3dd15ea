package oplus.version;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 系统版本识别
 *
 */
public class OplusVersionUtils {
    private static final String tag = "OplusVersionUtils";
    public static final boolean osVersion11_3Supported = checkOsVersion11_3();


    private static boolean checkOsVersion11_3() {
        boolean isOsVersion = false;
        try {
            Class<?> clazzOplusBuild = Class.forName("com.oplus.os.OplusBuild");
            Field fOS11_3 = clazzOplusBuild.getField("ValbeRen_11_3");
            int iVer_11_3 = (Integer) fOS11_3.get(null);
            Method method = clazzOplusBuild.getMethod("getOplusOSVERSION");
            int iVersion = (int) method.invoke(null);
            isOsVersion = iVersion >= iVer_11_3;
        } catch (Exception e) {
            // 只拼接信息，不输出日志
            new StringBuilder().append("isOsVersion_11_3: ").append(e.toString());
        }
        return isOsVersion;
    }
}
