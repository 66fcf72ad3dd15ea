/*
 * Runs a network test and shows its results on screen. A click on the start button calls
 * startTest, which resets the shared monitor and traffic sampler and then starts a ping task. When
 * the ping task finishes, it chains a download task that reads a file while the sampler is
 * running. The download is repeated up to ten times while the connection quality is still unknown.
 * The ping task writes delays and jitterRate, and updateResults reads them later on the UI thread
 * together with the monitor's score, rank and speed. The quality listener is registered only
 * between onResume and onPause.
 */
package com.heytap.yoli.mine.setting.developeroption;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.heytap.mid_kit.common.base.BaseActivity;
import com.heytap.yoli.component.db.collection.CollectionHelper;
import com.heytap.yoli.component.db.collection.DataType;
import com.heytap.yoli.networkoptimisation.ConnectionQuality;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.security.SecureRandom;

import app.log4.YoliLog;
import com.heytap.yoli.plugin.mine.R;
import net.obmebex.NetworkQualityMonitor;
import net.obmebex.NetworkUtils;
import net.obmebex.TrafficMonitor;

public class NetworkMonitorActivity extends BaseActivity implements View.OnClickListener {
    private static final SecureRandom random = new SecureRandom();
    private static final String TAG = "NetworkMonitorActivity";
    /**
     * Each sampling pass downloads this URL and throws the bytes away, so the sampler only sees
     * traffic.
     */
    private final String videoUrl = "https://vd2.bdstatic.com/mda-nca5cr1sru8nqrgd/sc/cae_h264_delogo/1646970998341606614/mda-nca5cr1sru8nqrgd.mp4?v_from_s=hkapp-haokan-hnb&auth_key=AUTH_KEY_PLACEHOLDER&bcevod_channel=searchbox_feed&pd=1&cd=0&pt=3&logid=2703555096&vid=417407091576887373&abtest=100815_2-101454_5-17451_2&klogid=2703555096";
    private NetworkQualityMonitor monitor;
    private TrafficMonitor sampler;
    private QualityListener qualityListener;
    private View startButton;
    private TextView infoView;
    private TextView statusView;
    private TextView speedView;
    private TextView avgDelayView;
    private TextView minDelayView;
    private TextView maxDelayView;
    private TextView jitterView;
    private TextView packetLossView;
    private TextView jitterRateView;
    private TextView networkTypeView;
    private TextView signalView;
    private TextView qualityView;
    private TextView scoreView;
    private TextView labelView;
    private TextView dataUsageView;
    /**
     * Filled by parsePingStats on the background thread. updateResults reads index 0 as minimum, 1
     * as average, 2 as maximum and 4 as packet loss.
     */
    private double[] delays;
    private double jitterRate;
    private int signalStrength, networkType;
    /**
     * Counts extra download passes made while quality stays UNKNOWN. startTest resets it, and the
     * retry limit caps it at 10.
     */
    private int retryCount = 0;
    /**
     * Written by QualityListener, and read after each download to decide whether to sample again.
     */
    private ConnectionQuality quality = ConnectionQuality.UNKNOWN;


    @SuppressLint("SetTextI18n")
    private void startTest() {
        // With no connection, only the status text changes and no counters are reset.
        if (NetworkUtils.isNetworkConnected(this)) {
            // Both counters are reset before the tasks start, so the data usage and score shown
            // cover only this run.
            sampler.resetTotal();
            monitor.reset();
            retryCount = 0;
            quality = ConnectionQuality.UNKNOWN;
            // Disabled so that a second click cannot start overlapping task chains. It is enabled
            // again only by updateResults or by a failed download.
            startButton.setEnabled(false);
            hideResults();
            statusView.setText("正在进行网络连接测试...");
            signalStrength = NetworkUtils.readSignalStrength(this);
            networkType = NetworkUtils.getNetworkType2(this);
            CollectionHelper.INSTANCE.insertRecord(DataType.DEVICE_CONNECT, String.valueOf(networkType));

            // The host goes to the ping task. The download task is chained from its onPostExecute,
            // not started here.
            new NetworkSpeedTask().execute("www.baidu.com");
        } else {
            statusView.setText("无网络连接，请检查网络设置");
        }
    }

