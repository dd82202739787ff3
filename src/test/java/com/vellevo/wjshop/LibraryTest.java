/*
 * Checks the base library against the stub server and Robolectric's main looper. The checks cover
 * how CallBack sorts replies into success, server failure, an unknown session and a network error,
 * plus phone and email checks, date reformatting and CodeView's countdown. reply() connects the
 * callback tests to the library: it enqueues a Retrofit call with a CallBack and waits until one
 * of its two methods has filled a two-slot array.
 */
package com.vellevo.wjshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.http.Http;
import com.library.http.JsonResult;
import com.library.utils.CheckUtil;
import com.library.utils.DateUtil;
import com.library.widget.CodeView;
import com.vellevo.wjshop.api.Api;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import retrofit2.Call;

/** The base library's rules that every job rests on. */
public class LibraryTest extends AppTestBase {

    /** What a CallBack was handed: the code (CallBack.SUCCESS for success) and the data or message. */
    private static Object[] reply(Call<? extends JsonResult<?>> call) {
        // out[1] holds the data or message and out[0] the code. Each callback writes out[0] last,
        // so once out[0] is set, out[1] is already there.
        Object[] out = new Object[2];
        // The cast drops the call's own data type so one CallBack<Object> fits every API call.
        @SuppressWarnings("unchecked")
        Call<JsonResult<Object>> c = (Call<JsonResult<Object>>) call;
        c.enqueue(new CallBack<Object>() {
            @Override
            public void success(Object data) {
                out[1] = data;
                out[0] = CallBack.SUCCESS;
            }

            @Override
            public void fail(int code, String msg) {
                out[1] = msg;
                out[0] = code;
            }
        });
        // enqueue replies asynchronously, so the test waits for the code slot.
        waitUntil(() -> out[0] != null);
        return out;
    }

    @Test
    public void callBackSplitsRepliesIntoSuccessAndFailures() {
        // Builds "139" plus 8 digits from nanoTime, so the number differs between runs. The second
        // modulo keeps the digits non-negative: a remainder of -5 becomes 99999995, giving
        // 13999999995.
        String phone = String.format("139%08d", (System.nanoTime() % 100000000L + 100000000L) % 100000000L);
        Object[] ok = reply(Api.AUTH_API.getCode(phone, 1));
        assertEquals(CallBack.SUCCESS, ok[0]);
        assertTrue(ok[1] instanceof EmptyDto);

        Object[] wrong = reply(Api.AUTH_API.msgCheck(phone, null, "not-the-code"));
        // A wrong code is a failure other than 401 and carries a non-empty message. The 401 is
        // kept apart for the unknown session below.
        assertTrue((int) wrong[0] != CallBack.SUCCESS && (int) wrong[0] != 401);
        assertTrue(((String) wrong[1]).length() > 0);

        Http.sessionId = "no-such-session";
        assertEquals(401, reply(Api.USER_API.profile())[0]);

        String base = Http.baseUrl;
        // Nothing is expected to answer on port 9 of localhost, so the call ends as a network
        // error. The finally block restores the base URL for later calls.
        Http.baseUrl = "http://127.0.0.1:9";
        try {
            assertEquals(CallBack.NETWORK_ERROR, reply(Api.USER_API.profile())[0]);
        } finally {
            Http.baseUrl = base;
        }
    }

    @Test
    public void checksAndDates() {
        assertTrue(CheckUtil.checkPhone("13800000000"));
        assertFalse(CheckUtil.checkPhone("1380000000"));
        assertTrue(CheckUtil.checkEmail("a.b@example.com"));
        assertFalse(CheckUtil.checkEmail("a.b@example"));
        // A parseable datetime is reformatted, while unparseable input comes back unchanged.
        assertEquals("2024-03-05", DateUtil.parseToString("2024-03-05 08:09:10", "yyyy-MM-dd"));
        assertEquals("not a date", DateUtil.parseToString("not a date", "yyyy-MM-dd"));
    }

    @Test
    public void codeViewCountsDownAndComesBack() {
        CodeView view = new CodeView(RuntimeEnvironment.getApplication());
        view.setText("获取验证码");
        view.start();
        assertFalse(view.isEnabled());
        assertTrue(view.getText().toString().contains("60"));
        // idleFor advances the looper's clock. After 10 of the 60 seconds the text shows 50, and
        // after 61 seconds in all the view is enabled again with its original text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(view.getText().toString().contains("50"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertTrue(view.isEnabled());
        assertEquals("获取验证码", view.getText().toString());
    }
}
