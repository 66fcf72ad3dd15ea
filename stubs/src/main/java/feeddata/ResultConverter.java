// Stand-in for feeddata.ResultConverter of the feed data module, which the first commit does not
// carry: turns a failed request's throwable into the ResultInfo a list shows, with the codes the
// app's own list view models use (10001 no connection, 504 timeout, 1403 session expired, -10 other
// I/O, 500 anything else).
package feeddata;

import com.heytap.login.webservice.SessionExpired;
import com.heytap.struct.webservice.opb.ResultInfo;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public final class ResultConverter {

    private ResultConverter() {
    }

    public static ResultInfo convertResult(Throwable throwable) {
        ResultInfo info = new ResultInfo();
        if (throwable instanceof ConnectException || throwable instanceof UnknownHostException) {
            info.ret = 10001;
        } else if (throwable instanceof SocketTimeoutException) {
            info.ret = 504;
        } else if (throwable instanceof SessionExpired) {
            info.ret = 1403;
        } else if (throwable instanceof IOException) {
            info.ret = -10;
        } else {
            info.ret = 500;
        }
        return info;
    }
}
