/*
 * Shows a PDF with a toolbar titled from the "extra_name" intent extra, driven by an injected
 * presenter. The presenter's file stream opens the document, its error text becomes the toolbar
 * subtitle, and its loading flag drives the progress bar. All three subscriptions share one
 * CompositeSubscription, which onDestroy releases together with any running zoom animation. The
 * toolbar's up arrow closes the screen.
 */
package zumba.com.syncplay.view.webview

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import app.binding.PdfViewerBinding
import databinding.LayoutBaseToolbarBinding
import utils.visibility
import app.adapters.SongActionFunction
import app.ui.base.BaseActivity
import com.bhuvaneshw.pdf.PdfViewer
import insets.applyInsets
import javax.inject.Inject
import rx.subscriptions.CompositeSubscription
import zumba.com.syncplay.R
import webview.PdfViewerPresenter

class PdfViewerActivity : BaseActivity() {

	@Inject
	internal lateinit var presenter: PdfViewerPresenter

	/**
	 * Backing field for scaleAnimator; onDestroy cancels whatever animation it holds at that
	 * moment.
	 */
	private var animator: ValueAnimator? = null

	/** The running zoom animation (zumba.pdfviewer.PdfScaleListener starts it). */
	var scaleAnimator: ValueAnimator?
		get() = animator
		set(value) { animator = value }
	/**
	 * Holds the three presenter subscriptions made in onCreate, so a single unsubscribe in
	 * onDestroy stops every one of them.
	 */
	private val pdfSubscriptions = CompositeSubscription()

	/** The viewer, its frame and the loading progress (SongActionFunction's load step reads them). */
	val binding by lazy(LazyThreadSafetyMode.NONE) {
		// Inflated without a parent, so this root LinearLayout becomes the content view set in
		// onCreate.
		val root = layoutInflater.inflate(R.layout.activity_pdf_viewer, null, false) as LinearLayout
		PdfViewerBinding(root, root.findViewById<LinearLayout>(R.id.pdf_content), root.findViewById<PdfViewer>(R.id.pdf_viewer),
			root.findViewById<FrameLayout>(R.id.pdf_view_container), root.findViewById<ProgressBar>(R.id.pdf_progress))
	}

	/**
	 * Binds the toolbar layout inside the same root view, so it needs binding inflated first.
	 */
	private val baseBinding by lazy { LayoutBaseToolbarBinding.bind(binding.root) }

	override fun onCreate(savedInstanceState: Bundle?) {
		// Reading binding forces the lazy inflation before super.onCreate runs.
		binding
		// BaseActivity injects this activity in onCreate.
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		baseBinding.toolbar.applyInsets { toolbar, insets ->
			toolbar.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
		}

		// The frame's bottom padding follows the system gesture inset.
		binding.pdfFrame.applyInsets { view, insets ->
			view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.systemGestures()).bottom)
		}

		// checkNotNull throws IllegalStateException when the intent carries no name, so the screen
		// cannot open untitled.
		val name = checkNotNull(intent.getStringExtra("extra_name"))
		setSupportActionBar(baseBinding.baseToolbar)

		supportActionBar?.apply {

			setDisplayHomeAsUpEnabled(true)

			title = name

		}

		// Error text replaces the toolbar subtitle on each emission.
		pdfSubscriptions.addAll(
			// The downloaded file opens in the viewer once it is ready.
			presenter.fileObservable.subscribe { SongActionFunction(this, 5).invoke(it) },
			presenter.errors.subscribe { supportActionBar?.subtitle = it },
			presenter.loading.subscribe(visibility(binding.progressBar))
		)

	}

	/**
	 * Any running zoom animation is cancelled, then the subscriptions are released.
	 */
	override fun onDestroy() {
		super.onDestroy()
		animator?.cancel()
		pdfSubscriptions.unsubscribe()

	}
	/**
	 * The up arrow finishes the activity; any other item gets the default handling.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean = if (item.itemId == android.R.id.home) {
		finish()
		true

	} else {

		super.onOptionsItemSelected(item)

	}

}
