package app.config9

interface Logger2 {
    /**
     * Each short method has an empty default body and each long-named one passes to its short
     * form, so an implementer supplies either set.
     */
    fun d(tag: String, text: String) {

    }

    fun debug(tag: String, text: String) {
        d(tag, text)
    }

    fun e(tag: String, text: String) {

    }

    fun error(tag: String, text: String) {
        e(tag, text)
    }

    fun i(tag: String, text: String) {

    }

    fun info(tag: String, text: String) {
        i(tag, text)
    }

    fun v(tag: String, text: String) {

    }

    fun verbose(tag: String, text: String) {
        v(tag, text)
    }

    fun w(tag: String, text: String) {

    }

    fun warn(tag: String, text: String) {
        w(tag, text)
    }
}
