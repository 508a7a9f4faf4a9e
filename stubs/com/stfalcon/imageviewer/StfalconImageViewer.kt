// Stand-in for StfalconImageViewer (not served): a full-screen dialog that pages through the images,
// each loaded by the loader, from the start position, with the overlay view on top.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.stfalcon.imageviewer.loader.ImageLoader

class StfalconImageViewer<T> private constructor(private val dialog: Dialog) {

    fun show() = dialog.show()

    fun close() = dialog.dismiss()

    class Builder<T>(private val context: Context, private val images: List<T>, private val loader: ImageLoader<T>) {
        private var hiddenStatusBar = false
        private var backgroundColor = 0xFF000000.toInt()
        private var imagesMargin = 0
        private var startPosition = 0
        private var overlayView: View? = null

        fun withHiddenStatusBar(hidden: Boolean) = apply { hiddenStatusBar = hidden }

        fun withBackgroundColor(color: Int) = apply { backgroundColor = color }

        fun withImagesMargin(margin: Int) = apply { imagesMargin = margin }

        fun withStartPosition(position: Int) = apply { startPosition = position }

        fun withOverlayView(view: View) = apply { overlayView = view }

        fun build(): StfalconImageViewer<T> {
            val pager = ViewPager2(context).apply {
                adapter = Pages()
                setPageTransformer(MarginPageTransformer(imagesMargin))
                setCurrentItem(startPosition, false)
            }
            val content = FrameLayout(context).apply {
                setBackgroundColor(backgroundColor)
                addView(pager)
                overlayView?.let { addView(it) }
            }
            val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar)
            dialog.setContentView(content)
            if (hiddenStatusBar) dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            return StfalconImageViewer(dialog)
        }

        private inner class Pages : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = images.size

            /**
             * Each page here is a plain full-size ImageView without zoom or swipe-to-dismiss,
             * unlike the library, whose pages can be pinch-zoomed and swiped away to close the
             * viewer.
             */
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                loader.loadImage(holder.itemView as ImageView, images[position])
        }
    }
}
