package com.solnoren.starpushlib.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The fixed-position header of a bank push (what FLKPushAgentReceiver reads off RECEIVED_APP_MSG_INFO). */
public class KBPushMessageTest {
    // length 0030 | action 02 | category 01 | 2 spare | payment P | template C061997 | user U000000001 | attribute | content
    private static final String HEADER = "0030" + "02" + "01" + "ab" + "P" + "C061997" + "U000000001";

    @Test
    public void parsesEveryFieldOfAValidHeader() {
        KBPushMessage message = new FLKPushMessage("id1", "hello", HEADER + "ATTR01" + "the content", "10:00");
        assertEquals(KBPushMessage.PUSH_ACTION_TYPE.PUSH_ACTION_APPSTART, message.getActionType());
        assertEquals(KBPushMessage.PUSH_1DEPTH_CODE.PUSH_1DEPTH_NOTI, message.getCategory1DepthCode());
        assertEquals("P", message.getmPaymentType());
        assertEquals("C061997", message.getTemplateID());
        assertEquals("U000000001", message.getUserID());
        assertEquals("ATTR01", message.getAttribute());
        assertEquals("the content", message.getContent());
    }

    @Test
    public void unknownCategoryOrShortDataLeavesAttributeAndContentUnset() {
        KBPushMessage unknownCategory = new GCMMessage("id2", "m", HEADER.replace("0201ab", "0299ab") + "ATTR01rest", "10:00");
        assertEquals(KBPushMessage.PUSH_1DEPTH_CODE.PUSH_1DEPTH_NULL, unknownCategory.getCategory1DepthCode());
        assertEquals("C061997", unknownCategory.getTemplateID());
        assertNull(unknownCategory.getAttribute());

        KBPushMessage shorterThanDeclared = new GCMMessage("id3", "m", HEADER + "AT", "10:00");
        assertNull(shorterThanDeclared.getAttribute());
        assertNull(shorterThanDeclared.getContent());
    }

    @Test
    public void unknownActionCodeMeansNoActionAndMissingDataParsesNothing() {
        KBPushMessage unknownAction = new GCMMessage("id4", "m", HEADER.replace("0201ab", "7701ab") + "ATTR01x", "10:00");
        assertEquals(KBPushMessage.PUSH_ACTION_TYPE.PUSH_ACTION_NONE, unknownAction.getActionType());

        KBPushMessage noData = new GCMMessage("id5", "m", null, "10:00");
        assertEquals(KBPushMessage.PUSH_ACTION_TYPE.PUSH_ACTION_NULL, noData.getActionType());
        KBPushMessage tooShortLength = new GCMMessage("id6", "m", "0005" + HEADER.substring(4), "10:00");
        assertEquals(KBPushMessage.PUSH_ACTION_TYPE.PUSH_ACTION_NULL, tooShortLength.getActionType());
    }
}
