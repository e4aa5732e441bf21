/*
 * Builds the widget settings screen and edits a set of shared static preferences in GlobalVariable
 * through dialogs. onCreate inflates the page, binds each setting row, and registers this activity
 * as the click listener for all of them; onClick routes each row id to a dialog builder.
 * Single-choice dialogs store the chosen index at once, while the color, size and city dialogs
 * write only when their OK button is pressed. The color pickers share one set of seek bar and text
 * fields, which every picker dialog reassigns, and onProgressChanged keeps those fields and the
 * preview swatch in step. The rows that apply only to skin index 3 are shown or hidden by
 * showOrHideLayout.
 */
package com.ralraro.weather.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ralraro.weather.global.GlobalConstant;
import com.ralraro.weather.global.GlobalVariable;
import com.ralraro.weather.util.DialogUtils;

/**
 * Serves as the click listener for every row and cancel button, and as the seek bar listener for
 * every color picker it builds, so both callbacks dispatch on view ids.
 */
public class SettingActivity extends Activity implements View.OnClickListener,SeekBar.OnSeekBarChangeListener{
	/**
	 * Clickable setting rows; the four from skinColor to timeBg are visible only while skinStyle
	 * is 3.
	 */
	private RelativeLayout skinType, skinColor, iconBg, cityBg, timeBg, fontType, weatherBgType;
	private RelativeLayout fontColor,currentColor, rangeColor, 
						   fontSize, currentSize, citySize, aboutUs,cityName, resume;
	
	/**
	 * Divider views under the four skin-specific rows, hidden and shown together with them by
	 * showOrHideLayout.
	 */
	private TextView line_skinColor,line_iconBg,line_cityBg,line_timeBg;
	
	/**
	 * Holds the dialog currently shown; each show method replaces it, and the OK, cancel and item
	 * handlers close whatever it points to when they run.
	 */
	private Dialog mDialog;
	/**
	 * Set in onCreate before any dialog can open, because every picker and size dialog inflates
	 * its views through it.
	 */
	private LayoutInflater mInflater;
	
	/**
	 * City name box; only showEditCityDialog assigns it, and its OK handler reads it back when
	 * pressed.
	 */
	private EditText mEditText;
	/**
	 * Numeric readouts for the active color picker; onProgressChanged writes into them, so they
	 * must point at the dialog currently open.
	 */
	private EditText mRedEdit;
	private EditText mGreenEdit;
	private EditText mBlueEdit;
	private EditText mAlphaEdit;
	/**
	 * Channel sliders of the active color picker; the OK handlers combine their progress values
	 * into one color when pressed.
	 */
	private SeekBar mRedSeek;
	private SeekBar mGreenSeek;
	private SeekBar mBlueSeek;
	private SeekBar mAlphaSeek;
	/**
	 * Preview swatch inside the active color picker, repainted on every slider change.
	 */
	private LinearLayout llSample;
	private Button backBtn;
	
	/**
	 * Labels for the skin choice dialog; the selected position is stored as
	 * GlobalVariable.skinStyle, so position 3 is the one that reveals the extra color rows.
	 */
	public String[] skinArrays = {"HTC风格皮肤","Sense4.0风格皮肤","个性色彩皮肤","彩色格子皮肤","玻璃风格皮肤"};
	/**
	 * Labels for the inner page background dialog; the chosen position becomes
	 * GlobalVariable.weatherBg.
	 */
	public String[] weatherBgArrays = {"内页背景一","内页背景二","内页背景三","内页背景四","内页背景五","内页背景六","内页背景七"};
	/**
	 * Labels for the clock font dialog; the chosen position becomes GlobalVariable.fontType.
	 */
	public String[] fontTypes = {"系统字体","字体一","字体二"};
	
	/**
	 * Inflates the page, caches the inflater for later dialogs, then binds rows and applies the
	 * current skin's visibility.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page_setting);
		mInflater = getLayoutInflater();
		// Runs after setContentView, since every findViewById inside it needs the page layout in
		// place.
		initPageProperty();
	}
	
	/**
	 * 初始化控件属性值
	 */
	private void initPageProperty(){
		// The title bar button finishes the activity without calling setResult, so the caller sees
		// RESULT_CANCELED, unlike the hardware back key handled in onKeyDown.
		backBtn = (Button) findViewById(R.id.common_titlebar_left);
		
		skinType = (RelativeLayout) findViewById(R.id.page_setting_skinType);
		skinColor = (RelativeLayout) findViewById(R.id.page_setting_skinColor);
		line_skinColor = (TextView)findViewById(R.id.line_skinColor);
		iconBg = (RelativeLayout) findViewById(R.id.page_setting_iconBg);
		cityBg = (RelativeLayout) findViewById(R.id.page_setting_cityBg);
		timeBg = (RelativeLayout) findViewById(R.id.page_setting_timeBg);
		fontType = (RelativeLayout) findViewById(R.id.page_setting_fontType);
		line_iconBg = (TextView)findViewById(R.id.line_iconBg);
		line_cityBg = (TextView)findViewById(R.id.line_cityBg);
		line_timeBg = (TextView)findViewById(R.id.line_timeBg);
		weatherBgType = (RelativeLayout) findViewById(R.id.page_setting_weatherBgType);
		
		fontColor = (RelativeLayout) findViewById(R.id.page_setting_fontColor);
		currentColor = (RelativeLayout) findViewById(R.id.page_setting_currentColor);
		rangeColor = (RelativeLayout) findViewById(R.id.page_setting_rangeColor);
		fontSize = (RelativeLayout) findViewById(R.id.page_setting_fontSize);
		currentSize = (RelativeLayout) findViewById(R.id.page_setting_currentSize);
		citySize = (RelativeLayout) findViewById(R.id.page_setting_citySize);
		
		aboutUs = (RelativeLayout) findViewById(R.id.page_setting_aboutUs);
		cityName = (RelativeLayout) findViewById(R.id.page_setting_cityName);
		resume = (RelativeLayout) findViewById(R.id.page_setting_resume);
		
		// All rows share this activity as their listener, so a newly added row needs both a
		// registration here and a matching branch in onClick.
		backBtn.setOnClickListener(this);
		skinType.setOnClickListener(this);
		skinColor.setOnClickListener(this);
		iconBg.setOnClickListener(this);
		cityBg.setOnClickListener(this);
		timeBg.setOnClickListener(this);
		fontType.setOnClickListener(this);
		weatherBgType.setOnClickListener(this);
		fontColor.setOnClickListener(this);
		currentColor.setOnClickListener(this);
		rangeColor.setOnClickListener(this);
		fontSize.setOnClickListener(this);
		currentSize.setOnClickListener(this);
		citySize.setOnClickListener(this);
		aboutUs.setOnClickListener(this);
		cityName.setOnClickListener(this);
		resume.setOnClickListener(this);
		
		//根据皮肤类型显示或隐藏界面
		if(GlobalVariable.skinStyle == 3){
			// Any skinStyle other than 3 passes 0 and hides the skin-specific rows and dividers.
			showOrHideLayout(1);
		}else{
			showOrHideLayout(0);
		}
	}
	
