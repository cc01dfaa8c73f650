/*
 * Holds a suspending action until execute runs it against the server adapter and returns its
 * result to the caller.
 */
package dev.ide.dap.client

import dev.j_a.ide.dap.kotlin.services.DebugProtocolServerAdapter

internal class ServerInvokeCoroutine(
    private val function: suspend (DebugProtocolServerAdapter) -> Any?,
    private val configuration: DefaultDebugServerConfiguration,
) {
    @Suppress("TooGenericExceptionCaught")
    suspend fun execute(): Any? {
        try {
            // The server is fetched from the configuration only when execute runs.
            return function(configuration.server)
        } catch (e: IllegalStateException) {
            throw e
        }
    }
}
