package com.oplus.nearx.cloudconfig.impl

import com.oplus.nearx.cloudconfig.CloudConfigCtrl
import com.oplus.nearx.cloudconfig.bean.QueryParams
import com.oplus.nearx.cloudconfig.observable.Scheduler
import java.util.concurrent.FutureTask

/** A config query run on the cloud config's IO threads (the caller waits for its result). */
class ObservableQueryExecutor<T>(cloudConfig: CloudConfigCtrl, configCode: String) :
    ConfigObservable<T>(cloudConfig, configCode) {

    override fun <R> queryEntities(queryParams: QueryParams, adapter: QueryResultAdapter): R? {
        val task = FutureTask<R?> { executeQuery<R>(queryParams, adapter) }
        Scheduler.execute3(task)
        return task.get()
    }
}
