// Stand-in for Firebase Remote Config (not served): keeps the defaults the app sets and, in place of the
// server, activates the values of the local JSON file named by the system property "firebase.remoteconfig.file".
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.io.File

class FirebaseRemoteConfig internal constructor() {
    private val defaults = mutableMapOf<String, String>()
    private val activated = mutableMapOf<String, String>()

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        values.forEach { (key, value) -> defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> {
        val path = System.getProperty(FILE_PROPERTY)
            ?: return Tasks.forException(IllegalStateException("No Remote Config server here: set $FILE_PROPERTY"))
        return try {
            val json = JSONObject(File(path).readText())
            json.keys().forEach { activated[it] = json.get(it).toString() }
            Tasks.forResult(json.length() > 0)
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    fun getString(key: String): String = getValue(key).asString()

    fun getValue(key: String) = FirebaseRemoteConfigValue(activated[key] ?: defaults[key])

    companion object {
        const val FILE_PROPERTY = "firebase.remoteconfig.file"
        val instance by lazy { FirebaseRemoteConfig() }
    }
}
