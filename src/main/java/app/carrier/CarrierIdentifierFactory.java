/*
 * Creates CarrierIdentifier objects through a constructor that is looked up by reflection, and
 * allows this only on Q-level platforms. createCarrierIdentifier checks the OS version first. It
 * reaches ConstructorHolder only when the device is at least Q but below R, so the holder's static
 * initializer and its reflective lookup run only in that case.
 */
package app.carrier;

import android.os.Build;
import android.service.carrier.CarrierIdentifier;

import androidx.annotation.RequiresApi;

import com.oplus.compat.utils.util.UnSupportedApiVersionException;
import com.oplus.utils.reflect.MethodName;
import com.oplus.utils.reflect.RefClass;
import com.oplus.utils.reflect.RefConstructor;

import app.compat.OsVersion;

/**
 * Builds a {@link CarrierIdentifier} object.
 */
public class CarrierIdentifierFactory {

    /**
     * Creates a {@link CarrierIdentifier} by its hidden constructor.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static CarrierIdentifier createCarrierIdentifier(String mcc, String mnc,
            String spn, String imsi, String gid1, String gid2,
            String plmn, int carrierAppToken, int simType) throws UnSupportedApiVersionException {

        // R is tested before Q because an R or later device also passes isAtLeastQ; if the two
        // branches were swapped, those devices would reach the reflective constructor.
        if (OsVersion.isAtLeastR()) {
            throw new UnSupportedApiVersionException("Not supported in R because of blacklist");
        } else if (OsVersion.isAtLeastQ()) {
            // The arguments are passed in the same order as the parameter list declared on
            // sConstructor: seven Strings followed by two ints.
            return ConstructorHolder.sConstructor.newInstance(mcc, mnc, spn, imsi, gid1, gid2, plmn, carrierAppToken,
                    simType);
        } else {
            throw new UnSupportedApiVersionException("Not supported before Q");
        }
    }

    /**
     * Private because the class only offers a static factory method.
     */
    private CarrierIdentifierFactory() {
    }

    /**
     * Constructor Cache.
     */
    public static class ConstructorHolder {
        static {
            // This load sits in the holder's static block, so it runs only when sConstructor is
            // first read, which happens only from the Q branch.
            RefClass.load(ConstructorHolder.class, CarrierIdentifier.class);
        }

        /**
         * The declared parameter types choose the constructor that takes seven Strings and then
         * two ints, matching mcc through plmn, carrierAppToken and simType.
         */
        @MethodName(params = {String.class, String.class, String.class, String.class, String.class, String.class,
                String.class, int.class, int.class})
        public static RefConstructor<CarrierIdentifier> sConstructor;
    }
}
