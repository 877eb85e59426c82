/*
 * Builds a boxed input row from layout_input_view, with its EditText styled from the StartTypeView
 * attribute set. Callers then chain setters to choose a mode. In dropdown mode (viewType 0) taps
 * run a callback and the value is kept in the hint; in any other type the field takes typed text.
 * viewType and editable are plain fields that the other setters read, so the order of setViewType
 * and setEditable calls changes the final enabled state.
 */
package com.evvolin.torvitro.widget

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evvolin.torvitro.R
import com.evvolin.torvitro.utils.Utils

class InputView(var mContext: Context, var mAttrs: AttributeSet) : ConstraintLayout(mContext,mAttrs)  {
    lateinit var view: View
    var viewType = 0
    var editable = true
    init {
        initView(mContext)
    }

    private fun initView(context: Context) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_input_view, this, true)
        val ta =
            context.obtainStyledAttributes(mAttrs, R.styleable.StartTypeView)
        //字体大小
        val textSize = ta.getDimension(
            R.styleable.StartTypeView_stTextSize, 30F
        )
        // The size is applied in raw pixels, matching the unit that getDimension returns.
        view.findViewById<EditText>(R.id.et_input).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        //字体颜色
        val textColor = ta.getColor(
            R.styleable.StartTypeView_stTextColor, Color.parseColor("#666666")
        )
        view.findViewById<EditText>(R.id.et_input).setTextColor(textColor)
        //高亮颜色
        val highcolor = ta.getColor(
            R.styleable.StartTypeView_stHighColor, Color.parseColor("#666666")
        )
        // The highlight colour attribute becomes the hint colour, which is where dropdown mode
        // shows its value.
        view.findViewById<EditText>(R.id.et_input).setHintTextColor(highcolor)
        //输入类型
        val inputType = ta.getInt(R.styleable.StartTypeView_stInputType, 0)
        view.findViewById<EditText>(R.id.et_input).inputType = inputType
        //最大输入长度
        val maxLength = ta.getInt(R.styleable.StartTypeView_stMaxLength, 0)
        // A positive maximum replaces any filters declared in the inflated layout with a single
        // length filter.
        if (maxLength > 0) {
            view.findViewById<EditText>(R.id.et_input).filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }
        ta.recycle()

    }

    fun setText(text: String): InputView {
        // Writes where getText reads: the hint when viewType is 0, else the typed text.
        if (viewType == 0) view.findViewById<EditText>(R.id.et_input).hint = text
        else view.findViewById<EditText>(R.id.et_input).setText(text)
        view.findViewById<EditText>(R.id.et_input).contentDescription = text
        return this
    }

    fun setHint(hint: String):InputView {
        view.findViewById<EditText>(R.id.et_input).setHint(hint)
        return this
    }
    fun setOnClickListener(action: () -> Unit):InputView {
        // The mode is checked at click time, so the listener may be set before or after
        // setViewType. Both the field and its container respond to taps.
        view.findViewById<EditText>(R.id.et_input).setOnClickListener {
            if (viewType == 0) {
                action.invoke()
            }
        }
        view.findViewById<ConstraintLayout>(R.id.cl).setOnClickListener {
            if (viewType == 0) {
                action.invoke()
            }
        }

        return this
    }

    fun setViewType(type: Int): InputView {
        this.viewType = type
        if (type == 0) {
            view.findViewById<ImageView>(R.id.im_dropdown).visibility = View.VISIBLE
            view.findViewById<EditText>(R.id.et_input).inputType = InputType.TYPE_NULL
            view.findViewById<EditText>(R.id.et_input).isFocusable = false
            view.findViewById<EditText>(R.id.et_input).isFocusableInTouchMode = false
            view.findViewById<EditText>(R.id.et_input).isClickable = true

        } else {
            view.findViewById<ImageView>(R.id.im_dropdown).visibility = View.INVISIBLE
            // Uses the editable field as it stands now. For example, setEditable(false) followed
            // by setViewType(1) leaves the field disabled.
            view.findViewById<EditText>(R.id.et_input).isEnabled = editable
            view.findViewById<EditText>(R.id.et_input).isClickable = false

        }
        return this
    }


    fun setEditable(isEnable: Boolean):InputView {
        this.editable = isEnable
        if(!isEnable){
            view.findViewById<ConstraintLayout>(R.id.cl).background = null
            view.findViewById<ImageView>(R.id.im_dropdown).visibility = View.INVISIBLE
            view.findViewById<EditText>(R.id.et_input).inputType = InputType.TYPE_NULL
            view.findViewById<EditText>(R.id.et_input).isFocusable = false
            view.findViewById<EditText>(R.id.et_input).isFocusableInTouchMode = false
        }else {
            view.findViewById<ConstraintLayout>(R.id.cl).background = resources.getDrawable(R.drawable.bg_input_view)
            // In dropdown mode the field stays disabled even when editable is true, so it cannot
            // take typed text.
            view.findViewById<EditText>(R.id.et_input).isEnabled = if (viewType == 0) false else isEnable
        }
        return this
    }

    /**
     * The value as Kotlin callers read and write it: reading gives getText(), writing goes
     * through setText (kept in the hint in dropdown mode).
     */
    var text: CharSequence?
        @JvmName("getTextValue") get() = getText()
        @JvmName("setTextValue") set(value) {
            setText(value?.toString() ?: "")
        }

    fun getText(): CharSequence? {

        if (viewType == 0){
            return view.findViewById<EditText>(R.id.et_input).hint
        }else{
            return view.findViewById<EditText>(R.id.et_input).text

        }
    }

}
