/*
 * Holds a document's ids, type, creation time, verification type and raw JSON; toString prints all
 * six fields in order.
 */
package app.model3

open class DocumentInfo(open val docId: String, open val id: String,
    open val type: String, open val createTime: Long, open val verifiedType: String, open val json: String) {
    override fun toString(): String {
        return "docId: $docId, id: $id, type: $type, createTime: $createTime, verifiedType: $verifiedType, json: $json"
    }
}
