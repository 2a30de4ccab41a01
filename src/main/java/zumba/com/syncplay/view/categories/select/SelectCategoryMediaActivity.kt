/*
 * Hosts a CategoryFragment built from the CategoryParams in the launching intent's
 * "category_params" extra, inside the activity_category layout.
 */
package zumba.com.syncplay.view.categories.select

import android.os.Bundle
import categories.CategoryFragment
import categories.CategoryParams
import app.ui.base.BaseActivity
import zumba.com.syncplay.R

class SelectCategoryMediaActivity : BaseActivity() {

    fun isBackEnabled(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category)
        val categoryParams = intent.getSerializableExtra("category_params") as CategoryParams
        // On recreation the fragment manager restores the earlier fragment, so a new one is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, CategoryFragment.newInstance(categoryParams))
                .commit()
        }
    }
}
