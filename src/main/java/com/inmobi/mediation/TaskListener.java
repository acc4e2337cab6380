/*
 * Callback that AsyncTask2 invokes once, with the first result it stores.
 */
package com.inmobi.mediation;

public interface TaskListener<R> {
    public void onResult(TaskResult<R> result);
}
