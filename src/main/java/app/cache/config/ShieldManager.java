package app.cache.config;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.oplus.shield.utils.h_2;

import app.auth.CallerAuthenticator;
import app.auth.PermissionChecker;
import app.auth.SignatureChecker;
import transaction.TransactionManager;

/**
 * 安全管理器单例
 * 
 * 功能：
 * - 管理签名校验
 * - 管理权限检查
 * - 管理调用方认证
 * - 提供统一的安全接口
 */
public class ShieldManager {
    
    /**
     * Double-checked locking. volatile ensures other threads never see a partly built instance.
     */
    private static volatile ShieldManager instance;
    
    // 初始化状态标记
    private volatile boolean initialized = false;
    
    private Context context;
    
    private SignatureChecker signatureChecker;
    private PermissionChecker permissionChecker;
    private CallerAuthenticator callerAuthenticator;
    
    private ShieldManager() {
    }
    
    /**
     * 获取单例实例
     */
    public static ShieldManager getInstance() {
        // The first check avoids taking the lock once the instance exists.
        if (instance == null) {
            synchronized (ShieldManager.class) {
                if (instance == null) {
                    instance = new ShieldManager();
                }
            }
        }
        return instance;
    }
    
    /**
     * 获取系统包名
     * 根据设备类型返回不同的系统包名
     */
    private String getSystemPackageName() {
        // The process counts as the system package when its package name matches this result.
        // Which name applies depends on h_2.b().
        if (h_2.b()) {
            return "com.oplus.systemcore";
        } else {
            return AppPlatformInfo.getAppPlatformPackage().toString();
        }
    }
    
    /**
     * 初始化安全模块
     * 
     * @param context 上下文
     */
    public synchronized void init(@NonNull Context context) {
        // 防止重复初始化
        if (initialized) {
            return;
        }
        // The flag is set before the work below. If a later step throws, init is never retried and
        // the checkers may stay null.
        initialized = true;
        
        // 获取 ApplicationContext
        if (!(context instanceof Application)) {
            // An Application is kept as is, and anything else is reduced to its application
            // context to avoid holding an Activity.
            context = context.getApplicationContext();
        }
        this.context = context;
        
        // 运行在系统包进程中时，额外初始化服务端组件
        if (context != null && TextUtils.equals(context.getPackageName(), getSystemPackageName())) {
            // Server-side components start only inside the system package process. Other processes
            // get only the checkers.
            TransactionManager.init();
            com.oplus.shield.utils.c_2.e(context);
            com.oplus.shield.utils.b_2.e().f(context);
        }
        
        // 初始化各个检查器
        this.signatureChecker = new SignatureChecker(context);
        // The checkers are built after the server setup, and they are all null until init runs.
        this.permissionChecker = new PermissionChecker(context);
        this.callerAuthenticator = new CallerAuthenticator(context);
    }
    
    /**
     * 检查安全组件是否开启
     */
    public boolean isEnabled() {
        // Enabled is the inverse of b_2.e().g().
        return !com.oplus.shield.utils.b_2.e().g();
    }
    
    /**
     * 验证签名
     */
    public boolean verifySignature(String packageName, String signature, String checksum) {
        // Calling this before init throws NullPointerException because signatureChecker is still
        // null.
        return signatureChecker.verify(packageName, signature, checksum);
    }
    
    /**
     * 验证 Key
     */
    public boolean verifyKey(String key, String value) {
        // Calling this before init throws NullPointerException because callerAuthenticator is
        // still null.
        return callerAuthenticator.authenticate(key, value);
    }
    
    /**
     * 检查权限
     */
    public boolean verifyPermission(String permissionCode, int level) {
        // Calling this before init throws NullPointerException because permissionChecker is still
        // null.
        return permissionChecker.checkPermission(permissionCode, level);
    }
}
