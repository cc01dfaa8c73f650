/*
 * Holds a suspending action until execute runs it against the configuration's server adapter,
 * discarding any result.
 */
package dev.ide.dap.client

import dev.j_a.ide.dap.kotlin.services.DebugProtocolServerAdapter

internal class ServerCallCoroutine(
    private val function: suspend (DebugProtocolServerAdapter) -> Unit,
    private val configuration: DefaultDebugServerConfiguration,
) {
    @Suppress("TooGenericExceptionCaught")
    suspend fun execute() {
        try {
            // The server is read from the configuration when execute runs, not at construction.
            function(configuration.server)
        } catch (e: IllegalStateException) {
            throw e
        }
    }
}
