/*
 * String keys naming the delete, cancel and close actions.
 */
package constants2

object ActionConstants {
    const val deleteAction = "delete" // 删除
    const val cancelAction = "cancel" // 取消
    const val closeAction = "close" // 关闭
}
