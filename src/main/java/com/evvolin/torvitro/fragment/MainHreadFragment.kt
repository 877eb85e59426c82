/*
 * Drives the main screen's header: a wallet selector, the balance, bonus and points labels, and
 * buttons to add funds or a card. The host fills it through the public setters, which all write to
 * binding and so work only after onCreateView. Picking a wallet in the popup writes the choice
 * into shared AppConfig fields, saves it through ConfigManager and posts balance requests on
 * LiveDataBus. Offline, the selector and add clicks show a TipDialog instead of acting.
 */
package com.evvolin.torvitro.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.evvolin.torvitro.MyAccountWebActivity
import com.evvolin.torvitro.QrCodeActivity
import com.evvolin.torvitro.R
import com.evvolin.torvitro.RefillActivity
import com.evvolin.torvitro.activity.AddFundsActivity
import com.evvolin.torvitro.activity.MainActivityV8
import com.evvolin.torvitro.api.data.AccountBalance
import com.evvolin.torvitro.bus.LiveDataBus
import com.evvolin.torvitro.config.AppConfig
import com.evvolin.torvitro.config.ConfigManager
import com.evvolin.torvitro.databinding.FragmentMainHreadBinding
import com.evvolin.torvitro.dialog.TipDialog
import com.evvolin.torvitro.popupwindow.WalletPopupWindow
import com.evvolin.torvitro.refillUWash.RefillNumberActivity
import com.evvolin.torvitro.utils.AppDict
import com.evvolin.torvitro.utils.CommmonPopWindow
import com.evvolin.torvitro.utils.Utils
import com.evvolin.torvitro.utils.VersionUtil

