/*
 * Holds the statistics public-parameters route path as a compile-time constant.
 */
package statistics

object StatisticsParams {

    const val publicParamsPath = "/Statistics/PublicParams"

}
