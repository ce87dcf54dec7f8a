/*
 * Callbacks for selecting or removing a history prompt, and for resetting.
 */
package adapter

import app.generate.HistoryPrompt

interface ItemActionListener {

  fun onItemSelected(item: HistoryPrompt)

  fun onItemRemoved(item: HistoryPrompt)

  fun onReset()
}
