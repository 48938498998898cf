/*
 * Callback that passes a received PriceModel back to its requester.
 */
package unnamed;

import com.solnoren.liivtalk.messenger.model.messenger.PriceModel;

// 데이터 콜백 인터페이스
public interface PriceCallback {
    void onPriceReceived(PriceModel priceModel);
}
