/*
 * A full-width popup window with a single text field and a confirm button, used to collect one
 * line of input. Each constructor inflates the same layout, makes the window focusable and
 * dismissable by outside touches, records the screen size and prefills the hint and the text; some
 * constructors also limit length, input type or the characters accepted. show() installs a touch
 * handler that dismisses the window on outside touches, then places it either by the popmode set
 * beforehand or relative to the anchor view. Pressing confirm clears the field and hands the
 * entered text to the registered listener.
 */
package com.valvotor.zhangshangyingxin.zdyView.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.zdyView.util.SystemUtils;

public class PopShowwindowofDownEdit extends PopupWindow implements View.OnClickListener {
	private Context mContext;
	/**
	 * When true at the time show(View) runs, mDismissOnClick is switched on.
	 */
	private boolean mIstrue;
	/**
	 * Y position computed by onMeasureAndLayout through setWidgetSpecs, paired with mIsOnTop.
	 */
	private int mPopupY;
	private boolean mIsOnTop;
	private Button comment_send;
	private String m_hit;
	private String m_pjr;
	private boolean mDismissOnClick;
	private AapterPopofDownOnListener mItemselectListener;
	private int mScreenHeight;
	private int mScreenWidth;
	/**
	 * Set from pop_gd_arrow_offset in every constructor, so it starts at 10 unless the setter
	 * changes it.
	 */
	private int mArrowOffsetY;
	/**
	 * Placement mode read by show(): 1 and 3 use the bottom of the screen, 2 the centre, and any
	 * other value uses only the anchor position; it must be set before show() is called.
	 */
	private int popmode;
	private EditText comment_content;
	/**
	 * Characters accepted by the mode "3" key listener: ASCII letters and digits.
	 */
	String can_only_input_number_alphabet = "qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM1234567890";
	/**
	 * Digits plus a dot, for decimal entry in modes "0" and "2".
	 */
	String can_only_input_number_dian = ".1234567890";
	String can_only_input_number = "1234567890";
	private Rect mRect = new Rect();
	private int pop_gd_arrow_offset = 10;

	/**
	 * Basic form, where only a hint and initial text are given. Blank or null values leave the
	 * layout defaults in place, and prefilled text puts the cursor at its end.
	 */
	public PopShowwindowofDownEdit(Context context, String hit, String pjr) {
		super(context);
		this.mContext = context;
		this.m_hit = hit;
		this.m_pjr = pjr;
		setcontentView(R.layout.pull_popwidget_down);

		this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		View contentview = getContentView();
		contentview.setFocusable(true);
		contentview.setFocusableInTouchMode(true);
		// The window itself must be focusable, or the EditText inside it cannot receive keyboard
		// input.
		this.setFocusable(true);
		this.setTouchable(true);
		this.setOutsideTouchable(true);
		WindowManager manager=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		mScreenWidth=manager.getDefaultDisplay().getWidth();
		mScreenHeight=manager.getDefaultDisplay().getHeight();
		mArrowOffsetY=pop_gd_arrow_offset;
		comment_content = (EditText) contentview.findViewById(R.id.edit_comment);
		comment_content.requestFocus();
		if (m_hit != null && !m_hit.trim().equals("")) {
			comment_content.setHint(m_hit);
		}
		if (m_pjr != null && !m_pjr.trim().equals("")) {
			comment_content.setText(m_pjr);
			comment_content.setSelection(comment_content.getText().toString().length());
		}
		comment_send = (Button) contentview.findViewById(R.id.send_comment);
		comment_send.setText("确定");
		comment_send.setOnClickListener(this);
		this.setBackgroundDrawable(new BitmapDrawable());
	}

