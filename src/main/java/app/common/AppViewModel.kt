package app.common

import app.ui.base.BaseViewModel

/** The app-wide view model the Koin module registers; no screen reads state from it yet. */
class AppViewModel : BaseViewModel()
