package com.solnoren.liivtalk.base.activity;

import unnamed.StringDecoder;

public class CommonActivity$30 implements CommonActivity.ResponseCallback {

    final CommonActivity activity;

    CommonActivity$30(CommonActivity commonactivity) {
        super();
        activity = commonactivity;
    }

    @Override
    public void onResponse(String s) {
        (new CommonActivity$30$1(this, s))
                .execute(new Void[Integer.parseInt(StringDecoder.decode(79622780, -1289201164, -514966401, 1166141156, new byte[]{-106})) <= 1 ? 0 : 1]);
    }
}
