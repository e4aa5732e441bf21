/*
 * Shows and dismisses the app's dialogs, toasts and popups through one lazily created shared
 * instance. The instance keeps the current dialog in mDialog, which the show methods replace and
 * closeDialog() dismisses. It also reuses single Toast objects, so repeated messages update one
 * toast instead of stacking new ones. showAboutDialog closes any current dialog before building
 * its own.
 */
package com.ralraro.weather.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.ralraro.weather.widget.R;

public class DialogUtils {
	/**
	 * Created on the first getInstance call and kept in this static field afterwards.
	 */
	private static DialogUtils mDialogUtils;
	private Dialog mDialog;
	
	private Toast mToast;
	private Toast mDefineToast;
	private TextView defineText;
	private View defineView;

	public DialogUtils() {

	}

	public static DialogUtils getInstance() {
		if (mDialogUtils == null) {
			mDialogUtils = new DialogUtils();
		}
		return mDialogUtils;
	}

	public void closeDialog() {
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}

	/**
	 * Dismisses the dialog passed in, not the stored one, because the parameter shadows the field
	 * of the same name.
	 */
	public void closeDialog(Dialog mDialog) {
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}

	public void showToast(Context context, String message) {
		// The toast is built once, with empty text, from the first context passed in; later calls
		// only change its text and show it again.
		if (mToast == null) {
			mToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
		}
		mToast.setDuration(Toast.LENGTH_SHORT);
		mToast.setText(message);
		mToast.show();
	}

	public void showDefineToast(Activity context, String text) {
		// The custom view and its text field are inflated once from toast_define and then reused.
		// The toast takes that view when it is created, so later calls only set the text.
		if (defineView == null) {
			defineView = LayoutInflater.from(context).inflate(R.layout.toast_define, null);
			defineText = (TextView) defineView.findViewById(R.id.toast_text);
		}
		if (mDefineToast == null) {
			mDefineToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
			mDefineToast.setDuration(Toast.LENGTH_SHORT);
			mDefineToast.setView(defineView);
		}
		defineText.setText(text);
		mDefineToast.show();
	}

	/**
	 * Builds an empty AlertDialog and stores it in mDialog so closeDialog() can dismiss it. While
	 * it is showing, the search and home keys are swallowed.
	 */
	public void showRoundProcessDialog(Context mContext, final int layout) {
		DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// Returning true consumes the key; every other key returns false and is handled
				// normally.
				if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_HOME) {
					return true;
				} else {
					return false;
				}

			}
		};
		mDialog = new AlertDialog.Builder(mContext).create();
		mDialog.setOnKeyListener(keyListener);
		mDialog.show();
		// Called after show(), once the AlertDialog has built its own layout, so the given layout
		// replaces it.
		mDialog.setContentView(layout);
	}

	public void showAboutDialog(Activity mContext) {
		closeDialog();
		LinearLayout mRoot = (LinearLayout) mContext.getLayoutInflater().inflate(R.layout.dialog_root_2, null);
		Button cancel = (Button) mRoot.findViewById(R.id.about_dialog_left);
		Button ok = (Button) mRoot.findViewById(R.id.about_dialog_mid);
		Button next = (Button) mRoot.findViewById(R.id.about_dialog_right);
		TextView title = (TextView) mRoot.findViewById(R.id.about_dialog_title);
		// Only the middle button is kept; the left and right buttons are hidden.
		cancel.setVisibility(View.GONE);
		next.setVisibility(View.GONE);
		title.setText("关于我们");
		ok.setText(R.string.btn_ok);
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				closeDialog();
			}
		});

		LinearLayout content = (LinearLayout) mRoot.findViewById(R.id.about_dialog_content);
		LinearLayout layout = (LinearLayout) mContext.getLayoutInflater().inflate(R.layout.about_dialog_content, null);
		
		content.addView(layout);

		// The inflated root becomes the content of a plain Dialog styled with exit_dialog. It is
		// stored in mDialog so the OK button's closeDialog() dismisses it.
		mDialog = new Dialog(mContext, R.style.exit_dialog);
		mDialog.setContentView(mRoot);
		mDialog.show();
	}

	public void dismissPopup(PopupWindow mPopup) {
		if (mPopup != null && mPopup.isShowing()) {
			mPopup.dismiss();
		}
	}
}
