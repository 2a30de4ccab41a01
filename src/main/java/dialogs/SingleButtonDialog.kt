package dialogs

import app.dialog.BaseDialog

/**
 * A BaseDialog with only the right button: BaseDialog hides the left button container for these.
 */
abstract class SingleButtonDialog : BaseDialog()
