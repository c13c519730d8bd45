package com.ralrevel.wangl;

import com.google.gson.reflect.TypeToken;
import com.ralrevel.wangl.common.dto.RegisterUserDto;
import com.ralrevel.wangl.common.vo.LoginVO;
import com.ralrevel.wangl.common.vo.UserFeatureVO;
import com.ralrevel.wangl.constants.FeatureEnum;
import com.ralrevel.wangl.constants.SysConfigEnum;
import com.ralrevel.wangl.util.GsonUtil;
import com.ralrevel.wangl.util.SharePreferenceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Persistent session: stored credentials, the last login answer (token, user configs and
 * features) and the app config map fetched at start-up.
 */
public class CacheUtils {
    private static final String KEY_USER_NAME = "wangl_user_name";
    private static final String KEY_PASSWORD = "wangl_password";
    private static final String KEY_LOGIN_DATA = "wangl_login_data";
    private static final String KEY_CONFIGS = "wangl_configs";

    /**
     * Stored credentials; empty strings when none are stored.
     */
    public static RegisterUserDto getUserPassword() {
        return new RegisterUserDto((String) SharePreferenceUtils.get(KEY_USER_NAME, ""),
                (String) SharePreferenceUtils.get(KEY_PASSWORD, ""));
    }

    public static void setUserNamePassword(String userName, String password) {
        SharePreferenceUtils.put(KEY_USER_NAME, userName);
        SharePreferenceUtils.put(KEY_PASSWORD, password);
    }

    /**
     * The last login answer; an empty LoginVO (no token) when logged out.
     */
    public static LoginVO getLoginData() {
        LoginVO stored = GsonUtil.fromJson((String) SharePreferenceUtils.get(KEY_LOGIN_DATA, ""), LoginVO.class);
        return stored == null ? new LoginVO() : stored;
    }

    public static void setLoginData(LoginVO data) {
        SharePreferenceUtils.put(KEY_LOGIN_DATA, data == null ? "" : GsonUtil.toJson(data));
    }

    public static void setConfigs(Map<String, String> map) {
        SharePreferenceUtils.put(KEY_CONFIGS, map == null ? "" : GsonUtil.toJson(map));
    }

    private static Map<String, String> configs() {
        Map<String, String> stored = GsonUtil.fromJson((String) SharePreferenceUtils.get(KEY_CONFIGS, ""),
                new TypeToken<Map<String, String>>() {
                }.getType());
        return stored == null ? new HashMap<>() : stored;
    }

    public static String getConfig(String key, String defaultValue) {
        String value = configs().get(key);
        return value == null ? defaultValue : value;
    }

    public static boolean getConfigBoolean(String key, boolean defaultValue) {
        return Boolean.parseBoolean(getConfig(key, String.valueOf(defaultValue)));
    }

    public static int getConfigInt(SysConfigEnum config) {
        try {
            return Integer.parseInt(getConfig(config.getKey(), config.getDefaultValue()).trim());
        } catch (NumberFormatException e) {
            return Integer.parseInt(config.getDefaultValue());
        }
    }

    public static boolean isLogin() {
        return hasToken(getLoginData());
    }

    private static boolean hasToken(LoginVO login) {
        String token = login.getToken();
        return token != null && !token.isEmpty();
    }

    /**
     * The app runs in paid mode (config need_pay).
     */
    public static boolean isNeedPay() {
        return getConfigBoolean(SysConfigEnum.NEED_PAY.getKey(), Boolean.parseBoolean(SysConfigEnum.NEED_PAY.getDefaultValue()));
    }

    /**
     * The paywall applies to this user now: paid mode and no valid MAP_VR feature.
     */
    public static boolean isPay() {
        return isNeedPay() && !canUse(FeatureEnum.MAP_VR);
    }

    /**
     * The logged-in user holds the feature, not used up and not expired.
     */
    public static boolean canUse(FeatureEnum feature) {
        LoginVO login = getLoginData();
        List<UserFeatureVO> features = login.getUserFeatures();
        if (!hasToken(login) || features == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        for (UserFeatureVO userFeature : features) {
            if (userFeature != null && userFeature.grants(feature, now)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forgets the login data and the stored credentials.
     */
    public static void exitLogin() {
        setLoginData(null);
        setUserNamePassword("", "");
    }
}
