/*
 * Presents one API over a volume description that may be a framework VolumeInfo or one of two
 * vendor wrapper types, chosen at runtime by OsVersion. The constructor stores the object in
 * volumeInfo when the system API applies, otherwise in wrapped. Each getter tests the system API
 * first, then the oplus wrapper, then the color wrapper, and throws UnSupportedApiVersionException
 * when none applies. The color path goes through VolumeInfoAccessor, which casts to the com.color
 * wrapper rather than the com.oplus one imported here.
 */
package storage.compat;

import android.os.Build;
import android.os.storage.DiskInfo;
import android.os.storage.VolumeInfo;

import androidx.annotation.RequiresApi;

import com.oplus.compat.utils.util.UnSupportedApiVersionException;
import com.oplus.compatsdk.annotation.OplusCompatibleMethod;
import com.oplus.inner.os.storage.VolumeInfoWrapper;

import java.io.File;

import app.compat.OsVersion;

public class VolumeInfoCompat {
    private static final String NATIVE_CLASS_NAME = "VolumeInfoNative";
    /**
     * The public constructor fills exactly one of these two fields and leaves the other null.
     */
    private Object wrapped;
    private VolumeInfo volumeInfo;

    private VolumeInfoCompat() {
        super();
    }

    /**
     * The field chosen here depends on useSystemApi at construction; the getters test it again, so
     * they read the filled field only while its answer stays the same.
     */
    public VolumeInfoCompat(Object obj) {
        super();
        if (OsVersion.useSystemApi()) {
            this.volumeInfo = (VolumeInfo) obj;
        } else {
            this.wrapped = obj;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public String getFsUuid2() throws UnSupportedApiVersionException {
        if (OsVersion.useSystemApi()) {
            return this.volumeInfo.getFsUuid();
        } else if (OsVersion.useOplusWrapper()) {
            return ((VolumeInfoWrapper) this.wrapped).getFsUuid();
        } else if (OsVersion.useColorWrapper()) {
            // The color path returns an untyped value that is cast to String here.
            String fsUuid = (String) this.callFsUuid(wrapped);
            return fsUuid;
        }
        throw new UnSupportedApiVersionException();
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public String getId2() throws UnSupportedApiVersionException {
        if (OsVersion.useSystemApi()) {
            return this.volumeInfo.getId();
        } else if (OsVersion.useOplusWrapper()) {
            return ((VolumeInfoWrapper) this.wrapped).getId();
        } else if (OsVersion.useColorWrapper()) {
            String id = (String) this.callId(this.wrapped);
            return id;
        }
        throw new UnSupportedApiVersionException();
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public File getPath2() throws UnSupportedApiVersionException {
        if (OsVersion.useSystemApi()) {
            return this.volumeInfo.getPath();
        } else if (OsVersion.useOplusWrapper()) {
            return ((VolumeInfoWrapper) this.wrapped).getPath();
        } else if (OsVersion.useColorWrapper()) {
            File file = (File) this.callPath(this.wrapped);
            return file;
        }
        throw new UnSupportedApiVersionException();
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public String getStringPath2() throws UnSupportedApiVersionException {
        if (OsVersion.useSystemApi()) {
            // The framework path reads VolumeInfo's public path field directly.
            return this.volumeInfo.path;
        } else if (OsVersion.useOplusWrapper()) {
            return ((VolumeInfoWrapper) this.wrapped).getStringPath();
        } else if (OsVersion.useColorWrapper()) {
            String stringPath = (String) this.callStringPath(this.wrapped);
            return stringPath;
        }
        throw new UnSupportedApiVersionException();
    }
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public Object getVolumeInfo() throws UnSupportedApiVersionException {
        // Unlike the getters, this needs only useWrapper, covering either wrapper type, and
        // returns the stored object as is.
        if (OsVersion.useSystemApi()) {
            return this.volumeInfo;
        } else if (OsVersion.useWrapper()) {
            return this.wrapped;
        }
        throw new UnSupportedApiVersionException();
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public boolean isSd2() throws UnSupportedApiVersionException {
        if (OsVersion.useSystemApi()) {
            boolean isSd = false;
            // A volume with no DiskInfo counts as not SD; otherwise the disk's own SD check
            // decides.
            DiskInfo disk = this.volumeInfo.getDisk();
            if (disk != null && disk.isSd()) {
                return true;
            }
            return isSd;
        } else if (OsVersion.useOplusWrapper()) {
            return ((VolumeInfoWrapper) this.wrapped).isSd();
        } else if (OsVersion.useColorWrapper()) {
            // The accessor returns a boxed Boolean, which is unboxed here.
            Boolean ret = (Boolean) this.callIsSd(this.wrapped);
            return ret.booleanValue();
        } else {
            throw new UnSupportedApiVersionException();
        }
    }

    @OplusCompatibleMethod
    private static Object callFsUuid(Object obj) {
        return VolumeInfoAccessor.getFsUuid3(obj);
    }

    @OplusCompatibleMethod
    private static Object callId(Object obj) {
        return VolumeInfoAccessor.getId3(obj);
    }

    @OplusCompatibleMethod
    private static Object callPath(Object obj) {
        return VolumeInfoAccessor.getPath3(obj);
    }

    @OplusCompatibleMethod
    private static Object callStringPath(Object obj) {
        return VolumeInfoAccessor.getStringPath3(obj);
    }

    @OplusCompatibleMethod
    private static Object callIsSd(Object obj) {
        return VolumeInfoAccessor.isSd3(obj);
    }
}
