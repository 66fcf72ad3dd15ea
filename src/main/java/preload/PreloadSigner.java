package preload;

import androidx.annotation.NonNull;

import com.heytap.webpro.preload.parallel.tbl.entity.PreloadParam;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public interface PreloadSigner {

    /**
     * 签名计算
     * @param params 参数
     * @return 签名
     */
    String getSign(Map<String, String> params);

    /**
     * 获取参数
     * @return 参数
     */
    @NonNull
    Map<String, String> getParams();

    default String transformUrl(String originUrl) {
        return originUrl;
    }

    /**
     * 构建额外参数
     *
     * @param originUrl 原始 URL
     * @param preloadParam 预加载参数
     *
     * @return 额外参数，默认为空
     */
    default Map<String, String> buildExtraParams(String originUrl, List<PreloadParam> preloadParam) {
        return Collections.emptyMap();
    }
}
