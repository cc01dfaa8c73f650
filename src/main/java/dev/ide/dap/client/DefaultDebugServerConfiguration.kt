/*
 * Holds one DebugProtocolServerAdapter that the tests pass to each request wrapper.
 */
package dev.ide.dap.client

import dev.j_a.ide.dap.kotlin.services.DebugProtocolServerAdapter

internal class DefaultDebugServerConfiguration(val server: DebugProtocolServerAdapter)