	/**
	 * Same as the basic form, but a nonzero Type replaces the field's input type; 0 keeps the one
	 * from the layout.
	 */
	public PopShowwindowofDownEdit(Context context, String hit, String pjr, int Type) {
		super(context);
		this.mContext = context;
		this.m_hit = hit;
		this.m_pjr = pjr;
		setcontentView(R.layout.pull_popwidget_down);

		this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		View contentview = getContentView();
		contentview.setFocusable(true);
		contentview.setFocusableInTouchMode(true);
		this.setFocusable(true);
		this.setTouchable(true);
		this.setOutsideTouchable(true);
		WindowManager manager=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		mScreenWidth=manager.getDefaultDisplay().getWidth();
		mScreenHeight=manager.getDefaultDisplay().getHeight();
		mArrowOffsetY=pop_gd_arrow_offset;
		comment_content = (EditText) contentview.findViewById(R.id.edit_comment);
		if(Type != 0){
			comment_content.setInputType(Type);
		}
		comment_content.requestFocus();
		if (m_hit != null && !m_hit.trim().equals("")) {
			comment_content.setHint(m_hit);
		}
		if (m_pjr != null && !m_pjr.trim().equals("")) {
			comment_content.setText(m_pjr);
			comment_content.setSelection(comment_content.getText().toString().length());
		}
		comment_send = (Button) contentview.findViewById(R.id.send_comment);
		comment_send.setText("确定");
		comment_send.setOnClickListener(this);
		this.setBackgroundDrawable(new BitmapDrawable());
	}

	/**
	 * MaxLen 0 means no length limit. A nonzero value installs a LengthFilter that replaces any
	 * filters already on the field, so MaxLen 8 stops typing after eight characters.
	 */
	public PopShowwindowofDownEdit(Context context, String hit, String pjr, int MaxLen, int inputtype) {
		super(context);
		this.mContext = context;
		this.m_hit = hit;
		this.m_pjr = pjr;
		setcontentView(R.layout.pull_popwidget_down);

		this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		View contentview = getContentView();
		contentview.setFocusable(true);
		contentview.setFocusableInTouchMode(true);
		this.setFocusable(true);
		this.setTouchable(true);
		this.setOutsideTouchable(true);
		WindowManager manager=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		mScreenWidth=manager.getDefaultDisplay().getWidth();
		mScreenHeight=manager.getDefaultDisplay().getHeight();
		mArrowOffsetY=pop_gd_arrow_offset;
		comment_content = (EditText) contentview.findViewById(R.id.edit_comment);
		comment_content.requestFocus();
		if (MaxLen != 0) {
			comment_content.setFilters(new InputFilter[] { new InputFilter.LengthFilter(MaxLen) });
		}
		if (inputtype != 0) {
			comment_content.setInputType(inputtype);
		}
		if (m_hit != null && !m_hit.trim().equals("")) {
			comment_content.setHint(m_hit);
		}
		if (m_hit != null && !m_hit.trim().equals("")) {
			comment_content.setHint(m_hit);
		}
		if (m_pjr != null && !m_pjr.trim().equals("")) {
			comment_content.setText(m_pjr);
			comment_content.setSelection(comment_content.getText().toString().length());
		}
		comment_send = (Button) contentview.findViewById(R.id.send_comment);
		comment_send.setText("确定");
		comment_send.setOnClickListener(this);
		this.setBackgroundDrawable(new BitmapDrawable());
	}

