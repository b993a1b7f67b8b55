package com.sylevo.cp365.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.sylevo.cp365.R;

/**
 * Plays back the recording of a service (the "uri" extra: the address MakeAppointmentDetailActivity
 * shows in its remarks line).
 */
public class LiveReplayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_replay);
        VideoView video = (VideoView) findViewById(R.id.live_replay_video);
        video.setVideoURI(Uri.parse(getIntent().getStringExtra("uri")));
        video.start();
    }
}
