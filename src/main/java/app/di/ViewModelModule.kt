/*
 * Declares a Koin module that registers one shared AppData object and a factory for each view
 * model, so screens can obtain them by type from the Koin container. The module must be loaded
 * into Koin before any of these types are requested.
 */
package app.di

import app.catchup.LiveTvCatchupViewModel
import app.common.AppViewModel
import fetchdata.FetchDataViewModel
import app.login.LoginViewModel
import app.series.episodes.SeriesDetailViewModel
import com.alletec.player.presentation.dashboard.DashboardViewModel
import com.alletec.player.utils.AppData
import com.alletec.player.presentation.movie_series_list.MovieSeriesViewModel
import com.alletec.player.presentation.shared.viewmodels.AccountViewModel
import com.alletec.player.presentation.shared.viewmodels.LibraryViewModel
import com.alletec.player.presentation.shared.viewmodels.PlaylistViewModel
import com.alletec.player.presentation.shared.viewmodels.ProfileViewModel
import com.alletec.player.presentation.shared.viewmodels.LoginViewModel as SharedLoginViewModel
import com.alletec.player.presentation.user_playlist.MediaMLoginViewModel
import livetv.LiveTvSearchViewModel
import viewmodel.MovieDetailViewModel
import viewmodel.Navigator
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val module = module {

    // Because this is a single, AppData.getInstance() runs once, on first request, and that same
    // object is returned afterwards.
    single {
        AppData.getInstance()
    }

    // A viewModel definition gives each owning screen its own instance, which that owner keeps
    // across configuration changes.
    viewModel {
        LoginViewModel()
    }
    // The import alias keeps this class apart from the other LoginViewModel, so each has its own
    // definition keyed by its type.
    viewModel {
        SharedLoginViewModel()
    }

    viewModel {
        PlaylistViewModel()
    }

    viewModel {
        ProfileViewModel()
    }

    viewModel {
        FetchDataViewModel()
    }

    viewModel {
        DashboardViewModel()
    }

    viewModel {
        LibraryViewModel()
    }

    viewModel {
        LiveTvSearchViewModel()
    }

    viewModel {
        SeriesDetailViewModel()
    }

    viewModel {
        AccountViewModel()
    }

    viewModel {
        LiveTvCatchupViewModel()
    }

    viewModel {
        MediaMLoginViewModel()
    }
    // get() looks up the constructor argument by its type, so a missing definition fails only when
    // this view model is created, not when the module loads.
    viewModel {
        // Application instance resolved from the Koin scope
        MovieSeriesViewModel(get())
    }
    viewModel {
        AppViewModel()
    }
    viewModel {
        MovieDetailViewModel()
    }
    // Navigator is registered like the view models, so each owner gets its own Navigator rather
    // than one app-wide instance.
    viewModel {
        Navigator()
    }

}
