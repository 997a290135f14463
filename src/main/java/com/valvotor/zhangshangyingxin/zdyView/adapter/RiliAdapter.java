/*
 * Backs a month grid of DayBean cells and keeps the set of picked dates, keyed as year, two-digit
 * month and getDayStr() joined by hyphens. A caller loads the cells with add() and sets the shown
 * month with addDate(). After that, each tap handled in getView(), or a select-all through Qx(),
 * edits the shared map, reports it to the OnItemClick listener and redraws. Cells whose getSfky()
 * is "0" cannot be picked, days before today are blocked when the shown month is the current one,
 * and the map holds at most 60 entries.
 */
package com.valvotor.zhangshangyingxin.zdyView.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvotor.zhangshangyingxin.Bean.zdy.DayBean;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.ColorUtil;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.zdyView.util.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RiliAdapter extends BaseAdapter {
    private List<DayBean> mResultSets;//数据源
    private LayoutInflater mInflater;//填充器
    private static String Tag = "NewTextAdapter";//TAG
    private Integer mDateYear;//年
    private Integer mDateMonth;//月
    private Integer mDateDay;//日
    private DateUtils mDateUtils;//日期数据源
    /**
     * Keys are built from the shown year and month, so picks from other months stay in the map
     * when addDate() switches months. Values are always "1", and this same instance is handed out
     * by the getter and to the listener.
     */
    private Map<String, String> mXzDateMap = new HashMap<>();//选中的时期
    private OnItemClick mOnClickListener;
    private Context context;
    private Integer weekday;
    /**
     * True only when addDate() got the current calendar year and month; mDateDay then holds
     * today's day, and earlier days are refused.
     */
    private boolean isSameMonth;

    public OnItemClick getmOnClickListener() {
        return mOnClickListener;
    }
    public void setmOnClickListener(OnItemClick onClickListener) {
        mOnClickListener = onClickListener;
    }
    public Map<String, String> getmXzDateMap() {
        return mXzDateMap;
    }

    /**
     * Selects every pickable cell of the shown month in one step, all or nothing. A first pass
     * counts unselected cells that are marked "1", have a non-blank day and, in the current month,
     * are not before today. They are added only if that count plus the existing selections stays
     * within 60. For example, 45 already picked and 20 eligible gives 65, so nothing is added and
     * a toast is shown.
     */
    public void Qx(){
        int totalAvailableDays = 0;
        for (DayBean dayBean : mResultSets) {
            if (dayBean.getDay() != null && dayBean.getSfky().equals("1") && dayBean.getDay().trim().length() > 0){
                if (isSameMonth){
                    // Month numbers below 10 get a leading zero, so month 3 builds "-03-" and
                    // month 11 builds "-11-", matching the keys written on tap.
                    if (!mXzDateMap.containsKey(mDateYear + "-" + (mDateMonth < 10 ? ("0" + mDateMonth) : mDateMonth) + "-" + dayBean.getDayStr()) && mDateDay <= Integer.parseInt(dayBean.getDay().trim())){
                        totalAvailableDays = totalAvailableDays + 1;
                    }
                } else {
                    if (!mXzDateMap.containsKey(mDateYear + "-" + (mDateMonth < 10 ? ("0" + mDateMonth) : mDateMonth) + "-" + dayBean.getDayStr())){
                        totalAvailableDays = totalAvailableDays + 1;
                    }
                }
            }
        }
        if (totalAvailableDays + mXzDateMap.size() <= 60){
            for (DayBean dayBean : mResultSets) {
                if (isSameMonth){
                    if (dayBean.getDay() != null && dayBean.getSfky().equals("1") && dayBean.getDay().trim().length() > 0 &&
                            !mXzDateMap.containsKey(mDateYear + "-" + (mDateMonth < 10 ? ("0" + mDateMonth) : mDateMonth) + "-" + dayBean.getDayStr())){
                        // The day text is trimmed before parsing, and days below mDateDay are
                        // skipped, so selecting all late in the current month adds only the
                        // remaining days.
                        if (mDateDay <= Integer.parseInt(dayBean.getDay().trim())){
                            mXzDateMap.put(mDateYear + "-" + (mDateMonth < 10 ? ("0" + mDateMonth) : mDateMonth) + "-" + dayBean.getDayStr(),"1");
                        }
                    }
                } else {
                    if (dayBean.getDay() != null && dayBean.getSfky().equals("1") && dayBean.getDay().trim().length() > 0){
                        mXzDateMap.put(mDateYear + "-" + (mDateMonth < 10 ? ("0" + mDateMonth) : mDateMonth) + "-" + dayBean.getDayStr(),"1");
                    }
                }
            }
            // The listener gets the live map after all additions are made.
            if (mOnClickListener != null){
                mOnClickListener.onItemTextClick(mXzDateMap);
            }
            notifyDataSetChanged();
        } else {
            ToastUtil.show(context, "超出全选数量");
        }
    }

    /**
     * Replaces the map reference itself, so later taps and Qx() write into the caller's map; it
     * does not redraw the grid by itself.
     */
    public void setmXzDateMap(Map<String, String> mXzDateMap) {
        this.mXzDateMap = mXzDateMap;
    }
    public RiliAdapter(Context context,int id){
        this.context = context;
        mResultSets = new ArrayList<>();
        mDateUtils = new DateUtils();
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    /**
     * Replaces the cell list with the given items in order and redraws; an empty list clears the
     * grid.
     */
    public void add(List<DayBean> resultSets) {
        if (mResultSets.size()>0){
            mResultSets.clear();
        }
        for (int i = 0; i < resultSets.size(); i++) {
            mResultSets.add(resultSets.get(i));
        }
        notifyDataSetChanged();
    }
    /**
     * Must run before getView() binds a cell with a day and before Qx() runs, because the year and
     * month fields are Integer objects used in arithmetic and stay null until set here.
     */
    public void addDate(Integer date_Year, Integer date_Month) {
        isSameMonth = false;
        // Zero only matters as a reset: mDateDay is consulted solely when isSameMonth is true.
        mDateDay = 0;
        weekday = DateUtils.getFirstDayWeek(date_Year, date_Month);
        mDateYear = date_Year;
        mDateMonth = date_Month;
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1 before comparing with date_Month.
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // date_Year and date_Month are Integer compared with int, so they are unboxed here and
        // must not be null.
        if(date_Year == year && date_Month == month){
            isSameMonth = true;
            mDateDay = day;
        }

    }
    @Override
    public int getCount() {
        return mResultSets.size();
    }
    @Override
    public Object getItem(int position) {
        return mResultSets.get(position);
    } 
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh holder is made on each call but is replaced by the one stored in the tag when a
        // recycled view is passed in.
        ViewHolder holder = new ViewHolder();
        if (convertView != null) {
          holder = (ViewHolder) convertView.getTag();
        }else{
            convertView = mInflater.inflate(R.layout.rili_text, null);
            holder.mTextDate = convertView.findViewById(R.id.custom_text_view_date_text);//根据Id找到控件
            holder.mLayout = convertView.findViewById(R.id.custom_text_view_date_layout);
            convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
            convertView.setTag(holder);
        }
        final DayBean mResultSet = mResultSets.get(position);//获得对应的数据源
        // Unpickable cells ("0") get grey text and the others dark text; the background is set
        // separately below.
        if (mResultSet.getSfky().equals("0")){
            holder.mTextDate.setTextColor(Color.parseColor("#cccccc"));
        } else {
            holder.mTextDate.setTextColor(Color.parseColor("#030303"));
        }
        if (mResultSet.getDay() != null) {//文字赋值
            holder.mTextDate.setText(mResultSet.getDay());
            // Only cells marked "1" whose key is in the map get the red_fzs background; any other
            // cell with a day gets white, which also clears a highlight left on a recycled view.
            if(mResultSet.getSfky().equals("1") && mXzDateMap.containsKey(mDateYear + "-" + (mDateMonth < 10 ? ("0" + mDateMonth) : mDateMonth) + "-" + mResultSet.getDayStr())){//判断当前时间集合中是否选中
                 holder.mTextDate.setBackgroundColor(ColorUtil.getNewColor(context, R.color.red_fzs));
            }else{
                holder.mTextDate.setBackgroundColor(ColorUtil.getNewColor(context, R.color.white));
            }
        }else{
            // Padding cells with a null day get empty text and a white background, so a recycled
            // view does not keep an earlier day.
            holder.mTextDate.setBackgroundColor(ColorUtil.getNewColor(context, R.color.white));
            holder.mTextDate.setText("");
        }
        final TextView mtext = holder.mTextDate;
        // The listener is replaced at every bind, so it always acts on the DayBean and TextView of
        // the current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mResultSet.getSfky().equals("0")){
                    return;
                }
                if (mResultSet.getDay() != null && mResultSet.getDay().trim().length() > 0){
                    if (isSameMonth){
                        // In the current month an earlier day is refused; for example, with
                        // mDateDay 15, tapping 14 shows the toast while 15 is accepted.
                        if (mDateDay > Integer.parseInt(mResultSet.getDay())){
                            ToastUtil.show(context, "今日之前的日期不可选取");
                            return;
                        }
                    }
                    // A tap toggles the cell: an existing key is removed and the cell turned
                    // white. Otherwise a key is added only while fewer than 60 are stored, so a
                    // tap that would make a 61st entry shows a toast.
                    if(mXzDateMap.containsKey(mDateYear + "-" + (mDateMonth < 10 ? ("0" + String.valueOf(mDateMonth)) : mDateMonth) + "-" + mResultSet.getDayStr())){
                        mXzDateMap.remove(mDateYear + "-" + (mDateMonth < 10 ? ("0" + String.valueOf(mDateMonth)) : mDateMonth) + "-" + mResultSet.getDayStr());
                        // Only this cell is recoloured, so a single toggle needs no full redraw.
                        mtext.setBackgroundColor(ColorUtil.getNewColor(context, R.color.white));
                        if (mOnClickListener != null){
                            mOnClickListener.onItemTextClick(mXzDateMap);
                        }
                    }else if(mXzDateMap.size() < 60){
                        mXzDateMap.put(mDateYear + "-" + (mDateMonth < 10 ? ("0" + String.valueOf(mDateMonth)) : mDateMonth) + "-" + mResultSet.getDayStr(),"1");
                        mtext.setBackgroundColor(ColorUtil.getNewColor(context, R.color.red_fzs));
                        if (mOnClickListener != null){
                            mOnClickListener.onItemTextClick(mXzDateMap);
                        }
                    }else{
                        ToastUtil.show(context, "超出可选数量");
                    }
                }
            }
        });
        return convertView;
    }
    static class ViewHolder{
        public TextView mTextDate;
        public RelativeLayout mLayout;
    }

    /**
     * Called after every change to the selection, receiving the adapter's live map.
     */
    public interface OnItemClick {
        void onItemTextClick(Map<String, String> dateMap);
    }
}
