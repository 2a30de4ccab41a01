package zumba.com.syncplay.view.webview

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import base.BaseActivity
import databinding.ActivityPdfViewerBinding
import databinding.LayoutBaseToolbarBinding
import insets.applyInsets
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import utils.inject
import utils.visibility
import webview.PdfViewerPresenter

class PdfViewerActivity : BaseActivity() {

	@Inject
	lateinit var presenter: PdfViewerPresenter

	private var animator: ValueAnimator? = null
	private val subscriptions = CompositeSubscription()

	private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityPdfViewerBinding.inflate(layoutInflater) }

	private val baseBinding by lazy { LayoutBaseToolbarBinding.bind(binding.root) }

	override fun onCreate(savedInstanceState: Bundle?) {
		// Forces the lazy inflation before super.onCreate runs. NONE is enough because this is
		// only touched on the main thread.
		binding
		super.onCreate(savedInstanceState)
		inject(this)
		setContentView(binding.root)
		// The toolbar consumes the insets so they are not passed on further.
		baseBinding.baseToolbar.applyInsets { WindowInsetsCompat.CONSUMED }

		binding.pdfViewContainer.applyInsets {
			// Bottom padding from the gesture insets keeps the viewer clear of the gesture area.
			it.systemGestureInsets.let { insets -> updatePadding(bottom = insets.bottom) }
		}

		// Starting without "extra_name" throws IllegalStateException here.
		val name = checkNotNull(intent.getStringExtra("extra_name"))
		setSupportActionBar(baseBinding.baseToolbar)

		supportActionBar?.apply {

			setDisplayHomeAsUpEnabled(true)

			title = name

		}

		subscriptions.addAll(
			presenter.pdfUrl.subscribe { binding.pdfViewer.load(it) },
			presenter.errors.subscribe { supportActionBar?.subtitle = it },
			presenter.loading.subscribe(visibility(binding.progressBar))
		)

	}

	/**
	 * Cancels the animator and drops the presenter streams so no callback touches views after
	 * destroy.
	 */
	override fun onDestroy() {
		super.onDestroy()
		animator?.cancel()
		subscriptions.unsubscribe()

	}
	override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == android.R.id.home) {
		finish()
		true

	} else {

		super.onOptionsItemSelected(item)

	}

}
