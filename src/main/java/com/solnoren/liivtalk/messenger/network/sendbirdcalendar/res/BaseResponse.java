/*
 * Package-private constructor means only classes in this package can extend BaseResponse.
 */
package com.solnoren.liivtalk.messenger.network.sendbirdcalendar.res;

import com.solnoren.liivtalk.messenger.model.base.BaseModel;

public class BaseResponse extends BaseModel {
    BaseResponse() {
    }
}
