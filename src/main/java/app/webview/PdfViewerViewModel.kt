package app.webview

/** The PDF screen's presenter ([zumba.pdfviewer.PdfRepository]) under the name its callers use. */
internal typealias PdfViewerViewModel = zumba.pdfviewer.PdfRepository
