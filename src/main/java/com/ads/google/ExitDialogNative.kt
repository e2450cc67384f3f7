/*
 * A bottom-sheet dialog fragment that offers an exit action and shows the shared native ad from
 * DataObj when one is cached. onCreate sets the sheet theme and obtains AppManage before any view
 * is built, because initView needs it. onCreateDialog gives the window a layered background that
 * is white only below a full screen-height inset. onCreateView inflates the layout and wires the
 * exit button, which dismisses the sheet and ends the process.
 */
package com.ads.google

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.system.exitProcess

class ExitDialogNative : BottomSheetDialogFragment() {
    var appManage: AppManage? = null
    lateinit var contentView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.exitDialogBottomSheetDialogTheme)
        // This must run before onCreateView, where initView dereferences appManage with !!.
        appManage = AppManage.getInstance(requireActivity())
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Below API 23 the default window background is left unchanged, because setLayerInsetTop
        // needs API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = dialog.window
            val displayMetrics = DisplayMetrics()

            if (window != null) {
                window.windowManager.defaultDisplay.getMetrics(displayMetrics)
                val transparentDrawable = GradientDrawable()
                val backgroundDrawable = GradientDrawable()
                backgroundDrawable.shape = GradientDrawable.RECTANGLE
                backgroundDrawable.setColor(resources.getColor(R.color.white))
                // Layer 0 is an empty drawable and layer 1 is the white rectangle.
                val layers = arrayOf<Drawable>(transparentDrawable, backgroundDrawable)
                val windowBackground = LayerDrawable(layers)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Insetting the white layer by the display height puts its top at the bottom
                    // edge of the screen; on a display 2,000 px tall, the white starts 2,000 px
                    // down.
                    windowBackground.setLayerInsetTop(1, displayMetrics.heightPixels)
                }
                window.setBackgroundDrawable(windowBackground)
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        contentView = inflater.inflate(R.layout.bottom_navigation_exit, container, false)
        initView()
        if (dialog != null) {
            dialog!!.setOnShowListener {
                Handler(Looper.myLooper()!!).postDelayed({
                }, 0)
            }
        }
        return contentView
    }

    private fun initView() {
        val tvExit: TextView = contentView.findViewById(R.id.tv_exit)
        val adLayout: FrameLayout = contentView.findViewById(R.id.adLayout)
        // Without a cached ad, adLayout stays as it was inflated.
        if (DataObj.mNativeRateAd!=null) {
            appManage!!.populateUnifiedNativeAdView(adLayout,DataObj.mNativeRateAd!!,true)
        }

        tvExit.setOnClickListener {
            try {
                // The sheet is dismissed first; then the process is killed and exitProcess(0)
                // stops the VM.
                dismiss()
                Process.killProcess(Process.myPid())
                exitProcess(0)

                requireActivity().finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
