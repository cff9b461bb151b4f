/*
 * Parses the address from the starting intent into a Uri, hands it to the layout's VideoView and
 * starts playback straight away in onCreate.
 */
package com.garvivex.app.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.garvivex.app.R;

/**
 * Plays the video whose address comes in the extra "video".
 */
public class FullvideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullvideo);

        VideoView videoView = findViewById(R.id.videoView);
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("video")));
        videoView.start();
    }
}
