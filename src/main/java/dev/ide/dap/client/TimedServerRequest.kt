package dev.ide.dap.client

import dev.j_a.ide.dap.kotlin.services.DebugProtocolServerAdapter

import kotlin.time.Duration

import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeoutOrNull

internal class TimedServerRequest(
    private val configuration: DefaultDebugServerConfiguration,
    private val timeout: Duration,
    private val block: suspend (DebugProtocolServerAdapter) -> Any?,
) {
    @Suppress("TooGenericExceptionCaught")
    suspend fun execute(): Any? {
        try {
            // Runs in the server's own scope so the request outlives a cancelled caller until the timeout
            val deferred = configuration.server.coroutineScope.async {
                withTimeoutOrNull(timeout) { block(configuration.server) }
            }
            return deferred.await()
        } catch (e: IllegalStateException) {
            throw e
        }
    }
}
