/*
 * Shows a grid of cleaning shortcuts under a header that holds a storage bar and an animated size
 * counter. The view model posts a fixed item list, which is handed to SpaceClearAdapter, and a tap
 * on an item opens the screen chosen by that item's icon resource. initRv builds the three-column
 * grid, adds the header, fills the storage bar from SizeUtil in a lifecycle coroutine and wires
 * the clear button to the Lottie animation. isClear is shared between the button handler and the
 * animation's end callback.
 */
package com.britevel.jisucle.clear.space

import android.animation.Animator
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.airbnb.lottie.LottieDrawable
import com.britevel.jisucle.R
import com.britevel.jisucle.base.data.FileType
import com.britevel.jisucle.base.ext.launch
import com.britevel.jisucle.base.ext.observe
import com.britevel.jisucle.base.ext.transformToSize
import com.britevel.jisucle.base.ext.transformToUnit
import com.britevel.jisucle.base.ext.transformUnit
import com.britevel.jisucle.base.util.SizeUtil
import com.britevel.jisucle.base.util.dp2px
import com.britevel.jisucle.base.view.activity.BaseBindingActivity
import com.britevel.jisucle.base.widget.GridSpaceItemDecoration
import com.britevel.jisucle.clear.uninstall.UninstallActivity
import com.britevel.jisucle.databinding.ActivitySpaceClearBinding
import com.britevel.jisucle.databinding.HeadSpaceBinding
import com.britevel.jisucle.tool.repetition.RepetitionActivity
import com.britevel.jisucle.tool.system.SystemClearActivity
import com.britevel.jisucle.tool.wchartclear.WechatActivity

import kotlinx.coroutines.launch

class SpaceClearActivity : BaseBindingActivity<ActivitySpaceClearBinding>() {

    /**
     * Taken from ViewModelProvider, so the same view model and its posted list survive a
     * configuration change of this activity.
     */
    val spaceClearViewModel by lazy {
        ViewModelProvider(this)[SpaceClearViewModel::class.java]
    }

    val spaceAdapter by lazy {
        SpaceClearAdapter()
    }

    /**
     * Becomes true only when the finishing animation ends, and from then on further taps on the
     * clear button do nothing.
     */
    var isClear = false

    override fun initData() {
        observe(spaceClearViewModel.items) {
            spaceAdapter.setNewInstance(it)
        }
        initRv()
        spaceAdapter.setOnItemClickListener { _, _, position ->
            when (spaceAdapter.data[position].icon) {
                R.mipmap.space_apk -> {
                    SystemClearActivity.launch(this, FileType.APK)
                }
                R.mipmap.space_app -> {
                    launch(UninstallActivity::class.java)
                }
                R.mipmap.space_audio -> {
                    SystemClearActivity.launch(this, FileType.AUDIO)
                }
                R.mipmap.space_big -> {
                    SystemClearActivity.launch(this, FileType.BIG_FILE)
                }
                R.mipmap.space_img -> {
                    SystemClearActivity.launch(this, FileType.IMAGES)
                }
                R.mipmap.space_repetition -> {
                    RepetitionActivity.launch(this, 1003)
                }
                R.mipmap.space_video -> {
                    SystemClearActivity.launch(this, FileType.VIDEO)
                }
                R.mipmap.space_wchat -> {
                    launch(WechatActivity::class.java)
                }
            }
        }
    }

    private fun initRv() {
        val headViewBinding = HeadSpaceBinding.inflate(LayoutInflater.from(this))
        binding.rv.apply {
            // Three spans match SpaceClearAdapter's span sizes, where title and style1 rows take
            // all 3 and each style2 item takes 1.
            layoutManager = GridLayoutManager(this@SpaceClearActivity, 3)
            adapter = spaceAdapter
            addItemDecoration(GridSpaceItemDecoration(this@SpaceClearActivity, true, dp2px(15f)))
        }
        spaceAdapter.addHeaderView(headViewBinding.root)
        // The text uses res[0] as the free amount and res[1] as the total, so progress is the used
        // percentage: 16 free of 64 gives (64 - 16) * 100 / 64 = 75.
        lifecycleScope.launch {
            val res = SizeUtil.getSDCardInfo()
            headViewBinding.sizePb.text = "${res[0].transformUnit()}可用/${res[1].transformUnit()}"
            headViewBinding.pb.progress = ((res[1] - res[0]) * 100 / res[1]).toInt()
        }
        headViewBinding.lottie.apply {
            this.setAnimation("clear/data.json")
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        // Randomly generated size shown as cleanable junk
        val size: Long = (1..500).random() * 1000L * (1..500).random()
        headViewBinding.size.text = size.transformToSize()
        headViewBinding.sizeUnit.text = size.transformToUnit()
        headViewBinding.clear.setOnClickListener {
            if (isClear) return@setOnClickListener
            headViewBinding.lottie.apply {
                // Dropping the repeat count from infinite lets the running loop finish its current
                // pass and then end, which is what fires onAnimationEnd below.
                this.repeatCount = 0
                addAnimatorUpdateListener {
                    // The animated value is read as a 0 to 1 fraction, so the counter falls from
                    // size toward zero: at 0.25 a size of 8000 shows 6000.
                    headViewBinding.size.text =
                        (size * (1 - it.animatedValue.toString().toFloat())).toLong().transformToSize()
                }
                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Set explicitly because the last update frame may leave a small nonzero
                        // remainder on screen.
                        headViewBinding.size.text = "0"
                        isClear = true
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}

                })
            }
        }
    }

}