	/**
	 * Dispatches on view id in one chain; the cancel buttons of the picker, size and reset dialogs
	 * are wired here too and arrive through the about_dialog_right branch.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId()==R.id.about_dialog_left) {
			// Calls the no-argument closeDialog on DialogUtils rather than passing mDialog.
			DialogUtils.getInstance().closeDialog();
		}else if(v.getId()==R.id.about_dialog_right){
			// Cancel path for dialogs built with this activity as listener: mDialog is closed and
			// nothing is written back to GlobalVariable.
			DialogUtils.getInstance().closeDialog(mDialog);
		}else if(v.getId() == R.id.common_titlebar_left){
			// Ends the screen directly; no result code is set on this path.
			finish();
		}else if(v.getId() == R.id.page_setting_skinType){
			showSettingSkinDialog();
		}else if(v.getId() == R.id.page_setting_skinColor){
			//判断当前是否QQ皮肤
			if(GlobalVariable.skinStyle != 3){
				// With any other skin the dialog is not opened and only a toast is shown.
				DialogUtils.getInstance().showDefineToast(this, "请在QQ皮肤下设置");
			}else{
				showBackgDialog(this);
			}
		}else if(v.getId() == R.id.page_setting_iconBg){
			showIconBgDialog(this);
		}else if(v.getId() == R.id.page_setting_cityBg){
			showCityBgDialog(this);
		}else if(v.getId() == R.id.page_setting_timeBg){
			showTimeBgDialog(this);
		}else if(v.getId() == R.id.page_setting_fontType){
			showSettingFontTypeDialog();
		}else if(v.getId() == R.id.page_setting_weatherBgType){
			showSettingWeatherBgDialog();
		}else if(v.getId() == R.id.page_setting_fontColor){
			showTextColorDialog(this);
		}else if(v.getId() == R.id.page_setting_currentColor){
			showCurrentTempColorDialog(this);
		}else if(v.getId() == R.id.page_setting_rangeColor){
			showRangeTempColorDialog(this);
		}else if(v.getId() == R.id.page_setting_fontSize){
			showTextSizeDialog(this);
		}else if(v.getId() == R.id.page_setting_currentSize){
			showTempSizeDialog(this);
		}else if(v.getId() == R.id.page_setting_citySize){
			showCitySizeDialog(this);
		}else if(v.getId() == R.id.page_setting_cityName){
			showEditCityDialog();
		}else if(v.getId() == R.id.page_setting_aboutUs){
			DialogUtils.getInstance().showAboutDialog(this);
		}else if(v.getId() == R.id.page_setting_resume){
			showResumeDialog(this);
		}
	}
//---------------------------------- 自定义对话框的函数   开始---------------------------------------
	

	/**
	 * 显示皮肤样式Dialog
	 */
	private void showSettingSkinDialog(){
		// Opens a single-choice list with the current skinStyle checked; choosing an item both
		// stores it and updates row visibility right away.
		mDialog = new AlertDialog.Builder(this)
				.setTitle("桌面插件皮肤设置")
				.setSingleChoiceItems(skinArrays, GlobalVariable.skinStyle, new DialogInterface.OnClickListener() {
					// which is the tapped position in skinArrays, for example 3 for the fourth
					// label.
					public void onClick(DialogInterface dialog, int which) {
						// Tapping a list item does not close a single-choice dialog by itself, so
						// it is dismissed here before the value is saved.
						mDialog.dismiss();
						GlobalVariable.skinStyle = which;
						//如果为QQ皮肤则显示特有控件
						if(which == 3){
							// Keeps the page in step with the new skin without reopening the
							// activity.
							showOrHideLayout(1);
						}else{
							showOrHideLayout(0);
						}
					}
				})
				.setNegativeButton(R.string.btn_cancel, new android.content.DialogInterface.OnClickListener(){
					// Empty handler; the AlertDialog button closes the dialog by default, leaving
					// skinStyle unchanged.
					public void onClick(DialogInterface dialog, int which) {
					}})
				.create();
		mDialog.show();
	}
	
