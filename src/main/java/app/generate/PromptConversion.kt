/*
 * Converts history prompts between model and database entity, keeping the stored id rather than
 * generating one.
 */
package app.generate

import app.database.entity.HistoryPromptEntity

fun HistoryPromptModel.toRecord(): HistoryPromptEntity {
    return HistoryPromptEntity(id, prompt)
}

fun HistoryPromptEntity.toHistoryPrompt(): HistoryPromptModel {
    return HistoryPromptModel(id, prompt)
}
