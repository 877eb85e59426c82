/*
 * Shows a row of single-character slots that are fed by an inner EditText whose cursor is hidden
 * and whose text is held only briefly. init reads the styled attributes and then calls setupViews,
 * which builds the slot TextViews, adds them to the container and binds the text watcher and the
 * delete-key listener. Typed text moves into the first slot still showing "X" and the EditText is
 * emptied, while the delete key resets the last filled slot. When mode is 3, slots 0, 4 and 8 hold
 * fixed symbols that reading, filling and clearing skip. An InputCompleteListener, if set, hears
 * of each filled or deleted slot.
 */
package com.evvolin.torvitro.utils.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvolin.torvitro.R;
import com.evvolin.torvitro.utils.AppDict;

/**
 * description: 格式化文字输入框
 */
public class FormatXEditText extends RelativeLayout {

    public EditText editText;
    public LinearLayout container;
    public boolean pwdMode;//是否密码模式
    public InputCompleteListener listener;//输入完成监听器
    public int mode;//显示模式
    public int symbolWidth;//符号宽度


    public FormatXEditText(Context context) {
        this(context, null);
    }

    public FormatXEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormatXEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public int etNumber;//输入框个数
    public int itemWidth;//输入框宽度
    public Drawable dividerDrawable;//输入框中间的分隔符
    /**
     * Slot views built by createViews, one per etNumber; an empty digit slot shows "X", set by
     * createViews (unless AppDict.isUWash()) or clearInputContent, and setText and deleteLastInput
     * compare trimmed text with it.
     */
    public TextView[] textViews;
    public InputTextWatcher textWatcher = new InputTextWatcher();
    public float textSize;
    public int textColor;
    /**
     * Negative padding between each slot's text and its bottom underline, applied in
     * clearInputContent.
     */
    public int drawablePadding = -4;
    public Drawable underlineFocus;
    public Drawable underlineNormal;