	/**
	 * 显示内页背景Dialog
	 */
	private void showSettingWeatherBgDialog(){
		// Same pattern as the skin dialog, checked at GlobalVariable.weatherBg, with no change to
		// row visibility.
		mDialog = new AlertDialog.Builder(this)
				.setTitle("内页背景设置")
				.setSingleChoiceItems(weatherBgArrays, GlobalVariable.weatherBg, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						mDialog.dismiss();
						// Stores the list position directly, 0 through 6 for the seven labels.
						GlobalVariable.weatherBg = which;
					}
				})
				.setNegativeButton(R.string.btn_cancel, new android.content.DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which) {
					}})
				.create();
		mDialog.show();
	}
	
	/**
	 * 显示时间字体Dialog
	 */
	private void showSettingFontTypeDialog(){
		// Same pattern again for the clock font, checked at GlobalVariable.fontType.
		mDialog = new AlertDialog.Builder(this)
				.setTitle("时钟字体设置")
				.setSingleChoiceItems(fontTypes, GlobalVariable.fontType, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						mDialog.dismiss();
						// Stores the list position, 0 through 2 for the three labels.
						GlobalVariable.fontType = which;
					}
				})
				.setNegativeButton(R.string.btn_cancel, new android.content.DialogInterface.OnClickListener(){
					public void onClick(DialogInterface dialog, int which) {
					}})
				.create();
		mDialog.show();
	}
	
	/**
	 * 颜色选择器
	 * @param listener
	 */
	public void showBackgDialog(View.OnClickListener listener){
		// Builds the widget background color picker: a generic frame from dialog_root_2 with the
		// colorpicker layout inserted, seeded from GlobalVariable.bgColor.
		View content = mInflater.inflate(R.layout.dialog_root_2, null);
		final Button left = (Button)content.findViewById(R.id.about_dialog_left);
		final LinearLayout middle = (LinearLayout)content.findViewById(R.id.about_dialog_Mid);
		final Button right = (Button)content.findViewById(R.id.about_dialog_right);
		final TextView title = (TextView)content.findViewById(R.id.about_dialog_title);
		
		// Hides the frame's middle area so only the OK and cancel buttons remain.
		middle.setVisibility(View.GONE);
		title.setText("插件背景颜色设置");
		left.setText(R.string.btn_ok);
		left.setOnClickListener(new View.OnClickListener() {
			// Reads the slider fields when pressed, so it uses whichever picker last assigned
			// them.
			public void onClick(View v) {
				DialogUtils.getInstance().closeDialog(mDialog);
				// Color.argb packs alpha, red, green and blue into one int; for example alpha 128,
				// red 255, green 0, blue 0 gives 0x80FF0000.
				GlobalVariable.bgColor = Color.argb(mAlphaSeek.getProgress(), mRedSeek.getProgress(), mGreenSeek.getProgress(), mBlueSeek.getProgress());
			}
		});
		right.setText(R.string.btn_cancel);
		// Cancel goes to the activity's onClick, which closes mDialog and leaves bgColor
		// untouched.
		right.setOnClickListener(listener);
		
		LinearLayout layout = (LinearLayout) content.findViewById(R.id.about_dialog_content);
		// Each call inflates a fresh picker, so the field assignments below point the shared
		// slider and readout fields at this new dialog.
		LinearLayout container = (LinearLayout) mInflater.inflate(R.layout.colorpicker, null);
		llSample = (LinearLayout)container.findViewById(R.id.llSample);
		mRedEdit = (EditText)container.findViewById(R.id.tvBgRed);
		mGreenEdit = (EditText)container.findViewById(R.id.tvBgGreen);
		mBlueEdit = (EditText)container.findViewById(R.id.tvBgBlue);
		mAlphaEdit = (EditText)container.findViewById(R.id.tvBgAlpha);
		mRedSeek = (SeekBar)container.findViewById(R.id.sbBgRed);
		mGreenSeek = (SeekBar)container.findViewById(R.id.sbBgGreen);
		mBlueSeek = (SeekBar)container.findViewById(R.id.sbBgBlue);
		mAlphaSeek = (SeekBar)container.findViewById(R.id.sbBgAlpha);
		
		// Listeners are attached before the sliders are seeded, so each setProgress that changes a
		// value fires onProgressChanged, which needs all four slider fields and the sample already
		// assigned.
		mRedSeek.setOnSeekBarChangeListener(this);
		mGreenSeek.setOnSeekBarChangeListener(this);
		mBlueSeek.setOnSeekBarChangeListener(this);
		mAlphaSeek.setOnSeekBarChangeListener(this);
		// Color.alpha, red, green and blue split the stored int back into its four channels, the
		// reverse of the argb call used on OK.
		mAlphaSeek.setProgress(Color.alpha(GlobalVariable.bgColor));
		mRedSeek.setProgress(Color.red(GlobalVariable.bgColor));
		mGreenSeek.setProgress(Color.green(GlobalVariable.bgColor));
		mBlueSeek.setProgress(Color.blue(GlobalVariable.bgColor));
		// Paints the preview directly because a slider whose value does not change fires no
		// callback, which would leave the swatch unset.
		llSample.setBackgroundColor(GlobalVariable.bgColor);
		// The readouts are filled explicitly for the same reason, so a channel equal to its
		// slider's starting value still shows its number.
		mRedEdit.setText(String.valueOf(mRedSeek.getProgress()));
		mGreenEdit.setText(String.valueOf(mGreenSeek.getProgress()));
		mBlueEdit.setText(String.valueOf(mBlueSeek.getProgress()));
		mAlphaEdit.setText(String.valueOf(mAlphaSeek.getProgress()));
		
		// Inserts the picker into the frame's content area before the frame becomes the dialog's
		// view.
		layout.addView(container);
		// Overwrites mDialog with the new dialog, after which the OK handler above and the cancel
		// branch in onClick both close this one.
		mDialog = new Dialog(SettingActivity.this, R.style.exit_dialog);
		mDialog.setContentView(content);
		mDialog.show();
	}

	/**
	 * 颜色选择器
	 * @param listener
	 */
	public void showIconBgDialog(View.OnClickListener listener){
		// Same picker as showBackgDialog, seeded from and saving to GlobalVariable.iconBg.
		View content = mInflater.inflate(R.layout.dialog_root_2, null);
		final Button left = (Button)content.findViewById(R.id.about_dialog_left);
		final LinearLayout middle = (LinearLayout)content.findViewById(R.id.about_dialog_Mid);
		final Button right = (Button)content.findViewById(R.id.about_dialog_right);
		final TextView title = (TextView)content.findViewById(R.id.about_dialog_title);
		
		middle.setVisibility(View.GONE);
		title.setText("天气图标背景颜色设置");
		left.setText(R.string.btn_ok);
		left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				DialogUtils.getInstance().closeDialog(mDialog);
				// Saves the combined channels only on OK; cancel leaves iconBg as it was.
				GlobalVariable.iconBg = Color.argb(mAlphaSeek.getProgress(), mRedSeek.getProgress(), mGreenSeek.getProgress(), mBlueSeek.getProgress());
			}
		});
		right.setText(R.string.btn_cancel);
		right.setOnClickListener(listener);
		
		LinearLayout layout = (LinearLayout) content.findViewById(R.id.about_dialog_content);
		LinearLayout container = (LinearLayout) mInflater.inflate(R.layout.colorpicker, null);
		llSample = (LinearLayout)container.findViewById(R.id.llSample);
		mRedEdit = (EditText)container.findViewById(R.id.tvBgRed);
		mGreenEdit = (EditText)container.findViewById(R.id.tvBgGreen);
		mBlueEdit = (EditText)container.findViewById(R.id.tvBgBlue);
		mAlphaEdit = (EditText)container.findViewById(R.id.tvBgAlpha);
		mRedSeek = (SeekBar)container.findViewById(R.id.sbBgRed);
		mGreenSeek = (SeekBar)container.findViewById(R.id.sbBgGreen);
		mBlueSeek = (SeekBar)container.findViewById(R.id.sbBgBlue);
		mAlphaSeek = (SeekBar)container.findViewById(R.id.sbBgAlpha);

		mRedSeek.setOnSeekBarChangeListener(this);
		mGreenSeek.setOnSeekBarChangeListener(this);
		mBlueSeek.setOnSeekBarChangeListener(this);
		mAlphaSeek.setOnSeekBarChangeListener(this);
		mAlphaSeek.setProgress(Color.alpha(GlobalVariable.iconBg));
		mRedSeek.setProgress(Color.red(GlobalVariable.iconBg));
		mGreenSeek.setProgress(Color.green(GlobalVariable.iconBg));
		mBlueSeek.setProgress(Color.blue(GlobalVariable.iconBg));
		llSample.setBackgroundColor(GlobalVariable.iconBg);
		mRedEdit.setText(String.valueOf(mRedSeek.getProgress()));
		mGreenEdit.setText(String.valueOf(mGreenSeek.getProgress()));
		mBlueEdit.setText(String.valueOf(mBlueSeek.getProgress()));
		mAlphaEdit.setText(String.valueOf(mAlphaSeek.getProgress()));
		
		layout.addView(container);
		mDialog = new Dialog(SettingActivity.this, R.style.exit_dialog);
		mDialog.setContentView(content);
		mDialog.show();
	}
	
    /**
     * 颜色选择器
     * @param listener
     */
    public void showCityBgDialog(View.OnClickListener listener){
    	// Same picker, seeded from and saving to GlobalVariable.cityBg.
    	View content = mInflater.inflate(R.layout.dialog_root_2, null);
		final Button left = (Button)content.findViewById(R.id.about_dialog_left);
		final LinearLayout middle = (LinearLayout)content.findViewById(R.id.about_dialog_Mid);
		final Button right = (Button)content.findViewById(R.id.about_dialog_right);
		final TextView title = (TextView)content.findViewById(R.id.about_dialog_title);
		
		middle.setVisibility(View.GONE);
		title.setText("城市温度背景颜色设置");
		left.setText(R.string.btn_ok);
		left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				DialogUtils.getInstance().closeDialog(mDialog);
				// Packs the four current slider values into cityBg.
				GlobalVariable.cityBg = Color.argb(mAlphaSeek.getProgress(), mRedSeek.getProgress(), mGreenSeek.getProgress(), mBlueSeek.getProgress());
			}
		});
		right.setText(R.string.btn_cancel);
		right.setOnClickListener(listener);
		
		LinearLayout layout = (LinearLayout) content.findViewById(R.id.about_dialog_content);
		LinearLayout container = (LinearLayout) mInflater.inflate(R.layout.colorpicker, null);
		llSample = (LinearLayout)container.findViewById(R.id.llSample);
		mRedEdit = (EditText)container.findViewById(R.id.tvBgRed);
		mGreenEdit = (EditText)container.findViewById(R.id.tvBgGreen);
		mBlueEdit = (EditText)container.findViewById(R.id.tvBgBlue);
		mAlphaEdit = (EditText)container.findViewById(R.id.tvBgAlpha);
		mRedSeek = (SeekBar)container.findViewById(R.id.sbBgRed);
		mGreenSeek = (SeekBar)container.findViewById(R.id.sbBgGreen);
		mBlueSeek = (SeekBar)container.findViewById(R.id.sbBgBlue);
		mAlphaSeek = (SeekBar)container.findViewById(R.id.sbBgAlpha);

		mRedSeek.setOnSeekBarChangeListener(this);
		mGreenSeek.setOnSeekBarChangeListener(this);
		mBlueSeek.setOnSeekBarChangeListener(this);
		mAlphaSeek.setOnSeekBarChangeListener(this);
		mAlphaSeek.setProgress(Color.alpha(GlobalVariable.cityBg));
		mRedSeek.setProgress(Color.red(GlobalVariable.cityBg));
		mGreenSeek.setProgress(Color.green(GlobalVariable.cityBg));
		mBlueSeek.setProgress(Color.blue(GlobalVariable.cityBg));
		llSample.setBackgroundColor(GlobalVariable.cityBg);
		mRedEdit.setText(String.valueOf(mRedSeek.getProgress()));
		mGreenEdit.setText(String.valueOf(mGreenSeek.getProgress()));
		mBlueEdit.setText(String.valueOf(mBlueSeek.getProgress()));
		mAlphaEdit.setText(String.valueOf(mAlphaSeek.getProgress()));
		
		layout.addView(container);
		mDialog = new Dialog(SettingActivity.this, R.style.exit_dialog);
		mDialog.setContentView(content);
		mDialog.show();
    }

    /**
     * 颜色选择器
     * @param listener
     */
    public void showTimeBgDialog(View.OnClickListener listener){
    	// Same picker, seeded from and saving to GlobalVariable.timeBg.
    	View content = mInflater.inflate(R.layout.dialog_root_2, null);
		final Button left = (Button)content.findViewById(R.id.about_dialog_left);
		final LinearLayout middle = (LinearLayout)content.findViewById(R.id.about_dialog_Mid);
		final Button right = (Button)content.findViewById(R.id.about_dialog_right);
		final TextView title = (TextView)content.findViewById(R.id.about_dialog_title);
		
		middle.setVisibility(View.GONE);
		title.setText("时间日期背景颜色设置");
		left.setText(R.string.btn_ok);
		left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				DialogUtils.getInstance().closeDialog(mDialog);
				// Packs the four current slider values into timeBg.
				GlobalVariable.timeBg = Color.argb(mAlphaSeek.getProgress(), mRedSeek.getProgress(), mGreenSeek.getProgress(), mBlueSeek.getProgress());
			}
		});
		right.setText(R.string.btn_cancel);
		right.setOnClickListener(listener);
		
		LinearLayout layout = (LinearLayout) content.findViewById(R.id.about_dialog_content);
		LinearLayout container = (LinearLayout) mInflater.inflate(R.layout.colorpicker, null);
		llSample = (LinearLayout)container.findViewById(R.id.llSample);
		mRedEdit = (EditText)container.findViewById(R.id.tvBgRed);
		mGreenEdit = (EditText)container.findViewById(R.id.tvBgGreen);
		mBlueEdit = (EditText)container.findViewById(R.id.tvBgBlue);
		mAlphaEdit = (EditText)container.findViewById(R.id.tvBgAlpha);
		mRedSeek = (SeekBar)container.findViewById(R.id.sbBgRed);
		mGreenSeek = (SeekBar)container.findViewById(R.id.sbBgGreen);
		mBlueSeek = (SeekBar)container.findViewById(R.id.sbBgBlue);
		mAlphaSeek = (SeekBar)container.findViewById(R.id.sbBgAlpha);

		mRedSeek.setOnSeekBarChangeListener(this);
		mGreenSeek.setOnSeekBarChangeListener(this);
		mBlueSeek.setOnSeekBarChangeListener(this);
		mAlphaSeek.setOnSeekBarChangeListener(this);
		mAlphaSeek.setProgress(Color.alpha(GlobalVariable.timeBg));
		mRedSeek.setProgress(Color.red(GlobalVariable.timeBg));
		mGreenSeek.setProgress(Color.green(GlobalVariable.timeBg));
		mBlueSeek.setProgress(Color.blue(GlobalVariable.timeBg));
		llSample.setBackgroundColor(GlobalVariable.timeBg);
		mRedEdit.setText(String.valueOf(mRedSeek.getProgress()));
		mGreenEdit.setText(String.valueOf(mGreenSeek.getProgress()));
		mBlueEdit.setText(String.valueOf(mBlueSeek.getProgress()));
		mAlphaEdit.setText(String.valueOf(mAlphaSeek.getProgress()));
		
		layout.addView(container);
		mDialog = new Dialog(SettingActivity.this, R.style.exit_dialog);
		mDialog.setContentView(content);
		mDialog.show();
    }

    /**
     * 颜色选择器
     * @param listener
     */
    public void showTextColorDialog(View.OnClickListener listener){
    	// Same picker for the widget text color, seeded from and saving to
    	// GlobalVariable.textColor; onClick opens it for every skin.
    	View content = mInflater.inflate(R.layout.dialog_root_2, null);
		final Button left = (Button)content.findViewById(R.id.about_dialog_left);
		final LinearLayout middle = (LinearLayout)content.findViewById(R.id.about_dialog_Mid);
		final Button right = (Button)content.findViewById(R.id.about_dialog_right);
		final TextView title = (TextView)content.findViewById(R.id.about_dialog_title);
		
		middle.setVisibility(View.GONE);
		title.setText("桌面文字颜色设置");
		left.setText(R.string.btn_ok);
		left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				DialogUtils.getInstance().closeDialog(mDialog);
				// Packs the four current slider values into textColor.
				GlobalVariable.textColor = Color.argb(mAlphaSeek.getProgress(), mRedSeek.getProgress(), mGreenSeek.getProgress(), mBlueSeek.getProgress());
			}
		});
		right.setText(R.string.btn_cancel);
		right.setOnClickListener(listener);
		
		LinearLayout layout = (LinearLayout) content.findViewById(R.id.about_dialog_content);
		LinearLayout container = (LinearLayout) mInflater.inflate(R.layout.colorpicker, null);
		llSample = (LinearLayout)container.findViewById(R.id.llSample);
		mRedEdit = (EditText)container.findViewById(R.id.tvBgRed);
		mGreenEdit = (EditText)container.findViewById(R.id.tvBgGreen);
		mBlueEdit = (EditText)container.findViewById(R.id.tvBgBlue);
		mAlphaEdit = (EditText)container.findViewById(R.id.tvBgAlpha);
		mRedSeek = (SeekBar)container.findViewById(R.id.sbBgRed);
		mGreenSeek = (SeekBar)container.findViewById(R.id.sbBgGreen);
		mBlueSeek = (SeekBar)container.findViewById(R.id.sbBgBlue);
		mAlphaSeek = (SeekBar)container.findViewById(R.id.sbBgAlpha);

		mRedSeek.setOnSeekBarChangeListener(this);
		mGreenSeek.setOnSeekBarChangeListener(this);
		mBlueSeek.setOnSeekBarChangeListener(this);
		mAlphaSeek.setOnSeekBarChangeListener(this);
		mAlphaSeek.setProgress(Color.alpha(GlobalVariable.textColor));
		mRedSeek.setProgress(Color.red(GlobalVariable.textColor));
		mGreenSeek.setProgress(Color.green(GlobalVariable.textColor));
		mBlueSeek.setProgress(Color.blue(GlobalVariable.textColor));
		// The swatch shows the text color as a background fill, so a low alpha shows as a faint
		// block.
		llSample.setBackgroundColor(GlobalVariable.textColor);
		mRedEdit.setText(String.valueOf(mRedSeek.getProgress()));
		mGreenEdit.setText(String.valueOf(mGreenSeek.getProgress()));
		mBlueEdit.setText(String.valueOf(mBlueSeek.getProgress()));
		mAlphaEdit.setText(String.valueOf(mAlphaSeek.getProgress()));
		
		layout.addView(container);
		mDialog = new Dialog(SettingActivity.this, R.style.exit_dialog);
		mDialog.setContentView(content);
		mDialog.show();
    }

    /**
     * 颜色选择器
     * @param listener
     */
    public void showCurrentTempColorDialog(View.OnClickListener listener){
    	// Same picker for the current temperature color, seeded from and saving to
    	// GlobalVariable.tempColor.
    	View content = mInflater.inflate(R.layout.dialog_root_2, null);
		final Button left = (Button)content.findViewById(R.id.about_dialog_left);
		final LinearLayout middle = (LinearLayout)content.findViewById(R.id.about_dialog_Mid);
		final Button right = (Button)content.findViewById(R.id.about_dialog_right);
		final TextView title = (TextView)content.findViewById(R.id.about_dialog_title);
		
		middle.setVisibility(View.GONE);
		title.setText("当前温度文字颜色设置");
		left.setText(R.string.btn_ok);
		left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				DialogUtils.getInstance().closeDialog(mDialog);
				// Packs the four current slider values into tempColor.
				GlobalVariable.tempColor = Color.argb(mAlphaSeek.getProgress(), mRedSeek.getProgress(), mGreenSeek.getProgress(), mBlueSeek.getProgress());
			}
		});
		right.setText(R.string.btn_cancel);
		right.setOnClickListener(listener);
		
		LinearLayout layout = (LinearLayout) content.findViewById(R.id.about_dialog_content);
		LinearLayout container = (LinearLayout) mInflater.inflate(R.layout.colorpicker, null);
		llSample = (LinearLayout)container.findViewById(R.id.llSample);
		mRedEdit = (EditText)container.findViewById(R.id.tvBgRed);
		mGreenEdit = (EditText)container.findViewById(R.id.tvBgGreen);
		mBlueEdit = (EditText)container.findViewById(R.id.tvBgBlue);
		mAlphaEdit = (EditText)container.findViewById(R.id.tvBgAlpha);
		mRedSeek = (SeekBar)container.findViewById(R.id.sbBgRed);
		mGreenSeek = (SeekBar)container.findViewById(R.id.sbBgGreen);
		mBlueSeek = (SeekBar)container.findViewById(R.id.sbBgBlue);
		mAlphaSeek = (SeekBar)container.findViewById(R.id.sbBgAlpha);

		mRedSeek.setOnSeekBarChangeListener(this);
		mGreenSeek.setOnSeekBarChangeListener(this);
		mBlueSeek.setOnSeekBarChangeListener(this);
		mAlphaSeek.setOnSeekBarChangeListener(this);
		mAlphaSeek.setProgress(Color.alpha(GlobalVariable.tempColor));
		mRedSeek.setProgress(Color.red(GlobalVariable.tempColor));
		mGreenSeek.setProgress(Color.green(GlobalVariable.tempColor));
		mBlueSeek.setProgress(Color.blue(GlobalVariable.tempColor));
		llSample.setBackgroundColor(GlobalVariable.tempColor);
		mRedEdit.setText(String.valueOf(mRedSeek.getProgress()));
		mGreenEdit.setText(String.valueOf(mGreenSeek.getProgress()));
		mBlueEdit.setText(String.valueOf(mBlueSeek.getProgress()));
		mAlphaEdit.setText(String.valueOf(mAlphaSeek.getProgress()));
		
		layout.addView(container);
		mDialog = new Dialog(SettingActivity.this, R.style.exit_dialog);
		mDialog.setContentView(content);
		mDialog.show();
    }

    /**
     * 颜色选择器
     * @param listener
     */
    public void showRangeTempColorDialog(View.OnClickListener listener){
    	// Same picker for the high and low temperature color, seeded from and saving to
    	// GlobalVariable.rangeColor.
    	View content = mInflater.inflate(R.layout.dialog_root_2, null);
		final Button left = (Button)content.findViewById(R.id.about_dialog_left);
		final LinearLayout middle = (LinearLayout)content.findViewById(R.id.about_dialog_Mid);
		final Button right = (Button)content.findViewById(R.id.about_dialog_right);
		final TextView title = (TextView)content.findViewById(R.id.about_dialog_title);
		
		middle.setVisibility(View.GONE);
		title.setText("高低温度文字颜色设置");
		left.setText(R.string.btn_ok);
		left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				DialogUtils.getInstance().closeDialog(mDialog);
				// Packs the four current slider values into rangeColor.
				GlobalVariable.rangeColor = Color.argb(mAlphaSeek.getProgress(), mRedSeek.getProgress(), mGreenSeek.getProgress(), mBlueSeek.getProgress());
			}
		});
		right.setText(R.string.btn_cancel);
		right.setOnClickListener(listener);
		
		LinearLayout layout = (LinearLayout) content.findViewById(R.id.about_dialog_content);
		LinearLayout container = (LinearLayout) mInflater.inflate(R.layout.colorpicker, null);
		llSample = (LinearLayout)container.findViewById(R.id.llSample);
		mRedEdit = (EditText)container.findViewById(R.id.tvBgRed);
		mGreenEdit = (EditText)container.findViewById(R.id.tvBgGreen);
		mBlueEdit = (EditText)container.findViewById(R.id.tvBgBlue);
		mAlphaEdit = (EditText)container.findViewById(R.id.tvBgAlpha);
		mRedSeek = (SeekBar)container.findViewById(R.id.sbBgRed);
		mGreenSeek = (SeekBar)container.findViewById(R.id.sbBgGreen);
		mBlueSeek = (SeekBar)container.findViewById(R.id.sbBgBlue);
		mAlphaSeek = (SeekBar)container.findViewById(R.id.sbBgAlpha);

		mRedSeek.setOnSeekBarChangeListener(this);
		mGreenSeek.setOnSeekBarChangeListener(this);
		mBlueSeek.setOnSeekBarChangeListener(this);
		mAlphaSeek.setOnSeekBarChangeListener(this);
		mAlphaSeek.setProgress(Color.alpha(GlobalVariable.rangeColor));
		mRedSeek.setProgress(Color.red(GlobalVariable.rangeColor));
		mGreenSeek.setProgress(Color.green(GlobalVariable.rangeColor));
		mBlueSeek.setProgress(Color.blue(GlobalVariable.rangeColor));
		llSample.setBackgroundColor(GlobalVariable.rangeColor);
		mRedEdit.setText(String.valueOf(mRedSeek.getProgress()));
		mGreenEdit.setText(String.valueOf(mGreenSeek.getProgress()));
		mBlueEdit.setText(String.valueOf(mBlueSeek.getProgress()));
		mAlphaEdit.setText(String.valueOf(mAlphaSeek.getProgress()));
		
		layout.addView(container);
		mDialog = new Dialog(SettingActivity.this, R.style.exit_dialog);
		mDialog.setContentView(content);
		mDialog.show();
    }

    /**
     * 修改城市名称设置
     */
    public void showEditCityDialog(){
	    // Builds the city name dialog, prefilled with the stored city; unlike the others it takes
	    // no listener and handles cancel itself.
	    View content = getLayoutInflater().inflate(R.layout.dialog_city_name, null);
	    mEditText = (EditText)content.findViewById(R.id.cityName);
		// Prefills the box so pressing OK without edits keeps the same name.
		mEditText.setText(GlobalVariable.textCity);
	    
	    // Reuses the generic dialog_root_2 frame and places the city box into its content area.
	    View view = getLayoutInflater().inflate(R.layout.dialog_root_2, null);
		Button left = (Button)view.findViewById(R.id.about_dialog_left);
		LinearLayout middle = (LinearLayout)view.findViewById(R.id.about_dialog_Mid);
		Button right = (Button)view.findViewById(R.id.about_dialog_right);
		TextView title = (TextView)view.findViewById(R.id.about_dialog_title);
		title.setText("所在城市设置");
		
		middle.setVisibility(View.GONE);
		left.setText(R.string.btn_ok);
		left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Trims before checking, so an entry of only spaces becomes empty and is refused.
				String text = mEditText.getText().toString().trim();
				
				// Only a non-empty name closes the dialog and is saved; otherwise the dialog stays
				// open.
				if (text != null && !text.equals("")) {
					DialogUtils.getInstance().closeDialog(mDialog);
					GlobalVariable.textCity = text;
				}else{
					// Shakes the input box as the refusal signal; nothing is written and the
					// dialog stays up for another try.
					Animation shake = AnimationUtils.loadAnimation(SettingActivity.this, R.anim.shake);
					mEditText.startAnimation(shake);
				}
			}
		});
		right.setText(R.string.btn_cancel);
		right.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Closes the dialog directly instead of routing through onClick.
				mDialog.dismiss();
			}
		});
		
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.about_dialog_content);
		layout.addView(content);
		// The frame view, not the city box, becomes the dialog content, because the box is nested
		// inside it.
		mDialog = new Dialog(this, R.style.exit_dialog);
		mDialog.setContentView(view);
		mDialog.show();
    }
    
    /**
     * 文字大小设置
     * @param listener
     */
    public void showTextSizeDialog(View.OnClickListener listener){
    	// Builds a numeric size dialog for GlobalVariable.textSize; the same layout and flow serve
    	// the temperature and city size dialogs below.
    	View content = mInflater.inflate(R.layout.dialog_text_size, null);
	    // This local mEditText shadows the field, so the OK handler reads this dialog's box and
	    // the field used by the city dialog is left untouched.
	    final EditText mEditText = (EditText)content.findViewById(R.id.textSize);
		mEditText.setText(String.valueOf(GlobalVariable.textSize));
	    
	    View view = getLayoutInflater().inflate(R.layout.dialog_root_2, null);
		Button left = (Button)view.findViewById(R.id.about_dialog_left);
		LinearLayout middle = (LinearLayout)view.findViewById(R.id.about_dialog_Mid);
		Button right = (Button)view.findViewById(R.id.about_dialog_right);
		TextView title = (TextView)view.findViewById(R.id.about_dialog_title);
		title.setText("桌面文字大小设置");
		
		middle.setVisibility(View.GONE);
		left.setText(R.string.btn_ok);
		left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String textSize = mEditText.getText().toString().trim();
				
				// isNumber accepts anything Integer.parseInt accepts, so 0 and negatives such as
				// -5 pass, while 12.5 or a value past the int range is refused with a shake.
				if (textSize != null && isNumber(textSize)) {
					DialogUtils.getInstance().closeDialog(mDialog);
					// Parsing cannot fail here since isNumber just parsed the same string; for
					// input " 14 " the trim gives 14.
					GlobalVariable.textSize = Integer.parseInt(textSize);
				}else{
					Animation shake = AnimationUtils.loadAnimation(SettingActivity.this, R.anim.shake);
					mEditText.startAnimation(shake);
				}
			}
		});
		right.setText(R.string.btn_cancel);
		right.setOnClickListener(listener);
		
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.about_dialog_content);
		layout.addView(content);
		mDialog = new Dialog(this, R.style.exit_dialog);
		mDialog.setContentView(view);
		mDialog.show();
    }
    
    /**
     * 当前气温文字大小设置
     * @param listener
     */
    public void showTempSizeDialog(View.OnClickListener listener){
    	// Same size dialog for GlobalVariable.tempSize, prefilled with its current value.
    	View content = mInflater.inflate(R.layout.dialog_text_size, null);
	    final EditText mEditText = (EditText)content.findViewById(R.id.textSize);
		mEditText.setText(String.valueOf(GlobalVariable.tempSize));
	    
	    View view = getLayoutInflater().inflate(R.layout.dialog_root_2, null);
		Button left = (Button)view.findViewById(R.id.about_dialog_left);
		LinearLayout middle = (LinearLayout)view.findViewById(R.id.about_dialog_Mid);
		Button right = (Button)view.findViewById(R.id.about_dialog_right);
		TextView title = (TextView)view.findViewById(R.id.about_dialog_title);
		title.setText("当前温度文字大小设置");
		
		middle.setVisibility(View.GONE);
		left.setText(R.string.btn_ok);
		left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String textSize = mEditText.getText().toString().trim();
				
				if (textSize != null && isNumber(textSize)) {
					DialogUtils.getInstance().closeDialog(mDialog);
					// Saves the parsed integer only after the isNumber check passes.
					GlobalVariable.tempSize = Integer.parseInt(textSize);
				}else{
					Animation shake = AnimationUtils.loadAnimation(SettingActivity.this, R.anim.shake);
					mEditText.startAnimation(shake);
				}
			}
		});
		right.setText(R.string.btn_cancel);
		right.setOnClickListener(listener);
		
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.about_dialog_content);
		layout.addView(content);
		mDialog = new Dialog(this, R.style.exit_dialog);
		mDialog.setContentView(view);
		mDialog.show();
    }
    
    /**
     * 城市名称文字大小设置
     * @param listener
     */
    public void showCitySizeDialog(View.OnClickListener listener){
    	// Same size dialog for GlobalVariable.citySize, prefilled with its current value.
    	View content = mInflater.inflate(R.layout.dialog_text_size, null);
	    final EditText mEditText = (EditText)content.findViewById(R.id.textSize);
		mEditText.setText(String.valueOf(GlobalVariable.citySize));
	    
	    View view = getLayoutInflater().inflate(R.layout.dialog_root_2, null);
		Button left = (Button)view.findViewById(R.id.about_dialog_left);
		LinearLayout middle = (LinearLayout)view.findViewById(R.id.about_dialog_Mid);
		Button right = (Button)view.findViewById(R.id.about_dialog_right);
		TextView title = (TextView)view.findViewById(R.id.about_dialog_title);
		title.setText("城市文字大小设置");
		
		middle.setVisibility(View.GONE);
		left.setText(R.string.btn_ok);
		left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String textSize = mEditText.getText().toString().trim();
				
				if (textSize != null && isNumber(textSize)) {
					DialogUtils.getInstance().closeDialog(mDialog);
					// Saves the parsed integer only after the isNumber check passes.
					GlobalVariable.citySize = Integer.parseInt(textSize);
				}else{
					Animation shake = AnimationUtils.loadAnimation(SettingActivity.this, R.anim.shake);
					mEditText.startAnimation(shake);
				}
			}
		});
		right.setText(R.string.btn_cancel);
		right.setOnClickListener(listener);
		
		LinearLayout layout = (LinearLayout) view.findViewById(R.id.about_dialog_content);
		layout.addView(content);
		mDialog = new Dialog(this, R.style.exit_dialog);
		mDialog.setContentView(view);
		mDialog.show();
    }
    
    /**
     * 恢复默认设置对话框
     * @param listener
     */
    public void showResumeDialog(View.OnClickListener listener){
    	// Builds a confirmation dialog; OK resets every setting this screen edits, and cancel goes
    	// through onClick and changes nothing.
    	View content = mInflater.inflate(R.layout.dialog_root_2, null);
		final Button left = (Button)content.findViewById(R.id.about_dialog_left);
		final LinearLayout middle = (LinearLayout)content.findViewById(R.id.about_dialog_Mid);
		final Button right = (Button)content.findViewById(R.id.about_dialog_right);
		final TextView title = (TextView)content.findViewById(R.id.about_dialog_title);
		
		middle.setVisibility(View.GONE);
		title.setText("恢复默认设置");
		left.setText(R.string.btn_ok);
		left.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				DialogUtils.getInstance().closeDialog(mDialog);
				// The three sizes go back to their GlobalConstant values.
				GlobalVariable.textSize = GlobalConstant.SIZE_TEXT;
				GlobalVariable.citySize = GlobalConstant.SIZE_CITY;
				GlobalVariable.tempSize = GlobalConstant.SIZE_TEMP;
				// Skin returns to index 0, so the skin-specific rows must be hidden as well to
				// match.
				GlobalVariable.skinStyle = 0;
				// Hides the four skin-only rows and their dividers immediately, as a skin choice
				// of 0 would.
				showOrHideLayout(0);
				GlobalVariable.textColor = Color.WHITE;
				GlobalVariable.tempColor = Color.WHITE;
				GlobalVariable.rangeColor = Color.WHITE;
				GlobalVariable.bgColor = GlobalConstant.BG_COLOR;
				GlobalVariable.iconBg = GlobalConstant.ICON_BG;
				GlobalVariable.cityBg = GlobalConstant.CITY_BG;
				GlobalVariable.timeBg = GlobalConstant.TIME_BG;
				GlobalVariable.fontType = 0;
				GlobalVariable.weatherBg = 0;
				// Restores the default city text alongside the font and background indices reset
				// to 0.
				GlobalVariable.textCity = "南京";
			}
		});
		right.setText(R.string.btn_cancel);
		right.setOnClickListener(listener);
		
		LinearLayout layout = (LinearLayout) content.findViewById(R.id.about_dialog_content);
		// Holds the confirmation body placed inside the generic frame.
		LinearLayout container = (LinearLayout) mInflater.inflate(R.layout.resume_dialog_content, null);
		layout.addView(container);
		mDialog = new Dialog(SettingActivity.this, R.style.exit_dialog);
		mDialog.setContentView(content);
		mDialog.show();
    }
    
