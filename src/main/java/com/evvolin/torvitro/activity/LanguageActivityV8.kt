/*
 * Lets the user choose the app language from English, French, Spanish and Indonesian rows, marking
 * the current choice with a visible indicator view and a screen-reader description. onCreate
 * inflates the layout and wires the row listeners. onResume hides rows according to the AppConfig
 * and AppDict region checks, then marks the stored language, or the system language when the
 * setting is "auto". A row tap re-marks the rows and calls applyLanguage, which writes the code
 * into the static AppConfig fields, saves it through ConfigManager, posts EventSwitchLanguage and
 * sends the choice to the server. The response callback turns the progress bar off and sets
 * MyApplication's isSelectedLanguage flag, which gates further taps.
 */
package com.evvolin.torvitro.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.evvolin.torvitro.MyApplication
import com.evvolin.torvitro.R
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.config.ConfigManager
import com.evvolin.torvitro.databinding.ContentLanguageV8Binding
import com.evvolin.torvitro.models.SelectLanguageResponse
import com.evvolin.torvitro.modules.WbApiModule
import com.evvolin.torvitro.utils.AppDict
import com.evvolin.torvitro.utils.Utils
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class LanguageActivityV8 : BaseActivityV8() {

    /**
     * Assigned in onCreate before initListener and onResume run, so the listeners and the refresh
     * code can rely on it being initialized.
     */
    private lateinit var binding: ContentLanguageV8Binding

    /**
     * A single callback instance serves every applyLanguage request. Both branches set
     * isSelectedLanguage to true, so row taps are accepted again whether the request succeeded or
     * failed.
     */
    private val selectLanguageResponseCallback =
        object : Callback<SelectLanguageResponse> {
            override fun onFailure(call: Call<SelectLanguageResponse?>, t: Throwable) {
                MyApplication.getInstance().isSelectedLanguage = true
                // When mContext is null the progress bar is not touched here; onDestroy still
                // turns it off.
                mContext?.let {
                    progressBarOff()
                }
                t.printStackTrace()
            }

            override fun onResponse(
                call: Call<SelectLanguageResponse?>,
                response: Response<SelectLanguageResponse>
            ) {
                MyApplication.getInstance().isSelectedLanguage = true
                mContext?.let {
                    progressBarOff()
                }
                // Every response goes to Utils.getErrorFromResponse, but only HTTP 200 logs the
                // status and message. A null body logs them as "null".
                val code = response.code()
                Utils.getErrorFromResponse(response)
                if (code == 200) {
                    val msg = response.body()?.message
                    val status = response.body()?.status
                    Timber.tag("setting_language").d("status:$status, msg:$msg")
                }

            }
        }

    private fun onEnglishClick(view: View) {
        Timber.tag("settings_en").d("true")
        // Taps are ignored while the flag is false. The shown code only ever sets it to true,
        // inside the request callback.
        if (!MyApplication.getInstance().isSelectedLanguage) return

        // Tapping the row that is already marked returns early, so the same language is not saved
        // or sent again.
        if (binding.ivEnglish.visibility == View.VISIBLE) return

        binding.ivEnglish.visibility = View.VISIBLE
        binding.ivFrench.visibility = View.GONE
        binding.ivSpanish.visibility = View.GONE
        binding.ivIndonesia.visibility = View.GONE
        // Only the chosen row appends the accessibility_selected string to its label, so a screen
        // reader announces which row is active; the other rows are reset to their plain label
        // text.
        binding.vEnglish.contentDescription = "${binding.tvEnglish.text} ${getString(R.string.accessibility_selected)}"
        binding.vFrench.contentDescription = binding.tvFrench.text
        binding.vSpanish.contentDescription = binding.tvSpanish.text
        binding.vIndonesia.contentDescription = binding.tvIndonesia.text

        applyLanguage("en")

    }// end onEnglishClick

    private fun onFrenchClick(view: View) {
        Timber.tag("settings_fr").d("true")
        if (!MyApplication.getInstance().isSelectedLanguage) return

        if (binding.ivFrench.visibility == View.VISIBLE) return

        binding.ivEnglish.visibility = View.GONE
        binding.ivFrench.visibility = View.VISIBLE
        binding.ivSpanish.visibility = View.GONE
        binding.ivIndonesia.visibility = View.GONE
        binding.vEnglish.contentDescription = binding.tvEnglish.text
        binding.vFrench.contentDescription = "${binding.tvFrench.text} ${getString(R.string.accessibility_selected)}"
        binding.vSpanish.contentDescription = binding.tvSpanish.text
        binding.vIndonesia.contentDescription = binding.tvIndonesia.text

        applyLanguage("fr")

    }// end onFrenchClick

    private fun onSpanishClick(view: View) {
        Timber.tag("settings_sp").d("true")
        if (!MyApplication.getInstance().isSelectedLanguage) return

        if (binding.ivSpanish.visibility == View.VISIBLE) return

        binding.ivEnglish.visibility = View.GONE
        binding.ivFrench.visibility = View.GONE
        binding.ivSpanish.visibility = View.VISIBLE
        binding.ivIndonesia.visibility = View.GONE
        binding.vEnglish.contentDescription = binding.tvEnglish.text
        binding.vFrench.contentDescription = binding.tvFrench.text
        binding.vSpanish.contentDescription = "${binding.tvSpanish.text} ${getString(R.string.accessibility_selected)}"
        binding.vIndonesia.contentDescription = binding.tvIndonesia.text

        applyLanguage("es")

    }// end onSpanishClick

    private fun onIndonesiaClick(view: View) {
        Timber.tag("settings_in").d("true")
        if (!MyApplication.getInstance().isSelectedLanguage) return

        if (binding.ivIndonesia.visibility == View.VISIBLE) return

        binding.ivEnglish.visibility = View.GONE
        binding.ivFrench.visibility = View.GONE
        binding.ivSpanish.visibility = View.GONE
        binding.ivIndonesia.visibility = View.VISIBLE
        binding.vEnglish.contentDescription = binding.tvEnglish.text
        binding.vFrench.contentDescription = binding.tvFrench.text
        binding.vSpanish.contentDescription = binding.tvSpanish.text
        binding.vIndonesia.contentDescription = "${binding.tvIndonesia.text} ${getString(R.string.accessibility_selected)}"

        applyLanguage("in")

    }// end onIndonesiaClick

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * The checks run in order and later ones override earlier ones. For example, with "es"
     * supported and isUWash true, Spanish is first shown and then hidden, and Indonesian ends up
     * visible. If isLatinAmerica is also true, Indonesian is hidden again.
     */
    fun updateRegionVisibility() {
        binding.gIndonesia.visibility = View.GONE
        binding.ivIndonesia.visibility = View.GONE

        // Spanish is offered only when APP_SUPPORT_LANGUAGE contains "es"; the English and French
        // groups are not touched by this check.
        if (AppConfig.APP_SUPPORT_LANGUAGE.contains("es")) {
            binding.gSpanish.visibility = View.VISIBLE
        } else {
            binding.gSpanish.visibility = View.GONE
            binding.ivSpanish.visibility = View.GONE
        }

        if (AppDict.isUWash()) {
            binding.gFrench.visibility = View.GONE
            binding.ivFrench.visibility = View.GONE
            binding.gSpanish.visibility = View.GONE
            binding.ivSpanish.visibility = View.GONE

            binding.gIndonesia.visibility = View.VISIBLE
        }

        if (AppDict.isLatinAmerica() || AppDict.isLavaya()) {
            binding.gFrench.visibility = View.GONE
            binding.ivFrench.visibility = View.GONE

            binding.gIndonesia.visibility = View.GONE
            binding.ivIndonesia.visibility = View.GONE
        }
    }

    /**
     * Expects one of "en", "fr", "es", "in" or "auto". The progress bar turned on here is turned
     * off only by the callback or by onDestroy.
     */
    fun applyLanguage(language: String) {

        MyApplication.IF_LANGUAGE_CHANGED = true

        mContext?.let {
            progressBarOn()
        }

        Timber.tag("0099").d("updateUI: $language")
        // "auto" and any unlisted code leave APP_SETTING_LANGUAGE unchanged, so the steps below
        // save and send the previous setting again.
        when (language) {
            "auto" -> {

            }
            "en" -> {
                Utils.SwitchLanguage(MyApplication.getLanguageContext(), "en")
                AppConfig.APP_SETTING_LANGUAGE = "en"
            }
            "fr" -> {
                Utils.SwitchLanguage(MyApplication.getLanguageContext(), "fr")
                AppConfig.APP_SETTING_LANGUAGE = "fr"
            }
            "es" -> {
                Utils.SwitchLanguage(MyApplication.getLanguageContext(), "es")
                AppConfig.APP_SETTING_LANGUAGE = "es"
            }
            "in" -> {
                Utils.SwitchLanguage(MyApplication.getLanguageContext(), "in")
                AppConfig.APP_SETTING_LANGUAGE = "in"
            }
        }

        // The current language is copied from the setting so that both saved values and the server
        // request below use the same code.
        AppConfig.CURRENT_LANGUAGE = AppConfig.APP_SETTING_LANGUAGE

        ConfigManager.saveLanguage(AppConfig.APP_SETTING_LANGUAGE)
        ConfigManager.saveCurrentLanguage(AppConfig.APP_SETTING_LANGUAGE)
        // The event is posted before the server request is made and does not wait for its result.
        EventBus.getDefault().post(EventSwitchLanguage())

        Timber.tag("setting_language").d("set default language...")

        val paramMap: MutableMap<String, String> = HashMap()
        // USER_ID must be non-null here; the !! operator throws a NullPointerException otherwise,
        // after the progress bar is already on and before any request is sent.
        paramMap.put("user_id", AppConfig.USER_ID!!)
        // Maps the language code to the server's numeric id: "en" to "1", "fr" to "2", "in" to "4"
        // and "es" to "5". A code with no mapping sends only user_id.
        when (AppConfig.CURRENT_LANGUAGE) {
            "en" -> paramMap.put("language", "1")
            "fr" -> paramMap.put("language", "2")
            "es" -> paramMap.put("language", "5")
            "in" -> paramMap.put("language", "4")
        }

        // The request is asynchronous; its result arrives in selectLanguageResponseCallback.
        WbApiModule.selectLanguageRequest(selectLanguageResponseCallback, paramMap)

    }// end applyLanguage

    /**
     * Each language row's container view forwards its click to the matching handler. The handler
     * then checks isSelectedLanguage and the current marking before doing anything.
     */
    fun initListener() {
        binding.vEnglish.setOnClickListener { onEnglishClick(it) }
        binding.vFrench.setOnClickListener { onFrenchClick(it) }
        binding.vSpanish.setOnClickListener { onSpanishClick(it) }
        binding.vIndonesia.setOnClickListener { onIndonesiaClick(it) }
    }

    // SettingsActivity's event, on which BaseRootActivity relaunches the open screens
    class EventSwitchLanguage : com.evvolin.torvitro.SettingsActivity.EventSwitchLanguage() { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContentLanguageV8Binding.inflate(layoutInflater)
        initFrame(binding.root)

        // The title bar's left icon becomes a back button that closes this screen through
        // onBackClick.
        mMenuBtn.setImageResource(R.mipmap.icon_back)
        mMenuBtn.contentDescription = getString(R.string.accessibility_back_last_page)
        titleView.setLeftIconClick { onBackClick(it) }
        setDrawerSwipe(false)
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Turns the progress bar off in case the screen closes before the language request's
        // callback has run.
        progressBarOff()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Calls onResume directly, so a reused instance re-applies the region visibility and the
        // selection marks.
        onResume()
    }

    override fun onResume() {
        super.onResume()
        // Region visibility is applied first, and the indicators are reset right after it.
        updateRegionVisibility()

        // For example, with the setting "auto" and a system language of "fr", French is marked on
        // screen, but nothing is saved or sent.
        var language: String? = AppConfig.APP_SETTING_LANGUAGE
        Timber.tag("setting_activity_resume:").d(AppConfig.APP_SETTING_LANGUAGE)
        if (AppConfig.APP_SETTING_LANGUAGE == "auto") {

            // A system language outside the four listed codes leaves language as "auto".
            val systemLanguage = Utils.GetSysDefaultLanguage()
            when (systemLanguage) {
                "en" -> language = "en"
                "fr" -> language = "fr"
                "es" -> language = "es"
                "in" -> language = "in"
            }

        } else {
            language = AppConfig.APP_SETTING_LANGUAGE
        }

        // All indicators are hidden first so that at most one is shown. A value that matches no
        // branch below, such as null, leaves every row unmarked.
        binding.ivEnglish.visibility = View.GONE
        binding.ivFrench.visibility = View.GONE
        binding.ivSpanish.visibility = View.GONE
        binding.ivIndonesia.visibility = View.GONE

        when (language) {
            // "auto" with an unsupported system language marks English as selected
            "en", "auto" -> {
                binding.ivEnglish.visibility = View.VISIBLE
                binding.vEnglish.contentDescription = "${binding.tvEnglish.text} ${getString(R.string.accessibility_selected)}"
                binding.vFrench.contentDescription = binding.tvFrench.text
                binding.vSpanish.contentDescription = binding.tvSpanish.text
                binding.vIndonesia.contentDescription = binding.tvIndonesia.text
            }
            "fr" -> {
                binding.ivFrench.visibility = View.VISIBLE
                binding.vEnglish.contentDescription = binding.tvEnglish.text
                binding.vFrench.contentDescription = "${binding.tvFrench.text} ${getString(R.string.accessibility_selected)}"
                binding.vSpanish.contentDescription = binding.tvSpanish.text
                binding.vIndonesia.contentDescription = binding.tvIndonesia.text
            }
            "es" -> {
                binding.ivSpanish.visibility = View.VISIBLE
                binding.vEnglish.contentDescription = binding.tvEnglish.text
                binding.vFrench.contentDescription = binding.tvFrench.text
                binding.vSpanish.contentDescription = "${binding.tvSpanish.text} ${getString(R.string.accessibility_selected)}"
                binding.vIndonesia.contentDescription = binding.tvIndonesia.text
            }
            "in" -> {
                binding.ivIndonesia.visibility = View.VISIBLE
                binding.vEnglish.contentDescription = binding.tvEnglish.text
                binding.vFrench.contentDescription = binding.tvFrench.text
                binding.vSpanish.contentDescription = binding.tvSpanish.text
                binding.vIndonesia.contentDescription = "${binding.tvIndonesia.text} ${getString(R.string.accessibility_selected)}"
            }
        }   // end when

    }

}