    /**
     * Inflation comes first because container and editText must exist before setupViews runs at
     * the end; etNumber is fixed at 13 whatever the attributes say, and setEtNumber is the way to
     * change it.
     */
    public final void init(Context context, AttributeSet attrs, int defStyle) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_formatx_identifying_code, this);
        container = (LinearLayout) view.findViewById(R.id.container_et);
        editText = (EditText) view.findViewById(R.id.et);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FormatXEditText, defStyle, 0);
        itemWidth = ta.getDimensionPixelSize(11, dip2px(8));
        symbolWidth = ta.getDimensionPixelSize(11, dip2px(4));
        dividerDrawable = ta.getDrawable(2);
        textSize = ta.getDimensionPixelSize(10, (int) sp2px(12, context));
        textColor = ta.getColor(9, Color.BLACK);
        pwdMode = ta.getBoolean(7, false);
        mode = ta.getInteger(3, 0);
        etNumber = 13;
        ta.recycle();

        if (dividerDrawable == null) {
            dividerDrawable = context.getResources().getDrawable(R.drawable.shape_divider_identifying);
        }

        // setCompoundDrawables draws with the bounds already on the drawable, so both underlines
        // get bounds from their minimum size here; a drawable's default bounds are empty.
        underlineFocus = context.getResources().getDrawable(R.drawable.bg_under_line_focus);
        underlineFocus.setBounds(0, 0, underlineFocus.getMinimumWidth(), underlineFocus.getMinimumHeight());
        underlineNormal = context.getResources().getDrawable(R.drawable.bg_under_line_normal);
        underlineNormal.setBounds(0, 0, underlineNormal.getMinimumWidth(), underlineNormal.getMinimumHeight());

        setupViews();
    }

    public int dip2px(int dipValue) {
        float m = getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel instead of truncating: density
        // 1.5 and 5dp give 7.5 + 0.5 = 8.
        return (int) (dipValue * m + 0.5);
    }

    public float dp2px(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public float sp2px(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Appends the slots to the container in array order, so textViews[i] is the i-th slot on
     * screen.
     */
    public final void addViews(TextView[] textViews) {
        LinearLayout.LayoutParams lp;
        for (TextView textView : textViews) {
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.BOTTOM | Gravity.START;
            container.addView(textView, lp);
        }
    }

    public final void createViews(Context context, int length,
                             int itemWidth, Drawable dividerDrawable,
                             float textSize, int textColor) {
        // The EditText only collects keys: its cursor is hidden, input is numeric, and
        // LengthFilter caps it at length characters, though the watcher empties it after every
        // change.
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});

        if (dividerDrawable != null) {
            // Bounds come from the drawable's minimum size before the container takes it as its
            // divider.
            dividerDrawable.setBounds(0, 0, dividerDrawable.getMinimumWidth(), dividerDrawable.getMinimumHeight());
            container.setDividerDrawable(dividerDrawable);
        }

        // With separators and 13 slots the row reads ( X X X ) X X X - X X X X: slot 0 is "(",
        // slot 4 is ") ", slot 8 is "-", and "(" and "-" use symbolWidth instead of itemWidth.
        textViews = new TextView[length];
        for (int i = 0; i < textViews.length; i++) {
            TextView tv = new TextView(context);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tv.setTextColor(textColor);
            tv.setWidth(itemWidth);
            tv.setGravity(Gravity.CENTER);
            tv.setFocusable(false);
            // When AppDict.isUWash() is true no text is set here, so slots start blank rather than
            // "X".
            if(!AppDict.isUWash()) {
                if (i == 0 && hasSeparators()) {
                    tv.setText("(");
                    tv.setWidth(symbolWidth);
                } else if (i == 4 && hasSeparators()) {
                    tv.setText(") ");
                } else if (i == 8 && hasSeparators()) {
                    tv.setText("-");
                    tv.setWidth(symbolWidth);
                } else {
                    tv.setText("X");
                }
            }
            textViews[i] = tv;
        }

    }

    /**
     * Order matters: views must exist before they are added, and bindListeners adds the watcher on
     * every call, which is why setEtNumber removes it first.
     */
    public final void setupViews() {
        createViews(getContext(), etNumber, itemWidth, dividerDrawable, textSize, textColor);
        addViews(textViews);
        bindListeners();
    }

    /**
     * Mode comes from the styled attributes in init; only the value 3 reserves slots 0, 4 and 8
     * for symbols.
     */
    public final boolean hasSeparators() {
        return mode == 3;
    }

    //把输入填到第一个空位
    private void setText(String content) {
        // Separator slots never read "X", so the scan passes over them and lands on the first
        // empty digit slot; if none is empty, nothing changes.
        for (int i = 0; i < textViews.length; i++) {
            TextView tv = textViews[i];
            if (!tv.getText().toString().trim().equals("X")) {
                continue;
            }
            // The whole string goes into one slot, so a change of several characters fills a
            // single slot with all of them.
            tv.setText(content);
            tv.setTextColor(Color.parseColor("#000000"));
            if (listener != null) {
                // Called for each filled slot, not only when the row is full.
                listener.inputComplete();
            }
            // Placing a digit sets the symbol opening its group to #000000: slots 1 to 3 change
            // slot 0, 5 to 7 change slot 4, and 9 onward change slot 8.
            if (hasSeparators()) {
                if (i > 0 && i < 4) {
                    textViews[0].setTextColor(Color.parseColor("#000000"));
                } else if (i > 4 && i < 8) {
                    textViews[4].setTextColor(Color.parseColor("#000000"));
                } else if (i > 8) {
                    textViews[8].setTextColor(Color.parseColor("#000000"));
                }
            }
            return;
        }
    }

    public final void deleteLastInput() {
        // Scans right to left for the last slot not showing "X" and sets it to #949090; a
        // separator found this way is recoloured and passed over, so with only slots 1 to 3 filled
        // the scan recolours ") " at slot 4 and then resets slot 3.
        for (int i = textViews.length - 1; i >= 0; i--) {
            TextView tv = textViews[i];
            if (tv.getText().toString().trim().equals("X")) {
                continue;
            }
            tv.setTextColor(Color.parseColor("#949090"));
            if (hasSeparators() && (i == 0 || i == 4 || i == 8)) {
                continue;
            }
            tv.setText("X");
            if (listener != null) {
                listener.deleteContent();
            }
            // Emptying slot 1 also recolours slot 0, which in mode 3 is the "(" symbol.
            if (i == 1) {
                textViews[0].setTextColor(Color.parseColor("#949090"));
            }
            break;
        }
    }

    public final void bindListeners() {

        //输入的监听
        editText.addTextChangedListener(textWatcher);
        //按下删除
        editText.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The key-down of DEL is always consumed, even when AppDict.isUWash() skips the
                // delete, so the EditText never handles backspace itself; other keys return false
                // and pass through.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if(!AppDict.isUWash()) {
                        deleteLastInput();
                    }
                    return true;
                }


                return false;
            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // wrap_content的默认值设置
        if (heightMode == MeasureSpec.AT_MOST) {
            // A wrap_content height (AT_MOST) is replaced by an exact 50dp; other height modes
            // pass through unchanged.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(((int) dp2px(50, getContext())), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setEtNumber(int etNumber) {
        this.etNumber = etNumber;
        // Removing the watcher first keeps it registered only once after setupViews adds it again.
        editText.removeTextChangedListener(textWatcher);
        // Old slots are dropped so the container shows only the new array that createViews builds.
        container.removeAllViews();
        setupViews();
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    public void setPwdMode(boolean pwdMode) {
        this.pwdMode = pwdMode;
    }

    /**
     * Concatenates every non-separator slot, placeholders included: 13 slots in mode 3 with 555
     * typed give "555XXXXXXX", three digits plus seven X.
     */
    public String getInputContent() {
        StringBuffer str = new StringBuffer();
        for (int i = 0; i < textViews.length; i++) {
            if (hasSeparators() && (i == 0 || i == 4 || i == 8)) {
                continue;
            }
            str.append(textViews[i].getText().toString().trim());
        }
        return str.toString();
    }

    public EditText getEditText() {
        return editText;
    }

    public int getEtNumber() {
        return etNumber;
    }

    /**
     * content must be non-null. i walks the slots and n the characters; on a separator n-- cancels
     * the loop's n++, so no character is used up. In mode 3, "555" fills slots 1 to 3 and the loop
     * breaks at i = 4 when n reaches 3; later slots keep their text.
     */
    public void updateContent(String content) {
        char[] arr = content.toCharArray();
        for (int i = 0, n = 0; i < textViews.length; i++, n++) {
            if (n >= arr.length) {
                break;
            }

            if (hasSeparators() && (i == 0 || i == 4 || i == 8)) {
                n--;
                continue;
            }

            TextView view = textViews[i];
            view.setText(String.valueOf(arr[n]));
            view.setTextColor(Color.parseColor("#000000"));
            if (listener != null) {
                listener.inputComplete();
            }
            if (hasSeparators()) {
                if (i > 0 && i < 4) {
                    textViews[0].setTextColor(Color.parseColor("#000000"));
                } else if (i > 4 && i < 8) {
                    textViews[4].setTextColor(Color.parseColor("#000000"));
                } else if (i > 8) {
                    textViews[8].setTextColor(Color.parseColor("#000000"));
                }
            }
        }
    }

    /**
     * Resets each digit slot to "X" with an underline: the first digit slot (index 0, or 1 with
     * separators) gets underlineFocus and the rest underlineNormal, while separator slots keep
     * their text.
     */
    public void clearInputContent() {

        for (int i = 0; i < textViews.length; i++) {
            if (hasSeparators() && (i == 0 || i == 4 || i == 8)) {
                continue;
            }

            if (i == 0) {
                textViews[i].setCompoundDrawables(null, null, null, underlineFocus);
            } else if (i == 1 && hasSeparators()) {
                textViews[i].setCompoundDrawables(null, null, null, underlineFocus);
            } else {
                textViews[i].setCompoundDrawables(null, null, null, underlineNormal);
            }
            textViews[i].setCompoundDrawablePadding(drawablePadding);
            textViews[i].setText("X");
        }
    }

    /**
     * 类说明：
     * 文本监听器
     */
    public class InputTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing editText re-enters this callback with empty text; the isEmpty check makes
            // that pass do nothing, ending the cycle.
            String inputContent = s.toString();
            if (!TextUtils.isEmpty(inputContent)) {
                setText(inputContent);
                editText.setText("");
            }

        }

    }

    /**
     * inputComplete fires for each slot filled by setText or updateContent; deleteContent fires
     * for each slot reset by deleteLastInput.
     */
    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }
}
