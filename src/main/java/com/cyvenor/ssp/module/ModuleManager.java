package com.cyvenor.ssp.module;

/**
 * Holds the SSP SDK's modules, registered by the modules themselves as they start, and hands
 * queries on to the module they name ("module_ssp", "module_download").
 */
public class ModuleManager {

    public static final String MODULE_SSP = "module_ssp";
    public static final String MODULE_DOWNLOAD = "module_download";

    private static volatile ModuleManager inst;

    private volatile ModuleInterface moduleSsp;
    private volatile ModuleInterface moduleDownload;

    public static ModuleManager getInst() {
        if (inst == null) {
            synchronized (ModuleManager.class) {
                if (inst == null) {
                    inst = new ModuleManager();
                }
            }
        }
        return inst;
    }

    public void setModuleSsp(ModuleInterface module) {
        moduleSsp = module;
    }

    public void setModuleDownload(ModuleInterface module) {
        moduleDownload = module;
    }

    /** The registered module of that name, or null when it has not started. */
    public ModuleInterface getModule(String moduleName) {
        if (MODULE_SSP.equals(moduleName)) {
            return moduleSsp;
        }
        if (MODULE_DOWNLOAD.equals(moduleName)) {
            return moduleDownload;
        }
        return null;
    }

    /** The named module's data for key and value; null when the module is not registered. */
    public static Object getModuleObjectInfo(String moduleName, String key, String value) {
        ModuleInterface module = getInst().getModule(moduleName);
        return module == null ? null : module.getModuleData(key, value);
    }

    /** As {@link #getModuleObjectInfo}, as text; null when there is no data. */
    public static String getModuleStringInfo(String moduleName, String key, String value) {
        Object data = getModuleObjectInfo(moduleName, key, value);
        return data == null ? null : String.valueOf(data);
    }
}
