/*
 * Shows video full screen, with a back button that finishes the screen. The player comes from a
 * shared media cache: onResume attaches it to the layout's PlayerView and onPause detaches it, so
 * the view holds the player only while the screen is in the foreground.
 */
package com.telvitia.shop.module.video;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telvitia.R;
import com.telvitia.base.CommonActivity;
import com.google.android.exoplayer2.ui.PlayerView;

import app.mediacache.MediaCache;

@Route(path = "/video/videoActivity")
public final class VideoActivity extends CommonActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131492979);
        ((ImageView) this.findViewById(R.id.ivBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                VideoActivity.this.finish();
            }
        });
        ImageView backView = (ImageView) this.findViewById(R.id.ivBack);
        backView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        PlayerView playerView = (PlayerView) this.findViewById(R.id.playerView);
        // Detaching leaves the shared player free for another view to attach; the player itself is
        // not released here.
        playerView.setPlayer(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        PlayerView playerView = (PlayerView) this.findViewById(R.id.playerView);
        playerView.setPlayer(MediaCache.holder.obtain(this).getPlayer());
    }

}
