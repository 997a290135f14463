/*
 * Shows a month calendar of check-in tasks, with a list of the tasks for a chosen day, and loads
 * each month's data from the server. onCreate records today's date and calls Unit2, which resets
 * the shown month and calls addNewDateWeb. The arrows, the date dialog and the return text change
 * mDateYear/mDateMonth and call addNewDateWeb again. Each response fills fwqrq, mTimedesMap and
 * mResultMap, then addNewDate builds the grid cells from them. The flags first and sx decide
 * whether that response also refreshes the day list, for today or for the adapter's selected cell.
 * Tapping a task either opens JkqdTjActivity or starts a QR scan whose result opens it.
 */
package com.valvotor.zhangshangyingxin.Activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvotor.zhangshangyingxin.Bean.bean.CqRlBean;
import com.valvotor.zhangshangyingxin.Bean.bean.CqRlReturn;
import com.valvotor.zhangshangyingxin.Bean.bean.TimedesBean;
import com.valvotor.zhangshangyingxin.Bean.zdy.DayBean;
import com.valvotor.zhangshangyingxin.Bean.zdy.FdyKpPassBean;
import com.valvotor.zhangshangyingxin.Manager.PreferenceManager;
import com.valvotor.zhangshangyingxin.MyApplication;
import com.valvotor.zhangshangyingxin.R;
import com.valvotor.zhangshangyingxin.Util.Escape;
import com.valvotor.zhangshangyingxin.Util.LogUtil;
import com.valvotor.zhangshangyingxin.Util.NullStringToEmptyAdapterFactory;
import com.valvotor.zhangshangyingxin.Util.ToastUtil;
import com.valvotor.zhangshangyingxin.service.MyTestApiService;
import com.valvotor.zhangshangyingxin.zdyView.adapter.CqQdjlAdapter;
import com.valvotor.zhangshangyingxin.zdyView.adapter.CqQdxxAdapter;
import com.valvotor.zhangshangyingxin.zdyView.util.DateUtils;
import com.valvotor.zhangshangyingxin.zdyView.view.MyGridView;
import com.valvotor.zhangshangyingxin.zxing.activity.CaptureActivity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 签到日历
 */
public class JkqdXlActivity extends Activity implements CqQdjlAdapter.OnItemClick, CqQdxxAdapter.Itemclicklish {
  private Context m_context;
  public MyApplication MyApp; // 全局方法类
  private PreferenceManager mPreferenceManager;
  private DateUtils mDateUtils;
  private CqQdjlAdapter mNewTextAdapter;
  private CqQdxxAdapter mCqQdxxAdapter;
  /**
   * Request code for the scanner; onActivityResult only handles results that carry this code.
   */
  public static final int REQUEST_CODE_SCAN = 0x02;
  /**
   * Extra key under which onActivityResult reads the scanned text.
   */
  public static final String DECODED_CONTENT_KEY = "codedContent";
  /**
   * Year and 1-based month (1 to 12) shown in the calendar and sent in each request.
   */
  private int mDateYear = 0;
  private int mDateMonth = 0;
  private int mDateYearYs = 0;
  private int mDateMonthYs = 0;
  /**
   * Pending year and month while the date dialog is open; they reach mDateYear/mDateMonth only
   * when the dialog is confirmed.
   */
  private int mInnerDateYear = 0;
  private int mInnerDateMonth = 0;
  /**
   * Grid cells, cleared and rebuilt on every addNewDate call.
   */
  private ArrayList<DayBean> mNewfiles = new ArrayList<>();
  private Map<String, String> mXzDateMap = new HashMap<>();
  /**
   * Server date as yyyy-MM-dd. addNewDate strips the dashes and parses it as a number, and
   * addNewDate only runs after a response has set this value.
   */
  private String fwqrq = "";//服务器时间
  private List<TimedesBean> timedes = new ArrayList<>();
  /**
   * Maps task id to description, keeping the first description seen for each id.
   */
  private Map<String, String> mTimedesMap = new HashMap<>();
  private List<CqRlBean> resultSet = new ArrayList<>();//所有数据
  /**
   * Tasks grouped by their rq date string; this map feeds both the calendar marks and the day
   * list.
   */
  private Map<String, List<CqRlBean>> mResultMap = new HashMap<String, List<CqRlBean>>();
  SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
  /**
   * Today's date as yyyy-MM-dd, fixed in onCreate; ny holds its yyyy-MM prefix.
   */
  private String SrtNyDATE;
  /**
   * first makes the next response select today and list its tasks. sx makes the next response
   * relist the tasks for the adapter's current selection. Each flag is reset to false once it has
   * been used.
   */
  private boolean first = true, sx = false;
  private String ny;