//---------------------------------- 自定义对话框的函数   结束---------------------------------------
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// The back key is the one exit that reports RESULT_OK to the caller before finishing.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		// Set before finish so the result is delivered to the activity that started this one.
    		setResult(Activity.RESULT_OK);
    		finish();
		}
    	// Other keys, and back after finishing, fall through to the default handling.
    	return super.onKeyDown(keyCode, event);
    }
    
	/**
	 * Shared by all four sliders of whichever picker was opened last, because every picker
	 * registers this activity.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
		// Updates only the readout of the slider that moved; any other id updates no readout but
		// still repaints the preview.
		switch (seekBar.getId()) {
		case R.id.sbBgRed:
			mRedEdit.setText(String.valueOf(mRedSeek.getProgress()));
			break;
		case R.id.sbBgGreen:
			mGreenEdit.setText(String.valueOf(mGreenSeek.getProgress()));
			break;
		case R.id.sbBgBlue:
			mBlueEdit.setText(String.valueOf(mBlueSeek.getProgress()));
			break;
		case R.id.sbBgAlpha:
			mAlphaEdit.setText(String.valueOf(mAlphaSeek.getProgress()));
			break;
		default:
			break;
		}
		// Rebuilds the preview from all four sliders each time, so a change on any single channel
		// is reflected in the full color.
		llSample.setBackgroundColor(Color.argb(mAlphaSeek.getProgress(), mRedSeek.getProgress(), mGreenSeek.getProgress(), mBlueSeek.getProgress()));
	}
	/**
	 * Empty; dragging needs no setup because each progress change is handled in onProgressChanged.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
	
	/**
	 * 输入的文字大小是否为有效整数
	 */
	private boolean isNumber(String text){
		// Parses only to test; the value is parsed again by the caller once the check passes.
		try {
			Integer.parseInt(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	
	/**
	 * 显示或隐藏界面相关项
	 */
	private void showOrHideLayout(int type){
		// Any type other than 0 shows the rows, so callers pass 1 for skin 3 and 0 for every other
		// skin.
		if(type == 0){
			skinColor.setVisibility(View.GONE);
			iconBg.setVisibility(View.GONE);
			cityBg.setVisibility(View.GONE);
			timeBg.setVisibility(View.GONE);
			
			line_skinColor.setVisibility(View.GONE);
			line_iconBg.setVisibility(View.GONE);
			line_cityBg.setVisibility(View.GONE);
			line_timeBg.setVisibility(View.GONE);
		}else{
			skinColor.setVisibility(View.VISIBLE);
			iconBg.setVisibility(View.VISIBLE);
			cityBg.setVisibility(View.VISIBLE);
			timeBg.setVisibility(View.VISIBLE);
			
			line_skinColor.setVisibility(View.VISIBLE);
			line_iconBg.setVisibility(View.VISIBLE);
			line_cityBg.setVisibility(View.VISIBLE);
			line_timeBg.setVisibility(View.VISIBLE);
		}
	}
}
