/*
 * Turns a flow of lists into a flow of their sizes, emitting one count per upstream list; for
 * example, a list of three places gives 3.
 */
package hu.jallalio.android.ui.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredResultsCountFlow(
  private val upstream: Flow<List<*>>
) : Flow<Int> {

  override suspend fun collect(collector: FlowCollector<Int>) {
    upstream.collect { places ->
      collector.emit(places.size)
    }
  }
}
