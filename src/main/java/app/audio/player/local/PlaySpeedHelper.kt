/*
 * Builds the playback-speed picker: createView fills a container with one row per entry of speeds,
 * wires each row to report its speed, and checks the row matching the saved speed. The container
 * sits in linearLayout, which clearChecks and checkSpeedItem also read, so createView must run
 * before either. Every selection clears all rows first, so at most one row stays checked.
 */
package app.audio.player.local

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView

import com.qq.reader.audiobook.R
import com.qq.reader.common.utils.CommonUtility
import com.qq.reader.common.utils.FlavorUtils

import app.settings.play.PlaySettings

object PlaySpeedHelper {
    /**
     * Set by each createView call and cleared by release.
     */
    private var appContext : Context?= null


    /**
     * Holds the rows in speeds order, so a child index equals a speed index; assigned only inside
     * the two flavor branches of createView.
     */
    private lateinit var linearLayout: LinearLayout

    /**
     * Index order here fixes both the row order and the indices used when restoring the saved
     * speed.
     */
    private val speeds = floatArrayOf(0.75f, 1f, 1.25f, 1.5f, 2f)

    interface SpeedSelectListener {
        fun onSpeedSelected(speed : Float)
    }

    interface DismissListener {
        fun onDismiss()
    }

    /**
     * Unchecks every row; each child must be a LinearLayout containing rb_player_speed, or the
     * casts throw.
     */
    private fun clearChecks() {
        var count= linearLayout.childCount-1
        for (i in 0..count){
            val linearLayout1:LinearLayout = linearLayout.getChildAt(i) as LinearLayout
            val radioButton1: RadioButton = linearLayout1.findViewById<View>(R.id.rb_player_speed) as RadioButton
            radioButton1.isChecked=false
        }
    }


    fun createView(context: Context, callback: SpeedSelectListener, dismissListener: DismissListener?): ViewGroup {
        appContext = context
        var scrollView: ViewGroup = ScrollView(context)
        // The first flavor inflates a sheet layout whose root replaces the ScrollView and whose
        // ll_container receives the rows; its up/down button calls dismissListener when one is
        // given.
        if (FlavorUtils.isHuaWei()) {
            scrollView = LayoutInflater.from(context).inflate(R.layout.audio_play_bottom_sheet_dialog_layout, null) as LinearLayout
            linearLayout = scrollView.findViewById<View>(R.id.ll_container) as LinearLayout
            (scrollView.findViewById<View>(R.id.tv_title) as TextView).text = context.resources.getString(R.string.audio_player_speed_title)
            val imageView: ImageView = scrollView.findViewById<View>(R.id.btn_up_down) as ImageView
            imageView.setOnClickListener { dismissListener?.onDismiss() }
        } else if (FlavorUtils.isOPPO()) {
            // The second flavor builds a full-width vertical container inside the ScrollView, with
            // a 12dp top margin converted to pixels.
            scrollView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            linearLayout = LinearLayout(context)
            val frameLayout: FrameLayout.LayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            linearLayout.layoutParams = frameLayout
            linearLayout.orientation = LinearLayout.VERTICAL
            if (FlavorUtils.isOPPO()) {
                val marginParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                marginParams.topMargin = CommonUtility.dip2px(12f)
                linearLayout.layoutParams = marginParams
            }
            scrollView.addView(linearLayout)
        }


        val inflater = LayoutInflater.from(context)
        for (i in speeds.indices) {
            val frameItem = inflater.inflate(R.layout.dialog_player_speed_item, null)


            // 选中item，完整的item都可选
            frameItem.setOnClickListener {
                // Row and radio button share this behaviour: check row i, then report speeds[i];
                // each iteration captures its own i.
                checkSpeedItem(i)
                callback.onSpeedSelected(speeds[i])
            }


            val text: TextView = frameItem.findViewById<View>(R.id.tv_player_speed) as TextView
            // Float text plus X, so 1f shows as 1.0X and 0.75f as 0.75X.
            text.text = speeds[i].toString() + "X"

            val radioButton: RadioButton = frameItem.findViewById<View>(R.id.rb_player_speed) as RadioButton

            radioButton.setOnClickListener {
                checkSpeedItem(i)
                callback.onSpeedSelected(speeds[i])
            }
            linearLayout.addView(frameItem)
        }

        // Exact float match against the five values; 1.25f checks row 2, and a stored value
        // outside speeds leaves every row unchecked.
        val playSpeed = PlaySettings.getPlaySpeed()
        if (playSpeed == 0.75f) {
            //0.75x的Index是0
            checkSpeedItem(0)
        } else if (playSpeed == 1f) {
            //1x的Index是1
            checkSpeedItem(1)
        } else if (playSpeed == 1.25f) {
            //1.25x的Index是2
            checkSpeedItem(2)
        } else if (playSpeed == 1.5f) {
            //1.5x的Index是3
            checkSpeedItem(3)
        } else if (playSpeed == 2f) {
            //2x的Index是4
            checkSpeedItem(4)
        }


        // The inflated sheet root for the first flavor, otherwise the ScrollView.
        return scrollView
    }


    /**
     * 把旧item状态交给新item去控制
     */
    private fun checkSpeedItem(newPosition: Int) {
        // newPosition must be a valid child index of linearLayout.
        clearChecks()
        val linearLayout1:LinearLayout = linearLayout.getChildAt(newPosition) as LinearLayout
        val radioButton1: RadioButton = linearLayout1.findViewById<View>(R.id.rb_player_speed) as RadioButton
        radioButton1.isChecked = true
    }



    /**
     * Drops the stored context and panel; createView sets them again on the next call.
     */
    fun release() {
        appContext = null
        // The guard avoids reading an unset lateinit field; the empty replacement means the old
        // rows and their listeners are no longer held here.
        if (::linearLayout.isInitialized) {
            linearLayout = LinearLayout(linearLayout.context.applicationContext)
        }
    }
}
