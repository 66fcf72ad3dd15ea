/*
 * User-trace operations: fetch upload configuration for a tag, upload a parameter string, or
 * upload a file, each declared to throw IOException.
 */
package usertrace;

import com.usertrace.cdo.usertrace.domain.dto.UserTraceConfigDto;

import java.io.File;
import java.io.IOException;

public interface UserTraceApi {
    UserTraceConfigDto checkUpload(String tag) throws IOException;

    UploadResult uploadCode(String params) throws IOException;

    UploadResult uploadFile(String file, File originFile) throws IOException;
}
