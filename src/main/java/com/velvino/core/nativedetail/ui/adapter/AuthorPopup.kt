/*
 * Shows the author list in a dropdown PopupWindow as wide as the anchor view, optionally behind a
 * blurred image loaded from blurImageUrl. The popup registers itself as the adapter's click
 * listener, so a tapped author is forwarded to the caller's listener and the popup is then
 * dismissed. createPopup must run before any click arrives, because it is what assigns
 * popupWindow.
 */
package com.velvino.core.nativedetail.ui.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.velvino.core.R
import com.velvino.core.config.model.Author
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.BlurUtils
import com.velvino.core.ui.authordetail.models.AuthorDetailData

class AuthorPopup (
    context: Activity,
    private val authors: List<Author>,
    private val authorClickListener: BaseFragment.OnAuthorClickListener,
    private val blurImageUrl: String? = null
) : BaseFragment.OnAuthorClickListener {

    private val context = context
    /**
     * lateinit: reading it before createPopup assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var  popupWindow :PopupWindow
   fun createPopup(anchorView: View): PopupWindow {

       val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
       // Inflated with a null parent because the popup window, not an existing view hierarchy,
       // hosts it.
       val popupView = inflater.inflate(R.layout.popup_dropdown, null)

       val recyclerView: RecyclerView = popupView.findViewById(R.id.rv_authors)
       val blurImageView: ImageView = popupView.findViewById(R.id.popup_author_blur)

       recyclerView.layoutManager = LinearLayoutManager(context)
       // this, not authorClickListener, is passed so that clicks go through onAuthorClick below
       // and close the popup.
       recyclerView.adapter = AuthorAdapter(authors,this)


       //blur setup
       val blur = blurImageUrl
       // A null or empty URL hides the blur layer; otherwise the bitmap arrives asynchronously,
       // possibly after the popup is already showing.
       if (TextUtils.isEmpty(blur)) {
           blurImageView.visibility = View.GONE
       } else {
           Glide.with(context)
               .asBitmap()
               .load(blurImageUrl)
               .into(object : CustomTarget<Bitmap>() {
                   override fun onResourceReady(
                       resource: Bitmap,
                       transition: Transition<in Bitmap>?
                   ) {
                       // From API S the blur is applied to the view through BlurUtils.applyBlur;
                       // older versions build a blurred bitmap with BlurUtils.blurBitmap before
                       // showing it, both with radius 100f.
                       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                           blurImageView.setImageBitmap(resource)
                           blurImageView.visibility = View.VISIBLE
                           BlurUtils.applyBlur(blurImageView, 100f)
                       } else {
                           val blurredBitmap =
                               BlurUtils.blurBitmap(context, resource, 100f)
                           blurImageView.setImageBitmap(blurredBitmap)
                           blurImageView.visibility = View.VISIBLE
                       }

                   }

                   override fun onLoadCleared(placeholder: Drawable?) {
                   }
               })
       }



       // Width copies the anchor's current width, so the anchor should already be laid out; the
       // final true makes the window focusable.
       popupWindow = PopupWindow(
           popupView,
           anchorView.width,
           WindowManager.LayoutParams.WRAP_CONTENT,
           true
       )

       popupWindow.setBackgroundDrawable(
           ContextCompat.getDrawable(
               context,
               R.drawable.author_popup_rounded
           )
       )
       // Outside touch, with a background drawable set, lets a tap outside dismiss the popup.
       popupWindow.isOutsideTouchable = true
       popupWindow.isFocusable = true
       popupWindow.elevation = 30f
       return popupWindow
   }

    override fun onAuthorClick(author: Author?) {
        if (authorClickListener != null) {
            authorClickListener.onAuthorClick(author)
            popupWindow?.dismiss()
        }
    }

    /**
     * Not used by the author list here, so it does nothing.
     */
    override fun onMoreAuthorClick(author: AuthorDetailData?) {}

}
