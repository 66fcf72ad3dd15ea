package ad.config;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.heytap.common.json.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The feeds read their ad positions from the remote Position value. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdPositionConfigTest {

    private static JsonObject position(String value) {
        JsonObject config = new JsonObject();
        config.put("Position", value);
        return config;
    }

    @Test
    public void horizontalFeedReadsFullWidthCommaAndSpaces() {
        HorizontalFeedAdConfigManager manager = HorizontalFeedAdConfigManager.getInstance();
        manager.parsePositionConfig(position("4， 8"));
        assertEquals(4, manager.getInsert1StPos());
        assertEquals(8, manager.getInsert2ndPos());
    }

    @Test
    public void feedKeepsPositionsReadBeforeNonNumericEntry() {
        FeedAdConfigManager manager = FeedAdConfigManager.getInstance();
        manager.parsePositionConfig(position("5, x"));
        assertEquals(5, manager.getInsert1StPos());
    }
}
