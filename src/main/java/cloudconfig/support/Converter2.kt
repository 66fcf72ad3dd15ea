package cloudconfig.support

/** The oplus cloud config's converter type (support.Converter under its other name). */
typealias Converter2<In, Out> = support.Converter<In, Out>
