package org.cocos2dx.javascript;

import static com.zenvirix.platform.GameTestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.reyun.game.sdk.Tracking;
import com.zenvirix.platform.GameTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The analytics calls of the game's scripts, through the Reyun stand-in's log.
 */
@RunWith(RobolectricTestRunner.class)
public class ReyunGameUtilsTest {

    private static final String SESSION = " session=YOUR_REYUN_APP_KEY/easyPlay ";

    @Before
    public void startGame() throws Exception {
        GameTestSupport.startGame();
    }

    private static String lastReport() {
        List<String> reports = logs(Tracking.TAG);
        return reports.get(reports.size() - 1);
    }

    @Test
    public void finishEndsTheSessionThatInitStarted() {
        assertTrue(logs(Tracking.TAG).get(0).startsWith("init appKey=YOUR_REYUN_APP_KEY channel=easyPlay"));
        ReyunGameUtils.finish();
        assertEquals("exit session=YOUR_REYUN_APP_KEY/easyPlay", lastReport());
    }

    @Test
    public void createRoleInfoTakesGenderFromSex() {
        ReyunGameUtils.createRoleInfo("acc1", "guest", "0", "20", "s1", "x");
        assertEquals("register" + SESSION + "account=acc1 type=guest gender=M age=20 server=s1 ext=x", lastReport());
        ReyunGameUtils.createRoleInfo("acc2", "guest", "1", "21", "s1", "");
        assertTrue(lastReport(), lastReport().contains("account=acc2 type=guest gender=F "));
    }

    @Test
    public void submitRoleInfoTakesGenderFromRoleIdAndParsesLevel() {
        ReyunGameUtils.submitRoleInfo("s1", "Server One", "0", "Hero", "12", "acc1", "20");
        assertEquals("login" + SESSION + "account=acc1 level=12 server=s1 role=Hero gender=M age=20", lastReport());
        ReyunGameUtils.submitRoleInfo("s1", "0", "1", "Hero", "12", "acc1", "20");
        assertTrue(lastReport(), lastReport().contains(" gender=F "));
    }

    @Test
    public void virtualCostParsesAmountsAndLevel() {
        ReyunGameUtils.virtualCost("gem", "3", "7", "29.5");
        assertEquals("economy" + SESSION + "item=gem amount=3 totalPrice=29.5 level=7", lastReport());
    }

    @Test
    public void setQuestMapsStatusToStartedCompletedFailed() {
        ReyunGameUtils.setQuest("q1", "0", "main");
        assertEquals("quest" + SESSION + "id=q1 status=a type=main count=1", lastReport());
        ReyunGameUtils.setQuest("q1", "1", "main");
        assertTrue(lastReport(), lastReport().contains(" status=c "));
        ReyunGameUtils.setQuest("q1", "2", "main");
        assertTrue(lastReport(), lastReport().contains(" status=f "));
    }

    @Test
    public void diyEventTurnsJsonExtraIntoMapAndBadJsonIntoNone() {
        ReyunGameUtils.diyEvent("open_box", "{\"box\":\"gold\"}");
        assertEquals("event" + SESSION + "name=open_box extra={box=gold}", lastReport());
        ReyunGameUtils.diyEvent("open_box", "not json");
        assertEquals("event" + SESSION + "name=open_box extra=null", lastReport());
    }

    @Test
    public void callPayInfoParsesAmountsInTheirOrder() {
        ReyunGameUtils.callPayInfo("o1", "alipay", "CNY", "6.00", "60", "gems", "7", "1");
        assertEquals("payment" + SESSION + "order=o1 type=alipay currency=CNY amount=6.0 virtual=60.0 iap=gems"
                + " iapAmount=1 level=7", lastReport());
    }
}
