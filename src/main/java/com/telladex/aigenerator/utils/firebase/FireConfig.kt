/*
 * Wraps Firebase Remote Config in typed getters and installs its settings and defaults. Each
 * getter in Values reads the live value on every call, so results change once a fetch is
 * activated. Numeric and boolean keys are read directly. JSON keys are parsed with Gson, and a
 * blank or zero value falls back to the defaults map or to a bundled raw resource. setDefaults
 * installs the hourly fetch interval and the defaults map, and fetch then pulls and activates
 * remote values.
 */
package com.telladex.aigenerator.utils.firebase

import android.util.Log
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.telladex.aigenerator.R
import com.telladex.aigenerator.domain.entities.AiModel
import com.telladex.aigenerator.domain.entities.TagsGroup
import com.telladex.aigenerator.domain.entities.sortByPriorityAndPro
import com.telladex.aigenerator.utils.firebase.configmodels.GeneratesCount
import com.telladex.aigenerator.utils.firebase.configmodels.StyleGroupDto
import com.obdelin.falai.dto.AiStyleRequestBody
import com.obdelin.falai.dto.TextToImgRequestBody
import java.util.Scanner

/**
 * All config logging shares the "tag_config" tag, so one logcat filter shows setup, fetch results
 * and errors together.
 */
fun logConfig(string: String) {
    Log.i("tag_config", string)
}

object FireConfig {

    object Values {

        /**
         * Remote Config stores numbers as longs, and toInt keeps only the low 32 bits, so values
         * outside the Int range wrap.
         */
        fun pushesPerDay(): Int = Firebase.remoteConfig[KEY_PUSHES_PER_DAY].asLong().toInt()

        fun afterSplash(): String = Firebase.remoteConfig[KEY_AFTER_SPLASH].asString()

        fun showPanel(): Boolean = Firebase.remoteConfig[KEY_SHOW_PANEL].asBoolean()

        // Falls back to the default when the remote value is missing or zero
        fun startScreenAfterSplash(): Long =
            try {
                // A remote 0 is treated as unset: 0 gives the default 1, while 3 gives 3.
                Firebase.remoteConfig[KEY_START_SCREEN_AFTER_SPLASH].asLong().let {
                    if (it == 0L) defaults[KEY_START_SCREEN_AFTER_SPLASH] as Long else it
                }
            } catch (e: IllegalStateException) {
                defaults[KEY_START_SCREEN_AFTER_SPLASH] as Long
            }

        fun showGallery(): Boolean = Firebase.remoteConfig[KEY_SHOW_GALLERY].asBoolean()

        fun hideNavBar(): Boolean = Firebase.remoteConfig[KEY_HIDE_NAV_BAR].asBoolean()

        fun showHintsOnScreen(): Boolean = Firebase.remoteConfig[KEY_SHOW_HINTS_ON_SCREEN].asBoolean()

        private fun askNotifAfter(): String = Firebase.remoteConfig[KEY_ASK_NOTIF_AFTER].asString()

        /**
         * The default is "first_generate", so without a remote value only
         * askNotifAfterFirstGenerate is true; any other string makes both checks false.
         */
        fun askNotifAfterSplash(): Boolean = askNotifAfter() == "splash"

        fun askNotifAfterFirstGenerate(): Boolean = askNotifAfter() == "first_generate"

        fun generatesCount(): GeneratesCount {
            val gson = Gson()
            return try {
                // This key has no entry in defaults, so an unset value reads as blank and falls
                // back to the GeneratesCount constructor defaults.
                val json = Firebase.remoteConfig.getString(GENERATE_ATTEMPTS)
                // Gson returns null for empty input, which is why null is checked alongside blank
                // JSON.
                gson.fromJson(json, GeneratesCount::class.java)
                    .let { if (it == null || json.isBlank()) GeneratesCount() else it }
            } catch (e: IllegalStateException) {
                GeneratesCount()
            }
        }

        fun showRateAfterGenerates(): Int =
            Firebase.remoteConfig[KEY_SHOW_RATE_DIALOG_AFTER_GENERATIONS].asLong().toInt()

        fun closeAppAfterExit(): Boolean = Firebase.remoteConfig[KEY_CLOSE_APP_AFTER_EXIT].asBoolean()

        fun underlayBeforeAds(): Boolean = Firebase.remoteConfig[KEY_UNDERLAY_BEFORE_ADS].asBoolean()

        fun premiumButtonTop(): Boolean = Firebase.remoteConfig[KEY_PREMIUM_BUTTON_TOP].asBoolean()

        /**
         * The default is the raw tags resource text; Gson errors from malformed JSON are not
         * caught here.
         */
        fun tagsAiGirl(): List<TagsGroup> =
            jsonToListOfObjects<TagsGroup>(Firebase.remoteConfig[KEY_TAGS_AI_GIRL].asString())

        fun tagSuggestionsAiGirl(): List<TagsGroup> =
            jsonToListOfObjects<TagsGroup>(Firebase.remoteConfig[KEY_SUGGESTIONS_AI_GIRL].asString())

