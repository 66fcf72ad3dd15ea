/*
 * Maps each UnifiedInterfaceKey to an implementation class name; of returns null for unset keys,
 * which the factory treats as using the default.
 */
package com.heytap.unified.comment.base.common.interface_impl

/**
 * 组件接口对应的实现所属于类名称的提供类。
 */
class UnifiedInterfaceImplClassProvider(
    private val interface2ClassMap: Map<UnifiedInterfaceKey, String>) {
    class Builder {
        private val _interface2ClassMap by lazy { HashMap<UnifiedInterfaceKey, String>() }

        fun setInterfaceImpl(key: UnifiedInterfaceKey, className: String) = apply {
            _interface2ClassMap[key] = className
        }

        /**
         * The provider keeps the builder's own map, not a copy.
         */
        fun build() = UnifiedInterfaceImplClassProvider(_interface2ClassMap)
    }

    fun of(key: UnifiedInterfaceKey): String? = interface2ClassMap[key]
}
