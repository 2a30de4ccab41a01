package app.pdf

/** The viewer's ready callback that loads the PDF file (app.adapters.SongActionFunction kind 5). */
internal typealias PdfLoadCallback = zumba.pdfviewer.PdfLoadAction
