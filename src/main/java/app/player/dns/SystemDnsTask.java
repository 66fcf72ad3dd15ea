/*
 * Resolves a host through SocketUtil.getAllAddressThrowable and maps each failure type to its own
 * error code: 104 for an invalid parameter, 105 for an unknown host, 106 for a security error and
 * 100 for anything else. On failure it returns null, which DnsTask.run reports as a failure.
 */
package app.player.dns;

import com.rallerel.media.player.utils.SocketUtil;

import java.net.UnknownHostException;
import java.security.InvalidParameterException;

/**
 * 系统DNS任务
 */
public class SystemDnsTask extends DnsTask {
    @Override
    public String[] resolveAddresses(String hostName) {
        String[] ret = null;
        try {
            ret = SocketUtil.getAllAddressThrowable(hostName);
        } catch (InvalidParameterException e) {
            setErrorMessage(e.getMessage());
            recordError(104);
            e.printStackTrace();
        } catch (UnknownHostException e) {
            setErrorMessage(e.getMessage());
            recordError(105);
            e.printStackTrace();
        } catch (SecurityException e) {
            setErrorMessage(e.getMessage());
            recordError(106);
            e.printStackTrace();
        } catch (Exception e) {
            setErrorMessage(e.getMessage());
            recordError(100);
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int getTimeout() {
        // recordError adds this value to every error code, so this task's errors start at 200000.
        return 200000;
    }
}
