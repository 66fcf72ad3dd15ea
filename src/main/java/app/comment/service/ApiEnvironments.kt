/*
 * Two empty marker classes carry endpoint settings as annotations. Each lists production HTTPS and
 * HTTP hosts plus a dev host and a test host, and selects the default call adapter and Gson
 * conversion. Both classes hold identical values.
 */
package app.comment.service

import com.heytap.struct.webservice.BaseUrl
import com.heytap.struct.webservice.CallAdapter
import com.heytap.struct.webservice.ConvertFactory

class ApiEnvironments {

    @BaseUrl(
        value = [UrlConstants.PROD_HOST_HTTPS, UrlConstants.PROD_HOST_HTTP],
        dev = [UrlConstants.DEV_COMMENT_HOST, UrlConstants.DEV_COMMENT_HOST],
        test = [UrlConstants.TEST_CLIENT_HOST, UrlConstants.TEST_CLIENT_HOST]
    )
    @CallAdapter(CallAdapter.CallAdapterType.Default)
    @ConvertFactory(ConvertFactory.DataType.Gson)
    class CommentServiceConfig

    @BaseUrl(
        value = [UrlConstants.PROD_HOST_HTTPS, UrlConstants.PROD_HOST_HTTP],
        dev = [UrlConstants.DEV_COMMENT_HOST, UrlConstants.DEV_COMMENT_HOST],
        test = [UrlConstants.TEST_CLIENT_HOST, UrlConstants.TEST_CLIENT_HOST]
    )
    @CallAdapter(CallAdapter.CallAdapterType.Default)
    @ConvertFactory(ConvertFactory.DataType.Gson)
    class CommentClientConfig
}
