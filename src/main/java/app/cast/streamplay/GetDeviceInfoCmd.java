/*
 * Builds a device-info request with no envelope or body of its own; it carries only the caller app
 * name from the Builder and streamPlayCmdType GetDeviceInfoCmd, which is what distinguishes it
 * from the other body-less commands.
 */
package app.cast.streamplay;

public class GetDeviceInfoCmd extends StreamPlayCmd {

    public GetDeviceInfoCmd(Builder builder) {
        mCallerAppName = builder.mCallerAppName;
        mStreamPlayCmdType = GetDeviceInfoCmd.class.getSimpleName();
    }

    @Override
    public String toString() {
        return "StreamPlayGetDeviceInfoCmd{" +
                "mCallerAppName='" + mCallerAppName + '\'' +
                ", mStreamPlayCmdType='" + mStreamPlayCmdType + '\'' +
                '}';
    }

    public static final class Builder {
        public String mCallerAppName;

        public GetDeviceInfoCmd build() {
            return new GetDeviceInfoCmd(this);
        }

        public Builder setCallerAppName(String callerAppName) {
            this.mCallerAppName = callerAppName;
            return this;
        }
    }
}
