package app.view.callbacks
