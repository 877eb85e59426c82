/*
 * A custom title bar that inflates its own layout and fills a background, a left icon, an optional
 * right icon and three text fields from XML attributes when it is built. The constructor's init
 * block runs initView once, and every public setter afterwards finds its child view by id inside
 * that inflated layout. The left icon is either an explicit drawable or one of three built-in
 * icons picked by a numeric type. The right icon can later be replaced by an image loaded from a
 * URL.
 */
package com.evvolin.torvitro.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evvolin.torvitro.R
import com.evvolin.torvitro.utils.Utils

/**
 * The AttributeSet parameter is non-null, so this view can only be created with attributes, as
 * during XML inflation.
 */
class TitleView(var mContext: Context, var mAttrs: AttributeSet) : ConstraintLayout(mContext, mAttrs) {

    /**
     * Because inflate is called with attachToRoot true, it returns the root, so this holds the
     * TitleView itself; setters calling it before initView would throw.
     */
    lateinit var view: View

    init {
        initView(context)
    }

    // Attributes are read by their index in R.styleable.TitleView
    fun initView(context: Context) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_title_view, this, true)

        val obtainStyledAttributes = context.obtainStyledAttributes(mAttrs, R.styleable.TitleView)

        // Attribute index 1 sets the bar background and falls back to white.
        val backColor = obtainStyledAttributes.getColor(1, Color.WHITE)
        view.findViewById<ConstraintLayout>(R.id.title).setBackgroundColor(backColor)


        val leftIcon = obtainStyledAttributes.getDrawable(5)

        // Used only when index 5 has no drawable: 1 gives the back icon, 2 the home icon, and 0
        // (the default) or any other value gives the menu icon.
        val type = obtainStyledAttributes.getInt(6, 0)

        if (leftIcon != null) {
            view.findViewById<ImageView>(R.id.left_icon).setImageDrawable(leftIcon)
        } else {
            val drawable = when (type) {
                1 -> mContext.getDrawable(R.mipmap.icon_back)
                2 -> mContext.getDrawable(R.mipmap.icon_home)
                else -> mContext.getDrawable(R.mipmap.icon_menu)

            }
            view.findViewById<ImageView>(R.id.left_icon).setImageDrawable(drawable)
        }


        // Without this attribute the right icon keeps whatever the layout defines.
        val rightIcon = obtainStyledAttributes.getDrawable(7)
        rightIcon?.let {
            view.findViewById<ImageView>(R.id.right_icon).setImageDrawable(it)
        }

        val topText = obtainStyledAttributes.getString(9)
        topText?.let {
            view.findViewById<TextView>(R.id.top_text).text = it.toString()
        }

        val topTextColor = obtainStyledAttributes.getColor(10, Color.parseColor("#666666"))
        view.findViewById<TextView>(R.id.top_text).setTextColor(topTextColor)

        // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX rather
        // than scaled again.
        val topTextSize = obtainStyledAttributes.getDimension(11, 30f)
        view.findViewById<TextView>(R.id.top_text).setTextSize(TypedValue.COMPLEX_UNIT_PX, topTextSize)

        val bottomText = obtainStyledAttributes.getString(2)
        bottomText?.let {
            view.findViewById<TextView>(R.id.bottom_text).text = it.toString()
        }

        val bottomTextColor = obtainStyledAttributes.getColor(3, Color.parseColor("#666666"))
        view.findViewById<TextView>(R.id.bottom_text).setTextColor(bottomTextColor)

        val bottomTextSize = obtainStyledAttributes.getDimension(4, 30f)
        view.findViewById<TextView>(R.id.bottom_text).setTextSize(TypedValue.COMPLEX_UNIT_PX, bottomTextSize)

        // With no title attribute the title is GONE, so it takes no space in the bar.
        val titleText = obtainStyledAttributes.getString(8)
        titleText?.let {
            view.findViewById<TextView>(R.id.title_txt).text = it.toString()
            view.findViewById<TextView>(R.id.title_txt).visibility = View.VISIBLE
        }?: run {
            view.findViewById<TextView>(R.id.title_txt).visibility = View.GONE
        }

        obtainStyledAttributes.recycle()


    }

    fun setLeftIconClick(clickListener: OnClickListener) {
        view.findViewById<ImageView>(R.id.left_icon).setOnClickListener(clickListener)
    }

    fun setRightIconClick(listener: OnClickListener) {
        view.findViewById<ImageView>(R.id.right_icon).setOnClickListener(listener)
    }

    fun setTopText(content: String) {
        view.findViewById<TextView>(R.id.top_text).text = content
    }

    fun setBottomText(content: String) {
        view.findViewById<TextView>(R.id.bottom_text).text = content
    }

    /**
     * Returns the current text, whether it came from attribute index 2 or setBottomText.
     */
    fun getBottomText(): String {
        return view.findViewById<TextView>(R.id.bottom_text).text.toString()
    }

    /**
     * Same mapping as in initView, e.g. setLeftType(2) shows home and setLeftType(7) falls back to
     * menu.
     */
    fun setLeftType(type: Int) {
        val drawable = when (type) {
            1 -> mContext.getDrawable(R.mipmap.icon_back)
            2 -> mContext.getDrawable(R.mipmap.icon_home)
            else -> mContext.getDrawable(R.mipmap.icon_menu)

        }
        view.findViewById<ImageView>(R.id.left_icon).setImageDrawable(drawable)
    }

    fun setLeftVisable(visible: Boolean) {
        view.findViewById<ImageView>(R.id.left_icon).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRightIcon(resId: Int) {
        view.findViewById<ImageView>(R.id.right_icon).setImageResource(resId)
    }

    // 设置用户头像
    fun setRightIcon(content: String?) {
        StringBuilder().append("获取到的头像: ").append(content)
        // A null or empty URL leaves the current right icon untouched; otherwise the photo
        // placeholder shows while loading and on failure, and the result is cropped to a circle.
        if (!TextUtils.isEmpty(content)) {
            Glide.with(mContext)
                .load(content)
                .apply(RequestOptions()
                    .placeholder(R.mipmap.icon_photo)
                    .error(R.mipmap.icon_photo))
                .circleCrop()
                .into(view.findViewById<ImageView>(R.id.right_icon))

        }
    }

}
