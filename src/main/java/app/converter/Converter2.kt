package app.converter

/** The one-input converter of the conversion service, as the Kotlin converters name it. */
typealias Converter2<From, Result> = converter.Converter2<From, Result>