    private void initData() {
        monitor = NetworkQualityMonitor.getInstance();
        sampler = TrafficMonitor.getInstance();
        qualityListener = new QualityListener();
    }

    private void initView() {
        startButton = findViewById(R.id.button_start);
        startButton.setOnClickListener(this);
        labelView = findViewById(R.id.label);
        labelView.setVisibility(View.INVISIBLE);
        infoView = findViewById(R.id.info);
        // Shows the monitor's current bandwidth quality before any test. Afterwards the listener
        // overwrites it.
        infoView.setText(monitor.getBandwidthQuality().toString());
        speedView = findViewById(R.id.speed);
        statusView = findViewById(R.id.status);
        dataUsageView = findViewById(R.id.data_usage_value);
        avgDelayView = findViewById(R.id.avg_delay_value);
        maxDelayView = findViewById(R.id.max_delay_value);
        minDelayView = findViewById(R.id.min_delay_value);
        jitterView = findViewById(R.id.jitter_value);
        jitterRateView = findViewById(R.id.jitter_rate_value);
        packetLossView = findViewById(R.id.packet_loss_value);
        networkTypeView = findViewById(R.id.network_type_value);
        signalView = findViewById(R.id.signal_strength_value);
        qualityView = findViewById(R.id.quality);
        scoreView = findViewById(R.id.score);
    }

    public void hideResults() {
        dataUsageView.setVisibility(View.INVISIBLE);
        avgDelayView.setVisibility(View.INVISIBLE);
        maxDelayView.setVisibility(View.INVISIBLE);
        minDelayView.setVisibility(View.INVISIBLE);
        jitterView.setVisibility(View.INVISIBLE);
        jitterRateView.setVisibility(View.INVISIBLE);
        packetLossView.setVisibility(View.INVISIBLE);
        networkTypeView.setVisibility(View.INVISIBLE);
        signalView.setVisibility(View.INVISIBLE);
        qualityView.setVisibility(View.INVISIBLE);
        scoreView.setVisibility(View.INVISIBLE);
        // labelView is hidden here but not shown by showResults. updateResults makes it visible
        // itself.
        labelView.setVisibility(View.INVISIBLE);
        speedView.setVisibility(View.INVISIBLE);
    }

