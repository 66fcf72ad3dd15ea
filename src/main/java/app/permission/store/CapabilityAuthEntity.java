/*
 * Room entity for one capability authorization row: the auth code, its enabled flag, the owning
 * uid and package, the capability name, an expiration, a permission byte array and two timestamps.
 * Getters and setters read and write the fields directly, with no checks.
 */
package app.permission.store;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 能力授权数据库实体类.
 */
@Entity(
        tableName = "a_e"
)
public class CapabilityAuthEntity {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;
    @ColumnInfo(name = "auth_code")
    private String authCode;
    @ColumnInfo(name = "is_enable")
    private boolean enable;
    @ColumnInfo(name = "uid")
    private int uid;
    /**
     * This column name stays camelCase, unlike the snake_case names of the other columns, so
     * queries must spell it exactly as packageName.
     */
    @ColumnInfo(name = "packageName")
    private String packageName;
    @ColumnInfo(name = "capability_name")
    private String capabilityName;
    @ColumnInfo(name = "expiration")
    private long expiration;
    @ColumnInfo(name = "permission")
    private byte[] permission;
    @ColumnInfo(name = "last_update_time")
    private long lastUpdateTime;
    @ColumnInfo(name = "cache_time")
    private long cacheTime;

    /**
     * Takes every column except id; the isEnable parameter fills the enable field, which is stored
     * in is_enable.
     */
    public CapabilityAuthEntity(String authCode, boolean isEnable, int uid, String packageName, String capabilityName, long expiration,
                                byte[] permission, long lastUpdateTime, long cacheTime) {
        this.authCode = authCode;
        this.enable = isEnable;
        this.uid = uid;
        this.packageName = packageName;
        this.capabilityName = capabilityName;
        this.expiration = expiration;
        this.permission = permission;
        this.lastUpdateTime = lastUpdateTime;
        this.cacheTime = cacheTime;
    }

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public long getExpiration() {
        return expiration;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public boolean isEnable() {
        return enable;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getCapabilityName() {
        return capabilityName;
    }

    public String getAuthCode() {
        return authCode;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to it alter this entity's data.
     */
    public byte[] getPermission() {
        return permission;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setExpiration(long expiration) {
        this.expiration = expiration;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setCapabilityName(String capabilityName) {
        this.capabilityName = capabilityName;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * Keeps the caller's array reference without copying it.
     */
    public void setPermission(byte[] permission) {
        this.permission = permission;
    }
}
