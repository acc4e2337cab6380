package com.calvetec.adutils.callbacks

import com.calvetec.adutils.AppOpenManager

/**
 * Callback to be invoked once appopen ad closed or failed to load
 *
 */
abstract class AppOpenAdCallback: AppOpenAdLoadCallback(){
    /**
     * Method that will be invoked once the appopenad load flow has been completed.
     */
    open fun onInitSuccess(manager: AppOpenManager){

    }
}
