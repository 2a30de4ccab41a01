package zumba.com.syncplay.view.categories

/** [categories.CategoryParams] under the name used by categories2.CategoryParamsProvider. */
typealias CategoryParams = categories.CategoryParams
