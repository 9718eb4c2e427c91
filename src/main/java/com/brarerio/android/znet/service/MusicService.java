/*
 * Runs an unbound service that loops a raw audio resource. onCreate builds the player once, and
 * each start command begins playback on a new thread. onDestroy stops and releases the player.
 */
package com.brarerio.android.znet.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import com.brarerio.android.znet.R;

public class MusicService extends Service {

    private MediaPlayer mMediaPlayer;
    private static final String TAG = "MusicService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The player loops, so one start keeps it playing until the service is destroyed.
        mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.slient);
        mMediaPlayer.setLooping(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopPlayMusic();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand: ");
        new Thread(new Runnable() {
            @Override
            public void run() {
                playMusicFor(MusicService.this);
            }
        }).start();
        // START_STICKY asks the system to recreate the service after it is killed, which starts
        // playback again.
        return START_STICKY;
    }

    public static void playMusicFor(MusicService service) {
        service.startPlayMusic();
    }

    private void startPlayMusic() {
        Log.d(TAG, "startPlayMusic: ");
        if (mMediaPlayer != null) {
            mMediaPlayer.start();
        }
    }

    private void stopPlayMusic() {
        if (mMediaPlayer != null) {
            // Stopping, releasing and nulling the player turns any later startPlayMusic call into
            // a no-op.
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
