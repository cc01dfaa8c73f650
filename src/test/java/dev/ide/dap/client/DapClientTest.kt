/*
 * Checks that each request wrapper gives its block the configured adapter and rethrows
 * IllegalStateException, and that the timed request returns null on timeout and outlives a
 * cancelled caller.
 */
package dev.ide.dap.client

import dev.j_a.ide.dap.kotlin.services.DebugProtocolServerAdapter
import kotlin.test.*
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.*

class DapClientTest {
    private val server = DebugProtocolServerAdapter(CoroutineScope(Dispatchers.Default))
    private val configuration = DefaultDebugServerConfiguration(server)

    @Test
    fun functionGetsConfiguredServer() = runBlocking {
        var received: DebugProtocolServerAdapter? = null
        // The call variant's block records its argument, while the invoke variant's block returns
        // the adapter as its result.
        ServerCallCoroutine({ received = it }, configuration).execute()
        assertSame(server, received)
        assertSame(server, ServerInvokeCoroutine({ it }, configuration).execute())
    }

    @Test
    fun illegalStateReachesCaller() {
        assertFailsWith<IllegalStateException> { runBlocking { ServerCallCoroutine({ error("") }, configuration).execute() } }
        assertFailsWith<IllegalStateException> { runBlocking { ServerInvokeCoroutine({ error("") }, configuration).execute() } }
    }

    @Test
    fun timedRequestAnswersWithinTimeoutOrNull() = runBlocking {
        assertSame(server, TimedServerRequest(configuration, 1.minutes) { it }.execute())
        // awaitCancellation never returns, so the 1 ms limit runs out and execute returns null
        // instead of throwing.
        assertNull(TimedServerRequest(configuration, 1.milliseconds) { awaitCancellation() }.execute())
    }

    @Test
    fun timedRequestOutlivesCancelledCaller() = runBlocking {
        val (started, gate, finished) = List(3) { CompletableDeferred<Unit>() }
        val caller = launch {
            TimedServerRequest(configuration, 1.minutes) {
                started.complete(Unit)
                gate.await()
                finished.complete(Unit)
            }.execute()
        }
        started.await()
        // The block must keep running after its caller is cancelled while it waits on gate, since
        // finished completes only after gate opens.
        caller.cancelAndJoin()
        gate.complete(Unit)
        // The bounded wait makes a stopped block fail the test instead of hanging it.
        withTimeout(1.minutes) { finished.await() }
    }

    @Test
    fun messageFormatsParameter() =
        assertEquals("The debug server did not answer within 5s.", DapClientMessages.i18n("dap.request.timeout", "5s"))
}
