package com.ralrevel.wangl;

import android.app.Activity;

import com.ralrevel.wangl.common.CommonApiService;
import com.ralrevel.wangl.common.dto.CreateOrderDto;
import com.ralrevel.wangl.common.dto.OrderStatusDto;
import com.ralrevel.wangl.common.dto.RegisterUserDto;
import com.ralrevel.wangl.common.vo.LoginVO;
import com.ralrevel.wangl.common.vo.OrderVO;
import com.ralrevel.wangl.common.vo.ProductVO;
import com.ralrevel.wangl.common.vo.UserFeatureVO;
import com.ralrevel.wangl.constants.PayTypeEnum;
import com.ralrevel.wangl.event.AutoLoginEvent;
import com.ralrevel.wangl.event.DeleteUserEvent;
import com.ralrevel.wangl.event.MergeFeatureEvent;
import com.ralrevel.wangl.event.PayEvent;

import org.greenrobot.eventbus.EventBus;

import stub.pay.PaymentStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Account and payment operations of the library. Each runs on the network pool and reports through
 * an EventBus post.
 */
public class InterfaceManager {

    private static CommonApiService api() {
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }

    private static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static class LoginInterface {

        /**
         * Logs in again with the stored credentials so the cached login data (features) are fresh.
         */
        public static void resetLoginDate() {
            AppExecutors.runNetworkIO(LoginInterface::login);
        }

        /**
         * Blocking login with the stored credentials; true when it succeeded.
         */
        static boolean login() {
            RegisterUserDto user = CacheUtils.getUserPassword();
            if (user.getUserName().isEmpty() || user.getPassword().isEmpty()) {
                return false;
            }
            DataResponse<LoginVO> response = api().login(user);
            if (!response.success() || response.getData() == null) {
                return false;
            }
            CacheUtils.setLoginData(response.getData());
            return true;
        }

        /**
         * Restores membership from a paid order: its features are merged into the current user.
         * Posts MergeFeatureEvent.
         */
        public static void mergeFeatureFromOrder(String orderNo) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<List<UserFeatureVO>> response = api().mergeFeature(new OrderStatusDto(orderNo));
                if (response.success()) {
                    LoginVO loginVO = CacheUtils.getLoginData();
                    loginVO.setUserFeatures(response.getData());
                    CacheUtils.setLoginData(loginVO);
                }
                post(new MergeFeatureEvent(response.success(), response.getMessage()));
            });
        }

        /**
         * Deletes the current account after checking its password; on success the session is
         * cleared. Posts DeleteUserEvent.
         */
        public static void layoutAccount(String password) {
            AppExecutors.runNetworkIO(() -> {
                ApiResponse response = api().deleteUser(
                        new RegisterUserDto(CacheUtils.getUserPassword().getUserName(), password));
                if (response.success()) {
                    CacheUtils.exitLogin();
                }
                post(new DeleteUserEvent(response.success(), response.getMessage()));
            });
        }
    }

    public static class PayInterface {

        /**
         * Posts the products as ArrayList&lt;ProductVO&gt; (empty on failure). When the login had
         * expired it logs in with the stored credentials instead and posts AutoLoginEvent.
         */
        public static void getProductList() {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<List<ProductVO>> response = api().products(new BaseDto());
                if (response.getCode() == ApiResponse.CODE_LOGIN_EXPIRED) {
                    post(new AutoLoginEvent(LoginInterface.login()));
                    return;
                }
                post(response.success() && response.getData() != null
                        ? new ArrayList<>(response.getData()) : new ArrayList<ProductVO>());
            });
        }

        /**
         * Creates the order on the backend and hands it to the payment step. Posts PayEvent:
         * succeed when the payment step reports it paid (the order is then polled on the backend).
         */
        public static void pay(Activity activity, ProductVO product, PayTypeEnum payType, String subject, String body) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<OrderVO> response = api().createOrder(new CreateOrderDto(product.getId(), payType, subject, body));
                OrderVO order = response.getData();
                if (!response.success() || order == null) {
                    post(new PayEvent(false, null, response.getMessage()));
                    return;
                }
                PayDao dao = PayDao.getInstance();
                boolean paid = PaymentStep.pay(dao.getActivity(), dao.getApi(), payType, order.getPayInfo());
                post(new PayEvent(paid, order.getOrderNo(), paid ? null : "支付未完成"));
            });
        }
    }
}
