/*
 * Contract for a controller that holds a current position, consumes IConsumeItem requests and
 * releases its resources.
 */
package com.heytap.yoli.tellaTo.utils

interface ConsumeItemController {

    fun getPosition(): Int
    
    fun setPosition(position: Int)

    /**
     * 消费
     */
    fun consume(consumeItem: IConsumeItem)

    /**
     * 资源释放
     */
    fun release()
}
