// Stand-in for the single-film pay order repository (package repo: no file in the first commit, no
// registry artifact) that FilmDetailVipBusinessManager asks to create a pay order and to query its
// result. Billing is not rebuilt here: no order is created and every query answers unpaid, so the
// manager runs its failure paths (a toast, no playback unlock).
package repo;

import com.heytap.longvideo.protocols.vip.bean.PayOrderEntity;
import com.heytap.longvideo.protocols.vip.bean.PayResultEntity;
import com.heytap.yoli.component.network.entity.ResultData;

import io.reactivex.Observable;

public class FilmVipRepository {

    private static final String UNAVAILABLE = "payment is not available";

    public Observable<ResultData<PayOrderEntity>> createPayOrder(String price, String title, String source, String sid) {
        return Observable.just(unavailable());
    }

    public Observable<ResultData<PayResultEntity>> queryPayResult(String orderId) {
        return Observable.just(unavailable());
    }

    private static <T> ResultData<T> unavailable() {
        ResultData<T> result = new ResultData<>();
        result.setMsg(UNAVAILABLE);
        return result;
    }
}