        fun aiGirlInspirations(): List<TagsGroup> =
            jsonToListOfObjects<TagsGroup>(Firebase.remoteConfig[KEY_AI_GIRL_INSPIRATIONS].asString())

        fun aiGirlModelRows(): Int = Firebase.remoteConfig[KEY_AI_GIRL_MODELS_ROWS].asLong().toInt()

        fun aiGirlTagsVisible(): Boolean = Firebase.remoteConfig[KEY_AI_GIRL_TAGS_VISIBLE].asBoolean()

        val imageVideoPaywall: Long
            get() = try {
                // Same zero-means-unset rule as startScreenAfterSplash: a remote 0 becomes the
                // default 2.
                Firebase.remoteConfig[KEY_IMAGE_VIDEO_PAYWALL].asLong().let {
                    if (it == 0L) defaults[KEY_IMAGE_VIDEO_PAYWALL] as Long else it
                }
            } catch (e: IllegalStateException) {
                defaults[KEY_IMAGE_VIDEO_PAYWALL] as Long
            }

        fun aiGirlModelsFalAi(): List<AiModel> {
            // A blank remote value switches to the bundled fal_ai_girl_models resource; in both
            // cases inactive models are dropped before sorting.
            val keyValue = Firebase.remoteConfig.getString(KEY_FAL_AI_GIRL_MODELS)
            val falAiModels = if (keyValue.isBlank()){
                jsonToListOfObjects<AiModel>(getJsonFromResource(R.raw.fal_ai_girl_models))
            } else {
                jsonToListOfObjects<AiModel>(keyValue)
            }.filter { it.isActive }

            return falAiModels.sortByPriorityAndPro()
        }

        fun aiStylesFalAi(): List<StyleGroupDto> {
            // Unlike the models list, styles are returned unfiltered and unsorted.
            return jsonToListOfObjects<StyleGroupDto>(
                Firebase.remoteConfig.getString(KEY_FAL_AI_STYLES)
                    .ifBlank { getJsonFromResource(R.raw.fal_ai_styles) }
            )
        }


        val falAiArtRequestBody: TextToImgRequestBody get() {
            val gson = Gson()
            return try {
                val json = Firebase.remoteConfig.getString(KEY_FAL_AI_PARAMETERS)
                // A fresh body is parsed on each access, so callers can change it without
                // affecting later reads.
                gson.fromJson(json, TextToImgRequestBody::class.java)
                    .let { if (it == null || json.isBlank()) {
                        gson.fromJson((defaults[KEY_FAL_AI_PARAMETERS] as String), TextToImgRequestBody::class.java)
                    } else it }!!
            } catch (e: IllegalStateException) {
                gson.fromJson((defaults[KEY_FAL_AI_PARAMETERS] as String), TextToImgRequestBody::class.java)!!
            }
        }

        val falAiStyleRequestBody: AiStyleRequestBody get() {
            val gson = Gson()
            return try {
                val json = Firebase.remoteConfig.getString(KEY_FAL_AI_STYLE_PARAMETERS)
                // Same fallback pattern as falAiArtRequestBody, using the fal_ai_style_config
                // resource as the default.
                gson.fromJson(json, AiStyleRequestBody::class.java)
                    .let { if (it == null || json.isBlank()) {
                        gson.fromJson((defaults[KEY_FAL_AI_STYLE_PARAMETERS] as String), AiStyleRequestBody::class.java)
                    } else it }!!
            } catch (e: IllegalStateException) {
                gson.fromJson((defaults[KEY_FAL_AI_STYLE_PARAMETERS] as String), AiStyleRequestBody::class.java)!!
            }
        }

        val falAiApiKey: String get() {
            return try {
                // This key has no defaults entry, so its value comes only from fetched config.
                Firebase.remoteConfig.getString(KEY_FAL_AI)
            } catch (e: IllegalStateException) {
                ""
            }
        }

        // Reads the whole raw resource as a single string
        private fun getJsonFromResource(resourceId: Int): String {
            // Firebase.app must already be initialized. The defaults map calls this when Values is
            // first initialized, so touching Values earlier fails.
            val inputStream = Firebase.app.applicationContext.resources.openRawResource(resourceId)
            // The "\\A" delimiter matches only the start of input, so next() returns the whole
            // stream; use closes the scanner and stream, and an empty resource throws
            // NoSuchElementException.
            return Scanner(inputStream).use { it.useDelimiter("\\A").next() }
        }

        private inline fun <reified T> jsonToListOfObjects(jsonString: String): List<T> {
            val gson = Gson()
            // Because T is reified, the anonymous TypeToken captures the real element type at each
            // call site, so Gson builds T objects instead of generic maps.
            val listType = object : TypeToken<List<T>>() {}.type
            return gson.fromJson(jsonString, listType)
        }


        val stopWordsForGenerator: List<String> get() {
            return try {
                // Splitting is on bare commas with no trimming: "a, b" yields "a" and " b". The
                // default string yields eight words.
                Firebase.remoteConfig.getString(GENERATOR_STOP_WORDS)
                    .let { if(it.isBlank()) (defaults[GENERATOR_STOP_WORDS] as String).split(",") else it.split(",") }
            } catch (e: IllegalStateException) {
                (defaults[GENERATOR_STOP_WORDS] as String).split(",")
            }
        }




