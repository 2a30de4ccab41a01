package webview

/** The first version's name for the PDF screen's presenter, [zumba.pdfviewer.PdfRepository]. */
internal typealias PdfViewerPresenter = zumba.pdfviewer.PdfRepository
