package app.config9

interface Logger2 {
    /**
     * Each short method has an empty default body, so an implementer only has to supply the
     * long-named variants.
     */
    fun d(tag: String, text: String) {

    }

    fun debug(tag: String, text: String)

    fun e(tag: String, text: String) {

    }

    fun error(tag: String, text: String)

    fun i(tag: String, text: String) {

    }

    fun info(tag: String, text: String)

    fun v(tag: String, text: String) {

    }

    fun verbose(tag: String, text: String)

    fun w(tag: String, text: String) {

    }

    fun warn(tag: String, text: String)
}
