/*
 * Plays one video full screen from the path given in the videoPath Intent extra. A MediaController
 * provides the playback controls, and the back icon closes the screen. Playback starts as soon as
 * the activity is created.
 */
package com.telvitia.shop.module.preview;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.telvitia.R;
import com.telvitia.base.CommonActivity;

import com.alibaba.android.arouter.launcher.ARouter;

public final class VideoViewActivity extends CommonActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492980);
        ARouter.getInstance().inject(this);

        VideoView videoView = findViewById(R.id.videoView);

        ((ImageView) findViewById(R.id.ic_back)).setOnClickListener(v -> finish());

        // Read straight from the Intent rather than through injection; a missing extra gives null,
        // which is then handed to Uri.parse.
        String videoPath = getIntent().getStringExtra("videoPath");

        //使用一个媒体控制器（进度条）作为控制VideView的控制器
        MediaController mediaController = new MediaController(this);
        // The controls are placed relative to the video view.
        mediaController.setAnchorView(videoView);

        // The path is parsed as a URI string, so local paths and remote addresses both go through
        // the same setVideoURI call.
        Uri uri = Uri.parse(videoPath);
        videoView.setMediaController(mediaController);//给videoView设置控制器
        videoView.setVideoURI(uri);//加载资源
        videoView.requestFocus();//获取焦点
        // start() is called right after setVideoURI, so the video begins playing once it is ready.
        videoView.start();//开始播放
    }
}
