package dev.ide.dap.client

import com.intellij.DynamicBundle

import kotlin.jvm.JvmStatic

import org.jetbrains.annotations.PropertyKey

/**
 * Wrapper de acesso ao bundle de mensagens — user-facing messages chegam aqui.
 *
 * `@PropertyKey` permite ao IDE validar que a chave existe no bundle.
 */
object DapClientMessages {
    private val bundle = DynamicBundle(DapClientMessages::class.java, "messages.DapClientMessages")

    @JvmStatic
    fun i18n(
        @PropertyKey(resourceBundle = "messages.DapClientMessages") key: String,
        vararg params: Any,
    ): String = bundle.getMessage(key, *params)
}
