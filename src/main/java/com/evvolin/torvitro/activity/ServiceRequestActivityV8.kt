/*
 * Runs a service-request flow in one activity whose frame container swaps between a start-type
 * fragment and an issue-info fragment. The page type comes from the "PAGETYPE" extra in onCreate
 * or onNewIntent. When it is present, initPage sets up the drawer and title bar, subscribes once
 * to LiveDataBus keys that toggle the progress bar, change the title's left type or switch
 * fragments, and then shows the start fragment. Each fragment shown is pushed on the back stack,
 * and back() re-reads the frame so currentFragment follows that stack.
 */
package com.evvolin.torvitro.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.evvolin.torvitro.R
import com.evvolin.torvitro.RoomStatus.NewRoomStatusActivityV8
import com.evvolin.torvitro.bus.LiveDataBus
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.databinding.ActivityServiceRequestV8Binding
import com.evvolin.torvitro.dialog.TipDialog
import com.evvolin.torvitro.fragment.IssueInfoFragment
import com.evvolin.torvitro.fragment.StartTypeServiceRequestFragment
import com.evvolin.torvitro.helpers.LocationHepler
import com.evvolin.torvitro.models.MachineIssueInfo
import com.evvolin.torvitro.utils.AppDict
import com.evvolin.torvitro.utils.SharedPreferencesUtils
import com.evvolin.torvitro.utils.Utils

class ServiceRequestActivityV8 : BaseActivityV8() {

