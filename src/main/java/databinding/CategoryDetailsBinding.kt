package databinding

/** The category details screen's binding under the name used by categories2.CategoryCallback. */
typealias CategoryDetailsBinding = zumba.com.syncplay.databinding.FragmentCategoryDetailsBinding
