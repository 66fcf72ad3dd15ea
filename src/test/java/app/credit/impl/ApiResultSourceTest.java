package app.credit.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.credits.core.mvvm.CreditCoreResponse;
import com.platform.usercenter.credits.data.request.GetSignRuleRequest;
import com.platform.usercenter.credits.respository.api.CreditApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiResultSourceTest {

    /** The credit API as the server would answer getSignRule, with the one response given. */
    private static CreditApiHolder answering(ApiResponse<CreditCoreResponse<String>> response) {
        CreditApi api = (CreditApi) Proxy.newProxyInstance(CreditApi.class.getClassLoader(),
                new Class<?>[]{CreditApi.class}, (proxy, method, args) -> {
                    assertEquals("getSignRule", method.getName());
                    return new MutableLiveData<>(response);
                });
        return new CreditApiHolder(api);
    }

    private static List<CoreResponse<String>> observe(ApiResponse<CreditCoreResponse<String>> response) {
        List<CoreResponse<String>> seen = new ArrayList<>();
        new SignRuleSource(answering(response), new GetSignRuleRequest()).resultLiveData.observeForever(seen::add);
        return seen;
    }

    @Test
    public void aSuccessfulBodyGivesItsData() {
        CreditCoreResponse<String> body = new CreditCoreResponse<>();
        body.success = true;
        body.data = "<p>rules</p>";
        List<CoreResponse<String>> seen = observe(new ApiResponse<>(Response.success(body)));
        assertEquals(1, seen.size());
        assertTrue(seen.get(0).success);
        assertEquals("<p>rules</p>", seen.get(0).data);
    }

    @Test
    public void aNestedErrorWinsOverTheTopLevelCodeAndAnHttpFailureGivesItsStatus() {
        CreditCoreResponse<String> body = new CreditCoreResponse<>();
        body.code = 1;
        body.message = "top";
        body.error = new CreditCoreResponse.ErrorResp();
        body.error.code = 3040;
        body.error.message = "nested";
        CoreResponse<String> refused = observe(new ApiResponse<>(Response.success(body))).get(0);
        assertFalse(refused.success);
        assertEquals(3040, refused.code);
        assertEquals("nested", refused.message);

        CoreResponse<String> failed = observe(new ApiResponse<>(Response.<CreditCoreResponse<String>>error(503,
                ResponseBody.create(MediaType.parse("text/plain"), "busy")))).get(0);
        assertFalse(failed.success);
        assertEquals(503, failed.code);
        assertEquals("busy", failed.message);
    }
}
