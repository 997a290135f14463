/*
 * Applies a pipe-separated style string to TextViews: the first field picks a text size in dip,
 * the second a typeface weight, and a later field a text colour, a background drawable or a
 * gravity, depending on the method. The methods share no state and all parse the same way,
 * splitting on a literal '|' and switching on exact, case-sensitive field values. An unknown field
 * value leaves that attribute of the view untouched, and a null or empty style string, or one
 * without any '|', changes nothing. The variants that return a TextView hand back the one they
 * received, so calls can be chained.
 */
package com.valvotor.zhangshangyingxin.zdyView.util;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.ColorUtil;

public class ViewStyleUtil {
	/**
	 * 
	 * @Title: setStyle 
	 * @param @param context
	 * @param @param activetvHead
	 * @param @param activeStyle
	 * 字体|加粗|颜色
	 * <p>eg:small|normal|Grey1</p>
	 */
	public static TextView setStyle(Context context,TextView activetvHead,String activeStyle){
		// The null check must come first, since equals is called on the style string itself.
		if(activeStyle != null && !activeStyle.equals("")){
			// A style with no '|' counts as no style at all, so a bare "large" has no effect.
			if(activeStyle.contains("|")){
				// split takes a regex, so the pipe is escaped; unescaped it would match the empty
				// string and split between characters. Trailing empty fields are dropped, so
				// "small|bold|" yields two entries and fails the check below.
				String[] strarray = activeStyle.split("\\|");
				// With fewer than three fields, nothing is set, not even size or weight; fields
				// beyond the third are ignored.
				if(strarray.length >= 3){
					// The presets small, normal and large map to 12, 14 and 16 dip, which scale
					// with screen density.
					switch (strarray[0]) {
					case "small":
						activetvHead.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
						break;
					case "normal":
						activetvHead.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
						break;
					case "large":
						activetvHead.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
						break;

					default:
						break;
					}
					// defaultFromStyle gives the default font family in the chosen weight, so any
					// custom typeface already on the view is replaced.
					switch (strarray[1]) {
					case "normal":
						activetvHead.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
						break;
					case "bold":
						activetvHead.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
						break;

					default:
						break;
					}
					
					// Colour names must match a case label exactly: "grey1" falls to default and
					// keeps the view's current colour.
					switch (strarray[2]) {
					case "Third":
						activetvHead.setTextColor(ColorUtil.getNewColor(context,R.color.Third));
						break;

					case "Grey1":
						activetvHead.setTextColor(ColorUtil.getNewColor(context,R.color.Grey1));
						break;
					case "Grey2":
						activetvHead.setTextColor(ColorUtil.getNewColor(context,R.color.Grey2));
						break;
					case "Grey3":
						activetvHead.setTextColor(ColorUtil.getNewColor(context,R.color.Grey3));
						break;
					case "Second":
						activetvHead.setTextColor(ColorUtil.getNewColor(context,R.color.Second));
						break;
					case "Primary":
						activetvHead.setTextColor(ColorUtil.getNewColor(context,R.color.Primary));
						break;
					default:
						break;
					}
				}
			}
		}
		return activetvHead;
	}
	
	
	/**
	 * 
	 * @Title: setStyle2 
	 * @param @param context
	 * @param @param activetvHead
	 * @param @param activeStyle
	 * 字体|加粗|颜色|对齐
	 * <p>eg:small|normal|Grey1|left</p>
	 */
	public static TextView setStyle2(Context context,TextView activetvHead,String activeStyle){
		// Parses like setStyle, with an optional fourth field for alignment.
		if(activeStyle != null && !activeStyle.equals("")){
			if(activeStyle.contains("|")){
				String[] strarray = activeStyle.split("\\|");
				// Three fields are still enough here; the alignment step runs only when a fourth
				// is present.
				if(strarray.length >= 3){
					switch (strarray[0]) {
					case "small":
						activetvHead.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
						break;
					case "normal":
						activetvHead.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
						break;
					case "large":
						activetvHead.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
						break;

					default:
						break;
					}
					switch (strarray[1]) {
					case "normal":
						activetvHead.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
						break;
					case "bold":
						activetvHead.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
						break;

					default:
						break;
					}
					
					switch (strarray[2]) {
					case "Third":
						activetvHead.setTextColor(ColorUtil.getNewColor(context,R.color.Third));
						break;

					case "Grey1":
						activetvHead.setTextColor(ColorUtil.getNewColor(context,R.color.Grey1));
						break;
					case "Grey2":
						activetvHead.setTextColor(ColorUtil.getNewColor(context,R.color.Grey2));
						break;
					case "Grey3":
						activetvHead.setTextColor(ColorUtil.getNewColor(context,R.color.Grey3));
						break;
					case "Second":
						activetvHead.setTextColor(ColorUtil.getNewColor(context,R.color.Second));
						break;
					case "Primary":
						activetvHead.setTextColor(ColorUtil.getNewColor(context,R.color.Primary));
						break;
					default:
						break;
					}
					
					// For "small|normal|Grey1|center", size, weight and colour are set as in
					// setStyle and then gravity becomes CENTER; a fourth value other than left,
					// right or center leaves gravity as it was.
					if(strarray.length >= 4){
					switch (strarray[3]) {
					case "left":
						// setGravity replaces the view's whole gravity value rather than merging
						// with the existing one.
						activetvHead.setGravity(Gravity.LEFT);
						break;
						
                     case "right":
                    	 activetvHead.setGravity(Gravity.RIGHT);
                 		break;
                 	case "center":
                 		activetvHead.setGravity(Gravity.CENTER);
                 		break;
					default:
						break;
					}
					}
				}
			}
		}
		return activetvHead;
	}
	
	
	
	
	