  @Bind(R.id.screen_qdjl_toolbar)
  Toolbar mScreenQdjlToolbar;
  @Bind(R.id.image_left)
  ImageView imageLeft;
  @Bind(R.id.text_date)
  TextView textDate;
  @Bind(R.id.image_right)
  ImageView imageRight;
  @Bind(R.id.kaoqin_view_calendar_Grid)
  MyGridView mGridView;
  @Bind(R.id.part2_layout_date)
  LinearLayout part2LayoutDate;
  @Bind(R.id.part2)
  LinearLayout part2;
  @Bind(R.id.cq_list)
  ListView cqList;
  @Bind(R.id.cq_text_qdrw)
  TextView cqTextQdrw;
  @Bind(R.id.text_fhjt)
  TextView cqTextFhjt;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cq_xl);
    // Binding must follow setContentView so the ids resolve, and must precede any use of a bound
    // field such as the toolbar.
    ButterKnife.bind(this);
    m_context = this;
    MyApp = (MyApplication) getApplication();
    mPreferenceManager = new PreferenceManager(this);
    mScreenQdjlToolbar.setNavigationIcon(R.drawable.ic_fanhui);
    mScreenQdjlToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });
    // onDestroy unregisters the same object through m_context.
    EventBus.getDefault().register(this);
    mCqQdxxAdapter = new CqQdxxAdapter(m_context, this);
    cqList.setAdapter(mCqQdxxAdapter);
    Date myDate = new Date();
    SrtNyDATE = simpleDateFormat.format(myDate);
    // Keeps the first two dash-separated parts of the formatted date, giving yyyy-MM.
    ny = SrtNyDATE.split("-")[0] + "-" + SrtNyDATE.split("-")[1];
    Unit2();
  }


  /**
   * Resets the calendar to the month in ny and reloads it. parseInt drops the month's leading
   * zero, so "03" becomes 3.
   */
  private void Unit2() {
    mDateMonth = Integer.parseInt(ny.split("-")[1]);
    mDateYear = Integer.parseInt(ny.split("-")[0]);
    mDateMonthYs = Integer.parseInt(ny.split("-")[1]);
    mDateYearYs = Integer.parseInt(ny.split("-")[0]);
    mInnerDateYear = mDateYear;
    mInnerDateMonth = mDateMonth;
    // The grid adapter is created once and reused; later calls only reload data.
    if (mNewTextAdapter == null) {
      mNewTextAdapter = new CqQdjlAdapter(this);
      this.mGridView.setAdapter(mNewTextAdapter);
      mNewTextAdapter.setmOnClickListener(this);
    }
    textDate.setText(mDateYear + "年" + mDateMonth + "月");
    addNewDateWeb();
  }

  /**
   * The arrows and the dialog set sx so the reload relists the selected day's tasks. The return
   * text sets first, so Unit2 goes back to the current month and selects today again.
   */
  @OnClick({R.id.image_left, R.id.text_date, R.id.image_right, R.id.text_fhjt})
  public void onClick3(View v) {
    switch (v.getId()) {
      case R.id.image_left:
        sx = true;
        addLastMonthDate();
        break;
      case R.id.text_date:
        showdilog();
        break;
      case R.id.image_right:
        sx = true;
        addNextMonthDate();
        break;
      case R.id.text_fhjt:
        first = true;
        Unit2();
        break;

    }
  }

  /*改变日期dilog*/
  private void showdilog() {
    mInnerDateYear = mDateYear;
    mInnerDateMonth = mDateMonth;
    // The picker takes a 0-based month, hence mDateMonth - 1; the day is fixed at 1 because only
    // the year and month are used. No date-set listener is passed, and the buttons set below
    // handle the choice.
    DatePickerDialog dialog = new DatePickerDialog(new ContextThemeWrapper(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar), null, mDateYear, mDateMonth - 1, 1) {
      protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the framework's picker container and its month and year spinners by resource
        // name. If the container exists, it is emptied and refilled with the year spinner first,
        // then the month, leaving the day out. Each lookup may return null, so every use is
        // guarded.
        LinearLayout pickerHolder = (LinearLayout) findViewById(getContext().getResources().getIdentifier("android:id/pickers", null, null));

        if (pickerHolder != null) {
          NumberPicker noNumberPicker = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/month", null, null));
          NumberPicker nyNumberPicker = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/year", null, null));
          pickerHolder.removeAllViews();
          if (nyNumberPicker != null) {
            pickerHolder.addView(nyNumberPicker);
          }
          if (noNumberPicker != null) {
            pickerHolder.addView(noNumberPicker);
          }
        }
        // Also hides the day spinner directly, which covers layouts where the container above was
        // not found.
        View daySpinner = findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));
        if (daySpinner != null) {
          daySpinner.setVisibility(View.GONE);
        }
      }

      public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        super.onDateChanged(view, year, monthOfYear, dayOfMonth);
        // Converts the picker's 0-based month back to 1-based; for example, monthOfYear 11 becomes
        // 12.
        mInnerDateMonth = monthOfYear + 1;
        mInnerDateYear = year;
        setTitle("请选择查询日期");
      }
    };

    dialog.setTitle("请选择查询日期");
    dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确认", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        LogUtil.d("Picker", "Correct behavior!");
        // The title is always updated, but a request is made only when the year or month differs,
        // so confirming the same month does not reload.
        textDate.setText(mInnerDateYear + "年" + mInnerDateMonth + "月");
        if (mDateYear != mInnerDateYear || mDateMonth != mInnerDateMonth) {
          mDateYear = mInnerDateYear;
          mDateMonth = mInnerDateMonth;
          sx = true;
          addNewDateWeb();
        }
      }
    });
    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        LogUtil.d("Picker", "Cancel!");
      }
    });
    dialog.show();
  }

  /*添加上月份*/
  public void addLastMonthDate() {
    // January wraps to December of the previous year (month 1 of year Y becomes month 12 of Y-1);
    // any other month steps back by one.
    if (mDateMonth == 1) {
      mDateMonth = 12;
      mDateYear = mDateYear - 1;
    } else {
      mDateMonth = mDateMonth - 1;
    }
    textDate.setText(mDateYear + "年" + mDateMonth + "月");
    mInnerDateYear = mDateYear;
    mInnerDateMonth = mDateMonth;
    addNewDateWeb();
  }

  /*添加下月份*/
  public void addNextMonthDate() {

    // December wraps to January of the next year; any other month steps forward by one.
    if (mDateMonth == 12) {
      mDateMonth = 1;
      mDateYear = mDateYear + 1;
    } else {
      mDateMonth = mDateMonth + 1;
    }
    textDate.setText(mDateYear + "年" + mDateMonth + "月");
    mInnerDateYear = mDateYear;
    mInnerDateMonth = mDateMonth;
    addNewDateWeb();
  }

  /*添加日历日期*/
  public void addNewDate() {
    // Builds a grid of whole weeks: trailing days of the previous month, then every day of the
    // shown month with its check-in state, then leading filler cells until the count is a multiple
    // of 7.
    mNewfiles.clear();
    Integer mLastMonthDays = 0;
    Integer mCuttentMonthDays = 0;
    // For January, the previous month is December of the year before.
    Integer mLastMonth = mDateMonth == 1 ? 12 : mDateMonth - 1;
    Integer mLastMonthYear = mDateMonth == 1 ? mDateYear - 1 : mDateYear;
    mLastMonthDays = DateUtils.getMonthDays(mLastMonthYear, mLastMonth - 1);
    mCuttentMonthDays = DateUtils.getMonthDays(mDateYear, mDateMonth - 1);
    int firstDayWeek = DateUtils.getFirstDayWeek(mDateYear, mDateMonth);
    // Adds firstDayWeek - 1 padding cells, numbered so the last one is the previous month's last
    // day. For example, firstDayWeek 4 and a 30-day previous month give 28, 29, 30.
    for (int i = 1; i < firstDayWeek; i++) {//补齐前面的
      mNewfiles.add(new DayBean((mLastMonthDays - firstDayWeek + 1 + i) + "", "0"));
    }
    String yearst = mDateYear + "";
    String monthst = mDateMonth > 9 ? "" + mDateMonth : "0" + mDateMonth;
    Integer dqnf = mCuttentMonthDays;
    int qdzt = 0;
    // The yyyy-MM-dd server date becomes the number yyyyMMdd, so days can be compared as plain
    // integers.
    int fwqDATE = Integer.parseInt(fwqrq.replaceAll("-", ""));
    for (int i = 1; i <= dqnf; i++) {//当月日期
      String qdztqk = "";
      // The key uses the same zero-padded yyyy-MM-dd form as rq, so the map lookup matches.
      String jq = yearst + "-" + monthst + "-" + (i > 9 ? i : "0" + i);
      if (mResultMap.containsKey(jq)) {
        List<CqRlBean> m = mResultMap.get(jq);
        qdzt = Integer.parseInt(yearst + "" + monthst + "" + (i < 10 ? "0" + i : i));
        // A day after the server date keeps an empty state even when it has tasks. On or before
        // that date, the day is yqd only if every task's qdzt is "1"; otherwise it is qq.
        if (qdzt <= fwqDATE) {

          qdztqk = "yqd";
          for (CqRlBean bean : m) {//如果有一个没签到 则为没签到
            if (!bean.getQdzt().equals("1")) {
              qdztqk = "qq";
            }
          }
        }
      }
      mNewfiles.add(new DayBean(yearst, monthst, "" + i, "1", qdztqk));
    }
    // Example: 3 pads plus 30 days give 33 cells, and 33 % 7 is 5, so 2 filler cells follow to
    // make 35. If the count is already a multiple of 7, nothing is added.
    int lastDay = mNewfiles.size() % 7;
    if (lastDay > 0) {
      lastDay = 7 - lastDay;
    }
    for (int i = 1; i <= lastDay; i++) {//补齐最后后面没有的
      mNewfiles.add(new DayBean("" + i, "0"));
    }
    mNewTextAdapter.add(mNewfiles);
  }

  /*获取日历*/
  public void addNewDateWeb() {
    // Both maps are cleared before the request, so until the response arrives every lookup finds
    // no tasks.
    mTimedesMap.clear();
    mResultMap.clear();
    MyTestApiService mService = MyApp.providesRetrofit(MyApp.providesOkHttpClient(), "http://www.app-host.example/").create(MyTestApiService.class);
    // Requests the shown month as yyyy-MM with a zero-padded month. The user id and Xxdm values go
    // through Escape.escape, and the stored token is sent along.
    Call<String> call = mService.getRwpzCqRl_jkqd(mPreferenceManager.getServiceUrl() + "wap/getRwpzCqRl_jkqd.action", Escape.escape(mPreferenceManager.getUserId()), Escape.escape(mPreferenceManager.getXxdm()), mPreferenceManager.getApiToken(), "STU",
        mDateYear + "-" + (mDateMonth < 10 ? "0" + mDateMonth : mDateMonth), mPreferenceManager.getXxdm() + "_" + mPreferenceManager.getUserId());
    call.enqueue(new Callback<String>() {
      @Override
      public void onResponse(Call<String> call, Response<String> response) {
        try {
          // A body whose HTML-stripped text is shorter than 4 characters only shows the fwqzzwh
          // message.
          if (Html.fromHtml(response.body().toString()).length() < 4) {
            ToastUtil.show(m_context, JkqdXlActivity.this.getResources().getString(R.string.fwqzzwh));
          } else {
            String json = response.body().toString();
            LogUtil.show(json);
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<>()).create();
            CqRlReturn crr = gson.fromJson(json, CqRlReturn.class);
            // Flag "0" means success: the returned token replaces the stored one, and then the
            // data is used.
            if (crr.getFlag() != null && crr.getFlag().equals("0")) {
              mPreferenceManager.setApiToken(crr.getTocken());
              if (crr != null) {
                fwqrq = crr.getFwqrq();
                timedes = crr.getTimedes();
                resultSet = crr.getResultSet();
                mNewTextAdapter.setDqrq(fwqrq);
                mCqQdxxAdapter.setDqrq(fwqrq);
                for (TimedesBean bean : timedes) {
                  if (!mTimedesMap.containsKey(bean.getTaskid())) {
                    mTimedesMap.put(bean.getTaskid(), bean.getDes());
                  }
                }
                // Groups tasks by rq, appending to the existing list when a date repeats.
                for (CqRlBean bean : resultSet) {
                  if (mResultMap.containsKey(bean.getRq())) {
                    mResultMap.get(bean.getRq()).add(bean);
                  } else {
                    List<CqRlBean> l = new ArrayList<>();
                    l.add(bean);
                    mResultMap.put(bean.getRq(), l);
                  }
                }
                // The grid is built only after fwqrq and mResultMap are filled, because addNewDate
                // reads both.
                addNewDate();
                // On the first load, or after the return text, today is selected and its tasks are
                // listed if there are any. Otherwise the list is cleared and its heading hidden.
                if (first) {//第一次进
                  first = false;
                  mNewTextAdapter.setSelect(SrtNyDATE);
                  if (mResultMap.containsKey(SrtNyDATE)) {
                    cqTextQdrw.setText(SrtNyDATE + " 签到任务");
                    cqTextQdrw.setVisibility(View.VISIBLE);
                    mCqQdxxAdapter.setmTimedesMap(mTimedesMap);
                    mCqQdxxAdapter.addAllDate(mResultMap.get(SrtNyDATE));
                    cqList.scrollTo(0, 0);
                  } else {
                    cqTextQdrw.setVisibility(View.GONE);
                    mCqQdxxAdapter.clean();
                  }
                }
                // After a month change or an event, the list follows the adapter's selection. A
                // blank selection, or one with no tasks in this month's data, clears the list.
                if (sx) {//刷新
                  sx = false;
                  String m = mNewTextAdapter.getSelect();//获取选择日期
                  if (m.trim().length() > 0 && mResultMap.containsKey(m)) {
                    cqTextQdrw.setText(m + " 签到任务");
                    cqTextQdrw.setVisibility(View.VISIBLE);
                    mCqQdxxAdapter.setmTimedesMap(mTimedesMap);
                    mCqQdxxAdapter.addAllDate(mResultMap.get(m));
                    cqList.scrollTo(0, 0);
                  } else {
                    cqTextQdrw.setVisibility(View.GONE);
                    mCqQdxxAdapter.clean();
                  }
                }

              }
            } else if (crr.getFlag() != null && crr.getFlag().equals("9")) {
              ToastUtil.show(m_context, JkqdXlActivity.this.getResources().getString(R.string.dlsx));
              Intent intent = new Intent(m_context, LoginActivity.class);
              startActivity(intent);
              finish();
            } else {
              mPreferenceManager.setApiToken(crr.getTocken());
              ToastUtil.show(m_context, crr.getMsg());
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
          ToastUtil.show(m_context, "返回值有误");
        }
      }

      @Override
      public void onFailure(Call<String> call, Throwable t) {
        ToastUtil.show(m_context, R.string.wlljcw);
      }
    });
  }

  @Override
  public void onItemClick(DayBean bean) {
    // Rebuilds the date key with a zero-padded day (day 7 becomes "07"). The month is used as the
    // bean holds it, and cells from addNewDate store it already padded.
    mNewTextAdapter.notifyDataSetChanged();
    String jq = bean.getYear() + "-" + bean.getMonth() + "-" + (bean.getDay().trim().length() > 1 ? bean.getDay().trim() : "0" + bean.getDay().trim());
    if (mResultMap.containsKey(jq)) {
      // The heading shows the adapter's selected date, while the task list is read from the cell's
      // own key.
      cqTextQdrw.setText(mNewTextAdapter.getSelect() + " 签到任务");
      cqTextQdrw.setVisibility(View.VISIBLE);
      mCqQdxxAdapter.setmTimedesMap(mTimedesMap);
      mCqQdxxAdapter.addAllDate(mResultMap.get(bean.getYear() + "-" + bean.getMonth() + "-" + (bean.getDay().trim().length() > 1 ? bean.getDay().trim() : "0" + bean.getDay().trim())));
      cqList.scrollTo(0, 0);
    } else {
      cqTextQdrw.setVisibility(View.GONE);
      mCqQdxxAdapter.clean();
    }

  }

  @Override
  public void itemonclickQd(CqRlBean bean) {
    // A cqfs of "0" opens JkqdTjActivity in check-in mode (lx "qd") with the task's date, times
    // and state. Any other value starts the scanner, and the flow continues in onActivityResult.
    if (bean.getCqfs().equals("0")) {
      Intent intent = new Intent(m_context, JkqdTjActivity.class);
      intent.putExtra("sj", bean.getRq() + " " + bean.getKssj() + "-" + bean.getJssj());
      intent.putExtra("qdzt", bean.getQdzt());
      intent.putExtra("qdrq", bean.getRq());
      intent.putExtra("kssj", bean.getKssj());
      intent.putExtra("jssj", bean.getJssj());
      intent.putExtra("lx", "qd");
      intent.putExtra("taskid", bean.getTaskid());
      startActivity(intent);
    } else {
      Intent intent = new Intent(m_context, CaptureActivity.class);
      intent.putExtra("type", "0");
      startActivityForResult(intent, REQUEST_CODE_SCAN);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Requires the scan request code and a non-null Intent before reading the scanned text.
    if (requestCode == REQUEST_CODE_SCAN && data != null) {
      String result = data.getStringExtra(DECODED_CONTENT_KEY);
      LogUtil.show("二维码=" + result);
      String taskID = "";
      // Only text starting with "rwpz ewmqd" is accepted. It is split on "|", the second part is
      // taken as the task id, and that id's description from mTimedesMap becomes the sj extra.
      if (result.trim().startsWith("rwpz ewmqd")) {
        String[] ewm = result.trim().split("\\|");
        LogUtil.show(ewm.toString());
        taskID = ewm[1];
        ToastUtil.show(m_context, taskID);
        Intent intent = new Intent(m_context, JkqdTjActivity.class);
        intent.putExtra("lx", "qd");
        intent.putExtra("taskid", taskID);
        intent.putExtra("sj", mTimedesMap.get(taskID));
        startActivity(intent);
      } else {
        ToastUtil.show(m_context, "二维码无法识别");
      }

    }

  }

  @Override
  public void itemonclickCk(CqRlBean bean) {
    // Opens JkqdTjActivity in view mode (lx "ck") with the same task details as check-in, plus
    // zdrq set to the task date.
    Intent intent = new Intent(m_context, JkqdTjActivity.class);
    intent.putExtra("lx", "ck");
    intent.putExtra("sj", bean.getRq() + " " + bean.getKssj() + "-" + bean.getJssj());
    intent.putExtra("qdrq", bean.getRq());
    intent.putExtra("kssj", bean.getKssj());
    intent.putExtra("jssj", bean.getJssj());
    intent.putExtra("taskid", bean.getTaskid());
    intent.putExtra("zdrq", bean.getRq());
    intent.putExtra("qdzt", bean.getQdzt());

    startActivity(intent);

  }

  @Subscribe
  public void onEvent(FdyKpPassBean bean) {
    // The tags CqQdActivity and JkqdTjActivity trigger the same reload with sx set, so the day
    // list follows the current selection; any other tag is ignored.
    if (bean != null && bean.getTag().equals("CqQdActivity")) {
      sx = true;
      addNewDateWeb();
    } else if (bean != null && bean.getTag().equals("JkqdTjActivity")) {
      sx = true;
      addNewDateWeb();
    }
  }

  @Override
  protected void onDestroy() {
    // Pairs with the register call in onCreate; m_context is this activity.
    EventBus.getDefault().unregister(m_context);
    super.onDestroy();

  }

}
