/*
 * Runs an AsyncTask for a target held only through a WeakReference. Each final lifecycle callback
 * reads the reference and, if the target remains, hands it to runInBackground, onResultDelivered
 * or onPreExecuteTarget.
 */
package com.brarerio.android.znet.util;

import android.os.AsyncTask;

import java.lang.ref.WeakReference;

public abstract class WeakAsyncTask<Params,Progress,Results,Target>
        extends AsyncTask<Params,Progress,Results> {

    public WeakReference<Target> targetRef;

    public WeakAsyncTask(Target target) {
        this.targetRef = new WeakReference<Target>(target);
    }

    @Override
    public final Results doInBackground(Params... params) {
        final Target target = targetRef.get();
        if(target != null) {
            // The local keeps the target reachable until runInBackground returns; a cleared
            // reference stays cleared, so onPostExecute then skips delivery too.
            return runInBackground(target,params);
        }else {
            return null;
        }
    }

    @Override
    public final void onPostExecute(Results results) {
        final Target target = targetRef.get();
        if(target != null) {
            onResultDelivered(target,results);
        }
    }

    @Override
    public final void onPreExecute() {
        Target target = targetRef.get();
        if(target != null) {
            onPreExecuteTarget(target);
        }
    }

    public abstract Results runInBackground(Target target,Params... params);

    public void onResultDelivered(Target target,Results results){
        //NO OP
    }
    public void onPreExecuteTarget(Target target){
        //no op
    }


}
