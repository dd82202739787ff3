/*
 * Video page built on the detail-activity base class from GSYVideoPlayer. onCreate reads the video
 * url and an optional cover image from the intent extras and sets up the player view. It then
 * calls initVideoBuilderMode, the base class's setup, which consumes the player and option builder
 * returned by the overrides below. Playback starts as soon as the player is requested, and Glide
 * draws the cover from the image url.
 */
package com.vellevo.wjshop.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.library.utils.StringUtil;
import com.shuyu.gsyvideoplayer.GSYBaseActivityDetail;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.vellevo.wjshop.R;

public class PlayerActivity extends GSYBaseActivityDetail<StandardGSYVideoPlayer> {

    StandardGSYVideoPlayer detailPlayer;

    private String url;
    private String image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras bundle must be present. The keys "vedio" and "image" supply the video url and
        // the cover; either may be absent and then stays null.
        Bundle bundle = getIntent().getExtras();
        url = bundle.getString("vedio");
        image = bundle.getString("image");
        setContentView(R.layout.activity_simple_detail_player);
        detailPlayer = findViewById(R.id.detail_player);
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);

        // Runs last because getGSYVideoPlayer dereferences detailPlayer, which is only assigned
        // above.
        initVideoBuilderMode();
    }

    @Override
    public StandardGSYVideoPlayer getGSYVideoPlayer() {
        // Starts playback on every call, so each request for the player also begins loading the
        // url.
        detailPlayer.startPlayLogic();
        return detailPlayer;
    }

    @Override
    public GSYVideoOptionBuilder getGSYVideoOptionBuilder() {

        ImageView imageView = new ImageView(this);
        // Without an image the thumbnail view stays blank.
        if (!StringUtil.isEmpty(image)) {
            loadCover(imageView, image);
        }

        // Caches the video while it plays and picks the full-screen orientation from the video
        // size. Auto-rotation is turned off, and playback starts only after the stream is
        // prepared.
        return new GSYVideoOptionBuilder()
                .setThumbImageView(imageView)
                .setUrl(url)
                .setCacheWithPlay(true)
                .setIsTouchWiget(true)
                .setAutoFullWithSize(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setStartAfterPrepared(true)
                .setSeekRatio(1);
    }

    private void loadCover(ImageView imageView, String url) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // frame(3000000) asks Glide for the frame at 3,000,000 microseconds, which is 3 seconds
        // in, when the url points to a video. These options are set as defaults on the
        // application-scoped request manager, not only on this one load.
        Glide.with(getApplicationContext())
                .setDefaultRequestOptions(
                        new RequestOptions()
                                .frame(3000000)
                                .centerCrop())
                .load(url)
                .into(imageView);
    }

    @Override
    public void clickForFullScreen() {

    }

    /**
     * 是否启动旋转横屏，true表示横屏
     *
     * @return true
     */
    @Override
    public boolean getDetailOrientationRotateAuto() {
        return true;
    }

}
