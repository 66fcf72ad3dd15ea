/*
 * Turns an envelope protobuf response body into a BaseResult that pairs a ResultInfo with the
 * decoded payload. convert parses the OPbResponse.Response wrapper, copies its status and optional
 * fields into ResultInfo, and decodes the inner result bytes with the injected parser only when
 * ret is SUCCESS. Protobuf parse failures are reported as a ResultInfo with
 * ERROR_PARSE_RESULT_EXCEPTION instead of being thrown. The body is closed on every path.
 */
package com.heytap.struct.webservice.opb;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.heytap.browser.common.log.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class BRPbResponseBodyConverter implements Converter<ResponseBody, BaseResult<?>> {
    private static final String TAG = "BRPbResponseBodyConvert";
    private final Parser parser;
    private final ExtensionRegistryLite registry;

    public BRPbResponseBodyConverter(Parser parser, ExtensionRegistryLite registry) {
        this.parser = parser;
        this.registry = registry;
    }

    @Override
    public BaseResult<?> convert(ResponseBody value) throws IOException {
        try {
            OPbResponse.Response response = OPbResponse.Response.parseFrom(value.byteStream());
            ResultInfo resultInfo = new ResultInfo();
            resultInfo.ret = response.getRet();
            resultInfo.version = response.getVersion();
            // Optional fields are copied only when present, so absent ones keep ResultInfo's
            // defaults, such as a reqGapMillis of -1 and an empty terminatedReason.
            if (response.hasErrmsg()) {
                resultInfo.msg = response.getErrmsg();
            }
            if (response.hasFeedssession()) {
                resultInfo.feedSession = response.getFeedssession();
            }
            if (response.hasReqGap()) {
                // Scaled by 1000 into reqGapMillis, so a gap of 3 is stored as 3000.
                resultInfo.reqGapMillis = response.getReqGap() * 1000;
            }
            if (response.hasTerminatedReason()) {
                resultInfo.terminatedReason = response.getTerminatedReason();
            }
            if (response.hasRequestId()) {
                resultInfo.requestId = response.getRequestId();
            }
            if (response.hasTimestamp()) {
                resultInfo.timestamp = response.getTimestamp();
            }
            List<OPbResponse.EchoCookie> echoCookieList = response.getEchoCookieList();
            // The cookie list stays null when the envelope carries no cookies.
            if (echoCookieList != null && !echoCookieList.isEmpty()) {
                List<EchoCookie> cookieList = new ArrayList<>();
                for (int i = 0; i < echoCookieList.size(); i++) {
                    OPbResponse.EchoCookie cookie = echoCookieList.get(i);
                    EchoCookie echoCookie = new EchoCookie(cookie.getDomainList(),
                        cookie.getCookies(), cookie.getExpires());
                    cookieList.add(echoCookie);
                }
                resultInfo.echoCookie = cookieList;
            }

            if (resultInfo.ret == ResultInfo.SUCCESS) {
                byte[] resultArray = response.getResult().toByteArray();
                // An empty result payload yields null data rather than a parse of zero bytes.
                return resultArray.length > 0 ? new BaseResult<>(resultInfo,
                    parser.parseFrom(response.getResult().toByteArray(), registry)) :
                    new BaseResult<>(resultInfo, null);
            } else {
                Log.e(TAG, "valid pb,but has exception:%s", resultInfo);
                return new BaseResult<>(resultInfo, null);
            }
        } catch (InvalidProtocolBufferException e) {
            Log.e(TAG, e, "parse pb exception");
            ResultInfo resultInfo = new ResultInfo();
            resultInfo.ret = ResultInfo.ERROR_PARSE_RESULT_EXCEPTION;
            resultInfo.version = -1;
            resultInfo.msg = e.getMessage();
            return new BaseResult<>(resultInfo, null);
        } finally {
            value.close();
        }
    }

}
