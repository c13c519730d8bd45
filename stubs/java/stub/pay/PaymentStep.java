// Stand-in for the payment step of Alipay (app SDK) and WeChat Pay: billing services that cannot be
// reached here. Every order handed to it is answered as not paid; nothing is charged.
package stub.pay;

import android.app.Activity;

import com.ralrevel.wangl.constants.PayTypeEnum;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class PaymentStep {

    /**
     * Pays the order described by payInfo with the given method; true only when it was paid.
     */
    public static boolean pay(Activity activity, IWXAPI wxApi, PayTypeEnum payType, String payInfo) {
        return false;
    }
}
