/*
 * Starts a certificate login at most once per loaded class: the first call records the account id,
 * session key and device id in public static fields, then calls CertLogin.start, and later calls
 * return at once.
 */
package unnamed;

import com.solnoren.liivtalk.base.activity.CommonActivity;
import com.solnoren.liivtalk.view.login.CertLogin;
import com.stealien.const_;

/*
 * 안심 로그인 cert login 유틸 클래스
 *
 */
public class CertLoginHelper {

    public static String accountId = null;
    public static String sessionKey = null;
    public static String deviceId = null;

    // 재 로그인 방지 최초 로그인 guard변수
    public static boolean started = false;

    /*
     * 안심로그인 시작하는 메소드
     */
    public static void startCertLogin(CommonActivity commonActivity,
                                      String accountId, String sessionKey, String deviceId) {
        // The guard is set before any other work and is not cleared anywhere here, so a repeat
        // call does nothing, even with new arguments.
        if (started) {
            return;
        }
        started = true;
        LogHelper.logDebugWithTag(const_.S1(2053),
                const_.S1(2051) + accountId + const_.S1(2052) + sessionKey);
        CertLoginHelper.accountId = accountId;
        CertLoginHelper.sessionKey = sessionKey;
        CertLoginHelper.deviceId = deviceId;
        CertLogin.start(commonActivity);
    }


}
