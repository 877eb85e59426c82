package com.evvolin.torvitro.ga.model

import androidx.annotation.Keep
import com.evvolin.torvitro.ga.annotations.ParameterName

@Keep
class AddFundsReq() : BaseDefaultReq() {
    //支付方式 入参类型为 paymentMethod
    @PaymentMethod
    var paymentMethod:String? = null
    @ParameterName("bonus_balance") //充值的奖励
    var bonus:String? = null
    //充值金额 入参类型为 price
    var price:String? = null
    //服务时长
    var sessionDuration:Long?= null
    //货币符号 入参类型为 currency_symbol
    @ParameterName("currency_symbol")
    var currency:String? = null
    //价格类型 入参类型为  priceType
    @PriceType
    var priceType:String? = null
    //触发类型 入参类型为 dropOffTriggerType
    var dropOffTriggerType:String? = null
    //阈值
    var autoRefillThreshold:String? = null
    //自动充值金额
    var autoRefillAmount:String? = null

    @Retention(AnnotationRetention.SOURCE)
    annotation class  PriceType

    @Retention(AnnotationRetention.SOURCE)
    annotation class PaymentMethod

    @Retention(AnnotationRetention.SOURCE)
    annotation class DropOffTriggerType
}
