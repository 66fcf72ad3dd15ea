/*
 * Holds a contract order response and its error codes. Each informationComplete overload calls its
 * block only when the fields it needs are non-null: one checks the signing details, the other
 * checks the pre-pay token.
 */
package com.heytap.longvideo.activity.webservice.bean

class VontractOrderEntity {

  /**
   * These codes are instance properties, not companion constants, so reading them needs an entity
   * instance.
   */
  val SIGN_ERROR = 16006

  val HAS_JOIN_ERROR = 19006

  val NOT_ENOUGH_ERROR = 19005

  val NO_ACTIVITY_ERROR = 19002

  val CREATE_ORDER_ERROR = 19003

  /**
   * Stays 0 unless set from a nonzero server ret; compare it with the codes above.
   */
  var errorCode: Int = 0

  var orderId: String? = null

  var partnerId: String? = null

  var signAgreementNotifyUrl: String? = null

  var sign: String? = null

  var price: String? = null

  var prePayToken: String? = null

  var prePay: Boolean = true

  var productName: String? = null

  var productDesc: String? = null

  var hasStock: Boolean = true

  var mAutoRenew: Int = -1 // 默认不勾选

  var renewProductCode: String? = null // 续订商品code

  var signPartnerOrder: String? = null


  /**
   * The block's return value is discarded; the function returns Unit in every case.
   */
  fun <R> informationComplete(block: (orderId: String, partnerId: String, signAgreementNotifyUrl: String
                                      , sign: String
                                      , price: String
                                      , productName: String
                                      , productDesc: String
                                      , productCode: String
                                      , autoRenew: Int
                                      , signPartnerOrder: String) -> R?) {
    // If any of the nine nullable fields is null, the chain stops silently and the block is not
    // called. mAutoRenew is an Int and is passed as is; prePay, hasStock and prePayToken are not
    // checked.
    orderId?.let { orderId ->
      partnerId?.let { partnerId ->
        signAgreementNotifyUrl?.let { signAgreementNotifyUrl ->
          sign?.let { sign ->
            price?.let { price ->
              productName?.let { productName ->
                productDesc?.let { productDesc ->
                  renewProductCode?.let { productCode ->
                    signPartnerOrder?.let { signPartnerOrder ->
                      block.invoke(orderId, partnerId, signAgreementNotifyUrl, sign, price, productName, productDesc, productCode, mAutoRenew, signPartnerOrder)

                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }


  /**
   * Needs only prePayToken; the prePay flag is not consulted here.
   */
  fun <R> informationComplete(block: (prePayToken: String) -> R?) {
    prePayToken?.let { prePayToken ->
      block.invoke(prePayToken)
    }
  }

}