        /**
         * Has no defaults entry; generatesCount relies on the GeneratesCount constructor instead.
         */
        private const val GENERATE_ATTEMPTS = "generates_count"
        private const val GENERATOR_STOP_WORDS = "generator_stop_words"

        private const val KEY_AFTER_SPLASH = "after_splash"
        private const val KEY_AI_GIRL_INSPIRATIONS = "ai_girl_inspirations"
        private const val KEY_AI_GIRL_MODELS_ROWS = "ai_girl_models_rows"
        private const val KEY_AI_GIRL_TAGS_VISIBLE = "ai_girl_tags_visible"
        private const val KEY_ASK_NOTIF_AFTER = "ask_notif_after"
        private const val KEY_CLOSE_APP_AFTER_EXIT = "close_app_after_exit"
        private const val KEY_FREE_GENERATES = "free_generates"
        private const val KEY_HIDE_NAV_BAR = "hide_nav_bar"
        private const val KEY_PREMIUM_BUTTON_TOP = "premium_button_top"
        private const val KEY_PUSHES_PER_DAY = "pushes_per_day"
        private const val KEY_SHOW_GALLERY = "show_gallery"
        private const val KEY_SHOW_HINTS_ON_SCREEN = "show_hints_on_screen"
        private const val KEY_SHOW_PANEL = "show_panel"
        private const val KEY_SHOW_RATE_DIALOG_AFTER_GENERATIONS = "show_rate_after_generations"
        private const val KEY_SUGGESTIONS_AI_GIRL = "suggestions"
        private const val KEY_TAGS_AI_GIRL = "tags"
        private const val KEY_UNDERLAY_BEFORE_ADS = "underlay_before_ads"
        private const val KEY_IMAGE_VIDEO_PAYWALL = "image_video_paywall"
        private const val KEY_START_SCREEN_AFTER_SPLASH = "start_screen_after_splash"
        private const val KEY_FAL_AI = "fal_ai_api_key"
        private const val KEY_FAL_AI_PARAMETERS = "fal_ai_parameters"
        private const val KEY_FAL_AI_STYLE_PARAMETERS = "fal_ai_style_parameters"

        /**
         * These two keys have no defaults entry; their getters fall back to bundled raw resources
         * when the remote value is blank.
         */
        private const val KEY_FAL_AI_GIRL_MODELS = "fal_ai_girl_models"
        private const val KEY_FAL_AI_STYLES = "fal_ai_styles"

        /** DEFAULTS **/
        val defaults = mutableMapOf<String,Any>(
            KEY_PUSHES_PER_DAY to 2,
            KEY_AFTER_SPLASH to "ads_and_subs",
            KEY_SHOW_PANEL to false,
            KEY_SHOW_GALLERY to true,
            KEY_HIDE_NAV_BAR to false,
            KEY_SHOW_HINTS_ON_SCREEN to true,
            KEY_ASK_NOTIF_AFTER to "first_generate",
            KEY_FREE_GENERATES to 0,
            KEY_SHOW_RATE_DIALOG_AFTER_GENERATIONS to 3,
            KEY_CLOSE_APP_AFTER_EXIT to true,
            KEY_UNDERLAY_BEFORE_ADS to true,
            KEY_PREMIUM_BUTTON_TOP to true,
            KEY_START_SCREEN_AFTER_SPLASH to 1L,
            KEY_TAGS_AI_GIRL to getJsonFromResource(R.raw.tags),
            KEY_SUGGESTIONS_AI_GIRL to getJsonFromResource(R.raw.suggestions),
            KEY_AI_GIRL_INSPIRATIONS to getJsonFromResource(R.raw.ai_girl_inspirations),
            KEY_AI_GIRL_MODELS_ROWS to 2,
            KEY_AI_GIRL_TAGS_VISIBLE to false,
            KEY_IMAGE_VIDEO_PAYWALL to 2L,
            KEY_FAL_AI_PARAMETERS to getJsonFromResource(R.raw.fal_ai_config),
            KEY_FAL_AI_STYLE_PARAMETERS to getJsonFromResource(R.raw.fal_ai_style_config),
            GENERATOR_STOP_WORDS to "nude,naked,nudity,porn,sex,tits,ass,pussy"
        )
    }


    /**
     * Both calls are asynchronous and not awaited. Call this before fetch and before reading
     * getters, so the defaults are present when no remote value exists.
     */
    fun setDefaults() {
        logConfig("setDefaults()")
        Firebase.remoteConfig.apply {
            setConfigSettingsAsync(
                remoteConfigSettings(FireConfigMinimumFetchIntervalClosure)
            )
            setDefaultsAsync(Values.defaults)
        }
    }

    fun fetch() {
        logConfig("fetch()")
        // fetchAndActivate honours the one-hour minimum interval, so repeated calls within it
        // reuse cached values. The listener only logs and never retries.
        Firebase.remoteConfig.fetchAndActivate()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    logConfig("Successful at: ${System.currentTimeMillis()}")
                } else {
                    logConfig("Error ${it.exception}")
                }
            }
    }
}
