package category

/** The style-category strip the home art tab shows. */
typealias CategoryAdapter = com.main.coreai.adapter.CategoryAdapter
