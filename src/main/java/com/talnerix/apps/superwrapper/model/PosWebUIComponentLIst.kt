/*
 * Builds the ordered component list for the page through a fluent Builder; each append returns the
 * builder, so calls chain and entries keep call order.
 */
package com.talnerix.apps.superwrapper.model

import kotlinx.serialization.Serializable

/**
 * The settings fields the page draws for the wrapper, in order.
 */
@Serializable
data class PosWebUIComponentLIst(val components: List<Component>) {

    @Serializable
    data class Component(val type: String, val name: String? = null, val text: String? = null)

    class Builder {
        private val components = ArrayList<Component>()

        /**
         * Header and button both put their display text in text, while emptyLine leaves name and
         * text null.
         */
        fun appendHeader(name: String, text: String) = apply { components.add(Component("header", name, text)) }

        fun appendEmptyLine() = apply { components.add(Component("emptyLine")) }

        fun appendButton(name: String, title: String) = apply { components.add(Component("button", name, title)) }

        /**
         * toList copies, so appending after build leaves a built list unchanged.
         */
        fun build() = PosWebUIComponentLIst(components.toList())
    }
}
