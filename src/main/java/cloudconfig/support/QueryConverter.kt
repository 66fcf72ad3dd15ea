package cloudconfig.support

/** A converter that also rewrites a query's conditions (field names or values) for its rows. */
interface QueryConverter<In, Out> : support.Converter<In, Out> {
    fun convertQuery(queryMap: Map<String, String>): Map<String, String>
}
