/*
 * Builds a titled row from layout_list_select with an icon and an EditText, styled from the
 * CustomListSelect XML attributes. The constructor reads clsViewType once and sets up the EditText
 * as a tap-only selector, a free-text field or a read-only display. In selector and display modes
 * the shown value lives in the hint, not the editable text. setText and the text getter both
 * follow that rule, so read values back through them.
 */
package com.evvolin.torvitro.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.evvolin.torvitro.R

class CustomListSelect @JvmOverloads constructor(
    var mContext: Context,
    var mAttrs: AttributeSet? = null,
    var mDefStyleAttr: Int = 0
) : ConstraintLayout(mContext, mAttrs, mDefStyleAttr) {
    /**
     * These are the values of the clsViewType attribute. Any other value matches no branch in init
     * and leaves the EditText with its default focus settings.
     */
    companion object {
        const val SELECT: Int = 0
        const val EDIT: Int = 1
        const val DISPLAY: Int = 2
    }

    private lateinit var leftIcon: ImageView
    private lateinit var titleView: TextView
    private lateinit var inputView: EditText
    /**
     * Starts at SELECT, which is also the fallback when the attribute is absent.
     */
    private var viewType = 0

    /**
     * For example, after setText("Monday") in SELECT mode this returns the hint "Monday"; in EDIT
     * mode it returns whatever the user typed.
     */
    val text: CharSequence?
        get() = if (viewType == SELECT || viewType == DISPLAY) inputView.hint else inputView.text

    /**
     * Overloads the View listener with a lambda set on the EditText. Outside SELECT mode the call
     * does nothing, since only that mode leaves the field clickable.
     */
    fun setOnClickListener(action: () -> Unit) {
        if (viewType != SELECT) return
        inputView.setOnClickListener {
            action.invoke()
        }
    }

    fun setText(text: String) {
        if (viewType == SELECT || viewType == DISPLAY) {
            inputView.hint = text
        } else inputView.setText(text)
        // The content description follows the value in every mode, so it always matches what is
        // shown.
        inputView.contentDescription = text
    }

    fun setTitle(text: String) {
        titleView.text = text
    }

    init {
        // Inflated with attachToRoot set to true, so the child views are looked up from the
        // returned root, which is this layout.
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_list_select, this, true)
        leftIcon = view.findViewById(R.id.iv_left_icon)
        titleView = view.findViewById(R.id.tv_title)
        inputView = view.findViewById(R.id.et_input)
        val ta =
            mContext.obtainStyledAttributes(mAttrs, R.styleable.CustomListSelect)
        try {
            ta.getDrawable(R.styleable.CustomListSelect_clsLeftIcon)?.let { drawable ->
                leftIcon.setImageDrawable(drawable)
            }
            ta.getDrawable(R.styleable.CustomListSelect_clsRightIcon)?.let { drawable ->
                inputView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            } ?: run {
                inputView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                inputView.compoundDrawablePadding = 0
            }
            ta.getString(R.styleable.CustomListSelect_clsTitleText)?.let { text ->
                titleView.text = text
            }
            // Colours fall back to title_color when the attribute is missing.
            titleView.setTextColor(
                ta.getColor(
                    R.styleable.CustomListSelect_clsTitleTextColor,
                    ContextCompat.getColor(mContext, R.color.title_color)
                )
            )
            ta.getString(R.styleable.CustomListSelect_clsInputText)?.let { text ->
                inputView.setText(text)
            }
            inputView.setTextColor(
                ta.getColor(
                    R.styleable.CustomListSelect_clsInputTextColor,
                    ContextCompat.getColor(mContext, R.color.title_color)
                )
            )
            ta.getString(R.styleable.CustomListSelect_clsInputHintText)?.let { text ->
                inputView.hint = text
            }
            inputView.setHintTextColor(
                ta.getColor(
                    R.styleable.CustomListSelect_clsInputHintTextColor,
                    ContextCompat.getColor(mContext, R.color.title_color)
                )
            )
            ta.getString(R.styleable.CustomListSelect_clsContentDescription)?.let{
                inputView.contentDescription = it
            }


            val default = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO


            // Defaults to automatic accessibility handling when the attribute is unset.
            inputView.importantForAccessibility = ta.getInt(
                R.styleable.CustomListSelect_clsImportantForAccessibility, default
            )
            // Set from the attribute first. SELECT and DISPLAY overwrite it with TYPE_NULL below,
            // so only EDIT keeps the attribute value.
            inputView.inputType = ta.getInt(R.styleable.CustomListSelect_clsInputType, InputType.TYPE_NULL)
            viewType = ta.getInt(R.styleable.CustomListSelect_clsViewType, viewType)
            when (viewType) {
                SELECT -> {
                    inputView.background =
                        ContextCompat.getDrawable(mContext, R.drawable.bg_custom_list_select)
                    inputView.inputType = InputType.TYPE_NULL
                    inputView.isFocusable = false
                    inputView.isFocusableInTouchMode = false
                    inputView.isClickable = true
                }

                EDIT -> {
                    inputView.background =
                        ContextCompat.getDrawable(mContext, R.drawable.bg_custom_list_select)
                    inputView.isEnabled = true
                    inputView.isFocusable = true
                    inputView.isFocusableInTouchMode = true
                    inputView.isClickable = false
                }

                DISPLAY -> {
                    inputView.background = null
                    inputView.inputType = InputType.TYPE_NULL
                    inputView.isEnabled = false
                    inputView.isFocusable = false
                    inputView.isFocusableInTouchMode = false
                    inputView.isClickable = false
                }
            }
        } finally {
            // Recycled in finally, so the typed array is released even if an attribute lookup
            // throws.
            ta.recycle()
        }


    }
}
