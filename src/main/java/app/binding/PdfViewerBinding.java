/*
 * Holds a pdf screen's LinearLayout root, an inner layout, a PdfViewer, a frame and a progress
 * bar. All are set at construction, and getContainer returns the frame field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.bhuvaneshw.pdf.PdfViewer;

import androidx.viewbinding.ViewBinding;

public final class PdfViewerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout pdfFrame;

    @NonNull
    public final PdfViewer pdfViewer;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Order is root, inner layout, viewer, frame, progress bar; the two LinearLayout parameters
     * must not be swapped.
     */
    public PdfViewerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView,
            @NonNull PdfViewer pdfViewer, @NonNull FrameLayout pdfFrame,
            @NonNull ProgressBar progressBar) {
        this.rootLayout = rootView;
        this.contentLayout = contentView;
        this.pdfViewer = pdfViewer;
        this.pdfFrame = pdfFrame;
        this.progressBar = progressBar;
    }

    /** The frame the pdf screen shows its messages over (pdfFrame). */
    @NonNull
    public FrameLayout getContainer() {
        // Same instance on every call; nothing is looked up.
        return pdfFrame;
    }
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