class MainHreadFragment : Fragment() {
    private val tag = "dana"
    /**
     * Index into APP_SUCCESS_WALLET_LIST of the wallet last picked in the popup. It is 0 until a
     * pick is made.
     */
    private var selectedPosition = 0
    lateinit var binding: FragmentMainHreadBinding
    var index = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMainHreadBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.accountType.setOnClickListener { onAccountTypeClick(it) }
        binding.txtAdd.setOnClickListener { onAddClick(it) }
        binding.txtAddCard.setOnClickListener { onAddCardClick(it) }
    }

    /**
     * The popup opens only when online and APP_SUPPORT_WALLET_LIST is non-empty, although the
     * popup itself lists APP_SUCCESS_WALLET_LIST.
     */
    private fun onAccountTypeClick(v: View) {
        if (!Utils.isNetworkAvailable(requireContext())) {
            TipDialog.onShow(requireContext(),
                2, getString(R.string.err_title_server_new),
                getString(R.string.err_msg_try_again_new))
            return
        }
        if (AppConfig.APP_SUPPORT_WALLET_LIST.size <= 0) return
        "onClick:list数目 ${AppConfig.APP_SUPPORT_WALLET_LIST.size}"
        showWalletPopup()
    }

    private fun showWalletPopup() {
        // Turns the arrow while the popup is open. Both popup callbacks set it back to 90 degrees.
        binding.imgMore.rotation = -90f

        WalletPopupWindow.show(requireContext(),
            binding.accountType,
            AppConfig.APP_SUCCESS_WALLET_LIST,
            object : CommmonPopWindow.UserClickListener{
                // i indexes APP_SUCCESS_WALLET_LIST. The shared fields are updated before the bus
                // posts, so they already hold the new wallet when the posts are delivered.
                override fun getUserPosition(i: Int) {
                    /** status字段： 判断是否绑卡用的 */
                    selectedPosition = i
                    binding.imgMore.rotation = 90f
                    AppConfig.APP_SETTING_WALLET = AppConfig.APP_SUCCESS_WALLET_LIST[i].transType
                    // The stored balance is the wallet's balance, plus its bonus in Prirozo wallet
                    // mode, passed through formatTouchBalance.
                    AppConfig.APP_SETTING_BALANCE = Utils.formatTouchBalance(getSettingBalance(
                        AppConfig.APP_SUCCESS_WALLET_LIST[i]))
                    // True only when the status is exactly "success"; any other value, null
                    // included, gives false.
                    AppConfig.APP_WALLETCARD_SUCCESS =
                        "success" == AppConfig.APP_SUCCESS_WALLET_LIST[i].status
                    ConfigManager.saveWallentSelect(AppConfig.APP_SETTING_WALLET, 1)
                    binding.accountType.text =
                        String.format(getString(R.string.main_account_type),
                            AppConfig.APP_SUCCESS_WALLET_LIST[i].name)
                    "getUserPosition: 点击了" + AppConfig.APP_SETTING_WALLET
                    // Both branches request a new balance and show it. Wallet "1" leaves the
                    // bonus, points and add views as they are, and when no card number is stored
                    // it also posts a refresh. Every other wallet hides those views and the
                    // divider.
                    if ("1" == AppConfig.APP_SETTING_WALLET) {
                        LiveDataBus.with("GET_NEW_BALANCE_MAIN", Int::class.java).postValue(1)
                        binding.balance.text = Utils.formatMoney(AppConfig.APP_SETTING_BALANCE)
                        if (!hasCardBalance()) {
                            LiveDataBus.with("REFRESH_BALANCE_MAIN", Void::class.java).postValue(null)
                        }
                    } else {
                        binding.txtPoints.visibility = View.GONE
                        binding.txtBonus.visibility = View.GONE
                        binding.vLine.visibility = View.GONE
                        binding.txtAdd.visibility = View.GONE
                        LiveDataBus.with("GET_NEW_BALANCE_MAIN", Int::class.java).postValue(1)
                        binding.balance.text = Utils.formatMoney(AppConfig.APP_SETTING_BALANCE)
                    }
                }

                override fun onDismissL() {
                    binding.imgMore.rotation = 90f
                }
            })}
    private fun onAddClick(v: View) {
        if (!Utils.isNetworkAvailable(requireContext())) {
            TipDialog.onShow(requireContext(),
                2, getString(R.string.err_title_server_new),
                getString(R.string.err_msg_try_again_new))
            return
        }
        // Adding funds is offered only for wallet "1"; for other wallets the click is ignored.
        if ("1" != AppConfig.APP_SETTING_WALLET) return
        // With the new UI the click goes straight to AddFundsActivity. Otherwise the host must be
        // MainActivityV8, because the cast throws for any other activity, and a set mProgressed
        // flag makes the click do nothing.
        if (VersionUtil.isSupportNewUI) {
            startActivity(Intent(requireContext(), AddFundsActivity::class.java))
        } else {
            if ((requireActivity() as MainActivityV8).mProgressed) return
            Intent().apply {
                // The refill screen depends on the app variant: PILIP and UWash each have their
                // own, and all others use RefillActivity.
                if (AppDict.isPILIP()) setClass(requireContext(), QrCodeActivity::class.java)
                else if (AppDict.isUWash()) setClass(requireContext(), RefillNumberActivity::class.java)
                else setClass(requireContext(), RefillActivity::class.java)
                startActivity(this)
            }
        }
    }

    private fun onAddCardClick(v: View) {
        // Offline, a one-button dialog is shown instead of the account page.
        if (Utils.isNetworkAvailable(requireContext())) startActivity(Intent(
            requireActivity(), MyAccountWebActivity::class.java))
        else TipDialog.onShow(requireContext(),
            1,
            getString(R.string.err_title_server_new),
            getString(R.string.err_refill_msg),
            getString(R.string.dialog_ok),
            null,
            null,
            null)
    }

    fun setAccountTypeVisibility(mainId: String?) {
        "AppConfig.APP_SUCCESS_WALLET_LIST.size >= 2 && TextUtils.isEmpty(mainId):       " + (AppConfig.APP_SUCCESS_WALLET_LIST.size >= 2 && TextUtils.isEmpty(
            mainId)) + " "
        "AppConfig.APP_SUCCESS_WALLET_LIST.size:       " + AppConfig.APP_SUCCESS_WALLET_LIST.size + " "
        "mainId:       $mainId "
        binding.apply {
            // Both views show only when there are at least two successful wallets and mainId is
            // empty; TextUtils.isEmpty treats null as empty. For example, two wallets with mainId
            // null give VISIBLE, two wallets with mainId "7" give GONE, and one wallet always
            // gives GONE.
            accountType.visibility =
                if (AppConfig.APP_SUCCESS_WALLET_LIST.size >= 2 && TextUtils.isEmpty(mainId)) View.VISIBLE else View.GONE
            imgMore.visibility =
                if (AppConfig.APP_SUCCESS_WALLET_LIST.size >= 2 && TextUtils.isEmpty(mainId)) View.VISIBLE else View.GONE
        }
    }

    fun setAccountTypeText(accountTypeText: String) {
        binding.accountType.text = String.format(getString(R.string.main_account_type), accountTypeText)
    }

    /**
     * In Prirozo wallet mode, balance and bonus must both parse as Int and bonus must be non-null,
     * or toInt or !! throws. For example, balance 500 and bonus 120 give "620". In other modes the
     * balance is returned as text.
     */
    fun getSettingBalance(accountBalanceBean: AccountBalance.AccountBalanceBean): String? {
        var balance = "" + accountBalanceBean.balance
        if (Utils.isPrirozoWallet()) {
            val bonus = accountBalanceBean.bonus
            balance = "" + (balance.toInt() + bonus!!.toInt())
        }
        return balance
    }

    fun setBonusVisibility(visibility: Int) {
        binding.txtBonus.visibility = visibility
        // The divider shows only while both bonus and points are visible. This setter and
        // setPointsVisibility each recompute it, so they can be called in any order.
        binding.vLine.visibility =
            if (binding.txtBonus.visibility == View.VISIBLE && binding.txtPoints.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    fun setBonusText(bonusText: String){
        binding.txtBonus.text = bonusText
    }
    fun setPointsText(pointsText: String){
        binding.txtPoints.text = pointsText
    }
    fun setPointsVisibility(visibility: Int) {
        binding.txtPoints.visibility = visibility
        binding.vLine.visibility =
            if (binding.txtBonus.visibility == View.VISIBLE && binding.txtPoints.visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }
    fun setBalanceVisibility(visibility: Int){
        binding.balance.visibility = visibility
    }
    fun setBalanceText(blanceText: String){
        binding.balance.text = blanceText
    }

    fun setAddBtnVisibility(visibility: Int){
        binding.txtAdd.visibility = visibility
    }
    fun setAddBtnText(addText: String){
        binding.txtAdd.text = addText
    }
    fun setAddCardVisibility(visibility: Int){
        binding.txtAddCard.visibility = visibility
    }
    fun setAddCardText(addText: String){
        binding.txtAddCard.text = addText
    }


    /**
     * True when CARD_NO differs from the empty string. It decides whether wallet "1" also posts
     * REFRESH_BALANCE_MAIN.
     */
    fun hasCardBalance() = ("" != AppConfig.CARD_NO)
}
