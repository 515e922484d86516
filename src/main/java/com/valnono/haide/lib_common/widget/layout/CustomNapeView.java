/*
 * A form row widget that fills itself from one shared item layout, which holds left, center and
 * right labels, a currency-symbol label, a center edit field, two images and top and bottom
 * dividers. Only the two-argument constructor inflates that layout and applies the UniversalLayout
 * XML attributes, which set each child's text, hint, drawable and visibility. The one-argument
 * constructor leaves every child field null, so each public setter checks for null first. The
 * uEditEnable flag is set from XML or from setEditEnable and is read by onInterceptTouchEvent;
 * while it is false the row takes every touch itself, so its children never receive touches.
 */
package com.valnono.haide.lib_common.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnono.haide.lib_common.R;

public class CustomNapeView extends RelativeLayout {

    private ImageView mImgViewR, mImgViewSrc;
    private TextView mTextViewCenter, mTextViewRight, mTextViewRen, mTextViewLeft;
    private EditText mEditViewCenter;
    private View mDividerT, mDividerB;
    /**
     * Starts as false. It stays false when the uEditHint attribute is empty, because
     * setEditTextStyle returns before reading uEditEnable, and a false value makes the row
     * intercept every touch.
     */
    boolean uEditEnable;

    /**
     * Does not inflate the layout, so every child field stays null and getImageViewSrc returns
     * null.
     */
    public CustomNapeView(Context context) {
        super(context);
    }