	/**
	 * 
	 * @Title:  setStyleBackground
	 * @param @param context
	 * @param @param activetvHead
	 * @param @param activeStyle
	 * @param @return TextView
	 * 字体|加粗|背景色
	 * <p>eg:small|normal|color1</p>
	 */
	public static TextView setStyleBackground(Context context,TextView activetvHead,String activeStyle) {
		// Size and weight are handled as in setStyle, but the third field selects a rounded
		// background drawable instead of a text colour.
		if(activeStyle != null && !activeStyle.equals("")){
			if(activeStyle.contains("|")){
				String[] strarray = activeStyle.split("\\|");
				if(strarray.length >= 3){
					switch (strarray[0]) {
					case "small":
						activetvHead.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
						break;
					case "normal":
						activetvHead.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
						break;
					case "large":
						activetvHead.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
						break;

					default:
						break;
					}
					switch (strarray[1]) {
					case "normal":
						activetvHead.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
						break;
					case "bold":
						activetvHead.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
						break;

					default:
						break;
					}
					
					// 样式名与背景资源并非一一同名对应
					switch (strarray[2]) {
					// For example, "large|bold|color3" gives 16 dip bold text on the
					// color1_btn_radius drawable; only color1 through color5 change the
					// background.
					case "color1":
						// Each call fetches the drawable from the context's resources and replaces
						// the view's current background with it.
						activetvHead.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color2_btn_radius));
						break;

					case "color2":
						activetvHead.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color5_btn_radius));
						break;
					case "color3":
						activetvHead.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color1_btn_radius));
						break;
					case "color4":
						activetvHead.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color3_btn_radius));
						break;
					case "color5":
						activetvHead.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.color4_btn_radius));
						break;

					default:
						break;
					}
				}
			}
		}
		return activetvHead;
	}

	
	
	/**
	 * 
	 * @Title: setStyleNocolor 
	 * @param @param context
	 * @param @param activetvHead
	 * @param @param activeStyle
	 * 字体|加粗
	 * <p>eg:small|normal</p>
	 */
	public static TextView setStyleNocolor(Context context,TextView activetvHead,String activeStyle){
		// Only size and weight are read, so a string written for setStyle also works here and its
		// colour field is ignored.
		if(activeStyle != null && !activeStyle.equals("")){
			if(activeStyle.contains("|")){
				String[] strarray = activeStyle.split("\\|");
				// Two fields suffice, so "large|bold" applies both.
				if(strarray.length >= 2){
					switch (strarray[0]) {
					case "small":
						activetvHead.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
						break;
					case "normal":
						activetvHead.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
						break;
					case "large":
						activetvHead.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
						break;

					default:
						break;
					}
					switch (strarray[1]) {
					case "normal":
						activetvHead.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
						break;
					case "bold":
						activetvHead.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
						break;

					default:
						break;
					}
				}
			}
		}
		return activetvHead;
	}
	/**
	 * 
	 * @Title: setStyle 
	 * @param @param context
	 * @param @param activetvHead
	 * @param @param activetvHeadtwo
	 * @param @param activeStyle void 
	 * 字体|加粗|颜色（颜色只作用于第二个TextView）
	 * <p>eg:small|normal|Grey1</p>
	 */
	
	public static void setStyle(Context context,TextView activetvHead,TextView activetvHeadtwo,String activeStyle){
		// Size and weight go to both views, while the colour is applied only to the second,
		// leaving the first view's colour unchanged.
		if(activeStyle != null && !activeStyle.equals("")){
			if(activeStyle.contains("|")){
				String[] strarray = activeStyle.split("\\|");
				// Unlike the other methods, this one needs exactly three fields:
				// "small|bold|Grey1|left" changes neither view.
				if(strarray.length == 3){
					switch (strarray[0]) {
					case "small":
						activetvHead.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
						activetvHeadtwo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
						break;
					case "normal":
						activetvHead.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
						activetvHeadtwo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
						break;
					case "large":
						activetvHead.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
						activetvHeadtwo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
						break;

					default:
						break;
					}
					switch (strarray[1]) {
					case "normal":
						activetvHead.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
						activetvHeadtwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
						break;
					case "bold":
						activetvHead.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
						activetvHeadtwo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
						break;

					default:
						break;
					}
					switch (strarray[2]) {
					case "Third":
						activetvHeadtwo.setTextColor(ColorUtil.getNewColor(context,R.color.Third));
						break;

					case "Grey1":
						activetvHeadtwo.setTextColor(ColorUtil.getNewColor(context,R.color.Grey1));
						break;
					case "Grey2":
						activetvHeadtwo.setTextColor(ColorUtil.getNewColor(context,R.color.Grey2));
						break;
					case "Grey3":
						activetvHeadtwo.setTextColor(ColorUtil.getNewColor(context,R.color.Grey3));
						break;
					case "Second":
						activetvHeadtwo.setTextColor(ColorUtil.getNewColor(context,R.color.Second));
						break;
					case "Primary":
						activetvHeadtwo.setTextColor(ColorUtil.getNewColor(context,R.color.Primary));
						break;
					default:
						break;
					}
				}
			}
		}
	}
}
