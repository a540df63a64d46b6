package cn.com.talrevex.plugin.center.api.remoteservice.plugin;

import cn.com.talrevex.plugin.center.api.request.credits.*;
import cn.com.talrevex.plugin.center.api.response.*;
import org.junit.jupiter.api.Test;

import static cn.com.talrevex.plugin.center.api.remoteservice.StandInClients.*;
import static org.junit.jupiter.api.Assertions.*;

class RemoteCreditsPluginServiceTest {

    private final RemoteCreditsPluginService credits = create(RemoteCreditsPluginService.class);

    RemoteCreditsPluginServiceTest() throws Exception {
    }

    @Test
    void subtractAddAndQueryAnswer() throws Exception {
        // Deducting 60 credits creates the order whose number the later calls use.
        CreditsPluginResponse sub = credits.subCredits(read("{appId:1,consumerId:21,activityId:5,credits:60}", SubCreditsRequest.class));
        assertTrue(sub.getSuccess());
        String orderNum = sub.getOrderNum();
        assertTrue(credits.addCredits(read("{orderNum:'" + orderNum + "',credits:15}", AddCreditsRequest.class)).getSuccess());
        // An order number that no deduction produced gives success false rather than an exception.
        assertFalse(credits.addCredits(read("{orderNum:'none',credits:15}", AddCreditsRequest.class)).getSuccess());
        CreditsPluginAnswerResponse answer = credits.queryAnswer(orderNum);
        assertEquals(60L, answer.getConsumeCredits());
        assertEquals(15L, answer.getAddCredits());
        // queryCreditsAnswer also checks the user: user 21 made the order and sees its result,
        // while user 22 gets null.
        assertEquals(15L, credits.queryCreditsAnswer(read("{consumerId:21,orderNum:'" + orderNum + "'}", QueryAnswerRequest.class)).getAddCredits());
        assertNull(credits.queryCreditsAnswer(read("{consumerId:22,orderNum:'" + orderNum + "'}", QueryAnswerRequest.class)));
    }
}