    public CustomNapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);

    }

    /**
     * @描述:初始化View
     */
    private void initView(AttributeSet attrs) {
        // Any exception here is printed and swallowed, and the row keeps whatever children were
        // found and styled before the failure.
        try {
            //整个是个universal布局，直接将引入universal xml文件布局加到该布局。
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            // Because a non-null root is passed, the layout is attached to this view and this view
            // is returned, so the lookups below search this row.
            View view = inflater.inflate(R.layout.layout_common_item, this);

            //初始化布局中的子view
            mImgViewR = (ImageView) view.findViewById(R.id.iv_common_right);
            mTextViewCenter = (TextView) view.findViewById(R.id.tv_common_center);
            mTextViewRight = (TextView) view.findViewById(R.id.tv_common_right);
            mTextViewLeft = (TextView) view.findViewById(R.id.tv_common_left);
            mTextViewRen = (TextView) view.findViewById(R.id.tv_common_renminbi);
            mEditViewCenter = (EditText) view.findViewById(R.id.edit_common_center);
            mDividerT = view.findViewById(R.id.view_driver_top);
            mDividerB = view.findViewById(R.id.view_driver_bottom);
            mImgViewSrc = (ImageView) view.findViewById(R.id.iv_common_src);

            //根据XML中不同属性来为view设置文字图片等内容
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable
                    .UniversalLayout);

            //设置mTextViewLeft
            setTextViewStyle(mTextViewLeft, typedArray);
            //设置mTextViewCenter
            setTextViewStyle(mTextViewCenter, typedArray);
            //设置mTextViewRight
            setTextViewStyle(mTextViewRight, typedArray);
            // Besides the hint and visibility, this step also sets the uEditEnable flag that touch
            // interception reads.
            setEditTextStyle(mEditViewCenter, typedArray);
            //设置mImageViewRight
            setImageViewStyle(mImgViewR, typedArray);
            //设置图片
            setImageViewStyle(mImgViewSrc, typedArray);
            //设置分割线
            setDriverViewStyle(mDividerT, typedArray);
            setDriverViewStyle(mDividerB, typedArray);

            // Recycled only after every helper has read from it, since all of them share this one
            // TypedArray.
            typedArray.recycle();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The view id selects which boolean attribute applies, and each defaults to false. A hidden
     * divider uses INVISIBLE rather than GONE, so it still takes up its layout space. Any other id
     * stays INVISIBLE.
     */
    private void setDriverViewStyle(View view, TypedArray typedArray) {
        int v = View.INVISIBLE;
        if (view.getId() == R.id.view_driver_top) {
            boolean visible = typedArray.getBoolean(R.styleable.UniversalLayout_uDividerTVisible,
                    false);
            v = visible ? View.VISIBLE : View.INVISIBLE;
        } else if (view.getId() == R.id.view_driver_bottom) {
            boolean visible = typedArray.getBoolean(R.styleable.UniversalLayout_uDividerBVisible,
                    false);
            v = visible ? View.VISIBLE : View.INVISIBLE;
        }
        view.setVisibility(v);
    }

    /**
     * An empty or missing hint removes the field with GONE and returns early, leaving uEditEnable
     * unchanged. When a hint is present, the field is enabled unless uEditEnable is set to false.
     */
    private void setEditTextStyle(EditText editText, TypedArray typedArray) {
        String editContent = typedArray.getString(R.styleable.UniversalLayout_uEditHint);
        if (TextUtils.isEmpty(editContent)) {
            editText.setVisibility(View.GONE);
            return;
        }
        editText.setVisibility(View.VISIBLE);
        editText.setHint(editContent);
        uEditEnable = typedArray.getBoolean(R.styleable.UniversalLayout_uEditEnable, true);
        editText.setEnabled(uEditEnable);
    }

    /**
     * @描述:设置imageview风格
     * @param imageView
     * @param typedArray
     */
    private void setImageViewStyle(ImageView imageView, TypedArray typedArray) {
        // The image's id selects which drawable attribute to read; any other id leaves drawable
        // null, so that view is hidden.
        Drawable drawable = null;
        if (imageView.getId() == R.id.iv_common_src) {
            drawable = typedArray.getDrawable(R.styleable.UniversalLayout_uImgSrc);
        } else if (imageView.getId() == R.id.iv_common_right) {
            drawable = typedArray.getDrawable(R.styleable.UniversalLayout_uImgRSrc);
        }

        if (drawable != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(drawable);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * @描述:设置textview风格
     * @param textView
     * @param typedArray
     */
    private void setTextViewStyle(TextView textView, TypedArray typedArray) {
        //获得文字
        String text = "";
        // The label's id picks the attribute. A missing attribute gives null and an unknown id
        // keeps "", and in both cases TextUtils.isEmpty hides the label below.
        if (textView.getId() == R.id.tv_common_left) {
            text = typedArray.getString(R.styleable.UniversalLayout_uTextL);
        } else if (textView.getId() == R.id.tv_common_center) {
            text = typedArray.getString(R.styleable.UniversalLayout_uTextC);
            // Returning early here skips the hide/set step, so the center label keeps the text and
            // visibility its layout declares. Only the currency symbol depends on this attribute,
            // for example being shown when uTextC is "100".
            if (TextUtils.isEmpty(text)) {
                // 中间文字为空时只隐藏人民币符号，中间文字控件保持原状
                mTextViewRen.setVisibility(GONE);
                return;
            } else {
                mTextViewRen.setVisibility(VISIBLE);
            }
        } else if (textView.getId() == R.id.tv_common_right) {
            text = typedArray.getString(R.styleable.UniversalLayout_uTextR);
        }

        //给文字赋值
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }

    }

    public void addTextChangedListener(TextWatcher watcher) {
        if (mEditViewCenter != null) {
            mEditViewCenter.addTextChangedListener(watcher);
        }
    }

    /**
     * Leading and trailing spaces are trimmed, so an input of "  12 " gives "12". Returns "" when
     * the edit field does not exist.
     */
    public String getEditText() {
        if (mEditViewCenter != null) {
            return mEditViewCenter.getText().toString().trim();
        }
        return "";
    }

    public ImageView getImageViewSrc() {
        return mImgViewSrc;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When editing is enabled, the normal dispatch lets the edit field and the other children
        // get touches. Otherwise the method returns true, so the whole gesture goes to this row's
        // own onTouchEvent.
        if (uEditEnable) {
            return super.onInterceptTouchEvent(ev);
        }
        return true;
    }

    public void setCenterText(CharSequence text) {
        if (mTextViewCenter != null) {
            mTextViewCenter.setText(text);
        }
    }

    /**
     * The color applies only to the center label and is set after the text.
     */
    public void setCenterText(CharSequence text, int color) {
        setCenterText(text);
        if (mTextViewCenter != null) {
            mTextViewCenter.setTextColor(color);
        }
    }

    /**
     * EditText可修改和不可修改的布局显示。
     *
     * @param enable
     */
    public void setEditEnable(boolean enable) {
        // The flag is stored before the EditText is updated.
        uEditEnable = enable;
        if (mEditViewCenter != null) {
            mEditViewCenter.setEnabled(enable);
        }
        // The next touch event reads the new flag directly in onInterceptTouchEvent, so the redraw
        // here does not affect touch handling.
        invalidate();
    }

    public void setEditTypeface(Typeface bold) {
        // A null typeface is ignored, so the field keeps its current typeface.
        if (bold == null) {
            return;
        }
        if (mEditViewCenter != null) {
            mEditViewCenter.setTypeface(bold);
        }
    }

    public void setFilters(InputFilter[] filters) {
        if (mEditViewCenter != null) {
            mEditViewCenter.setFilters(filters);
        }
    }

    /**
     * Follows the same rule as the XML path: a null drawable hides the image with GONE instead of
     * clearing it.
     */
    public void setImgSrc(Drawable drawable) {
        if (mImgViewSrc == null) {
            return;
        }
        if (drawable != null) {
            mImgViewSrc.setVisibility(View.VISIBLE);
            mImgViewSrc.setImageDrawable(drawable);
        } else {
            mImgViewSrc.setVisibility(View.GONE);
        }
    }

    public void setInputType(int type) {
        if (mEditViewCenter != null) {
            mEditViewCenter.setInputType(type);
        }
    }

    /**
     * DigitsKeyListener.getInstance limits typed input to the characters in whiteList. Any
     * exception is printed and the previous key listener stays in place.
     */
    public void setKeyListener(String whiteList) {
        try {
            if (mEditViewCenter != null) {
                mEditViewCenter.setKeyListener(DigitsKeyListener.getInstance(whiteList));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLeftText(CharSequence text) {
        if (mTextViewLeft != null) {
            mTextViewLeft.setText(text);
        }
    }

    public void setLeftText(CharSequence text, int color) {
        setLeftText(text);
        if (mTextViewLeft != null) {
            mTextViewLeft.setTextColor(color);
        }
    }

    public void setRightText(CharSequence text) {
        if (mTextViewRight != null) {
            mTextViewRight.setText(text);
        }
    }

    public void setRightText(CharSequence text, int color) {
        setRightText(text);
        if (mTextViewRight != null) {
            mTextViewRight.setTextColor(color);
        }
    }

    /**
     * EditText.setSelection throws IndexOutOfBoundsException if i is outside 0 to the current text
     * length.
     */
    public void setSelection(int i) {
        if (mEditViewCenter != null) {
            mEditViewCenter.setSelection(i);
        }
    }

    public void setValueHint(CharSequence text) {
        if (mEditViewCenter != null) {
            mEditViewCenter.setHint(text);
        }
    }

    /**
     * The hint color is set before the hint text, but both end up applied whatever the order.
     */
    public void setValueHint(CharSequence text, int color) {
        if (mEditViewCenter != null) {
            mEditViewCenter.setHintTextColor(color);
        }
        setValueHint(text);
    }

    public void setValueText(CharSequence text) {
        if (mEditViewCenter != null) {
            mEditViewCenter.setText(text);
        }
    }

    /**
     * Sets the text color before the text. Both apply only to the edit field, not to the labels.
     */
    public void setValueText(CharSequence text, int color) {
        if (mEditViewCenter != null) {
            mEditViewCenter.setTextColor(color);
        }
        setValueText(text);
    }

}
