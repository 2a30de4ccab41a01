package databinding

/** The first commit's name (categories2.CategoryCallback) for the category details screen's binding. */
typealias CategoryDetailsBinding = zumba.com.syncplay.databinding.FragmentCategoryDetailsBinding