    lateinit var binding: ActivityServiceRequestV8Binding
    /**
     * The default is overwritten in onCreate by the extra, possibly with null. Any value other
     * than "SERVICE_QREUEST" locks the drawer, adds a sign-out icon and requests location on
     * resume.
     */
    var pageType: String? = "SERVICE_QREUEST"
    /**
     * The activity and permission results below are forwarded to this fragment, so it must match
     * what the frame shows.
     */
    var currentFragment: Fragment? = null
    private var wakeLock: PowerManager.WakeLock? = null
    // 将 LocationHepler 实例作为类的成员变量
    private val locationHelper = LocationHepler()
    /**
     * Keeps the observers from being registered again when onNewIntent calls initPage a second
     * time.
     */
    private var liveBusBound = false

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The layout is only attached by initFrame inside initPage, so with no PAGETYPE extra the
        // inflated view is never shown.
        binding = ActivityServiceRequestV8Binding.inflate(layoutInflater)
        pageType = intent.getStringExtra("PAGETYPE")
        pageType?.let {
            initPage()
        }
    }

    fun initPage() {

        if ("SERVICE_QREUEST" != pageType) {
            drawer?.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        currentFragment = StartTypeServiceRequestFragment ().apply {
            arguments = Bundle().apply {
                putString("PAGETYPE",pageType)
            }
        }
        if ("SERVICE_QREUEST" != pageType) {
            titleView.setRightIcon(R.mipmap.icon_logout)
            titleView.setRightIconClick {
                onSignOutClick(it)
            }
        }
        initFrame(binding.root)
        bindLiveBus_2()
        showFragment(currentFragment)
    }

    /**
     * Observers use this activity as lifecycle owner, so they stop when it is destroyed.
     */
    private fun bindLiveBus_2() {
        if (!liveBusBound) {
        liveBusBound = true
        LiveDataBus.with(
            "PROGRESSBAR_STATUS_SERVICE",
            Boolean::class.java
        ).observe(this) { progressBarOn: Boolean ->
            "bindLiveBus: progressBarOn $progressBarOn"
            if (progressBarOn) {
                progressBarOn()
            } else {
                progressBarOff()
            }
        }
        LiveDataBus.with(
            "TITLE_MENU_TYPE_SERVICE",
            Int::class.java
        ).observe(this) { leftType: Int ->
            titleView.setLeftType(leftType)
        }
        LiveDataBus.with(
            "ISSUE_INFO_PAGE_SERVICE",
            MachineIssueInfo::class.java
        ).observe(this) { actionModel: MachineIssueInfo? ->
            currentFragment = IssueInfoFragment()
            titleView.setLeftType(1)
            val bundle = Bundle()
            actionModel?.let {
                bundle.putString("TYPE", it.type)
                bundle.putSerializable("MODLE", it)
                "bindLiveBus: $it"
            }
            bundle.putString("PAGETYPE",pageType)
            currentFragment!!.arguments = bundle
            showFragment(currentFragment)
        }
        // Returns to a fresh start fragment, pushed on top of the back stack rather than popping
        // to the earlier one.
        LiveDataBus.with(
            "START_TYPE_PAGE_SERVICE",
            Void::class.java
        ).observe(this) { _: Void? ->
            currentFragment = StartTypeServiceRequestFragment().apply {
                arguments = Bundle().apply {
                    putString("PAGETYPE",pageType)
                }
            }
            showFragment(currentFragment)
        }
        }
        // Outside the guard, so the back handler is set again on every initPage call.
        titleView.setLeftIconClick(clickListener =  { view ->
            onBackClick(view)
        })
    }

    fun showFragment(currFragment: Fragment?) {
        if (null != currFragment) {
            // The left icon is hidden only for the start fragment on a non-service page. For
            // example, with pageType "X" and a StartTypeServiceRequestFragment the value is false.
            titleView.setLeftVisable(currFragment !is StartTypeServiceRequestFragment || "SERVICE_QREUEST" == pageType)
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            transaction.replace(R.id.frame, currFragment)
            // Back-stack entries let super.onBackPressed in back() pop to the previous fragment.
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    private fun onBackClick(view: View) {
        // Back is ignored while progress is shown; the system back path in back() instead cancels
        // progress.
        if (progressIsOn) return
        back()
    }
    private fun onSignOutClick(view: View) {
        if (progressIsOn) return

        TipDialog.onShow(
            this,
            mContext,
            3,
            getString(R.string.sign_out_confirmation),
            getString(R.string.sign_out_confirmation_tip),
            null,
            null,
            null
        ) {
            // Runs only after the dialog is confirmed; the two flags are stored after logout is
            // started.
            progressBarOn()
            logout(null)
            SharedPreferencesUtils.putBoolean(this,"from_sign_out",true)
            SharedPreferencesUtils.putBoolean(this, "third_login", false)
        }
    }

    fun acquireWakeLock(context: Context) {
        // The lock is created once and reused. The isHeld check stops a second acquire, and
        // acquire without a timeout keeps it held until releaseWakeLock.
        if (wakeLock == null) {
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager

            // 获取WakeLock，这里使用PowerManager.PARTIAL_WAKE_LOCK参数来允许屏幕在后台时执行部分操作
            wakeLock =
                powerManager.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    "MyApp::MyWakeLockTag"
                )
        }

        // 如果WakeLock还未被持有，获取它
        if (wakeLock != null && !wakeLock!!.isHeld) {
            wakeLock!!.acquire()
        }
    }

    override fun attachBaseContext(newBase: android.content.Context?) {
        super.attachBaseContext(Utils.attachBaseContext(newBase))
    }

    fun releaseWakeLock() {
        if (wakeLock != null && wakeLock!!.isHeld) {
            wakeLock!!.release()
            println("WakeLock released")
        }
    }

    fun back() {
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)
        // Closing an open drawer comes first, then cancelling progress, and only then navigation.
        if (drawerLayout.isDrawerOpen(8388611)) {
            drawerLayout.closeDrawer(8388611)
        } else {
            if (progressIsOn) {
                progressBarOff()
                // Cancelling progress on the start fragment also calls its disconnectBt.
                currentFragment.let {
                    if (it is StartTypeServiceRequestFragment){
                        it.disconnectBt()
                    }
                }
            } else {
                // Leaving the start fragment ends this activity. With SERVICE_ONLY "1" and not
                // isPILIP it just finishes; otherwise it opens the campus room status or the main
                // activity first.
                if (currentFragment is StartTypeServiceRequestFragment) {
                    if ("1" == AppConfig.SERVICE_ONLY && !AppDict.isPILIP()) {
                        finish()
                    } else if (AppConfig.APP_IS_CAMPUS) {
                        startActivity(Intent(this, NewRoomStatusActivityV8::class.java))
                        finish()
                    } else {
                        startActivity(Intent(this, MainActivityV8::class.java))
                        finish()
                    }
                } else {
                    titleView.setLeftVisable("1" != AppConfig.SERVICE_ONLY || AppDict.isPILIP())
                }
                // Also runs after finish(), and pops the back stack for the other fragments.
                super.onBackPressed()
            }
        }
        // Runs after every branch, so currentFragment matches whatever the frame holds after the
        // pop.
        currentFragment = supportFragmentManager.findFragmentById(R.id.frame)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Fragments here get results through the activity, so the one in the frame receives them
        // explicitly.
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        currentFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        acquireWakeLock(this)
        // A null pageType also differs from "SERVICE_QREUEST", so location is requested then too.
        if (pageType != "SERVICE_QREUEST") {
            locationHelper.getLocation(this, null)
        }
    }

    override fun onBackPressed() {
        back()
    }

    override fun onPause() {
        super.onPause()
        // Hides any progress bar left from a pending operation when the screen goes away.
        progressBarOff()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the acquire in onResume; the lock stays held between pause and destroy.
        releaseWakeLock()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stores the new intent so later getIntent calls see the new extras. initPage then pushes
        // a fresh start fragment.
        setIntent(intent)
        intent?.let {
            pageType = it.getStringExtra("PAGETYPE")
            pageType?.let {
                initPage()
            }
        }
    }
}
