/*
 * A dialog that cannot be cancelled and shows a DonutProgress ring, a numeric label and a
 * description line. The constructor stores the description and onCreate puts it into its view.
 * setProgress later updates the ring and label, and a call before the dialog is first shown finds
 * null views and only prints the exception.
 */
package com.valnono.haide.lib_common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.valnono.haide.lib_common.R;

/**
 * 
 * Description: 自定义的donutprogress的dialog</br>
 *
 */
public class DonutProgressDialog extends Dialog {
	private DonutProgress mDonutProgress;
	private TextView mTextViewProgress, mTextViewDescripe;
	private Context mContext;
	private String mStrDescrp = "";
	/**
	 * Multiplier from the display value to the ring's progress. At 1 the value passes unchanged.
	 */
	private static int STEP_GAP = 1;

	public DonutProgressDialog(Context context, String descrip) {
		super(context, R.style.NewCustomProgressDialog);
		this.mContext = context;
		this.mStrDescrp = descrip;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_donut_progress);
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		mDonutProgress = (DonutProgress) findViewById(R.id.progress);
		mTextViewProgress = (TextView) findViewById(R.id.tv_progress);
		mTextViewDescripe = (TextView) findViewById(R.id.tv_descripe);
		mTextViewDescripe.setText(mStrDescrp);
	}

	/**
	 * The ring and the number are set separately, so (40, 80) draws the ring at 40 and shows "80".
	 */
	public void setProgress(int displayProgress, int proportionProgress) {
		try {
			mDonutProgress.setProgress(displayProgress * STEP_GAP);
			mTextViewProgress.setText(Integer.toString(proportionProgress));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
