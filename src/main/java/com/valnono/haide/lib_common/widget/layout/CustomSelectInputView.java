/*
 * A row with a title, a single-line edit field, optional left and right icons and an inner root
 * layout that can act as a click area. Both constructors inflate the same layout into this view
 * and look up the children. They then force single-line, vertically centered input and apply the
 * CustomSelectInputView attributes, but only those that are actually set. Callers can reach the
 * children directly through getters, or use setLayoutClickListener and setLayoutEnable to control
 * the root area. get12Sub is a standalone static helper that shortens a string by measured pixel
 * width.
 */
package com.valnono.haide.lib_common.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnono.haide.lib_common.R;

/**
 * 自定义可输入的下拉选择框
 */
public class CustomSelectInputView extends RelativeLayout {

    private TextView mTextViewTitle;
    private EditText mEditTextContent;
    private ImageView mImageViewLeft, mImageViewRight;
    private RelativeLayout mLayoutRoot;

    /**
     * Passes null attrs, so the children are still inflated and configured but the attribute block
     * is skipped.
     */
    public CustomSelectInputView(Context context) {
        this(context, null);
    }

    public CustomSelectInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.layout_common_select_input, this);
        mTextViewTitle = (TextView) findViewById(R.id.tvTitle);
        mEditTextContent = (EditText) findViewById(R.id.etContent);
        mImageViewLeft = (ImageView) findViewById(R.id.ivLeft);
        mImageViewRight = (ImageView) findViewById(R.id.ivRight);
        mLayoutRoot = (RelativeLayout) findViewById(R.id.layoutRoot);

        //单行输入，文字垂直居中
        mEditTextContent.setSingleLine();
        mEditTextContent.setGravity(Gravity.CENTER_VERTICAL);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable
                    .CustomSelectInputView);
            // A missing or empty title keeps the text from the layout. The attribute is read once
            // for the check and again for the value.
            if (!TextUtils.isEmpty(typedArray.getString(R.styleable
                    .CustomSelectInputView_csi_text_title))) {

                setTitleText(typedArray.getString(R.styleable
                        .CustomSelectInputView_csi_text_title));
            }

            // Only a non-empty hint makes the field visible and enabled. Otherwise its visibility
            // and enabled state are whatever the layout declares.
            if (!TextUtils.isEmpty(typedArray.getString(R.styleable
                    .CustomSelectInputView_csi_text_hint_et))) {
                mEditTextContent.setHint(typedArray.getString(R.styleable
                        .CustomSelectInputView_csi_text_hint_et));
                mEditTextContent.setVisibility(View.VISIBLE);
                mEditTextContent.setEnabled(true);
            }

            // getResourceId returns the default 0 when the attribute is unset, and in that case
            // the icon keeps its layout state.
            int rightResourceId = typedArray.getResourceId(R.styleable.CustomSelectInputView_csi_iv_right, 0);
            if (rightResourceId != 0) {
                mImageViewRight.setImageResource(rightResourceId);
                mImageViewRight.setVisibility(VISIBLE);
            }

            int leftResourceId = typedArray.getResourceId(R.styleable.CustomSelectInputView_csi_iv_left, 0);
            if (leftResourceId != 0) {
                mImageViewLeft.setImageResource(leftResourceId);
                mImageViewLeft.setVisibility(VISIBLE);
            }
            typedArray.recycle();
        }
        // Called after the lookups above, so the edit field reference is already set when the
        // listener is attached.
        initEvent();
    }

    /**
     * 逐字测量文字宽度，达到给定宽度时截断并追加省略号
     */
    public static String get12Sub(String s, int etwidth) {
        // Prints to standard output on every call.
        System.out.println("edittext width = " + etwidth);
        StringBuilder sb = new StringBuilder();
        int position = 0;
        for (int i = 0; i < s.length(); i++) {
            // Because position is incremented inside the call, each pass appends exactly the
            // character at index i.
            sb.append(s.substring(position, ++position));
            // A fresh default Paint measures the text at the default text size, not at any view's
            // font. With etwidth 0, the first measured width is already at least 0, so any
            // non-empty s returns its first character plus the ellipsis.
            Paint paint = new Paint();
            Rect rect = new Rect();
            paint.getTextBounds(sb.toString(), 0, sb.toString().length(), rect);

            int width = rect.width();
            if (width >= etwidth) {
                // The returned prefix includes the character that reached the limit. If the limit
                // is never reached, s is returned unchanged, and an empty s returns at once.
                return sb.append("\u2026").toString();
            }
        }
        return s;
    }

    private void initEvent() {
        if (mEditTextContent != null) {
            mEditTextContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }
    public EditText getEditTextContent() {
        return mEditTextContent;
    }

    public ImageView getImageViewLeft() {
        return mImageViewLeft;
    }

    public ImageView getImageViewRight() {
        return mImageViewRight;
    }

    public RelativeLayout getLayoutRoot() {
        return mLayoutRoot;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Enter is reported as handled at this view and goes no further. All other keys use the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only the field reference changes. No view is added to or removed from the hierarchy, so
     * later getter calls return the new view.
     */
    public void setEditTextContent(EditText editTextContent) {
        mEditTextContent = editTextContent;
    }

    public void setImageViewLeft(ImageView imageViewLeft) {
        mImageViewLeft = imageViewLeft;
    }

    public void setImageViewRight(ImageView imageViewRight) {
        mImageViewRight = imageViewRight;
    }

    /**
     * Always makes the root visible. A null listener disables the root but leaves any listener set
     * earlier still attached. A non-null listener enables the root and is attached.
     */
    public void setLayoutClickListener(View.OnClickListener contentClickListener) {
        mLayoutRoot.setVisibility(VISIBLE);

        if (contentClickListener != null) {
            mLayoutRoot.setEnabled(true);
        } else {
            mLayoutRoot.setEnabled(false);
        }

        if (contentClickListener != null) {
            mLayoutRoot.setOnClickListener(contentClickListener);
        }
    }


    /**
     * Sets only the enabled state and leaves visibility and listener unchanged.
     */
    public void setLayoutEnable(boolean layoutEnable) {
        mLayoutRoot.setEnabled(layoutEnable);
    }


    public void setTitleText(String titleText) {
        if (mTextViewTitle == null) {
            return;
        }

        // A null or empty title is ignored, so this method cannot clear the current title.
        if (!TextUtils.isEmpty(titleText)) {
            mTextViewTitle.setText(titleText);
        }
    }


}
