package promo

import app.dialog.BaseDialog

/**
 * A promotional BaseDialog: BaseDialog shows the background image for these.
 */
abstract class PromoDialog : BaseDialog()
