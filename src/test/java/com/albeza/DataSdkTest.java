/*
 * Checks reports end to end against a local HTTP data server started for each test. A login
 * through the game's dialog must produce a user_login_success report whose reply carries the
 * encoded account fields and the signing ids. HttpGetRequest must deliver a success, an HTTP error
 * and a connection failure to its callback on the main thread.
 */
package com.albeza;

import static com.zenvirix.platform.GameTestSupport.answerLogin;
import static com.zenvirix.platform.GameTestSupport.awaitLog;
import static com.zenvirix.platform.GameTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.albeza.util.RequestCallback;
import com.zenvirix.platform.GameTestSupport;
import com.zenvirix.platform.PlatformEasyPlay;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The data SDK's reports, sent to the data-server stand-in on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class DataSdkTest {

    /**
     * Before each test this picks a free port, writes the report address into the manifest
     * meta-data and starts the server. After the test it stops the server.
     */
    @Rule
    public final GameTestSupport.DataServerRule dataServer = new GameTestSupport.DataServerRule();

    @Test
    public void loginSuccessReportReachesDataServerSigned() throws Exception {
        GameTestSupport.startGame();
        PlatformEasyPlay.login();
        // The space and the '&' test the query encoding. The reply must show the name intact, not
        // cut off at the '&'.
        answerLogin("Ann Lee&Co");

        String report = awaitLog("albezaSdk", "user_login_success reported");
        assertTrue(report, report.contains("{\"code\":0,\"msg\":\"ok\",\"params\":{\"event\":\"user_login_success\""));
        assertTrue(report, report.contains("\"user_id\":\"u_Ann Lee&Co\",\"user_name\":\"Ann Lee&Co\","
                + "\"platform_id\":\"u_Ann Lee&Co\",\"platform_username\":\"Ann Lee&Co\""));
        // 200 is the channel id expected when the manifest sets no channel extra.
        assertTrue(report, report.contains("\"game_id\":\"YOUR_GAME_ID\",\"channel_id\":\"200\""));
    }

    @Test
    public void httpGetRequestAnswersOnMainThread() throws Exception {
        final List<String> answers = new ArrayList<>();
        RequestCallback callback = new RequestCallback() {
            @Override
            public void onSuccess(String data) {
                // Records which thread ran the callback, so the assertions also prove the answer
                // arrives on the main thread.
                answers.add(onMainThread() + " " + data);
            }

            @Override
            public void onFailure(int code, String msg) {
                answers.add(onMainThread() + " " + code);
            }
        };
        String reportUrl = GameTestSupport.settings().getString(Sdk.REPORT_URL_KEY);

        new HttpGetRequest(reportUrl + "?event=probe&", "g1", "200", "d1", "1700000000", callback).get();
        awaitAnswers(answers, 1);
        assertTrue(answers.get(0), answers.get(0).startsWith("main {\"code\":0"));

        // A path the server does not serve must reach onFailure as 404.
        new HttpGetRequest(reportUrl.replace("/report", "/missing") + "?", "g1", "200", "d1", "1", callback).get();
        awaitAnswers(answers, 2);
        assertEquals("main 404", answers.get(1));

        // With the server stopped, the connection fails before any status arrives, so the code is
        // -1.
        dataServer.stop();
        new HttpGetRequest(reportUrl + "?", "g1", "200", "d1", "1", callback).get();
        awaitAnswers(answers, 3);
        assertEquals("main -1", answers.get(2));
    }

    private static String onMainThread() {
        return Looper.myLooper() == Looper.getMainLooper() ? "main" : "worker";
    }

    private static void awaitAnswers(List<String> answers, int count) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about 5 s in all. The main looper is idled each round so
        // callbacks posted to it can run.
        for (int i = 0; i < 500 && answers.size() < count; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(answers.toString(), count, answers.size());
    }
}
