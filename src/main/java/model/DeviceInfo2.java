/*
 * Mutable holder for a device's name, IP and uid, plus an arbitrary object for the underlying
 * device. Values are set through the constructor or setters and returned as stored.
 */
package model;

/**
 * 设备信息
 */
public class DeviceInfo2 {
    private String name;// 设备名称
    private String ip;// 设备 ip
    private String uid;// 设备关联 uid
    private Object device;//真实的设备对象

    /**
     * All fields start null; device is not assigned here but keeps the default null of an object
     * field.
     */
    public DeviceInfo2() {
        name = null;
        ip = null;
        uid = null;
    }

    public DeviceInfo2(String name, String ip, String uid, Object device) {
        this.name = name;
        this.ip = ip;
        this.uid = uid;
        this.device = device;
    }

    public Object getDevice() {
        return device;
    }

    public String getIp() {
        return ip;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public void setDevice(Object device) {
        this.device = device;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Prints the device object through its own toString, or "null" when unset.
        return "HMDeviceInfo{" +
                "name='" + name + '\'' +
                ", ip='" + ip + '\'' +
                ", uid='" + uid + '\'' +
                ", device=" + device +
                '}';
    }
}
