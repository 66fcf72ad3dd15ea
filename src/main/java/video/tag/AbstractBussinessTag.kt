/*
 * Base for detail checkers that carry a mutable business tag string.
 */
package video.tag

abstract class AbstractBussinessTag(bussinessTag: String) : VideoDetailChecker {

    var bussinessTag: String = bussinessTag
}