	/**
	 * The mode string picks a restriction: "0" is decimal entry with a filter, a watcher and
	 * digits-only keys when field_gl_1 is "0"; "1" is masked text; "2" is decimal keys with the
	 * watcher; "3" is letters and digits only. Any other mode adds no restriction. In modes "0"
	 * and "2", integer and field_gl_1 must parse as ints, or Integer.parseInt throws
	 * NumberFormatException; mode must not be null.
	 */
	public PopShowwindowofDownEdit(Context context, String hit, String pjr, String mode, String integer,
			String field_gl_1) {
		super(context);
		this.mContext = context;
		this.m_hit = hit;
		this.m_pjr = pjr;
		setcontentView(R.layout.pull_popwidget_down);

		this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		View contentview = getContentView();
		contentview.setFocusable(true);
		contentview.setFocusableInTouchMode(true);
		this.setFocusable(true);
		this.setTouchable(true);
		this.setOutsideTouchable(true);
		WindowManager manager=(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
		mScreenWidth=manager.getDefaultDisplay().getWidth();
		mScreenHeight=manager.getDefaultDisplay().getHeight();
		mArrowOffsetY=pop_gd_arrow_offset;
		comment_content = (EditText) contentview.findViewById(R.id.edit_comment);
		comment_content.requestFocus();
		if (mode.equals("0")) {
			comment_content.setFilters(new InputFilter[] { new CashierInputFilter() });
			comment_content.addTextChangedListener(new DecimalInputTextWatcher(comment_content, Integer.parseInt(integer), Integer
					.parseInt(field_gl_1)));
			comment_content.setKeyListener(new DigitsKeyListener() {
				@Override
				protected char[] getAcceptedChars() {
					// The key set is chosen on each call, so when field_gl_1 is "0" the dot key is
					// refused and only whole numbers can be typed.
					if (field_gl_1.equals("0")) {
						return can_only_input_number.toCharArray();
					} else {
						return can_only_input_number_dian.toCharArray();
					}
				}
			});
		} else if (mode.equals("1")) {
			comment_content.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			comment_content.setTransformationMethod(PasswordTransformationMethod.getInstance());
		} else if (mode.equals("2")) {
			comment_content.addTextChangedListener(new DecimalInputTextWatcher(comment_content, Integer.parseInt(integer), Integer
					.parseInt(field_gl_1)));
			comment_content.setKeyListener(new DigitsKeyListener() {
				@Override
				protected char[] getAcceptedChars() {
					return can_only_input_number_dian.toCharArray();
				}
			});
		} else if (mode.equals("3")) {
			comment_content.setKeyListener(new DigitsKeyListener() {
				@Override
				protected char[] getAcceptedChars() {
					return can_only_input_number_alphabet.toCharArray();
				}

				@Override
				public int getInputType() {
					return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
				}
			});
		}
		if (m_hit != null && !m_hit.trim().equals("")) {
			comment_content.setHint(m_hit);
		}
		if (m_pjr != null && !m_pjr.trim().equals("")) {
			comment_content.setText(m_pjr);
			comment_content.setSelection(comment_content.getText().toString().length());
		}
		comment_send = (Button) contentview.findViewById(R.id.send_comment);
		comment_send.setText("确定");
		comment_send.setOnClickListener(this);
		this.setBackgroundDrawable(new BitmapDrawable());
	}
	/**
	 * Measures the content at exactly the screen width, then places the popup on whichever side of
	 * anchorRect has more room. For example, with a screen height of 1920 and an anchor spanning
	 * 1500 to 1600, there is 1500 above and 320 below, so it goes on top: with a popup height of
	 * 300, y = 1500 - 300 + 10 = 1210. For an anchor spanning 200 to 300 it goes below at 300 - 10
	 * = 290. Either way the offset overlaps the anchor by mArrowOffsetY pixels.
	 */
	private void onMeasureAndLayout(Rect anchorRect, View contentView) {
		contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
		int widthSpec=View.MeasureSpec.makeMeasureSpec(getmScreenWidth(), View.MeasureSpec.EXACTLY);//父容器完全控制子view的大小
		contentView.measure(widthSpec, ViewGroup.LayoutParams.WRAP_CONTENT);
		int popupHeight=contentView.getMeasuredHeight();
		
		final int offsetY=getmArrowOffsetY();
		final boolean onTop=(anchorRect.top>getmScreenHeight()-anchorRect.bottom)?true :false;
		if (onTop) {
			setWidgetSpecs(anchorRect.top-popupHeight+offsetY, onTop);
		}else{
			setWidgetSpecs(anchorRect.bottom-offsetY, onTop); 
		}
		
		
	}
	private void setcontentView(int resId) {
		setContentView(LayoutInflater.from(mContext).inflate(resId, null));
	}
	
	/**
	 * Installs the outside-touch handler, then chooses placement by popmode. Mode 1 shows at the
	 * bottom and returns. Modes 2 and 3 show the window but do not return, so control continues
	 * into the anchor-based placement below, which calls showAtLocation again.
	 */
	public void show(final View anchor) {
		final View contentView=getContentView();
		contentView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				final int x=(int)event.getX();
				final int y=(int)event.getY();
				// A down event outside the content's own bounds, such as negative coordinates or x
				// at or beyond the width, counts as outside. It dismisses the window and consumes
				// the event; every other event is passed back to the content view.
				if((event.getAction()==MotionEvent.ACTION_DOWN)&&(x<0 ||x>=v.getWidth()||y<0||y>=v.getHeight()))
				{
					dismiss();
					return true;
				}else if(event.getAction()==MotionEvent.ACTION_OUTSIDE)
				{
					dismiss();
					return true;
				}else
					return contentView.onTouchEvent(event);
			}
		});
		int [] location=new int[2];
		//设置后出现在底部
		if (getPopmode()==1) {
			// Screen height from SystemUtils, used both as the rect's top edge and as the
			// bottom-gravity y offset.
			int Hieght=new SystemUtils(mContext).getmScreenHeight();
			mRect.set(0, Hieght, 0, 0);
			setBackgroundDrawable(new ColorDrawable(0x0));
			setBackgroundDrawable(null);
			onMeasureAndLayout(mRect, contentView);
			prepareAnimationStyle();
			showAtLocation(anchor,Gravity.BOTTOM, 0, -Hieght);
			
			return ;
		}else if (getPopmode()==3) {
			int Hieght=new SystemUtils(mContext).getmScreenHeight();
			mRect.set(0, Hieght, 0, 0);
			setBackgroundDrawable(new ColorDrawable(0x0));
			setBackgroundDrawable(null);
			onMeasureAndLayout(mRect, contentView);
			prepareAnimationStyle();
			showAtLocation(anchor,Gravity.BOTTOM, 0, Hieght);
        }else if(getPopmode()==2){
        	int Hieght=new SystemUtils(mContext).getmScreenHeight();
			mRect.set(0, Hieght/2, 0, 0);
			setBackgroundDrawable(new ColorDrawable(0x0));
			setBackgroundDrawable(null);
			onMeasureAndLayout(mRect, contentView);
			prepareAnimationStyle();
			showAtLocation(anchor,Gravity.CENTER, 0, 0);
		}
		
		// Anchor-relative placement. For an anchor at (200, 400) that is 300 wide and 80 high, the
		// rect becomes (200, 455, 500, 480). The window is then shown with TOP|RIGHT gravity at x
		// = -100 and y = 405.
		anchor.getLocationOnScreen(location);
		mRect.set(location[0], location[1]+55, location[0]+anchor.getWidth(), location[1]+anchor.getHeight());
		anchor.getLocationOnScreen(location);
		if (mIstrue) {
			mDismissOnClick=true;
		}
		
		setBackgroundDrawable(new ColorDrawable(0x0));
		setBackgroundDrawable(null);
		onMeasureAndLayout(mRect, contentView);
		showArrow();
		prepareAnimationStyle();
		showAtLocation(anchor, Gravity.TOP|Gravity.RIGHT, -location[0]/2, location[1]+5);
		
		
	}
	
	/**
	 * Variant where the caller supplies the array that getLocationOnScreen fills; it needs at
	 * least two elements. Popmode 1 uses a fixed 960 for both the rect top and the bottom offset.
	 * Every other mode goes straight to anchor placement.
	 */
	public void show(final View anchor, boolean istrue, int[] location) {
		final View contentView=getContentView();
		contentView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				final int x=(int)event.getX();
				final int y=(int)event.getY();
				if((event.getAction()==MotionEvent.ACTION_DOWN)&&(x<0 ||x>=v.getWidth()||y<0||y>=v.getHeight()))
				{
					dismiss();
					return true;
				}else if(event.getAction()==MotionEvent.ACTION_OUTSIDE)
				{
					dismiss();
					return true;
				}else
					return contentView.onTouchEvent(event);
			}
		});
		
		//设置后出现在底部
		if (getPopmode()==1) {
			mRect.set(0, 960, 0, 0);
			setBackgroundDrawable(new ColorDrawable(0x0));
			setBackgroundDrawable(null);
			onMeasureAndLayout(mRect, contentView);
			prepareAnimationStyle();
			showAtLocation(anchor,Gravity.BOTTOM, 0, 960);
			
			return ;
		}
		
		anchor.getLocationOnScreen(location);
		mRect.set(location[0], location[1]+55, location[0]+anchor.getWidth(), location[1]+anchor.getHeight());
		setBackgroundDrawable(new ColorDrawable(0x0));
		setBackgroundDrawable(null);
		onMeasureAndLayout(mRect, contentView);
		showArrow();
		prepareAnimationStyle();
		showAtLocation(anchor, Gravity.TOP|Gravity.RIGHT, -location[0]/2, location[1]+5);
		
	}
	 /**
	  * Stores the result of onMeasureAndLayout; the second argument is true when the popup was
	  * placed above the anchor.
	  */
	 protected void setWidgetSpecs(int up, boolean isBelow){  
        mPopupY = up;        
        mIsOnTop = isBelow;  
    } 
	private void showArrow() {
		getContentView();
	}
	private void prepareAnimationStyle() {
		mRect.centerX();
	}
	public Context getContext() {
		return mContext;
	}

	public boolean ismDismissOnClick() {
		return mDismissOnClick;
	}

	public void setmDismissOnClick(boolean mDismissOnClick) {
		this.mDismissOnClick = mDismissOnClick;
	}
	public int getmScreenHeight() {
		return mScreenHeight;
	}

	public void setmScreenHeight(int mScreenHeight) {
		this.mScreenHeight = mScreenHeight;
	}

	

	public int getmScreenWidth() {
		return mScreenWidth;
	}

	public void setmScreenWidth(int mScreenWidth) {
		this.mScreenWidth = mScreenWidth;
	}

	

	public int getmArrowOffsetY() {
		return mArrowOffsetY;
	}

	public void setmArrowOffsetY(int mArrowOffsetY) {
		this.mArrowOffsetY = mArrowOffsetY;
	}
	
	public int getPopmode() {
		return popmode;
	}

	public void setPopmode(int popmode) {
		this.popmode = popmode;
	}
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.send_comment) {
			// The text is read first, then the field is cleared before any callback. The next time
			// it is shown the field is therefore empty, whether or not a listener is set. The
			// window is not dismissed here.
			String Yaoqr = comment_content.getText().toString();
			comment_content.setText("");
			// Empty input still notifies the listener, which receives "" so callers see every
			// confirm press.
			if (!Yaoqr.equals("") && Yaoqr != null) {
				if (mItemselectListener != null) {
					mItemselectListener.onItemSelect(Yaoqr);
				}
			} else {
				if (mItemselectListener != null) {
					mItemselectListener.onItemSelect("");
				}
			}

		}
	}

	/**
	 * Only one listener is kept; a later call replaces the earlier one, and null turns the
	 * callbacks off.
	 */
	public void setpopofDownOnListener(AapterPopofDownOnListener itemselectListener) {
		this.mItemselectListener = itemselectListener;
	}

	/**
	 * 点击确定按钮时回调输入的内容
	 */
	public interface AapterPopofDownOnListener {
		/**
		 * Receives the entered text, or "" when the field was empty, each time the confirm button
		 * is pressed.
		 */
		void onItemSelect(String str);
	}
}
