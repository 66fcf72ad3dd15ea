/*
 * Parses a VAST XML string in a CancelableTask and hands the result to an XmlCallback. The worker
 * returns the parsed document only when VastParser returns 100000 and null for any other code.
 * onSuccess passes that value on and onError passes null, so the callback sees null both for a
 * failed parse and for an exception. The callback is held weakly and skipped once collected;
 * exceptions it throws are printed and not rethrown.
 */
package com.teltenix.ads.api.loader;

import com.renvivel.mgutil.CancelableTask;
import com.teltenix.model.AdSchedule;
import com.teltenix.vast.parser.VastParser;

import java.lang.ref.WeakReference;

public class XmlParseTask extends CancelableTask<String, Float, AdSchedule> {
    private WeakReference<XmlCallback> callbackRef;

    public XmlParseTask(XmlCallback callback) {
        super(null, null, "XmlTask", 1);
        this.callbackRef = new WeakReference<XmlCallback>(callback);
        setListeners(new CancelableTask.Listener<AdSchedule, Float>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess(AdSchedule xmlDoc) {
                XmlCallback callback = (callbackRef == null) ? null : callbackRef.get();
                if (callback != null) {
                    try{
                        callback.onXmlParsed(xmlDoc);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onProgress(Float... progress) {

            }

            @Override
            public void onError(Exception ex) {
                XmlCallback callback = (callbackRef == null) ? null : callbackRef.get();
                if (callback != null) {
                    try{
                        callback.onXmlParsed(null);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }, new CancelableTask.Worker<String, AdSchedule>() {
            @Override
            public AdSchedule work(String... params) throws Exception {
                VastParser parser = new VastParser();
                // Only the first parameter is parsed, so the task must be started with at least
                // one string.
                int ret = parser.parseVastString(params[0]);
                if (ret == 100000) {
                    return parser.getVastDoc();
                } else {
                    return null;
                }
            }
        });
    }

    /***Xml解析回调*/
    public interface XmlCallback {
        void onXmlParsed(AdSchedule xmlDoc);
    }
}
