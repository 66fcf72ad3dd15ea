package app.video.convert;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.ToolbarEntrance;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A toolbar entrance list stored in the database reads back as it was written. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToolbarEntranceConverterTest {

    @Test
    public void redDotFrequencySurvivesRoundTrip() {
        ToolbarEntrance entrance = new ToolbarEntrance();
        entrance.setId("search");
        entrance.setRedDotFrequency(3);
        List<ToolbarEntrance> read = ToolbarEntranceConverter.fromJson(
                ToolbarEntranceConverter.toJson(Collections.singletonList(entrance)));
        assertEquals(3, read.get(0).getRedDotFrequency());
    }
}
