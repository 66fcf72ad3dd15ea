package app.comment.model

/**
 * reference
 */
class DocumentRef(
    /**
     * 文档id
     * */
    var docId: String,

    /**
     * 业务id
     */
    var id: String,

    /**
     * 资源类型
     *
     * */
    var type: String
)
