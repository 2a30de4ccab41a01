/*
 * Shows one tip full screen. It inflates a layout with a toolbar, a fragment container and a done
 * button, pads them for the system bars, and places a TipFragment built from the Tip in the
 * "extra_tip" intent extra. The done button and the toolbar's up arrow both finish the activity.
 * The click subscription lives in disposables until onDestroy.
 */
package zumba.com.syncplay.view.quicktips

import rx.subscriptions.CompositeSubscription
import app.ui.base.BaseActivity
import dev.chrisbanes.insetter.applyInsetter
import extensions.clicks
import app.view.callbacks.Tip
import qualarel.com.zumbacommons.extensions.addTo
import android.os.Bundle
import android.view.MenuItem
import zumba.com.syncplay.R
import app.binding.LinearFrameTextBinding
import app.binding.ToolbarBinding

class SingleTipActivity : BaseActivity() {

    private val disposables = CompositeSubscription()
    private val binding: LinearFrameTextBinding by lazy(LazyThreadSafetyMode.NONE) {
        LinearFrameTextBinding.inflate(layoutInflater)
    }

    /**
     * Binds the toolbar from the root that binding inflates, so binding is always created first.
     * This lazy uses the default synchronized mode, unlike binding.
     */
    private val baseBinding: ToolbarBinding by lazy {
        ToolbarBinding.bind(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        baseBinding.baseToolbar.applyInsetter {
            type(statusBars = true) { padding(horizontal = false, vertical = true) }
        }

        binding.singleTipContainer.applyInsetter {
            type(navigationBars = true) { margin(horizontal = false, bottom = true) }
        }

        binding.singleTipDone.applyInsetter {
            type(navigationBars = true) { padding(horizontal = false, vertical = true) }
        }

        setSupportActionBar(baseBinding.baseToolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = resources.getString(R.string.help_needed)
        }

        // If the extra is missing or is not a Tip, this cast throws and onCreate stops here.
        val tip = intent.getSerializableExtra("extra_tip") as Tip

        binding.singleTipDone.clicks().subscribe {
            finish()
        }.addTo(disposables)

        // commitAllowingStateLoss still commits if the state was already saved. The fragment is
        // tagged with its simple class name.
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
