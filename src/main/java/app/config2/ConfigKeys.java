package app.config2;

public class ConfigKeys {
    public interface StatisticKeys {
        String EMPTY_STRING = "";
        String CLIENT_STATISTIC_DATA_KEY = "clientStatisticData";
        String SORT_ARRAY_KEY = "SORT_ARRAY";
        int RETRY_COUNT = 3;
    }

    public interface SettingValues {
        int VALUE_20 = 20;
        int VALUE_23 = 23;
        int VALUE_24 = 24;
        int VALUE_26 = 26;
        int VALUE_30 = 30;
    }

    public interface McsConstants {
        String MCS_ENABLE_PREFIX = "mcs.enable.";
        String EMPTY_PREFIX = "";
        int BUFFER_SIZE = 4096;
    }
}
