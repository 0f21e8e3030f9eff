package app.settings

import android.content.Context

/**
 * Registered as a singleton in the app's Koin module (AppActions kind 0); no screen asks Koin for
 * it, so it holds only the application context it is created with.
 */
class SettingsManager(val context: Context)