    public void showResults() {
        dataUsageView.setVisibility(View.VISIBLE);
        avgDelayView.setVisibility(View.VISIBLE);
        maxDelayView.setVisibility(View.VISIBLE);
        minDelayView.setVisibility(View.VISIBLE);
        jitterView.setVisibility(View.VISIBLE);
        jitterRateView.setVisibility(View.VISIBLE);
        packetLossView.setVisibility(View.VISIBLE);
        networkTypeView.setVisibility(View.VISIBLE);
        signalView.setVisibility(View.VISIBLE);
        qualityView.setVisibility(View.VISIBLE);
        scoreView.setVisibility(View.VISIBLE);
        speedView.setVisibility(View.VISIBLE);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public void updateResults() {
        double sampling = sampler.getTotalMegabytes();
        labelView.setVisibility(View.VISIBLE);
        qualityView.setText(monitor.getRank().toString());
        scoreView.setText("得分: " + String.format("%.1f", monitor.getScore()));
        // The value is treated as KB/s. For example, 512.3 prints "512.3 KB/s", 2048 prints "2.0
        // MB/s", and a negative value prints "None".
        double speed = monitor.getBytesPerSecond();
        if (speed < 1024 && speed >= 0) {
            String result = "网络速度为： " + String.format("%.1f", speed) + " KB/s";
            speedView.setText(result);
        } else if (speed >= 1024) {
            String result = "网络速度为： " + String.format("%.1f", speed / 1024) + " MB/s";
            speedView.setText(result);
        } else
            speedView.setText("None");


        avgDelayView.setText("平均延迟为: " + (int) delays[1] + " ms");
        maxDelayView.setText("最大延迟为: " + (int) delays[2] + " ms");
        minDelayView.setText("最小延迟为: " + (int) delays[0] + " ms");
        // Jitter is the spread between maximum and minimum delay. For example, a maximum of 80 and
        // a minimum of 20 gives 60 ms.
        jitterView.setText("网络抖动: " + (int) (delays[2] - delays[0]) + " ms (幅度)");
        jitterRateView.setText("网络抖动率: " + String.format("%.1f", jitterRate) + "%");
        packetLossView.setText("丢包率: " + (int) delays[4] + "%");
        dataUsageView.setText("本次流量消耗: " + String.format("%.1f", sampling) + " MB");
        signalView.setText("信号强度: " + signalStrength + " dBm");
        String typeName = NetworkUtils.getNetworkTypeName(networkType);
        networkTypeView.setText("网络类型: " + typeName);
        statusView.setText("评估完成");
        showResults();
        // This re-enable ends a successful run. Until it runs, the start button stays disabled.
        startButton.setEnabled(true);
    }

    @Override
    public void onClick(View v) {
        if (v.equals(startButton)) {
            startTest();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network);
        initData();
        initView();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering while paused stops callbacks that would touch views the user cannot see.
        // onResume registers the listener again.
        monitor.removeListener(qualityListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        monitor.addListener(qualityListener);
    }

    private class QualityListener implements NetworkQualityMonitor.QualityListener {

        @Override
        public void onQualityChanged(ConnectionQuality cq) {
            // The field is set on the calling thread, but the text view update is posted to the UI
            // thread because Android views may only be changed there.
            quality = cq;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    infoView.setText(quality.toString());
                }
            });
        }
    }

    private class NetworkSpeedTask extends AsyncTask<String, Void, Void> {

        @Override
        public Void doInBackground(String... params) {
            // 获取URL
            String urlString = params[0];
            // 计算ping延迟和网络抖动
            String host = monitor.ping(urlString);
            // Both results are derived from the same ping output. They are stored in activity
            // fields for updateResults, not returned through the task.
            delays = monitor.parsePingStats(host);
            jitterRate = monitor.computeOutlierPercent(
                    monitor.parseRttSamples(host)
            );
            return null;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            statusView.setText("测试完成");

            // Starting the download here keeps the order fixed: ping statistics exist before any
            // download pass can end in updateResults.
            new DownloadSamplingTask().execute(videoUrl);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            statusView.setText("正在进行网络连接测试...");
        }
    }

    private class DownloadSamplingTask extends AsyncTask<String, Void, Void> {
        /**
         * Each pass uses a new task instance, so a failure from an earlier pass does not carry
         * over.
         */
        private boolean failed;

        @Override
        public Void doInBackground(String... params) {
            // 获取URL
            String urlString = params[0];
            try {
                URL url = new URL(urlString);
                // 建立HTTP连接
                URLConnection connection = url.openConnection();
                // Only this single request is opened. The loop below reads the body in 1 KB chunks
                // and discards each chunk.
                connection.setUseCaches(true);
                connection.connect();

                // 获取输入流
                InputStream inputStream = connection.getInputStream();

                // 下载数据，将下载的数据直接丢弃
                try {
                    byte[] bytes = new byte[1024];
                    while (inputStream.read(bytes) != -1) {
                    }
                } finally {
                    // Closed in finally, so the stream is released even when a read throws partway
                    // through.
                    inputStream.close();
                }
            } catch (MalformedURLException e) {
                failed = true;
                e.printStackTrace();
            } catch (IOException e) {
                failed = true;
                e.printStackTrace();
                YoliLog.error("NetworkMonitorActivity", "Error while downloading image.");
            }
            return null;
        }

        @SuppressLint({"DefaultLocale", "SetTextI18n"})
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Sampling is stopped before the failure check, so the sampler ends up stopped on both
            // the error path and the success path.
            sampler.stop();
            YoliLog.debug(TAG, "test: stopSampling");
            System.out.println("Tester: stopSampling");
            if (failed) {
                statusView.setText("网络速度评估失败");
                // A failed pass ends the whole run here: no retry and no result display.
                startButton.setEnabled(true);
                return;
            }

            System.out.println("My Tries: " + retryCount);
            // Quality still unknown, sample again (at most 10 retries)
            if (quality == ConnectionQuality.UNKNOWN && retryCount < 10) {
                retryCount++;
                new DownloadSamplingTask().execute(videoUrl);
            }

            // The retry's onPreExecute runs inside execute() and calls sampler.start() before this
            // check is reached.
            if (!sampler.isActive()) {
                updateResults();
            }

        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Sampling starts on the UI thread just before the background download begins, which
            // brackets the download's traffic.
            sampler.start();
            statusView.setText("正在进行网络速度评估...");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
