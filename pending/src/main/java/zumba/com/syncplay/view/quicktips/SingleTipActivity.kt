package zumba.com.syncplay.view.quicktips

import rx.subscriptions.CompositeSubscription
import app.ui.base.BaseActivity
import dev.chrisbanes.insetter.applyInsetter
import app.ui4.clicks2
import app.view.callbacks.Tip
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import qualarel.com.zumbacommons.extensions.addTo
import android.os.Bundle
import android.view.MenuItem
import zumba.com.syncplay.R
import app.binding.LinearFrameTextBinding
import app.binding.ToolbarBinding

class SingleTipActivity : BaseActivity() {

    private val disposables = CompositeSubscription()
    private val binding: LinearFrameTextBinding by lazy(LazyThreadSafetyMode.NONE) {
        val root = layoutInflater.inflate(R.layout.activity_single_tip, null, false) as LinearLayout
        LinearFrameTextBinding(root, root.findViewById<FrameLayout>(R.id.single_tip_container), root.findViewById<TextView>(R.id.single_tip_done))
    }

    /**
     * Binds views inside binding.root, so the toolbar shares the one inflated layout.
     */
    private val baseBinding: ToolbarBinding by lazy {
        ToolbarBinding.bind(binding.rootLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)

        // The toolbar pads for the status bar; the container and done button keep clear of the
        // navigation bar.
        baseBinding.toolbar.applyInsetter {
            type(statusBars = true) { padding(horizontal = false, vertical = true) }
        }

        binding.contentFrame.applyInsetter {
            type(navigationBars = true) { margin(horizontal = false, bottom = true) }
        }

        binding.titleText.applyInsetter {
            type(navigationBars = true) { padding(horizontal = false, vertical = true) }
        }

        setSupportActionBar(baseBinding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = resources.getString(R.string.help_needed)
        }

        // The launching intent must carry a Tip under "extra_tip"; without it this cast throws.
        val tip = intent.getSerializableExtra("extra_tip") as Tip

        binding.titleText.clicks2().subscribe {
            finish()
        }.addTo(disposables)

        // Runs on every onCreate, so after recreation a restored fragment is replaced by a new one
        // built from the intent's tip.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.slide_in_up, R.anim.clip_out_up)
            .replace(R.id.single_tip_container, TipFragment.newInstance(tip), TipFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.unsubscribe()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
