package app.statistics2

import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.yoli.commoninterface.state.connector.IStatisticsParamsService
import com.heytap.yoli.component.statistic_api.stat.StatProxy
import com.heytap.yoli.startup.StatisticsInitHelper
import statistics.StatisticsParams

/**
 * The statistics' public parameters as a service: the ones StatisticsInitHelper gathers, as JSON
 * text; refresh gathers them again and hands them to the statistics SDK.
 */
@Route(path = StatisticsParams.publicParamsPath)
class PublicStatisticsParams : IStatisticsParamsService {

    override fun getPublicParams(): String = StatisticsInitHelper.getPublicParams(false).toString()

    override fun refresh() {
        StatProxy.setExtraInfo(StatisticsInitHelper.getPublicParams(false))
    }
}
