package app.webview

/** The first commit's name for the PDF screen's presenter ([zumba.pdfviewer.PdfRepository]). */
internal typealias PdfViewerViewModel = zumba.pdfviewer.PdfRepository
