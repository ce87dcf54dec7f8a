package app.category

/** The style-category strip the style pickers show. */
typealias CategoryAdapter = com.main.coreai.adapter.CategoryAdapter
