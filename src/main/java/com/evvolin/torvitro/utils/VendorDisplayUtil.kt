/*
 * Stores wallet display settings (amount multiplier, currency symbol, decimal display and thousand
 * separator) as one Gson JSON string in MMKV under a fixed key. The save methods overwrite that
 * single entry. Each retrieve method reloads and parses it on every call and falls back to a
 * hard-coded default when the entry is missing or cannot be parsed. saveDefaultVendorDisplayInfo
 * picks the values from AppDict flavour checks.
 */
package com.evvolin.torvitro.utils

import android.text.TextUtils

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.evvolin.torvitro.models.VendorDisplayInfo

/**
 * 钱包显示信息工具类（MMKV存储）
 */
object VendorDisplayUtil {
    /**
     * A single Gson instance is shared by every save and load.
     */
    private val gson = Gson()

    /**
     * 创建VendorDisplayInfo对象并存储钱包显示信息信息
     */
    fun saveVendorDisplayInfo(multiplierAmount : Int = 1, currencySymbol : String = "$",
                              decimalPointDisplay : Int = 1, thousandSeparator : String = ",") {
        val vendorDisplayInfo = VendorDisplayInfo(multiplierAmount, currencySymbol,
            decimalPointDisplay, thousandSeparator)

        storeVendorDisplayInfo(vendorDisplayInfo)
    }

    /**
     * 拿报文存MMKV
     */
    fun storeVendorDisplayInfo(vendorDisplayInfo: VendorDisplayInfo) {
        val vendorDisplayInfoJson = gson.toJson(vendorDisplayInfo)
        // Each save replaces the whole entry under this key; there is no merging with earlier
        // values.
        MMKV.defaultMMKV().encode("Vendor_Display_Info", vendorDisplayInfoJson)
    }

    /**
     * 加载VendorDisplayInfo对象
     */
    private fun loadVendorDisplayInfo(): VendorDisplayInfo? {
        // A missing key gives the empty default, which the check below turns into null.
        val vendorDisplayInfoJson = MMKV.defaultMMKV().decodeString("Vendor_Display_Info", "")
        return if (TextUtils.isEmpty(vendorDisplayInfoJson)) {
            null
        } else {
            var vendorDisplayInfo: VendorDisplayInfo? = null
            try {
                // Malformed JSON is caught and logged, leaving null, so the getters fall back to
                // their defaults instead of throwing.
                vendorDisplayInfo = gson.fromJson(vendorDisplayInfoJson, VendorDisplayInfo::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            vendorDisplayInfo
        }
    }

    /**
     * There is no caching: every getter reads MMKV and parses the JSON again.
     */
    private fun getVendorDisplayInfo() : VendorDisplayInfo? {
        return loadVendorDisplayInfo()
    }

    /**
     * 获取货币符号
     */
    fun retrieveCurrencySymbol() : String {
        return getVendorDisplayInfo()?.currencySymbol ?: "$"
    }

    /**
     * 获取小数显示逻辑
     */
    fun retrieveDecimalPointDisplay() : Boolean {
        // Without stored info, decimals are shown by default.
        return getVendorDisplayInfo()?.decimalPointDisplay() ?: true
    }

    /**
     * 获取钱包金额单位
     */
    fun retrieveMultiplierAmount() : Int {
        return getVendorDisplayInfo()?.multiplierAmount ?: 1
    }

    /**
     * 获取千元符号
     */
    fun retrieveThousandSeparator() : String {
        return getVendorDisplayInfo()?.thousandSeparator ?: ","
    }

    /**
     * A price in cents as the wallet shows it, ready for Utils.formatMoney: Latin American builds
     * count in the vendor's amount unit, so the price is multiplied by retrieveMultiplierAmount()
     * there ("25" with multiplier 100 gives "2500"); other builds show it as it is.
     */
    fun getDisplayPirce(price: String): String {
        if (TextUtils.isEmpty(price) || !AppDict.isLatinAmerica()) {
            return price
        }
        return (price.toLong() * retrieveMultiplierAmount()).toString()
    }

    /**
     * 缺省信息写入
     */
    fun saveDefaultVendorDisplayInfo() {
        val vendorDisplayInfo = VendorDisplayInfo()

        // Branches are tested in order and the first true one wins, so a flavour that matches two
        // lines takes the earlier value.
        vendorDisplayInfo.multiplierAmount = when {
            AppDict.isLavanti() || AppDict.isProntopayColombia() -> 10000
            AppDict.isProntopayChile() || AppDict.isActivPay() -> 1000
            AppDict.isMultihousing() || AppDict.isLavax() || AppDict.isEcoPay() || AppDict.isMayalavPay() -> 100
            AppDict.isProntopayPeru() -> 10
            else -> 1
        }

        // Only the Peru and Serfac checks give "S/."; every other flavour gets "$".
        vendorDisplayInfo.currencySymbol = when {
            AppDict.isProntopayPeru() || AppDict.isSerfacPay() -> "S/."
            else -> "$"
        }

        // 0 hides decimals and 1 shows them. For example, ProntopayChile ends up with multiplier
        // 1000, "$", 0 and ".".
        vendorDisplayInfo.decimalPointDisplay = when {
            (AppDict.isLavanti() || AppDict.isLavax() || AppDict.isMultihousing() || AppDict.isProntopayChile()) -> 0
            else -> 1
        }

        vendorDisplayInfo.thousandSeparator = when {
            AppDict.isProntopayChile() || AppDict.isEcoPay() -> "."
            else -> ","
        }

        // This overwrites any settings stored earlier.
        storeVendorDisplayInfo(vendorDisplayInfo)
    }
}
