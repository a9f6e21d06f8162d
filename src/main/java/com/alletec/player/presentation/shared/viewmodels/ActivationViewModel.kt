package com.alletec.player.presentation.shared.viewmodels

/** The splash's activation checks are the shared login view model's activation-code and MAC-key flows. */
typealias ActivationViewModel = LoginViewModel
