/*
 * Holds one process-wide worker pool in a static field, plus a Handler for delayed posts. exec or
 * getExecutor builds the pool lazily unless initExecutor installed another Executor first. The
 * Handler binds to the Looper of the thread that first calls getInstance, so that thread needs
 * one.
 */
package com.brarerio.android.znet.util;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.android.applib.components.util.Debug;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadExecutor {

	private static final String TAG = ThreadExecutor.class.getSimpleName();
	private static ThreadExecutor instance;
	private static final int CORE_COUNT=5;
	private static final int MAX_THREAD_COUNT=6;
	private static final int KEEP_ALIVE_TIME=30;
	private static volatile Executor mThreadPoolExecutor;
	public static ThreadExecutor getInstance()
	{
		if(instance==null)
		{
		synchronized(ThreadExecutor.class)
		{
				if(instance==null)
					instance=new ThreadExecutor();
		}

		}
			return instance;

	}
	private final Handler mHandler = new Handler();
	private ThreadExecutor(){};
	public void exec(Runnable run){
		Debug.log(TAG,"1");
		if(mThreadPoolExecutor==null)
			synchronized(ThreadExecutor.class)
			{
				if(mThreadPoolExecutor==null)
					initExecutor(null);
			}
		// In the default pool a sixth thread starts only after five threads exist and 128 tasks
		// are queued; past that, execute throws RejectedExecutionException.
		mThreadPoolExecutor.execute(run);
	}
	public Executor getExecutor()
	{
		if(mThreadPoolExecutor==null)
			synchronized(ThreadExecutor.class)
			{
				if(mThreadPoolExecutor==null)
					initExecutor(null);
			}
		return mThreadPoolExecutor;
	}
	/**
	 * Replaces the shared executor for all later calls; null builds the default pool of 5 core and
	 * 6 maximum threads, where an idle extra thread ends after 30 seconds.
	 */
	public void initExecutor(@Nullable Executor executor)
	{
		if(executor != null)
		{
			Debug.log(TAG,"2");
			mThreadPoolExecutor=executor;
		}
		else {
			Debug.log(TAG,"3");

			mThreadPoolExecutor=new ThreadPoolExecutor(CORE_COUNT, MAX_THREAD_COUNT,
					KEEP_ALIVE_TIME, TimeUnit.SECONDS,
					new LinkedBlockingQueue<Runnable>(128),
					new ThreadFactory() {
						private final AtomicInteger mCount=new AtomicInteger(1);
						@Override
						public Thread newThread(@NonNull Runnable r) {
							// Threads are numbered from 1 in creation order.
							return new Thread(r,"IM EXECUTOR THREAD #"+mCount.getAndIncrement());
						}
					});

		}
	}
	public void post(Runnable runnable,long milis){
		// Runs on the Handler's thread after milis milliseconds, not on the pool.
		mHandler.postDelayed(runnable,milis);

	}

}
