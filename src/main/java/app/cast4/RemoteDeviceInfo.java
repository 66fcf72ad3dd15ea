package app.cast4;

/** What a cast receiver tells about itself: maker, model, versions, id, name and address. */
public class RemoteDeviceInfo {
    private String manufacturer;
    private String model;
    private String hwVersion;
    private String swVersion;
    private String uuid;
    private String deviceName;
    private String localAddress;
    private boolean supportProprietary;
    private boolean customizedInstallable;

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getHwVersion() {
        return hwVersion;
    }

    public void setHwVersion(String hwVersion) {
        this.hwVersion = hwVersion;
    }

    public String getSwVersion() {
        return swVersion;
    }

    public void setSwVersion(String swVersion) {
        this.swVersion = swVersion;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getLocalAddress() {
        return localAddress;
    }

    public void setLocalAddress(String localAddress) {
        this.localAddress = localAddress;
    }

    public boolean isSupportProprietary() {
        return supportProprietary;
    }

    public void setSupportProprietary(boolean supportProprietary) {
        this.supportProprietary = supportProprietary;
    }

    public boolean isCustomizedInstallable() {
        return customizedInstallable;
    }

    public void setCustomizedInstallable(boolean customizedInstallable) {
        this.customizedInstallable = customizedInstallable;
    }

    @Override
    public String toString() {
        return "RemoteDeviceInfo{manufacturer=" + manufacturer + ", model=" + model + ", hwVersion=" + hwVersion + ", swVersion=" + swVersion + ", uuid=" + uuid + ", deviceName=" + deviceName + ", localAddress=" + localAddress + ", supportProprietary=" + supportProprietary + ", customizedInstallable=" + customizedInstallable + "}";
    }
}
