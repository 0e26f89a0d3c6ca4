/*
 * Radio page whose single button toggles the stream at Common.BASE_URL + Common.AUDIO_URL. The
 * first click creates a MediaPlayer and prepares it asynchronously, and playback starts once it is
 * prepared; the next click stops the player and frees it. A null mPlayer is the stopped state.
 * release() is the one place that frees the player and sets the button back to Play, and it runs
 * after a stop, after a failed setup and when the view is destroyed.
 */
package com.prirolia.salsambo;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.prirolia.zonabanda.model.Common;

/**
 * Page 0: the school's radio, streamed from Common.BASE_URL + Common.AUDIO_URL.
 */
public class VibeMediaFragment extends Fragment implements View.OnClickListener {

    /**
     * Read directly by the tests; null whenever nothing is playing or preparing.
     */
    MediaPlayer mPlayer;
    private Button mPlayButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_radio, container, false);
        ((TextView) view.findViewById(R.id.now_on_air)).setText(Common.NOW_ON_AIR);
        mPlayButton = view.findViewById(R.id.play_button);
        mPlayButton.setText("Play");
        mPlayButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (mPlayer != null) {
            mPlayer.stop();
            release();
            return;
        }
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        try {
            mPlayer.setDataSource(Common.BASE_URL + Common.AUDIO_URL);
            // prepareAsync keeps the main thread free while the stream buffers; start happens only
            // in onPrepared.
            mPlayer.prepareAsync();
            mPlayButton.setText("Stop");
        } catch (Exception e) {
            e.printStackTrace();
            release();
        }
    }

    private void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPlayButton.setText("Play");
    }

    @Override
    public void onDestroyView() {
        release();
        super.onDestroyView();
    }
}
