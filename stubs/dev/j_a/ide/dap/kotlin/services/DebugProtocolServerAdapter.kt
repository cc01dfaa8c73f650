// Stand-in for the DAP library's DebugProtocolServerAdapter.
package dev.j_a.ide.dap.kotlin.services

import kotlinx.coroutines.CoroutineScope

class DebugProtocolServerAdapter(val coroutineScope: CoroutineScope)
