// Stand-in for the HLog trace-log SDK's listener types (usertrace.UserTraceListeners, an outside SDK
// no registry serves), with the callbacks app.tracelog.TraceLogManager implements.
package usertrace;

import com.usertrace.cdo.usertrace.domain.dto.UserTraceConfigDto;

public final class UserTraceListeners {
    private UserTraceListeners() {
    }

    /** The answer to a trace request: upload the trace the config names, or not (with the reason). */
    public interface UploadListener {
        void onNeedUpload(UserTraceConfigDto config);

        void onDontNeedUpload(String reason);
    }

    /** The outcome of a trace upload. */
    public interface UploaderListener {
        void onUploaderSuccess();

        void onUploaderFailed(String reason);
    }
}
