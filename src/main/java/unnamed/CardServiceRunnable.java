/*
 * Runs one cashbee card operation picked by the integer action code and takes its string arguments
 * from the Bundle. The code passes through three switch blocks in turn. In each block, a matching
 * case calls a method on the shared static HybridWebFragment.cashbeeManager and returns. A code
 * that no case matches falls through to the next block. Any exception inside a block is reported
 * to the page through fragment.sendPlainResult with the exception text. Case 25 is the one
 * exception: it runs the USIM check itself and passes the outcome to fragment.dispatchOnUi.
 */
package unnamed;

import android.os.Bundle;

import com.mideren.cashbee.CashbeeUsimCheck;
import com.stealien.const_;

public class CardServiceRunnable implements Runnable {
    final HybridWebFragment fragment;
    /**
     * Selects the operation; a code handled in none of the three blocks, such as 9 or 19, returns
     * from run without doing anything.
     */
    final int action;
    /**
     * Bundle.getString returns null for an absent key, so a case that calls length() on a missing
     * value throws NullPointerException, which the enclosing catch reports as an error result.
     */
    final Bundle params;

    CardServiceRunnable(HybridWebFragment hybridWebFragment, int i, Bundle bundle) {
        this.fragment = hybridWebFragment;
        this.action = i;
        this.params = bundle;
    }

