package zumba.com.syncplay.view.categories

/** The first commit's name (categories2.CategoryParamsProvider) for [categories.CategoryParams]. */
typealias CategoryParams = categories.CategoryParams
