/*
 * Shows the about screen with the current app version and routes taps on the terms and privacy
 * links to another screen, finishing itself each time it leaves. Both link handlers follow one
 * decision path. A version check chooses the native screen, which opens only when the network is
 * available and otherwise shows a dialog. When the check fails, five AppDict flags select a web
 * screen that loads an HTML page from the app's assets, and every other build falls back to the
 * native screen. Back closes the drawer first, then returns to a home screen.
 */
package com.evvolin.torvitro.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.evvolin.torvitro.R
import com.evvolin.torvitro.RoomStatus.Constant
import com.evvolin.torvitro.RoomStatus.NewRoomStatusActivity
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.config.ConfigManager
import com.evvolin.torvitro.databinding.ContentAboutV8Binding
import com.evvolin.torvitro.utils.AppDict
import com.evvolin.torvitro.utils.CommonDialog
import com.evvolin.torvitro.utils.Utils

class AboutActivityV8 : BaseActivityV8() {


    lateinit var binding: ContentAboutV8Binding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is inflated before initFrame takes its root, and setupViews reads it, so
        // this order must hold.
        binding = ContentAboutV8Binding.inflate(layoutInflater)

        initFrame(binding.root)

        setupViews()
    }

    override fun onResume() {
        super.onResume()
    }


    fun setupViews() {
        mMenuBtn.setImageResource(R.mipmap.icon_home)
        titleView.setLeftIconClick(homeClickListener)
        // Fills the version label by formatting the about_app_version string with
        // ConfigManager.getCurrentVersion().
        binding.aboutVersion.text = getString(R.string.about_app_version,ConfigManager.getCurrentVersion())

        // Each link goes to a private handler below that starts one screen and finishes this one,
        // except when the offline dialog is shown.
        binding.terms.setOnClickListener {v: View -> onTermsClick(this,v) }
        binding.privacy.setOnClickListener { v: View -> onPrivacyClick(this,v) }

    }






    private fun onTermsClick(context: AboutActivityV8, v: View) {
        // A true result from comparing Constant.pp_tc_WBVersion with
        // AppConfig.LAUNDRY_PORTAL_VERSION sends the user to TermsActivityV8, but only with
        // connectivity.
        if (Utils.getSuitableversion(Constant.pp_tc_WBVersion, AppConfig.LAUNDRY_PORTAL_VERSION)) {
            if (context.isNetworkAvailable()) {
                val myIntent = Intent(context, TermsActivityV8::class.java)
                startActivity(myIntent)
                finish()
            } else {
                // Without a network this activity stays open and only shows a dialog built from
                // the err_refill title and message strings.
                CommonDialog.openSingleDialog(
                    context,
                    context.resources.getString(R.string.err_refill_title),
                    context.resources.getString(R.string.err_refill_msg)
                )
            }
        } else {
            // Only these five AppDict flags get the asset page; any other build opens
            // TermsActivityV8 with no network check.
            if (AppDict.isNAL() || AppDict.isJLSPay() || AppDict.isWASHCOPay()
                || AppDict.isNWLPay() || AppDict.isWASHCLEANPay()
            ) {
                val intent = Intent(
                    context, TermsWebActivityV8::class.java
                )
                // The page URL and the screen title travel as extras under the keys html_url and
                // title.
                intent.putExtra("html_url", "file:///android_asset/web/termsandconditions-white.html")
                intent.putExtra("title", getString(R.string.title_terms))
                context.startActivity(intent)
                finish()
            } else {
                val myIntent = Intent(
                    context,
                    TermsActivityV8::class.java
                )
                startActivity(myIntent)
                finish()
            }
        }
    }

    /**
     * Same decision path as onTermsClick, with PrivacyActivityV8 and the privacyandpolicy asset
     * page as destinations.
     */
    private fun onPrivacyClick(context: AboutActivityV8, v: View) {
        if (Utils.getSuitableversion(Constant.pp_tc_WBVersion, AppConfig.LAUNDRY_PORTAL_VERSION)) {
            if (context.isNetworkAvailable()) {
                val myIntent = Intent(context, PrivacyActivityV8::class.java)
                startActivity(myIntent)
                finish()
            } else {
                CommonDialog.openSingleDialog(
                    context,
                    context.resources.getString(R.string.err_refill_title),
                    context.resources.getString(R.string.err_refill_msg)
                )
            }
        } else {
            if (AppDict.isNAL() || AppDict.isJLSPay() || AppDict.isWASHCOPay()
                || AppDict.isNWLPay() || AppDict.isWASHCLEANPay()
            ) {
                val intent = Intent(
                    context, TermsWebActivityV8::class.java
                )
                intent.putExtra("title", getString(R.string.navi_privacy))
                intent.putExtra("html_url", "file:///android_asset/web/privacyandpolicy-white.html")
                context.startActivity(intent)
                finish()
            } else {
                val myIntent = Intent(
                    context,
                    PrivacyActivityV8::class.java
                )

                startActivity(myIntent)
                finish()
            }
        }
    }



    override fun onBackPressed() {
        // An open start-side drawer takes the back press; only with it closed does back navigate.
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START)
        } else {
            // AppConfig.APP_IS_CAMPUS picks the room status screen as home, otherwise
            // MainActivityV8; either way this activity is finished.
            if (AppConfig.APP_IS_CAMPUS) {
                val intent = Intent(this, NewRoomStatusActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                val myIntent = Intent(this, MainActivityV8::class.java)
                startActivity(myIntent)
                finish()
            }
            super.onBackPressed()
        }
    }

}
