package app.payment;

import device.info.LoginStateHolder;

public class PayConstants {

  public static final String EVENT_STARTUP_STATUS = "event_id_pay_center_start_up_status";
  public static final String EVENT_PAY_RESULT = "event_id_pay_result";
  public static final String EVENT_GET_ORDER_DETAIL = "event_id_pay_get_order_detail";

  public static final String EVENT_SDK_CLOSE ="event_id_sdk_get_close" ;


  public static final String EVENT_PAYRESULT_NOTIFY = "event_id_payresult_notify_result";

  public static final String PREPAY_INFO_PATH = "/api/pay-flow/v400/query-prepay-info";
  public static final String PAY_APK_INFO_PATH = "/api/file-info/get-pay-apk-info";

  public static final String RECOMBINE_PAY_ID_KEY = "recombine_pay_id";
  public static final String RECOMBINE_MODULE_ID_KEY = "recombine_module_id";



  public static final String RANDOM_KEY_A = LoginStateHolder.decode("", 8);
  public static final String RANDOM_KEY_B = LoginStateHolder.decode("", 8);
  public static final String RANDOM_KEY_C = LoginStateHolder.decode("", 8);
  public static final String RANDOM_KEY_D = LoginStateHolder.decode("", 8);
  public static final String RANDOM_KEY_E = LoginStateHolder.decode("", 8);
  public static final String RANDOM_KEY_F = LoginStateHolder.decode("", 8);
  public static final String RANDOM_KEY_P = LoginStateHolder.decode("", 8);
}
