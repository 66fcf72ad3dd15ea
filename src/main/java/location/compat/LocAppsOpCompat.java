package location.compat;

import android.location.LocAppsOp;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.oplus.compat.utils.util.UnSupportedApiVersionException;
import com.oplus.compatsdk.annotation.OplusCompatibleMethod;

import version.OsVersion;

import java.util.HashMap;

/**
 * Routes each call to the native op object on new OS versions or to the wrapper on legacy ones;
 * any other version throws.
 */
public class LocAppsOpCompat {
	private LocAppsOp locAppsOp;

	private Object compatOp;

	/**
	 * @throws UnSupportedApiVersionException when neither the native nor the wrapper API is available
	 */
	@RequiresApi(api = Build.VERSION_CODES.Q)
	public LocAppsOpCompat() throws UnSupportedApiVersionException {
		// Only one of locAppsOp and compatOp is set, chosen by the same version checks every
		// method repeats.
		if(OsVersion.isNewOs()) {
			locAppsOp = new LocAppsOp();
		}else if(OsVersion.isLegacyOs()) {
			// The wrapper is created in a static helper field, so all instances built on legacy OS
			// share the latest one.
			compatOp = createWrapper();
		}else {
			throw new UnSupportedApiVersionException();
		}
	}

	/**
	 * . Getting all App LocAppsOp
	 *
	 * @return the apps op
	 * @throws UnSupportedApiVersionException the un supported api version exception
	 */
	@RequiresApi(api = Build.VERSION_CODES.Q)
	public HashMap<String, Integer> getAppsOp() throws UnSupportedApiVersionException{
		if(OsVersion.isNewOs()){
			return locAppsOp.getAppsOp();
		}else if(OsVersion.isLegacyOs()) {
			// The wrapper result comes back as Object and is cast here, so its runtime type must
			// be a HashMap.
			return (HashMap<String, Integer>) fetchAppsOp();
		}else{
			throw new UnSupportedApiVersionException();
		}
	}

	/**
	 * Gets the compat delegate.
	 *
	 * @return the compat delegate
	 */
	public Object getDelegate(){
		// Unlike the other methods, an unsupported version yields null here instead of throwing.
		if(OsVersion.isNewOs()){
			return locAppsOp;
		}else if(OsVersion.isLegacyOs()){
			return compatOp;
		}else{
			return null;
		}
	}

	/**
	 * .Get apk location Level <p>
	 *
	 * @return the location op level
	 * @throws UnSupportedApiVersionException the un supported api version exception
	 */
	@RequiresApi(api = Build.VERSION_CODES.Q)
	public int getOpLevel() throws UnSupportedApiVersionException{
		if(OsVersion.isNewOs()){
			return locAppsOp.getOpLevel();
		}else if(OsVersion.isLegacyOs()){
			// Unboxing cast: the wrapper's level must be an Integer.
			return (int)fetchOpLevel();
		}else{
			throw new UnSupportedApiVersionException();
		}
	}

	/**
	 * These private static bridges keep every wrapper call behind one annotated entry point per
	 * operation.
	 */
	@OplusCompatibleMethod
	private static Object fetchAppsOp() {
		return LocAppsOpWrapperHelper.getAppsOp();
	}

	@OplusCompatibleMethod
	private static Object fetchOpLevel() {
		return LocAppsOpWrapperHelper.getOpLevel();
	}

	@OplusCompatibleMethod
    private static Object createWrapper() {
        return LocAppsOpWrapperHelper.createWrapper();
    }

    @OplusCompatibleMethod
    private static void applyAppOp(String pkgName, int level) {
        LocAppsOpWrapperHelper.setAppOp(pkgName, level);
    }

    @OplusCompatibleMethod
    private static void applyAppsOp(HashMap<String, Integer> appsOp) {
        LocAppsOpWrapperHelper.setAppsOp(appsOp);
    }

    @OplusCompatibleMethod
    private static void applyOpLevel(int level) {
        LocAppsOpWrapperHelper.setOpLevel(level);
    }

	/**
	 * .Set an APP location mode <p>
	 *
	 * @param pkg the package name.
	 * @param op  the location level.
	 * @throws UnSupportedApiVersionException the un supported api version exception
	 */
	@RequiresApi(api = Build.VERSION_CODES.Q)
	public void setAppOp(String pkg, int op) throws UnSupportedApiVersionException{
		if(OsVersion.isNewOs()){
			locAppsOp.setAppOp(pkg, op);
		}else if(OsVersion.isLegacyOs()){
			applyAppOp(pkg, op);
		}else{
			throw new UnSupportedApiVersionException();
		}
	}

	/**
	 * . Set all Apps' location Level
	 *
	 * @param appsOp AppPackageName,AppLocLevel
	 * @throws UnSupportedApiVersionException the un supported api version exception
	 */
	@RequiresApi(api = Build.VERSION_CODES.Q)
	public void setAppsOp(HashMap<String, Integer> appsOp) throws UnSupportedApiVersionException{
		if(OsVersion.isNewOs()){
			locAppsOp.setAppsOp(appsOp);
		}else if(OsVersion.isLegacyOs()){
			applyAppsOp(appsOp);
		}else{
			throw new UnSupportedApiVersionException();
		}
	}

	/**
	 * . Set Location System Level<p>
	 *
	 * @param level the location level.
	 * @throws UnSupportedApiVersionException the un supported api version exception
	 */
	@RequiresApi(api = Build.VERSION_CODES.Q)
	public void setOpLevel(int level) throws UnSupportedApiVersionException{
        if(OsVersion.isNewOs()){
            locAppsOp.setOpLevel(level);
        }else if(OsVersion.isLegacyOs()){
            applyOpLevel(level);
        }else{
            throw new UnSupportedApiVersionException();
        }
    }
}
