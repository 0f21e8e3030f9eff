/*
 * Supplies the factories behind the app's Koin module. Each ModuleDefinitions instance is bound to
 * one kind and, when Koin resolves it, builds that object from the scope's Android context. It
 * pulls dependencies such as StatusRepository, DownloadInfoDB, BrowserDatabase and PreferenceStore
 * from the same scope, so those must be defined there too.
 */
package app.actions2

import ads.AdsManager
import ads.PreferenceStore
import app.download.db.BrowserDatabase
import app.firebase.FirebaseProvider
import app.instagram.DownloadViewModel
import app.progress.InProgressItemHolder
import app.session.SessionManager
import app.settings.SettingsManager
import app.status.StatusRepository
import app.tasks.TaskManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.teldeto.allsocial.fastsave.db.DownloadInfoDB
import core.AppContext
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import storage.StatusFiles

/**
 * The definitions of the app's Koin module (AppActions kind 0): each kind builds one instance from
 * the Koin scope.
 */
class ModuleDefinitions(private val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val context = scope.androidContext()
        return when (kind) {
            0 -> FirebaseAnalytics.getInstance(context)
            1 -> InProgressItemHolder(context)
            2 -> SettingsManager(context)
            3 -> DownloadInfoDB.create(context)
            // StatusRepository is resolved from the scope, where kind 8 can build it.
            4 -> DownloadViewModel(context, scope.get<StatusRepository>())
            5 -> TaskManager(context)
            // The DAO is taken from the DownloadInfoDB that the scope resolves, not from a new
            // database built here.
            6 -> scope.get<DownloadInfoDB>().getDownloadInfoDao()
            // Returns the process-wide store, so Koin and callers of getInstance share one object.
            7 -> PreferenceStore.getInstance(context)
            8 -> StatusRepository(scope.get<BrowserDatabase>(), scope.get<PreferenceStore>(), StatusFiles(context), AppContext(context))
            9 -> AdsManager(context)
            10 -> FirebaseProvider(context)
            else -> SessionManager(context)
        }
    }
}

/**
 * The view model definition that builds DownloadViewModel from the Application alone.
 */
class ModuleFactories(private val kind: Int) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any =
        DownloadViewModel(scope.androidApplication())
}
