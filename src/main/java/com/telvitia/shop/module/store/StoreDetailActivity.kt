/*
 * Shows one store's detail screen from a RotationImage injected by ARouter: its name in the
 * toolbar, an image banner with a page counter, its address and an optional video. onCreate
 * inflates the layout, injects the route extras, wires the toolbar and tvQueryMore to close the
 * screen, then calls initData, which reads the injected object. The player from
 * MediaCache.holder.obtain(this) is shared across lifecycle calls: onResume attaches it to
 * playerView, onPause detaches it, and finish releases it. Tapping a banner image opens a preview
 * route with the whole list, and tapping layoutFull opens the video route.
 */
package com.telvitia.shop.module.store

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.mediacache.MediaCache
import app.picker.BannerImageAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.telvitia.R
import com.telvitia.base.CommonActivity
import com.telvitia.common.bean.RotationImage
import com.google.android.exoplayer2.ui.PlayerView
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.listener.OnPageChangeListener

@Route(path = "/store/detail/storeDetailActivity")
class StoreDetailActivity : CommonActivity() {

    /**
     * URLs parsed from rotationImage.imageUrl. It stays null when that field is null; then no
     * adapter or counter is set and banner clicks do nothing.
     */
    private var images: ArrayList<String>? = null

    /**
     * Filled by ARouter.inject in onCreate from the route extras; initData does nothing when it is
     * null.
     */
    @Autowired
    @JvmField
    var rotationImage: RotationImage? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_store_detail)
        // Must run before initData, since the injected rotationImage is read there.
        ARouter.getInstance().inject(this)

        toolbar = findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        findViewById<View>(R.id.tvQueryMore).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initData() {
        // Inside run, name, imageUrl, address and videoUrl refer to the RotationImage fields.
        rotationImage?.run {
            toolbar.title = name
            val banner = findViewById<Banner<String, BannerImageAdapter>>(R.id.banner)
            // Lets the banner follow this activity's lifecycle.
            banner.addBannerLifecycleObserver(this@StoreDetailActivity)
            imageUrl?.let {
                // The image field holds a bracketed, comma-separated list of URLs
                val pictureList = it.replace("[", "")
                    .replace("]", "")
                    .split(",")

                // A fresh list is built each call; for example "[a.jpg,b.jpg]" loses its brackets
                // and splits into a.jpg and b.jpg, kept in that order.
                images = arrayListOf()
                pictureList.forEach { url ->
                    images!!.add(url)
                }
            }

            images?.run {
                val original =
                    findViewById<Banner<String, BannerImageAdapter>>(R.id.banner)
                original.setAdapter(BannerImageAdapter(this))

                val originalNumber = findViewById<TextView>(R.id.tvImageNumber)
                // The counter starts on the first page, so two images read 1/2.
                originalNumber.text = "1/${size}"
            }

            findViewById<Banner<String, BannerImageAdapter>>(R.id.banner).addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // position is zero-based, so the second of two pages shows 2/2.
                    findViewById<TextView>(R.id.tvImageNumber).text = "${position + 1}/${images?.size}"
                }
            })

            findViewById<TextView>(R.id.tvImageTitle).text = "${name}图片展示"

            findViewById<TextView>(R.id.tvAddress).text = address
            // With no video URL the empty-state text replaces the player and its title; otherwise
            // the player is shown and playback starts.
            if (TextUtils.isEmpty(videoUrl)) {
                findViewById<TextView>(R.id.tvEmpty).visibility = View.VISIBLE
                findViewById<View>(R.id.playerView).visibility = View.GONE
                findViewById<View>(R.id.tvVideoTitle).visibility = View.GONE
            } else {
                findViewById<View>(R.id.playerView).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvEmpty).visibility = View.GONE
                findViewById<TextView>(R.id.tvVideoTitle).run {
                    visibility = View.VISIBLE
                    text = "${name}视频展示"
                }

                // Playback goes through the shared MediaCache object, the same one that onResume
                // attaches to playerView.
                videoUrl?.let { MediaCache.holder.obtain(this@StoreDetailActivity).play(it) }
            }

            // Only takes effect when an adapter was set above, that is, when images is non-null.
            banner.adapter?.setOnBannerListener(object : OnBannerListener<String> {
                override fun OnBannerClick(data: String?, position: Int) {
                    try {
                        images?.run {
                            // Passes the full URL list and the clicked index so the preview can
                            // open at that image; any exception during navigation is printed and
                            // ignored.
                            ARouter.getInstance()
                                .build("/preview/previewActivity")
                                .withStringArrayList("imageList", this)
                                .withInt("position", position)
                                .navigation()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

            findViewById<FrameLayout>(R.id.layoutFull).setOnClickListener(VideoClickListener.instance)
        }
    }

    override fun finish() {
        super.finish()
        // Released after super.finish, so the player is let go whichever control closes the screen
        // through finish.
        MediaCache.holder.obtain(this@StoreDetailActivity).release()
    }

    public override fun onPause() {
        super.onPause()

        // Detaching leaves the shared player alive for onResume to reattach.
        findViewById<PlayerView>(R.id.playerView).player = null
    }

    public override fun onResume() {
        super.onResume()

        findViewById<PlayerView>(R.id.playerView).player = MediaCache.holder.obtain(this@StoreDetailActivity).player
    }
}
