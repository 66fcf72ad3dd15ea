package account.storage;

import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Values put before an account is bound wait for it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountStorageTest {

    @Test
    public void nullValueBeforeBindingIsNotKept() {
        AccountStorage storage = new AccountStorage(RuntimeEnvironment.getApplication());
        storage.put("token", null);
        assertNull(storage.get("token"));
    }
}
