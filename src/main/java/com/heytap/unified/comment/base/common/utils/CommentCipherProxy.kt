/*
 * Wraps CommentCipherUtils in a self-contained format: encrypt draws a fresh random 16-byte
 * vector, encrypts with it, and returns Base64 of the vector followed by the cipher bytes; decrypt
 * decodes that Base64, splits the first GCM_IV_LENGTH bytes back off as the vector and hands the
 * rest, re-encoded, to CommentCipherUtils.decrypt.
 */
package com.heytap.unified.comment.base.common.utils

import kotlin.Pair

/**
 * 数据加解密代理
 */
object CommentCipherProxy {

    /**
     * A null content or failed encryption makes join return null, so the result is null.
     */
    fun encrypt(content: String?): String? {
        // 生成随机向量
        val randomVector: ByteArray = CommentCipherUtils.getRandomVector()
        // 加密
        val encryptResult: String? = CommentCipherUtils.encrypt(content, randomVector)
        // 向量拼装
        return CommentCipherUtils.byteToBase64(
            randomVector.join(
                CommentCipherUtils.base64ToByte(
                    encryptResult
                )
            )
        )
    }

    fun decrypt(content: String?): String? {
        // Base64转换Byte
        val pair: Pair<ByteArray?, ByteArray?> =
            CommentCipherUtils.base64ToByte(
                content
            ).split()
        return CommentCipherUtils.decrypt(
            CommentCipherUtils.byteToBase64(
                pair.second
            ), pair.first
        )
    }

    /**
     * 向量拼接
     */
    private fun ByteArray?.join(byte: ByteArray?): ByteArray? {
        if (this == null || byte == null) {
            return null
        }
        val realByte = ByteArray(this.size + byte.size)
        System.arraycopy(this, 0, realByte, 0, this.size)
        System.arraycopy(byte, 0, realByte, this.size, byte.size)
        return realByte
    }

    /**
     * 向量分割
     */
    private fun ByteArray?.split(): Pair<ByteArray?, ByteArray?> {
        var resultVector: ByteArray? = null
        var resultByte: ByteArray? = this

        if (this != null) {
            // Example: 20 decoded bytes give a 16-byte vector and a 4-byte body; input shorter
            // than 16 bytes keeps a null vector and the whole array as body, which decrypt then
            // returns as text without decrypting.
            resultVector = ByteArray(CommentCipherUtils.GCM_IV_LENGTH)
            resultByte = if (this.size >= CommentCipherUtils.GCM_IV_LENGTH) {
                val byteLength = this.size - CommentCipherUtils.GCM_IV_LENGTH
                val s = ByteArray(byteLength)
                System.arraycopy(this, 0, resultVector, 0, CommentCipherUtils.GCM_IV_LENGTH)
                System.arraycopy(this, CommentCipherUtils.GCM_IV_LENGTH, s, 0, byteLength)
                s
            } else {
                resultVector = null
                this
            }
        }

        return Pair(resultVector, resultByte)
    }
}
