package com.heytap.mid_kit.common.taskcenter.task;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.heytap.yoli.commoninterface.award.viewmodel.bean.TaskRecord;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AppContextHolder;
import award.task.dao.TaskRecordDao;
import services.ServiceLocator;

/** The daily task records: the first task list of a new day starts the day's progress afresh. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TaskRecordModelTest {

    @Test
    public void firstTaskListOfTheDayDeletesYesterdaysRecords() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        // Room refuses DAO calls on the main thread, as in the app
        ExecutorService io = Executors.newSingleThreadExecutor();
        TaskRecordDao records = ServiceLocator.getInstance().getTaskRecordDao();
        io.submit(() -> records.insertRecord(new TaskRecord(3, 5, "a1", 300000L, 0, "u1"))).get();

        io.submit(() -> TaskRecordModel.getInstance().resetDailyRecords()).get();

        assertEquals(0, (int) io.submit(records::getRecordCount).get());
        io.shutdown();
    }
}