    @Override
    public void run() {
        // These two keys are resolved before the first switch even though only case 14 in the
        // second block reads them.
        String monthlyLastKey = const_.S1(2475);
        String monthlyFirstKey = const_.S1(2476);
        int code = action;
        try {
            switch (code) {
                case 0:
                    // Stores the start time on the shared fragment field before the issued-status
                    // query begins.
                    this.fragment.startTime = System.currentTimeMillis();
                    // This inner catch only prints the stack trace, so a failing getIssuedStatus
                    // sends no error result to the page, unlike the other cases.
                    try {
                        HybridWebFragment.cashbeeManager.getIssuedStatus();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return;
                case 1:
                    HybridWebFragment.cashbeeManager.setEnable();
                    return;
                case 2:
                    HybridWebFragment.cashbeeManager.issueApplet();
                    return;
                case 3:
                    HybridWebFragment.cashbeeManager.registerPerso();
                    return;
                case 4:
                    HybridWebFragment.cashbeeManager.delApplet();
                    return;
                case 5:
                    HybridWebFragment.cashbeeManager.getCardInfo();
                    return;
                case 6: {
                    String svcCheck = this.params.getString("svcCheck");
                    String pInfoCheck = this.params.getString("pInfoCheck");
                    String smsCheck = this.params.getString("smsCheck");
                    // Only svcCheck, pInfoCheck and smsCheck come from params; the three middle
                    // arguments are always "0".
                    HybridWebFragment.cashbeeManager.setPersonalProvision(svcCheck, pInfoCheck, "0", "0", "0", smsCheck);
                    return;
                }
                case 7:
                    HybridWebFragment.cashbeeManager.getRecentUsingList();
                    return;
                case 8:
                    HybridWebFragment.cashbeeManager.getUserInfoLookup();
                    return;
                // Breaking out instead of returning lets codes 14 and above reach the next switch.
                default:
                    break;
            }
        } catch (Exception ex) {
            // The result code is -1 or -2, chosen by comparing a parsed constant with -2; the
            // message is ex.toString().
            this.fragment.sendPlainResult(Integer.parseInt(const_.S1(2484)) > -2 ? -1 : -2, ex.toString());
            return;
        }

        // These keys are resolved only after the first block has not handled the code.
        String gradeKey = const_.S1(2477);
        String birthDayKey = const_.S1(2478);
        String defaultNumber = const_.S1(2479);
        String minLengthText = const_.S1(2480);
        try {
            switch (code) {
                case 14:
                    // For each numeric argument, defaultNumber is parsed instead when the param's
                    // length is below a threshold of 1 if minLengthText parses positive, else 0.
                    // With threshold 1, "" gives defaultNumber and "3" gives 3. Non-numeric text
                    // throws NumberFormatException, which the catch reports.
                    HybridWebFragment.cashbeeManager.getMonthlyUseList(
                            Integer.parseInt(this.params.getString(monthlyFirstKey).length()
                                    < (Integer.parseInt(minLengthText) > 0 ? 1 : 0) ? defaultNumber : this.params.getString(monthlyFirstKey)),
                            this.params.getString("startDate"), this.params.getString("endDate"),
                            Integer.parseInt(this.params.getString(monthlyLastKey).length()
                                    >= (Integer.parseInt(minLengthText) > 0 ? 1 : 0) ? this.params.getString(monthlyLastKey) : defaultNumber));
                    return;
                case 15:
                    HybridWebFragment.cashbeeManager.setCardTypeChangeBirthDay(this.params.getString(birthDayKey));
                    return;
                case 16:
                    HybridWebFragment.cashbeeManager.setCardTypeChange(this.params.getString(birthDayKey), this.params.getString(gradeKey));
                    return;
                case 17:
                    HybridWebFragment.cashbeeManager.setCardTypeChangeGrade(this.params.getString(gradeKey));
                    return;
                case 18:
                    HybridWebFragment.cashbeeManager.setCardTypeAdult();
                    return;
                case 23:
                    HybridWebFragment.cashbeeManager.getRecentUsingTransportationList();
                    return;
                case 24:
                    HybridWebFragment.cashbeeManager.getUsimCheck();
                    return;
                case 25: {
                    // Runs the USIM check synchronously on this thread, using the application
                    // context of fragment.hostActivity.
                    String usimCheck = (new CashbeeUsimCheck(this.fragment.hostActivity.getApplicationContext())).isUsimCheck();
                    boolean fromInit;
                    // fromInit depends on minLengthText when "from" equals "INIT", and on whether
                    // defaultNumber parses above 1 otherwise.
                    if ("INIT".equals(this.params.getString("from"))) {
                        fromInit = Integer.parseInt(minLengthText) > 0;
                    } else {
                        fromInit = Integer.parseInt(defaultNumber) > 1;
                    }
                    // Case 25 sends no reply here; the status and flag go to dispatchOnUi.
                    this.fragment.dispatchOnUi(usimCheck, fromInit);
                    return;
                }
                default:
                    break;
            }
        } catch (Exception ex) {
            this.fragment.sendPlainResult(Integer.parseInt(const_.S1(2484)) > -2 ? -1 : -2, ex.toString());
            return;
        }

        // The third block covers the recovery and charge codes from 100 to 103.
        String recoveryKey = const_.S1(2481);
        String chargeSecondKey = const_.S1(2482);
        String chargeFirstKey = const_.S1(2483);
        try {
            switch (code) {
                case 100:
                    HybridWebFragment.cashbeeManager.getRecoveryList();
                    return;
                case 101: {
                    String recoveryId = this.params.getString(recoveryKey);
                    HybridWebFragment.cashbeeManager.getRecoveryDetail(recoveryId);
                    return;
                }
                case 102: {
                    // The same empty-value rule as case 14 gives the two amounts; a missing key
                    // throws and is reported by the catch.
                    int first = Integer.parseInt(this.params.getString(chargeFirstKey).length()
                            < (Integer.parseInt(minLengthText) > 0 ? 1 : 0) ? defaultNumber : this.params.getString(chargeFirstKey));
                    int second = Integer.parseInt(this.params.getString(chargeSecondKey).length()
                            >= (Integer.parseInt(minLengthText) > 0 ? 1 : 0) ? this.params.getString(chargeSecondKey) : defaultNumber);
                    String meanCode = this.params.getString("meanCode");
                    String memberCode = this.params.getString("memberCode");
                    String recoveryId = this.params.getString(recoveryKey);
                    HybridWebFragment.cashbeeManager.setRecoveryCharge(first, second, meanCode, memberCode, recoveryId);
                    return;
                }
                case 103: {
                    int first = Integer.parseInt(this.params.getString(chargeFirstKey).length()
                            < (Integer.parseInt(minLengthText) > 0 ? 1 : 0) ? defaultNumber : this.params.getString(chargeFirstKey));
                    int second = Integer.parseInt(this.params.getString(chargeSecondKey).length()
                            >= (Integer.parseInt(minLengthText) > 0 ? 1 : 0) ? this.params.getString(chargeSecondKey) : defaultNumber);
                    String bankCode = this.params.getString("bankCode");
                    HybridWebFragment.cashbeeManager.setChargeWithLiiveBank(first, second, bankCode);
                    return;
                }
                default:
                    // Codes matched in none of the three blocks end here silently.
                    return;
            }
        } catch (Exception ex) {
            // This is the last block, so no return is needed after reporting the failure.
            this.fragment.sendPlainResult(Integer.parseInt(const_.S1(2484)) > -2 ? -1 : -2, ex.toString());
        }
    }
}
