/*
 * Shows a partner ad that an adapter has loaded, as a task. runTask checks the weakly held
 * context, registers itself as the adapter's caller task and calls showPartnerAd with the precache
 * flag and the given event listener. The task listener set in the constructor only logs results
 * that are not successful.
 */
package com.inmobi.mediation;

import android.content.Context;

import com.inmobi.media.Logger;

import java.lang.ref.WeakReference;

public class PartnerAdShower extends AsyncTask2<Void, Void> {
    private final String logTag;
    private WeakReference<Context> contextRef;
    private PartnerAdapter adapter;
    private boolean isPrecache;
    /**
     * Passed through unchanged to showPartnerAd as the adapter's event listener.
     */
    private AdEventListener showOptions;

    public PartnerAdShower(Context context, String adapterName, PartnerAdapter adapter,
                           boolean isPrecache, AdEventListener showOptions) {
        this.logTag = PartnerAdShower.class.getSimpleName() + " " + adapterName;

        this.contextRef = new WeakReference<>(context);
        this.adapter = adapter;
        this.isPrecache = isPrecache;
        this.showOptions = showOptions;

        // listener is not declared in this class; it is set here to one that logs failures and
        // ignores success.
        listener = new TaskListener<Void>() {
            @Override
            public final void onResult(TaskResult<Void> result) {
                if (!result.isSuccess()) {
                    String msg = "Show partner ad task unsuccessful: " + result.message;
                    Logger.log((byte) 2, logTag, msg);
                }
            }
        };
    }

    @Override
    public final void runTask() {
        try {
            Context context = this.contextRef.get();
            if (context == null) {
                String msg = "Context is null or garbage collected. Cannot continue!";
                Logger.log((byte) 2, logTag, msg);
                setResult(TaskResult.interrupted(msg));
                return;
            }

            adapter.setCallerTask(this);

            Logger.log((byte) 2, logTag, "Running show partner ad task");
            adapter.showPartnerAd(context, isPrecache, showOptions);
        } catch (Exception e) {
            String msg = "Exception showing partner ad: " + e.getMessage();
            setResult(TaskResult.interrupted(msg));
        }
    }
}
