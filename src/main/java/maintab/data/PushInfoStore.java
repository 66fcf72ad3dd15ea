/*
 * Implements PushInfoSource on top of the AppDatabase singleton's client push DAO: save inserts a
 * record, and findPushInfo returns the DAO's Single lookup by push id.
 */
package maintab.data;

import com.heytap.yoli.commoninterface.app.database.AppDatabase;
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.ClientPushInfo;

import maintab.model.PushInfoSource;
import io.reactivex.Single;

public class PushInfoStore implements PushInfoSource {

    @Override
    public void save(ClientPushInfo clientPushInfo) {
        AppDatabase.getInstance().getClientPushDao().insert(clientPushInfo);
    }

    @Override
    public Single<ClientPushInfo> findPushInfo(int pushInfoId) {
        return AppDatabase.getInstance().getClientPushDao().getByPushId(pushInfoId);
    }
}
